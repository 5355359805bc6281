package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * Handles a choice in the rank filter popup. Tabs 0 to 2 request with rankKind 1 and an empty
 * location, and tab 5 pages organization data.
 */
class RankTabClickListener implements View.OnClickListener{
	
	final RankFragment outer;
	final TextView tabView;

    RankTabClickListener(RankFragment outer,TextView tabView){
		this.outer = outer;
		this.tabView = tabView;
	}

    @Override
    public void onClick(View v) {
        // Each of tabs 0 to 2 sends the request first and then sets its own filter index to 1.
        switch(outer.currentTab){
		case 0:
			outer.rankKind = 1;
   		 	String location = "";
   		 	outer.requestRankData(true, location);
			outer.goddessFilterIndex = 1;
			break;
		case 1:
			outer. rankKind = 1;
       	 	location = "";
       	 	outer.requestRankData(true, location);
			outer. richFilterIndex = 1;
			break;
		case 2:
			outer. rankKind = 1;
       	 	location = "";
       	 	outer.requestRankData(true, location);
			outer. glamourFilterIndex = 1;
			break;
		// Tab 5 sets organizationFilterIndex to 1, so RankRefreshListener will afterwards reset the
		// spare2 window.
		case 5:
			outer.resetPagingState();
			outer.sendKgeRankBroadcast(outer.spareStart2, outer.spareEnd2);
			outer.organizationFilterIndex = 1;
			break;
		default:
			break;
		}
		// Every tab gets the highlight and the popup dismissed, including unhandled ones.
		tabView.setTextColor(outer.activity.getResources().getColor(R.color.rank_pop_select_color));
		outer.dismissFilterPopup();
	}

};
