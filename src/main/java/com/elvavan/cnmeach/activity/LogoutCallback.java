/*
 * Runs when logout is confirmed in settings. It logs out the tencent share client if one exists,
 * stops the show room and both countdowns, and broadcasts a request to finish all chat tasks. It
 * resets cached version strings and counters to "0" or 0, both in App fields and in
 * App.preferences. It then marks the app logged off and replaces the current account with an empty
 * one that keeps only the bind account. Finally it overwrites the stored WeiboPrefs credentials
 * with empty strings, opens GetAccountActivity and calls finishSpecActivities.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.activity.FreeFlowerCountdown;
import com.elvavan.cnmeach.dating.manager.DatingProfileManager;
import com.elvavan.cnmeach.newpack.activity.LeftMenuView;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareClients;
import com.elvavan.cnmeach.util.ServerTimeCountdownTimer;

import net.dalrira.AccountInfo;
import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;
import net.calnovan.LooveeService;

import sina.WeiboPrefs;

class LogoutCallback implements SignalListener {

    final SystemSettingActivity activity;
    final CustomDialog dialog;

    LogoutCallback(
            SystemSettingActivity systemSettingActivity, CustomDialog dialog) {
        this.activity = systemSettingActivity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        if (ShareClients.tencent != null) {
            ShareClients.tencent.logout(activity);
        }
        ShowRoomManager.getInstance().exitShow();
        FreeFlowerCountdown.getInstance().stop();
        dialog.dismiss();
        App.unusedFlagI = true;
        Intent requestFinishAllChatTaskBroadcaseIntent = new Intent();
        requestFinishAllChatTaskBroadcaseIntent
                .setAction(NotifyActions.actionRequestFinishAllChatTask);
        activity.sendBroadcast(requestFinishAllChatTaskBroadcaseIntent);
        LeftMenuView.scrollY = 0;
        App.favoriteFormyVersion = "0";
        // Each version is written to the App field and committed to preferences, so the in-memory
        // and stored values agree. commit() writes synchronously before the next step.
        App.preferences.edit()
                .putString("FAVORITE_FORMY_VERSION", App.favoriteFormyVersion)
                .commit();
        App.favoriteTomyVersion = "0";
        App.preferences.edit()
                .putString("FAVORITE_TOMY_VERSION", App.favoriteTomyVersion)
                .commit();
        LooveeService.plazaLastId = -1;
        LooveeService.plazaReqType = 0;
        PlazaFragment.isServerSync = true;
        App.setLogoutState(true);
        ServerTimeCountdownTimer.stop();
        activity.handler10.sendEmptyMessageDelayed(1, 100);
        App.preferences.edit().putInt("recommendcount", 0).commit();
        App.preferences.edit().putString("propsVersion", "0").commit();
        App.propsVersion = "0";
        App.preferences.edit().putString("giftVersion", "0").commit();
        App.giftVersion = "0";
        App.preferences.edit().putString("chatsencesversion", "0").commit();
        App.chatSentenceVersion = "0";
        App.preferences.edit().putString("forbiddentVersio", "0").commit();
        App.forbiddenVersion = "0";

        UserPrefs.setState(0);
        // The logoff flag is stored in three places: the App field, sessionStore and preferences.
        App.logoffFlag = true;
        App.sessionStore.saveLogoffFlag(App.logoffFlag);
        App.preferences.edit()
                .putBoolean("isUserLogoff", App.logoffFlag)
                .commit();
        // The bind account is read before currentAccount is replaced, so it survives logout while
        // every other account field starts empty.
        String bindAccount = App.currentAccount.getBindAccount();

        App.currentAccount = new AccountInfo();
        App.currentAccount.setBindAccount(bindAccount);

        // The new account is saved so that the stored session also loses the logged-out user's
        // data.
        App.sessionStore.saveAccount(App.currentAccount);

        DatingProfileManager.getInstance().setProfile(null);
        App.preferences.edit().putInt("taskcompletecount", 0).commit();
        App.preferences.edit().putString("bind_erea", "").commit();

        App.resetClassTips();
        
        WeiboPrefs.saveCredentials(App.appContext, "", "", "");

        Intent intent = new Intent(activity, GetAccountActivity.class);

        activity.startActivityWithAnim(intent);

        activity.finishSpecActivities();
    }
}
