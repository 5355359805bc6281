package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class RichTopTwoClickListener implements View.OnClickListener{
    final RankFragment fragment;

    RichTopTwoClickListener(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Second top entry: ignored while the list holds fewer than two items. A null entry is
        // ignored.
        if (fragment.richTopList.size() < 2) {
            return;
        }
        UserDetail detail = (UserDetail) fragment.richTopList.get(1);
        if (detail != null) {
            fragment.startUserInfo(detail);
        }
    }
}
