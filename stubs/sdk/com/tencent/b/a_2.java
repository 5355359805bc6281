// Stand-in for the Tencent QQ SDK's photo upload (obfuscated com.tencent.b.a).
package com.tencent.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.b.QQToken;
import com.tencent.tauth.IUiListener;

/**
 * Stand-in for the Tencent QQ SDK's photo upload (obfuscated com.tencent.b.a):
 * a(path, description, title, albumId, permission, listener) uploads a picture to the QQ album.
 * That service is not rebuilt: nothing is uploaded and the call answers with a cancel on the main
 * thread.
 */
public class a_2 {
    private final QQToken token;

    public a_2(Context context, QQToken token) {
        this.token = token;
    }

    public void a(String path, String description, String title, String albumId, String permission,
                  final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }
}
