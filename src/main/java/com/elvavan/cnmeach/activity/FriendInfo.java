/*
 * Renders one user's profile page and sends the user's actions on it out as broadcasts. onCreate
 * takes the UserInfo2 from the "user" extra into the static currentUser, binds views and registers
 * receivers. It then either renders at once or broadcasts a request for extra information and
 * waits for a reply. Rendering runs through refreshAfterLoad, which calls refreshProfile and
 * refreshSecondary; these show or hide each section depending on which fields are blank.
 * Subscribe, favorite, blacklist, gift-list and voice-download actions go out as broadcasts
 * carrying a "jid" extra, and replies arrive through the receivers built in the constructor. A
 * MediaPlayer plays the voice introduction while a Handler reposts a timer task every 500 ms to
 * update the remaining time.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.ServerSetting;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ApiResult;
import net.dalrira.UserInfo2;
import net.dalrira.KeyValueEntry;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationInfo2;
import net.dalrira.UserStats;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * Profile screen built on TitleBarActivity. Most of its state is view references found once in
 * bindViews and bindMediaViews, plus the static currentUser that every refresh method reads.
 */
public class FriendInfo extends TitleBarActivity{

	/**
	 * Set in onCreate and cleared in finish and releaseActivity, so other code can reach the page
	 * only while it is alive.
	 */
	public static FriendInfo instance = null;
	private TextView nicknameTextView;
	private TextView sexTextView;
	private TextView rangeTextView;
	private TextView locationTextView;
	private TextView birthdayTextView;
	private TextView constellationTextView;
	private TextView signatureTextView;
	private TextView appraiseTextView;
	private TextView idTextView;
	private TextView marriageTextView;
	LinearLayout receivedGiftContentLayout;
	private LinearLayout playVoiceFileButton;
	private ImageView vipImageView;
	private ImageView appraiseJumpImageView;
	private ImageView receivedGiftJumpImageView;
	private ImageView playVoiceStateIcon;
	private ImageView vipHonorImageView;
	private ImageView vauthorHonorImageView;
	private ImageView hallOfFameImageView;
	private ImageView glamourRankImageView;
	private ImageView greetRankImageView;
	private LinearLayout masterBaseLayout;
	private NetworkedCacheableImageView masterAvatarView;
	private TextView masterNicknameView;
	private String timerFormat;

	/**
	 * Static, so receivers and listeners built with this page share one user object.
	 * refreshProfile, refreshMaster and most click branches dereference it without a null check,
	 * so they must run only between a successful onCreate and finish or releaseActivity, both of
	 * which reset it to null.
	 */
	public static UserInfo2 currentUser;

	TextView onlineTextView;
	private TextView meachIdTextView;
	private TextView favoritesCountTextView;
	private LinearLayout popularityEvaluationLayout;
	private LinearLayout footerViewLayout;
	private LinearLayout popularityVoiceLayout;
	private LinearLayout favoritesAddButton;
	private RelativeLayout friendRecordBlock;
	private RelativeLayout chatAppraiseView;
	private RelativeLayout chatReceivedGiftView;
	private RelativeLayout addedVoiceIntroLayout;
	private RelativeLayout interestLayout;
	private RelativeLayout jobLayout;
	private TextView titleBarTextView;
	private TextView appraiseTitleTextView;
	private TextView receivedGiftTitleTextView;
	private TextView interestTextView;
	private TextView playVoiceTimeTextView;
	private TextView voiceScoreTextView;
	private TextView favoritesAddTextView;
	private TextView occupationTextView;
	private TextView jobTextView;
	private TextView heightTextView;
	private TextView weightTextView;
	private TextView notifyTextView;
	private TextView offlineMsgTextView;
	private ImageView offlineMsgIconView;
	private ImageView datingIconImageView;
	ImageView onlineStatusImageView;
	private TextView datingTextView;
	private RelativeLayout noteNickLayout;
	ArrayList extraList;
	private BroadcastReceiver statusReceiver;
	private BroadcastReceiver subscribeReceiver, unsubscribeReceiver, friendStateReceiver;
	private Handler timeoutHandler;
	private BroadcastReceiver giftReceiver;
	private BroadcastReceiver favoriteReceiver;
	private BroadcastReceiver greetReceiver;
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Created in the constructor, so it posts to the looper of the thread that builds the
	 * activity; updateVoiceTimer posts and removes timerTask on it.
	 */
	private final Handler timerHandler;
	private Runnable timerTask;
	/**
	 * Number of levels that one crown image stands for in showLevelStars; together with
	 * levelsPerStar it splits a level into crowns, stars and dots.
	 */
	private final int levelsPerCrown = 16;
	private final int levelsPerStar = 4;
	private BroadcastReceiver voiceFileReceiver;
	/**
	 * Static, so it is shared by every instance of the page: the btn_dating branch sets it to true
	 * and skips when it is already true.
	 */
	static boolean datingRequested = false;
	private View.OnClickListener honorClickListener;
	private final String logTag2 = "FriendInfo";
	private ArrayList pendingList;
	private final long requestTimeoutMillis = 10000;
	/**
	 * Stays 0 unless changed elsewhere; refreshRecordBlock shows friendRecordBlock only when this
	 * is above zero.
	 */
	private int recordCount = 0;
	/**
	 * True when the viewed user's gender string equals the session gender, as compared in
	 * onCreate.
	 */
	private boolean isSelf = false;
	private final int modeNone = 0;
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private MediaPlayer mediaPlayer = null;
	String voiceFilePath = "";
	/**
	 * Playback state codes compared against playState. Note that a fresh int playState is 0, the
	 * same value as statePlaying, until refreshVoice or stopVoice sets stateStopped.
	 */
	private int statePlaying = 0;
	int stateStopped = 2;
	int playState;
	private com.elvavan.cnmeach.util.CustomDialog blackListAddDialog = null;
	private com.elvavan.cnmeach.util.CustomDialog blackListMenuDialog = null;
	/**
	 * Both reset at the start of every refreshDetails pass.
	 */
	private int layoutCounter = 0;
	private View lastMoreView;

	private RelativeLayout bindWeiboLayout;

	private TextView bindWeiboSuccessView;

	private TextView unbindWeiboView;
	private ImageView weiboIconView;
	private LinearLayout bindWeiboContainer;
	private LinearLayout popularityHonorLayout;
	/**
	 * Read only by updateMoreButton, where false lets the "more" section hide when all the detail
	 * fields are blank.
	 */
	private boolean extraFlag = false;
	private TextView noteNameTextView;
	private TextView vauthorHintTextView;
	private ImageView messageHintImageView;
	Handler mainHandler = new FriendInfoHandler(this);

