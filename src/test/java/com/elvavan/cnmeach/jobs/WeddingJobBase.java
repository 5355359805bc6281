package com.elvavan.cnmeach.jobs;

import android.app.Dialog;
import android.view.ViewGroup;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.MarryActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.ProposeActivity;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.cnmeach.activity.WeddingHallActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.duimianduixiang.R;

import org.robolectric.shadows.ShadowDialog;

/** The wedding jobs start where RelationProposeTest ends: a proposal that the other side agreed to. */
abstract class WeddingJobBase extends JobTestBase {

    protected String alice;
    protected String bob;

    /**
     * Alice (logged in) finds Bob, guards him and proposes to him with the silver ring (as in RelationProposeTest); Bob
     * agrees; Alice, on Bob's profile, opens her proposal again and is offered the wedding.
     */
    protected void engage() throws Exception {
        bob = server.createAccount("secret1", "Bob", "1"); // of the other sex
        alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.buyGuard(this, bob); // finds Bob and, on his profile, guards him
        front().finish();
        waitForScreen(NewFriendInfo.class, 5000);
        click(R.id.marry_anim);
        waitForScreen(ProposeActivity.class, 5000);
        RelationSteps.rings(this);
        Taps.tap(((ViewGroup) ((ViewGroup) view(R.id.algallery)).getChildAt(0)).getChildAt(0));
        click(R.id.btn_edit_or_save);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button));
        waitFor("the proposal waits for Bob", () -> shownText().contains(app.getString(R.string.string_newfriendinfo_propose_wait_product)), 5000);
        server.askAs(bob, "<iq type='set' to='marriage.mk' id='r1'><query xmlns='jabber:moblove:marriage:response'>"
                + "<applicant>" + alice + "@mk</applicant><answer>agree</answer></query></iq>");
        front().finish();
        waitForScreen(NewFriendInfo.class, 5000);
        click(R.id.marry_anim);
        waitForScreen(ProposeActivity.class, 5000);
        waitFor("Bob agreed", () -> shownText().contains(app.getString(R.string.string_wedding_cer)), 5000);
    }

    /**
     * After engage(): Alice's wedding arranged for now (RelationWeddingArrangeTest's request, played for her) with Carol as its
     * guest, and the couple's yes in its hall (RelationWeddingHallTest's ceremony, played for both); returns the marriage id.
     */
    protected String weddingNow(String guest) throws Exception {
        String id = server.records(alice, "marriage:proposal").get(0).replaceAll(".* id='([0-9]+)'.*", "$1");
        int slot = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) / 4 + 1;
        server.askAs(alice, "<iq type='set' to='marriage.mk' id='w1'><query xmlns='jabber:moblove:marriage:wedding:submit'>"
                + "<swear text='Always'/><date>" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())
                + "</date><timeid>" + slot + "</timeid><marryid>" + id + "</marryid>"
                + (guest == null ? "" : "<to><jid>" + guest + "@mk</jid></to>") + "</query></iq>");
        return id;
    }

    /** After engage(): the wedding now, and both say yes in its hall: they are married. */
    protected String marryToday() throws Exception {
        String id = weddingNow(null);
        for (String side : new String[] {alice, bob}) {
            server.askAs(side, "<iq type='set' to='wedding.mk' id='j1'><query xmlns='jabber:moblove:wedding:join'><marryid>"
                    + id + "</marryid></query></iq>");
        }
        server.askAs(alice, "<iq type='set' to='wedding.mk' id='c1'><query xmlns='jabber:moblove:wedding:confirm'><marryid>"
                + id + "</marryid><answer bridegroom='" + alice + "'/></query></iq>");
        server.askAs(bob, "<iq type='set' to='wedding.mk' id='c2'><query xmlns='jabber:moblove:wedding:confirm'><marryid>"
                + id + "</marryid><answer bride='" + bob + "'/></query></iq>");
        return id;
    }

    /**
     * Alice, from wherever she is: back to the main screen, to the Me tab (which asks for the user centre, which
     * names the marriage), and on her marriage until the given screen is in front.
     */
    protected void toMarriage(String what, Class<? extends android.app.Activity> screen) {
        while (!(front() instanceof MainActivity)) {
            front().finish();
        }
        MainTabs.tap(front(), 0);
        MainTabs.tap(front(), 4);
        waitFor(what, () -> {
            if (front() instanceof MainActivity) {
                Taps.tap(front().findViewById(R.id.my_hunyin_layout));
            }
            return screen.isInstance(front());
        }, 5000);
    }

    /** Alice, from wherever she is: to her wedding (on now) by the Me tab, and into its hall. */
    protected void intoHall() {
        toMarriage("Alice's wedding", MarryActivity.class);
        waitFor("the wedding is on", () -> view(R.id.goto_wedding).isEnabled(), 5000);
        click(R.id.goto_wedding);
        waitForScreen(WeddingHallActivity.class, 5000);
    }

    /**
     * Taps a view that starts a screen, whose extras then travel as on a device: parcelled, so the new screen
     * gets copies of the objects handed to it (the host would hand over the objects themselves).
     */
    protected void tapToScreen(int id) {
        Taps.tap(view(id));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity();
        android.os.Parcel p = android.os.Parcel.obtain();
        next.writeToParcel(p, 0);
        p.setDataPosition(0);
        next.replaceExtras(android.content.Intent.CREATOR.createFromParcel(p).getExtras());
        p.recycle();
        front();
    }

    /** Hands the result that a finished screen set to the screen that started it for a result. */
    protected void returnResult(android.app.Activity finished) {
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(finished);
        waitFor("the screen ends", finished::isFinishing, 5000);
        org.robolectric.shadows.ShadowActivity caller = org.robolectric.Shadows.shadowOf(front());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = caller.getNextStartedActivityForResult();
        org.junit.Assert.assertNotNull("the screen started for a result", asked);
        caller.receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        front();
    }

    /** From any screen back to the main screen; the user logs out from the settings and the given one logs in. */
    protected void switchUser(String user) {
        while (!(front() instanceof MainActivity)) {
            front().finish();
        }
        MainTabs.tap(front(), 4);
        MainTabs.tapOnShownTab(front(), R.id.img_button_right);
        waitForScreen(SystemSettingActivity.class, 5000);
        click(R.id.btn_logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Taps.tap(confirm.findViewById(R.id.left_button));
        waitFor("the login choice", () -> front().findViewById(R.id.ll_towards_login) != null, 10000);
        click(R.id.ll_towards_login);
        type(R.id.et_account, user);
        type(R.id.et_new_pwd, "secret1");
        click(R.id.tv_login);
        enterMain(20000);
    }
}
