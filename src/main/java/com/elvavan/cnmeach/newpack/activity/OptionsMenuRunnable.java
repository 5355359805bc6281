package com.elvavan.cnmeach.newpack.activity;

class OptionsMenuRunnable implements Runnable {
    OptionsMenuRunnable(OptionsMenuItemListener listener, int i) {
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
            listener.activity.firstMenuItem.performClick();
            break;

        case 1:
            listener.activity.secondMenuItem.performClick();
            break;

        case 2:
            listener.activity.thirdMenuItem.performClick();
            break;
        }
    }

    final int index;
    final OptionsMenuItemListener listener;
}
