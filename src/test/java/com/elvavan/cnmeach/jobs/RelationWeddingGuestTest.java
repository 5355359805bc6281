package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.WeddingInvitationActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.duimianduixiang.R;


import org.junit.Test;

/**
 * The guest's side: Alice arranges her wedding with Bob (now) and invites Carol. Carol logs in; her
 * messages list the hall's messages; there the invitation's link opens the wedding invitation, which shows
 * the couple and, the wedding being on, the way into it; a hall message that comes meanwhile joins the list.
 * Alice's profile leads her there too.
 */
public class RelationWeddingGuestTest extends WeddingJobBase {

    @Test
    public void guestOpensTheInvitation() throws Exception {
        String carol = server.createAccount("secret1", "Carol", "female");
        engage();
        weddingNow(carol);
        switchUser(carol);

        MainTabs.openHall(this);
        waitFor("the invitation listed", () -> shownText().contains("Alice invites you to the wedding"), 5000);
        // a hall message that comes while the list is open joins it
        server.sendAs(alice, "<message type='marrige' to='" + carol + "@mk' id='hall2'><body>The hall is ready</body></message>");
        waitFor("the new hall message listed", () -> shownText().contains("The hall is ready"), 5000);
        TextView link = MainTabs.link(front().getWindow().getDecorView(), "marriage");
        assertTrue("the invitation's link", link != null);
        Taps.tap(link);
        waitForScreen(WeddingInvitationActivity.class, 5000);
        waitFor("the couple shown", () -> shownText().contains("Alice and Bob marry on"), 5000);
        assertTrue("the wedding is on: the way in", view(R.id.goto_wedding).isEnabled());

        while (!(front() instanceof MainActivity)) { // the other way in: Alice's profile
            front().finish();
        }
        MainTabs.tap(front(), 4);
        RelationSteps.profile(this, alice); // finds Alice and opens her profile
        // the profile's marriage button works once the page has the couple's info (a reply it asks for as it opens)
        waitFor("Alice's wedding on her profile", () -> view(R.id.marry_anim).hasOnClickListeners(), 5000);
        click(R.id.marry_anim); // her wedding, to which Carol is invited
        waitForScreen(WeddingInvitationActivity.class, 5000);
    }
}
