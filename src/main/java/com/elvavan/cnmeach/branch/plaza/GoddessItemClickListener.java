/*
 * Opens the profile for a tapped row of the goddess rank list.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserDetail;

class GoddessItemClickListener implements AdapterView.OnItemClickListener{
    final RankFragment fragment;

    GoddessItemClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        UserDetail detail = new UserDetail();

        // Position 1 is skipped, and each other position maps to goddessList index position - 2;
        // e.g. position 3 opens index 1.
        if (position != 1) {
            detail = (UserDetail) fragment.goddessList.get(position - 2);
            fragment.startUserInfo(detail);
        }
    }
}
