package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class MasterApprenticeTabClickListener implements View.OnClickListener {
    final MasterAndApprenticeActivity activity;

    MasterApprenticeTabClickListener(MasterAndApprenticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Maps each of the three tab views to its screen; clicks from any other view id are
        // ignored.
        switch (v.getId()) {
            case R.id.my_apprentices:
                activity.openStudentList();
                return;
            case R.id.my_commrades:
                activity.openMyMates();
                return;
            case R.id.famous_master:
                activity.openApprenticeList();
                return;
            default:
                return;
        }
    }
}
