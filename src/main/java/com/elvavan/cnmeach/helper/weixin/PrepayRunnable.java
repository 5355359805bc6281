/*
 * Posts the unified-order XML to WeChat Pay on whichever thread runs it, and writes the raw reply
 * and the prepay_id to files in external storage. When a prepay_id comes back, it stores the
 * parsed map in the manager, builds the signed pay request and sends it to WeChat.
 */
package com.elvavan.cnmeach.helper.weixin;

import net.calnovan.ServerSetting;

import android.text.TextUtils;

import java.util.Map;

/**
 * 获得预支付订单
 */
class PrepayRunnable implements Runnable {
    final WeixinPayManager owner;

    PrepayRunnable(WeixinPayManager context) {
        owner = context;
    }

    @Override
    public void run() {
        byte[] buf = HttpUtil.httpPost(
                ServerSetting.url("https://api.mch.weixin.qq.com/pay/unifiedorder"),
                owner.buildUnifiedOrderXml());
        String content = new String(buf);
        try {
            // Each write failure is caught on its own, so a file error stops neither the parsing
            // nor the send that follow.
            owner.writeToSdCard("aa.txt", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("-------content:" + content);
        Map xml = owner.parseXmlResponse(content);
        System.out.println("--------" + (String) xml.get("prepay_id"));
        try {
            owner.writeToSdCard("bb.txt", (String) xml.get("prepay_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a prepay_id nothing is sent to WeChat, and no listener is told.
        if (!TextUtils.isEmpty((CharSequence) xml.get("prepay_id"))) {
            owner.prepayResult = xml;
            owner.buildPayRequest();
            owner.sendPayRequest();
        }
    }


}
