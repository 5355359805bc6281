package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserDetail;

/**
 * Opens the profile for a tapped new-person-rank row. Position 1 is ignored. Other rows map to
 * newPersonList[position - 2], so position 2 is the first entry.
 */
class ChatFriendItemClickListener implements AdapterView.OnItemClickListener{
	
	final RankFragment outer;

    ChatFriendItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	UserDetail userDetail = new UserDetail();

    	if(position == 1){
    	} else {
    		userDetail = (UserDetail) outer.newPersonList.get(position - 2);
    		outer.startUserInfo(userDetail);
    	}
    }

};
