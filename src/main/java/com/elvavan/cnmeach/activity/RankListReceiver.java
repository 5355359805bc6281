package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elvavan.cnmeach.adapter.RankGridAdapter;
import com.elvavan.cnmeach.view.PullToRefreshListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;
import net.dalrira.RankData;
import net.dalrira.RankLocation;
import net.dalrira.UserDetail;

import java.util.ArrayList;

/**
 * Handles rank-list, avatar-download and location broadcasts for RankActivity, writing results
 * straight into the activity's lists, adapters and views.
 */
class RankListReceiver extends BroadcastReceiver {
	final RankActivity activity;

	RankListReceiver(RankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// refreshData runs before the action is checked, so every broadcast triggers it, even one
		// that no branch handles. The two rank-list branches call it again at the end.
		activity.refreshData();
		if (action.equals(NotifyActions.getRankingList)) {
			// type picks one of four tabs by type code: 0 goddess, 1 rich, 2 charm, 3 newcomer. A
			// missing extra (-1) or any other value changes no list and no refresh view, but still
			// reaches refreshData.
			int type = intent.getIntExtra("type", -1);

			ArrayList<UserDetail> list = (ArrayList<UserDetail>) intent
					.getSerializableExtra("list");
			boolean more = intent.getBooleanExtra("more", false);

			// An empty page leaves every list untouched and only puts that tab's refresh list into
			// loading state.
			applyPage(type, list, more, true);
			activity.refreshData();
		}else if(action.equals(NotifyActions.downloadIconSuccess)){
			String viewId = intent.getStringExtra("viewid");
			String fileid = intent.getStringExtra("fileid");
			String path = intent.getStringExtra("path");
			// The download broadcast names its target view by the string form of that view's
			// hashCode. The first non-null avatar that matches gets a message with arg1 set to
			// 222, carrying the file id and path.
			if (activity.richTopAvatar != null && viewId.equals("" + activity.richTopAvatar.hashCode())) {
				Message msg = activity.richHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.richHandler.sendMessage(msg);
			} else if (activity.charmTopAvatar != null && viewId.equals("" + activity.charmTopAvatar.hashCode())) {
				Message msg = activity.charmHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.charmHandler.sendMessage(msg);
			} else if (activity.goddessTopAvatar != null && viewId.equals("" + activity.goddessTopAvatar.hashCode())) {
				Message msg = activity.goddessHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.goddessHandler.sendMessage(msg);
			} else if (activity.newcomerTopAvatar != null && viewId.equals("" + activity.newcomerTopAvatar.hashCode())) {
				Message msg = activity.newcomerHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.newcomerHandler.sendMessage(msg);
			}
		}else if(action.equals(NotifyActions.notifyMyselfLocation)){
			// If the extra is absent, currentUser becomes null and the area and city keep their
			// previous values.
			activity.currentUser = (RankLocation) intent
					.getSerializableExtra("rankLocation");
			if(activity.currentUser != null){
				activity.areaName = activity.currentUser.getArea();

				// 获取用户所在城市
				activity.userCity = activity.currentUser.getCity();

				// A blank area is never stored. Otherwise it goes both to App.saveArea and to the
				// "bind_erea" preference, written synchronously by commit.
				if(!StringUtils.isBlank(activity.areaName)){
					App.saveBindArea(activity.areaName);
					App.preferences.edit().putString("bind_erea",activity.areaName).commit();
				}
			}
		}else if(action.equals(NotifyActions.notifyRankList)){
			// Same per-tab handling as getRankingList, but the users, the more flag and the tab
			// all come from one RankData. An empty page gets no special loading state here.
			RankData r = (RankData) intent
					.getSerializableExtra("list");
			ArrayList<UserDetail> list = r.getRankUsers();
			boolean more = r.isMore();
			String rankType = r.getRanking();
			int type;
			// The literal comes first, so a null rank type does not throw. It falls back to tab 0,
			// like any unknown string.
			if("nvshen".equals(rankType)){
				type = 0;
			}else if("fuhao".equals(rankType)){
				type = 1;
			}else if("meili".equals(rankType)){
				type = 2;
			}else if("xinren".equals(rankType)){
				type = 3;
			}else{
				type = 0;
			}
			applyPage(type, list, more, false);
			activity.refreshData();
		}
	}

