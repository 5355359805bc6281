package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.UserDetail;

class ThirdFriendClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    ThirdFriendClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
    	UserDetail userDetail;

		// Top-three slot 2, ignored while newPersonTopList holds fewer than three entries.
		if (outer.newPersonTopList.size() < 3) {
			return;
		}
		userDetail = (UserDetail) outer.newPersonTopList.get(2);
        
		if (userDetail != null) {
			outer.startUserInfo(userDetail);
		}
	}

};
