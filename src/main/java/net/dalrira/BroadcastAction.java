package net.dalrira;

import com.elvavan.cnmeach.App;

/**
 * Broadcast actions of the account screens; the shared ones are NotifyActions' own.
 */
public class BroadcastAction extends NotifyActions {
    public static final String bindCustomAccountResult = "loovee_molove_cn_bind_custom_account_result_"
            + App.appContext.getPackageName();
}
