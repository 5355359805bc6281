/*
 * Dispatches clicks on NewFriendInfo's menu entries by view id to the matching action. These are a
 * ReportUserActivity launch with the user's jid, opening the profile, toggling subscription,
 * blacklist add or remove, share preparation and the apprentice handler. Whatever is clicked, an
 * unlisted id included, moreRootLayout is hidden afterwards.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class NewFriendActionClickListener implements View.OnClickListener {
    final NewFriendInfo activity;

    NewFriendActionClickListener(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jubao: {
                Intent intent = new Intent(activity, ReportUserActivity.class);
                intent.putExtra("jid", activity.user.getJid());
                activity.hideEffectView();
                activity.clearBannerEffect();
                activity.startActivityWithAnim(intent);
                break;
            }
            case R.id.tv_banghui: {
                activity.openProfile(activity.user.getJid());
                break;
            }
            case R.id.tv_tongzhi: {
                activity.toggleSubscribe();
                break;
            }
            case R.id.tv_lahei: {
                // The user's current blocked state picks the action: a blocked user gets the
                // remove broadcast, and any other user gets the add-to-blacklist dialog.
                if (activity.user.isBlocked()) {
                    activity.broadcastRemoveFromBlacklist();
                } else {
                    activity.showAddBlacklistDialog();
                }
                break;
            }
            case R.id.tv_share: {
                activity.prepareShare();
                break;
            }
            case R.id.tv_baishi: {
                activity.onApprenticeClicked();
                break;
            }
        }
        activity.moreRootLayout.setVisibility(View.GONE);
    }
}
