/*
 * Reacts to the first (hundreds) wheel of the height or weight picker. It reads the chosen option,
 * rebuilds the tens wheel's choices for it and writes the combined text into infoView. The other
 * two wheel listeners read the same hundredValue, tenValue, oneValue and options fields, so
 * options must match the tens wheel adapter.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;
import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

class FirstWheelListener implements OnWheelChangeListener{
	final EditPersonalInfoActivity activity;

	FirstWheelListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		activity.hundredValue = activity.hundredOptions[newValue];// 获取滑轮当前值

		// Choosing the secret entry resets the other two wheels to index 0 and disables them. The
		// tens value is read from the current options list, which is not rebuilt in this branch.
		if (activity.hundredValue.equals(activity.getString(R.string.string_secret))) {
			activity.tenWheel.setCurrentItem(0);
			activity.oneWheel.setCurrentItem(0);
			activity.tenIndex = 0;
			activity.oneIndex = 0;

			activity.tenValue = (String) activity.options.get(activity.tenIndex);
			activity.oneValue = activity.markOptions[activity.oneIndex];

			activity.tenWheel.setEnabled(false);
			activity.oneWheel.setEnabled(false);
		} else {
			activity.tenWheel.setEnabled(true);
			activity.oneWheel.setEnabled(true);

			ArrayList<String> tmps = new ArrayList<String>();

			// For height, "1" gives tens 4 to 9 and "2" gives 0 to 2; for weight, "0" gives 4 to 9
			// and "1" gives 0 to 5. Any other hundreds value leaves the list empty, and get(0)
			// below then throws.
			if(activity.type.equals("height")){
				if (activity.hundredValue.equals("1")) {
					for (int i = 0; i < 6; i++) {
						tmps.add(String.valueOf(i + 4));
					}
				} else if (activity.hundredValue.equals("2")) {
					for (int i = 0; i < 3; i++) {
						tmps.add(String.valueOf(i + 0));
					}
				}
				
				activity.tenWheel.setViewAdapter(new ArrayWheelAdapter(activity.toArray(tmps)));
				activity.options.clear();
				activity.options.addAll(tmps);
				
				// The tens wheel starts at the middle entry. Six options give index 3, so height
				// "1" selects "7"; three options give index 1, selecting "1".
				activity.tenIndex = activity.options.size() / 2;
				activity.tenWheel.setCurrentItem(activity.tenIndex);
				activity.tenValue = (String) activity.options.get(activity.tenIndex);
			}else if(activity.type.equals("weight")){
			    if (activity.hundredValue.equals("0")) {
                    for (int i = 0; i < 6; i++) {
                        tmps.add(String.valueOf(i + 4));
                    }
                } else if (activity.hundredValue.equals("1")) {
                    for (int i = 0; i < 6; i++) {
                        tmps.add(String.valueOf(i + 0));
                    }
                }
                
                activity.tenWheel.setViewAdapter(new ArrayWheelAdapter(activity.toArray(tmps)));
                activity.options.clear();
                activity.options.addAll(tmps);
                
                activity.tenIndex = activity.options.size() / 2;
                activity.tenWheel.setCurrentItem(activity.tenIndex);
                activity.tenValue = (String) activity.options.get(activity.tenIndex);
			}
		}

		if (activity.hundredValue.equals(activity.getString(R.string.string_secret))) {
			activity.resultValue = activity.getString(R.string.string_secret);
		} else {
			// For weight with hundreds "0" the leading digit is dropped, so tens "7" joined with a
			// ones value "5" shows "75", not "075".
			if (activity.type.equals("weight") && activity.hundredValue.equals("0")) {
				activity.resultValue = activity.tenValue + activity.oneValue;
			}else{
				activity.resultValue = activity.hundredValue + activity.tenValue + activity.oneValue;
			}
		}
		activity.infoView.setText(activity.resultValue);
	}

}
