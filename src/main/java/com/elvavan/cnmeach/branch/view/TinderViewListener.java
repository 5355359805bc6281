package com.elvavan.cnmeach.branch.view;

import android.view.View;

/**
 * Told when the top card of a TinderView has been swiped out to the left or the right (the card
 * view's tag is its UserInfo2), or let go and put back.
 */
public interface TinderViewListener {
    void onLeftExit(View card);

    void onRightExit(View card);

    void onBackToNormal(View card);
}
