/*
 * Collects a nickname, birthday, gender and avatar for a new account and then broadcasts a
 * register request. onCreate reads the intent extras first: third-party login data, or phone,
 * password and code for a phone sign-up. It then binds the views, registers one receiver for the
 * result broadcasts and prefills third-party data. An avatar goes from the photo picker through
 * onActivityResult (codes 2 or 3) to the crop screen (code 7); the cropped file is kept in
 * selectedImage and broadcast for upload. The birthday and sex dialogs hand their wheels to
 * listener classes built with this activity, and those classes share its package-visible fields.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.cnmeach.view.wheel.widget.WheelView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EnterPersonInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Points at the most recently created instance; it is assigned as the last step of onCreate,
	 * after the views exist.
	 */
	public static EnterPersonInfoActivity instance;
	private final String logTag = EnterPersonInfoActivity.class.getSimpleName();
	/** 个人信息 */
	private ALEditText2 nicknameEdit;// 昵称
	private RelativeLayout birthdayLayout; // 生日
	TextView birthdayText;
	TextView sexText;
	TextView discountText;
	private RelativeLayout sexLayout;
	private RelativeLayout discountLayout;
	ImageView avatarMask;
	private CheckBox shareCheckBox;
	LinearLayout womenLayout, manLayout;
	private FrameLayout avatarLayout;
	private Button nextButton;
	private Button backButton;
	ImageView avatarIcon;
	private int selectedSexIndex;
	/**
	 * These three are static, so they outlive the activity; when all three are non-empty,
	 * showBirthdayDialog moves the wheels to them through findIndex instead of the loadDateArrays
	 * defaults.
	 */
	static String selectedYear = "";
	static String selectedMonth = "";
	static String selectedDay = "";
	/**
	 * showBirthdayDialog seeds these from the wheels' starting indices, so they hold a value
	 * before any wheel moves.
	 */
	String yearValue = "", monthValue = "", dayValue = "";
	String selectedSex = "";
	/**
	 * Both are read from App.Session in loadIntentExtras; a phone sign-up replaces the password
	 * with the "pwd" extra, and submitRegister writes both back only when registerPwd is null.
	 */
	private String savedAccount = "", savedPassword = "";

	private String phone;
	private String verifyCode;

	String inviteCode = "";

	ArrayList cachedList;
	String[] sexes;
	String[] years;
	String[] months;
	String[] days;

	/**
	 * Set when the "phone" extra is non-empty; it picks the "mobile" rather than "email" tag in
	 * every trackEvent call.
	 */
	boolean isPhoneRegister = false;
	ImageView checkCodeImage;
	RelativeLayout writeCodeLayout;
	RelativeLayout checkingLayout;
	RelativeLayout checkResultLayout;
	TextView checkCodeTitle;
	EditText checkCodeInput;
	TextView checkCodeText;
	TextView checkingText;
	Button submitButton;
	PopupWindow popupWindow;
	boolean isCheckingCode = false;
	boolean isCodeChecked = false;
	boolean isFirstRun = false;
	/** Set once the first avatar upload succeeded (RegisterResultReceiver). */
	boolean isLoading = false;
	public boolean autoLogin = true;
	// 第三方登陆用户信息
	private int thirdPartType = 1;
	private String thirdPartToken = "";
	private String thirdPartTokenSecret = "";
	private String thirdPartUid = "";
	private String thirdPartNickname = "";
	private String thirdPartGender = "";
	private Date thirdPartBirthday = null;
	private String thirdPartAvatarPath = "";
	private String registerPwd = "";
	// 邀请注册使用
	private String savedInviteCode = "";

	/**
	 * 30000 milliseconds, that is 30 seconds.
	 */
	private final long timeout = 30000;

	// 记录生日
	String currentYear = "";
	/**
	 * Indices into years, months and days; loadDateArrays resets them before each birthday dialog.
	 */
	int yearIndex = 0, monthIndex = 0, dayIndex = 0;

	// 判断是否有SDCard
	private boolean useDefaultAvatar = false;

	String inviteString = "";
	private View.OnClickListener discountClickListener = new InviteCodeClickListener(this);
	/**
	 * One receiver object is registered in registerReceivers and unregistered from both
	 * unregisterReceivers and finish.
	 */
	private BroadcastReceiver receiver = new RegisterResultReceiver(this);
	int pendingCount = 0;
	Handler handler = new RegisterHandler(this);
	View.OnClickListener sexClickListener = new SexClickListener(this);
	View.OnClickListener manClickListener = new MaleGenderClickListener(this);
	View.OnClickListener womenClickListener = new FemaleGenderClickListener(this);

	ContactInfo3 selectedImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "EnterPersonInfoActivity");
		// Loaded before any view exists because showSexDialog indexes this array directly.
		sexes = getResources().getStringArray(R.array.array_sex);
		setContentLayout(R.layout.enter_person_info1);

		useDefaultAvatar = PhotoPicker.isSdCardMounted();

		// Must run before bindViews, which reads thirdPartType to set the share checkbox.
		loadIntentExtras();
		bindViews();
		registerReceivers();

		// Runs after bindViews because it writes into the bound nickname and birthday views.
		fillThirdPartInfo();
		instance = this;
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();
		// This receiver can be unregistered twice, once in finish and once here; Android throws
		// IllegalArgumentException for a receiver that is not registered, so the call is guarded.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/** 获取三方登陆用户带过来的信息 */
	private void loadIntentExtras() {
		// The missing-extra defaults matter: getStringExtra gives null when absent, so registerPwd
		// can be null, and that chooses the session branch in submitRegister.
		thirdPartType = getIntent().getIntExtra("third_part_type", 1);
		thirdPartToken = getIntent().getStringExtra("third_part_token");
		thirdPartTokenSecret = getIntent().getStringExtra("third_part_token_secret");
		thirdPartUid = getIntent().getStringExtra("third_part_uid");
		thirdPartNickname = getIntent().getStringExtra("third_part_nickname");
		thirdPartGender = getIntent().getStringExtra("third_part_gender");
		thirdPartAvatarPath = getIntent().getStringExtra("third_part_avatar_path");
		registerPwd = getIntent().getStringExtra("register_pwd");
		Serializable ser = getIntent().getSerializableExtra("third_part_birthday");
		inviteCode = getIntent().getStringExtra("inviteCode");
		// Any non-null extra is cast to Date; without one, no age is prefilled.
		if (ser != null) {
			thirdPartBirthday = (Date) ser;
		} else {
			thirdPartBirthday = null;
		}

		savedAccount = App.Session.getAccount();
		savedPassword = App.Session.getPassword();

		phone = getIntent().getStringExtra("phone");
		// A non-empty phone switches to phone sign-up: the password and verify code come from the
		// extras and go into the register broadcast.
		if (!TextUtils.isEmpty(phone)) {
			savedPassword = getIntent().getStringExtra("pwd");
			verifyCode = getIntent().getStringExtra("code");
			isPhoneRegister = true;
		}
	}

	/** 将三方登录的用户信息填入界面 */
	private void fillThirdPartInfo() {
		if (thirdPartType != 1) {
			if (thirdPartNickname != null) {
				nicknameEdit.setText(thirdPartNickname);
			}
			if (thirdPartBirthday != null) {
				// Date.getYear counts years from 1900, so the difference is a whole-year count
				// that ignores month and day; a birth year 30 before the current one gives 30. The
				// age, not a date, goes into birthdayText, and that is enough for the non-empty
				// check in submitRegister.
				int age = new Date(System.currentTimeMillis()).getYear() - thirdPartBirthday.getYear();
				if (age >= 0) {
					birthdayText.setText(age + "");
				}
			}
		}
	}

	private void loadDateArrays() {
		years = ArrayUtils.getYears();
		months = getResources().getStringArray(R.array.month);
		days = getResources().getStringArray(R.array.day);
		// Defaults are the last year entry and the middle month and day; with 12 months, 12 / 2 =
		// 6 selects the seventh entry, and with 31 days, 31 / 2 = 15.
		yearIndex = years.length - 1;
		monthIndex = months.length / 2;
		dayIndex = days.length / 2;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_nickname:
			EventTracker.onEvent(EnterPersonInfoActivity.this, "REGISTER_CLICK_NICK", null, null);
			// Each click is logged twice: once without attributes, and once through trackEvent
			// with the registration type.
			trackEvent(!isPhoneRegister ? "email" : "mobile", "REGISTER_CLICK_NICK");
			break;
		case R.id.bt_back:
			finish();
			break;
		case R.id.next_button:
			// Submission runs first, so the click is logged even when validation returns early.
			submitRegister();
			EventTracker.onEvent(EnterPersonInfoActivity.this, "REGISTER_CLICK_START_REGISTER", null, null);
			trackEvent(!isPhoneRegister ? "email" : "mobile", "REGISTER_CLICK_START_REGISTER");
			break;
		case R.id.birthday_layout:
			try {
				// getCurrentFocus can return null when no view has focus; the exception is caught
				// so the dialog still opens.
				App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			EventTracker.onEvent(EnterPersonInfoActivity.this, "REGISTER_CLICK_BIRTHDAY", null, null);
			trackEvent(!isPhoneRegister ? "email" : "mobile", "REGISTER_CLICK_BIRTHDAY");
			showBirthdayDialog();
			break;
		case R.id.add_touxiang_layout:
			try {
				App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			EventTracker.onEvent(EnterPersonInfoActivity.this, "REGISTE_CLICK_UPLOAD_AVATAR", null, null);
			trackEvent(!isPhoneRegister ? "email" : "mobile", "REGISTE_CLICK_UPLOAD_AVATAR");
			// The picker's camera and gallery results come back through onActivityResult.
			PhotoPicker.showPhotoDialogWithCallback(this, getString(R.string.enter_person_info_icon_protocol), null);
			break;
		}
	}

	/** Records one step of the register funnel for the "mobile" or "email" registration. */
	void trackEvent(String registerType, String step) {
		EventTracker.onEvent(this, step, new String[] { "type" }, new String[] { registerType });
	}

	public void sendVerifyCode(String email) {
		Intent i = new Intent(NotifyActions.actionRequestCheckVitedateCodeInfo);
		i.putExtra("code", email);
		sendBroadcast(i);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Created up front because both crop branches point their save paths into this directory.
		File iconDir = new File(App.icons2Dir);
		if (!iconDir.exists()) {
			iconDir.mkdirs();
		}

		// Camera result: the photo's URI is read from PhotoPicker.imageUri, not from the returned
		// intent, so a null intent is fine here.
		if (requestCode == 2) { // 相机
			if (resultCode == RESULT_OK) {
				Uri u = PhotoPicker.imageUri;
				if (u == null)
					return;

				Intent photoIntent = new Intent(EnterPersonInfoActivity.this, CropImage.class);
				// Asks the crop screen for a square 640 by 640 output; its result comes back under
				// request code 7.
				photoIntent.putExtra("aspectX", 1);
				photoIntent.putExtra("aspectY", 1);
				photoIntent.putExtra("outputX", 640);
				photoIntent.putExtra("outputY", 640);
				photoIntent.putExtra("return-data", false);

				String uString = u.getPath();
				File file = new File(uString);
				// The cropped copy keeps the camera file's name but is written into the icons
				// directory.
				photoIntent.putExtra("save_path", new File(App.icons2Dir + "/" + file.getName()).getPath());
				photoIntent.putExtra("image-path", uString);
				photoIntent.putExtra("scale", true);

				startActivityForResult(photoIntent, 7);
			}

		} else if (requestCode == 3) { // 图库
			if (resultCode == RESULT_OK && intent != null) {
				Uri uri = intent.getData();
				if (uri != null) {
					String path = null;
					// Prefers the file-system path resolved by FileUtils and falls back to the raw
					// URI path when none is found.
					if (FileUtils.getPathFromUri(uri) != null)
						path = FileUtils.getPathFromUri(uri);
					else
						path = uri.getPath();

					Intent photoIntent = new Intent(EnterPersonInfoActivity.this, CropImage.class);
					photoIntent.putExtra("aspectX", 1);
					photoIntent.putExtra("aspectY", 1);
					photoIntent.putExtra("outputX", 640);
					photoIntent.putExtra("outputY", 640);
					photoIntent.putExtra("return-data", false);
					// A gallery image gets a file named by the current time in milliseconds, so
					// repeated picks do not overwrite each other.
					File photoFile = new File(App.icons2Dir + "/" + System.currentTimeMillis());
					photoIntent.putExtra("image-path", path);
					photoIntent.putExtra("save_path", photoFile.getPath());
					photoIntent.putExtra("scale", true);

					startActivityForResult(photoIntent, 7);
				}
			}
		} else if (requestCode == 7) { // 裁剪
			if (resultCode == RESULT_OK) {
				// The crop screen returns the saved file path in the intent's action string rather
				// than in its data.
				String best = intent.getAction();
				if (best != null) {
					File avatarFile = new File(best);
					if (avatarFile.exists()) {
						ContactInfo3 face = new ContactInfo3();
						face.setLocalPath(avatarFile.getAbsolutePath());
						face.setThumbnailPath(avatarFile.getAbsolutePath());
						// The selection is stored before the network check, so it is kept even
						// when no upload is sent.
						selectedImage = face;

						if (App.checkNetwork()) {
							String path = avatarFile.getAbsolutePath();
							Intent i = new Intent(NotifyActions.actionRequestUploadPictureToMediaServer);
							i.putExtra("path", path);
							// The upload name is the text after the last slash;
							// ".../icons/123.jpg" gives "123.jpg".
							i.putExtra("name", path.substring(path.lastIndexOf("/") + 1, path.length()));
							sendBroadcast(i);

							showLoading();
						}
					}
				}
			}
		}
	}

	private void bindViews() {
		nicknameEdit = (ALEditText2) findViewById(R.id.et_nickname);
		nicknameEdit.setOnClickListener(this);

		birthdayLayout = (RelativeLayout) findViewById(R.id.birthday_layout);
		birthdayText = (TextView) findViewById(R.id.et_birthday);

		shareCheckBox = (CheckBox) findViewById(R.id.share_btn);
		womenLayout = (LinearLayout) findViewById(R.id.ll_women);
		womenLayout.setOnClickListener(womenClickListener);
		manLayout = (LinearLayout) findViewById(R.id.ll_man);
		manLayout.setOnClickListener(manClickListener);
		avatarLayout = (FrameLayout) findViewById(R.id.add_touxiang_layout);
		avatarLayout.setOnClickListener(this);

		avatarIcon = (ImageView) findViewById(R.id.add_touxiang_icon);
		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setOnClickListener(this);
		backButton = (Button) findViewById(R.id.bt_back);
		backButton.setOnClickListener(this);

		birthdayLayout.setOnClickListener(this);

		setTitleView(findViewById(R.id.bt_done));
		sexLayout = (RelativeLayout) findViewById(R.id.sex_layout);
		sexLayout.setOnClickListener(sexClickListener);
		sexText = (TextView) findViewById(R.id.et_sex);

		avatarMask = (ImageView) findViewById(R.id.add_touxiang_zhaozi);
		setTitleBarVisible(false);

		shareCheckBox.setOnCheckedChangeListener(new PersonInfoCheckedListener(this));

		// The share checkbox appears only for third-party logins; a type outside 2 to 5 shows it
		// with an empty label.
		if (thirdPartType != 1) {
			String name = "";
			switch (thirdPartType) {
			case 2:
				name = getString(R.string.string_register_share_facebook);
				break;
			case 3:
				name = getString(R.string.string_register_share_twitter);
				break;
			case 4:
				name = getString(R.string.string_register_share_sina);
				break;
			case 5:
				name = getString(R.string.string_register_share_tencent);
				break;
			}
			shareCheckBox.setText(name);
			shareCheckBox.setVisibility(View.VISIBLE);
		} else {
			shareCheckBox.setVisibility(View.GONE);
		}

		if (!useDefaultAvatar)
			avatarIcon.setBackgroundResource(R.drawable.yuanliangwo);
		
		discountLayout = (RelativeLayout) findViewById(R.id.youhui_layout);
		discountLayout.setOnClickListener(discountClickListener);
		discountText = (TextView) findViewById(R.id.et_youhui);
		checkCodeImage = (ImageView) findViewById(R.id.img_checkCode);

	}

	/**
	 * Inflates the check-code view and fills the check-code fields; those fields are null until
	 * this method has run.
	 */
	public View createCheckCodeView() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = mLayoutInflater.inflate(R.layout.new_register_check_code, null);
		checkCodeTitle  = (TextView) v.findViewById(R.id.check_code_title);
		writeCodeLayout     = (RelativeLayout) v.findViewById(R.id.write_code_layout);
		checkingLayout      = (RelativeLayout) v.findViewById(R.id.is_checking_layout);
		checkResultLayout   = (RelativeLayout) v.findViewById(R.id.check_result_layout);
		checkCodeInput      = (EditText)v.findViewById(R.id.ed_checkCode);
		checkCodeText       = (TextView)v.findViewById(R.id.tv_check_code);
		checkingText        = (TextView) v.findViewById(R.id.tv_checking);
		submitButton        = (Button) v.findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new CheckCodeClickListener(this));
		return v;   
	}
	
	private void registerReceivers() {
		// One filter covers five actions, all delivered to the same receiver.
		IntentFilter it = new IntentFilter(NotifyActions.getCheckEmailValidationResult);
		it.addAction(NotifyActions.gotoHomePage);
		it.addAction(NotifyActions.uploadPictureSuccess);
		it.addAction(NotifyActions.registerSuccess);
		it.addAction(NotifyActions.notifyCheckVitedateCodeInfo);
		registerReceiver(receiver, it);

		cachedList = App.Session.getCachedList();
	}

	final void goToNextScreen() {
		Intent intent = new Intent();
		// Only when App.firstRunFlag and App.showGuide are both true does the guide open; every
		// other case opens MainActivity with the "first" and "from_register" extras. All three
		// paths use FLAG_ACTIVITY_CLEAR_TOP.
		if (!App.firstRunFlag) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setClass(EnterPersonInfoActivity.this, MainActivity.class);
			intent.putExtra("first", true);
			intent.putExtra("from_register", true);
		} else {
			if (App.showGuide) {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(EnterPersonInfoActivity.this, GuideActivity.class);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setClass(EnterPersonInfoActivity.this, MainActivity.class);
				intent.putExtra("first", true);
				intent.putExtra("from_register", true);
			}
		}
		startActivityWithAnim(intent);
	}

	private void showBirthdayDialog() {
		// Called on every open, so the indices fall back to defaults unless the static selection
		// restores them below.
		loadDateArrays();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		LayoutInflater inflater = App.layoutInflater;
		View birthday_selector = inflater.inflate(R.layout.brithdaywheelviewlayout, null);
		final WheelView year = (WheelView) birthday_selector.findViewById(R.id.brith_year);
		final WheelView month = (WheelView) birthday_selector.findViewById(R.id.brith_mouth);
		final WheelView day = (WheelView) birthday_selector.findViewById(R.id.brith_day);
		final String defaultFormat = "yyyy/MM/dd";
		String[] defaultText = null;
		String currentYear = "";
		try {
			// Splits today's date as year, month and day; if this failed, defaultText stays null,
			// the length check below throws, the catch swallows it, and currentYear stays "".
			defaultText = new SimpleDateFormat(defaultFormat).format(new Date()).split("/");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (defaultText.length == 3) {
				currentYear = defaultText[0];
				String currentMonth = defaultText[1];
				String currentDay = defaultText[2];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Restores the last choice only when all three parts are set; a value not found in its
		// array gives index 0.
		if (!"".equals(selectedYear) && !"".equals(selectedMonth) && !"".equals(selectedDay)) {
			yearIndex = findIndex(years, selectedYear);
			monthIndex = findIndex(months, selectedMonth);
			dayIndex = findIndex(days, selectedDay);
		}
		year.setViewAdapter(new TypefaceArrayWheelAdapter(this, this, years, yearIndex));
		month.setViewAdapter(new TypefaceArrayWheelAdapter(this, this, months, monthIndex));
		day.setViewAdapter(new TypefaceArrayWheelAdapter(this, this, days, dayIndex));
		year.setCurrentItem(yearIndex);
		month.setCurrentItem(monthIndex);
		day.setCurrentItem(dayIndex);

		// set current time
		setupDateWheels(year, month, day);

		this.yearValue = years[yearIndex];
		this.monthValue = months[monthIndex];
		this.dayValue = days[dayIndex];

		// The local currentYear shadows this field, so the assignment needs the explicit this.
		this.currentYear = currentYear;
		year.addChangingListener(new BirthYearWheelListener(this, year, month, day));
		month.addChangingListener(new BirthMonthWheelListener(this, year, month, day));
		day.addChangingListener(new BirthDayWheelListener(this, year, month, day));

		builder.setView(birthday_selector);
		DialogInterface.OnClickListener listener = new BirthdaySelectDialogListener(this);

		builder.setPositiveButton(R.string.dialog_accp, listener);
		AlertDialog alert = builder.create();
		alert.show();

	}

	final void showSexDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		LayoutInflater inflater = App.layoutInflater;
		View birthday_selector = inflater.inflate(R.layout.sexwheelviewlayout, null);
		final WheelView sex = (WheelView) birthday_selector.findViewById(R.id.sex_wheel);

		// selectedSexIndex starts at 0, so the first open shows the first entry of sexes.
		sex.setViewAdapter(new TypefaceArrayWheelAdapter(this, this, sexes, selectedSexIndex));

		this.selectedSex = sexes[selectedSexIndex];

		sex.addChangingListener(new SexWheelListener(this));

		builder.setView(birthday_selector);
		DialogInterface.OnClickListener listener = new SexDialogClickListener(this);

		builder.setPositiveButton(R.string.dialog_accp, listener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Checks run in this order: network, non-empty nickname, blocked keywords, apostrophe,
	 * birthday, then gender. The session writes below happen before the gender check, so a missing
	 * gender still leaves the password and nickname stored.
	 */
	final void submitRegister() {
		if (!App.checkNetwork()) {
			return;
		}
		if (nicknameEdit.getText().toString().trim().length() < 1) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_get_a_light_name));
			return;
		}

		// 如果昵称包含屏蔽词
		String nickname = nicknameEdit.getText().toString().trim();
		String[] blockingKeywords = getResources().getStringArray(R.array.keyword_filtering);
		for (String key : blockingKeywords) {
			if (nickname.contains(key)) {
				String string = getString(R.string.string_blocking_keyword_notice);
				// The notice string is formatted with the matched keyword, so the user sees which
				// word was blocked.
				string = String.format(string, key);
				ToastUtil.getInstance().showCenterToast(string);
				return;
			}
		}
		if (nickname.indexOf("'") > -1) {
			String string = getString(R.string.string_nick_has_special_char_unregister);
			ToastUtil.getInstance().showCenterToast(string);
			return;
		}

		if (birthdayText.getText().toString().trim().length() == 0) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_please_get_birsthday));
			return;
		}

		// A registerPwd from the extras replaces only the password; otherwise the saved account
		// and password are written back.
		if (registerPwd != null) {
			App.Session.setPassword(registerPwd);
		} else {
			App.Session.setPassword(savedPassword);
			App.Session.setAccount(savedAccount);
		}
		App.Session.setNickname(nicknameEdit.getText().toString().trim());
		String sex = sexText.getText().toString().trim();
		// Gender is found by comparing the shown text with the localized male and female strings,
		// and is stored as "male" or "female".
		if (getResources().getString(R.string.string_male).equals(sex)) {
			App.Session.setGender("male");
		} else if (getResources().getString(R.string.string_female).equals(sex)) {
			App.Session.setGender("female");
		} else {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_enter_person_info_select_sex));
			return;
		}
		App.isLoggedIn = false;
		Intent i = new Intent(NotifyActions.actionRegisterNewAccount);
		i.putExtra("login_type", thirdPartType);
		if(thirdPartType != 1)
			i.putExtra("third_part_uid", thirdPartUid);
		// The extra is put again below; the later put decides the final value. A non-null
		// inviteCode, even an empty one, is sent as is and copied into savedInviteCode; a null one
		// is sent as "".
		if(inviteCode != null && !"".equals(inviteCode)){
			i.putExtra("register_invitecode", inviteCode);
		}
		//手机注册要带入手机号和验证码数据
		i.putExtra("phone", phone);
		i.putExtra("verifycode", verifyCode);
		if (inviteCode != null) {
			savedInviteCode = inviteCode;
			i.putExtra("register_invitecode", inviteCode);
		} else {
			i.putExtra("register_invitecode", "");
		}
		App.currentAccount.setLoginType(thirdPartType);
		
		// Limiting the broadcast to this package keeps it to receivers in this app.
		i.setPackage(getPackageName());
		sendBroadcast(i);
		showLoading();
		// Plain sign-up never auto-logs in; a third-party sign-up does so only with a non-empty
		// token, and then it follows the public autoLogin field, which defaults to true.
		if (thirdPartType == 1) {
			App.autoLogin = false;
		} else {
			if (thirdPartToken == null || "".equals(thirdPartToken)) {
				App.autoLogin = false;
			} else {
				App.autoLogin = autoLogin;
			}
		}
		try {
			App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the last matching index, or 0 when nothing matches; the reference check also matches
	 * the identical string object. selected must not be null.
	 */
	private int findIndex(String[] data, String selected) {
		int index = 0;
		for (int i = 0; i < data.length; i++) {
			if (selected.equals(data[i]) || selected == data[i]) {
				index = i;
			}
		}
		return index;
	}

	void setupDateWheels(WheelView year, WheelView month, WheelView day) {
		// set current time
		Calendar c = Calendar.getInstance();
		int today = c.get(Calendar.DAY_OF_MONTH);
		// Day 1 is set before the month changes, so a current day such as the 31st cannot roll the
		// date into the next month.
		c.set(Calendar.DAY_OF_MONTH, 1);
		// The year is the current year plus the year wheel's index, not the year text shown on the
		// wheel.
		c.set(Calendar.YEAR, c.get(Calendar.YEAR) + year.getCurrentItem());
		c.set(Calendar.MONTH, month.getCurrentItem());
		int dMax = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// The highlighted day is today clamped to the month's length; on the 31st, in a 28-day
		// month, min(31, 28) - 1 = 27, which is day 28.
		day.setViewAdapter(new TypefaceNumericWheelAdapter(this, this, 1, dMax, Math.min(today, dMax) - 1));
		// Keeps the selected day within range: item 30 (day 31) in a 30-day month scrolls to
		// min(30, 31) - 1 = 29, which is day 30.
		day.scrollToItem(Math.min(dMax, day.getCurrentItem() + 1) - 1, true);
	}
}
