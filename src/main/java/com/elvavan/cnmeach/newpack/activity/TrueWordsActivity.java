/*
 * Lets the user either ask another user a question or answer an existing one, chosen by the
 * "isAsk" launch extra. onCreate reads the target user, tweet, question id, group, org and flags
 * from the launch intent, builds the views for the chosen mode and registers answerReceiver for
 * actionPlazaPublish. Sending broadcasts a publish request carrying either a TrueWordAsk or a
 * TrueWordAnswer and starts a WaitDialogTask, cancelling any earlier one. The select button asks
 * for a recommended question, which onChoiceTrueWord puts into the input, and the send button
 * stays disabled while the input is empty.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.TrueWordAnswer;
import net.dalrira.TrueWordAsk;
import net.dalrira.TweetTruewords;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

public class TrueWordsActivity extends BaseActivity implements OnClickListener {

	private ImageButton backButton;
	ImageButton sendButton;
	EditText inputEdit;
	private TextView userText, questionText;
	private TextView tipText;
	private Button selectButton;

	/**
	 * Target of an ask; it must be present in ask mode because initViews and sendContent read its
	 * nick and jid.
	 */
	private UserInfo2 user;
	private boolean isTop = false;
	private String group = null;
	private String id = null;
	private boolean isAsk = false;
	private String org = null;
	/**
	 * Question being answered; it must be present in answer mode because initViews reads its nick
	 * and question.
	 */
	private TweetTruewords tweet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.truewords);
		user = (UserInfo2) getIntent().getSerializableExtra("user");
		group = getIntent().getStringExtra("group");
		isTop = getIntent().getBooleanExtra("isTop", false);
		isAsk = getIntent().getBooleanExtra("isAsk", false);
		org = getIntent().getStringExtra("org");
		tweet = (TweetTruewords) getIntent().getSerializableExtra("mTweetTruewords");
		// Question id, attached to the answer in answer mode.
		id = getIntent().getStringExtra("id");
		initViews();
		registerAnswerReceiver();
	}

	private void registerAnswerReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.actionPlazaPublish);
		registerReceiver(answerReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate, so the receiver lives for the whole activity
		// lifetime.
		unregisterReceiver(answerReceiver);
	}

	private void initViews() {

		backButton = (ImageButton) findViewById(R.id.view_back);
		sendButton = (ImageButton) findViewById(R.id.send);
		inputEdit = (EditText) findViewById(R.id.input_et);
		userText = (TextView) findViewById(R.id.user_tv);
		questionText = (TextView) findViewById(R.id.question_tv);
		tipText = (TextView) findViewById(R.id.tip_tv);
		selectButton = (Button) findViewById(R.id.select_q_btn);

		// Ask mode hides the question and tip and shows the select button; answer mode does the
		// reverse and shows a random tip.
		if (isAsk) {
			userText.setText("@" + user.getNick());
			tipText.setVisibility(View.GONE);
			questionText.setVisibility(View.GONE);
			selectButton.setVisibility(View.VISIBLE);
			inputEdit.setHint(getString(R.string.string_organization_trueword_ask_hint));
		} else {
			userText.setText("@" + tweet.getNick());
			tipText.setVisibility(View.VISIBLE);
			questionText.setVisibility(View.VISIBLE);
			questionText.setText(tweet.getQuestion());
			selectButton.setVisibility(View.GONE);
			inputEdit.setHint(getString(R.string.string_organization_trueword_answer_hint));
			showRandomTip();
		}

		backButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		selectButton.setOnClickListener(this);

		// Starts disabled because the input starts empty; the watcher below toggles it on every
		// edit.
		sendButton.setEnabled(false);

		inputEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String msg = s.toString();
				if (StringUtils.isEmpty(msg)) {
					sendButton.setEnabled(false);
				} else {
					sendButton.setEnabled(true);
				}

			}
		});

	}

	private void showRandomTip() {
		String[] tips = getResources().getStringArray(
				R.array.plaza_truewords_tip);
		if (tips != null && tips.length > 0) {
			// Scaling by length - 1 and rounding keeps the index within 0..length - 1; with 4
			// tips, 2.6 rounds to 3, the last index.
			int index = (int) Math.round(Math.random() * (tips.length - 1));
			tipText.setText(tips[index]);
		}
	}

	private BroadcastReceiver answerReceiver = new AnswerReceiver(this);

	/**
	 * Only the most recent wait task is referenced; sendContent cancels the previous one before
	 * replacing it.
	 */
	WaitDialogTask sender;

	private void sendContent() {
		EventTracker.onEvent(TrueWordsActivity.this,
				"CLICK_SEND_TRUHT", null, null);
		Intent intent = new Intent();
		intent.setAction(NotifyActions.actionPlazaPublishReq);
		
		String input = inputEdit.getText().toString();
		TrueWordAsk mTrueWordAsk = null;
		TrueWordAnswer mTruwWordAnswer = null;
		if (isAsk) {
			mTrueWordAsk = new TrueWordAsk();
			mTrueWordAsk.setContent(input);
			mTrueWordAsk.setToJid(stripAtSuffix(user.getJid()));
		} else {
			mTruwWordAnswer = new TrueWordAnswer();
			mTruwWordAnswer.setContent(input);
			mTruwWordAnswer.setQuestionId(id);
		}

		intent.putExtra("istop", isTop);
		intent.putExtra("group", group);
		// Only the object built for the current mode is non-null, so exactly one of the two extras
		// is attached; org is added only when non-empty.
		if(mTrueWordAsk != null)
			intent.putExtra("mTrueWordAsk", mTrueWordAsk);
		if(mTruwWordAnswer != null)
			intent.putExtra("mTruwWordAnswer", mTruwWordAnswer);
		if(!TextUtils.isEmpty(org))
			intent.putExtra("org", org);
		sendBroadcast(intent);

		// Cancelling first means repeated sends leave a single wait task running.
		if (sender != null) {
			sender.cancelWait();
		}
		sender = new WaitDialogTask(this);
		sender.execute(new String[]{""});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.view_back:
			EventTracker.onEvent(TrueWordsActivity.this, "EXIT_PALAZA_BROCAST_PAGE", null, null);
			hideKeyboard();
			finish();

			break;
		case R.id.send:
			sendContent();
			break;
		case R.id.select_q_btn:
			EventTracker.onEvent(TrueWordsActivity.this, "SELECT_RANDOM_QUESTION", null, null);
			// The button stays disabled with the pressed background until onChoiceTrueWord
			// restores both.
			selectButton.setEnabled(false);
			selectButton.setBackgroundResource(R.drawable.button_default_green_press);
			sendBroadcast(new Intent(NotifyActions.actionRequestPlazaTruewordsRecommend));
		default:
			break;
		}
	}

	private void hideKeyboard() {
		App.inputMethodManager.hideSoftInputFromWindow(
				inputEdit.getWindowToken(), 0);
	}

	@Override
	public void onChoiceTrueWord(RequestInfo requestInfo) {
		super.onChoiceTrueWord(requestInfo);
		// The button is restored before the empty check, so it comes back even when no question
		// text arrives.
		selectButton.setEnabled(true);
		selectButton.setBackgroundResource(R.drawable.button_default_green);
		String text = requestInfo.getRequestId();

		if (StringUtils.isEmpty(text))
			return;
		inputEdit.setText(text);
		// Moving the cursor to the end lets the user keep typing after the inserted question.
		inputEdit.setSelection(text.length());
	}

	@Override
	public void finish() {
		super.finish();
		// The soft keyboard is hidden on every exit path, not only the back button, which also
		// hides it first.
		SoftInputHelper.hideSoftInput(this);
	}

}