	/**
	 * Builds every receiver, listener and handler up front, each holding a reference to this page.
	 * They exist before onCreate, so registerActionReceiver, registerVoiceReceiver and the
	 * unregister calls always have non-null objects to work with.
	 */
	public FriendInfo() {
		pendingList = new ArrayList();
		this.statusReceiver = new FriendInfoStatusReceiver(this);
		this.subscribeReceiver = new FriendInfoSubscribeReceiver(this);
		this.honorClickListener = new FriendBadgeClickListener(this);
		this.timeoutHandler = new FriendInfoHandler2(this);
		this.timerHandler = new Handler();
		this.timerTask = new FriendInfoRefreshTask(this);
		this.voiceFileReceiver = new FriendInfoUserUpdateReceiver(this);
		this.greetReceiver = new FriendInfoReportReceiver(this);
		this.favoriteReceiver = new FriendInfoRefreshReceiver(this);
		this.giftReceiver = new FriendStatusReceiver(this);
		this.friendStateReceiver = new PlaceholderReceiver(this);
		this.unsubscribeReceiver = new FriendInfoReceiver(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		instance = this;

		App.pushActivity(this, logTag2);

		setContentLayout(R.layout.friend_info);
		currentUser = (UserInfo2) getIntent().getSerializableExtra("user");
		if (currentUser == null) {
			return;
		}
		String gender = currentUser.getGender();
		// isSelf is decided only by equal gender strings; a null gender leaves it false.
		if (gender != null && gender.equals(App.Session.getGender())) {
			this.isSelf = true;
		}

		registerActionReceiver();
		bindViews();
		bindMediaViews();
		// Draws apprentices and organization from whatever the intent's user already carries;
		// refreshAfterLoad runs this again once full data is present.
		refreshSecondary();
		// Clears the user's need-update mark before the load decision below.
		currentUser.setNeedUpdate(false);

		// When the extra information is missing, the receiver for getUserExtraInfomation is
		// registered before the request goes out, so the reply can be caught. Otherwise the page
		// renders straight from the passed-in object.
		if (!currentUser.isInfoLoaded()) {
			registerVoiceReceiver();
			broadcastPreload();
		} else {
			refreshAfterLoad();
		}
	}

	@Override
	protected void onPause() {

		super.onPause();

	}

	/**
	 * Releases this page's images from the shared cache, closes the loading indicator and stops
	 * playback, so audio does not go on while the page is hidden.
	 */
	@Override
	protected void onStop() {
		App.fromContext(this).getImageCache().release(false, logTag2);
		hideLoading();
		stopVoice();
		super.onStop();
	}

	/**
	 * onStartLoad and onStartRefresh have empty bodies here. showNoteNick runs on every start, so
	 * a note name saved while the page was hidden appears on return.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		onStartLoad();

		onStartRefresh();
		
		showNoteNick();
	}

	@Override
	protected void onResume() {
		// The title view is set again before super.onResume, as bindViews also does.
		setTitleView(findViewById(R.id.title_bar));
		super.onResume();
	}

	public void onStartLoad() {

	}

	private void onStartRefresh() {

	}

	/**
	 * Picks one bucket by whole units, using integer division. For example, 700000 s is 8 days,
	 * which gives the one-week text; 90000 s is 1 day, giving "1" plus the days suffix; 7200 s
	 * gives "2" hours; 150 s gives "2" minutes. Anything under 60 s, including a negative gap,
	 * truncates to 0 minutes and falls to the fixed "1" minute text.
	 */
	private String formatElapsed(long timeSeconds) {
		String elapsedDisplay = null;
		long timeDays = timeSeconds / (3600 * 24);
		if (timeDays >= 7) {
			elapsedDisplay = getResources().getString(
					R.string.string_one_week_ago);
		} else if (timeDays > 0) {
			elapsedDisplay = timeDays
					+ getResources().getString(R.string.string_days_ago);
		} else {
			long timeHours = timeSeconds / 3600;
			if (timeHours > 0) {
				elapsedDisplay = timeHours
						+ getResources().getString(R.string.string_hours_ago);
			} else {
				long timeMinutes = timeSeconds / 60;
				if (timeMinutes > 0) {
					elapsedDisplay = timeMinutes
							+ getResources().getString(
									R.string.string_minute);
				} else {
					elapsedDisplay = "1"
							+ getResources().getString(
									R.string.string_minute);
				}
			}
		}
		return elapsedDisplay;
	}
	
	/**
	 * Only ever shows the note row; it never hides it when the name is blank. bindViews sets that
	 * row's initial visibility from the favorite state.
	 */
	private void showNoteNick() {
		if(currentUser!=null && !StringUtils.isBlank(currentUser.getNoteName())) {
			showById(R.id.note_nick_layout);
			noteNameTextView.setText(currentUser.getNoteName());
		}
	}

	/**
	 * Main render pass, called from refreshAfterLoad after the full user data is present. It fills
	 * the status, subscription, identity, birthday, location, job, signature and distance rows,
	 * then hands off to the favorite, record, detail, weibo, intimacy, VIP, master, "more" and
	 * honor helpers in that order.
	 */
	final void refreshProfile() {
		// NumberParser returns -1 for an unparsable state, so the status views and the title are
		// left untouched. A parsed value outside 0 to 3 also matches no case, though the title is
		// still set.
		if(NumberParser.parseIntOrDefault(currentUser.getOnlineState(), -1)!=-1){
		switch (NumberParser.parseIntOrDefault(currentUser.getOnlineState(), -1)) {
		case 0: // 离线
			onlineStatusImageView.setVisibility(View.GONE);
			// Seconds since last online, taking getLastOnlineTime as epoch seconds since it is
			// subtracted from currentTimeMillis divided by 1000.
			String lastOnline = formatElapsed((System.currentTimeMillis() / 1000)
					- currentUser.getLastOnlineTime());
			onlineTextView.setText(getString(R.string.string_last_online)
					+ lastOnline);
			findViewById(R.id.btn_offline_msg).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_dating).setVisibility(View.GONE);
			break;
		case 1: // 在线
			onlineStatusImageView
					.setBackgroundResource(R.drawable.state2_online);
			onlineTextView.setText(R.string.now_online);
			findViewById(R.id.btn_offline_msg).setVisibility(View.GONE);
			findViewById(R.id.btn_dating).setVisibility(View.VISIBLE);
			break;
		case 2: // 忙碌
			onlineStatusImageView.setBackgroundResource(R.drawable.state2_busy);
			onlineTextView.setText(R.string.now_busy);
			findViewById(R.id.btn_offline_msg).setVisibility(View.GONE);
			findViewById(R.id.btn_dating).setVisibility(View.VISIBLE);
			break;
		case 3: // 离开
			onlineStatusImageView.setBackgroundResource(R.drawable.state2_dnd);
			onlineTextView.setText(R.string.now_leave);
			findViewById(R.id.btn_offline_msg).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_dating).setVisibility(View.GONE);
			break;
		}
		
		titleBarTextView.setText(currentUser.getNick());

	}
		
		
		// The language code of the default locale decides whether some buttons use the Chinese
		// resource text (with a he/she suffix) or a plainer form.
		String language  = Locale.getDefault().getLanguage();

		// A subscription value of "to" shows the cancel text and the "off" icon. The btn_notify
		// click branch uses the same test to choose between the unsubscribe and subscribe
		// requests. A null subscription throws here.
		if(currentUser.getSubscription().equals("to")){
			notifyTextView.setText(R.string.string_friend_info_cancel_subscribe);
			findViewById(R.id.subscriber_icon).setBackgroundResource(R.drawable.setting_bottom_icon_notice_off);
		}else{
			
			if(language.contains("zh")){
			notifyTextView.setText(R.string.string_friend_info_online_notice);	
			}else{
				notifyTextView.setText("Subscribe");
			}
			findViewById(R.id.subscriber_icon).setBackgroundResource(R.drawable.setting_bottom_icon_notice);
		}
		
		if(!StringUtils.isBlank(currentUser.getNick())){
			showById(R.id.nick_layout);
			nicknameTextView.setText(currentUser.getNick());
		}else{
			hideViewById(R.id.nick_layout);
		}
		
		// Shows only the part of the jid before '@', as computed by onGrabSuccess.
		if(currentUser.getJid()!=null&&currentUser.getJid().length()>0){
			showById(R.id.id_layout);
			meachIdTextView.setText(onGrabSuccess(currentUser.getJid()));;
		}else{
			hideViewById(R.id.id_layout);
		}
		
		if (currentUser.getGender() != null && currentUser.getGender().length() > 0) {
			showById(R.id.sex_layout);
			if ("male".equals(currentUser.getGender())) {
				sexTextView.setText(R.string.string_male);
				if(language.contains("zh")){
				datingTextView.setText(getString(R.string.string_friend_info_invite)+ getString(R.string.string_he));
				}else{
					datingTextView.setText(getString(R.string.string_friend_info_invite));
				}
			} else {
				sexTextView.setText(R.string.string_female);
				if(language.contains("zh")){
				datingTextView.setText(getString(R.string.string_friend_info_invite)+getString(R.string.string_she));
				}else{
					datingTextView.setText(getString(R.string.string_friend_info_invite));
				}
			}
		} else {
			hideViewById(R.id.sex_layout);
		}

		String birthday = currentUser.getBirthday();
		
		// A birthday needs a '-' to be used. Its text before the first '-' is read as a year, and
		// the age shown is the current year minus it. A non-numeric prefix makes parseInt throw;
		// the catch logs it after the constellation row is already shown, so the birthday row is
		// not shown by this call.
		if (!StringUtils.isBlank(birthday) && birthday.length() > 0&&(birthday.indexOf("-")!=-1)) {
			showById(R.id.constellation_layout);
			try {
				String constellation = ConstellationUtil.getConstellation(birthday);
				constellationTextView.setText(constellation);
				
				String year = birthday.substring(0, birthday.indexOf("-"));
				// An empty prefix, when the birthday starts with '-', skips the age calculation
				// and shows an empty value.
				if (year.length() > 0) {
					int calendar1 = Calendar.getInstance().get(Calendar.YEAR);
					int calendar2 = Integer.parseInt(year);
					year = calendar1 - calendar2 + "";
				}
				
				showById(R.id.birthday_layout);
				birthdayTextView.setText(year);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			hideViewById(R.id.constellation_layout);
			hideViewById(R.id.birthday_layout);
		}

		// getLocation must be non-null here; copyUserFields fills it from province and city when
		// both are present.
		if (currentUser.getLocation().length() > 0) {
			showById(R.id.location_layout);
			locationTextView.setText(currentUser.getLocation());
			locationTextView.setVisibility(View.VISIBLE);
		} else {
			hideViewById(R.id.location_layout);
		}

		// The job row is visible when either the occupation or the job name is present. The two
		// checks below then show each text on its own.
		if(TextUtils.isEmpty(currentUser.getOccupation()) && TextUtils.isEmpty(currentUser.getJob().getName())){
			goneView(jobLayout);
		}else{
			showView(jobLayout);
		}
		
		if(TextUtils.isEmpty(currentUser.getOccupation())){
			goneView(occupationTextView);
		}else{
			occupationTextView.setText(currentUser.getOccupation());
			showView(occupationTextView);
		}
		
		if(TextUtils.isEmpty(currentUser.getJob().getName())){
			goneView(jobTextView);
		}else{
			jobTextView.setText(currentUser.getJob().getName());
			showView(jobTextView);
		}

		if (currentUser.getSignature().length() > 0) {
			showById(R.id.signature_layout);
			signatureTextView.setText(currentUser.getSignature());
		} else {
			hideViewById(R.id.signature_layout);
		}
		
		String rang = currentUser.getDistance();

		// A distance of "-1m" is treated like a missing one: the row is hidden and the text reset
		// to dashes.
		if (!StringUtils.isEmpty(rang) && !rang.equals("-1m")) {
			showById(R.id.range_layout);
			rangeTextView.setText(currentUser.getDistance());
		} else {
			hideViewById(R.id.range_layout);
			rangeTextView.setText("---");
		}

		String id =  ArrayUtils.formatDisplayId(currentUser.getJid());

		idTextView.setText(id);

		// onLoadError and onSectionRefreshed have empty bodies in this class, so these calls do
		// nothing here.
		this.onLoadError();

		this.onSectionRefreshed();

		// Also shows the favorite button and refreshes the favorite count from currentUser.
		updateFavoriteButton(currentUser.isFavorite());
		
		refreshRecordBlock();

		refreshDetails();
		
		refreshBindWeibo();
		
		showIntimacy(currentUser);
		
		currentUser.getStarFlag();
		
		UiHelper.setVipIcon(currentUser.getVipLevel(), vipHonorImageView, true);;
		
		refreshMaster();
		
		updateMoreButton(currentUser);
		
		// Only state 1 sets the V icon. Both branches set a hint so the row always explains its
		// state.
		if(currentUser.getVauthState()==1){
			vauthorHonorImageView.setImageResource(R.drawable.icon_v_small);
			vauthorHintTextView.setHint(getString(R.string.string_user_vauthor_hint));
		}else {
			vauthorHintTextView.setHint(getString(R.string.string_user_no_vauthor_hint));
		}
		
		// Rebuilds the badge row from the user's star, rank, VIP and verification fields.
		showHonors(this, currentUser, popularityHonorLayout);
	}
	
