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

		// Top-three slot 1, ignored while newPersonTopList holds fewer than two entries.
		if (outer.newPersonTopList.size() < 2) {
			return;
		}
		userDetail = (UserDetail) outer.newPersonTopList.get(1);
        
		if (userDetail != null) {
			outer.startUserInfo(userDetail);
		}
		
	}

};
