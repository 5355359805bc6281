/*
 * Takes the ones value from markOptions for the third wheel and rewrites infoView, skipping
 * changes while the hundreds entry is secret. For weight with hundreds "0" the text is tens plus
 * ones only. Otherwise all three parts are joined, so "1" and "7" are followed by the ones value.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.wheel.OnWheelChangeListener;
import com.elvavan.cnmeach.view.WheelView;
import com.elvavan.duimianduixiang.R;

class ThirdWheelListener implements OnWheelChangeListener{
	final EditPersonalInfoActivity activity;

	ThirdWheelListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (!activity.hundredValue.equals(activity.getString(R.string.string_secret))) {
			activity.oneValue = activity.markOptions[newValue];
			
			if (activity.type.equals("weight") && activity.hundredValue.equals("0")) {
				activity.resultValue = activity.tenValue + activity.oneValue;
			}else{
				activity.resultValue = activity.hundredValue + activity.tenValue + activity.oneValue;
			}
			activity.infoView.setText(activity.resultValue);
		}
	}

}
