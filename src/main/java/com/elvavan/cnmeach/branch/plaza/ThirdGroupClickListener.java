package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class ThirdGroupClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    ThirdGroupClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
    	// Top-three slot 2, passed with true, unlike list rows.
    	outer.goToKgeDetial(2, true);
		
	}

};
