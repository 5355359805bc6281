package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** From the plaza's games the user opens the gold treasure box without a key: pays for it and wins a prize. */
public class OrgTreasureBoxTest extends JobTestBase {

    @Test
    public void openTheGoldBox() throws Exception {
        String alice = newUser("Alice");
        server.credit(alice, 300, 0);
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        waitFor("the plaza", () -> OrgGameSteps.plazaShown(front()), 10000);
        click(R.id.hudong_button);
        click(R.id.baoxiang_layout);
        waitFor("the treasure box", () -> front().getClass().getSimpleName().equals("OrgBoxActivity"), 10000);
        // the silver box comes first (asked as the screen starts), then the gold box once its tab is tapped
        waitFor("the silver box's prizes", () -> view(R.id.gold_pageView).getVisibility() == View.GONE, 10000);
        click(R.id.gold_title_layout);
        waitFor("the gold box's prizes", () -> view(R.id.jindou_pageView).getVisibility() == View.GONE, 10000);
        click(R.id.box_img); // no key: the price is asked
        click(R.id.enter_btn);
        // the stand-in keeps the prize just after taking the price
        waitFor("the box is paid for and its prize kept", () -> server.gold(alice) == 200
                && !server.records(alice, "orgbox:prizes").isEmpty(), 10000);
        assertEquals(1, server.records(alice, "orgbox:prizes").size());
        String prize = server.records(alice, "orgbox:prizes").get(0).replaceAll(".*propsname='([^']*)'.*", "$1");
        waitFor("the prize is shown", () -> view(R.id.congratu_dialog).getVisibility() == View.VISIBLE
                && ((TextView) view(R.id.huode_txt)).getText().toString().contains(prize), 15000);
    }
}
