package net.dalrira;

import com.elvavan.cnmeach.App;

/**
 * Broadcast actions of the gift and recharge screens; the shared ones are NotifyActions' own.
 */
public class Events extends NotifyActions {
    public static final String ACTION_GET_GIFT_LIST = "loovee_molove_cn_action_get_gift_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_DOWNLOAD_GIFT_PICTURE_SUCCESS = "loovee_molove_cn_action_download_gift_picture_success_"
            + App.appContext.getPackageName();
    public static final String ACTION_DOWNLOAD_GIFT_PICTURE_FAIL = "loovee_molove_cn_action_download_gift_picture_fail_"
            + App.appContext.getPackageName();
    public static final String ACTION_SEND_GIFT_SUCCESS = "loovee_molove_cn_action_send_gift_success_"
            + App.appContext.getPackageName();
    public static final String ACTION_GIFT_SENT = "loovee_molove_cn_action_gift_sent_"
            + App.appContext.getPackageName();
    public static final String ACTION_SEND_GIFT_FAIL = "loovee_molove_cn_action_send_gift_fail_"
            + App.appContext.getPackageName();
    public static final String ACTION_UPDATE_MONEY = "loovee_molove_cn_action_update_money_"
            + App.appContext.getPackageName();
    public static final String ACTION_SEND_TIME_GIFT = "loovee_molove_cn_action_send_time_gift_"
            + App.appContext.getPackageName();
    public static final String ACTION_SEND_GIFT_FAIL_AFTER_RECEIVE = "loovee_molove_cn_action_send_gift_fail_after_receive_"
            + App.appContext.getPackageName();
    public static final String ACTION_LIMIT_GIFT_COUNT = "loovee_molove_cn_action_limit_gift_count_"
            + App.appContext.getPackageName();
}
