/*
 * Periodic task that re-subscribes to the match while the current game is in the betting state,
 * and calls stopOddsRefresh once it is not.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import net.dalrira.BettingState;

class OddsRefreshTask implements Runnable {
    final RacetrackActivity activity;

    OddsRefreshTask(RacetrackActivity activity) {
        this.activity = activity;
    }

    // Reschedules itself every 10 seconds while betting is open.
    @Override
    public void run() {
        if (activity.currentGame != null && activity.currentGame.getState() == BettingState.STATE_BETTING) {
            // Posts the activity's oddsRefreshTask field, not this, so that field must hold the
            // task for the cycle to go on.
            activity.uiHandler.postDelayed(activity.oddsRefreshTask, 10000L);
            LogUtil.trace("开始刷新赔率");
            activity.subscribeMatch();
        } else {
            // No game, or any state other than betting, ends the cycle without rescheduling.
            activity.stopOddsRefresh();
        }
    }
}
