package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 45: the mall lists its gifts; the gift it sells into the bag is bought, paid in gold, and lands in the bag. */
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
        gifts.getAdapter().getView(1, null, gifts).findViewById(R.id.gift2).performClick(); // the gift box, sixth
        assertTrue(dialogText(), dialogText().contains("Gift box")); // buy it for gold?
        tapDialogView(R.id.bt_left);
        waitFor("the gift in the bag", () -> dialogText().contains(
                app.getString(R.string.string_buy_to_package_success, "Gift box")), 10000);
        assertEquals(70, server.gold(user));
        assertTrue(server.records(user, "jabber:iq:moblove:bag:props").toString().contains("Gift box"));
    }
}
