/*
 * Opens OrganizationDetailActivity for one Organization when its row is tapped, passing its id as
 * "id" and "isCreate" as false, and starts it through the adapter's activity with request code 0.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;

import net.dalrira.Organization;

class RecruitClickListener implements View.OnClickListener {
	final OrganizationRecruitAdapter owner;
	final Organization recruit;
	RecruitClickListener(OrganizationRecruitAdapter owner, Organization recruit) {
		this.owner = owner;
		this.recruit=recruit;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(owner.activity,OrganizationDetailActivity.class);
		intent.putExtra("id", recruit.getId());
		intent.putExtra("isCreate", false);
		owner.activity.startActivityForResultWithAnim(intent, 0);
	}
	
}
