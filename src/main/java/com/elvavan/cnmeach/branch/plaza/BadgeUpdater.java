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
            num = ((LooveeService.newMyTweets + LooveeService.newSystemTweets) + LooveeService.newUserTweets);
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

            if (LooveeService.newSystemTweets > 0) {
                LooveeService.newSystemTweets = LooveeService.newSystemTweets > 99 ? 99 : LooveeService.newSystemTweets;
                this.fragment.selectSystemNewMessageText.setText("" + LooveeService.newSystemTweets);
            } else {
                this.fragment.selectSystemNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.newUserTweets > 0) {
                LooveeService.newUserTweets = LooveeService.newUserTweets > 99 ? 99 : LooveeService.newUserTweets;
                this.fragment.selectUserNewMessageText.setVisibility(View.VISIBLE);
                this.fragment.selectUserNewMessageText.setText("" + LooveeService.newUserTweets);
            } else {
                this.fragment.selectUserNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.newMyTweets > 0) {
                LooveeService.newMyTweets = LooveeService.newMyTweets <= 99 ? LooveeService.newMyTweets : 99;
                this.fragment.selectMyNewMessageText.setText(LooveeService.newMyTweets+"");
            } else {
                this.fragment.selectMyNewMessageText.setVisibility(View.GONE);
            }
        } else if (PlazaFragment.plazaType == 1) {
            num = ((LooveeService.newOrgMyTweets + LooveeService.newOrgSystemTweets) + LooveeService.newOrgUserTweets);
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

            if (LooveeService.newOrgSystemTweets > 0) {
                LooveeService.newOrgSystemTweets = LooveeService.newOrgSystemTweets > 99 ? 99 : LooveeService.newOrgSystemTweets;
                this.fragment.selectSystemNewMessageText.setText("" + LooveeService.newOrgSystemTweets);
            } else {
                this.fragment.selectSystemNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.newOrgUserTweets > 0) {
                LooveeService.newOrgUserTweets = LooveeService.newOrgUserTweets > 99 ? 99 : LooveeService.newOrgUserTweets;
                this.fragment.selectUserNewMessageText.setVisibility(View.VISIBLE);
                this.fragment.selectUserNewMessageText.setText("" + LooveeService.newOrgUserTweets);
            } else {
                this.fragment.selectUserNewMessageText.setVisibility(View.GONE);
            }

            if (LooveeService.newOrgMyTweets > 0) {
                LooveeService.newOrgMyTweets = LooveeService.newOrgMyTweets <= 99 ? LooveeService.newOrgMyTweets : 99;
                this.fragment.selectMyNewMessageText.setText("" + LooveeService.newOrgMyTweets);
            } else {
                this.fragment.selectMyNewMessageText.setVisibility(View.GONE);
            }

            this.fragment.updateSelectMenuBg();
        } else {
            this.fragment.updateBadges();
        }
    }
}
