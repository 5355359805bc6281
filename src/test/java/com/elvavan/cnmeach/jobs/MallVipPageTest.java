package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The Me tab's VIP row opens the VIP2 buy page for a user without VIP, the mall (one's own props) for a VIP. */
public class MallVipPageTest extends WalletJobBase {

    @Test
    public void vipRowOpensTheVipBuyPage() {
        String user = newUser("Alice");
        openTab(user, ME);
        waitFor("the props list stored", () -> App.sessionStore.findProp("VIP_VIP2") != null, 10000);
        waitFor("the VIP row", () -> shows(str(R.string.TxtChargeBuyVip)), 10000);
        tapText(str(R.string.TxtChargeBuyVip));
        PropsBuyPropActivity page = waitForScreen(PropsBuyPropActivity.class, 10000);
        // the page asks what the user holds of the prop; the answer (none) fills the tip under its name
        String none = app.getString(R.string.string_props_no_buy_tips, "VIP2", 0);
        waitFor("the tip", () -> none.equals(text(page, R.id.props_buy_prop_name_desc_textview)), 10000);
        assertEquals("VIP2", text(page, R.id.center_msg));
        assertEquals("VIP2", text(page, R.id.props_buy_prop_name_textview));
        assertEquals("VIP2 privileges", text(page, R.id.props_buy_desc_content_textview)); // from the props list
        // the price the server names for VIP2: 600 gold for one month (30 days)
        android.widget.LinearLayout prices = (android.widget.LinearLayout) page.findViewById(R.id.props_buy_prop_content_view);
        waitFor("the price row", () -> prices.getChildCount() == 1, 10000);
        assertEquals("600" + str(R.string.gold) + str(R.string.stirng_crossed) + "1" + str(R.string.string_props_buy_durtion),
                text(prices.getChildAt(0), R.id.props_buy_prop_item_avg_textview));

        // once VIP (level 2), the row, now named by the level, opens the mall instead
        server.makeVip(user, 2, 30);
        page.onBackPressed();
        waitFor("the VIP row of a VIP2", () -> shows(str(R.string.string_vip2)), 10000);
        tapText(str(R.string.string_vip2));
        AllMallMainActivity mall = waitForScreen(AllMallMainActivity.class, 10000);
        assertEquals(1, ((ViewPager) mall.findViewById(R.id.vPager)).getCurrentItem()); // on one's own props
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
