/*
 * Background step of submitOrder. It posts the signed unified-order XML and parses the XML reply
 * into a map. Back on the UI thread it reports onSubmitted, builds the pay request from that map,
 * reports onOrderReady and sends the request to WeChat.
 */
package com.elvavan.cnmeach.helper.weixin;

import net.calnovan.ServerSetting;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.Map;

/**
 * 根据订单号发起请求获得pre pay id
 */
class UnifiedOrderTask extends BackgroundTask<Void, Void, Map> {

    final WeixinPayManager owner;

    UnifiedOrderTask(WeixinPayManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        // onSubmitStart fires on the UI thread before the network call starts.
        if (owner.payListener != null) {
            owner.payListener.onSubmitStart();
        }
    }

    @Override
    protected void onPostExecute(Map result) {
        if (owner.payListener != null) {
            owner.payListener.onSubmitted();
        }
        // The pay request is built and sent whatever the reply holds; buildPayRequest reads
        // prepay_id from this map, so the map must be non-null.
        owner.prepayResult = result;
        owner.buildPayRequest();
        if (owner.payListener != null) {
            owner.payListener.onOrderReady();
        }
        owner.sendPayRequest();
    }

    @Override
    protected void onCancelledWithoutResult() {
        super.onCancelledWithoutResult();
    }

    @Override
    protected Map doInBackground(Void... params) {
        byte[] buf = HttpUtil.httpPost(
                ServerSetting.url("https://api.mch.weixin.qq.com/pay/unifiedorder"),
                owner.buildUnifiedOrderXml());
        String content = new String(buf);
        return owner.parseXmlResponse(content);
    }
}
