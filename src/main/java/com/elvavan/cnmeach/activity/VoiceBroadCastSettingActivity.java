/*
 * Shows a single on/off switch for the new-voice setting, reading its state from
 * App.requestQueue.isShowNewVoice(). A tap does not flip the image; it broadcasts a privacy-status
 * request carrying the inverted value. The switch is redrawn when the setPrivacyStatusResult
 * broadcast arrives and on every resume. The receiver is registered in onCreate and unregistered
 * through unregisterReceivers when the screen finishes.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

public class VoiceBroadCastSettingActivity extends BaseActivity implements View.OnClickListener {

	private final String tag = "VoiceBroadCastSettingActivity";
	private ImageView switchImage;
	private RelativeLayout attentionLayout;

	/**
	 * Only setPrivacyStatusResult is registered; on it the switch is redrawn from the current
	 * stored value.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateSwitch();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.audio_attention_setting);
		initViews();
		registerReceiver5();
	}

	private void registerReceiver5() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.setPrivacyStatusResult);
		registerReceiver(receiver, filter);
	}

	private void initViews() {
		showById(R.id.sys_scroll);
		findViewById(R.id.view_back).setOnClickListener(this);
		attentionLayout = (RelativeLayout) findViewById(R.id.voice_broadcast_attention_layout);
		switchImage = (ImageView) findViewById(R.id.voice_broadcast_attention_switch);
		attentionLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// Redrawing on resume picks up a value that changed while this screen was hidden.
		updateSwitch();
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	protected void unregisterReceivers() {
		super.unregisterReceivers();
		// Unregistering a receiver that is not registered throws IllegalArgumentException, which
		// is caught here.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		unregisterReceivers();
		super.finish();
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
	}

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, tag);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, tag);
	}

	@Override
	protected void onPostInit() {
		super.onPostInit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			this.finish();
			break;

		case R.id.voice_broadcast_attention_layout:

			// Sends the opposite of the current value; the image only changes once the result
			// broadcast triggers updateSwitch.
			if (App.requestQueue.isShowNewVoice()) {
				sendSettingBroadcast(false);
			} else {
				sendSettingBroadcast(true);
			}
			break;
		}
	}

	final void updateSwitch() {
		if (App.requestQueue.isShowNewVoice()) {
			switchImage.setImageResource(R.drawable.setting_icon_checkbox_on);
		} else {
			switchImage.setImageResource(R.drawable.setting_icon_checkbox);
		}
	}

	private void sendSettingBroadcast(boolean showNewVoice) {
		Intent intent = new Intent(NotifyActions.actionRequestSetPrivacyStatus);
		// Every other privacy flag is copied from its current value, so the request differs from
		// the present state only in showNewVoice.
		intent.putExtra("showPic", App.requestQueue.isShowPic());
		intent.putExtra("showDis", App.requestQueue.isShowDistance());
		intent.putExtra("showStrangerpic", App.requestQueue.isShowStrangerPic());
		intent.putExtra("isVisit", App.requestQueue.isVisitVisible());
		intent.putExtra("showNewVoice", showNewVoice);
		sendBroadcast(intent);
	}
}
