package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.OrganizationRankInfo;

class SecondItemClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    SecondItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
        // Top organization slot 1, ignored while organizationTopList holds fewer than two entries.
		if (outer.organizationTopList.size() < 2)
			return;
        OrganizationRankInfo rankInfo = (OrganizationRankInfo) outer.organizationTopList.get(1);
		if (rankInfo != null)
			outer.goToOrganizationDetail(rankInfo);
	}

};
