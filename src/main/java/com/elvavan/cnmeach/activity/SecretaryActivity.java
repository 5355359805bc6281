/*
 * Runs a chat screen with the assistant account "assistant.mk". Text the user types, and text
 * pushed in by SECRETARY_MESSAGE broadcasts, becomes a Message2 that prepareMessage stamps,
 * announces and saves before addMessage shows it. Photos from the camera (request 2) or the
 * gallery (request 3) are decoded, rotated to match their EXIF data, saved under App.imagesDir,
 * cut down to a small preview and sent as an image message whose body is the encoded preview.
 * History is loaded by SecretaryLoadTask on start and again on each pull-to-refresh. A static
 * keyword list filters out repeated pushed texts, and it is shared by every instance of this
 * screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ChatMessageList;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.cnmeach.view.OnScrollChangedListener;
import com.elvavan.cnmeach.view.PullToRefreshBase;
import com.elvavan.cnmeach.view.PullToRefreshScrollView;
import com.elvavan.cnmeach.view.ResizeLayout;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.ListIterator;

public class SecretaryActivity extends TitleBarActivity {
	/**
	 * Every message built here is addressed to this id, and addMessage refreshes the task for it.
	 */
	private final String assistantId = "assistant.mk";
	private ResizeLayout resizeLayout;
	PullToRefreshScrollView refreshView;
	private ScrollView scrollView;

	private LinearLayout harassTipLayout;
	LinearLayout addLayout;
	LinearLayout outClickLayout;
	RelativeLayout menuLayout;
	private LayoutInflater inflater;

	private ImageButton addButton;
	private ImageButton sendButton;

	EditText chatEdit;
	private LinearLayout chatContainer;
	int pendingCount = 0;
	/**
	 * Records every message shown since this screen opened, in the order they were added.
	 */
	ArrayList messages = new ArrayList();
	ChatMessageList chatAdapter;
    /**
     * Static, so the recent pushed texts survive this screen being closed and reopened.
     */
    private static ArrayList recentKeywords = new ArrayList();

	/**
	 * Serves two purposes in isNewKeyword: the minimum length for prefix matching and the limit on
	 * the size of recentKeywords.
	 */
	private final int maxRecent = 9;
	/**
	 * Caps how many leading characters are compared when matching long keywords.
	 */
	private final int maxKeywordPrefix = 30;
	public static int maxCount = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views are built before sendStartupBroadcast runs, and receiver is registered last in
		// onPlayStop.
		super.onCreate(savedInstanceState);
		App.pushActivity(this, getClass().getSimpleName());
		this.setContentLayout(R.layout.secretary_layout);
		this.hideTitleBar();
		onLoadError();
		sendStartupBroadcast();
		onPlayStop();
	}

    /**
     * Inflates the chat area, wires the buttons and starts the first history load with
     * needRemoveAll true. The touch listener lets a tap outside the input close the attachment
     * panel.
     */
    private void onLoadError() {
        inflater = LayoutInflater.from(this);
        resizeLayout = (ResizeLayout) findViewById(R.id.main_layout);
        chatContainer = (LinearLayout) findViewById(R.id.chat_context_ll);
        chatContainer.addView(registerActionReceiver());
        addButton = (ImageButton) findViewById(R.id.chat_add);
        sendButton = (ImageButton) findViewById(R.id.chat_send);
        chatEdit = (EditText) findViewById(R.id.chat_edit);
        outClickLayout = (LinearLayout) findViewById(R.id.out_click_layout);
        addLayout = (LinearLayout) findViewById(R.id.chat_add_layout);
        menuLayout = (RelativeLayout) findViewById(R.id.chat_menu_layout);
        loadHistory(true);
        setKeyboardListener(resizeLayout, resizeListener);
        setClick(chatEdit, clickListener);
        setClick(sendButton, clickListener);
        setClick(addButton, clickListener);
        setClickById(R.id.view_back, clickListener);
        setClickById(R.id.chat_image_btn, clickListener);
        setClickById(R.id.chat_take_photo_btn, clickListener);
        outClickLayout.setOnTouchListener(touchListener);
    }

    /**
     * Pushed assistant texts arrive through this registration and are handled by receiver.
     */
    private void onPlayStop() {
        IntentFilter filter = new IntentFilter(NotifyActions.SECRETARY_MESSAGE);
        registerReceiver(receiver, filter);
    }

    private void setKeyboardListener(ResizeLayout resizeLayout, OnScrollChangedListener resizeListener) {
        resizeLayout.setOnResizeListener(resizeListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = null;

            switch (arg0.getId()) {
                // Toggles the attachment panel and hides the keyboard so the two do not show at
                // once.
                case R.id.chat_add:
                    hideKeyboard();
                    if (addLayout.getVisibility() == View.GONE) {
                        addLayout.setVisibility(View.VISIBLE);
                    } else {
                        addLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.chat_send:
                    // The text is trimmed, so an input of only spaces becomes "" and sendText
                    // drops it; the field is cleared in either case.
                    sendUserText(chatEdit.getText().toString().trim());
                    chatEdit.setText("");
                    break;
                case R.id.chat_edit:
                    addLayout.setVisibility(View.GONE);
                    chatEdit.requestFocus();
                    break;
                case R.id.chat_image_btn:
                    addLayout.setVisibility(View.GONE);
                    intent = new Intent(SecretaryActivity.this, PhotoPicker.class);
                    intent.putExtra("photoToSend", "ok");
                    // Request code 3 sends the gallery result to the matching branch of
                    // onActivityResult.
                    startActivityForResult(intent, 3);
                    break;
                case R.id.chat_take_photo_btn:
                    addLayout.setVisibility(View.GONE);
                    intent = new Intent(SecretaryActivity.this, PhotoPicker.class);
                    intent.putExtra("photoToSend", "ok");
                    // Below Froyo the user is only shown a toast; otherwise the camera opens with
                    // request code 2.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                        Toast.makeText(SecretaryActivity.this, "当前版本系统不能直接照相上传，建议先拍照再本地上传。", Toast.LENGTH_SHORT).show();
                    } else {
                        PhotoPicker.takePhoto(SecretaryActivity.this, 2);
                    }
                    break;
                case R.id.view_back:
                    SecretaryActivity.this.finish();
                    break;
                default:
                    break;

            }

        }

    };

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            addLayout.setVisibility(View.GONE);
            // Returning false leaves the touch event unconsumed, so it is still handled as usual
            // after the panel is hidden.
            return false;
        }

    };
    private OnScrollChangedListener resizeListener = new OnScrollChangedListener() {

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, boolean isBottom) {
            // Whenever the ResizeLayout reports a change, such as the keyboard opening, the chat
            // scrolls to its newest message.
            scrollView.fullScroll(View.FOCUS_DOWN);

        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String body = intent.getStringExtra("msg");
            // A pushed text is sent as if the user typed it, but only when isNewKeyword accepts
            // it.
            if (body != null && isNewKeyword(body)) {
                sendUserText(body);
            }
        }

    };

    /**
     * Builds the chat area. The harass tip takes focus so that the input field does not take it
     * when the screen opens. Pulling down reloads history with needRemoveAll false.
     */
    private View registerActionReceiver() {
        View view = inflater.inflate(R.layout.chat_secretary_center_chatview, null);
        refreshView = (PullToRefreshScrollView) view.findViewById(R.id.pull_refresh_scrollview);
        scrollView = refreshView.getRefreshableView();

        harassTipLayout = (LinearLayout) view.findViewById(R.id.harass_tip);
        harassTipLayout.setFocusable(true);
        harassTipLayout.setFocusableInTouchMode(true);
        harassTipLayout.requestFocus();
        chatAdapter = new ChatMessageList(this, scrollView);
        refreshView.setPullEnabled(true);
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                loadHistory(false);
            }

        });
        return view;
    }

    void loadHistory(boolean needRemoveAll) {
        requestHistory(needRemoveAll);
    }

    private void requestHistory(boolean needRemoveAll) {
        new SecretaryLoadTask(this, needRemoveAll).execute(new String[]{""});
    }


    Handler handler6 = new Handler();

    final void hideKeyboard() {
        // Besides hiding the keyboard, this also marks this page's image cache tag as inactive.
        App.inputMethodManager.hideSoftInputFromWindow(addButton.getWindowToken(), 0);
        App.fromContext(this).getImageCache().setTagActive(false, getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the photo's location is read from PhotoPicker.imageUri and not from the
        // returned intent.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = PhotoPicker.imageUri;
                if (!App.checkLogin()) return;
                if (imageUri != null) {
                    String filePath = imageUri.getPath();
                    int orientation = onGrabSuccess(filePath);
                    boolean isLandScape = false;
                    int targetWidth, targetHeight;
                    isLandScape = BitmapLoader.isLandscape(filePath);
                    // Images that fit within 480x640 are decoded with both targets set to 0.
                    // Larger ones are bounded by 640x480 when landscape and 480x640 otherwise.
                    if (BitmapLoader.fitsWithin(filePath, 480, 640)) {
                        targetWidth = 0;
                        targetHeight = 0;
                    } else {
                        targetWidth = isLandScape ? 640 : 480;
                        targetHeight = isLandScape ? 480 : 640;
                    }
                    Bitmap bm = BitmapLoader.decode(filePath, targetWidth, targetHeight);
                    if (bm == null)
                        return;
                    // Rotates the bitmap by the EXIF angle so the saved file shows upright.
                    if (orientation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.preRotate(orientation);
                        int w = bm.getWidth();

                        int h = bm.getHeight();
                        bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
                    }

                    File dir = new File(App.imagesDir + "/");
                    if (!dir.exists())
                        dir.mkdirs();
                    // The camera copy keeps the photo's own file name inside App.imagesDir.
                    File sendFile = new File(App.imagesDir + "/" + new File(filePath).getName());
                    BitmapLoader.saveBitmap(this, bm, Uri.fromFile(sendFile));

                    int screenWidth = App.screenWidth;
                    // The preview height is 60 on screens narrower than 480 px and 80 on others.
                    if (screenWidth < 480) {
                        targetHeight = 60;
                    } else {
                        targetHeight = 80;
                    }
                    // pic ratio
                    if (bm.getHeight() <= targetHeight) {
                        targetHeight = bm.getHeight();
                    }
                    if (bm.getHeight() > targetHeight) {
                        try {
                            // Cuts a region starting at a quarter of the width and a quarter of
                            // the height, sized 120 dp by the target in dp. Example: for a 480x640
                            // bitmap on a wide screen it starts at (120, 160). If the region
                            // passes the bitmap's edge, createBitmap throws, and the uncropped
                            // bitmap is sent as it is.
                            bm = Bitmap.createBitmap(bm, bm.getWidth() / 4, bm.getHeight() / 4, App.dpToPx(
                                    this, 120.0F), App.dpToPx(this, targetHeight));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    saveAndSendImage(sendFile.getAbsolutePath(), bm);
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                if (data == null)
                    return;
                Uri selectedImageUri = data.getData();
                if (!App.checkLogin())
                    return;
                String selectedImagePath;
                if (selectedImageUri != null) {
                    // Uses the path that FileUtils resolves from the URI, falling back to the
                    // URI's raw path.
                    if (FileUtils.getPathFromUri(selectedImageUri) != null) {
                        selectedImagePath = FileUtils.getPathFromUri(selectedImageUri);
                    } else {
                        selectedImagePath = selectedImageUri.getPath();
                    }
                    File existingFile = FileUtils.getExistingFile(selectedImagePath);
                    // A missing or empty file is reported with a toast and nothing is sent.
                    if (existingFile == null || existingFile.length() <= 0) {
                        ToastHandler
                                .showToast(getString(R.string.string_file_no_exist));
                        return;
                    }
                    String mimeType = FileUtils.getMimeType(existingFile);
                    if (mimeType.endsWith("image/*")) {

                        File dir = new File(App.imagesDir + "/");
                        if (!dir.exists())
                            dir.mkdirs();

                        // The gallery copy is named from the current time doubled, not from the
                        // source file name.
                        File sendFile = new File(App.imagesDir + "/" + System.currentTimeMillis() * 2);
                        int screenWidth = App.screenWidth;
                        int targetHeight, targetWidth;
                        boolean isLandScape = BitmapLoader.isLandscape(selectedImagePath);

                        if (BitmapLoader.fitsWithin(selectedImagePath, 480, 640)) {
                            targetWidth = 0;
                            targetHeight = 0;
                        } else {
                            targetWidth = isLandScape ? 640 : 480;
                            targetHeight = isLandScape ? 480 : 640;
                        }
                        Bitmap bm = BitmapLoader.decode(selectedImagePath, targetWidth, targetHeight);
                        if (bm != null) {
                            // The decoded image is rotated and written only when no file with this
                            // name exists yet; the preview and send steps below run either way.
                            if (!sendFile.exists()) {
                                int orientation = onGrabSuccess(selectedImagePath);
                                if (orientation != 0) {
                                    Matrix matrix = new Matrix();
                                    matrix.preRotate(orientation);
                                    int w = bm.getWidth();

                                    int h = bm.getHeight();
                                    bm = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
                                }
                                BitmapLoader.saveBitmap(this, bm, Uri.fromFile(sendFile));
                            }

                            if (screenWidth < 480) {
                                targetHeight = 60;
                            } else {
                                targetHeight = 80;
                            }
                            if (bm.getHeight() <= targetHeight) {
                                targetHeight = bm.getHeight();
                            }
                            if (bm.getHeight() > targetHeight) {
                                try {
                                    bm = Bitmap.createBitmap(bm, bm.getWidth() / 4, bm.getHeight() / 4, App.dpToPx(
                                            this, 120.0F), App.dpToPx(this, targetHeight));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            saveAndSendImage(sendFile.getAbsolutePath(), bm);

                        }
                    } else {
                        ToastHandler.showToast(getString(R.string.string_file_format_error));
                    }
                }
            }
        }
    }
    /**
     * Converts the EXIF orientation tag to clockwise degrees. Normal, missing, flipped or
     * transposed tags, an empty path, and a read error all give 0.
     */
    private int onGrabSuccess(String filePath) {
        int orientation = 0;
        if (filePath == null || filePath.length() == 0)
            return orientation;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return orientation;
    }
    /**
     * Builds an image message (type 3) that carries the saved file's path and a file name taken
     * from the current time. The preview is encoded into the body. The body is copied to chatBody
     * before prepareMessage runs and is restored from it afterwards, and the message is marked
     * state 4. The message is then shown and saved again.
     */
    private void saveAndSendImage(String originalFilePath, Bitmap bm) {
        if (!App.checkLogin()) return;
        Message2 msg = new Message2();
        // set chat id
        msg.setTo(assistantId);
        // set type
        msg.setType(3);

        msg.setFilePath(originalFilePath);
        msg.setFileName(String.valueOf(System.currentTimeMillis()));

        // create thumbnail
        String encode = BitmapLoader.encode(bm);
        msg.setBody(encode);
        msg.chatBody = msg.getBody();
        prepareMessage(msg);
        msg.setMsgState(4);
        msg.setBody(msg.chatBody);
        dispatchMessage(msg);
        App.sessionStore.saveMessage(msg);
    }
    /**
     * Filters only while the session's secretary info exists and its recent-times value parses to
     * 0; otherwise every text passes and nothing is recorded. An exact repeat is rejected. A
     * keyword longer than 9 characters is also rejected when it shares a prefix with a stored
     * entry of at least 9 characters, compared over the shorter length capped at 30. Example: with
     * "abcdefghijk" stored, "abcdefghijkl" matches on 11 characters and returns false.
     */
    boolean isNewKeyword(String keyword) {
		if (App.Session.getSecretaryInfo() != null
				&& NumberParser.parseIntOrDefault(App.Session.getSecretaryInfo().getRecentTimes(), 0) == 0) {
			if (recentKeywords.size() > 0) {
				if (recentKeywords.contains(keyword))
					return false;
				if (keyword.length() > maxRecent) {
					ListIterator it = recentKeywords.listIterator();
					while (it.hasNext()) {
						String s = (String) it.next();
						if (s.length() >= maxRecent) {
							int compareRange = Math.min(s.length(),
									keyword.length());
							if (compareRange > maxKeywordPrefix)
								compareRange = maxKeywordPrefix;
							if (keyword.substring(0, compareRange).equals(
									s.substring(0, compareRange)))
								return false;
						}
					}
				}
			}
			// The oldest entry is dropped only once the list has more than 9 entries, so it holds
			// at most 10 after the add.
			if (recentKeywords.size() > maxRecent) {
				recentKeywords.remove(0);
			}
			recentKeywords.add(keyword);
		}
		return true;
	}

	/**
	 * Text from the user or from a pushed broadcast goes out with fromHelper false.
	 */
	synchronized void sendUserText(String msg) {
		sendText(msg, false);
	}

	private synchronized void sendText(String msg, boolean fromHelper) {
		if (!App.checkLogin())
			return;
		// Nothing is sent without login or for null or empty text.
		if (msg == null || msg.length() <= 0)
			return;
		Message2 message = new Message2();
		message.setType(0);
		message.setFromHelper(fromHelper);
		message.setTo(assistantId);
		message.setBody(msg);

		// prepareMessage runs first so the message is stamped, announced and saved before it
		// appears in the chat.
		prepareMessage(message);
		dispatchMessage(message);
	}

	private void dispatchMessage(Message2 message) {

		addMessage(message);
	}

	/**
	 * Shows the message at once through chatAdapter. The task for the assistant is refreshed with
	 * a flag that is true when the session store holds any messages.
	 */
	public void addMessage(Message2 msg) {
		messages.add(msg);
		chatAdapter.appendMessage(msg);
		App.refreshTask(assistantId,
				App.sessionStore.getMessageCount() > 0);
	}

	/**
	 * Sets the addressing, the sender's identity from App.Session, the current date and the
	 * displayed flag. It then broadcasts MESSAGE_SENT carrying the message and saves it to the
	 * session store.
	 */
	private void prepareMessage(Message2 msg) {
		msg.setJid(App.toJid(assistantId));
		msg.setTo(assistantId);
		msg.setFrom(App.Session.getJid());
		msg.setFromNick(App.Session.getNick());
		msg.setDate(new Date(System.currentTimeMillis()));
		msg.setDisplayed(true);
		msg.getMsgId();
		msg.setFromAvatar(App.Session.getAvatar());
		Intent intent = new Intent(NotifyActions.MESSAGE_SENT);
		intent.putExtra("msg", msg);
		App.appContext.sendBroadcast(intent);
		msg.setBody(msg.getBody());
		App.sessionStore.saveMessage(msg);
	}

    private void sendStartupBroadcast() {
        // App.secretaryStarted makes the start broadcast go out at most once per process, and only
        // with network and login.
        if (App.checkNetAndLogin() && !App.secretaryStarted) {
            Intent intent = new Intent();
            intent.setAction(NotifyActions.SECRETARY_START);
            sendBroadcast(intent);
            App.secretaryStarted = true;
        }
    }

	@Override
	public void finish() {
		super.finish();
		// chatAdapter is cleared after the base finish, and only if the views were ever built.
		if (chatAdapter != null)
			chatAdapter.clear();
	}

}
