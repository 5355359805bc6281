/*
 * Runs when the send dialog is confirmed. It compares the packet amount held in
 * SendHongBaoActivity with the session balance for the chosen money type. If the balance is short,
 * it replaces the dialog with a one-button recharge prompt. Otherwise, after the network and login
 * check, it sends a chatbar:redpacket:send packet built from the activity's type, count, amount,
 * text and bar id. The activity field is package-visible so WalletRedirectCallback can open the
 * wallet from the prompt.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;
import net.calnovan.PacketSender;

import java.util.ArrayList;

class BalanceCheckCallback implements SignalListener {
    final SendHongBaoActivity activity;
    private final CustomDialog dialog;

    BalanceCheckCallback(SendHongBaoActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        String message = "";
        boolean needRecharge = false;
        if (activity.moneyType.equals("gold")) {
            // For gold only the gold balance counts; a balance that cannot be parsed reads as 0.
            int money = NumberParser.parseIntOrDefault(App.Session.getGold(), 0);
            needRecharge = activity.amount > money;
            int needMoney = activity.amount - money;
            message = activity.getString(R.string.liaoba_hongbao_send_dialog_101_msg_gold, String.valueOf(needMoney));
        } else if (activity.moneyType.equals("jindou")) {
            int bean = NumberParser.parseIntOrDefault(App.Session.getYuanbao(), 0);
            // Each gold unit counts as 10 here, so yuanbao 30 plus gold 4 gives 70 available; an
            // amount of 100 then needs 30 more, and that 30 goes into the message.
            int ticket = NumberParser.parseIntOrDefault(App.Session.getGold(), 0) * 10;
            int all = bean + ticket;
            needRecharge = activity.amount > all;
            int needMoney = activity.amount - all;
            message = activity.getString(R.string.liaoba_hongbao_send_dialog_101_msg_jindou, String.valueOf(needMoney));
        }
        // A moneyType matching neither branch leaves needRecharge false, so control goes straight
        // to the send path.
        if (needRecharge) {
            // The confirming dialog is dismissed only on this path; the send path below leaves it
            // alone.
            dialog.dismiss();
            CustomDialog customDialog = CustomDialog.newOneButtonDialog(activity, false);
            customDialog.setPositiveListener(new WalletRedirectCallback(this));
            customDialog.setMessage(message);
            customDialog.setTitle(activity.getString(R.string.liaoba_hongbao_send_not_money));
            customDialog.show();
        } else if (App.checkNetAndLogin()) {
            // The loading dialog is shown before the packet goes out, and this method does not
            // hide it.
            activity.showLoadingDialog();
            ArrayList params = new ArrayList<>();
            params.add(activity.buildParam("type", activity.moneyType));
            params.add(activity.buildParam("count", String.valueOf(activity.count)));
            params.add(activity.buildParam("amount", String.valueOf(activity.amount)));
            params.add(activity.buildParam("text", activity.text));
            params.add(activity.buildParam("barid", activity.barId));
            PacketSender.send(
                    PacketSender.buildPacket(params, "chatbar", "chatbar:redpacket:send"));
        }
    }
}
