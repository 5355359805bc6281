/*
 * Shows two lists for online-notice subscriptions: one of subscriptions on offer and one of users
 * already subscribed. On create it binds views, makes both lists empty, and broadcasts a
 * subscribe-state request if the net-and-login check passes; onResume sends the request again. A
 * SubscribeNoticeReceiver built with this activity listens for subscribe, price and account
 * actions between onStart and onStop. setupAdapters binds the lists to adapters and sets the tip
 * text from subscribedNames and subscribedList. The no-money, buy-confirm and buy-success dialogs
 * each hand their buttons listener objects that hold this activity and the dialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SubscribeNoticeAdapter;
import com.elvavan.cnmeach.adapter.SubscribeNoticeAdapter2;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserProfileInfo;

import java.util.ArrayList;

public class SettingSubscribeNoticeActivity extends TitleBarActivity {
	private ImageButton subscribeNoticeButton;
	private RelativeLayout recommendSubList;
	private MyListView subscribeNoticeList;
	private MyListView subscribedNoticeList;
	private TextView tipsText;
	/**
	 * subscribeList and subscribedList are created empty in registerActionReceiver during onCreate
	 * and are later passed to the adapters in setupAdapters.
	 */
	ArrayList subscribeList = null;
	ArrayList subscribedList = null;
	ArrayList recommendList = null;
	TextView messageText;
	String expiredTime = "";
	/**
	 * An empty subscribedNames together with an empty subscribedList selects the no-list tip in
	 * setupAdapters. The names are also spliced into the success message in onGrabSuccess.
	 */
	String subscribedNames = "";

	private SubscribeNoticeAdapter2 subscribeAdapter = null;
	private SubscribeNoticeAdapter subscribedAdapter = null;

	private final int requestTimeout = 20 * 1000;

	/**
	 * These listeners and handlers are built when the activity object is constructed, so they
	 * exist before onCreate attaches them to views.
	 */
	private BroadcastReceiver noticeReceiver =  new SubscribeNoticeReceiver(this);
	private AdapterView.OnItemClickListener itemClickListener = new SubscribeItemClickListener(this);

	private Handler uiHandler = new SubscribeBuyHandler(this);

	private View.OnClickListener clickListener = new SubscribeNoticeClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SettingSubscribeNoticeActivity");
		setContentLayout(R.layout.setting_subscribe_notice);

		// Views are bound and the empty lists created before the state request goes out.
		onLoadError();
		registerActionReceiver();
		requestSubscribeState();
	}	
	
	/**
	 * Binds the views and sets up the title bar with its left button hidden. A cache colour hint
	 * of 0 makes both lists transparent while scrolling. Only the subscribed list gets an
	 * item-click listener; the button and the recommend row share clickListener.
	 */
	private void onLoadError(){
		setLeftVisible(false);
		setCenterTextRes(R.string.string_friend_info_online_notice);
		subscribeNoticeButton = (ImageButton) findViewById(R.id.setting_bar_subscribe_notice_button);
		subscribeNoticeList = (MyListView) findViewById(R.id.subscribe_notice_list);
		subscribedNoticeList = (MyListView) findViewById(R.id.subscribed_notice_list);
		tipsText = (TextView) findViewById(R.id.subscribe_notice_tips_text);
		recommendSubList = (RelativeLayout) findViewById(R.id.recommend_sub_list);
		messageText = (TextView) this.findViewById(R.id.msg);
		subscribeNoticeList.setCacheColorHint(0);
		subscribedNoticeList.setCacheColorHint(0);
		subscribeNoticeButton.setOnClickListener(clickListener);
		recommendSubList.setOnClickListener(clickListener);
		subscribedNoticeList.setOnItemClickListener(this.itemClickListener);
	}
		
	/**
	 * Registers noticeReceiver for seven actions. It runs from onStart and is paired with the
	 * unregister in onStop, so the receiver is only registered while the activity is started.
	 */
	private void onPlayStop(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(NotifyActions.ACTION_SUBSCRIBE_LIST);
		intentFilter.addAction(NotifyActions.ACTION_SUBSCRIBED_LIST);
		intentFilter.addAction(NotifyActions.ACTION_SUBSCRIBE_ADDED);
		intentFilter.addAction(NotifyActions.ACTION_SUBSCRIBE_REMOVED);
		intentFilter.addAction(NotifyActions.ACTION_SUBSCRIBE_BOUGHT);
		intentFilter.addAction(NotifyActions.ACTION_SUBSCRIBE_PRICE);
		intentFilter.addAction(NotifyActions.ACTION_ACCOUNT_UPDATED);
		this.registerReceiver(this.noticeReceiver, intentFilter);
	}

	/**
	 * Replaces both lists with new empty ArrayLists; this runs in onCreate, before any adapter
	 * exists.
	 */
	private void registerActionReceiver() {
		subscribeList = new ArrayList();
		subscribedList = new ArrayList();
	}

	/**
	 * Builds fresh adapters over the current lists each time it is called. The offer adapter gets
	 * the application context and uiHandler; the subscribed adapter gets this activity and a
	 * source tag.
	 */
	final void setupAdapters() {
		subscribeAdapter = new SubscribeNoticeAdapter2(getApplicationContext(), subscribeList, uiHandler);
		subscribedAdapter = new SubscribeNoticeAdapter(this, subscribedList);
		subscribedAdapter.setSource("SettingSubscribeNoticeActivity");
		this.setScrollListener(subscribedNoticeList);
		this.subscribeAdapter.notifyDataSetChanged();
		this.subscribeNoticeList.setAdapter(subscribeAdapter);
		this.subscribeAdapter.notifyDataSetChanged();
		this.subscribedNoticeList.setAdapter(subscribedAdapter);

		// Example: subscribedNames "" with two subscribed users takes the else branch, giving the
		// two tip strings with nothing between them.
		if (this.subscribedNames.equals("") && this.subscribedList.size() == 0)
			this.tipsText.setText(this.getResources().getString(R.string.setting_subscribe_notice_no_list_title));
		else {
			String tips = this.getResources().getString(R.string.setting_subscribed_notice_tips)
					+ this.subscribedNames
					+ this.getResources().getString(R.string.setting_subscribed_notice_tips1);
			this.tipsText.setText(tips);
		}
	}

	/**
	 * The loading indicator and broadcast happen only when App.checkNetAndLogin returns true.
	 * Because onCreate and onResume both call this, a fresh start sends the request twice.
	 */
	private void requestSubscribeState() {
		Intent i = new Intent();
		i.setAction(NotifyActions.ACTION_REQUEST_SUBSCRIBE_STATE);
		if (App.checkNetAndLogin()){
			showLoading();
			sendBroadcast(i);
		}
	}

	void refreshSubscribedItem(String before, String after, String userCode) {
		// With a null or empty subscribedList, not even the redraw happens.
		if (subscribedList != null && subscribedList.size() > 0) {
			// The matching entry is not changed here; the list is only redrawn.
			for (int i = 0; i < subscribedList.size(); i++) {
				if (((UserProfileInfo) subscribedList.get(i)).getCode().equals(userCode)) {
				}
			}
			this.subscribedAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The dialog has a cancel-styled right button; both the cancel and confirm listeners get this
	 * activity and the dialog.
	 */
	final void showNoMoneyDialog() {
		CustomDialog dialog = new CustomDialog(this, false, false, this.getString(R.string.string_no_money_alert), this.getString(R.string.string_no_money_recharge_info), null);
		dialog.setNegativeText(this.getString(R.string.dialog_cancel));
		dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
		dialog.setCancelListener(new SubscribeDialogClickListener(this, dialog));
		dialog.setConfirmListener(new SubscribeWalletClickListener(this, dialog));
		dialog.show();
	}

	void onGrabSuccess(String subName) {
		// Joined in order: buy-success text, subName, gold title, a comma, prefix,
		// subscribedNames, suffix.
		String message = this.getString(R.string.string_super_power_subscribe_buy_success) + subName
				+ this.getString(R.string.exchange_gold_title) + ","
				+ this.getString(R.string.string_super_power_sub_prefix) + this.subscribedNames
				+ this.getString(R.string.string_super_power_sub_suffix);
		CustomDialog dialog = new CustomDialog(this, false, false, this.getString(R.string.setting_subscribe_notice_title), message);
		dialog.setPositiveText(this.getString(R.string.dialog_accp));
		dialog.setConfirmListener(new SubscribeCancelListener(this, dialog));
		dialog.show();
	}

	void showBuyConfirmDialog(UserProfileInfo user) {
		// The dialog is created with the base string, then its message is replaced. Example: a
		// price of 100 gives base + power + cost alert + "100" + gold text. The confirm listener
		// receives the user being bought.
		CustomDialog dialog = new CustomDialog(this, false, false, this.getString(R.string.string_buy_confirm),
				this.getString(R.string.string_super_privilege_buy_dialog_base));
		String message = this.getString(R.string.string_super_privilege_buy_dialog_base)
				+ this.getString(R.string.string_subscriber_power);
		message += this.getString(R.string.string_cost_alert);
		message += user.getPrice();
		message += this.getString(R.string.gold);
		dialog.setMessage(message);
		dialog.setPositiveText(this.getString(R.string.dialog_accp));
		dialog.setNegativeText(this.getString(R.string.dialog_cancel));
		dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
		dialog.setConfirmListener(new SubscribeBuyConfirmListener(this, dialog, user));
		dialog.setCancelListener(new SubscribeCloseListener(this, dialog));
		dialog.show();
	}

	/**
	 * Each list is cleared only when it is non-null and non-empty; finish runs this before
	 * closing.
	 */
	final void clearLists() {
		if (this.subscribeList != null && this.subscribeList.size() > 0)
			this.subscribeList.clear();
		if (this.subscribedList != null && this.subscribedList.size() > 0)
			this.subscribedList.clear();
	}

	public void finish() {
		clearLists();
		super.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestSubscribeState();
	}	
	
	@Override
	protected void onStart() {
		super.onStart();
		onPlayStop();
	}

	/**
	 * Marks this screen's image-cache tag inactive and hides the loading indicator.
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * the catch prints it and lets onStop finish.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "SettingSubscribeNoticeActivity");
		hideLoading();
		try {
			this.unregisterReceiver(this.noticeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Sets the same image-cache tag back to active.
		App.fromContext(this).getImageCache().setTagActive(true, "SettingSubscribeNoticeActivity");
	}

    void subscribeTo(String targetKey)
    {
        // Sends a "subscribe" user request for targetKey, with a callback object that holds this
        // activity.
        App.sendUserRequest(targetKey, "subscribe", new SubscribeNoticeCallback(this));
    }

    private String presetId = "33763";

    Handler subscribeHandler =  new SubscribeNoticeHandler(this);

}
