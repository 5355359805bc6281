package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;
import net.dalrira.ContactInfo;

class DongtaiClickListener implements View.OnClickListener {

	final NewPersonInfo owner;
	
	final ContactInfo honor;
	
	DongtaiClickListener( NewPersonInfo owner,ContactInfo honor){
		this.owner = owner;
		this.honor = honor;		
	}
	
	@Override
	public void onClick(View v) {
		
		// The state returned by toggleShituHonor is stored back, so the next click passes it in
		// again. The contact's email is the third argument.
		owner.honorDongtaiExpanded = owner.toggleShituHonor(owner.findViewById(
                R.id.honor_dongtai_fl), owner.honorDongtaiExpanded,
                honor.getEmail());
			
			
	}

}
