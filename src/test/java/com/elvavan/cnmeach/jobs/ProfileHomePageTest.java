package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 10: the user opens the own home page from the card at the top of the Me tab. */
public class ProfileHomePageTest extends ProfileJobBase {

    @Test
    public void viewMyHomePage() {
        String user = openMeTab("Alice");
        Taps.tap(MainTabs.onShownTab(front(), R.id.my_info_layout));
        open(NewPersonInfo.class);
        // the page fills from the server's home card of this user
        waitFor("the home card", () -> "Alice".equals(((TextView) view(R.id.tv_nick)).getText().toString()), 15000);
        assertEquals(str(R.string.string_id) + user, ((TextView) view(R.id.tv_jid)).getText().toString());
        assertEquals("Alice", ((TextView) view(R.id.tv_title)).getText().toString());
    }
}
