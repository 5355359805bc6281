/*
 * Opens a member's profile. The clicked member's jid goes into a new UserInfo2, which is sent as
 * the "user" extra to NewFriendInfo and started with the activity's animated launch.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import net.dalrira.OrganizationMember;
import net.dalrira.UserInfo2;

class VipItemClickListener implements AdapterView.OnItemClickListener {

    final OrganizationVipActivity activity;

    VipItemClickListener(OrganizationVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position indexes members directly.
        OrganizationMember vip = (OrganizationMember) activity.members.get(position);

        UserInfo2 user = new UserInfo2();
        // Only the jid is copied from the member.
        user.setJid(vip.getJid());

        Intent intent = new Intent();
        intent.setClass(activity, NewFriendInfo.class);
        intent.putExtra("user", user);
        activity.startActivityWithAnim(intent);
    }

}
