package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener{
	
	final RankFragment outer;

    GroupItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	// List rows pass position - 2 with false, while the top-three views pass indexes 0 to 2
    	// with true.
    	outer.goToKgeDetial(position-2, false);
	}

};
