/*
 * Shows the state of a sworn group: who was invited, how each member answered, and which actions
 * the current user may take. Requests go out as broadcasts (status, detail, respond, exit,
 * cancel), and results come back as broadcasts of the actions registered in registerStatusReceiver
 * to statusReceiver. The helpers that receiver can reach share state through package-private
 * fields such as currentSworn, invited, canStartSworn and allInvitesAccepted. countAcceptedInvites
 * and checkAllInvitesAccepted must run on a member list before showGoToSwornRite and
 * showExitSwornButton read their flags. Clicks are handled by tag: each action button carries the
 * sworn id that the last render stored on it.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.SwornMember;

import java.util.ArrayList;
import java.util.Iterator;

public class InviteSwornStatusActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton backButton, editButton;
	private TextView titleView, cancelSwornText;
	TextView statusText, goToSwornText, exitSwornText;
	net.dalrira.SwornInfo currentSworn;
	LinearLayout statusBottomLayout, inviteFriendLayout1,
			inviteFriendLayout2, inviteFriendLayout3, inviteFriendLayout4,
			inviteFriendLayout5;
	private FrameLayout inviteFriendIconLayout1, inviteFriendIconLayout2,
			inviteFriendIconLayout3, inviteFriendIconLayout4,
			inviteFriendIconLayout5;
	private RelativeLayout selectObjectLayout;
	NetworkedCacheableImageView friendAvatar1, friendAvatar2, friendAvatar3,
			friendAvatar4, friendAvatar5;
	TextView friendNick1, friendNick2, friendNick3, friendNick4, friendNick5,
			friendStatus1, friendStatus2, friendStatus3, friendStatus4,
			friendStatus5;
	private TextView confirmText, receiverInviteText, agreeInviteText,
			refuseInviteText;
	boolean invited = false;
	boolean canStartSworn = false;
	boolean allInvitesAccepted = false;
	private boolean foundOwnInvite = false;
	private ArrayList inviteList;
	String intimateId;
	private final String logTag = "InviteSwornStatusActivity";
	boolean hasPendingAction = false;
	/**
	 * Built with this activity so it can call the package-private helpers below; registered in
	 * onCreate and unregistered in finish, not in onDestroy.
	 */
	private BroadcastReceiver statusReceiver = new SwornStatusReceiver(this);

	private int acceptedCount = 0;
	String currentUserId = "";
	/**
	 * The order matters. findViews sets currentUserId before any member comparison, and the
	 * receiver is registered before the status request is sent, so the reply cannot arrive
	 * unheard.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this,"InviteSwornStatusActivity");
		setContentLayout(R.layout.invite_sworn_status_layout);
		intimateId = getIntent().getStringExtra("intimateId");
		invited = getIntent().getBooleanExtra("isInvited", false);
		findViews();
		showSwornTitle();
		bindClickListeners();
		registerStatusReceiver();
		requestStatusBroadcast();
		App.checkNetAndLogin();

	}

	/**
	 * Runs again after returning from SelectSwornObjectActivity, so an id delivered to
	 * onActivityResult is fetched here. With no id, only the selection prompt is shown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (intimateId == null
				|| TextUtils.isEmpty(intimateId)) {
			showSelectSwornObject();
		} else {
			requestSwornDetail(intimateId);
		}
	}

	/**
	 * Unregistering here rather than in onDestroy stops results from reaching this screen once it
	 * is closing. finish can run more than once, for example from ensureSelfInInvites and then the
	 * back button.
	 */
	@Override
	public void finish() {
		unregisterStatusReceiver();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.inviteList != null) {
			this.inviteList.clear();
			this.inviteList = null;
		}
		App.fromContext(this).getImageCache().releaseByTag(true, "InviteSwornStatusActivity");
	}

	private void registerStatusReceiver() {
		IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction((net.dalrira.BroadcastActions.ACTION_CANCEL_SWORN_RESULT));

		intentFilter.addAction(net.dalrira.BroadcastActions.ACTION_GET_SWORN_DETAIL_RESULT);

		intentFilter.addAction(net.dalrira.BroadcastActions.ACTION_RESPOND_SWORN_INVITE_RESULT);

		intentFilter.addAction(net.dalrira.BroadcastActions.ACTION_EXIT_SWORN_RESULT);

		intentFilter.addAction(net.dalrira.BroadcastActions.ACTION_SWORN_CHANGED);

		intentFilter.addAction(net.dalrira.BroadcastActions.ACTION_SWORN_REFRESH);

		intentFilter.addAction(net.dalrira.BroadcastActions.ACTION_GET_SWORN_STATUS_RESULT);

		this.registerReceiver(statusReceiver,
				intentFilter);
	}

	/**
	 * Android throws IllegalArgumentException when the receiver is already unregistered, as on a
	 * second finish; the catch only logs it.
	 */
	private void unregisterStatusReceiver() {
		try {
			this.unregisterReceiver(statusReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestStatusBroadcast() {
		if (App.checkNetAndLogin()) {
			this
					.sendBroadcast(new Intent(
							(net.dalrira.BroadcastActions.ACTION_GET_SWORN_STATUS)));
		}
	}

	/**
	 * A null sworn or null initiator leaves invited as it was, which is the "isInvited" extra from
	 * onCreate unless set earlier.
	 */
	void updateInvitedState(net.dalrira.SwornInfo sworn) {
		if (sworn != null) {
			if (sworn.getInitiatorId() != null) {
				// invited unless the current user started this sworn
				if (sworn.getInitiatorId().equals(currentUserId)) {
					invited = false;
				}
				else {
					invited = true;
				}
			}
		}
	}
	/**
	 * Does nothing unless both flags are set, so countAcceptedInvites and checkAllInvitesAccepted
	 * must have run on the current list first. The tag stored on goToSwornText is what the
	 * go_to_sworn_text click later forwards as "intimateId".
	 */
	void showGoToSwornRite(String intimit) {
		if (this.allInvitesAccepted && canStartSworn) {
			showView(goToSwornText);
			showView(cancelSwornText);
			setTextIfNotEmpty(goToSwornText,
					getString(R.string.string_goto_temple_sworn_rite));
			setTextIfNotEmpty(cancelSwornText,
					getString(R.string.string_cancel_sworn));
			
			setBackgroundRes(goToSwornText,
					R.drawable.yellow_button_selector);
			setBackgroundRes(
					cancelSwornText,
					R.drawable.gray_button_selector);
			setTextColorById(R.id.go_to_sworn_text, "#ffffff");

			goToSwornText.setTag(intimit);
			goToSwornText.setClickable(true);
		}
	}

	/**
	 * Counts every member whose reason parses to a nonzero value, so both agreed (1) and rejected
	 * (2) count. Reasons 1, 2, 1 give count 3 == size 3, so the flag is true. Reasons 1, 0, 1 give
	 * 2 != 3, so it is false. An empty list gives 0 == 0 and sets the flag. Unparseable reasons
	 * count as 0.
	 */
	void checkAllInvitesAccepted(ArrayList list) {
		int count = 0;
		allInvitesAccepted = false;
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			SwornMember swornShip = (SwornMember) iterator.next();
			if (NumberParser.parseIntOrDefault(
					swornShip.getReason(), 0) != 0) {
				count++;
			}
		}
		if (count == list.size()) {
			allInvitesAccepted = true;
		}
	}

	/**
	 * Scans the whole list without breaking. Only the presence of the current user's id matters
	 * here, not their reply.
	 */
	void ensureSelfInInvites(ArrayList list) {
		// 若是添加请求最后返回列表里没有则要提示和关闭窗口
		foundOwnInvite = false;
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			SwornMember ship = (SwornMember) iterator.next();
			if (currentUserId.equals(ship.getUserId())) {
				foundOwnInvite = true;
			}
		}
		if (!foundOwnInvite) {
			com.elvavan.cnmeach.util.ToastUtil.getInstance().showCenterToast(
					getString(R.string.string_has_refuse_sworn_invite));
			finish();
		}
	}

	/**
	 * The current user counts as a participant only if their reason is nonzero. The exit button
	 * appears when at least two members have agreed, not everyone has replied, and the user is a
	 * participant. When it is not shown, nothing here hides it.
	 */
	void showExitSwornButton(String intimateID,ArrayList list) {
		boolean areYouParticipant =false;// 是否参与者
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			SwornMember swornShip = (SwornMember) iterator.next();
			if (currentUserId.equals(swornShip.getUserId())
					&& NumberParser.parseIntOrDefault(
							swornShip.getReason(), 0) != 0) {
				areYouParticipant = true;
			}
		}
		if (canStartSworn && !allInvitesAccepted && areYouParticipant) {
			showView(exitSwornText);
			setTextRes(exitSwornText, R.string.string_exits_sworn);
			exitSwornText.setTextColor(Color.WHITE);
			exitSwornText.setTag(intimateID);
		}
	}
	/**
	 * The tag set in showExitSwornButton arrives here as intimateId. The loading indicator is
	 * shown only when a request is actually sent.
	 */
	private void sendExitSworn(String intimateId) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent=new Intent(net.dalrira.BroadcastActions.ACTION_EXIT_SWORN);
			intent.putExtra("intimateId", intimateId);
			sendBroadcast(intent);
		}
	}
	/**
	 * Only a reason of exactly 1 (agreed) counts. Reasons 1, 0, 1 give acceptedCount 2, so
	 * canStartSworn becomes true. Reasons 1, 2, 0 give 1, so it becomes false.
	 */
	void countAcceptedInvites(ArrayList list) {
		acceptedCount = 0;
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			SwornMember swornShip = (SwornMember) iterator.next();
			if (NumberParser.parseIntOrDefault(swornShip.getReason(), 0) == 1) {
				acceptedCount++;
			}
		}
		if (acceptedCount >= 2) {
			canStartSworn = true;
		} else {
			canStartSworn = false;
		}
	}

	/**
	 * The first loop finds the initiator (launchId) to build the invitation line. The second
	 * decides what the current user sees. If they already rejected (2) or agreed (1), the bottom
	 * status bar is shown and the method returns early. If their reason is 0, or they are missing
	 * from the list, the agree/refuse panel is shown and both buttons are tagged with the sworn id
	 * for respondToInvite.
	 */
	void showInviteStatus(ArrayList list,String launchId,String intimit) {
		showById(R.id.receiver_sworn_invite_layout);
		for (Iterator iterator = list.iterator(); iterator
				.hasNext();) {
			SwornMember next = (SwornMember) iterator
					.next();
			if (next.getUserId().equals(
					launchId)) {
				setTextIfNotEmpty(this.receiverInviteText, next
						.getNickName()
						+ getString(R.string.string_xxx_invite_you_sworn));
				break;
			}
		}
		for (Iterator iterator = list.iterator(); iterator
				.hasNext();) {
			SwornMember next = (SwornMember) iterator
					.next();
			if (currentUserId.equals(next
					.getUserId())) {
				if (NumberParser.parseIntOrDefault(next
						.getReason(), 0) == 2) {// 拒绝
					showView(this.statusBottomLayout);
					setTextIfNotEmpty(this.statusText,
							getString(R.string.string_has_refuse_sworn_invite));
					this.statusText.setTextColor(Color.RED);
					loadFriendAvatars(list);
					return;
				} else if (NumberParser.parseIntOrDefault(next
						.getReason(), 0) == 1) {// 已接受
					showView(this.statusBottomLayout);
					setTextIfNotEmpty(this.statusText,
							getString(R.string.string_has_agree_sworn_invite));
					this.statusText.setTextColor(Color
							.parseColor("#747474"));
					loadFriendAvatars(list);
					return;
				}
			}
		}
		loadFriendAvatars(list);
		showById(R.id.invite_sworn_layout);
		goneView(statusBottomLayout);
		this.agreeInviteText.setTag(intimit);
		this.refuseInviteText.setTag(intimit);
	}

	/**
	 * The id travels under the extra "swornId", while the other requests use "intimateId" or "id".
	 */
	void requestSwornDetail(String intimit) {
		if (App.checkNetAndLogin()) {
			Intent intent = new Intent(
					net.dalrira.BroadcastActions.ACTION_GET_SWORN_DETAIL);
			intent.putExtra("swornId", intimit);
			showLoading();
			this.sendBroadcast(intent);
		}
	}

	/**
	 * The click listener on selectObjectLayout is already set in bindClickListeners; setting it
	 * again replaces it with the same handler.
	 */
	final void showSelectSwornObject() {
		showView(selectObjectLayout);
		showView(goToSwornText);
		// disable goto sworn temple button
		showUnopenedSworn();
		this.selectObjectLayout.setOnClickListener(this);
	}

	/**
	 * Renders the initiator's waiting state. Go-to-temple is greyed and unclickable, and the
	 * cancel button keeps the id that sendCancelSworn receives through its tag.
	 */
	void showWaitingForResponse(String id) {
		showView(goToSwornText);
		showView(cancelSwornText);
		setBackgroundRes(goToSwornText,R.drawable.botton_unopened_big);
		setTextIfNotEmpty(goToSwornText,
				getString(R.string.string_goto_temple_sworn_rite));
		setTextIfNotEmpty(cancelSwornText,
				getString(R.string.string_cancel_sworn));
		cancelSwornText.setTextColor(Color.parseColor("#8a8a8a"));
		goToSwornText.setTextColor(Color.parseColor("#8a8a8a"));
		statusText.setTextColor(Color.parseColor("#747474")); 
		goToSwornText.setClickable(false);
		
		cancelSwornText.setTag(id);
	}
	/**
	 * The "id" extra is added only when currentSworn is set. Otherwise the cancel broadcast
	 * carries no id.
	 */
	private void sendCancelSworn(String launchId) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					net.dalrira.BroadcastActions.ACTION_CANCEL_SWORN);
			if (currentSworn != null) {
				intent.putExtra("id", launchId);
			}
			sendBroadcast(intent);
		}
	}

	/**
	 * An empty or null list leaves center_layout untouched and starts no task. Otherwise
	 * SwornNamesTask runs with the list and a single empty-string argument.
	 */
	void loadFriendAvatars(final ArrayList list) {
		if (list!=null && list.size()>0) {
			showById(R.id.center_layout);
			SwornNamesTask sender = new SwornNamesTask(this, list);
			sender.execute(new String[]{""});
		}
	}

	/**
	 * Resets the avatar to the default drawable first, so the slot shows it when pic is empty. The
	 * image load uses the tag that onDestroy passes to releaseByTag. index must be valid for list.
	 * The current user's own slot gets no click listener.
	 */
	void bindFriendSlot(int index, String pic, NetworkedCacheableImageView view, ArrayList list, TextView key,
			TextView txt) {
		view.setImageResource(R.drawable.person_center_female);
		if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(pic)) {
			view.setVisibility(View.VISIBLE);
			view.loadImage(App.getImageUrl(pic),
					false, 0.0f, "InviteSwornStatusActivity");
		}
		SwornMember swornShip = (SwornMember) list.get(index);
		int status = NumberParser.parseIntOrDefault(
				swornShip.getReason(), 0);
		setTextIfNotEmpty(key, swornShip.getNickName());
		setInviteStatusText(txt, status);
		if (!swornShip.getUserId().equals(currentUserId)) {
			setFriendClickListener(view, swornShip);
		}
	}

	private void setFriendClickListener(NetworkedCacheableImageView view,
			SwornMember swornShip) {
		if (swornShip != null) {
			view.setOnClickListener(new FriendInfoClickListener(this, swornShip));
		}
	}

	// status: 0 waiting, 1 agreed, 2 rejected
	private void setInviteStatusText(TextView view, int status) {
		if (status == 0) {
			setTextIfNotEmpty(view,
					getString(R.string.string_wait_sworn_response_status));
			setBackgroundRes(view,
					R.drawable.personal_activity_bg);
		} else if (status == 1) {
			setTextIfNotEmpty(view,getString(R.string.string_gifttimer_request_agree));
			setBackgroundRes(view,
					R.drawable.sworn_prompt_bg_green);
		} else if (status == 2) {
			setTextIfNotEmpty(view,
					getString(R.string.string_reject));
			setBackgroundRes(view,
					R.drawable.sworn_prompt_bg_red);
		}
	}

	/**
	 * Five equal square slots share one LayoutParams. The cast applies to the density before the
	 * multiplication. At 1080 px width and density 3.0, width is 216 - 9 = 207. At density 1.5 the
	 * cast gives 1, so 3 px are subtracted.
	 */
	private void sizeFriendIconLayouts() {
		int width = App.screenWidth / 5 - (int) App.screenDensity * 3;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
		layoutParams.gravity = android.view.Gravity.CENTER;
		this.inviteFriendIconLayout1.setLayoutParams(layoutParams);
		this.inviteFriendIconLayout2.setLayoutParams(layoutParams);
		this.inviteFriendIconLayout3.setLayoutParams(layoutParams);
		this.inviteFriendIconLayout4.setLayoutParams(layoutParams);
		this.inviteFriendIconLayout5.setLayoutParams(layoutParams);
	}

	/**
	 * Greys the go-to-temple button and makes it unclickable, the state used before a sworn is
	 * chosen.
	 */
	private void showUnopenedSworn() {
		setBackgroundRes(goToSwornText, R.drawable.botton_unopened_big);
		setTextIfNotEmpty(goToSwornText,
				getString(R.string.string_goto_temple_sworn_rite));
		goToSwornText.setTextColor(Color.parseColor("#8a8a8a"));
		goToSwornText.setClickable(false);
	}

	private void showSwornTitle() {
		titleView.setText(getString(R.string.string_sworn));
	}

	/**
	 * Besides binding views, this sizes the avatar slots and reads currentUserId from the session.
	 * Every member comparison depends on currentUserId being set here first.
	 */
	private void findViews() {
		this.backButton = (ImageButton) findViewById(R.id.view_back);
		this.editButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
		this.selectObjectLayout = (RelativeLayout) findViewById(R.id.select_sworn_object);
		this.statusBottomLayout = (LinearLayout) findViewById(R.id.sworn_status_buttom_layout);
		this.titleView = (TextView) findViewById(R.id.title);
		this.goToSwornText = (TextView) findViewById(R.id.go_to_sworn_text);
		this.cancelSwornText = (TextView) findViewById(R.id.cancel_sworn);
		this.exitSwornText = (TextView) findViewById(R.id.exits_sworn);
		this.statusText = (TextView) findViewById(R.id.sworn_status_buttom_text);
		this.receiverInviteText = (TextView) findViewById(R.id.receiver_sworn_invite_text);
		this.confirmText = (TextView) findViewById(R.id.confirm);
		this.refuseInviteText = (TextView) findViewById(R.id.refuse_sworn_invite);
		this.agreeInviteText = (TextView) findViewById(R.id.agree_sworn_invite);
		this.inviteFriendLayout1 = (LinearLayout) findViewById(R.id.invite_friend_layout1);
		this.inviteFriendLayout2 = (LinearLayout) findViewById(R.id.invite_friend_layout2);
		this.inviteFriendLayout3 = (LinearLayout) findViewById(R.id.invite_friend_layout3);
		this.inviteFriendLayout4 = (LinearLayout) findViewById(R.id.invite_friend_layout4);
		this.inviteFriendLayout5 = (LinearLayout) findViewById(R.id.invite_friend_layout5);
		this.inviteFriendIconLayout1= (FrameLayout) findViewById(R.id.invite_friend_icon_layout1);
		this.inviteFriendIconLayout2 = (FrameLayout) findViewById(R.id.invite_friend_icon_layout2);
		this.inviteFriendIconLayout3 = (FrameLayout) findViewById(R.id.invite_friend_icon_layout3);
		this.inviteFriendIconLayout4 = (FrameLayout) findViewById(R.id.invite_friend_icon_layout4);
		this.inviteFriendIconLayout5 = (FrameLayout) findViewById(R.id.invite_friend_icon_layout5);
		this.friendAvatar1 = (NetworkedCacheableImageView) findViewById(R.id.friend_avatar1);
		this.friendAvatar2 = (NetworkedCacheableImageView) findViewById(R.id.friend_avatar2);
		this.friendAvatar3 = (NetworkedCacheableImageView) findViewById(R.id.friend_avatar3);
		this.friendAvatar4 = (NetworkedCacheableImageView) findViewById(R.id.friend_avatar4);
		this.friendAvatar5 = (NetworkedCacheableImageView) findViewById(R.id.friend_avatar5);

		this.friendNick1 = (TextView) findViewById(R.id.friend_nick1);
		this.friendNick2 = (TextView) findViewById(R.id.friend_nick2);
		this.friendNick3 = (TextView) findViewById(R.id.friend_nick3);
		this.friendNick4 = (TextView) findViewById(R.id.friend_nick4);
		this.friendNick5 = (TextView) findViewById(R.id.friend_nick5);

		this.friendStatus1 = (TextView) findViewById(R.id.friend_status1);
		this.friendStatus2 = (TextView) findViewById(R.id.friend_status2);
		this.friendStatus3 = (TextView) findViewById(R.id.friend_status3);
		this.friendStatus4 = (TextView) findViewById(R.id.friend_status4);
		this.friendStatus5 = (TextView) findViewById(R.id.friend_status5);

		sizeFriendIconLayouts();
		currentUserId = App.Session.getUserId();
	}

	/**
	 * The activity is the single listener, and onClick routes by view id.
	 */
	private void bindClickListeners() {
		this.backButton.setOnClickListener(this);
		this.selectObjectLayout.setOnClickListener(this);
		this.confirmText.setOnClickListener(this);
		this.exitSwornText.setOnClickListener(this);
		goToSwornText.setOnClickListener(this);
		cancelSwornText.setOnClickListener(this);
		agreeInviteText.setOnClickListener(this);
		refuseInviteText.setOnClickListener(this);
	}

	/**
	 * Action buttons read their sworn id from the view tag set by the last render. A button
	 * clicked before it was tagged passes null.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.confirm:
			finish();
			break;
		case R.id.select_sworn_object:
			openSelectSwornObject();
			break;
		case R.id.refuse_sworn_invite:
			respondToInvite((String)v.getTag(), false);
			break;
		case R.id.agree_sworn_invite:
			respondToInvite((String)v.getTag(), true);
			break;
		case R.id.exits_sworn:
			sendExitSworn((String)v.getTag());
			break;
		// Clears the App static fields before entering the temple screen. Type "5" opens
		// SwornZoneActivity; any other type opens GuanGongMiaoActivity. When currentSworn is null
		// the click does nothing.
		case R.id.go_to_sworn_text:
			String intentId = (String)v.getTag();
			App.appTextR = null;
			App.appTextQ = null;
			App.listBs = null;
			App.flagBu = false;
			Intent intent;
			if (currentSworn != null) {
				if ("5".equals(currentSworn.getType())) {
					intent = new Intent(InviteSwornStatusActivity.this,
							SwornZoneActivity.class);
					intent.putExtra("intimateId",intentId);
					startActivityWithAnim(intent);
					return;
				} else {
					intent = new Intent(InviteSwornStatusActivity.this,
							GuanGongMiaoActivity.class);
					intent.putExtra("intimateId",intentId);
					startActivityWithAnim(intent);
					return;
				}
			}
			break;
		case R.id.cancel_sworn:
			sendCancelSworn((String)v.getTag());
			break;
		default:
			break;
		}
	}
	/**
	 * One broadcast serves both answers, with the "action" extra set to "agree" or "reject". The
	 * result returns through ACTION_RESPOND_SWORN_INVITE_RESULT.
	 */
	private void respondToInvite(String launchId,boolean agree) {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					net.dalrira.BroadcastActions.ACTION_RESPOND_SWORN_INVITE);
			intent.putExtra("intimateId", launchId);
			if (agree) {
				intent.putExtra("action", "agree");
			}
			else {
				intent.putExtra("action", "reject");
			}
			sendBroadcast(intent);
		}
		
	}
	/**
	 * Passes the current sworn id, if any, so the selection screen can refer to it. Request code
	 * 100 is sent, but onActivityResult checks only the result code.
	 */
	private void openSelectSwornObject() {
		Intent intent = new Intent(InviteSwornStatusActivity.this,
				SelectSwornObjectActivity.class);
		if (currentSworn != null) {
			intent.putExtra("intimateId", currentSworn.getId());
		}
		startActivityForResultWithAnim(intent, 100);
	}

	/**
	 * A result code of 100 stores the chosen id, and data is read without a null check in that
	 * case. The detail request itself happens in onResume, which follows this callback.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 100) {
			intimateId = data.getStringExtra("intimateId");
		}
	}
}
