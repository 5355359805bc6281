/*
 * Shows and edits the signed-in user's profile, reading every value from the shared App.Session
 * and App.currentAccount and launching a separate editor screen for each tapped row. onCreate
 * binds the views, registers updateReceiver and broadcasts a request for extra profile data.
 * onStart, onResume and the base-class hooks re-read the session to repaint the text, honor badges
 * and bind states. The voice-introduction block picks a locally recorded file from AudioPrefs over
 * the remote one named by the session's voice intro, and builds a fresh AudioPlayTask on each
 * repaint; onPause stops it. Camera and gallery results go through CropImage before an upload
 * broadcast, and finish releases the recorder popup and unregisters the receiver.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.ServerSetting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.DatingProfileActivity;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayTask;
import com.elvavan.cnmeach.newpack.util.audio.record.AudioPrefs;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordController;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ApiResult;
import net.dalrira.ContactInfo3;
import net.dalrira.KeyValueEntry;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;
import net.dalrira.UserStats;
import net.calnovan.RequestInfo;

import sina.WeiboBroadcaster;
import sina.WeiboLoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Clicks reach onClick because views register the activity itself as listener; helpers such as
 * showById, goneView, setClickById and startActivityWithAnim are inherited from TitleBarActivity.
 */
public class PersonalInfo extends TitleBarActivity{
	/**
	 * Key under which onCreate registers this screen through App.pushActivity.
	 */
	private final String pageTag = "PersonalInfo";
	private TextView tvUsername;
	private TextView etNickname;
	private TextView etLocation;
	private TextView etSignature;
	private TextView etBirthday;
	private TextView etConstellation;
	private TextView etId;
	private TextView etJob;
	private TextView etOccupation;
	private TextView etHeight;
	private TextView etWeight;
	private TextView etMarriage;
	/**
	 * Set true in initViews and applied to the text fields there and again in the btn_edit_or_save
	 * click case.
	 */
	private boolean editable;
	private TextView friendInterestText;

	private TextView tvPhoneIllustrate;
	private TextView tvEmailIllustrate;
	private TextView tvWeiboIllustrate;
	private TextView tvVauthIllustrate;
	
	private ArrayList tempList1 = new ArrayList();
	private ArrayList tempList2 = new ArrayList();
	/**
	 * Interest list returned under request code 75; saveVoiceIntro re-applies it to the session
	 * before persisting.
	 */
	ArrayList selectedList = null;
	
	/**
	 * Loaded in initViews; formatDuration passes minutes and seconds into it, so it must hold two
	 * integer format slots.
	 */
	String timerFormat;

	/**
	 * Created on demand by onPlayStop; onActivityResult forwards every result to it while it is
	 * non-null, so the Weibo login can finish.
	 */
	private WeiboLoginManager weiboAuth;
	/**
	 * Set after a successful crop to describe the picture just sent for upload, flagged as a local
	 * file.
	 */
	private ContactInfo3 currentMediaItem;
	/**
	 * Only read in onActivityResult to work out how far the photo strip scrolls; while null no
	 * scroll happens.
	 */
	private ArrayList scrollItems;

	/**
	 * While false, and scrollItems is non-null, a cropped photo scrolls the strip to the end.
	 */
	private boolean isFirstPhoto = false;

	private Context appContext;
	
	private final long timeoutMs = 20 * 1000;
	private final int maxRecordSeconds = 20;
	
	/**
	 * Copied into voiceScoreIndex by onLoadError whenever a voice introduction exists.
	 */
	private int voiceScoreLevel = 2;
	private int voiceScoreIndex;
	
	private String sessionKey = "YOUR_APP_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageTag);
		
		// Must come before initViews and initRecordViews, whose findViewById calls resolve against
		// this layout.
		this.setContentLayout(R.layout.personal_info1);
		
		// Used later by downloadVoice and handleWeiboAction to send the broadcast and build the
		// web intent.
		appContext = this;

		// Only a hint to the runtime; a collection is not guaranteed.
		System.gc();
		
		tempList2.clear();

