package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.view.ChatListView;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Messages from two users wait for Alice; after her login the Messages tab lists both conversations
 * with their last words; the tab's menu "delete all" (after its confirmation) empties the list.
 */
public class MessagingConversationListTest extends JobTestBase {

    @Test
    public void listsAndClearsConversations() throws Exception {
        String bob = newUser("Bob");
        String carol = newUser("Carol");
        String alice = newUser("Alice");
        server.sendAs(bob, "<message type='chat' to='" + alice + "@mk' id='b1' fromnick='Bob'><body>hi from Bob</body></message>");
        server.sendAs(carol, "<message type='chat' to='" + alice + "@mk' id='c1' fromnick='Carol'><body>hi from Carol</body></message>");
        logIn(alice, "secret1");
        assertTrue(server.keptFor(alice).isEmpty()); // delivered at login
        MainTabs.tap(front(), 1);
        ListView rows = ((ChatListView) view(R.id.chat_item)).getListView();
        waitFor("both conversations listed", () -> {
            String text = MainTabs.rowsText(rows);
            return text.contains("hi from Bob") && text.contains("hi from Carol");
        }, 10000);

        Shadows.shadowOf(front()).clickMenuItem(2); // "delete all"
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("the confirmation", confirm);
        Taps.tap(confirm.findViewById(R.id.left_button));
        waitFor("the list is empty", () -> !MainTabs.rowsText(rows).contains("hi from"), 10000);
    }
}
