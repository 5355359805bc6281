/*
 * Callback for the stages of a payment: start, prepared, success, failure and cancel.
 */
package com.elvavan.cnmeach.helper.weixin;

public interface PayResultCallback {
    void onPrepared();

    void onCancel();

    void onFailure();

    void onSuccess();

    void onStart();

}
