package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * From another user's profile to the gift screen, a category, a gift of its grid, its window's send:
 * the server takes the price and keeps the gift for the receiver; the screen tells what was sent.
 */
public class GiftSendTest extends GiftSendSteps {

    @Test
    public void sendGiftFromProfile() {
        String alice = newUser("Alice");
        String bob = newUser("Bob");
        server.credit(alice, 100, 0);
        logIn(alice, "secret1");
        openGiftScreen(bob, "Bob");
        assertTrue(shows("Diamond ring")); // all the gifts
        // the title opens the categories; the user picks the everyday gifts
        click(R.id.layout_title);
        GridView kinds = (GridView) view(R.id.gridview);
        assertNotNull(find(kinds.getAdapter().getView(1, null, kinds), "Everyday gifts"));
        Taps.tapItem(kinds, null, 1, 1);
        front();
        waitFor("the everyday gifts", () -> shows("Rose") && !shows("Diamond ring"), 10000);

        // the screen checks the gift's price against the gold the app was told (a reply it asked for as the screen came up)
        waitFor("Alice's gold known", () -> "100".equals(App.Session.getGold()), 10000);
        PopupWindow window = sendRose();
        assertEquals("Rose", ((TextView) window.getContentView().findViewById(R.id.gift_name)).getText().toString());
        waitFor("the sent gift's toast", () -> toastText().contains("Rose"), 10000);
        assertTrue(toastText(), toastText().contains("10")); // what it cost
        assertEquals(90, server.gold(alice));
        assertTrue(server.records(bob, "jabber:moblove:gift:selflist").toString().contains("name='Rose'"));
    }
}
