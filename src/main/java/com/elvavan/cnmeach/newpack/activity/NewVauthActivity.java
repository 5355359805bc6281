/*
 * Runs the verification screen: the user supplies a fresh camera shot and picks one of their own
 * photos, then submits both for checking. Requests go out as broadcasts, and replies come back
 * through resultReceiver, which is registered in onRegisterListeners and unregistered in finish.
 * The camera path runs onLoadError, onImageResult, handlePhotoResult; the gallery path runs
 * onPlayStop, onActivityResult, setSelectedPhoto. handleAuthResult fills authState, both urls, the
 * picked photo url and its index from a state reply. isSubmittable reads these shared fields to
 * gate submitting, and a successful submit moves the session's active photo index before the
 * request is broadcast.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.PhotoActivity;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.newpack.common.crop.CropRequest;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.file.FileUtil;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;

public class NewVauthActivity extends TitleBarActivity implements
		SimpleCallback {
	private final String TAG = "NewVauthActivity";
	private TextView whatIsVauthView;
	private Button submitButton;
	private NetworkedCacheableImageView takePhotoImage;
	private NetworkedCacheableImageView selectPhotoImage;
	private Bitmap selectPhotoBitmap;
	private Bitmap takePhotoBitmap;
	/**
	 * Holds the control tapped last. onImageResult handles a picture only while this is
	 * AL_SUBMIT_VAUTH_TAKE_PHOTO, so tapping another control before the camera result arrives
	 * makes that result ignored.
	 */
	private VauthSelectType submitAction = VauthSelectType.AL_SUBMIT_VAUTH_NONE;
	String photoPath, authUrl, smallUrl;
	TextView firstVauthTips;
	/**
	 * Both branches of isSubmittable require this, so while it is false a submit tap always shows
	 * the reminder alert and refreshSubmitButton keeps the button disabled.
	 */
	boolean authReady = false;
	/**
	 * Set by setSelectedPhoto, and forced true by a verifying-state reply in handleAuthResult.
	 */
	boolean photoSelected = false;
	/**
	 * Position in App.Session's photo list, kept as text; updateSelectedIndex parses it and treats
	 * non-numbers as -1.
	 */
	private String photoIndex;
	private String lastSmallUrl = "";
	private String selectPhotoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Listeners are registered before onInitData broadcasts the state request, so
		// resultReceiver is already listening when the reply is sent.
		onInitViews();
		onRegisterListeners();
		onInitData();

	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		App.pushActivity(this, "NewVauthActivity");
		setContentLayout(R.layout.new_vauth_layout);
		setCenterTextRes(R.string.string_new_vauth_title);
		setTitleBarMode(Side.NON);
		setLeftImageMode(false);
		setRightVisible(true);

		firstVauthTips = (TextView) findViewById(R.id.first_vauth_tips);

		whatIsVauthView = (TextView) findViewById(R.id.what_is_vauth);
		// setFlags replaces every paint flag, which also clears anti-aliasing, so the next line
		// turns it back on.
		whatIsVauthView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		whatIsVauthView.getPaint().setAntiAlias(true);

		submitButton = (Button) findViewById(R.id.submit);
		takePhotoImage = (NetworkedCacheableImageView) findViewById(R.id.take_photo);
		selectPhotoImage = (NetworkedCacheableImageView) findViewById(R.id.select_photo);

		whatIsVauthView.setOnClickListener(this);
		takePhotoImage.setOnClickListener(this);
		selectPhotoImage.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		findViewById(R.id.info).setOnClickListener(this);

		highlightTipTexts();

	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// When offline, no request goes out and no loading indicator is shown, and authState stays
		// -1.
		if (App.checkNetwork()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestVAuthenticationState));
		}
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.uploadPictureSuccess);
		intentFilter.addAction(NotifyActions.actionNotifyThroughtVAuthetication);
		intentFilter.addAction(NotifyActions.actionNotifyVAuthenticationState);
		intentFilter.addAction(NotifyActions.getMyExtraInfomation);

		registerReceiver(resultReceiver, intentFilter);
	}

	@Override
	protected void unregisterReceivers() {
		super.unregisterReceivers();

		unregisterReceiver(resultReceiver);
	}

	/** Upload, verification info / state and extra-info replies (VauthResultReceiver). */
	private BroadcastReceiver resultReceiver = new VauthResultReceiver(this);

	@Override
	protected void onImageResult(String smallPath, String bigPath) {
		super.onImageResult(smallPath, bigPath);
		// Only a camera result is handled; a picture arriving under any other submitAction is
		// dropped.
		switch (submitAction) {
		case AL_SUBMIT_VAUTH_TAKE_PHOTO:
			handlePhotoResult(smallPath, bigPath);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.take_photo:
			submitAction = VauthSelectType.AL_SUBMIT_VAUTH_TAKE_PHOTO;
			onLoadError();
			break;
		case R.id.select_photo:
			submitAction = VauthSelectType.AL_SUBMIT_VAUTH_SELECT_PHOTO;
			onPlayStop();
			break;
		case R.id.submit:
			submitAction = VauthSelectType.AL_SUBMIT_VAUTH_SUBMIT;
			// registerActionReceiver validates the inputs and broadcasts the verification request.
			registerActionReceiver();
			break;
		case R.id.what_is_vauth:
			// The underlined link and the info control open the same web page variant.
			WebViewLauncher.getInstance().openUrlVariant(this, "a8");
			break;
		case R.id.info:
			WebViewLauncher.getInstance().openUrlVariant(this, "a8");
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases the image cache entries tagged with this screen's name; onStop passes false and
		// onDestroy passes true.
		App.fromContext((Context) this).getImageCache().release(false, "NewVauthActivity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext((Context) this).getImageCache().release(true, "NewVauthActivity");
		// Any bitmap still held is recycled and its field cleared, so its pixel memory does not
		// outlive the screen.
		if (selectPhotoBitmap != null && !selectPhotoBitmap.isRecycled()) {
			selectPhotoBitmap.recycle();
			selectPhotoBitmap = null;
		}

		if (takePhotoBitmap != null && !takePhotoBitmap.isRecycled()) {
			takePhotoBitmap.recycle();
			takePhotoBitmap = null;
		}
	}

	@Override
	public void finish() {
		super.finish();
		onFinishHook();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so a repeated finish is caught here.
		try {
			EventTracker.onEvent(NewVauthActivity.this, "AUTH_VIEW_OPEN_COUNT",
					null, null);
			unregisterReceivers();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDone() {
		hideLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 10011 is the request code onPlayStop uses; the picked index and file id come back in
			// the "postion" and "fileid" extras.
			case 10011:
				String index = data.getStringExtra("postion");
				String photo = data.getStringExtra("fileid");
				setSelectedPhoto(index, photo);
				this.lastSmallUrl = photo;
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Asks for a camera shot or a picked photo (640x640, uncropped, saved under App.icons2Dir). The result
	 * comes back through onImageResult.
	 */
	private void onLoadError() {
		EventTracker.onEvent(this,
				"AUTH_VIEW_CAMERA_CLICK_COUNT", null, null);
		CropRequest request = new CropRequest(640, 640, App.icons2Dir, false, false);
		setPendingAction(request);
	}

	private void onPlayStop() {
		EventTracker.onEvent(this,
				"AUTH_VIEW_CLICK_COMPARISON_COUNT", null, null);
		Intent intent = new Intent(this, PhotoActivity.class);
		// The current selection url goes along; it is null before any pick or state reply.
		intent.putExtra("selectMyPhoto", true);
		intent.putExtra("selectRenZhengPicUrl", selectPhotoUrl);
		intent.putExtra("isMyIcon", true);
		startActivityForResultWithAnim(intent, 10011);
	}

	private void handlePhotoResult(String smallPath, String bigPath) {
		// A missing file does nothing, so the previous image and photoPath stay. The upload name
		// is the text after the last slash, e.g. "/dir/abc.jpg" gives "abc.jpg".
		if (FileUtil.fileExists(smallPath)) {
			showLoading();
			Intent i = new Intent(NotifyActions.actionRequestUploadPictureToMediaServer);
			i.putExtra("path", smallPath);
			i.putExtra("name", smallPath.substring(smallPath.lastIndexOf("/") + 1));
			NewVauthActivity.this.sendBroadcast(i);
			// The local file is decoded and shown at once, without waiting for the upload
			// broadcast to be answered.
			photoPath = smallPath;
			takePhotoBitmap = BitmapLoader.decode(photoPath, false);
			takePhotoImage.setImageBitmap(takePhotoBitmap);
		}
	}

	private void registerActionReceiver() {
		EventTracker.onEvent(this, "CLICK_AUTH_VIEW_SUBMIT_COUNT", null, null);

		// Incomplete input only raises the reminder alert; nothing is sent.
		if (!isSubmittable()) {
			showAlert(getString(R.string.string_reminder),
					getString(R.string.string_new_vauth_reauth_alert));
		} else {
			// The session's active photo is moved to the chosen index before the request leaves.
			updateSelectedIndex();
			Intent i = new Intent(NotifyActions.actionRequestVAuthetication);
			i.putExtra("url", authUrl);
			i.putExtra("smallurl", smallUrl);
			i.putExtra("index", photoIndex);
			i.putExtra("selectPhotoFileid", selectPhotoUrl);
			sendBroadcast(i);
			showLoading();
		}
	}

	private void updateSelectedIndex() {
		int lastSelectedPhotoIndex = App.Session.getActivePhotoIndex();
		// -1 means no active photo. The old one is cleared only while its index is inside the
		// list; e.g. index 4 with 3 photos is left as is and the session index stays 4 unless a
		// new one is set below.
		if (lastSelectedPhotoIndex != -1) {
			if (lastSelectedPhotoIndex < App.Session.getPhotos().size()) {
				((ContactInfo3) App.Session.getPhotos().get(lastSelectedPhotoIndex))
						.setActive(false);
				App.Session.setActivePhotoIndex(-1);
			}
		}
		// A null or non-numeric photoIndex gives -1 and marks nothing; "2" marks photo 2 active.
		// An index past the list end makes get throw, which is swallowed, so nothing new is
		// marked.
		int position = NumberParser.parseIntOrDefault(photoIndex, -1);
		if (position != -1) {
			try {
				ContactInfo3 info = (ContactInfo3) App.Session.getPhotos().get(
						position);
				info.setActive(true);
				App.Session.setActivePhotoIndex(position);
			} catch (Exception e) {
				// the index may be out of range of the photo list
			}
		}
	}

	private void setSelectedPhoto(String index, String photoPath) {
		this.photoSelected = true;
		this.photoIndex = index;
		// The file id is turned into an image url, used both for display and as the submit extra.
		this.selectPhotoUrl = App.getImageUrl(photoPath);

		loadImage(selectPhotoUrl, selectPhotoImage);
		// In the verifying state, handleAuthResult has already enabled the button, so it is left as
		// is.
		if (authState != STATE_VERIFYING) {
			// Before any state reply authState is -1, so this branch runs.
			refreshSubmitButton();
		}
	}

	final boolean refreshSubmitButton() {
		// Returns the same answer it applied to the button.
		boolean isSubmittable = false;
		if (isSubmittable()) {
			isSubmittable = true;
			submitButton.setEnabled(true);
		} else {
			isSubmittable = false;
			submitButton.setEnabled(false);
		}
		return isSubmittable;
	}

	private boolean isSubmittable() {
		// Verifying needs only authReady and both urls. Otherwise everything is needed; e.g.
		// unauthed with urls set and photoSelected true but photoIndex null gives false.
		return (authState == STATE_VERIFYING
				&& authReady && hasSmallAndBigUrls())
				|| (authReady && photoSelected && hasSmallAndBigUrls() && hasPhotoAndIndex());
	}

	private boolean hasSmallAndBigUrls() {
		return !TextUtils.isEmpty(authUrl) && !TextUtils.isEmpty(smallUrl);
	}

	private boolean hasPhotoAndIndex() {
		return !TextUtils.isEmpty(selectPhotoUrl)
				&& !TextUtils.isEmpty(photoIndex);
	}

	/** Verification info or state from the server: the controls for the state, the urls, the picked photo. */
	void handleAuthResult(Intent i) {
		// The state comes from App.Session, not from the intent. A value outside the three
		// constants changes no control, but the urls are still read below.
		authState = App.Session.getAuthState();
		switch (authState) {
		case STATE_UNAUTHED:
			submitButton.setText(R.string.authetication_action);
			takePhotoImage.setClickable(true);
			selectPhotoImage.setClickable(true);
			break;
		case STATE_AUTHED:
			submitButton.setText(R.string.String_already_authed);
			takePhotoImage.setClickable(false);
			selectPhotoImage.setClickable(false);
			break;
		case STATE_VERIFYING:
			submitButton.setText(R.string.authetication_verify);
			// This enables the button directly, without isSubmittable, and setSelectedPhoto relies
			// on that to skip its refresh.
			photoSelected = true;
			submitButton.setEnabled(true);
			takePhotoImage.setClickable(true);
			selectPhotoImage.setClickable(true);
			submitButton.setBackgroundResource(R.drawable.button_default_orange_big_selector);
			break;
		}
		// Each field is overwritten even when its extra is absent, which leaves it null.
		smallUrl = i.getStringExtra("smallurl");
		authUrl = i.getStringExtra("url");
		selectPhotoUrl = i.getStringExtra("vavatar");
		photoIndex = i.getStringExtra("index");
		lastSmallUrl = smallUrl;
		// Blank urls show the step placeholders instead of loading.
		if (StringUtils.isBlank(smallUrl)) {
			takePhotoImage.setImageResource(R.drawable.step1);
		} else {
			loadImage(smallUrl, takePhotoImage);
		}

		if (StringUtils.isBlank(selectPhotoUrl)) {
			selectPhotoImage.setImageResource(R.drawable.step2);
		} else {
			loadImage(selectPhotoUrl, selectPhotoImage);
		}

	}

	private void loadImage(String url, NetworkedCacheableImageView imageView) {
		// Images load under TAG, the same string the cache releases in onStop and onDestroy pass.
		imageView.loadImage(url, false, 10, TAG);
	}

	final void showAlert(String title, String content) {
		// App.useNewDialog selects which dialog implementation shows the alert.
		if (!App.useNewDialog) {
			com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, false, false, title,
					content);
			dialog.setConfirmText(getString(R.string.dialog_know));
			dialog.setConfirmListener(new VauthDialogClickListener(this, dialog));
			dialog.show();
		} else {
			CustomDialog dialog = CustomDialog.create(this,
					false);
			dialog.setTitle(title);
			dialog.setMessage(content);
			dialog.onSignal();
		}
	}

	/**
	 * Values of App.Session.getAuthState that handleAuthResult reacts to; authState starts at -1
	 * and matches none of them until the first reply.
	 */
	private static final int STATE_UNAUTHED = 0;
	private static final int STATE_AUTHED = 1;
	private static final int STATE_VERIFYING = 2;

	private int authState = -1;

	private void highlightTipTexts() {
		TextView textView = (TextView) findViewById(R.id.take_photo_info);

		String text = textView.getText().toString();
		String toHightlight = getString(R.string.string_new_vauth_take_pic_info);
		// The layout text must contain the resource string; otherwise indexOf gives -1 and setSpan
		// rejects the negative start.
		int start = text.indexOf(toHightlight);

		SpannableStringBuilder style = new SpannableStringBuilder(text);
		// SPAN_EXCLUSIVE_INCLUSIVE also colours text later inserted at the span's end.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A17")),
				start, start + toHightlight.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		textView.setText(style);

		textView = (TextView) findViewById(R.id.select_photo_info);

		text = textView.getText().toString();
		toHightlight = getString(R.string.string_new_vauth_select_pic_info);
		start = text.indexOf(toHightlight);

		style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A17")),
				start, start + toHightlight.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		textView.setText(style);
	}

}
