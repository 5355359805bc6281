/*
 * Runnable that sends an empty message with code 0 to RestaurantScene's handler each time it runs.
 */
package com.elvavan.cnmeach.view;

class RestaurantStartTask implements Runnable {
    final RestaurantScene owner;

    RestaurantStartTask(RestaurantScene scene) {
        owner = scene;
    }

    @Override
    public void run() {
        owner.handler.sendEmptyMessage(0);
    }
}
