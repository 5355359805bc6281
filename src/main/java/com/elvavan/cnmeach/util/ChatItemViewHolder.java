/*
 * Groups the views of one chat row with the message it shows and the ChatMsgUtil it belongs to.
 * All fields but chatMsgUtil are public and are filled and read by outside code. Other classes in
 * the package use it: RoundedImageLoadListener draws a rounded bitmap into avatarImage,
 * SendClickListener hides bottomLayout after it starts a send, and StartAnimationTask starts
 * animation.
 */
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

public class ChatItemViewHolder {

    public LinearLayout bottomLayout;
    public TextView bottomText;
    public LinearLayout contentLayout;
    public LinearLayout leftLayout;
    public RelativeLayout contentContainer;
    public TextView contentText;
    public ImageView statusIcon;
    public TextView timeText;
    public NetworkedCacheableImageView thumbImage;
    public ProgressBar progressBar;
    public TextView subText;
    public TextView infoText;
    public LinearLayout rootLayout;
    public RelativeLayout bubbleLayout;
    public FrameLayout pictureFrame;
    public RunGigImageView runGigView;
    public ImageView sendStatusIcon;
    public ImageView genderIcon;
    public NetworkedCacheableImageView picImage;
    public TextView nameText;
    public TextView dateText;
    public GifMovieView gifView;
    public TextView ageText;
    public TextView distanceText;
    public ImageView avatarImage;
    public ImageView vipIcon;
    public NetworkedCacheableImageView iconImage;
    public ImageView levelIcon;
    /**
     * The message the row currently shows.
     */
    public net.dalrira.Message2 itemData;
    /**
     * Must be set before a StartAnimationTask for this holder runs, because that task calls start
     * on it without a null check.
     */
    public AnimationDrawable animation;
    public ImageView auditIcon;

    final com.elvavan.cnmeach.util.ChatMsgUtil chatMsgUtil;

    public ChatItemViewHolder(ChatMsgUtil chatmsgutil) {
        chatMsgUtil = chatmsgutil;
    }
}
