package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import net.dalrira.OrganizationRankInfo;

class ThirdItemClickListener implements View.OnClickListener{
	
	final RankFragment outer;

    ThirdItemClickListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onClick(View v) {
        // Top organization slot 2, ignored while organizationTopList holds fewer than three
        // entries.
		if (outer.organizationTopList.size() < 3)
			return;
        OrganizationRankInfo rankInfo = (OrganizationRankInfo) outer.organizationTopList.get(2);
		if (rankInfo != null)
			outer.goToOrganizationDetail(rankInfo);
	}

};
