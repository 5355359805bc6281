package com.elvavan.cnmeach.branch.plaza;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.view.ChatFriendItemLayout;
import com.elvavan.cnmeach.branch.view.ChatListView;
import com.elvavan.cnmeach.branch.view.GiftSendListener;
import com.elvavan.cnmeach.branch.view.RadioTitleBar;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Message2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

/**
 * Hosts two panes under one tabbed title bar: the chat list (mode 0) and the friend list (mode 1).
 * The mode decides which options menu is built and how the friend tab hint behaves.
 */
public class ChatFriendFragment extends BaseFragment implements GiftSendListener {
	private final String tag = "ChatFriendFragment";
	private final int modeMessage =0;
	private final int modeFriend =1;
	public int mode =modeMessage;
	RadioTitleBar titleBar;
    private ImageView messageHintView;


	TitleBarActivity titleActivity;
	ChatListView chatListView;
	private ChatFriendItemLayout friendItemLayout;

    private final int firstIndex=0;
    private final int secondIndex=1;
    private final int thirdIndex=2;


	

	private long lastUpdateTime =0;

	/**
	 * Registration happens at construction rather than in a lifecycle callback. unregisterBus is
	 * the only matching unregister in this class.
	 */
	public ChatFriendFragment(){
		de.greenrobot.event.EventBus.getDefault().register(this);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without this, onPrepareOptionsMenu and onOptionsItemSelected are never called for this
		// fragment.
		setHasOptionsMenu(true);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.chat_friend_layout, container, false);

