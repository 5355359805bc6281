/*
 * Lays out a flat list of ShopItem gifts as rows of four, each row a GiftItemView. getCount rounds
 * the gift count up to whole rows and never reports fewer than five. getView maps row index r to
 * gifts 4r to 4r+3, filling missing slots with null. The drawables, prompt flag and listener reach
 * a GiftItemView only when it is first created, so setDrawables, setShowCounter and setListener or
 * setCallback have to be called before the list first asks for views. release clears the list and
 * drops the activity and loader, after which the adapter must not be used again.
 */
package com.elvavan.cnmeach.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.gift.GiftItemView;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;

import java.util.ArrayList;

import net.dalrira.ShopItem;

public class ReceiveGiftsAdapter extends BaseImageAdapter {

    private BaseActivity activity = null;
    private String tag = "RecieveGiftsAdapter";
    private ArrayList gifts;
    /**
     * Passed to each new GiftItemView together with getBaseUrl().
     */
    private PopupDismissCallback imageLoader;
    /**
     * Given to every bound row through setChatJid, so a change applies on the next bind.
     */
    private String label;
    /**
     * Passed to setSendWithPrompt on new views only; defaults to true.
     */
    private boolean showCounter = true;
    private BitmapDrawable drawableOne;
    private BitmapDrawable drawableTwo;
    private BitmapDrawable drawableThree;
    private BitmapDrawable drawableFour;
    private BitmapDrawable drawableFive;
    private OnGiftSelectedListener listener;

    public ReceiveGiftsAdapter(BaseActivity activity, ArrayList gifts,
            PopupDismissCallback imageLoader) {
        this.activity = activity;
        this.gifts = gifts;
        this.imageLoader = imageLoader;
    }

    public void setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
    }

    public void setListener(OnGiftSelectedListener listener) {
        this.listener = listener;
    }

    /** Same as {@link #setListener(OnGiftSelectedListener)}. */
    public void setCallback(OnGiftSelectedListener listener) {
        setListener(listener);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int getCount() {
        // With 9 gifts there is a remainder, so the count is 9/4+1 = 3 rows, raised to the minimum
        // of 5. With 24 gifts the count divides evenly into 6 rows, above the minimum. An empty
        // list also gives 5 rows.
        if ((gifts.size() % 4) > 0)
            return ((gifts.size() / 4) + 1) >= 5 ? ((gifts.size() / 4) + 1) : 5;
        return (gifts.size() / 4) >= 5 ? (gifts.size() / 4) : 5;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself rather than a gift, since each row stands for up to four
        // gifts.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void release() {
        super.release();
        // After this, gifts is null, so getCount or getView would throw; the adapter has to be
        // taken off its list first.
        if (null != gifts) {
            gifts.clear();
            gifts = null;
        }

        activity = null;
        imageLoader = null;
        recycleBitmaps();
    }

    @Override
    protected void recycleBitmaps() {
        // Runs the base recycling first, then queues the drawables listed below with
        // ImageRecycler.recycleDrawableLater.
        super.recycleBitmaps();
        ImageRecycler.recycleDrawableLater(drawableThree);
        ImageRecycler.recycleDrawableLater(drawableTwo);
        ImageRecycler.recycleDrawableLater(drawableThree);
        ImageRecycler.recycleDrawableLater(drawableFour);
        ImageRecycler.recycleDrawableLater(drawableFive);
    }

    public void setDrawables(BitmapDrawable drawableOne, BitmapDrawable drawableTwo,
            BitmapDrawable drawableThree, BitmapDrawable drawableFour,
            BitmapDrawable drawableFive) {
        this.drawableOne = drawableOne;
        this.drawableTwo = drawableTwo;
        this.drawableThree = drawableThree;
        this.drawableFour = drawableFour;
        this.drawableFive = drawableFive;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GiftItemView giftItem = null;

        if (null == convertView) {
            // Only new views get the drawables, prompt flag and listener; a recycled view keeps
            // the ones it was built with.
            giftItem = new GiftItemView(activity, false, getBaseUrl(), imageLoader);
            giftItem.markDrawablesReady(drawableOne, drawableTwo, drawableThree,
                    drawableFour, drawableFive);
            giftItem.setSendWithPrompt(showCounter);
            giftItem.setGiftListener(listener);

        }
        else {
            giftItem = (GiftItemView) convertView;
        }

        // Reapplied on every bind, unlike the settings above, so recycled views pick up the
        // current label.
        giftItem.setChatJid(label);
        giftItem.setDetailEnabled(false);

        // each row holds up to four gifts
        if (position < gifts.size()) {
            // Row r covers gifts 4r to 4r+3. For example, with 6 gifts row 1 puts gifts 4 and 5 in
            // slots 0 and 1, and null in slots 2 and 3.
            if (gifts.size() > position * 4) {
                final ShopItem item = (ShopItem) gifts.get(position * 4);
                giftItem.setGiftAt(0, item);
            }
            else {
                giftItem.setGiftAt(0, null);
            }

            if (gifts.size() > position * 4 + 1) {
                final ShopItem item = (ShopItem) gifts.get(position * 4 + 1);
                giftItem.setGiftAt(1, item);
            }
            else {
                giftItem.setGiftAt(1, null);
            }

            if (gifts.size() > position * 4 + 2) {
                final ShopItem item = (ShopItem) gifts.get(position * 4 + 2);
                giftItem.setGiftAt(2, item);
            }
            else {
                giftItem.setGiftAt(2, null);
            }

            if (gifts.size() > position * 4 + 3) {
                final ShopItem item = (ShopItem) gifts.get(position * 4 + 3);
                giftItem.setGiftAt(3, item);
            }
            else {
                giftItem.setGiftAt(3, null);
            }

            // Only the first row binds with true.
            if (position == 0) {
                giftItem.bindItems(true);
            }
            else {
                giftItem.bindItems(false);
            }
        }
        else {
            giftItem.resetViews();
        }
        return giftItem;
    }

}