	/**
	 * Only shows the intimacy row when a value exists; it never hides it again.
	 */
	private void showIntimacy(UserInfo2 currentUser2) {
		if(currentUser2!=null&&currentUser2.getIntimacy()!=null){
			showById(R.id.show_intimacy_layout);
			setTextById(R.id.with_me_intimacy_num, currentUser2.getIntimacy());
		}
		
	}

	/**
	 * Weibo bound state 1 shows the bound name and makes the row clickable. The click runs
	 * onPlayStop, which opens the user's weibo page.
	 */
	private void refreshBindWeibo() {
		if (currentUser.getWeiboBound() == 1) {
			bindWeiboContainer.setVisibility(View.VISIBLE);
			bindWeiboLayout.setVisibility(View.VISIBLE);
			unbindWeiboView.setText(currentUser.getWeiboName());
			unbindWeiboView.setTextColor(getResources().getColor(
					R.color.friends_text_color));
			bindWeiboLayout.setOnClickListener(this);
		} else {
			bindWeiboLayout.setVisibility(View.GONE);
			bindWeiboContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * The master section is shown only when the master settings are visible and a master jid
	 * exists; otherwise it is hidden and nothing else is filled.
	 */
	private void refreshMaster() {
		if(!(currentUser.getMasterSettings().isVisible()&&currentUser.getMaster().getJid()!=null)) {
			masterBaseLayout.setVisibility(View.GONE);
			return;
		}
		masterBaseLayout.setVisibility(View.VISIBLE);
		
		String headerUrl = App.getImageUrl(currentUser.getMaster().getAvatar());
		if(!StringUtils.isBlank(headerUrl)) masterAvatarView.loadImage(headerUrl, false, 10.0F, "FriendInfo");
		masterNicknameView.setText(currentUser.getMaster().getNick());
		
		if(!TextUtils.isEmpty(currentUser.getMaster().getOrgName())){
			setTextById(R.id.mater_org_name_tv, currentUser.getMaster().getOrgName());
			showById(R.id.mater_org_name_tv);
		} else{
			hideViewById(R.id.mater_org_name_tv);
		}
		
		String birthday = currentUser.getMaster().getBirthday();
		String constellation = "";
		
		// Age uses the text before the first '-', with NumberParser defaulting to 0, so an
		// unparsable prefix shows the current year itself. A birthday without '-' is shown as it
		// is, followed by the age suffix. A failed constellation lookup is logged and leaves an
		// empty constellation.
		if(!StringUtils.isBlank(birthday)){
			try {
				constellation = ConstellationUtil.getConstellation(birthday);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!StringUtils.isBlank(birthday) && (birthday.indexOf("-")!=-1)) {
				String year = birthday.substring(0, birthday.indexOf("-"));
				int calendar1 = Calendar.getInstance().get(Calendar.YEAR);
				int calendar2 = NumberParser.parseIntOrDefault(year, 0);
				birthday = calendar1 - calendar2 + "";
			}
			setTextById(R.id.master_tv_age, birthday + getString(R.string.age)+" | ");
			setTextById(R.id.master_tv_constellations, constellation);
		} else {
			setTextById(R.id.master_tv_age, "");
			setTextById(R.id.master_tv_constellations, "");
		}
		
		
		if(currentUser.getMaster().getVauthState()==1){
			setImageResourceById(R.id.master_vauth, R.drawable.icon_v_small);
		}else{
			hideViewById(R.id.master_vauth);
		}
		
		// The hall-of-fame badge shows only for the exact string "1"; null, empty and every other
		// value hide it.
		String s1 = currentUser.getMaster().getHallOfFame();
		if(!StringUtils.isEmpty(s1)){
		if(s1.equals("1")){
			showById(R.id.master_honor_halloffame);
		}else{
			hideViewById(R.id.master_honor_halloffame);
		}
		}else{
			hideViewById(R.id.master_honor_halloffame);
		}
		
		UiHelper.setVipIcon(currentUser.getMaster().getVipLevel(), masterVipStateView, false);
		
		// The gender icon comes from ResourceIcons keyed by the master's gender string.
		findViewById(R.id.master_tv_sex).setBackgroundResource(ResourceIcons.getAvatarIcon(currentUser.getMaster().getGender()));
	}

	/**
	 * The record block needs a non-empty jid and a positive recordCount; with recordCount at 0 it
	 * stays hidden.
	 */
	public void refreshRecordBlock() {
		if (currentUser != null
				&& (currentUser.getJid() != null)
				&& 	currentUser.getJid().length() > 0 && recordCount>0) {
			friendRecordBlock.setVisibility(View.VISIBLE);
		} else {
			friendRecordBlock.setVisibility(View.GONE);
		}
	}


	final void onPrepareLayout() {}


	/**
	 * getVoiceInfo must return non-null. An empty or missing URL hides both voice rows. Otherwise
	 * the score is shown and the button is put into the stopped state, which also resets the timer
	 * text through updatePlayButton.
	 */
	public void refreshVoice() {
		UserStats stats = currentUser.getVoiceInfo();
		if ((stats.getUrl() == null) || (stats.getUrl().length() <= 0)) {
			popularityVoiceLayout.setVisibility(View.GONE);
			addedVoiceIntroLayout.setVisibility(View.GONE);
			return;
		}
		popularityVoiceLayout.setVisibility(View.VISIBLE);
		addedVoiceIntroLayout.setVisibility(View.VISIBLE);
		voiceScoreTextView.setText("" + stats.getScore());
		this.playState = this.stateStopped;
		this.updatePlayButton();
	}

	/**
	 * "friend_more" is hidden only when marriage, occupation, job name, weight and height are all
	 * blank and extraFlag is false; any one present shows it.
	 */
	private void updateMoreButton(UserInfo2 user2) {
		if(StringUtils.isBlank(user2.getMarriageStatus()) && !extraFlag &&
				StringUtils.isBlank(user2.getOccupation()) && StringUtils.isBlank(user2.getJob().getName())
				&& StringUtils.isBlank(user2.getWeight()) && StringUtils.isBlank(user2.getHeight())){
			goneView(findViewById(R.id.friend_more));
		}else{
			showView(findViewById(R.id.friend_more));
		}
		
	}

	/**
	 * Returns early without a user. Each detail row is shown when its field is non-blank and
	 * hidden otherwise; prepareHiddenView has an empty body here, so those calls have no effect.
	 */
	public void refreshDetails() {
		if (currentUser == null)
			return;
		this.layoutCounter = 0;
		this.lastMoreView = null;

		if (!StringUtils.isBlank(currentUser.getHeight())) {
			this.prepareHiddenView(heightTextView);
			showById(R.id.height_layout);
			heightTextView.setText(currentUser.getHeight());
		} else {
			hideViewById(R.id.height_layout);
		}
		
		if (!StringUtils.isBlank(currentUser.getWeight())) {
			this.prepareHiddenView(weightTextView);
			showById(R.id.weight_layout);
			weightTextView.setText(currentUser.getWeight());
		} else {
			hideViewById(R.id.weight_layout);
		}

		if (!StringUtils.isBlank(currentUser.getMarriageStatus())) {
			showById(R.id.marriage_layout);
			this.prepareHiddenView(marriageTextView);
			marriageTextView.setText(currentUser.getMarriageStatus());
		} else {
			hideViewById(R.id.marriage_layout);
		}
		
		// Joins interest values, each followed by two spaces. For example, values "a" and "b" give
		// "a  b  ", with trailing spaces kept.
		if (currentUser.getInterests() != null && currentUser.getInterests().size() > 0) {
			Iterator iterator = currentUser.getInterests().iterator();
			String interests = "";
			while(iterator.hasNext()){
				KeyValueEntry kve=(KeyValueEntry) iterator.next();
				 interests  = interests + kve.getValue() + "  ";
			}
			this.showView(interestLayout);
			interestTextView.setText(interests);
			this.prepareHiddenView(interestLayout);
		}else{
			goneView(interestLayout);
		}

		
		
	}

	public void onLoadError() {}

	final void onSectionRefreshed() { }

	/**
	 * Must run after setContentLayout and with currentUser non-null, since it reads isFavorite to
	 * set the note row's first visibility. Most views route their clicks to this activity's
	 * onClick.
	 */
	private void bindViews() {
		// the page has its own title (title_bar); refreshOnUi would offer a version update here
		hideTitleBar();
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		findViewById(R.id.square_button).setVisibility(View.GONE);
		findViewById(R.id.square_button).setOnClickListener(
				new FriendInfoReloadClickListener(this));
		
		setTitleView(findViewById(R.id.title_bar));
		titleBarTextView = (TextView) findViewById(R.id.title_bar);
		
		//vip
		vipHonorImageView = (ImageView) findViewById(R.id.honor_vip);
		vauthorHonorImageView = (ImageView) findViewById(R.id.honor_vauthor);
		vauthorHintTextView = (TextView) findViewById(R.id.vauthor_hint);
		vipHonorImageView.setOnClickListener(this);
		messageHintImageView = (ImageView) findViewById(R.id.iv_message_hint);
		hallOfFameImageView = (ImageView) findViewById(R.id.honor_halloffame);
		hallOfFameImageView.setOnClickListener(this);
		
		glamourRankImageView = (ImageView) findViewById(R.id.global_glmour_rank);
		glamourRankImageView.setOnClickListener(this);
		greetRankImageView = (ImageView) findViewById(R.id.global_greet_rank);
		greetRankImageView.setOnClickListener(this);
		
		//note nick
		noteNickLayout = (RelativeLayout)findViewById(R.id.note_nick_layout);
		// The note row opens InputActivity through onClick so the note name can be edited.
		noteNickLayout.setOnClickListener(this);
		noteNameTextView= (TextView) findViewById(R.id.tv__note_name);
		if(currentUser.isFavorite()){
			noteNickLayout.setVisibility(View.VISIBLE);
		}else{
			noteNickLayout.setVisibility(View.GONE);
		}
		
		//master
		masterBaseLayout = (LinearLayout) findViewById(R.id.master_base_layout);
		masterAvatarView = (NetworkedCacheableImageView) findViewById(R.id.master_avatar);
		masterNicknameView = (TextView) findViewById(R.id.master_nickname);
		findViewById(R.id.master_base_info).setOnClickListener(this);

		
		nicknameTextView = (TextView) findViewById(R.id.tv_nickname);
		sexTextView = (TextView) findViewById(R.id.tv_sex);
		rangeTextView = (TextView) findViewById(R.id.view_range);
		locationTextView = (TextView) findViewById(R.id.tv_location);
		signatureTextView = (TextView) findViewById(R.id.tv_signature);
		idTextView = (TextView) findViewById(R.id.tv_id);
		onlineTextView = (TextView) findViewById(R.id.online);
		onlineStatusImageView = (ImageView) findViewById(R.id.online_img);
		occupationTextView = (TextView)findViewById(R.id.et_occupation);
		jobTextView = (TextView) findViewById(R.id.et_job);
		jobLayout = (RelativeLayout) findViewById(R.id.layout_job);
		interestLayout = (RelativeLayout)findViewById(R.id.interest_layout);
		offlineMsgIconView = (ImageView) findViewById(R.id.btn_offline_msg_icon);
		offlineMsgTextView = (TextView) findViewById(R.id.btn_offline_msg_text);
		datingIconImageView = (ImageView) findViewById(R.id.btn_dating_icon);
		datingTextView =  (TextView) findViewById(R.id.btn_dating_text);
		notifyTextView = (TextView) findViewById(R.id.btn_notify_text);
		appraiseTextView = (TextView) findViewById(R.id.btn_appraise);
		birthdayTextView = (TextView) findViewById(R.id.view_brithday);
		constellationTextView =  (TextView) findViewById(R.id.view_constellation);
		appraiseTitleTextView = (TextView) findViewById(R.id.apppraise_title);
		heightTextView = (TextView) findViewById(R.id.et_height);
		weightTextView = (TextView) findViewById(R.id.et_weight);

		marriageTextView = (TextView) findViewById(R.id.et_marriage);
		interestTextView = (TextView) findViewById(R.id.friend_interest_text);
		meachIdTextView = (TextView) findViewById(R.id.tv_meachid);
		favoritesCountTextView = (TextView) findViewById(R.id.friend_favorites_count_text1);
		favoritesAddButton = (LinearLayout) findViewById(R.id.frend_favorites_add_btn);
		favoritesAddTextView = (TextView) findViewById(R.id.friend_favorites_add_text);
		vipImageView = (ImageView) findViewById(R.id.tv_isvip);
		appraiseJumpImageView = (ImageView) findViewById(R.id.appraise_jump);
		receivedGiftTitleTextView = (TextView) findViewById(R.id.chat_received_gift_title);
		receivedGiftContentLayout = (LinearLayout) findViewById(R.id.chat_received_gift_content_view);
		receivedGiftJumpImageView = (ImageView) findViewById(R.id.chat_received_gift_jump);
		popularityEvaluationLayout = (LinearLayout) findViewById(R.id.popularity_evaluation_layout);
		footerViewLayout = (LinearLayout) findViewById(R.id.footer_viewe);
		findViewById(R.id.btn_offline_msg).setOnClickListener(this);
		findViewById(R.id.btn_dating).setOnClickListener(this);
		findViewById(R.id.btn_notify).setOnClickListener(this);
		findViewById(R.id.btn_report).setOnClickListener(this);
		findViewById(R.id.view_back).setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this call has to come after it to leave
		// btn_notify non-clickable.
		findViewById(R.id.btn_notify).setClickable(false);
		receivedGiftContentLayout.setOnClickListener(this);
		friendRecordBlock = (RelativeLayout)findViewById(R.id.friend_record_block);
		chatAppraiseView = (RelativeLayout) findViewById(R.id.chat_apppraise_view);
		chatReceivedGiftView = (RelativeLayout) findViewById(R.id.chat_received_gift_view);
		popularityVoiceLayout = (LinearLayout) findViewById(R.id.popularity_voice_layout);
		voiceScoreTextView = (TextView)findViewById(R.id.added_voice_score_text);
		addedVoiceIntroLayout = (RelativeLayout) findViewById(R.id.added_voice_Introduction);
		playVoiceFileButton = (LinearLayout) findViewById(R.id.play_voice_file_btn);
		playVoiceStateIcon = (ImageView) findViewById(R.id.play_voice_state_icon);
		playVoiceTimeTextView = (TextView) findViewById(R.id.play_voice_time_text);
		playVoiceFileButton.setOnClickListener(this);
		addedVoiceIntroLayout.setOnClickListener(this);
		friendRecordBlock.setOnClickListener(this);
		favoritesAddButton.setOnClickListener(this);
		bindWeiboContainer = (LinearLayout) findViewById(R.id.bind_weibo);
		bindWeiboLayout = (RelativeLayout) findViewById(R.id.bind_weibo_layout);
		bindWeiboSuccessView = (TextView) findViewById(R.id.bind_weibo_succee);
		unbindWeiboView = (TextView) findViewById(R.id.unBind_weibo);
		weiboIconView = (ImageView) findViewById(R.id.weibo_icon);
		masterVipStateView = (ImageView) findViewById(R.id.master_vip_state);
		findViewById(R.id.popularity_vauthor_layout).setOnClickListener(this);
		popularityHonorLayout = (LinearLayout) findViewById(R.id.popularity_honor_layout);
		setLeftVisible(false);
		
		// A format string read once; updateVoiceTimer passes minutes and seconds to it.
		timerFormat = getResources().getString(R.string.timer_format);
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 35 dp at density
	 * 2.0 gives 70.5, which truncates to 70; at density 1.5 it gives 53. A dp of 0 returns 0
	 * without reading the metrics.
	 */
	private int dpToPx(Context context,float dp) {
		if (dp == 0) {
			return 0;
		}
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
	
	@Override
	public void onClick(View v) {
		// The superclass handles its own views first; the switch below then acts on this page's
		// ids.
		super.onClick(v);
		int id = v.getId();
		switch (id) {
		case R.id.view_back:
			finish();
			break;
			
		// Toggles the online-notice subscription by broadcasting the matching request with the
		// jid, then shows loading until a reply comes back through the registered receivers.
		case R.id.btn_notify:
			if (App.checkNetAndLogin()) {
				Intent request = null;
				if(currentUser.getSubscription().equals("to")){
					request = new Intent(NotifyActions.actionRequestUnsubscribeUser);
					request.putExtra("jid",currentUser.getJid());
					sendBroadcast(request);
				} else{
					request = new Intent(NotifyActions.actionRequestSubscribeUser);
					request.putExtra("jid",currentUser.getJid());
					sendBroadcast(request);
				}
				showLoading();
			}
			break;
		// Requires both checks to pass, then sends delete or add by the current favorite state;
		// the button text is not changed here.
		case R.id.frend_favorites_add_btn:
			if (App.checkNetAndLogin()&&App.checkLogin() ) {
				Intent request ;
				if(currentUser.isFavorite()){
					request = new Intent(NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
					request.putExtra("jid",currentUser.getJid());
					sendBroadcast(request);
				}else{
					request = new Intent(NotifyActions.actionRequestAddUserToMyFavoriteList);
					request.putExtra("jid",currentUser.getJid());
					sendBroadcast(request);
				}
			}
			break;
		case R.id.play_voice_file_btn:
			// Until the file at voiceFilePath exists, a tap only asks for a download into
			// App.audioDir. Playback starts on a later tap.
			File file = new File(this.voiceFilePath);
			if (!file.exists()) {
				if (currentUser.getVoiceInfo().getUrl() != null) {
					Intent intent = new Intent(NotifyActions.downloadVoiceFile);
					intent.putExtra("fileUrl", currentUser.getVoiceInfo().getUrl());
					intent.putExtra("filePath",App.audioDir);
					sendBroadcast(intent);
				}
			} else {
				// With the file present, a tap toggles between playing and stopped; any other
				// playState value does nothing.
				if (this.playState == stateStopped) {
					playVoice(this.voiceFilePath);
				} else if (this.playState == statePlaying) {
					stopVoice();
				}
			}
			break;
		case R.id.honor_halloffame:
			EventTracker.onEvent(this, "CLICK_CELEBRITY_ICON", null, null);
			startActivityWithAnim(new Intent(this, HallOfFameActivity.class));
			break;
		case R.id.global_greet_rank:
			// The numeric arguments are passed to openPlayPage as they stand.
			WebViewLauncher.getInstance().openPlayPage(this, 14);
			break;
		case R.id.global_glmour_rank:
			WebViewLauncher.getInstance().openPlayPage(this, 15);
			break;
		case R.id.honor_vip:
			EventTracker.onEvent(this, "ENTER_VIP_PRIVILEGE", null, null);
			// The VIP level is passed as a string key to start the prop purchase flow.
			PropsBuyUtils.startBuyPropByKey(this, currentUser.getVipLevel()+"");
			break;
		case R.id.popularity_vauthor_layout:
			EventTracker.onEvent(this, "VIEW_MEMBER_CERTIFICATION", null, null);
			startActivityWithAnim(new Intent(this, NewVauthActivity.class));
			break;
		// Returns without action when the master has no jid. Opening the session user's own
		// profile uses NewPersonInfo. Otherwise, a live NewFriendInfo is reused through setFriend
		// and this page is closed instead of stacking a new screen.
		case R.id.master_base_info:
			if (currentUser == null
					|| currentUser.getMaster().getJid() == null) {
				return;
			}
			Intent profileIntent = null;
			if (currentUser.getMaster().getJid().equals(App.Session.getJid())) {
				profileIntent = new Intent(this, NewPersonInfo.class);
				startActivityWithAnim(profileIntent);
			} else {
				UserInfo2 user21 = new UserInfo2();
				user21.setJid(currentUser.getMaster().getJid());
				profileIntent = new Intent(this, NewFriendInfo.class);
				profileIntent.putExtra("user", user21);
				if (NewFriendInfo.instance != null) {
					NewFriendInfo.instance.setFriend(user21);
					finish();
					return;
				}
				startActivityWithAnim(profileIntent);
			}
			break;
		case R.id.note_nick_layout:
			// Opens the note-name editor with edit type 115 and the whole user object.
			Intent note = new Intent(this, InputActivity.class);
			note.putExtra("editType", 115);
			note.putExtra("user", currentUser);
			startActivityWithAnim(note);
			break;
		case R.id.btn_appraise:
			Intent appraiseIntent = new Intent(this, AppraiseInfo.class);
			appraiseIntent.putExtra("jid", currentUser.getJid());
			appraiseIntent.putExtra("ishow", false);
			startActivityWithAnim(appraiseIntent);
			break;
		case R.id.chat_received_gift_content_view:
			// The gift activity starts first and the gift-list request is broadcast right after,
			// carrying this user's jid.
			Intent giftsIntent = new Intent(this, RecieveGiftsAcivity.class);
			startActivityWithAnim(giftsIntent);
			Intent giftListRequest = new Intent(NotifyActions.actionRequestUserGiftList);
			giftListRequest.putExtra("jid", currentUser.getJid());
			sendBroadcast(giftListRequest);
			break;

		case R.id.bind_weibo_layout:
			onPlayStop();
			break;
		case R.id.btn_offline_msg:
			if (App.checkNetAndLogin()&& (!App.checkLogin()) ) {
			}
			break;
		case R.id.btn_dating:
			// TO CHAT MAIN
			UserInfo2 info = App.findTask(currentUser.getJid());
			// An existing task for this jid opens ChatMain with CLEAR_TOP, which brings back the
			// existing instance and drops screens above it. Otherwise the branch only sets
			// datingRequested once the checks pass and no request is marked yet.
			if (info != null) {
				Intent chatMainIntent = new Intent(this, ChatMain.class);
				chatMainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				chatMainIntent.putExtra("info", info);
				startActivityWithAnim(chatMainIntent);
			} else {
				if (App.checkNetAndLogin()&& App.checkLogin()
						&& (!FriendInfo.datingRequested)) {
					FriendInfo.datingRequested = true;

				}
			}
			break;
		// Opens the menu of blacklist and report options.
		case R.id.btn_report:
			showReportMenu();
			break;
		case R.id.global_greet_rank2:
			WebViewLauncher.getInstance().openUrlVariant(this, "qyzhongb");
			break;
		}
	}

	/**
	 * Builds the weibo page address from ServerSetting's base plus the user's weibo id, wraps it
	 * in an ApiResult and passes it to WebViewActivity as "config".
	 */
	public void onPlayStop() {
		Intent intent = new Intent(App.appContext, WebViewActivity.class);
		ApiResult config = new ApiResult();
		String weiboUrl = ServerSetting.url("http://m.weibo.cn/") + currentUser.getWeiboId();
		config.setUrl(weiboUrl);
		intent.putExtra("config", config);
		startActivityWithAnim(intent);
	}

	
	
	/**
	 * App.useNewDialog picks one of two dialog classes. Both show the same message: a prefix
	 * resource, the given name and a suffix resource.
	 */
	void showSubscribeNotice(String people) {
		String message = getString(R.string.setting_subscribe_online_notice_subscribe_success) + people  + getString(R.string.setting_subscribe_notice_list_item_text);
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, getString(R.string.setting_subscribe_online_notice), message);
			dialog.setLeftText(getString(R.string.dialog_accp));
			dialog.setLeftClickListener(new FriendInfoDialogCloseListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.createNoticeDialog(this, false);
			dialog.setMessage(message);
			dialog.onSignal();
		}
	}

	/**
	 * Same dialog choice as showSubscribeNotice, with the unsubscribe title and currentUser's nick
	 * in the message.
	 */
	final void showUnsubscribeDialog() {
		String message = getString(R.string.setting_subscribe_online_notice_unsubscribe_prefix) + currentUser.getNick() + getString(R.string.setting_subscribe_online_notice_unsubscribe_sufix);
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, getString(R.string.setting_unsubscribe_title), message);
			dialog.setLeftText(getString(R.string.dialog_accp));
			dialog.setLeftClickListener(new FriendInfoDialogCancelListener(this, dialog));
			dialog.show();
		}else{
		CustomDialog dialog=CustomDialog.createNoticeDialog(this, false);
		dialog.setMessage(message);
		dialog.setTitle(getString(R.string.setting_unsubscribe_title));
		dialog.onSignal();
		}
	}

	/**
	 * Both dialog variants are built before the switch, and App.useNewDialog decides which one is
	 * shown. Code 407 returns without showing either. Code 408 swaps in the list-full message with
	 * accept and cancel handlers. Code 409 keeps the default message with its own handlers. Any
	 * other code shows the default message with no handlers added.
	 */
	void showSubscribeDialog(int index) {
		final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, getString(R.string.setting_subscribe_online_notice),getString(R.string.string_friend_info_super_subscribe_no_open), null);
	
		final CustomDialog customDialog=CustomDialog.createConfirmDialog(this,false);
		customDialog.setMessage(getString(R.string.string_friend_info_super_subscribe_no_open));
		customDialog.setTitle(getString(R.string.setting_subscribe_online_notice));
		
		switch (index) {
		case 407:
			return;
		case 408:
			dialog.setMessage(getString(R.string.string_friend_info_subscribe_full));
			customDialog.setMessage(getString(R.string.string_friend_info_subscribe_full));
			customDialog.setCallback(new FriendInfoSubscribeCallback(this, customDialog, dialog));
				dialog.setLeftClickListener(new FriendInfoSubscribeClickListener(this, dialog));
			dialog.setLeftText(getString(R.string.dialog_accp));
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setRightClickListener(new FriendInfoDismissClickListener(this, dialog));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			break;
		case 409:
			dialog.setRightText(getString(R.string.dialog_cancel));
			dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setRightClickListener(new FriendInfoOkClickListener(this, dialog));
			dialog.setLeftClickListener(new FriendInfoSubscribeButtonListener(this, dialog));
			customDialog.setCallback(new FriendInfoSubscribeNoticeCallback(this, customDialog));
			break;
		default:

			break;
		}
		
		if (!App.useNewDialog) {
			dialog.show();
			}else{
				customDialog.onSignal();
			}
	}

	private void prepareHiddenView(View v) {}

	/**
	 * Always makes the button visible. The text reflects the given favorite state, and the count
	 * is read from currentUser, not from the argument.
	 */
	public void updateFavoriteButton(boolean b) {
		favoritesAddButton.setVisibility(View.VISIBLE);
		if (b) {
			favoritesAddTextView.setText(R.string.string_cancel_collect);
		} else {
			favoritesAddTextView.setText(R.string.string_add_collect);
		}
		favoritesCountTextView.setText(""+currentUser.getFavoriteCount());
	}

	public void registerActionReceiver() {
		// Each receiver gets the actions its onReceive handles; releaseActivity unregisters all six.
		IntentFilter subscribeFilter = new IntentFilter();
		// The same filter object is registered for both giftReceiver and subscribeReceiver, so
		// each subscribe result reaches both. unsubscribeUserSuccess also reaches
		// favoriteReceiver, and receivePresence reaches both friendStateReceiver and
		// unsubscribeReceiver.
		subscribeFilter.addAction(NotifyActions.subscribeUserSuccess);
		subscribeFilter.addAction(NotifyActions.unsubscribeUserSuccess);
		subscribeFilter.addAction(NotifyActions.subscribeUserFail);
		registerReceiver(giftReceiver, subscribeFilter);
		registerReceiver(favoriteReceiver, new IntentFilter(NotifyActions.unsubscribeUserSuccess));
		registerReceiver(subscribeReceiver, subscribeFilter);
		registerReceiver(statusReceiver, new IntentFilter(NotifyActions.notifyGetUserPhotoList));
		registerReceiver(friendStateReceiver, new IntentFilter(NotifyActions.receivePresence));
		IntentFilter userFilter = new IntentFilter();
		userFilter.addAction(NotifyActions.getUserInfomation);
		userFilter.addAction(NotifyActions.deleteToMeFavoriteSuccess);
		userFilter.addAction(NotifyActions.receiveLeaveMessage);
		userFilter.addAction(NotifyActions.receivePresence);
		userFilter.addAction(NotifyActions.userRejectMyInvitation);
		userFilter.addAction(NotifyActions.userAcceptMyInvitation);
		userFilter.addAction(NotifyActions.cancelMyInvitationSuccess);
		userFilter.addAction(NotifyActions.downloadGiftPictureSuccess);
		userFilter.addAction(NotifyActions.downloadVoiceFileResult);
		userFilter.addAction(NotifyActions.getAddFavoriteResult);
		userFilter.addAction(NotifyActions.getDeleteFavoriteResult);
		userFilter.addAction(NotifyActions.addUserBlackListResult);
		userFilter.addAction(NotifyActions.delUserBlackListResult);
		registerReceiver(unsubscribeReceiver, userFilter);
	}

	/**
	 * Returns the text before '@'. For example, "abc@host" gives "abc", and null or empty gives
	 * "". A non-empty jid without '@' makes indexOf return -1 and substring throw.
	 */
	public String onGrabSuccess(String jid) {
		String username = "";
		if ((jid != null) && (jid.length() > 0)) {
			username = jid.substring(0, jid.indexOf("@"));
		}
		return username;
	}

	/**
	 * Clears the static instance and unregisters the extra-information receiver; the catch in
	 * unregisterVoiceReceiver absorbs the case where it was never registered. currentUser is
	 * nulled only after super.finish returns.
	 */
	@Override
	public void finish() {
		instance = null;
		this.unregisterVoiceReceiver();
		super.finish();
		currentUser =null;
	}

	@Override
	public void releaseActivity() {
		instance = null;
		try {
			unregisterReceiver(giftReceiver);
			unregisterReceiver(favoriteReceiver);
			unregisterReceiver(subscribeReceiver);
			unregisterReceiver(statusReceiver);
			unregisterReceiver(friendStateReceiver);
			unregisterReceiver(unsubscribeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		currentUser =null;
		super.releaseActivity();
		
	}

	/**
	 * Creates a new player on each call and prepares it synchronously. Any setup exception goes to
	 * stopVoice, which releases the player and restores the stopped button. On success, the
	 * listeners are attached and the state moves to playing, which starts the timer updates.
	 */
	void playVoice(String filePath) {
		mediaPlayer = new MediaPlayer();
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			stopVoice();
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			stopVoice();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			stopVoice();
			return;
		}
		mediaPlayer.setLooping(false);
		mediaPlayer.start();

		mediaPlayer.setOnCompletionListener(new FriendInfoPlaybackCompletionListener(this));

		mediaPlayer.setOnErrorListener(new FriendInfoPlaybackErrorListener(this));

		this.playState = this.statePlaying;
		this.updatePlayButton();
	}

	/**
	 * Does nothing when no player exists, so the button is not touched in that case. Otherwise it
	 * stops if needed, resets, releases, drops the reference and shows the stopped state.
	 */
	public void stopVoice() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			this.playState = this.stateStopped;
			this.updatePlayButton();
		}
	}

