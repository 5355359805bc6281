/*
 * Shows a paged, ranked list of users for the current show room through UserRankAdapter.
 * initAdapter empties items and requests the first page; onLoadMore requests later pages, using
 * the number of items already held as the offset. onRequestInfo appends each SHOW_VIG_LIST page
 * and turns load-more on or off. On SHOW_UPDATE_DETAIL it copies the new chatViewId into the
 * signed-in user's entry. The info button opens a dialog showing the current show's explain text.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.model.ShowRoomState;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.branch.show.rows.UserRankAdapter;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class ShowGuibinFragment extends BaseFragment implements PullRefreshViewLoadMoreCallback{

	private PullRefreshAndLoadMoreView listView;
	private UserRankAdapter adapter;
	/**
	 * Set from each SHOW_VIG_LIST reply and passed on as the list's loading-enabled state.
	 */
	private boolean hasMore;
	private ArrayList items = new ArrayList();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.show_guibin_layout, container, false);
		activity = (TitleBarActivity)getActivity();
		initViews();
		initAdapter();
		return rootView;
	}

	public void initAdapter(){
		items.clear();

		adapter = new UserRankAdapter(activity, items);
		listView.setAdapter(adapter);

		// The first request uses the item count, "0" after the clear, as its offset; any exception
		// while building or sending it is printed and leaves the list empty.
		try {
			ShowRoomManager.getInstance().fetchVigList(ShowRoomManager.getInstance().getCurrentShow().gift.roomJid, "" + items.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initViews(){
		listView = (PullRefreshAndLoadMoreView)findView(R.id.guibin_list);
		findView(R.id.info).setOnClickListener(this);

		listView.setDrawingCacheEnabled(true);
		listView.setLoadMoreCallback(this);
		listView.clearOnItemClickListener();
	}

	@Override
	public void clearImageCache() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.info:
			showScoreDialog();
			break;
		}
	}

	private void showScoreDialog(){
		CustomDialog dialog = CustomDialog.newNoButtonDialog(activity, false);
		dialog.setTitle(getString(R.string.TxtSupportScoreProduct));
		dialog.setMessage((ShowRoomManager.getInstance().getCurrentShow().explain));
		dialog.onSignal();
	}

	@Override
	public void onRequestInfo(RequestInfo info) {
		super.onRequestInfo(info);

		// Any reply ends the list's loading state before its flags are checked.
		listView.finishLoad();

		if(info.getFlags() == 0){
			if (info.getHandler() == EventType.SHOW_VIG_LIST) {
				ArrayList tempList = (ArrayList) info.getPayload();
				// The reply's isEncrypted value serves as the has-more flag for paging.
				hasMore = info.isEncrypted();
				listView.setLoadingEnabled(hasMore);
				if(tempList != null && tempList.size() > 0){
					items.addAll(tempList);
					adapter.notifyDataSetChanged();
				}
			}else if(info.getHandler() == EventType.SHOW_UPDATE_DETAIL) {
				ShowRoomState state = (ShowRoomState) info.getPayload();
				// An empty chatViewId leaves the list untouched.
				if(TextUtils.isEmpty(state.chatViewId)){}else{
					ShowUser2 showUser = new ShowUser2();
					// A probe that carries only the session user's id finds that user's entry,
					// whose chatViewId is then replaced before a redraw.
					showUser.userId = App.Session.getUserId();
					if(items.contains(showUser)){
						ShowUser2 exist = (ShowUser2) items.get(items.indexOf(showUser));
						if(exist != null){
							exist.chatViewId = state.chatViewId;
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView view) {
		if (App.checkNetwork()) {
			// The offset is the number of items already held, so with 40 loaded the next request
			// passes "40".
			ShowRoomManager.getInstance().fetchVigList(ShowRoomManager.getInstance().getCurrentShow().gift.roomJid, "" + items.size());
		}else{
			listView.finishLoad();
		}
	}

	@Override
	public void onDestroy2() {
	}
}
