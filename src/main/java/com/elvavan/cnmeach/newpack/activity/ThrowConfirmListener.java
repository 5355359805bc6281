/*
 * Handles the confirm button of a throw dialog by checking the ball's cost against the user's
 * balance. A positive gold cost is tested with the primary-balance calls, and otherwise an
 * all-digit point cost is tested with the combined-balance calls. A passing check sends the ball
 * request, and a failing one opens the failure dialog with the shortfall and a gold (true) or
 * points (false) flag.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.FlowerBall;

class ThrowConfirmListener implements DialogInterface.OnClickListener {

    final NewThrowBallIndexActivity1 activity;

    /**
     * Closed first, so the confirm dialog goes away even when the balance is too low.
     */
    final CustomDialog callback;
    final FlowerBall user;

    ThrowConfirmListener(NewThrowBallIndexActivity1 newthrowballindexactivity1, CustomDialog customdialog, FlowerBall flowerball) {
        activity = newthrowballindexactivity1;
        callback = customdialog;
        user = flowerball;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        if (callback != null)
            callback.dismiss();
        // Gold takes precedence; a point cost that is empty or has non-digits sends nothing and
        // shows no dialog.
        if (user.getGoldCost() > 0L) {
            // On failure the shortfall number is turned into a string before it reaches
            // showSendGiftFailDialog.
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
