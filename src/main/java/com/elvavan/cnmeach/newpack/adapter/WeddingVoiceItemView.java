/*
 * Builds one row view for WeddingVoiceChatListAdapter by inflating a layout and keeping references
 * to its time, text, audio, button and loading views. Clicks on the audio area go to the adapter's
 * shared clickListener, which is read once here, so it must be set before rows are built.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class WeddingVoiceItemView extends LinearLayout {
    final WeddingVoiceChatListAdapter adapter;
    /**
     * Neither avatarView nor voiceAnimation is assigned in the constructor, so both start null.
     */
    ImageView avatarView;
    TextView contentText;
    LinearLayout audioLayout;
    TextView audioLengthText;
    ImageButton introButton;
    ImageView loadingView;
    TextView timeText;
    AnimationDrawable voiceAnimation;
    private boolean playing;

    public WeddingVoiceItemView(WeddingVoiceChatListAdapter weddingvoicechatlistadapter, Context context) {
        super(context);
        adapter = weddingvoicechatlistadapter;
        playing = false;
        // The layout is inflated with no parent and is not added to this LinearLayout in the
        // constructor, so the fields refer to that separate view tree.
        View view = App.layoutInflater.inflate(R.layout.wedding_voice_chat_list_item, null);
        timeText = (TextView) view.findViewById(R.id.time_txt);
        contentText = (TextView) view.findViewById(R.id.content_txt);
        audioLayout = (LinearLayout) view.findViewById(R.id.audio_layout);
        audioLengthText = (TextView) view.findViewById(R.id.audio_len);
        introButton = (ImageButton) view.findViewById(R.id.voice_intro_buttom);
        loadingView = (ImageView) view.findViewById(R.id.loading);
        audioLayout.setOnClickListener(weddingvoicechatlistadapter.clickListener);
    }
}
