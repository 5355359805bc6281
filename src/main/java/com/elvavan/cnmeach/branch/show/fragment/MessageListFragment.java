/*
 * Shows the current show's chat in a pull-to-refresh list whose ChatAdapter reads the messages
 * list directly, so every change edits that list in place and then notifies the adapter.
 * onCreateView builds the list and adapter before seeding messages from ShowRoomManager's cache.
 * onRequestInfo prepends history pages, appends new text and system messages while skipping
 * duplicates, and then scrolls to the end. Pulling down requests the next older page by
 * ShowRoomManager's next offset.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.branch.show.rows.ChatAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class MessageListFragment extends BaseFragment {
	
	private PullToRefreshListView refreshList;
	private ListView listView;
	private ChatAdapter adapter;
	/**
	 * Lives as long as the fragment, not its view, so it survives view recreation.
	 */
	private ArrayList messages = new ArrayList();

	public MessageListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.show_default_list, container, false);
		activity = (TitleBarActivity) getActivity();
		initList();
		loadCachedMessages();
		return rootView;
	}

	public void loadCachedMessages() {
		// Seeding only an empty list keeps cached messages from being added twice when the view is
		// recreated.
		if (messages != null && messages.size() == 0) {
			if (ShowRoomManager.getInstance().getMessages() != null && ShowRoomManager.getInstance().getMessages().size() > 0) {
				messages.addAll(ShowRoomManager.getInstance().getMessages());
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void initList() {
		refreshList = (PullToRefreshListView) findView(R.id.list_layout);
		listView = refreshList.getListView();
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(0);
		listView.setDivider(null);
		listView.setDrawingCacheEnabled(true);
		listView.setSelector(R.color.transparent);
		// The adapter must exist before loadCachedMessages runs, since that method notifies it;
		// onCreateView calls initList first for this reason.
		adapter = new ChatAdapter(messages, activity);
		listView.setAdapter(adapter);
		refreshList.setOnRefreshListener(this);

	}

	@Override
	public void onReset() {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRequestInfo(RequestInfo response) {
		super.onRequestInfo(response);
		if(refreshList!= null)
			refreshList.onRefreshComplete();
		if (response.getFlags() == 0) {
			if (response.getHandler() == EventType.SHOW_MSG_HISTORY) {
				// A history page whose request id is not "text" is dropped, and the early return
				// also skips the scroll below.
				if (!"text".equals(response.getRequestId())) {
					if (App.isDebugLog()) {
						LogUtil.trace("非聊天消息，不加入");
					}
					return;
				}

				ArrayList temp = (ArrayList) response.getPayload();
				if (temp != null && temp.size() > 0) {
					// History pages hold older messages, so they go in at index 0, above what is
					// already shown.
					messages.addAll(0, temp);
					adapter.notifyDataSetChanged();
				}
			} else if (response.getHandler() == EventType.SHOW_NEW_MSG) {
				ShowUser mu = (ShowUser) response.getPayload();
				if (mu != null) {
					// A new message is ignored if its type is not "text" or an equal ShowUser is
					// already in the list.
					if (!"text".equals(mu.type) || messages.contains(mu)) {
						return;
					}
					messages.add(mu);
					adapter.notifyDataSetChanged();
				}
			} else if(response.getHandler() == EventType.SHOW_SYSTEM_MSG){
				ShowUser mu = (ShowUser) response.getPayload();
				if (mu != null) {
					if (messages.contains(mu)) {
						return;
					}
					messages.add(mu);
					// the warning is put at the top once
					if(LooveeShowTimeActivity.needShowWarn){
						LooveeShowTimeActivity.needShowWarn = false;
						ShowUser warn = new ShowUser();
						warn.city = getString(R.string.string_show_warn);
						warn.joinTime = 0;
						// The warning entry carries its text in the city field and goes to index
						// 0; needShowWarn is cleared first so this happens once while the flag
						// stays false.
						messages.add(0, warn);
					}
					adapter.notifyDataSetChanged();
				}
			}
			// other people's messages do not scroll the list, unless sent by the shower
			if(response.getHandler() == EventType.SHOW_NEW_MSG ){
				ShowUser mu = (ShowUser) response.getPayload();
				// Returns without scrolling when the sender is not the shower and the session user
				// id differs from the message's level field.
				if(mu != null && !mu.isShower && !App.Session.getUserId().equals(mu.level)){
					return;
				}
			}
			// Selecting index messages.size() moves the list to its end; this also runs after
			// history pages and system messages.
			listView.setSelection(messages.size());
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		if(App.checkNetwork() && ShowConnectionManager.getInstance().isConnected()){
			// An offset of "-1" means no older page is left, so the spinner stops without a
			// request.
			if("-1".equals(ShowRoomManager.getInstance().getNextOffset())){
				refreshList.onRefreshComplete();
			}else{
				// Whatever net event arrives next ends the spinner in onRequestInfo.
				ShowRoomManager.getInstance().fetchMsgList("text", ShowRoomManager.getInstance().getNextOffset());
			}
		}else{
			// Offline or disconnected: nothing is fetched and the spinner stops at once.
			refreshList.onRefreshComplete();
		}
	}

	public void clearMessages() {
		// The adapter is null until onCreateView has run, so clearing before then does nothing.
		if(messages != null && adapter != null){
			messages.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy2() {
	}
}
