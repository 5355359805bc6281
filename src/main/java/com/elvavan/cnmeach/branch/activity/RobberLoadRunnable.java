package com.elvavan.cnmeach.branch.activity;

class RobberLoadRunnable implements Runnable {
    final RobberActivity activity;

    RobberLoadRunnable(RobberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The game is reset first, and the result dialog of the pending result is shown
        // over the hidden board.
        this.activity.resetGame();
        RobberActivity.displayResult(this.activity, this.activity.pendingResult);
    }
}
