/*
 * Applies points-list broadcasts to MyPointsListActivity. A page result appends to pointsList,
 * moves offset forward and sets hasMore, then updates the header, footer, load-more button and
 * no-points view. A clear result empties the list and shows the no-points view.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;

class PointsListReceiver extends BroadcastReceiver {
	final MyPointsListActivity activity;

	PointsListReceiver(MyPointsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(NotifyActions.getMyPointsList)) {
			activity.hideLoading();
			// A missing list extra becomes an empty page, which is then treated as the last page.
			ArrayList pointsListTmp = new ArrayList();
			if (intent.getSerializableExtra("list") != null) {
				pointsListTmp = (ArrayList) intent
						.getSerializableExtra("list");
			}

			// A full page means more may follow. With pageSize 20 and offset 0, a page of 20 sets
			// hasMore and moves offset to 20, while a page of 19 ends paging and leaves offset
			// unchanged.
			if (pointsListTmp != null && pointsListTmp.size() == activity.pageSize) {
				activity.hasMore = true;
				activity.offset = activity.offset + activity.pageSize;
			} else {
				activity.hasMore = false;
			}

			activity.pointsList.addAll(pointsListTmp);
			activity.pointsAdapter.notifyDataSetChanged();

			// Visibility is decided by the whole loaded list, so an empty page shows the no-points
			// view only when nothing was loaded before.
			if (activity.pointsList.size() != 0) {
				activity.listHeader.setVisibility(View.VISIBLE);
				activity.listFooter.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.no_points_list).setVisibility(View.GONE);

				if (activity.hasMore) {
					activity.loadMoreButton.setVisibility(View.VISIBLE);
				} else {
					activity.loadMoreButton.setVisibility(View.GONE);
				}
			} else {
				activity.findViewById(R.id.no_points_list).setVisibility(
						View.VISIBLE);
			}
		} else if (action.equals(NotifyActions.clearMyPointsListResult)) {
			activity.pointsList.clear();
			activity.pointsAdapter.notifyDataSetChanged();
			// INVISIBLE rather than GONE keeps the header and footer's layout space while they are
			// hidden.
			activity.listHeader.setVisibility(View.INVISIBLE);
			activity.listFooter.setVisibility(View.INVISIBLE);
			activity.findViewById(R.id.no_points_list).setVisibility(
					View.VISIBLE);
		}
	}
}
