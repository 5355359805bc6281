/*
 * Holds the view references for one chat bar row, plus a Message2 and AnimationDrawables tied to
 * that row. The constructor sets only the final chatBar back-reference. Every other field starts
 * null until something assigns it, so any use must come after the row is bound. Almost all fields
 * are public so code outside the package can fill them. In the code here,
 * ChatBarHistoryClickListener hides leftBubble and ChatBarImageLoadListener draws into
 * avatarImage.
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

public class ChatBarViewHolder {
    public TextView leftTimeText;
    /**
     * ChatBarHistoryClickListener hides this bubble as soon as it starts a history refresh.
     */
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
     * Package-private, unlike the rest, so only classes in com.elvavan.cnmeach.util can reach it.
     */
    LinearLayout itemLayout;
    public LinearLayout bubbleLayout;
    public LinearLayout rootLayout;
    public TextView sendStatusText;
    /**
     * ChatBarImageLoadListener draws every finished avatar load here, whichever view the loader
     * names.
     */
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
     * The holder never reads this itself; it only carries whatever Message2 is stored in it.
     */
    public net.dalrira.Message2 message;
    public NetworkedCacheableImageView coverView;
    public TextView subtitleText;
    /**
     * Final and set once, so a holder stays tied for its whole life to the ChatBarMsgUtil it was
     * built with.
     */
    final ChatBarMsgUtil chatBar;

    public ChatBarViewHolder(ChatBarMsgUtil chatBarMsgUtil) {
        this.chatBar = chatBarMsgUtil;
    }
    /**
     * The fields below are declared after the constructor but behave like those above; none has an
     * initializer, so the order of declaration changes nothing.
     */
    public NetworkedCacheableImageView avatar;
    public ImageView chatImage;
    public TextView chatText;
    public RelativeLayout chatVoice;
    public TextView dynamicText;
    public LinearLayout editIntroLayout;
    public NetworkedCacheableImageView faceImage;
    public FrameLayout faceImageBg;
    public ImageView famousIcon;
    public TextView grabPacketNotice;
    public FrameLayout headLayout;
    public TextView hostLabel;
    public ImageView imageStatus;
    public ImageView imageUnreadIcon;
    public TextView likeBackText;
    public NetworkedCacheableImageView likeImage;
    public RelativeLayout likeLayout;
    public TextView likeShareText;
    public TextView likeText;
    public LinearLayout limitMoneyLayout;
    public TextView limitMoneyText;
    public ImageView magicFacePlay;
    public FrameLayout mainLayout;
    public TextView notShowAgainText;
    public ImageView packetCurrencyImage;
    public TextView packetCurrencyText;
    public RelativeLayout packetLayout;
    public TextView packetTip;
    public RunGigImageView runGameView;
    public AnimationDrawable sendingAnimation;
    public TextView skillNotice;
    public ImageView statusImage;
    public LinearLayout textLayout;
    public ImageView textStatus;
    public TextView timeStampText;
    public LinearLayout userInfoLayout;
    public TextView userName;
    public ImageView vauthIcon;
    public ImageView vipIcon;
    public LinearLayout voiceBgLayout;
    public FrameLayout voiceContent;
    public ImageView voiceImage;
    public ImageView voiceStatus;
    public TextView voiceTimeText;
    public ImageView voiceUnreadIcon;
}
