package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.activity.CheckMyMarryHomeActivity;
import com.elvavan.cnmeach.activity.EditLoveMsgActivity;
import com.elvavan.cnmeach.activity.LoveHomeActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Alice and Bob are married (her proposal, Bob's yes, the wedding she arranged and their yes in the
 * hall, played for them). On the Me tab Alice's marriage leads to their marriage home, on to the love
 * messages, where she posts one; the home keeps it and shows it.
 */
public class RelationMarriageHomeTest extends WeddingJobBase {

    @Test
    public void homeAndLoveMessage() throws Exception {
        engage();
        String id = marryToday();

        toMarriage("the marriage home", CheckMyMarryHomeActivity.class);
        waitFor("the days married", () -> shownText().contains(app.getString(R.string.string_organization_rank_show_result_time_value, "1")), 5000);

        click(R.id.love_home_layout);
        waitForScreen(LoveHomeActivity.class, 5000);
        waitFor("the love messages page", () -> shownText().contains(app.getString(R.string.string_how_many_love_msg, 0)), 5000);
        click(R.id.view_commit);
        waitForScreen(EditLoveMsgActivity.class, 5000);
        type(R.id.main_info, "Happy every day");
        click(R.id.view_commit);
        waitForScreen(LoveHomeActivity.class, 5000);
        waitFor("the love message shown", () -> shownText().contains("Happy every day"), 5000);
        assertTrue(server.records("*", "marriage:lovezone:" + id).toString().contains("text='Happy every day'"));
        assertEquals("one load-more row under the messages", 1, ((ListView) view(R.id.listview)).getFooterViewsCount());
    }
}
