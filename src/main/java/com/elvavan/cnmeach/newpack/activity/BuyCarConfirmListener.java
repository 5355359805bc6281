package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.EventTracker;

import android.view.View;

class BuyCarConfirmListener implements View.OnClickListener {
    BuyCarConfirmListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.buyCarDialog.dismiss();
        EventTracker.onEvent(activity, "VIEW_PROPS_BUY_DETAIL_INFO", new String[] { "\u9053\u5177prop", "\u9053\u5177\u540d\u79f0", "\u9053\u5177\u7c7b\u522b" }, new String[] { activity.selectedProp.getBankCardNo(), activity.selectedProp.getHolderName(), activity.selectedProp.getToken() });
        activity.buyProp(activity.selectedProp);
        activity.showLoading();
        android.os.Message msg2 = activity.propHandler.obtainMessage();
        msg2.arg1 = 666;
        activity.propHandler.sendMessage(msg2);
        // Cleared last, because the tracking call and buyProp above both read selectedProp and it
        // must be non-null there.
        activity.selectedProp = null;
    }

    final PropsBuyPropActivity activity;
}
