/*
 * Shows a show room's media messages in a pull-to-refresh scroll list drawn by ChatListView2. On
 * creation it fills messageList from the room manager's media queue. Pulling down asks the manager
 * for older "media" messages by cursor. Replies arrive in onRequestInfo, which prepends history,
 * passes new non-text messages to the adapter, empties everything on a clear event, and removes
 * the adapter's selected message after a successful delete. Clears and deletes are applied to both
 * messageList and the manager's media queue, and any click is forwarded to the host
 * LooveeShowTimeActivity.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.branch.show.chatlist.ChatListView2;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PullToRefreshScrollView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class ShowAnchorChatFragment extends BaseFragment {
	private ScrollView scrollView;
	private PullToRefreshScrollView scrollContainer;
	/**
	 * Local copy of the shown messages: it is seeded from the media queue and history pages are
	 * put in front of it.
	 */
	private ArrayList messageList = new ArrayList();
	private ChatListView2 chatAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.show_anchor_chat_layout,container, false);
		// The host is cast to TitleBarActivity here, and to LooveeShowTimeActivity on the next
		// line and in onClick, so the fragment works only inside that activity.
		activity = (TitleBarActivity)getActivity();
		((LooveeShowTimeActivity) activity).chatLayout = findView(R.id.chatview_layout);
		// initViews creates chatAdapter, so it has to run before initChatList uses it.
		initViews();
		initChatList();
		return rootView;
	}
	
	public void initChatList(){
		// Copies only when the queue holds items, passing -1 as the adapter's position argument as
		// onHiddenChanged also does.
		if(ShowRoomManager.getInstance().getMediaQueue() != null && ShowRoomManager.getInstance().getMediaQueue().size()>0 ){
			messageList.addAll(ShowRoomManager.getInstance().getMediaQueue());
			chatAdapter.setMessages(messageList, -1);
		}
	}

	public void onVisibilityChanged(boolean isVisibleToUser) {
		if(chatAdapter != null){
			chatAdapter.setVisibleToUser(isVisibleToUser);
		}
	}

	public void initViews(){
		scrollContainer = (PullToRefreshScrollView)findView(R.id.pull_refresh_scrollview);
		scrollContainer.setPullEnabled(true);
		scrollContainer.setOnRefreshListener(this);

		scrollView = scrollContainer.getRefreshableView();
		chatAdapter = new ChatListView2(scrollView, activity);

		chatAdapter.hostFragment = this;
		rootView.setOnClickListener(this);
		scrollContainer.setOnClickListener(this);
	}

	@Override
	public void clearImageCache() {
		chatAdapter.clearImageCache();
		if(App.isDebugLog()){
			LogUtil.trace("清除图片缓存");
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		if(!hidden){
			// Refills only while the local list is still empty, so showing the fragment again does
			// not add the queue a second time.
			if(messageList != null && messageList.size() == 0 && 
					ShowRoomManager.getInstance().getMediaQueue() != null && ShowRoomManager.getInstance().getMediaQueue().size()>0){
				messageList.addAll(ShowRoomManager.getInstance().getMediaQueue());
				chatAdapter.setMessages(messageList, -1);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if(activity != null){
			((LooveeShowTimeActivity)activity).onChatAreaClick();
		}
	}

	@Override
	public void onRefresh() {
		// With no network or no show connection the spinner is stopped at once and nothing is
		// requested.
		if (App.checkNetwork() && ShowConnectionManager.getInstance().isConnected()){
			// A cursor of "-1" ends the refresh without a request; any other cursor is passed to
			// fetchMsgList as the point to load older "media" messages from.
			if ("-1".equals(ShowRoomManager.getInstance().getCursor())){
				scrollContainer.onRefreshComplete();
			}else
				ShowRoomManager.getInstance().fetchMsgList("media", ShowRoomManager.getInstance().getCursor());
		}else{
			scrollContainer.onRefreshComplete();
		}
	}
	
	@Override
	public void onRequestInfo(RequestInfo info) {
		// Every incoming event ends the pull-to-refresh indicator, whatever its type.
		if(scrollContainer != null){
			scrollContainer.onRefreshComplete();
		}
		if (info.getHandler() == EventType.SHOW_NEW_MSG) {
			ShowUser msgList = (ShowUser) info.getPayload();
			// Messages typed "text" are skipped; others go straight to the adapter and are not
			// added to messageList.
			if (messageList != null && !"text".equals(msgList.type)) {
				chatAdapter.addMessage(msgList);
			}

		}else if(info.getHandler() == EventType.SHOW_MSG_HISTORY){
			if(info.getFlags() == 0){
				// A history reply whose request id is "text" is only logged and dropped.
				if("text".equals(info.getRequestId())){
					if(App.isDebugLog()){
						LogUtil.trace("聊天消息，不加入");
					}
				}else{
					ArrayList msgList = (ArrayList) info.getPayload();
					if (msgList!=null && msgList.size() > 0) {
						int selectPosition = 0;
						// selectPosition is how many fetched entries exceed the current list size:
						// 15 fetched with 10 shown gives 5, and 5 fetched with 10 shown stays 0.
						if ((msgList.size() - messageList.size()) > 0){
							selectPosition = msgList.size() - messageList.size();
						}
						messageList.addAll(0, msgList);
						chatAdapter.setMessages(messageList, selectPosition);
					}
				}
			}
		}else if(info.getHandler() == EventType.SHOW_CLEAR_UPDATE){
			// The manager's media queue is emptied too, so a later refill from it cannot bring the
			// cleared messages back.
			messageList.clear();
			chatAdapter.setMessages(messageList, 0);
			ShowRoomManager.getInstance().getMediaQueue().clear();
		}else if(info.getHandler() == EventType.SHOW_DELETE_MSG){
			int flag = info.getFlags();
			// The loading indicator is hidden for every delete result, success or not.
			activity.hideLoading();

			if(flag == 0){
				// On success the deleted item is the adapter's currentUser, which is removed only
				// while the adapter's popup exists. It is dropped from messageList and, if
				// present, from the media queue.
				if(chatAdapter != null && chatAdapter.popupWindow != null){
					chatAdapter.popupWindow.dismiss();
					if(messageList != null && messageList.size() > 0 && chatAdapter.currentUser != null){
						int delIndex = messageList.indexOf(chatAdapter.currentUser);
						if(delIndex != -1){
							messageList.remove(delIndex);
							chatAdapter.setMessages(messageList, 0);

							int roomQueueIndex = ShowRoomManager.getInstance().getMediaQueue().indexOf(chatAdapter.currentUser);
							if(roomQueueIndex != -1){
								ShowRoomManager.getInstance().getMediaQueue().remove(roomQueueIndex);
							}
						}
					}
				}
			}else if(flag == 103){
				// Flags 103, 101 and 102 each show a different centered toast; any other non-zero
				// flag shows nothing.
				ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_prepaid_card_msg9));
			}else if(flag == 101){
				ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_quanxian_buzu));
			}else if(flag == 102){
				ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_msg_bu_zunzai));
			}
		}
	}

	@Override
	public void onDestroy2() {
	}
}
