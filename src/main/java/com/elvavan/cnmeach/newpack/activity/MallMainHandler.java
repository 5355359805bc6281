/*
 * Routes mall item taps. arg1 names the page and obj carries the wallet item. The gift page opens
 * the purchase screen and the props page opens the prop detail screen, each with the item as the
 * "prop" extra. Messages from any other page are ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.WalletInfo;

class MallMainHandler extends Handler {
    final AllMallMainActivity activity;

    MallMainHandler(AllMallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.arg1 == activity.pageGift) {
            WalletInfo walletInfo = (WalletInfo) message.obj;
            Intent intent = new Intent(activity, PropsBuyPropActivity.class);
            intent.putExtra("prop", walletInfo);
            activity.startActivityWithAnim(intent);
        } else if (message.arg1 == activity.pageProps) {
            WalletInfo walletInfo = (WalletInfo) message.obj;
            // The same item object is changed, so the detail screen receives the activity's
            // current prop type.
            walletInfo.setPropType(activity.propType);
            Intent intent = new Intent(activity, PropsMyPropInfoDetailActivity.class);
            intent.putExtra("prop", walletInfo);
            activity.startActivityWithAnim(intent);
        }
    }
}
