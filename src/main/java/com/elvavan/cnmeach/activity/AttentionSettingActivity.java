/*
 * Shows and edits four on/off attention settings (online, word sign, audio sign, photos) for the
 * user whose jid arrives in the intent. onCreate broadcasts a request for the current settings and
 * registers a receiver for the request and update result broadcasts. initViews reveals the scroll
 * view and draws each row from the four string value fields, so those fields must hold their
 * values before it runs. Tapping a row flips its value between "on" and "off", redraws the
 * checkbox and broadcasts the new value with the jid. The image cache tag is marked inactive on
 * stop and active again on destroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserCard;

public class AttentionSettingActivity extends BaseActivity implements View.OnClickListener{
	private final String TAG = "AttentionSettingActivity";
	private RelativeLayout onlineLayout;
	private RelativeLayout wordSignLayout;
	private RelativeLayout audioSignLayout;
	private RelativeLayout photosLayout;
	private ImageView onlineSwitch;
	private ImageView wordSignSwitch;
	private ImageView audioSignSwitch;
	private ImageView photosSwitch;
	private String jid;
	/**
	 * Each value is null until set; null or empty hides its row, "on" means checked and anything
	 * else unchecked.
	 */
	String onlineValue = null;
	String wordSignValue = null;
	String audioSignValue = null;
	String photosValue = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, TAG);
		// This jid is the target of the initial request and of every later change.
		jid = getIntent().getStringExtra("jid");
		sendJidBroadcast(jid);
		registerReceivers();
		setContentLayout(R.layout.guard_setting);
		findViewById(R.id.view_back).setOnClickListener(this);
		setSwipeEnabled(false);
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyRequestMyAttentionResult);
		filter.addAction(NotifyActions.notifySettingMyAttentionResult);
		registerReceiver(receiver, filter);
	}

	BroadcastReceiver receiver = new AttentionSettingReceiver(this);

	
	/**
	 * Row clicks are wired only here, after the views are looked up, so onClick never reaches a
	 * row whose switch field is still null.
	 */
	final void initViews() {
		showById(R.id.sys_scroll);
		onlineLayout = (RelativeLayout) findViewById(R.id.online_attention_layout);
		wordSignLayout = (RelativeLayout) findViewById(R.id.word_sign_attention_layout);
		audioSignLayout = (RelativeLayout) findViewById(R.id.audio_sign_attention_layout);
		photosLayout = (RelativeLayout) findViewById(R.id.photos_attention_layout);
		onlineSwitch = (ImageView) findViewById(R.id.online_attention_switch);
		wordSignSwitch = (ImageView) findViewById(R.id.word_sign_attention_switch);
		audioSignSwitch = (ImageView) findViewById(R.id.audio_sign_attention_switch);
		photosSwitch = (ImageView) findViewById(R.id.photos_attention_switch);
		updateSwitches(onlineValue, wordSignValue, audioSignValue, photosValue);
		onlineLayout.setOnClickListener(this);
		wordSignLayout.setOnClickListener(this);
		audioSignLayout.setOnClickListener(this);
		photosLayout.setOnClickListener(this);
	}

	/**
	 * For each of the four rows, an empty or null value hides the row; otherwise the row is shown
	 * with a checked box for "on" and an empty box for any other text, so "off" and "yes" both
	 * draw unchecked.
	 */
	private void updateSwitches(String onlineValue2, String wordSignValue2,
			String audioSignValue2, String photosValue2) {
		if(TextUtils.isEmpty(onlineValue2)){
			goneView(onlineLayout);
		}else{
			showView(onlineLayout);
			if("on".equals(onlineValue2))
				onlineSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			else
				onlineSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}
		
		if(TextUtils.isEmpty(wordSignValue2)){
			goneView(wordSignLayout);
		}else{
			showView(wordSignLayout);
			if("on".equals(wordSignValue2))
				wordSignSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			else
				wordSignSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}
		
		if(TextUtils.isEmpty(audioSignValue2)){
			goneView(audioSignLayout);
		}else{
			showView(audioSignLayout);
			if("on".equals(audioSignValue2))
				audioSignSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			else
				audioSignSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}
		
		if(TextUtils.isEmpty(photosValue2)){
			goneView(photosLayout);
		}else{
			showView(photosLayout);
			if("on".equals(photosValue2))
				photosSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
			else
				photosSwitch.setImageResource(R.drawable.setting_icon_checkbox);
		}
		
	}

	@Override
	public void onBindData() {
		super.onBindData();
	}
	
	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	};
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void onExitActivity() {
		super.onExitActivity();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Marks this screen's image cache tag inactive while stopped; onDestroy sets it active
		// again.
		App.fromContext(this).getImageCache().setTagActive(false, TAG);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, TAG);
	}

	@Override
	protected void onPostInit() {
		super.onPostInit();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
				
			case R.id.online_attention_layout:
				// The value flips only when non-empty; the broadcast below is sent either way,
				// carrying whatever value the field holds.
				if(!TextUtils.isEmpty(onlineValue)){
					if("on".equals(onlineValue)){
						onlineSwitch.setImageResource(R.drawable.setting_icon_checkbox);
						onlineValue = "off";
					}else{
						onlineSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
						onlineValue = "on";
					}
				}
				// Each row sends a fresh UserCard with only one field set: online uses name, word
				// sign city, audio sign school and photos job.
				UserCard card = new UserCard();
				card.setName(onlineValue);
				sendAttentionBroadcast(card, jid);
				break;

			case R.id.word_sign_attention_layout:
				if(!TextUtils.isEmpty(wordSignValue)){
					if("on".equals(wordSignValue)){
						wordSignSwitch.setImageResource(R.drawable.setting_icon_checkbox);
						wordSignValue = "off";
					}else{
						wordSignSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
						wordSignValue = "on";
					}
				}
				UserCard card2 = new UserCard();
				card2.setCity(wordSignValue);
				sendAttentionBroadcast(card2, jid);
				
				break;

			case R.id.audio_sign_attention_layout:
				if(!TextUtils.isEmpty(audioSignValue)){
					if("on".equals(audioSignValue)){
						audioSignSwitch.setImageResource(R.drawable.setting_icon_checkbox);
						audioSignValue = "off";
					}else{
						audioSignSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
						audioSignValue = "on";
					}
				}
				UserCard card3 = new UserCard();
				card3.setSchool(audioSignValue);
				sendAttentionBroadcast(card3, jid);
				
				break;

			case R.id.photos_attention_layout:
				if(!TextUtils.isEmpty(photosValue)){
					if("on".equals(photosValue)){
						photosSwitch.setImageResource(R.drawable.setting_icon_checkbox);
						photosValue = "off";
					}else{
						photosSwitch.setImageResource(R.drawable.setting_icon_checkbox_on);
						photosValue = "on";
					}
				}
				UserCard card4 = new UserCard();
				card4.setJob(photosValue);
				sendAttentionBroadcast(card4, jid);
				
				break;

		}
	}
	
	private void sendJidBroadcast(String jid){
		// Nothing is sent, and no loading indicator is shown, unless App.checkNetAndLogin passes.
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestMyAttention);
			intent.putExtra("jid", jid);
			sendBroadcast(intent);
		}
	}
	
	/**
	 * Sends one changed setting, the UserCard under "myAttention" plus the target jid, behind the
	 * same network and login check and loading indicator as the initial request.
	 */
	private void sendAttentionBroadcast(UserCard myAttention, String jid){
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestSettingMyAttention);
			intent.putExtra("myAttention", myAttention);
			intent.putExtra("jid", jid);
			sendBroadcast(intent);
		}
	}
	
}
