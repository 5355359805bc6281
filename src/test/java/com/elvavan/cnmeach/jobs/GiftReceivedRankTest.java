package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.RecieveGiftsAcivity;
import com.elvavan.cnmeach.activity.SettingReceivedgiftActivity;
import com.elvavan.cnmeach.branch.view.RadioTitleBar;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * The gifts a user received, from the Me tab's "my gifts" row, and their ranking of the senders, the
 * one who gave the most first, as the server keeps them; another user's gifts from that user's profile.
 */
public class GiftReceivedRankTest extends GiftRankJobBase {

    @Test
    public void receivedGiftsAndSenderRanking() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        String carol = newUser("Carol");
        server.credit(alice, 100, 0);
        server.credit(carol, 100, 0);
        assertTrue(server.giveGift(alice, bob, "1", 2)); // two roses, 20 gold
        assertTrue(server.giveGift(carol, bob, "2", 1)); // a chocolate, 50 gold
        assertTrue(server.giveGift(carol, alice, "5", 1)); // a lollipop

        openTab(bob, ME);
        click(R.id.my_gift_layout);
        waitForScreen(SettingReceivedgiftActivity.class, 10000);
        waitFor("the received gifts", () -> listRowsText().contains("Rose") && listRowsText().contains("Chocolate"), 10000);
        waitFor("the gifts' pictures", () -> {
            Drawable d = ((ImageView) view(R.id.gift1)).getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 8;
        }, 10000);

        tapText(str(R.string.TxtGiftRank));
        waitFor("the senders' ranking", () -> listRowsText().contains("Alice") && listRowsText().contains("Carol"), 10000);
        String rows = listRowsText();
        assertTrue(rows, rows.indexOf("Carol") < rows.indexOf("Alice"));
        assertTrue(shows("70")); // what the gifts were worth

        Taps.tap(((RadioTitleBar) view(R.id.radio_titles)).navButton); // back
        waitFor("the main screen", () -> front().getClass().getSimpleName().equals("MainActivity"), 5000);
        openProfile(alice, "Alice");
        click(R.id.gift_layout);
        waitForScreen(RecieveGiftsAcivity.class, 10000);
        waitFor("Alice's gifts", () -> listRowsText().contains("Lollipop"), 10000);
    }
}
