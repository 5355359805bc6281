/*
 * Edits the user's personal introduction in a text field that also accepts emoticons. Saving
 * broadcasts an edit request with the trimmed text and shows a loading state. A receiver,
 * registered in onCreate and unregistered in finish, listens for the edit result. Each resume
 * posts a delayed message to a handler owned by this activity.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EmojiTable;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

public class EditPersonIntroActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	EditText contentEditText;
	TextView wordCountView;

	EmojiTable photoHelper;
	LinearLayout mediaLayout;
	ImageButton emojiButton;
	boolean enabled = true;
	boolean sending = false;
	private ImageButton backButton;
	private ImageButton saveButton;
	/**
	 * Receives message 0 about 200 ms after each onResume.
	 */
	private Handler handler = new EditPersonIntroHandler(this);

	/**
	 * Listens only for notifyEditPersonIntroResult; it is registered once in onCreate.
	 */
	private BroadcastReceiver statusReceiver = new PwdChangeReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "EditPersonIntroActivity");
		setContentLayout(R.layout.edit_person_intro);

		initViews();

		bindClicks();
		
		registerStatusReceiver();
	}

	@Override
	protected void onResume() {
		handler.sendEmptyMessageDelayed(0, 200);
		super.onResume();
	}

	@Override
	public void finish() {
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException;
			// catching it lets finish still complete if finish runs again.
			unregisterReceiver(statusReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.finish();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.view_back);
		saveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);

		titleView = (TextView) findViewById(R.id.title);
		setTextIfNotEmpty(titleView, getString(R.string.string_edit_person_intro));

		// The save button is made visible explicitly on this screen.
		showView(saveButton);

		contentEditText = (EditText) findViewById(R.id.main_info);
		wordCountView = (TextView) findViewById(R.id.word_count);

		emojiButton = (ImageButton) findViewById(R.id.chat_simle);
		mediaLayout = (LinearLayout) findViewById(R.id.media_layout);

		contentEditText.addTextChangedListener(new IntroLengthWatcher(this));
		emojiButton.setOnClickListener(new ExpressionPanelClickListener(this));
	}
	
	/**
	 * Same mapping as for the love message: a table index gives its entry, and an offset k past
	 * the table gives "{0k}" below 10 or "{k}" otherwise. Nothing is inserted once the text
	 * reaches 997 characters.
	 */
	void insertEmoticon(int num) {
		if (contentEditText.getText().length() >= 997)
			return;

		String str = null;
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

		contentEditText.getText().insert(contentEditText.getSelectionStart(), cs);
	}

	private void bindClicks() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.btn_edit_or_save:
			saveIntro();
			break;
		default:
			break;
		}
	}
	
	private void saveIntro() {
		// If the network or login check fails, no request is sent and no loading indicator
		// appears.
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestEditPersonIntro);
			// Text that is only whitespace is sent as an empty postscript, which still issues the
			// request.
			if (contentEditText.getText().toString().trim().length() > 0) {
				intent.putExtra("postscript", contentEditText.getText().toString().trim());
			} else {
				intent.putExtra("postscript", "");
			}

			sendBroadcast(intent);
		}
	}
	
	private void registerStatusReceiver() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction(NotifyActions.notifyEditPersonIntroResult);
		registerReceiver(statusReceiver, iFilter);
	}
}
