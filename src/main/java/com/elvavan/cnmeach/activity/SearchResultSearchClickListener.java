/*
 * Requests the next page of search results when the more button is clicked and the network and
 * login check passes.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;

class SearchResultSearchClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultSearchClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (App.checkNetAndLogin()) {
            activity.showLoading();
            // The button stays disabled until the result broadcast re-enables it.
            activity.getMoreButton.setEnabled(false);
            // With n results loaded, the next window runs from n to n+19, e.g. 20 results give
            // "20" to "39". With none loaded, the activity's existing indices are kept.
            if (activity.results.size() > 0) {
                activity.startIndex = activity.results.size() + "";
                activity.endIndex = activity.results.size() + 19 + "";
            }
            activity.requestSearch();
        }
    }
}
