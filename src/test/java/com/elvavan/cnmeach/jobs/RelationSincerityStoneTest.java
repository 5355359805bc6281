package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.MadeSincerityStoneActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Alice guards Bob (as in RelationLoveProtectTest) and gives him a rose, then makes a sincerity stone for him from the
 * guard's page; the stone counts the intimacy her rose made.
 */
public class RelationSincerityStoneTest extends JobTestBase {

    @Test
    public void makeStone() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.buyGuard(this, bob); // finds Bob and, on his profile, guards him
        assertEquals(2500, server.gold(alice));
        assertTrue(server.records(bob, "loveprotect:in").toString().contains(alice + "@"));
        server.giveGift(alice, bob, "1", 1); // a rose, worth 10 (GiftSendTest's gift, played for her)

        waitFor("the stone button", () -> view(R.id.made_sincerity_stone).isShown(), 5000);
        click(R.id.made_sincerity_stone);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button)); // make it
        waitForScreen(MadeSincerityStoneActivity.class, 5000);
        String stones = server.records("*", "marriage:stone").toString();
        assertTrue(stones, stones.contains("maker='" + alice + "@mk'") && stones.contains("user='" + bob + "@mk'"));
        waitFor("the stone is being made, 30 days to go", () -> view(R.id.mading_layout).isShown()
                && ((TextView) view(R.id.made_stone_lave_time)).getText().toString().startsWith("30"), 5000);
        waitFor("the intimacy her rose made", () -> "10".equals(((TextView) view(R.id.made_intimate)).getText().toString()), 5000);
    }
}
