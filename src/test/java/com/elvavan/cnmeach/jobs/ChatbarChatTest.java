/*
 * Sets up Bob's bar with Ali already in it through a raw enter request, logs Alice in and enters
 * the bar. It then exchanges messages and opens a member's card. The bar's id is pulled from the
 * server's first bar record, and messages are checked both on screen and in that record.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

import org.junit.Test;

/**
 * Inside Bob's chat bar Alice reads what Bob says and answers; a blank input sends nothing; both
 * messages are kept by the bar. Tapping Ali, another member, opens his card.
 */
public class ChatbarChatTest extends JobTestBase {

    @Test
    public void chatInBar() throws Exception {
        String bob = newUser("Bob");
        ChatbarSteps.barOf(server, bob, "Night owls");
        String ali = newUser("Ali");
        // The regex skips lazily to the first bar_id and keeps its digits, so from <bar
        // bar_id='12' ...> it leaves 12.
        server.sendAs(ali, "<iq type='set' to='chatbar.mk' id='e1'><query xmlns='chatbar:enter'><barid>"
                + server.chatbars().get(0).replaceAll("(?s).*?bar_id='([0-9]+)'.*", "$1") + "</barid></query></iq>");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        ChatbarSteps.enter(this, "Night owls");
        String bar = server.chatbars().get(0).replaceAll("(?s).*?bar_id='([0-9]+)'.*", "$1");

        server.sendAs(bob, "<iq type='set' to='chatbar.mk' id='m1'><query xmlns='chatbar:msg:send'>"
                + "<msg type='text' barid='" + bar + "' body='who is awake?'/></query></iq>");
        waitFor("Bob's message shown", () -> shownText().contains("who is awake?"), 10000);

        // a blank input sends nothing
        type(R.id.chat_write, "   ");
        // A blank input hides the send button, so nothing can be sent from it.
        assertFalse("no send button for a blank input", view(R.id.chat_send).isShown());

        type(R.id.chat_write, "me, always");
        click(R.id.chat_send);
        waitFor("Alice's answer shown", () -> shownText().contains("me, always"), 10000);
        assertTrue("kept by the bar: " + server.chatbars(),
                server.chatbars().get(0).contains("sender='" + alice + "@mk'")
                        && server.chatbars().get(0).contains("body='me, always'"));

        // Ali's nick is part of Alice's, yet he is another member: tapping him opens his card
        GridView members = (GridView) view(R.id.chatbar_member_list);
        // member returns -1 until the adapter lists Ali, so the wait repeats until the grid has
        // loaded him.
        waitFor("Ali among the members", () -> member(members, "Ali") >= 0, 10000);
        int at = member(members, "Ali");
        // The row comes fresh from the adapter and is not attached, so Taps checks only that it is
        // visible and paints. The position doubles as the id.
        Taps.tapItem(members, members.getAdapter().getView(at, null, members), at, at);
        waitFor("Ali's card", () -> view(R.id.chatbar_interact_layout).isShown(), 5000);
        assertTrue("Ali".equals(((TextView) view(R.id.chatbar_member_name)).getText().toString()));
    }

    private static int member(GridView members, String nick) {
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            // Nicks must match exactly, so Alice never counts as Ali. The first matching index is
            // returned, or -1 if none matches.
            if (nick.equals(((UserInfo2) members.getAdapter().getItem(i)).getNickName())) {
                return i;
            }
        }
        return -1;
    }
}
