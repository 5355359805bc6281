package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.elvavan.cnmeach.newpack.activity.GameGIfRunActivity;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * From the plaza's interaction panel the user throws the dice; the throw (game 1, a value 1 to 6) is
 * published at the price of a plain post and comes back onto the plaza as the user's post.
 */
public class PlazaGameTest extends JobTestBase {

    @Test
    public void throwsDiceOnThePlaza() throws Exception {
        String alice = newUser("Alice");
        server.credit(alice, 100, 0);
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        // the plaza is in front once its loading wheel has run
        waitFor("the plaza shown", () -> view(R.id.progress_bar_player).getVisibility() != View.VISIBLE, 5000);
        click(R.id.hudong_button);
        click(R.id.dice_layout);
        waitFor("the throw is published", () -> server.records("*", "plaza:world").stream()
                .anyMatch(s -> s.matches("(?s).*<game type='1' arg1='[1-6]'/>.*")), 10000);
        assertEquals(80, server.gold(alice));
        waitFor("the throw closes and the plaza is back", () -> !(front() instanceof GameGIfRunActivity), 15000);
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("the throw on the plaza", () -> MainTabs.rowsText(list).contains("Alice"), 10000);
    }
}
