package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class FirstFriendClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    FirstFriendClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
    	// Top-three slot 0. newPersonTopList must hold at least one entry, or get throws before the
    	// null check.
    	UserDetail userDetail = (UserDetail) outer.newPersonTopList.get(0);
		if (userDetail != null) {
			outer.startUserInfo(userDetail);
		}
	}

};
