/*
 * Click listener for the recommend view's close control; each click sends empty message 5 to the
 * owning view's handler.
 */
package com.elvavan.cnmeach.branch.view;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {

    final RecommendView owner;

    RecommendCloseListener(RecommendView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.handler.sendEmptyMessage(5);
    }
}
