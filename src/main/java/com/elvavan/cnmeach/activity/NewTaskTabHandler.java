/*
 * Applies UI changes on the handler's thread for the message codes posted to it. Codes 1 and 2
 * switch between two tabs: each swaps the pressed and selector backgrounds and the text colors of
 * current_title and chengzhang_title, then shows one layout and hides the other. Codes 3 to 6 end
 * a load: 3 fills and shows currentTable, 4 hides it, 5 registers the action receiver and shows
 * chengzhangTable, and 6 hides it. Unknown codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.duimianduixiang.R;

class NewTaskTabHandler extends Handler {
	final NewTaskActivity activity;

	NewTaskTabHandler(NewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Each tab case sets both titles' backgrounds and colors, so the other tab is reset
		// whatever state came before.
		case 1:
			this.activity.setBackgroundResById(R.id.current_title, R.drawable.underworld_bar_botton_left_press);
			this.activity.setBackgroundResById(R.id.chengzhang_title, R.drawable.org_botton_right_selector);
			((TextView) this.activity.findViewById(R.id.current_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_selected));
			((TextView) this.activity.findViewById(R.id.chengzhang_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_unselect));
			this.activity.showView(this.activity.currentLayout);
			this.activity.goneView(this.activity.chengzhangLayout);
			return;

		case 2:
			this.activity.setBackgroundResById(R.id.chengzhang_title, R.drawable.underworld_bar_botton_right_press);
			this.activity.setBackgroundResById(R.id.current_title, R.drawable.org_botton_left_selector);
			((TextView) this.activity.findViewById(R.id.chengzhang_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_selected));
			((TextView) this.activity.findViewById(R.id.current_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_unselect));
			this.activity.goneView(this.activity.currentLayout);
			this.activity.showView(this.activity.chengzhangLayout);
			return;

		case 3:
			this.activity.hideLoading();
			// The table is filled before it is made visible, so it appears with its rows already
			// in place.
			this.activity.fillCurrentTable();
			this.activity.showView(this.activity.currentTable);
			return;

		case 4:
			this.activity.hideLoading();
			this.activity.goneView(this.activity.currentTable);
			return;

		case 5:
			this.activity.hideLoading();
			this.activity.registerActionReceiver();
			this.activity.showView(this.activity.chengzhangTable);
			return;

		case 6:
			this.activity.hideLoading();
			this.activity.goneView(this.activity.chengzhangTable);
			return;

		default:
		}
	}
}
