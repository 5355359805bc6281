/*
 * Builds and keeps the vertical list of chat bubbles inside a ScrollView, one inflated left or
 * right layout per message, filled in by the message's type code. setMessages rebuilds the whole
 * list from a batch and appendMessage adds one message; both go through createBubbleView and then
 * post a delayed scroll task. createBubbleView records holders in shared maps and lists (pending
 * file downloads, holders by message id, unread incoming voice) and caches decoded bitmaps by
 * message id, which release frees. Voice playback uses one AudioRecorder; its playing id and the
 * animation of the last tapped bubble decide whether a tap starts or stops audio. isRightBubble is
 * set as a side effect of inflateBubble and read by the rest of createBubbleView, so inflation has
 * to happen first.
 */
package com.elvavan.cnmeach.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.caltenor.view.image.RoundedBitmapDrawable;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.util.NumberParser;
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
import java.util.Set;

import net.dalrira.ChatFace;
import net.dalrira.UserInfo2;
import net.dalrira.ContactEntry;
import net.dalrira.FlowerBall;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.ProfileDetail;
import net.dalrira.ShopItem;

public class ChatMsgUtil {
	private AvatarBitmapProcessor dataProvider;
	private LayoutInflater inflater;
	
	/**
	 * scrollView gets container as its child in the constructor, and every bubble view is added to
	 * container.
	 */
	ScrollView scrollView;
	LinearLayout container;
	int bubbleCountA;
	int bubbleCountB;
	int bubbleCountC;
	int bubbleCountD;
	/**
	 * Both are recomputed for every bubble in createBubbleView from that bubble's side; partnerId
	 * is the id passed to App.getImageUrl for the avatar.
	 */
	private String partnerId;
	private int avatarIconType;
	public UserInfo2 partnerInfo;
	String lastTargetUser;
	/**
	 * The list last passed to setMessages, held by reference; checkSingleSelfMessage counts
	 * senders in it.
	 */
	private ArrayList messages = new ArrayList();
	private View.OnClickListener bubbleClickListener;
	/**
	 * Timestamp of the last bubble that showed a time header; setMessages resets it to null so the
	 * first bubble of a batch shows one.
	 */
	private Date lastTimeShown;
	ALIapJumpUtils iapJumper;
	BaseActivity activity = null;
	private MediaPlayer mediaPlayer = null;
	/**
	 * idleVoiceAnim starts as an empty placeholder, so the first playVoice comparison sees a
	 * different instance. After each playVoice it holds the tapped bubble's animation, which
	 * stopVoiceAnimation and stopPlayingVoice reset.
	 */
	AnimationDrawable currentVoiceAnim;
	AnimationDrawable idleVoiceAnim = new AnimationDrawable();
	/**
	 * Message id to Bitmap decoded from a type 3 message's local file path; clearImageCache
	 * recycles these bitmaps.
	 */
	private HashMap imageBitmapCache = new HashMap();
	AudioRecorder voicePlayer;
	/**
	 * 5 * 60 * 1000 = 300000 ms; a bubble shows its time only when it is more than this after the
	 * last time header shown.
	 */
	private long timeGapMillis = 5 * 60 * 1000;// 5min
	/**
	 * Receives 2 when voice playback starts and 3 when it stops in playVoice, and 10245 from link
	 * spans.
	 */
	Handler chatHandler;
	private String tagName = "ChatMsgUtil";
	ArrayList spareMessages;
	ArrayList spareHolders;

	/**
	 * Frames RunGigImageView cycles through before showing the result, for game type "1";
	 * MORRA_FRAMES plays the same role for type "2".
	 */
	public static int[] DICE_FLASH_FRAMES = new int[] {
			R.drawable.chat_game_dice_flash1, R.drawable.chat_game_dice_flash2,
			R.drawable.chat_game_dice_flash3, R.drawable.chat_game_dice_flash4 };

	public static int[] MORRA_FRAMES = new int[] {
			R.drawable.chat_game_morra1, R.drawable.chat_game_morra2,
			R.drawable.chat_game_morra3 };
	/**
	 * Set from setMessages' startItem; -1 is the value for which setMessages schedules the scroll
	 * to the bottom.
	 */
	int scrollToIndex = -1;
	
	/**
	 * File id to holder for type 3 images and type 1 voice messages whose local file is not yet
	 * present; handed out by getPendingImageHolders.
	 */
	private HashMap pendingImageHolders = new HashMap();
	/**
	 * Message id to holder for image (type 3) and voice (type 1) bubbles.
	 */
	private HashMap messageHolders = new HashMap();
	/**
	 * Scale passed to loadImage for gift and ball icons; stays 0.
	 */
	private float loadScale = 0.0F;
	public int newMessageCount = 0;
	/**
	 * Incoming money-limit messages collected by setMessages; the bubble for the last one gets the
	 * bottom bar in createBubbleView.
	 */
	public ArrayList newMessages = new ArrayList();
	private Runnable scrollToBottomTask = new ScrollToBottomTask(this);
	private Runnable scrollToPositionTask = new ScrollToPositionTask(this);
	public View.OnClickListener resendClickListener = new ChatMsgAudioClickListener(this);
	
	public HashMap getPendingImageHolders() {
		return pendingImageHolders;
	}
	
	public void clearPendingImages() {
		// Clears and drops the map only when it holds entries; an empty map is kept. After a
		// clear, getPendingImageHolders returns null.
		if (pendingImageHolders != null && pendingImageHolders.size() > 0) {
			pendingImageHolders.clear();
			pendingImageHolders = null;
		}
	}
	
	public HashMap getMessageHolders() {
		return messageHolders;
	}
	
	public void clearMessageHolders() {
		// Unlike clearPendingImages, this drops the map even when it is empty, so
		// getMessageHolders returns null afterwards.
		if (this.messageHolders != null) {
			this.messageHolders.clear();
			this.messageHolders = null;
		}
	}
	
	/**
	 * Incoming voice messages not yet listened to, and their holders, added without duplicates by
	 * createBubbleView.
	 */
	ArrayList pendingVoiceMsgs = new ArrayList();
	ArrayList pendingVoiceHolders = new ArrayList();
	/**
	 * A separate Message2 whose voiceIsRead flag playVoice sets; the tapped message's own flag is
	 * not changed there.
	 */
	Message2 playingMsgState = new Message2();
	boolean unusedFlag = false;
	/**
	 * True while setMessages builds a batch, false once appendMessage runs.
	 */
	private boolean loadingMessages = false;
	
