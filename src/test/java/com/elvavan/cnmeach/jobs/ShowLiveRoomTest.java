package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.branch.activity.ShowZoneMainTempActivity;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Job 72: from the drawer's show entry Alice opens her own live show room (confirmed in the dialog), is in it, and
 * says something there; the room is stored with her as its anchor.
 */
public class ShowLiveRoomTest extends JobTestBase {

    @Test
    public void openRoomAndTalk() throws Exception {
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.drawerEntry(this, R.id.show_layout);
        waitForScreen(ShowZoneMainTempActivity.class, 10000);
        // the bottom bar opens her room or offers to open one by the zone's home reply (she has none yet)
        waitFor("the zone's home loaded", () -> app.getString(R.string.TxtOpenRoom)
                .contentEquals(((TextView) view(R.id.gotoMyRoom)).getText()), 10000);
        click(R.id.bottom_layout);
        OrgGameSteps.clickInDialog(this, R.id.left_button);
        waitFor("the room is created", () -> !server.records("*", "jabber:moblove:showinfo").isEmpty(), 10000);
        assertTrue(server.records("*", "jabber:moblove:showinfo").get(0).contains("anchor='" + alice + "@mk'"));
        waitForScreen(LooveeShowTimeActivity.class, 15000);
        waitFor("the room's connection is up", () -> com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager
                .getInstance().isConnected(), 15000);
        type(R.id.txt_input, "welcome all");
        click(R.id.show_send_button);
        waitFor("her words shown in the room",
                () -> ChatbarSteps.listText(front().getWindow().getDecorView()).contains("welcome all"), 10000);
    }
}
