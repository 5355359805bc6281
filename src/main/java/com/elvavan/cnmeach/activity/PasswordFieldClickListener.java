/*
 * Handles a click on the login page's newPwdEdit field by clearing its error and placing its
 * cursor. When isLoginMode is false, it also logs REGISTE_CLICK_CREATE_PWD.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

/**
 * 密码输入框点击监听器
 * 实现 View.OnClickListener 接口，用于处理注册页面密码输入框的点击事件
 */
class PasswordFieldClickListener implements View.OnClickListener {
    final PageLogin loginPage;

    PasswordFieldClickListener(PageLogin login) {
        loginPage = login;
    }

    /**
     * 点击事件回调
     * 处理密码输入框，非登录模式下统计点击
     * @param view 被点击的视图，通常为密码输入框
     */
    @Override
    public void onClick(View view) {
        // The cursor call runs in both modes, before the tracking check.
        loginPage.clearErrorAndSetCursor(loginPage.newPwdEdit);
        if(!loginPage.isLoginMode){
            // #### 统计按钮点击 ####
            EventTracker.onEvent(loginPage, "REGISTE_CLICK_CREATE_PWD", null, null);
        }

    }
}
