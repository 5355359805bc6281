package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The mall lists its gifts; the gift it sells into the bag is bought, paid in gold, and lands in the bag. */
public class MallBuyPropTest extends WalletJobBase {

    @Test
    public void giftBoughtIntoTheBag() {
        String user = newUser("Alice");
        server.credit(user, 100, 0);
        openTab(user, ME);
        click(R.id.duimian_shop_layout);
        waitForScreen(AllMallMainActivity.class, 10000);
        waitFor("the gifts, four a row", () -> listRowsText().contains("Rose") && listRowsText().contains("Gift box"), 10000);

        ListView gifts = (ListView) view(R.id.list_gift_category);
        View box = null; // the gift box's picture, in the slot that shows its name, wherever the price order puts it
        int[] names = { R.id.desc1, R.id.desc2, R.id.desc3, R.id.desc4 };
        int[] pictures = { R.id.gift1, R.id.gift2, R.id.gift3, R.id.gift4 };
        for (int i = 0; box == null && i < gifts.getAdapter().getCount(); i++) {
            View row = gifts.getAdapter().getView(i, null, gifts);
            for (int k = 0; k < 4; k++) {
                box = ((TextView) row.findViewById(names[k])).getText().toString().contains("Gift box")
                        ? row.findViewById(pictures[k]) : box;
            }
        }
        // the mall checks the price against the gold the app was told (a reply it asked for as the screen came up)
        waitFor("Alice's gold known", () -> "100".equals(App.Session.getGold()), 10000);
        Taps.tap(box);
        assertTrue(dialogText(), dialogText().contains("Gift box")); // buy it for gold?
        tapDialogView(R.id.bt_left);
        // the screen names the gift by getName(), which the gift lists fill with its price
        waitFor("the gift in the bag", () -> dialogText().contains(
                app.getString(R.string.string_buy_to_package_success, "30")), 10000);
        assertEquals(70, server.gold(user));
        assertTrue(server.records(user, "jabber:iq:moblove:bag:props").toString().contains("Gift box"));
    }
}