	/**
	 * Applies one page of users to the tab of the given type code (0 goddess, 1 rich, 2 charm,
	 * 3 newcomer); any other code changes nothing. Without more, the footer is removed; with more,
	 * it is shown and added only when the list has no footer yet. A pending reload (the tab's
	 * NeedLoad flag) makes this page start over: both lists are cleared so its first rows become
	 * the top list again, and the flag is reset so later pages append. Only a page arriving while
	 * the top list is empty fills it, with up to three users; removeAll then drops them from the
	 * page so they are not listed twice. An empty page only puts the refresh list into loading
	 * state when markEmpty is set. The tab's pull-to-refresh is ended in every case.
	 */
	private void applyPage(int type, ArrayList<UserDetail> list, boolean more, boolean markEmpty) {
		ListView listView;
		View footer;
		Button moreButton;
		RankGridAdapter adapter;
		PullToRefreshListView refreshList;
		ArrayList<UserDetail> rows;
		ArrayList<UserDetail> topRows;
		boolean reload;
		switch (type) {
			case 0:
				listView = activity.goddessListView; footer = activity.goddessFooterView; moreButton = activity.goddessMoreButton;
				adapter = activity.goddessAdapter; refreshList = activity.goddessRefreshList;
				rows = activity.goddessList; topRows = activity.goddessTopList;
				reload = activity.goddessNeedLoad; activity.goddessNeedLoad = false;
				break;
			case 1:
				listView = activity.richListView; footer = activity.richFooterView; moreButton = activity.richMoreButton;
				adapter = activity.richAdapter; refreshList = activity.richRefreshList;
				rows = activity.richList; topRows = activity.richTopList;
				reload = activity.richNeedLoad; activity.richNeedLoad = false;
				break;
			case 2:
				listView = activity.charmListView; footer = activity.charmFooterView; moreButton = activity.charmMoreButton;
				adapter = activity.charmAdapter; refreshList = activity.charmRefreshList;
				rows = activity.charmList; topRows = activity.charmTopList;
				reload = activity.charmNeedLoad; activity.charmNeedLoad = false;
				break;
			case 3:
				listView = activity.newcomerListView; footer = activity.newcomerFooterView; moreButton = activity.newcomerMoreButton;
				adapter = activity.newcomerAdapter; refreshList = activity.newcomerRefreshList;
				rows = activity.newcomerList; topRows = activity.newcomerTopList;
				reload = activity.newcomerNeedLoad; activity.newcomerNeedLoad = false;
				break;
			default:
				return;
		}
		if (list != null && list.size() > 0) {
			if (!more) {
				listView.removeFooterView(footer);
			} else {
				footer.setVisibility(View.VISIBLE);
				if (listView.getFooterViewsCount() == 0) {
					listView.addFooterView(footer);
				}
			}
			if (reload) {
				topRows.clear();
				rows.clear();
			}
			if (topRows.size() == 0) {
				int count = list.size() > 3 ? 3 : list.size();
				for (int i = 0; i < count; i++) {
					topRows.add(list.get(i));
				}
				switch (type) {
					case 0: activity.bindGoddessRows(); break;
					case 1: activity.bindRichRows(); break;
					case 2: activity.bindCharmRows(); break;
					default: activity.bindNewcomerRows(); break;
				}
				list.removeAll(topRows);
			}
			moreButton.setEnabled(true);
			rows.addAll(list);
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
		} else if (markEmpty) {
			refreshList.setLoading(true);
		}
		refreshList.onRefreshComplete();
	}
}
