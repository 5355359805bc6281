/*
 * Opens a web page for a tapped hall-of-fame entry. The clicked view's tag holds a Celebrity,
 * which is packed into an ApiResult together with the configured hall-of-fame URL and sent to
 * WebViewActivity.
 */
package com.elvavan.cnmeach.newpack;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;

import net.dalrira.ApiResult;
import net.dalrira.Celebrity;

class HallOfFameItemClickListener
        implements android.view.View.OnClickListener {

    final HallOfFameActivity activity;

    HallOfFameItemClickListener(HallOfFameActivity hallOfFameActivity) {
        super();
        this.activity = hallOfFameActivity;
    }

    @Override
    public void onClick(View view) {
        // A view with a null tag does nothing, and a tag of another type throws ClassCastException
        // here.
        Celebrity celebrity = (Celebrity) view.getTag();
        if (celebrity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, WebViewActivity.class);
            ApiResult apiresult = new ApiResult();
            apiresult.setMessage("");
            // The hall-of-fame URL travels in the error-message field, and the Celebrity travels
            // as the payload.
            apiresult.setErrorMessage(App.debugConfig.hallOfFameUrl);
            apiresult.payload = celebrity;
            intent.putExtra("config", apiresult);
            intent.putExtra("UrlGoToType", 1);
            activity.startActivityWithAnim(intent);
        }
    }
}
