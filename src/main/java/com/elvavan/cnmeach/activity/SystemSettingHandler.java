/*
 * Applies cache-cleaning UI steps for settings, chosen by msg.arg1 rather than msg.what. Value 1
 * shows a success toast and reruns the cleaning thread with cleanCallback. Value 2 puts a size
 * string on the clean button and enables it or disables it. Value 3 opens the clean dialog, and
 * value 4 refreshes the cache dialog. Other values do nothing, and exceptions are printed, not
 * rethrown.
 */
package com.elvavan.cnmeach.activity;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class SystemSettingHandler extends Handler {

	final SystemSetting settings;

	SystemSettingHandler(SystemSetting settings) {
		this.settings = settings;
	}

	@Override
	public void handleMessage(Message msg) {
		final int what = msg.arg1;
		try {
			if (what == 1) {
				ToastUtil.getInstance().showCenterToast(
						settings.getString(R.string.string_clean_success));
				settings.runCleanThread(settings.cleanCallback);
			} else if (what == 2) {
				final int secondWhat = msg.arg2;
				// msg.obj must be a String here; anything else throws ClassCastException, which
				// the catch block prints.
				String size = (String) msg.obj;

				Button cleanBtn = (Button) settings
						.findViewById(R.id.view_clean_cache);
				cleanBtn.setText(size);

				// An arg2 of 0 greys the button out and removes its listener so cleaning cannot
				// start. Any other value restores black text and makes settings the listener
				// again.
				if (secondWhat == 0) {
					ColorStateList csl = settings.getResources()
							.getColorStateList(R.color.btn_no_click);
					settings.cleanCacheButton.setTextColor(csl);
					settings.cleanCacheButton.setOnClickListener(null);
					settings.cleanCacheButton.setClickable(false);
				} else {
					settings.cleanCacheButton.setTextColor(0xff000000);
					settings.cleanCacheButton.setOnClickListener(settings);
					settings.cleanCacheButton.setClickable(true);
				}
			} else if (what == 3) {
				settings.showCleanDialog();
			} else if (what == 4) {
				settings.cacheDialog.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
