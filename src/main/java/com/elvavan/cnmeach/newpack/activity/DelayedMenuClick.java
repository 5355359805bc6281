package com.elvavan.cnmeach.newpack.activity;

/**
 * Closes the options menu, then clicks the mall tab for index 0 or the my-props tab for index 1. Any
 * other index only closes the menu.
 */
class DelayedMenuClick implements Runnable {

    final MenuHostActivity owner;
    final int menuIndex;

    DelayedMenuClick(MenuHostActivity owner, int menuIndex) {
        this.owner = owner;
        this.menuIndex = menuIndex;
    }

    @Override
    public void run() {
        owner.activity.closeOptionsMenu();
        if (menuIndex == 0) {
            owner.activity.propsTab.performClick();
        } else if (menuIndex == 1) {
            owner.activity.myPropsView.performClick();
        }
    }
}
