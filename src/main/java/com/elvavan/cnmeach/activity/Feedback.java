/*
 * Collects a feedback comment and an optional email, sends them out as a broadcast, thanks the
 * user and closes. The finish button first logs a tracking event and then calls sendFeedback.
 * sendFeedback checks network and login, requires a non-empty comment, and accepts either an empty
 * email or one that matches emailPattern. The back button only finishes the activity.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Feedback extends BaseActivity implements View.OnClickListener {
	private final String pageName = "Feedback";
	private ImageButton backButton;
	private ImageButton finishButton;
	private EditText emailField;
	private EditText commentField;

	private String emailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}";
	private Pattern emailPattern = Pattern.compile(emailRegex);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageName);
		setContentLayout(R.layout.feedback);
		initViews();
	}

	@Override
	protected void onResume() {
		// The back view is set again on every resume, before super.onResume runs.
		View view = findViewById(R.id.bt_back);
		setBackView(view);
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_finish:
			EventTracker.onEvent(this, "EDIT_FEEDBACK", new String[] { "动作" },
					new String[] { "提交" });
			sendFeedback();
			break;
		case R.id.bt_back:
			finish();
			break;
		default:
			break;
		}

	}

	private void initViews() {
		emailField = (EditText) findViewById(R.id.et_email);
		commentField = (EditText) findViewById(R.id.et_comment);
		finishButton = (ImageButton) findViewById(R.id.bt_finish);
		backButton = (ImageButton) findViewById(R.id.bt_back);

		finishButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		View view = findViewById(R.id.bt_back);
		setBackView(view);

	}

	private void sendFeedback() {

		// If the network or login check fails, nothing is sent, no toast is shown and the page
		// stays open.
		if (App.checkNetAndLogin()) {
			if (commentField.getText().toString().trim().length() > 0) {
				// An empty email skips validation and is sent as an empty string. A non-empty
				// email must match the pattern, or focus returns to the email field with a hint
				// toast.
				if (emailField.getText().toString().trim().length() > 0) {
					if (isValidEmail(emailField.getText().toString().trim())) {
						Intent requestSendFeedbackMessageIntent = new Intent(
								NotifyActions.actionRequestSendFeedbackMessage);
						requestSendFeedbackMessageIntent.putExtra("comment",
								commentField.getText().toString().trim());
						requestSendFeedbackMessageIntent.putExtra("email",
								emailField.getText().toString().trim());
						sendBroadcast(requestSendFeedbackMessageIntent);
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_feed_back_thanks_for_your_info));
						finish();
					} else {
						emailField.requestFocus();
						ToastUtil.getInstance().showCenterToast(
								getString(R.string.string_feed_back_check_your_email));
					}
				} else {
					// This branch builds the same broadcast as the valid-email branch, so both
					// outcomes carry identical extras.
					Intent requestSendFeedbackMessageIntent = new Intent(
							NotifyActions.actionRequestSendFeedbackMessage);
					requestSendFeedbackMessageIntent.putExtra("comment",
							commentField.getText().toString().trim());
					requestSendFeedbackMessageIntent.putExtra("email",
							emailField.getText().toString().trim());
					sendBroadcast(requestSendFeedbackMessageIntent);
					ToastUtil.getInstance().showCenterToast(
							getString(R.string.string_feed_back_thanks_for_your_info));
					finish();
				}
			} else {
				commentField.requestFocus();
				ToastUtil.getInstance().showCenterToast(
						getString(R.string.string_feed_back_please_enter_your_info));
			}
		}
	}

	private boolean isValidEmail(String data) {
		// matches() tests the entire input, so trailing text after a valid address makes it fail.
		Matcher emailMatcher = emailPattern.matcher(data);
		return emailMatcher.matches();
	}

}
