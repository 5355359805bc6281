package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.OrganizationRankInfo;

class FirstItemClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    FirstItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
        // Top organization slot 0. organizationTopList must hold at least one entry, or get
        // throws.
        OrganizationRankInfo rankInfo = (OrganizationRankInfo) outer.organizationTopList.get(0);
    if (rankInfo != null)
        outer.goToOrganizationDetail(rankInfo);
	}

};
