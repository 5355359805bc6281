/*
 * Screen for typing a text oath. Send returns the trimmed text to the caller, and the return
 * button closes without setting a result. A text watcher is attached to the input field, and
 * FocusHandler is sent a message 200 ms after each resume.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.view.ALEditText;
import com.elvavan.duimianduixiang.R;

public class EditTxtOathActivity extends BaseActivity implements View.OnClickListener {
	
	ALEditText mainInfo;
	TextView wordCount;
	
	private LinearLayout mediaLayout;
	private boolean ready = true;
	private boolean pending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "EditTxtOathActivity");
		
		setContentLayout(R.layout.edit_txt_oath_layout);
		
		initViews();
		onRegisterListeners();
	}

	private void initViews() {
		mainInfo = (ALEditText) findViewById(R.id.main_info);
		wordCount = (TextView) findViewById(R.id.word_count);
		mediaLayout = (LinearLayout) findViewById(R.id.media_layout);
	}
	private Handler handler = new FocusHandler(this);
	protected void onResume() {
		// This is sent again on every resume, not only on the first start.
		handler.sendEmptyMessageDelayed(0, 200);
		super.onResume();
	}

	protected void onRegisterListeners() {
		setClickById(R.id.chat_send, this);
		setClickById(R.id.return_button, this);

		mainInfo.addTextChangedListener(new OathLengthWatcher(this));
		
		super.onRegisterListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_send:
			returnResult() ;
			break;
		case R.id.return_button:
			finish();
			break;
		default:
			break;
		}
	}

	private void returnResult() {
		Intent intent = new Intent();
		String txtInfo = mainInfo.getText().toString().trim();
		// Empty or whitespace-only input still sets a result with code 1 but adds no "txtOath"
		// extra, so the caller must treat a missing extra as no text.
		if(txtInfo.length() > 0){
			intent.putExtra("txtOath",  txtInfo);
		}
		// The literal 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller must check
		// for 1.
		setResult(1,  intent);
		finish() ;
	}
	@Override
	public void finish() {
		// Both finish() and onExitActivity() remove this activity from App's tracking, whichever way it
		// closes.
		App.removeActivity(this);
		super.finish();
	}

	@Override
	public void onExitActivity() {
		App.removeActivity(this);
		super.onExitActivity();
	}
	
}
