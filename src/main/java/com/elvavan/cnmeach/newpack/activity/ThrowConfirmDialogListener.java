/*
 * Confirms a throw after a dialog signal by checking the ball's cost against the user's balance. A
 * positive gold cost is checked with the primary-balance calls; otherwise a numeric point cost is
 * checked with the combined-balance calls. When the check passes, the ball request is sent; when
 * it fails, a failure dialog gets the shortfall as text and a flag telling gold (true) from points
 * (false).
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.FlowerBall;

class ThrowConfirmDialogListener implements SignalListener {

    final NewThrowBallIndexActivity1 activity;

    /**
     * Dismissed before any check, so the dialog closes whether or not the throw goes ahead.
     */
    final PopupDialog callback;
    final FlowerBall user;

    ThrowConfirmDialogListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, PopupDialog customdialog, FlowerBall flowerball) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
        user = flowerball;
    }

    @Override
    public void onSignal() {
        if (callback != null)
            callback.dismiss();
        // The point cost is consulted only when the gold cost is 0 or below, and only if it is
        // non-empty and all digits; if neither applies, the dialog just closes and nothing is
        // sent.
        if (user.getGoldCost() > 0L) {
            // For example, with a gold cost of 50 the request is sent if isPrimaryAtLeast(50)
            // holds; otherwise getPrimaryShortfall(50) becomes the text in the failure dialog.
            if (ScoreCalculator.isPrimaryAtLeast(user.getGoldCost()))
                activity.sendBallRequest();
            else
                activity.showSendGiftFailDialog(true, (new StringBuilder()).append("").append(ScoreCalculator.getPrimaryShortfall(user.getGoldCost())).toString());
        } else
        if (user != null && !StringUtils.isEmpty(user.getPointCost()) && user.getPointCost().matches("\\d*"))
            if (ScoreCalculator.isCombinedAtLeast(Integer.parseInt(user.getPointCost())))
                activity.sendBallRequest();
            else
                activity.showSendGiftFailDialog(false, (new StringBuilder()).append("").append(ScoreCalculator.getCombinedShortfall(NumberParser.parseLongOrDefault(user.getPointCost(), 0))).toString());
    }
}
