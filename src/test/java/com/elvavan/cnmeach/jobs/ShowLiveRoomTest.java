package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.ShowZoneMainTempActivity;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * From the drawer's show entry Alice opens her own live show room (confirmed in the dialog), is in it, and
 * says something there; the room is stored with her as its anchor. She drops a gold bonus rain on the room: it is
 * paid from her gold, and as one in the room she grabs a part of it back.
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
        server.credit(alice, 1000, 0);
        click(R.id.show_hongbao_button);
        Taps.tap(Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.show_bonus_confirm));
        // the rain's 100 gold paid, one of its ten parts grabbed back
        waitFor("her gold after the rain", () -> server.gold(alice) == 1000 - 100 + 10, 10000);
    }

    @Test
    public void roomPanelAndBars() {
        logIn(newUser("Alice"), "secret1");
        MainTabs.drawerEntry(this, R.id.show_layout);
        waitForScreen(ShowZoneMainTempActivity.class, 10000);
        waitFor("the zone's home loaded", () -> app.getString(R.string.TxtOpenRoom)
                .contentEquals(((TextView) view(R.id.gotoMyRoom)).getText()), 10000);
        click(R.id.bottom_layout);
        OrgGameSteps.clickInDialog(this, R.id.left_button);
        waitForScreen(LooveeShowTimeActivity.class, 15000);
        // the audience button opens the side panel on the audience
        click(R.id.show_users_button);
        assertTrue("the panel shows the audience", view(R.id.show_users_frame).isShown());
        click(R.id.show_panel_close);
        // a tap on the room hides its top and bottom bars
        click(R.id.chat_content);
        assertFalse("the top bar hidden", view(R.id.new_title_layout).isShown());
        assertFalse("the bottom bar hidden", view(R.id.show_bottom_bar).isShown());
    }
}
