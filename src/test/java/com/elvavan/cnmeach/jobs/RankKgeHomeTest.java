package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.KgeHomeActivity;
import com.elvavan.cnmeach.activity.OrganizationRankDetailsActivity;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * From a singer's profile the user opens the singer's K-song home: the singer's organization, K-song
 * rank and score, and the songs sung on the organization's plaza with their praises; she sends a song flowers;
 * from there the K-song board.
 */
public class RankKgeHomeTest extends WalletJobBase {

    @Test
    public void kgeHome() throws Exception {
        String bob = newUser("Bob");
        String orgId = server.askAs(bob, "<iq type='set' id='c1'><query xmlns='jabber:iq:organizations:create'><logo/>"
                + "<largelogo/><name>Knights</name><join>direct</join></query></iq>").replaceAll(".*<id>(\\d+)</id>.*", "$1");
        server.sendAs(bob, "<iq type='set' id='p1' to='plaza.mk'><query xmlns='jabber:iq:plaza:publish'><group>1</group>"
                + "<voice len='12'>song1</voice></query></iq>"); // a song on the organization's plaza
        String songId = server.records("*", "plaza:org:" + orgId).get(0).replaceAll("(?s)^<item id='(\\d+)'.*", "$1");
        String carol = newUser("Carol");
        server.sendAs(carol, "<iq type='set' id='v1' to='plaza.mk'><query xmlns='jabber:iq:plaza:voice:praise'><msgid>"
                + songId + "</msgid><orgid>" + orgId + "</orgid></query></iq>");

        String alice = newUser("Alice");
        server.credit(alice, 10000, 0);
        logIn(alice, "secret1");
        openProfile(bob, "Bob");
        click(R.id.base_kge_layout);
        waitForScreen(KgeHomeActivity.class, 10000);
        waitFor("Bob's K-song home", () -> "Bob".contentEquals(((TextView) view(R.id.my_k_ge_home)).getText()), 10000);
        assertEquals("（Knights）", ((TextView) view(R.id.my_org_name)).getText().toString());
        assertEquals("1", ((TextView) view(R.id.my_rank_value)).getText().toString());
        ListView songs = (ListView) view(R.id.listview);
        assertEquals(1, songs.getAdapter().getCount() - songs.getFooterViewsCount());
        TextView hearts = (TextView) songs.getAdapter().getView(0, null, songs).findViewById(R.id.heart_count);
        assertEquals("1", hearts.getText().toString()); // its one praise

        // nine flowers for the song, their price confirmed; the popup offers the flower prices that the login stored
        waitFor("the flower prices stored", () -> !LooveeService.instance.flowerList.isEmpty(), 10000);
        Taps.tap(songs.getAdapter().getView(0, null, songs).findViewById(R.id.sender_flower_layout));
        ListView bunches = Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_buy_luck_heart_count);
        Taps.tap(bunches.getAdapter().getView(1, null, bunches).findViewById(R.id.tv_send_flower_button));
        tapDialogView(R.id.left_button);
        waitFor("the song counts the flowers", () -> server.records("*", "plaza:org:" + orgId).get(0).contains("flowers='9'"), 10000);
        waitFor("the song shows them", () -> "9".contentEquals(((TextView) songs.getAdapter().getView(0, null, songs)
                .findViewById(R.id.flower_count)).getText()), 10000);
        assertEquals(10000 - 80, server.gold(alice));

        // the K-song board, from the rank on the home: the singers by score
        click(R.id.my_rank_layout);
        waitForScreen(OrganizationRankDetailsActivity.class, 10000);
        waitFor("Bob on the K-song board", () -> view(R.id.kge_listview).isShown()
                && MainTabs.rowsText((ListView) view(R.id.kge_listview)).contains("Bob\n"), 10000);
        assertFalse("Alice has not sung", view(R.id.my_rank_layout).isShown());
    }
}
