/*
 * Runnable that builds a fresh full-size grass ImageView, stores it in the activity's grassViewOld
 * field, adds it to the tree container when one exists, and starts the activity's looping slide
 * animation on it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class GrassScrollTask implements Runnable {
    final RacetrackActivity activity;

    GrassScrollTask(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Replaces any earlier grassViewOld reference; the view is built on the application
        // context, not on the activity.
        activity.grassViewOld = new ImageView(App.appContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        activity.grassViewOld.setBackgroundResource(R.drawable.horse_cao);
        activity.grassViewOld.setVisibility(View.GONE);
        activity.grassViewOld.setLayoutParams(params);
        // The animation call below runs whether or not the view was attached here.
        if (activity.treeContainer != null) {
            activity.treeContainer.addView(activity.grassViewOld);
        }
        activity.playAnimation(activity.grassViewOld, activity.createLoopSlideAnimation());
    }
}
