package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.liaoba.ChatBarActivity;
import com.elvavan.cnmeach.liaoba.SendHongBaoActivity;
import com.elvavan.cnmeach.view.PullToRefreshScrollView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * In Bob's chat bar Alice sends a red packet of 100 gold in 2 shares (paid from her balance, shown in the
 * bar), then grabs a share of Bob's packet by tapping it (her balance grows).
 */
public class ChatbarRedPacketTest extends JobTestBase {

    @Test
    public void sendAndGrab() throws Exception {
        String bob = newUser("Bob");
        ChatbarSteps.barOf(server, bob, "Night owls");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        server.credit(alice, 500, 0);
        ChatbarSteps.enter(this, "Night owls");
        // the packet is paid only if the app knows her balance (the server's gold change after the credit)
        waitFor("her gold stored", () -> "500".equals(App.Session.getGold()), 10000);

        // the more panel's red packet item
        click(R.id.chat_add);
        GridView more = (GridView) ((ViewGroup) view(R.id.chatbar_panel_container)).getChildAt(0);
        int at = 0;
        while (!app.getString(R.string.string_chat_add_hongbao).equals(
                ((TextView) more.getAdapter().getView(at, null, more).findViewById(R.id.name)).getText().toString())) {
            at++;
        }
        Taps.tapItem(more, more.getAdapter().getView(at, null, more), at, at);
        waitForScreen(SendHongBaoActivity.class, 5000);
        type(R.id.hongbao_count_input, "2");
        type(R.id.hongbao_amount_input, "100");
        type(R.id.hongbao_text_input, "lucky owls");
        click(R.id.hongbao_send_button);
        OrgGameSteps.clickInDialog(this, R.id.left_button);
        waitForScreen(ChatBarActivity.class, 10000);
        assertEquals(400, server.gold(alice));
        waitFor("her packet shown in the bar", () -> shownText().contains("lucky owls"), 10000);
        assertTrue(server.chatbars().get(0).contains("sender='" + alice + "' type='gold' left='2' money='100'"));

        server.credit(bob, 50, 0);
        String bar = server.chatbars().get(0).replaceAll("(?s).*?bar_id='([0-9]+)'.*", "$1");
        server.sendAs(bob, "<iq type='set' to='chatbar.mk' id='p1'><query xmlns='chatbar:redpacket:send'><type>gold</type>"
                + "<count>1</count><amount>30</amount><text>from Bob</text><barid>" + bar + "</barid></query></iq>");
        waitFor("Bob's packet shown", () -> shownText().contains("from Bob"), 10000);
        click(R.id.chat_add); // the more panel, still open since her packet, closes over the bar's messages
        ScrollView messages = ((PullToRefreshScrollView) view(R.id.chatbar_scroll)).getRefreshableView();
        waitFor("the bar's messages in sight again, at their end", () -> !view(R.id.chatbar_add_layout).isShown()
                && messages.getHeight() > 0
                && messages.getScrollY() == messages.getChildAt(0).getHeight() - messages.getHeight(), 5000);
        View packet = ChatbarSteps.withText(front().getWindow().getDecorView(), R.id.chat_packet_layout, "from Bob");
        Taps.tap(packet);
        waitFor("Alice's share of Bob's packet", () -> server.gold(alice) == 430, 10000);
        assertTrue(server.chatbars().get(0).contains("sender='" + bob + "' type='gold' left='0' money='0' grabbed='[" + alice + "]'"));
    }
}
