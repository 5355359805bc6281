/*
 * Edits height or weight, chosen by the intent's "type" extra, through three wheels for the
 * hundreds, tens and ones digits. loadOptions splits the stored session value into digits with
 * digitAt and builds the tens options from the hundreds digit. It then sets the starting index of
 * each wheel. setupWheels attaches the adapters and computes resultValue when nothing is stored.
 * The wheel listeners and finish() share resultValue, and finish saves it to the session and
 * broadcasts the matching set request.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class EditPersonalInfoActivity extends BaseActivity {

	TextView infoView;
	private TextView tipsView;
	private TextView unitView;
	private WheelView hundredWheel;
	WheelView tenWheel;
	WheelView oneWheel;
	/**
	 * Must be a non-null "type" extra, because initViews and loadOptions call equals on it; only
	 * "height" and "weight" are handled.
	 */
	String type;
	String[] hundredOptions;
	String[] markOptions;
	private int hundredIndex;
	int tenIndex;
	int oneIndex;
	String hundredValue;
	String tenValue;
	String oneValue;
	String resultValue;
	private TextView titleView;
	private String TAG = "EditPersonalInfoActivity";

	/**
	 * Tens-wheel labels built by loadOptions; the list only grows, so loadOptions must run once
	 * per activity.
	 */
	ArrayList options = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);

		setContentLayout(R.layout.edit_personal_info);
		initViews();
	}

	private void loadOptions() {

		if (type.equals("height")) {
			hundredOptions = getResources().getStringArray(R.array.height_hundred_mark);

		} else if (type.equals("weight")) {
			hundredOptions = getResources().getStringArray(R.array.weight_hundred_mark);
		}

		String string = "";

		if (type.equals("height")) {
			string = App.Session.getHeight();
		} else {
			if (type.equals("weight")) {
				string = App.Session.getWeight();
			}
		}

		String a = "";
		String b = "";
		String c = "";

		if (!StringUtils.isEmpty(string)) {
			// Digits are counted from the right, so for "175" a = "1", b = "7" and c = "5"; a
			// two-digit "65" gives a = "".
			a = digitAt(string, 3);
			b = digitAt(string, 2);
			c = digitAt(string, 1);
		}

		int startYear = 0;

		// The tens range follows the hundreds digit: height "1" gives 4 to 9 and "2" gives 0 to 2;
		// weight "0" gives 4 to 9 and "1" gives 0 to 5.
		if (type.equals("height")) {
			if (a.equals("1")) {
				startYear = 4;
				for (int i = 0; i < 6; i++) {
					options.add(String.valueOf(i + startYear));
				}
			} else if (a.equals("2")) {
				startYear = 0;
				for (int i = 0; i < 3; i++) {
					options.add(String.valueOf(i + startYear));
				}
			}

		} else if (type.equals("weight")) {
			if (a.equals("0")) {
				startYear = 4;
				for (int i = 0; i < 6; i++) {
					options.add(String.valueOf(i + startYear));
				}
			} else if (a.equals("1")) {
				startYear = 0;
				for (int i = 0; i < 6; i++) {
					options.add(String.valueOf(i + startYear));
				}
			}
		}

		// Runs when no range matched, for example an empty value or "65" with no hundreds digit:
		// the secret value gets 0 to 2 for height or 0 to 5 for weight, and anything else gets 4
		// to 9.
		if (options == null || options.size() == 0) {
			if (string != "" && string.equals(getString(R.string.string_secret))) {
				if (type.equals("height")) {
					startYear = 0;
					for (int i = 0; i < 3; i++) {
						options.add(String.valueOf(i + startYear));
					}
				} else if (type.equals("weight")) {
					startYear = 0;
					for (int i = 0; i < 6; i++) {
						options.add(String.valueOf(i + startYear));
					}
				}
			} else {
				startYear = 4;
				for (int i = 0; i < 6; i++) {
					options.add(String.valueOf(i + startYear));
				}
			}

		}

		markOptions = getResources().getStringArray(R.array.mark);

		hundredIndex = 0;
		// Default tens position is the middle, for example 6 / 2 = 3, which is "7" in the range 4
		// to 9.
		tenIndex = options.size() / 2;
		oneIndex = 0;

		if (string != "" && string.equals(getString(R.string.string_secret))) {

			// A secret value selects the last hundreds option and resets the other two wheels to
			// their first entries.
			hundredIndex = hundredOptions.length - 1;
			tenIndex = 0;
			oneIndex = 0;
		} else {
			if (a != "") {
				hundredIndex = ArrayUtils.indexOf(hundredOptions, a);
			}

			if (b != "") {
				// Becomes -1 when the stored tens digit is outside the built range; for example,
				// height "135" gives "3", which is not in 4 to 9.
				tenIndex = options.indexOf(b);
			}

			if (c != "") {
				oneIndex = ArrayUtils.indexOf(markOptions, c);
			}
		}

	}

	private void initViews() {

		titleView = (TextView) findViewById(R.id.title);

		infoView = (TextView) findViewById(R.id.et_info);
		tipsView = (TextView) findViewById(R.id.info_tips);
		unitView = (TextView) findViewById(R.id.info_unit);
		hundredWheel = (WheelView) findViewById(R.id.hundred_mark);
		tenWheel = (WheelView) findViewById(R.id.ten_mark);
		oneWheel = (WheelView) findViewById(R.id.one_mark);

		type = this.getIntent().getStringExtra("type");

		if (type.equals("height")) {
			titleView.setText(R.string.string_height);
			tipsView.setText(R.string.string_choose_height);
			if (!StringUtils.isEmpty(App.Session.getHeight())) {
				infoView.setText(App.Session.getHeight());
			}
			resultValue = App.Session.getHeight();
			unitView.setText("CM");
		} else if (type.equals("weight")) {
			titleView.setText(R.string.string_weight);
			tipsView.setText(R.string.string_choose_weight);
			if (!StringUtils.isEmpty(App.Session.getWeight())) {
				infoView.setText(App.Session.getWeight());
			}
			resultValue = App.Session.getWeight();
			unitView.setText("KG");
		}

		findViewById(R.id.bt_back).setOnClickListener(new FinishClickListener(this));

		setupWheels();
	}

	/**
	 * Copies the list into a String array, casting each element; every element loadOptions adds is
	 * a String.
	 */
	String[] toArray(ArrayList list) {
		String[] array = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			array[i] = (String) list.get(i);
		}
		return array;
	}

	private void setupWheels() {
		loadOptions();

		hundredWheel.setTextSize(25);// 设置字体大小
		tenWheel.setTextSize(25);
		oneWheel.setTextSize(25);

		hundredWheel.setAdapter(new ArrayWheelAdapter(hundredOptions));
		tenWheel.setAdapter(new ArrayWheelAdapter(toArray(options)));
		oneWheel.setAdapter(new ArrayWheelAdapter(markOptions));

		hundredWheel.setCurrentItem(hundredIndex);
		tenWheel.setCurrentItem(tenIndex);
		oneWheel.setCurrentItem(oneIndex);

		hundredValue = hundredOptions[hundredIndex];
		// Guards the -1 case from loadOptions, leaving tenValue unset.
		if (tenIndex != -1) {
			tenValue = (String) options.get(tenIndex);
		}

		oneValue = markOptions[oneIndex];

		// Only when nothing is stored is resultValue built from the wheels. For weight, a hundreds
		// value of "0" is dropped, so the digits 0, 7 and 0 give "70"; for height, 1, 7 and 0 give
		// "170".
		if (StringUtils.isEmpty(infoView.getText().toString())) {
			if (type.equals("weight")) {
				if (hundredValue.equals("0")) {
					resultValue = tenValue + oneValue;
				} else {
					resultValue = hundredValue + tenValue + oneValue;
				}
			} else {
				resultValue = hundredValue + tenValue + oneValue;
			}

			infoView.setText(resultValue);
		}

		hundredWheel.addChangingListener(new FirstWheelListener(this));

		tenWheel.addChangingListener(new SecondWheelListener(this));

		oneWheel.addChangingListener(new ThirdWheelListener(this));
	}

	/**
	 * 返回指定位置的一位数字，例如digitAt("12345",2) 将返回 4
	 */
	private String digitAt(String digitStr, int digit) {
		if (digitStr.length() < digit) {
			return "";
		}
		return digitStr.substring(digitStr.length() - digit, digitStr.length() - digit + 1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void finish() {
		// Any non-empty resultValue is saved on every finish, together with the height or weight
		// broadcast that matches type.
		if (!resultValue.equals("")) {
			if (type.equals("height")) {
				App.Session.setHeight(resultValue);
				sendBroadcast(new Intent(NotifyActions.actionRequestSetMyHeight));
			} else if (type.equals("weight")) {
				App.Session.setWeight(resultValue);
				sendBroadcast(new Intent(NotifyActions.actionRequestSetMyWeight));
			}
		}
		super.finish();
	}

	@Override
	protected void onResume() {
		setTitleView(findViewById(R.id.title));
		super.onResume();
	}
}
