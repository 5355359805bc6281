/*
 * Shows a photo album grid, either for the signed-in user (isMyIcon) or for another user passed in
 * the "user" extra, and lets the owner add, replace, delete and reorder photos. onCreate builds
 * the views, sets the viewing limit, broadcasts requests for the photo list and photo status, then
 * registers three receivers whose replies drive refreshPhotos and the counters. Camera and gallery
 * results return through onActivityResult, where they are scaled, EXIF-rotated and saved under
 * App.imagesDir, then handed to onGrabSuccess, which broadcasts an upload message. Edits change
 * both the local photos list and App.Session's list and set hasChanges, which triggers a discard
 * confirmation on back; finish unregisters the receivers.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.PhotoAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.MemberLimitUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.VipUpgradeDialogHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ContactInfo3;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Publishes itself through the static instance field from onCreate until finish clears it; back
 * and finish button clicks are routed to this class's onClick because onPlayStop registers the
 * activity itself as their listener.
 */
public class PhotoActivity extends TitleBarActivity {
	private final String tag = "PhotoActivity";
	private TextView titleView;
	PhotoAdapter photoAdapter;
	boolean isMyIcon = false;
	private GridView photoGrid;
	/**
	 * For the own album this is a separate list filled by addAll from App.Session.getPhotos(), so
	 * edits must touch both lists; for another user it is the very list returned by
	 * user.getPhotos().
	 */
	ArrayList photos = new ArrayList();
	public static PhotoActivity instance;
	UserInfo2 user = new UserInfo2();
	private final int defaultLimit = 20;
	/**
	 * Starts at 20 and is replaced by MemberLimitUtil.getSpeedLimit for the own album in
	 * registerActionReceiver and again in every onStart; showAddPhotoDialog compares photos.size()
	 * against it.
	 */
	int photoLimit = defaultLimit;
	/**
	 * Taken from the session's photo count in onPlayStop, compared with maxPhotos in
	 * updatePhotoCount, and written back to App.Session when an order change is saved.
	 */
	int photoCount;
	private int maxPhotos;
	private RelativeLayout bottomView;
	/**
	 * Set by onGrabSuccess to a record whose large and small urls are both the local file path of
	 * the photo being uploaded.
	 */
	ContactInfo3 pendingPhoto;
	boolean selectMyPhoto = false;
	boolean pickerOpen = false;
	boolean isFromSettingAvatar = false;
	/**
	 * editMode is toggled by the bt_finish button; hasChanges is set by deletePhoto and
	 * moveToFront, and the two together decide whether back asks for confirmation before leaving.
	 */
	boolean editMode = false;
	boolean hasChanges = false;
	private ImageButton finishButton;
	private TextView photoTypeView;
	private TextView currentNumView;
	private TextView photoNumView;
	private RelativeLayout addButton;
	private ImageView messageHintView;

	private String currentPageKey = "CURRENT_PAGE_KEY";
	/**
	 * When true, leaving edit mode broadcasts ACTION_SAVE_PHOTO_ORDER and copies photoCount into
	 * the session.
	 */
	boolean orderChanged = false;
	/** Set once the photo list reply arrived (PhotoReceiver). */
	boolean listLoaded = false;
	/**
	 * All three receivers are registered together in onLoadError and unregistered in finish.
	 */
	private BroadcastReceiver avatarUploadReceiver = new PhotoCountReceiver(PhotoActivity.this);
	private BroadcastReceiver mainReceiver = new MainReceiver(PhotoActivity.this);
	private BroadcastReceiver photoReceiver = new PhotoReceiver(PhotoActivity.this);

	private String renZhengPicUrl = "";

	View.OnClickListener clickListener = new PhotoGridClickListener(PhotoActivity.this);

	private boolean isAuthed = false;
	private boolean initialFlag = true;
	/**
	 * Snapshots taken when the activity is constructed; refreshPhotos switches on vauthStatus, so
	 * a later change in App.Session is not seen by that switch.
	 */
	int vauthStatus = App.Session.getVauthStatus();
	private int vathIndex = App.Session.getVauthIndex();

	private AdapterView.OnItemClickListener itemClickListener = new PhotoItemClickListener(this);

	/**
	 * Intent extras are read before onPlayStop because layout choices there branch on isMyIcon and
	 * user. For the own album, performClick on bt_finish goes through onClick, which (when logged
	 * in and not yet editing) enters edit mode; the explicit lines after it repeat that so edit
	 * mode is on even when the login check fails.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, getClass().getName());
		Intent intent = getIntent();
		isFromSettingAvatar = intent.getBooleanExtra("isFromSettingAvator", false);
		selectMyPhoto = getIntent().getBooleanExtra("selectMyPhoto", false);
		renZhengPicUrl = getIntent().getStringExtra("selectRenZhengPicUrl");
		isMyIcon = getIntent().getBooleanExtra("isMyIcon", false);
		user = (UserInfo2) getIntent().getSerializableExtra("user");

		activityVisible = true;
		instance = this;
		onPlayStop();
		registerActionReceiver();
		onLoadError();

		if (isMyIcon) {
			View btnOperate = findViewById(R.id.bt_finish);
			btnOperate.performClick();
			enterEditMode();
			finishButton.setImageResource(R.drawable.toolbar_icon_ok);
			editMode = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setBackView(findViewById(R.id.view_back));
	}

	/**
	 * Re-reads the limit each time the screen becomes visible, so a membership change made on
	 * another screen applies on return.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (isMyIcon) {// 自己的相簿
			photoLimit = MemberLimitUtil.getSpeedLimit(App.Session);
		}
	}

	/**
	 * Each unregister has its own try block, because Android throws IllegalArgumentException for a
	 * receiver that is not registered, and a failure on one must not skip the others or the call
	 * to super.finish.
	 */
	@Override
	public void finish() {
		try {
			unregisterReceiver(this.mainReceiver);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			unregisterReceiver(this.photoReceiver);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			unregisterReceiver(avatarUploadReceiver);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		instance = null;
		super.finish();
		activityVisible = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * Marks the image cache tag for this page as inactive while the screen is not visible.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "PhotoActivity");
	}

