/*
 * List adapter for KgeHomeActivity's current ranking of audio items. getView reuses rows through a
 * PersonalItemHolder kept in the view tag. It fills in the rank number, flower and heart counts
 * and the duration, and wires the flower, heart and audio taps. The play state stored on each
 * AudioItem picks the row's icons on the next redraw, and the activity's progressText can replace
 * the duration. Three bitmaps are loaded in the constructor and recycled by release.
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

class CurrentRankAdapter extends BaseImageAdapter {
    final KgeHomeActivity activity;

    /**
     * This is the same ArrayList object the activity passed in, and its elements are AudioItem
     * objects.
     */
    private ArrayList items;

    private Bitmap bitmapNo1;
    private Bitmap bitmapNo2;
    private Bitmap bitmapNo3;

    public CurrentRankAdapter(KgeHomeActivity homeActivity, ArrayList items){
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
        // The list object shared with the caller is emptied before the field is nulled, so the
        // caller sees an empty list as well.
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
        PersonalItemHolder plazaItemHolder = null;
        // A row is inflated only when no recycled view is offered; otherwise the holder in its tag
        // is reused. That is why every field below is reset for the new position.
        if(convertView == null){
            convertView = App.layoutInflater.inflate(R.layout.org_kge_personal_item, null);
            plazaItemHolder = new PersonalItemHolder(activity);

            plazaItemHolder.audioLayout = (LinearLayout)convertView.findViewById(R.id.audio_layout);
            plazaItemHolder.audioLenText = (TextView)convertView.findViewById(R.id.audio_len);
            plazaItemHolder.flowerIcon = (ImageView)convertView.findViewById(R.id.flower);
            plazaItemHolder.flowerCountText = (TextView)convertView.findViewById(R.id.flower_count);
            plazaItemHolder.heartIcon = (ImageView)convertView.findViewById(R.id.heart);
            plazaItemHolder.heartCountText = (TextView)convertView.findViewById(R.id.heart_count);
            plazaItemHolder.loadingIcon = (ImageView)convertView.findViewById(R.id.loading);
            plazaItemHolder.numText = (TextView)convertView.findViewById(R.id.num_txt);
            plazaItemHolder.senderFlowerLayout = (RelativeLayout)convertView.findViewById(R.id.sender_flower_layout);
            plazaItemHolder.senderHeartLayout = (RelativeLayout)convertView.findViewById(R.id.sender_heart_layout);
            plazaItemHolder.voiceIntroButton = (ImageButton) convertView.findViewById(R.id.voice_intro_buttom);
            convertView.setTag(plazaItemHolder);
        }else{
            plazaItemHolder = (PersonalItemHolder) convertView.getTag();
        }

        AudioItem item = (AudioItem)items.get(position);

        plazaItemHolder.numText.setText("");
        // The rank is one-based: position 0 shows "1".
        plazaItemHolder.numText.setText("" + (position + 1));

        plazaItemHolder.flowerCountText.setText("");
        plazaItemHolder.flowerCountText.setText("" + item.getFlowerCount());

        // 不能给自己送花
        plazaItemHolder.senderFlowerLayout.setEnabled(true);
        // Enabled is reset first and then turned off when the logged-in jid equals the activity's
        // jid. That test gives the same answer for every row.
        if (App.Session.getJid().equals(activity.jid)) {
            plazaItemHolder.senderFlowerLayout.setEnabled(false);
        }

        // New listeners are bound on each call, so a reused row acts on its current item and not
        // on the one it was first built for.
        plazaItemHolder.senderFlowerLayout.setOnClickListener(new PlazaFlowerClickListener(this, item));

        plazaItemHolder.heartCountText.setText("");
        plazaItemHolder.heartCountText.setText("" + item.getHeartCount());

        plazaItemHolder.senderHeartLayout.setOnClickListener(new PlazaHeartClickListener(this, item));

        plazaItemHolder.audioLenText.setText("");
        // The duration is stored as a string. It is parsed to a long with 0 as the fallback and
        // then formatted by TimeFormatUtils.
        plazaItemHolder.audioLenText.setText(TimeFormatUtils.formatVoiceDuration(NumberParser.parseLongOrDefault(item.getDuration(), 0)));

        App.setBubbleBackground(plazaItemHolder.audioLayout, item.viewData);
        // A single shared click listener serves every row and tells rows apart by this tag.
        plazaItemHolder.audioLayout.setTag(item);
        plazaItemHolder.audioLayout.setOnClickListener(activity.currentAudioClickListener);

        // Every row starts from the idle look: play icon shown, loading icon hidden and its
        // animation stopped. State 0, and any state the switch does not list, keeps this look.
        plazaItemHolder.voiceIntroButton.setVisibility(View.VISIBLE);
        plazaItemHolder.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_sonic_3);
        plazaItemHolder.loadingIcon.setBackgroundResource(R.anim.audio_load_animotion);
        plazaItemHolder.loadingIcon.setVisibility(View.GONE);
        plazaItemHolder.loadingAnimation = ((AnimationDrawable) plazaItemHolder.loadingIcon.getBackground());

        plazaItemHolder.loadingAnimation.stop();

        switch (item.getPlayState()) {
            // States 3 and 2 set the playing and stop icons. They show progressText in place of
            // the duration only when it is non-empty; the empty progressText set when playback
            // starts keeps the duration.
            case 3:
                plazaItemHolder.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_playing);
                if (!TextUtils.isEmpty(activity.progressText)) {
                    plazaItemHolder.audioLenText.setText(activity.progressText);
                }
                break;
            case 1:
                // State 1 hides the play button and shows the loading animation running in its
                // place.
                plazaItemHolder.loadingIcon.setVisibility(View.VISIBLE);
                plazaItemHolder.loadingAnimation = ((AnimationDrawable) plazaItemHolder.loadingIcon.getBackground());
                plazaItemHolder.loadingAnimation.start();
                plazaItemHolder.voiceIntroButton.setVisibility(View.GONE);
                break;
            case 2:
                plazaItemHolder.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_stop);
                if (!TextUtils.isEmpty(activity.progressText)) {
                    plazaItemHolder.audioLenText.setText(activity.progressText);
                }
                break;
        }

        return convertView;
    }
}
