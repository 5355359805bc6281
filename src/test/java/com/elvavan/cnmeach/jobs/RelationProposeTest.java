package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.ProposeActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Alice finds Bob, guards him (as in RelationLoveProtectTest: their intimacy), then on his profile proposes to him with a
 * ring (none chosen: refused); the ring is paid, the proposal waits for Bob's answer, and Bob is told; Bob
 * agrees and Alice, looking at her proposal again, finds it agreed (the wedding can be arranged).
 */
public class RelationProposeTest extends JobTestBase {

    @Test
    public void propose() throws Exception {
        String bob = server.createAccount("secret1", "Bob", "1"); // of the other sex
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.buyGuard(this, bob); // finds Bob and, on his profile, guards him
        assertEquals(2500, server.gold(alice));
        assertTrue(server.records(bob, "loveprotect:in").toString().contains(alice + "@"));

        front().finish(); // back to Bob's profile
        waitForScreen(NewFriendInfo.class, 5000);
        click(R.id.marry_anim);
        waitForScreen(ProposeActivity.class, 5000);
        click(R.id.btn_edit_or_save); // no ring chosen yet
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button));
        waitFor("the proposal is refused", () -> app.getString(R.string.string_param_error).equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(server.records(bob, "marriage:proposal").isEmpty());
        RelationSteps.rings(this);
        Taps.tap(((ViewGroup) ((ViewGroup) view(R.id.algallery)).getChildAt(0)).getChildAt(0)); // the silver ring
        click(R.id.btn_edit_or_save);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button)); // confirm the cost
        waitFor("the proposal waits for Bob", () -> shownText().contains(app.getString(R.string.string_newfriendinfo_propose_wait_product)), 5000);
        assertEquals(2500 - 200, server.gold(alice));
        assertTrue(server.records(bob, "marriage:proposal").toString().contains("proposer='" + alice + "@mk'"));
        assertTrue(server.keptFor(bob).toString().contains("marriage:request:send"));

        server.askAs(bob, "<iq type='set' to='marriage.mk' id='r1'><query xmlns='jabber:moblove:marriage:response'>"
                + "<applicant>" + alice + "@mk</applicant><answer>agree</answer></query></iq>"); // Bob says yes
        assertTrue(server.records(alice, "marriage:proposal").toString().contains("state='2'"));
        front().finish(); // Alice, back on Bob's profile, looks at her proposal again
        waitForScreen(NewFriendInfo.class, 5000);
        click(R.id.marry_anim);
        waitForScreen(ProposeActivity.class, 5000);
        waitFor("Alice learns that Bob agreed", () -> shownText().contains(app.getString(R.string.string_wedding_cer)), 5000);
    }
}
