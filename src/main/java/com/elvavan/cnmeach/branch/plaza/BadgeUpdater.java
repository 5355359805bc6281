package com.elvavan.cnmeach.branch.plaza;

import android.view.View;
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
            num = ((LooveeService.cursor + LooveeService.offsetA) + LooveeService.pendingCount);
            if (num > 99) {
                num = 99;
            }

            if (num > 0) {
                this.fragment.newMessageText.setText("" + num);
                this.fragment.selectAllNewMessageText.setText("" + num);
            } else {
                this.fragment.newMessageText.setVisibility(View.GONE);
                this.fragment.selectAllNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.offsetA > 0) {
                LooveeService.offsetA = LooveeService.offsetA > 99 ? 99 : LooveeService.offsetA;
                this.fragment.selectSystemNewMessageText.setText("" + LooveeService.offsetA);
            } else {
                this.fragment.selectSystemNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.pendingCount > 0) {
                LooveeService.pendingCount = LooveeService.pendingCount > 99 ? 99 : LooveeService.pendingCount;
                this.fragment.selectUserNewMessageText.setVisibility(View.VISIBLE);
                this.fragment.selectUserNewMessageText.setText("" + LooveeService.pendingCount);
            } else {
                this.fragment.selectUserNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.cursor > 0) {
                LooveeService.cursor = LooveeService.cursor <= 99 ? LooveeService.cursor : 99;
                this.fragment.selectMyNewMessageText.setText(LooveeService.cursor+"");
            } else {
                this.fragment.selectMyNewMessageText.setVisibility(View.GONE);
            }
        } else if (PlazaFragment.plazaType == 1) {
            num = ((LooveeService.lastStatus + LooveeService.counterY) + LooveeService.attempts);
            if (num > 99) {
                num = 99;
            }

            if (num > 0) {
                this.fragment.orgNewMessageText.setText("" + num);
                this.fragment.selectAllNewMessageText.setText("" + num);
            } else {
                this.fragment.orgNewMessageText.setVisibility(View.GONE);
                this.fragment.selectAllNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.counterY > 0) {
                LooveeService.counterY = LooveeService.counterY > 99 ? 99 : LooveeService.counterY;
                this.fragment.selectSystemNewMessageText.setText("" + LooveeService.counterY);
            } else {
                this.fragment.selectSystemNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.attempts > 0) {
                LooveeService.attempts = LooveeService.attempts > 99 ? 99 : LooveeService.attempts;
                this.fragment.selectUserNewMessageText.setVisibility(View.VISIBLE);
                this.fragment.selectUserNewMessageText.setText("" + LooveeService.attempts);
            } else {
                this.fragment.selectUserNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.lastStatus > 0) {
                LooveeService.lastStatus = LooveeService.lastStatus <= 99 ? LooveeService.lastStatus : 99;
                this.fragment.selectMyNewMessageText.setText("" + LooveeService.lastStatus);
            } else {
                this.fragment.selectMyNewMessageText.setVisibility(View.GONE);
            }

            this.fragment.updateSelectMenuBg();
        } else {
            this.fragment.updateBadges();
        }
    }
}
