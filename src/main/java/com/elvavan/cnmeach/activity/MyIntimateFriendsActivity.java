package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.adapter.IntimateFriendAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Card;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

/**
 * "My sworn friends" page shown while the user has no finished sworn group: the intimate friends
 * (paged), the hot degree a friend needs to be picked for a sworn group, and, when a sworn group
 * is under way, its state with the one action the user may take (buttonMode, set by
 * IntimateFriendsReceiver).
 */
public class MyIntimateFriendsActivity extends TitleBarActivity implements View.OnClickListener {

	private final String tag = "MyIntimateFriendsActivity";
	private final int pageSize = 20;
	/**
	 * -1 no action; 0 the owner picks the sworn friends; 2 the owner may cancel the group under
	 * way; 3 the owner may add members; 4 an invited user looks at the invitation. A user in no
	 * sworn group picks the sworn friends (0).
	 */
	int buttonMode = 0;
	boolean isOwner = false;
	boolean isOwnSworn = false;
	boolean requestPending = false;
	/**
	 * Lowest hot degree for a friend to take part in a sworn group; the server may change it.
	 */
	int minHotDegree = 2000;
	String currentUserId;
	SwornInfo swornInfo;
	ArrayList<FriendRequest> friendList = new ArrayList<FriendRequest>();
	IntimateFriendAdapter adapter;
	ListView listView;
	View footerView;
	Button moreButton;
	View emptyView;
	View contentView;
	private TextView swornNameText;
	private TextView conditionText;
	private Button actionButton;
	private BroadcastReceiver receiver = new IntimateFriendsReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.my_intimate_friend_list_info);
		hideTitleBar();
		currentUserId = App.Session.getJid();

		findViewById(R.id.view_back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText(getString(R.string.string_sworn));
		emptyView = findViewById(R.id.empty_layout);
		contentView = findViewById(R.id.buttom_layout);
		swornNameText = (TextView) findViewById(R.id.sworn_name);
		conditionText = (TextView) findViewById(R.id.sworn_condition);
		actionButton = (Button) findViewById(R.id.btn_sworn_action);
		actionButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		footerView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		moreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		moreButton.setOnClickListener(new IntimateFriendsClickListener(this));
		listView.addFooterView(footerView);
		adapter = new IntimateFriendAdapter(this, friendList, false, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new IntimateFriendItemClickListener(this));
		goneView(contentView);
		goneView(emptyView);

		IntentFilter filter = new IntentFilter(NotifyActions.notifyGetMyInticateFriendsListSuccess);
		filter.addAction(NotifyActions.notifySwornDetailsResult);
		filter.addAction(NotifyActions.notifyGetSwornCancelRequestSuccess);
		filter.addAction(NotifyActions.notifyGetSwornComplete);
		filter.addAction(NotifyActions.notifySwornConditionResult);
		registerReceiver(receiver, filter);

		refreshHotDegree();
		if (App.checkNetAndLogin()) {
			sendBroadcast(new Intent(NotifyActions.actionRequestSwornCondition));
			showLoading();
			requestFriendList();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for the next page after the friends already listed; the more button stays disabled
	 * until the reply says the list goes on.
	 */
	final void requestFriendList() {
		moreButton.setEnabled(false);
		Intent intent = new Intent(NotifyActions.actionRequestGetMyInticateFriendsList);
		intent.putExtra("startIndex", friendList.size());
		intent.putExtra("endIndex", friendList.size() + pageSize);
		sendBroadcast(intent);
	}

	final void startFriendInfo(Intent intent) {
		startActivityWithAnim(intent);
	}

	/**
	 * The list came with the sworn group the user belongs to: ask once for the details of the
	 * user's sworn group.
	 */
	final void showOwner(Card owner) {
		if (!requestPending && App.Session.getRelationInfo().getSwornInfo() != null) {
			requestPending = true;
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestSwornDetails);
			intent.putExtra("swornId", App.Session.getRelationInfo().getSwornInfo().getSwornId());
			sendBroadcast(intent);
		}
	}

	final void showSwornInfo(SwornInfo info) {
		isOwner = currentUserId != null && currentUserId.equals(info.getCreatorId());
		swornNameText.setText(info.getSwornName());
	}

	final void hideContent(View view) {
		goneView(view);
		buttonMode = -1;
	}

	final void refreshHotDegree() {
		conditionText.setText(getString(R.string.string_select_sworn_object_factor_text, minHotDegree));
	}

	final void updateButtons() {
		switch (buttonMode) {
			case 0:
				actionButton.setText(R.string.string_select_sworn_object_text);
				break;
			case 2:
				actionButton.setText(R.string.string_cancel_sworn);
				break;
			case 3:
				actionButton.setText(R.string.string_select_sworn_object_factor_text_for_add_new);
				break;
			case 4:
				actionButton.setText(R.string.string_wait_sworn_response_status);
				break;
			default:
				goneView(actionButton);
				return;
		}
		showView(actionButton);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
			case R.id.btn_sworn_action:
				onSwornAction();
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	private void onSwornAction() {
		String swornId = swornInfo != null ? swornInfo.getSwornId() : null;
		Intent intent;
		switch (buttonMode) {
			case 0:
			case 3:
				intent = new Intent(this, SelectSwornObjectActivity.class);
				intent.putExtra("intimateId", swornId);
				startActivityWithAnim(intent);
				break;
			case 2:
				if (App.checkNetAndLogin()) {
					showLoading();
					intent = new Intent(NotifyActions.actionRequestGetSwornCancelRequest);
					intent.putExtra("swornId", swornId);
					sendBroadcast(intent);
				}
				break;
			case 4:
				intent = new Intent(this, InviteSwornStatusActivity.class);
				intent.putExtra("intimateId", swornId);
				intent.putExtra("isInvited", true);
				startActivityWithAnim(intent);
				break;
			default:
				break;
		}
	}
}
