/*
 * Handles a click on the login page's accountEdit field by clearing its error and placing its
 * cursor. When isLoginMode is false, it also logs a REGISTE_CLICK_EMAIL event.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.EventTracker;

/**
 * 邮箱输入框点击监听器
 * 实现 View.OnClickListener 接口，用于处理注册页面邮箱输入框的点击事件
 */
class EmailFieldClickListener implements View.OnClickListener {
    final PageLogin loginPage;

    EmailFieldClickListener(PageLogin login) {
        loginPage = login;
    }

    /**
     * 点击事件回调
     * 处理邮箱输入框，非登录模式下统计点击
     * @param view 被点击的视图，通常为邮箱输入框
     */
    @Override
    public void onClick(View view) {
        // clearErrorAndSetCursor runs in both modes, before the tracking check.
        loginPage.clearErrorAndSetCursor(loginPage.accountEdit);
        if(!loginPage.isLoginMode){
            // #### 统计按钮点击 ####
            EventTracker.onEvent(loginPage, "REGISTE_CLICK_EMAIL", null, null);
        }
    }
}