	/**
	 * Sets the stop or play icon by state and then refreshes the timer text; any other playState
	 * value changes only the timer.
	 */
	public void updatePlayButton() {
		if (this.playState == this.statePlaying) {
			playVoiceStateIcon
					.setBackgroundResource(R.drawable.setting_button_small_stop);
		} else if(this.playState == this.stateStopped){
			playVoiceStateIcon
					.setBackgroundResource(R.drawable.setting_button_small_play);
		}
		updateVoiceTimer();
	}

	/**
	 * While playing, it posts timerTask again after 500 ms and shows the remaining time. For
	 * example, a 65 s clip at position 20 s leaves 45, which formats as 0 minutes and 45 seconds.
	 * When stopped, it removes pending posts and restores the play text. Exceptions are logged,
	 * not thrown.
	 */
	final void updateVoiceTimer() {
		try {
			int remainingSeconds = getRemainingVoiceSeconds();
			int minutes = remainingSeconds / 60;
			int seconds = remainingSeconds % 60;

			String remainingTime = String.format(timerFormat, minutes, seconds);

			if (this.playState == this.statePlaying) {
				this.timerHandler.postDelayed(timerTask, 500);
				playVoiceTimeTextView.setText(remainingTime);
			} else if (this.playState == this.stateStopped) {
				this.timerHandler.removeCallbacks(timerTask);
				playVoiceTimeTextView.setText(R.string.string_play_voice_text);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works in whole seconds. Without a player, both values stay 1, so the result is 0.
	 */
	private int getRemainingVoiceSeconds() {
		int duration = 1;
		int elapsed = 1;
		if (this.mediaPlayer != null) {
			duration = this.mediaPlayer.getDuration() / 1000;
			elapsed = this.mediaPlayer.getCurrentPosition() / 1000;
		}
		return duration - elapsed;
	}

	/**
	 * Sends a user-information request for this user's jid.
	 */
	final void broadcastRemoveFriend() {
		Intent addFriendIntent = new Intent(NotifyActions.actionRequestUserInfomation);
		addFriendIntent.putExtra("jid",currentUser.getJid());
		sendBroadcast(addFriendIntent);
	}

	private void showReportMenu() {
		// The first item reads as remove or add depending on whether the user is already
		// blacklisted; the second is the report option. FriendInfoOptionsListener receives the
		// item taps.
		String[] items = new String[]{currentUser.isInBlackList()?
				getString(R.string.string_del_black_list_dalog_title):getString(R.string.string_add_black_list),
				getString(R.string.string_report_user)};

		blackListMenuDialog = new com.elvavan.cnmeach.util.CustomDialog(
				this, true, false, currentUser.getNick(), items);

		blackListMenuDialog.setItemsListener(new FriendInfoOptionsListener(this));

		blackListMenuDialog.setPositiveText(getString(R.string.dialog_cancel));

		blackListMenuDialog.show();
	}

	final void dismissReportMenu() {
		if (blackListMenuDialog != null) {
			blackListMenuDialog.dismiss();
		}
	}

	/**
	 * Confirmation before blacklisting. The field keeps the dialog so dismissBlackListDialog can
	 * close it from the listeners.
	 */
	final void showBlackListDialog() {

		blackListAddDialog = new com.elvavan.cnmeach.util.CustomDialog(
				this,
				true,
				false,
				getString(R.string.string_add_black_list_dalog_title),
				getString(R.string.string_add_black_list_dalog_msg));

		blackListAddDialog.setNegativeText(getString(R.string.dialog_cancel));
		blackListAddDialog.setPositiveText(getString(R.string.string_add_black_list_dalog_left));
		blackListAddDialog.setNegativeListener(new FriendInfoCancelDialogListener(this));
		blackListAddDialog.setPositiveListener(new FriendInfoConfirmDialogListener(this));

		blackListAddDialog.show();

	}
	
	
	/**
	 * Safe to call before the dialog exists; it does nothing in that case.
	 */
	final void dismissBlackListDialog() {
		if (blackListAddDialog != null) {
			blackListAddDialog.dismiss();
		}
	}

	/**
	 * Asks, by broadcast, for this user's jid to be added to the blacklist; the result arrives as
	 * addUserBlackListResult on the registered user filter.
	 */
	final void broadcastBlockAction() {
		Intent i = new Intent(NotifyActions.actionRequestAddUserBlackList);
		i.putExtra("jid",currentUser.getJid());
		sendBroadcast(i);
	}
	
	

	/**
	 * Asks for this user's jid to be removed from the blacklist; the result arrives as
	 * delUserBlackListResult.
	 */
	final void broadcastUnblockAction() {
		Intent i = new Intent(NotifyActions.actionRequestDelUserBlackList);
		i.putExtra("jid",currentUser.getJid());
		sendBroadcast(i);
	}

	/**
	 * Releases cached images with true here, against false in onStop, under the same tag.
	 */
	@Override
	protected void onDestroy() {
		App.fromContext(this).getImageCache().release(true, logTag2);
		super.onDestroy();
	}
	private NetworkedCacheableImageView photoIcon1View,photoIcon2View,photoIcon3View,photoIcon4View,photoIcon5View,baseOrgIconView;
	private ImageView masterVipStateView;
	private FrameLayout photoLayout1,photoLayout2,photoLayout3,photoLayout4,photoLayout5;
	
	private LinearLayout crownLayout;
	
	/**
	 * Finds the photo and organization views, sizes the five photo slots, then sets click handlers
	 * on the organization and photo areas.
	 */
	private void bindMediaViews() {
		photoIcon1View = (NetworkedCacheableImageView) findViewById(R.id.photos_icon1);
		photoIcon2View = (NetworkedCacheableImageView) findViewById(R.id.photos_icon2);
		photoIcon3View = (NetworkedCacheableImageView) findViewById(R.id.photos_icon3);
		photoIcon4View = (NetworkedCacheableImageView) findViewById(R.id.photos_icon4);
		photoIcon5View = (NetworkedCacheableImageView) findViewById(R.id.photos_icon5);
		
		baseOrgIconView = (NetworkedCacheableImageView) findViewById(R.id.base_org_icon);
		
		photoLayout1 = (FrameLayout) findViewById(R.id.photos_layout1);
		photoLayout2 = (FrameLayout) findViewById(R.id.photos_layout2);
		photoLayout3 = (FrameLayout) findViewById(R.id.photos_layout3);
		photoLayout4 = (FrameLayout) findViewById(R.id.photos_layout4);
		photoLayout5 = (FrameLayout) findViewById(R.id.photos_layout5);
		apprenticeCountView = (TextView) findViewById(R.id.apprentice_count);
		crownLayout = (LinearLayout) findViewById(R.id.crown_layout);
		
		sizePhotoLayouts();

		setClickById(R.id.org_info_layout, new FriendInfoActionClickListener(this));
		setClickById(R.id.photos_layout, new FriendInfoApprenticeClickListener(
				this));
		
	}
	
	/**
	 * The outer slot is a fifth of the screen width less 14 px per whole density unit, and the
	 * icon inside is 14 px per unit smaller again. For example, width 1080 at density 3.0 gives
	 * 216 - 42 = 174, then 132. The cast truncates only the outer term, so at density 1.5 the
	 * outer subtracts 14 but the inner subtracts 21.
	 */
	private void sizePhotoLayouts() {
		int iconWidth = App.screenWidth / 5
				- (int) App.screenDensity * 14;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				iconWidth, iconWidth);

		photoLayout1.setLayoutParams(params);
		photoLayout2.setLayoutParams(params);
		photoLayout3.setLayoutParams(params);
		photoLayout4.setLayoutParams(params);
		photoLayout5.setLayoutParams(params);
		
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams((int) (iconWidth - App.screenDensity * 14), (int) (iconWidth - App.screenDensity * 14));
		
		photoIcon1View.setLayoutParams(params2);
		photoIcon2View.setLayoutParams(params2);
		photoIcon3View.setLayoutParams(params2);
		photoIcon4View.setLayoutParams(params2);
		photoIcon5View.setLayoutParams(params2);
	}
	
	private void loadPhoto(String photoUrl, NetworkedCacheableImageView icon) {
		if (!StringUtils.isEmpty(photoUrl)) {
		}
		// The key combines the URL and the icon's hash, so each icon starts a load for a given URL
		// only once while that tag stays active.
		if (!hasActiveTag(photoUrl + icon.hashCode())) {
			addActiveTag(photoUrl
					+ icon.hashCode());
			icon.loadImage(photoUrl, false, 10.0F, "FriendInfo");
		}
		
	}
	
	private TextView apprenticeCountView;
	
	/**
	 * Shows up to the first five apprentice avatars; entries past five are ignored. Slots with no
	 * entry become INVISIBLE rather than GONE, so the row keeps its five-slot width. An empty list
	 * hides the title and the row.
	 */
	private void refreshApprentices() {
		ArrayList ids = currentUser.getApprenticeAvatars();
		if (ids != null && ids.size() > 0) {
			showById(R.id.apprentice_title);
			findViewById(R.id.photos_layout).setVisibility(View.VISIBLE);
			
			String apprenticeCount = String.format(getString(R.string.string_user_apprentice), currentUser.getApprenticeCount()+"");
			// The female text variant is chosen by an exact "female" match; a null gender throws
			// here.
			if(currentUser.getGender().equals("female")){
				apprenticeCount = String.format(getString(R.string.string_user_apprentice_female), currentUser.getApprenticeCount()+"");
			}
			
			apprenticeCountView.setText(apprenticeCount);
			
			String photoUrl1 = null;
			String photoUrl2 = null;
			String photoUrl3 = null;
			String photoUrl4 = null;
			String photoUrl5 = null;
			// Each non-empty id is turned into a full URL. An empty entry stays a non-null "", so
			// its slot is still shown and passed to loadPhoto.
			for (int i = 0; i < ids.size(); i++) {
				if (i == 0) {
					photoUrl1 = (String) ids.get(i);
					if (!StringUtils.isEmpty(photoUrl1)) {
						photoUrl1 = App.getImageUrl(photoUrl1);
					}
				} else if (i == 1) {
					photoUrl2 = (String) ids.get(i);
					if (!StringUtils.isEmpty(photoUrl2)) {
						photoUrl2 = App.getImageUrl(photoUrl2);
					}
				}else if (i == 2) {
					photoUrl3 = (String) ids.get(i);
					if (!StringUtils.isEmpty(photoUrl3)) {
						photoUrl3 = App.getImageUrl(photoUrl3);
					}
				}else if (i == 3) {
					photoUrl4 = (String) ids.get(i);
					if (!StringUtils.isEmpty(photoUrl4)) {
						photoUrl4 = App.getImageUrl(photoUrl4);
					}
				}else if (i == 4) {
					photoUrl5 = (String) ids.get(i);
					if (!StringUtils.isEmpty(photoUrl5)) {
						photoUrl5 = App.getImageUrl(photoUrl5);
					}
				}
			}
			
			if (photoUrl1!=null) {
				photoLayout1.setVisibility(View.VISIBLE);
				photoIcon1View.setVisibility(View.VISIBLE);
				loadPhoto(photoUrl1, photoIcon1View);
			} else {
				photoLayout1.setVisibility(View.INVISIBLE);
				photoIcon1View.setVisibility(View.INVISIBLE);
			}
			if (photoUrl2!=null) {
				photoLayout2.setVisibility(View.VISIBLE);
				photoIcon2View.setVisibility(View.VISIBLE);
				loadPhoto(photoUrl2, photoIcon2View);
			} else {
				photoLayout2.setVisibility(View.INVISIBLE);
				photoIcon2View.setVisibility(View.INVISIBLE);
			}
			if (photoUrl3!=null) {
				photoLayout3.setVisibility(View.VISIBLE);
				photoIcon3View.setVisibility(View.VISIBLE);
				loadPhoto(photoUrl3, photoIcon3View);
			} else {
				photoLayout3.setVisibility(View.INVISIBLE);
				photoIcon3View.setVisibility(View.INVISIBLE);
			}
			if (photoUrl4!=null) {
				photoLayout4.setVisibility(View.VISIBLE);
				photoIcon4View.setVisibility(View.VISIBLE);
				loadPhoto(photoUrl4, photoIcon4View);
			} else {
				photoLayout4.setVisibility(View.INVISIBLE);
				photoIcon4View.setVisibility(View.INVISIBLE);
			}
			if (photoUrl5!=null) {
				photoLayout5.setVisibility(View.VISIBLE);
				photoIcon5View.setVisibility(View.VISIBLE);
				loadPhoto(photoUrl5, photoIcon5View);
			} else {
				photoLayout5.setVisibility(View.INVISIBLE);
				photoIcon5View.setVisibility(View.INVISIBLE);
			}
		} else {
			hideViewById(R.id.apprentice_title);
			findViewById(R.id.photos_layout).setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Closes any open organization detail page before starting a new one, so only one stays on the
	 * stack. Nothing happens without an organization id.
	 */
	final void openOrganization(){
		if(currentUser.getOrganization()!=null&&!(StringUtils.isEmpty(currentUser.getOrganization().getId()))){
			if (OrganizationDetailActivity.instance != null) {
				OrganizationDetailActivity.instance.finish();
			}
			Intent intent = new Intent(this, OrganizationDetailActivity.class);
			intent.putExtra("id", currentUser.getOrganization().getId());
			startActivityWithAnim(intent);
		}
	}
	
	/**
	 * With an organization, it fills the icon, name, level and role badge and draws the level.
	 * Role "1" and "2" get distinct badges; any other role hides it. A negative level hides the
	 * level text.
	 */
	private void refreshOrganization(){
		if (currentUser != null) {
			OrganizationInfo2 org = currentUser.getOrganization();
			if(org!=null){
				showById(R.id.org_ttle);
				showById(R.id.org_info_layout);
				findViewById(R.id.org_info_layout).setTag(org.getId());
				loadPhoto(App.getImageUrl(org.getIcon()), baseOrgIconView);
				setTextById(R.id.org_nname, org.getName());
				if (org.getLevel() >= 0) {
					setTextById(R.id.org_level, "LV" + org.getLevel());
				}else{
					hideViewById(R.id.org_level);
				}
				if(org.getRole().equals("1")){
					findViewById(R.id.org_is_boss).setBackgroundResource(R.drawable.underworld_bangzhu_big);
					showById(R.id.org_is_boss);
				}else if(org.getRole().equals("2")){
					findViewById(R.id.org_is_boss).setBackgroundResource(R.drawable.underworld_fubangzhu_big);
					showById(R.id.org_is_boss);
				}else {
					hideViewById(R.id.org_is_boss);
				}
				showLevelStars(crownLayout, org.getLevel());
			}else{
				hideViewById(R.id.org_ttle);
				hideViewById(R.id.org_info_layout);
			}
		}
	}
	
	private void refreshSecondary() {
		refreshApprentices();
		refreshOrganization();
	}
	
	/**
	 * A level is split into crowns of 16, stars of 4 and single dots. For example, 37 gives 2
	 * crowns, remainder 5, then 1 star and 1 dot. Level 0 draws one level-zero image and returns.
	 * A negative level leaves the layout shown but empty, since the counts and remainder are not
	 * positive.
	 */
	private void showLevelStars(LinearLayout level, int levels) {
		showView(level);
		
		level.removeAllViews();
		
		if (levels==0) {
			ImageView img = new ImageView(this);
			img.setPadding(5, 0, 5, 0);
			img.setImageResource(R.drawable.underworld_level_0);
			level.addView(img);
			
			return;
		}
		
		int count = levels / levelsPerCrown;
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				ImageView img = new ImageView(this);
				img.setPadding(5, 0, 5, 0);
				img.setImageResource(R.drawable.underworld_level_1);
				img.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 15),App.dpToPx(this, 15)));
				level.addView(img);
			}
		}
		
