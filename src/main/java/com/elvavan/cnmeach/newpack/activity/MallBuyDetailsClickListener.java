/*
 * Click handler for the mall screen that opens MyBuyDetailsActivity through the activity's
 * animated start, passing no extras.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.branch.activity.MyBuyDetailsActivity;

class MallBuyDetailsClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    
    MallBuyDetailsClickListener(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MyBuyDetailsActivity.class);
        activity.startActivityWithAnim(intent);
    }
}
