/*
 * Shows a full-screen picture viewer in one of two modes, chosen from the launching intent: a
 * swipeable pager over a list of photos, or a single image loaded from a file path, a base64
 * string or a file id. In pager mode the shown list is cut down to what the session's member speed
 * limit allows. The title shows "position/count", an alert overlay marks the verified photo's
 * page, and an upgrade panel covers the page at the limit. Single images that are not on disk are
 * requested by broadcasting a download action, with a spinner shown until receivers report back.
 * Fields such as currentIndex, alertIndex, photos and bitmap are package-visible and are passed
 * along with this activity to the adapter, receivers and listeners built here. Receivers
 * registered during setup are unregistered in finish and onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.ImageDetailCallback;
import com.elvavan.cnmeach.newpack.activity.ImageDetailFragment;
import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.callback.ActivityListener;
import com.elvavan.cnmeach.newpack.context.AvatarBitmapProcessor;
import com.elvavan.cnmeach.newpack.util.MemberLimitUtil;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.ALViewPager;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageAttacher;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageMatrixListener;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageTapListener;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewLargerPic extends BaseActivity implements View.OnClickListener, ImageDetailCallback, ImageTapListener, ImageMatrixListener {
	/**
	 * Static flag, true from onCreate until after finish completes.
	 */
	private static boolean active = false;
	/**
	 * Static handle to the live viewer, set in onCreate and cleared at the start of finish.
	 */
	public static ViewLargerPic instance = null;
	private String userVipText;
	private String actionButtonText;
	private ImageView iconMarkView;
	private TextView waitingTextView;
	private ImageAttacher imageAttacher;

	ImageDetailFragment pageFragment;
	ImageView messageHintView;
	private RelativeLayout titleBar;
	ImageView picView;
	ProgressBar progressBar;
	TextView progressText;
	float downX;
	float downY;
	float lastX;
	float lastY;
	float curX;
	float curY;
	private ImageView backButton;
	ALViewPager viewPager;
	String fileId;
	boolean isMyIcon; // 是否是我自己的头像
	/**
	 * Stays -1 unless pager mode starts with a non-empty list; then it holds the page shown, and
	 * setCurrentIndex keeps it current.
	 */
	int currentIndex = -1;
	int startIndex;
	/**
	 * The list the pager shows; for other users, reloadPhotoList cuts it down to the speed limit.
	 */
	ArrayList<ContactInfo3> photos;
	/**
	 * Full untrimmed copy of the photo list, so reloadPhotoList can restore photos before trimming
	 * again after the limit changes.
	 */
	private ArrayList allPhotos;
	UserInfo2 user;
	ViewLargerPicPagerAdapter pagerAdapter;
	/**
	 * Static, so it is reset in onCreate; set just before opening PhotoActivity so onStop detaches
	 * the adapter and onStart rebuilds it.
	 */
	public static boolean fromPhotoActivity = false;
	private final String tag = "ViewLargerPic";
	int lastIndex = -1;
	int pendingIndex = -1;
	AvatarBitmapProcessor avatarProcessor = null;
	Bitmap bitmap = null;
	private boolean isOrgIcon = false;
	/**
	 * Page index that shows the verified-photo alert overlay; -1 when none was found.
	 */
	int alertIndex = -1;
	private boolean hasPendingUpload = false;
	private boolean notAuthed = false;
	int maxIndex = -1;
	boolean photosChanged;
	private boolean titleBarVisible = true;
	private BroadcastReceiver viewReceiver = new ViewLargerPicReceiver(this);
	boolean isDownloading = false;
	boolean isUploading = false;
	private final int msgShowProgress = 0;
	private final int msgUpdateProgress = 1;
	private final int msgHideProgress = 2;
	private final int msgLoadFailed = 3;
	TextView titleView;
	Button doneButton;
	/**
	 * Set after a crop result is uploaded, holding the cropped file as both local and thumbnail
	 * path.
	 */
	ContactInfo3 croppedPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "ViewLargerPic");
		setContentLayout(R.layout.view_larger_pic);
		instance = this;
		active = true;
		fromPhotoActivity = false;
		initViews();
		setSwipeEnabled(false);
		requestUserPhotos();
		registerActionReceiver();
	}

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "ViewLargerPic");
		if (fromPhotoActivity) {
			viewPager.setAdapter(null);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// pagerAdapter is null in single-image mode, so only pager mode is rebuilt here, reopening
		// at the last page viewed.
		if (pagerAdapter != null && fromPhotoActivity) {
			fromPhotoActivity = false;
			pagerAdapter = new ViewLargerPicPagerAdapter(this, getSupportFragmentManager(), photos);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(currentIndex);
		}
		// vipPending is set by the join button, so returning from the upgrade screen re-trims the
		// list under the possibly raised limit and refreshes the panel.
		if (vipPending) {
			vipPending = false;
			reloadPhotoList();
			updateVipPanel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	void logBitmapSize(Bitmap bitmap) {
		// A failed decode leaves bitmap null, which is skipped here.
		if (bitmap != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			App.pxToDip(this, width);
			App.pxToDip(this, height);
		}
	}

	private void initViews() {
		titleBar = (RelativeLayout) findViewById(R.id.title_bar);
		messageHintView = (ImageView) findViewById(R.id.iv_message_hint);
		picView = (ImageView) findViewById(R.id.view_pic);
		titleView = (TextView) findViewById(R.id.title);
		progressBar = (ProgressBar) findViewById(R.id.dialog_progress_bar);
		progressText = (TextView) findViewById(R.id.progresstext);
		imageAttacher = new ImageAttacher(picView);
		Intent i = getIntent();
		String pic_path = i.getStringExtra("pic_path");
		fileId = i.getStringExtra("fileid");
		String base64bmp = i.getStringExtra("base64bmp");
		LogUtil.info("pic_path=" + pic_path);
		LogUtil.info("fileid=" + fileId);
		isMyIcon = getIntent().getBooleanExtra("isMyIcon", false);
		isOrgIcon = getIntent().getBooleanExtra("isOrgIcon", false);
		user = (UserInfo2) getIntent().getSerializableExtra("user");
		boolean isIcon = i.getBooleanExtra("isIcon", false);
		// Reads user and isMyIcon, so it must follow the intent reads above; it only acts for
		// another user's non-null profile.
		lockVipIndex();

		findViewById(R.id.join_vip).setOnClickListener(this);
		viewPager = (ALViewPager) findViewById(R.id.pageView);
		// Pager mode is chosen only when no path, file id or base64 image is given; any one of
		// them selects single-image mode.
		if (StringUtils.isBlank(pic_path) && StringUtils.isBlank(fileId) && StringUtils.isBlank(base64bmp)) {
			startIndex = i.getIntExtra("index", 0);
			photos = (ArrayList) i.getSerializableExtra("photos");
			allPhotos = new ArrayList();
			if (photos != null) {
				allPhotos.addAll(photos);
			}

			// With a null or empty list the pager is never set up, currentIndex stays -1 and only
			// the hidden picView remains.
			if (photos != null && photos.size() > 0) {

				iconMarkView = (ImageView) findViewById(R.id.icon_mark_view);
				waitingTextView = (TextView) findViewById(R.id.warting_text_view);
				doneButton = (Button) findViewById(R.id.bt_done);
				doneButton.setVisibility(View.VISIBLE);
				doneButton.setOnClickListener(this);
				if (isMyIcon) {
					// For one's own photos the alert page is the one whose small url matches the
					// verified picture url, and that index is stored in the session.
					alertIndex = maxIndex(photos);
					App.Session.setVerifiedPhotoIndex(alertIndex);

					// notAuthed ends up true only when the session's verified status is 2.
					if (App.Session.getVerifiedStatus() != 1 && App.Session.getVerifiedStatus() == 2) {
						notAuthed = true;
					}
					// downloadReceiver is registered only in this branch, which is why finish
					// wraps its unregistration in a try.
					IntentFilter ifilter = new IntentFilter(NotifyActions.ACTION_PHOTO_DOWNLOADED);
					registerReceiver(downloadReceiver, ifilter);
					doneButton.setText(R.string.string_show_all_pic);
				} else if (isOrgIcon) {
					doneButton.setVisibility(View.GONE);
				} else {
					// Trims the list to the viewer's limit before the adapter below is built over
					// it.
					reloadPhotoList();

					// The alert page is taken from the user only when their verified status is 1;
					// otherwise alertIndex stays -1.
					if (user.getVerifiedStatus() == 1) {
						alertIndex = user.getVerifiedPhotoIndex();
					}
					doneButton.setText(R.string.string_show_all_pic);
				}

				pagerAdapter = new ViewLargerPicPagerAdapter(ViewLargerPic.this, getSupportFragmentManager(), photos);
				viewPager.setPageMargin((int) getResources().getDimension(R.dimen.image_detail_pager_margin));
				// Keeps one page on each side of the current page alive.
				viewPager.setOffscreenPageLimit(1);
				viewPager.setOnTouchListener(touchListener);
				viewPager.setAdapter(pagerAdapter);
				viewPager.setCurrentItem(startIndex);
				currentIndex = startIndex;
				if (isMyIcon) {
					// The count comes from the session or user total, not the trimmed list; with
					// startIndex 0 and a total of 9 the title reads "1/9".
					titleView.setText(currentIndex + 1 + "/" + App.Session.getPhotoCount());
				} else {
					titleView.setText(currentIndex + 1 + "/" + user.getPhotoCount());
				}
				updateAlertView(currentIndex);
			}
			picView.setVisibility(View.GONE);
			hideLoading();
		} else {
			// 单张图片查看模式, 无法滑动切换图片
			doneButton = (Button) findViewById(R.id.bt_done);
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setText(R.string.dialog_save);
			// Saves the image at pic_path when tapped.
			doneButton.setOnClickListener(new SaveLargerPicListener(ViewLargerPic.this, pic_path));
			this.findViewById(R.id.pageView).setVisibility(View.GONE);
			if (!StringUtils.isBlank(pic_path)) { // from file
				if (new File(pic_path).exists()) {
					// Recycles any earlier bitmap before decoding a new one, so two full images
					// are not held at once.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						bitmap = null;
					}
					try {
						bitmap = BitmapLoader.decodeFile(pic_path, 1);
						picView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
					logBitmapSize(bitmap);
					picView.setVisibility(View.VISIBLE);
					hideLoading();
				} else { // 下载
					// The file is not on disk yet, so a download is requested by file id into the
					// images directory, with the save button disabled while the spinner shows.
					Intent intent = new Intent(NotifyActions.ACTION_DOWNLOAD_FILE);
					intent.putExtra("fileid", fileId);
					intent.putExtra("path", App.imagesDir);
					intent.putExtra("isIcon", false);
					picView.setVisibility(View.GONE);
					showLoading();
					doneButton.setEnabled(false);
					// No request is sent when the net or login check fails.
					if (App.checkNetAndLogin())
						sendBroadcast(intent);
				}
			} else if (!StringUtils.isBlank(base64bmp)) { // from base64bmp
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
				try {
					bitmap = BitmapLoader.decodeBase64(base64bmp);
					picView.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
				logBitmapSize(bitmap);
				picView.setVisibility(View.VISIBLE);
				hideLoading();
			} else if (!StringUtils.isBlank(fileId)) {
				// Only a file id was given: getFileUrlPath looks for a local copy in the icon or
				// image directory, and a null result means it must be downloaded.
				Intent intent = new Intent(NotifyActions.ACTION_DOWNLOAD_FILE);
				intent.putExtra("fileid", fileId);
				String path;
				if (isIcon) {
					path = App.getFileUrlPath(App.icons2Dir, fileId);
				} else {
					path = App.getFileUrlPath(App.imagesDir, fileId);
				}

				if (path == null) {
					// Icon downloads leave the save button enabled and send no isIcon extra.
					if (isIcon) {
						intent.putExtra("path", App.icons2Dir);
					} else {
						intent.putExtra("path", App.imagesDir);
						intent.putExtra("isIcon", false);
						doneButton.setEnabled(false);
					}
					picView.setVisibility(View.GONE);
					showLoading();
					if (App.checkNetAndLogin())
						sendBroadcast(intent);
				} else {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						bitmap = null;
					}
					try {
						bitmap = BitmapLoader.decodeFile(path, 1);
						picView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
					logBitmapSize(bitmap);
					picView.setVisibility(View.VISIBLE);
					hideLoading();
				}
			}
		}
		backButton = (ImageView) findViewById(R.id.bt_back);
		backButton.setOnClickListener(new ViewerCloseListener(this));
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.ACTION_DOWNLOAD_SUCCESS);
		filter.addAction(NotifyActions.ACTION_DOWNLOAD_FAILED);
		filter.addAction(NotifyActions.ACTION_USER_INFO_LOADED);
		filter.addAction(NotifyActions.ACTION_NETWORK_ERROR);
		// viewReceiver is registered in both modes, so finish always unregisters it.
		registerReceiver(viewReceiver, filter);
		// The listener gets this activity so page changes can update currentIndex and the title.
		viewPager.setOnPageChangeListener(new PagePositionListener(this));
	}

	@Override
	protected void onDestroy() {
		// Releases the attacher, the action receiver and the decoded bitmap; picView is then
		// cleared so it holds no recycled bitmap.
		super.onDestroy();
		imageAttacher.cleanup();
		try {
			unregisterReceiver(actionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		if (this.picView != null) {
			this.picView.setImageBitmap(null);
		}
	}

	@Override
	public void finish() {
		// Each unregistration has its own try, since Android throws IllegalArgumentException for a
		// receiver that was never registered, as downloadReceiver is outside own-photo mode.
		instance = null;
		try {
			unregisterReceiver(viewReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			unregisterReceiver(downloadReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
		active = false;
	}

	void setCurrentIndex(int index) {
		// Unlike initViews, the title here uses the trimmed list size; index 2 of 5 shown photos
		// gives "3/5".
		titleView.setText(index + 1 + "/" + photos.size());
		currentIndex = index;
		// Refreshes both the alert overlay and the VIP panel for the new page.
		updateAlertView(index);
	}

	private void openPhotoActivity() {
		// Both branches set fromPhotoActivity before starting PhotoActivity; only another user's
		// profile is passed along, then this viewer finishes.
		if (isMyIcon) {
			fromPhotoActivity = true;
			Intent intent = new Intent(ViewLargerPic.this, PhotoActivity.class);
			intent.putExtra("isMyIcon", true);
			startActivityWithAnim(intent);
		} else {
			fromPhotoActivity = true;
			Intent intent = new Intent(ViewLargerPic.this, PhotoActivity.class);
			intent.putExtra("isMyIcon", false);
			intent.putExtra("user", user);
			startActivityWithAnim(intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_done:
				openPhotoActivity();
				break;
			case R.id.join_vip:
				// Marks that onStart should reload the list when the user returns from the upgrade
				// screen.
				vipPending = true;
				// A speed limit of 80 opens a web page; any other value opens the props mall
				// screen.
				switch (MemberLimitUtil.getSpeedLimit(App.Session)) {
					case 80:
						WebViewLauncher.getInstance().openPlayPage(this, 11);
						return;
					default:
						Intent intent = new Intent();
						intent.setClass(ViewLargerPic.this, PropsMallMainActivity.class);
						intent.putExtra("first", false);
						startActivityWithAnim(intent);
						return;
				}
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The icon directory is created first because both crop save paths below point into it.
		File dir = new File(App.icons2Dir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Both sources crop to a 1:1 square of 640x640 and come
		// back under request code 7.
		if (requestCode == 2) { // 来自Camera
			// The camera result carries no data; its file comes from the uri PhotoPicker stored
			// before launch, and the crop keeps that file's name.
			if (resultCode == RESULT_OK) {
				Uri uri = PhotoPicker.imageUri;
				if (uri != null) {
					Intent intent = new Intent(this, CropImage.class);
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 640);
					intent.putExtra("outputY", 640);
					intent.putExtra("return-data", false);
					String path = uri.getPath();
					intent.putExtra("save_path", new File(App.icons2Dir + "/" + new File(path).getName()).getPath());
					intent.putExtra("image-path", path);
					intent.putExtra("scale", true);
					startActivityForResult(intent, 7);
				}
			}
		} else if (requestCode == 3) { // 来自Gallery
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					if (uri != null) {
						// Falls back to the uri's own path when FileUtils cannot resolve one.
						String path = FileUtils.getPathFromUri(uri) != null ? FileUtils.getPathFromUri(uri) : uri.getPath();
						Intent intent = new Intent(this, CropImage.class);
						intent.putExtra("aspectX", 1);
						intent.putExtra("aspectY", 1);
						intent.putExtra("outputX", 640);
						intent.putExtra("outputY", 640);
						intent.putExtra("return-data", false);
						// The crop output name is the current millisecond time multiplied by
						// three.
						File f = new File(App.icons2Dir + "/" + System.currentTimeMillis() * 3); // 裁剪后保存到icons2目录
						intent.putExtra("image-path", path);
						intent.putExtra("save_path", f.getPath());
						intent.putExtra("scale", true);
						startActivityForResult(intent, 7);
					}
				}
			}
		} else if (requestCode == 7) {
			if (resultCode == RESULT_OK) {
				// The crop screen returns the saved file path in the intent's action string.
				String filepath = data.getAction();
				if (filepath != null) {
					if (new File(filepath).exists()) { // 裁剪
						Intent intent = new Intent(NotifyActions.ACTION_UPLOAD_PHOTO);
						intent.putExtra("path", filepath);
						// The upload name is the text after the last slash; "/a/b/123.jpg" gives
						// "123.jpg".
						intent.putExtra("name", filepath.substring(
								filepath.lastIndexOf("/") + 1, filepath.length()));
						sendBroadcast(intent);
						ContactInfo3 photo = new ContactInfo3();
						photo.setLocalPath(filepath);
						photo.setThumbnailPath(filepath);
						croppedPhoto = photo;
					}
				}
			}
		}
	}

	void copyFile(File src, File dest, Boolean replace) {
		// Copies only when the source is a readable regular file, creating the destination's
		// parent folders first.
		if (src.exists() && src.isFile() && src.canRead()) {
			if (!dest.getParentFile().exists()) {
				dest.getParentFile().mkdirs();
			}
			// With replace true an existing destination is deleted first; the stream below writes
			// in 1024-byte chunks until read returns no more bytes.
			if (dest.exists() && replace) {
				dest.delete();
			}
				try {
					FileInputStream fin = new FileInputStream(src);
					FileOutputStream fout = new FileOutputStream(dest);
					byte[] bytes = new byte[1024];
					int readbytes;
					while ((readbytes = fin.read(bytes)) > 0) {
						fout.write(bytes, 0, readbytes);
					}
					fin.close();
					fout.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	void updateAlertView(int index) {
		// The overlay shows only on the alert page, with icon and text chosen by notAuthed;
		// iconMarkView and waitingTextView are only looked up in pager mode.
		if (index == alertIndex) {
			if (notAuthed) {
				iconMarkView.setBackgroundResource(R.drawable.photo_tip2);
				waitingTextView.setText(R.string.string_new_view_large_pic_not_authed);
			} else {
				iconMarkView.setBackgroundResource(R.drawable.photo_tip1);
				waitingTextView.setText(R.string.string_new_view_large_pic_authed);
			}

			this.findViewById(R.id.alert_view).setVisibility(View.VISIBLE);
		} else {
			this.findViewById(R.id.alert_view).setVisibility(View.GONE);
		}

		// Called on every page update so the upgrade panel follows the current page too.
		updateVipPanel();

	}

	/**
	 * The index of the photo whose small url is the verified photo (App.vauthPicUrl), or -1.
	 */
	int maxIndex(ArrayList photos) {
		// The first match wins; a null verified url or an empty list gives -1.
		for (int i = 0; i < photos.size(); i++) {
			if (App.vauthPicUrl != null && App.vauthPicUrl.equals(((ContactInfo3) photos.get(i)).getSmallUrl()))
				return i;
		}
		return -1;
	}

	private void showAlertView() {
		findViewById(R.id.alert_view).setVisibility(View.VISIBLE);
	}

	private void hideAlertView() {
		findViewById(R.id.alert_view).setVisibility(View.GONE);
	}

	@Override
	public void onViewTap(View view, float x, float y) {

		// Taps toggle the overlay only while the alert page is shown.
		if (currentIndex == alertIndex) {
			if (findViewById(R.id.alert_view).getVisibility() == View.VISIBLE) {
				hideAlertView();
			} else {
				showAlertView();
			}
		}
	}

	@Override
	public void onMatrixChanged(RectF rect) {

	}

	/**
	 * Sets userVipText and actionButtonText for the upgrade panel; the caller passes the total
	 * photo count as speedFirst and the speed limit as addFirst.
	 */
	private void showVipUpgradeText(int speedFirst, int addFirst) {
		String renewButtonTxt = "";
		switch (speedFirst) {
			case 20:
				getString(R.string.add_photo_upgrade_to_vip1);
				getString(R.string.button_upgrade_to_vip1);
				// A total of 20 returns here, leaving both texts as they were.
				return;
			case 40:
				getString(R.string.view_photo_upgrade_to_vip1_prefix);
				renewButtonTxt = getString(R.string.button_upgrade_to_vip1);
				break;
			case 60:
				getString(R.string.view_photo_upgrade_to_vip2_prefix);
				renewButtonTxt = getString(R.string.button_photo_upgrade_to_vip2);
				break;
			case 80:
				getString(R.string.view_photo_upgrade_to_vip3_prefix);
				renewButtonTxt = getString(R.string.button_photo_upgrade_to_vip3);
				break;
			case 120:
				getString(R.string.view_photo_upgrade_to_mingren_prefix);
				renewButtonTxt = getString(R.string.button_photo_upgrade_to_mingren);
				break;
		}

		String vipText = "";
		// When the limit matches a case, this switch sets the panel text and overrides the button
		// text; a limit of 40 picks the second-tier text and button. Any other limit leaves the
		// panel text empty.
		switch (addFirst) {
			case 20:
				vipText = "" + getString(R.string.view_photo_upgrade_to_vip1);
				renewButtonTxt = getString(R.string.button_upgrade_to_vip1);
				break;
			case 40:
				vipText = "" + getString(R.string.view_photo_upgrade_to_vip2);
				renewButtonTxt = getString(R.string.button_photo_upgrade_to_vip2);
				break;
			case 60:
				vipText = "" + getString(R.string.view_photo_upgrade_to_vip3);
				renewButtonTxt = getString(R.string.button_photo_upgrade_to_vip3);
				break;
			case 80:
				vipText = "" + getString(R.string.view_photo_upgrade_to_mingren);
				renewButtonTxt = getString(R.string.button_photo_upgrade_to_mingren);
				break;
		}
		userVipText = vipText;
		this.actionButtonText = renewButtonTxt;
	}

	private void updateVipPanel() {
		// Applies only to other users' photos.
		if (!isMyIcon) {
			int speedLimit = MemberLimitUtil.getSpeedLimit(App.Session);

			// reloadPhotoList keeps indices 0 to the limit, so the page at index limit is the one
			// extra page, and the panel covers it; with limit 20 and 30 photos, page 20 shows the
			// panel and no page lies beyond.
			if (speedLimit >= allPhotos.size()) {
				hideViewById(R.id.view_more_layout);
			} else if (currentIndex == speedLimit) {
				showVipUpgradeText(allPhotos.size(), MemberLimitUtil.getSpeedLimit(App.Session));
				showById(R.id.view_more_layout);
				setTextById(R.id.view_user_id, getString(R.string.TxtViewMoreTitle, user.getNickname()));
				setTextById(R.id.view_user_info, userVipText);
				setTextById(R.id.join_vip, actionButtonText);
				if (null != pageFragment)
					pageFragment.imageView.setOnTouchListener(null);
			} else {
				hideViewById(R.id.view_more_layout);
			}
		}
	}

	/**
	 * 所有照片都可查看时,浏览到最后一张弹出toast提示
	 * 
	 * @return 总是false
	 */
	final synchronized boolean showEndToastIfLast() {
		// Shows the toast only when the limit trims nothing and the last photo is on screen; with
		// 5 photos and a limit of 20 it fires at currentIndex 4.
		if (MemberLimitUtil.getSpeedLimit(App.Session) >= allPhotos.size() && currentIndex == allPhotos.size() - 1) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_view_done));
		}

		return false;
	}

	private void reloadPhotoList() {
		// Refreshes lockedIndex with the current limit before trimming.
		lockVipIndex();
		int speedLimit = MemberLimitUtil.getSpeedLimit(App.Session);
		// Starts from the full list each time, so raising the limit brings back photos trimmed
		// earlier.
		photos.clear();
		photos.addAll(allPhotos);
		// 只保留会员等级允许查看的照片
		if (speedLimit < photos.size()) {
			// Removes from the end down to index limit + 1; with 10 photos and a limit of 4,
			// indices 9 to 5 go and five remain.
			for (int i = photos.size() - 1; i > speedLimit; i--) {
				photos.remove(i);
			}
		}
		// Builds the adapter the first time; later calls reuse it and signal the change.
		if (pagerAdapter == null) {
			pagerAdapter = new ViewLargerPicPagerAdapter(ViewLargerPic.this, getSupportFragmentManager(), photos);
			viewPager.setAdapter(pagerAdapter);
		} else {
			pagerAdapter.setPhotos(photos);
			pagerAdapter.notifyDataSetChanged();
		}

		// Restores the page that was shown before the list changed.
		viewPager.setCurrentItem(currentIndex);
	}

	float scale = 0f;
	private float minScale = 0f;
	boolean scaling = false;
	private View.OnTouchListener touchListener = new PicTouchListener(this);

	boolean dragging = false;

	/**
	 * The handler gets this activity so progress messages can update its views.
	 */
	private Handler progressHandler = new PicProgressHandler(this);
	/**
	 * Holds the speed limit once lockVipIndex has run for a user who fails the score check; -1
	 * otherwise.
	 */
	private int lockedIndex = -1;
	private BroadcastReceiver downloadReceiver = new PicFileDownloadReceiver(this);

	/**
	 * Synchronized so writes to busy from the shown and hidden callbacks take effect one at a
	 * time.
	 */
	private synchronized void setBusy(boolean busy) {
		this.busy = busy;
	}

	private void lockVipIndex() {
		if (!isMyIcon) {
			if (null != user) {
				// lockedIndex is only set when isSecondScoreAtLeastFirst returns false for this
				// user and the session.
				if (!MemberLimitUtil.isSecondScoreAtLeastFirst(user, App.Session)) {
					lockedIndex = MemberLimitUtil.getSpeedLimit(App.Session);
				}
			}
		}
	}

	private boolean busy = false;

	@Override
	public void onActivityShown() {
		setBusy(true);
	}

	@Override
	public void onActivityHidden() {
		// Also clears dragging, so a drag under way when the screen was hidden does not carry
		// over.
		setBusy(false);
		dragging = false;
	}

	/**
	 * Set by the join button and cleared in onStart after the reload.
	 */
	private boolean vipPending = false;
	private BroadcastReceiver actionReceiver = new PicActionReceiver(this);

	private void registerActionReceiver() {
		// One receiver covers all these app-wide actions; it is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.ACTION_LOGIN_SUCCESS);
		filter.addAction(NotifyActions.ACTION_NEW_MESSAGE);
		filter.addAction(NotifyActions.ACTION_NEW_NOTIFICATION);
		filter.addAction(NotifyActions.ACTION_GIFT_RECEIVED);
		filter.addAction(NotifyActions.ACTION_VIP_UPGRADED);
		filter.addAction(NotifyActions.ACTION_PROPS_BOUGHT);
		filter.addAction(NotifyActions.ACTION_GOLD_CHANGED);
		filter.addAction(NotifyActions.ACTION_CONNECTION_LOST);
		filter.addAction(NotifyActions.ACTION_FRIEND_REQUEST);
		filter.addAction(NotifyActions.ACTION_FRIEND_ADDED);

		filter.addAction(NotifyActions.ACTION_MEDAL_RECEIVED);
		filter.addAction(NotifyActions.ACTION_SYSTEM_NOTICE);
		filter.addAction(NotifyActions.ACTION_BROADCAST_MESSAGE);
		filter.addAction(NotifyActions.ACTION_MEMBER_EXPIRED);
		filter.addAction(NotifyActions.ACTION_KICKED_OFFLINE);
		filter.addAction(NotifyActions.ACTION_LOGOUT);
		filter.addAction(NotifyActions.ACTION_PHOTO_DELETED);
		registerReceiver(actionReceiver, filter);
	}

	private void requestUserPhotos() {
		if (null != user) {
			// Asks for the user's info only when it is not yet loaded; viewReceiver listens for
			// the loaded action.
			if (!user.isInfoLoaded()) {
				Intent intent = new Intent(NotifyActions.ACTION_REQUEST_USER_INFO);
				intent.putExtra("jid", user.getJid());
				sendBroadcast(intent);
			}
		}
	}

	/**
	 * Runs the setup of initViews again from the current intent, but reuses the existing photos
	 * list instead of reading the photos extra, and uses the fileId field.
	 */
	final void reloadFromIntent() {
		Intent i = getIntent();
		String pic_path = i.getStringExtra("pic_path");
		String base64bmp = i.getStringExtra("base64bmp");
		boolean isIcon = i.getBooleanExtra("isIcon", false);
		if (StringUtils.isBlank(pic_path) && StringUtils.isBlank(fileId) && StringUtils.isBlank(base64bmp)) {
			startIndex = i.getIntExtra("index", 0);
			// allPhotos is rebuilt from the photos list as it stands now.
			allPhotos = new ArrayList();
			allPhotos.addAll(photos);

			if (photos != null && photos.size() > 0) {
				iconMarkView = (ImageView) findViewById(R.id.icon_mark_view);
				waitingTextView = (TextView) findViewById(R.id.warting_text_view);
				// The adapter and current pager item are not rebuilt here; for other users
				// reloadPhotoList resets them.
				viewPager = (ALViewPager) findViewById(R.id.pageView);
				doneButton = (Button) findViewById(R.id.bt_done);
				doneButton.setVisibility(View.VISIBLE);
				doneButton.setOnClickListener(this);
				if (isMyIcon) {
					alertIndex = maxIndex(photos);
					App.Session.setVerifiedPhotoIndex(alertIndex);

					if (App.Session.getVerifiedStatus() != 1 && App.Session.getVerifiedStatus() == 2) {
						notAuthed = true;
					}
					IntentFilter ifilter = new IntentFilter(NotifyActions.ACTION_PHOTO_DOWNLOADED);
					registerReceiver(downloadReceiver, ifilter);
					doneButton.setText(R.string.string_show_all_pic);
				} else if (isOrgIcon) {
					doneButton.setVisibility(View.GONE);
				} else {
					reloadPhotoList();

					if (user.getVerifiedStatus() == 1) {
						alertIndex = user.getVerifiedPhotoIndex();
					}
					doneButton.setText(R.string.string_show_all_pic);
				}

				currentIndex = startIndex;

				titleView.setText(currentIndex + 1 + "/" + user.getPhotoCount());
				updateAlertView(currentIndex);
			}
			picView.setVisibility(View.GONE);
			hideLoading();
		} else {
			// 单张图片查看模式, 无法滑动切换图片
			doneButton = (Button) findViewById(R.id.bt_done);
			doneButton.setVisibility(View.VISIBLE);
			doneButton.setText(R.string.dialog_save);
			// Here the save button uses ImageDetailSaveListener, where initViews uses
			// SaveLargerPicListener.
			doneButton.setOnClickListener(new ImageDetailSaveListener(this, pic_path));
			this.findViewById(R.id.pageView).setVisibility(View.GONE);
			if (!StringUtils.isBlank(pic_path)) { // from file
				if (new File(pic_path).exists()) {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						bitmap = null;
					}
					try {
						bitmap = BitmapLoader.decodeFile(pic_path, 1);
						picView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
					logBitmapSize(bitmap);
					picView.setVisibility(View.VISIBLE);
					hideLoading();
				} else { // 下载
					Intent intent = new Intent(NotifyActions.ACTION_DOWNLOAD_FILE);
					intent.putExtra("fileid", fileId);
					intent.putExtra("path", App.imagesDir);
					intent.putExtra("isIcon", false);
					picView.setVisibility(View.GONE);
					showLoading();
					doneButton.setEnabled(false);
					if (App.checkNetAndLogin())
						sendBroadcast(intent);
				}
			} else if (!StringUtils.isBlank(base64bmp)) { // from base64bmp
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
				try {
					bitmap = BitmapLoader.decodeBase64(base64bmp);
					picView.setImageBitmap(bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
				logBitmapSize(bitmap);
				picView.setVisibility(View.VISIBLE);
				hideLoading();
			} else if (!StringUtils.isBlank(fileId)) {
				Intent intent = new Intent(NotifyActions.ACTION_DOWNLOAD_FILE);
				intent.putExtra("fileid", fileId);
				String path;
				if (isIcon) {
					path = App.getFileUrlPath(App.icons2Dir, fileId);
				} else {
					path = App.getFileUrlPath(App.imagesDir, fileId);
				}

				if (path == null) {
					if (isIcon) {
						intent.putExtra("path", App.icons2Dir);
					} else {
						intent.putExtra("path", App.imagesDir);
						intent.putExtra("isIcon", false);
						doneButton.setEnabled(false);
					}
					picView.setVisibility(View.GONE);
					showLoading();
					if (App.checkNetAndLogin())
						sendBroadcast(intent);
				} else {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						bitmap = null;
					}
					try {
						bitmap = BitmapLoader.decodeFile(path, 1);
						picView.setImageBitmap(bitmap);
					} catch (Exception e) {
						e.printStackTrace();
					}
					logBitmapSize(bitmap);
					picView.setVisibility(View.VISIBLE);
					hideLoading();
				}
			}
		}
	}

	public void toggleTitleBar() {
		if (titleBarVisible) {
			// INVISIBLE keeps the bar's layout space, so the content below does not shift when the
			// bar is hidden.
			titleBar.setVisibility(View.INVISIBLE);
			titleBarVisible = false;
		} else {
			titleBar.setVisibility(View.VISIBLE);
			titleBarVisible = true;
		}
	}
}
