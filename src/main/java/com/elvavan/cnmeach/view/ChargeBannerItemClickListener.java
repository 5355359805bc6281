/*
 * Opens a tapped charge banner's link. It reads the AdInfo that the banner adapter stored as the
 * view's tag and passes its URL to WebViewLauncher with the activity that ActivityTracker reports
 * as current.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import net.dalrira.AdInfo;

class ChargeBannerItemClickListener implements android.view.View.OnClickListener {

    @Override
    public void onClick( View view ) {
        // A view without an AdInfo tag fails here, or at getUrl if the tag is null.
        AdInfo adinfo = (AdInfo) view.getTag();
        BaseActivity baseactivity = ActivityTracker.getInstance().getCurrentActivity();
        WebViewLauncher.getInstance().openUrl( baseactivity, adinfo.getUrl() );
    }

    ChargeBannerItemClickListener( MyChargeBannerView myChargeBannerView ) {
        chargeBannerView = myChargeBannerView;
    }

    final MyChargeBannerView chargeBannerView;
}
