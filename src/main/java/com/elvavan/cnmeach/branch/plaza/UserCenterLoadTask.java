/*
 * Counts stored sessions of type "apprentice" off the UI thread, then on the UI thread shows the
 * fragment's notice icon when that count is above zero and hides it otherwise; the two AsyncTask
 * callbacks only delegate to these methods.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.AsyncTask;
import android.view.View;

import com.elvavan.cnmeach.App;

class UserCenterLoadTask extends AsyncTask<String, Void, Integer> {
    final UserCenterFragment fragment;

    UserCenterLoadTask(UserCenterFragment fragment){
        this.fragment = fragment;
    }

    @Override
    protected Integer doInBackground(String... params) {
        return queryApprenticeCount(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        showApprenticeNotice(result);
    }


    protected Integer queryApprenticeCount(String... params) {
        return App.sessionStore.countByType("apprentice");
    }

    protected void showApprenticeNotice(Integer result) {
        super.onPostExecute(result);
        if (fragment.iv_shitu_notice != null) {
            // A count of zero hides the icon as GONE, so it takes no layout space.
            if (result > 0) {
                fragment.iv_shitu_notice.setVisibility(View.VISIBLE);
            } else {
                fragment.iv_shitu_notice.setVisibility(View.GONE);
            }
        }
    }
}
