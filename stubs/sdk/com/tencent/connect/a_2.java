// Stand-in for the Tencent QQ SDK's UserInfo (obfuscated com.tencent.connect.a).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.b.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Tencent QQ SDK's UserInfo (obfuscated com.tencent.connect.a): a(listener) is
 * getUserInfo. It answers, on the main thread, with the profile of the signed-in stand-in account
 * (ret 0, nickname "qq_" + openid, gender "男", empty avatar URLs), or with an error when no
 * account is signed in.
 */
public class a_2 {
    private final QQToken token;

    public a_2(Context context, QQToken token) {
        this.token = token;
    }

    public void a(final IUiListener listener) {
        final String openId = token == null ? null : token.d();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openId == null) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                try {
                    JSONObject info = new JSONObject();
                    info.put("ret", 0);
                    info.put("nickname", "qq_" + openId);
                    info.put("gender", "男");
                    info.put("figureurl_qq_1", "");
                    info.put("figureurl_qq_2", "");
                    listener.onComplete(info);
                } catch (JSONException e) {
                    listener.onError(new UiError(-1, e.getMessage(), null));
                }
            }
        });
    }
}
