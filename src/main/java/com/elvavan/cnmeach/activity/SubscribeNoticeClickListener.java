package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class SubscribeNoticeClickListener implements View.OnClickListener {
    final SettingSubscribeNoticeActivity activity;

    SubscribeNoticeClickListener(SettingSubscribeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The recommend entry opens SettingRecommendSubcribeActivity, the
        // bar button closes this screen, and other ids are ignored.
        switch(view.getId()) {
            case R.id.recommend_sub_list:
                Intent intent = new Intent();
                intent.setClass(this.activity.getApplicationContext(), SettingRecommendSubcribeActivity.class);
                this.activity.startActivityWithAnim(intent);
                break;
            case R.id.setting_bar_subscribe_notice_button:
                this.activity.finish();
                break;
            default:
                break;
        }

    }
}
