package com.elvavan.cnmeach.newpack.activity;

/**
 * Screen-wide state of the encounter screen: whether a card transition is running (cleared when
 * the screen is created).
 */
final class ActivityState {
    static boolean isTransitioning = false;

    private ActivityState() {
    }
}
