package com.elvavan.cnmeach.newpack.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.UserInfo2;

class VcardLinkSpan extends ClickableSpan {
    private String url;

    final WeddingChatListAdapter adapter;

    VcardLinkSpan(WeddingChatListAdapter weddingChatListAdapter, String url) {
        super();
        this.adapter = weddingChatListAdapter;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (!StringUtils.isEmpty(this.url)) {

            BaseActivity activity = ActivityTracker.getInstance().getCurrentActivity();

            if (this.url.startsWith("app://")) {

                if (this.url.contains("app://vcard")) {
                    // jid, nick and avatar are read out of the app://vcard link
                    int left = this.url.indexOf("=");
                    int middle = this.url.indexOf("@");
                    int nickLeftIndex = this.url.indexOf("usernick=");
                    int nickEndIndex = this.url.lastIndexOf("&");
                    int avatarLeft = this.url.lastIndexOf("=");

                    if (left < this.url.length()) {

                        String jid = this.url.substring(left + 1, middle);
                        String avatar = this.url.substring(avatarLeft + 1);
                        String nick = this.url.substring(nickLeftIndex + 9, nickEndIndex);
                        UserInfo2 user = new UserInfo2();
                        // The comparison below uses the jid after '@mk' has been appended, so a
                        // tap on a link naming the signed-in user in that form does nothing.
                        user.setJid(jid + "@mk");
                        user.setTag(avatar);
                        user.setNick(nick);
                        if (user != null && !user.getJid().equals(App.Session.getJid())) {

                            adapter.showAtPeopleDialog(activity, user);

                        }
                    }
                }

            }
        }
    }
}
