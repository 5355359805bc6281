package com.elvavan.cnmeach.activity;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class VcardParamLinkSpan extends ClickableSpan {

    private String url;

    final WeddingHallActivity hall;

    VcardParamLinkSpan(WeddingHallActivity hall, String url) {
        this.hall = hall;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (!StringUtils.isEmpty(url)) {
            BaseActivity activity = ActivityTracker.getInstance()
                    .getCurrentActivity();
            if (url.startsWith("app://") && url.contains("app://vcard")) {
                int indexl = url.indexOf("=");
                int indexor = url.indexOf("&");
                if (indexl < url.length()) {
                    String usernamein = url.substring(indexl + 1,
                            indexor < 0 ? url.length() : indexor);
                    UserInfo2 chatto = new UserInfo2();
                    chatto.setJid(usernamein + "@mk");
                    // A link to the session user's own jid is ignored.
                    if (chatto != null
                            && !chatto.getJid().equals(App.Session.getJid())) {
                        hall.openUserCard(activity, chatto);
                    }
                }
            }
        }
    }
}
