package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A horse race is announced on the user's organization plaza; she follows its link to the race track and
 * bets silver on a horse: the stake is paid and the track shows her bet.
 */
public class OrgHorseRaceTest extends JobTestBase {

    @Test
    public void betOnAHorse() throws Exception {
        String bob = newUser("Bob");
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        String alice = newUser("Alice");
        server.askAs(alice, "<iq type='set' id='j1'><query xmlns='jabber:iq:organizations:join'><id>" + orgId + "</id></query></iq>");
        String match = server.openHorseMatch(orgId, 600);
        logIn(alice, "secret1");
        server.credit(alice, 0, 1000); // silver comes to her while she is online
        MainTabs.tap(front(), 2);
        waitFor("the plaza", () -> OrgGameSteps.plazaShown(front()), 10000);
        click(R.id.plaza_menu_button);
        click(R.id.org_switch_button); // her organization's plaza
        ListView list = ((PullToRefreshListView) view(R.id.pull_refresh_list)).getListView();
        waitFor("the race's announcement", () -> OrgGameSteps.inRow(list, "Horse race " + match, R.id.tweet_ll) != null, 15000);
        TextView body = (TextView) OrgGameSteps.inRow(list, "Horse race " + match, R.id.tweet_body);
        Spannable text = (Spannable) body.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body);
        waitFor("the race track", () -> front().getClass().getSimpleName().equals("RacetrackActivity"), 10000);
        waitFor("the odds", () -> shownText().contains(app.getString(R.string.TxtRaceTrackOdds, 3.0f)), 10000);
        settle(1000); // the track takes one tap each half second

        click(R.id.bet_img2);
        ((TextView) OrgGameSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.input)).setText("300");
        OrgGameSteps.clickInDialog(this, R.id.right_button);
        // the stand-in keeps the bet just after taking the stake
        waitFor("the stake is paid and the bet kept", () -> server.jindou(alice) == 700
                && !server.records(alice, "horsematch:bets").isEmpty(), 10000);
        assertEquals(1, server.records(alice, "horsematch:bets").size());
        waitFor("the track shows her bet", () -> shownText().contains(app.getString(R.string.TxtRaceTrackBet, 300L)), 10000);
    }
}
