package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.ChatBarActivity;
import com.elvavan.cnmeach.liaoba.CreateLiaobaActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Alice (VIP 2, so the gate lets her) creates her own chat bar from the chat-bar tab's title button; an
 * empty topic creates nothing; the new bar is stored with her as its owner and she lands in it.
 */
public class ChatbarCreateTest extends JobTestBase {

    @Test
    public void createBar() throws Exception {
        String alice = newUser("Alice");
        server.makeVip(alice, 2, 30);
        logIn(alice, "secret1");
        ChatbarSteps.openChatbarTab(front());
        // the title button lets her create a bar by her VIP level, which the login stores; under load it may still be on its way
        waitFor("her VIP level stored", () -> App.Session.getVipLevel() >= 2, 10000);
        click(R.id.square_button);
        waitForScreen(CreateLiaobaActivity.class, 10000);

        // an empty topic creates nothing
        click(R.id.liaoba_submit);
        settle(1000);
        assertTrue(server.chatbars().isEmpty());

        type(R.id.liaoba_topic_input, "Tea time");
        type(R.id.liaoba_tag_input, "3");
        type(R.id.liaoba_notice_input, "bring cups");
        click(R.id.liaoba_submit);
        waitFor("the bar is created", () -> !server.chatbars().isEmpty(), 10000);
        String bar = server.chatbars().get(0);
        assertTrue(bar, bar.contains("owner='" + alice + "'") && bar.contains("topic='Tea time'")
                && bar.contains("tag_id='3'") && bar.contains("notice_text='bring cups'"));
        waitForScreen(ChatBarActivity.class, 15000);
        waitFor("her bar's topic shown", () -> shownText().contains("Tea time"), 5000);
    }
}
