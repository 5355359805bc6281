package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class FirstGroupClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    FirstGroupClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
    	// Top-three slot 0, passed with true, unlike list rows.
    	outer.goToKgeDetial(0, true);
		
	}

};
