/*
 * Shows short toasts through a lazily created shared instance. Each plain method builds a toast
 * with empty text, sets its gravity and then the message. The two custom methods inflate
 * custom_toast or center_toast, fill the TextView with id text and use it as the toast view. Any
 * exception, such as one from calling on a thread without a Looper, is printed and no toast
 * appears.
 */
package com.elvavan.cnmeach.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class ToastUtil {

	public ToastUtil() {
		// The constructor stores itself as the shared instance, which is how getInstance's bare
		// new ToastUtil() takes effect; any later construction replaces it.
		instance = this;
	}

	private static ToastUtil instance = null;

	public static ToastUtil getInstance() {
		if (null == instance) {
			new ToastUtil();
		}
		return instance;
	}

	public void showTopToast(String str_toast) {
		try {
			Toast toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.TOP, 0, 0);
			toast.setText(str_toast);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showCenterToast(String str_toast) {
		try {
			Toast toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.setText(str_toast);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showBottomToast(String str_toast) {
		try {
			Toast toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.BOTTOM, 0, 0);
			toast.setText(str_toast);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showCustomTopToast(String str_toast) {
		try {
			View view = App.layoutInflater.inflate(R.layout.custom_toast, null);
			TextView txt = (TextView) view.findViewById(R.id.text);
			txt.setText(str_toast);
			Toast toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
			toast.setView(view);
			// Uses the same CENTER_HORIZONTAL gravity as showCustomCenterToast; the two differ
			// only in layout.
			toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showCustomCenterToast(String str_toast) {
		try {
			View view = App.layoutInflater.inflate(R.layout.center_toast, null);
			TextView txt = (TextView) view.findViewById(R.id.text);
			txt.setText(str_toast);
			Toast toast = Toast.makeText(App.appContext, "", Toast.LENGTH_SHORT);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
