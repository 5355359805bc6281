/*
 * A lazily created single instance that announces Weibo bind and unbind requests as app broadcasts
 * using NotifyActions action strings; the bind intent also carries the uid and nick as extras.
 */
package sina;

import android.app.Activity;
import android.content.Intent;

import net.dalrira.NotifyActions;

public class WeiboBroadcaster {

    private static WeiboBroadcaster instance = null;

    private WeiboBroadcaster() {
    }

    public static WeiboBroadcaster getInstance() {
        if (instance == null) {
            instance = new WeiboBroadcaster();
        }
        return instance;
    }

    public void sendUserBroadcast(Activity activity, String sinaUid, String sinaNick) {
        Intent intent = new Intent(NotifyActions.actionRequestBindSinaWeibo);
        intent.putExtra("sinaUid", sinaUid);
        intent.putExtra("sinaNick", sinaNick);
        activity.sendBroadcast(intent);
    }

    /**
     * Sends the actionRequestUnbindSinaWeibo action with no extras.
     */
    public void sendBindBroadcast(Activity activity) {
        Intent intent = new Intent(NotifyActions.actionRequestUnbindSinaWeibo);
        activity.sendBroadcast(intent);
    }
}
