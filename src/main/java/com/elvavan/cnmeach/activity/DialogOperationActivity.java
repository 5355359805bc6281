/*
 * Shows one of eight popup variants, chosen by the "style" int extra and filled from the
 * MessageRecord passed as "param". setupDialog picks the layout and window placement, then
 * loadParams, bindViews and initActionFilter run in that order, and onCreate registers the
 * receiver with the filter they build. Button clicks go through handleLeftAction or
 * handleRightAction, which broadcast requests or start activities and then call closeWithResult,
 * the method that broadcasts serviceDialogDismiss carrying the result code. The appointment and
 * countdown styles count down through one-second handler messages that redraw the counter until it
 * drops below zero.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo2;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;

import java.util.ArrayList;
import java.util.Locale;

public class DialogOperationActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Style codes compared with the "style" intent extra; any other value, including the -1 used
	 * when the extra is missing, takes the default branch of setupDialog, which closes the dialog
	 * at once.
	 */
	private final int styleGift = 0;
	private final int styleAppointment = 1;
	private final int styleEvaluate = 2;
	private final int styleShare = 3;
	private final int styleLottery = 4;
	private final int styleCountdown = 5;
	private final int styleOnline = 6;
	private final int styleKick = 7;

	private MessageRecord dialogParam;
	NetworkedCacheableImageView iconView;
	ProgressBar iconProgress;
	private Button leftButton;
	private Button rightButton;
	private Button shareButton;
	private TextView titleView;
	private TextView messageView;

	private IntentFilter actionFilter;

	/**
	 * Set in setupDialog; handleLeftAction, handleRightAction, initActionFilter and
	 * onCountdownTick all branch on it.
	 */
	int style = -1;
	/**
	 * Seconds left for the two counting styles; its current value goes into the record's title
	 * when the dialog closes.
	 */
	private int countdown = 0;
	private int resultCode = 0;
	private boolean visible = true;

	private final String logTag = "DialogOperationActivity";

	/**
	 * Ten seconds, the delay of message 3 that the online style posts to the handler.
	 */
	private final int delayMillis = 10 * 1000;
	private final int resultCancel = 0;
	private final int resultConfirm = 1;
	private final int resultDelete = 3;

	private CustomDialog helper = null;

	/**
	 * The handler and receiver are built here, each given this activity, so they already exist
	 * when onCreate registers the receiver and bindViews posts messages.
	 */
	public DialogOperationActivity() {
		helper = null;
		handler = new DialogOperationHandler(this);
		receiver = new DialogOperationReceiver(this);
	}

	private Handler handler;
	private ImageView bgImageView;

	private BroadcastReceiver receiver;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupDialog();
		// Registration has to follow setupDialog, because initActionFilter, called from it, builds
		// the filter used here.
		registerReceiver(receiver, actionFilter);
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onDestroy() {
		super.onDestroy();
      
		// Images loaded in bindViews pass logTag as their tag, so releasing by that tag frees them
		// along with this screen; the two view bitmaps are then recycled.
		App.fromContext(this).getImageCache().releaseByTag(true, logTag);
		ImageRecycler.recycleImage(bgImageView);
		ImageRecycler.recycleImage(iconView);

		// unregisterReceiver throws when the receiver is not registered, so the exception is
		// caught and destruction still finishes.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onBackPressed() {
		// Back reports code 101, the same code the left button sends; closeWithResult already asks
		// the activity to finish before the default back handling runs.
		closeWithResult(101);
		super.onBackPressed();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void setupDialog() {
		style = getIntent().getIntExtra("style", -1);
		// The window attributes are fetched once; only the appointment, evaluate and online
		// branches change them.
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		switch (style) {
		case styleGift: {
			setContentView(R.layout.gift_dialog);
			break;
		}
		case styleAppointment: {
			setContentView(R.layout.new_invitation);
			// This style shows as a full-width strip at the top of the screen.
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.gravity = Gravity.TOP;
			getWindow().setAttributes(attributes);
			break;
		}
		case styleEvaluate: {
			setContentView(R.layout.receive_new_priase);
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.gravity = Gravity.TOP;
			getWindow().setAttributes(attributes);
			break;
		}
		case styleShare: {
			setContentView(R.layout.gift_dialog);
			break;
		}
		case styleLottery: {
			setContentView(R.layout.gift_dialog);
			break;
		}
		// The counter starts at 20 here; bindViews decrements it to 19 before it is first shown.
		case styleCountdown: {
			setContentView(R.layout.new_invitation);
			countdown = 20;
			break;
		}
		case styleOnline: {
			setContentView(R.layout.new_invitation);
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			attributes.gravity = Gravity.TOP;
			getWindow().setAttributes(attributes);
			break;
		}
		case styleKick: {
			setContentView(R.layout.receive_new_priase);
			break;
		}
		default: {
			this.closeWithResult(101);
			return;
		}
		}
		// bindViews reads the record that loadParams loads, so this order must be kept.
		loadParams();
		bindViews(style);
		initActionFilter();

	}

	private void loadParams() {
		dialogParam = (MessageRecord) getIntent().getSerializableExtra("param");
	}

	/**
	 * resource holds the style code; each branch looks up the views its layout provides and fills
	 * them from dialogParam.
	 */
	private void bindViews(int resource) {
		switch (resource) {
		case styleAppointment: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			iconView = (NetworkedCacheableImageView) findViewById(R.id.icon);
			iconProgress = (ProgressBar) findViewById(R.id.icon_progress);
			messageView = (TextView) findViewById(R.id.msg);

			// With an avatar the image is fetched by URL; without one the progress bar is hidden
			// and the default avatar drawable becomes the background.
			if (dialogParam.getUser().getAvatar().length() > 0) {
				String imgUrl = App.getImageUrl(dialogParam.getUser().getAvatar());
				if (!StringUtils.isEmpty(imgUrl)) {
					iconView.loadImage(imgUrl, false, 0f, logTag, false, false,
							false);
				}
			} else {
				iconProgress.setVisibility(View.GONE);
				iconView.setBackgroundResource(FileUtils.getDefaultAvatarRes());
			}

			messageView.setText(getString(R.string.string_dialog_appointment_request_msg1)
					+ dialogParam.getUser().getNickname()
					+ getString(R.string.string_dialog_appointment_request_msg2));

			rightButton
					.setText(getString(R.string.string_dialog_appointment_request_msg3)
							+ "(" + dialogParam.getCountdown() + ")");

			// getCountdown returns a string that must parse as an int, or NumberFormatException is
			// thrown. Example: "15" shows (15) on the button and the counter becomes 14; the first
			// tick a second later shows (14), and the dialog closes with 102 on the tick that
			// shows (0).
			countdown = Integer.parseInt(dialogParam.getCountdown());
			countdown -= 1;
			scheduleTick();

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			break;
		}
		case styleEvaluate: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			messageView = (TextView) findViewById(R.id.msg);

			String _msg = dialogParam.getSenderName()
					+ getString(R.string.string_dialog_evaluate_msg);
			SpannableStringBuilder sb = new SpannableStringBuilder(
					_msg
							+ "\""
							+ dialogParam.getPraiseWord()
							+ "\","
							+ getString(R.string.string_dialog_evaluate_msg1));
			// A reward other than "0" replaces the message with a longer one that also gives the
			// praise value and the reward.
			if (!dialogParam.getRewardValue().equals("0")) {
				sb = new SpannableStringBuilder(
						_msg
								+ "\""
								+ dialogParam.getPraiseWord()
								+ "\","
								+ getString(R.string.string_dialog_evaluate_msg2)
								+ dialogParam.getPraiseValue()
								+ getString(R.string.string_dialog_evaluate_msg3)
								+ getString(R.string.string_dialog_evaluate_msg4)
								+ dialogParam.getRewardValue()
								+ getString(R.string.string_dialog_evaluate_msg5));
			}
			// 设置白色字体
			sb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, _msg.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			// This span runs from the first comma in the full text to its end; when the sender
			// name and evaluate string hold no comma, that is the comma after the closing quote,
			// so only the quoted praise word and its quotes keep the layout colour.
			sb.setSpan(new ForegroundColorSpan(Color.WHITE), sb.toString().indexOf(","), sb.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			messageView.setText(sb);

			if (!dialogParam.getRewardValue().equals("0")) {
				rightButton.setOnClickListener(this);
			} else {
				rightButton.setVisibility(View.GONE);
				// With no reward the right button is hidden, and the left button gets a fixed
				// width of 160 dp instead.
				leftButton.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 160), LinearLayout.LayoutParams.WRAP_CONTENT));
			}
			leftButton.setOnClickListener(this);

			break;
		}
		case styleShare: {
			titleView = (TextView) findViewById(R.id.title);
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			messageView = (TextView) findViewById(R.id.msg);
			// shareButton is the same Button as rightButton, so the listener calls below all set
			// one listener on it.
			shareButton = rightButton;

			rightButton.setText(R.string.string_share);

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			break;
		}
		case styleGift: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			iconView = (NetworkedCacheableImageView) findViewById(R.id.icon);
			messageView = (TextView) findViewById(R.id.msg);

			String _msg = dialogParam.getGift().getSenderName()
					+ getString(R.string.string_dialog_gift_msg)
					+ dialogParam.getGift().getName()
					+ getString(R.string.string_dialog_gift_msg1);

			if (dialogParam.isRightButtonShown()) {
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setOnClickListener(this);
			} else {
				rightButton.setVisibility(View.GONE);
			}

			// The gift type picks the extra text and the right button: "gold" with non-zero points
			// labels it string_dialog_gift_msg10, which handleRightAction matches to open
			// MyWallet; zero points hides it; "exchange" labels it dialog_cancel; "use" hides it.
			// Any other type keeps the visibility chosen from isRightButtonShown.
			if (dialogParam.getGift().getType().equals("gold")) {
				if (!dialogParam.getGift().getPoints().equals("0")) {
					_msg += getString(R.string.string_dialog_gift_msg8)
							+ dialogParam.getGift().getPoints()
							+ getString(R.string.string_dialog_gift_msg9)
							+ getString(R.string.string_dialog_gift_msg11);
					rightButton
							.setText(getString(R.string.string_dialog_gift_msg10));
					rightButton
							.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
				} else {
					rightButton.setVisibility(View.GONE);
					leftButton.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 160), LinearLayout.LayoutParams.WRAP_CONTENT));
				}

			} else if (dialogParam.getGift().getType().equals("exchange")) {
				if (!dialogParam.getGift().getExchangeValue().equals("0")) {
					_msg += getString(R.string.string_dialog_gift_msg5)
							+ dialogParam.getGift().getExchangeValue()
							+ getString(R.string.string_dialog_gift_msg6)
							+ dialogParam.getGift().getName()
							+ getString(R.string.string_dialog_gift_msg7);
				}
				rightButton.setText(getString(R.string.dialog_cancel));

			} else if (dialogParam.getGift().getType().equals("use")) {
				_msg += getString(R.string.string_dialog_gift_msg12);
				rightButton.setText(getString(R.string.dialog_cancel));
				rightButton
						.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
				rightButton.setVisibility(View.GONE);
			}

			messageView.setText(_msg);

			// Any exception while reading the picture or starting its load is printed, and the
			// rest of the dialog still binds.
			try {
				if (dialogParam.getGift().getPicture().length() > 0) {
					String imgUrl = App.getImageUrl(dialogParam.getGift().getPicture());
					if (!StringUtils.isEmpty(imgUrl)) {
						iconView.loadImage(imgUrl, false, 0f, logTag, false,
								false, true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			leftButton.setOnClickListener(this);
			break;
		}
		case styleLottery: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			iconView = (NetworkedCacheableImageView) findViewById(R.id.icon);
			messageView = (TextView) findViewById(R.id.msg);

			// A win shows only the prize; a loss also shows the gift's exchange value.
			if (dialogParam.isWon()) {
				messageView.setText(getString(R.string.string_dialog_lottery_msg)
						+ dialogParam.getPrize()
						+ getString(R.string.string_dialog_gift_msg3));
			} else {
				messageView.setText(getString(R.string.string_dialog_lottery_msg)
						+ dialogParam.getPrize()
						+ getString(R.string.string_dialog_lottery_msg1)
						+ getString(R.string.string_dialog_lottery_msg2)
						+ dialogParam.getGift().getExchangeValue()
						+ getString(R.string.string_dialog_gift_msg3));
			}

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			break;
		}
		case styleCountdown: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			messageView = (TextView) findViewById(R.id.msg);

			// The tick is posted before the first decrement, so with the 20 set in setupDialog the
			// text shows 19 at once, and the first tick a second later shows 19 again before it
			// counts on.
			scheduleTick();
			countdown -= 1;
			messageView
					.setText(countdown + getString(R.string.string_dialog_request_msg));

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			break;
		}
		case styleOnline: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			messageView = (TextView) findViewById(R.id.msg);

			iconProgress = (ProgressBar) findViewById(R.id.icon_progress);
			iconView = (NetworkedCacheableImageView) findViewById(R.id.icon);
			if (dialogParam.getUser().getAvatar().length() > 0) {
				String imgUrl = App.getImageUrl(dialogParam.getUser().getAvatar());
				if (!StringUtils.isEmpty(imgUrl)) {
					iconView.loadImage(imgUrl, false, 0f, logTag, false, false,
							false);
				}
			} else {
				iconProgress.setVisibility(View.GONE);
			}

			messageView.setText(dialogParam.getUser().getNickname()
					+ getString(R.string.string_dialog_onlined_msg));

			// Only in a Chinese locale is the invite label built with a pronoun: a male session
			// user gets string_she, anyone else string_he.
			if (Locale.getDefault().getLanguage().equals("zh")) {
				if (App.Session.getGender().equals("male")) {
					leftButton.setText(getString(R.string.string_friend_info_invite) + 
							getString(R.string.string_she));
				} else {
					leftButton.setText(getString(R.string.string_friend_info_invite) +
							getString(R.string.string_he));
				}
			} else {
				leftButton.setText(getString(R.string.string_dialog_yueta_msg));
			}

			rightButton
					.setText(getString(R.string.string_dialog_appointment_request_msg3));

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			// Posts message 3 after ten seconds; cancelTicks removes it if the dialog closes
			// first.
			handler.sendEmptyMessageDelayed(resultDelete, delayMillis);
			break;
		}
		case styleKick: {
			leftButton = (Button) findViewById(R.id.bt_left);
			rightButton = (Button) findViewById(R.id.bt_right);
			messageView = (TextView) findViewById(R.id.msg);
			messageView.setTextColor(Color.WHITE);
			messageView.setText(dialogParam.getUser().getNickname()
					+ getString(R.string.string_dialog_kick_msg)
					+ dialogParam.getKickText()
					+ getString(R.string.string_dialog_kick_msg1));

			leftButton.setText(getString(R.string.dialog_accp));
			rightButton.setText(getString(R.string.dialog_cancel));

			leftButton.setOnClickListener(this);
			rightButton.setOnClickListener(this);
			break;
		}
		}
	}

	/**
	 * The finish-dialog action is added for every style; appointment and online also take icon
	 * download results and cancelled invitations, gift takes gift picture downloads, and the other
	 * styles get only the first action.
	 */
	private void initActionFilter() {
		actionFilter = new IntentFilter();
		actionFilter.addAction(NotifyActions.actionRequestFinishDialog);
		if (style == styleAppointment || style == styleOnline) {
			actionFilter.addAction(NotifyActions.downloadIconSuccess);
			actionFilter.addAction(NotifyActions.downloadIconFail);
			actionFilter.addAction(NotifyActions.userCancelInvitation);
		} else if (style == styleGift) {
			actionFilter.addAction(NotifyActions.downloadGiftPictureSuccess);
			actionFilter.addAction(NotifyActions.downloadGiftPictureFail);
		}
	}

	/**
	 * Stops the pending ticks, finishes the activity and broadcasts the
	 * result code together with the remaining countdown.
	 * 
	 * @param code
	 *            result code sent with the dialog parameters
	 * */
	final void closeWithResult(int code) {
		cancelTicks();
		this.finish();
		Intent intent = new Intent(NotifyActions.serviceDialogDismiss);
		// Receivers of serviceDialogDismiss get the code in the record's retries field and the
		// remaining countdown, as a string, in its title. Codes here: 101 for back, left button,
		// unknown style and countdown expiry; 102 for right button and appointment expiry.
		dialogParam.setRetries(code);
		dialogParam.setTitle(countdown + "");
		intent.putExtra("param", dialogParam);
		sendBroadcast(intent);
	}

	/**
	 * Only the appointment and evaluate cases build share params; for any other style nothing is
	 * broadcast. The share style reaches this through the appointment case, which picks its
	 * content by isWon.
	 */
	private void sendContentIntent(int style) {
		ShareParams shareParams = null;
		switch (style) {
		case styleAppointment:
			shareParams = new ShareParams();
			if (dialogParam.isWon()) {
				shareParams.type = 2;
				shareParams.amount = dialogParam.getPrize();
				shareParams.gender = App.Session.getGender();
			} else {
				shareParams.type = 3;
				shareParams.gender = App.Session.getGender();
			}
			break;
		case styleEvaluate:
			shareParams = new ShareParams();
			shareParams.type = 5;
			shareParams.praiseWord = dialogParam.getPraiseWord();
			break;
		}
		if (shareParams != null) {
			// The share channels and the content go out together in one broadcast that asks for
			// the share dialog.
			ArrayList list = ShareUtils.getShareChannels(this);
			Intent i = new Intent(NotifyActions.actionRequestShowShareDialog);
			i.putExtra("menus", list);
			i.putExtra("content", shareParams);
			sendBroadcast(i);
		}
	}

	/**
	 * Each style sends its request and then closes with 101. The online style is the exception
	 * when App.findTask returns a user for this JID: it opens ChatMain for that user and returns
	 * without closing.
	 */
	private void handleLeftAction() {
		Intent requestIntent = null;
		switch (style) {
		case styleAppointment:
			requestIntent = new Intent(
					NotifyActions.actionRequestAcceptInvitation);
			requestIntent.putExtra("jid", dialogParam.getUser().getJid());
			sendBroadcast(requestIntent);
			break;
		case styleCountdown:
			requestIntent = new Intent(
					NotifyActions.actionRequestCancelInviteUserToChat);
			requestIntent.putExtra("jid", dialogParam.getTargetJid());
			sendBroadcast(requestIntent);
			break;
		case styleGift:
			EventTracker.onEvent(this, "RECEIVE_GIFT",
					new String[] { "动作" }, new String[] { "确认" });

			break;
		case styleOnline:
			requestIntent = new Intent();
			UserInfo2 chatUser = App.findTask(dialogParam.getUser().getJid());
			if (null != chatUser) {
				requestIntent = new Intent(this, ChatMain.class);
				// With FLAG_ACTIVITY_CLEAR_TOP, if ChatMain is already in the task, the activities
				// above it are removed and that instance is brought forward.
				requestIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				requestIntent.putExtra("info", chatUser);
				startActivity(requestIntent);
				return;
			}
			requestIntent = new Intent(
					NotifyActions.actionRequestInviteUserToChat);
			requestIntent.putExtra("jid", dialogParam.getUser().getJid());
			sendBroadcast(requestIntent);
			break;
		case styleKick:
		}
		closeWithResult(101);
	}

	private void handleRightAction() {
		Intent requestIntent = null;
		switch (style) {
		case styleAppointment:
			requestIntent = new Intent(
					NotifyActions.actionRequestRejectInvitation);
			requestIntent.putExtra("jid", dialogParam.getUser().getJid());
			sendBroadcast(requestIntent);
			closeWithResult(102);
			break;
		case styleCountdown:
			closeWithResult(102);
			break;
		case styleGift:
			Intent intent = new Intent();
			// The gift case tells what its right button does from its label text, so the labels
			// set in bindViews and the strings compared here must stay in step.
			if (rightButton.getText()
					.equals(getString(R.string.string_dialog_gift_msg4))) {
				intent.setClass(this, SettingReceivedgiftActivity.class);
				startActivity(intent);
			} else if (rightButton.getText().equals(
					getString(R.string.string_dialog_gift_msg10))) {
				EventTracker.onEvent(this, "RECEIVE_GIFT",
						new String[] { "动作" }, new String[] { "查看积分" });
				intent.putExtra("isReceiveGift", true);
				intent.setClass(this, MyWallet.class);
				startActivity(intent);
			}
			closeWithResult(102);
			break;
		case styleOnline:
			closeWithResult(102);
			break;
		case styleEvaluate:
			closeWithResult(102);
			sendContentIntent(styleEvaluate);
			break;
		case styleShare:
			closeWithResult(102);
			sendContentIntent(styleAppointment);
			break;
		case styleKick:
			closeWithResult(102);
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_left: {
			handleLeftAction();
			break;
		}
		case R.id.bt_right: {
			handleRightAction();
			break;
		}
		}
	}

	/**
	 * Posts message 0 one second ahead; each tick posts the next one, so only one is pending at a
	 * time.
	 */
	private void scheduleTick() {
		handler.sendEmptyMessageDelayed(0, 1 * 1000);
	}

	/**
	 * Clears every message code that could be pending: 0 for the tick, 3 for the online timeout,
	 * and also 1 and 2.
	 */
	private void cancelTicks() {
		handler.removeMessages(0);
		handler.removeMessages(1);
		handler.removeMessages(2);
		handler.removeMessages(3);
	}

	/**
	 * Each tick shows the current value and then decrements it; once it drops below zero the ticks
	 * stop and the dialog closes, with 102 for appointment and 101 for the countdown style. Other
	 * styles ignore ticks.
	 */
	void onCountdownTick(String msg) {
		switch (style) {
		case styleAppointment:
			rightButton
					.setText(getString(R.string.string_dialog_appointment_request_msg3)
							+ "(" + countdown + ")");
			countdown -= 1;
			if (countdown < 0) {
				cancelTicks();
				closeWithResult(102);
			} else
				scheduleTick();
			break;
		case styleCountdown:
			messageView
					.setText(countdown + getString(R.string.string_dialog_request_msg));
			countdown -= 1;
			if (countdown < 0) {
				cancelTicks();
				closeWithResult(101);
			} else
				scheduleTick();
			break;
		}
	}

	 /**
	  * Rounds to the nearest pixel by adding 0.5 before truncating: 160 dp at density 1.5 gives
	  * 240.5, then 240; at density 2.0 it gives 320.
	  */
	 private int dpToPx(Context context, float dp) {
	    	if(dp == 0){ return 0;
	        }
	        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
	    }
}
