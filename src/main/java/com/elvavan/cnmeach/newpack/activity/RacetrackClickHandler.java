package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.duimianduixiang.R;

class RacetrackClickHandler extends DebouncedClickListener {
    RacetrackClickHandler(RacetrackActivity activity) {
        super();
        this.activity = activity;
    }

    public void onThrottledClick(View view) {
        if (view.getId() == R.id.close) {
            activity.finish();
            return;
        }
        if (view.getId() == R.id.bet_img1 || view.getId() == R.id.bet_img2
                || view.getId() == R.id.bet_img3) {
            activity.selectBetHorse(view.getId());
            return;
        }
        if (view.getId() == R.id.home || view.getId() == R.id.detail
                || view.getId() == R.id.rank) {
            // Any exception from switchTab is swallowed, so a failed switch leaves the current tab
            // shown.
            try {
                activity.switchTab(view.getId());
                return;
            } catch (Exception e) {
                // ignore
                return;
            }
        }
    }

    final RacetrackActivity activity;
}
