/*
 * Loads the second page of stored users off the UI thread and shows them when done.
 * loadSelectedUsers reads the total user count and the users returned for pendingCount from
 * sessionStore, marks users already in selectedList as checked, and appends only users not yet in
 * pageTwoUsers. onLoadFinished then hides the spinner, shows the list or the empty layout, and
 * shows the more row while fewer users are loaded than the total.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.Iterator;

class VoiceUserLoadTask extends BackgroundTask {

    final PlazaVoiceSelectUserAcitivty activity;

    VoiceUserLoadTask(PlazaVoiceSelectUserAcitivty plazaVoiceSelectUserAcitivty) {
        this.activity = plazaVoiceSelectUserAcitivty;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadSelectedUsers((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onLoadFinished((String) obj);
    }

    protected String loadSelectedUsers(String... params) {
        this.activity.userCount = App.sessionStore.getUserCount();
        // The result is cast to ArrayList, so getUsers must return one.
        ArrayList<UserInfo2> pageTwoListTemp = (ArrayList<UserInfo2>) App.sessionStore.getUsers(this.activity.pendingCount);
        Iterator<UserInfo2> iterator = pageTwoListTemp.iterator();
        while (iterator.hasNext()) {
            UserInfo2 user = iterator.next();
            if (this.activity.selectedList.contains(user)) {
                user.setChecked(true);
            }
            // Users already present by equals are skipped, so loading again adds only new ones.
            if (!this.activity.pageTwoUsers.contains(user)) {
                this.activity.pageTwoUsers.add(user);
            }
        }
        return null;
    }

    protected void onLoadFinished(String result) {
        this.activity.pageTwoProgressLayout.setVisibility(View.GONE);
        if (this.activity.pageTwoUsers == null || this.activity.pageTwoUsers.size() <= 0) {
            // The progress layout was hidden just above, so this check passes and an empty result
            // shows the empty layout.
            if (this.activity.pageTwoProgressLayout.getVisibility() == View.GONE) {
                this.activity.pageTwoList.setVisibility(View.GONE);
                this.activity.pageTwoEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.pageTwoList.setVisibility(View.VISIBLE);
            this.activity.pageTwoEmptyLayout.setVisibility(View.GONE);
            this.activity.pageTwoAdapter.setData(this.activity.pageTwoUsers);
        }
        // Example: 20 users loaded of userCount 45 shows the more row; 45 of 45 hides it.
        if (this.activity.pageTwoUsers.size() >= this.activity.userCount) {
            this.activity.moreLayout.setVisibility(View.GONE);
        } else {
            this.activity.moreLayout.setVisibility(View.VISIBLE);
        }
    }
}
