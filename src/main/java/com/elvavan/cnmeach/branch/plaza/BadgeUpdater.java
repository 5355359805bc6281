package com.elvavan.cnmeach.branch.plaza;

import net.calnovan.LooveeService;

class BadgeUpdater implements Runnable {
    final PlazaFragment fragment;

    BadgeUpdater(PlazaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int num;
        if (PlazaFragment.plazaType == 0) {
            this.fragment.resetSelectMenu();
            num = ((LooveeService.lastError + LooveeService.offsetA) + LooveeService.retryCount);
            if (num > 99) {
                num = 99;
            }

            if (num > 0) {
                this.fragment.newMessageText.setText("" + num);
                this.fragment.selectAllNewMessageText.setText("" + num);
            } else {
                this.fragment.newMessageText.setVisibility(8);
                this.fragment.selectAllNewMessageText.setVisibility(8);
            }

            if (LooveeService.offsetA > 0) {
                LooveeService.offsetA = LooveeService.offsetA > 99 ? 99 : LooveeService.offsetA;
                this.fragment.selectSystemNewMessageText.setText("" + LooveeService.offsetA);
            } else {
                this.fragment.selectSystemNewMessageText.setVisibility(8);
            }

            if (LooveeService.retryCount > 0) {
                LooveeService.retryCount = LooveeService.retryCount > 99 ? 99 : LooveeService.retryCount;
                this.fragment.selectUserNewMessageText.setVisibility(0);
                this.fragment.selectUserNewMessageText.setText("" + LooveeService.retryCount);
            } else {
                this.fragment.selectUserNewMessageText.setVisibility(8);
            }

            if (LooveeService.lastError > 0) {
                LooveeService.lastError = LooveeService.lastError <= 99 ? LooveeService.lastError : 99;
                this.fragment.selectMyNewMessageText.setText(LooveeService.lastError+"");
            } else {
                this.fragment.selectMyNewMessageText.setVisibility(8);
            }
        } else if (PlazaFragment.plazaType == 1) {
            num = ((LooveeService.failedCount + LooveeService.sentCount) + LooveeService.receivedCount);
            if (num > 99) {
                num = 99;
            }

            if (num > 0) {
                this.fragment.orgNewMessageText.setText("" + num);
                this.fragment.selectAllNewMessageText.setText("" + num);
            } else {
                this.fragment.orgNewMessageText.setVisibility(8);
                this.fragment.selectAllNewMessageText.setVisibility(8);
            }

            if (LooveeService.sentCount > 0) {
                LooveeService.sentCount = LooveeService.sentCount > 99 ? 99 : LooveeService.sentCount;
                this.fragment.selectSystemNewMessageText.setText("" + LooveeService.sentCount);
            } else {
                this.fragment.selectSystemNewMessageText.setVisibility(8);
            }

            if (LooveeService.receivedCount > 0) {
                LooveeService.receivedCount = LooveeService.receivedCount > 99 ? 99 : LooveeService.receivedCount;
                this.fragment.selectUserNewMessageText.setVisibility(0);
                this.fragment.selectUserNewMessageText.setText("" + LooveeService.receivedCount);
            } else {
                this.fragment.selectUserNewMessageText.setVisibility(8);
            }

            if (LooveeService.failedCount > 0) {
                LooveeService.failedCount = LooveeService.failedCount <= 99 ? LooveeService.failedCount : 99;
                this.fragment.selectMyNewMessageText.setText("" + LooveeService.failedCount);
            } else {
                this.fragment.selectMyNewMessageText.setVisibility(8);
            }

            this.fragment.updateSelectMenuBg();
        } else {
            this.fragment.updateBadges();
        }
    }
}
