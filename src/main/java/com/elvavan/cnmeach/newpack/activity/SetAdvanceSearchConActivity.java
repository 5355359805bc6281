/*
 * Shows one list of choices for an advanced search condition, age, sex or distance as picked by
 * the "type" extra, marks the current choice and returns the updated condition. onCreate calls
 * onInitViews, which reads the intent through onInitData, then onLoadError sets the layout and
 * title bar. loadOptions picks the string array and selected position, and onPlayStop adds one row
 * per option. Tapping a row moves the mark, writes its position into searchCondition and returns
 * it under "data" with RESULT_OK. Two further methods show dialogs, one leading to the system
 * location settings.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.SearchConditionItem;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SearchCondition2;

public class SetAdvanceSearchConActivity extends TitleBarActivity {
	private final String TAG = "SetAdvanceSearchConActivity";

	int type = 0; // 0: age, 1: sex, 2: distance
	SearchCondition2 searchCondition; // 传进来的数据副本

	private String options[];

	private int selected = 0; // 已经选择的设置

	private LinearLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onInitViews is called here directly, and it reads the intent and builds the whole body.
		this.onInitViews();
	}

	/**
	 * onInitData must run before onLoadError, since loadOptions reads type and searchCondition.
	 */
	@Override
	public void onInitViews() {
		super.onInitViews();
		App.pushActivity(this, "SetAdvanceSearchConActivity");
		onInitData();
		onLoadError();

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		Intent i = getIntent();
		// A missing "type" extra defaults to 0, the age list.
		type = i.getIntExtra("type", 0);
		// Must not be null: loadOptions reads its position for the chosen type.
		searchCondition = (SearchCondition2) i.getSerializableExtra("data");
	}

	private void onLoadError() {
		setContentLayout(R.layout.set_advance_search_con);
		setCenterTextRes(R.string.string_advance_search);
		super.setTitleBarMode(Side.NON);
		setRightVisible(false);
		setLeftVisible(true);
		container = (LinearLayout) findViewById(R.id.container);

		loadOptions(type);
	}

	/**
	 * Only types 0, 1 and 2 load an array; onPlayStop needs options to be set.
	 */
	private void loadOptions(int type2) {
		switch (type2) {
		case 0: {
			this.options = getResources().getStringArray(
					R.array.search_condition_age);
			selected = searchCondition.getAgePosition();
		}
			break;
		case 1: {
			this.options = getResources().getStringArray(
					R.array.search_condition_sex);
			selected = searchCondition.getSexPosition();
		}
			break;
		case 2: {
			this.options = getResources().getStringArray(
					R.array.search_condition_distance);
			selected = searchCondition.getDistancePosition();
		}
			break;
		}
		onPlayStop();
	}

	/**
	 * Rows get a top, center or bottom background by position, e.g. three options give up, center,
	 * down; a single option gets only the top one.
	 */
	private void onPlayStop() {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL;

		for (int i = 0; i < options.length; i++) {
			SearchConditionItem view = new SearchConditionItem(this);
			if (i == 0) {
				view.setBackgroundResource(R.drawable.setting_bg_1up_selector);
			} else if (i == options.length - 1) {
				view.setBackgroundResource(R.drawable.setting_bg_3down_selector);
			} else {
				view.setBackgroundResource(R.drawable.setting_bg_2center_selector);
			}
			view.setLayoutParams(lp);
			view.setText(options[i]);
			// The tag holds the row index, which the click listener writes back as the chosen
			// position.
			view.setTag(i);
			view.setOnClickListener(optionClickListener);

			if (selected == i) {
				view.showSelectIcon();
			}
			container.addView(view);
		}
	}

	/**
	 * The left button opens the system location settings and closes this screen; the right
	 * button's listener is empty.
	 */
	final void registerActionReceiver() {
		CustomDialog dialog = new CustomDialog(SetAdvanceSearchConActivity.this, false, false,
				"", getString(R.string.string_enable_system_gps_module_alert));
		dialog.setLeftText(getString(R.string.dialog_accp));
		dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
		dialog.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(
						Settings.ACTION_LOCATION_SOURCE_SETTINGS));
				finish();
			}
		});
		dialog.setRightText(getString(R.string.dialog_cancel));
		dialog.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		dialog.show();
	}

	/**
	 * The left button only closes this screen; the right button's listener is empty.
	 */
	final void showHideLocalDialog() {
		CustomDialog dialog = new CustomDialog(SetAdvanceSearchConActivity.this, false, false,
				"", getString(R.string.string_hide_my_local_tips));
		dialog.setLeftText(getString(R.string.dialog_accp));
		dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
		dialog.setLeftClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		dialog.setRightText(getString(R.string.dialog_cancel));
		dialog.setRightClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		dialog.show();
	}

	private OnClickListener optionClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Every child is a SearchConditionItem, since onPlayStop adds only those, so the casts
			// hold.
			int len = container.getChildCount();
			for (int i = 0; i < len; i++) {
				View view = container.getChildAt(i);
				((SearchConditionItem) view).hiddenSelectedIcon();
			}

			((SearchConditionItem) v).showSelectIcon();

			// The index goes to the field for the current type, e.g. type 2 and the third row set
			// distance position 2; the condition is returned under the same "data" key it arrived
			// with.
			int tag = (Integer) v.getTag();
			switch (type) {
			case 0:
				searchCondition.setAgePosition(tag);
				break;
			case 1:
				searchCondition.setSexPosition(tag);
				break;
			case 2:
				searchCondition.setDistancePosition(tag);
				break;
			}

			Intent intent = new Intent();
			intent.putExtra("data", searchCondition);
			setResult(RESULT_OK, intent);
			finish();
		}
	};
}
