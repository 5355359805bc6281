/*
 * Runs a recharge screen that buys one item through a card, Alipay, UnionPay or Weixin flow,
 * chosen by the intent's "type" extra (payMode), which also picks the title and whether the card
 * form or the amount form is shown. Each submit checks the form, makes an order id with
 * onLoadError and sends a broadcast request. The card, Alipay and Weixin flows also store the
 * order in the session store. Replies arrive as broadcasts to payResultReceiver, which moves the
 * flow on: card success sends the card details, and a UnionPay transaction number starts the
 * UnionPay plugin. Alipay payment runs PayTask on a worker thread and posts its result to
 * resultHandler on the main thread. The receiver is registered in onCreate and unregistered in
 * finish, which also clears the pending statusHandler messages.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import alipay.PayResult;

import com.alipay.sdk.app.PayTask;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.unionpay.UPPayAssistEx;
import net.dalrira.BaseResponse;
import net.dalrira.ChargeRequest;
import net.dalrira.ContentItem;
import net.dalrira.NotifyActions;
import net.dalrira.SdkConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class NewRechageActivity extends TitleBarActivity {
	private final String yeepayChannel = "yeepay";
	private final String alipayChannel = "alipay";
	private final String weixinChannel = "weixin";

	String channel = "";

	private FrameLayout yeepayTypeLayout;
	private FrameLayout alipayMoneyLayout;

	private ImageView alipayTabLine;
	private ImageView yeepayTabLine;

	private TextView alipayTabText;
	private TextView yeepayTabText;

	/**
	 * Labels from R.array.recharge_type, loaded each time the type field is clicked; the dialog's
	 * selected position indexes into this array.
	 */
	String[] rechargeTypeNames;

	private SdkConfig rechargeItem;

	EditText rechargeTypeEdit;
	private EditText yeepayMoneyEdit;
	private EditText alipayMoneyEdit;
	EditText serialNumEdit;
	private EditText passwordEdit;

	/**
	 * Static, so these presets outlive any one screen and are applied on every onCreate; -1 means
	 * no preset card type, and an empty preset string leaves its field untouched.
	 */
	static int defaultRechargeType = -1;
	static String presetSerialNum = "", presetPassword = "", presetMoney = "";

	/**
	 * Position picked in the card type dialog or taken from the preset; -1 until one is chosen,
	 * and passed to getRechargeTypeCode when card details are sent.
	 */
	int rechargeTypeIndex = -1;
	private int pendingIndex = -1;
	private String extraValue = "";

	/**
	 * Order id from the latest submit; cleared when a card result reports failure, and
	 * sendRechargeInfo sends nothing while it is empty.
	 */
	String orderId = "";
	/**
	 * Amount text of the current order; buildAlipayOrder writes it as total_fee and startWeixinPay
	 * parses it as an int with 0 as the fallback.
	 */
	private String amount = "";
	/**
	 * 0 for Alipay, 1 for card or UnionPay, 3 for Weixin; only read on RECHARGE_SUCCESS, where 1
	 * logs an extra tracking event.
	 */
	private int payType = 0;
	private String productId = "com.elvavan.cnmeach.pkg.gold1";

	/**
	 * No sign and decimal point allowed, so the card amount field takes input like "50" or "12.5".
	 */
	private DigitsKeyListener digitsKeyListener = new DigitsKeyListener(false,
			true);

	/**
	 * While true the back key is swallowed without closing the screen; set by the card submit and
	 * cleared by results, errors or a dialog cancel.
	 */
	private boolean submitting = false;

	/**
	 * Defaults to 1 when the intent has no "type"; 3 shows the card form, and on the amount form 5
	 * routes to UnionPay, 6 to Weixin and anything else to Alipay.
	 */
	private int payMode = 1;

	private String configValue = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "NewRechageActivity");
		setContentLayout(R.layout.new_recharge_layout);
		productId = getString(R.string.string_alipay_production_id);
		extraValue = getIntent().getStringExtra("");
		// registerActionReceiver reads this item's price, so the intent must carry an "item"
		// extra.
		rechargeItem = (SdkConfig) getIntent().getSerializableExtra("item");
		// Must run before registerActionReceiver, because it sets payMode, which picks the title
		// and the visible form.
		onInitData();

		// Sets up the title bar and binds all form views; the preset steps below write into those
		// views, so this order is required.
		registerActionReceiver();

		if (defaultRechargeType != -1) {
			// defaultRechargeType must be a valid position in recharge_type, or the lookup below
			// throws.
			String[] rechargeNames = getResources().getStringArray(
					R.array.recharge_type);
			rechargeTypeIndex = defaultRechargeType;
			rechargeTypeEdit.setText(rechargeNames[defaultRechargeType]);
		}

		if (!TextUtils.isEmpty(presetSerialNum)) {
			serialNumEdit.setText(presetSerialNum);
		}

		if (!TextUtils.isEmpty(presetPassword)) {
			passwordEdit.setText(presetPassword);
		}

		if (!TextUtils.isEmpty(presetMoney)) {
			yeepayMoneyEdit.setText(presetMoney);
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.RECHARGE_ORDER_RESULT);
		filter.addAction(NotifyActions.YEEPAY_RECHARGE_RESULT);
		filter.addAction(NotifyActions.RECHARGE_SUCCESS);
		filter.addAction(NotifyActions.RECHARGE_ERROR);
		filter.addAction(NotifyActions.RECHARGE_FAILED);
		filter.addAction(NotifyActions.UPPAY_TN_RECEIVED);
		filter.addAction(NotifyActions.UPPAY_ORDER_RECEIVED);
		filter.addAction(NotifyActions.WEIXIN_INFO_RECEIVED);
		// From API 33 a receiver can be marked not exported, so only broadcasts from this app or
		// the system reach it; older versions use the two-argument form.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(payResultReceiver, filter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(payResultReceiver, filter);
		}
		setTitleBarMode(Side.NON);
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		payMode = getIntent().getIntExtra("type", 1);
	}

	@Override
	protected void onResume() {
		// Each resume puts focus on the card serial number field.
		findViewById(R.id.et_yeepay_serial_num).requestFocus();
		super.onResume();
	}

	/**
	 * Cleanup lives here rather than in onDestroy, so it only runs when finish is called.
	 */
	@Override
	public void finish() {
		// Removes all four status codes, including the ones posted with a 60-second delay, so none
		// is handled after the screen closes.
		statusHandler.removeMessages(0);
		statusHandler.removeMessages(1);
		statusHandler.removeMessages(2);
		statusHandler.removeMessages(3);
		try {
			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, for example on a second finish; the catch absorbs it.
			unregisterReceiver(payResultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!submitting) {
				finish();
			}

			flag = true;
		}

		return flag;
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.et_yeepay_recharge_type:
			rechargeTypeNames = getResources().getStringArray(
					R.array.recharge_type);
			showRechargeTypeDialog(getResources().getString(
					R.string.string_page_recharge_card_type));
			break;
		// Both submit buttons do nothing while App.checkNetwork() is false, and hide the keyboard
		// before submitting.
		case R.id.btn_yeepay_submit:
			if (App.checkNetwork()) {
				SoftInputHelper.hideSoftInput(this);
				submitYeepay();
			}

			break;
		case R.id.btn_alipay_submit:
			if (App.checkNetwork()) {
				SoftInputHelper.hideSoftInput(this);

				// The one amount form serves three flows, chosen by payMode.
				if (payMode == 5) {
					submitUpPay();
				} else if (payMode == 6) {
					submitWeixin();
				} else {
					submitAlipay();
				}
			}
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	private void registerActionReceiver() {
		int type = payMode;

		BaseResponse baseResponse = new BaseResponse();
		switch (type) {
		case 1:
			baseResponse.setTitle(getString(R.string.string_recharge_new_alipay));
			break;
		case 2:
			baseResponse.setTitle(getString(R.string.string_recharge_tenpay));
			break;
		case 3:
			baseResponse.setTitle(getString(R.string.string_recharge_cardpay));
			break;
		case 4:
			baseResponse.setTitle(getString(R.string.string_recharge_sns_pay));
			break;
		case 5:
			baseResponse.setTitle(getString(R.string.string_recharge_bank_cardpay));
			break;
		case 6:
			baseResponse.setTitle(getString(R.string.string_weixin_pay));
			break;
		default:
			break;
		}

		setTitleBarData(baseResponse);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);

		// Only type 3 shows the card form; every other type shows the amount form.
		if (type != 3) {
			findViewById(R.id.not_cardpay_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.cardpay_layout).setVisibility(View.GONE);
		} else {
			findViewById(R.id.cardpay_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.not_cardpay_layout).setVisibility(View.GONE);
		}

		alipayTabText = (TextView) findViewById(R.id.tab_alipay_text);
		yeepayTabText = (TextView) findViewById(R.id.tab_yeepay_text);

		alipayTabLine = (ImageView) findViewById(R.id.tab_alipay_line);
		yeepayTabLine = (ImageView) findViewById(R.id.tab_yeepay_line);

		LayoutInflater layoutInflater = LayoutInflater.from(this);
		bindYeepayViews(layoutInflater);
		bindAlipayViews(layoutInflater);

		// Both amount fields start with the item price, and the card amount is disabled so the
		// user cannot change it. This setText fires RechargeSecondFieldWatcher, which does nothing
		// here because orderId is still empty.
		alipayMoneyEdit.setText(rechargeItem.getPrice());
		yeepayMoneyEdit.setText(rechargeItem.getPrice());
		yeepayMoneyEdit.setEnabled(false);
	}

	/**
	 * Binds the card form and adds three watchers: the serial formatter, the password focus hop,
	 * and the amount watcher that sends card details.
	 */
	private void bindYeepayViews(LayoutInflater layoutInflater) {
		yeepayTypeLayout = (FrameLayout) findViewById(R.id.sp_yeepay_recharge_type);
		rechargeTypeEdit = (EditText) findViewById(R.id.et_yeepay_recharge_type);

		yeepayMoneyEdit = (EditText) findViewById(R.id.sp_yeepay_recharge_money);
		serialNumEdit = (EditText) findViewById(R.id.et_yeepay_serial_num);
		passwordEdit = (EditText) findViewById(R.id.et_yeepay_pwd);

		yeepayMoneyEdit.setKeyListener(digitsKeyListener);

		yeepayTypeLayout.setOnClickListener(this);
		rechargeTypeEdit.setOnClickListener(this);
		findViewById(R.id.btn_yeepay_submit).setOnClickListener(this);

		serialNumEdit.addTextChangedListener(new RechargeCardWatcher(this));
		passwordEdit.addTextChangedListener(new RechargeFieldWatcher(this));
		yeepayMoneyEdit.addTextChangedListener(new RechargeSecondFieldWatcher(
				this));

	}

	/**
	 * Binds the amount form used by the Alipay, UnionPay and Weixin flows.
	 */
	private void bindAlipayViews(LayoutInflater layoutInflater) {
		alipayMoneyLayout = (FrameLayout) findViewById(R.id.sp_alipay_recharge_money);
		alipayMoneyEdit = (EditText) findViewById(R.id.et_alipay_recharge_money);
		alipayMoneyLayout.setOnClickListener(this);
		alipayMoneyEdit.setOnClickListener(this);
		findViewById(R.id.btn_alipay_submit).setOnClickListener(this);
	}

	/**
	 * Inserts spaces into the card serial as it is typed and moves focus on when it is complete.
	 */
	class RechargeCardWatcher implements TextWatcher {
		final NewRechageActivity activity;

		RechargeCardWatcher(NewRechageActivity rechageActivity) {
			activity = rechageActivity;
		}

		public void afterTextChanged(Editable editable) {
			// At exactly 19 characters, spaces included, focus moves to the password field.
			if (editable.length() != 19)
				return;

			passwordEdit.requestFocus();
		}

		public void beforeTextChanged(CharSequence text,
				int start, int count, int after) {
		}

		public void onTextChanged(CharSequence text,
				int start, int before, int count) {
			int i = start;
			int j = 0;
			// An edit that starts at position 4 is left as typed.
			if (i == 4)
				return;

			// When an insertion pushes the text past 19 characters, the inserted character is not
			// a space and the next one is, j becomes 1 and the text is cut right after the
			// inserted character.
			if (text.length() > 19 && count - before > 0
					&& text.charAt(start) != ' ')
				j = !(text.charAt(start + 1) == ' ') ? 0 : 1;

			if (j != 0) {
				text = text.subSequence(0, start
						+ 1);
			}

			// Walks forward from the edit position in steps of 5 and inserts a space wherever the
			// character there is not one; each insertion lengthens the text, so the loop bound
			// moves with it.
			if (text.length() - start > 0) {
				for (int i1 = start; i1 < text.length(); i1 += 5) {
					if (text.charAt(i1) != ' ') {
						text = text.subSequence(0, i1)
								+ " " + text.subSequence(i1, text.length());
					}
				}
			}

			// setText fires this watcher again for the rewritten text, and then the cursor goes to
			// the end.
			serialNumEdit.setText(text);
			serialNumEdit.setSelection(serialNumEdit.getText().toString()
					.length());
		}
	}

	/**
	 * rechargeTypeNames must be loaded before this is called, as onClick does;
	 * RechargeOptionListener handles the chosen row.
	 */
	private void showRechargeTypeDialog(String string) {
		final CustomDialog dialog = CustomDialog.newListDialog(this, false,
				rechargeTypeNames);
		dialog.setCancelable(true);
		dialog.setTitle(string);
		dialog.setPositiveListener(new RechargeOptionListener(this));

		dialog.onSignal();
	}

	/**
	 * Moves focus from the password to the amount field when the password reaches exactly 18
	 * characters.
	 */
	class RechargeFieldWatcher implements TextWatcher {
		final NewRechageActivity activity;

		RechargeFieldWatcher(NewRechageActivity rechageActivity) {
			activity = rechageActivity;
		}

		public void afterTextChanged(Editable editable) {
			if (editable.length() != 18)
				return;

			yeepayMoneyEdit.requestFocus();
		}

		public void beforeTextChanged(CharSequence text,
				int start, int count, int after) {
		}

		public void onTextChanged(CharSequence charSequence, int start,
				int before, int count) {
		}
	}

	/**
	 * Resends the card details when the card amount changes.
	 */
	class RechargeSecondFieldWatcher implements TextWatcher {
		final NewRechageActivity activity;

		RechargeSecondFieldWatcher(NewRechageActivity rechageActivity) {
			activity = rechageActivity;
		}

		public void afterTextChanged(Editable editable) {
			// A single "0" or "1" returns early. Any other single character, any longer text and
			// the empty text all call sendRechargeInfo. For example, "1" returns, while "5" and
			// "10" both send.
			int j = 1;
			if (editable.length() == j) {
				int i;

				if (editable.charAt(0) == '0')
					i = j;
				else
					i = 0;

				if (editable.charAt(0) != '1')
					j = 0;

				if (i != 0 || j != 0)
					return;
			}

			sendRechargeInfo();
		}

		public void beforeTextChanged(CharSequence text,
				int start, int count, int after) {
		}

		public void onTextChanged(CharSequence text,
				int start, int before, int count) {
		}
	}

	/**
	 * Broadcasts REQUEST_RECHARGE_ORDER with the pay type code (1 card, 2 Alipay, 5 Weixin), order
	 * id and product id, and stores the same three values before the reply arrives.
	 */
	private void sendRechargeBroadcast(int paybyInt, String order,
			String productId) {
		Intent intent = new Intent(NotifyActions.REQUEST_RECHARGE_ORDER);
		intent.putExtra("type", paybyInt);
		intent.putExtra("order", order);
		intent.putExtra("productid", productId);
		sendBroadcast(intent);
		saveOrder(paybyInt, order, productId);
		// Posts status code 0 now and code 1 after 60 seconds; finish removes both if they are
		// still queued.
		statusHandler.sendEmptyMessage(0);
		statusHandler.sendEmptyMessageDelayed(1, 60 * 1000);
	}

	private void saveOrder(int type, String order, String productId) {
		ChargeRequest chargeRequest = new ChargeRequest();
		chargeRequest.setPayType(type);
		chargeRequest.setOrderId(order);
		chargeRequest.setProductId(productId);
		// Saves the order in App.sessionStore so it is kept apart from this screen's fields.
		App.sessionStore.saveChargeRequest(chargeRequest);
	}

	/**
	 * data is the "tn" extra from UPPAY_TN_RECEIVED. transactionNo comes from an earlier
	 * UPPAY_ORDER_RECEIVED and is still empty if that broadcast has not arrived.
	 */
	public void onGrabSuccess(String data) {
		int result = UPPayAssistEx.startPay(this, null, null, data, transactionNo);
		// A startPay return of 2 or -1 shows a one-button dialog with the
		// string_buy_success_install_upppay text; other returns show nothing.
		if (result == 2 || result == -1) {
			final CustomDialog dialog = CustomDialog.newOneButtonDialog(this,
					false);
			dialog.setTitle(getString(R.string.home_dialog_title));
			dialog.setMessage(getString(R.string.string_buy_success_install_upppay));
			dialog.setPositiveListener(new RechargeUnionPayCallback(this));
			dialog.onSignal();
		}
	}

	class RechargeUnionPayCallback implements
			DialogInterface.OnClickListener {
		final NewRechageActivity activity;

		RechargeUnionPayCallback(NewRechageActivity rechageActivity) {
			activity = rechageActivity;
		}

		public void onClick(DialogInterface dialogInterface,
				int which) {
			dialogInterface.dismiss();
		}
	}

	/**
	 * Receives status codes from the flows: 0 when an order is requested, 1 sixty seconds later, 2
	 * on success or pending, and 3 sixty seconds after that.
	 */
	Handler statusHandler = new Handler() {
		public void handleMessage(Message message) {
		}
	};
	private int state;
	/**
	 * Set from UPPAY_ORDER_RECEIVED and passed as the last argument to UPPayAssistEx.startPay.
	 */
	private String transactionNo = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String msg = "";
		if (null != data) {
			hideLoading();
			Bundle bundle = data.getExtras();
			String result = bundle.getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				statusHandler.sendEmptyMessage(2);
				statusHandler.sendEmptyMessageDelayed(3, 60 * 1000);
				Intent localIntent = new Intent(NotifyActions.UPPAY_RESULT_SUCCESS);
				localIntent.putExtra("order", orderId);
				sendBroadcast(localIntent);
			} else if (result.equalsIgnoreCase("fail")) {
				hideLoading();
				msg = getString(R.string.string_alipay_status_4006);
			} else if (result.equalsIgnoreCase("cancel")) {
				hideLoading();
				msg = getString(R.string.string_alipay_status_6001);
			}
			ToastUtil.getInstance().showCenterToast(msg);
		}
	}

	/**
	 * Checks type, amount, serial and password in that order. The first empty one shows a toast
	 * and takes focus, and no order is made.
	 */
	private void submitYeepay() {
		String chargaTypeString = rechargeTypeEdit.getText().toString().trim();
		String serialNum = serialNumEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();

		// The spaces added by RechargeCardWatcher are removed, so a serial made only of spaces
		// counts as empty.
		serialNum = serialNum.replaceAll(" ", "");

		String moneyString = yeepayMoneyEdit.getText().toString().trim();

		if (chargaTypeString.length() == 0) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_card_type));
			yeepayTypeLayout.requestFocus();
		} else if (moneyString.length() == 0) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_money_number));
			yeepayMoneyEdit.requestFocus();
		} else if (serialNum.length() == 0) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_card_number));
			serialNumEdit.requestFocus();
		} else if (password.length() == 0) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_card_password));
			passwordEdit.requestFocus();
		} else {
			// Only requests the order; the card details go out later through sendRechargeInfo,
			// once YEEPAY_RECHARGE_RESULT reports success or the amount field changes.
			setSubmitting(true);
			orderId = onLoadError();
			amount = moneyString;
			payType = 1;

			EventTracker.onEvent(
					this,
					"RECHARGE_YEEPAY",
					new String[] { "", "", "" },
					new String[] {productId, chargaTypeString, amount });
			sendRechargeBroadcast(1, orderId, productId);
		}

	}

	/**
	 * Does nothing until a submit has set orderId, so amount edits made before then send nothing.
	 */
	final void sendRechargeInfo() {
		if (TextUtils.isEmpty(orderId)) {
		} else {
			Intent intent = new Intent(NotifyActions.REQUEST_CARD_RECHARGE);
			String serialNum = serialNumEdit.getText().toString().trim()
					.replaceAll(" ", "");
			String password = passwordEdit.getText().toString().trim();
			String moneyString = yeepayMoneyEdit.getText().toString();
			ChargeRequest chargeRequest = new ChargeRequest();
			// Fills the ChargeRequest slots as shown: amount text as return URL and money, serial
			// as sign, password as remark, and type code as amount.
			chargeRequest.setReturnUrl(moneyString);
			chargeRequest.setSign(serialNum);
			chargeRequest.setRemark(password);
			chargeRequest.setAmount(getRechargeTypeCode(rechargeTypeIndex));

			if ("UNICOM".equals(chargeRequest.getCardType())) {
				chargeRequest.setUnicomFlag("true");
				LogUtil.trace("");
			}

			chargeRequest.setMoney(moneyString);
			chargeRequest.setOrderId(orderId);
			intent.putExtra("info", chargeRequest);
			sendBroadcast(intent);
		}

	}

	/**
	 * Index 0 and 1 have their own codes; every other index, including -1, returns the starting
	 * value.
	 */
	private String getRechargeTypeCode(int typeInt) {
		String typeCode = "";
		switch (typeInt) {
		case 0: {
			typeCode = "";
			break;
		}
		case 1: {
			typeCode = "";
			break;
		}
		default:
			break;
		}
		return typeCode;
	}

	/**
	 * Needs a non-empty amount and an installed Weixin that supports the pay API; otherwise it
	 * shows the install dialog and makes no order.
	 */
	private void submitWeixin() {
		String amountText = alipayMoneyEdit.getText().toString();
		if (amountText.length() < 1) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_input_money));
			alipayMoneyLayout.requestFocus();
		} else {
			initWeixinPay();
			if (!weixinPayManager.isWeixinInstalled()) {
				weixinPayManager.showInstallDialog(this);
			} else {
				if (!weixinPayManager.isPayApiSupported()) {
					weixinPayManager.showInstallDialog(this);
				} else {
					orderId = onLoadError();
					amount = amountText;
					payType = 3;
					EventTracker.onEvent(this, "RECHARGE_WEIXIN", new String[] {"",
							"" }, new String[] { productId, amount });
					// The broadcast uses pay type code 5, while payType is 3 and payMode is 6;
					// each value is read in a different place.
					sendRechargeBroadcast(5, orderId, productId);
				}
			}
		}
	}

	private WeixinPayManager weixinPayManager;

	/**
	 * Does nothing until initWeixinPay has created the manager; it sends the current orderId and
	 * amount, so a submit must come first.
	 */
	final void startWeixinPay() {
		if (weixinPayManager != null) {
			weixinPayManager.setNotifyUrl(App.imageServerConfig.getWeixinNotifyUrl());
			weixinPayManager.setOutTradeNo(orderId);
			weixinPayManager.setTotalFee(NumberParser.parseIntOrDefault(amount, 0));
			weixinPayManager.setBody(getString(R.string.string_weixin_product));
			weixinPayManager.submitOrder();
		}
	}

	/**
	 * Created with the field and attached once in initWeixinPay.
	 */
	private PaymentCallback weixinCallback = new RechargePayCallback(this);

	/**
	 * The manager is built once with the application context, so later submits reuse it and its
	 * listener.
	 */
	private void initWeixinPay() {
		if (weixinPayManager == null) {
			weixinPayManager = new WeixinPayManager(getApplicationContext());
			weixinPayManager.setPayListener(weixinCallback);
		}
	}

	/**
	 * Needs a non-empty amount and isAlipayConfigured() to be true; otherwise it only shows a
	 * toast and makes no order.
	 */
	private void submitAlipay() {
		String amountText = alipayMoneyEdit.getText().toString();

		if (amountText.length() < 1) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_input_money));
			alipayMoneyLayout.requestFocus();
		} else if (!isAlipayConfigured()) {
			ToastUtil
					.getInstance()
					.showCustomTopToast(
							getString(R.string.string_alipay_config_info_lost));
		} else {
			orderId = onLoadError();
			amount = amountText;
			payType = 0;
			EventTracker.onEvent(this, "RECHARGE_ALIPAY", new String[] {"","" }, new String[] { productId, amount });
			sendRechargeBroadcast(2, orderId, productId);
		}
	}

	/**
	 * Unlike the other flows, this one neither saves the order nor posts status codes; it sends a
	 * ContentItem with pay type 4 through sendUpPayInfo.
	 */
	private void submitUpPay() {
		String amountText = alipayMoneyEdit.getText().toString();
		if (amountText.length() < 1) {
			ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_page_recharge_input_money));
			alipayMoneyLayout.requestFocus();
		} else {
			orderId = onLoadError();
			// Random.nextInt can be negative, so the appended number can carry a minus sign; it is
			// stripped here, which can make the id shorter than 15 characters.
			if (orderId.contains("-")) {
				orderId = orderId.replaceAll("-", "");
			}
			amount = amountText;
			payType = 1;

			ContentItem wallItem = new ContentItem();
			wallItem.setAmount(amount);
			wallItem.setOrderId(orderId);
			wallItem.setPayType(4);
			sendUpPayInfo(wallItem);
		}
	}

	/**
	 * The UnionPay flow continues in payResultReceiver through UPPAY_ORDER_RECEIVED and
	 * UPPAY_TN_RECEIVED.
	 */
	private void sendUpPayInfo(ContentItem wallItem) {
		Intent upIntent = new Intent(NotifyActions.REQUEST_UPPAY_INFO);
		upIntent.putExtra("upPayInfo", wallItem);
		sendBroadcast(upIntent);
	}

	final void payWithAlipay() {
		// Uses orderId and amount, so a submit must have set them first.
		String orderInfo = buildAlipayOrder(
				getString(R.string.string_alipay_subject),
				getString(R.string.string_alipay_body), orderId, amount);

		// 对订单做RSA 签名
		String sign = signOrder(orderInfo);
		// Every Java runtime supports UTF-8, so the catch does not trigger in practice; if it did,
		// the signature would be sent unencoded.
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The text that was signed is sent unchanged, followed by the signature and then the
		// sign_type pair from onPlayStop.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ onPlayStop();

		AlipayPayRunnable payTask = new AlipayPayRunnable(payInfo);
		// PayTask.pay blocks until the payment ends, so it runs on its own thread rather than the
		// main thread.
		Thread payThread = new Thread(payTask);
		payThread.start();
	}

	private boolean isAlipayConfigured() {
		return ("" != null && "".length() > 0) && "" != null
				&& ("".length() > 0);
	}

	/**
	 * Joins quoted key="value" pairs with "&"; signOrder signs this exact string, so nothing may
	 * be added to it before signing.
	 */
	public String buildAlipayOrder(String subject, String body, String orderId,
			String amount) {

		// 签约合作者身份ID
		String orderInfo = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=\"YOUR_ALIPAY_PARTNER_ID\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + amount + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""
				+ App.imageServerConfig.getAlipayNotifyUrl() + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * Makes the order id for all four flows: a formatted timestamp plus a random int, cut to its
	 * first 15 characters.
	 */
	String onLoadError() {
		SimpleDateFormat format = new SimpleDateFormat("");
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		return key;
	}

	/**
	 * Signs the order text with alipay.SignUtils; the matching sign_type pair comes from
	 * onPlayStop.
	 */
	String signOrder(String content) {
		return alipay.SignUtils.sign(content,
				"");
	}

	/**
	 * Supplies the last pair of the payment string, naming RSA as the signature type.
	 */
	String onPlayStop() {
		return "sign_type=\"RSA\"";
	}

	@SuppressLint("HandlerLeak")
	class AlipayResultHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The flag is cleared first, so back closes the screen again whatever the outcome.
				setSubmitting(false);
				String status = (String) msg.obj;

				PayResult payResult = new PayResult(status);

				// 判断resultStatus 为“9000”则代表支付成功
				String resultStatus = payResult.getResultStatus();

				// Success and pending take the same path and post the same status codes; any other
				// status shows a toast from getPayStatusMessage.
				if (resultStatus.equalsIgnoreCase("9000")) {
					statusHandler.sendEmptyMessage(2);
					statusHandler.sendEmptyMessageDelayed(3, 60 * 1000);
				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						statusHandler.sendEmptyMessage(2);
						statusHandler.sendEmptyMessageDelayed(3, 60 * 1000);
					} else {
						// 其他值判断为支付失败
						ToastUtil.getInstance().showCenterToast(
								getPayStatusMessage(resultStatus));
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A Handler built without a Looper binds to the thread that creates it, here the one building
	 * the screen, so handleMessage runs there.
	 */
	Handler resultHandler = new AlipayResultHandler();

	/**
	 * Runs one Alipay payment off the main thread.
	 */
	class AlipayPayRunnable implements Runnable {
		final NewRechageActivity activity;
		private String payInfo;// 订单信息

		public AlipayPayRunnable(String orderinfo) {
			activity = NewRechageActivity.this;
			payInfo = orderinfo;
		}

		@Override
		public void run() {

			// 构造PayTask 对象
			PayTask alipay = new PayTask(activity);
			// 调用支付接口，获取支付结果
			String result = alipay.pay(payInfo);

			// what = 0 is the only code AlipayResultHandler acts on.
			Message msg = new Message();
			msg.what = 0;
			msg.obj = result;
			resultHandler.sendMessage(msg);
		}
	}

	class RechargeOptionListener implements
			DialogInterface.OnClickListener {
		final NewRechageActivity activity;

		RechargeOptionListener(NewRechageActivity rechageActivity) {
			activity = rechageActivity;
		}

		/**
		 * A negative which (not a list row) leaves the text alone but is still stored, so
		 * getRechargeTypeCode later returns its starting value.
		 */
		public void onClick(DialogInterface dialogInterface, int which) {
			if (which >= 0)
				rechargeTypeEdit.setText(rechargeTypeNames[which]);
			dialogInterface.dismiss();
			rechargeTypeIndex = which;
			configValue = getRechargeTypeCode(which);
		}
	}

	/**
	 * Clears the submitting flag when a dialog using this listener is cancelled, so back works
	 * again.
	 */
	public DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
		public void onCancel(DialogInterface dialogInterface) {
			setSubmitting(false);
		}
	};

	/**
	 * Toast text for an Alipay result status other than success (4000, 8000, 6001, 6002, else a
	 * general failure), as on the Google-channel recharge screen.
	 */
	String getAlipayStatusMessage(String status) {
		// Uses contains, not equals, so any status text holding a code matches; the checks run in
		// the order shown and the first hit wins.
		if (status.contains("4000")) {
			return getString(R.string.string_alipay_status_4000);
		} else if (status.contains("8000")) {
			return getString(R.string.string_alipay_status_8000);
		} else if (status.contains("6001")) {
			return getString(R.string.string_alipay_status_6001);
		} else if (status.contains("6002")) {
			return getString(R.string.string_alipay_status_6002);
		}
		return getString(R.string.string_recharge_failed);
	}

	/**
	 * Only stores the flag; onKeyDown reads it to decide whether back may close the screen.
	 */
	void setSubmitting(boolean submitting) {
		this.submitting = submitting;

		if (this.submitting) {
		}
	}

	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if (action.equals(NotifyActions.RECHARGE_ORDER_RESULT)) {
			} else if (action.equals(NotifyActions.UPPAY_TN_RECEIVED)) {
				String tn = intent.getStringExtra("tn");
				onGrabSuccess(tn);
			} else if (action.equals(NotifyActions.UPPAY_ORDER_RECEIVED)) {
				transactionNo = intent.getStringExtra("order");
			} else if (action.equals(NotifyActions.WEIXIN_INFO_RECEIVED)) {
			} else if (action.equals(NotifyActions.YEEPAY_RECHARGE_RESULT)) {
				setSubmitting(false);
				String message = intent.getStringExtra("message");
				// The "sucess" key is read as written and defaults to true, so a reply without it
				// counts as success. Success then sends the card details for the current orderId.
				if (intent.getBooleanExtra("sucess", true)) {
					EventTracker.onEvent(NewRechageActivity.this, "EVENT_YEEPAY_CHARGE_SUCCESS", null, null);
					sendRechargeInfo();
					statusHandler.sendEmptyMessage(2);
					statusHandler.sendEmptyMessageDelayed(3, 60 * 1000);
				} else {
					// Clearing orderId stops later amount edits from resending details for the
					// failed order.
					orderId = "";

					if (TextUtils.isEmpty(message))
						message = getString(R.string.string_recharge_failed);

					ToastUtil.getInstance().showCenterToast(message);
				}
			} else if (action.equals(NotifyActions.RECHARGE_SUCCESS)) {
				setSubmitting(false);
				statusHandler.sendEmptyMessage(2);
				statusHandler.sendEmptyMessageDelayed(3, 60 * 1000);

				// payType 1 covers both card and UnionPay submits, so either one logs this event.
				if (payType == 1)
					EventTracker.onEvent(NewRechageActivity.this, "EVENT_ALIYEEPAY_CHARGE_SUCCESS", null, null);
			} else if (action.equals(NotifyActions.RECHARGE_FAILED)) {
				setSubmitting(false);
			} else if (action.equals(NotifyActions.RECHARGE_ERROR)) {
				setSubmitting(false);
			}
		}
	};

	/**
	 * Starts from the general failure text and replaces it on the first code found. For example,
	 * "6002" gives the 6002 text, while a status with none of the codes keeps the failure text.
	 */
	private String getPayStatusMessage(String status) {
		String statusFinal = getString(R.string.string_recharge_failed);

		if (status.contains("4000"))
			statusFinal = getString(R.string.string_alipay_status_4000);
		else if (status.contains("8000"))
			statusFinal = getString(R.string.string_alipay_status_8000);
		else if (status.contains("6001"))
			statusFinal = getString(R.string.string_alipay_status_6001);
		else if (status.contains("6002"))
			statusFinal = getString(R.string.string_alipay_status_6002);

		return statusFinal;
	}
}
