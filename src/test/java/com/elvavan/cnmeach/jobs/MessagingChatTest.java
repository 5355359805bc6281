package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.view.ChatListView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

import org.junit.Test;

/**
 * Bob's message waits for Alice; after her login it is in the Messages tab; she opens the conversation,
 * sees it, and answers with text (an empty input sends nothing) and a smiley; both reach Bob. (Voice needs the
 * microphone and photos the gallery, which the host lacks.)
 */
public class MessagingChatTest extends JobTestBase {

    private boolean keptForBob(String bob, String part) {
        return server.keptFor(bob).stream().anyMatch(s -> s.contains(part));
    }

    @Test
    public void chatWithText() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.sendAs(bob, "<message type='chat' to='" + alice + "@mk' id='m1' fromnick='Bob'>"
                + "<body>hi Alice</body><chatbody>hi Alice</chatbody></message>");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 1);
        waitFor("the Messages tab shown", () -> front().findViewById(R.id.chat_item) != null
                && front().findViewById(R.id.chat_item).isShown(), 5000);
        ListView rows = ((ChatListView) view(R.id.chat_item)).getListView();
        waitFor("Bob's conversation in the list", () -> row(rows, bob) >= 0, 10000);
        int at = row(rows, bob);
        Taps.tapItem(rows, rows.getAdapter().getView(at, null, rows), at, at);
        waitForScreen(ChatMain.class, 5000);
        waitFor("Bob's message shown", () -> shownText().contains("hi Alice"), 5000);

        // an empty input has no send button: it sends nothing
        assertFalse("no send button for an empty input", view(R.id.chat_send).isShown());

        type(R.id.chat_input, "hello Bob");
        click(R.id.chat_send);
        waitFor("the answer reaches Bob", () -> keptForBob(bob, "hello Bob"), 10000);
        assertTrue(shownText().contains("hello Bob"));

        // a smiley from the smiley panel
        click(R.id.chat_emoji);
        GridView faces = first(view(R.id.chat_bottom_panel), GridView.class);
        Taps.tapItem(faces, faces.getAdapter().getView(0, null, faces), 0, 0);
        waitFor("the smiley reaches Bob", () -> keptForBob(bob, "<body>{00}</body>"), 10000);
    }

    /** Position in the list (headers counted) of the conversation with the given user, or -1. */
    private static int row(ListView rows, String user) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof UserInfo2 && ((UserInfo2) item).getJid() != null
                    && ((UserInfo2) item).getJid().startsWith(user + "@")) {
                return i;
            }
        }
        return -1;
    }
}
