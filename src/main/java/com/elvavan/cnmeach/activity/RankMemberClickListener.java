/*
 * Opens the kge home screen of the member tapped in the activity's kge rank list, unless that
 * member is the signed-in user.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;

import net.dalrira.OrganizationKgeRankItem;

class RankMemberClickListener implements AdapterView.OnItemClickListener {
    final OrganizationRankDetailsActivity activity;

    RankMemberClickListener(OrganizationRankDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The session jid is compared with the item's uid; a tap on one's own entry does nothing,
        // otherwise that uid goes out as the jid extra.
        if (!App.Session.getJid().equals(((OrganizationKgeRankItem) activity.kgeItems.get(position)).getUid())) {
            Intent intent = new Intent();
            intent.setClass(activity, KgeHomeActivity.class);
            intent.putExtra("jid", ((OrganizationKgeRankItem) activity.kgeItems.get(position)).getUid());
            activity.startActivityWithAnim(intent);
        }
    }
}
