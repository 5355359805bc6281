package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.UserDetail;

/**
 * Opens the profile for a tapped glamour-rank row. Position 1 is ignored. Other rows map to
 * glamourList[position - 2], so position 2 is the first entry.
 */
class ChatItemClickListener implements AdapterView.OnItemClickListener{
	final RankFragment outer;

    ChatItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	UserDetail userDetail = new UserDetail();
    	if(position == 1){
    	} else {
    		userDetail = (UserDetail) outer.glamourList.get(position - 2);
    		outer.startUserInfo(userDetail);
    	}
    }

};
