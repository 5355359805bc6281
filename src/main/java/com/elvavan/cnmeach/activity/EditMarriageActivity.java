/*
 * Lets the user pick a marriage status from a single wheel of string-array options. On start, the
 * stored session value fills the label and positions the wheel. The wheel listener and finish()
 * share selectedValue: finish stores any non-empty value in the session and broadcasts a request
 * to set it.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

public class EditMarriageActivity extends BaseActivity {

	TextView infoView;
	private String TAG = "EditMarriageActivity";
	/**
	 * Index of the option shown first; loadOptions resets it to 0 before setupWheel looks up the
	 * stored value.
	 */
	private int selectedIndex = 0;
	String selectedValue = "";
	private WheelView wheelView;
	String[] options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);

		setContentLayout(R.layout.edit_marriage);
		initViews();
	}

	private void loadOptions() {
		options = getResources().getStringArray(R.array.marriage);
		selectedIndex = 0;
	}

	private void initViews() {

		infoView = (TextView) findViewById(R.id.et_info);
		wheelView = (WheelView) findViewById(R.id.wheel_info);

		findViewById(R.id.bt_back).setOnClickListener(new EditMarriageCloseListener(this));

		setupWheel();
	}

	private void setupWheel() {
		loadOptions();
		wheelView.setTextSize(25);
		wheelView.setAdapter(new ArrayWheelAdapter(options));

		String current = App.Session.getMarriageStatus();

		// An empty stored value keeps index 0. Otherwise the wheel and label start at the stored
		// option's index, or at index 0 when it matches no option; the label then keeps the stored
		// value until another option is picked.
		if (!"".equals(current)) {
			selectedIndex = Math.max(0, ArrayUtils.indexOf(options, current));
		}

		wheelView.setCurrentItem(selectedIndex);
		selectedValue = TextUtils.isEmpty(current) ? options[selectedIndex] : current;
		infoView.setText(selectedValue);

		wheelView.addChangingListener(new EditMarriageWheelListener(this));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void finish() {
		// setupWheel leaves selectedValue as either the stored value or an option, so every call
		// to finish writes it back and broadcasts, even when nothing changed.
		if (!selectedValue.equals("")) {
			App.Session.setMarriageStatus(selectedValue);
			sendBroadcast(new Intent(NotifyActions.actionRequestSetMyMarriage));
		}
		super.finish();
	}

	@Override
	protected void onResume() {
		setTitleView(findViewById(R.id.title));

		super.onResume();
	}
}
