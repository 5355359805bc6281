/*
 * Sets up a titled screen with a back view and an introduction text made by filling the resource
 * format string string_declare_world_introduce with the fixed amount 100000; tapping the back view
 * finishes the activity.
 */
package com.elvavan.cnmeach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

public class DeclareWorldActivity extends TitleBarActivity {

	private TextView introduceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.declareworld_layout);
		this.onLoadError();

	}

	private void onLoadError() {
		this.setLeftImageMode(false);
		this.setTitleBarMode(Side.NON);
		this.setRightVisible(true);
		this.setCenterTextRes(R.string.string_declare_world_title);
		setBackView(findViewById(R.id.view_back));

		String string = getResources()
				.getString(R.string.string_declare_world_introduce);
		String goldValue = "100000";
		// String.format puts goldValue into the resource text's placeholder; a resource with no
		// placeholder shows unchanged, and a non-string placeholder such as %d would throw.
		String result = String.format(string, goldValue);

		introduceView = (TextView) findViewById(R.id.declare_world_introduce);
		introduceView.setText(result);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		}
	}
}
