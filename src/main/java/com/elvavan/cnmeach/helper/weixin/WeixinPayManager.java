/*
 * Drives WeChat sign-in and WeChat Pay from one object built with a Context. The constructor
 * registers the app with the WeChat API and subscribes to EventBus, and release later unsubscribes
 * and drops both listeners. Sign-in: login sends an auth request, and onEventMainThread receives
 * the answer and on success starts AccessTokenTask, which chains to UserInfoTask; both report to
 * loginListener. Pay: the setters fill the order fields, and submitOrder checks them and runs
 * UnifiedOrderTask, which calls buildUnifiedOrderXml, parseXmlResponse, buildPayRequest and
 * sendPayRequest in that order. prepayResult and payRequest carry state between those steps.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * 微信支付和登陆辅助类
 * <p/>
 * <p/>
 * 使用流程：
 * 1.声明
 * 2.初始化对象
 * 3.设置回调对象
 * 4.提交订单信息
 */
public class WeixinPayManager {

    /**
     * Package-private so that UnifiedOrderTask can report to it; while it is null, pay events are
     * skipped.
     */
    PaymentCallback payListener;
    /**
     * Read by AccessTokenTask and UserInfoTask when they finish, and null-checked at every call
     * site.
     */
    PhoneBindListener loginListener;

    private Context context;
    private String outTradeNo;
    private String notifyUrl;
    private String body;
    /**
     * -1 marks the fee as unset, and submitOrder refuses to submit while it is -1; 0 passes that
     * check.
     */
    private int totalFee = -1;
    private String partnerId = "YOUR_MCH_ID";
    /**
     * Used to register with WeChat and in the token request, the unified order and the pay
     * request.
     */
    String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    private String apiKey = "YOUR_API_KEY";

    /**
     * Supplies the 16 random bytes that each nonce is hashed from.
     */
    private final SecureRandom nonceRandom = new SecureRandom();

    Runnable prepayRunnable = new PrepayRunnable(this);

    /**
     * Built by buildPayRequest and sent by sendPayRequest, so building must come before sending.
     */
    PayReq payRequest;
    /**
     * The parsed unified-order reply; buildPayRequest reads prepay_id from it, so it must be set
     * before that call.
     */
    Map prepayResult;

