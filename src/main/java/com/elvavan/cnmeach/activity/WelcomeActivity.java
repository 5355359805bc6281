/*
 * Splash screen that decides where to go after a fixed three-second delay. onCreate queues one
 * navigation message on delayHandler, chosen from App's flags and the stored account, and asks the
 * server for a splash photo. If a photo address arrives, onResult pulls the queued message, keeps
 * its code in pendingNavCode and loads the image; resumeNavigation sends that code at once. A
 * receiver for three navigation actions is registered in onCreate and unregistered in finish.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.PhoneUtil;
import com.elvavan.cnmeach.newpack.util.file.WifiUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;
import net.calnovan.MapCallback;
import net.calnovan.NetRequestUtil;

import java.util.Map;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity implements MapCallback {


    private final String tag = "WelcomeActivity";

    private Animation logoAnimation;

    /**
     * These values serve as delayHandler message codes, not as delays. Each
     * sendEmptyMessageDelayed call uses 3000 ms.
     */
    private final int maxDelayMs = 4000;
    private final int splashDelayMs = 1000;
    private final int unusedValue = 4;

    private View splashView;

    ImageView logoView;
    Map photoData;
    /**
     * -1 means no navigation is waiting on the splash photo.
     */
    private int pendingNavCode = -1;

    private BroadcastReceiver receiver = new WelcomeTimeoutReceiver(this);

    Handler delayHandler = new WelcomeNavHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "WelcomeActivity");
        setContentLayout(R.layout.activity_welcome);
        initViewsAndReceiver();
        initLogoAnimation();
        showLoginDialog();

        sendBroadcast(new Intent(NotifyActions.openApplication));

        // 所有跳转消息均延迟 3 秒发出
        if (App.skipSplashRequest) {
            // This path queues code 1000 and requests no splash photo.
            delayHandler.sendEmptyMessageDelayed(splashDelayMs, 3000L);
        } else {
            // Log-off or a missing username queues code 3. A known user queues code 0 on a normal
            // run and code 4000 on a first run.
            if (App.logoffFlag) {
                delayHandler.sendEmptyMessageDelayed(3, 3000L);

            } else {
                if (App.currentAccount.getUsername() != null) {
                    if (!App.firstRunFlag) {
                        delayHandler.sendEmptyMessageDelayed(0, 3000L);
                    } else {
                        delayHandler.sendEmptyMessageDelayed(maxDelayMs, 3000L);
                    }
                } else {
                    delayHandler.sendEmptyMessageDelayed(3, 3000L);
                }
            }
            requestData();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // unregisterReceiver throws when the receiver is not registered, so the call is wrapped
        // and finish always reaches super.finish.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back shows the home screen without finishing this activity, so the queued navigation
        // still fires.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    private void initViewsAndReceiver() {
        splashView = findViewById(R.id.shoufa);
        if (App.showFirstRelease) {
            showView(splashView);
        } else {
            goneView(splashView);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.gotoSelectSexPage);
        intentFilter.addAction(NotifyActions.gotoHomePage);
        intentFilter.addAction(NotifyActions.gotoInputNicknamePage);
        this.registerReceiver(receiver, intentFilter);
    }

    private void initLogoAnimation() {
        logoView = (ImageView) findViewById(R.id.iv_baise);
        logoAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_logo_right);
        logoAnimation.setAnimationListener(new LogoAnimationListener(this));
        logoView.setAnimation(logoAnimation);
    }

    private void showLoginDialog() {
        if (!UserPrefs.isActiveSuccess()) {
            NetRequestUtil.activateDevice(null, PhoneUtil.getDeviceId(this), WifiUtil.getMacAddress2(this));
        }
    }

    private void requestData() {
        NetRequestUtil.requestSplashPhoto(this);
    }

    @Override
    public void onResult(Object data) {
        photoData = (Map) data;
        // Without a photo address the queued message is left alone, and navigation happens on the
        // original schedule.
        if (photoData == null || TextUtils.isEmpty((String) photoData.get("photos"))) {
            return;
        }

        pendingNavCode = -1;
        // If more than one code were queued, the last match in this order would win. For example,
        // when only code 0 is queued, pendingNavCode becomes 0.
        for (int code : new int[]{0, 3, maxDelayMs, splashDelayMs}) {
            if (delayHandler.hasMessages(code)) {
                pendingNavCode = code;
            }
        }
        // All four codes are removed so that navigation waits for the photo instead of firing at
        // three seconds.
        delayHandler.removeMessages(0);
        delayHandler.removeMessages(3);
        delayHandler.removeMessages(maxDelayMs);
        delayHandler.removeMessages(splashDelayMs);

        loadSplashPhoto();
    }

    private void loadSplashPhoto() {
        if (photoData == null) {
            return;
        }
        String photoAddress = (String) photoData.get("photos");
        // isBlank also catches whitespace-only addresses that passed the isEmpty check, and in
        // that case navigation resumes straight away.
        if (StringUtils.isBlank(photoAddress)) {
            resumeNavigation();
            return;
        }
        ImageLoader.getInstance().loadImage(photoAddress, new WelcomeImageListener(this));
    }

    void resumeNavigation() {
        // The code is sent without delay and then cleared, so a second call sends nothing.
        if (pendingNavCode >= 0) {
            delayHandler.sendEmptyMessage(pendingNavCode);
            pendingNavCode = -1;
        }
    }

}
