/*
 * Lets the user write a wedding greeting for the marriage named by the "marryId" extra and pay to
 * submit it. On create it broadcasts a price request, whose answer arrives in
 * onXmppWeddingGreetPrice and is shown in the needgold view. Send broadcasts the text, and
 * onXmppMarriageHeci maps the result flag to a toast, finishing only on success. Both callbacks
 * hide the loading indicator that the requests show.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.Photo;
import net.calnovan.RequestInfo;

public class EditWeddingGreetingActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Character limit for the greeting, checked against countWords by the watcher.
	 */
	int maxWords = 20;

	ImageButton sendButton;
	TextView countView;
	ALEditText inputEdit;
	ImageView clearView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "EditWeddingGreetingActivity");
		setContentLayout(R.layout.edit_wedding_greeting_layout);
		// Read before requestMarryInfo, which needs it.
		marryId = getIntent().getStringExtra("marryId");
		initViews();
		onRegisterListeners();
		requestMarryInfo();
	}

	private void initViews() {
		sendButton = (ImageButton) findViewById(R.id.send);
		inputEdit = (ALEditText) findViewById(R.id.input_et);
		countView = (TextView) findViewById(R.id.leftcount);
		clearView = (ImageView) findViewById(R.id.clear);

		// Stays disabled until the text watcher finds usable text.
		sendButton.setEnabled(false);

		bindListeners();
	}

	/**
	 * No request, and no loading indicator, when offline or marryId is blank. Loading is dismissed
	 * in onXmppWeddingGreetPrice.
	 */
	private void requestMarryInfo() {
		if (!App.checkNetAndLogin()) {
			return;
		}

		if (StringUtils.isBlank(marryId)) {
			return;
		}
		showLoading();
		Intent i = new Intent(NotifyActions.actionRequestWeddingGreetingPrice);
		i.putExtra("marryId", marryId);
		sendBroadcast(i);
	}

	private void bindListeners() {
		// Counts the words left, enables sending and rolls back an edit past maxWords.
		inputEdit.addTextChangedListener(new GreetingWatcher(this));

		inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView view, int actionId,
					KeyEvent event) {
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEND:
					break;
				default:
					break;
				}
				return false;
			}
		});

	}

	CharSequence watchedText;

	// 只有空白时计为0，否则为原文长度
	int countWords(String s) {
		return s.trim().length() == 0 ? 0 : s.length();
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		setClickById(R.id.view_back, this);
		setClickById(R.id.send, this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.view_back: {
			finish();
			break;
		}
		case R.id.send: {
			// A blank marryId makes the send button do nothing.
			if (!StringUtils.isBlank(marryId)) {
				sendGreeting(inputEdit.getText().toString(), marryId);

			}
			break;
		}

		default:
			break;
		}

	}

	private void sendGreeting(String html, String marryId) {
		// When offline it returns before showLoading, so no indicator is left showing; the text is
		// sent as typed in "content".
		if (!App.checkNetAndLogin()) {
			return;
		}
		showLoading();
		Intent i = new Intent(NotifyActions.actionRequestSettingWeddingGreeting);
		i.putExtra("marryId", marryId);
		i.putExtra("content", html);
		sendBroadcast(i);
	}

	private String marryId;

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public void onXmppMarriageHeci(RequestInfo ri) {
		super.onXmppMarriageHeci(ri);
		int flags = ri.getFlags();
		hideLoading();
		switch (flags) {
		case 0: {
			Photo p = (Photo) ri.getPayload();
			ToastUtil.getInstance().showCenterToast(
					String.format(
							getString(R.string.TxtTakeOffMoney),
							p.getName(),
							p.getSize() == 0 ? getString(R.string.gold)
									: getString(R.string.string_yuanbao)));
			finish();
			break;
		}
		case 101: {
			ToastUtil.getInstance()
					.showCustomCenterToast(getString(R.string.string_no_money_alert));
			break;
		}
		case 102: {
			ToastUtil.getInstance().showCustomCenterToast(
					getString(R.string.string_over_word_num));
			break;
		}
		case 999: {
			ToastUtil.getInstance().showCustomCenterToast(
					getString(R.string.string_marriage_word_fail));
			break;
		}
		default:
			break;
		}

	}

	@Override
	public void onXmppWeddingGreetPrice(RequestInfo ri) {
		super.onXmppWeddingGreetPrice(ri);
		hideLoading();
		int flags = ri.getFlags();
		switch (flags) {
		case 0: {
			Photo p = (Photo) ri.getPayload();
			showView(findViewById(R.id.needgold));
			setTextById(
					R.id.needgold,
					String.format(
							getString(R.string.stirng_greet_need_gold),
							p.getName(),
							p.getSize() == 0 ? getString(R.string.gold)
									: getString(R.string.string_yuanbao)));
			break;
		}
		}

	}

}