	/**
	 * startItem is taken as 1-based: with startItem 5 the position scroll is posted right after
	 * index 4 is added. With -1 no index matches and the bottom scroll is posted instead; with 0
	 * neither scroll is posted.
	 */
	public void setMessages(ArrayList messages, int startItem) {
		// Views are removed even when messages is null, so null input leaves an empty list.
		this.container.removeAllViews();
		scrollToIndex = startItem;
		if (messages != null) {
			lastTimeShown = null;
			this.messages = messages;
			this.loadingMessages = true;
			try {
				for (int i = 0; i < this.messages.size(); i++) {
					Message2 item = (Message2) messages.get(i);
					
					// Reset before the check so a flag from an earlier load does not carry over.
					item.isMoneyLimit = false;
					
					// Only messages from another user can be money-limit here; both ids pass
					// through removeMkTag before comparing. The contains check stops the same
					// object being added twice across repeated loads.
					if (item.getFrom() != null
							&& !StringUtils.removeMkTag(item.getFrom())
									.equals(StringUtils.removeMkTag(App.Session
											.getUserId()))) {
						if (ArrayUtils.isMoneyLimitMessage(activity,
								item.getBody())) {
							if (!newMessages.contains(item)) {
								item.isMoneyLimit = true;
								newMessages.add(item);
							}
						}

					}
					// The 50 ms delay lets the just-added view be laid out before
					// scrollToPositionTask runs; both branches add the bubble.
					if (i == startItem-1) {
						addMessageView(item);
						Handler handler = new Handler();
						handler.postDelayed(scrollToPositionTask, 50);
					} else {
					addMessageView(item);
					}
				}
			} catch (Exception e) {

			}
			if (startItem == -1) {
				Handler handler = new Handler();
				handler.postDelayed(scrollToBottomTask, 50);
			}
			
		}

	}
	
	/**
	 * Frees cached bitmaps, drops both holder maps and empties the visible list.
	 */
	public void release() {
		clearImageCache();
		clearPendingImages();
		clearMessageHolders();
		this.container.removeAllViews();
	}
	
	private void clearImageCache() {
		// Each cached bitmap is recycled, then the map is emptied; the map object itself is kept
		// for later use.
		if (this.imageBitmapCache == null
				|| this.imageBitmapCache.size() <= 0) {
			return;
		}
		
		LogUtil.trace("清除图片缓存 " + this.imageBitmapCache.size());
		
		Set keys = this.imageBitmapCache.keySet();
		Iterator iterator = keys.iterator();
		int count = 0;
		while (iterator.hasNext()) {
			count++;
			Bitmap bitmap = (Bitmap) this.imageBitmapCache.get(iterator.next());
			LogUtil.trace("开始销毁 " + count);
			if (bitmap != null) {
				ImageRecycler.recycleBitmap(bitmap);
			}
		}
		
		LogUtil.trace("销毁完成 ");
		
		this.imageBitmapCache.clear();
	}
	
	private void addMessageView(Message2 msg) {
		View msgBubble = createBubbleView(msg);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		this.container.addView(msgBubble, -1, -2);
	}
	
	/**
	 * Every non-null message given to createBubbleView, hidden ones included. setMessages does not
	 * clear it, so ids from earlier batches still count as shown in appendMessage.
	 */
	public ArrayList displayedMessages = new ArrayList();
	
	/**
	 * Skips a message whose getMsgId equals one already shown; msg.getMsgId() must be non-null.
	 * The money-limit check here has no sender test and does not touch newMessages.
	 */
	public void appendMessage(Message2 msg) {
		this.loadingMessages = false;
		boolean isExist = false;
		if (displayedMessages != null && displayedMessages.size() != 0) {
			for (int i = 0; i < displayedMessages.size(); i++) {
				if (msg.getMsgId().equals(
						((Message2) displayedMessages.get(i)).getMsgId())) {
					isExist = true;
				}
			}
		}
		if (!isExist) {
			msg.isMoneyLimit = false;
			if (ArrayUtils.isMoneyLimitMessage(activity, msg.getBody())) {
				msg.isMoneyLimit = true;
			}
			View msgBubble = createBubbleView(msg);
			this.container.addView(msgBubble, -1, -2);
			
			Handler handler = new Handler();
			handler.postDelayed(scrollToBottomTask, 50);
		}
	}
	
	void showUserProfile(String userId) {
		// Does nothing for the user's own id; otherwise opens NewFriendInfo with a UserInfo2
		// carrying only the id.
		if (!App.Session.getUserId().equals(userId)) {
			UserInfo2 u = new UserInfo2();
			u.setUserId(userId);
			
			Intent intent = new Intent(activity, NewFriendInfo.class);
			intent.putExtra("user", u);
			activity.startActivityWithAnim(intent);
		}
	}
	
	/**
	 * Same bottom scroll as the other paths, with a longer 150 ms delay.
	 */
	public void scheduleScroll() {
		Handler handler = new Handler();
		handler.postDelayed(scrollToBottomTask, 150);
	}
	
