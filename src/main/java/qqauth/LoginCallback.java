/*
 * Callback the QQ login classes use to report results, errors, cancellation and success.
 */
package qqauth;

import org.json.JSONObject;

public interface LoginCallback {
    void onComplete(final JSONObject jsonObject, final Object o);

    void onError(final int errorCode, final String errorDetail);

    void onCancel();

    void onSuccess();
}
