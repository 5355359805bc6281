/*
 * Leaves the guide when its enter button is clicked. It starts MainActivity with the "first" extra
 * set to true, using the activity's animated start, then finishes the guide so that going back
 * does not return to it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.branch.activity.MainActivity;

class GuideEnterClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideEnterClickListener(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("first", true);
        activity.startActivityWithAnim(intent);
        activity.finish();
    }
}
