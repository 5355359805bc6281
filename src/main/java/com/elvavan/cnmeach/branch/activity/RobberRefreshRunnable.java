/*
 * Shows a round's outcome on both hands. It stops their animations, sets each hand's image from
 * the gesture in activity.pendingResult, and re-enables the three gesture buttons unless the game
 * is over. It then clears the buttons' selected state and passes the same result to displayResult.
 */
package com.elvavan.cnmeach.branch.activity;

class RobberRefreshRunnable implements Runnable {
    final RobberActivity activity;

    RobberRefreshRunnable(RobberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.myHand.stopAnimation();
        this.activity.robberHand.stopAnimation();
        this.activity.myHand.setImageResource(0);
        this.activity.robberHand.setImageResource(0);
        // gestures are 1-based indexes into the hand image arrays
        this.activity.myHand.setImageResource(this.activity.handImagesUnder[this.activity.pendingResult.myGesture - 1]);
        // The robber's image comes from handImagesOn and the player's from handImagesUnder. For
        // example, robberGesture 2 reads index 1.
        this.activity.robberHand.setImageResource(this.activity.handImagesOn[this.activity.pendingResult.robberGesture - 1]);
        // When gameOver is set, the buttons are left as they were and only their selected state is
        // cleared below.
        if (!this.activity.pendingResult.gameOver) {
            RobberActivity.enableViewOf(this.activity, this.activity.scissorsButton);
            RobberActivity.enableViewOf(this.activity, this.activity.stonesButton);
            RobberActivity.enableViewOf(this.activity, this.activity.clothButton);
        }
        this.activity.scissorsButton.setSelected(false);
        this.activity.stonesButton.setSelected(false);
        this.activity.clothButton.setSelected(false);
        RobberActivity.displayResult(this.activity, this.activity.pendingResult);
    }
}
