/*
 * Drives the wallet end to end against the test server: a seeded gold recharge shows in the gold
 * bill, the menu's delete-all empties it on screen and on the server, and then a points transfer
 * to Bob is tried below and at the minimum. Confirmation dialogs are answered through
 * WalletJobBase's tapDialogText.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.activity.MyConsumptionRecords;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.newpack.activity.PointsTransferActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The gold bill lists a recharge and is deleted; points go to another user, refused under
 * the 2000 points a transfer moves at least.
 */
public class WalletBillTransferTest extends WalletJobBase {

    @Test
    public void billIsDeletedAndPointsAreTransferred() {
        String bob = newUser("Bob");
        String user = newUser("Alice");
        server.credit(user, 300, 0); // a paid recharge, which the gold bill lists
        // 2500 points cover one 2000-point transfer and leave 500 to check afterwards.
        server.creditPoints(user, 2500);
        openMeRow(user, WALLET_ROW);
        waitForScreen(MyWallet.class, 10000);
        click(R.id.gold_bill_layout);
        waitForScreen(MyConsumptionRecords.class, 10000);
        waitFor("the recharge in the bill", () -> shows("recharge") && shows("300"), 10000);

        Shadows.shadowOf(front()).clickMenuItem(2); // the menu's "delete all"
        tapDialogText(str(R.string.dialog_accp));
        waitFor("the empty bill", () -> shows(str(R.string.string_my_consumption_no_record)), 10000);
        // The server's history must be empty too, not just the list on screen.
        assertEquals(0, server.records(user, "jabber:iq:moblove:moneyhistory").size());

        click(R.id.view_back);
        waitForScreen(MyWallet.class, 10000);
        click(R.id.transfer_layout);
        waitForScreen(PointsTransferActivity.class, 10000);
        type(R.id.edit_uid, bob);
        type(R.id.edit_point, "1999");
        click(R.id.button_transfer_points);
        // 1999 is one under the minimum, so the screen refuses it with a toast and no confirmation
        // dialog opens.
        assertTrue(toastText(), toastText().contains(str(R.string.string_transfer_points_point_invalid_tip)));

        type(R.id.edit_point, "2000");
        click(R.id.button_transfer_points);
        waitFor("the question naming Bob", () -> dialogText().contains("Bob"), 10000);
        tapDialogText(str(R.string.dialog_accp));
        waitFor("the transfer's answer", () -> dialogText().contains(
                String.format(str(R.string.string_transfer_points_transfer_success_msg), "Bob", bob, 2000)), 10000);
        // 2500 credited minus the 2000 sent leaves 500.
        assertEquals(500, server.points(user));
        assertEquals(2000, server.points(bob));
    }
}
