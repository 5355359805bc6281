package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
import android.widget.AdapterView;

import net.dalrira.OrganizationRankInfo;

/**
 * Opens a tapped organization row. Position 1 is ignored. Other rows map to
 * organizationList[position - 2], so position 2 is the first entry.
 */
class RankItemClickListener implements AdapterView.OnItemClickListener{
	
	final RankFragment outer;

    RankItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	OrganizationRankInfo rankInfo = new OrganizationRankInfo();

		if (position == 1) {
		} else {
			rankInfo = (OrganizationRankInfo) outer.organizationList.get(position - 2);

			outer.goToOrganizationDetail(rankInfo);
		}
	}

};
