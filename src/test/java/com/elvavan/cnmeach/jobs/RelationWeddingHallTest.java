package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Alice's wedding with Bob is on now (arranged for this time slot, as in RelationWeddingArrangeTest, with Carol as its
 * guest). From the Me tab Alice reaches her wedding and goes into its hall; she says something there, and
 * Carol, who came in as a guest, answers: both messages are kept and Alice's hall shows them.
 */
public class RelationWeddingHallTest extends WeddingJobBase {

    @Test
    public void hallMessages() throws Exception {
        String carol = server.createAccount("secret1", "Carol", "female");
        engage();
        String id = weddingNow(carol);

        intoHall();
        // the hall sends only once it has joined (the join's answer, which also shows the wedding's time)
        waitFor("in the hall", () -> ((android.widget.TextView) view(R.id.time_text)).getText().toString().contains(" - "), 5000);

        type(R.id.message_edit, "Thank you all for coming");
        click(R.id.send_button);
        server.askAs(carol, "<iq type='set' to='wedding.mk' id='j1'><query xmlns='jabber:moblove:wedding:join'><marryid>"
                + id + "</marryid></query></iq>");
        server.askAs(carol, "<iq type='set' to='wedding.mk' id='m1'><query xmlns='jabber:moblove:wedding:livemsg:send'>"
                + "<msg type='text'><marryid>" + id + "</marryid><body>Congratulations!</body></msg></query></iq>");
        android.widget.ListView chat = ((com.elvavan.cnmeach.view.PullToRefreshListView) view(R.id.text_chat_list)).getListView();
        waitFor("both messages in the hall", () -> chat.getAdapter() != null && MainTabs.rowsText(chat).contains("Thank you all for coming")
                && MainTabs.rowsText(chat).contains("Congratulations!"), 5000);
        String said = server.records("*", "wedding:livemsg:" + id).toString();
        assertTrue(said, said.contains("fromjid='" + alice + "@mk'") && said.contains("fromjid='" + carol + "@mk'"));
    }
}
