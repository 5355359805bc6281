package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class RichTopThreeClickListener implements View.OnClickListener{
    final RankFragment fragment;

    RichTopThreeClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Third top entry: ignored while the list holds fewer than three items. A null entry is
        // ignored.
        if (fragment.richTopList.size() < 3) {
            return;
        }
        UserDetail detail = (UserDetail) fragment.richTopList.get(2);
        if (detail != null) {
            fragment.startUserInfo(detail);
        }
    }
}
