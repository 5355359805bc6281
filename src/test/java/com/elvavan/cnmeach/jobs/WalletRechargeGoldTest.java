package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.branch.activity.ChargeGoogleConfirmActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The user picks a recharge amount in the wallet and pays with Alipay; an unpaid recharge adds no gold. */
public class WalletRechargeGoldTest extends GiftRankJobBase {

    @Test
    public void unpaidRechargeAddsNothing() {
        String user = newUser("Alice");
        openMeRow(user, WALLET_ROW);
        waitForScreen(MyWallet.class, 10000);
        String amount = "300" + str(R.string.gold); // the server's 300-gold package
        waitFor("the server's recharge amounts", () -> shows(amount), 10000);
        tapText(amount);

        waitForScreen(ChargeGoogleConfirmActivity.class, 10000);
        assertTrue(shownText(), shows(amount) && shows("30" + str(R.string.string_rmb_yuan)));
        tapText(str(R.string.string_recharge_new_alipay));
        // this build holds no Alipay merchant keys: the screen says so and no order is paid
        waitFor("the Alipay answer", () -> toastText().contains(str(R.string.string_alipay_config_info_lost)), 10000);
        settle(1000);

        assertEquals(0, server.gold(user));
        assertEquals(0, server.records(user, "charge:orders").size());
    }
}
