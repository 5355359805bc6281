package com.elvavan.cnmeach.branch.plaza;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * Handles the time-range choice in the rank filter popup.
 */
class RankTimeClickListener implements View.OnClickListener{
	
	final RankFragment outer;
	final TextView tabView;

    RankTimeClickListener(RankFragment outer,TextView tabView){
		this.outer = outer;
		this.tabView = tabView;
	}

    @Override
    public void onClick(View v) {
		// With no area filter, every tab shows the weekly rank. Past this check areaFilter is
		// non-empty, so each case requests by city name with rankKind 2.
		if(TextUtils.isEmpty(outer.areaFilter)){
   		 	outer.startRankLocation("week");
		 }else{
         // Tabs 0 to 3 each set their own filter index to 2 after the request is sent. Other
         // tabs only get the highlight and dismiss below.
         switch(outer.currentTab){
		case 0:
        	if(TextUtils.isEmpty(outer.areaFilter)){
       		 	outer.startRankLocation("week");
        	} else {
       		 	outer.rankKind = 2;
    	 		String cityName = outer.areaFilter;
    	 		outer.requestRankData(true, cityName);
    		 	outer.goddessFilterIndex = 2;
        	}
			break;
		case 1:
			if(TextUtils.isEmpty(outer.areaFilter)){
       		 	outer.startRankLocation("week");
        	} else {
        		outer. rankKind = 2;
        		String cityName = outer.areaFilter;
       	 		outer.requestRankData(true, cityName);
    			outer. richFilterIndex = 2;
        	}
			break;
		case 2:
			if(TextUtils.isEmpty(outer.areaFilter)){
       		 	outer.startRankLocation("week");
        	} else {
        		outer. rankKind = 2;
        		String cityName = outer.areaFilter;
       	 		outer.requestRankData(true, cityName);
    			outer. glamourFilterIndex = 2;
        	}
			break;
		case 3:
			if(TextUtils.isEmpty(outer.areaFilter)){
       		 	outer.startRankLocation("week");
        	} else {
        		outer. rankKind = 2;
        		String cityName = outer.areaFilter;
       	 		outer.requestRankData(true, cityName);
    			outer. newPersonFilterIndex = 2;
        	}
			break;
		default:
			break;
		}
         }
		// Runs for every branch, including the weekly fallback.
		tabView.setTextColor(outer.activity.getResources().getColor(R.color.rank_pop_select_color));
		outer.dismissFilterPopup();
	}

};
