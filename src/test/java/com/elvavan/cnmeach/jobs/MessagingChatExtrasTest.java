/*
 * Logs in a user who already has a queued chat message, opens a conversation from the Messages
 * tab, and throws the dice from the "+" panel. It then waits until the server keeps a funny-prop
 * stanza with a value 1 to 6 for the sender.
 */
package com.elvavan.cnmeach.jobs;

import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.branch.view.ChatListView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

import org.junit.Test;

/**
 * In a conversation the user opens the "+" panel and throws the dice; the throw (a funny-prop message,
 * game "1" with a value 1 to 6) reaches the partner.
 */
public class MessagingChatExtrasTest extends JobTestBase {

    @Test
    public void throwsTheDice() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        // The message is queued before login, so the conversation list has a row for it.
        server.sendAs(bob, "<message type='chat' to='" + alice + "@mk' id='m1' fromnick='Bob'><body>dice?</body></message>");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 1);
        ListView rows = ((ChatListView) view(R.id.chat_item)).getListView();
        waitFor("Bob's conversation", () -> MainTabs.rowsText(rows).contains("dice?"), 10000);
        // The first row whose item is a UserInfo2 is opened; header rows are skipped.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i) instanceof UserInfo2) {
                Taps.tapItem(rows, rows.getAdapter().getView(i, null, rows), i, i);
                break;
            }
        }
        waitForScreen(ChatMain.class, 5000);
        click(R.id.chat_add);
        waitFor("the + panel's dice shown", () -> view(R.id.chat_dice_btn).isShown(), 5000);
        click(R.id.chat_dice_btn);
        // The (?s) flag lets .* cross line breaks in the kept stanza.
        waitFor("the dice reach Bob", () -> server.keptFor(bob).stream().anyMatch(s -> s.matches("(?s).*<funnyprop id='1' val='[1-6]'/>.*")), 10000);
    }
}
