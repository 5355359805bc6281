/*
 * On click, shows the activity's panel. If isViewShown reports currentView as shown, it also calls
 * showView on it again.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    PanelClickListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPanel(true);
        if (activity.isViewShown(activity.currentView)) {
            activity.showView(activity.currentView);
        }

    }
}
