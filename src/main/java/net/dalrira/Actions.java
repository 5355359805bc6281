/*
 * Builds broadcast action names once, when the class is first loaded. Names not taken from
 * NotifyActions are a fixed prefix plus App.appContext.getPackageName(), so App.appContext must
 * already be set by then or class initialization fails.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;

/**
 * Broadcast actions of the gift, job and card screens; the shared ones are NotifyActions' own.
 */
public class Actions extends NotifyActions {
    /**
     * These alias NotifyActions fields, as do ACTION_BAG_PURCHASE_OK and ACTION_UPDATE_INFO, so a
     * sender using either name targets the same action string.
     */
    public static final String ACTION_GIFT_PURCHASE_OK = NotifyActions.giveGiftsSuccess;
    public static final String ACTION_GIFT_PURCHASE_FAILURE = NotifyActions.giveGiftsFail;
    /**
     * Example: with package name "a.b" this becomes "loovee_molove_cn_action_get_jobs_a.b"; the
     * suffix makes the name differ between apps with different package names.
     */
    public static final String ACTION_GET_JOBS = "loovee_molove_cn_action_get_jobs_"
            + App.appContext.getPackageName();
    public static final String ACTION_JOBS_RESULT = "loovee_molove_cn_action_jobs_result_"
            + App.appContext.getPackageName();
    public static final String ACTION_USER_CATEGORY = "loovee_molove_cn_action_user_category_"
            + App.appContext.getPackageName();
    public static final String ACTION_FOLLOW_LIST = "loovee_molove_cn_action_follow_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_BAG_PURCHASE_OK = NotifyActions.buyGiftsToPackageSuccess;
    public static final String ACTION_HOT_GIFT_LIST = "loovee_molove_cn_action_hot_gift_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_GIFT_LIST = "loovee_molove_cn_action_gift_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_GIVING_GIFT = "loovee_molove_cn_action_giving_gift_"
            + App.appContext.getPackageName();
    public static final String ACTION_MORE_CARD = "loovee_molove_cn_action_more_card_"
            + App.appContext.getPackageName();
    public static final String ACTION_PROPS_LIST = "loovee_molove_cn_action_props_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_RECORD_LIST = "loovee_molove_cn_action_record_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_UPDATE_INFO = NotifyActions.notifyUppayUploadRechargeInfo;
}
