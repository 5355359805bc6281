/*
 * Runnable that scrolls the setting's settingsScroll to a fixed vertical offset of 1000 pixels.
 */
package com.elvavan.cnmeach.activity;

class ScrollToBottomRunnable implements Runnable {
    final SystemSetting setting;

    ScrollToBottomRunnable(SystemSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        setting.settingsScroll.scrollTo(0, 1000);
    }
}
