/*
 * Broadcast receiver that updates the rank activity's nvshen and meili lists from broadcasts: two
 * global list actions fill one list each, a zone total action picks the list by its ranking field,
 * an icon download action forwards a finished image to a handler, and a location action stores the
 * user's area. Each list update runs the same steps: end the pull refresh, set the footer from the
 * more flag, clear both lists if the loaded flag is set, fill the top list with up to three
 * entries, then append the rest and refresh the adapter.
 */
package com.elvavan.cnmeach.newpack.activity;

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

import java.util.ArrayList;

class RankDataReceiver extends BroadcastReceiver {
    final GlobalRankActivity activity;

    RankDataReceiver(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(NotifyActions.notifyGetGlobalPopularList)) {
            ArrayList response = (ArrayList) intent.getSerializableExtra("list");
            // A missing "more" extra reads as false, so the footer is removed as if no page
            // follows.
            boolean hasMore = intent.getBooleanExtra("more", false);
            activity.nvshenPullList.onRefreshComplete();
            // An empty page keeps the rows already shown and only marks the pull list empty.
            if (response.size() > 0) {
                if (!hasMore) {
                    // With no further pages the footer is removed; otherwise it is shown and added
                    // back only when the list has no footer at all, so it is not added twice.
                    activity.nvshenListView.removeFooterView(activity.nvshenFooterView);
                } else {
                    activity.nvshenFooterView.setVisibility(View.VISIBLE);
                    if (activity.nvshenListView.getFooterViewsCount() == 0) {
                        activity.nvshenListView.addFooterView(activity.nvshenFooterView);
                    }
                }
                // A set nvshenLoaded flag makes this arrival replace both lists; clearing it means
                // the pages that follow append instead.
                if (activity.nvshenLoaded) {
                    activity.nvshenTopList.clear();
                    activity.nvshenRankList.clear();
                    activity.nvshenLoaded = false;
                }
                // the first three entries fill the top area
                if (activity.nvshenTopList.size() == 0) {
                    // Example: a page of five entries puts entries 0 to 2 in the top list and two
                    // in the rank list; a page of two puts both on top and none in the rank list.
                    int count = response.size() > 3 ? 3 : response.size();
                    for (int i = 0; i < count; i++) {
                        activity.nvshenTopList.add(response.get(i));
                    }
                    activity.populateNvshenTop();
                    // removeAll drops every element equal to a top entry, so an equal entry later
                    // in the page is dropped from the rank list too.
                    response.removeAll(activity.nvshenTopList);
                }
                activity.nvshenMoreButton.setEnabled(true);
                activity.nvshenRankList.addAll(response);
                activity.nvshenAdapter.notifyDataSetChanged();
                activity.nvshenListView.setVisibility(View.VISIBLE);
            } else {
                activity.nvshenPullList.setEmpty(true);
            }
            activity.hideLoading();
        } else if (action.equals(NotifyActions.notifyGetGlobalGmlourList)) {
            ArrayList response = (ArrayList) intent.getSerializableExtra("list");
            boolean hasMore = intent.getBooleanExtra("more", false);
            activity.hideLoading();
            activity.meiliPullList.onRefreshComplete();
            // Same steps as the nvshen branch, applied to the meili views and lists.
            if (response.size() > 0) {
                if (!hasMore) {
                    activity.meiliListView.removeFooterView(activity.meiliFooterView);
                } else {
                    activity.meiliFooterView.setVisibility(View.VISIBLE);
                    if (activity.meiliListView.getFooterViewsCount() == 0) {
                        activity.meiliListView.addFooterView(activity.meiliFooterView);
                    }
                }
                if (activity.meiliLoaded) {
                    activity.meiliTopList.clear();
                    activity.meiliRankList.clear();
                    activity.meiliLoaded = false;
                }
                if (activity.meiliTopList.size() == 0) {
                    int count = response.size() > 3 ? 3 : response.size();
                    for (int i = 0; i < count; i++) {
                        activity.meiliTopList.add(response.get(i));
                    }
                    activity.populateMeiliTop();
                    response.removeAll(activity.meiliTopList);
                }
                activity.meiliMoreButton.setEnabled(true);
                activity.meiliRankList.addAll(response);
                activity.meiliAdapter.notifyDataSetChanged();
                activity.meiliListView.setVisibility(View.VISIBLE);
            } else {
                activity.meiliPullList.setEmpty(true);
            }
        } else if (action.equals(NotifyActions.downloadIconSuccess)) {
            String viewId = intent.getStringExtra("viewid");
            String fileId = intent.getStringExtra("fileid");
            String filePath = intent.getStringExtra("path");
            // View ids arrive as the decimal hashCode string of the image view, e.g. a hashCode of
            // 12345 matches "12345"; the meili image is checked first, and a match on neither
            // sends nothing.
            if (activity.meiliFirstImage != null && viewId.equals("" + activity.meiliFirstImage.hashCode())) {
                Message message = activity.reloadHandler.obtainMessage();
                // Both matches send arg1 222 with an ImageUploadResult carrying the file id and
                // path, the meili one to reloadHandler and the nvshen one to dataHandler.
                message.arg1 = 222;
                ImageUploadResult response = new ImageUploadResult(activity);
                response.fileId = fileId;
                response.path = filePath;
                message.obj = response;
                activity.reloadHandler.sendMessage(message);
            } else if (activity.nvshenFirstImage != null && viewId.equals("" + activity.nvshenFirstImage.hashCode())) {
                Message message = activity.dataHandler.obtainMessage();
                message.arg1 = 222;
                ImageUploadResult response = new ImageUploadResult(activity);
                response.fileId = fileId;
                response.path = filePath;
                message.obj = response;
                activity.dataHandler.sendMessage(message);
            }
        } else if (action.equals(NotifyActions.notifyMyselfLocation)) {
            // A null rankLocation extra leaves areaName unchanged.
            RankLocation mMyselfLocation = (RankLocation) intent.getSerializableExtra("rankLocation");
            if (mMyselfLocation != null) {
                activity.areaName = mMyselfLocation.getArea();
                // areaName is replaced even when blank, but only a non-blank name is saved, both
                // through App.saveBindArea and under the bind_erea preference, which commit writes
                // synchronously.
                if (!StringUtils.isBlank(activity.areaName)) {
                    App.saveBindArea(activity.areaName);
                    App.preferences.edit().putString("bind_erea", activity.areaName).commit();
                }
            }
        } else if (action.equals(NotifyActions.notifyZoneTotalRankList)) {
            RankData response = (RankData) intent.getSerializableExtra("list");
            ArrayList rankList = response.getList();
            boolean hasMore = response.hasMore();
            String ranking = response.getRanking();
            // Only an exact nvshen or meili ranking updates a list; a blank or other value leaves
            // both untouched.
            if (!StringUtils.isBlank(ranking) && ranking.equals("nvshen")) {
                // Unlike the global actions there is no empty-page check here: an empty list still
                // updates the footer and adapter, and with an empty top list populateNvshenTop
                // runs with nothing added.
                activity.nvshenPullList.onRefreshComplete();
                if (!hasMore) {
                    activity.nvshenListView.removeFooterView(activity.nvshenFooterView);
                } else {
                    activity.nvshenFooterView.setVisibility(View.VISIBLE);
                    if (activity.nvshenListView.getFooterViewsCount() == 0) {
                        activity.nvshenListView.addFooterView(activity.nvshenFooterView);
                    }
                }
                if (activity.nvshenLoaded) {
                    activity.nvshenTopList.clear();
                    activity.nvshenRankList.clear();
                    activity.nvshenLoaded = false;
                }
                if (activity.nvshenTopList.size() == 0) {
                    int count = rankList.size() > 3 ? 3 : rankList.size();
                    for (int i = 0; i < count; i++) {
                        activity.nvshenTopList.add(rankList.get(i));
                    }
                    activity.populateNvshenTop();
                    rankList.removeAll(activity.nvshenTopList);
                }
                activity.nvshenMoreButton.setEnabled(true);
                activity.nvshenRankList.addAll(rankList);
                activity.nvshenAdapter.notifyDataSetChanged();
                activity.nvshenListView.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isBlank(ranking) && ranking.equals("meili")) {
                activity.meiliPullList.onRefreshComplete();
                if (!hasMore) {
                    activity.meiliListView.removeFooterView(activity.meiliFooterView);
                } else {
                    activity.meiliFooterView.setVisibility(View.VISIBLE);
                    if (activity.meiliListView.getFooterViewsCount() == 0) {
                        activity.meiliListView.addFooterView(activity.meiliFooterView);
                    }
                }
                if (activity.meiliLoaded) {
                    activity.meiliTopList.clear();
                    activity.meiliRankList.clear();
                    activity.meiliLoaded = false;
                }
                if (activity.meiliTopList.size() == 0) {
                    int count = rankList.size() > 3 ? 3 : rankList.size();
                    for (int i = 0; i < count; i++) {
                        activity.meiliTopList.add(rankList.get(i));
                    }
                    activity.populateMeiliTop();
                    rankList.removeAll(activity.meiliTopList);
                }
                activity.meiliMoreButton.setEnabled(true);
                activity.meiliRankList.addAll(rankList);
                activity.meiliAdapter.notifyDataSetChanged();
                activity.meiliListView.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every action, including ones no branch matches, so any handled broadcast ends
        // the loading state.
        activity.hideLoading();
    }
}
