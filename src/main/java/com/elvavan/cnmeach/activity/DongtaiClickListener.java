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
		
		// The view returned by showDongtai is stored back, so the next click passes it in again.
		// The contact's email is the third argument.
		owner.dongtaiView = owner.showDongtai(owner.findViewById(
                R.id.honor_dongtai_fl), owner.dongtaiView,
                honor.getEmail());
			
			
	}

}