	/**
	 * Request code 2 is the camera launched with PhotoPicker.takePhoto(this, 2), and 3 is the
	 * gallery launched with PhotoPicker.pickPhoto(this, 3). Both branches load the image no larger
	 * than 480x640 (640x480 for landscape), rotate it by its EXIF orientation, save it and pass
	 * the saved path to onGrabSuccess.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 2: camera, 3: gallery
		if (requestCode == 2) {// 拍照
			if (resultCode == RESULT_OK) {
				if (PhotoPicker.imageUri != null) {
					// The camera result carries no path in data, so the output location is read
					// from PhotoPicker.imageUri, which the picker set when it started the camera.
					String path = PhotoPicker.imageUri.getPath();

					boolean isLandspace = BitmapLoader.isLandscape(path);
					int scaleWidth = 480, scaleHeight = 640;

					// Test if width and height are two small to scale. If so,
					// use 0,0
					// which doesn't scale.
					if (BitmapLoader.fitsWithin(path, scaleWidth, scaleHeight)) {
						scaleWidth = scaleHeight = 0;
					}
					// Swap if necessary - this doesn't apply to the rest of the
					// activity.
					else {
						if (isLandspace) {
							int t = scaleWidth;
							scaleWidth = scaleHeight;
							scaleHeight = t;
						}
					}
					Bitmap picture = BitmapLoader.loadBitmap(path, scaleWidth, scaleHeight);
					if (picture == null) {
						return;
					}

					// The decoded bitmap carries no orientation, so the angle is read from the
					// original file's EXIF and applied here, making the saved copy upright.
					int exifRotation = getExifRotation(path);
					if (exifRotation != 0) {// Matrix
						Matrix matrix = new Matrix();
						matrix.preRotate(exifRotation);
						picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
					}

					File imageDir = new File(App.imagesDir + "/");
					if (!imageDir.exists()) {
						imageDir.mkdirs();
					}

					// The camera copy keeps the source file's name; the gallery branch instead
					// names its copy after the current time.
					File picFile = new File(App.imagesDir + "/" + new File(path).getName());

					BitmapLoader.saveBitmap(this, picture, Uri.fromFile(picFile));

					int headMaxHeight = 80;
					if (App.screenWidth < 480) {
						headMaxHeight = 60;
					}

					// headMaxHeight becomes the smaller of the cap and the picture height, so the
					// next test holds only when the picture is taller than the cap, e.g. a
					// 640-pixel-tall picture against a cap of 80.
					headMaxHeight = picture.getHeight() > headMaxHeight ? headMaxHeight : picture.getHeight();
					if (picture.getHeight() > headMaxHeight) {// Matrix
						try {
							Matrix matrix = new Matrix();
							float scale = 0.3f;
							matrix.postScale(scale, scale);
							Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					onGrabSuccess(picFile.getPath());
				}
			}
		} else if (requestCode == 3) {// 图库
			if (resultCode == RESULT_OK && data != null) {
				// A null Uri means the picker returned nothing usable, so the method stops without
				// a message.
				Uri mNewPhotoUri = data.getData();
				if (mNewPhotoUri == null) {
					return;
				}
				String path;
				// Prefers the file-system path that FileUtils resolves from the Uri and falls back
				// to the Uri's own path when none is found.
				if (FileUtils.getPathFromUri(mNewPhotoUri) != null) {
					path = FileUtils.getPathFromUri(mNewPhotoUri);
				} else {
					path = mNewPhotoUri.getPath();
				}
				File image = FileUtils.getExistingFile(path);
				// A missing or zero-length file gets the "file does not exist" toast and nothing
				// is uploaded.
				if (image == null || image.length() <= 0) {
					ToastHandler.showToast(this.getString(R.string.string_file_no_exist));
					return;
				}

				String fileType = FileUtils.getMimeType(image);
				if (!fileType.endsWith("image/*")) {
					ToastHandler.showToast(this.getString(R.string.string_file_format_error));
					return;
				}

				File imageDir = new File(App.imagesDir + "/");
				if (!imageDir.exists()) {
					imageDir.mkdirs();
				}

				// The file name is the current time in milliseconds doubled, with no extension.
				File picFile = new File(App.imagesDir + "/" + System.currentTimeMillis() * 2);

				Bitmap picture = null;

				boolean isLandspace = BitmapLoader.isLandscape(path);
				int scaleWidth = 480, scaleHeight = 640;

				// Test if width and height are two small to scale. If so, use 0,0
				// which doesn't scale.
				if (BitmapLoader.fitsWithin(path, scaleWidth, scaleHeight)) {
					scaleWidth = scaleHeight = 0;
				}
				// Swap if necessary - this doesn't apply to the rest of the
				// activity.
				else {
					if (isLandspace) {
						int t = scaleWidth;
						scaleWidth = scaleHeight;
						scaleHeight = t;
					}
				}
				picture = BitmapLoader.loadBitmap(path, scaleWidth, scaleHeight);

				if (picture == null) {
					return;
				}

				// Rotation and saving happen only when no file with this name exists yet; if one
				// does, that existing file is what gets uploaded.
				if (!picFile.exists()) {
					int exifRotation = getExifRotation(path);
					if (exifRotation != 0) {// Matrix
						Matrix matrix = new Matrix();
						matrix.preRotate(exifRotation);
						picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
					}
					BitmapLoader.saveBitmap(this, picture, Uri.fromFile(picFile));
				}

				int headMaxHeight = 80;
				if (App.screenWidth < 480) {
					headMaxHeight = 60;
				}

				headMaxHeight = picture.getHeight() > headMaxHeight ? headMaxHeight : picture.getHeight();
				if (picture.getHeight() > headMaxHeight) {// Matrix
					try {
						Matrix matrix = new Matrix();
						float scale = 0.3f;
						matrix.postScale(scale, scale);
						Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				this.onGrabSuccess(picFile.getPath());
			}
		}
	}

	/**
	 * Only a logged-in user gets a message: type 36 with the file's path and name, broadcast
	 * through the application context on ACTION_SEND_MESSAGE for the sending side to upload.
	 */
	private void broadcastUploadMessage(String path, String fileName) {
		if (App.checkLogin()) {
			Message2 photoUploadMessage = new Message2();
			photoUploadMessage.setType(36);
			photoUploadMessage.setFilePath(path);
			photoUploadMessage.setFileName(fileName);

			Intent i = new Intent(NotifyActions.ACTION_SEND_MESSAGE);
			i.putExtra("msg", photoUploadMessage);
			App.appContext.sendBroadcast(i);
		}
	}

