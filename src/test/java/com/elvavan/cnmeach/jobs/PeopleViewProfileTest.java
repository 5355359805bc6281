package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.activity.InputActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Open another user's profile from a search row; the page shows that user's card from the server, and its
 * "more" menu's "become an apprentice" opens her request to him.
 */
public class PeopleViewProfileTest extends PeopleJobBase {

    @Test
    public void viewProfile() throws Exception {
        String bob = newUser("Bob");
        // Bob has told the server where he lives
        server.askAs(bob, "<iq type='set' id='e1'><query xmlns='jabber:iq:moblove:vcard:edit'><vcard>"
                + "<province>Zhejiang</province><city>Hangzhou</city></vcard></query></iq>");
        logIn(newUser("Alice"), "secret1");
        openProfile(bob, "Bob");
        waitFor("Bob's place", () -> "Zhejiang Hangzhou".contentEquals(((TextView) view(R.id.address_text)).getText()), 10000);
        assertTrue(((TextView) view(R.id.id_text)).getText().toString().contains(bob));
        assertEquals("Bob", ((TextView) view(R.id.tv_nick)).getText().toString());

        // the page's "more" menu; Bob is no friend of hers, so "become an apprentice" is its fifth entry
        click(R.id.bt_finish);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        waitForScreen(InputActivity.class, 5000); // her request to Bob, to be written
    }
}
