/*
 * Runs the screen where the user confirms a gold recharge and picks a payment method. The "item"
 * extra supplies the gold count and price, and buildPayList fills the table with one row per
 * method while payTypes records each row's code. Choosing a row registers payResultReceiver,
 * creates an order number, broadcasts an upload request and saves the order, then starts timeout
 * messages on timeoutHandler. Results come back through broadcasts, onActivityResult (UnionPay)
 * and onRequestResult, which uploads the trade number with the shared orderNo. onExitActivity
 * clears pending timeout messages and unregisters the receiver.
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
import com.caltenor.view.tableview.DefaultCell;
import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.helper.weixin.PaymentCallback;
import com.elvavan.cnmeach.helper.weixin.WeixinPayManager;
import com.elvavan.cnmeach.newpack.activity.NewRechageActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.unionpay.UPPayAssistEx;

import alipay.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import net.dalrira.ApiResult;
import net.dalrira.ChargeRequest;
import net.dalrira.ContentItem;
import net.dalrira.LabeledLink;
import net.dalrira.NotifyActions;
import net.dalrira.SdkConfig;
import net.calnovan.NetRequestUtil;
import net.calnovan.RequestInfo;
import net.calnovan.ResultCallback;

public class ChargeComfirmActivity extends TitleBarActivity{
	private ALTableView tableView;
	/**
	 * Holds one pay-type code per cell added by buildPayList, in the same order as the cells, so a
	 * row index maps to its code.
	 */
	ArrayList payTypes=new ArrayList();
	private boolean weixinEnabled=false;
	private SdkConfig chargeItem;
	/**
	 * Price parsed from the item's app key, with 0 passed as the fallback; for example an app key
	 * of "30" gives 30.
	 */
	int rechargeAmount=0;
	Format dateFormat=new SimpleDateFormat("");
	/**
	 * On this channel buildPayList adds no rows, because both of its blocks are skipped.
	 */
	private boolean wostoreChannel=false;
	private TableItemListener itemListener=new ChargeComfirmItemClickListener(this);
	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	App.pushActivity(this, this.getClass().getSimpleName());
    	// The layout must be set here first, because registerActionReceiver fills its views and
    	// the table.
    	this.initView(null);
    	// Replaces the field's default product id with the value from resources before any order
    	// uses it.
    	productId=getString(R.string.string_alipay_production_id);
		// The WeChat row is offered only when the app runs under one of these two package names.
		if("com.elvavan.cnmeach".equals(getPackageName())||"com.elvavan.duimianduixiang".equals(getPackageName())){
			weixinEnabled=true;
		}
		if("wostore.com".equalsIgnoreCase(App.channelName)){
			wostoreChannel=true;
		}
		onInitData();
		// Must follow onInitData, which sets chargeItem; with no item the screen finishes.
		registerActionReceiver();
    }
    
    @Override
    protected void onInitData() {
		super.onInitData();
		chargeItem=(SdkConfig) getIntent().getSerializableExtra("item");
		if(chargeItem!=null){
			rechargeAmount=NumberParser.parseIntOrDefault(chargeItem.getAppKey(), 0);
		}
    }
    
    @Override
    protected void initView(View view) {
    	super.initView(view);
		this.setContentLayout(R.layout.confirm_charger);
		setCenterTextRes(R.string.TxtComfirmCharge);
		tableView=(ALTableView) findViewById(R.id.aLTableView2);
		setTitleBarMode(Side.NON);
		setLeftVisible(true);
		setRightVisible(false);
	}
    
    /**
     * Amount text of the current order, kept for doWxPay and payWithAlipaySdk, which run later.
     */
    private String amount="";
    /**
     * Set to 0 for Alipay, 1 for UnionPay and 3 for WeChat; these values differ from the row codes
     * in payTypes.
     */
    private int payType=0;
    private String productId="com.elvavan.cnmeach.pkg.gold1";
    private final String payChannel = "weixin";
    
    @Override
    public void onExitActivity() {
		super.onExitActivity();
		// Drops all four timeout message kinds so none fires after the screen is gone.
		timeoutHandler.removeMessages(0);
		timeoutHandler.removeMessages(1);
		timeoutHandler.removeMessages(2);
		timeoutHandler.removeMessages(3);
		unregisterPayReceivers();
	}
    
    private void registerActionReceiver() {
		if(chargeItem==null){
			this.finish();
		}else{
			setTextById(R.id.account, App.currentAccount.getAccount());
			setTextById(R.id.nick, App.Session.getNick());
			// The token row appears only when the item carries a non-empty token.
			if(!TextUtils.isEmpty(chargeItem.getToken())){
				setTextById(R.id.precent, chargeItem.getToken());
				showById(R.id.precent_layout);
			}else {
				hideViewById(R.id.precent_layout);
			}
			// The app id is shown as the gold count and the app key as the price in yuan.
			setTextById(R.id.amount, chargeItem.getAppId()+getString(R.string.gold));
			setTextById(R.id.rmb, chargeItem.getAppKey()+getString(R.string.string_rmb_yuan));
			buildPayList();
		}
	}
    
    private void buildPayList() {
    	tableView.setItemListener(itemListener);
		if(!wostoreChannel){
			ALBasicListItem alBasicListItem2 = new ALBasicListItem(this);
			alBasicListItem2.setIcon(R.drawable.duimian_recharge_zhifubaoico);
			alBasicListItem2.titleView.setText(R.string.string_recharge_new_alipay);
			// Row codes: 1 Alipay, 6 WeChat, 5 UnionPay, 3 card, -1 other, as read by
			// dispatchPayType and handlePayType.
			payTypes.add(1);
			DefaultCell defaultCell2 = new DefaultCell(alBasicListItem2);
			tableView.addCell(defaultCell2);
			if(weixinEnabled){
				ALBasicListItem alBasicListItem7 = new ALBasicListItem(this);
				alBasicListItem7.setIcon(R.drawable.duimian_recharge_weixinico);
				alBasicListItem7.titleView.setText(R.string.string_weixin_pay);
				payTypes.add(6);
				DefaultCell defaultCell7 = new DefaultCell(alBasicListItem7);
				tableView.addCell(defaultCell7);
			}
			
			ALBasicListItem alBasicListItem3 = new ALBasicListItem(this);
			alBasicListItem3.setIcon(R.drawable.duimian_recharge_yinlianico);
			alBasicListItem3.titleView.setText(R.string.TxtChargeUpPay);
			payTypes.add(5);
			DefaultCell defaultCell3 = new DefaultCell(alBasicListItem3);
			tableView.addCell(defaultCell3);
			ALBasicListItem card = new ALBasicListItem(this);
			card.setIcon(R.drawable.duimian_recharge_chongzhikaico);
			card.titleView.setText(R.string.string_recharge_cardpay);
			payTypes.add(3);
			DefaultCell defaultCellCard = new DefaultCell(card);
			tableView.addCell(defaultCellCard);
		}
		
		if(!wostoreChannel){
			ALBasicListItem alBasicListItem4 = new ALBasicListItem(this);
			alBasicListItem4.setIcon(R.drawable.duimian_recharge_qitaico);
			alBasicListItem4.titleView.setText(R.string.TxtChargeOther);
			payTypes.add(-1);
			DefaultCell defaultCell4 = new DefaultCell(alBasicListItem4);
			tableView.addCell(defaultCell4);
		}
		tableView.refresh();
	}
    
    /**
     * Code -1 opens the bank page and needs no result receiver; every other code goes through
     * dispatchPayType.
     */
    void handlePayType(int payType){
		if(payType!=-1){
			dispatchPayType(payType);
		}else{
			unregisterPayReceivers();
			WebViewLauncher.getInstance().openBankPage(this);
		}
	}
    
    private void dispatchPayType(int payType){
    	// Registering first means broadcasts caused by the order request are already caught when
    	// they arrive.
    	registerPayReceivers();
		switch (payType) {
		case 1:
			payByAlipay(chargeItem.getAppKey());
			break;
		case 5:
			payByUpPay(chargeItem.getAppKey());
			break;
		case 6:
			payByWeixin(chargeItem.getAppKey());
			break;
		case 3:
			// The card path hands off to NewRechageActivity with the same item, so this screen
			// stops listening for results.
			unregisterPayReceivers();
			Intent intent=new Intent();
			intent.setClass(this, NewRechageActivity.class);
			intent.putExtra("type", payType);
			intent.putExtra("item", chargeItem);
			startActivityWithAnim(intent);
			break;
		// Codes 7 to 10 are handled here, although buildPayList never adds rows for them.
		case 7:
			payByMobile();
			break;
		case 8:
			payByUnicom();
			break;
		case 9:
		case 10:
			openWebPay(payType);
			break;
		default:
			break;
		}
	}
    
    /**
     * Codes 9 and 10 pick a title and prefix; the page URL travels in the config's error-message
     * field, and the amount and prefix travel in its payload.
     */
    private void openWebPay(int payType){
    	Intent intent=new Intent();
    	intent.setClass(ChargeComfirmActivity.this, WebViewActivity.class);
		ApiResult config=new ApiResult();
		String prefix="";
		String title="";
		switch (payType) {
			case 9:
				title=getString(R.string.string_paypal_chongzhi_title);
				prefix="paypal";
				break;
			case 10:
				title=getString(R.string.string_alipay_haiwai_chongzhi_title);
				prefix="alipay";
				break;
			default:
				break;
		}
		config.setTitle(title);
		config.setErrorMessage(App.debugConfig.rechargePageUrl);
		SdkConfig item2=new SdkConfig();
		item2.setAppKey(""+rechargeAmount);
		item2.prefix=prefix;
		config.payload=item2;
		intent.putExtra("config", config);
		intent.putExtra("UrlGoToType", 2);
		startActivityWithAnim(intent);
    }
    
	/**
	 * Static, so every instance shares the latest order number; the result handlers and
	 * uploadOrder read it.
	 */
	static String orderNo="";
	
	private void payByUnicom(){
		// Builds its order number as formatted time plus exactly 10 random digits, without the
		// 15-character cut used by generateOrderNo.
		Random random=new Random();
		Format format2=new SimpleDateFormat("");
		String junkNumber="";
		for(int i=0;i<10;i++){
			junkNumber+=random.nextInt(10);
		}
		Date date2=new Date();
		orderNo=format2.format(date2);
		orderNo+=junkNumber;
		amount=""+rechargeAmount;
		EventTracker.onEvent(this, "RECHARGE_CHINA_UNICOM", new String[]{
			"",""
		}, new String[]{productId,amount});
		// Broadcast type codes are 6 here, 7 for payByMobile, 5 for WeChat and 2 for Alipay;
		// UnionPay uses sendUpPayIntent instead.
		broadcastOrder(6, orderNo,productId);
	}
	
	private void payByMobile(){
		orderNo=this.generateOrderNo();
		amount=""+rechargeAmount;
		EventTracker.onEvent(this, "RECHARGE_CHINA_MOBILE", new String[]{
			"",""
		}, new String[]{productId,amount});
		broadcastOrder(7, orderNo,productId);
	}
	
	private void registerPayReceivers(){
		// Unregistering first keeps the receiver from being registered twice when the user picks a
		// method again.
		unregisterPayReceivers();
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction(NotifyActions.submitRechargeOrderSuccess);
		intentFilter.addAction(NotifyActions.submitRechargeOrderFail);
		intentFilter.addAction(NotifyActions.uploadRechargeInfoSuccess);
		intentFilter.addAction(NotifyActions.rechargeSuccess);
		intentFilter.addAction(NotifyActions.rechargeFail);
		intentFilter.addAction(NotifyActions.actionPageOpened);
		intentFilter.addAction(NotifyActions.notifyUppayUploadRechargeInfo);
		intentFilter.addAction(NotifyActions.notifyWeixinPaySuccess);
		registerReceiver(payResultReceiver, intentFilter);
	}
	
	private void unregisterPayReceivers(){
		// Android throws if the receiver isn't registered, which happens on exit or a repeat call,
		// so the exception is caught and only logged.
		try {
			unregisterReceiver(payResultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shared last step of the order paths: it asks for the order upload, keeps a local record,
	 * then starts message 0 now and message 1 after 60 seconds.
	 */
	private void broadcastOrder(int type,String order,String productid){
		Intent intent=new Intent(NotifyActions.actionRequestUploadRechargeInfo);
		intent.putExtra("type", type);
		intent.putExtra("order", order);
		intent.putExtra("productid", productid);
		sendBroadcast(intent);
		saveOrder(type, order, productid);
		timeoutHandler.sendEmptyMessage(0);
		timeoutHandler.sendEmptyMessageDelayed(1, 60 * 1000L);
	}
	
	/**
	 * Stores the order in the session store so it can be matched later by type, order id and
	 * product id.
	 */
	private void saveOrder(int payType,String orderId,String pid){
		ChargeRequest chargeRequest=new ChargeRequest();
		chargeRequest.setPayType(payType);
		chargeRequest.setOrderId(orderId);
		chargeRequest.setProductId(pid);
		App.sessionStore.addChargeRequest(chargeRequest);
	}
	
	private BroadcastReceiver payResultReceiver=new ChargeComfirmReceiver(this);
	
	private String unionPayMode = "";
	
	/**
	 * Starts the UnionPay plugin with the trade number tn; for return values 2 or -1 it shows a
	 * one-button dialog whose confirm action is UnionPayCallback.
	 */
	public void onGrabSuccess(String tn) {
		int ret = UPPayAssistEx.startPay(this, null, null, tn,
					unionPayMode);
		if (ret == 2 || ret == -1) {
			CustomDialog m = CustomDialog.newOneButtonDialog(
					this, false);

			m.setTitle(
							getString(R.string.home_dialog_title));
			m.setMessage(getString(R.string.string_buy_success_install_upppay));

			m.setOnConfirmListener(new UnionPayCallback(this));
			m.onSignal();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the UnionPay result is read here, from the "pay_result" extra, compared without
		// regard to case.
		if (data != null) {
			String msg = "";
			hideLoading();
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				//开始查询后台是否有该
				timeoutHandler.sendEmptyMessage(2);
				timeoutHandler.sendEmptyMessageDelayed(3, 1000L * 60);
				Intent intent=new Intent(NotifyActions.actionRequestCheckRechargeStatus);
				intent.putExtra("order", orderNo);
				sendBroadcast(intent);
			} else if (str.equalsIgnoreCase("fail")) {
				hideLoading();
				msg = getString(R.string.string_alipay_status_4006);
			} else if (str.equalsIgnoreCase("cancel")) {
				hideLoading();
				msg = getString(R.string.string_alipay_status_6001);
			}
			ToastUtil.getInstance().showCenterToast(msg);
		}
	}
	
	private WeixinPayManager wxPayManager;

	/**
	 * Lazily creates a single manager bound to the application context, so later calls reuse the
	 * same listener.
	 */
	private void initWxPay(){
		if(wxPayManager==null){
			wxPayManager=new WeixinPayManager(getApplicationContext());
			wxPayManager.setPayListener(wxPayListener);
		}
	}
	
	private void payByWeixin(String amount) {
		// An empty amount stops with a prompt toast; the same check guards the Alipay and UnionPay
		// paths.
		if (amount.length() < 1) {
			ToastUtil.getInstance().showCenterToast( getString(R.string.string_page_recharge_input_money));
		} else {
			initWxPay();
			// A missing app and an unsupported pay API both lead to the same install dialog, and
			// no order is created.
			boolean payAPIValid = wxPayManager.isWeixinInstalled();
			if (!payAPIValid) {
				wxPayManager.showInstallDialog(this);
			}else {
				boolean paySupported = wxPayManager.isPayApiSupported();
				if (!paySupported) {
					wxPayManager.showInstallDialog(this);
				} else {
					orderNo = generateOrderNo();
					this.amount = amount;
					// Only this branch creates an order and broadcasts it, with type code 5.
					payType = 3;
					EventTracker.onEvent(this, "RECHARGE_WEIXIN", new String[]{
						"",""
					}, new String[]{productId,this.amount});
					broadcastOrder(5, orderNo,productId);
				}
			}
		}
	}
	
	/**
	 * Does nothing unless payByWeixin has created the manager; it reuses the orderNo and amount
	 * stored by that call.
	 */
	final void doWxPay(){
		if(wxPayManager!=null){
			wxPayManager.setNotifyUrl(App.imageServerConfig.getWeixinNotifyUrl());
			wxPayManager.setOutTradeNo(orderNo);
			// The amount text becomes the total fee as an integer, with 0 as the fallback for text
			// that isn't a number.
			wxPayManager.setTotalFee(NumberParser.parseIntOrDefault(amount, 0));
			wxPayManager.setBody(getString(R.string.string_weixin_product));
			wxPayManager.submitOrder();
		}
	}
	
	private PaymentCallback wxPayListener = new RechargeStatusListener(this);

	private void payByAlipay(String amount) {
		if (amount.length() < 1) {
			ToastUtil.getInstance().showCenterToast( getString(R.string.string_page_recharge_input_money));
		} else {
			// When the check returns false the user sees a config-lost toast and no order is
			// created.
			if (!isAlipayConfigLost()) {
				ToastUtil.getInstance().showCenterToast( getString(R.string.string_alipay_config_info_lost));
				return;
			}
			orderNo = this.generateOrderNo();
			this.amount = amount;
			this.payType = 0;
			EventTracker.onEvent(this, "RECHARGE_ALIPAY", new String[]{
				"",""
			}, new String[]{productId,this.amount});
			// The Alipay order is only broadcast here; payWithAlipaySdk later builds and signs the
			// SDK request from orderNo and amount.
			broadcastOrder(2, orderNo,productId);
		}
	}
	
	private void payByUpPay(String amount) {
		if (amount.length() < 1) {
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
		} else {
			orderNo = this.generateOrderNo();
			// random.nextInt() in generateOrderNo can be negative, so minus signs are removed
			// before the number goes to UnionPay.
			if (orderNo.contains("-")) {
				orderNo = orderNo.replaceAll("-", "");
			}
			this.amount = amount;
			this.payType = 1;
			// The order number goes in the title, the amount in the subtitle and a code of 4 marks
			// the request.
			ContentItem contentItem = new ContentItem();
			contentItem.setSubtitle(this.amount);
			contentItem.setTitle(orderNo);
			contentItem.setCode(4);
			sendUpPayIntent(contentItem);
		}
	}
	
	private void sendUpPayIntent(ContentItem info){
		Intent intent=new Intent(NotifyActions.actionRequestUppayUploadRechargeInfo);
		intent.putExtra("upPayInfo", info);
		sendBroadcast(intent);
	}

	@Override
	public void onRequestResult(RequestInfo info) {
		super.onRequestResult(info);
		// Uploads only when the response carries a non-empty trade number, pairing it with the
		// shared orderNo.
		String responeNo=info.getTradeNo();
		if(!TextUtils.isEmpty(responeNo)){
			uploadOrder(orderNo, responeNo);
		}
	}
	
	private void uploadOrder(String orderId,String value){
		// Without network and a logged-in session, nothing is uploaded and the callback is never
		// invoked.
		if(App.checkNetAndLogin()){
			LabeledLink labeledLink=new LabeledLink();
			labeledLink.setUserId(App.currentAccount.getUserId());
			labeledLink.setUsername(App.Session.getUsername());
			labeledLink.setProductId(productId);
			labeledLink.setOrderId(orderId);
			labeledLink.setTradeNo(value);
			NetRequestUtil.uploadRechargeInfo(labeledLink, requestHandler);
		}
	}
	
	private ResultCallback requestHandler = new ChargeConfirmCallback(this);

	// true only when both partner and seller ids are configured
	private boolean isAlipayConfigLost() {
		return "" != null && "".length() > 0 && "" != null
				&& "".length() > 0;
	}
	
	final void authAlipay(){
		AlipaySDK.auth(this,
				new APAuthInfo("", "WAP_FAST_LOGIN",
				"authresult://com.android.auth.callback.AuthCallbackActivity:88", ""));
	}
	
	final void payWithAlipaySdk(){
		// Builds the order string from orderNo and amount, signs it, URL-encodes the signature,
		// then appends it and the sign type.
		String info = buildAlipayOrder(getString(R.string.string_alipay_subject), getString(R.string.string_alipay_body), orderNo, amount);
		String sign = signOrder(info);
		try {
			// 对签名进行URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = info + "&sign=\"" + sign + "\"&" + getSignType();
		// The payment call runs in ChargeConfirmAlipayRunnable on a new thread, so the UI thread
		// isn't blocked.
		Runnable payRunnable = new ChargeConfirmAlipayRunnable(this, payInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Returns key="value" pairs joined by "&"; values are inserted between quotes without
	 * escaping, so inputs must not contain double quotes.
	 */
	public String buildAlipayOrder(String subject, String body, String orderNo,
			String price) {
		// 签约合作者身份ID
		String orderInfo = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";
		// 签约卖家支付宝账号
		orderInfo += "&seller_id=\"YOUR_ALIPAY_PARTNER_ID\"";
		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";
		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";
		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";
		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""+App.imageServerConfig.getAlipayNotifyUrl() + "\"";
		
		// 服务接口名称， 固定值

		orderInfo += "&service=\"mobile.securitypay.pay\"";
		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";
		// 字符编码格式
		orderInfo += "&_input_charset=\"utf-8\"";
		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";
		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";
		return orderInfo;
	}
	
	/**
	 * Joins the formatted time and a random int, which may be negative, then keeps the first 15
	 * characters.
	 */
	String generateOrderNo(){
		Format format=new SimpleDateFormat("");
		Date currentTime=new Date();
		Random random=new Random();
		String orderNo=format.format(currentTime)+random.nextInt();
		// substring throws if the joined text is shorter than 15 characters.
		orderNo=orderNo.substring(0, 15);
		return  orderNo;
	}
	
	String signOrder(String orderInfo){
		return SignUtils.sign(orderInfo, "");
	}
	
	String getSignType() {
		return "sign_type=\"RSA\"";
	}
	
	Handler timeoutHandler=new ChargeComfirmHandler(this);
	
	/**
	 * Checks the codes in order and the first one contained in result wins; with no match, the
	 * generic recharge-failed text is returned.
	 */
	String getAlipayStatusMessage(String result) {
		String content=getString(R.string.string_recharge_failed); 
		if(result.contains("4000")){
			content=getString(R.string.string_alipay_status_4000);
		}
		else if(result.contains("8000")){
			content=getString(R.string.string_alipay_status_8000);
		}
		else if(result.contains("6001")){
			content=getString(R.string.string_alipay_status_6001);
		}
		else if(result.contains("6002")){
			content=getString(R.string.string_alipay_status_6002);
		}
		return content;
	}
	
	/**
	 * Public so dialogs created outside this class can attach it.
	 */
	public DialogInterface.OnCancelListener cancelListener=new ChargeCancelListener(this);

	void setLoading(boolean b) {
	}
	
	/**
	 * Created with this activity, like timeoutHandler, so its handler class can call back into the
	 * activity.
	 */
	Handler resultHandler=new ChargeConfirmAlipayHandler(this);
}
