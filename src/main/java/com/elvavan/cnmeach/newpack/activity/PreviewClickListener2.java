package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class PreviewClickListener2 implements View.OnClickListener {
    PreviewClickListener2(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.props_buy_prop_title_view:
            activity.showHomepageEffect();
            break;

        case R.id.props_recommend_sub_view:
            android.content.Intent intent = new android.content.Intent();
            // The intent is built against the application context, but the activity still launches
            // it through startActivityWithAnim.
            intent.setClass(activity.getApplicationContext(), com.elvavan.cnmeach.activity.SettingRecommendSubcribeActivity.class);
            activity.startActivityWithAnim(intent);
            break;
        }
    }

    final PropsBuyPropActivity activity;
}
