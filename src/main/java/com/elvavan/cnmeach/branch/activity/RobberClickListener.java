/*
 * Routes debounced clicks in the robber screen: three choice buttons, a dialog button and a close
 * button. Ids without a case are ignored.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.alutils.DebouncedClickListener;
import com.elvavan.duimianduixiang.R;

class RobberClickListener extends DebouncedClickListener {
    final RobberActivity this$0;

    RobberClickListener(RobberActivity robberActivity) {
        this.this$0 = robberActivity;
    }

    @Override
    public void onThrottledClick(View v) {
        switch (v.getId()) {
            case R.id.x:
            case R.id.q:
            case R.id.b:
                // The three choices share one call, and the clicked id is passed along so
                // selectHand can tell them apart.
                RobberActivity.selectHand(this.this$0, v.getId());
                return;
            case R.id.dialog_btn:
                this.this$0.handleState();
                return;
            case R.id.close:
                this.this$0.finish();
                return;
            default:
                return;
        }
    }
}
