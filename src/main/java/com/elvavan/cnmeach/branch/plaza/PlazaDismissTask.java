/*
 * Runnable that dismisses the shared PlazaFragment.playingItem when run and does nothing if that
 * field is null.
 */
package com.elvavan.cnmeach.branch.plaza;

class PlazaDismissTask implements Runnable {
    final PlazaFragment fragment;

    PlazaDismissTask(PlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.dismiss();
        }
    }
}
