/*
 * Does the same as PanelClickListener: shows the activity's panel, then calls showView on
 * currentView again when isViewShown reports it as shown.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

class SecondPanelClickListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    SecondPanelClickListener(LooveeShowTimeActivity activity) {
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
