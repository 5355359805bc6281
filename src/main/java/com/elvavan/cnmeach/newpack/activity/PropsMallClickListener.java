package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class PropsMallClickListener implements View.OnClickListener {
    PropsMallClickListener(PropsMallMainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.props_mall_view:
            // currentTab is compared with the tab constants, so those constants must be distinct
            // values.
            if (activity.currentTab != activity.tabMall) {
                activity.selectTab(activity.tabMall);
            }
            break;

        case R.id.my_props_view:
            if (activity.currentTab != activity.tabMyProps) {
                activity.selectTab(activity.tabMyProps);
            }
            break;

        case R.id.purchase_details_view:
            if (activity.currentTab != activity.tabPurchase) {
                activity.selectTab(activity.tabPurchase);
            }
            break;
        }
    }

    final PropsMallMainActivity activity;
}
