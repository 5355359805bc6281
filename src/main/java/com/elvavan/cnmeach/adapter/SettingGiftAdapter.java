/*
 * Lays out a flat list of ShopItem gifts as rows of four GiftItemView views, with at least five
 * rows. Row r shows gifts 4r to 4r+3, with null in slots past the end of the list. Rows whose
 * index is not below the gift count are reset. The five drawables reach a GiftItemView only when
 * it is created, so setDrawables has to come before the first rows are built; the sender-cover
 * flag and source id are reapplied on every bind. release clears the list and drops the activity
 * and loader.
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

import java.util.ArrayList;

import net.dalrira.ShopItem;

public class SettingGiftAdapter extends BaseImageAdapter {

    private ArrayList gifts = null;
    private PopupDismissCallback imageLoader;
    private BaseActivity activity = null;
    /**
     * Defaults to false. It is read on every bind, so a change shows once the list is redrawn.
     */
    private boolean showCounter = false;
    private BitmapDrawable drawableOne;
    private BitmapDrawable drawableTwo;
    private BitmapDrawable drawableThree;
    private BitmapDrawable drawableFour;
    private BitmapDrawable drawableFive;
    private final String tag = "SettingGiftAdapter";

    public SettingGiftAdapter(ArrayList gifts, BaseActivity activity,
            PopupDismissCallback imageLoader) {
        this.gifts = gifts;
        this.activity = activity;
        this.imageLoader = imageLoader;
    }

    @Override
    public void release() {
        super.release();
        // After this, gifts is null, so getCount, getItem and getView would throw; the adapter
        // must not be used again.
        if (null != gifts) {
            gifts.clear();
            gifts = null;
        }

        activity = null;
        imageLoader = null;
        recycleBitmaps();
    }

    public void setShowCounter(boolean showCounter) {
        this.showCounter = showCounter;
    }

    /**
     * Receiving mode (the gifts others may send the user): each gift shows its sender cover, as
     * {@link #setShowCounter(boolean)} does.
     */
    public void setReceiveMode(boolean receiveMode) {
        setShowCounter(receiveMode);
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
    public int getCount() {
        // 5 gifts give 2 rows and 20 gifts give 5, so both end at the minimum of 5; 28 gifts give
        // 7 rows.
        if ((gifts.size() % 4) > 0)
            return ((gifts.size() / 4) + 1) >= 5 ? ((gifts.size() / 4) + 1) : 5;
        return (gifts.size() / 4) >= 5 ? (gifts.size() / 4) : 5;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the flat gift list directly with the row position, whereas getView reads gifts
        // 4r to 4r+3 for row r.
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GiftItemView giftItem = null;
        if (null == convertView) {
            // Drawables are set only on new views; a recycled view keeps the ones it was built
            // with.
            giftItem = new GiftItemView(activity, false, getBaseUrl(), imageLoader);
            giftItem.markDrawablesReady(drawableOne, drawableTwo, drawableThree,
                    drawableFour, drawableFive);
        } else {
            giftItem = (GiftItemView) convertView;
        }

        giftItem.setShowSenderCover(showCounter);
        // each row holds up to four gifts
        if (position < gifts.size()) {
            if (gifts.size() > position * 4) {
                final ShopItem item = (ShopItem) gifts.get(position * 4);
                giftItem.setGiftAt(0, item);
            } else {
                giftItem.setGiftAt(0, null);
            }

            if (gifts.size() > position * 4 + 1) {
                final ShopItem item = (ShopItem) gifts.get(position * 4 + 1);
                giftItem.setGiftAt(1, item);
            } else {
                giftItem.setGiftAt(1, null);
            }

            if (gifts.size() > position * 4 + 2) {
                final ShopItem item = (ShopItem) gifts.get(position * 4 + 2);
                giftItem.setGiftAt(2, item);
            } else {
                giftItem.setGiftAt(2, null);
            }

            if (gifts.size() > position * 4 + 3) {
                final ShopItem item = (ShopItem) gifts.get(position * 4 + 3);
                giftItem.setGiftAt(3, item);
            } else {
                giftItem.setGiftAt(3, null);
            }

            giftItem.setSourceId(getBaseUrl());

            // Only the first row binds with true.
            if (position == 0) {
                giftItem.bindItems(true);
            } else {
                giftItem.bindItems(false);
            }
        } else {
            giftItem.resetViews();
        }
        return giftItem;
    }
}
