/*
 * Fetches the first page's users from the session store in the background. Back in onPostExecute,
 * it hides the progress layout, marks users already in selectedList as checked, then switches to
 * view 1 and sets that tab's adapter.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class PlazaVoiceSelectLoadTask extends BackgroundTask {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectLoadTask(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadUsers((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showUsers((String) result);
    }

    protected String loadUsers(String... params) {
        // The list is written straight into the activity. The returned string is always null, and
        // showUsers does not read it.
        activity.pageOneUsers = App.sessionStore.getUserList();
        return null;
    }

    protected void showUsers(String result) {
        super.onPostExecute(result);
        activity.pageOneProgressLayout.setVisibility(View.GONE);
        // Preselection uses selectedList.contains, so a match depends on UserInfo2 equality.
        for (UserInfo2 user : (ArrayList<UserInfo2>) activity.pageOneUsers) {
            if (activity.selectedList.contains(user)) {
                user.setChecked(true);
            }
        }
        activity.switchContent(1);
        activity.setTabAdapter(1);
    }
}
