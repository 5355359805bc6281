package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.BroadcastActions;

/**
 * Package screen: when the package changes elsewhere (ACTION_PACKAGE_CHANGED, e.g. a prop bought
 * or sent), the item list is requested again; the reply arrives in onBagPropsResult.
 */
class PackageChangedReceiver extends BroadcastReceiver {
    final MyPackageActivity activity;

    PackageChangedReceiver(MyPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && BroadcastActions.ACTION_PACKAGE_CHANGED.equals(intent.getAction())) {
            activity.registerActionReceiver();
        }
    }
}
