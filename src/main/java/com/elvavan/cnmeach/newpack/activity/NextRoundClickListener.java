/*
 * Click listener that resets the current game for a new round: it reopens betting, zeroes every
 * progress snapshot's timestamp, clears the selection, re-subscribes to the match and refreshes
 * the screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import net.dalrira.BettingState;
import net.dalrira.ProgressSnapshot;

class NextRoundClickListener implements View.OnClickListener {
    final RacetrackActivity activity;

    NextRoundClickListener(RacetrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no current game the click does nothing.
        if (activity.currentGame != null) {
            activity.currentGame.setState(BettingState.STATE_BETTING);
            for (int i = 0; i < activity.currentGame.getProgressSnapshots().size(); i++) {
                ((ProgressSnapshot) activity.currentGame.getProgressSnapshots().get(i)).setTimestamp(0L);
            }
            activity.currentGame.setSelectedIndex(-1);
            // Subscribing and updating come after the resets, so both see the betting state and
            // the zeroed snapshots.
            activity.subscribeMatch();
            activity.updateGameState();
        }
    }
}