		// The host must be both a TitleBarActivity and a MainActivity, or either cast throws
		// ClassCastException.
		titleActivity =(TitleBarActivity)getActivity();
		mainActivity = (MainActivity)getActivity();
		// titleActivity must be assigned before initViews, which dereferences it immediately.
		initViews();
		initToolbar();
		return rootView;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.view_back:
			openDrawer();
			break;
		case R.id.btn_edit:
			// The edit button opens the options menu, whose items are rebuilt per mode in
			// onPrepareOptionsMenu.
			if(titleActivity!=null){
				titleActivity.openOptionsMenu();
			}
			break;
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		if(titleBar!=null){
			// Puts this fragment's tab title layout back into the shared activity title each time
			// the fragment starts.
			titleActivity.setTitleView(titleBar.titleLayout);
		}
		if(friendItemLayout!=null){
			friendItemLayout.refreshState();
		}
		updateHintVisibility();
	}


	@Override
	public void onResume() {
		super.onResume();

		// Reloads without the whole-data query, then redraws the list.
		if(chatListView!=null){
			chatListView.loadData(false);
		}
		if(chatListView!=null){
			chatListView.refreshView();
		}
	}

	/**
	 * queryWholeData goes straight to ChatListView.loadData. chatListView must already be set by
	 * onCreateView.
	 */
	public void updateChatList(boolean queryWholeData){
		updateHintVisibility();
		chatListView.loadData(queryWholeData);
	}
	/**
	 * Caches whether the friend-side counts are non-zero, so switchMode can set the hint without
	 * re-summing.
	 */
	private boolean hasUnread =false;
	/**
	 * The chat hint follows the unread chat count in either mode.
	 */
	final void updateHintVisibility(){
		if(null!= titleBar &&null!= titleBar.chatTabHint){
			if (App.sessionStore.getUnreadChatCount()>0){
				titleBar.chatTabHint.setVisibility(View.VISIBLE);
			}else{
				titleBar.chatTabHint.setVisibility(View.GONE);
			}
		}
		
		// friend tab hint: shown only in friend mode when any of these counts is pending
		if(null!= titleBar &&null!= titleBar.friendTabHint){
			// Ten counters are summed, and any positive total counts as unread.
			if(App.sessionStore.getNewFriendRequestCount()+App.sessionStore.getUnreadLeaveMessageCount()+App.sessionStore.getUnreadCount("praise")+App.sessionStore.getUnreadCount("plaza")+App.sessionStore.getUnreadCount("visit")+App.sessionStore.getUnreadCount("orgmsg")+App.sessionStore.getUnreadNoticeCount()+App.sessionStore.getUnreadCount("tips")+App.sessionStore.getUnreadCount("hall")+
					App.sessionStore.getUnreadCount("task")
					>0){
				
				hasUnread =true;
				if (mode == modeFriend) {
					titleBar.friendTabHint.setVisibility(View.VISIBLE);
				}
			}else{
				// Only the flag is cleared here. Setting the hint to GONE is left to switchMode.
				hasUnread =false;
			}
		}
	}
	/**
	 * The chat tab hint also marks a shake prompt; false hides it again.
	 */
	public void setShakeIndicator(boolean show){
		if(null!= titleBar &&null!= titleBar.chatTabHint){
			titleBar.chatTabHint.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
	public void initToolbar() {
		titleActivity.hideTitleBar();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// This runs every time the menu is shown, so without the clear, items from earlier calls
		// or the other mode would pile up.
		menu.clear();
		switch (mode){
		case modeMessage:{
			// Both modes reuse item ids 2 and 3. onOptionsItemSelected tells them apart by mode,
			// not by id.
			menu.add(0, 2, 2, getResources().getString(R.string.string_new_message_leave_delete_all));
			menu.add(1, 3, 3, getResources().getString(R.string.string_new_message_leave_is_read));
		}break;
		case modeFriend:{
			menu.add(0, 2, 2, getResources().getString(R.string.TxtFriendsOrderBySpell));
			menu.add(1, 3, 3, getResources().getString(R.string.TxtFriendsOrderByHot));
			
		}break;  
		}
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (mode){
		case modeMessage:{
			// Id 2 is delete-all (type 0). Any other id is treated as mark-all-read (type 1).
			if(item.getItemId() == (2)){
				showConfirmDialog(0, R.string.setting_leave_delete_all_dialog_msg, new Message2());
			}else{
				showConfirmDialog(1, R.string.setting_system_is_read_all_dialog_msg, new Message2());
			}
		}break;
		case modeFriend:{
			// Locks the same monitor that refreshAll uses, so a sort toggle and a friend reload do
			// not interleave.
			synchronized (friendItemLayout) {
				if(item.getItemId()==(3)){
					// Picking the order already in effect returns false and skips the reload.
					if(friendItemLayout.orderByHot==true){
						return false;
					}
					EventTracker.onEvent(titleActivity, "FRIENDS_ORDER_BY_HOT", null, null);
				}else{
					if(friendItemLayout.orderByHot==false){
						return false;
					}
					EventTracker.onEvent(titleActivity, "FRIENDS_ORDER_BY_SPELL", null, null);
				}
				friendItemLayout.orderByHot =!friendItemLayout.orderByHot;
				friendItemLayout.needReload =true;
				friendItemLayout.loadFriends();
				
				// The alphabetic index bar only applies to spelling order, so it is hidden while
				// ordering by hot.
				if(friendItemLayout.orderByHot){
					friendItemLayout.indexBar.setVisibility(View.GONE);
				}else{
					friendItemLayout.indexBar.setVisibility(View.VISIBLE);
				}
			}
		}break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Each list gets its activity assigned before its own initView is called.
	 */
	public void initViews() {
		titleActivity.hideTitleBar();
        titleBar =(RadioTitleBar)findView(R.id.radio_titles);
        titleBar.listener=this;
		titleBar.leftIcon.setOnClickListener(this);
		titleBar.leftLayout.setOnClickListener(this);
		titleBar.rightButton.setOnClickListener(this);
		// this tab's ids for the shared title bar's buttons, which onClick tells apart
		titleBar.leftIcon.setId(R.id.view_back);
		titleBar.leftLayout.setId(R.id.view_back);
		titleBar.rightButton.setId(R.id.btn_edit);

		titleActivity.setTitleView(titleBar.titleLayout);

		titleBar.setTabTitles(getString(R.string.TxtNewChat),getString(R.string.string_new_my_friends) );

		titleBar.leftIcon.setImageResource(R.drawable.toolbar_icon_list_button_selector);
		
		titleBar.rightButton.setText(getString(R.string.person_info_edit));
		// Resource 0 removes the background, so the button shows as plain text.
		titleBar.rightButton.setBackgroundResource(0);
		titleBar.rightButton.setVisibility(View.VISIBLE);

        messageHintView= (ImageView)findView(R.id.iv_message_hint);


		chatListView = (ChatListView)findView(R.id.chat_item);
		chatListView.activity =titleActivity;
		
		friendItemLayout =(ChatFriendItemLayout)findView(R.id.friend_item);
		friendItemLayout.activity =titleActivity;
		friendItemLayout.initView();
		
		chatListView.initView();
	}

	public void unregisterBus() {
		de.greenrobot.event.EventBus.getDefault().unregister(this);
		
	}
	/**
	 * Each reload holds the monitor of its own view. The friend one matches the lock in
	 * onOptionsItemSelected.
	 */
	public void refreshAll(){
		if(friendItemLayout!=null){
			synchronized (friendItemLayout) {
				
				friendItemLayout.loadFriends();
			}
		}
		if(chatListView!=null){
			synchronized (chatListView) {
				chatListView.loadData(false);
			}
		}
		updateHintVisibility();
	}
	@Override
	public void switchMode(int mode) {
		this.mode = mode;
		switch (mode){
		case modeMessage:{
			showView(chatListView);
			hideView(this.friendItemLayout);
            SoftInputHelper.hideSoftInput(titleActivity);
            titleBar.friendTabHint.setVisibility(View.GONE);
		}break;
		case modeFriend:{
			showView(friendItemLayout);
			hideView(chatListView);
			if(hasUnread){
				titleBar.friendTabHint.setVisibility(View.VISIBLE);
			}else{
				titleBar.friendTabHint.setVisibility(View.GONE);
			}
			friendItemLayout.onSelected();
		}break;
		}
	}

	public void onEventMainThread(RequestInfo message){
		switch(message.getHandler()){
		case XMPP_REORDER_CHAT_HISTORY:
			// This already runs on the main thread, so runOnUiThread executes the runnable
			// immediately rather than queueing it.
			titleActivity.runOnUiThread(new DelayedPanelStopRunnable(this));
			break;
		}
	}

	/**
	 * type 0 means delete all and 1 means mark all read, as chosen in onOptionsItemSelected. msgid
	 * is a string resource id.
	 */
	private void showConfirmDialog(final int type,int msgid,final Message2 message){
        CustomDialog dialog=CustomDialog.create(titleActivity, false);
		dialog.setTitle(getString(R.string.home_dialog_title));

		dialog.setPositiveListener(new PositionActionCallback(this,type));
		dialog.setMessage(getString(msgid));
		dialog.onSignal();
	}

    @Override
    public void onRequestInfo(RequestInfo event) {
        super.onRequestInfo(event);
        // Other event types are handled only by the superclass.
        if (event.getHandler()== EventType.SHOW_NEW_MESSAGE_HINT){
            UiHelper.startNewMessageHint(titleActivity,messageHintView);
        }
    }
}
