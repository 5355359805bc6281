package com.elvavan.cnmeach.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.EnableProtectActivity;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.ProtectInfoActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.duimianduixiang.R;

import net.dalrira.PageResult;

import org.robolectric.shadows.ShadowDialog;

/** The relationship steps that several jobs share: finding a user's profile, the intimacy of a love guard (as in RelationLoveProtectTest). */
final class RelationSteps {

    /** On the main screen's "me" tab: finds the user, buys a love guard for him, and goes back to the main screen. */
    static void guard(JobTestBase t, String user) {
        buyGuard(t, user);
        while (!(t.front() instanceof MainActivity)) {
            t.front().finish();
        }
    }

    /** On the proposal screen: opens the ring tab and waits for its rings (it shows those that had come as it opened). */
    static void rings(JobTestBase t) {
        t.click(R.id.select_ring);
        t.waitFor("the rings", () -> {
            if (((ViewGroup) ((ViewGroup) t.view(R.id.algallery)).getChildAt(0)).getChildCount() > 0) {
                return true;
            }
            Taps.tap(t.view(R.id.select_ring)); // shown before the rings came: closed and opened again
            Taps.tap(t.view(R.id.select_ring));
            return false;
        }, 5000);
    }

    /** On the main screen's "me" tab: finds the user and opens his profile. */
    static void profile(JobTestBase t, String user) {
        String nick = t.server.nick(user);
        t.click(R.id.rl_search_user);
        t.click(R.id.chat_main_search_button);
        t.type(R.id.input, user);
        t.click(R.id.chat_main_search_key_btn);
        t.waitFor("the search finds " + nick, () -> t.shownText().contains(nick), 5000);
        ListView found = (ListView) t.view(R.id.result_listview);
        Taps.tapItem(found, found.getChildAt(0), 0, 0);
        t.waitForScreen(NewFriendInfo.class, 5000);
    }

    /** On the main screen's "me" tab: finds the user and, on his profile, buys a love guard for him; ends on the guard's page. */
    static void buyGuard(JobTestBase t, String user) {
        profile(t, user);
        t.click(R.id.tv_no_shouhu);
        t.waitForScreen(EnableProtectActivity.class, 5000);
        t.waitFor("the guard prices", () -> priced(t.front().getWindow().getDecorView()) != null, 5000);
        Taps.tap(priced(t.front().getWindow().getDecorView()));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_left)); // confirm the price
        t.waitForScreen(ProtectInfoActivity.class, 5000);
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

    private RelationSteps() {
    }
}
