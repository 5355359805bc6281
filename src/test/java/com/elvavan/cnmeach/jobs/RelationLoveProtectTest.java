package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.MyProtectActivity;
import com.elvavan.cnmeach.activity.ProtectInfoActivity;
import com.elvavan.cnmeach.activity.UpGreadeProtectActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Alice finds Bob, buys a love guard for him on his profile, raises it to an angel's guard, and the
 * guard's page shows it, first among Bob's guards; her guard list shows him.
 */
public class RelationLoveProtectTest extends JobTestBase {

    @Test
    public void guardBob() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.buyGuard(this, bob); // finds Bob and, on his profile, guards him
        assertEquals(2500, server.gold(alice));
        assertTrue(server.records(bob, "loveprotect:in").toString().contains(alice + "@"));

        waitFor("the upgrade offered", () -> view(R.id.accelerate_protect).isShown(), 5000);
        click(R.id.accelerate_protect);
        ListView levels = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        Taps.tapItem(levels, levels.getChildAt(1), 1, 1); // the angel's guard
        waitForScreen(UpGreadeProtectActivity.class, 5000);
        ViewGroup prices = (ViewGroup) view(R.id.props_buy_prop_content_view);
        waitFor("the angel's price", () -> prices.getChildCount() > 0, 5000);
        Taps.tap(prices.getChildAt(0));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_left)); // pay it
        waitForScreen(ProtectInfoActivity.class, 5000);
        String angel = app.getString(R.string.string_protect_current_rank, app.getString(R.string.string_protect_angel), 1);
        waitFor("Alice is Bob's angel, his first guard", () -> shownText().contains(angel), 5000);

        while (!(front() instanceof com.elvavan.cnmeach.branch.activity.MainActivity)) {
            front().finish();
        }
        MainTabs.tap(front(), 4);
        click(R.id.my_shouhu_layout);
        waitForScreen(MyProtectActivity.class, 5000);
        waitFor("my guard list shows Bob", () -> shownText().contains("Bob"), 5000);
    }
}
