package com.elvavan.cnmeach.newpack.activity;

class OptionsMenuRunnable implements Runnable {
    OptionsMenuRunnable(PropsMallPageListener listener, int i) {
        this.listener = listener;
        index = i;
    }

    /**
     * Closes the options menu first, then forwards a click to item 0, 1 or 2. Any other index only
     * closes the menu.
     */
    public void run() {
        listener.activity.closeOptionsMenu();
        switch (index) {
        case 0:
            listener.activity.propsMallTab.performClick();
            break;

        case 1:
            listener.activity.myPropsTab.performClick();
            break;

        case 2:
            listener.activity.purchaseDetailsTab.performClick();
            break;
        }
    }

    final int index;
    final PropsMallPageListener listener;
}
