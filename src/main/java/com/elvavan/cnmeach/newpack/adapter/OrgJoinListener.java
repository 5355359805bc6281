/*
 * Callback that OrgRecommendAdapter's join buttons invoke with the tapped organisation.
 */
package com.elvavan.cnmeach.newpack.adapter;

import net.dalrira.RecommendOrgInfo;

public interface OrgJoinListener {
	public void onJoinClick(RecommendOrgInfo info);
}
