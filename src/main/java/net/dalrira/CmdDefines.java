package net.dalrira;

import com.elvavan.cnmeach.App;

public class CmdDefines {
    public static final String STRING_ACTION_REQUEST_TO_GET_DUIMIANF1_DATA = "loovee_molove_cn_string_action_request_to_get_duimianf1_data_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_SET_SUBSCRIBE_CAR_NOTICE = "loovee_molove_cn_string_action_request_to_set_subscribe_car_notice_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_GET_SPEED_PASSION_LIST = "loovee_molove_cn_string_action_request_to_get_speed_passion_list_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_GET_LAST_WEEK_TOTAL_MILEAGE_LIST = "loovee_molove_cn_string_action_request_to_get_last_week_total_mileage_list_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_SET_UNSUBSCRIBE_CAR_NOTICE = "loovee_molove_cn_string_action_request_to_set_unsubscribe_car_notice_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_USER_CAR_CHANGE_NOTICE = "loovee_molove_cn_string_action_request_to_user_car_change_notice_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_SET_CAR_ADD_OIL = "loovee_molove_cn_string_action_set_car_add_oil_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_UPGRADE_CAR = "loovee_molove_cn_string_action_request_to_upgrade_car_"
            + App.appContext.getPackageName();
}
