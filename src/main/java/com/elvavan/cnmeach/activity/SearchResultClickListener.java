/*
 * Handles the back and choose-again buttons of the search result screen; any other view id does
 * nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class SearchResultClickListener implements View.OnClickListener {
    final SearchResultActivity activity;

    SearchResultClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                activity.finish();
                break;
            // Opens MyInterestActivity for a result with request code 1258 and the fixed interest
            // extra 121920, so the choice returns through the activity's onActivityResult.
            case R.id.choose_again: {
                Intent intent = new Intent(activity, MyInterestActivity.class);
                intent.putExtra("interest", 121920);
                activity.startActivityForResult(intent, 1258);
            }
            break;
        }
    }
}
