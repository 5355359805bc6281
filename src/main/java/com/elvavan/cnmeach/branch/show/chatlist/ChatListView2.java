/*
 * Builds a chat transcript as a vertical LinearLayout of inflated bubbles inside a given
 * ScrollView, one bubble per ShowUser message. A message goes on the right when its sender
 * contains the current account's jid and on the left otherwise, gets a timestamp only after a
 * five-minute gap, and is shown as a voice bubble or a picture according to its type. Voice
 * bubbles are stored by message id in viewHolders, and that map is handed to ShowVoicePlayer. A
 * long press opens one reused popup offering share and delete, or report when deletion is off.
 * Scrolling to the bottom or to a chosen position happens in tasks posted 50 ms after the views
 * are added.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ChatListView2 {
    /**
     * Created on the first long press and reused after that; it stays null until then.
     */
    public PopupWindow popupWindow;
    BaseActivity activity;
    /**
     * Maps keys to Bitmaps; clearImageCache recycles every non-null value before emptying it.
     */
    private HashMap bitmapCache;
    /**
     * 300000 ms is five minutes: a message gets a timestamp only when it comes more than this
     * after the last stamped one.
     */
    private long timeGapMillis;
    public ShowUser currentUser;
    /**
     * The fragment showing this list.
     */
    public BaseFragment hostFragment;
    /**
     * Time of the last message that showed a timestamp; setMessages resets it to null, so the
     * first message of a rebuilt list is always stamped.
     */
    private Date lastTime;
    LinearLayout container;
    ScrollView scrollView;
    /**
     * The list ChatItemClickListener locks on while copying; setMessages replaces it with the
     * caller's own list, and addMessage appends to it.
     */
    ArrayList messages;
    /**
     * Voice-bubble holders keyed by message id and shared with ShowVoicePlayer; a repeated id
     * replaces the earlier holder.
     */
    HashMap viewHolders;
    /**
     * Voice messages in display order, added under their own lock; setMessages empties the list,
     * and addMessage appends to it through createMessageView.
     */
    private ArrayList audioMessages;
    private LayoutInflater layoutInflater;
    /**
     * Read each time a bubble is created, so it must be set before messages are added; bubbles
     * made earlier keep the listener they got.
     */
    public View.OnClickListener clickListener;
    private boolean deletable;
    /**
     * -1 means scroll to the bottom after setMessages; otherwise ScrollToPositionTask treats it as
     * the number of leading bubbles to scroll past.
     */
    int selectedPosition;
    private Runnable scrollToBottomTask;
    private Runnable scrollToPositionTask;
    /**
     * Widths in dp for voice bubbles with a duration of 10 or less and of 60 or more; bubbleWidth
     * steps between them.
     */
    private int minBubbleWidth;
    private int maxBubbleWidth;
    private View.OnClickListener audioClickListener;
    private View.OnClickListener pictureClickListener;
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener deleteClickListener;
    ShowUser pendingUser;
    private View.OnClickListener shareClickListener;
    com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageLoadingListener;
    private View.OnClickListener reportClickListener;
    /**
     * Records the side of the bubble most recently inflated, so it is only meaningful while that
     * bubble is being built.
     */
    private boolean sentByMe;
    /**
     * Popup controls, looked up once when the popup is first created and reconfigured on each
     * show.
     */
    private TextView firstButton;
    private TextView secondButton;
    private ImageView divider;
    private final String permissionWriteStorage;
    private final String imageDirectory;

    // Lets the item listeners open the share/delete/report popup.
    static void openActionPopup(ChatListView2 chatList, View view, ShowUser data) {
        chatList.showActionPopup(view, data);
    }

    /**
     * Adds a new container to the given ScrollView, which must not already hold a child, since a
     * ScrollView accepts only one.
     */
    public ChatListView2(ScrollView scroller, BaseActivity baseActivity) {
        this.activity = null;
        this.bitmapCache = new HashMap();
        this.timeGapMillis = 300000;
        this.messages = new ArrayList();
        this.viewHolders = new HashMap();
        this.audioMessages = new ArrayList();
        this.deletable = false;
        this.selectedPosition = -1;
        this.scrollToBottomTask = new ScrollToBottomTask(this);
        this.scrollToPositionTask = new ScrollToPositionTask(this);
        this.minBubbleWidth = 80;
        this.maxBubbleWidth = 130;
        // Each listener is built once and shared by all bubbles; the message it acts on comes from
        // the tapped view's tag.
        this.audioClickListener = new ChatItemClickListener(this);
        this.pictureClickListener = new LargerPicClickListener(this);
        this.longClickListener = new LongClickListener(this);
        this.deleteClickListener = new PlayClickListener(this);
        this.pendingUser = null;
        this.shareClickListener = new DownloadClickListener(this);
        this.imageLoadingListener = new SaveBitmapListener(this);
        this.reportClickListener = new ReportClickListener(this);
        this.sentByMe = false;
        this.permissionWriteStorage = "android.permission.WRITE_EXTERNAL_STORAGE";
        this.imageDirectory = "/Meach/Images";
        this.activity = baseActivity;
        // createContainer uses activity, so activity is assigned on the line before; the container
        // takes clickListener as it stands at this point.
        this.container = createContainer();
        this.scrollView = scroller;
        this.scrollView.addView(this.container);
        this.layoutInflater = LayoutInflater.from(baseActivity);
    }

    /**
     * Recycles cached bitmaps and removes every bubble, but leaves messages, viewHolders and
     * audioMessages untouched.
     */
    public void clear() {
        clearImageCache();
        this.container.removeAllViews();
    }

    public void setDeletable(boolean b) {
        this.deletable = b;
    }

    /**
     * When the list's page goes out of sight, its share/delete/report popup is closed.
     */
    public void setVisibleToUser(boolean visible) {
        if (!visible && this.popupWindow != null && this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }

    private LinearLayout createContainer() {
        LinearLayout layout = new LinearLayout(this.activity);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setFocusable(true);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setOnClickListener(this.clickListener);
        return layout;
    }

    /**
     * Recycles each non-null Bitmap through ImageRecycler and then empties the map; a null or
     * empty cache is left as it is.
     */
    public void clearImageCache() {
        if (this.bitmapCache != null && this.bitmapCache.size() > 0) {
            int i = 0;
            for (Object thumbPath : this.bitmapCache.keySet()) {
                i++;
                Bitmap bitmap = (Bitmap) this.bitmapCache.get(thumbPath);
                if (bitmap != null) {
                    ImageRecycler.recycleBitmap(bitmap);
                }
            }
            this.bitmapCache.clear();
        }
    }

    /**
     * Rebuilds the whole list from cmd, with pos choosing the scroll: -1 scrolls to the bottom, a
     * positive pos posts ScrollToPositionTask when the loop reaches index pos - 1, and 0 or a pos
     * past the end posts no scroll. A null cmd only empties the view and keeps the old messages.
     * The caller needs a thread with a Looper, since new Handlers are created here.
     */
    public void setMessages(ArrayList cmd, int pos) {
        this.container.removeAllViews();
        this.selectedPosition = pos;
        if (cmd != null) {
            this.lastTime = null;
            this.audioMessages.clear();
            this.messages = cmd;
            for (int i = 0; i < this.messages.size(); i++) {
                ShowUser show = (ShowUser) cmd.get(i);
                // Example: pos 3 posts the task after the third bubble; it runs 50 ms later, when
                // all bubbles are in, and scrolls to the top of the fourth bubble minus 80 px.
                if (i == pos - 1) {
                    addMessageView(show);
                    new Handler().postDelayed(this.scrollToPositionTask, 50);
                } else {
                    addMessageView(show);
                }
            }
            if (pos == -1) {
                new Handler().postDelayed(this.scrollToBottomTask, 50);
            }
        }
    }

    private void addMessageView(ShowUser show) {
        View q = createMessageView(show);
        this.container.addView(q, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Appends one message and its bubble, then scrolls to the bottom 50 ms later; lastTime is not
     * reset, so the gap is measured from the last stamped bubble already shown.
     */
    public void addMessage(ShowUser data) {
        this.messages.add(data);
        View q = createMessageView(data);
        this.container.addView(q, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        new Handler().postDelayed(this.scrollToBottomTask, 50);
    }

    /**
     * Inflates and fills one bubble, or returns null for a null message. Every bubble loads the
     * avatar; the name, time, voice and picture parts are hidden first and then shown by type and
     * time gap.
     */
    private View createMessageView(ShowUser cmd) {
        if (cmd == null) {
            return null;
        }
        View inflate = inflateItemView(cmd);
        inflate.setOnClickListener(this.clickListener);
        ViewHolder viewHolder = new ViewHolder(this);
        viewHolder.container = (LinearLayout) inflate.findViewById(R.id.chat_text_layout);
        viewHolder.nameText = (TextView) inflate.findViewById(R.id.chatText);
        viewHolder.avatarImage = (ImageView) inflate.findViewById(R.id.chatImage);
        viewHolder.voiceLayout = (RelativeLayout) inflate.findViewById(R.id.chatVoice);
        viewHolder.voiceIcon = (ImageView) inflate.findViewById(R.id.chatVoiceImage);
        viewHolder.voiceProgress = (ProgressBar) inflate.findViewById(R.id.progress);
        viewHolder.timeText = (TextView) inflate.findViewById(R.id.timetemp);
        viewHolder.picMark = (ImageView) inflate.findViewById(R.id.status);
        viewHolder.pictureView = (NetworkedCacheableImageView) inflate.findViewById(R.id.chat_avatar);
        viewHolder.pictureLayout = (LinearLayout) inflate.findViewById(R.id.chatVoice_bg_layout);
        viewHolder.durationText = (TextView) inflate.findViewById(R.id.chat_time_txt);
        viewHolder.frame = (FrameLayout) inflate.findViewById(R.id.chat_image_layout);
        viewHolder.nameText.setVisibility(View.GONE);
        viewHolder.frame.setVisibility(View.GONE);
        viewHolder.pictureView.setVisibility(View.VISIBLE);
        viewHolder.pictureView.loadImage(App.getImageUrl(cmd.avatar), false, 10.0f, null);
        // cmd.time is in seconds; multiplying by the long 1000L keeps the product in long range.
        Date date = new Date(cmd.time * 1000L);
        // Example: a stamp at 10:00, then a message at 10:03 stays unstamped, and one at 10:06 is
        // stamped, because six minutes exceed five, and becomes the new reference.
        if (this.lastTime == null) {
            this.lastTime = date;
            viewHolder.timeText.setVisibility(View.VISIBLE);
            viewHolder.timeText.setText(DateUtils2.formatSmartDate(this.lastTime));
        } else {
            long time = this.lastTime.getTime();
            long time2 = date != null ? date.getTime() : 0;
            if (time2 - time > this.timeGapMillis) {
                this.lastTime = date;
                viewHolder.timeText.setText(DateUtils2.formatSmartDate(this.lastTime));
                viewHolder.timeText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeText.setVisibility(View.GONE);
            }
        }
        viewHolder.voiceLayout.setVisibility(View.GONE);
        if ("audio".equals(cmd.type)) {
            synchronized (this.audioMessages) {
                this.audioMessages.add(cmd);
            }
            viewHolder.voiceLayout.setVisibility(View.VISIBLE);
            // An unparseable duration shows as 1, while bubbleWidth parses it again with a default
            // of 0.
            viewHolder.durationText.setText(TimeFormatUtils.formatVoiceShort(NumberParser.parseLongOrDefault(cmd.duration, 1)));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // sentByMe was just set by inflateItemView, so the bubble sits on the matching side.
            if (this.sentByMe) {
                layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            } else {
                layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            }
            layoutParams.width = bubbleWidth(cmd.duration);
            viewHolder.pictureLayout.setLayoutParams(layoutParams);
            viewHolder.pictureLayout.setTag(cmd);
            viewHolder.pictureLayout.setOnClickListener(this.audioClickListener);
            viewHolder.pictureLayout.setTag(cmd);
            viewHolder.pictureLayout.setOnLongClickListener(this.longClickListener);
            // The whole map is passed to the player again after each voice bubble is stored.
            this.viewHolders.put(cmd.id, viewHolder);
            ShowVoicePlayer.getInstance().setViewHolders(this.viewHolders);
            if (ShowVoicePlayer.getInstance().getCurrentMessage() != null && cmd.equals(ShowVoicePlayer.getInstance().getCurrentMessage())) {
            }
        } else if ("pic".equals(cmd.type)) {
            viewHolder.frame.setVisibility(View.VISIBLE);
            viewHolder.avatarImage.setTag(cmd);
            viewHolder.avatarImage.setOnClickListener(this.pictureClickListener);
            viewHolder.avatarImage.setTag(cmd);
            viewHolder.avatarImage.setOnLongClickListener(this.longClickListener);
            App.displayImage(cmd.url, viewHolder.avatarImage, App.femaleAvatarOptions);
        }
        return inflate;
    }

    /**
     * Picks the right-hand layout when sender contains the current account's jid as a substring,
     * and the left otherwise; a null sender always goes left, and App.currentAccount must be
     * non-null whenever sender is.
     */
    private View inflateItemView(ShowUser user) {
        if (user.sender == null || !user.sender.contains(App.currentAccount.getJid())) {
            this.sentByMe = false;
            return this.layoutInflater.inflate(R.layout.chat_left_item, null);
        }
        this.sentByMe = true;
        return this.layoutInflater.inflate(R.layout.chat_right_item, null);
    }

    /**
     * A duration of 10 or less gives 80 dp, 60 or more gives 130 dp, and values in between add one
     * dp per unit above 10, so 30 gives 100 dp and 59 gives 129 dp; an unparseable value counts as
     * 0 and gets 80 dp.
     */
    private int bubbleWidth(String i_arg) {
        int len = NumberParser.parseIntOrDefault(i_arg, 0);
        int treated;
        if (len <= 10) {
            treated = this.minBubbleWidth;
        } else if (len >= 60) {
            treated = this.maxBubbleWidth;
        } else {
            treated = (len - 10) + this.minBubbleWidth;
        }
        return App.dpToPx(this.activity, treated);
    }

    /**
     * A LinearLayout anchor, such as a voice bubble's layout, lifts the popup by twice its height
     * plus 20 and sets margin to 1 as a flag; any other anchor lifts it by its height plus 70,
     * with flag 0. Example: a 50 px bubble gives 120 px and a 200 px picture gives 270 px.
     */
    private void showActionPopup(View animationView, ShowUser data) {
        int height;
        int margin;
        if (animationView instanceof LinearLayout) {
            height = animationView.getMeasuredHeight();
            margin = 20;
            height = (height * 2) + margin;
            margin = 1;
        } else {
            height = animationView.getMeasuredHeight() + 70;
            margin = 0;
        }
        if (this.popupWindow == null) {
            View layout = App.layoutInflater.inflate(R.layout.share_and_del_window, null);
            this.firstButton = (TextView) layout.findViewById(R.id.btnOne);
            this.secondButton = (TextView) layout.findViewById(R.id.btnTwo);
            this.divider = (ImageView) layout.findViewById(R.id.centerLine);
            // -2 is WRAP_CONTENT for both sides; the background drawable, together with outside
            // touch, lets a tap outside close the popup.
            this.popupWindow = new PopupWindow(layout, -2, -2, true);
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // Deletable lists offer delete alone for LinearLayout anchors and share plus delete for
        // others, and other lists show only report; tags and listeners are reset on every show
        // because the buttons are reused.
        if (this.deletable) {
            if (margin != 0) {
                this.firstButton.setVisibility(View.GONE);
                this.secondButton.setVisibility(View.VISIBLE);
                this.divider.setVisibility(View.GONE);
                this.secondButton.setText(this.activity.getString(R.string.dialog_del_picture));
                this.secondButton.setTag(data);
                this.secondButton.setOnClickListener(this.deleteClickListener);
            } else {
                this.firstButton.setVisibility(View.VISIBLE);
                this.divider.setVisibility(View.GONE);
                this.firstButton.setText(this.activity.getString(R.string.dialog_share));
                this.secondButton.setText(this.activity.getString(R.string.dialog_del_picture));
                this.firstButton.setTag(data);
                this.firstButton.setOnClickListener(this.shareClickListener);
                this.secondButton.setTag(data);
                this.secondButton.setOnClickListener(this.deleteClickListener);
            }
        } else {
            this.firstButton.setVisibility(View.GONE);
            this.secondButton.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.GONE);
            this.secondButton.setText(this.activity.getString(R.string.TxtShowReport));
            this.secondButton.setTag(data);
            this.secondButton.setOnClickListener(this.reportClickListener);
        }
        // showAsDropDown places the popup below the anchor, so the negative offset lifts it over
        // the view.
        this.popupWindow.showAsDropDown(animationView, 0, -height);
    }
}
