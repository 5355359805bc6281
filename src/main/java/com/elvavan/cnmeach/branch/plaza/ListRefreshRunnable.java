/*
 * Runnable that asks the plaza fragment to reload its tweet list asynchronously.
 */
package com.elvavan.cnmeach.branch.plaza;

class ListRefreshRunnable implements Runnable {
    final PlazaFragment plaza;

    ListRefreshRunnable(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void run() {
        this.plaza.refreshTweetsAsync();
    }
}
