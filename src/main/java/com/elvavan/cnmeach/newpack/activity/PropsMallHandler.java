package com.elvavan.cnmeach.newpack.activity;

class PropsMallHandler extends android.os.Handler {
    PropsMallHandler(PropsMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(android.os.Message message) {
        if (message.arg1 == activity.tabMall) {
            net.dalrira.WalletInfo prop = (net.dalrira.WalletInfo)message.obj;
            android.content.Intent buy = new android.content.Intent(activity, com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity.class);
            buy.putExtra("prop", prop);
            activity.startActivityWithAnim(buy);
        } else if (message.arg1 == activity.tabMyProps) {
            net.dalrira.WalletInfo prop = (net.dalrira.WalletInfo)message.obj;
            // Stamps the activity's unusedCounter onto the prop before it is put in the extra, so
            // the detail screen receives it. obj must be non-null here.
            prop.setFollows(activity.unusedCounter);
            android.content.Intent myProps = new android.content.Intent(activity, com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity.class);
            myProps.putExtra("prop", prop);
            activity.startActivityWithAnim(myProps);
        }
    }

    final PropsMallMainActivity activity;
}
