package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** From the drawer the user opens the hall of fame: its lines show the users whose lit medals earn glory. */
public class RankHallOfFameTest extends GiftRankJobBase {

    @Test
    public void hallOfFame() throws Exception {
        String carol = server.createAccount("secret1", "Carol", "female");
        server.askAs(carol, "<iq type='set' id='h1'><query xmlns='jabber:iq:moblove:honors:item:light'><id>1</id>"
                + "<level>1</level></query></iq>"); // her first medal: glory
        newUser("Bob");
        logIn(newUser("Alice"), "secret1");
        MainTabs.drawerEntry(this, R.id.famous_hall_layout);
        waitForScreen(HallOfFameActivity.class, 10000);
        waitFor("the hall's lines", () -> listRowsText().contains("Carol"), 10000);
        assertFalse("no glory, no place in the hall", listRowsText().contains("Bob"));
    }

    /** Alone in the hall, the user opens its list: she holds the first place. */
    @Test
    public void hallOfOne() throws Exception {
        String alice = newUser("Alice");
        server.askAs(alice, "<iq type='set' id='h1'><query xmlns='jabber:iq:moblove:honors:item:light'><id>1</id>"
                + "<level>1</level></query></iq>");
        logIn(alice, "secret1");
        MainTabs.drawerEntry(this, R.id.famous_hall_layout);
        waitForScreen(HallOfFameActivity.class, 10000);
        click(R.id.title_mingwang);
        waitFor("her at the first place", () -> "Alice".equals(((TextView) view(R.id.nick1)).getText().toString()), 10000);
    }
}
