/*
 * Confirms a gold recharge for the item passed in the "item" extra and lets the user pick a
 * payment channel. onCreate builds the view, reads the item, then fills the account and amount
 * labels and the channel table, where payTypes holds one channel code per row. handleChannelChoice
 * takes a chosen code and hands it to dispatchPayType, which registers payReceiver for the
 * recharge broadcasts and starts the matching flow. Most flows create an orderId, broadcast an
 * upload request, store a ChargeRequest and post handler messages 0 and 1. payWithWeixin and
 * startAlipayTrade later read the static orderId and rechargeMoney, so a newer order overwrites
 * what those steps send.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.auth.APAuthInfo;
import com.alipay.sdk.auth.AlipaySDK;
import com.caltenor.view.tableview.ALBasicListItem;
import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.BasicTableItem;
import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.NewRechargeGoogleActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import alipay.OrderSigner;
import net.dalrira.ApiResult;
import net.dalrira.AppConfig;
import net.dalrira.ChargeRequest;
import net.dalrira.ContentItem;
import net.dalrira.LabeledLink;
import net.dalrira.NotifyActions;
import net.dalrira.SdkConfig;
import net.calnovan.RequestInfo;
import net.calnovan.ResultCallback;

public class ChargeGoogleConfirmActivity extends TitleBarActivity {

	private ALTableView payTable;
	private SdkConfig chargeItem;

	public DialogInterface.OnCancelListener cancelListener = new ChargeGoogleCancelListener(this);

	/**
	 * Channel codes in the order their rows are added: 1, 6, 5, 3, -1, with 6 only when
	 * weixinEnabled. On the wostore.com channel nothing is added.
	 */
	ArrayList payTypes = new ArrayList();
	private boolean weixinEnabled = false;
	/**
	 * Whole-number price parsed from the item, with 0 passed as the default for a missing or
	 * unparsable price. openOverseasPay, startUnicomPay and startMobilePay use it.
	 */
	int price = 0;
	Format dateFormat = new SimpleDateFormat("");
	private boolean wostoreChannel = false;

	private TableItemListener itemListener = new ChargeGoogleItemListener(this);

	/**
	 * Static, so every instance of this activity shares the last order id generated by any of
	 * them.
	 */
	static String orderId = "";
	private String rechargeMoney = "";
	/**
	 * Set by the start methods: 0 for Alipay, 1 for UnionPay, 3 for WeChat.
	 */
	private int payMode = 0;

	private String productId = "com.elvavan.cnmeach.pkg.gold1";

	private WeixinPayManager weixinPay;

	private final String weixinTag = "weixin";

	Handler payHandler = new ChargeGoogleHandler(this);

	private BroadcastReceiver payReceiver = new ChargeGoogleReceiver(this);

	private String upPayMode = "";

	private PaymentCallback weixinPayListener = new PaymentGoogleListener(this);

	Handler alipayHandler = new ChargeGoogleAlipayHandler(this);
	private ResultCallback payOrderCallback = new ChargeGoogleCallback(this);

	void onFlagChanged(boolean b) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, this.getClass().getSimpleName());
		initView(null);
		// Replaces the field initializer, so the literal default only holds before onCreate
		// reaches here.
		productId = getString(R.string.string_alipay_production_id);
		// 只有这两个包名支持微信支付
		if ("com.elvavan.cnmeach".equals(getPackageName()) || "com.elvavan.duimianduixiang".equals(getPackageName())) {
			weixinEnabled = true;
		}

		// Compared case-insensitively. On this channel buildPayList adds no rows at all.
		if ("wostore.com".equalsIgnoreCase(App.channelName)) {
			wostoreChannel = true;
		}

		// onInitExtras must run first: registerActionReceiver reads chargeItem and finishes the
		// activity when it is null.
		onInitExtras();
		registerActionReceiver();
	}

	@Override
	protected void onInitExtras() {
		super.onInitExtras();
		chargeItem = (SdkConfig) getIntent().getSerializableExtra("item");
		if (chargeItem != null) {
			price = NumberParser.parseIntOrDefault(chargeItem.getPrice(), 0);
		}
	}

	@Override
	protected void initView(View v) {
		super.initView(v);
		setContentLayout(R.layout.confirm_charger);

		setCenterTextRes(R.string.TxtComfirmCharge);

		payTable = (ALTableView) findViewById(R.id.aLTableView2);
		setTitleBarMode(Side.NON);
		setLeftVisible(true);
		setRightVisible(false);
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		// Messages 0 and 1 come from broadcastPayOrder and 2 and 3 from onActivityResult. Removing
		// them keeps the 60-second delayed ones from arriving after exit.
		payHandler.removeMessages(0);
		payHandler.removeMessages(1);
		payHandler.removeMessages(2);
		payHandler.removeMessages(3);
		unregisterPayReceiver();
	}

	private void registerActionReceiver() {
		if (chargeItem == null) {
			finish();
			return;
		}
		setTextById(R.id.account, App.currentAccount.getAccountName());
		setTextById(R.id.nick, App.Session.getNickname());

		if (!TextUtils.isEmpty(chargeItem.getPercent())) {
			setTextById(R.id.precent, chargeItem.getPercent());
			showById(R.id.precent_layout);
		} else {
			hideViewById(R.id.precent_layout);
		}

		// The label is the amount followed by the gold string, e.g. 100 gives "100" plus that
		// text.
		setTextById(R.id.amount, chargeItem.getGoldAmount() + getString(R.string.gold));
		setTextById(R.id.rmb, chargeItem.getPrice() + getString(R.string.string_rmb_yuan));
		buildPayList();
	}

	/**
	 * Each table row is added together with its payTypes entry, so row i and payTypes element i
	 * stay in step; any new row must add both.
	 */
	private void buildPayList() {
		payTable.setOnItemClickListener(itemListener);

		ALBasicListItem alipayItem;
		BasicTableItem alipayTableItem;
		ALBasicListItem weixinItem;
		BasicTableItem weixinTableItem;
		
		if (!wostoreChannel) {
			alipayItem = new ALBasicListItem(this);
			alipayItem.setIcon(R.drawable.duimian_recharge_zhifubaoico);
			alipayItem.title.setText(R.string.string_recharge_new_alipay);
			payTypes.add(1);
			alipayTableItem = new BasicTableItem(alipayItem);
			payTable.addItem(alipayTableItem);

			if (weixinEnabled) {
				weixinItem = new ALBasicListItem(this);
				weixinItem.setIcon(R.drawable.duimian_recharge_weixinico);
				weixinItem.title.setText(R.string.string_weixin_pay);
				payTypes.add(6);
				weixinTableItem = new BasicTableItem(weixinItem);
				payTable.addItem(weixinTableItem);
			}
		}

		ALBasicListItem upPayItem;
		BasicTableItem upPayTableItem;
		
		
		if (!wostoreChannel) {
			upPayItem = new ALBasicListItem(this);
			upPayItem.setIcon(R.drawable.duimian_recharge_yinlianico);
			upPayItem.title.setText(R.string.TxtChargeUpPay);
			payTypes.add(5);
			upPayTableItem = new BasicTableItem(upPayItem);
			payTable.addItem(upPayTableItem);
		}

		ALBasicListItem cardItem;
		BasicTableItem cardTableItem;
		
		if (!wostoreChannel) {
			cardItem = new ALBasicListItem(this);
			cardItem.setIcon(R.drawable.duimian_recharge_chongzhikaico);
			cardItem.title.setText(R.string.string_recharge_cardpay);
			payTypes.add(3);
			cardTableItem = new BasicTableItem(cardItem);
			payTable.addItem(cardTableItem);
		}

		ALBasicListItem otherItem;
		BasicTableItem otherTableItem;
		
		if (!wostoreChannel) {
			otherItem = new ALBasicListItem(this);
			otherItem.setIcon(R.drawable.duimian_recharge_qitaico);
			otherItem.title.setText(R.string.TxtChargeOther);
			payTypes.add(-1);
			otherTableItem = new BasicTableItem(otherItem);
			payTable.addItem(otherTableItem);
		}

		// Runs once, after every row is added.
		payTable.commit();
	}

	void handleChannelChoice(int payChannel) {
		// -1 is the "other" row. It drops the receiver and opens the bank page instead of
		// dispatching.
		if (payChannel == -1) {
			unregisterPayReceiver();
			WebViewLauncher.getInstance().openBankPage(this);
		} else {
			dispatchPayType(payChannel);
		}
	}

	private void dispatchPayType(int type) {
		// Registered for every type. Type 3 unregisters it again right away, because it hands the
		// item to NewRechargeGoogleActivity with type 3.
		registerPayReceiver();
		switch (type) {
		case 1:
			startAlipay(chargeItem.getPrice());
			break;
		case 3:
			unregisterPayReceiver();
			Intent cardIntent = new Intent();
			cardIntent.setClass(this, NewRechargeGoogleActivity.class);
			cardIntent.putExtra("type", type);
			cardIntent.putExtra("item", chargeItem);
			startActivityWithAnim(cardIntent);
			break;
		case 5:
			startUpPay(chargeItem.getPrice());
			break;
		case 6:
			startWeixinPay(chargeItem.getPrice());
			break;
		case 7:
			startMobilePay();
			break;
		case 8:
			startUnicomPay();
			break;
		case 9:
			openOverseasPay(9);
			break;
		case 10:
			openOverseasPay(10);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds an ApiResult with the page title, the recharge page URL and an SdkConfig whose appKey
	 * is the price text and whose channel is "paypal" or "alipay". For type 9 with price 30, that
	 * is appKey "30" and channel "paypal". It is sent as "config" with UrlGoToType 2.
	 */
	private void openOverseasPay(int type) {
		Intent webIntent = new Intent();
		webIntent.setClass(this, WebViewActivity.class);

		ApiResult apiResult = new ApiResult();
		String title = "";
		String httpUrl = "";
		switch (type) {
		case 9:
            httpUrl = "paypal";
			title = getString(R.string.string_paypal_chongzhi_title);
			break;
		case 10:
            httpUrl = "alipay";
			title = getString(R.string.string_alipay_haiwai_chongzhi_title);
			break;
		default:
			break;

		}
		apiResult.setPageTitle(title);
        apiResult.setErrorMessage(AppConfig.rechargePageUrl);
        SdkConfig item = new SdkConfig();
        item.setAppKey("" + price);
        item.channel = httpUrl;
        apiResult.payload = item;

		webIntent.putExtra("config", apiResult);
		webIntent.putExtra("UrlGoToType", 2);

		startActivityWithAnim(webIntent);
	}

	/**
	 * The order id is the formatted date followed by ten random digits, each 0 to 9. It is
	 * broadcast as type 6, although this flow is reached by code 8.
	 */
	private void startUnicomPay() {
		Random rng = new SecureRandom();
		Format fmt = new SimpleDateFormat("");
		String chars = "";
		for (int i = 0; i < 10; ++i) {
			chars = chars + rng.nextInt(10);
		}
		orderId = fmt.format(new Date());
		orderId += chars;
		rechargeMoney = "" + price;
		EventTracker.onEvent(this, "RECHARGE_CHINA_UNICOM", new String[] { "", "" }, new String[] { productId, rechargeMoney });
		broadcastPayOrder(6, orderId, productId);
	}

	private void startMobilePay() {
		orderId = generateOrderId();
		rechargeMoney = "" + price;
		EventTracker.onEvent(this, "RECHARGE_CHINA_MOBILE", new String[] { "", "" }, new String[] { productId, rechargeMoney });
		broadcastPayOrder(7, orderId, productId);
	}

	/**
	 * Unregistering first keeps repeated dispatches from stacking registrations of the same
	 * receiver.
	 */
	private void registerPayReceiver() {
		unregisterPayReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.submitRechargeOrderSuccess);
		intentFilter.addAction(NotifyActions.submitRechargeOrderFail);
		intentFilter.addAction(NotifyActions.uploadRechargeInfoSuccess);
		intentFilter.addAction(NotifyActions.rechargeSuccess);
		intentFilter.addAction(NotifyActions.rechargeFail);
		intentFilter.addAction(NotifyActions.actionPageOpened);
		intentFilter.addAction(NotifyActions.notifyUppayUploadRechargeInfo);
		intentFilter.addAction(NotifyActions.notifyWeixinPaySuccess);
		registerReceiver(payReceiver, intentFilter);
	}

	/**
	 * Called when the receiver may not be registered, for example on exit after card or other
	 * channels. Android throws in that case, and the exception is caught and only logged.
	 */
	private void unregisterPayReceiver() {
		try {
			unregisterReceiver(payReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Broadcast type codes differ from the payTypes codes: Alipay 1 sends 2, WeChat 6 sends 5,
	 * mobile 7 sends 7 and unicom 8 sends 6. After the broadcast, the order is saved, message 0 is
	 * posted now and message 1 after 60000 ms.
	 */
	private void broadcastPayOrder(int type, String order, String prodId) {
		Intent intent = new Intent(NotifyActions.actionRequestUploadRechargeInfo);
		intent.putExtra("type", type);
		intent.putExtra("order", order);
		intent.putExtra("productid", prodId);
		sendBroadcast(intent);

		saveOrder(type, order, prodId);

		payHandler.sendEmptyMessage(0);
		payHandler.sendEmptyMessageDelayed(1, 60000);
	}

	private void saveOrder(int type, String order, String prodId) {
		ChargeRequest item = new ChargeRequest();
		item.setType(type);
		item.setOrderId(order);
		item.setProductId(prodId);
		App.sessionStore.submit(item);
	}

	/**
	 * Starts UnionPay with the transaction number tn and upPayMode. A result of 2 or -1 shows a
	 * confirm dialog with the install message, and UnionPayGoogleCallback handles its confirm.
	 */
	public void onGrabSuccess(String tn) {

		int p_hander = UPPayAssistEx.startPay(this, null, null, tn, upPayMode);
		if (p_hander == 2 || p_hander == -1) {
			CustomDialog dialog = CustomDialog.newConfirmDialog(this, false);
			dialog.setTitle(getString(R.string.home_dialog_title));
			dialog.setMessage(getString(R.string.string_buy_success_install_upppay));
			dialog.setOnConfirmListener(new UnionPayGoogleCallback(this));
			dialog.onSignal();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Acts only when data is returned. "pay_result" is compared case-insensitively.
		if (data != null) {
			String msg = "";
			hideLoading();
			String payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success")) {
				// On success, message 2 is posted now and 3 after 60 seconds, and a status check
				// is broadcast for the current orderId.
				payHandler.sendEmptyMessage(2);
				payHandler.sendEmptyMessageDelayed(3, 60000);

				Intent intent = new Intent(NotifyActions.actionRequestCheckRechargeStatus);
				intent.putExtra("order", orderId);
				sendBroadcast(intent);
			} else if (payResult.equalsIgnoreCase("fail")) {
				hideLoading();
				msg = getString(R.string.string_alipay_status_4006);
			} else if (payResult.equalsIgnoreCase("cancel")) {
				hideLoading();
				msg = getString(R.string.string_alipay_status_6001);
			}

			ToastUtil.getInstance().showCenterToast(msg);
		}
	}

	/**
	 * Created once, with the application context, and reused on later WeChat payments.
	 */
	private void initWeixinPay() {
		if (weixinPay == null) {
			weixinPay = new WeixinPayManager(getApplicationContext());
			weixinPay.setPayListener(weixinPayListener);
		}
	}

	private void startWeixinPay(String rmb) {
		// An empty amount stops here with a toast. A missing WeChat app and an unsupported pay API
		// both show the same install dialog.
		if (rmb.length() < 1) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
			return;
		}

		initWeixinPay();

		if (!weixinPay.isWeixinInstalled()) {
			weixinPay.showInstallDialog(this);
			return;
		}

		if (!weixinPay.isPayApiSupported()) {
			weixinPay.showInstallDialog(this);
			return;
		}

		orderId = generateOrderId();
		rechargeMoney = rmb;
		payMode = 3;

		EventTracker.onEvent(this, "RECHARGE_WEIXIN", new String[] { "", "" }, new String[] { productId, rechargeMoney });
		broadcastPayOrder(5, orderId, productId);
	}

	/**
	 * Uses the orderId and rechargeMoney set by startWeixinPay. The amount is parsed as an int
	 * with 0 as the default, and nothing happens if startWeixinPay never created weixinPay.
	 */
	final void payWithWeixin() {
		if (weixinPay != null) {
			weixinPay.setNotifyUrl(App.imageServerConfig.getWeixinNotifyUrl());
			weixinPay.setOutTradeNo(orderId);
			weixinPay.setTotalFee(NumberParser.parseIntOrDefault(rechargeMoney, 0));
			weixinPay.setBody(getString(R.string.string_weixin_product));
			// 调用支付api
			weixinPay.submitOrder();
		}
	}

	private void startAlipay(String rmb) {
		if (rmb.length() < 1) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
			return;
		}
		// When this check fails, Alipay stops here with a top toast, and no order is created or
		// broadcast.
		if (!isAlipayConfigured()) {
			ToastUtil.getInstance().showCustomTopToast(getString(R.string.string_alipay_config_info_lost));
			return;
		}

		orderId = generateOrderId();
		rechargeMoney = rmb;
		payMode = 0;

		EventTracker.onEvent(this, "RECHARGE_ALIPAY", new String[] { "", "" }, new String[] { productId, rechargeMoney });
		broadcastPayOrder(2, orderId, productId);
	}

	private void startUpPay(String rmb) {
		if (rmb.length() < 1) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
			return;
		}

		orderId = generateOrderId();
		// generateOrderId can include a minus sign from a negative random int, so hyphens are
		// stripped, e.g. "ab-12" becomes "ab12".
		orderId = orderId.contains("-") ? orderId.replaceAll("-", "") : orderId;
		rechargeMoney = rmb;
		payMode = 1;
		// The subtitle carries the amount, the title the order id and the code 4. It is sent as
		// "upPayInfo" instead of through broadcastPayOrder.
		ContentItem item = new ContentItem();
		item.setSubtitle(rechargeMoney);
		item.setTitle(orderId);
		item.setCode(4);
		broadcastUpPay(item);
	}

	private void broadcastUpPay(ContentItem info) {
		Intent intent = new Intent(NotifyActions.actionRequestUppayUploadRechargeInfo);
		intent.putExtra("upPayInfo", info);
		sendBroadcast(intent);
	}

	@Override
	public void onUpPayResponse(RequestInfo info) {
		super.onUpPayResponse(info);
		// The request id is used as the URL. An empty one is ignored; otherwise it is sent with
		// the current orderId.
		String url = info.getRequestId();

		if (!TextUtils.isEmpty(url)) {
			sendPayOrder(orderId, url);
		}
	}

	private void sendPayOrder(String order, String url) {
		// Sent only when App.checkNetAndLogin passes. The request holds user id, jid, productId,
		// order and URL.
		if (App.checkNetAndLogin()) {
			LabeledLink req = new LabeledLink();
			req.setOwnerId(App.currentAccount.getUserId());
			req.setLabel(App.Session.getJid());
			req.setTitle(productId);
			req.setSubtitle(order);
			req.setUrl(url);
			net.calnovan.NetRequestUtil.sendRequest(req, payOrderCallback);
		}
	}

	final void authAlipay() {
		AlipaySDK.auth(this, new APAuthInfo("", "WAP_FAST_LOGIN", "authresult://com.android.auth.callback.AuthCallbackActivity:88", ""));
	}

	/**
	 * Builds the order string, signs it and URL-encodes the signature as UTF-8. It then appends
	 * sign="…" and sign_type="RSA" and runs ChargeGoogleAlipayRunnable on a new thread, off the UI
	 * thread.
	 */
	final void startAlipayTrade() {
		String info = buildAlipayOrderInfo(getString(R.string.string_alipay_subject), getString(R.string.string_alipay_body), orderId, rechargeMoney);
		String sign = signOrder(info);
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		info += "&sign=" + "\"" + sign + "\"" + "&" + onLoadError();
		ChargeGoogleAlipayRunnable payRunnable = new ChargeGoogleAlipayRunnable(this, info);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	private boolean isAlipayConfigured() {
		// 配置为空,总是返回 false
		return ("" != null && "".length() > 0 && "" != null && "".length() > 0);
	}

	/**
	 * Joins key="value" pairs with "&", quoting every value. With order "A1" and price "30" the
	 * string contains &out_trade_no="A1" and &total_fee="30", followed by the fixed service,
	 * charset, 30m timeout and return_url fields.
	 */
	public String buildAlipayOrderInfo(String subject, String body, String order, String price) {
		String orderInfo = "partner=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

		orderInfo += "&seller_id=" + "\"" + "YOUR_ALIPAY_PARTNER_ID" + "\"";

		orderInfo += "&out_trade_no=" + "\"" + order + "\"";

		orderInfo += "&subject=" + "\"" + subject + "\"";

		orderInfo += "&body=" + "\"" + body + "\"";

		orderInfo += "&total_fee=" + "\"" + price + "\"";

		orderInfo += "&notify_url=" + "\"" + App.imageServerConfig.getAlipayNotifyUrl() + "\"";

		orderInfo += "&service=\"mobile.securitypay.pay\"";

		orderInfo += "&payment_type=\"1\"";

		orderInfo += "&_input_charset=\"utf-8\"";

		orderInfo += "&it_b_pay=\"30m\"";

		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * Concatenates the formatted date with the decimal text of a random int, which may be
	 * negative, and keeps the first 15 characters.
	 */
	String generateOrderId() {
		Date date = new Date();
		Format formatter = new SimpleDateFormat("");
		String key = "" + new SecureRandom().nextInt();
		return (formatter.format(date) + key).substring(0, 15);
	}

	String signOrder(String orderInfo) {
		return OrderSigner.sign(orderInfo, "");
	}

	String onLoadError() {
		return "sign_type=" + "\"RSA\"";
	}

	/**
	 * Matched by substring in the order 4000, 8000, 6001, 6002, and the first match wins. For
	 * example, "resultStatus={6001}" gives the 6001 message, and any other status gives the
	 * generic recharge-failed text.
	 */
	String getAlipayErrorMessage(String status) {
		String statusMsg = "";
		if (status.contains("4000")) {
			statusMsg = getString(R.string.string_alipay_status_4000);
		} else if (status.contains("8000")) {
			statusMsg = getString(R.string.string_alipay_status_8000);
		} else if (status.contains("6001")) {
			statusMsg = getString(R.string.string_alipay_status_6001);
		} else if (status.contains("6002")) {
			statusMsg = getString(R.string.string_alipay_status_6002);
		} else {
			statusMsg = getString(R.string.string_recharge_failed);
		}
		return statusMsg;
	}
}
