package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class SecondFriendClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    SecondFriendClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
    	UserDetail userDetail;

		// Top-three slot 1. newPersonTopList must hold at least two entries, or get throws.
		userDetail = (UserDetail) outer.newPersonTopList.get(1);
        
		if (userDetail != null) {
			outer.startUserInfo(userDetail);
		}
		
	}

};
