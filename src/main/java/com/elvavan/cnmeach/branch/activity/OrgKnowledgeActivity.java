/*
 * Runs an organisation quiz screen: a start tap sends an info request with the org id, and
 * onXmppRequestDati stores the returned question list and shows the first question. showQuestion
 * fills in a question and posts nextQuestionTask after 1 s. A tap on one of the three options
 * cancels both pending tasks, records the pick and calls checkAnswer, which marks the options and
 * then either reports a right pick to the server or posts timeoutTask after 3 s. The server's
 * reply to a right pick replaces the counts and rewards and posts timeoutTask, while an error
 * reply shows a popup and cancels both tasks. The counters, currentIndex and selectedAnswer are
 * shared by these steps and reset by onExitHook, which also sends an exit request.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.AnswerResult;
import net.dalrira.MediaAttachment;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

public class OrgKnowledgeActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView startBtn;
	private TextView questionTxt;
	private RelativeLayout answerLayoutA;
	private RelativeLayout answerLayoutB;
	private RelativeLayout answerLayoutC;
	TextView timeTxt;
	private TextView answerATxt;
	private TextView answerBTxt;
	private TextView answerCTxt;
	private ImageView answerAImg;
	private ImageView answerBImg;
	private ImageView answerCImg;
	private TextView scoreTxt;
	private TextView jindouTxt;
	private TextView goldKeyTxt;
	private TextView jindouKeyTxt;
	private FrameLayout popLayout;
	private TextView popTitleTxt;
	private TextView popJindouTxt;
	private TextView popGoldKeyTxt;
	private TextView popJindouKeyTxt;
	private TextView enterBtn;
	private ImageView closeBtn;
	/**
	 * Copied from App.knowledgeTimeLimit in onCreate.
	 */
	int level;
	private TextView playRewardTxt;
	private String orgId;
	private TextView playMethodTxt;
	/**
	 * Raw list of MediaAttachment questions, replaced by the payload of a successful info reply
	 * and indexed by currentIndex.
	 */
	ArrayList questions = new ArrayList();
	/**
	 * Replaced from the server's AnswerResult after a right pick, so it is never incremented
	 * locally.
	 */
	private int rightCount;
	/**
	 * Only set in checkAnswer after a miss or no pick, derived from the question number and
	 * rightCount.
	 */
	private int wrongCount;
	private int jindou;
	private int goldKey;
	private int jindouKey;
	private int reward;
	int currentIndex;
	/**
	 * 0 means no pick, and 1, 2 and 3 mean options A, B and C; checkAnswer compares it with
	 * question.width.
	 */
	int selectedAnswer;
	/**
	 * Runs both delayed tasks, so every path that stops the quiz removes both of them from this
	 * handler.
	 */
	Handler handler;

	Runnable nextQuestionTask;

	private Runnable timeoutTask;

	/**
	 * Each runnable and the handler get this activity, so they can drive it through the
	 * package-level entry points.
	 */
	public OrgKnowledgeActivity() {
		this.rightCount = 0;

		this.wrongCount = 0;

		this.jindou = 0;

		this.goldKey = 0;

		this.jindouKey = 0;

		this.reward = 0;

		this.currentIndex = 0;

		this.selectedAnswer = 0;

		this.handler = new KnowledgeHandler(this);

		this.nextQuestionTask = new CountdownRunnable(this);

		this.timeoutTask = new NextQuestionRunnable(this);
	}

	// Entry points for the helper classes of this package
	static void callCheckAnswer(OrgKnowledgeActivity activity, int index) {
		activity.checkAnswer(index);
	}

	static void callShowQuestion(OrgKnowledgeActivity activity, int index) {
		activity.showQuestion(index);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, getClass().getSimpleName());
		onInitExtras();
		// Read once here and not refreshed while the screen is open.
		level = App.knowledgeTimeLimit;
		setContentView(R.layout.org_knowledge_layout);
		// Must follow setContentView, because every findViewById in initViews needs the inflated
		// layout; onInitExtras runs first, so orgId is set before a start tap can send it.
		initViews();

		showById(R.id.window_layout);
	}

	@Override
	protected void onInitExtras() {
		super.onInitExtras();
		Intent intent = getIntent();
		orgId = intent.getStringExtra("orgid");
	}

	private void initViews() {
		playMethodTxt = ((TextView) findViewById(R.id.play_method_txt));
		// The rules text takes the subject count and the time limit as its two format arguments.
		String playMethodStr = String.format(getString(R.string.string_knowledge_play_method), App.knowledgeSubjectNum, App.knowledgeTimeLimit);
		playMethodTxt.setText(playMethodStr);
		playRewardTxt = ((TextView) findViewById(R.id.play_reward_txt));
		String rewardStr = String.format(getString(R.string.string_org_knowledge_jiangli1), App.knowledgeRewardJindou, App.knowledgeRewardGlory);
		playRewardTxt.setText(rewardStr);
		this.startBtn = ((TextView) findViewById(R.id.start_but));
		this.startBtn.setOnClickListener(this);
		this.questionTxt = ((TextView) findViewById(R.id.timu_txt));
		this.answerLayoutA = ((RelativeLayout) findViewById(R.id.answer_layout_a));
		this.answerLayoutB = ((RelativeLayout) findViewById(R.id.answer_layout_b));
		this.answerLayoutC = ((RelativeLayout) findViewById(R.id.answer_layout_c));
		this.answerLayoutA.setOnClickListener(this);
		this.answerLayoutB.setOnClickListener(this);
		this.answerLayoutC.setOnClickListener(this);
		this.answerATxt = ((TextView) findViewById(R.id.answer_a));
		this.answerBTxt = ((TextView) findViewById(R.id.answer_b));
		this.answerCTxt = ((TextView) findViewById(R.id.answer_c));
		this.answerAImg = ((ImageView) findViewById(R.id.answer_a_img));
		this.answerBImg = ((ImageView) findViewById(R.id.answer_b_img));
		this.answerCImg = ((ImageView) findViewById(R.id.answer_c_img));
		this.timeTxt = ((TextView) findViewById(R.id.time_txt));
		this.scoreTxt = ((TextView) findViewById(R.id.score_txt));
		this.jindouTxt = ((TextView) findViewById(R.id.jindou_txt));
		this.goldKeyTxt = ((TextView) findViewById(R.id.gold_key_txt));
		this.jindouKeyTxt = ((TextView) findViewById(R.id.jindou_key_txt));
		this.popLayout = ((FrameLayout) findViewById(R.id.pop_layout));
		this.popTitleTxt = ((TextView) findViewById(R.id.pop_title_txt));
		this.popJindouTxt = ((TextView) findViewById(R.id.pop_jindou_txt));
		this.popGoldKeyTxt = ((TextView) findViewById(R.id.pop_gold_key_txt));
		this.popJindouKeyTxt = ((TextView) findViewById(R.id.pop_jindou_key_txt));
		this.enterBtn = ((TextView) findViewById(R.id.enter_but));
		this.enterBtn.setOnClickListener(this);
		this.closeBtn = ((ImageView) findViewById(R.id.close));
		this.closeBtn.setOnClickListener(this);
	}

	/**
	 * Fills the screen for question index. It re-enables the options, clears the previous marks
	 * and restarts the 1 s task. index must be a valid index into questions.
	 */
	private void showQuestion(int index) {
		this.answerLayoutA.setEnabled(true);
		this.answerLayoutB.setEnabled(true);
		this.answerLayoutC.setEnabled(true);
		// With an empty list the question and option texts keep their old values, but the score is
		// still refreshed and the 1 s task is still posted.
		if ((this.questions != null) && (this.questions.size() > 0)) {
			MediaAttachment question = (MediaAttachment) this.questions
					.get(index);
			// question.height is shown as the question's number next to its title, and url,
			// thumbnail and text hold the texts of options A, B and C.
			String questionText = String.format(
					getString(R.string.string_org_knowledge_timu), new Object[] {
							"" + question.height,
							question.title });
			this.questionTxt.setText(questionText);
			String answerAText = String.format(
					getString(R.string.string_answer_a), new Object[] {
							question.url });
			this.answerATxt.setText(answerAText);
			String answerBText = String.format(
					getString(R.string.string_answer_b), new Object[] {
							question.thumbnail });
			this.answerBTxt.setText(answerBText);
			String answerCText = String.format(
					getString(R.string.string_answer_c), new Object[] {
							question.text });
			this.answerCTxt.setText(answerCText);
		}
		String scoreText = String.format(
				getString(R.string.string_right_and_worng_num), new Object[] { ""
						+ this.rightCount, "" + this.wrongCount });
		this.scoreTxt.setText(scoreText);
		this.jindouTxt.setText("" + this.jindou);
		this.goldKeyTxt.setText("" + this.goldKey);
		this.jindouKeyTxt.setText("" + this.jindouKey);
		// Hides the marks and clears the highlights left by the previous checkAnswer.
		setInvisibleById(R.id.answer_a_img);
		setInvisibleById(R.id.answer_b_img);
		setInvisibleById(R.id.answer_c_img);
		this.answerLayoutA.setBackgroundResource(0);
		this.answerLayoutB.setBackgroundResource(0);
		this.answerLayoutC.setBackgroundResource(0);
		// A tap on any option removes this task before checking, so it only runs when no pick is
		// made in time.
		this.handler.postDelayed(this.nextQuestionTask, 1000L);
	}

	private void startGame() {
		// When the check fails, nothing is sent and no loading indicator is shown.
		if (App.checkNetAndLogin()) {
			ArrayList params = new ArrayList();
			RequestParam orgIdParam = new RequestParam("orgid");
			orgIdParam.setValue(this.orgId);
			params.add(orgIdParam);
			String str = PacketSender
					.buildRequest(
							params,
							NamespaceModuleMap
									.getInstance()
									.getModuleName(
											"jabber:moblove:knowledgecontest:info"),
							"jabber:moblove:knowledgecontest:info");
			PacketSender.send(str);
			// Cleared by hideLoading at the top of onXmppRequestDati, whatever flag the reply
			// carries.
			showLoading();
		}
	}

	void reportAnswer(int index) {
		if (App.checkNetAndLogin()) {
			ArrayList params = new ArrayList();
			RequestParam idParam = new RequestParam("id");
			// The question's type value is sent as its id.
			String questionId = ""
					+ ((MediaAttachment) this.questions.get(index)).type;
			idParam.setValue(questionId);
			params.add(idParam);
			// Uses buildPostRequest, while startGame builds its request with buildRequest.
			String request = PacketSender
					.buildPostRequest(
							params,
							NamespaceModuleMap
									.getInstance()
									.getModuleName(
											"jabber:moblove:knowledgecontest:right"),
							"jabber:moblove:knowledgecontest:right");
			PacketSender.send(request);
		}
	}

	private void sendExit() {
		if (App.checkNetAndLogin()) {
			ArrayList params = new ArrayList();
			String str = PacketSender
					.buildPostRequest(
							params,
							NamespaceModuleMap
									.getInstance()
									.getModuleName(
											"jabber:moblove:knowledgecontest:exit"),
							"jabber:moblove:knowledgecontest:exit");
			PacketSender.send(str);
		}
	}

	@Override
	public void onXmppRequestDati(RequestInfo info) {
		super.onXmppRequestDati(info);
		int i = info.getFlags();
		hideLoading();
		// Only flag 0 means success; known error codes get their own messages, and any other flag
		// falls back to the generic service message.
		switch (i) {
		case 0:
			this.questions = ((ArrayList) info.getPayload());
			hideViewById(R.id.start_layout);
			showById(R.id.timu_layout);
			showById(R.id.time_layout);
			showView(this.closeBtn);
			// Reset to 0 so that each new question list starts at its first entry.
			this.currentIndex = 0;
			showQuestion(this.currentIndex);
			break;
		case 830:
			String alreadyAnswered = getString(R.string.string_already_answer_timu);
			showPopup(alreadyAnswered);
			break;
		case 104:
			String limitReached = getString(R.string.TxtPlayGameFailForLimit);
			showPopup(limitReached);
			break;
		case 838:
			String noOrg = getString(R.string.string_you_no_org);
			showPopup(noOrg);
			break;
		default:
			String unavailable = getString(R.string.string_serivce_cant_use);
			showPopup(unavailable);
			break;
		}
	}

	@Override
	public void onXmppDatiRightRequest(RequestInfo info) {
		super.onXmppDatiRightRequest(info);
		int i = info.getFlags();
		// The success path returns early so the tasks stay alive, and it posts the 3 s task
		// itself, because checkAnswer does not post it for a right pick.
		if (i == 0) {
			AnswerResult result = (AnswerResult) info.getPayload();
			this.reward = result.reward;
			this.jindou = result.jindou;
			this.goldKey = result.goldKey;
			this.jindouKey = result.jindouKey;
			// wrongCount is left unchanged here.
			this.rightCount = result.rightCount;
			this.handler.postDelayed(this.timeoutTask, 3000L);
			return;
		}
		switch (i) {
		case 831:
			String notStartedMessage = getString(R.string.string_knowledge_not_start);
			showPopup(notStartedMessage);
			break;
		case 833:
			String error833Message = getString(R.string.string_dati_error_833);
			showPopup(error833Message);
			break;
		case 834:
			String error834Message = getString(R.string.string_dati_error_834);
			showPopup(error834Message);
			break;
		case 835:
			String error835Message = getString(R.string.string_dati_error_835);
			showPopup(error835Message);
			break;
		case 836:
			String error836Message = getString(R.string.string_dati_error_836);
			showPopup(error836Message);
			break;
		case 837:
			String error837Message = getString(R.string.string_dati_error_837);
			showPopup(error837Message);
			break;
		case 104:
			String limitMessage = getString(R.string.TxtPlayGameFailForLimit);
			showPopup(limitMessage);
			break;
		case 832:
			String timeoutMessage = getString(R.string.string_knowledge_timeout);
			showPopup(timeoutMessage);
			break;
		// Unknown flags show no popup but still fall through to cancel both tasks.
		default:
			break;
		}
		// Any non-zero flag stops the quiz flow by cancelling both pending tasks.
		this.handler.removeCallbacks(this.timeoutTask);
		this.handler.removeCallbacks(this.nextQuestionTask);
	}

	@Override
	public void onXmppExitDati(RequestInfo info) {
		super.onXmppExitDati(info);
	}

	@Override
	public void onExitHook() {
		super.onExitHook();
		// The tasks are removed before the state is reset, so neither can run against zeroed
		// counters after exit.
		this.handler.removeCallbacks(this.nextQuestionTask);
		this.handler.removeCallbacks(this.timeoutTask);
		this.rightCount = 0;
		this.wrongCount = 0;
		this.jindou = 0;
		this.goldKey = 0;
		this.jindouKey = 0;
		this.reward = 0;
		this.currentIndex = 0;
		this.selectedAnswer = 0;
		// The exit request is only sent if the network and login check passes.
		sendExit();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The close icon and the result popup's enter button both just finish the activity.
		case R.id.close:
			finish();
			return;
		case R.id.start_but:
			startGame();
			return;
		case R.id.answer_layout_a:
			// Both pending tasks are cancelled first, so the 1 s task cannot act on this question
			// while the pick is being checked.
			this.handler.removeCallbacks(this.nextQuestionTask);
			this.handler.removeCallbacks(this.timeoutTask);
			this.answerLayoutA
					.setBackgroundResource(R.drawable.games_guess_click);
			this.answerLayoutB.setBackgroundResource(0);
			this.answerLayoutC.setBackgroundResource(0);
			this.selectedAnswer = 1;
			// All three options are disabled so that a second tap cannot check or report the same
			// question again; showQuestion re-enables them.
			this.answerLayoutA.setEnabled(false);
			this.answerLayoutB.setEnabled(false);
			this.answerLayoutC.setEnabled(false);
			checkAnswer(this.currentIndex);
			return;
		case R.id.answer_layout_b:
			this.handler.removeCallbacks(this.nextQuestionTask);
			this.handler.removeCallbacks(this.timeoutTask);
			this.answerLayoutB
					.setBackgroundResource(R.drawable.games_guess_click);
			this.answerLayoutA.setBackgroundResource(0);
			this.answerLayoutC.setBackgroundResource(0);
			this.selectedAnswer = 2;
			this.answerLayoutA.setEnabled(false);
			this.answerLayoutB.setEnabled(false);
			this.answerLayoutC.setEnabled(false);
			checkAnswer(this.currentIndex);
			return;
		case R.id.answer_layout_c:
			this.handler.removeCallbacks(this.nextQuestionTask);
			this.handler.removeCallbacks(this.timeoutTask);
			this.answerLayoutC
					.setBackgroundResource(R.drawable.games_guess_click);
			this.answerLayoutB.setBackgroundResource(0);
			this.answerLayoutA.setBackgroundResource(0);
			this.selectedAnswer = 3;
			this.answerLayoutA.setEnabled(false);
			this.answerLayoutB.setEnabled(false);
			this.answerLayoutC.setEnabled(false);
			checkAnswer(this.currentIndex);
			return;
		case R.id.enter_but:
			finish();

			break;
		}
	}

	/**
	 * Reveals the answer for question index. It then either reports a right pick or updates
	 * wrongCount and schedules the 3 s task. An empty list returns before anything is revealed.
	 */
	private void checkAnswer(int index) {
		// i, j and k are the icons for options C, B and A. By default C is marked wrong (icon02)
		// and B is marked right (icon01).
		int i = R.drawable.games_guess_icon02;
		int j = R.drawable.games_guess_icon01;
		int k;
		if ((this.questions == null) || (this.questions.size() <= 0))
			return;
		MediaAttachment question = (MediaAttachment) this.questions
				.get(index);
		k = R.drawable.games_guess_icon02;
		// The correct option gets icon01, the others icon02
		switch (question.width) {
		case 1:
			k = R.drawable.games_guess_icon01;
			j = R.drawable.games_guess_icon02;
			break;
		// Example: with width 2, j keeps icon01, so B is marked right and A and C get icon02.
		case 2:
			k = R.drawable.games_guess_icon02;
			break;
		case 3:
			k = R.drawable.games_guess_icon02;
			i = R.drawable.games_guess_icon01;
			j = R.drawable.games_guess_icon02;
			break;
		// Any width outside 1 to 3 marks all three options with icon02.
		default:
			k = R.drawable.games_guess_icon02;
			j = R.drawable.games_guess_icon02;
			break;
		}
		this.answerAImg.setBackgroundResource(k);
		this.answerBImg.setBackgroundResource(j);
		this.answerCImg.setBackgroundResource(i);
		showById(R.id.answer_a_img);
		showById(R.id.answer_b_img);
		showById(R.id.answer_c_img);
		// A right pick only sends the report; the 3 s task is posted later, when the server
		// answers with flag 0.
		if (this.selectedAnswer == question.width) {
			reportAnswer(index);
		} else if (this.selectedAnswer == 0) {
			this.handler.postDelayed(this.timeoutTask, 3000L);
			// For example, question number 5 with rightCount 3 gives wrongCount 2.
			this.wrongCount = (question.height - this.rightCount);
		} else {
			this.wrongCount = (question.height - this.rightCount);
			// Removing the task before posting it keeps only one timeoutTask pending.
			this.handler.removeCallbacks(this.timeoutTask);
			this.handler.postDelayed(this.timeoutTask, 3000L);
		}
	}

	/**
	 * Hides the quiz window and shows the result panel with rightCount, reward and the totals from
	 * the last server result.
	 */
	final void showResult() {
		hideViewById(R.id.window_layout);
		showView(this.popLayout);
		String str = String.format(getString(R.string.string_gongxi_dati),
				new Object[] { Integer.valueOf(this.rightCount),
						Integer.valueOf(this.reward) });
		this.popTitleTxt.setText(str);
		this.popJindouTxt.setText("" + this.jindou);
		this.popGoldKeyTxt.setText("" + this.goldKey);
		this.popJindouKeyTxt.setText("" + this.jindouKey);
	}

	@Override
	public void onChatRoomTimeout() {
		super.onChatRoomTimeout();
		String str = getResources().getString(
				R.string.string_org_knowledge_timeout);
		showPopup(str);
	}

	/**
	 * All quiz layers are hidden so that only the dialog remains on screen.
	 */
	private void showPopup(String message) {
		hideViewById(R.id.pop_layout);
		hideViewById(R.id.window_layout);
		hideViewById(R.id.close);
		CustomDialog dialog = CustomDialog.newOneButtonDialog(this,
				false);
		dialog.setMessage(message);
		dialog.setCenterListener(new KnowledgeCloseListener(this));
		// The dialog cannot be dismissed by cancelling it, so it is only handled through
		// KnowledgeCloseListener.
		dialog.setCancelable(false);
		dialog.show();
	}

}
