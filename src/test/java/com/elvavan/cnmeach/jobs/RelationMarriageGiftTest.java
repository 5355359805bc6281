package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.CheckOtherMarryHomeActivity;
import com.elvavan.cnmeach.activity.MarryRecieveGiftsAcivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * A marriage gift: Alice and Bob are married. Carol finds Alice, and her profile's marriage leads to
 * the couple's marriage home; its congratulation offers the gifts and the couple; Carol picks Alice and sends
 * a rose. The server keeps it with their marriage, and the home's received gifts list it.
 */
public class RelationMarriageGiftTest extends WeddingJobBase {

    @Test
    public void giftFromAnotherCouplesHome() throws Exception {
        String carol = server.createAccount("secret1", "Carol", "female");
        server.credit(carol, 100, 0);
        engage();
        String id = marryToday();
        switchUser(carol);

        MainTabs.tap(front(), 4);
        RelationSteps.profile(this, alice);
        // the profile's marriage button works once the page has the couple's info (a reply it asks for as it opens)
        waitFor("Alice's marriage on her profile", () -> view(R.id.has_marry_layout).isShown(), 5000);
        click(R.id.has_marry_layout); // Alice is married: the couple's home
        waitForScreen(CheckOtherMarryHomeActivity.class, 5000);
        waitFor("the home shown", () -> front().findViewById(R.id.congratulate_btn) != null
                && front().findViewById(R.id.congratulate_btn).isShown(), 5000);
        // the popup offers the gifts that the login stored; under load they may still be on their way
        waitFor("the gifts stored", () -> !App.sessionStore.getGiftList().isEmpty(), 10000);
        click(R.id.congratulate_btn);
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue("the gifts offered", popup != null && popup.isShowing());
        View gifts = popup.getContentView();
        Taps.tap(gifts.findViewById(R.id.sworn_icon1)); // the groom, Alice
        Taps.tap(gifts.findViewById(R.id.button_layout));
        waitFor("the gift kept with the marriage",
                () -> server.records("*", "marriage:gifts:" + id).toString().contains("name='Rose'"), 5000);
        assertTrue("Alice received it", server.records(alice, "jabber:moblove:gift:selflist").toString().contains("name='Rose'"));

        click(R.id.base_gift_layout);
        waitForScreen(MarryRecieveGiftsAcivity.class, 5000);
        waitFor("the couple's gifts list the rose", () -> shownText().contains("Rose"), 5000);
    }
}
