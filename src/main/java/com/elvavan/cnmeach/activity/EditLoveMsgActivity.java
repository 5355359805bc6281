/*
 * Lets the user compose a love message from text, emoticons and an optional photo, then hands the
 * send off through broadcasts. A photo taken with the camera (request 2) or picked from the
 * gallery (request 3) goes to CropImage to be cut to a 640x640 square (request 7). The cropped
 * file's path is kept in photoPath and shown in the preview. On commit, an empty photoPath sends
 * the text and picUrl in a send-request broadcast; a pending photo is broadcast as an upload
 * request instead. Two receivers, registered in onCreate, listen for the send result and for a
 * successful picture upload.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText;
import com.elvavan.cnmeach.view.TextMenuListener;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class EditLoveMsgActivity extends BaseActivity implements View.OnClickListener, TextMenuListener {

	/**
	 * Identifies this activity both in App's activity stack and as the tag toggled in the shared
	 * image cache in onStop and onDestroy.
	 */
	private final String TAG = "EditLoveMsgActivity";

	private TextView titleView;
	ALEditText contentEditText;
	TextView wordCountView;
	private ImageView takePhotosView;
	private ImageView choosePhotosView;
	private ImageView previewPhotoView;
	EmojiTable photoHelper;
	LinearLayout mediaLayout;
	ImageButton emojiButton;
	boolean enabled = true;
	boolean sending = false;
	BroadcastReceiver msgReceiver = new EditLoveMsgResultReceiver(this);
	BroadcastReceiver statusReceiver = new EditLoveMsgImageReceiver(this);
	/**
	 * Starts empty; onClick passes it to sendLoveMsg only when no cropped photo is pending.
	 */
	String picUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, TAG);

		setContentLayout(R.layout.edit_love_msg);
		onStartLoad();
		// Both receivers are unregistered in finish() and onExitActivity(), so registration here must stay
		// paired with those calls.
		registerMsgReceiver();
		registerStatusReceiver();

		// Must follow onStartLoad(), which assigns backgroundBitmap.
		setBackgroundById(R.id.parents, backgroundDrawable);

		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.view_commit).setOnClickListener(this);

		initViews();
	}

	private void registerMsgReceiver() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(NotifyActions.notifySendLoveMsgResult);
		registerReceiver(msgReceiver, iFilter);
	}

	private void registerStatusReceiver() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(NotifyActions.uploadPictureSuccess);
		registerReceiver(statusReceiver, iFilter);
	}

	@Override
	public void onStartLoad() {
		super.onStartLoad();
		// Assigned after super, so this image replaces whatever super set; onDestroy recycles it
		// through onPageHidden().
		backgroundDrawable = BitmapLoader.decodeResource(R.drawable.sworn_zone_bg);
	}

	@Override
	public void onPageHidden() {
		super.onPageHidden();

		// Recycles the bitmap decoded in onStartLoad, so the background must not be drawn after
		// this runs.
		ImageRecycler.recycleBitmap(backgroundDrawable);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Marks this activity's tag inactive in the shared image cache while the activity is
		// stopped.
		App.fromContext(this).getImageCache().setTagActive(false, TAG);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Called after super.onDestroy so the background bitmap is recycled once the activity is
		// torn down.
		onPageHidden();

		App.fromContext(this).getImageCache().setTagActive(true, TAG);
	}

	private void initViews() {
		showById(R.id.main_scroll_view);

		titleView = (TextView) findViewById(R.id.title);
		String title = getString(R.string.string_send_love_msg);
		titleView.setText(title);

		contentEditText = (ALEditText) findViewById(R.id.main_info);
		contentEditText.setTextMenuListener(this);
		wordCountView = (TextView) findViewById(R.id.word_count);
		bindTextWatcher();

		takePhotosView = (ImageView) findViewById(R.id.take_photos);
		choosePhotosView = (ImageView) findViewById(R.id.choice_photos);
		bindTakePhotos();
		bindChoosePhotos();

		photoHelper = new EmojiTable();

		previewPhotoView = (ImageView) findViewById(R.id.preview_photos);
		mediaLayout = (LinearLayout) findViewById(R.id.media_layout);

		// The media row is shown from the start, but the preview stays gone until a crop result
		// with an existing file arrives.
		mediaLayout.setVisibility(View.VISIBLE);

		goneView(previewPhotoView);

		emojiButton = (ImageButton) findViewById(R.id.chat_simle);
		bindEmojiButton();
	}

	private void bindEmojiButton() {
		emojiButton.setOnClickListener(new EditLoveMsgExpressionClickListener(this));
	}

	private void bindTakePhotos() {
		setClickById(R.id.take_photos, new EditLoveMsgPhotoClickListener(this));
	}

	private void bindChoosePhotos() {
		setClickById(R.id.choice_photos, new EditLoveMsgCameraClickListener(this));
	}

	private void bindTextWatcher() {
		contentEditText.addTextChangedListener(new LoveMsgTextWatcher(this));
	}

	@Override
	public void finish() {
		super.finish();
		App.removeActivity(this);
		// Dropping the text menu listener releases the edit view's reference back to this
		// activity.
		contentEditText.setTextMenuListener(null);

		if (msgReceiver != null) {
			unregisterReceiver(msgReceiver);
		}

		if (statusReceiver != null) {
			unregisterReceiver(statusReceiver);
		}
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		App.removeActivity(this);
		contentEditText.setTextMenuListener(null);

		if (msgReceiver != null) {
			unregisterReceiver(msgReceiver);
		}

		if (statusReceiver != null) {
			unregisterReceiver(statusReceiver);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.view_commit:
			// Commit has three outcomes: no text and no photo shows a toast; a pending photo is
			// uploaded first and the text is not sent here; otherwise the text is sent with
			// picUrl.
			String content = contentEditText.getText().toString();
			if (TextUtils.isEmpty(content) && TextUtils.isEmpty(photoPath)) {
				ToastUtil.getInstance().showCenterToast(getString(R.string.string_pic_and_txt_must_have));
			} else {
				if (TextUtils.isEmpty(photoPath)) {
					sendLoveMsg(content, picUrl);
				} else {
					sendPicMsg(photoPath);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCut() {

	}

	@Override
	public void onPaste() {
		// Pasted text may hold raw emoticon codes, so the whole text is re-run through
		// replaceEmoticons; setText resets the cursor, hence the next line moves it to the end.
		contentEditText.setText(App.imageLoaderHelper.replaceEmoticons(contentEditText.getText()));
		contentEditText.setSelection(contentEditText.getText().toString().length());
	}

	@Override
	public void onCopy() {

	}

	/**
	 * Empty until a crop result (request 7) returns a path to an existing file; once non-empty,
	 * commit uploads the photo instead of sending text.
	 */
	private String photoPath = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// Crop output for both request paths is saved under icons2Dir, so the folder is created
		// first.
		File fileIcon = new File(App.icons2Dir);
		if (!fileIcon.exists()) {
			fileIcon.mkdirs();
		}

		// 2: photo taken, 3: picture chosen, 7: cropped picture
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				// The camera result is not read from resultData; the captured file's location
				// comes from the static PhotoPicker.imageUri.
				Uri uri = PhotoPicker.imageUri;

				if (uri != null) {
					Intent intent = new Intent(this, CropImage.class);

					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 640);
					intent.putExtra("outputY", 640);
					// With return-data false, CropImage hands back a saved file rather than bitmap
					// data; request 7 reads that file's path.
					intent.putExtra("return-data", false);

					String pathString = uri.getPath();
					File file = new File(pathString);
					// The cropped copy keeps the camera file's name, but is placed in icons2Dir.
					File f = new File(App.icons2Dir + "/" + file.getName());
					intent.putExtra("save_path", f.getPath());
					intent.putExtra("image-path", pathString);
					intent.putExtra("scale", true);

					startActivityForResult(intent, 7);

				}
			}
		} else if (requestCode == 3) {
			if (resultCode == RESULT_OK && resultData != null) {
				Uri uri = resultData.getData();
				if (uri != null) {
					String path = null;
					// Prefers the filesystem path resolved by FileUtils and falls back to the
					// URI's own path when that yields null.
					if (FileUtils.getPathFromUri(uri) != null) {
						path = FileUtils.getPathFromUri(uri);
					} else {
						path = uri.getPath();
					}
					Intent intent = new Intent(this, CropImage.class);

					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("outputX", 640);
					intent.putExtra("outputY", 640);
					intent.putExtra("return-data", false);

					// Gallery crops are named by the current time in milliseconds times three,
					// without an extension; for example, 1000 ms gives "3000".
					File f = new File(App.icons2Dir + "/" + System.currentTimeMillis() * 3);
					intent.putExtra("image-path", path);
					intent.putExtra("save_path", f.getPath());

					intent.putExtra("scale", true);

					startActivityForResult(intent, 7);
				}
			}
		} else if (requestCode == 7) {
			if (resultCode == RESULT_OK) {
				// the cropped file path comes back as the intent action
				String uri = resultData.getAction();
				// A missing or nonexistent path leaves the preview hidden and photoPath unchanged.
				if (uri != null && new File(uri).exists()) {
					showView(previewPhotoView);
					previewPhotoView.setImageBitmap(EditLoveMsgActivity.decodeBitmap(uri));
					photoPath = uri;
				}
			}
		}
	}

	/**
	 * Decodes the whole file at full size; returns null when the file can't be opened or
	 * BitmapFactory can't decode it.
	 */
	public static Bitmap decodeBitmap(String filePath) {
		Bitmap b = null;
		try {
			FileInputStream fs = new FileInputStream(filePath);
			b = BitmapFactory.decodeStream(fs);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return b;
	}

	void insertEmoticon(int num) {
		// No emoticon is inserted once the text reaches 997 characters.
		if (contentEditText.getText().length() >= 997)
			return;

		String str = null;
		// Indexes inside the table map straight to an entry. Beyond it, the offset k = num -
		// length becomes a braced code padded to two digits: k = 3 gives "{03}" and k = 12 gives
		// "{12}".
		if (num < EmojiTable.emoticons.length) {
			str = EmojiTable.emoticons[num];
		} else {
			if (num - EmojiTable.emoticons.length < 10) {
				str = "{0" + (num - EmojiTable.emoticons.length) + "}";
			} else {
				str = "{" + (num - EmojiTable.emoticons.length) + "}";
			}
		}

		CharSequence cs = App.imageLoaderHelper.replaceEmoticons(str);

		// Inserts at the cursor, or at the start of a selection, rather than appending.
		contentEditText.getText().insert(contentEditText.getSelectionStart(), cs);
	}

	void sendLoveMsg(String content, String picUrl) {
		if (TextUtils.isEmpty(content) && TextUtils.isEmpty(picUrl)) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_pic_and_txt_must_have));

		} else {
			// If the network or login check fails, nothing is sent and no loading indicator
			// appears.
			if (App.checkNetAndLogin()) {
				showLoading();
				Intent intent = new Intent();
				intent.setAction(NotifyActions.actionRequestSendLoveMsg);
				intent.putExtra("txt", content);
				intent.putExtra("pic", picUrl);
				sendBroadcast(intent);
				// Sets a static flag on LoveHomeActivity as soon as the request is broadcast,
				// without waiting for the result.
				LoveHomeActivity.needRefresh = true;
			}
		}
	}

	private void sendPicMsg(String path) {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent(NotifyActions.actionRequestUploadPictureToMediaServer);
			intent.putExtra("path", path);
			// The name is the text after the last '/'; for example, "/x/icons/3000" gives "3000",
			// and a path with no '/' is used whole because lastIndexOf returns -1.
			intent.putExtra("name", path.substring(path.lastIndexOf("/") + 1, path.length()));
			sendBroadcast(intent);
			showLoading();
		}
	}

}
