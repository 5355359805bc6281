/*
 * Holds broadcast action names as static final strings. Each new name is a fixed prefix joined to
 * App.appContext.getPackageName(), so the action is unique to the installed package. The other
 * names are copied from NotifyActions, so a receiver registered under either name gets the same
 * intents. These values call a method, so they are not compile-time constants: the first read of
 * any field runs the whole static initializer. App.appContext must already be set at that point;
 * otherwise initialization fails, and later reads throw NoClassDefFoundError.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;

/**
 * Broadcast actions under a second name; the shared ones are NotifyActions' own.
 */
public class BroadcastActions extends NotifyActions {
    /**
     * Sending a gift and refreshing after it have separate strings, so a listener for one does not
     * hear the other.
     */
    public static final String SEND_GIFT = "loovee_molove_cn_send_gift_"
            + App.appContext.getPackageName();
    public static final String GIFT_SENT_REFRESH = "loovee_molove_cn_gift_sent_refresh_"
            + App.appContext.getPackageName();
    public static final String ACTION_CLOSE_GAME_GIF = "loovee_molove_cn_action_close_game_gif_"
            + App.appContext.getPackageName();
    public static final String ACTION_PROP_GROUPS_RESULT = "loovee_molove_cn_action_prop_groups_result_"
            + App.appContext.getPackageName();
    /**
     * An alias holding NotifyActions.getCheckEmailValidationResult, so listening on
     * ACTION_ACCOUNT_RESULT catches exactly the broadcasts sent under that NotifyActions name.
     */
    public static final String ACTION_ACCOUNT_RESULT = NotifyActions.getCheckEmailValidationResult;
    /**
     * Each sworn result name takes its value from one NotifyActions field when this class loads,
     * so both names always carry the same string at runtime.
     */
    public static final String ACTION_CANCEL_SWORN_RESULT = NotifyActions.notifyGetSwornCancelRequestSuccess;
    public static final String ACTION_GET_SWORN_DETAIL_RESULT = NotifyActions.notifySwornDetailsResult;
    public static final String ACTION_RESPOND_SWORN_INVITE_RESULT = NotifyActions.notifySwornInviteResponseStatus;
    public static final String ACTION_EXIT_SWORN_RESULT = NotifyActions.notifyExitsSwornStatus;
    public static final String ACTION_SWORN_CHANGED = NotifyActions.notifyGetSwornComplete;
    public static final String ACTION_SWORN_REFRESH = NotifyActions.notifySwornConditionResult;
    public static final String ACTION_GET_SWORN_STATUS_RESULT = NotifyActions.notifyGetSwornState;
    /**
     * Unlike the sworn names around it, the status request has its own prefixed string rather than
     * a NotifyActions alias, so it matches only senders and receivers that use this field.
     */
    public static final String ACTION_GET_SWORN_STATUS = "loovee_molove_cn_action_get_sworn_status_"
            + App.appContext.getPackageName();
    /**
     * The sworn request names for exit, detail, cancel and invite response are all NotifyActions
     * request aliases.
     */
    public static final String ACTION_EXIT_SWORN = NotifyActions.actionRequestGetExitsSworn;
    public static final String ACTION_GET_SWORN_DETAIL = NotifyActions.actionRequestSwornDetails;
    public static final String ACTION_CANCEL_SWORN = NotifyActions.actionRequestGetSwornCancelRequest;
    public static final String ACTION_RESPOND_SWORN_INVITE = NotifyActions.actionRequestGetAgreeSwornInvite;
    public static final String MARRY_BROADCAST_ACTION = "loovee_molove_cn_marry_broadcast_action_"
            + App.appContext.getPackageName();
    public static final String MARRY_STATUS_ACTION = "loovee_molove_cn_marry_status_action_"
            + App.appContext.getPackageName();
    /**
     * Gift outcomes use different actions for normal and bag gifts and for success and failure, so
     * a screen watching both kinds must register all four strings.
     */
    public static final String GIFT_SENT = "loovee_molove_cn_gift_sent_"
            + App.appContext.getPackageName();
    public static final String FAVORITES_LOADED = "loovee_molove_cn_favorites_loaded_"
            + App.appContext.getPackageName();
    public static final String USER_SEARCH_LOADED = "loovee_molove_cn_user_search_loaded_"
            + App.appContext.getPackageName();
    public static final String BALANCE_UPDATED = "loovee_molove_cn_balance_updated_"
            + App.appContext.getPackageName();
    public static final String BAG_GIFT_SENT = "loovee_molove_cn_bag_gift_sent_"
            + App.appContext.getPackageName();
    public static final String BAG_GIFT_SEND_FAILED = "loovee_molove_cn_bag_gift_send_failed_"
            + App.appContext.getPackageName();
    public static final String GIFT_SEND_FAILED = "loovee_molove_cn_gift_send_failed_"
            + App.appContext.getPackageName();
    /**
     * The request to send a bag gift, kept apart from the four result actions.
     */
    public static final String SEND_BAG_GIFT = "loovee_molove_cn_send_bag_gift_"
            + App.appContext.getPackageName();
    public static final String SEARCH_USER = NotifyActions.actionRequestSearchUser;
    public static final String ACTION_SEND_TWEET_GAME = "loovee_molove_cn_action_send_tweet_game_"
            + App.appContext.getPackageName();
    public static final String ACTION_REQUEST_PROP_GROUPS = "loovee_molove_cn_action_request_prop_groups_"
            + App.appContext.getPackageName();
    public static final String ACTION_GET_MEACH_LIFE = NotifyActions.actionRequestGetMeachLife;
    public static final String ACTION_PACKAGE_CHANGED = "loovee_molove_cn_action_package_changed_"
            + App.appContext.getPackageName();
    /**
     * Keeps NotifyActions' lower-camel naming while reading actionRequestDeleteHydrangeaBall, so
     * drop and delete are one and the same action.
     */
    public static final String actionRequestDropHydrangeaBall = NotifyActions.actionRequestDeleteHydrangeaBall;
    public static final String ACTION_DISTRIBUTOR_INFO = "loovee_molove_cn_action_distributor_info_"
            + App.appContext.getPackageName();
    /**
     * Avatar upload results alias the NotifyActions picture upload actions, while the general file
     * upload results below have their own prefixed strings.
     */
    public static final String ACTION_UPLOAD_AVATAR_FAILED = NotifyActions.uploadPictureFail;
    public static final String ACTION_UPLOAD_AVATAR_SUCCESS = NotifyActions.uploadPictureSuccess;
    public static final String ACTION_UPLOAD_FILE_FAILED = "loovee_molove_cn_action_upload_file_failed_"
            + App.appContext.getPackageName();
    public static final String ACTION_UPLOAD_FILE_SUCCESS = "loovee_molove_cn_action_upload_file_success_"
            + App.appContext.getPackageName();
    public static final String ACTION_FLAG_SET = "loovee_molove_cn_action_flag_set_"
            + App.appContext.getPackageName();
    public static final String ACTION_FLAG_CLEARED = "loovee_molove_cn_action_flag_cleared_"
            + App.appContext.getPackageName();
    /**
     * The six download results alias NotifyActions' icon, audio file and attachment actions in
     * success and failure pairs.
     */
    public static final String ACTION_DOWNLOAD_IMAGE_FAILED = NotifyActions.downloadIconFail;
    public static final String ACTION_DOWNLOAD_IMAGE_SUCCESS = NotifyActions.downloadIconSuccess;
    public static final String ACTION_DOWNLOAD_VOICE_FAILED = NotifyActions.downloadAudioFileFail;
    public static final String ACTION_DOWNLOAD_VOICE_SUCCESS = NotifyActions.downloadAudioFileSuccess;
    public static final String ACTION_DOWNLOAD_FILE_FAILED = NotifyActions.downloadAttachmentFail;
    public static final String ACTION_DOWNLOAD_FILE_SUCCESS = NotifyActions.downloadAttachmentSuccess;
    /**
     * Viewing a file reports through its own success and failure strings, not through the download
     * aliases.
     */
    public static final String ACTION_VIEW_FILE_SUCCESS = "loovee_molove_cn_action_view_file_success_"
            + App.appContext.getPackageName();
    public static final String ACTION_VIEW_FILE_FAILED = "loovee_molove_cn_action_view_file_failed_"
            + App.appContext.getPackageName();
    /**
     * Both alias NotifyActions verification actions: the bitmap result is the get result and the
     * error code is the check result.
     */
    public static final String ACTION_BITMAP_RESULT = NotifyActions.notifyGetVerificationResult;
    public static final String ACTION_ERROR_CODE = NotifyActions.notifyCheckVerificationResult;
    /**
     * The session events (connection lost, login success, profile loaded, kicked, log-off result
     * and login started) each get their own prefixed string.
     */
    public static final String ACTION_CONNECTION_LOST = "loovee_molove_cn_action_connection_lost_"
            + App.appContext.getPackageName();
    public static final String ACTION_LOGIN_SUCCESS = "loovee_molove_cn_action_login_success_"
            + App.appContext.getPackageName();
    public static final String ACTION_PROFILE_LOADED = "loovee_molove_cn_action_profile_loaded_"
            + App.appContext.getPackageName();
    public static final String ACTION_KICKED = "loovee_molove_cn_action_kicked_"
            + App.appContext.getPackageName();
    public static final String ACTION_LOGOFF_RESULT = "loovee_molove_cn_action_logoff_result_"
            + App.appContext.getPackageName();
    public static final String ACTION_LOGIN_STARTED = "loovee_molove_cn_action_login_started_"
            + App.appContext.getPackageName();
    /**
     * Both password change results alias NotifyActions, so receivers tell success from failure
     * only by the action.
     */
    public static final String ACTION_CHANGE_PASSWORD_SUCCESS = NotifyActions.changePasswordSuccess;
    public static final String ACTION_CHANGE_PASSWORD_FAILED = NotifyActions.changePasswordFail;
    public static final String ACTION_COUNT_RECEIVED = "loovee_molove_cn_action_count_received_"
            + App.appContext.getPackageName();
    public static final String ACTION_GOLD_OR_VIP = "loovee_molove_cn_action_gold_or_vip_"
            + App.appContext.getPackageName();
    public static final String ACTION_GIFT_RECEIVED = "loovee_molove_cn_action_gift_received_"
            + App.appContext.getPackageName();
    public static final String ACTION_BROADCAST_GIFT = "loovee_molove_cn_action_broadcast_gift_"
            + App.appContext.getPackageName();
    public static final String ACTION_NEW_MESSAGE = "loovee_molove_cn_action_new_message_"
            + App.appContext.getPackageName();
    public static final String ACTION_SETTINGS_UPDATED = "loovee_molove_cn_action_settings_updated_"
            + App.appContext.getPackageName();
    // A user's photo list (jid, list), as the photo screens read it.
    public static final String ACTION_LIST_RESULT = NotifyActions.notifyGetUserPhotoList;
    /**
     * The id list, paged list and chat reset actions are built here rather than copied from
     * NotifyActions.
     */
    public static final String ACTION_ID_LIST = "loovee_molove_cn_action_id_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_PAGED_LIST = "loovee_molove_cn_action_paged_list_"
            + App.appContext.getPackageName();
    public static final String ACTION_CHAT_RESET = "loovee_molove_cn_action_chat_reset_"
            + App.appContext.getPackageName();
}
