package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 40: from another user's profile to the gift screen, a category, a gift of its grid, its window's send:
 * the server takes the price and keeps the gift for the receiver; the screen tells what was sent.
 */
public class GiftSendTest extends PeopleJobBase {

    @Test
    public void sendGiftFromProfile() {
        String alice = newUser("Alice");
        String bob = newUser("Bob");
        server.credit(alice, 100, 0);
        logIn(alice, "secret1");
        openProfile(bob, "Bob");

        click(R.id.btn_gift);
        waitForScreen(GiftCategoryActivity.class, 10000);
        waitFor("the gift grid", () -> shownText().contains("Diamond ring"), 10000);
        // the title opens the categories; the user picks the everyday gifts
        click(R.id.layout_title);
        GridView kinds = (GridView) view(R.id.gridview);
        assertNotNull(GiftRankJobBase.find(kinds.getAdapter().getView(1, null, kinds), "Everyday gifts"));
        kinds.performItemClick(null, 1, 1);
        front();
        waitFor("the everyday gifts", () -> shownText().contains("Rose") && !shownText().contains("Diamond ring"), 10000);

        // the rose's tile: its name, its price; its picture opens the gift's window
        View name = GiftRankJobBase.find(front().getWindow().getDecorView(), "Rose");
        View tile = (View) name.getParent();
        assertEquals("10", ((TextView) tile.findViewById(R.id.price1)).getText().toString());
        tile.findViewById(R.id.gift1).performClick();
        front();
        PopupWindow window = Shadows.shadowOf(app).getLatestPopupWindow();
        assertEquals("Rose", ((TextView) window.getContentView().findViewById(R.id.gift_name)).getText().toString());
        window.getContentView().findViewById(R.id.button_layout).performClick();

        waitFor("the sent gift's toast", () -> toast().contains("Rose"), 10000);
        assertTrue(toast(), toast().contains("10")); // what it cost
        assertEquals(90, server.gold(alice));
        assertTrue(server.records(bob, "jabber:moblove:gift:selflist").toString().contains("name='Rose'"));
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView text = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.text);
        return text == null ? "" : text.getText().toString();
    }
}
