/*
 * Builds and manages the rows of a chat-bar conversation inside a ScrollView. Each Message2
 * becomes a left or right bubble, is bound by message type into a ChatBarViewHolder, and is
 * appended to one vertical LinearLayout that the constructor places in the ScrollView.
 * showMessages rebuilds every row and appendMessage adds one; both go through createMessageView,
 * which also records each message in renderedMessages and decides whether the row shows a time
 * stamp. All voice rows share one AudioRecorder and two AnimationDrawable fields, which
 * playVoiceMessage, stopVoicePlayback, pauseVoicePlayback and updatePlayingItem keep in step. Taps
 * reach the screen through the listener and Handler given at construction and through casts of the
 * activity to ChatBarActivity or ChatMain.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.liaoba.ChatBarActivity;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.RunGigImageView;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.gifplayer.GifMovieView;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import net.dalrira.UserInfo2;
import net.dalrira.ContactEntry;
import net.dalrira.FlowerBall;
import net.dalrira.Message2;
import net.dalrira.ProfileDetail;
import net.dalrira.ShopItem;

public class ChatBarMsgUtil {
	/**
	 * Frames cycled while a new dice row (game kind "1") animates in createMessageView; the array
	 * is public and not final, and createMessageView checks it for null before passing it on.
	 */
	public static int[] DICE_FLASH_FRAMES = {
		R.drawable.chat_game_dice_flash1,
		R.drawable.chat_game_dice_flash2,
		R.drawable.chat_game_dice_flash3,
		R.drawable.chat_game_dice_flash4
	};
	/**
	 * Frames cycled while a new morra row (game kind "2") animates; unlike DICE_FLASH_FRAMES it is
	 * passed on without a null check.
	 */
	public static int[] MORRA_FRAMES = {
		R.drawable.chat_game_morra1,
		R.drawable.chat_game_morra2,
		R.drawable.chat_game_morra3
	};
	/**
	 * Every message that went through createMessageView, in order, hidden type 22 rows included;
	 * appendMessage compares a new message's id against it to drop repeats.
	 */
	public ArrayList renderedMessages;
	public int selfPosition;
	public UserInfo2 currentUser;
    ArrayList pendingMessages;
    ScrollView scrollView;
    private MediaPlayer mediaPlayer;
    /**
     * One player shared by all voice rows; its isPlaying and getPlayingId tell which message, if
     * any, is sounding.
     */
    AudioRecorder voicePlayer;
    /**
     * Animation of the voice row being started or redrawn; playVoiceMessage reassigns it from the
     * tapped row's voiceImage background.
     */
    AnimationDrawable currentVoiceAnimation;
    /**
     * Animation of the row that played last: stopVoicePlayback and pauseVoicePlayback stop and
     * rewind this one. It starts as an empty AnimationDrawable, so those calls have a drawable to
     * act on before any voice was played.
     */
    AnimationDrawable idleVoiceAnimation;
    /**
     * Unplayed voice messages from other users, each added once by createMessageView;
     * voiceViewHolders holds their holders the same way.
     */
    ArrayList voiceHolders;
    ArrayList voiceViewHolders;
    int lastVisibleIndex;
    int firstVisibleIndex;
    /**
     * The single direct child of scrollView; every row view is added here.
     */
    LinearLayout messageContainer;
    /**
     * Supplies the host jid for the host label. It is used without a null check, so
     * setChatHostProvider must be called before rows are built.
     */
    private ChatbarInfo chatHostProvider;
    int unreadCount;
    int scrollOffset;
    /**
     * Message of the voice row made current by updatePlayingItem; reset swaps in an empty
     * Message2, and playVoiceMessage sets played on it.
     */
    Message2 currentVoiceMessage;
    private int currentSenderAge;
    /**
     * Time of the last row that showed a time stamp; each row is measured against it, not against
     * the row just before it.
     */
    private Date lastTimeStampDate;
    /**
     * Ids of game rows whose animation has already been started, so a message shown again gets its
     * still result instead of a replay.
     */
    private ArrayList shownGameIds;
    private ArrayList messageList;
    ChatBarItemCallback messageCallback;
    private String currentSenderId;
    BaseActivity activity;
    /**
     * Widest voice bubble in dp, used for 60 seconds or more; minBubbleWidth is the narrowest,
     * used up to 10 seconds.
     */
    private int maxBubbleWidth;
    /**
     * Bitmaps that clearImageCache recycles and drops on release.
     */
    private HashMap imageCache;
    /**
     * Gap a row's time must exceed, measured from lastTimeStampDate, before that row shows a new
     * time stamp.
     */
    private long timeGapMillis;
    boolean playingFlag;
    /**
     * Corner value passed to loadImage for gift and prize icons; it stays 0.
     */
    private float avatarRoundness;
    ArrayList retainedMessages;
    private AvatarBitmapProcessor avatarLoaderHost;
    private View.OnClickListener clickListener;
    /**
     * Holders of image and voice rows keyed by message id; clearImageHolderMap sets it to null.
     */
    private HashMap imageHolderMap;
    Handler handler;
    private String logTag;
    private LayoutInflater inflater;
    /**
     * True after a full rebuild by showMessages, false after appendMessage adds a single row.
     */
    private boolean replaceOnShow;
    public Handler scrollHandler;
    /**
     * Holders keyed by file id, for image and voice rows whose file App.getFileUrlPath does not
     * find locally.
     */
    private HashMap voiceHolderMap;
    /**
     * Side of the row being built: inflateBubbleLayout sets it and the rest of createMessageView
     * reads it, so it describes only the row in progress.
     */
    private boolean isSelfMessage;
    private int minBubbleWidth;
    /**
     * Scrolls to the bottom; posted after a rebuild with position -1, after appendMessage and from
     * scrollToBottomDelayed.
     */
    private Runnable scrollDownTask;
    /**
     * Scrolls to the row chosen by the position argument of showMessages.
     */
    private Runnable scrollToLastTask;
    /**
     * Messages from other users whose text matched a keyword; each enters once, and showMessages
     * won't mark it highlighted again after that.
     */
    public ArrayList highlightedMessages;
    /**
     * The position last passed to showMessages; -1 means the list was scrolled to its end.
     */
    int lastShownPosition;
    public View.OnClickListener itemClickListener;
    /** Set on the failure icon of an unsent message: sends it again. */
    public View.OnClickListener resendClickListener = new ChatBarResendFailedListener(this);
    ALIapJumpUtils iapJumper;

    /**
     * Takes the screen's activity, the scroll view to fill, a Handler that receives row events, an
     * avatar loader and a listener for taps on the list. The ScrollView must have no child yet,
     * since a ScrollView accepts only one direct child and the container is added to it here.
     */
    public ChatBarMsgUtil(BaseActivity imagecache, ScrollView scrollview, Handler handler1, AvatarBitmapProcessor avatarbitmaploader, View.OnClickListener onclicklistener)
    {
        super();
        imageCache = new HashMap();
        // 0x493e0 is 300000 ms, five minutes.
        timeGapMillis = 0x493e0L;
        messageList = new ArrayList();
        activity = null;
        mediaPlayer = null;
        idleVoiceAnimation = new AnimationDrawable();
        voiceHolders = new ArrayList();
        voiceViewHolders = new ArrayList();
        shownGameIds = new ArrayList();
        currentVoiceMessage = new Message2();
        selfPosition = 0;
        highlightedMessages = new ArrayList();
        scrollDownTask = new ChatBarScrollDownRunnable(this);
        scrollToLastTask = new ChatBarScrollRunnable(this);
        renderedMessages = new ArrayList();
        isSelfMessage = false;
        itemClickListener = new ChatBarItemClickListener(this);
        minBubbleWidth = 70;
        maxBubbleWidth = 120;
        scrollHandler = new ChatBarHandler(this);
        logTag = "ChatMsgUtil";
        voiceHolderMap = new HashMap();
        imageHolderMap = new HashMap();
        avatarRoundness = 0.0F;
        replaceOnShow = false;
        // Until showMessages runs, the list counts as scrolled to its end.
        lastShownPosition = -1;
        // activity must be set before createContainerLayout, which uses it as the Context of the
        // new layout.
        activity = imagecache;
        handler = handler1;
        scrollView = scrollview;
        messageContainer = createContainerLayout();
        avatarLoaderHost = avatarbitmaploader;
        clickListener = onclicklistener;
        scrollView.addView(messageContainer);
        inflater = LayoutInflater.from(imagecache);
        iapJumper = new ALIapJumpUtils(imagecache);
        // The same listener goes on the container and on the scroll view, so taps on empty space
        // below the rows reach it too.
        messageContainer.setOnClickListener(onclicklistener);
        scrollView.setOnClickListener(onclicklistener);
        // Playback events of the shared player come back through ChatBarPlaybackCallback, which
        // holds this instance.
        voicePlayer = new AudioRecorder(new ChatBarPlaybackCallback(this));
    }

    public void setMessageCallback(ChatBarItemCallback chatbarcallback)
    {
        messageCallback = chatbarcallback;
    }

    public void setChatHostProvider(ChatbarInfo chatbarinfo)
    {
        chatHostProvider = chatbarinfo;
    }

    /**
     * Match-parent FrameLayout params suit the ScrollView parent, since ScrollView extends
     * FrameLayout.
     */
    private LinearLayout createContainerLayout()
    {
        LinearLayout linearlayout = new LinearLayout(activity);
        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearlayout.setLayoutParams(layoutparams);
        linearlayout.setFocusable(true);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        return linearlayout;
    }

    /**
     * Recycles cached bitmaps, drops both holder maps and removes every row. Afterwards
     * imageHolderMap is null, and voiceHolderMap is null unless it was empty; createMessageView
     * puts into both without a check, so no image or voice row may be built after this.
     */
    public void release()
    {
        clearImageCache();
        clearVoiceHolderMap();
        clearImageHolderMap();
        messageContainer.removeAllViews();
    }

    private void clearImageCache()
    {
        // A null or empty cache is left as is; otherwise each non-null bitmap is recycled through
        // ImageRecycler before the map is cleared, so no recycled bitmap stays reachable from it.
        if (imageCache != null && imageCache.size() > 0)
        {
            LogUtil.trace((new StringBuilder()).append("\u6E05\u9664\u56FE\u7247\u7F13\u5B58 ").append(imageCache.size()).toString());
            Iterator iterator = imageCache.keySet().iterator();
            int i = 0;
            while (iterator.hasNext()) 
            {
                Object obj = iterator.next();
                i++;
                Bitmap bitmap = (Bitmap)imageCache.get(obj);
                LogUtil.trace((new StringBuilder()).append("\u5F00\u59CB\u9500\u6BC1 ").append(i).toString());
                if (bitmap != null)
                {
                    ImageRecycler.recycleBitmap(bitmap);
                }
            }
            LogUtil.trace("\u9500\u6BC1\u5B8C\u6210 ");
            imageCache.clear();
        }
    }

    /**
     * Returns the live map, which is null once clearVoiceHolderMap has emptied it.
     */
    public HashMap getVoiceHolderMap()
    {
        return voiceHolderMap;
    }

    public void clearVoiceHolderMap()
    {
        // An empty map is kept and stays usable; only a non-empty one is cleared and dropped.
        if (voiceHolderMap != null && voiceHolderMap.size() > 0)
        {
            voiceHolderMap.clear();
            voiceHolderMap = null;
        }
    }

    public HashMap getImageHolderMap()
    {
        return imageHolderMap;
    }

    public void clearImageHolderMap()
    {
        // Unlike clearVoiceHolderMap, the map is dropped even when it is empty.
        if (imageHolderMap != null)
        {
            imageHolderMap.clear();
            imageHolderMap = null;
        }
    }

    /**
     * Rebuilds every row from the list. i is a 1-based position to scroll to once that row is
     * added, or -1 to scroll to the end; i = 3 posts the scroll right after the third row (j = 2).
     * Any other value, such as 0 or one past the end, posts no scroll. A null list only empties
     * the container and stores i.
     */
    public void showMessages(ArrayList arraylist, int i)
    {
        messageContainer.removeAllViews();
        lastShownPosition = i;
        if (arraylist == null)
        {
            return;
        }
        // Cleared so the first rebuilt row always shows its time stamp.
        lastTimeStampDate = null;
        // messageList now refers to the caller's list itself.
        messageList = arraylist;
        replaceOnShow = true;
        int j = 0;
        while (j < messageList.size())
        {
            Message2 message2 = (Message2)arraylist.get(j);
            // The flag is worked out again on every rebuild.
            message2.highlighted = false;
            // Marked only when the sender is set and differs from the session user (both compared
            // after removeMkTag), the content holds a keyword, and the message is not yet in
            // highlightedMessages.
            if (message2.getFrom() != null && !StringUtils.removeMkTag(message2.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())) && ArrayUtils.containsKeyword(activity, message2.getContent()) && !highlightedMessages.contains(message2))
            {
                message2.highlighted = true;
                highlightedMessages.add(message2);
            }
            // Both arms add the row; the target row also gets a scroll posted 50 ms later on a new
            // Handler of the calling thread's Looper, so it runs after this loop has finished
            // adding rows.
            if (j == i - 1)
            {
                addMessageView(message2);
                (new Handler()).postDelayed(scrollToLastTask, 50L);
            } else
            {
                addMessageView(message2);
            }
            j++;
        }
        // -1 asks for the end of the list instead of a row.
        if (i == -1)
        {
            (new Handler()).postDelayed(scrollDownTask, 50L);
        }
    }

    /**
     * -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT: rows take the full width and their
     * own height.
     */
    private void addMessageView(Message2 message2)
    {
        View view = createMessageView(message2);
        messageContainer.addView(view, -1, -2);
    }

    /**
     * Adds one row at the end and scrolls down after 50 ms, unless the check below finds the id in
     * renderedMessages. Highlighting here rests on the keyword alone, without the sender and
     * already-listed checks of showMessages, and the message id must be non-null once any row
     * exists.
     */
    public void appendMessage(Message2 message2)
    {
        boolean flag;
        replaceOnShow = false;
        // With no rendered rows there is nothing to compare, so the message is always added.
        if (renderedMessages != null && renderedMessages.size() != 0)
        {
            flag = false;
            // only the comparison with the last rendered message is kept
            for (int i = 0; i < renderedMessages.size(); i++)
            {
                flag = message2.getId().equals(((Message2)renderedMessages.get(i)).getId());
            }
        } else
        {
            flag = false;
        }
        if (!flag)
        {
            message2.highlighted = false;
            if (ArrayUtils.containsKeyword(activity, message2.getContent()))
            {
                message2.highlighted = true;
            }
            View view = createMessageView(message2);
            messageContainer.addView(view, -1, -2);
            (new Handler()).postDelayed(scrollDownTask, 50L);
        }
    }

    /**
     * Copies the sender's id, name, avatar, badges, level and gender from the message into a new
     * UserInfo2 and passes it to the screen; activity must be a ChatBarActivity or the cast throws
     * ClassCastException.
     */
    final void sendGiftToActivity(Message2 message2)
    {
        UserInfo2 userinfo2 = new UserInfo2();
        userinfo2.setJid(message2.getFrom());
        userinfo2.setNickname(message2.getNickname());
        userinfo2.setAvatar(message2.getAvatar());
        userinfo2.setVip(message2.vip);
        userinfo2.setVauth(message2.vauth);
        userinfo2.setFamous(message2.famous);
        userinfo2.setLevel(message2.getSenderLevel());
        userinfo2.setGender(message2.getSenderGender());
        if (activity != null)
        {
            ((ChatBarActivity)activity).sendGift(userinfo2);
        }
    }

    /**
     * Same copy as sendGiftToActivity, passed to sendGiftBack instead.
     */
    final void sendGiftBackToActivity(Message2 message2)
    {
        UserInfo2 userinfo2 = new UserInfo2();
        userinfo2.setJid(message2.getFrom());
        userinfo2.setNickname(message2.getNickname());
        userinfo2.setAvatar(message2.getAvatar());
        userinfo2.setVip(message2.vip);
        userinfo2.setVauth(message2.vauth);
        userinfo2.setFamous(message2.famous);
        userinfo2.setLevel(message2.getSenderLevel());
        userinfo2.setGender(message2.getSenderGender());
        if (activity != null)
        {
            ((ChatBarActivity)activity).sendGiftBack(userinfo2);
        }
    }

    /**
     * Called before the emoji or add panel opens: the playing voice stops and the row the user
     * last picked is forgotten.
     */
    public void reset()
    {
        // Only a voice that is playing gets stopped; the empty Message2 then leaves no row
        // current.
        pauseVoicePlayback();
        currentVoiceMessage = new Message2();
    }

    /**
     * A downloaded voice has started playing (through the screen's player): its row becomes the
     * playing one, and its voice animation runs while any other stops.
     */
    public void updatePlayingItem(ChatBarViewHolder holder)
    {
        // Rows without a voice image, or whose background is not an AnimationDrawable, are
        // ignored.
        if (holder == null || holder.voiceImage == null
                || !(holder.voiceImage.getBackground() instanceof AnimationDrawable))
        {
            return;
        }
        AnimationDrawable animation = (AnimationDrawable) holder.voiceImage.getBackground();
        // The previous animation is stopped and rewound only when it is another drawable; for the
        // row already animating, start() below leaves the running animation as it is.
        if (idleVoiceAnimation != null && idleVoiceAnimation != animation)
        {
            idleVoiceAnimation.stop();
            idleVoiceAnimation.selectDrawable(0);
        }
        if (holder.message != null)
        {
            holder.message.played = true;
            currentVoiceMessage = holder.message;
        }
        // Both fields point at this drawable, so the next stopVoicePlayback or pauseVoicePlayback
        // stops it.
        currentVoiceAnimation = animation;
        idleVoiceAnimation = animation;
        animation.start();
    }

    /**
     * The screen's layout changed (keyboard shown or hidden): when the list was showing its end,
     * it is scrolled to the end again so the last message stays in sight.
     */
    public void onLayoutChanged()
    {
        // overflow is how far the rows reach past the visible height. With rows 2000 px tall in an
        // 800 px view, overflow is 1200 and the list is re-scrolled when scrollY is at least 1200
        // - 800 = 400, that is, within one view height of the end; when rows fit (overflow of 0 or
        // less) it always re-scrolls.
        int overflow = messageContainer.getMeasuredHeight() - scrollView.getHeight();
        if (overflow <= 0 || scrollView.getScrollY() >= overflow - scrollView.getHeight())
        {
            scrollToBottomDelayed();
        }
    }

    /**
     * Posts the scroll to the end 150 ms later on a new Handler of the calling thread's Looper.
     */
    public void scrollToBottomDelayed()
    {
        (new Handler()).postDelayed(scrollDownTask, 150L);
    }

    /**
     * Builds one unattached row; the caller adds it. A null message gives null. Otherwise the
     * message goes into renderedMessages, the left or right bubble is inflated, its views are
     * found into a new ChatBarViewHolder, the sender header and time stamp are bound, and the
     * branch on getType() shows what that type needs. Types without a branch keep only the header
     * and stamp. Every type but 35 then gets the activity's click listener, plus a long-click
     * listener when the activity is a ChatMain.
     */
    public View createMessageView(Message2 message2)
    {
        View view;
        if (message2 == null)
        {
            view = null;
        } else
        {
            if (renderedMessages != null)
            {
                renderedMessages.add(message2);
            }
            ChatBarViewHolder chatbarviewholder = new ChatBarViewHolder(this);
            // Must come before any read of isSelfMessage, which this call sets for the row.
            view = inflateBubbleLayout(message2);
            // findViewById gives null for an id missing from the inflated layout; hostLabel,
            // vipIcon, statusIcon, userInfoLayout, the unread icons and faceImageBg are
            // null-checked below, while most others are used directly and must exist in both
            // bubble layouts.
            chatbarviewholder.textLayout = (LinearLayout)view.findViewById(R.id.chat_text_layout);
            chatbarviewholder.editIntroLayout = (LinearLayout)view.findViewById(R.id.edit_person_intro_layout);
            chatbarviewholder.chatText = (TextView)view.findViewById(R.id.chatText);
            chatbarviewholder.chatImage = (ImageView)view.findViewById(R.id.chatImage);
            chatbarviewholder.faceImage = (NetworkedCacheableImageView)view.findViewById(R.id.face_image);
            chatbarviewholder.chatVoice = (RelativeLayout)view.findViewById(R.id.chatVoice);
            chatbarviewholder.voiceContent = (FrameLayout)view.findViewById(R.id.chat_voice_content);
            chatbarviewholder.faceImageBg = (FrameLayout)view.findViewById(R.id.face_image_bg);
            chatbarviewholder.voiceTimeText = (TextView)view.findViewById(R.id.chat_time_txt);
            chatbarviewholder.voiceImage = (ImageView)view.findViewById(R.id.chatVoiceImage);
            chatbarviewholder.progressBar = (ProgressBar)view.findViewById(R.id.progress);
            chatbarviewholder.likeLayout = (RelativeLayout)view.findViewById(R.id.chat_like);
            chatbarviewholder.likeImage = (NetworkedCacheableImageView)view.findViewById(R.id.chat_like_img);
            chatbarviewholder.likeText = (TextView)view.findViewById(R.id.chat_like_text);
            chatbarviewholder.likeBackText = (TextView)view.findViewById(R.id.chat_like_back_text);
            chatbarviewholder.likeShareText = (TextView)view.findViewById(R.id.chat_like_share_text);
            chatbarviewholder.timeStampText = (TextView)view.findViewById(R.id.timetemp);
            chatbarviewholder.imageUnreadIcon = (ImageView)view.findViewById(R.id.imagenoreadImage);
            chatbarviewholder.voiceUnreadIcon = (ImageView)view.findViewById(R.id.voicenoreadImage);
            chatbarviewholder.magicFacePlay = (ImageView)view.findViewById(R.id.magic_face_play);
            chatbarviewholder.gifView = (GifMovieView)view.findViewById(R.id.gifView);
            chatbarviewholder.runGameView = (RunGigImageView)view.findViewById(R.id.runGamegifView);
            chatbarviewholder.statusIcon = (ImageView)view.findViewById(R.id.status1);
            chatbarviewholder.avatar = (NetworkedCacheableImageView)view.findViewById(R.id.chat_avatar);
            chatbarviewholder.userName = (TextView)view.findViewById(R.id.tv_user_name);
            chatbarviewholder.hostLabel = (TextView)view.findViewById(R.id.tv_chat_bar_host);
            chatbarviewholder.vipIcon = (ImageView)view.findViewById(R.id.iv_vip);
            chatbarviewholder.userInfoLayout = (LinearLayout)view.findViewById(R.id.ll_user_info);
            chatbarviewholder.limitMoneyText = (TextView)view.findViewById(R.id.txt_limit_money);
            chatbarviewholder.dynamicText = (TextView)view.findViewById(R.id.dynamic);
            chatbarviewholder.limitMoneyLayout = (LinearLayout)view.findViewById(R.id.layout_limit_money);
            // Hidden on every row; nothing in this method shows it again.
            chatbarviewholder.limitMoneyLayout.setVisibility(View.GONE);
            chatbarviewholder.notShowAgainText = (TextView)view.findViewById(R.id.txt_not_show_again);
            chatbarviewholder.voiceBgLayout = (LinearLayout)view.findViewById(R.id.chatVoice_bg_layout);
            chatbarviewholder.famousIcon = (ImageView)view.findViewById(R.id.iv_famous);
            chatbarviewholder.vauthIcon = (ImageView)view.findViewById(R.id.iv_vauth);
            chatbarviewholder.packetLayout = (RelativeLayout)view.findViewById(R.id.chat_packet_layout);
            chatbarviewholder.packetTip = (TextView)view.findViewById(R.id.text_packet_tip);
            chatbarviewholder.packetCurrencyImage = (ImageView)view.findViewById(R.id.image_packet_loovee);
            chatbarviewholder.packetCurrencyText = (TextView)view.findViewById(R.id.text_packet_loovee);
            chatbarviewholder.grabPacketNotice = (TextView)view.findViewById(R.id.text_grab_packet_notice);
            chatbarviewholder.headLayout = (FrameLayout)view.findViewById(R.id.fl_head);
            chatbarviewholder.mainLayout = (FrameLayout)view.findViewById(R.id.main_layout1);
            chatbarviewholder.skillNotice = (TextView)view.findViewById(R.id.text_skill_notice);
            chatbarviewholder.statusImage = (ImageView)view.findViewById(R.id.status1);
            chatbarviewholder.textStatus = (ImageView)view.findViewById(R.id.iv_chat_text_status);
            chatbarviewholder.imageStatus = (ImageView)view.findViewById(R.id.iv_chat_image_status);
            chatbarviewholder.voiceStatus = (ImageView)view.findViewById(R.id.iv_chat_voice_status);
            // Wrapping the resource text in <u> makes Html.fromHtml underline it.
            chatbarviewholder.notShowAgainText.setText(Html.fromHtml((new StringBuilder("<u>")).append(activity.getString(R.string.string_no_show_again)).append("</u>").toString()));
            chatbarviewholder.notShowAgainText.setOnClickListener(new ChatBarHistoryClickListener(this, chatbarviewholder));
            if (chatbarviewholder.hostLabel != null)
            {
                // Shown only when the sender is non-empty and equals the host jid exactly, with no
                // removeMkTag here, unlike the own-row check.
                if (!TextUtils.isEmpty(message2.getFrom()) && message2.getFrom().equals(chatHostProvider.getHostJid()))
                {
                    chatbarviewholder.hostLabel.setVisibility(View.VISIBLE);
                } else
                {
                    chatbarviewholder.hostLabel.setVisibility(View.GONE);
                }
            }
            if (chatbarviewholder.vipIcon != null)
            {
                // Hidden first; for another user's row setVipIcon below decides, while an own row
                // keeps it hidden.
                chatbarviewholder.vipIcon.setVisibility(View.GONE);
            }
            // Another user's row: name, VIP, fame and verification come from the message, and
            // currentSenderId takes the sender's avatar value, which builds the avatar URL below.
            if (!isSelfMessage)
            {
                currentSenderId = message2.getAvatar();
                UiHelper.setVipIcon(message2.vip, chatbarviewholder.vipIcon, false);
                UiHelper.setUserName(chatbarviewholder.userName, message2.getNickname(), message2.vip, message2.famous);
                UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(message2.famous, 0), chatbarviewholder.famousIcon);
                UiHelper.setVisibleIfPositive(message2.vauth, chatbarviewholder.vauthIcon);
            } else
            {
                // Own row: avatar, age and badges come from the session, and the name is hidden
                // and emptied.
                currentSenderId = App.Session.getAvatar();
                currentSenderAge = NumberParser.parseIntOrDefault(App.Session.getAge(), 0);
                chatbarviewholder.userName.setVisibility(View.GONE);
                chatbarviewholder.userName.setText("");
                UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(App.Session.getFamous(), 0), chatbarviewholder.famousIcon);
                UiHelper.setVisibleIfPositive(App.Session.getVauth(), chatbarviewholder.vauthIcon);
            }
            // Loaded for both sides with 100F as the corner value and logTag as the tag.
            chatbarviewholder.avatar.loadImage(App.getImageUrl(currentSenderId), false, 100F, logTag);
            // Only other users' avatars react to taps; the own avatar's listener is cleared.
            if (!isSelfMessage)
            {
                chatbarviewholder.avatar.setOnClickListener(new ChatBarDeleteClickListener(this, message2));
            } else
            {
                chatbarviewholder.avatar.setOnClickListener(null);
            }
            chatbarviewholder.userName.setOnClickListener(new ChatBarResendClickListener(this, message2));
            chatbarviewholder.message = message2;
            // Rows are built with the status icon hidden and without a listener, and it carries
            // the holder as its tag.
            if (chatbarviewholder.statusIcon != null)
            {
                chatbarviewholder.statusIcon.setVisibility(View.GONE);
                chatbarviewholder.statusIcon.setTag(chatbarviewholder);
                chatbarviewholder.statusIcon.setOnClickListener(null);
            }
            // getTimestamp is in seconds, so "1000" becomes 1,000,000 ms; Long.parseLong throws
            // NumberFormatException for null or non-numeric text.
            Date date = new Date(1000L * Long.parseLong(message2.getTimestamp()));
            // The first row after a rebuild always shows its stamp and becomes the reference.
            if (lastTimeStampDate == null)
            {
                lastTimeStampDate = date;
                chatbarviewholder.timeStampText.setVisibility(View.VISIBLE);
                chatbarviewholder.timeStampText.setText(DateUtils2.formatRelativeDate(lastTimeStampDate, activity));
            } else
            {
                long l = lastTimeStampDate.getTime();
                long l2;
                if (date != null)
                {
                    l2 = date.getTime();
                } else
                {
                    l2 = 0L;
                }
                // A row shows a stamp only when it is more than timeGapMillis later than the last
                // stamped row, and then becomes the new reference. With a stamp at 0 s and rows
                // every minute, the rows at 60 to 300 s show none (300000 ms is not more than
                // 300000) and the row at 360 s shows one.
                if (l2 - l > timeGapMillis)
                {
                    lastTimeStampDate = date;
                    chatbarviewholder.timeStampText.setText(DateUtils2.formatRelativeDate(lastTimeStampDate, activity));
                    chatbarviewholder.timeStampText.setVisibility(View.VISIBLE);
                } else
                {
                    chatbarviewholder.timeStampText.setVisibility(View.GONE);
                }
            }
            // Hidden on every row; only type 35 shows it.
            chatbarviewholder.dynamicText.setVisibility(View.GONE);
            LogUtil.error((new StringBuilder("test ")).append(message2.famous).toString());
            // Type 35 replaces avatar and bubble with one line of text. An own row fills a format
            // resource with the content; another user's content is read as HTML, its links made
            // tappable, then swapped by stripUrlSpans for spans that notify the handler. This type
            // gets no row click or long-click listener.
            if (message2.getType() == 35)
            {
                chatbarviewholder.dynamicText.setVisibility(View.VISIBLE);
                chatbarviewholder.avatar.setVisibility(View.GONE);
                if (isSelfMessage)
                {
                    chatbarviewholder.dynamicText.setText(activity.getString(R.string.string_i_set_dynamic_scene, new Object[] {
                        message2.getContent()
                    }));
                } else
                {
                    chatbarviewholder.dynamicText.setText(Html.fromHtml(message2.getContent()));
                    // setMovementMethod makes the TextView hold its text as a Spannable, which the
                    // cast in stripUrlSpans needs, so these two calls must stay in this order.
                    chatbarviewholder.dynamicText.setMovementMethod(LinkMovementMethod.getInstance());
                    stripUrlSpans(chatbarviewholder.dynamicText);
                }
            } else
            {
                // Types 10 and 0 are text bubbles: the status mark comes from bindReadStatus, and
                // the edit-intro part appears, with its own tap listener, when the message asks
                // for it.
                if (message2.getType() == 10 || message2.getType() == 0)
                {
                    chatbarviewholder.chatText.setVisibility(View.VISIBLE);
                    chatbarviewholder.textLayout.setVisibility(View.VISIBLE);
                    bindReadStatus(chatbarviewholder.textStatus, message2);
                    if (message2.isShowEditIntro())
                    {
                        chatbarviewholder.editIntroLayout.setVisibility(View.VISIBLE);
                        chatbarviewholder.textLayout.setOnClickListener(new ChatBarEditIntroClickListener(this));
                    } else
                    {
                        chatbarviewholder.editIntroLayout.setVisibility(View.GONE);
                    }
                    android.widget.LinearLayout.LayoutParams layoutparams;
                    // The existing params are changed in place: the far side gets a margin of a
                    // fifth of the screen width (216 px on a 1080 px screen) and the bubble leans
                    // to the sender's side.
                    if (isSelfMessage)
                    {
                        layoutparams = (android.widget.LinearLayout.LayoutParams)chatbarviewholder.textLayout.getLayoutParams();
                        layoutparams.leftMargin = App.screenWidth / 5;
                        layoutparams.gravity = Gravity.RIGHT;
                        chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                    } else
                    {
                        layoutparams = (android.widget.LinearLayout.LayoutParams)chatbarviewholder.textLayout.getLayoutParams();
                        layoutparams.rightMargin = App.screenWidth / 5;
                        layoutparams.gravity = Gravity.LEFT;
                        chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                    }
                    chatbarviewholder.textLayout.setLayoutParams(layoutparams);
                    // In another user's text every occurrence of the string_chat_from_fast
                    // resource text is removed; emoticon codes are then replaced by the image
                    // loader helper. Null or empty content leaves the bubble blank.
                    if (message2.getContent() != null && message2.getContent().length() > 0)
                    {
                        String s = message2.getContent();
                        if (!isSelfMessage)
                        {
                            s = s.replace(activity.getString(R.string.string_chat_from_fast), "");
                        }
                        chatbarviewholder.chatText.setText(App.imageLoaderHelper.replaceEmoticons(s));
                    } else
                    {
                        chatbarviewholder.chatText.setText("");
                    }
                } else
                if (message2.getType() == 45)
                {
                    // Type 45 drops avatar, name and bubble and shows only the skill notice with
                    // the content.
                    chatbarviewholder.userName.setVisibility(View.GONE);
                    chatbarviewholder.headLayout.setVisibility(View.GONE);
                    chatbarviewholder.mainLayout.setVisibility(View.GONE);
                    chatbarviewholder.grabPacketNotice.setVisibility(View.GONE);
                    chatbarviewholder.skillNotice.setVisibility(View.VISIBLE);
                    if (chatbarviewholder.vipIcon != null)
                    {
                        chatbarviewholder.vipIcon.setVisibility(View.GONE);
                    }
                    if (chatbarviewholder.userInfoLayout != null)
                    {
                        chatbarviewholder.userInfoLayout.setVisibility(View.GONE);
                    }
                    chatbarviewholder.skillNotice.setText(message2.getContent());
                } else
                if (message2.getType() == 43)
                {
                    // Type 43 shows the packet layout with the content as its tip; taps go to
                    // ChatBarCallbackClickListener with this message.
                    chatbarviewholder.packetLayout.setVisibility(View.VISIBLE);
                    chatbarviewholder.packetTip.setText(message2.getContent());
                    chatbarviewholder.packetLayout.setOnClickListener(new ChatBarCallbackClickListener(this, message2));
                } else
                if (message2.getType() == 46)
                {
                    // Type 46 drops avatar, name and bubble and shows only the grab-packet notice
                    // with the content as given.
                    chatbarviewholder.userName.setVisibility(View.GONE);
                    chatbarviewholder.headLayout.setVisibility(View.GONE);
                    chatbarviewholder.mainLayout.setVisibility(View.GONE);
                    chatbarviewholder.grabPacketNotice.setVisibility(View.VISIBLE);
                    if (chatbarviewholder.vipIcon != null)
                    {
                        chatbarviewholder.vipIcon.setVisibility(View.GONE);
                    }
                    if (chatbarviewholder.userInfoLayout != null)
                    {
                        chatbarviewholder.userInfoLayout.setVisibility(View.GONE);
                    }
                    chatbarviewholder.grabPacketNotice.setText(message2.getContent());
                } else
                if (message2.getType() == 44)
                {
                    // Type 44 shows a grab notice chosen by whose row and whose packet it is,
                    // checked against App.currentAccount rather than App.Session. getFrom,
                    // getPacketSender and getPacketEmpty are called with equals, so each must be
                    // non-null where reached.
                    chatbarviewholder.userName.setVisibility(View.GONE);
                    chatbarviewholder.headLayout.setVisibility(View.GONE);
                    chatbarviewholder.mainLayout.setVisibility(View.GONE);
                    chatbarviewholder.grabPacketNotice.setVisibility(View.GONE);
                    if (chatbarviewholder.vipIcon != null)
                    {
                        chatbarviewholder.vipIcon.setVisibility(View.GONE);
                    }
                    if (chatbarviewholder.userInfoLayout != null)
                    {
                        chatbarviewholder.userInfoLayout.setVisibility(View.GONE);
                    }
                    // Own row: if the packet is also own, notice_4 when getPacketEmpty is "true"
                    // and notice_1 otherwise; if the packet came from someone else, notice_5 or
                    // notice_3 with the packet sender's name on the same test.
                    if (message2.getFrom().equals(App.currentAccount.getJid()))
                    {
                        if (message2.getFrom().equals(message2.getPacketSender()))
                        {
                            if (message2.getPacketEmpty().equals("true"))
                            {
                                chatbarviewholder.grabPacketNotice.setVisibility(View.VISIBLE);
                                chatbarviewholder.grabPacketNotice.setText(view.getContext().getString(R.string.liaoba_hongbao_notice_4));
                            } else
                            {
                                chatbarviewholder.grabPacketNotice.setVisibility(View.VISIBLE);
                                chatbarviewholder.grabPacketNotice.setText(view.getContext().getString(R.string.liaoba_hongbao_notice_1));
                            }
                        } else
                        if (message2.getPacketEmpty().equals("true"))
                        {
                            chatbarviewholder.grabPacketNotice.setVisibility(View.VISIBLE);
                            chatbarviewholder.grabPacketNotice.setText(view.getContext().getString(R.string.liaoba_hongbao_notice_5, new Object[] {
                                message2.getPacketSenderName()
                            }));
                        } else
                        {
                            chatbarviewholder.grabPacketNotice.setVisibility(View.VISIBLE);
                            chatbarviewholder.grabPacketNotice.setText(view.getContext().getString(R.string.liaoba_hongbao_notice_3, new Object[] {
                                message2.getPacketSenderName()
                            }));
                        }
                    } else
                    if (message2.getPacketSender().equals(App.currentAccount.getJid()))
                    {
                        chatbarviewholder.grabPacketNotice.setVisibility(View.VISIBLE);
                        chatbarviewholder.grabPacketNotice.setText(view.getContext().getString(R.string.liaoba_hongbao_notice_2, new Object[] {
                            message2.getGrabberName()
                        }));
                    } else
                    {
                        chatbarviewholder.mainLayout.setVisibility(View.GONE);
                        chatbarviewholder.grabPacketNotice.setVisibility(View.GONE);
                    }
                } else
                if (message2.getType() == 3 || message2.getType() == 39)
                {
                    bindReadStatus(chatbarviewholder.imageStatus, message2);
                    imageHolderMap.put(message2.getId(), chatbarviewholder);
                    chatbarviewholder.chatImage.setVisibility(View.VISIBLE);
                    LogUtil.error((new StringBuilder("\u56FE\u7247\u7C7B\u578B test")).append(message2.getFrom()).append(",").append(App.Session.getJid()).toString());
                    android.widget.FrameLayout.LayoutParams layoutparams2;
                    // The side is worked out again from the sender, the same test
                    // inflateBubbleLayout makes.
                    if (message2.getFrom() != null && StringUtils.removeMkTag(message2.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())))
                    {
                        layoutparams2 = (android.widget.FrameLayout.LayoutParams)chatbarviewholder.chatImage.getLayoutParams();
                        layoutparams2.leftMargin = App.screenWidth / 5;
                        layoutparams2.gravity = Gravity.RIGHT;
                        chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                    } else
                    {
                        layoutparams2 = (android.widget.FrameLayout.LayoutParams)chatbarviewholder.chatImage.getLayoutParams();
                        layoutparams2.rightMargin = App.screenWidth / 5;
                        layoutparams2.gravity = Gravity.LEFT;
                        chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                    }
                    chatbarviewholder.chatImage.setLayoutParams(layoutparams2);
                    view.findViewById(R.id.chat_image_layout).setVisibility(View.VISIBLE);
                    // The unread mark needs a non-empty file id; it shows until sessionStore
                    // records that file as read.
                    if (chatbarviewholder.imageUnreadIcon != null && message2.getFileId() != null && message2.getFileId().length() > 0)
                    {
                        if (!App.sessionStore.isMediaRead(message2.getFileId()))
                        {
                            chatbarviewholder.imageUnreadIcon.setVisibility(View.VISIBLE);
                        } else
                        {
                            chatbarviewholder.imageUnreadIcon.setVisibility(View.GONE);
                        }
                    }
                    if (App.getFileUrlPath(App.imagesDir, message2.getFileId()) == null)
                    {
                        voiceHolderMap.put(message2.getFileId(), chatbarviewholder);
                    }
                    // Captured now for the load listener, which runs later when isSelfMessage may
                    // already describe another row.
                    boolean flag = isSelfMessage;
                    if (isSelfMessage)
                    {
                        // A square a third of the screen width (360 by 360 px on a 1080 px
                        // screen); gravity 5 is Gravity.RIGHT for own images and 3 is Gravity.LEFT
                        // for others.
                        chatbarviewholder.chatImage.setLayoutParams(new android.widget.FrameLayout.LayoutParams(App.screenWidth / 3, App.screenWidth / 3, 5));
                    } else
                    {
                        chatbarviewholder.chatImage.setLayoutParams(new android.widget.FrameLayout.LayoutParams(App.screenWidth / 3, App.screenWidth / 3, 3));
                    }
                    String s3;
                    if (TextUtils.isEmpty(message2.getFileId()))
                    {
                        s3 = (new StringBuilder("file://")).append(message2.getLocalPath()).toString();
                    } else
                    {
                        s3 = buildMediaUrl(message2.getFileId());
                    }
                    ImageLoader.getInstance().displayImage(s3, chatbarviewholder.chatImage, App.chatBarOptions, new ChatBarImageLoadListener(this, chatbarviewholder, flag));
                    // The tag carries the message, since the click listener is built with this
                    // instance only.
                    chatbarviewholder.chatImage.setTag(message2);
                    chatbarviewholder.chatImage.setOnClickListener(new ChatBarImageClickListener(this));
                } else
                if (message2.getType() == 1 || message2.getType() == 40)
                {
                    chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                    bindReadStatus(chatbarviewholder.voiceStatus, message2);
                    imageHolderMap.put(message2.getId(), chatbarviewholder);
                    chatbarviewholder.chatVoice.setVisibility(View.VISIBLE);
                    chatbarviewholder.voiceTimeText.setText((new StringBuilder()).append(message2.getVoiceLength()).append("''").toString());
                    android.widget.FrameLayout.LayoutParams layoutparams4 = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    if (isSelfMessage)
                    {
                        layoutparams4.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    } else
                    {
                        layoutparams4.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    }
                    // Width grows with the voice length through calcVoiceBubbleWidth, with a right
                    // margin of 15 dp.
                    layoutparams4.width = 0;
                    layoutparams4.width = calcVoiceBubbleWidth(message2.getVoiceLength());
                    layoutparams4.setMargins(0, 0, App.dpToPx(activity, 15F), 0);
                    chatbarviewholder.voiceBgLayout.setLayoutParams(layoutparams4);
                    // Read state, only when a file id exists: read in sessionStore means played.
                    // Otherwise it starts unplayed with the mark shown, then counts as played if a
                    // non-blank local path names an existing file, or, when the local path is
                    // blank, if the audio folder already holds the file. A local path naming a
                    // missing file leaves it unplayed without checking the audio folder.
                    if (chatbarviewholder.voiceUnreadIcon != null && !StringUtils.isBlank(message2.getFileId()))
                    {
                        if (App.sessionStore.isMediaRead(message2.getFileId()))
                        {
                            chatbarviewholder.voiceUnreadIcon.setVisibility(View.GONE);
                            message2.played = true;
                        } else
                        {
                            chatbarviewholder.voiceUnreadIcon.setVisibility(View.VISIBLE);
                            message2.played = false;
                            if (!StringUtils.isBlank(message2.getLocalPath()))
                            {
                                if (new File(message2.getLocalPath()).exists())
                                {
                                    message2.played = true;
                                    chatbarviewholder.voiceUnreadIcon.setVisibility(View.GONE);
                                }
                            } else
                            if (!StringUtils.isBlank(message2.getFileId()) && !StringUtils.isBlank(App.getFileUrlPath(App.audioDir, message2.getFileId())))
                            {
                                message2.played = true;
                                chatbarviewholder.voiceUnreadIcon.setVisibility(View.GONE);
                            }
                        }
                    }
                    // With no cached audio file, the holder is kept under its file id.
                    if (StringUtils.isBlank(App.getFileUrlPath(App.audioDir, message2.getFileId())))
                    {
                        voiceHolderMap.put(message2.getFileId(), chatbarviewholder);
                    }
                    // playVoiceMessage reads the message back from this tag.
                    chatbarviewholder.voiceContent.setTag(message2);
                    // If this message is the one sounding now, as when rows are rebuilt during
                    // playback, the new row's drawable becomes currentVoiceAnimation and a
                    // pre-draw listener is added. getPlayingId must be non-null while the player
                    // is playing.
                    if (voicePlayer != null && voicePlayer.isPlaying() && voicePlayer.getPlayingId().equals(message2.getId()))
                    {
                        currentVoiceAnimation = (AnimationDrawable)chatbarviewholder.voiceImage.getBackground();
                        chatbarviewholder.voiceImage.getViewTreeObserver().addOnPreDrawListener(new ChatBarVoicePreDrawListener(this));
                    }
                    // Another user's unplayed voice is recorded once in voiceHolders and its
                    // holder once in voiceViewHolders, with indexOf skipping repeats.
                    if (!isSelfMessage && !message2.played)
                    {
                        if (voiceHolders != null && voiceHolders.indexOf(message2) == -1)
                        {
                            synchronized (message2)
                            {
                                voiceHolders.add(message2);
                            }
                        }
                        if (voiceViewHolders != null && voiceViewHolders.indexOf(chatbarviewholder) == -1)
                        {
                            synchronized (chatbarviewholder)
                            {
                                voiceViewHolders.add(chatbarviewholder);
                            }
                        }
                    }
                    chatbarviewholder.voiceContent.setOnClickListener(new ChatBarVoiceClickListener(this, chatbarviewholder));
                } else
                if (message2.getType() == 13)
                {
                    // Type 13 is an evaluation note with a fixed icon. An own or sender-less row
                    // is built from string_send_evaluate_msg1, the receiver's name,
                    // string_evaluation_back and the content, with no back link. Another user's
                    // row shows the content and an underlined back link only when sessionStore has
                    // a ProfileDetail for the message id, and otherwise sets no text here.
                    chatbarviewholder.likeLayout.setVisibility(View.VISIBLE);
                    chatbarviewholder.likeImage.setImageResource(R.drawable.icon_commentary);
                    ProfileDetail profiledetail1 = App.sessionStore.getProfileDetail(message2.getId());
                    if (StringUtils.isBlank(message2.getFrom()) || StringUtils.removeMkTag(message2.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())))
                    {
                        String s2 = (new StringBuilder(String.valueOf(activity.getResources().getString(R.string.string_send_evaluate_msg1)))).append(message2.getReceiverName()).append(activity.getResources().getString(R.string.string_evaluation_back)).append(message2.getContent()).toString();
                        chatbarviewholder.likeText.setText(s2);
                        chatbarviewholder.likeBackText.setVisibility(View.GONE);
                    } else
                    if (profiledetail1 != null)
                    {
                        String s1 = message2.getContent();
                        chatbarviewholder.likeText.setText(s1);
                        chatbarviewholder.likeBackText.setText(activity.getResources().getString(R.string.string_evaluation_back));
                        chatbarviewholder.likeBackText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                        chatbarviewholder.likeLayout.setOnClickListener(new ChatBarEvaluationClickListener(this));
                    }
                } else
                if (message2.getType() == 14)
                {
                    // Type 14 is a gift note driven by the ShopItem stored under the message id;
                    // without one it shows the send-failure text.
                    chatbarviewholder.likeLayout.setVisibility(View.VISIBLE);
                    ViewVisibility.hide(chatbarviewholder.famousIcon);
                    ShopItem shopitem = App.sessionStore.getShopItem(message2.getId());
                    if (shopitem != null)
                    {
                        String s = null;
                        // The icon URL is loaded when the item has an icon; otherwise the
                        // gift_default drawable is decoded, and a decode failure is printed and
                        // leaves the image unset.
                        if (shopitem.getIcon() != null && !shopitem.getIcon().equals(""))
                        {
                            s = App.getImageUrl(shopitem.getIcon());
                            chatbarviewholder.likeImage.loadImage(s, false, avatarRoundness, "ChatMain", false, false, true);
                        }
                        if (s == null || s.equals(""))
                        {
                            Bitmap bitmap = null;
                            try
                            {
                                bitmap = BitmapLoader.decodeResource(activity, R.drawable.gift_default);
                            }
                            catch (Exception exception)
                            {
                                exception.printStackTrace();
                            }
                            if (bitmap != null)
                            {
                                chatbarviewholder.likeImage.setImageBitmap(bitmap);
                            }
                        }
                        // Own or sender-less row: the send text names the item and the receiver,
                        // with no back link.
                        if (StringUtils.isBlank(message2.getFrom()) || StringUtils.removeMkTag(message2.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())))
                        {
                            String s6 = (new StringBuilder(String.valueOf(activity.getResources().getString(R.string.string_send_gift_msg1)))).append(shopitem.getName()).append(activity.getResources().getString(R.string.string_giving)).append(message2.getReceiverName()).toString();
                            chatbarviewholder.likeText.setText(s6);
                            chatbarviewholder.likeBackText.setVisibility(View.GONE);
                        } else
                        {
                            // Another user's row: the first value that applies is added to the
                            // text, in this order: reward not "0", then glamour, gold and silver
                            // when positive. With reward "0", glamour "0" and gold "5", the gold
                            // text is used. getReward must be non-null, and Integer.parseInt
                            // throws NumberFormatException for non-numeric glamour, gold or
                            // silver.
                            String s5;
                            if (!shopitem.getReward().equals("0"))
                            {
                                s5 = (new StringBuilder(String.valueOf(message2.getNickname()))).append(activity.getResources().getString(R.string.string_dialog_gift_msg)).append(shopitem.getName()).append(activity.getResources().getString(R.string.string_dialog_gift_msg1)).append(",").append(activity.getResources().getString(R.string.recieve_gift_get)).append(shopitem.getReward()).append(activity.getResources().getString(R.string.string_dialog_gift_msg9)).toString();
                            } else
                            if (!StringUtils.isEmpty(shopitem.getGlamour()) && Integer.parseInt(shopitem.getGlamour()) > 0)
                            {
                                s5 = (new StringBuilder(String.valueOf(message2.getNickname()))).append(activity.getResources().getString(R.string.string_dialog_gift_msg)).append(shopitem.getName()).append(activity.getResources().getString(R.string.string_dialog_gift_msg1)).append(String.format(activity.getResources().getString(R.string.string_content_gift_msg_glamour), new Object[] {
                                     shopitem.getGlamour()
                                })).toString();
                            } else
                            if (!StringUtils.isEmpty(shopitem.getGoldValue()) && Integer.parseInt(shopitem.getGoldValue()) > 0)
                            {
                                s5 = (new StringBuilder(String.valueOf(message2.getNickname()))).append(activity.getResources().getString(R.string.string_dialog_gift_msg)).append(shopitem.getName()).append(activity.getResources().getString(R.string.string_dialog_gift_msg1)).append(String.format(activity.getResources().getString(R.string.string_content_gift_msg), new Object[] {
                                   shopitem.getGoldValue() 
                                })).toString();
                            } else
                            if (!StringUtils.isEmpty(shopitem.silver) && Integer.parseInt(shopitem.silver) > 0)
                            {
                                s5 = (new StringBuilder(String.valueOf(message2.getNickname()))).append(activity.getResources().getString(R.string.string_dialog_gift_msg)).append(shopitem.getName()).append(activity.getResources().getString(R.string.string_dialog_gift_msg1)).append(String.format(activity.getResources().getString(R.string.TxtChatGiftYinbi), new Object[] {
                                    shopitem.silver
                                })).toString();
                            } else
                            {
                                s5 = (new StringBuilder(String.valueOf(message2.getNickname()))).append(activity.getResources().getString(R.string.string_dialog_gift_msg)).append(shopitem.getName()).append(activity.getResources().getString(R.string.string_dialog_gift_msg1)).toString();
                            }
                            chatbarviewholder.likeText.setText(s5);
                            // The underlined back link sends a gift back through
                            // ChatBarGiftBackClickListener.
                            chatbarviewholder.likeBackText.setText(activity.getResources().getString(R.string.string_send_gift_msg2));
                            chatbarviewholder.likeBackText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                            chatbarviewholder.likeLayout.setOnClickListener(new ChatBarGiftBackClickListener(this));
                            // Share items show only when there are exactly two; then the first
                            // entry's name becomes an underlined link.
                            if (message2.getShareItems() != null && message2.getShareItems().size() > 0)
                            {
                                switch (message2.getShareItems().size())
                                {
                                default:
                                    break;

                                case 2:
                                    ContactEntry contactentry = (ContactEntry)message2.getShareItems().get(0);
                                    chatbarviewholder.likeShareText.setText(contactentry.getName());
                                    chatbarviewholder.likeShareText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                                    chatbarviewholder.likeShareText.setOnClickListener(new ChatBarShareClickListener(this, contactentry));
                                    break;
                                }
                            }
                        }
                    } else
                    {
                        String s4 = activity.getResources().getString(R.string.string_chatmain_send_gift_fail);
                        chatbarviewholder.likeText.setText(s4);
                        chatbarviewholder.likeBackText.setVisibility(View.GONE);
                    }
                } else
                if (message2.getType() == 21)
                {
                    // Type 21 shows the content beside the time icon decoded from resources; a
                    // decode failure is printed and leaves the image unset.
                    chatbarviewholder.likeLayout.setVisibility(View.VISIBLE);
                    Bitmap bitmap2 = null;
                    try
                    {
                        bitmap2 = BitmapLoader.decodeResource(activity, R.drawable.time_icon);
                    }
                    catch (Exception exception2)
                    {
                        exception2.printStackTrace();
                    }
                    if (bitmap2 != null)
                    {
                        chatbarviewholder.likeImage.setImageBitmap(bitmap2);
                    }
                    chatbarviewholder.likeText.setText(message2.getContent());
                    chatbarviewholder.likeBackText.setVisibility(View.GONE);
                } else
                if (message2.getType() == 22)
                {
                    // Type 22 rows are hidden but still added to the container and to
                    // renderedMessages, and their time has already counted in the stamp check
                    // above.
                    view.setVisibility(View.GONE);
                } else
                if (message2.getType() == 26)
                {
                    // Type 26 is a face image loaded from the file id, with the text bubble,
                    // unread mark, face background and image layout background all removed.
                    chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                    chatbarviewholder.textLayout.setVisibility(View.GONE);
                    if (chatbarviewholder.imageUnreadIcon != null)
                    {
                        chatbarviewholder.imageUnreadIcon.setVisibility(View.GONE);
                    }
                    if (chatbarviewholder.faceImageBg != null)
                    {
                        chatbarviewholder.faceImageBg.setVisibility(View.GONE);
                    }
                    view.findViewById(R.id.chat_image_layout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.chat_image_layout).setBackgroundDrawable(null);
                    chatbarviewholder.faceImage.setVisibility(View.VISIBLE);
                    chatbarviewholder.faceImage.loadImage(App.getImageUrl(message2.getFileId()), false, 0.0F, "ChatMain", false, true);
                } else
                if (message2.getType() != 23)
                {
                    if (message2.getType() == 24)
                    {
                        // Type 24 is a game result drawn in runGameView, with the other image
                        // views hidden.
                        chatbarviewholder.avatar.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.chat_image_layout).setVisibility(View.VISIBLE);
                        chatbarviewholder.magicFacePlay.setVisibility(View.GONE);
                        if (chatbarviewholder.imageUnreadIcon != null)
                        {
                            chatbarviewholder.imageUnreadIcon.setVisibility(View.GONE);
                        }
                        chatbarviewholder.chatImage.setVisibility(View.GONE);
                        chatbarviewholder.gifView.setVisibility(View.GONE);
                        chatbarviewholder.runGameView.setVisibility(View.VISIBLE);
                        // The result reads "kind-value": "1-4" gives kind "1" and the dice4
                        // drawable. With no "-" or nothing after it, kind stays null and i stays
                        // -1.
                        String s7 = message2.getGameResult();
                        int i = -1;
                        String s8 = null;
                        if (!StringUtils.isEmpty(s7))
                        {
                            String as[] = s7.split("-");
                            if (as.length > 1)
                            {
                                s8 = as[0];
                                i = getDiceOrMorraResId(s8, as[1]);
                            }
                        }
                        // Only a new message whose id was not recorded yet plays the animation;
                        // checkAndAddGameId records the id, and by short-circuiting it runs only
                        // for new messages with a gifView. Kind "1" uses DICE_FLASH_FRAMES and
                        // kind "2" MORRA_FRAMES, each with the result drawable i; another kind
                        // plays with no frames set here.
                        if (message2.isNew() && chatbarviewholder.gifView != null && !checkAndAddGameId(message2.getId()))
                        {
                            if (s8 != null)
                            {
                                if (s8.equals("1"))
                                {
                                    chatbarviewholder.runGameView.setImageResource(R.drawable.chat_game_dice_flash1);
                                    if (DICE_FLASH_FRAMES != null)
                                    {
                                        chatbarviewholder.runGameView.setFrames(3000L, 200L, DICE_FLASH_FRAMES, i);
                                    }
                                } else
                                if (s8.equals("2"))
                                {
                                    chatbarviewholder.runGameView.setImageResource(R.drawable.chat_game_morra1);
                                    chatbarviewholder.runGameView.setFrames(3000L, 200L, MORRA_FRAMES, i);
                                }
                                chatbarviewholder.runGameView.play();
                            }
                        } else
                        if (i != -1)
                        {
                            chatbarviewholder.runGameView.setImageResource(i);
                        }
                    } else
                    if (message2.getType() == 19)
                    {
                        // Type 19 is a prize note, shown when the FlowerBall carries silver, a
                        // gift icon or gold text; with none of them the note is hidden, and a null
                        // FlowerBall leaves the row as inflated.
                        FlowerBall flowerball = message2.getFlowerBall();
                        if (flowerball != null)
                        {
                            boolean flag2;
                            if (flowerball.getSilverCount() > 0 || !StringUtils.isBlank(flowerball.getGiftIcon()) || !StringUtils.isBlank(flowerball.getGold()))
                            {
                                flag2 = true;
                            } else
                            {
                                flag2 = false;
                            }
                            if (flag2)
                            {
                                chatbarviewholder.likeLayout.setVisibility(View.VISIBLE);
                                String s9 = flowerball.getGiftIcon();
                                String s10 = flowerball.getGold();
                                int j = flowerball.getSilverCount();
                                flowerball.getGiftId();
                                // A missing icon is looked up by gift id in sessionStore, which
                                // also fills in the gift's name, experience and glamour (0 when
                                // not numeric).
                                if (TextUtils.isEmpty(s9) && !TextUtils.isEmpty(flowerball.getGiftId()))
                                {
                                    ShopItem shopitem1 = App.sessionStore.findShopItem(flowerball.getGiftId());
                                    if (shopitem1 != null)
                                    {
                                        s9 = shopitem1.getIcon();
                                        flowerball.setGiftName(shopitem1.getName());
                                        flowerball.setExperience(NumberParser.parseIntOrDefault(shopitem1.getExperience(), 0));
                                        flowerball.setGlamour(NumberParser.parseIntOrDefault(shopitem1.getGlamour(), 0));
                                    }
                                }
                                // Image priority: gift icon, then the gold coin when gold is set
                                // and not "0", then the silver coin. Gold "0" with no silver still
                                // passes the check above but sets no image.
                                if (!StringUtils.isBlank(s9))
                                {
                                    chatbarviewholder.likeImage.loadImage(s9, false, avatarRoundness, "ChatMain", false, false, true);
                                } else
                                if (!StringUtils.isBlank(s10) && !s10.equals("0"))
                                {
                                    chatbarviewholder.likeImage.setImageResource(R.drawable.icon_gift_coinxx);
                                } else
                                if (j > 0)
                                {
                                    chatbarviewholder.likeImage.setImageResource(R.drawable.icon_silver_coinxx);
                                }
                                // When the session user won, the congratulation names the gift,
                                // else the silver count with string_yuanbao, else the gold with
                                // the gold string; glamour and experience are appended when either
                                // is positive, so glamour 2 with experience 0 adds both numbers.
                                if (flowerball.getWinnerJid() != null && flowerball.getWinnerJid().equals(App.Session.getJid()))
                                {
                                    String s12;
                                    if (!StringUtils.isBlank(s9))
                                    {
                                        s12 = String.format(activity.getResources().getString(R.string.string_congratulation1), new Object[] {
                                            flowerball.getGiftName()
                                        });
                                    } else
                                    if (j > 0)
                                    {
                                        s12 = String.format(activity.getResources().getString(R.string.string_congratulation1), new Object[] {
                                            (new StringBuilder()).append(j).append(activity.getResources().getString(R.string.string_yuanbao)).toString()
                                        });
                                    } else
                                    {
                                        s12 = String.format(activity.getResources().getString(R.string.string_congratulation1), new Object[] {
                                            (new StringBuilder(String.valueOf(flowerball.getGold()))).append(activity.getResources().getString(R.string.gold)).toString()
                                        });
                                    }
                                    if (flowerball.getExperience() > 0 || flowerball.getGlamour() > 0)
                                    {
                                        s12 = (new StringBuilder(String.valueOf(s12))).append(String.format(activity.getResources().getString(R.string.string_congratulation3), new Object[] {
                                            Integer.valueOf(flowerball.getGlamour()), Integer.valueOf(flowerball.getExperience())
                                        })).toString();
                                    }
                                    chatbarviewholder.likeText.setText(s12);
                                } else
                                {
                                    String s13;
                                    // Anyone else sees the send or receive tip with the
                                    // FlowerBall's nickname, chosen by isSender.
                                    if (flowerball.isSender())
                                    {
                                        s13 = String.format(activity.getResources().getString(R.string.string_send_award_tips), new Object[] {
                                            flowerball.getNickname()
                                        });
                                    } else
                                    {
                                        s13 = String.format(activity.getResources().getString(R.string.string_get_award_tips), new Object[] {
                                            flowerball.getNickname()
                                        });
                                    }
                                    chatbarviewholder.likeText.setText(s13);
                                }
                            } else
                            {
                                chatbarviewholder.likeLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Rows on a ChatMain screen get its long-click listener for this message and view.
                if (activity instanceof ChatMain)
                {
                    view.setOnLongClickListener(((ChatMain)activity).createLongClickListener(message2, view));
                }
                view.setOnClickListener(clickListener);
            }
        }
        return view;
    }

    // Maps a game kind ("1" dice, "2" morra) and its result to the result drawable, or -1
    public static int getDiceOrMorraResId(String s, String s1)
    {
        int i = -1;
        // An empty kind or value returns -1 at once, as does any kind or value not matched below.
        if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(s1))
        {
            if (s.equals("1"))
            {
                if (s1.equals("1"))
                {
                    i = R.drawable.chat_game_dice1;
                } else
                if (s1.equals("2"))
                {
                    i = R.drawable.chat_game_dice2;
                } else
                if (s1.equals("3"))
                {
                    i = R.drawable.chat_game_dice3;
                } else
                if (s1.equals("4"))
                {
                    i = R.drawable.chat_game_dice4;
                } else
                if (s1.equals("5"))
                {
                    i = R.drawable.chat_game_dice5;
                } else
                if (s1.equals("6"))
                {
                    i = R.drawable.chat_game_dice6;
                }
            } else
            if (s.equals("2"))
            {
                // Morra results accept "1" to "3" and "11" to "13" alike, so "12" gives morra2.
                if (s1.equals("1") || s1.equals("11"))
                {
                    i = R.drawable.chat_game_morra1;
                } else
                if (s1.equals("2") || s1.equals("12"))
                {
                    i = R.drawable.chat_game_morra2;
                } else
                if (s1.equals("3") || s1.equals("13"))
                {
                    i = R.drawable.chat_game_morra3;
                }
            }
        }
        return i;
    }

    /**
     * Toggles playback for the tapped voice row, whose message comes from the voiceContent tag.
     * The sound comes from the local path when that file exists, else from the audio folder by
     * file id; if neither is found nothing starts or stops. An idle player starts and the handler
     * gets 2; otherwise the player stops, the animation rewinds to frame 0 and the handler gets 3.
     */
    public void playVoiceMessage(ChatBarViewHolder chatbarviewholder)
    {
        Message2 message2 = (Message2)chatbarviewholder.voiceContent.getTag();
        // Voice length in ms for the screen: "7" gives 7000, and non-numeric text gives 0.
        ChatBarActivity.chatBarState = 1000 * NumberParser.parseIntOrDefault(message2.getVoiceLength(), 0);
        if (voicePlayer != null && voicePlayer.isPlaying() && voicePlayer.getPlayingId().equals(message2.getId()))
        {
            currentVoiceAnimation = (AnimationDrawable)chatbarviewholder.voiceImage.getBackground();
            chatbarviewholder.voiceImage.getViewTreeObserver().addOnPreDrawListener(new ChatBarPlayPreDrawListener(this));
        }
        // Set to this row's drawable whichever way the check above went.
        currentVoiceAnimation = (AnimationDrawable)chatbarviewholder.voiceImage.getBackground();
        // Tapping a different row than last time stops the old animation and the player first, so
        // the player is idle and the new row starts; tapping the row that is playing reaches the
        // stop branch instead.
        if (!currentVoiceAnimation.equals(idleVoiceAnimation))
        {
            stopVoicePlayback();
        }
        if (!StringUtils.isBlank(message2.getLocalPath())) {
            if (new File(message2.getLocalPath()).exists()) {
                currentVoiceMessage.played = true;
                if (voicePlayer != null && !voicePlayer.isPlaying()) {
                    voicePlayer.play(message2.getLocalPath());
                    currentVoiceAnimation.start();
                    voicePlayer.setPlayingId(message2.getId());
                    handler.sendEmptyMessage(2);
                } else {
                    voicePlayer.stop();
                    currentVoiceAnimation.stop();
                    currentVoiceAnimation.selectDrawable(0);
                    currentVoiceAnimation.invalidateSelf();
                    handler.sendEmptyMessage(3);
                }
            } else if (!TextUtils.isEmpty(message2.getFileId())){
                String s1 = App.getFileUrlPath(App.audioDir, message2.getFileId());
                if (!StringUtils.isBlank(s1)) {
                    currentVoiceMessage.played = true;

                    if (voicePlayer != null && !voicePlayer.isPlaying())
                    {
                        voicePlayer.play(s1);
                        currentVoiceAnimation.start();
                        voicePlayer.setPlayingId(message2.getId());
                        handler.sendEmptyMessage(2);
    
                    } else
                    {
                        voicePlayer.stop();
                        currentVoiceAnimation.stop();
                        currentVoiceAnimation.selectDrawable(0);
                        currentVoiceAnimation.invalidateSelf();
                        handler.sendEmptyMessage(3);
                    }
                }
            }
        } else if (message2.getFileId() != null && message2.getFileId().length() > 0){
            String s = App.getFileUrlPath(App.audioDir, message2.getFileId());
            if (!StringUtils.isBlank(s)){
                currentVoiceMessage.played = true;

                if (voicePlayer != null && !voicePlayer.isPlaying())
                {
                    voicePlayer.play(s);
                    currentVoiceAnimation.start();
                    voicePlayer.setPlayingId(message2.getId());
                    handler.sendEmptyMessage(2);

                } else
                {
                    voicePlayer.stop();
                    currentVoiceAnimation.stop();
                    currentVoiceAnimation.selectDrawable(0);
                    currentVoiceAnimation.invalidateSelf();
                    handler.sendEmptyMessage(3);
                }
            }
        }

        // Remembered so the next tap, stopVoicePlayback and pauseVoicePlayback act on this row.
        idleVoiceAnimation = currentVoiceAnimation;
    }

    /**
     * Rewinds the last row's animation to its first frame and stops the player whether or not it
     * is playing.
     */
    public void stopVoicePlayback()
    {
        idleVoiceAnimation.stop();
        idleVoiceAnimation.selectDrawable(0);
        if (voicePlayer != null)
        {
            voicePlayer.stop();
        }
    }

    /**
     * Own rows, matched by sender after removeMkTag on both sides, use the right bubble and set
     * isSelfMessage; a null sender or anyone else gets the left bubble.
     */
    private View inflateBubbleLayout(Message2 message2)
    {
        View view;
        if (message2.getFrom() != null && StringUtils.removeMkTag(message2.getFrom()).equals(StringUtils.removeMkTag(App.Session.getJid())))
        {
            view = inflater.inflate(R.layout.chat_bar_bubble_right_item, null);
            isSelfMessage = true;
        } else
        {
            view = inflater.inflate(R.layout.chat_bar_bubble_left_item, null);
            isSelfMessage = false;
        }
        return view;
    }

    /**
     * Acts only while a voice is playing; any exception is printed and swallowed, so callers such
     * as reset carry on.
     */
    public void pauseVoicePlayback()
    {
        try {
            if (voicePlayer != null && voicePlayer.isPlaying())
            {
                idleVoiceAnimation.stop();
                voicePlayer.stop();
                idleVoiceAnimation.selectDrawable(0);
                idleVoiceAnimation.invalidateSelf();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isVoicePlaying()
    {
        return voicePlayer != null && voicePlayer.isPlaying();
    }

    /**
     * Shows the status icon with the R.anim.sending background and starts it, stopping the
     * holder's earlier sending animation first; the cast needs that resource to be an animation
     * list.
     */
    private void startSendingAnimation(ChatBarViewHolder chatbarviewholder)
    {
        if (chatbarviewholder.sendingAnimation != null)
        {
            chatbarviewholder.sendingAnimation.stop();
        }
        if (chatbarviewholder.statusIcon != null)
        {
            chatbarviewholder.statusIcon.setBackgroundResource(R.drawable.appointment_failure_selector);
            chatbarviewholder.statusIcon.setVisibility(View.VISIBLE);
            chatbarviewholder.statusIcon.setBackgroundResource(R.anim.sending);
            chatbarviewholder.sendingAnimation = (AnimationDrawable)chatbarviewholder.statusIcon.getBackground();
            chatbarviewholder.sendingAnimation.start();
        }
    }

    /**
     * Maps seconds to dp, then to px. Up to 10 s gives minBubbleWidth (70), 60 s or more gives
     * maxBubbleWidth (120), and between them 1 dp per second over 10, so 25 s gives 70 + 15 = 85
     * dp. Non-numeric input counts as 0 s.
     */
    private int calcVoiceBubbleWidth(String s)
    {
        int i = NumberParser.parseIntOrDefault(s, 0);
        int j;
        if (i <= 10)
        {
            j = minBubbleWidth;
        } else
        if (i >= 60)
        {
            j = maxBubbleWidth;
        } else
        {
            j = minBubbleWidth + 1 * (i - 10);
        }
        return App.dpToPx(activity, j);
    }

    /**
     * Replaces every URLSpan with a URLSpanNoUnderline over the same range, plus a
     * BackgroundColorSpan of color 0, which is fully transparent. The spans are collected before
     * the loop, so the new spans, URLSpans themselves, are not visited again. The text must
     * already be a Spannable.
     */
    private void stripUrlSpans(TextView textview)
    {
        Spannable spannable = (Spannable)textview.getText();
        URLSpan aurlspan[] = spannable.getSpans(0, spannable.length(), URLSpan.class);
        URLSpan aurlspan1[] = aurlspan;
        int i = aurlspan1.length;
        for (int j = 0; j < i; j++)
        {
            URLSpan urlspan = aurlspan1[j];
            int k = spannable.getSpanStart(urlspan);
            int l = spannable.getSpanEnd(urlspan);
            spannable.removeSpan(urlspan);
            ChatBarMsgUtil$URLSpanNoUnderline chatbarmsgutil$urlspannounderline = new ChatBarMsgUtil$URLSpanNoUnderline(this,urlspan.getURL());
            spannable.setSpan(chatbarmsgutil$urlspannounderline, k, l, 0);
            BackgroundColorSpan backgroundcolorspan = new BackgroundColorSpan(0);
            spannable.setSpan(backgroundcolorspan, k, l, 0);
        }

        textview.setText(spannable);
    }

    /**
     * Shows the mark when the status is 1 and hides it otherwise, with the message as tag for
     * ChatBarTagClickListener; a null view is skipped.
     */
    private void bindReadStatus(ImageView imageview, Message2 message2)
    {
        if (imageview != null)
        {
            if (message2.getStatus() == 1)
            {
                imageview.setVisibility(View.VISIBLE);
            } else
            {
                imageview.setVisibility(View.GONE);
            }
            imageview.setTag(message2);
            imageview.setOnClickListener(new ChatBarTagClickListener(this));
        }
    }

    /**
     * Returns true when the id was recorded before; otherwise records it and returns false. The
     * whole list is scanned and each entry logged. With ids "a" and "b" stored, "b" gives true,
     * "c" gives false and is added, and a second call with "c" gives true.
     */
    private boolean checkAndAddGameId(String s)
    {
        boolean flag = false;
        Iterator iterator = shownGameIds.iterator();
        while (iterator.hasNext())
        {
            String s1 = (String)iterator.next();
            LogUtil.error((new StringBuilder("test \u6E38\u620F ")).append(s).append(",").append(s1).toString());
            if (!TextUtils.isEmpty(s1) && s1.equals(s))
            {
                flag = true;
            }
        }
        if (!flag)
        {
            shownGameIds.add(s);
        }
        return flag;
    }

    /**
     * Builds an http URL from the configured image server host and port, a fixed servlet path and
     * the file id appended as given.
     */
    private String buildMediaUrl(final String query) {
        String baseUrl =  "http://" + App.imageServerConfig.getHost() + ":"
                + App.imageServerConfig.getPort() +"/MediaServerMblove/servlet/Proxy/FileServlet/"+query;
        return baseUrl;
    }

}
