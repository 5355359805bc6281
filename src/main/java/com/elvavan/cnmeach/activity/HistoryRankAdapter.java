/*
 * Fills the history audio list of KgeHomeActivity, one AudioItem per row, with the rank number,
 * flower and heart counts, duration and a play button drawn from the item's play state. Rows are
 * reused through a PersonalItemHolder kept as the view tag. Each row's audio bubble gets its item
 * as tag and the activity's historyAudioClickListener, which changes play states and then asks
 * this adapter to redraw. Three rank bitmaps are loaded at construction and recycled by release,
 * which also empties the list.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AudioItem;

import java.util.ArrayList;

/**
 * Binds personal audio rows. It shares the row layout and holder with CurrentRankAdapter.
 */
class HistoryRankAdapter extends BaseImageAdapter {
    final KgeHomeActivity activity;

    /**
     * Raw list whose elements getView casts to AudioItem; release clears it and sets it to null.
     */
    private ArrayList items;

    /**
     * Loaded in loadBitmaps and recycled in recycleBitmaps.
     */
    private Bitmap bitmapNo1;
    private Bitmap bitmapNo2;
    private Bitmap bitmapNo3;

    /**
     * The caller's list is kept, not copied, so release also empties the caller's list.
     */
    public HistoryRankAdapter(KgeHomeActivity homeActivity, ArrayList items){
        this.activity = homeActivity;
        this.items = items;
        loadBitmaps();
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public void release(){
        // The null check lets a second release skip the list and go straight to recycling.
        if(items != null){
            items.clear();
            items = null;
        }
        recycleBitmaps();
    }

    @Override
    protected void loadBitmaps() {
        super.loadBitmaps();
        bitmapNo1 = BitmapLoader.loadBitmap(R.drawable.underworld_list_no1);
        bitmapNo2 = BitmapLoader.loadBitmap(R.drawable.underworld_list_no2);
        bitmapNo3 = BitmapLoader.loadBitmap(R.drawable.underworld_list_no3);
    }

    @Override
    protected void recycleBitmaps() {
        ImageRecycler.recycleBitmap(bitmapNo1);
        ImageRecycler.recycleBitmap(bitmapNo2);
        ImageRecycler.recycleBitmap(bitmapNo3);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PersonalItemHolder personalItemHolder = null;
        // A new row inflates the layout with no parent and caches each child view in a holder, so
        // a reused row skips every findViewById.
        if(convertView == null){
            convertView = App.layoutInflater.inflate(R.layout.org_kge_personal_item, null);
            personalItemHolder = new PersonalItemHolder(activity);
            personalItemHolder.audioLayout = (LinearLayout)convertView.findViewById(R.id.audio_layout);
            personalItemHolder.audioLenText = (TextView)convertView.findViewById(R.id.audio_len);
            personalItemHolder.flowerIcon = (ImageView)convertView.findViewById(R.id.flower);
            personalItemHolder.flowerCountText = (TextView)convertView.findViewById(R.id.flower_count);
            personalItemHolder.heartIcon = (ImageView)convertView.findViewById(R.id.heart);
            personalItemHolder.heartCountText = (TextView)convertView.findViewById(R.id.heart_count);
            personalItemHolder.loadingIcon = (ImageView)convertView.findViewById(R.id.loading);
            personalItemHolder.numText = (TextView)convertView.findViewById(R.id.num_txt);
            personalItemHolder.senderFlowerLayout = (RelativeLayout)convertView.findViewById(R.id.sender_flower_layout);
            personalItemHolder.senderHeartLayout = (RelativeLayout)convertView.findViewById(R.id.sender_heart_layout);
            personalItemHolder.voiceIntroButton = (ImageButton) convertView.findViewById(R.id.voice_intro_buttom);
            convertView.setTag(personalItemHolder);
        }else{
            personalItemHolder = (PersonalItemHolder)convertView.getTag();
        }

        AudioItem item = (AudioItem)items.get(position);

        personalItemHolder.numText.setText("");
        // The rank is the 1-based position, so position 0 shows 1.
        personalItemHolder.numText.setText("" + (position + 1));

        personalItemHolder.flowerCountText.setText("");
        personalItemHolder.flowerCountText.setText("" + item.getFlowerCount());

        // 不能给自己送花
        personalItemHolder.senderFlowerLayout.setEnabled(true);
        // The layout is enabled just before this check because a reused row may still be disabled
        // from an earlier bind; when the logged-in jid equals the activity's jid, it ends
        // disabled.
        if (App.Session.getJid().equals(activity.jid)) {
            personalItemHolder.senderFlowerLayout.setEnabled(false);
        }

        // A new listener is made on each bind, so a reused row acts on its current item and not on
        // the one from its earlier position.
        personalItemHolder.senderFlowerLayout.setOnClickListener(new FlowerSenderClickListener(this, item));

        personalItemHolder.heartCountText.setText("");
        personalItemHolder.heartCountText.setText("" + item.getHeartCount());

        personalItemHolder.senderHeartLayout.setOnClickListener(new HeartSenderClickListener(this, item));

        personalItemHolder.audioLenText.setText("");
        // A duration that cannot be parsed becomes 0 and is formatted as such.
        personalItemHolder.audioLenText.setText(TimeFormatUtils.formatVoiceDuration(NumberParser.parseLongOrDefault(item.getDuration(), 0)));
        // historyAudioClickListener reads this tag back on a tap.
        personalItemHolder.audioLayout.setTag(item);
        personalItemHolder.audioLayout.setOnClickListener(activity.historyAudioClickListener);
        App.setBubbleBackground(personalItemHolder.audioLayout, item.viewData);

        // Every bind first restores the default look: button visible with the sonic icon, loader
        // hidden and stopped. A reused row therefore never keeps another row's loading or playing
        // look.
        personalItemHolder.voiceIntroButton.setVisibility(View.VISIBLE);
        personalItemHolder.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_sonic_3);
        personalItemHolder.loadingIcon.setBackgroundResource(R.anim.audio_load_animotion);
        personalItemHolder.loadingIcon.setVisibility(View.GONE);
        // The background is read again after setBackgroundResource, so the holder points at the
        // drawable now on this icon.
        personalItemHolder.loadingAnimation = ((AnimationDrawable) personalItemHolder.loadingIcon.getBackground());
        personalItemHolder.loadingAnimation.stop();
        // State 3 shows the playing icon, 1 swaps the button for the running loader, and 2 shows
        // the stop icon. State 0 and any other value keep the defaults set above.
        switch (item.getPlayState()) {
            case 3:
                personalItemHolder.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_playing);
                // The progress text is a single value on the activity, not one per item, and it
                // replaces the duration only in states 2 and 3 when non-empty.
                if (!TextUtils.isEmpty(activity.historyProgressText)) {
                    personalItemHolder.audioLenText.setText(activity.historyProgressText);
                }
                break;
            case 1:
                personalItemHolder.loadingIcon.setVisibility(View.VISIBLE);
                // The loader is shown before its animation starts, and the play button is hidden,
                // so only the spinner remains in this row.
                personalItemHolder.loadingAnimation = ((AnimationDrawable) personalItemHolder.loadingIcon.getBackground());
                personalItemHolder.loadingAnimation.start();
                personalItemHolder.voiceIntroButton.setVisibility(View.GONE);
                break;
            case 2:
                personalItemHolder.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_stop);
                if (!TextUtils.isEmpty(activity.historyProgressText)) {
                    personalItemHolder.audioLenText.setText(activity.historyProgressText);
                }
                break;
        }

        return convertView;
    }
}