    /**
     * Registering with EventBus keeps each instance referenced by the bus until release, so every
     * instance created needs a matching release.
     */
    public WeixinPayManager(Context context) {
        this.context = context;
        // The API object is tied to appId, and registerApp announces the app to WeChat before any
        // request goes out.
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        // 注册以接收 onEventMainThread 回调
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * Choosing yes leads to openWeixinDownload; choosing no only dismisses this dialog.
     */
    public void showInstallDialog(Activity activity) {
        CustomDialog dialog = new CustomDialog(activity, true, false, activity.getString(R.string.home_dialog_title), activity.getString(R.string.weixin_install));
        dialog.setNegativeText(activity.getString(R.string.no));
        dialog.setNegativeListener(new CancelInstallClickListener(this, dialog));
        dialog.setPositiveText(activity.getString(R.string.yes));
        dialog.setPositiveListener(new OpenDownloadClickListener(this, activity));
        dialog.show();
    }


    /**
     * Starts a VIEW Intent for the WeChat website and leaves the choice of app to the system; the
     * Activity supplies the context for starting it.
     */
    void openWeixinDownload(Activity activity) {
        Uri uri = Uri.parse("http://weixin.qq.com");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 检查微信是否已经安装
     */
    public boolean isWeixinInstalled() {
        // Installed means the package manager finds WeChat's package id; GET_UNINSTALLED_PACKAGES
        // also matches a package that was removed but kept its data.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        ApplicationInfo info = null;
        try {
            // NameNotFoundException leaves info null, and null is the not-installed answer.
            info = packageManager.getApplicationInfo("com.tencent.mm",
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {

        }

        return info != null;
    }


    /**
     * Hears the WeChat sign-in: authorized, denied or cancelled, then the user's WeChat profile.
     */
    public void setListener(PhoneBindListener listener) {
        // Replaces any earlier listener; passing null silences the sign-in callbacks.
        loginListener = listener;
    }

    /**
     * Asks WeChat to sign the user in; the answer comes back as a SendAuth.Resp
     * (onEventMainThread), and an authorized sign-in goes on to the user's profile.
     */
    public void login(Activity activity) {
        // The snsapi_userinfo scope is the grant that the later user-info request relies on; the
        // state string is sent unchanged.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "duimian_login";
        api.sendReq(req);
    }

    /**
     * Stops hearing WeChat's answers; the screen that made this helper calls it when it closes.
     */
    public void release() {
        // The listeners are cleared first, so a task that finishes later finds them null and skips
        // its callback; isRegistered lets release be called twice without error.
        loginListener = null;
        payListener = null;
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 付款流程事件回调，回调事件定义请参考PaymentCallback
     */
    public void setPayListener(PaymentCallback callback) {
        payListener = callback;
    }


    /**
     * 设置服务通知地址
     * <p/>
     * 服务器访问这个地址通知付款状态
     *
     * @param url 服务通知Url
     */
    public void setNotifyUrl(String url) {
        notifyUrl = url;
    }

    /**
     * 设置订单号
     *
     * @param number 订单号
     */
    public void setOutTradeNo(String number) {
        outTradeNo = number;
    }

    /**
     * 设置订单描述
     *
     * @param body 订单描述
     */
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * 设置付款金额
     * <p/>
     * 单位为人民币元。
     *
     * @param fee 付款金额
     */
    public void setTotalFee(int fee) {
        // Stored in whole yuan; buildUnifiedOrderXml converts it when it builds the order.
        totalFee = fee;
    }

    public boolean isPayApiSupported() {
        // Compares the API level that the installed WeChat reports with a fixed minimum; a lower
        // level returns false.
        return api.getWXAppSupportAPI() >= 0x22000001;
    }


    /**
     * 提交订单
     * <p/>
     * 需要先设置好订单号，付款描述，付款金额，通知地址
     */
    public void submitOrder() {
        // notifyUrl, body, outTradeNo and totalFee must all be set; if any is missing, only
        // onMissingParams fires and no request is made.
        if (TextUtils.isEmpty(notifyUrl) ||
                TextUtils.isEmpty(body) ||
                totalFee == -1 ||
                TextUtils.isEmpty(outTradeNo)) {

            LogUtil.trace("未配置参数");
            if (payListener != null)
                payListener.onMissingParams();

        } else {

            LogUtil.trace("订单号" + outTradeNo);
            // The task reports onSubmitStart first, then onSubmitted and onOrderReady on
            // payListener once the reply is in.
            new UnifiedOrderTask(this).execute();

        }
    }

    /**
     * Creates or overwrites the named file in the root of external storage with the text in the
     * default charset; an IOException goes to the caller.
     */
    public void writeToSdCard(String fileName, String fileContent) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), fileName);
        FileOutputStream output = new FileOutputStream(file);
        byte[] bytes = fileContent.getBytes();
        output.write(bytes);
        output.close();
    }


    /**
     * Hashes 16 fresh SecureRandom bytes with Md5Util, so each call gives a different nonce.
     */
    private String randomNonce() {
        byte[] seed = new byte[16];
        nonceRandom.nextBytes(seed);
        return Md5Util.md5(seed);
    }

    /**
     * Unix time in whole seconds, the form the pay request's timestamp field is filled with.
     */
    private long timestampSeconds() {
        return System.currentTimeMillis() / 1000;
    }


    /**
     * Builds the signed unified-order body; if anything throws, the empty catch leaves out unset
     * and null is returned.
     */
    final String buildUnifiedOrderXml() {
        StringBuffer stringBuffer = new StringBuffer();
        String out = null;
        try {
            String nonce = randomNonce();
            stringBuffer.append("</xml>");
            // The parameters are added in ascending name order, and signUnifiedOrder joins them in
            // list order, so a new parameter must go in its sorted place.
            List params = new LinkedList();
            params.add(new BasicNameValuePair("appid", appId));
            params.add(new BasicNameValuePair("body", body));
            params.add(new BasicNameValuePair("mch_id", partnerId));
            params.add(new BasicNameValuePair("nonce_str", nonce));
            params.add(new BasicNameValuePair("notify_url", notifyUrl));
            params.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            params.add(new BasicNameValuePair("spbill_create_ip", "203.0.113.1"));

            // Converts yuan to the smallest unit: a fee of 5 is sent as 500; a fee above 21474836
            // overflows int when multiplied.
            params.add(new BasicNameValuePair("total_fee", totalFee * 100 + ""));
            params.add(new BasicNameValuePair("trade_type", "APP"));
            // The sign is computed over every parameter above and only then appended, so it is
            // never part of its own input.
            String sign = signUnifiedOrder(params);
            params.add(new BasicNameValuePair("sign", sign));
            String entity = toXmlBody(params);
            // Decodes the default-charset bytes again as ISO8859-1; ASCII text passes unchanged,
            // while each byte of a non-ASCII character in body becomes its own char.
            out = new String(entity.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {

        }
        return out;
    }

    /**
     * Joins name=value pairs with & in list order, adds key= and apiKey, and returns the MD5 in
     * upper case. For example, [a=1, b=2] hashes "a=1&b=2&key=" followed by apiKey. A null value
     * is written as the text null.
     */
    private String signUnifiedOrder(List params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(((NameValuePair) (params.get(i))).getName());
            sb.append('=');
            String val = ((NameValuePair) params.get(i)).getValue();
            sb.append(val);
            sb.append('&');
        }
        sb.append("key=");
        sb.append(apiKey);
        return Md5Util.md5(sb.toString().getBytes()).toUpperCase();
    }

    /**
     * Wraps each pair as <name>value</name> inside <xml>…</xml>, in list order, with no escaping
     * of values.
     */
    private String toXmlBody(List params) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            strBuilder.append("<" + ((NameValuePair) (params.get(i))).getName() + ">");
            strBuilder.append(((NameValuePair) params.get(i)).getValue());
            strBuilder.append("</" + ((NameValuePair) (params.get(i))).getName() + ">");
        }
        strBuilder.append("</xml>");
        return strBuilder.toString();
    }

    /**
     * Flat reader: each element other than the root xml becomes a map entry of its name and text,
     * and a repeated name keeps its last value. An element with child elements makes nextText
     * throw, and any exception, a null input included, returns null rather than an empty map.
     */
    public Map parseXmlResponse(String xmlResponse) {
        Map map = null;
        try {
            map = new HashMap();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xmlResponse));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            // nextText leaves the parser on the element's END_TAG, so the next()
                            // below steps past it.
                            String nodeValue = parser.nextText();
                            map.put(nodeName, nodeValue);
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            Log.e("WxPayDebug", e.toString());
            map = null;
        }
        return map;
    }


    /**
     * @category 发送支付请求到微信
     */
    final void sendPayRequest() {
        // registerApp is repeated before each send, and payRequest must already hold a built
        // request.
        api.registerApp(appId);
        api.sendReq(payRequest);
    }

    /**
     * @category 构建需要发送到微信的支付请求
     */
    final void buildPayRequest() {
        // A new nonce and timestamp are taken on each call, so the same prepay id gets a different
        // sign every time.
        payRequest = new PayReq();
        payRequest.appId = appId;
        payRequest.partnerId = partnerId;
        payRequest.prepayId = (String) prepayResult.get("prepay_id");
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = randomNonce();
        payRequest.timeStamp = String.valueOf(timestampSeconds());

        // The names are listed in ascending order because signPayRequest joins them exactly as
        // given.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payRequest.appId));
        signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
        signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));
        payRequest.sign = signPayRequest(signParams);
    }

    /**
     * @category 签名订单
     */
    private String signPayRequest(List params) {
        // Same join-and-MD5 rule as signUnifiedOrder; the resulting sign is also written to the
        // error log.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(((NameValuePair) (params.get(i))).getName());
            sb.append('=');
            String val = ((NameValuePair) params.get(i)).getValue();
            sb.append(val);
            sb.append('&');
        }
        sb.append("key=");
        sb.append(apiKey);

        String md5 = Md5Util.md5(sb.toString().getBytes()).toUpperCase();
        Log.e("WxPayDebug", md5);
        return md5;
    }

    /**
     * EventBus calls this on the main thread for each SendAuth.Resp that is posted; a null resp is
     * ignored.
     */
    public void onEventMainThread(SendAuth.Resp resp) {
        if (resp == null)
            return;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (loginListener != null)
                    loginListener.onAuthorized();
                // An ERR_OK without a code still reports onAuthorized but starts no token request,
                // so neither onUserInfo nor onUserInfoFailed follows.
                if (!TextUtils.isEmpty(resp.code))
                    new AccessTokenTask(this, resp.code).execute();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (loginListener != null)
                    loginListener.onCancel();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if (loginListener != null)
                    loginListener.onDenied();
                break;
            // Any other errCode reaches no listener.
            default:
                break;
        }

    }

}
