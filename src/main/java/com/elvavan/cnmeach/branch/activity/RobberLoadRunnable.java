package com.elvavan.cnmeach.branch.activity;

class RobberLoadRunnable implements Runnable {
    final RobberActivity activity;

    RobberLoadRunnable(RobberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The game is reset first, so the blood levels from the pending result are drawn on a
        // fresh board.
        this.activity.resetGame();
        this.activity.updateBlood(this.activity.pendingResult);
    }
}
