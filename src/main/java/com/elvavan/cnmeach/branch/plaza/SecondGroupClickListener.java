package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class SecondGroupClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    SecondGroupClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
    	// Top-three slot 1, passed with true, unlike list rows.
    	outer.goToKgeDetial(1, true);
		
	}

};
