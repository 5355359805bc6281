/*
 * Tries the online-status subscription to Bob twice. The first tap, with no places bought, must
 * show the not-open notice and leave the server record empty. After five places are granted on the
 * server, the second tap must store the subscription to Bob and show the success notice. Dialog
 * text is gathered by walking the latest dialog's views.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The paid online-status subscription. Without a package the server refuses and the page says
 * so; with a package, the subscription to Bob is kept.
 */
public class PeopleSubscribeTest extends PeopleJobBase {

    @Test
    public void subscribe() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.btn_notify);
        waitFor("the not-open notice", () -> dialogText().contains(str(R.string.string_friend_info_super_subscribe_no_open)), 10000);
        // Nothing may be stored when the refusal shows: the check is that the server refused, not
        // that the app merely warned.
        assertTrue(server.records(alice, "jabber:moblove:subscribe:people").isEmpty());
        // Alice has bought a package of five places
        server.subscriptionPlaces(alice, 5);
        click(R.id.btn_notify);
        waitFor("the subscription on the server", () -> server.records(alice, "jabber:moblove:subscribe:people").toString().contains(bob + "@"), 10000);
        waitFor("the success notice", () -> dialogText().contains(str(R.string.setting_subscribe_online_notice_subscribe_success)), 5000);
    }

    /**
     * Returns "" when no dialog exists or the latest one is dismissed, so a wait keeps polling
     * instead of reading a closed dialog's text.
     */
    private String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth first and appends each TextView's text with a newline. Buttons are
     * TextViews, so their labels are included too.
     */
    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
