/*
 * Runnable for the end of a race: it logs the game's current state, forces that state to
 * STATE_COMPLETED, then resets the horse animations, clears the running flag and refreshes the
 * game state on screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

import net.dalrira.BettingState;

class RaceCompletedTask implements Runnable {
    final RacetrackActivity activity;

    RaceCompletedTask(RacetrackActivity racetrackactivity) {
        activity = racetrackactivity;
    }

    @Override
    public void run() {
        LogUtil.trace((new StringBuilder())
                .append("\u6BD4\u8D5B\u8DD1\u5B8C\u5566\uFF0C\u66F4\u65B0\u754C\u9762!\u5F53\u524D\u72B6\u6001\u4E3A  ")
                .append(activity.currentGame.getState()).toString());
        // This is done before the reset and refresh calls below, so they run with the game already
        // marked completed.
        if (activity.currentGame.getState() != BettingState.STATE_COMPLETED)
            activity.currentGame.setState(BettingState.STATE_COMPLETED);
        activity.resetHorseAnimations();
        activity.setRunning(false);
        activity.updateGameState();
    }
}
