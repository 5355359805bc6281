package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Sharing, the Weibo part: on her personal info page Alice binds her Weibo account; the Weibo SDK's stand-in
 * signs her in as the account the run names, the server keeps the binding and the page shows it.
 */
public class SharingWeiboBindTest extends ProfileJobBase {

    @Test
    public void bindWeibo() {
        System.setProperty("stub.weibo.uid", "5550001"); // the Weibo account on this "phone"
        System.setProperty("stub.weibo.token", "tok-5550001");
        String alice = openMeTab("Alice");
        clickText(str(R.string.TxtPersonaInfo));
        waitForScreen(PersonalInfo.class, 5000);

        click(R.id.btn_weibo_bind);
        waitFor("the server keeps the binding", () -> server.records(alice, "jabber:iq:weibo:sina:bind").toString()
                .contains("<uid>5550001</uid>"), 5000);
        waitFor("the page shows the bound account", () -> ((TextView) view(R.id.tv_weibo_illustrate)).getText()
                .toString().endsWith("/5550001"), 5000);
        assertEquals(str(R.string.string_cancel_bind), ((TextView) view(R.id.btn_weibo_bind)).getText().toString());
    }
}