	public View createBubbleView(Message2 msg) {
		if (msg == null) {
			return null;
		}
		
		// Recorded before the type switch, so type 22 bubbles that end up hidden still count as
		// shown.
		if (this.displayedMessages != null) {
			displayedMessages.add(msg);
		}
		
		ChatItemViewHolder holder = new ChatItemViewHolder(this);
		
		// Must run before isRightBubble is read below, because inflateBubble sets it for this
		// message.
		View view = inflateBubble(msg);
		// The rest of the method reaches views only through these holder fields, apart from
		// chat_image_layout, which is looked up directly.
		holder.rootLayout = (LinearLayout) view
				.findViewById(R.id.chat_text_layout);
		holder.leftLayout = (LinearLayout) view
				.findViewById(R.id.edit_person_intro_layout);
		holder.timeText = (TextView) view.findViewById(R.id.chatText);
		holder.avatarImage = (ImageView) view.findViewById(R.id.chatImage);
		holder.thumbImage = (NetworkedCacheableImageView) view
				.findViewById(R.id.face_image);
		holder.bubbleLayout = (RelativeLayout) view
				.findViewById(R.id.chatVoice);
		holder.pictureFrame = (FrameLayout) view
				.findViewById(R.id.face_image_bg);
		holder.contentText = (TextView) view.findViewById(R.id.chat_time_txt);
		holder.sendStatusIcon = (ImageView) view
				.findViewById(R.id.chatVoiceImage);
		holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
		holder.contentContainer = (RelativeLayout) view
				.findViewById(R.id.chat_like);
		holder.picImage = (NetworkedCacheableImageView) view
				.findViewById(R.id.chat_like_img);
		holder.nameText = (TextView) view.findViewById(R.id.chat_like_text);
		holder.dateText = (TextView) view
				.findViewById(R.id.chat_like_back_text);
		holder.distanceText = (TextView) view
				.findViewById(R.id.chat_like_share_text);
		holder.ageText = (TextView) view.findViewById(R.id.timetemp);
		holder.vipIcon = (ImageView) view
				.findViewById(R.id.imagenoreadImage);
		holder.genderIcon = (ImageView) view
				.findViewById(R.id.voicenoreadImage);
		holder.auditIcon = (ImageView) view
				.findViewById(R.id.magic_face_play);
		holder.gifView = (GifMovieView) view
				.findViewById(R.id.gifView);
		holder.runGigView = (RunGigImageView) view
				.findViewById(R.id.runGamegifView);
		holder.levelIcon = (ImageView) view.findViewById(R.id.status);
		holder.iconImage = (NetworkedCacheableImageView) view
				.findViewById(R.id.chat_avatar);
		holder.infoText = (TextView) view
				.findViewById(R.id.txt_limit_money);
		holder.subText = (TextView) view
				.findViewById(R.id.dynamic);
		holder.bottomLayout = (LinearLayout) view.findViewById(R.id.layout_limit_money);
		// Starts hidden; in the money-limit case its reference goes to App.bottomBarLayout and
		// uiHandler gets message 1.
		holder.bottomLayout.setVisibility(View.GONE);
		holder.bottomText = (TextView) view.findViewById(R.id.txt_not_show_again);
		holder.contentLayout = (LinearLayout) view.findViewById(R.id.chatVoice_bg_layout);
		holder.statusIcon = (ImageView) view
				.findViewById(R.id.iv_famous);
		// Underlined through an HTML u tag; the click is routed to SendClickListener with this
		// holder.
		holder.bottomText.setText(Html.fromHtml("<u>" + activity.getString(R.string.string_no_show_again) + "</u>"));
		holder.bottomText.setOnClickListener(new SendClickListener(this, holder));
		// For an incoming bubble with partnerInfo null, partnerId keeps the value from the
		// previous bubble. avatarIconType falls back to 0 when the text does not parse.
		if (!this.isRightBubble) {
			if (partnerInfo != null) {
				partnerId = partnerInfo.getGroup();
				avatarIconType = NumberParser.parseIntOrDefault(partnerInfo.getAvatar(), 0);
			}
			
		} else {
			partnerId = App.Session.getAvatarId();
			avatarIconType = NumberParser.parseIntOrDefault(App.Session.getPointsText(), 0);
		}
		
		holder.iconImage.loadImage(App.getImageUrl(partnerId), false, 100, tagName);
		holder.iconImage.setOnClickListener(new ChatTargetClickListener(this, msg));
		holder.itemData = msg;
		// State 2 shows the resend button wired to resendClickListener; state 4 shows the sending
		// animation; any other state leaves the icon hidden. The holder is the icon's tag in every
		// case.
		if (holder.levelIcon != null) {
			holder.levelIcon.setVisibility(View.GONE);
			holder.levelIcon.setTag(holder);
			holder.levelIcon.setOnClickListener(null);
			if (msg.getMsgState() == 2) {
				holder.levelIcon.setVisibility(View.VISIBLE);
				holder.levelIcon
						.setBackgroundResource(R.drawable.appointment_failure_selector);
				holder.levelIcon.setOnClickListener(resendClickListener);
				holder.iconImage.setVisibility(View.VISIBLE);
			} else if (msg.getMsgState() == 4) {
				holder.levelIcon.setVisibility(View.VISIBLE);
				holder.levelIcon.setBackgroundResource(R.anim.sending);
				// The AnimationDrawable is obtained from the background that setBackgroundResource
				// has just inflated.
				holder.animation = (AnimationDrawable) holder.levelIcon
						.getBackground();
				Handler handler = new Handler();
				// The start is deferred by 50 ms through StartAnimationTask, because the view is
				// not yet in the container at this point.
				handler.postDelayed(new StartAnimationTask(this, holder), 50);

				holder.iconImage.setVisibility(View.VISIBLE);
			}
		}

		// The gap is measured from the last header shown, not from the previous message. With
		// messages at 0, 4 and 8 minutes, the 4-minute one (240000 ms) gets no header and the
		// 8-minute one (480000 ms > 300000) does. A null timestamp counts as 0, so its gap is
		// negative and it gets no header.
		long msgTime = 0;
		Date msgTimeStamp = msg.getDate();
		if (lastTimeShown == null) {
			lastTimeShown = msgTimeStamp;
			holder.ageText.setVisibility(View.VISIBLE);
			holder.ageText.setText(DateUtils2.formatRelativeDate(lastTimeShown,
					activity));
		} else {
			long prevMsgTime = lastTimeShown.getTime();
			msgTime = (msgTimeStamp != null) ? msgTimeStamp.getTime() : 0;
			long timeGap = msgTime - prevMsgTime;
			if (timeGap > timeGapMillis) {
				lastTimeShown = msgTimeStamp;
				holder.ageText.setText(DateUtils2.formatRelativeDate(
						lastTimeShown, activity));
				holder.ageText.setVisibility(View.VISIBLE);
			} else {
				holder.ageText.setVisibility(View.GONE);
			}
		}

		holder.subText.setVisibility(View.GONE);
		// Type 35 returns early. The own side shows a formatted sentence; the other side renders
		// the body as HTML with live links re-spanned by applyNoUnderlineLinks.
		if (msg.getType() == 35) {
			holder.subText.setVisibility(View.VISIBLE);
			holder.iconImage.setVisibility(View.GONE);
			if (isRightBubble) {
				holder.subText.setText(activity.getString(R.string.string_i_set_dynamic_scene, msg.getBody()));
			} else {
				holder.subText.setText(Html.fromHtml(msg.getBody()));
				// Must come before applyNoUnderlineLinks: setting a movement method makes the
				// TextView keep its text as a Spannable, which that method casts to.
				holder.subText.setMovementMethod(LinkMovementMethod.getInstance());
				applyNoUnderlineLinks(holder.subText);
			}
			// dynamic-scene bubbles get no click or long-click handlers
			return view;
			
		} else if (msg.getType() == 0
				|| msg.getType() == 10) {
				holder.timeText.setVisibility(View.VISIBLE);
				holder.rootLayout.setVisibility(View.VISIBLE);
				// Helper messages show the extra left layout and make the text area open the intro
				// editor.
				if (msg.isFromHelper()) {
					holder.leftLayout.setVisibility(View.VISIBLE);
					holder.rootLayout.setOnClickListener(new EditIntroClickListener(this));
				} else {
				holder.leftLayout.setVisibility(View.GONE);

				}
				// Own messages get a left margin of one fifth of the screen and right gravity,
				// others the mirror; on a 1080 px wide screen the margin is 216 px.
				if (msg.getFrom() != null
						&& StringUtils.removeMkTag(msg.getFrom()).equals(
								StringUtils.removeMkTag(App.Session.getUserId()))){
					
					LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) holder.rootLayout
							.getLayoutParams();
					lllp.leftMargin = App.screenWidth / 5;
					lllp.gravity = Gravity.RIGHT;
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.rootLayout.setLayoutParams(lllp);
				} else {
					LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) holder.rootLayout
							.getLayoutParams();
					lllp.rightMargin = App.screenWidth / 5;
					lllp.gravity = Gravity.LEFT;
					holder.iconImage.setVisibility(View.VISIBLE);
					holder.rootLayout.setLayoutParams(lllp);
				}

				if (msg.getBody() != null && msg.getBody().length() > 0) {
					String body = msg.getBody();
					String filter = activity
							.getString(R.string.string_chat_from_fast);
					// Only incoming text has occurrences of the string_chat_from_fast text
					// removed; emoticons are then replaced in both cases.
					if (!isRightBubble) {
						body = body.replace(filter, "");
					}
					holder.timeText.setText(App.imageLoaderHelper.replaceEmoticons(body));
				} else {
					holder.timeText.setText("");
				}
				
