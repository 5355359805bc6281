package com.elvavan.cnmeach.jobs;

import com.elvavan.cnmeach.activity.MarryActivity;
import com.elvavan.cnmeach.branch.activity.LiTangActivity;
import com.elvavan.cnmeach.branch.activity.TaoYuanJieYiListActivity;
import com.elvavan.cnmeach.branch.activity.WedRankListActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Alice guards Bob (as in RelationLoveProtectTest); Bob agrees to her proposal and to her sworn invitation (both their
 * clients' requests, played on the stand-in). In the ceremony hall Alice finds their wedding among the current
 * ones (and goes to it), their sworn group among the sworn ones, then herself first on the marriage rank and their oath on the
 * sworn record.
 */
public class RelationCeremonyHallTest extends JobTestBase {

    @Test
    public void hall() throws Exception {
        String bob = server.createAccount("secret1", "Bob", "female");
        String alice = newUser("Ada");
        server.credit(alice, 3000, 0);
        MainTabs.tap(logIn(alice, "secret1"), 4);
        RelationSteps.guard(this, bob);
        server.askAs(alice, "<iq type='set' to='marriage.mk' id='p1'><query xmlns='jabber:moblove:marriage:request:send'>"
                + "<withuser>" + bob + "@mk</withuser><prop><ring>21</ring></prop></query></iq>");
        server.askAs(bob, "<iq type='set' to='marriage.mk' id='p2'><query xmlns='jabber:moblove:marriage:response'>"
                + "<applicant>" + alice + "@mk</applicant><answer>agree</answer></query></iq>");
        String invited = server.askAs(alice, "<iq type='set' to='intimate.mk' id='s1'><query xmlns='jabber:moblove:intimate:invite'>"
                + "<users><item jid='" + bob + "@mk'/></users></query></iq>");
        String id = invited.replaceAll("(?s).*<intimate id=[\"']([0-9]+)[\"'].*", "$1");
        server.askAs(bob, "<iq type='set' to='intimate.mk' id='s2'><query xmlns='jabber:moblove:intimate:reply'>"
                + "<answer intimate='" + id + "' action='agree'/></query></iq>");

        MainTabs.tap(front(), 0); // the Me tab has no menu button: the drawer opens from the discover tab
        MainTabs.drawerEntry(this, R.id.all_hall_layout); // the drawer's ceremony hall
        waitForScreen(LiTangActivity.class, 5000);
       
        waitFor("their wedding among the current ones", () -> shownText().contains("Ada") && shownText().contains("Bob"), 5000);
        click(R.id.goto_litang); // to her wedding
        waitForScreen(MarryActivity.class, 5000);
        front().finish();
        waitForScreen(LiTangActivity.class, 5000);
        click(R.id.chooice_jieyi_title);
        String count = app.getString(R.string.string_how_much_jieyi, "1");
        waitFor("their sworn group", () -> shownText().contains(count) && shownText().contains("Ada,Bob swore brotherhood"), 5000);

        click(R.id.wed_list_layout);
        waitForScreen(WedRankListActivity.class, 5000);
        String first = app.getString(R.string.string_litang_my_rank, "1");
        waitFor("Alice first on the marriage rank", () -> shownText().contains(first) && shownText().contains("Bob"), 5000);
        front().finish();
        waitForScreen(LiTangActivity.class, 5000);
        click(R.id.jieyi_rank_layout);
        waitForScreen(TaoYuanJieYiListActivity.class, 5000);
        waitFor("their oath on the sworn record", () -> shownText().contains("Ada,Bob swore brotherhood"), 5000);
    }
}