		initViews();
		// Binds the seek bar, play button and loading animation that refreshVoiceUi touches in
		// onStart, so it must run before the first start.
		initRecordViews();
		registerActionReceiver();
		// Registered before syncProfileOnLaunch broadcasts its request, so the
		// getMyExtraInfomation reply has a receiver waiting.
		registerUpdateReceiver();
		syncProfileOnLaunch();
	}

	private void registerActionReceiver() {
		// 过滤器只建立，未注册
		IntentFilter filter = new IntentFilter(NotifyActions.downloadIconSuccess);
		filter.addAction(NotifyActions.downloadIconFail);
		filter.addAction(NotifyActions.deletePictureSuccess);
		filter.addAction(NotifyActions.deletePictureFail);
		filter.addAction(NotifyActions.gotoHomePage);
		filter.addAction(NotifyActions.userInterestList);
		filter.addAction(NotifyActions.downloadVoiceFileResult);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Any exception while repainting from the session, such as a birthday prefix that does not
		// parse as a year, is printed and the start continues.
		try {
			refreshUserInfo();
			refreshVoiceUi(App.Session);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onResume() {
		// The back view is set again on every resume, not only in initViews.
		this.setBackView(this.findViewById(R.id.view_back));
		
		//刷新个人信息录制状态
		if (!StringUtils.isBlank(App.Session.getVoiceIntro().getTitle())) {
			// The voiceintro_state marker is hidden once the session holds a voice intro title and
			// shown while it is blank.
			findViewById(R.id.voiceintro_state).setVisibility(View.GONE);
		} else {
			findViewById(R.id.voiceintro_state).setVisibility(View.VISIBLE);
		}
		// Toggles the added and add voice layouts from the same session title.
		this.onLoadError();
		
		// Re-reads the session phone each time the screen comes back to the front.
		this.updatePhoneBind();

		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Stops any playback and rebuilds the voice controls so audio does not keep playing after
		// the screen leaves the front.
		stopAndRefreshVoice(App.Session);
	}
	private LinearLayout thirdPartAccountLayout;
	private AutoBgButton btnWeiboBind;
	private AutoBgButton btnEmailBind;
	private TextView tvWeiboBindResult;
	private TextView tvEmailBindResult;
	private TextView tvVauthResult;
	private TextView loginText;
	private TextView addedVoiceScoreText;
	
	//高级玩家
	private LinearLayout popularityEvaluationLayout;
	private LinearLayout popularityVoiceLayout;
	
	//用户荣誉展示显示
	private LinearLayout  popularityHonorLayout;
	private ImageView honorVip;
	private ImageView honorVauth;
	private ImageView honorHallOfFame;
	
	private TextView btnAppraise;
	private ImageView globalGlamourRank;
	private ImageView globalGreetRank;
	private TextView appraiseTitle;
	
	private ImageView appraiseJump;
	private TextView vauthorHint;
	
	private RelativeLayout addedVoiceIntroduction;
	private RelativeLayout addVoiceIntroduction;

	private LinearLayout playVoiceFileBtn;
	private ImageView playVoiceStateIcon;
	private TextView playVoiceTimeText;
	
	/**
	 * Binds every view field and fills it once from the session; refreshUserInfo repeats much of
	 * this filling on each start.
	 */
	private void initViews() {
		this.setRightVisible(false);
		this.setTitleBarMode(Side.NON);
		this.setLeftVisible(true);
		this.setCenterTextRes(R.string.string_person_info_title);
		
		//个人荣誉展示
		popularityHonorLayout=(LinearLayout) findViewById(R.id.popularity_honor_layout);
		
		this.setBackView(this.findViewById(R.id.view_back));
		honorVip=(ImageView) findViewById(R.id.honor_vip);
		honorVauth=(ImageView)findViewById(R.id.honor_vauth);
		honorHallOfFame=(ImageView) findViewById(R.id.honor_halloffame);
		honorVip.setOnClickListener(this);
		honorHallOfFame.setOnClickListener(this);
		
		globalGlamourRank=(ImageView) findViewById(R.id.global_glmour_rank);
		globalGlamourRank.setOnClickListener(this);
		globalGreetRank=(ImageView) findViewById(R.id.global_greet_rank);
		globalGreetRank.setOnClickListener(this);

		editable = true;

		etId = (TextView) findViewById(R.id.et_id);
		btnChoiceSex = (TextView) findViewById(R.id.btn_choice_sex);
		// 评价
		btnAppraise = (TextView) findViewById(R.id.btn_appraise);
		appraiseTitle = (TextView) findViewById(R.id.apppraise_title);

		addedVoiceScoreText = (TextView) findViewById(R.id.added_voice_score_text);
		
		appraiseJump = (ImageView)findViewById(R.id.appraise_jump);
		
		friendInterestText= (TextView) findViewById(R.id.friend_interest_text);
		popularityEvaluationLayout=(LinearLayout) findViewById(R.id.popularity_evaluation_layout);
		
		popularityVoiceLayout=(LinearLayout) findViewById(R.id.popularity_voice_layout);
		addedVoiceIntroduction = (RelativeLayout) findViewById(R.id.added_voice_Introduction);
		addVoiceIntroduction = (RelativeLayout) findViewById(R.id.add_voice_Introduction);
		playVoiceFileBtn = (LinearLayout) findViewById(R.id.play_voice_file_btn);
		playVoiceStateIcon = (ImageView) findViewById(R.id.play_voice_state_icon);
		playVoiceTimeText = (TextView) findViewById(R.id.play_voice_time_text);
		
		popularityVoiceLayout.setOnClickListener(this);
		// 功能认证 vauthor
		vauthorHint = (TextView) findViewById(R.id.vauthor_hint);

		// 第三方账号登录方式
		thirdPartAccountLayout = (LinearLayout) findViewById(R.id.third_part_acount_layout);
		loginText = (TextView) findViewById(R.id.login_text);
		// Login types 0 and 1 leave the third-party block as the layout sets it; types 2 to 6 show
		// it and pick a label, and only 4, 5 and 6 swap the icon.
		if (App.currentAccount.getLoginType() != 1
				&& App.currentAccount.getLoginType() != 0) {
			thirdPartAccountLayout.setVisibility(View.VISIBLE);
			switch (App.currentAccount.getLoginType()) {
			case 2:
				loginText.setText(R.string.string_facebook_login);
				break;
			case 3:
				loginText.setText(R.string.string_twitter_login);
				break;
			case 4:
				findViewById(R.id.login_icon)
						.setBackgroundResource(R.drawable.login_icon_weibo);
				loginText.setText(R.string.string_sina_weibo_login);
				break;
			case 5:
				findViewById(R.id.login_icon)
						.setBackgroundResource(R.drawable.login_icon_qq);
				loginText.setText(R.string.string_tencent_login);
				break;
			case 6:
				findViewById(R.id.login_icon)
						.setBackgroundResource(R.drawable.login_icon_weixin);
				loginText.setText(R.string.string_weixin_login);
				break;
			}
		}
		// Any gender other than exactly "male", null included, is shown as female.
		if ("male".equals(App.Session.getGender())) {
			btnChoiceSex.setText(getString(R.string.string_male));
		} else {
			btnChoiceSex.setText(getString(R.string.string_female));
		}


		this.tvUsername = (TextView) findViewById(R.id.tv_username);

		this.etNickname = (TextView) findViewById(R.id.et_nickname);
		etLocation = (TextView) findViewById(R.id.et_location);
		etSignature = (TextView) findViewById(R.id.et_signature);
		etBirthday = (TextView) findViewById(R.id.et_brithday);
		etConstellation = (TextView) findViewById(R.id.et_constellation);
		etJob = (TextView) findViewById(R.id.et_job);
		etOccupation = (TextView) findViewById(R.id.et_occupation);
		etHeight = (TextView) findViewById(R.id.et_height);
		etWeight = (TextView) findViewById(R.id.et_weight);
		etMarriage = (TextView) findViewById(R.id.et_marriage);

		this.tvUsername.setOnClickListener(this);

		this.findViewById(R.id.birthday_layout).setOnClickListener(this);
		this.findViewById(R.id.constellation_layout).setOnClickListener(this);
		this.findViewById(R.id.location_layout).setOnClickListener(this);
		this.findViewById(R.id.height_layout).setOnClickListener(this);
		this.findViewById(R.id.weight_layout).setOnClickListener(this);
		this.findViewById(R.id.marriage_layout).setOnClickListener(this);
		this.findViewById(R.id.weight_layout).setOnClickListener(this);
		this.findViewById(R.id.signature_layout).setOnClickListener(this);
		this.findViewById(R.id.pwd_layout).setOnClickListener(this);
		this.findViewById(R.id.nick_layout).setOnClickListener(this);
		findViewById(R.id.my_dating_profile).setOnClickListener(this);
		findViewById(R.id.exp_dating_profile).setOnClickListener(this);

		String account = App.currentAccount.getAccountName();

		// For login type 1 the account line gains " / " plus the masked phone when the session
		// login type is "phone", else the login email; an empty value adds nothing.
		if (App.currentAccount.getLoginType() == 1) {
			if ("phone".equals(App.Session.loginType)) {
				if (!TextUtils.isEmpty(App.Session.getPhone())) {
					account = account
							+ " / " + StringUtils.maskPhone(App.Session.getPhone()); 
				}
			} else {
				if (!TextUtils.isEmpty(App.Session.getLoginEmail())) {
					account = account
							+ " / " + App.Session.getLoginEmail(); 
				}
			}
		}

		etId.setText(account);

		this.tvUsername.setText(App.accountName);
		this.etNickname.setText(App.Session.getNickname());

		this.etSignature.setText(App.Session.getSignature());

		String birthDay = App.Session.getBirthday();
		String constellation = "";
		// A blank birthday leaves both fields untouched; a birthday that makes getConstellation
		// throw shows the birthday with an empty constellation.
		if (!StringUtils.isBlank(birthDay)) {
			try {
				constellation =ConstellationUtil.getConstellation(birthDay);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.etBirthday.setText(birthDay);
			this.etConstellation.setText(constellation);
		}
		// Runs even when the birthday is blank, so the session constellation becomes the empty
		// string in that case.
		App.Session.setConstellation(constellation);
		// 身高 体重 婚姻状况
		etHeight.setText(App.Session.getHeight());
		etWeight.setText(App.Session.getWeight());
		etMarriage.setText(App.Session.getMarriageStatus());

		this.findViewById(R.id.layout_job).setOnClickListener(this);
		
		playVoiceFileBtn.setOnClickListener(this);
		

		// Nickname and signature are enabled or disabled; the other fields only change
		// clickability, since taps on their parent rows open editors.
		etNickname.setEnabled(editable);
		etLocation.setClickable(editable);
		etSignature.setEnabled(editable);
		etBirthday.setClickable(editable);
		etConstellation.setClickable(editable);
		tvUsername.setClickable(editable);

		// Must be loaded before onStart calls refreshVoiceUi, which formats the recording length
		// with it.
		timerFormat = getResources().getString(R.string.timer_format);
		
		updateInterests();
		
		tvEmailIllustrate = (TextView) findViewById(R.id.tv_email_illustrate);
		tvPhoneIllustrate = (TextView) findViewById(R.id.tv_phone_illustrate);
		tvWeiboIllustrate = (TextView) findViewById(R.id.tv_weibo_illustrate);
		tvVauthIllustrate = (TextView) findViewById(R.id.tv_vauth_illustrate);
		tvPhoneBindResult = (TextView) findViewById(R.id.tv_phone_bind_result);
		tvEmailBindResult = (TextView) findViewById(R.id.tv_email_bind_result);
		tvWeiboBindResult = (TextView) findViewById(R.id.tv_weibo_bind_result);
		tvVauthResult = (TextView) findViewById(R.id.tv_vauth_result);
		
		// updateVauthStatus toggles btnVauthBind and tvVauthResult, so both are bound before the
		// call.
		btnVauthBind = (AutoBgButton) findViewById(R.id.btn_vauth_bind);
		btnVauthBind.setOnClickListener(this);
		updateVauthStatus();
		
		btnEmailBind = (AutoBgButton) findViewById(R.id.btn_email_bind);
		btnEmailBind.setOnClickListener(this);

		btnWeiboBind = (AutoBgButton) findViewById(R.id.btn_weibo_bind);
		btnWeiboBind.setOnClickListener(this);

		btnPhoneBind = (AutoBgButton) findViewById(R.id.btn_phone_bind);
		// Runs only after btnPhoneBind, tvPhoneIllustrate and tvPhoneBindResult are all bound,
		// since it shows and hides them.
		updatePhoneBind();
		btnPhoneBind.setOnClickListener(this);
		tvPhoneBindResult.setOnClickListener(new BindPhoneClickListener(this));
	}

	/**
	 * Joins every interest value with a trailing space, e.g. values Music and Travel give "Music
	 * Travel "; a null session, null list or empty list shows the hint in the hint color instead.
	 */
	public void updateInterests() {
		if(App.Session!=null&&App.Session.getInterests()!=null&&App.Session.getInterests().size()>0){
			Iterator ite=App.Session.getInterests().iterator();
			String interestText="";
			while(ite.hasNext()){
				KeyValueEntry entry=(KeyValueEntry) ite.next();
				interestText+=entry.getValue()+" ";
			}
			ColorStateList color = getResources().getColorStateList(R.color.friends_text_color);
			friendInterestText.setTextColor(color);
			this.friendInterestText.setText(interestText);
		}else{
			ColorStateList color = getResources().getColorStateList(R.color.my_record_message_item_title_color);
			friendInterestText.setTextColor(color);
			this.friendInterestText.setText(R.string.string_interest_hint);
		}
		// A new listener is attached on every call, replacing the previous one.
		findViewById(R.id.interest_layout).setOnClickListener(new InterestClickListener(this));
	}

	// TitleBarReceiver hands the saved voice signature (saveVoiceFileResult) on here
	@Override
	public void onResumeHook() {
		super.onResumeHook();
		// Repaints the voice-introduction block whenever the base class fires its resume hook.
		this.onLoadError();
	}

	/**
	 * A non-empty voice intro title means a recording exists: the added layout shows its level
	 * followed by the score suffix, e.g. level 3 gives "3" plus that string, and the add layout is
	 * hidden.
	 */
	public void onLoadError() {
		// 没有实名录音则显示
		UserStats userStats = App.Session.getVoiceIntro();
		if (userStats.getTitle() != null && userStats.getTitle().length() > 0) {
			addedVoiceIntroduction.setVisibility(View.VISIBLE);
			addVoiceIntroduction.setVisibility(View.GONE);
			addedVoiceScoreText.setText(userStats.getLevel()
					+ getString(R.string.string_voice_score));
			voiceScoreIndex = voiceScoreLevel;
		} else {
			addVoiceIntroduction.setVisibility(View.VISIBLE);
			addedVoiceIntroduction.setVisibility(View.GONE);
		}
	}

	private TextView tvPhoneBindResult;
	private AutoBgButton btnPhoneBind;
	/**
	 * An empty phone shows the reward text in the accent color with the bind button; otherwise the
	 * number itself is shown and the bind result label replaces the button.
	 */
	private void updatePhoneBind() {
		if (TextUtils.isEmpty(App.Session.getPhone())) {
			tvPhoneIllustrate.setTextColor(getResources().getColor(
					R.color.show_tuijian_value_color));
			tvPhoneIllustrate.setText(getString(R.string.TxtBindPhoneReward));
			showView((View) btnPhoneBind);
			goneView(tvPhoneBindResult);
		} else {
			tvPhoneIllustrate.setTextColor(getResources().getColor(
					R.color.user_center_nick_color));
			tvPhoneIllustrate.setText(App.Session.getPhone());
			goneView(btnPhoneBind);
			showView((View) tvPhoneBindResult);
		}
	}
	
	/**
	 * 刷新个人信息
	 */
	final void refreshUserInfo() {
		// With no session nothing is repainted.
		if (App.Session != null) {
			// The VIP icon follows the level, and the verification icon is shown only for a
			// positive verification state.
			UiHelper.setVipIcon(App.Session.getVipLevel(), honorVip, false);
			UiHelper.setVisibleIfPositive(App.Session.getVauthState(), honorVauth);
			if ("male".equals(App.Session.getGender())) {
				btnChoiceSex.setText(getString(R.string.string_male));
			} else {
				btnChoiceSex.setText(getString(R.string.string_female));
			}

			
			String account = App.currentAccount.getAccountName();
			if (App.currentAccount.getLoginType() == 1) {
				if ("phone".equals(App.Session.loginType)) {
					if (!TextUtils.isEmpty(App.Session.getPhone())) {
						account = account + " / "
								+ StringUtils.maskPhone(App.Session.getPhone());
					}
				} else {
					if (!TextUtils.isEmpty(App.Session.getLoginEmail())) {
						account = account + " / " + App.Session.getLoginEmail();
					}
				}
			}
			
			etId.setText(account);

			this.tvUsername.setText(App.accountName);

			this.etNickname.setText(App.Session.getNickname());
			
			// With an empty province only the hint is set, and any text already in the field
			// stays.
			if (App.Session.getProvince().length() > 0) {
				etLocation.setText(App.Session.getProvince() + " "
						+ App.Session.getCity());
			} else {
				etLocation.setHint(R.string.string_person_info_no_content);
			}
			
			etOccupation.setText(App.Session.getOccupation());
			// The job line is shown only when the occupation text just set is non-empty.
			if (etOccupation.length() > 0) {
				etJob.setText(App.Session.getJob().getValue());
				etJob.setVisibility(View.VISIBLE);
			} else {
				etJob.setVisibility(View.GONE);
			}

			etSignature.setText(App.Session.getSignature());

			String birthDay = App.Session.getBirthday();
			String constellation = "";
			if (!StringUtils.isBlank(birthDay)) {
				try {
					constellation = ConstellationUtil.getConstellation(birthDay);
				} catch (Exception e) {
					e.printStackTrace();
				}
				etBirthday.setText(birthDay);
				etConstellation.setText(constellation);
			}
			App.Session.setConstellation(constellation);

			// 生日一栏显示年龄
			constellation = App.Session.getConstellation();
			// The birthday field is then overwritten with an age: the current year minus the
			// number before the first '-', so text Y-M-D shows current year minus Y and the month
			// and day are not used.
			if (!StringUtils.isBlank(birthDay) && birthDay.indexOf("-")!=-1) {
				String rightBirthday = birthDay.substring(0,birthDay.indexOf("-"));
				Calendar cal = Calendar.getInstance();
			    int realYear = cal.get(Calendar.YEAR);
				
			    rightBirthday=(realYear-Integer.parseInt(rightBirthday))+""; 
				etBirthday.setText(rightBirthday);
				etConstellation.setText(constellation);
			}

			// 身高 体重 婚姻状况
			etHeight.setText(App.Session.getHeight());
			etWeight.setText(App.Session.getWeight());
			etMarriage.setText(App.Session.getMarriageStatus());

			
			// Weibo, email and honor rows are repainted last, from the same session.
			updateWeiboBind();
			
			updateEmailBind();
			
			showHonorIcons(this, App.Session, popularityHonorLayout);
		}
	}

		/**
		 * Rounds density times dp to the nearest pixel by adding 0.5 before truncating, e.g.
		 * density 1.5 and 25 dp give 37.5 + 0.5 = 38; zero dp returns 0 at once.
		 */
		private int dpToPx(Context context,float dp) {
	    if (dp == 0) {
	        return 0;
	    }
	    else {
	        return (int)(App.screenDensity * dp + 0.5f);
	    }
	}
	
	@Override
	public void onClick(View v) {
		// The base class sees every click before this switch.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.pwd_layout:
			EventTracker.onEvent(this,
					"EDIT_PASSWORD", new String[] { "动作" },
					new String[] { "编辑" });
			openChangePwd();
			break;
		case R.id.btn_edit_or_save:

			// Re-applies the editable flag to the same fields initViews set.
			etNickname.setEnabled(editable);
			etLocation.setClickable(editable);
			etSignature.setEnabled(editable);
			etBirthday.setClickable(editable);
			etConstellation.setClickable(editable);
			tvUsername.setClickable(editable);

			break;
		case R.id.birthday_layout:
		case R.id.constellation_layout:
			EventTracker.onEvent(this,
					"EDIT_BIRTHDAY", null, null);
			startActivityWithAnim(new Intent(this, EditBirthDayActivity.class));
			break;
		case R.id.honor_halloffame:
			EventTracker.onEvent(this,
					"CLICK_CELEBRITY_ICON", null, null);
			Intent intent_halloffame = new Intent(this,HallOfFameActivity.class);
			startActivity(intent_halloffame);
			break;
		case R.id.global_greet_rank:
			WebViewLauncher.getInstance().openPlayPage(this, 14);
			break;
		case R.id.global_glmour_rank:
			WebViewLauncher.getInstance().openPlayPage(this, 15);
			break;
		case R.id.honor_vip:
			EventTracker.onEvent(this,
					"ENTER_VIP_PRIVILEGE", null, null);
			// The VIP level is passed as a string key, e.g. level 2 becomes "2".
			PropsBuyUtils.startBuyPropByKey(this,App.Session.getVipLevel()+"");
			break;
		case R.id.nick_layout:
			EventTracker.onEvent(this, "EDIT_NICKNAME", new String[] {"动作"}, new String[] {"编辑"});
			Intent intentNick = new Intent(PersonalInfo.this, InputActivity.class);
			intentNick.putExtra("editType", 111);
			startActivityWithAnim(intentNick);
			break;
		case R.id.location_layout:
			EventTracker.onEvent(this,
					"EDIT_PLACE", null, null);
			// 设置地区
			Intent intentRegion = new Intent();
			intentRegion.setClass(PersonalInfo.this, SelectRegionActivity.class);
			// The region picker starts at level 1.
			intentRegion.putExtra("level", 1);
			startActivityWithAnim(intentRegion);
			break;
		case R.id.signature_layout:
			EventTracker.onEvent(this,
					"EDIT_SIGNATURE", new String[] { "界面", "动作" },
					new String[] { "我的资料界面", "编辑" });
			// The signature editor is opened with no editType extra, unlike the nickname editor.
			startActivityWithAnim(new Intent(PersonalInfo.this, InputActivity.class));
			break;
		case R.id.height_layout:
			EventTracker.onEvent(this,
					"EDIT_HEIGHT", null, null);
			Intent intentHeight = new Intent(this, EditPersonalInfoActivity.class);
			intentHeight.putExtra("type", "height");
			startActivityWithAnim(intentHeight);
			break;
		case R.id.weight_layout:
			EventTracker.onEvent(this,
					"EDIT_WEIGHT", null, null);
			Intent intentWeight = new Intent(this, EditPersonalInfoActivity.class);
			intentWeight.putExtra("type", "weight");
			startActivityWithAnim(intentWeight);
			break;
		case R.id.layout_job:
			EventTracker.onEvent(this,
					"EDIT_JOB", new String[] { "动作" }, new String[] { "编辑" });
			startActivityWithAnim(new Intent(this, EditProfession.class));
			break;
		case R.id.marriage_layout:
			EventTracker.onEvent(this,
					"EDIT_MARRIAGE_STATUS", null, null);
			startActivityWithAnim(new Intent(this, EditMarriageActivity.class));
			break;
		case R.id.btn_appraise:
			startActivityWithAnim(new Intent(this, AppraiseInfo.class));
			break;
		case R.id.btn_vauth_bind:
			EventTracker.onEvent(this,
					"VIEW_MEMBER_CERTIFICATION", null, null);
				Intent vauthIntent = new Intent(this, NewVauthActivity.class);
				startActivityWithAnim(vauthIntent);
				break;
		case R.id.btn_weibo_bind:
			// A non-zero bind state offers the unbind dialog; otherwise onPlayStop starts a Weibo
			// login.
			if (App.Session.getWeiboBindState() != 0) {
				// unbind
				showWeiboUnbindDialog();
			} else {
				onPlayStop();
			}
			break;
		case R.id.btn_email_bind:
			// A non-zero verify state opens rebinding when an email is present; state 0 with a
			// non-blank email opens the send-detail screen for that address; anything else opens a
			// fresh bind.
			if(App.Session.getEmailVerifyState() != 0){
				if("" != App.Session.getEmail()){
					openEmailRebind();
				}
			}else{
				if(App.Session.getEmailVerifyState() == 0 && !StringUtils.isBlank(App.Session.getEmail())){
					openEmailSendDetail(App.Session.getEmail());
				}else{
					openEmailBind();	
				}
			}
			break;
		case R.id.btn_phone_bind:
			LogUtil.info("----------btn_phone_bind");
			Intent bindPhoneIntent = new Intent(this, BindPhoneActivity.class);
			startActivityWithAnim(bindPhoneIntent);
			break;
		case R.id.my_dating_profile:
			// Both dating-profile rows open the same activity with no extras.
			Intent myDatingProfileIntent = new Intent(this, DatingProfileActivity.class);
			startActivityWithAnim(myDatingProfileIntent);
			break;
		case R.id.exp_dating_profile:
			Intent expDatingProfileIntent = new Intent(this, DatingProfileActivity.class);
			startActivityWithAnim(expDatingProfileIntent);
			break;
		}
	}
	
	/**
	 * Launched for a result under request code 101, while openEmailRebind starts the same screen
	 * without a result and with extra value 1.
	 */
	private void openEmailBind() {
		AnimationEffects.clearEffects();
		Intent intent = new Intent(this, EmailBind.class);
		intent.putExtra("emialbind", 0);
		startActivityForResultWithAnim(intent, 101);
	}

	public void openEmailSendDetail(String email) {
		Intent intent = new Intent();
		intent.setClass(this, EmailSendDetail.class);
		intent.putExtra("email", email);
		AnimationEffects.clearEffects();
		startActivityWithAnim(intent);
	}
	
	private void openEmailRebind() {
		AnimationEffects.clearEffects();
		Intent intent = new Intent(this, EmailBind.class);
		intent.putExtra("emailbind", 1);
		startActivityWithAnim(intent);
	}

	/**
	 * Item indices 0 and 1 match the two cases in handleWeiboAction; the positive button cancels.
	 */
	private void showWeiboUnbindDialog() {
		String[] items = new String[2];
		items[0] = getString(R.string.string_weibo_lock);
		items[1] = getString(R.string.string_weibo_unbind);

		CustomDialog weiboUnbindDialog = new CustomDialog(this, true, false,
				getString(R.string.string_weibo_unbind_lock_select),
				items);

		weiboUnbindDialog.setPositiveText(getString(R.string.dialog_cancel));
		weiboUnbindDialog
				.setPositiveListener(new DismissDialogListener2(this));
		weiboUnbindDialog
				.setItemsListener(new DialogChoiceListener2(this));
		weiboUnbindDialog.show();
	}

	/**
	 * Index 0 opens a web view of the user's Weibo page, the address being the server-mapped
	 * prefix followed by the Weibo id; index 1 sends the bind broadcast through WeiboBroadcaster;
	 * other indices do nothing.
	 */
	void handleWeiboAction(int which) {
		switch (which) {
		case 0:
			//lockWeibo
			Intent intent = new Intent(appContext, WebViewActivity.class);
			
			// The config is kept in the webConfig field as well as passed in the intent.
			webConfig = new ApiResult();
			webConfig.setUrl(ServerSetting.url("http://m.weibo.cn/") + App.Session.getWeiboId());
			intent.putExtra("config", webConfig);

			// CLEAR_TOP brings an existing WebViewActivity instance forward instead of stacking
			// another on top of it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityWithAnim(intent);
			break;
		case 1:
			//unbind
			WeiboBroadcaster.getInstance().sendBindBroadcast(this);
			break;
		}
	}

	private void openChangePwd() {
		startActivityWithAnim(new Intent(PersonalInfo.this, ChanagePwd.class));
	}

	@Override
	public void onBackPressed() {
		// Goes straight to finish so the recorder and receiver cleanup below runs.
		this.finish();
	}

	@Override
	public void finish() {
		super.finish();
		// The recorder popup is released and dropped so a later showRecorderPopup would build a
		// new one.
		if (recorderPopup != null) {
			recorderPopup.release();
			recorderPopup = null;
		}
		
		// unregisterReceiver throws when the receiver is not registered, so a second finish does
		// not crash.
		try {
			unregisterReceiver(updateReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a new WeiboLoginManager on every call, replacing any earlier one, and routes its
	 * login result to WeiboAuthListener.
	 */
	public void onPlayStop() {
		weiboAuth = new WeiboLoginManager(this);
		weiboAuth.setLoginCallback(new WeiboAuthListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Makes sure the icon directory exists before CropImage writes its output there.
		File photoSaveDir = new File(App.icons2Dir);
		if (!photoSaveDir.exists()) {
			photoSaveDir.mkdirs();
		}
		// Every result, whatever its request code, is offered to the Weibo login first.
		if (weiboAuth != null)
			weiboAuth.forwardActivityResult(requestCode, resultCode, data);
		// Request 2 is the camera: the shot's Uri comes from PhotoPicker.imageUri, and the crop is
		// a 1:1 square of 640 by 640 saved under the icon directory with the shot's file name.
		if (requestCode == 2) {
			// 拍照
			if (resultCode == Activity.RESULT_OK) {
				final Uri imageUri = PhotoPicker.imageUri;
				if (imageUri != null) {

					Intent i = new Intent(this, CropImage.class);
					i.putExtra("aspectX", 1);
					i.putExtra("aspectY", 1);
					i.putExtra("outputX", 640);
					i.putExtra("outputY", 640);
					i.putExtra("return-data", false);
					String imagePath = imageUri.getPath();
					i.putExtra(
							"save_path",
							new File(App.icons2Dir + "/"
									+ (new File(imagePath)).getName())
									.getPath());
					i.putExtra("image-path", imagePath);
					i.putExtra("scale", true);
					// Crop results come back under request code 7.
					startActivityForResultWithAnim(i, 7);
				}
			}
		} else if (requestCode == 3) {
			// 选择相册
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri imageUri = data.getData();
				if (imageUri != null) {
					// The Uri's own path is the fallback when FileUtils cannot resolve one.
					String imagePath = FileUtils.getPathFromUri(imageUri) != null ? FileUtils
							.getPathFromUri(imageUri) : imageUri.getPath();
					Intent i = new Intent(this, CropImage.class);
					i.putExtra("aspectX", 1);
					i.putExtra("aspectY", 1);
					i.putExtra("outputX", 640);
					i.putExtra("outputY", 640);
					i.putExtra("return-data", false);
					// The gallery crop is saved under the current millisecond time times three,
					// e.g. 1000 gives a file named 3000.
					File pictureFile = new File(
							App.icons2Dir
									+ "/"
									+ System.currentTimeMillis()
									* 3);
					i.putExtra("image-path", imagePath);
					i.putExtra("save_path", pictureFile.getPath());
					i.putExtra("scale", true);
					// Unlike the camera branch, the gallery crop starts without the transition
					// animation.
					startActivityForResult(i, 7);
				}
			}
		} else if (requestCode == 7) {
			// 剪裁图片
			if (resultCode == Activity.RESULT_OK) {
				// CropImage returns the saved file's path in the intent action; a null or missing
				// file ends handling here.
				String path = data.getAction();
				if (path == null || !(new File(path).exists())) {
					return;
				}
				// 把图片显示出来，滚动到相应的位置
				HorizontalScrollView hsv = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
				
				if (!isFirstPhoto && scrollItems != null) {
					// Scrolls by App.dpToPx(80) for each item, e.g. three items scroll three times
					// that width.
					hsv.scrollTo(App.dpToPx(this, 80) * scrollItems.size(), 0);
				}
				
				needRefresh = true;

				Intent it = new Intent(
						NotifyActions.actionRequestUploadPictureToMediaServer);
				it.putExtra("path", path);
				// The name is everything after the last '/', e.g. /a/b/x.jpg gives x.jpg.
				it.putExtra("name",
						path.substring(path.lastIndexOf("/") + 1, path.length()));
				sendBroadcast(it);
				// The loading state is shown once the upload broadcast has gone out.
				showLoading();
				
				ContactInfo3 mediaItem = new ContactInfo3();
				mediaItem.setPath(path);
				mediaItem.setThumbnailPath(path);
				currentMediaItem = mediaItem;
				currentMediaItem.setLocalFile(true);
			}
		} else if (requestCode == 75) {
			// 获取标签返回的数据
			if (data != null) {
				selectedList = (ArrayList) data.getSerializableExtra("list");

				if (selectedList != null) {
					App.Session.setInterests(selectedList);
					saveVoiceIntro();
					updateInterests();
				}
			}
		}
	}

	/**
	 * Re-applies selectedList when present and persists the whole session profile through
	 * UserPrefs.
	 */
	private void saveVoiceIntro() {
		if (selectedList != null)
			App.Session.setInterests(selectedList);
		UserPrefs.saveProfile(App.Session);
	}

	/**
	 * Replaced with a new task on every refreshVoiceUi and every play tap.
	 */
	AudioPlayTask audioPlayer;

	ImageButton playButton;
	private boolean isPlaying = false;
	private MediaPlayer mediaPlayer = null;
	SeekBar recordSeekBar;

	private String playPath = "";

	int playProgress;

	AnimationDrawable loadingAnim;

	TextView recordTime;
	
	private int lastAudioId = -1;
	private int lastRecordId = -1;

	/**
	 * The one callback object passed to each new AudioPlayTask.
	 */
	private AudioPlayCallback playerCallback = new VoiceRecordCallback(this);

	/**
	 * Set by onCustomHook while audio plays; resumePlayback clears it and does the deferred
	 * repaint.
	 */
	private boolean resumeAfterPause = false;
	
	boolean isPlayingVoice = false;
	
	/**
	 * The recorder controller is created once and reused until finish releases it.
	 */
	final void showRecorderPopup() {
		if (recorderPopup == null) {
			recorderPopup = new RecordController(this, new PersonalInfoAudioListener(this));
		}

		recorderPopup.showPopup(findViewById(R.id.center_layout));
	}

	/**
	 * Returns the seek bar, play flag and play icon to idle, then rebuilds the voice controls.
	 */
	final void resetPlayer() {	
		recordSeekBar.setProgress(0);
		isPlayingVoice = false;
		playButton.setImageResource(R.drawable.data_botton_play_selector);
		refreshVoiceUi(App.Session);
	}
	
	/**
	 * Splits whole seconds into minutes and seconds, e.g. 75 gives 1 and 15.
	 */
	private String formatDuration(int seconds) {
		int min = seconds / 60;
		int sec = seconds % 60;
		return String.format(timerFormat, min, sec);
	}
	
	/**
	 * With no player both values stay 1, so the result is 100.
	 */
	final int getPlaybackPercent() {
		float total = 1;
		float current = 1;
		if (audioPlayer != null) {
			total = audioPlayer.getDuration();
			current = audioPlayer.getPosition() / 1000;
		}
		
		return (int) ((current * 100) / total);
	}
	
	/**
	 * Runs the repaint that onCustomHook deferred, at most once per deferral.
	 */
	final void resumePlayback() {
		if (resumeAfterPause) {
			resumeAfterPause = false;
			refreshVoiceUi(App.Session);
		}
	}
	
	@Override
	public void onCustomHook() {
		super.onCustomHook();
		if (audioPlayer != null && audioPlayer.isPlaying()) {
			resumeAfterPause = true;
		} else {
			refreshVoiceUi(App.Session);
		}
	}

	private boolean needRefresh = false;

	private Handler delayHandler = new Handler();

	private TextView btnChoiceSex;
	
	private int recordState = 0;
	
	/**
	 * The loading view's background must be an AnimationDrawable, or the cast throws during
	 * onCreate.
	 */
	private void initRecordViews() {
		recordTime = (TextView) findViewById(R.id.record_time);
		playButton = (ImageButton) findViewById(R.id.play);
		recordSeekBar = (SeekBar)findViewById(R.id.play_voice_recorder_pbar);
		loadingAnim = (AnimationDrawable) findViewById(
				R.id.loading).getBackground();
		recordSeekBar.setOnTouchListener(new TouchBlockListener(this));
	}
	
	/**
	 * With the local recording present and the user logged in, broadcasts a score request with the
	 * file path, a name of the current millisecond time times two and the length as text; a
	 * logged-out user gets nothing and a missing file gets a toast.
	 */
	private void downloadVoice() {
		if (FileUtil.fileExists(AudioPrefs.getAudioPath())) {
			if (App.checkLogin()) {
				Intent intent = new Intent(
						NotifyActions.actionRequestSetVoiceFileScore);
				intent.putExtra("fileUrl",
						AudioPrefs.getAudioPath());
				intent.putExtra("fileName",
						System.currentTimeMillis() * 2);
				intent.putExtra("viewId",
						AudioPrefs.getAudioPath());
				intent.putExtra(
						"len",
						"" + AudioPrefs.getAudioLength());
				appContext.sendBroadcast(intent);
			}
		} else {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_file_no_exist));
		}
	}
	
	/**
	 * A local recording or a non-empty remote title shows the player controls, otherwise the
	 * first-recording layout with the mic-off icon.
	 */
	void refreshVoiceUi(UserInfo2 session) {
		
		UserStats stats = session.getVoiceIntro();
		// The loading indicator is stopped on every repaint.
		this.hideViewById(R.id.loading);
		loadingAnim.stop();

		if (AudioPrefs.hasAudioPath()
				|| !TextUtils.isEmpty(stats.getTitle())) {
			/**
			 * 已有语音介绍，显示播放控件
			 */
			f_showPlayControls();
			recordSeekBar.setProgress(0);
			boolean isRemoteVoice = true;
			// The remote length comes from the intro's score field; a local recording overrides
			// both the path and the length from AudioPrefs.
			int length = stats.getScore();
			String audioPath = stats.getTitle();
			
			if (AudioPrefs.hasAudioPath()) {
				audioPath = AudioPrefs.getAudioPath();
				length = AudioPrefs.getAudioLength();
				isRemoteVoice = false;
			}
			
			// Only prepares a player for the chosen path; playback starts from onPlayClick.
			startVoicePlayer(audioPath, isRemoteVoice);
			
			showById(R.id.record_time);
			String text = formatDuration(length);
			setTextById(R.id.record_time, text);
			hideViewById(R.id.reord);
			recordSeekBar.setProgress(0);
			setImageResourceById(R.id.record_state,
					R.drawable.data_icon_mic);
			
			// In upload state the play button turns into a re-upload button, and onPlayClick then
			// sends the score request instead of playing.
			if (AudioPrefs.isUploadState()) {
				playButton.setImageResource(R.drawable.btn_reupload_selector);
			} else {
				playButton.setImageResource(R.drawable.data_botton_play_selector);
				setTextResById(R.id.record_title, R.string.TxtVoice);
				setTextColorById(R.id.record_title, "#787878");
			}
		
			// A new listener holding the current stats replaces the previous one on each repaint.
			this.setClickById(R.id.play, new PropertyClickListener(this, stats));
			this.setClickById(R.id.recall, recallListener);
		} else {
			/**
			 * 第一次录制页面
			 */
			hideViewById(R.id.play);
			hideViewById(R.id.recall);
			hideViewById(R.id.play_voice_recorder_pbar);
			hideViewById(R.id.record_time);
			
			showById(R.id.reord);
			recordSeekBar.setProgress(0);
			setImageResourceById(R.id.record_state,
					R.drawable.data_icon_mic_off);
			this.setClickById(R.id.reord, reRecordListener);
		}
	}

	private void f_showPlayControls() {
		showById(R.id.play);
		showById(R.id.recall);
		showById(R.id.play_voice_recorder_pbar);
	}
	
	/**
	 * A remote voice is resolved through its file id and the audio directory, a local one is
	 * played from its path.
	 */
	private void startVoicePlayer(String audioPath, boolean isRemoteVoice) {
		if (isRemoteVoice) {
			audioPlayer = new AudioPlayTask(this, App.getFileId(audioPath), App.audioDir, playerCallback);
		} else {
			audioPlayer = new AudioPlayTask(this, audioPath, playerCallback);
		}
		audioPlayer.setSpeakerphone(true);
	}
	
	/**
	 * Stops any player before the repaint replaces it.
	 */
	void stopAndRefreshVoice(UserInfo2 user) {
		if (audioPlayer != null) {
			audioPlayer.stop();
		}
		this.refreshVoiceUi(user);
	}

	private View.OnClickListener recallListener = new PersonalInfoRefreshClickListener(this);

	// 点击播放按钮：上传状态时上传，正在播放时停止，否则开始播放
	void onPlayClick(UserStats userStats) {
		if (AudioPrefs.isUploadState()) {
			downloadVoice();
		} else if (audioPlayer != null  && audioPlayer.isPlaying()) {
				audioPlayer.stop();
		} else { 
				// A local recording takes priority over the remote title, as in refreshVoiceUi.
				String audioPath = userStats.getTitle();
				boolean isremotevoice = true;
				if (AudioPrefs.hasAudioPath()) {
					audioPath = AudioPrefs.getAudioPath();
					isremotevoice = false;
				}
				// A fresh player is built for each tap before the play check below.
				startVoicePlayer(audioPath, isremotevoice);
				if (audioPlayer.isPlaying()){
					audioPlayer.stop();
				} else {
					isPlayingVoice = true;
					audioPlayer.play();
					// When the ringer is not in normal mode the sound still plays and a toast
					// explains the silent setting.
					if (!App.ringerModeNormal) {
						ToastUtil.getInstance().showCenterToast(getString(R.string.TxtSlientModeNotice));
					}
				}
			}
		}
	
	private View.OnClickListener reRecordListener = new PersonalInfoActionClickListener(this);


	private RecordController recorderPopup;
	private AutoBgButton btnVauthBind;


	/**
	 * States other than 0, 1 and 2 leave the button and label as they are.
	 */
	private void updateVauthStatus() {
		switch (App.Session.getVauthState()) {
		case 0: // 认证显示按钮,认证状态文字无
			goneView(tvVauthResult);
			showView((View) btnVauthBind);
			btnVauthBind.setBackgroundResource(R.drawable.mydata_btn_bg_tied);
			break;
		case 1: // 认证中
			goneView(btnVauthBind);
			showView((View) tvVauthResult);
			tvVauthResult.setText(getString(R.string.string_user_vauthor_hint));
			break;
		case 2: // 认证通过
			showView((View) tvVauthResult);
			goneView(btnVauthBind);
			tvVauthResult.setText(getString(R.string.string_user_certification));
			break;
		}
	}

	private ApiResult webConfig;


	/**
	 * Three cases: verify state 1 shows the address with the bound label; an empty email shows the
	 * reward text and the go-bind button; an unverified address shows the address with the
	 * unverified button text.
	 */
	final void updateEmailBind() {
		if (App.Session.getEmailVerifyState() == 1) {
			tvEmailIllustrate.setText(App.Session.getEmail());
			tvEmailIllustrate.setTextColor(getResources().getColor(
					android.R.color.black));
			
			goneView(btnEmailBind);
			showView((View) tvEmailBindResult);
			tvEmailBindResult.setText(getString(R.string.string_bind));
		} else if (TextUtils.isEmpty(App.Session.getEmail())) {
			tvEmailIllustrate.setText(getString(R.string.TxtBindEmailReward));
			tvEmailIllustrate.setTextColor(getResources().getColor(
					R.color.show_tuijian_value_color));
			// Density is cast to int before multiplying, e.g. density 1.5 gives 1 * 10 = 10 pixels
			// of padding.
			btnEmailBind.setPadding((int)App.screenDensity * 10, 0, (int)App.screenDensity * 10, 0);
			btnEmailBind.setBackgroundResource(R.drawable.mydata_btn_bg_tied);
			btnEmailBind.setText(getString(R.string.string_go_bind));
			goneView(tvEmailBindResult);
			showView((View) btnEmailBind);
		} else {
			tvEmailIllustrate.setText(App.Session.getEmail());
			tvEmailIllustrate.setTextColor(getResources().getColor(
					android.R.color.black));
			
			goneView(tvEmailBindResult);
			btnEmailBind.setText(getString(R.string.string_email_bind_unVerify));
		}
	
	}
	
	/**
	 * A non-zero bind state shows name/id and the cancel-bind button; zero shows the reward text
	 * and the go-bind button.
	 */
	private void updateWeiboBind() {
		if (App.Session.getWeiboBindState() != 0) {
			tvWeiboIllustrate.setText(App.Session.getWeiboName() + "/"
					+ App.Session.getWeiboId());
			btnWeiboBind.setText(getString(R.string.string_cancel_bind));
			btnWeiboBind
					.setBackgroundResource(R.drawable.tiedphone_btn_bg_tied);
		} else {
			tvWeiboIllustrate.setText(getString(R.string.TxtBindEmailReward));
			btnWeiboBind.setText(getString(R.string.string_go_bind));
			btnWeiboBind.setBackgroundResource(R.drawable.mydata_btn_bg_tied);
		}
	}
	
	/**
	 * Logged-in users only: loading is shown and the reply arrives as getMyExtraInfomation at
	 * updateReceiver.
	 */
	private void syncProfileOnLaunch() {
		if (App.checkLogin()) {
			showLoading();
			// 请求个人页面扩展获取信息的接口
			this.sendBroadcast(new Intent(
					NotifyActions.actionRequestUserExtraInfomation));
		}

	}
	
	BroadcastReceiver updateReceiver = new PersonalInfoReceiver(this);
	Handler uiHandler = new ShareResultHandler(this);

	/**
	 * Covers the email-bind success notice and the extra-info reply; finish unregisters it.
	 */
	public void registerUpdateReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyBindEmailSuccess);
		filter.addAction(NotifyActions.getMyExtraInfomation);
		registerReceiver(updateReceiver, filter);
	}

	boolean extraInfoLoaded = false;
	private ArrayList pendingList = new ArrayList();
	
	/**
	 * Builds the badge row in this order: hall of fame, goddess badge for female users only, hunk
	 * badge, VIP icon, and the verified mark for verification state 1.
	 */
	private void showHonorIcons(Context context,UserInfo2 userInfo,LinearLayout honorLayout){
		int honorRes = R.drawable.icon_celebrity_1head_small;
		if(userInfo==null||honorLayout==null){
			return;
		}
		boolean isFemale=userInfo.getGender().equals("female")?true:false;
		ArrayList tempList=new ArrayList();
		if (UiHelper.isFlagSet(userInfo.getHallOfFameState())) {
			// Rank 2 picks the second icon, ranks 3 to 5 keep the first icon set above, and any
			// other rank picks the third.
			switch (userInfo.getHallOfFameRank()) {
			case 2:
				honorRes = R.drawable.icon_celebrity_2head_small;
				
				break;
			case 3:
			case 4:
			case 5:
				break;
			default:
				honorRes = R.drawable.icon_celebrity_3head_small;
				break;

			}
			tempList.add(honorRes);
		}else{
			honorRes=-1;
		}
		//女神
		if(isFemale){
			// A positive rank indexes the rank badges at rank minus 1, e.g. rank 1 uses entry 0;
			// otherwise levels 1 to 3 index the total-rank badges the same way.
			if(userInfo.getGoddessRank()>0){
				honorRes = UiHelper.goddessRankBadges[userInfo.getGoddessRank()-1];
				tempList.add(honorRes);
			}else{
				if(userInfo.getGoddessLevel()>0&&userInfo.getGoddessLevel()<=3){
					honorRes = UiHelper.goddessTotalRankBadges[userInfo.getGoddessLevel()-1];
					tempList.add(honorRes);
				}
			}
		}
		//帅哥
		if(userInfo.getHunkRank()>0){
			honorRes = UiHelper.charmRankBadges[userInfo.getHunkRank()-1];
			tempList.add(honorRes);
		}else{
			if(userInfo.getHunkLevel()>0&&userInfo.getHunkLevel()<=3){
				honorRes = UiHelper.charmTotalRankBadges[userInfo.getHunkLevel()-1];
				tempList.add(honorRes);
			}
		}
		//vip
		if (userInfo.getVipLevel() > 0) {
			switch (userInfo.getVipLevel()) {
				case 1:
					honorRes = R.drawable.honor_vip1_a;
					break;
				case 2:
					honorRes = R.drawable.honor_vip2_a;
					break;
				case 3:
					honorRes = R.drawable.honor_vip3_a;
					break;
			}
			tempList.add(honorRes);
		} else {
			honorRes = R.drawable.icon_vip0;
			tempList.add(honorRes);
		}
		// 官方认证
		if (userInfo.getVauthState() == 1) {
			honorRes = R.drawable.icon_v;
			tempList.add(honorRes);
			// The verified mark is shown in this row, so the separate verification row is hidden.
			goneViewById(R.id.popularity_vauthor_layout);
		}
		if(tempList.size()==0){
			goneViewById(R.id.honor_ttle);
			goneViewById(R.id.popularity_honor_layout);
		}else{
			showById(R.id.popularity_honor_layout);
			showById(R.id.honor_ttle);
		}
		honorLayout.removeAllViews();
		for(int i=0;i<tempList.size();i++){
			ImageView img=new ImageView(App.appContext);
			if(i>0){
				img.setPadding(5, 0, 5, 0);
			}else{
				img.setPadding(5, 0, 5, 0);
			}
			// Each tag holds "index,resourceId" for honorClickListener, e.g. "0," followed by the
			// first icon's id.
			img.setTag(i+","+tempList.get(i));
			img.setOnClickListener(honorClickListener);
			img.setImageResource((Integer) tempList.get(i));
			// Every badge is a 25 dp square.
			img.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(App.appContext,25),dpToPx(App.appContext,25)));
			honorLayout.addView(img);
		}
		
	}
	
	private View.OnClickListener honorClickListener=new VipItemClickListener(this);
		/**
		 * Fills the honor popup with the given image, title and message; a button text id of -1
		 * keeps the layout's own button text, and the button listener receives both the intent and
		 * the popup window.
		 */
		void showHonorPopup(int imgid,int titleid,int messageid,Intent intent,int buttonTextId) {
			PopupConfig config = new PopupConfig(this);
			config.setKeepBackground(false);
		View v = App.layoutInflater.inflate(R.layout.honor_title_pop, null);
		config.setKeepBackground(false);
		 ImageView imgView=(ImageView) v.findViewById(R.id.img);
		 TextView title=(TextView) v.findViewById(R.id.dialog_title);
		 TextView content=(TextView) v.findViewById(R.id.dialog_message);
		 Button buyButton=(Button) v.findViewById(R.id.center_button);
		 if(buttonTextId!=-1){
			 buyButton.setText(buttonTextId);
		 }
		 imgView.setImageResource(imgid);
		 title.setText(titleid);
		 content.setText(messageid);
		PopupWindow popupWindow = PopupFactory.showBasePopup(
				this.findViewById(R.id.center_layout), v, config);
		buyButton.setOnClickListener(new PopupIntentClickListener(this, intent, popupWindow));
	}
		@Override
		public void onUiRecordAudioError() {
			// The toast is shown after the base class handles the recording error.
			super.onUiRecordAudioError();
			ToastUtil.getInstance()
			.showCenterToast(getString(R.string.TxtRecordAudioError));
		}

		@Override
		public void onUnWeiboBind(RequestInfo deleteRequestInfo) {
			super.onUnWeiboBind(deleteRequestInfo);
			// Sequence 0 clears the bind state and repaints the Weibo row; other values leave the
			// bind state as is.
			if (deleteRequestInfo.getSequence() == 0) {
				App.Session.setWeiboBindState(0);
				updateWeiboBind();
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.oath_unbind_sucess));
			} else {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.oath_unbind_sucess));
			}
		}

		@Override
		public void onWeiboBind(RequestInfo bindRequestInfo) {
			super.onWeiboBind(bindRequestInfo);
			int errCode = bindRequestInfo.getSequence();
			// Only 0 counts as success: the bind state becomes 1 and the weiboToken and weiboUid
			// fields are copied into the session; 801 and all other codes show the bind error.
			if (errCode == 801) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_weibo_bind_error));
			} else if (errCode == 0) {
				App.Session.setWeiboBindState(1);// 成功1
				App.Session.setWeiboToken(weiboToken);
				App.Session.setWeiboUid(weiboUid);
				updateWeiboBind();
				ToastUtil.getInstance()
						.showCenterToast(getString(R.string.string_weibo_bind_succueed));
			} else {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_weibo_bind_error));
			}
		}
		
		@Override
		public void onBindEmail(RequestInfo emailBindRequestInfo) {
			super.onBindEmail(emailBindRequestInfo);
			int errCode = emailBindRequestInfo.getSequence();
			// Codes 801, 802 and 803 each show their own message; any other code shows no toast.
			if (errCode == 801) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_email_bind_guo));
			} else if (errCode == 802) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_email_used));
			} else if (errCode == 803) {
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_email_password_short));
			}
		}
		
		/**
		 * Both start empty; onWeiboBind stores whatever they hold into the session on success.
		 */
		String weiboUid = "";
		String weiboToken = "";

	
}