	/**
	 * A null path is ignored, a missing file shows a toast, and without network nothing happens.
	 * Otherwise the name after the last '/' is used, e.g. "/imgs/123.jpg" gives "123.jpg", and a
	 * loading indicator is shown until a result broadcast arrives.
	 */
	private void onGrabSuccess(String path) {
		if (path != null) {
			File file = new File(path);
			if (!file.exists()) {
				ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_upload_image_path_failed));
			} else if (App.checkNetwork()) {
				broadcastUploadMessage(path, path.substring(path.lastIndexOf("/") + 1, path.length()));
				ContactInfo3 info = new ContactInfo3();
				info.setLargeUrl(path);
				info.setSmallUrl(path);
				pendingPhoto = info;
				showLoading();
			}
		}
	}

	int pendingIndex = -1;

	/**
	 * The index of the photo whose small url is the verified photo (App.vauthPicUrl), or -1.
	 */
	int computePendingIndex(ArrayList<ContactInfo3> infos) {
		// The first match wins; when App.vauthPicUrl is null every comparison is skipped and the
		// result is -1, as it is for an empty list.
		for (int i = 0; i < infos.size(); i++) {
			if (App.vauthPicUrl != null && App.vauthPicUrl.equals(infos.get(i).getSmallUrl()))
				return i;
		}
		return -1;
	}

	/**
	 * Registers mainReceiver for eleven result actions, photoReceiver for ACTION_PHOTO_CHANGED and
	 * avatarUploadReceiver for ACTION_AVATAR_UPLOADED; finish must unregister the same three
	 * objects.
	 */
	private void onLoadError() {

		IntentFilter filter = new IntentFilter(NotifyActions.ACTION_PHOTO_UPLOAD_RESULT);
		filter.addAction(NotifyActions.ACTION_PHOTO_ORDER_FAILED);
		filter.addAction(NotifyActions.ACTION_SET_AVATAR_RESULT);
		filter.addAction(NotifyActions.ACTION_USER_INFO_UPDATED);
		filter.addAction(NotifyActions.ACTION_VAUTH_SUBMIT_RESULT);
		filter.addAction(NotifyActions.ACTION_PHOTO_ORDER_RESULT);
		filter.addAction(NotifyActions.ACTION_DELETE_PHOTO_RESULT);
		filter.addAction(NotifyActions.ACTION_VAUTH_CANCEL_RESULT);
		filter.addAction(NotifyActions.ACTION_UPLOAD_FAILED);
		filter.addAction(NotifyActions.ACTION_PHOTO_LIST_RESULT);
		filter.addAction(NotifyActions.ACTION_PHOTO_STATUS_RESULT);

		registerReceiver(mainReceiver, filter);

		IntentFilter photoFilter = new IntentFilter(NotifyActions.ACTION_PHOTO_CHANGED);
		registerReceiver(photoReceiver, photoFilter);

		IntentFilter filter_avatar = new IntentFilter(NotifyActions.ACTION_AVATAR_UPLOADED);
		registerReceiver(avatarUploadReceiver, filter_avatar);
	}

	/**
	 * Inflates photo_layout, builds the adapter over the chosen list and wires the buttons. The
	 * last adapter flag is true only when the relevant vauth status is 1.
	 */
	private void onPlayStop() {
		this.setContentView(R.layout.photo_layout);
		this.setLeftImageMode(false);
		hideTitleBar();
		titleView = (TextView) findViewById(R.id.text);
		messageHintView = (ImageView) findViewById(R.id.iv_message_hint);
		if (isMyIcon) {
			photos.addAll(App.Session.getPhotos());
			photoAdapter = new PhotoAdapter(photos, isMyIcon, this, App.Session.getVauthStatus() == 1 ? true : false);
		} else {
			// With a null user, no adapter is built and photos stays the empty list.
			if (user != null) {
				photos = user.getPhotos();
				photoAdapter = new PhotoAdapter(photos, false, this, user.getVauthStatus() == 1 ? true : false);
			}
		}
		photoGrid = (GridView) findViewById(R.id.gridview);
		bottomView = (RelativeLayout) findViewById(R.id.bottom_view);
		finishButton = (ImageButton) findViewById(R.id.bt_finish);
		photoGrid.setAdapter(photoAdapter);
		findViewById(R.id.view_back).setOnClickListener(this);
		photoGrid.setOnItemClickListener(itemClickListener);
		findViewById(R.id.bt_finish).setOnClickListener(this);
		photoTypeView = (TextView) findViewById(R.id.photos_type);
		currentNumView = (TextView) findViewById(R.id.photos_current_num);
		photoNumView = (TextView) findViewById(R.id.photos_num);
		addButton = (RelativeLayout) findViewById(R.id.add_button);
		if (isMyIcon) {
			titleView.setText(R.string.string_my_photo_list);
		} else {
			finishButton.setVisibility(View.GONE);
			// Only the exact string "male" picks the first title; any other gender value uses the
			// second.
			if (user.getGender().equals("male"))
				titleView.setText(R.string.string_friend_photo_list_suffix1);
			else
				titleView.setText(R.string.string_friend_photo_list_suffix2);

		}

		// In the own album the finish button stays hidden here and is shown later by
		// refreshPhotos, unless the screen was opened from the avatar setting, in which case both
		// add and finish stay hidden.
		if (isMyIcon) {
			showById(R.id.add_button_parent);
			goneViewById(R.id.more_photo_button);
			finishButton.setVisibility(View.GONE);
			if (isFromSettingAvatar) {
				goneViewById(R.id.add_button_parent);
				goneViewById(R.id.bt_finish);
			}
			findViewById(R.id.user_level).setBackgroundResource(getVipIconRes(App.Session));
			String vipType = String.format(getResources().getString(R.string.string_photo_type), getResources().getString(getPhotoTypeRes(App.Session)));
			photoTypeView.setText(vipType);
			photoCount = getUserPhotoCount(App.Session);
			updatePhotoCount();
		} else {
			goneViewById(R.id.add_button_parent);
			findViewById(R.id.open_vip_tv).setOnClickListener(new OpenVipListener(this));
		}

		// These three listeners are attached in both modes; for another user's album the add
		// button's parent is gone, so they cannot be reached there.
		setClickById(R.id.add_button, new AddPhotoListener(this));
		setClickById(R.id.take_photo, new PhotoSourceOneListener(this));
		setClickById(R.id.select_photo, new PhotoSourceTwoListener(this));

	}

	/**
	 * Sets the viewing limit first: the own album uses the session's limit as photoLimit, while
	 * another user's album uses computeVipLimit to set vipLimitIndex. It then broadcasts the list
	 * and status requests.
	 */
	private void registerActionReceiver() {

		if (isMyIcon) {
			photoLimit = MemberLimitUtil.getSpeedLimit(App.Session);
		} else {
			computeVipLimit();
		}

		requestPhotoList();
		requestPhotoStatus();

	}

	/**
	 * Without network no request is sent and no loading indicator appears. The jid is the
	 * session's for the own album and the viewed user's otherwise.
	 */
	private void requestPhotoList() {
		if (App.checkNetwork()) {
			Intent i = new Intent(NotifyActions.ACTION_REQUEST_PHOTO_LIST);
			if (isMyIcon) {
				i.putExtra("jid", App.Session.getJid());
			} else {
				i.putExtra("jid", user.getJid());
			}
			sendBroadcast(i);
			showLoading();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		savedInstanceState.getInt(currentPageKey);

	}

	/**
	 * Own album with snapshot status 1: when the session status is also 1, only the photo whose
	 * small url equals App.vauthPicUrl is flagged authed. With status 2: the photo matching
	 * renZhengPicUrl (when selectMyPhoto) or App.vauthPicUrl is flagged pending. The list is then
	 * refilled from the session; the flags persist only on objects the session list still holds.
	 */
	final void refreshPhotos() {
		LogUtil.info("--------vauthStatus:" + vauthStatus); // 本人享有权限、认证状态
		LogUtil.info("--------vathIndex:" + vathIndex); // 本人认证相片ID
		if (isMyIcon) { // 我的头像

			switch (vauthStatus) {
				case 1:
					isAuthed = false;
					if (App.Session.getVauthStatus() == 1) {
						isAuthed = true;
					}
					if (isAuthed) {
						if (!TextUtils.isEmpty(App.vauthPicUrl)) {
							for (int i = 0; i < photos.size(); i++) {
								if (App.vauthPicUrl.equals(((ContactInfo3) photos.get(i)).getSmallUrl())) {
									((ContactInfo3) photos.get(i)).setAuthed(true);
								} else {
									((ContactInfo3) photos.get(i)).setAuthed(false);
								}
							}
						}
					}
					break;
				case 2:
					if (selectMyPhoto) {
						if (!TextUtils.isEmpty(renZhengPicUrl)) {
							for (int i = 0; i < photos.size(); i++) {
								if (renZhengPicUrl.equals(((ContactInfo3) photos.get(i)).getSmallUrl())) {
									((ContactInfo3) photos.get(i)).setAuthPending(true);
								} else {
									((ContactInfo3) photos.get(i)).setAuthPending(false);
								}
							}
						}
					} else {
						if (!TextUtils.isEmpty(App.vauthPicUrl)) {
							for (int i = 0; i < photos.size(); i++) {
								if (App.vauthPicUrl.equals(((ContactInfo3) photos.get(i)).getSmallUrl())) {
									((ContactInfo3) photos.get(i)).setAuthPending(true);
									LogUtil.info("myVathusPicUrl.............i=" + i + ", " + App.vauthPicUrl);
								} else {
									((ContactInfo3) photos.get(i)).setAuthPending(false);
								}
							}
						}
					}

					break;
			}
			photoGrid.setVisibility(View.VISIBLE);
			photos.clear();
			photos.addAll(App.Session.getPhotos());

			photoAdapter.setPageName("PhotoActivity");
			photoAdapter.notifyDataSetChanged();
			if (!isFromSettingAvatar) {
				findViewById(R.id.bt_finish).setVisibility(View.VISIBLE);
			}
		} else { // 其他人的相册
			photos = user.getPhotos();
			int pNum = user.getVauthIndex();
			// A vauth index of -1 or one beyond the list marks nothing.
			if (pNum != -1 && pNum < photos.size()) {
				((ContactInfo3) photos.get(pNum)).setAuthed(true);
			}
			photoAdapter.setPageName("PhotoActivity");
			photoGrid.setAdapter(photoAdapter);
			// For example, with a limit of 20 and 25 photos, App.visiblePhotoCount becomes 20 and
			// the more-photos button opens the props mall; with 15 photos all 15 are visible and
			// the button is hidden.
			if (MemberLimitUtil.getSpeedLimit(App.Session) >= photos.size()) {
				App.visiblePhotoCount = photos.size();
				goneViewById(R.id.more_photo_button);
			} else {
				App.visiblePhotoCount = MemberLimitUtil.getSpeedLimit(App.Session);
				showById(R.id.more_photo_button);
				findViewById(R.id.more_photo_button).setOnClickListener(new PropsMallOpenListener(this));
			}
		}
		// The empty-state view is hidden first and shown again only when the list is null or
		// empty, so it tracks the latest list on every refresh.
		setInvisibleById(R.id.no_photo_layout);
		if (photos == null || photos.size() <= 0) {
			showById(R.id.no_photo_layout);
		}
	}

	/**
	 * Back in the own album asks for confirmation only when editing with unsaved changes.
	 * bt_finish needs a login and toggles edit mode; leaving edit mode saves the order only if
	 * orderChanged. Both directions end with refreshPhotos.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.view_back:
				if (isMyIcon) {
					if (editMode && hasChanges) {
						confirmDiscardChanges();
					} else {
						finish();
					}
				} else {
					finish();
				}
				break;
			case R.id.bt_finish:
				if (App.checkLogin()) {
					LogUtil.info("------可以保存");
					if (!editMode) {
						enterEditMode();
						finishButton.setImageResource(R.drawable.toolbar_icon_ok);
						editMode = true;
					} else {
						exitEditMode();
						finishButton.setImageResource(R.drawable.myalbum_icon_edit);
						editMode = false;
						if (orderChanged) {
							LogUtil.error("----修改前" + photoCount);
							sendBroadcast(new Intent(NotifyActions.ACTION_SAVE_PHOTO_ORDER));
							App.Session.setPhotoCount(photoCount);
							LogUtil.error("----修改后" + App.Session.getPhotos().size());
						}
					}
					refreshPhotos();
				}
				break;

		}

	}

	/**
	 * For another user's album, an index at or past vipLimitIndex shows the upgrade dialog and
	 * opens nothing. Otherwise the viewer receives the index, list, mode and user, and this
	 * activity finishes so the viewer replaces it.
	 */
	void openLargerPic(int index, ArrayList list) {// 点击图片
		if (!isMyIcon && checkOverLimit(index)) {
			return;
		}

		Intent intent = new Intent(this, ViewLargerPic.class);
		intent.putExtra("index", index);

		intent.putExtra("photos", list);
		intent.putExtra("isMyIcon", isMyIcon);
		intent.putExtra("user", user);
		startActivityWithAnim(intent);
		finish();
	}

	/**
	 * Copies only a readable regular source file, creating the destination's parent directories
	 * first. An existing destination is deleted beforehand only when isCover is true. Data moves
	 * in 1024-byte chunks until read returns no bytes; I/O errors are printed, not thrown.
	 */
	void copyFile(File source, File dest, Boolean isCover) {
		if (source.exists() && source.isFile() && source.canRead()) {
			if (!dest.getParentFile().exists()) {
				dest.getParentFile().mkdirs();
			}
			if (dest.exists() && isCover) {
				dest.delete();
			}
			try {
				FileInputStream input = new FileInputStream(source);
				FileOutputStream output = new FileOutputStream(dest);
				byte[] bs = new byte[1024];
				int readed = 0;
				while ((readed = input.read(bs)) > 0)
					output.write(bs, 0, readed);
				input.close();
				output.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Resets the picking flags, then offers four items: camera, gallery, delete and cancel.
	 * App.useNewDialog chooses between the older util dialog and the newer CustomDialog; both
	 * listeners receive the photo index.
	 */
	public void showPhotoOptionsDialog(final int index) {
		pickingPhoto = false;
		waitingResult = false;
		final String[] menuItems = new String[] { getString(R.string.string_per_photo_camera), getString(R.string.string_per_photo_photos), getString(R.string.dialog_del_picture),
				getString(R.string.dialog_cancel) };
		pickerOpen = false;
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog mDialog = new com.elvavan.cnmeach.util.CustomDialog(PhotoActivity.this, true, false, getString(R.string.dialog_title_select_photo), menuItems);
			mDialog.setItemsListener(new AvatarChoiceListener(this, mDialog, index));
			mDialog.setPositiveText(getString(R.string.dialog_cancel));
			mDialog.setPositiveListener(new CancelDialogListener(this, mDialog));
			mDialog.show();
		} else {
			CustomDialog dialog = CustomDialog.newListItemDialog(this, false, menuItems);
			dialog.setTitle(getString(R.string.dialog_title_select_photo));
			dialog.setCallback(new AvatarChoiceCallback(this,index,dialog));
			dialog.show();
		}
	}

	void replaceByCamera(int index) {
		dispatchPhotoAction(actionCamera, index);
	}

	/**
	 * Maps the action codes 0 to 3 onto camera, gallery, delete and move-to-front; any other value
	 * does nothing.
	 */
	void dispatchPhotoAction(final int action, final int index) {
		switch (action) {
			case actionCamera:
				replaceCameraPhoto(index);
				break;

			case actionGallery:
				replaceGalleryPhoto(index);
				break;
			case actionDelete:
				deletePhotoAction(index);
				break;
			case actionMoveToFront:
				moveToFrontAction(index);
				break;
		}
	}

	/**
	 * If the photo is the session's vauth photo with status 1 or 2, a confirmation dialog carrying
	 * actionCamera comes first, with the delete-authed text for status 1 and the replace text for
	 * status 2. Otherwise the camera opens only with an SD card mounted, and the index to replace
	 * is recorded for the result.
	 */
	private void replaceCameraPhoto(int index) {
		if (App.Session.getVauthStatus() == 2 && index == App.Session.getVauthIndex()) { // 已认证的照片
																// 要先替除认证
			String text7 = getString(R.string.string_replace_pic_alert);
			showConfirmDialog(index, actionCamera, null, App.Session.getVauthStatus() == 1 ? getString(R.string.string_delet_authed_pic_alert) : text7);
		} else if (App.Session.getVauthStatus() == 1 && index == App.Session.getVauthIndex()) {
			String text7 = getString(R.string.string_replace_pic_alert);
			showConfirmDialog(index, actionCamera, null, App.Session.getVauthStatus() == 1 ? getString(R.string.string_delet_authed_pic_alert) : text7);
		} else {
			if (PhotoPicker.isSdCardMounted()) {
				PhotoPicker.takePhoto(this, 2);
				cameraReplaceIndex = index;
				waitingResult = true;
			}
		}
	}

	/**
	 * Replacement indexes stay -1 until a picker is launched; the action codes are shared by
	 * dispatchPhotoAction and the confirmation dialogs.
	 */
	int cameraReplaceIndex = -1;
	int galleryReplaceIndex = -1;
	int deleteIndex = -1;
	private final int actionCamera = 0;
	private final int actionGallery = 1;
	private final int actionDelete = 2;
	private final int actionMoveToFront = 3;

	/**
	 * Same rule as replaceCameraPhoto, but it launches the gallery with request code 3 and records
	 * galleryReplaceIndex.
	 */
	private void replaceGalleryPhoto(int index) {
		if (App.Session.getVauthStatus() == 2 && index == App.Session.getVauthIndex()) { // 已认证的照片
																// 要先替除认证
			String text7 = getString(R.string.string_replace_pic_alert);
			showConfirmDialog(index, actionGallery, null, App.Session.getVauthStatus() == 1 ? getString(R.string.string_delet_authed_pic_alert) : text7);

		} else if (App.Session.getVauthStatus() == 1 && index == App.Session.getVauthIndex()) {
			String text7 = getString(R.string.string_replace_pic_alert);
			showConfirmDialog(index, actionGallery, null, App.Session.getVauthStatus() == 1 ? getString(R.string.string_delet_authed_pic_alert) : text7);

		} else {
			if (PhotoPicker.isSdCardMounted()) {// 相册
				PhotoPicker.pickPhoto(this, 3);
				galleryReplaceIndex = index;
				waitingResult = true;
			}
		}
	}

	/**
	 * The vauth photo (status 1 or 2) goes through requestDeletePhoto's vauth-specific
	 * confirmation; any other photo gets the generic delete confirmation, whose listener receives
	 * the index.
	 */
	private void deletePhotoAction(int index) {
		if ((App.Session.getVauthStatus() == 1 || App.Session.getVauthStatus() == 2) && index == App.Session.getVauthIndex()) {
			requestDeletePhoto(index);
		} else {
			if (!App.useNewDialog) {
				com.elvavan.cnmeach.util.CustomDialog mDialog = new com.elvavan.cnmeach.util.CustomDialog(PhotoActivity.this, true, false, getString(R.string.dialog_title_wating), getString(R.string.dialog_title_delete_photo_msg));
				mDialog.setPositiveText(getString(R.string.dialog_accp));
				mDialog.setPositiveListener(new AlbumDeleteListener(this, mDialog, index));
				mDialog.setNegativeText(getString(R.string.dialog_cancel));
				mDialog.setNegativeListener(new CloseDialogListener(this, mDialog));
				mDialog.show();
			} else {
				CustomDialog dialog = CustomDialog.create(this, false);
				dialog.setMessage(getString(R.string.dialog_title_delete_photo_msg));
				dialog.setCallback(new PhotoDeleteCallback(this, index));
				dialog.show();
			}
		}
	}

	private void moveToFrontAction(int index) {
		moveToFront(index);
	}

	void replaceByGallery(int index) {
		dispatchPhotoAction(actionGallery, index);
	}

	/**
	 * The title argument is not used; the old dialog gets an empty title. Confirming hands the
	 * action and index to the listener or callback.
	 */
	private void showConfirmDialog(int index, int action, String title, String msg) {
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog mDialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, "", msg);
			mDialog.setPositiveText(App.appContext.getString(R.string.dialog_accp));
			mDialog.setPositiveListener(new PhotoOptionListener(this, mDialog, action, index));
			mDialog.setNegativeText(App.appContext.getString(R.string.dialog_cancel));
			mDialog.setNegativeListener(new DismissOnlyListener(this, mDialog));
			mDialog.show();
		} else {
			CustomDialog dialog = CustomDialog.create(this, false);
			dialog.setMessage(msg);
			dialog.setCallback(new PhotoOptionCallback(this,action, index));
			dialog.show();
		}
	}

	/**
	 * Statuses 1 and 2 on the vauth photo differ only in the confirmation text; any other photo is
	 * deleted at once.
	 */
	private void requestDeletePhoto(int index) {
		if (App.Session.getVauthStatus() == 2 && index == App.Session.getVauthIndex()) { // 已认证的照片 要先替除认证
			String text7 = getString(R.string.string_replace_pic_alert);
			showConfirmDialog(index, actionDelete, null, App.Session.getVauthStatus() == 1 ? getString(R.string.string_delet_authed_pic_alert) : text7);
		} else if (App.Session.getVauthStatus() == 1 && index == App.Session.getVauthIndex()) {// 已认证的照片 要先替除认证
			String text7 = getString(R.string.string_replace_pic_alert);
			showConfirmDialog(index, actionDelete, null, App.Session.getVauthStatus() == 1 ? getString(R.string.string_delet_authed_pic_alert) : text7);
		} else {
			deletePhoto(index);
		}
	}

	/**
	 * An index past the end does nothing. If the avatar sits after the deleted photo, its urls are
	 * read before removal and its index drops by one, e.g. avatar 3 and delete 1 give avatar 2.
	 * The file ids are joined as "small,large", skipping nulls, and sent only when non-empty. The
	 * photo is removed from both lists because the own-album list is a separate copy.
	 */
	void deletePhoto(int index) {
		Intent i = new Intent();
		i.setAction(NotifyActions.ACTION_DELETE_PHOTO);
		if (index < photos.size()) {
			ContactInfo3 item = (ContactInfo3) photos.get(index);
			if (item != null) {
				int defaultPic = NumberParser.parseIntOrDefault(App.Session.getAvatarIndex(), 0);
				if (defaultPic > index) {
					String largeAvatar = ((ContactInfo3) photos.get(defaultPic)).getLargeUrl();
					String smallAvatar = ((ContactInfo3) photos.get(defaultPic)).getSmallUrl();
					defaultPic--;
					App.Session.setAvatarIndex(String.valueOf(defaultPic));
					broadcastAvatarUploadSuccess(largeAvatar, smallAvatar, String.valueOf(defaultPic));
				}
				String list = "";
				String smallPic = App.getFileId(item.getSmallUrl());
				String largePic = App.getFileId(item.getLargeUrl());
				if (smallPic != null) {
					list += smallPic;
				}
				if (largePic != null) {
					if (!TextUtils.isEmpty(list)) {
						list += ",";
					}
					list += largePic;
				}
				if (!TextUtils.isEmpty(list)) {
					i.putExtra("fileid", list);
					sendBroadcast(i);
				}
				photos.remove(item);
				ArrayList albumList = App.Session.getPhotos();
				albumList.remove(item);
				LogUtil.error("----修改前 photosize=" + App.Session.getPhotos().size());
				photoAdapter.notifyDataSetChanged();
				// Status 2 with the deleted index equal to the vauth index also asks for
				// verification to be cancelled.
				if (App.Session.getVauthStatus() == 2 && App.Session.getVauthIndex() == index) { // 已认证的照片
																		// 要先替除认证
					sendBroadcast(new Intent(NotifyActions.ACTION_CANCEL_VAUTH));
				}
				hasChanges = true;
			}

		}

	}

	/**
	 * Tells listeners the avatar urls and its new position, passed as a string.
	 */
	private void broadcastAvatarUploadSuccess(String largeAvatar, String smallAvatar, String defaultPic) {
		Intent intent = new Intent("loovee_molove_cn_notify_ui_upload_avatar_success");
		intent.putExtra("largeAvatar", largeAvatar);
		intent.putExtra("smallAvatar", smallAvatar);
		intent.putExtra("picIndex", defaultPic);
		sendBroadcast(intent);
	}

	boolean pickingPhoto = false;
	boolean waitingResult = false;

	/**
	 * Moves the photo at index to the front of both the session list and the local list, e.g.
	 * index 2 of [a,b,c,d] gives [c,a,b,d]. Both lists must hold the same order, and an index out
	 * of range throws IndexOutOfBoundsException.
	 */
	void moveToFront(int index) {
		ArrayList list = App.Session.getPhotos();
		ContactInfo3 photo = (ContactInfo3) list.get(index);
		list.remove(index);
		list.add(0, photo);
		photos.remove(index);
		photos.add(0, photo);
		hasChanges = true;
		photoAdapter.notifyDataSetChanged();
	}

	private static boolean activityVisible = false;

	private void enterEditMode() {
		showById(R.id.add_button);
	}

	/**
	 * Leaving edit mode hides both the add button and the button layout, while entering shows only
	 * the add button.
	 */
	private void exitEditMode() {
		goneViewById(R.id.add_button);
		goneViewById(R.id.button_layout);
	}

	/**
	 * At exactly photoLimit photos (e.g. 20 of 20) the upgrade dialog appears instead of the photo
	 * source dialog.
	 */
	final void showAddPhotoDialog() {
		if (photos.size() == photoLimit) {
			VipUpgradeDialogHelper.showUpgradeDialog(this, photoLimit);
		} else {
			PhotoPicker.showProtocolPhotoDialog(this, "我的相册界面", true);
		}
	}

	private int vipLimitIndex = -1;

	/**
	 * Recomputed only when a user is set and the session limit is under 80. vipLimitIndex becomes
	 * the session limit when MemberLimitUtil.isSecondSpeedAtLeastFirst(user, App.Session) is
	 * false, and -1 (no cap) when it is true. Otherwise the previous value stays, which starts at
	 * -1.
	 */
	private int computeVipLimit() {
		if (user != null && MemberLimitUtil.getSpeedLimit(App.Session) < 80) {
			if (!MemberLimitUtil.isSecondSpeedAtLeastFirst(user, App.Session)) {
				vipLimitIndex = MemberLimitUtil.getSpeedLimit(App.Session);
			} else {
				vipLimitIndex = -1;
			}

		}
		return vipLimitIndex;
	}

	/**
	 * For example, with vipLimitIndex 20, position 20 and above show the upgrade dialog with both
	 * users' limits and return true; position 19 returns false.
	 */
	private boolean checkOverLimit(int position) {
		computeVipLimit();
		if (vipLimitIndex != -1 && position >= vipLimitIndex) {
			VipUpgradeDialogHelper.showPhotoUpgradeDialog(this, MemberLimitUtil.getSpeedLimit(user), MemberLimitUtil.getSpeedLimit(App.Session));
			return true;
		}
		return false;
	}

	/**
	 * Mirrors the back button in onClick, so the hardware key also asks before discarding edits.
	 */
	@Override
	public void onBackPressed() {
		if (isMyIcon && editMode && hasChanges) {
			confirmDiscardChanges();
		} else {
			super.onBackPressed();
		}
	}

	private void confirmDiscardChanges() {
		CustomDialog dialog = CustomDialog.create(this, false);
		dialog.setMessage(getString(R.string.string_confire_to_discard));
		dialog.setCallback(new DiscardChangesListener(this));
		dialog.show();

	}

	/**
	 * The star flag takes precedence over the VIP level; levels other than 1 to 3, and a null
	 * user, keep the default vip0 icon.
	 */
	private int getVipIconRes(UserInfo2 user) {
		int res = R.drawable.icon_vip0;
		if (user != null) {
			if (user.isStar()) {
				res = R.drawable.icon_star;
			} else {
				switch (user.getVipLevel()) {
					case 1:
						res = R.drawable.honor_vip1_a;
						break;
					case 2:
						res = R.drawable.honor_vip2_a;
						break;
					case 3:
						res = R.drawable.honor_vip3_a;
						break;
				}
			}
		}
		return res;
	}

	/**
	 * Chooses the photo-type label with the same precedence as getVipIconRes: star first, then VIP
	 * level 1 to 3, else the common label.
	 */
	private int getPhotoTypeRes(UserInfo2 user) {
		int res = R.string.string_photo_type_common;
		if (user != null) {
			if (user.isStar()) {
				res = R.string.string_photo_type_star;
			} else {
				switch (user.getVipLevel()) {
					case 1:
						res = R.string.string_photo_type_vip1;
						break;
					case 2:
						res = R.string.string_photo_type_vip2;
						break;
					case 3:
						res = R.string.string_photo_type_vip3;
						break;
				}
			}
		}
		return res;
	}

	private int getUserPhotoCount(UserInfo2 user) {
		return user == null ? 0 : user.getPhotoCount();
	}

	/**
	 * For example, a count of 20 against a maximum of 20 turns the number red and disables the add
	 * button; below the maximum the button is enabled again, but the color is left as it was.
	 */
	final void updatePhotoCount() {
		maxPhotos = MemberLimitUtil.getSpeedLimit(App.Session);
		if (photoCount >= maxPhotos) {
			currentNumView.setTextColor(Color.RED);
			addButton.setEnabled(false);
		} else {
			addButton.setEnabled(true);
		}
		currentNumView.setText("" + photoCount);
		photoNumView.setText(getResources().getString(R.string.string_photo_symbol) + maxPhotos);
	}

	/**
	 * Sent only with network; the loading indicator is shown before the request goes out.
	 */
	private void requestPhotoStatus() {
		if (App.checkNetwork()) {
			showLoading();
			Intent i = new Intent(NotifyActions.ACTION_REQUEST_PHOTO_STATUS);
			sendBroadcast(i);
		}
	}

	/**
	 * Only the SHOW_NEW_MESSAGE_HINT event starts the hint on this screen's hint view.
	 */
	@Override
	public void onShowNewMessageHint(RequestInfo ri) {
		super.onShowNewMessageHint(ri);
		if (ri.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintView);
		}
	}

	/**
	 * Maps EXIF rotate-90, rotate-180 and rotate-270 to those degrees. Every other orientation, a
	 * missing tag, an empty path and an I/O error all give 0, which the callers treat as "no
	 * rotation".
	 */
	private int getExifRotation(String imgPath) {
		if (imgPath == null || imgPath.length() == 0) {
			return 0;
		}
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
				case ExifInterface.ORIENTATION_ROTATE_90: {
					return 90;
				}
				case ExifInterface.ORIENTATION_ROTATE_180: {
					return 180;
				}
				case ExifInterface.ORIENTATION_ROTATE_270: {
					return 270;
				}
				default: {
					return 0;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

}
