/*
 * Collects a name and logo for a new organization, checks the user's level and funds against
 * requirements from the service listener, and asks for confirmation before creating it. Logo
 * picking runs through the camera or the gallery, then the crop screen, then a broadcast upload
 * request. The receiver registered in onCreate listens for upload-success and recharge-package
 * actions. createOrganization reads the name and logo from organizationForm, and currentPhoto
 * holds the last cropped image. The server's answer arrives in onCreateOrg, which either stores
 * the new organization as the service's chatRoom and shows a success dialog, or toasts a failure
 * code.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.CropImage;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

import net.dalrira.BackgroundItem;
import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationForm;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class OrganizationCreateActivity extends BaseActivity implements View.OnClickListener, ImageCallback {
	private final String LOGTAG = "OrganizationCreateActivity";

	/**
	 * Options for the role dialog, loaded from the add_org_methods array in onCreate.
	 */
	String[] methods;

	Button create_btn;

	/**
	 * Created fresh in onCreate; createOrganization reads its name and logo, and onCreateOrg
	 * copies its logo and badge into the new Organization.
	 */
	OrganizationForm organizationForm = null;
	/**
	 * Cancelled in finish when it has been set.
	 */
	OrganizationCreateTask createTask;

	/** Gold balance from the last recharge-package reply (getRechargePackageList), -1 before one arrives. */
	long goldBalance = -1;

	private final long waitTime = 1000 * 30;

	private ImageButton titleBack;

	ImageButton imageButton;

	ImageView imIcon;

	EditText name;

	private TextView note;

	/**
	 * Last image returned by the crop screen; each successful crop replaces it.
	 */
	ContactInfo3 currentPhoto;

	/**
	 * The same filter is used by registerBCR and by the register/unregister pairs in finish and
	 * onDestroy, so all of them use the same two actions.
	 */
	IntentFilter filter = new IntentFilter();

	Handler handler = new OrganizationCreateHandler(this);

	Handler verifyHandler = new OrganizationVerifyHandler(this);

	TextView toInvite;

	private BroadcastReceiver receiver = new OrganizationCreateReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, LOGTAG);

		setContentLayout(R.layout.organizationcreate);
		methods = getResources().getStringArray(R.array.add_org_methods);

		organizationForm = new OrganizationForm();

		setupViews();

		registerBCR();

		// This is set after setupViews, so it overrides any joinType the form started with.
		organizationForm.joinType = getString(R.string.string_verify);
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();
		// Recharge packages are requested on every resume; the reply comes back on the
		// getRechargePackageList action the receiver listens for.
		sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
	}

	private void setupViews() {
		setBackView(findViewById(R.id.view_back));
		titleBack = (ImageButton) findViewById(R.id.view_back);
		imageButton = (ImageButton) findViewById(R.id.create);
		imIcon = (ImageView) findViewById(R.id.imIcon);
		name = (EditText) findViewById(R.id.name_et);
		note = (TextView) findViewById(R.id.tip_tv);
		create_btn = (Button) findViewById(R.id.create_btn);
		create_btn.setOnClickListener(this);
		imageButton.setOnClickListener(this);
		titleBack.setOnClickListener(this);
		imIcon.setOnClickListener(this);
		findViewById(R.id.icon_layout).setOnClickListener(this);

		// When the listener is present, its level and silver price are passed as format arguments
		// to the two requirement labels and the tip.
		if (LooveeService.instance.listener != null) {
			setTextById(R.id.level_require, String.format(getString(R.string.string_create_org_level_require), LooveeService.instance.listener.getExplevel()));
			setTextById(R.id.yinbi_require, String.format(getString(R.string.string_reward_yinbi), LooveeService.instance.listener.getNormalpricejd()));
			note.setText(String.format(getString(R.string.string_organization_create_tip), LooveeService.instance.listener.getNormalpricejd(), LooveeService.instance.listener.getExplevel()));
		} else {
			// Defaults used when the server has not sent the creation requirements
			setTextById(R.id.level_require, String.format(getString(R.string.string_create_org_level_require), "5"));
			// These defaults must match the fallbacks parsed in createOrganization, or the labels
			// would disagree with the check that actually runs.
			setTextById(R.id.yinbi_require, String.format(getString(R.string.string_reward_yinbi), "300000"));
			note.setText(String.format(getString(R.string.string_organization_create_tip), "300000", "5"));
		}

		name.addTextChangedListener(new TextChangeWatcher(this));

		setSwipeEnabled(false);

		loadCurrentAvatar();

		findViewById(R.id.invate_layout).setOnClickListener(new TitleClickListener2(this));

		toInvite = (TextView) findViewById(R.id.invate_txt);
	}

	final void showRoleDialog() {
		// List dialog titled with the role-check string; the chosen entry is handled by
		// PermissionOptionListener.
		com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newListDialog(this, false, getString(R.string.string_role_check), methods, new PermissionOptionListener(this));
		dialog.onSignal();
	}

	private void loadCurrentAvatar() {
		if (LooveeService.instance != null && LooveeService.instance.entries != null && LooveeService.instance.entries.size() > 0) {
			App.getImageUrl(((BackgroundItem) LooveeService.instance.entries.get(0)).getImage());
		}
	}

	// Checks level, funds, name and logo before asking for confirmation
	private void createOrganization() {
		// Both requirements are parsed from the listener, falling back to the same defaults as
		// setupViews when it is absent. They must be numeric.
		long price = Long.parseLong(LooveeService.instance.listener != null ? LooveeService.instance.listener.getNormalpricejd() : "300000");
		int requiredLevel = Integer.parseInt(LooveeService.instance.listener != null ? LooveeService.instance.listener.getExplevel() : "5");
		String levelText;
		int level;
		// A missing level info or an empty level string counts as level 0, while non-numeric text
		// makes Integer.parseInt throw NumberFormatException.
		if (App.Session.getLevelInfo() != null && !StringUtils.isEmpty(levelText = App.Session.getLevelInfo().getLevel())) {
			level = Integer.parseInt(levelText);
		} else {
			level = 0;
		}
		// The checks run in the order level, funds, name, logo, and only the first failure is
		// reported. Example with the defaults: the required level is 5, so a session level of 3
		// shows the error dialog with 5, while level 5 passes and funds are tested against 300000.
		if (requiredLevel <= level) {
			if (ScoreCalculator.isCombinedAtLeast(price)) {
				if (organizationForm != null) {

					String orgName = organizationForm.getName();
					String logo = organizationForm.getLogo();

					// An empty name and a name longer than four characters after trimming both get
					// the name-too-long toast; "abcde" is rejected and " abc " passes.
					if (!StringUtils.isEmpty(orgName) && orgName.trim().length() <= 4) {
						if (StringUtils.isEmpty(logo)) {
							ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_organization_create_noupload_logo));
						} else {
							// Only the price goes into the confirmation text; nothing is submitted
							// here.
							showConfirmDialog("" + price);
						}
					} else {
						ToastUtil.getInstance().showCenterToast(this.getString(R.string.string_organization_create_name_too_long));
					}
				}
			} else {
				// The dialog shows the shortfall ScoreCalculator reports for the price, not the
				// price itself.
				showNotEnoughGoldDialog("" + ScoreCalculator.getCombinedShortfall(price));
			}
		} else {
			showErrorDialog(String.format(this.getString(R.string.string_organization_create_not_info), "" + requiredLevel));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Marks this screen's image-cache tag inactive while the screen is hidden; onDestroy sets
		// it active again.
		App.fromContext(this).getImageCache().setTagActive(false, LOGTAG);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void finish() {
		try {
			// Registering just before unregistering leaves the receiver unregistered whether or
			// not it was still registered. onDestroy repeats the pair, and the catch makes sure
			// super.finish() is still reached if either call throws.
			registerReceiver(receiver, filter);
			unregisterReceiver(receiver);
			// Pending verify-handler messages with codes 0, 1 and 2 are dropped so they are not
			// delivered after the screen finishes.
			verifyHandler.removeMessages(0);
			verifyHandler.removeMessages(1);
			verifyHandler.removeMessages(2);
			if (createTask != null)
				createTask.cancelTask();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		App.fromContext(this).getImageCache().setTagActive(true, LOGTAG);
		try {
			registerReceiver(receiver, filter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void registerBCR() {
		// Upload success and recharge-package replies both go to the same receiver.
		filter.addAction(NotifyActions.getRechargePackageList);
		filter.addAction(NotifyActions.uploadPictureSuccess);
		registerReceiver(receiver, filter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.view_back:
				finish();
				break;
			case R.id.icon_layout:
			case R.id.imIcon:
				try {
					// getCurrentFocus() returns null when no view has focus; the exception that
					// follows is caught so the photo dialog still opens.
					App.inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
					e.printStackTrace();
				}

				PhotoPicker.showPhotoDialogWithCallback(this, getString(R.string.enter_person_info_icon_protocol), null);

				break;
			case R.id.info_img:
				WebViewLauncher.getInstance().openPlayPage(this, 21);
				break;
			// create_btn and the create image button run the same checks.
			case R.id.create_btn:
				createOrganization();
				break;
			case R.id.create:
				createOrganization();
				break;

			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The crop output directory is created before any branch, since both crop requests save
		// into icons2Dir.
		File file = new File(App.icons2Dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		/*---------------------------------选择照片 处理部分--------------------------------------*/
		if (requestCode == 2) {
			// 拍照
			if (resultCode == RESULT_OK && resultCode != RESULT_CANCELED) {
				// Request 2 is the camera; the photo's Uri is the one PhotoPicker stored, and the
				// result intent is not read.
				Uri imageUri = PhotoPicker.imageUri;
				if (imageUri != null) {
					Intent intent = new Intent(this, CropImage.class);

					// The crop is fixed square at 1:1 and 640x640 and is written to a file rather
					// than returned as data; its result comes back as request 7.
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 640);
					intent.putExtra("outputY", 640);
					intent.putExtra("return-data", false);

					String imagePath = imageUri.getPath();
					// The camera crop keeps the photo's file name inside icons2Dir; for example
					// /x/IMG_1.jpg is saved as icons2Dir/IMG_1.jpg.
					String desPath = App.icons2Dir + "/" + new File(imagePath).getName();

					intent.putExtra("save_path", new File(desPath).getPath());
					intent.putExtra("image-path", imagePath);
					intent.putExtra("scale", true);

					startActivityForResult(intent, 7);
				}
			}
		}
		/*---------------------------------选择照片 处理部分--------------------------------------*/
		else if (requestCode == 3) {
			// 获取图库
			if (resultCode == RESULT_OK && data != null) { // 如果通过相册得到图片

				Uri uri = data.getData();
				if (uri != null) {
					// Gallery Uris are resolved to a file path, falling back to the Uri's own path
					// when FileUtils returns null.
					String imagePath = FileUtils.getPathFromUri(uri);
					if (imagePath == null) {
						imagePath = uri.getPath();
					}
					Intent intent = new Intent(this, CropImage.class);

					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 640);
					intent.putExtra("outputY", 640);
					intent.putExtra("return-data", false);

					// Gallery crops are named by the current time in milliseconds, with no
					// extension.
					File f = new File(App.icons2Dir + "/" + System.currentTimeMillis());
					intent.putExtra("image-path", imagePath);
					intent.putExtra("save_path", f.getPath());
					intent.putExtra("scale", true);

					startActivityForResult(intent, 7);

				}

			}
		}
		/*---------------------------------剪切图裁剪 处理部分--------------------------------------*/
		else if (requestCode == 7) {
			// 裁剪页
			if (resultCode == RESULT_OK) {
				// The crop screen returns the saved file path in the intent's action field, not in
				// an extra.
				String url = data.getAction();
				if (url != null) {
					File f = new File(url);
					if (f.exists()) {
						final ContactInfo3 contact = new ContactInfo3();
						contact.setImagePath(f.getAbsolutePath());
						contact.setThumbnailPath(f.getAbsolutePath());

						// currentPhoto is updated even when the network check below fails, so the
						// image is kept but not uploaded.
						currentPhoto = contact;

						if (App.checkNetAndLogin()) {
							showLoading();
							String path = f.getAbsolutePath();
							Intent intent = new Intent(NotifyActions.actionRequestUploadPictureToMediaServer);
							intent.putExtra("path", path);
							// The upload name is the text after the last slash;
							// icons2Dir/IMG_1.jpg gives IMG_1.jpg.
							intent.putExtra("name", path.substring(path.lastIndexOf("/") + 1, path.length()));
							sendBroadcast(intent);
						}

					}
				}
			}
		}
	}

	/**
	 * Scans from the last character and returns true only when every character is 0 to 9; an empty
	 * string returns true, and "12a" returns false as soon as it reaches 'a'.
	 */
	boolean isDigits(String groupId) {
		int len = groupId.length();
		while (--len >= 0) {
			char c = groupId.charAt(len);
			if (c < '0' || c > '9')
				return false;
		}
		return true;
	}

	private void showNotEnoughGoldDialog(String scoreRequired) {

		// Both dialog styles share one formatted message, and App.useNewDialog picks the style.
		String message = String.format(getResources().getString(R.string.string_organization_create_notgold), "" + scoreRequired);

		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(this, false, false, getResources().getString(R.string.string_no_money_alert), message, null);

			dialog.setLeftText(getString(R.string.dialog_cancel));
			dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			dialog.setLeftClickListener(new DismissDialogClickListener(this, dialog));
			dialog.setRightClickListener(new OrganizationCreateWalletListener(this, dialog));

			dialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newGuildDialog(this, false);
			dialog.setTitle(this.getString(R.string.string_no_money_alert));
			dialog.setMessage(message);
			dialog.setPositiveListener(new OpenWalletCallback3(this, dialog));
			dialog.onSignal();
		}

	}

	private void showConfirmDialog(String scoreNeedToPay) {

		String message = String.format(getResources().getString(R.string.string_organization_create_sure), scoreNeedToPay);

		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(this, false, false, getResources().getString(R.string.string_organization_create), message, null);

			dialog.setLeftText(getString(R.string.dialog_cancel));
			dialog.setLeftBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
			// The old dialog has separate cancel and submit listeners; the new dialog sets only a
			// positive listener.
			dialog.setLeftClickListener(new CancelCreateClickListener(this, dialog));
			dialog.setRightClickListener(new SubmitEditClickListener(this, dialog));

			dialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newGuildDialog(this, false);
			dialog.setTitle(this.getString(R.string.string_organization_create));
			dialog.setMessage(message);
			dialog.setPositiveListener(new SubmitEditCallback(this, dialog));
			dialog.onSignal();
		}

	}

	private void showCreateSuccess(Organization org) {

		String message = String.format(getResources().getString(R.string.string_organization_create_success), org.getName());

		Editor editor = App.preferences.edit();
		// commit() writes the created flag synchronously, before the success dialog is shown.
		editor.putBoolean(getResources().getString(R.string.sp_key_organization_create), true).commit();

		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(this, false, false, getResources().getString(R.string.string_organization_create_success_title), message, null);
			// The dialog cannot be cancelled, so the user leaves it through
			// OpenDetailClickListener, which is given the new org.
			dialog.setCancelable(false);
			dialog.setLeftClickListener(new OpenDetailClickListener(this, dialog, org));

			dialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newOneButtonDialog(this, false);
			dialog.setTitle(this.getString(R.string.string_organization_create_success_title));
			dialog.setMessage(message);
			dialog.setCenterListener(new OpenDetailCallback(this, dialog, org));
			dialog.onSignal();
		}

	}

	private void showErrorDialog(String message) {
		if (!App.useNewDialog) {
			// The old-style error dialog has an empty title and cannot be cancelled.
			CustomDialog dialog = new CustomDialog(this, false, false, "", message, null);

			dialog.setCancelable(false);
			dialog.setLeftClickListener(new CloseDialogClickListener(this, dialog));

			dialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.newOneButtonDialog(this, false);
			dialog.setMessage(message);
			dialog.onSignal();
		}
	}

	@Override
	public void onCreateOrg(RequestInfo requestInfo) {
		super.onCreateOrg(requestInfo);
		hideLoading();
		// An empty target jid means success; otherwise the field carries the failure code.
		String content = requestInfo.getTargetJid();
		if (StringUtils.isEmpty(content)) {

			// On success the request id holds the new organization's id and the request type holds
			// its name.
			String orgid = requestInfo.getRequestId();
			String orgName = requestInfo.getRequestType();
			Organization org = new Organization();
			org.setId(orgid);
			org.setName(orgName);
			org.setLogo(organizationForm.getLogo());
			org.setLargelogo(organizationForm.getBadge());

			// The new organization becomes the service's chatRoom before the success dialog shows.
			LooveeService.instance.chatRoom = org;

			showCreateSuccess(org);
		} else {

			// Only codes 801, 802, 803 and 805 show a message. Any other code fails silently, but
			// setResult(RESULT_CANCELED) still runs.
			if (content.equals("801")) {
				ToastUtil.getInstance().showCenterToast(OrganizationCreateActivity.this.getString(R.string.string_organization_create_fail_801));
			} else if (content.equals("802")) {
				ToastUtil.getInstance().showCenterToast(OrganizationCreateActivity.this.getString(R.string.string_organization_create_fail_802));
			} else if (content.equals("803")) {
				ToastUtil.getInstance().showCenterToast(OrganizationCreateActivity.this.getString(R.string.string_organization_create_fail_803));
			} else if (content.equals("805")) {
				ToastUtil.getInstance().showCenterToast(OrganizationCreateActivity.this.getString(R.string.string_organization_create_fail_805));
			}

			setResult(RESULT_CANCELED);
		}
	}

}
