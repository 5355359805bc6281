/*
 * Names car-related request actions. The first is built from a fixed prefix and the app's package
 * name when the class loads, so App.appContext must be set before any field is first read. The
 * others copy NotifyActions' strings, so sending under either name reaches the same receivers.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;

public class CmdDefines {
    public static final String STRING_ACTION_REQUEST_TO_GET_DUIMIANF1_DATA = "loovee_molove_cn_string_action_request_to_get_duimianf1_data_"
            + App.appContext.getPackageName();
    public static final String STRING_ACTION_REQUEST_TO_SET_SUBSCRIBE_CAR_NOTICE = NotifyActions.actionRequestToSetSubscribeCarNotice;
    public static final String STRING_ACTION_REQUEST_TO_GET_SPEED_PASSION_LIST = NotifyActions.actionRequestToGetSpeedPassionList;
    public static final String STRING_ACTION_REQUEST_TO_GET_LAST_WEEK_TOTAL_MILEAGE_LIST = NotifyActions.actionRequestToGetLastWeekTotalMileageList;
    public static final String STRING_ACTION_REQUEST_TO_SET_UNSUBSCRIBE_CAR_NOTICE = NotifyActions.actionRequestToSetUnsubscribeCarNotice;
    public static final String STRING_ACTION_REQUEST_TO_USER_CAR_CHANGE_NOTICE = NotifyActions.actionRequestToUserCarChangeNotice;
    public static final String STRING_ACTION_SET_CAR_ADD_OIL = NotifyActions.actionRequestToCarAddOil;
    public static final String STRING_ACTION_REQUEST_TO_UPGRADE_CAR = NotifyActions.actionRequestToUpgradeCar;
}
