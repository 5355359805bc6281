/*
 * Click handler whose only job is to call enterOrganizationMode on the detail activity given at
 * construction.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class OrganizationDetailMenuListener implements View.OnClickListener {
    final OrganizationDetailActivity activity ;

    OrganizationDetailMenuListener( final OrganizationDetailActivity organizationdetailactivity ){
        this.activity = organizationdetailactivity ;
    }

    @Override
    public void onClick(View view) {
        activity.enterOrganizationMode() ;
    }
}
