/*
 * Shows a short toast through the application context; null or empty text shows nothing.
 */
package com.elvavan.cnmeach.util;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvavan.cnmeach.App;

public class ToastHandler extends Handler {

	public static void showToast(String t) {
		if (!TextUtils.isEmpty(t)) {
			Toast.makeText(App.appContext, t, Toast.LENGTH_SHORT).show();
		}
	}

}
