package com.elvavan.cnmeach.newpack.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class VcardLinkRangeSpan extends ClickableSpan {
    final WeddingVoiceChatListAdapter adapter;
    private String url;

    VcardLinkRangeSpan(WeddingVoiceChatListAdapter weddingvoicechatlistadapter, String s) {
        adapter = weddingvoicechatlistadapter;
        url = s;
    }

    public void onClick(View view) {
        if (!StringUtils.isEmpty(url)) {
            // The activity is looked up at click time, so the dialog opens on whichever activity
            // is current then.
            BaseActivity baseactivity = ActivityTracker.getInstance().getCurrentActivity();
            if (url.startsWith("app://") && url.contains("app://vcard")) {
                int i = url.indexOf("=");
                int j = url.indexOf("&");
                if (i < url.length()) {
                    String s = url.substring(i + 1, j < 0 ? url.length() : j);
                    UserInfo2 userinfo2 = new UserInfo2();
                    userinfo2.setJid((new StringBuilder()).append(s).append("@").append("mk").toString());
                    if (userinfo2 != null && !userinfo2.getJid().equals(App.Session.getJid())) {
                        adapter.showAtPeopleDialog(baseactivity, userinfo2);
                    }
                }
            }
        }
    }
}
