package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.MyPackageActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The backpack lists the prop it holds; tapping the prop uses it, and it comes into force; the user
 * buys more cells, and the bag has them.
 */
public class BackpackTest extends WalletJobBase {

    @Test
    public void propInTheBagIsUsed() {
        String user = newUser("Alice");
        server.putInBag(user, "201"); // a luck heart, as a prize lands in the bag
        openMeRow(user, R.string.string_my_package);
        waitForScreen(MyPackageActivity.class, 10000);
        waitFor("one of 20 cells taken", () -> shows(app.getString(R.string.string_package_capacity, 1, 20)), 10000);

        ListView cells = (ListView) view(R.id.listview);
        Taps.tap(cells.getAdapter().getView(0, null, cells).findViewById(R.id.icon1)); // the prop's icon
        waitFor("the emptied bag", () -> shows(app.getString(R.string.string_package_capacity, 0, 20)), 10000);
        assertEquals(0, server.records(user, "jabber:iq:moblove:bag:props").size());
        assertTrue(server.records(user, "jabber:props:mine").toString().contains("props='201'"));

        server.credit(user, 100, 0);
        click(R.id.btn_recharge); // more room
        waitFor("the price of more cells", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_buy) != null, 10000);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_buy));
        waitFor("five more cells", () -> shows(app.getString(R.string.string_package_capacity, 0, 25)), 10000);
    }
}
