/*
 * Shows three mutually exclusive do-not-disturb options, off, everyone and strangers, as checkbox
 * images beside three buttons. The current state is kept in App.requestQueue as "0", "1" or "2".
 * onPlayStop clears all three images and then checks the one matching that state; it runs on each
 * resume and after each accepted click. A click from a logged-in user stores the new state,
 * broadcasts actionRequestSetDndState carrying it, and redraws the boxes, while onStop writes the
 * preferences out through UserPrefs.save.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;

public class SettingMyDnd extends TitleBarActivity {
	private Button mineDndBtn;
	private Button closedDndBtn;
	private ImageView strangerSwitch;
	private ImageView allerSwitch;
	private ImageView closedDndSwitch;
	private Button strangerBtn;
	private final String pageName = "SettingSilentPeriod";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 App.pushActivity(this, pageName);
		setContentLayout(R.layout.setting_mydnd);
		this.findViewById(R.id.view_back).setOnClickListener(this);

		setLeftImageMode(false);
		setLeftImageMode(false);
		this.setTitleBarMode(Side.NON);
		setRightVisible(true);
		this.setLeftImageClickListener(new SettingMyDndCloseListener(this));
		this.setCenterTextRes(R.string.string_setting_mydnd);
		// Binds the buttons and switch images; it must run before onResume, because onPlayStop
		// uses the switch fields.
		onLoadError();
	}

	@Override
	protected void onResume() {
		// Redraws the checkboxes from the stored state each time the screen comes back.
		onPlayStop();
		this.setBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	private void onLoadError() {
		strangerBtn = (Button) findViewById(R.id.stranger);
		mineDndBtn = (Button) findViewById(R.id.aller);
		closedDndBtn = (Button) findViewById(R.id.closednd);
		strangerSwitch = (ImageView) findViewById(R.id.stranger_switch);
		allerSwitch = (ImageView) findViewById(R.id.aller_switch);
		closedDndSwitch = (ImageView) findViewById(R.id.closednd_switch);
		strangerBtn.setOnClickListener(this);
		mineDndBtn.setOnClickListener(this);
		closedDndBtn.setOnClickListener(this);

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Saves on every stop, so a state picked by a click is persisted once the screen leaves
		// the foreground.
		UserPrefs.save(App.requestQueue);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.stranger:
			onGrabSuccess("2");
			break;
		case R.id.aller:
			onGrabSuccess("1");
			break;
		case R.id.closednd:
			onGrabSuccess("0");
			break;
		case R.id.view_back:
			finish();
			break;
		default:
			break;
		}
	}

	// state: "0" off, "1" everyone, "2" strangers
	private void onGrabSuccess(String state) {
		// Without a login the click does nothing: the stored state, the broadcast and the
		// checkboxes all stay as they were.
		if (App.checkLogin()) {
			App.requestQueue.setDndState(state);
			Intent intent = new Intent(
					NotifyActions.actionRequestSetDndState);
			intent.putExtra("state", state);
			App.appContext.sendBroadcast(intent);
			// Redraws so the newly stored state becomes the only checked box.
			onPlayStop();
		}
	}

	private void onPlayStop() {
		String savedState = App.requestQueue
				.getDndState();
		// Clears all three boxes first, so exactly one ends up checked after the branch below.
		registerActionReceiver();

		if (!StringUtils.isEmpty(savedState)) {
			if (savedState.equals("1")) {
				allerSwitch
						.setImageResource(R.drawable.setting_icon_checkbox_on);
			} else if (savedState.equals("2")) {
				strangerSwitch
						.setImageResource(R.drawable.setting_icon_checkbox_on);
			} else {
				closedDndSwitch
						.setImageResource(R.drawable.setting_icon_checkbox_on);
			}
		} else {
			closedDndSwitch
					.setImageResource(R.drawable.setting_icon_checkbox_on);
		}
	}

	private void registerActionReceiver() {

		strangerSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		allerSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		closedDndSwitch.setImageResource(R.drawable.setting_icon_checkbox);
	}

	@Override
	public void finish() {
		super.finish();
	}

}
