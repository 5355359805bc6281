package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.MyPackageActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 46: the backpack lists the prop it holds; tapping the prop uses it, and it comes into force. */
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
    }
}
