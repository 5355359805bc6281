package com.elvavan.cnmeach.util;

import android.graphics.drawable.AnimationDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.RunGigImageView;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.gifplayer.GifMovieView;

/**
 * Caches the views of one chat bar row so they are found once per inflate. The fields are filled
 * by the code that inflates the row.
 */
public class ChatBarViewHolder {
    public TextView leftTimeText;
    public LinearLayout leftBubble;
    public TextView rightNameText;
    public LinearLayout rightBubble;
    public TextView nameText;
    public ImageView overlayIcon;
    public ImageView leftAvatarIcon;
    public TextView timeText;
    public ImageView badgeIcon;
    public TextView statusText;
    public RelativeLayout contentLayout;
    public TextView hintText;
    public ImageView leftIndicator;
    public TextView titleText;
    public TextView ageText;
    public FrameLayout headerFrame;
    public FrameLayout leftContainer;
    public ImageView rightIndicator;
    public ImageView rightAvatarIcon;
    public ImageView rightVoiceIcon;
    public ImageView imageThumb;
    public TextView dateText;
    /**
     * Package-private, unlike the other views.
     */
    LinearLayout itemLayout;
    public LinearLayout bubbleLayout;
    public LinearLayout rootLayout;
    public TextView sendStatusText;
    public ImageView avatarImage;
    public RelativeLayout voiceContainer;
    public FrameLayout rightContainer;
    public FrameLayout footerFrame;
    public ImageView rightStatusIcon;
    public ProgressBar progressBar;
    public RelativeLayout rowLayout;
    public TextView voiceDurationText;
    public NetworkedCacheableImageView photoView;
    public TextView contentText;
    public TextView leftNameText;
    public TextView durationText;
    public NetworkedCacheableImageView thumbView;
    public ImageView failIcon;
    public ImageView playIcon;
    public ImageView voiceIcon;
    public ImageView statusIcon;
    public GifMovieView gifView;
    public RunGigImageView runGigView;
    public AnimationDrawable animation;
    /**
     * The message currently bound to this row.
     */
    public net.dalrira.Message2 message;
    public NetworkedCacheableImageView coverView;
    public TextView subtitleText;
    /**
     * Back-reference to the owner, set once in the constructor.
     */
    final ChatBarMsgUtil chatBar;

    public ChatBarViewHolder(ChatBarMsgUtil chatBarMsgUtil) {
        this.chatBar = chatBarMsgUtil;
    }
}
