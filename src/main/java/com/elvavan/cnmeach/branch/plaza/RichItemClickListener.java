/*
 * Opens the profile for a tapped row of the rich rank list.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserDetail;

class RichItemClickListener implements AdapterView.OnItemClickListener{
    final RankFragment fragment;

    RichItemClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        UserDetail detail = new UserDetail();

        // Position 1 is skipped, and each other position maps to richList index position - 2; e.g.
        // position 2 opens index 0.
        if (position != 1) {
            detail = (UserDetail) fragment.richList.get(position - 2);
            fragment.startUserInfo(detail);
        }
    }
}
