/*
 * Opens the profile screen for a tapped search result, after logging a home-page view event.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.util.EventTracker;

import java.io.Serializable;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The event carries one key/value pair, and the value names the search result screen as
        // the source.
        EventTracker.onEvent(activity, "VIEW_HOME_PAGE", new String[]{"界面"}, new String[]{"找人结果界面"});
        Intent intent = new Intent(activity,
                NewFriendInfo.class);
        // The element of results at the tapped position goes out as the Serializable "user" extra,
        // so list positions must line up with indices in results.
        intent.putExtra("user", (Serializable) activity.results
                .get(position));
        activity.startActivityWithAnim(intent);
    }
}
