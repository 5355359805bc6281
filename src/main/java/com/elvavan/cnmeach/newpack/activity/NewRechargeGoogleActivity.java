/*
 * Runs a recharge screen where the intent's "type" extra picks the payment route: type 3 shows the
 * card form, type 5 submits through UnionPay, type 6 through WeChat, and the others through
 * Alipay. The "item" extra supplies the amount placed in both amount fields. Each submit path
 * checks its form, makes an order id, logs an analytics event and then sends a broadcast instead
 * of calling a server itself. Results come back through the receiver registered in onCreate and
 * the handler objects built around this activity. orderId, broadcastPayInfo, startAlipayTask and
 * startWeixinPay are package-visible and are not called from within this class. finish clears
 * every pending handler message and unregisters the receiver.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import alipay.AlipaySigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class NewRechargeGoogleActivity extends TitleBarActivity {

    /**
     * Payment route read from the intent's "type" extra in onInitData, defaulting to 1; it picks
     * the title, the visible layout and the submit method.
     */
    private int payType = 1;

    /**
     * Package-visible id of the current order, replaced by each submit and read by
     * broadcastPayInfo, startWeixinPay, startAlipayTask and the status-check broadcast in
     * onActivityResult.
     */
    String orderId = "";
    private String orderAmount = "";

    /**
     * Set by each submit path to the route just used; it is only written here.
     */
    private int payMethod = PAY_ALIPAY;

    private String productId = "com.elvavan.cnmeach.pkg.gold1";

    private TextView yeepayTabText;
    private TextView alipayTabText;
    private ImageView alipayTabLine;
    private ImageView yeepayTabLine;
    private FrameLayout rechargeTypeLayout;
    EditText rechargeTypeEdit;
    EditText serialNumEdit;
    private EditText passwordEdit;
    private EditText yeepayMoneyEdit;
    private EditText alipayMoneyEdit;
    private FrameLayout alipayMoneyLayout;
    int rechargeTypeIndex = -1;

    /**
     * Accepts digits and a decimal point but no sign, so the card amount field takes values like
     * 50 or 12.5.
     */
    private DigitsKeyListener digitsKeyListener = new DigitsKeyListener(false, true);
    /**
     * While true, onKeyDown swallows the back key so the screen cannot close mid-submission.
     */
    private boolean isSubmitting = false;


    /**
     * Static, so these values outlive this activity instance; onCreate copies any non-empty or
     * non-negative value back into the form.
     */
    static int selectedRechargeType = -1;
    static String savedSerialNum = "";
    static String savedPassword = "";
    static String savedMoney = "";
    private String alipayConfig = "";

    private final static int PAY_ALIPAY = 0;
    private final static int PAY_YEEPAY = 1;
    private final static int PAY_WEIXIN = 3;

    /**
     * Message codes for resultHandler; finish removes all four, and startRechargeRequest and
     * onActivityResult post them.
     */
    private final static int INITIAL = 0;
    private final static int SUCCESS = 1;
    private final static int FAILED = 2;
    private final static int CANCEL = 3;

    private final String yeepayChannel = "yeepay";
    private final String alipayChannel = "alipay";
    String pendingText = "";
    private int pendingType = -1;

    private String extraValue = "";

    private int payState = INITIAL;

    private WeixinPayManager weixinApi;
    private final String weixinChannel = "weixin";
    private SdkConfig rechargeItem;

    /**
     * Built with this activity so the handler class can reach its members; it must be cleared in
     * finish because it holds the activity.
     */
    Handler resultHandler = new RechargeResultHandler(this);

    /**
     * Registered in onCreate for eight NotifyActions and unregistered in finish.
     */
    private BroadcastReceiver resultReceiver = new GoogleRechargeResultReceiver(this);
    private String unionPayMode = "";
    private PaymentCallback weixinCallback = new WeixinPayCallback(this);

    @Override
    protected void onInitData() {
        super.onInitData();
        // The default of 1 makes a missing extra behave like the Alipay title and layout.
        payType = this.getIntent().getIntExtra("type", 1);
    }

    public DialogInterface.OnCancelListener cancelListener = new RechargeCancelListener(this);

    Handler timeoutHandler = new GoogleRechargeTimeoutHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag passed to the app-wide activity registry differs from the class name.
        App.pushActivity(this, "NewRechageActivity");
        setContentLayout(R.layout.new_recharge_layout);
        productId = getString(R.string.string_alipay_production_id);
        extraValue = getIntent().getStringExtra("");

        // registerActionReceiver reads getAppKey from this extra, so an intent without an "item"
        // extra fails there.
        rechargeItem = (SdkConfig) getIntent().getSerializableExtra("item");

        // Must run before registerActionReceiver, because that method chooses the title and layout
        // from payType.
        onInitData();

        // Despite its name this sets the title bar and binds the form fields; the restore steps
        // below depend on those fields being bound.
        registerActionReceiver();

        if (selectedRechargeType != -1) {
            String[] rechargeTypes = getResources().getStringArray(R.array.recharge_type);
            // The restored index must be within the recharge_type array, or the lookup on the next
            // line throws.
            rechargeTypeIndex = selectedRechargeType;
            rechargeTypeEdit.setText(rechargeTypes[selectedRechargeType]);
        }
        if (!TextUtils.isEmpty(savedSerialNum)) {
            serialNumEdit.setText(savedSerialNum);
        }
        if (!TextUtils.isEmpty(savedPassword)) {
            passwordEdit.setText(savedPassword);
        }
        if (!TextUtils.isEmpty(savedMoney)) {
            yeepayMoneyEdit.setText(savedMoney);
        }

        // Covers order submission, info upload, final recharge result, page-opened, UnionPay
        // upload and WeChat success notices, all delivered to resultReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.submitRechargeOrderSuccess);
        filter.addAction(NotifyActions.submitRechargeOrderFail);
        filter.addAction(NotifyActions.uploadRechargeInfoSuccess);
        filter.addAction(NotifyActions.rechargeSuccess);
        filter.addAction(NotifyActions.rechargeFail);
        filter.addAction(NotifyActions.actionPageOpened);
        filter.addAction(NotifyActions.notifyUppayUploadRechargeInfo);
        filter.addAction(NotifyActions.notifyWeixinPaySuccess);
        registerReceiver(resultReceiver, filter);
        setTitleBarMode(Side.NON);
    }

    @Override
    protected void onResume() {
        findViewById(R.id.et_yeepay_serial_num).requestFocus();
        super.onResume();
    }

    @Override
    public void finish() {

        // Removing every code stops a delayed message, such as the one-minute SUCCESS posted by
        // startRechargeRequest, from arriving after the screen has closed.
        resultHandler.removeMessages(INITIAL);
        resultHandler.removeMessages(SUCCESS);
        resultHandler.removeMessages(FAILED);
        resultHandler.removeMessages(CANCEL);
        // unregisterReceiver throws IllegalArgumentException when the receiver is no longer
        // registered, as on a second finish call, so the exception is caught here.
        try {
            unregisterReceiver(resultReceiver);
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
        // Back is always consumed; it closes the screen only when no submission is in progress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isSubmitting)
                finish();
            return true;
        }
        // Other keys return false without reaching the superclass handler.
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.et_yeepay_recharge_type:
                // The options must be loaded before showRechargeTypeDialog, which builds its list
                // from this field.
                rechargeTypeOptions = getResources().getStringArray(R.array.recharge_type);
                showRechargeTypeDialog(getResources().getString(R.string.string_page_recharge_card_type));
                break;
            case R.id.btn_alipay_submit:
                // Each submit runs only when checkNetwork passes; the keyboard is hidden first so
                // a toast is not covered.
                if (App.checkNetwork()) {
                    SoftInputHelper.hideSoftInput(this);
                    // Types 5 and 6 share the Alipay button and amount field and differ only in
                    // the method called.
                    if (payType == 5)
                        submitUpPay();
                    else if (payType == 6) {
                        submitWeixinPay();
                    } else {
                        submitAlipay();
                    }
                }
                break;
            case R.id.btn_yeepay_submit:
                if (App.checkNetwork()) {
                    SoftInputHelper.hideSoftInput(this);
                    submitYeepay();
                }
                break;
            default:
                break;
        }
    }

    private void registerActionReceiver() {

        BaseResponse itemInfo = new BaseResponse();
        // Types 1 to 6 each have a title; any other value leaves the title unset.
        switch (payType) {
            case 1:
                itemInfo.setTitle(getString(R.string.string_recharge_new_alipay));
                break;
            case 2:
                itemInfo.setTitle(getString(R.string.string_recharge_tenpay));
                break;
            case 3:
                itemInfo.setTitle(getString(R.string.string_recharge_cardpay));
                break;
            case 4:
                itemInfo.setTitle(getString(R.string.string_recharge_sns_pay));
                break;
            case 5:
                itemInfo.setTitle(getString(R.string.string_recharge_bank_cardpay));
                break;
            case 6:
                itemInfo.setTitle(getString(R.string.string_weixin_pay));
                break;
            default:
                break;
        }

        setTitleBarData(itemInfo);
        setLeftImageMode(false);
        setTitleBarMode(Side.NON);
        setRightVisible(true);

        // Only type 3 shows the card form; every other type shows the amount-only layout.
        if (payType != 3) {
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

        LayoutInflater inflater = LayoutInflater.from(this);
        bindYeepayViews(inflater);
        bindAlipayViews(inflater);

        // Both amount fields start with the item's value; the card amount field is then locked so
        // it cannot be edited.
        alipayMoneyEdit.setText(rechargeItem.getAppKey());

        yeepayMoneyEdit.setText(rechargeItem.getAppKey());
        yeepayMoneyEdit.setEnabled(false);
    }

    String[] rechargeTypeOptions;

    /**
     * Binds the card form and attaches one text watcher to each of the serial, password and amount
     * fields.
     */
    private void bindYeepayViews(LayoutInflater inflater) {

        rechargeTypeLayout = (FrameLayout) findViewById(R.id.sp_yeepay_recharge_type);
        rechargeTypeEdit = (EditText) findViewById(R.id.et_yeepay_recharge_type);
        yeepayMoneyEdit = (EditText) findViewById(R.id.sp_yeepay_recharge_money);
        serialNumEdit = (EditText) findViewById(R.id.et_yeepay_serial_num);

        passwordEdit = (EditText) findViewById(R.id.et_yeepay_pwd);

        yeepayMoneyEdit.setKeyListener(digitsKeyListener);

        rechargeTypeLayout.setOnClickListener(this);
        rechargeTypeEdit.setOnClickListener(this);
        findViewById(R.id.btn_yeepay_submit).setOnClickListener(this);

        serialNumEdit.addTextChangedListener(new GoogleRechargeCardWatcher(this));
        passwordEdit.addTextChangedListener(new RechargeAmountWatcher(this));
        yeepayMoneyEdit.addTextChangedListener(new RechargeNoteWatcher(this));
    }


    private void bindAlipayViews(LayoutInflater inflater) {

        alipayMoneyLayout = (FrameLayout) findViewById(R.id.sp_alipay_recharge_money);

        alipayMoneyEdit = (EditText) findViewById(R.id.et_alipay_recharge_money);

        alipayMoneyLayout.setOnClickListener(this);
        alipayMoneyEdit.setOnClickListener(this);
        findViewById(R.id.btn_alipay_submit).setOnClickListener(this);
    }


    /**
     * Shows rechargeTypeOptions as a cancelable list; the chosen row is handled by the listener
     * set on the dialog.
     */
    private void showRechargeTypeDialog(String title) {
        CustomDialog dialog = CustomDialog.createListDialog(this, false, rechargeTypeOptions);
        dialog.setCancelable(true);
        dialog.setTitleText(title);
        dialog.setDialogListener(new GoogleRechargeUnionPayCallback(this));
        dialog.onSignal();
    }

    /**
     * Type codes used by callers are 1 for the card form, 2 for Alipay and 5 for WeChat; the order
     * is also saved locally, and a SUCCESS message is queued TIME_OUT (60000 ms) later.
     */
    private void startRechargeRequest(int which, String oderId, String productId) {
        Intent intent = new Intent(NotifyActions.actionRequestUploadRechargeInfo);
        intent.putExtra("type", which);
        intent.putExtra("order", oderId);
        intent.putExtra("productid", productId);
        sendBroadcast(intent);
        saveOrderInfo(which, oderId, productId);
        // INITIAL is posted immediately, so the handler sees it before the delayed SUCCESS.
        resultHandler.sendEmptyMessage(INITIAL);
        resultHandler.sendEmptyMessageDelayed(SUCCESS, TIME_OUT);
    }

    /**
     * The product id is stored in the card number field of the saved request.
     */
    private void saveOrderInfo(int type, String orderId, String productId) {
        ChargeRequest chargeInfo = new ChargeRequest();
        chargeInfo.setPayType(type);
        chargeInfo.setOrderId(orderId);
        chargeInfo.setCardNo(productId);
        App.sessionStore.saveChargeRequest(chargeInfo);
    }

    public void onGrabSuccess(String tn) {
        // unionPayMode is passed as the payment mode and tn as the transaction number.
        int ret = UPPayAssistEx.startPay(this, null, null, tn, unionPayMode);

        // 2: plugin needs an upgrade, -1: plugin not installed
        if (ret == 2 || ret == -1) {
            CustomDialog dialog = CustomDialog.createDialog(this, false);
            dialog.setTitleText(getString(R.string.home_dialog_title));
            dialog.setMessageText(getString(R.string.string_buy_success_install_upppay));
            dialog.setDialogListener(new GoogleRechargeCancelListener(this));
            dialog.onSignal();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent is ignored; otherwise getExtras and the "pay_result" value must
        // both be non-null, or this throws.
        if (data != null) {
            String result = "";
            hideLoading();
            String payResult = data.getExtras().getString("pay_result");
            // Success posts FAILED now and CANCEL after 60000 ms, and asks for a status check on
            // the current orderId.
            if (payResult.equalsIgnoreCase("success")) {
                resultHandler.sendEmptyMessage(FAILED);
                resultHandler.sendEmptyMessageDelayed(CANCEL, 60000);
                Intent intent = new Intent(NotifyActions.actionRequestCheckRechargeStatus);
                intent.putExtra("order", orderId);
                sendBroadcast(intent);
            } else if (payResult.equalsIgnoreCase("fail")) {
                hideLoading();
                result = getString(R.string.string_alipay_status_4006);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                hideLoading();
                result = getString(R.string.string_alipay_status_6001);
            }
            // The toast is shown on every branch; on success, or on an unrecognized result, result
            // keeps its initial value.
            ToastUtil.getInstance().showCenterToast(result);
        }
    }


    /**
     * 60 * 1000 = 60000 milliseconds, one minute.
     */
    private final static int TIME_OUT = 60 * 1000;

    private void submitYeepay() {
        String rechargeType = rechargeTypeEdit.getText().toString().trim();
        String serialString = serialNumEdit.getText().toString().trim();
        String passwordString = passwordEdit.getText().toString().trim();
        // Spaces are removed so a grouped entry such as "1234 5678" is checked and sent as
        // "12345678".
        String serial = serialString.replaceAll(" ", "");
        String money = yeepayMoneyEdit.getText().toString().trim();
        // Checks run in the order type, amount, serial, password; only the first empty field gets
        // a toast and focus.
        if (rechargeType.length() == 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_card_type));
            rechargeTypeLayout.requestFocus();
        } else if (money.length() == 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_money_number));
            yeepayMoneyEdit.requestFocus();
        } else if (serial.length() == 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_card_number));
            serialNumEdit.requestFocus();
        } else if (passwordString.length() == 0) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_card_password));
            passwordEdit.requestFocus();
        } else {
            // The flag is set before the request starts, so back is blocked until it is cleared.
            setSubmitting(true);
            orderId = onLoadError();
            orderAmount = money;
            payMethod = PAY_YEEPAY;
            EventTracker.onEvent(this, "RECHARGE_YEEPAY", new String[]{"", "", ""}, new String[]{this.productId, rechargeType, orderAmount});
            startRechargeRequest(1, orderId, productId);
        }
    }

    /**
     * Does nothing until a submit has set orderId; it reads the card fields again at send time
     * rather than the values checked in submitYeepay.
     */
    final void broadcastPayInfo() {
        if (!TextUtils.isEmpty(orderId)) {
            Intent intent = new Intent(NotifyActions.actionRequestSubmitRechargeOrder);

            String serialString = serialNumEdit.getText().toString().trim();
            String passwordString = passwordEdit.getText().toString().trim();
            serialString = serialString.replaceAll(" ", "");

            String money = yeepayMoneyEdit.getText().toString();
            ChargeRequest orderInfo = new ChargeRequest();
            // The amount is written into both the return URL and card password fields, the serial
            // into sign and the password into remark.
            orderInfo.setReturnUrl(money);
            orderInfo.setSign(serialString);
            orderInfo.setRemark(passwordString);
            orderInfo.setAmount(getCardTypeCode(rechargeTypeIndex));
            // An amount field equal to "UNICOM" also sets the reserved flag to "true".
            if ("UNICOM".equals(orderInfo.getAmount())) {
                orderInfo.reserved("true");
                LogUtil.trace("");
            }
            orderInfo.setCardPwd(money);
            orderInfo.setOrderId(orderId);
            intent.putExtra("info", orderInfo);

            sendBroadcast(intent);
        }
    }

    /**
     * Indexes 0 and 1 have their own cases; any other index, including the unset value -1, returns
     * the initial code.
     */
    private String getCardTypeCode(int index) {
        String code = "";
        switch (index) {
            case 0:
                code = "";
                break;
            case 1:
                code = "";
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * Creates the manager once from the application context and attaches the callback; later calls
     * reuse it.
     */
    private void ensureWeixinApi() {
        if (weixinApi == null) {
            weixinApi = new WeixinPayManager(getApplicationContext());
            weixinApi.setPayListener(weixinCallback);
        }

    }

    private void submitWeixinPay() {
        String money = alipayMoneyEdit.getText().toString();
        if (money.length() < 1) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
            alipayMoneyLayout.requestFocus();
        } else {
            ensureWeixinApi();

            // An uninstalled client and an unsupported pay API both lead to the same install
            // dialog.
            if (!weixinApi.isWeixinInstalled()) {
                weixinApi.showInstallDialog(this);
            } else if (!weixinApi.isPayApiSupported()) {
                weixinApi.showInstallDialog(this);
            } else {
                orderId = onLoadError();
                orderAmount = money;
                payMethod = PAY_WEIXIN;
                EventTracker.onEvent(this, "RECHARGE_WEIXIN", new String[]{"", ""}, new String[]{this.productId, orderAmount});
                // WeChat orders use type code 5 in startRechargeRequest.
                startRechargeRequest(5, orderId, productId);
            }
        }
    }

    /**
     * Does nothing unless ensureWeixinApi has already run, and uses the orderId and orderAmount
     * set by submitWeixinPay.
     */
    final void startWeixinPay() {
        if (weixinApi != null) {
            weixinApi.setNotifyUrl(App.imageServerConfig.getWeixinNotifyUrl());
            weixinApi.setOutTradeNo(orderId);
            // The amount text goes through NumberParser with a fallback of 0.
            weixinApi.setTotalFee(NumberParser.parseIntOrDefault(orderAmount, 0));
            weixinApi.setBody(getString(R.string.string_weixin_product));
            weixinApi.submitOrder();
        }
    }

    /**
     * Checks for an amount first, then that the Alipay partner, seller and key constants are set,
     * before making the order.
     */
    private void submitAlipay() {
        String money = alipayMoneyEdit.getText().toString();
        if (money.length() < 1) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
            alipayMoneyLayout.requestFocus();
        } else if (!isAlipayConfigured()) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_alipay_config_info_lost));
        } else {
            orderId = onLoadError();
            orderAmount = money;
            payMethod = PAY_ALIPAY;
            EventTracker.onEvent(this, "RECHARGE_ALIPAY", new String[]{"", ""}, new String[]{this.productId, orderAmount});
            startRechargeRequest(2, orderId, productId);
        }
    }

    /**
     * Unlike the other routes, this sends the order straight to the UnionPay upload broadcast and
     * neither saves it nor queues a timeout message.
     */
    private void submitUpPay() {
        String money = alipayMoneyEdit.getText().toString();
        if (money.length() < 1) {
            ToastUtil.getInstance().showCenterToast(getString(R.string.string_page_recharge_input_money));
            alipayMoneyLayout.requestFocus();
        } else {
            orderId = onLoadError();
            // Hyphens are removed from the id, so "12-34" becomes "1234".
            if (orderId.contains("-"))
                orderId = orderId.replaceAll("-", "");
            orderAmount = money;
            payMethod = PAY_YEEPAY;
            ContentItem item = new ContentItem();
            item.setSubtitle(orderAmount);
            item.setTitle(orderId);
            // The item carries code 4, the amount as its subtitle and the order id as its title.
            item.setCode(4);
            sendUpPayInfo(item);
        }
    }

    private void sendUpPayInfo(ContentItem item) {
        Intent intent = new Intent(NotifyActions.actionRequestUppayUploadRechargeInfo);
        intent.putExtra("upPayInfo", item);
        sendBroadcast(intent);
    }

    /**
     * Builds the order string, signs it, URL-encodes the signature as UTF-8 and appends it and the
     * sign type, giving partner="…"&…&return_url="m.alipay.com"&sign="<encoded>"&sign_type="RSA".
     */
    final void startAlipayTask() {
        String _orderInfo = buildAlipayOrder(getString(R.string.string_alipay_subject), getString(R.string.string_alipay_body), orderId, orderAmount);

        String sign = signOrder(_orderInfo);
        try {
            // UTF-8 is always supported, so the catch only logs; sign stays unencoded if it is
            // ever reached.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String orderInfo = _orderInfo + "&sign=\"" + sign + "\"&" + onPlayStop();
        // The payment call runs on a new thread so this method returns without waiting on it.
        GoogleAlipayRunnable runnable = new GoogleAlipayRunnable(NewRechargeGoogleActivity.this, orderInfo);
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    /**
     * True only when partner, seller and private key are all non-null and non-empty.
     */
    private boolean isAlipayConfigured() {
        return ALIPAY_PARNET != null && ALIPAY_PARNET.length() > 0 && ALIPAY_SELLER != null && ALIPAY_SELLER.length() > 0 && ALIPAY_RSA_PRIVATE != null && ALIPAY_RSA_PRIVATE.length() > 0;
    }

    /**
     * Each value is inserted as-is inside double quotes, and fields are joined with & in a fixed
     * order that signOrder then signs.
     */
    public String buildAlipayOrder(String subject, String body, String orderId, String orderAmount) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + ALIPAY_PARNET + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + ALIPAY_SELLER + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderId + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + orderAmount + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + App.imageServerConfig.getNotifyUrl() + "\"";
        // service的值是mobile.securitypay.pay
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型，取值为“1”（即商品购买）
        orderInfo += "&payment_type=\"1\"";
        // 参数编码，固定值为utf-8
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";
        // The return URL is fixed rather than taken from configuration.
        orderInfo += "&return_url=\"m.alipay.com\"";
        return orderInfo;
    }

    /**
     * Seller and partner fill the seller_id and partner fields, and the private key is used by
     * signOrder; isAlipayConfigured blocks Alipay submission unless all three are non-empty.
     */
    private static final String ALIPAY_SELLER = "YOUR_ALIPAY_PARTNER_ID";
    private static final String ALIPAY_PARNET = "YOUR_ALIPAY_PARTNER_ID";
    private static final String ALIPAY_RSA_PRIVATE = "";

    /**
     * Formats the current time with the pattern, appends a random int, and keeps the first 15
     * characters as the order id; substring needs at least 15 characters, or it throws
     * StringIndexOutOfBoundsException.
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
     * Signs the whole order string with the private key; startAlipayTask URL-encodes the result.
     */
    String signOrder(String info) {
        return AlipaySigner.sign(info, ALIPAY_RSA_PRIVATE);
    }

    // sign type
    String onPlayStop() {
        // Must match the scheme signOrder uses, and startAlipayTask appends it after the sign
        // field.
        return "sign_type=\"RSA\"";
    }

    /**
     * Codes are tested with contains in a fixed order, so the first match wins; any status without
     * one of the four codes gives the generic failure text.
     */
    String getAlipayStatusMessage(String status) {
        String des;
        if (status.contains("4000")) {
            des = getString(R.string.string_alipay_status_4000);
        } else if (status.contains("8000")) {
            des = getString(R.string.string_alipay_status_8000);
        } else if (status.contains("6001")) {
            des = getString(R.string.string_alipay_status_6001);
        } else if (status.contains("6002")) {
            des = getString(R.string.string_alipay_status_6002);
        } else {
            des = getString(R.string.string_recharge_failed);
        }
        return des;
    }


    /**
     * Only the flag is set; onKeyDown reads it.
     */
    void setSubmitting(boolean b) {
        isSubmitting = b;
        if (isSubmitting) {
        }
    }

}
