package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import com.elvavan.cnmeach.activity.EnableProtectActivity;
import com.elvavan.cnmeach.activity.MadeSincerityStoneActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.ProtectInfoActivity;
import com.elvavan.duimianduixiang.R;

import net.dalrira.PageResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 58: Alice guards Bob (job 62's way), then makes a sincerity stone for him from the guard's page. */
public class RelationSincerityStoneTest extends JobTestBase {

    @Test
    public void makeStone() {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        click(R.id.rl_search_user);
        click(R.id.chat_main_search_button);
        type(R.id.input, bob);
        click(R.id.chat_main_search_key_btn);
        waitFor("the search finds Bob", () -> shownText().contains("Bob"), 5000);
        ListView found = (ListView) view(R.id.result_listview);
        found.performItemClick(found.getChildAt(0), 0, 0);
        waitForScreen(NewFriendInfo.class, 5000);
        click(R.id.tv_no_shouhu);

        waitForScreen(EnableProtectActivity.class, 5000);
        waitFor("the guard prices", () -> priced(front().getWindow().getDecorView()) != null, 5000);
        priced(front().getWindow().getDecorView()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_left).performClick(); // confirm the price
        waitForScreen(ProtectInfoActivity.class, 5000);
        assertEquals(2500, server.gold(alice));
        assertTrue(server.records(bob, "loveprotect:in").toString().contains(alice + "@"));


        waitFor("the stone button", () -> view(R.id.made_sincerity_stone).isShown(), 5000);
        click(R.id.made_sincerity_stone);
        ShadowDialog.getLatestDialog().findViewById(R.id.left_button).performClick(); // make it
        waitForScreen(MadeSincerityStoneActivity.class, 5000);
        String stones = server.records("*", "marriage:stone").toString();
        assertTrue(stones, stones.contains("maker='" + alice + "@mk'") && stones.contains("user='" + bob + "@mk'"));
        waitFor("the stone is being made, 30 days to go", () -> view(R.id.mading_layout).isShown()
                && ((TextView) view(R.id.made_stone_lave_time)).getText().toString().startsWith("30"), 5000);
    }

    /** A price row of the guard screen (tagged with its price). */
    private static View priced(View v) {
        if (v.getTag() instanceof PageResult && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = priced(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
