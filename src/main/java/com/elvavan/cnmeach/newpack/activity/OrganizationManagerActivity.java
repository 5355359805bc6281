/*
 * Shows and edits the settings of the chat-room organization held in
 * LooveeService.instance.chatRoom. onResume copies its logo, name, signature, member count and
 * join setting into the views, and taps on the rows open input, privacy, member, blacklist and
 * exit screens. A new logo goes from the photo picker through the camera or gallery result
 * (request codes 2 and 3) into CropImage (code 7), then out as a broadcast upload message. Edits
 * and quits are sent as broadcasts behind a loading indicator, and onEditOrg and onResponse hide
 * it when replies arrive. A receiver registered in onCreate listens for dissolve, kick-out and
 * upload-success notices until finish or onDestroy.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.CropImage;
import com.elvavan.cnmeach.activity.UserBlackListActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.SimpleAlertDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

import net.dalrira.ContactInfo3;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.OrganizationForm;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

/**
 * 组织管理
 * 
 */
public class OrganizationManagerActivity extends BaseActivity implements
		View.OnClickListener, ImageCallback {
	/**
	 * The same tag goes to App.pushActivity, to the image loads in loadLogo and to releaseImages
	 * in onStop and onDestroy, so the cache can release exactly the images this screen asked for.
	 */
	private final String tag = "OrganizationManagerActivity";
	/**
	 * Set true in onStop and false in onStart, so it is true only while the screen is not started.
	 */
	private boolean stopped = false;

	private LayoutInflater inflater;

	private ImageButton backButton;
	private ImageButton squareButton;

	private RelativeLayout logoLayout; // 组织Logo
	private RelativeLayout memberLayout; // 成员管理
	private RelativeLayout isAddInLayout; // 是否允许陌生人加入
	private RelativeLayout noticeLayout; // 发布通知
	private RelativeLayout blackNameLayout; // 黑名单管理

	private NetworkedCacheableImageView logoImage;
	private ImageView isAddInImage;
	private TextView nameText;
	private TextView sigText;
	private TextView memberText;
	private Button exitButton;

	IntentFilter receiverFilter = new IntentFilter();
	private BroadcastReceiver receiver;
	/**
	 * Open value from the last sendOrganizationEdit; onEditOrg writes it into the chat room when
	 * editField is 0.
	 */
	private String pendingText = null;
	// 超时时间
	private final long timeout = 30 * 1000;
	ProgressHelper progressHelper;
	/**
	 * -1 means no edit is pending; onEditOrg puts it back to -1 after applying a successful
	 * result.
	 */
	private int editField = -1;
	private boolean pendingFlag = false;
	/**
	 * Built from the cropped file in onActivityResult and read by onEditOrg for edits other than
	 * open.
	 */
	ContactInfo3 pendingLogo;
	/**
	 * Id of the room shown, copied again on each resume.
	 */
	String currentId = null;

	public OrganizationManagerActivity() {
		super();
		// The receiver is created here, before onCreate registers it with receiverFilter, and
		// keeps a reference to this activity.
		receiver = new OrganizationReceiver(this);
	}

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null whenever no created instance is
	 * alive.
	 */
	public static OrganizationManagerActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.organizationmanager);
		initViews();
		registerActions();
		instance = this;
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();

		// Without a running service or a current room nothing is refreshed, and the views keep
		// their last values.
		if (LooveeService.instance != null
				&& LooveeService.instance.chatRoom != null) {
			currentId = LooveeService.instance.chatRoom.getId();
			refreshOrganization(LooveeService.instance.chatRoom);
		}
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		setBackView(findViewById(R.id.view_back));

		backButton = (ImageButton) findViewById(R.id.view_back);
		squareButton = (ImageButton) findViewById(R.id.square_button);

		logoLayout = (RelativeLayout) findViewById(R.id.show_logo_ll);
		memberLayout = (RelativeLayout) findViewById(R.id.show_member_ll);
		isAddInLayout = (RelativeLayout) findViewById(R.id.show_isaddin_ll);
		noticeLayout = (RelativeLayout) findViewById(R.id.send_notice_ll);
		blackNameLayout = (RelativeLayout) findViewById(R.id.organization_black_name_ll);

		logoImage = (NetworkedCacheableImageView) findViewById(R.id.logo_iv);
		isAddInImage = (ImageView) findViewById(R.id.isaddin_iv);
		nameText = (TextView) findViewById(R.id.name_tv);
		sigText = (TextView) findViewById(R.id.sig_tv);
		memberText = (TextView) findViewById(R.id.member_tv);

		exitButton = (Button) findViewById(R.id.btn_exit);

		this.findViewById(R.id.logo_layout).setOnClickListener(this);
		logoLayout.setOnClickListener(this);
		memberLayout.setOnClickListener(this);
		isAddInLayout.setOnClickListener(this);
		noticeLayout.setOnClickListener(this);
		blackNameLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sigText.setOnClickListener(this);

		exitButton.setOnClickListener(this);

		setSwipeEnabled(false);
	}

	private void registerActions() {
		receiverFilter
				.addAction(NotifyActions.notifyOrganizationDissolve);
		receiverFilter.addAction(NotifyActions.uploadPictureSuccess);
		receiverFilter
				.addAction(NotifyActions.notifyOrganizationKickoutByOther);
		// Registered once per onCreate; finish and onDestroy both undo it.
		registerReceiver(receiver, receiverFilter);

	}

	@Override
	protected void onStop() {
		stopped = true;
		super.onStop();
		App.fromContext(this).getImageCache().releaseImages(false, tag);
	}

	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
	}

	@Override
	public void finish() {
		// Registering again first gives unregisterReceiver a registration to remove, so this block
		// and the same block in onDestroy can both run in turn; any exception is caught and
		// printed.
		try {
			registerReceiver(receiver, receiverFilter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().releaseImages(true, tag);

		try {
			registerReceiver(receiver, receiverFilter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance = null;
	}

	private void refreshOrganization(Organization organization) {
		if (organization != null) {
			loadLogo(App.getImageUrl(organization.getLogo()),
					logoImage);
			nameText.setText(organization.getName());
			sigText.setText(organization.getSig());
			// Members removed in OrganizationMembersActivity are subtracted once and the counter
			// is reset. For example, memberCur 20 with 3 removed shows (17/max) and stores 17. If
			// the count is not greater than the removed value, nothing is subtracted and the
			// counter is kept.
			int curCount = organization.getMemberCur();
			if (curCount > OrganizationMembersActivity.removedMemberCount) {
				curCount -= OrganizationMembersActivity.removedMemberCount;
				OrganizationMembersActivity.removedMemberCount = 0;
				organization.setMemberCur(curCount);
			}
			memberText.setText("(" + curCount + "/"
					+ organization.getMemberMax() + ")");

			// Only myorg 1 or 2 shows the join-permission row, and only 1 also shows the exit
			// button; every other value hides both.
			int myorg = organization.getMyorg();
			if (myorg == 1 || myorg == 2) {
				isAddInLayout.setVisibility(View.VISIBLE);
				String open = organization.getOpen();
				// A null or empty open value is shown unchecked, the same as any value other than
				// "1".
				if (!StringUtils.isEmpty(open)) {
					if (open.equals("1")) {//允许其他人加入
						isAddInImage
								.setImageResource(R.drawable.setting_icon_checkbox_on);
					} else {
						isAddInImage
								.setImageResource(R.drawable.setting_icon_checkbox);
					}
				} else {
					isAddInImage
							.setImageResource(R.drawable.setting_icon_checkbox);
				}

				if (myorg == 1) {
					exitButton.setVisibility(View.VISIBLE);
				} else {
					exitButton.setVisibility(View.GONE);
				}
			} else {
				isAddInLayout.setVisibility(View.GONE);
				exitButton.setVisibility(View.GONE);
			}
		}
	}

	private void loadLogo(String path, NetworkedCacheableImageView wdib) {
		wdib.loadImage(path, false, 10.0f,
				tag);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			closeWithResult();
			break;

		case R.id.sig_tv:// 签名
			Intent intent = new Intent(this, OrganizationInputActivity.class);
			// The signature, logo and notice rows all open OrganizationInputActivity and differ
			// only by the editType extra (117, 116, 118).
			intent.putExtra("editType", 117);
			startActivityWithAnim(intent);
			break;
		case R.id.show_isaddin_ll:// 是否允许陌生人添加
			startActivityWithAnim(new Intent(this, OrganizationPrivacySetting.class));
			break;
		case R.id.logo_layout:
			// The logo area opens the photo dialog, and its camera or gallery result comes back
			// through onActivityResult.
			PhotoPicker.showPhotoDialogWithCallback(this, getString(R.string.enter_person_info_icon_protocol), null);
			break;
		case R.id.show_logo_ll:
			Intent logoIntent = new Intent(this,
					OrganizationInputActivity.class);
			logoIntent.putExtra("editType", 116);
			startActivityWithAnim(logoIntent);
			break;
		case R.id.send_notice_ll:// 发布通知
			Intent noticeIntent = new Intent(this,
					OrganizationInputActivity.class);
			noticeIntent.putExtra("editType", 118);
			startActivityWithAnim(noticeIntent);
			break;
		case R.id.show_member_ll:// 成员管理
			Intent membersIntent = new Intent(this,
					OrganizationMembersActivity.class);
			// The room id and myorg are read from the service at tap time, and the extras open the
			// member list in manager mode with settings shown.
			membersIntent.putExtra("id", LooveeService.instance.chatRoom.getId());
			membersIntent.putExtra("myorg", LooveeService.instance.chatRoom.getMyorg());
			membersIntent.putExtra("ismanager", true);
			membersIntent.putExtra("isShowSetting", true);
			startActivityWithAnim(membersIntent);
			break;
		case R.id.organization_black_name_ll:// 黑名单管理
			Intent blackListIntent = new Intent();
			blackListIntent.setClass(this, UserBlackListActivity.class);
			blackListIntent.putExtra("type", 110);
			startActivityWithAnim(blackListIntent);
			break;
		case R.id.btn_exit:
			showExitDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		closeWithResult();
	}

	private void closeWithResult() {
		// The back button and the system back key both end here and return RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}
  
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 创建保存图片缓存目录
		File f = new File(App.icons2Dir);
		if (!f.exists()) {
			f.mkdirs();
		}
		// Camera (2) and gallery (3) results both start CropImage with a 1:1, 640x640 crop and
		// request code 7, so every new logo passes through the crop branch below.
		if (requestCode == 2) {// 相机拍照
			if (resultCode == RESULT_OK) {
				Uri uri = PhotoPicker.imageUri;
				if (uri != null) {
					Intent cropIntent = new Intent(this, CropImage.class);
					cropIntent.putExtra("aspectX", 1);
					cropIntent.putExtra("aspectY", 1);
					// outputX,outputY 是剪裁图片的宽高
					cropIntent.putExtra("outputX", 640);
					cropIntent.putExtra("outputY", 640);
					cropIntent.putExtra("return-data", false);
					// 启动裁剪程序

					String fileName = uri.getPath();
					File file;

					// The camera crop is saved under the icons directory with the photo's own file
					// name; for example, a photo at /x/IMG_1.jpg is saved as icons2Dir/IMG_1.jpg.
					file = new File(App.icons2Dir + "/" + new File(fileName).getName());
					cropIntent.putExtra("save_path", file.getPath());

					cropIntent.putExtra("image-path", fileName);
					cropIntent.putExtra("scale", true);
					startActivityForResult(cropIntent,
							7);
				}
			}
		} else if (requestCode == 3) {// 图库返回结果
			if (resultCode == RESULT_OK) {
				if (intent != null) {
					Uri mUri = intent.getData();
					if (mUri != null) {
						// Uses the file path that FileUtils resolves when there is one, otherwise
						// the URI's raw path.
						String _path = FileUtils.getPathFromUri(mUri) != null ? FileUtils.getPathFromUri(mUri)
								: mUri.getPath();
						Intent cropIntent = new Intent(this, CropImage.class);
						cropIntent.putExtra("aspectX", 1);
						cropIntent.putExtra("aspectY", 1);
						cropIntent.putExtra("outputX", 640);
						cropIntent.putExtra("outputY", 640);
						cropIntent.putExtra("return-data", false);
						// 启动裁剪程序
						File file = new File(App.icons2Dir + "/"
								+ System.currentTimeMillis());
						cropIntent.putExtra("image-path", _path);
						cropIntent.putExtra("save_path", file.getPath());
						cropIntent.putExtra("scale", true);
						startActivityForResult(cropIntent,
								7);
					}
				}
			}
		} else if (requestCode == 7) {
			if (resultCode == RESULT_OK) {
				// CropImage returns the saved file's path in the intent's action.
				String filePath = intent.getAction();
				if (filePath != null) {
					File file = new File(filePath);
					if (file.exists()) {
						ContactInfo3 icon = new ContactInfo3();
						icon.setThumbPath(file.getAbsolutePath());
						icon.setImagePath(file.getAbsolutePath());
						// pendingLogo is set even without a network, but the upload is then not
						// sent.
						pendingLogo = icon;
						if (App.checkNetwork()) {
							showLoading();
							String thumbAbsolutePath = file.getAbsolutePath();
							// The name is the text after the last slash; for example, /a/b/123.jpg
							// gives 123.jpg.
							String imageName = thumbAbsolutePath.substring(thumbAbsolutePath.lastIndexOf("/") + 1,  thumbAbsolutePath.length());
							sendImageUpload(thumbAbsolutePath, imageName);
							
						}
					}
				}
			}
		}
	}

	private void sendImageUpload(String path, String name) {
		if (App.checkNetAndLogin()) {
			// The upload goes out as a type 36 message carrying the file path and name, and
			// nothing is sent unless App.checkNetAndLogin passes.
			Message2 msg = new Message2();
			msg.setType(36);
			msg.setFilePath(path);
			msg.setFileName(name);
			Intent intent = new Intent(NotifyActions.actionSendMessage);
			intent.putExtra("msg", msg);
			App.appContext
					.sendBroadcast(intent);
		}

	}

	void sendOrganizationEdit(String open, String name, String logo) {
		OrganizationForm mmOrganizationEditReq = new OrganizationForm();
		if (!StringUtils.isEmpty(open)) {
			// editField records a single field. If both open and name are given, name wins with a
			// value of 1. A logo-only edit sets a value of 2.
			editField = 0;
			pendingText = open;
			mmOrganizationEditReq.setOpen(open);
		}
		if (!StringUtils.isEmpty(name)) {
			editField = 1;
			mmOrganizationEditReq.setName(name);
		}
		if (!StringUtils.isEmpty(logo)) {
			if (StringUtils.isEmpty(open) && StringUtils.isEmpty(name))
				editField = 2;
			mmOrganizationEditReq.setLogo(logo);
		}

		// editField and pendingText are already set when the network check runs; the request is
		// broadcast only when it passes.
		if (App.checkNetwork()) {
			showLoading();

			Intent intent = new Intent(
					NotifyActions.actionRequestOrganizationEdit);
			intent.putExtra("mmOrganizationEditReq", mmOrganizationEditReq);
			sendBroadcast(intent);
		}

	}

	/**
	 * 显示退出组织确认框
	 */
	private void showExitDialog() {

		String msgString = getResources()
				.getString(
						R.string.string_organization_exit_context);

		// App.useNewDialog chooses between CustomDialog, with separate confirm and cancel
		// listeners, and SimpleAlertDialog, with one confirm listener; both show the same title
		// and message.
		if(!App.useNewDialog){
		CustomDialog builder = new CustomDialog(
				this,
				false,
				false,
				getResources()
						.getString(
								R.string.string_organization_exit_title),
				msgString, null);
		builder.setCancelText(getString(R.string.dialog_cancel));
		builder.setCancelBackground(
				R.drawable.dialogbox_button_cancel_selector);
		builder.setConfirmListener(new ExitConfirmListener(this, builder));
		builder.setCancelListener(new ExitCancelListener(this, builder));
		builder.show();
		}else{
			SimpleAlertDialog dialog = SimpleAlertDialog.create(this, false);
			
				dialog.setTitle(getString(R.string.string_organization_exit_title));
			
			dialog.setMessage(msgString);
			dialog.setConfirmListener(new ExitListener(this));
			dialog.show();
		}

	}

	final void requestQuit() {
		if (App.checkNetwork()) {
			showLoading();
			// The dissolve request carries the room id and is sent only when the current room
			// reports isOwner.
			if (LooveeService.instance.chatRoom != null
					&& LooveeService.instance.chatRoom.isOwner()) {
				Intent intent = new Intent(
						NotifyActions.actionRequestOrganizationDissolve);
				intent.putExtra("id", LooveeService.instance.chatRoom.getId());
				sendBroadcast(intent);
			}
		}
	}
	
	public void onResponse(RequestInfo mmRequestInfo) {
		hideLoading();
		// Only a flags value of 0 closes the screen; any other value just hides the loading
		// indicator.
		if (mmRequestInfo.getFlags() == 0) {
			finish();
		}
	}

	@Override
	public void onEditOrg(final RequestInfo info) {
		super.onEditOrg(info);
		hideLoading();
		
		// A running progress helper is cancelled before the result is read.
		if (progressHelper != null) {
			progressHelper.cancel();
		}
		
		final String requestId = info.getRequestId();
		
		// A null request id counts as success. The pending field is copied into the chat room,
		// editField is reset so a repeated reply does nothing, and the views are refreshed.
		if(requestId == null) {
			if (editField != -1) {
		
				if (editField == 0)
					LooveeService.instance.chatRoom.setOpen(pendingText);
				else {
					LooveeService.instance.chatRoom.setLogo(pendingLogo.getCity());
					LooveeService.instance.chatRoom.setLargelogo(pendingLogo.getAddress());
				}
				
				editField = -1;
				
				refreshOrganization(LooveeService.instance.chatRoom);
			}
		} else{
			// Ids 801 and 802 each show their own toast; any other non-null id shows nothing and
			// leaves editField unchanged.
			if (requestId.equals("801")) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								getString(R.string.string_organization_create_fail_801));
			} else if (requestId.equals("802")) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								getString(R.string.string_organization_edit_fail_802));
			}
		}
	}

}
