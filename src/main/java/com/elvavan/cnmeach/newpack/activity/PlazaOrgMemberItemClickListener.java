/*
 * Handles a tap on a member row. The member at that position is converted to brief user info. That
 * user is then either forwarded to the true-words screen or returned to the calling screen as the
 * activity result, and in both cases this selection screen finishes.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserInfo2;

class PlazaOrgMemberItemClickListener implements AdapterView.OnItemClickListener {
    final PlazasendSelectUserForOrgMembersActivity activity;

    PlazaOrgMemberItemClickListener(
            PlazasendSelectUserForOrgMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        UserInfo2 user = activity.members.get(position).toBriefInfo();
        // When trueWordOnly is set, the user goes to TrueWordsActivity together with topOnly,
        // groupName and orgName, and isAsk is always true.
        if (activity.trueWordOnly) {
            Intent intent = new Intent(activity, TrueWordsActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("isTop", activity.topOnly);
            intent.putExtra("group", activity.groupName);
            intent.putExtra("isAsk", true);
            intent.putExtra("org", activity.orgName);
            activity.startActivityWithAnim(intent);
            activity.finish();
        } else {
            // Otherwise the chosen user goes back, under the key user, to the screen that started
            // this one for a result.
            Intent data = new Intent();
            data.putExtra("user", user);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
