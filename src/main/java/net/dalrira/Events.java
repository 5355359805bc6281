/*
 * Broadcast action names for the gift and recharge screens. Most constants copy a NotifyActions
 * string, so either name reaches the same receivers. ACTION_UPDATE_MONEY reuses the recharge
 * package list action.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;

/**
 * Broadcast actions of the gift and recharge screens; the shared ones are NotifyActions' own.
 */
public class Events extends NotifyActions {
    public static final String ACTION_GET_GIFT_LIST = NotifyActions.getGiftsList;
    public static final String ACTION_DOWNLOAD_GIFT_PICTURE_SUCCESS = NotifyActions.downloadGiftPictureSuccess;
    public static final String ACTION_DOWNLOAD_GIFT_PICTURE_FAIL = NotifyActions.downloadGiftPictureFail;
    public static final String ACTION_SEND_GIFT_SUCCESS = NotifyActions.giveGiftsSuccess;
    /**
     * This runs when the class is first loaded, so App.appContext must be set before Events is
     * first used; a null context throws there and the class fails to load. Adding the package name
     * gives each installed app its own action text.
     */
    public static final String ACTION_GIFT_SENT = "loovee_molove_cn_action_gift_sent_"
            + App.appContext.getPackageName();
    public static final String ACTION_SEND_GIFT_FAIL = NotifyActions.giveGiftsFail;
    public static final String ACTION_UPDATE_MONEY = NotifyActions.getRechargePackageList;
    public static final String ACTION_SEND_TIME_GIFT = NotifyActions.actionNotifySendTimeGift;
    public static final String ACTION_SEND_GIFT_FAIL_AFTER_RECEIVE = NotifyActions.actionNotifyGiftReceiveError;
    public static final String ACTION_LIMIT_GIFT_COUNT = NotifyActions.notifyGetLimitGiftCount;
}
