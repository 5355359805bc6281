package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.liaoba.ChatBarActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Alice finds Bob's chat bar in the chat-bar tab's list and joins it; back on the list she leaves it with
 * the exit banner's button.
 */
public class ChatbarBrowseJoinTest extends JobTestBase {

    @Test
    public void browseAndJoin() throws Exception {
        String bob = newUser("Bob");
        ChatbarSteps.barOf(server, bob, "Night owls");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        ChatbarSteps.openChatbarTab(front());
        waitFor("Bob's bar in the list", () -> ChatbarSteps.row(front(), "Night owls") >= 0, 15000);
        assertTrue(ChatbarSteps.rowText(front(), "Night owls").contains("Night owls"));

        ChatbarSteps.tapRow(front(), "Night owls");
        waitForScreen(ChatBarActivity.class, 10000);
        waitFor("the bar's topic shown", () -> shownText().contains("Night owls"), 5000);
        assertTrue("Alice is in the bar: " + server.chatbars(),
                server.chatbars().get(0).contains("<member username='" + alice + "'"));

        // back on the list the bar stays joined, with its exit banner; the exit button leaves it
        click(R.id.chatbar_back_button);
        waitForScreen(MainActivity.class, 5000);
        waitFor("the exit banner", () -> view(R.id.ll_exit_chatbar).getVisibility() == View.VISIBLE, 5000);
        assertTrue(shownText().contains("Night owls"));
        click(R.id.btn_exit_chatbar);
        waitFor("Alice has left the bar", () -> !server.chatbars().get(0).contains("<member username='" + alice + "'"),
                10000);
    }
}
