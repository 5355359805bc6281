package com.elvavan.cnmeach.branch.show.rows;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import net.calnovan.DebugLog;
import com.elvavan.cnmeach.util.LogUtil;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class VcardLinkSpan extends ClickableSpan {

    final ChatAdapter adapter;
    private String url;

    VcardLinkSpan(ChatAdapter adapter, String url) {
        super();
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        LogUtil.logInfo("", "非系统mUrl is " + url);
        if (!StringUtils.isEmpty(url)) {
            if (url.startsWith("app://")
                    && url.contains("app://vcard")) {
                DebugLog.debug("------onClick");


                // the user id sits between the first '=' and the first '&'
                int firstIndex = url.indexOf("=");
                int lastIndex = url.indexOf("&");

                int nick = url.indexOf("usernick=");
                int lastLength = url.length();

                if (firstIndex < url.length() && firstIndex != -1 && lastIndex != -1) {
                    String userid = url.substring(firstIndex + 1, lastIndex);
                    String name = "";
                    UserInfo2 userInfo = new UserInfo2();
                    userInfo.setJid(userid + "@mk");


                    if (nick != -1 && lastLength != -1) {
                        // The nick runs from just after the 9-character "usernick=" to the end of
                        // the URL, and stays empty when that key is absent.
                        name = url.substring(nick + 9, lastLength);
                    }

                    userInfo.setNick(name);
                    if (userInfo != null
                            && !userInfo.getJid()
                            .equals(App.Session.getJid())) {
                        LooveeShowTimeActivity.instance.mentionUser(userInfo);
                    }
                }
            }
        }
    }
}
