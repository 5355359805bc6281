package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.MyPointsListActivity;
import com.elvavan.cnmeach.activity.MyWallet;

import com.elvavan.duimianduixiang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * The wallet shows the user's gold and silver as the server holds them, the points-exchange goods, and the
 * points history with the points credited today.
 */
public class WalletGoodsTest extends GiftRankJobBase {

    @Test
    public void walletShowsBalanceAndGoods() {
        String user = newUser("Alice");
        server.credit(user, 777, 66);
        server.creditPoints(user, 1234);
        openMeRow(user, WALLET_ROW);
        waitForScreen(MyWallet.class, 10000);

        waitFor("the gold and silver balances", () -> shows("777") && shows("66"), 10000);
        click(R.id.my_score); // the points side of the wallet
        // new goods (points 500, 1200, 2500) and the best sold (300 ... 450), from the goods lists
        waitFor("the exchange goods", () -> shows("2500") && shows("450"), 10000);
        assertEquals(777, server.gold(user));

        click(R.id.list_btn); // the points history
        waitForScreen(MyPointsListActivity.class, 10000);
        waitFor("the credited points", () -> listRowsText().contains("1234"), 10000);
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date()); // the date label, in English
        assertTrue(listRowsText(), listRowsText().contains(today));

        // a history of exactly one page (20 entries): the next page comes empty
        for (int i = 1; i < 20; i++) {
            server.creditPoints(user, 1);
        }
        click(R.id.view_back);
        waitForScreen(MyWallet.class, 5000);
        click(R.id.list_btn);
        waitForScreen(MyPointsListActivity.class, 10000);
        waitFor("the first page, more offered", () -> view(R.id.get_more_btn).isShown(), 10000);
        click(R.id.get_more_btn);
        waitFor("the empty page", () -> view(R.id.no_points_list).isShown() || !view(R.id.get_more_btn).isShown(), 10000);
        assertFalse("the history is not called empty", view(R.id.no_points_list).isShown());
        assertFalse("no more offered", view(R.id.get_more_btn).isShown());
    }
}
