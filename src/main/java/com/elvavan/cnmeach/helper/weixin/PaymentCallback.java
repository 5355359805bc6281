/*
 * Events that WeixinPayManager and UnifiedOrderTask report while an order is checked, submitted
 * and handed to WeChat.
 */
package com.elvavan.cnmeach.helper.weixin;

public interface PaymentCallback {

    /**
     * 订单参数不足，无法发起请求
     */
    void onMissingParams();

    /**
     * 订单已经准备好，即将发送到微信支付
     */
    void onOrderReady();

    /**
     * 开始提交订单
     */
    void onSubmitStart();

    /**
     * 订单提交完成
     */
    void onSubmitted();
}
