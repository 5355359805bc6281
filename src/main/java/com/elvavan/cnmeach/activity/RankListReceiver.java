package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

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
			// type picks one of four tabs, 0, 1, 3 or 2. A missing extra (-1) or any other value
			// changes no list and no refresh view, but still reaches refreshData.
			int type = intent.getIntExtra("type", -1);

			ArrayList<UserDetail> list = (ArrayList<UserDetail>) intent
					.getSerializableExtra("list");
			boolean more = intent.getBooleanExtra("more", false);

			// An empty page leaves every list untouched and only puts that tab's refresh list into
			// loading state.
			if (list.size() > 0) {
				if (type == 0) {
					// Without more, the footer is removed. With more, it is shown and added only
					// when the list has no footer yet, so repeated pages never add it twice.
					if (!more) {
						activity.charmListView.removeFooterView(activity.charmFooterView);
					} else {
						activity.charmFooterView.setVisibility(View.VISIBLE);
						if (activity.charmListView.getFooterViewsCount() == 0) {
							activity.charmListView.addFooterView(activity.charmFooterView);
						}
					}

					// When richLoaded is set, this page starts over. Both lists are cleared so its
					// first rows become the top list again, and the flag is reset so later pages
					// append.
					if (activity.richLoaded) {
						activity.goddessTopList.clear();
						activity.goddessList.clear();
						activity.richLoaded = false;
					}

					// Only a page arriving while the top list is empty fills it, with up to three
					// users: a page of 20 gives 3 top rows and 17 list rows. removeAll then drops
					// them from the page so they are not listed twice. It matches by equals, so
					// any other entry equal to one of them goes too.
					if (activity.goddessTopList.size() == 0) {
						int count = list.size() > 3 ? 3 : list.size();
						for (int i = 0; i < count; i++) {
							activity.goddessTopList.add(list.get(i));
						}
						activity.bindGoddessRows();
						list.removeAll(activity.goddessTopList);
					}

					activity.charmMoreButton.setEnabled(true);

					// Every page, first or later, appends whatever users remain after the top rows
					// were taken.
					activity.goddessList.addAll(list);

					activity.charmAdapter.notifyDataSetChanged();

					activity.charmListView.setVisibility(View.VISIBLE);
				} else if (type == 1) {
					if (!more) {
						activity.richListView.removeFooterView(activity.richFooterView);
					} else {
						activity.richFooterView.setVisibility(View.VISIBLE);
						if (activity.richListView.getFooterViewsCount() == 0) {
							activity.richListView.addFooterView(activity.richFooterView);
						}
					}

					if (activity.goddessLoaded) {
						activity.richTopListRows.clear();
						activity.richList.clear();
						activity.goddessLoaded = false;
					}

					if (activity.richTopListRows.size() == 0) {
						int count = list.size() > 3 ? 3 : list.size();
						for (int i = 0; i < count; i++) {
							activity.richTopListRows.add(list.get(i));
						}

						activity.bindRichRows();

						list.removeAll(activity.richTopListRows);
					}

					activity.richMoreButton.setEnabled(true);

					activity.richList.addAll(list);
					activity.richAdapter.notifyDataSetChanged();

					activity.richListView.setVisibility(View.VISIBLE);
				}else if(type == 3){
					if(!more){
						activity.goddessListView.removeFooterView(activity.goddessFooterView);
					} else {
						activity.goddessFooterView.setVisibility(View.VISIBLE);
						if (activity.goddessListView.getFooterViewsCount() == 0) {
							activity.goddessListView.addFooterView(activity.goddessFooterView);
						}
					}

					if (activity.newcomerLoaded) {

						activity.newcomerTopList.clear();
						activity.newcomerList.clear();
						activity.newcomerLoaded = false;
					}

					if (activity.newcomerTopList.size() == 0) {
						int count = list.size() > 3 ? 3 : list.size();
						for (int i = 0; i < count; i++) {
							activity.newcomerTopList.add(list.get(i));
						}
						activity.bindNewcomerRows();
						list.removeAll(activity.newcomerTopList);
					}

					activity.newcomerMoreButton.setEnabled(true);

					activity.newcomerList.addAll(list);

					activity.goddessAdapter.notifyDataSetChanged();

					activity.goddessListView.setVisibility(View.VISIBLE);
				}else if(type == 2){
					if(!more){
						activity.newcomerListView.removeFooterView(activity.newcomerFooterView);
					} else {
						activity.newcomerFooterView.setVisibility(View.VISIBLE);
						if (activity.newcomerListView.getFooterViewsCount() == 0) {
							activity.newcomerListView.addFooterView(activity.newcomerFooterView);
						}
					}

					if (activity.charmTabLoaded) {

						activity.charmTopList.clear();
						activity.charmList.clear();
						activity.charmTabLoaded = false;
					}

					if (activity.charmTopList.size() == 0) {
						int count = list.size() > 3 ? 3 : list.size();
						for (int i = 0; i < count; i++) {
							activity.charmTopList.add(list.get(i));
						}

						activity.bindCharmRows();

						list.removeAll(activity.charmTopList);
					}

					activity.newcomerMoreButton2.setEnabled(true);

					activity.charmList.addAll(list);
					activity.newcomerAdapter.notifyDataSetChanged();

					activity.newcomerListView.setVisibility(View.VISIBLE);
				}
			} else {
				if (type == 0) {
					activity.charmRefreshList.setLoading(true);
				} else if (type == 1) {
					activity.richRefreshList.setLoading(true);
				}else if(type == 3){
					activity.goddessRefreshList.setLoading(true);
				}else if(type == 2){
					activity.newcomerRefreshList.setLoading(true);
				}
			}

			// Runs for empty and non-empty pages alike, ending the pull-to-refresh of the tab
			// named by type.
			if (type == 0) {
				activity.charmRefreshList.onRefreshComplete();
			} else if (type == 1) {
				activity.richRefreshList.onRefreshComplete();
			}else if(type == 3){
				activity.goddessRefreshList.onRefreshComplete();
			}else if(type == 2){
				activity.newcomerRefreshList.onRefreshComplete();
			}
			activity.refreshData();
		}else if(action.equals(NotifyActions.downloadIconSuccess)){
			String viewId = intent.getStringExtra("viewid");
			String fileid = intent.getStringExtra("fileid");
			String path = intent.getStringExtra("path");
			// The download broadcast names its target view by the string form of that view's
			// hashCode. The first non-null avatar that matches gets a message with arg1 set to
			// 222, carrying the file id and path.
			if (activity.richTopAvatar != null && viewId.equals("" + activity.richTopAvatar.hashCode())) {
				Message msg = activity.newcomerHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.goddessHandler.sendMessage(msg);
			} else if (activity.charmTopAvatar != null && viewId.equals("" + activity.charmTopAvatar.hashCode())) {
				Message msg = activity.richHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.richHandler.sendMessage(msg);
			} else if (activity.goddessTopAvatar != null && viewId.equals("" + activity.goddessTopAvatar.hashCode())) {
				Message msg = activity.newcomerHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.newcomerHandler.sendMessage(msg);
			} else if (activity.newcomerTopAvatar != null && viewId.equals("" + activity.newcomerTopAvatar.hashCode())) {
				Message msg = activity.charmHandler.obtainMessage();
				msg.arg1 = 222;
				MessageFileData data = new MessageFileData(activity);
				data.fileId = fileid;
				data.path = path;
				msg.obj = data;
				activity.charmHandler.sendMessage(msg);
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

			if (type == 0) {
				if (!more) {
					activity.charmListView.removeFooterView(activity.charmFooterView);
				} else {
					activity.charmFooterView.setVisibility(View.VISIBLE);
					if (activity.charmListView.getFooterViewsCount() == 0) {
						activity.charmListView.addFooterView(activity.charmFooterView);
					}
				}

				if (activity.richLoaded) {
					activity.goddessTopList.clear();
					activity.goddessList.clear();
					activity.richLoaded = false;
				}

				if (activity.goddessTopList.size() == 0) {
					int count = list.size() > 3 ? 3 : list.size();
					for (int i = 0; i < count; i++) {
						activity.goddessTopList.add(list.get(i));
					}
					activity.bindGoddessRows();
					list.removeAll(activity.goddessTopList);
				}

				activity.charmMoreButton.setEnabled(true);

				activity.goddessList.addAll(list);

				activity.charmAdapter.notifyDataSetChanged();

				activity.charmListView.setVisibility(View.VISIBLE);
			} else if (type == 1) {
				if (!more) {
					activity.richListView.removeFooterView(activity.richFooterView);
				} else {
					activity.richFooterView.setVisibility(View.VISIBLE);
					if (activity.richListView.getFooterViewsCount() == 0) {
						activity.richListView.addFooterView(activity.richFooterView);
					}
				}

				if (activity.goddessLoaded) {
					activity.richTopListRows.clear();
					activity.richList.clear();
					activity.goddessLoaded = false;
				}

				if (activity.richTopListRows.size() == 0) {
					int count = list.size() > 3 ? 3 : list.size();
					for (int i = 0; i < count; i++) {
						activity.richTopListRows.add(list.get(i));
					}

					activity.bindRichRows();

					list.removeAll(activity.richTopListRows);
				}

				activity.richMoreButton.setEnabled(true);

				activity.richList.addAll(list);
				activity.richAdapter.notifyDataSetChanged();

				activity.richListView.setVisibility(View.VISIBLE);
			}else if(type == 3){
				if(!more){
					activity.goddessListView.removeFooterView(activity.goddessFooterView);
				} else {
					activity.goddessFooterView.setVisibility(View.VISIBLE);
					if (activity.goddessListView.getFooterViewsCount() == 0) {
						activity.goddessListView.addFooterView(activity.goddessFooterView);
					}
				}

				if (activity.newcomerLoaded) {

					activity.newcomerTopList.clear();
					activity.newcomerList.clear();
					activity.newcomerLoaded = false;
				}

				if (activity.newcomerTopList.size() == 0) {
					int count = list.size() > 3 ? 3 : list.size();
					for (int i = 0; i < count; i++) {
						activity.newcomerTopList.add(list.get(i));
					}
					activity.bindNewcomerRows();
					list.removeAll(activity.newcomerTopList);
				}

				activity.newcomerMoreButton.setEnabled(true);

				activity.newcomerList.addAll(list);

				activity.goddessAdapter.notifyDataSetChanged();

				activity.goddessListView.setVisibility(View.VISIBLE);
			}else if(type == 2){
				if(!more){
					activity.newcomerListView.removeFooterView(activity.newcomerFooterView);
				} else {
					activity.newcomerFooterView.setVisibility(View.VISIBLE);
					if (activity.newcomerListView.getFooterViewsCount() == 0) {
						activity.newcomerListView.addFooterView(activity.newcomerFooterView);
					}
				}

				if (activity.charmTabLoaded) {

					activity.charmTopList.clear();
					activity.charmList.clear();
					activity.charmTabLoaded = false;
				}

				if (activity.charmTopList.size() == 0) {
					int count = list.size() > 3 ? 3 : list.size();
					for (int i = 0; i < count; i++) {
						activity.charmTopList.add(list.get(i));
					}

					activity.bindCharmRows();

					list.removeAll(activity.charmTopList);
				}

				activity.newcomerMoreButton2.setEnabled(true);

				activity.charmList.addAll(list);
				activity.newcomerAdapter.notifyDataSetChanged();

				activity.newcomerListView.setVisibility(View.VISIBLE);
			}


			if (type == 0) {
				activity.charmRefreshList.onRefreshComplete();
			} else if (type == 1) {
				activity.richRefreshList.onRefreshComplete();
			}else if(type == 3){
				activity.goddessRefreshList.onRefreshComplete();
			}else if(type == 2){
				activity.newcomerRefreshList.onRefreshComplete();
			}
			activity.refreshData();
		}
	}
}
