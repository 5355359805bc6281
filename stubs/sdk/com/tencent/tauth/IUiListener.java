// Stand-in for the Tencent QQ SDK's IUiListener.
package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK's IUiListener: the answer to a sign-in, user-info, upload or
 * share call.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
