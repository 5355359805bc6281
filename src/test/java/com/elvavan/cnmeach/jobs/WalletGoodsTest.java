package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.cnmeach.activity.MyWallet;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** Job 42: the wallet shows the user's gold and silver as the server holds them, and the points-exchange goods. */
public class WalletGoodsTest extends GiftRankJobBase {

    @Test
    public void walletShowsBalanceAndGoods() {
        String user = newUser("Alice");
        server.credit(user, 777, 66);
        openMeRow(user, WALLET_ROW);
        waitForScreen(MyWallet.class, 10000);

        waitFor("the gold and silver balances", () -> shows("777") && shows("66"), 10000);
        click(R.id.my_score); // the points side of the wallet
        // new goods (points 500, 1200, 2500) and the best sold (300 ... 450), from the goods lists
        waitFor("the exchange goods", () -> shows("2500") && shows("450"), 10000);
        assertEquals(777, server.gold(user));
    }
}