				// The money-limit bar is offered only for incoming text when partnerInfo.pageSize
				// is 0. It goes either to the last entry of newMessages, or, when that list is
				// empty and newMessageCount is 0, to a message flagged by appendMessage. uiHandler
				// gets message 1 one second later.
				if (!isRightBubble&&partnerInfo.pageSize==0) {
						if (newMessages!=null&&newMessages.size()>0&&msg.equals(newMessages.get(newMessages.size()-1))) {
							App.bottomBarLayout = holder.bottomLayout;
							uiHandler.sendEmptyMessageDelayed(1, 1000);
						}
						if ((newMessages==null||newMessages.size()<=0)&&msg.isMoneyLimit&&newMessageCount==0) {
							App.bottomBarLayout = holder.bottomLayout;
							uiHandler.sendEmptyMessageDelayed(1, 1000);
						}	
					}

		} else if (msg.getType() == 3) {
			// Registered by message id so the holder can be found again later.
			messageHolders.put(msg.getMsgId(), holder);
			holder.avatarImage.setVisibility(View.VISIBLE);

			FrameLayout.LayoutParams layoutParams = null;
			if (msg.getFrom() != null
					&& StringUtils.removeMkTag(msg.getFrom()).equals(
							StringUtils.removeMkTag(App.Session.getUserId()))) {
				layoutParams = (android.widget.FrameLayout.LayoutParams) holder.avatarImage
						.getLayoutParams();
				layoutParams.leftMargin = App.screenWidth / 5;
				layoutParams.gravity = Gravity.RIGHT;
				holder.iconImage.setVisibility(View.VISIBLE);

			} else {
				layoutParams = (android.widget.FrameLayout.LayoutParams) holder.avatarImage
						.getLayoutParams();
				layoutParams.rightMargin = App.screenWidth / 5;
				layoutParams.gravity = Gravity.LEFT;
				holder.iconImage.setVisibility(View.VISIBLE);
			}

			holder.avatarImage.setLayoutParams(layoutParams);
			View v = view.findViewById(R.id.chat_image_layout);
			v.setVisibility(View.VISIBLE);
			
			// imagenoreadImage is shown while the file id is not yet recorded as downloaded.
			if (holder.vipIcon != null && msg.getFileId() != null && msg.getFileId().length() > 0) {
				if (!App.sessionStore.isDownloaded(msg.getFileId())) {
					holder.vipIcon.setVisibility(View.VISIBLE);
				} else {
					holder.vipIcon.setVisibility(View.GONE);
				}
			}
			if (App.getFileUrlPath(App.imagesDir, msg.getFileId()) == null) {
				pendingImageHolders.put(msg.getFileId(), holder);
			}
			
			Bitmap outgoingBitmap = null;
			RoundedBitmapDrawable roundedBitmap = null;
			boolean isOutgoing = this.isRightBubble;
			if (isOutgoing) {
				// Replaces the margins set above with a square one third of the screen wide, for
				// example 360 x 360 px on a 1080 px screen.
				holder.avatarImage.setLayoutParams(new FrameLayout.LayoutParams(
						App.screenWidth / 3, App.screenWidth / 3,
						Gravity.RIGHT));
			} else {
				holder.avatarImage.setLayoutParams(new FrameLayout.LayoutParams(
						App.screenWidth / 3, App.screenWidth / 3, Gravity.LEFT));
			}
			
			
			// Network copy; buildMediaUrl returns an empty string when the server config cannot be
			// read.
			String imageUrl = buildMediaUrl(msg.getFileId());
			
			ImageLoader.getInstance().displayImage(imageUrl,
					holder.avatarImage, App.femaleAvatarOptions,
					new RoundedImageLoadListener(this, holder, isOutgoing));
			// The body is the local file path. A decoded bitmap is cached under the message id, so
			// later rebuilds reuse it rather than decode the file again.
			if (!imageBitmapCache.containsKey(msg.getMsgId())) {
				String filePath = msg.getBody();
				outgoingBitmap = null;
				if (filePath != null && filePath.length() > 0) {
					outgoingBitmap = BitmapLoader.loadBitmap(filePath);
					roundedBitmap = new RoundedBitmapDrawable(outgoingBitmap)
							.setCornerRadius(8.0f);
				}
				if (roundedBitmap != null) {
					imageBitmapCache.put(msg.getMsgId(), outgoingBitmap);
				}
			} else {
				Bitmap cachedBitmap = (Bitmap) imageBitmapCache.get(msg
						.getMsgId());
				if (cachedBitmap != null) {
					roundedBitmap = new RoundedBitmapDrawable(cachedBitmap)
							.setCornerRadius(8.0f);
				}
			}
			
			if (roundedBitmap != null) {
				System.gc();
			} else {
				// With no local bitmap a placeholder resource is set on the image view.
				holder.avatarImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
			}
			
			// The message travels as the view's tag; LargerPicClickListener is built without it.
			holder.avatarImage.setTag(msg);
			
			holder.avatarImage.setOnClickListener(new LargerPicClickListener(this));
			
		} else if (msg.getType() == 1) {

			holder.iconImage.setVisibility(View.VISIBLE);
			messageHolders.put(msg.getMsgId(), holder);
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			// Shows the record length followed by two single quotes.
			holder.contentText.setText(msg.getRecLen() + "''");

			FrameLayout.LayoutParams lllp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			if (isRightBubble) {
				lllp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			} else {
				lllp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			}
			lllp.width = 0;
			/**
			 * @desc:语音显示时间长度
			 */
			lllp.width = computeBubbleWidth(msg.getRecLen());
			lllp.setMargins(0, 0, App.dpToPx(activity, 15.0F), 0);
			holder.contentLayout.setLayoutParams(lllp);
			// A voice counts as read when its file id is recorded as downloaded, when its local
			// file path exists, or when a file for its id is in the audio directory. With
			// genderIcon null or a blank file id, voiceIsRead keeps its previous value.
			if (holder.genderIcon != null) {
				if (!StringUtils.isBlank(msg.getFileId())) {
					if (App.sessionStore.isDownloaded(msg.getFileId())) {
						holder.genderIcon.setVisibility(View.GONE);
						msg.voiceIsRead = true;
					} else {
						holder.genderIcon.setVisibility(View.VISIBLE);
						msg.voiceIsRead = false;
						if (!StringUtils.isBlank(msg.getFilePath())) {
							File voiceFile = new File(msg.getFilePath());
							if (voiceFile.exists()) {
								msg.voiceIsRead = true;
								holder.genderIcon.setVisibility(View.GONE);
							}
						} else {
							if (!StringUtils.isBlank(msg.getFileId())) {
								String voiceFilePath = App.getFileUrlPath(
										App.audioDir, msg.getFileId());
								
								if (!StringUtils.isBlank(voiceFilePath)) {
									msg.voiceIsRead = true;
									holder.genderIcon.setVisibility(View.GONE);
								}
							}
						}
						
					}
				}
			}

			// Holders of voice messages with no file in the audio directory wait in the same
			// pending map as images.
			if (StringUtils.isBlank(App.getFileUrlPath(App.audioDir,
					msg.getFileId()))) {
				pendingImageHolders.put(msg.getFileId(), holder);
			}
			holder.bubbleLayout.setTag(msg);

			// A rebuilt bubble for the message that is playing re-attaches its animation through a
			// pre-draw listener.
			if (voicePlayer != null && voicePlayer.isPlaying()
					&& voicePlayer.getPlayingId().equals(msg.getMsgId())) {
				currentVoiceAnim = (AnimationDrawable) holder.sendStatusIcon
						.getBackground();
				holder.sendStatusIcon.getViewTreeObserver()
						.addOnPreDrawListener(new ChatMsgAnimPreDrawListener(this));
			}
			// Only incoming unread voices are queued; indexOf relies on equals, so each message
			// and holder is added once.
			if (!isRightBubble) {
				if (msg.voiceIsRead == false) {
					if (pendingVoiceMsgs != null) {
						if (pendingVoiceMsgs.indexOf(msg) == -1) {
							synchronized (msg) {
								pendingVoiceMsgs.add(msg);
							}
						}
					}
					
					if (pendingVoiceHolders != null) {
						if (pendingVoiceHolders.indexOf(holder) == -1) {
							synchronized (holder) {
								pendingVoiceHolders.add(holder);
							}
						}
					}
				}
			}
			
			holder.bubbleLayout.setOnClickListener(new ChatMsgItemClickListener(this, holder));
		} else if (msg.getType() == 13) { // 评价ta
			holder.contentContainer.setVisibility(View.VISIBLE);
			holder.picImage.setImageResource(R.drawable.icon_commentary);
			ProfileDetail detailInfo = App.sessionStore
					.getProfileDetail(msg.getMsgId());
			// From another user with a stored profile detail, the body is shown with an
			// underlined, clickable return label. With no detail the texts keep their layout
			// defaults. Own messages get a composed sentence instead.
			if (!StringUtils.isBlank((msg.getFrom()))
					&& !StringUtils.removeMkTag(msg.getFrom()).equals(
							StringUtils.removeMkTag(App.Session.getUserId()))) {
				if (detailInfo != null) {
					String nick = msg.getBody();
					holder.nameText.setText(nick);
					holder.dateText
							.setText(activity
									.getResources()
									.getString(R.string.string_evaluation_back));
					holder.dateText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
					holder.contentContainer
							.setOnClickListener(new ChatMsgPrimaryClickListener(this));
				}
			} else {
				String nick = activity.getResources().getString(
						R.string.string_send_evaluate_msg1)
						+ msg.getToNick()
						+ activity.getResources().getString(
								R.string.string_evaluation_back) + msg.getBody();
				holder.nameText.setText(nick);
				holder.dateText.setVisibility(View.GONE);
			}
		} else if (msg.getType() == 14) {// 送礼物通知对方
			holder.contentContainer.setVisibility(View.VISIBLE);
			ViewVisibility.hide(holder.statusIcon);
			// The gift item is looked up by message id; when none is found, the failure text is
			// shown.
			ShopItem item = App.sessionStore.getShopItem(msg
					.getMsgId());
			if (item != null) {
				String imageUrl = null;
				// The image comes from the item id's URL; without an id the bundled default gift
				// bitmap is used.
				if (item.getItemId() != null && !item.getItemId().equals("")) {
					imageUrl = App.getImageUrl(item.getItemId());
					holder.picImage.loadImage(imageUrl, false, loadScale,
							"ChatMain", false, false, true);
				}
				if (imageUrl == null || imageUrl.equals("")) {
					Bitmap bitmap = null;
					try {
						bitmap = BitmapLoader.loadBitmap(
								activity, R.drawable.gift_default);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (bitmap != null) {
						holder.picImage.setImageBitmap(bitmap);
					}
				}
				if (!StringUtils.isBlank((msg.getFrom()))
						&& !StringUtils.removeMkTag(msg.getFrom()).equals(
								StringUtils.removeMkTag(App.Session.getUserId()))) {
					
					// The sentence is chosen by the first matching field: remark other than "0",
					// then a positive subCategory, then a positive extraUrl, then a positive
					// caption, else the plain sentence. For remark "0", subCategory "" and
					// extraUrl "5", the third branch formats string_content_gift_msg with "5".
					String nick = !item.getRemark().equals("0") ? msg.getFromNick()
							+ activity.getResources().getString(
									R.string.string_dialog_gift_msg)
							+ item.getIconUrl()
							+ activity.getResources().getString(
									R.string.string_dialog_gift_msg1)
							+ ","
							+ activity.getResources().getString(
									R.string.recieve_gift_get)
							+ item.getRemark()
							+ activity
									.getResources()
									.getString(
											R.string.string_dialog_gift_msg9)
							: (!StringUtils.isEmpty(item.getSubCategory()) && Integer
									.parseInt(item.getSubCategory()) > 0) ? msg
									.getFromNick()
									+ activity
											.getResources()
											.getString(
													R.string.string_dialog_gift_msg)
									+ item.getIconUrl()
									+ activity
											.getResources()
											.getString(
													R.string.string_dialog_gift_msg1)
									+ String
											.format(activity
													.getResources()
													.getString(
															R.string.string_content_gift_msg_glamour),
													item.getSubCategory())
									: (!StringUtils.isEmpty(item.getExtraUrl()) && Integer
											.parseInt(item.getExtraUrl()) > 0) ? msg
											.getFromNick()
											+ activity
													.getResources()
													.getString(
															R.string.string_dialog_gift_msg)
											+ item.getIconUrl()
											+ activity
													.getResources()
													.getString(
															R.string.string_dialog_gift_msg1)
											+ String
													.format(activity
															.getResources()
															.getString(
																	R.string.string_content_gift_msg),
															item.getExtraUrl())
											: (!StringUtils
													.isEmpty(item.caption) && Integer
													.parseInt(item.caption) > 0) ? msg
													.getFromNick()
													+ activity
															.getResources()
															.getString(
																	R.string.string_dialog_gift_msg)
													+ item.getIconUrl()
													+ activity
															.getResources()
															.getString(
																	R.string.string_dialog_gift_msg1)
													+ String
															.format(activity
																	.getResources()
																	.getString(
																			R.string.TxtChatGiftYinbi),
																	item.caption)
													: msg.getFromNick()
															+ activity
																	.getResources()
																	.getString(
																			R.string.string_dialog_gift_msg)
															+ item.getIconUrl()
															+ activity
																	.getResources()
																	.getString(
																			R.string.string_dialog_gift_msg1);
					holder.nameText.setText(nick);
					holder.dateText.setText(activity
							.getResources().getString(
									R.string.string_send_gift_msg2));
					holder.dateText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
					holder.contentContainer
							.setOnClickListener(new ChatMsgSecondaryClickListener(this));
					if (msg.getButtonList() != null
							&& msg.getButtonList().size() > 0) {
						// Only a list of exactly two entries adds a link, built from the first
						// entry.
						switch (msg.getButtonList().size()) {
						case 2:
							ContactEntry entry1 = (ContactEntry) msg.getButtonList().get(0);
							holder.distanceText.setText(entry1.getLabel());
							holder.distanceText
									.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
							holder.distanceText
									.setOnClickListener(new ChatMsgShareClickListener(this, entry1));
							break;
						}
					}
				} else {
					// Own gift: sentence built from the item's icon URL field and the recipient
					// nick.
					String nick = activity.getResources().getString(
							R.string.string_send_gift_msg1)
							+ item.getIconUrl()
							+ activity.getResources().getString(
									R.string.string_giving)
							+ msg.getToNick();
					holder.nameText.setText(nick);
					holder.dateText.setVisibility(View.GONE);
				}
			} else {
				String nick = activity.getResources().getString(
						R.string.string_chatmain_send_gift_fail);
				holder.nameText.setText(nick);
				holder.dateText.setVisibility(View.GONE);
			}
			
		} else if (msg.getType() == 21) {// 首次消息等待
			holder.contentContainer.setVisibility(View.VISIBLE);
			Bitmap bitmap = null;
			try {
				bitmap = BitmapLoader.loadBitmap(activity,
						R.drawable.time_icon);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (bitmap != null) {
				holder.picImage.setImageBitmap(bitmap);
			}
			holder.nameText.setText(msg.getBody());
			holder.dateText.setVisibility(View.GONE);
		} else if (msg.getType() == 22) {

			// The view is still added to the list but takes no space.
			view.setVisibility(View.GONE);
		} else if (msg.getType() == 26) {
			holder.iconImage.setVisibility(View.VISIBLE);
			if (holder.vipIcon != null) {
				holder.vipIcon.setVisibility(View.GONE);
			}
			if (holder.pictureFrame != null) {
				holder.pictureFrame.setVisibility(View.GONE);
			}
			// Without a chat face the bubble shows only the avatar.
			ChatFace face = msg.getChatFace();
			if (face != null) {
				view.findViewById(R.id.chat_image_layout).setVisibility(View.VISIBLE);
				view.findViewById(R.id.chat_image_layout).setBackgroundDrawable(null);
				holder.thumbImage.setVisibility(View.VISIBLE);
				holder.thumbImage.loadImage(App.getImageUrl(face.getFileId()), false, 0.0F,
						"ChatMain", false, true);
			}
		} else if (msg.getType() == 24) {
			holder.iconImage.setVisibility(View.VISIBLE);
			
			View v = view.findViewById(R.id.chat_image_layout);
			v.setVisibility(View.VISIBLE);
			holder.auditIcon.setVisibility(View.GONE);
			
			if (holder.vipIcon != null) {
				holder.vipIcon.setVisibility(View.GONE);
			}
			holder.avatarImage.setVisibility(View.GONE);
			holder.gifView.setVisibility(View.GONE);
			
			holder.runGigView.setVisibility(View.VISIBLE);
			//play chat game here
			
			int resId = -1;
			String gameType = null;
			// Subject has the form type-number. For "1-4", gameType is "1" and resId is
			// chat_game_dice4. With fewer than two parts resId stays -1 and gameType null.
			String subject = msg.getSubject();
			if (!StringUtils.isEmpty(subject)) {
				String[] splits = subject.split("-");
				if (splits.length > 1) {
					gameType = splits[0];
					
					resId = getGameDrawableId(gameType, splits[1]);
				}
			}
			// A game in use plays its flash frames ending on resId. Otherwise only a known result
			// is shown as a still image.
			if (msg.isNowUse() && holder.gifView != null) {
				if (gameType != null) {
					if (gameType.equals("1")) {//player dice game
						holder.runGigView
								.setImageResource(R.drawable.chat_game_dice_flash1);
						if (DICE_FLASH_FRAMES != null) {
							holder.runGigView.setFrames(3000, 200,
									DICE_FLASH_FRAMES, resId);
						}
					} else if (gameType.equals("2")) {// play morra game
						holder.runGigView.setImageResource(R.drawable.chat_game_morra1);
						holder.runGigView.setFrames(3000, 200, MORRA_FRAMES, resId);
					}
					holder.runGigView.start();
				}
			} else if(resId!=-1){
				holder.runGigView.setImageResource(resId);
			}
		} else if (msg.getType() == 19) {
			FlowerBall ball = msg.getBall();
			if (ball != null) {
				// Shown only when the ball carries yuanbao, an image URL or gold text; otherwise
				// the content area is hidden. A null ball leaves the views untouched.
				if (ball.getYuanbao() > 0
						|| !StringUtils.isBlank(ball.getImageUrl())
						|| !StringUtils.isBlank(ball.getGoldText())) {
					
					holder.contentContainer.setVisibility(View.VISIBLE);
					
					String iconUrl = ball.getImageUrl();
					String title = ball.getGoldText();
					int yuanbao = ball.getYuanbao();
					
					String itemId = ball.getShopItemId();
					// With no image URL, the shop item fills in the icon id and copies icon URL,
					// coin count and gold count onto the ball.
					if (TextUtils.isEmpty(iconUrl)
							&& !TextUtils.isEmpty(ball.getShopItemId())) {
						ShopItem item = App.sessionStore
								.findShopItem(ball.getShopItemId());
						if (item != null) {
							iconUrl = item.getItemId();
							ball.setImageUrl(item.getIconUrl());
							ball.setCoinCount(NumberParser.parseIntOrDefault(
									item.getCategory(), 0));
							ball.setGoldCount(NumberParser.parseIntOrDefault(
									item.getSubCategory(), 0));
						}
					}
					
					// Icon priority: image URL, then gold text other than "0", then a positive
					// yuanbao.
					if (!StringUtils.isBlank(iconUrl)) {
						holder.picImage.loadImage(iconUrl, false, loadScale,
								"ChatMain", false, false, true);
					} else if (!StringUtils.isBlank(title)
							&& !title.equals("0")) {
						holder.picImage
								.setImageResource(R.drawable.icon_gift_coinxx);
						
					} else if (yuanbao > 0) {
						holder.picImage
								.setImageResource(R.drawable.icon_silver_coinxx);
					}
					
					// For the sender, the sentence names the recipient, the yuanbao amount or the
					// gold text, in that order, and appends the bonus when either bonus value is
					// positive.
					if (ball.getSenderId() != null
							&& ball.getSenderId()
									.equals(App.Session.getUserId())) {
						
						String nick = null;
						if (!StringUtils.isBlank(iconUrl)) {
							nick = String
									.format(activity
											.getResources()
											.getString(
													R.string.string_congratulation1),
											ball.getRecipientName());
						} else if (yuanbao > 0) {
							nick = String
									.format(activity
											.getResources()
											.getString(
													R.string.string_congratulation1),
											yuanbao
													+ activity
															.getResources()
															.getString(
																	R.string.string_yuanbao));
						} else {
							nick = String
									.format(activity
											.getResources()
											.getString(
													R.string.string_congratulation1),
											ball.getGoldText()
													+ activity
															.getResources()
															.getString(
																	R.string.gold));
						}
						
						if (ball.getBonusCount() > 0
								|| ball.getBonusGold() > 0) {
							nick += String
									.format(activity
											.getResources()
											.getString(
													R.string.string_congratulation3),
											ball.getBonusGold(),
											ball.getBonusCount());
						}
						
						holder.nameText.setText(nick);
					} else {// receive ball
						
						// For others, isSend chooses between the send and get award wording.
						String nick = ball.isSend() ? String
								.format(activity
										.getResources()
										.getString(
												R.string.string_send_award_tips),
										ball.getAwardName()) : String
								.format(activity
										.getResources()
										.getString(
												R.string.string_get_award_tips),
										ball.getAwardName());
						holder.nameText.setText(nick);
					}
				} else {
					holder.contentContainer.setVisibility(View.GONE);
				}
			}
		} else if (msg.getType() == 47) {
				holder.contentContainer.setVisibility(View.VISIBLE);
			
			holder.nameText.setText(App.imageLoaderHelper.replaceEmoticons(msg.getBody()));
			
			String urlStr = null;
			
			// extraInfo is the image URL when present; groupName is the tag
			// ChatMsgLinkClickListener reads from the view.
			if (!TextUtils.isEmpty(msg.extraInfo)) {
				urlStr = msg.extraInfo;
				holder.picImage.loadImage(urlStr, false, 0.0F, "");
			} else {
				holder.picImage.setImageResource(R.drawable.yuanliangwo);
			}
			
			holder.contentContainer.setTag(msg.groupName);
			holder.contentContainer.setOnClickListener(new ChatMsgLinkClickListener(this));
		}
		
		// Long clicks come only from a ChatMain activity; every bubble that reaches here also gets
		// the shared bubbleClickListener.
		if (activity instanceof ChatMain) {
			View.OnLongClickListener l = ((ChatMain) activity).getLongClickListener(msg, view);
			
			view.setOnLongClickListener(l);
		}
		view.setOnClickListener(bubbleClickListener);
		return view;
	}
	
	/**
	 * Broadcasts the bar id under the extra "barid" when the network is up; otherwise shows a
	 * centred network error toast.
	 */
	public void broadcastBarId(String barId) {
		if (App.checkNetwork()) {
			Intent intent = new Intent(
					NotifyActions.actionRequestToClickEnterChatbar);
			intent.putExtra("barid", barId);
			activity.sendBroadcast(intent);
		} else {
			ToastUtil
					.getInstance()
					.showCenterToast(
							activity.getResources()
									.getString(R.string.string_network_error));
		}
	}
	
	/**
	 * Maps dice results "1" to "6" and morra results "1" to "3" to small drawables; anything else,
	 * null or empty gives -1. ("2","3") gives chat_game_morra3; ("1","7") gives -1.
	 */
	public static int getGameDrawableId(String gameType, String number) {
		int resId = -1;
		if (!StringUtils.isEmpty(gameType) && !StringUtils.isEmpty(number)) {
			if (gameType.equals("1")) {//player dice game
				if (number.equals("1")) {
					resId = R.drawable.chat_game_dice1;
				} else if (number.equals("2")) {
					resId = R.drawable.chat_game_dice2;
				} else if (number.equals("3")) {
					resId = R.drawable.chat_game_dice3;
				} else if (number.equals("4")) {
					resId = R.drawable.chat_game_dice4;
				} else if (number.equals("5")) {
					resId = R.drawable.chat_game_dice5;
				} else if (number.equals("6")) {
					resId = R.drawable.chat_game_dice6;
				}
			} else if (gameType.equals("2")) {// play morra game
				if (number.equals("1")) {
					resId = R.drawable.chat_game_morra1;
				} else if (number.equals("2")) {
					resId = R.drawable.chat_game_morra2;
				} else if (number.equals("3")) {
					resId = R.drawable.chat_game_morra3;
				}
			}
		}
		return resId;
	}
	
	/**
	 * Same mapping as getGameDrawableId, returning the large drawables.
	 */
	public static int getGameLargeDrawableId(String gameType, String number) {
		int resId = -1;
		if (!StringUtils.isEmpty(gameType) && !StringUtils.isEmpty(number)) {
			if (gameType.equals("1")) {//player dice game
				if (number.equals("1")) {
					resId = R.drawable.chat_game_dice_large_1;
				} else if (number.equals("2")) {
					resId = R.drawable.chat_game_dice_large_2;
				} else if (number.equals("3")) {
					resId = R.drawable.chat_game_dice_large_3;
				} else if (number.equals("4")) {
					resId = R.drawable.chat_game_dice_large_4;
				} else if (number.equals("5")) {
					resId = R.drawable.chat_game_dice_large_5;
				} else if (number.equals("6")) {
					resId = R.drawable.chat_game_dice_large_6;
				}
			} else if (gameType.equals("2")) {// play morra game
				if (number.equals("1")) {
					resId = R.drawable.chat_game_morra_large_1;
				} else if (number.equals("2")) {
					resId = R.drawable.chat_game_morra_large_2;
				} else if (number.equals("3")) {
					resId = R.drawable.chat_game_morra_large_3;
				}
			}
		}
		return resId;
	}
	
	/**
	 * Tapping the bubble that is playing leaves the animations equal, so nothing is stopped early
	 * and the isPlaying branch stops playback. Tapping another bubble first stops the player
	 * through stopVoiceAnimation, so the new one then starts.
	 */
	public void playVoice(ChatItemViewHolder holder) {
		// The message comes from the tag that createBubbleView set on bubbleLayout.
		Message2 voiceMessage = (Message2) holder.bubbleLayout
				.getTag();
		
		if (voicePlayer != null && voicePlayer.isPlaying()
				&& voicePlayer.getPlayingId().equals(voiceMessage.getMsgId())) {
			currentVoiceAnim = (AnimationDrawable) holder.sendStatusIcon
					.getBackground();
			holder.sendStatusIcon.getViewTreeObserver()
					.addOnPreDrawListener(new ChatMsgPreDrawListener(this));
		}
		
		currentVoiceAnim = (AnimationDrawable) holder.sendStatusIcon
				.getBackground();
		
		if (!currentVoiceAnim.equals(idleVoiceAnim)) {
			stopVoiceAnimation();
		}
		// Source order: an existing file at the message's own path, else a file for the file id in
		// the audio directory. When neither is found, nothing plays.
		if (!StringUtils.isBlank(voiceMessage.getFilePath())) {
			
			File voiceFile = new File(voiceMessage.getFilePath());
			if (voiceFile.exists()) {
				
				playingMsgState.voiceIsRead = true;
				
				// Start path: play, animate, record the playing id, send 2. Stop path: halt,
				// return to frame 0, redraw, send 3.
				if (voicePlayer != null && !voicePlayer.isPlaying()) {
					voicePlayer.play(voiceMessage.getFilePath());
					currentVoiceAnim.start();
					voicePlayer.setPlayingId(voiceMessage.getMsgId());
					chatHandler.sendEmptyMessage(2);
				} else {
					voicePlayer.stop();
					currentVoiceAnim.stop();
					currentVoiceAnim.selectDrawable(0);
					currentVoiceAnim.invalidateSelf();
					chatHandler.sendEmptyMessage(3);
				}
				
			} else {
				if (voiceMessage.getFileId() != null
						&& voiceMessage.getFileId().length() > 0) {
					String voiceFilePath = App.getFileUrlPath(App.audioDir,
							voiceMessage.getFileId());
					if (!StringUtils.isBlank(voiceFilePath)) {
						playingMsgState.voiceIsRead = true;
						
						if (voicePlayer != null && !voicePlayer.isPlaying()) {
							voicePlayer.play(voiceFilePath);
							currentVoiceAnim.start();
							voicePlayer.setPlayingId(voiceMessage.getMsgId());
							chatHandler.sendEmptyMessage(2);
						} else {
							voicePlayer.stop();
							currentVoiceAnim.stop();
							currentVoiceAnim.selectDrawable(0);
							currentVoiceAnim.invalidateSelf();
							chatHandler.sendEmptyMessage(3);
						}
					}
					
				}
			}
			
		} else {
			if (voiceMessage.getFileId() != null
					&& voiceMessage.getFileId().length() > 0) {
				String voiceFilePath = App.getFileUrlPath(App.audioDir,
						voiceMessage.getFileId());
				if (!StringUtils.isBlank(voiceFilePath)) {
					playingMsgState.voiceIsRead = true;
					if (voicePlayer != null && !voicePlayer.isPlaying()) {
						voicePlayer.play(voiceFilePath);
						currentVoiceAnim.start();
						voicePlayer.setPlayingId(voiceMessage.getMsgId());
						chatHandler.sendEmptyMessage(2);
					} else {
						voicePlayer.stop();
						currentVoiceAnim.stop();
						currentVoiceAnim.selectDrawable(0);
						currentVoiceAnim.invalidateSelf();
						chatHandler.sendEmptyMessage(3);
					}
				}
			}
		}
		// Remembered so the next tap can tell whether it hit a different bubble.
		idleVoiceAnim = currentVoiceAnim;
	}
	
	/**
	 * Resets the last tapped bubble's animation to its first frame and stops the player.
	 */
	public void stopVoiceAnimation() {
		ChatMsgUtil.this.idleVoiceAnim.stop();
		ChatMsgUtil.this.idleVoiceAnim.selectDrawable(0);
		if (voicePlayer != null) {
			voicePlayer.stop();
		}
	}
	
	private boolean isRightBubble = false;
	
	/**
	 * Besides returning the view, records in isRightBubble whether the sender matches the session
	 * user after removeMkTag. A null sender goes to the left layout.
	 */
	private View inflateBubble(Message2 msg) {
		View v = null;
		if (msg.getFrom() != null
				&& StringUtils.removeMkTag(msg.getFrom()).equals(
						StringUtils.removeMkTag(App.Session.getUserId()))) {
			LogUtil.error("test 右边 from=" + msg.getFrom()
					+ "," + msg.getBody());
			v = inflater.inflate(R.layout.chat_bubble_right_item, null);
			isRightBubble = true;
		} else {
			
			if (msg.getFrom() == null) {
				LogUtil.error("test null 左边 from=" + msg.getFrom()
						+ "," + msg.getBody());
			} else {
				LogUtil.error("test 正常左边 from=" + msg.getFrom()
						+ "," + msg.getBody());
			}
			
			v = inflater.inflate(R.layout.chat_bubble_left_item, null);
			isRightBubble = false;
		}
		
		return v;
	}
	
	/**
	 * Acts only while audio is playing; any exception is printed and swallowed.
	 */
	public void stopPlayingVoice() {
		try {
			if (voicePlayer != null && voicePlayer.isPlaying()) {
				idleVoiceAnim.stop();
				voicePlayer.stop();
				idleVoiceAnim.selectDrawable(0);
				idleVoiceAnim.invalidateSelf();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops any previous animation on the holder, then swaps the icon background to the sending
	 * animation and starts it at once.
	 */
	private void startSendingAnimation(ChatItemViewHolder holder) {
		if (holder.animation != null) {
			holder.animation.stop();
		}
		if (holder.levelIcon != null) {
			holder.levelIcon
					.setBackgroundResource(R.drawable.appointment_failure_selector);
			holder.levelIcon.setVisibility(View.VISIBLE);
			holder.levelIcon.setBackgroundResource(R.anim.sending);
			holder.animation = (AnimationDrawable) holder.levelIcon
					.getBackground();
			holder.animation.start();
		}
	}
	
	/**
	 * A ScrollView holds one direct child, so each instance needs its own ScrollView. The given
	 * listener serves the container, the ScrollView and every bubble.
	 */
	public ChatMsgUtil(BaseActivity a, ScrollView scrollView,
			Handler chatHandler, AvatarBitmapProcessor dataProvider,
			View.OnClickListener onClickListener) {
		this.activity = a;
		this.chatHandler = chatHandler;
		this.scrollView = scrollView;
		this.container = createContainer();
		this.dataProvider = dataProvider;
		this.bubbleClickListener = onClickListener;
		scrollView.addView(this.container);
		
		this.inflater = LayoutInflater.from(this.activity);
		this.iapJumper = new ALIapJumpUtils(a);
		this.container.setOnClickListener(onClickListener);
		scrollView.setOnClickListener(onClickListener);
		// Playback completion is reported to ChatMsgPlaybackCompleteListener for this instance.
		voicePlayer = new AudioRecorder(new ChatMsgPlaybackCompleteListener(this));
	}
	
	/**
	 * A failed message is sent again: it is marked as sending (state 4) and its icon shows the
	 * sending animation instead of the resend button, as a message being sent does.
	 */
	final void prepareResend(ChatItemViewHolder holder) {
		holder.itemData.setMsgState(4);
		if (holder.levelIcon != null) {
			holder.levelIcon.setOnClickListener(null);
			holder.levelIcon.setBackgroundResource(R.anim.sending);
			holder.animation = (AnimationDrawable) holder.levelIcon.getBackground();
			// Same deferred start as the state 4 path in createBubbleView.
			new Handler().postDelayed(new StartAnimationTask(this, holder), 50);
		}
	}

	private LinearLayout createContainer() {
		LinearLayout container = new LinearLayout(activity);
		container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		container.setFocusable(true);
		container.setOrientation(LinearLayout.VERTICAL);
		return container;
	}
	
	/**
	 * Up to 10 s gives 70 dp and 60 s or more gives 120 dp; between them width grows linearly with
	 * integer division. 35 s gives 70 + 25 * 50 / 50 = 95 dp and 11 s gives 71 dp. Unparsable text
	 * counts as 0 and gives 70 dp.
	 */
	private int computeBubbleWidth(String s) {
		
		int seconds = NumberParser.parseIntOrDefault(s, 0);
		int width = 0;
		if (seconds <= 10) {
			width = this.minBubbleWidthDp;
		} else if (seconds >= 60) {
			width = this.maxBubbleWidthDp;
		} else {
			width = this.minBubbleWidthDp + (seconds - 10)
					* (maxBubbleWidthDp - minBubbleWidthDp) / 50;
		}
		
		return App.dpToPx(activity, width);
	}
	
	private int minBubbleWidthDp = 70;
	private int maxBubbleWidthDp = 120;
	
	/**
	 * Receives message 1, sent one second after a bubble's bar is stored in App.bottomBarLayout.
	 */
	public Handler uiHandler = new ChatMsgHandler(this);
	
	/**
	 * Each URLSpan is replaced over the same range by the no-underline span, plus a transparent
	 * background span; flags 0 are passed to setSpan.
	 */
	private void applyNoUnderlineLinks(TextView textView) {
		Spannable spannable = (Spannable) textView.getText();
		URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(),
				URLSpan.class);
		for (URLSpan span : urlSpans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			spannable.removeSpan(span);
			span = new ChatMsgUtil$URLSpanNoUnderline(this, span.getURL());
			spannable.setSpan(span, start, end, 0);
			spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start,
					end, 0);
		}
		textView.setText(spannable);
	}
	
	/**
	 * Returns 1 when the list is null or empty, or holds at most one message from the session
	 * user; otherwise 0. With two of three messages from self, the loop stops at the second and
	 * returns 0.
	 */
	public int checkSingleSelfMessage() {
		int solution = 0;
		if (messages == null || messages.size() == 0) {
			solution = 1;
		} else {
			int selfCount = 0;
			Iterator<Message2> it = this.messages.iterator();
			while (it.hasNext()) {
				Message2 message2 = it.next();
				if (StringUtils.removeMkTag(message2.getFrom()).equals(
						StringUtils.removeMkTag(App.Session
								.getUserId()))) {
					selfCount++;
					if (selfCount > 1) {
						solution = 0;
						break;
					}
				}
			}
			if (selfCount <= 1) {
				solution = 1;
			} else {
				solution = 0;
			}
		}
		return solution;
	}
	
	private String buildMediaUrl(String mediaId) {
		String url = "";
		try {
			url = "http://" + App.imageServerConfig.getHost() + ":"
					+ App.imageServerConfig.getPort()
					+ "/MediaServerMblove/servlet/Proxy/FileServlet/" + mediaId;
		} catch (NullPointerException e) {
		}
		return url;
	}
}