		int remain = levels % levelsPerCrown;
		if (remain > 0) {
			int starCount = remain / levelsPerStar;
			if (starCount > 0) {
				for (int i = 0; i < starCount; i++) {
					ImageView img = new ImageView(this);
					img.setPadding(5, 0, 5, 0);
					img.setImageResource(R.drawable.underworld_level_3);
					img.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 15),App.dpToPx(this, 15)));
					level.addView(img);
				}
			}
			int starDotCount = remain % levelsPerStar;
			if (starDotCount > 0) {
				for (int i = 0; i < starDotCount; i++) {
					ImageView img = new ImageView(this);
					img.setPadding(5, 0, 5, 0);
					img.setImageResource(R.drawable.underworld_level_4);
					img.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 15),App.dpToPx(this, 15)));
					level.addView(img);
				}
			}
		}
	}

	/**
	 * Copies into currentUser the fields that the extra-information reply fills, leaving the rest
	 * of the existing object as it is.
	 */
	void copyUserFields(UserInfo2 from) {
		currentUser.setInterests(from.getInterests());
		currentUser.setWeiboName(from.getWeiboName());
		currentUser.setWeiboBound(from.getWeiboBound());
		currentUser.setWeiboId(from.getWeiboId());
		
		currentUser.setProvince(from.getProvince());
		currentUser.setCity(from.getCity());
		
		currentUser.setHeight(from.getHeight());
		currentUser.setWeight(from.getWeight());
		currentUser.setMarriage(from.getMarriage());
		currentUser.setMarriageStatus(from.getMarriageStatus());
		currentUser.setSchool(from.getSchool());
		currentUser.setOccupation(from.getOccupation());
		
		currentUser.setDistance(from.getDistance());
		
		currentUser.setJob(from.getJob());
		currentUser.setApprenticeAvatars(from.getApprenticeAvatars());
		
		currentUser.getMaster().setJid(from.getMaster().getJid());
		currentUser.getMaster().setNick(from.getMaster().getNick());
		// setAvatar is called twice, so the master keeps the value from getAvatarOriginal.
		currentUser.getMaster().setAvatar(from.getMaster().getAvatar());
		currentUser.getMaster().setAvatar(from.getMaster().getAvatarOriginal());
		currentUser.getMaster().setOrgName(from.getMaster().getOrgName());
		
		currentUser.getMaster().setVauthState(from.getMaster().getVauthState());
		currentUser.getMaster().setVipLevel(from.getMaster().getVipLevel());
		
		currentUser.getMaster().setGender(from.getMaster().getGender());
		currentUser.getMaster().setHallOfFame(from.getMaster().getHallOfFame());
		currentUser.getMaster().setBirthday(from.getMaster().getBirthday());
		
		currentUser.setAlbum(from.getAlbum());
		
		currentUser.setIntimacy(from.getIntimacy());
		
		// The checks run after province and city were copied, so the location becomes the source's
		// "province city" when both are present. For example, "A" and "B" give "A B". Otherwise
		// the old location stays.
		if(!TextUtils.isEmpty(currentUser.getProvince())&&!TextUtils.isEmpty(currentUser.getCity())){
			currentUser.setLocation(from.getProvince()+" "+from.getCity());
		}
		
		currentUser.setApprenticeCount(from.getApprenticeCount());
		
	}
	
	/**
	 * Shows the middle section, then renders the profile and the apprentice and organization
	 * parts.
	 */
	final void refreshAfterLoad() {
		showById(R.id.middle_layout);

		this.refreshProfile();
		this.refreshSecondary();
	}

	/**
	 * Sends the extra-information request only when network and login checks pass; otherwise no
	 * request goes out and no loading indicator appears.
	 */
	private void broadcastPreload() {
		if (App.checkNetAndLogin()) {
			Intent i = new Intent(NotifyActions.actionRequestUserExtraInfomation);
			i.putExtra("jid", currentUser.getJid());
			sendBroadcast(i);
			showLoading();
		}
	}

	/**
	 * Registered only when extra information is missing at onCreate, and unregistered in finish.
	 */
	private void registerVoiceReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.getUserExtraInfomation);
		registerReceiver(voiceFileReceiver, filter);
	}
	private void unregisterVoiceReceiver() {
		try{
			unregisterReceiver(this.voiceFileReceiver);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds the badge list in a fixed order: star type, then goddess rank for female users, then
	 * glamour rank, VIP level and verification. Overall ranks take priority over area ranks, and
	 * area ranks count only from 1 to 3. Each rank n picks array entry n-1; for example, rank 1
	 * uses index 0.
	 */
	private void showHonors(Context context, UserInfo2 userInfo2,LinearLayout layout){
		if(userInfo2==null||layout==null){
			return;
		}
		
		boolean isFemale = userInfo2.getGender().equals("female");
		ArrayList showList =  new ArrayList();
		
		int imgId = -1;
		if(UiHelper.isFlagSet(userInfo2.getStarFlag())){
			switch (userInfo2.getStarType()) {
			case 2:
				imgId = R.drawable.icon_zuanshi_star_a;
				break;
			case 3:
				imgId = R.drawable.icon_zhizun_star_a;
				break;
			case 4:
				imgId = R.drawable.icon_king_star_a;
				break;
			case 5:
				imgId = R.drawable.icon_queen_star_a;
				break;
				
			default:
				imgId = R.drawable.icon_star_a;
				break;
			}
			
			showList.add(imgId);
		}
		
		if(isFemale){
			//女神
			if(userInfo2.getGoddessRank()>0){
				imgId = UiHelper.zongbangNvshenIcons[userInfo2.getGoddessRank()-1];
				showList.add(imgId);
			}else if(userInfo2.getGoddessAreaRank()>0&&userInfo2.getGoddessAreaRank()<=3){
				//女神地域
				imgId = UiHelper.s1AreaAIcons[userInfo2.getGoddessAreaRank()-1];
				showList.add(imgId);
			}
		}
		
		if(userInfo2.getGlamourRank()>0){
			imgId = UiHelper.zongbangMeiliIcons[userInfo2.getGlamourRank()-1];
			showList.add(imgId);
		}else if(userInfo2.getGlamourAreaRank()>0&&userInfo2.getGlamourAreaRank()<=3){
			//魅力值地域
			imgId = UiHelper.m1AreaAIcons[userInfo2.getGlamourAreaRank()-1];
			showList.add(imgId);
		}
		
		if(userInfo2.getVipLevel()>0){
			switch (userInfo2.getVipLevel()) {
			case 1:
				imgId = R.drawable.honor_vip1_a;
				break;
			case 2:
				imgId = R.drawable.honor_vip2_a;
				break;
			case 3:
				imgId = R.drawable.honor_vip3_a;
				break;

			default:
				break;
			}
			showList.add(imgId);
		}
		
		if(userInfo2.getVauthState()==1){
			imgId = R.drawable.icon_v;
			showList.add(imgId);
		}
		
		// With no badges, the title and row are hidden; otherwise both are shown before the row is
		// rebuilt.
		if(showList.size()==0){
			goneViewById(R.id.honor_ttle);
			goneViewById(R.id.popularity_honor_layout);
		}else{
			showById(R.id.popularity_honor_layout);
			showById(R.id.honor_ttle);
		}
		
		layout.removeAllViews();
		
		for (int i = 0; i < showList.size(); i++) {
			ImageView img = new ImageView(App.appContext);
			if(i>0){
				img.setPadding(5, 0, 5, 0);
			}else{
				img.setPadding(5, 0, 5, 0);
			}
			// Each badge's tag is "index,drawableId", for example "0,<id>", and the shared
			// honorClickListener receives every badge click.
			img.setTag(i+","+showList.get(i));
			img.setOnClickListener(honorClickListener);
			img.setImageResource((Integer) showList.get(i));
			// Badges are 35 dp square, converted with dpToPx against the application context.
			img.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(App.appContext, 35), dpToPx(App.appContext, 35)));
			layout.addView(img);
		}
		
	}
	
	/**
	 * Fills the popup layout with the given image, title and message, then anchors it on
	 * middle_layout. The center button's listener gets both the intent and the popup it belongs
	 * to.
	 */
	final void showTitlePopup(int drawableId,int title,int msg,Intent intent){
		PopupConfig config = new PopupConfig(this);
		config.setKeepBackground(false);
		View view = App.layoutInflater.inflate(R.layout.honor_title_pop, null);
		config.setKeepBackground(false);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
		TextView dialogMsg = (TextView) view.findViewById(R.id.dialog_message);
		View centerBtn = view.findViewById(R.id.center_button);
		
		img.setImageResource(drawableId);
		dialogTitle.setText(title);
		dialogMsg.setText(msg);
		
		PopupWindow popup = PopupFactory.showBasePopup(findViewById(R.id.middle_layout), view, config);
		
		centerBtn.setOnClickListener(new PopupActionClickListener(
				this, intent, popup));
	}
	
	/**
	 * After the superclass handles the event, only the SHOW_NEW_MESSAGE_HINT type animates this
	 * page's message hint icon.
	 */
	@Override
	public void onShowNewMessageHint(RequestInfo requestInfo) {
		super.onShowNewMessageHint(requestInfo);
		if (requestInfo.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintImageView);
		}
	}


}
