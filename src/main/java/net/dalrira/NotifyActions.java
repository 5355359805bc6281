/*
 * Defines the string keys this app uses to name its requests and notifications. Each public static
 * final String joins a fixed text to the package name returned by App.appContext.getPackageName(),
 * so the same field gives a different string under each installed package name. All values are
 * computed the first time the class is used. App.appContext must therefore be set before any code
 * touches a field here: if it is null, class initialization throws, and every later use of the
 * class fails too. Static fields are set in textual order, so the alias fields near the end reuse
 * values that were already computed above them. Several names share one value this way. The keys
 * are built at run time, so they are not compile-time constants. They cannot serve as switch case
 * labels, must be compared with equals, and are not copied into other classes at compile time.
 */
package net.dalrira;

import com.elvavan.cnmeach.App;

/**
 * The class has no explicit constructor, so the compiler supplies a public no-argument one. Every
 * member is a static field except the last two, which are instance fields.
 */
public class NotifyActions {
    // 注册成功
    public static final String registerSuccess = "loovee_molove_cn_notify_ui_register_success_" + App.appContext.getPackageName();
    // 登录成功
    public static final String loginSuccess = "loovee_molove_cn_notify_ui_login_success_" + App.appContext.getPackageName();
    // 登录失败
    public static final String loginFail = "loovee_molove_cn_notify_ui_login_fail_" + App.appContext.getPackageName();
    // 收到新消息
    public static final String receiveNewMessage = "loovee_molove_cn_notify_ui_receive_new_message_"
            + App.appContext.getPackageName();
    // 收到系统新消息
    public static final String receiveSystemNewMessage = "loovee_molove_cn_notify_ui_receive_system_new_message_"
            + App.appContext.getPackageName();
    // 消息送达返回
    public static final String receiveMessageReceipt = "loovee_molove_cn_notify_ui_receive_message_receipt_"
            + App.appContext.getPackageName();
    // 收到好友列表
    public static final String receiveMyFriendsList = "loovee_molove_cn_notify_ui_receive_my_friends_list_"
            + App.appContext.getPackageName();
    // 收到Presence改变通知
    public static final String receivePresence = "loovee_molove_cn_notify_ui_receive_presence_"
            + App.appContext.getPackageName();
    // 下载附件成功
    public static final String downloadAttachmentSuccess = "loovee_molove_cn_notify_ui_download_attachment_success_"
            + App.appContext.getPackageName();
    // 下载附件失败
    public static final String downloadAttachmentFail = "loovee_molove_cn_notify_ui_download_attachment_fail_"
            + App.appContext.getPackageName();
    // 上传附件成功
    public static final String uploadAttachmentSuccess = "loovee_molove_cn_notify_ui_upload_attachment_success_"
            + App.appContext.getPackageName();
    // 上传附件失败
    public static final String uploadAttachmentFail = "loovee_molove_cn_notify_ui_uploadattachment_fail_"
            + App.appContext.getPackageName();
    // 进入主页面
    public static final String gotoHomePage = "loovee_molove_cn_notify_ui_goto_home_page_"
            + App.appContext.getPackageName();
    // 进入选择性别页面
    public static final String gotoSelectSexPage = "loovee_molove_cn_notify_ui_goto_select_sex_page_"
            + App.appContext.getPackageName();
    // 进入输入昵称页面
    public static final String gotoInputNicknamePage = "loovee_molove_cn_notify_ui_goto_input_nickname_page_"
            + App.appContext.getPackageName();
    // 进入登陆页面
    public static final String gotoLoginPage = "loovee_molove_cn_notify_ui_goto_login_page_"
            + App.appContext.getPackageName();
    // 收到历史约会记录
    public static final String getMyDateRecords = "loovee_molove_cn_notify_ui_get_my_date_records_"
            + App.appContext.getPackageName();
    // 删除约会记录成功
    public static final String deleteDateRecordSuccess = "loovee_molove_cn_notify_ui_delete_date_record_success_"
            + App.appContext.getPackageName();
    // 收到与指定用户的约会记录详情
    public static final String getDateDetailsWithPeople = "loovee_molove_cn_notify_ui_get_date_details_with_people_"
            + App.appContext.getPackageName();
    // 收到推荐约会对象列表
    public static final String getRecommendDateUserList = "loovee_molove_cn_notify_ui_get_recommend_date_user_list_"
            + App.appContext.getPackageName();
    // 收到检查邮件是否验证成功的结果
    public static final String getCheckEmailValidationResult = "loovee_molove_cn_notify_ui_get_check_email_validation_result_"
            + App.appContext.getPackageName();
    // 绑定自己的账号结果
    public static final String getBindCustomAccountResult = "loovee_molove_cn_notify_ui_get_bind_custom_account_result_"
            + App.appContext.getPackageName();
    // 解绑自己的账号结果
    public static final String getUnbindCustomAccountResult = "loovee_molove_cn_notify_ui_get_unbind_custom_account_result_"
            + App.appContext.getPackageName();
    // 密码修改成功
    public static final String changePasswordSuccess = "loovee_molove_cn_notify_ui_change_password_success_"
            + App.appContext.getPackageName();
    // 密码修改失败
    public static final String changePasswordFail = "loovee_molove_cn_notify_ui_change_password_fail_"
            + App.appContext.getPackageName();
    // 服务端返回抽奖机会
    public static final String getLotteryDrawChance = "loovee_molove_cn_notify_ui_get_lottery_draw_chance_"
            + App.appContext.getPackageName();
    // 服务端返回抽奖结果
    public static final String getLotteryDrawResult = "loovee_molove_cn_notify_ui_get_lottery_draw_result_"
            + App.appContext.getPackageName();
    // 服务端返回奖励滞留
    public static final String getLotteryDrawResultRepeat = "loovee_molove_cn_notify_ui_get_lottery_draw_result_repeat_"
            + App.appContext.getPackageName();

    // 上传我的资料成功
    public static final String uploadMyInfomationSuccess = "loovee_molove_cn_notify_ui_upload_my_infomation_success_"
            + App.appContext.getPackageName();
    // 收到用户资料
    public static final String getUserInfomation = "loovee_molove_cn_notify_ui_get_user_infomation_"
            + App.appContext.getPackageName();
    // 收到用户扩展资料
    public static final String getUserExtraInfomation = "loovee_molove_cn_notify_ui_get_user_extra_infomation_"
            + App.appContext.getPackageName();
    // 收到我的资料
    public static final String getMyInfomation = "loovee_molove_cn_notify_ui_get_my_infomation_"
            + App.appContext.getPackageName();
    // 收到我的扩展资料
    public static final String getMyExtraInfomation = "loovee_molove_cn_notify_ui_get_my_extra_infomation_"
            + App.appContext.getPackageName();
    // 上传图片成功
    public static final String uploadPictureSuccess = "loovee_molove_cn_notify_ui_upload_picture_success_"
            + App.appContext.getPackageName();
    // 上传图片失败
    public static final String uploadPictureFail = "loovee_molove_cn_notify_ui_upload_picture_fail_"
            + App.appContext.getPackageName();
    // 删除图片成功
    public static final String deletePictureSuccess = "loovee_molove_cn_notify_ui_delete_picture_success_"
            + App.appContext.getPackageName();
    // 删除图片失败
    public static final String deletePictureFail = "loovee_molove_cn_notify_ui_delete_picture_fail_"
            + App.appContext.getPackageName();
    // 下载头像成功
    public static final String downloadIconSuccess = "loovee_molove_cn_notify_ui_download_icon_success_"
            + App.appContext.getPackageName();
    // 下载头像失败
    public static final String downloadIconFail = "loovee_molove_cn_notify_ui_download_icon_fail_"
            + App.appContext.getPackageName();
    // 设置隐私权限成功
    public static final String setPrivacyStatusSuccess = "loovee_molove_cn_notify_ui_set_privacy_status_success_"
            + App.appContext.getPackageName();
    // 获取隐私权限
    public static final String getPrivacyStatusSuccess = "loovee_molove_cn_notify_ui_get_privacy_status_success_"
            + App.appContext.getPackageName();
    // 获取特权状态
    public static final String getPrivilegeStatusSuccess = "loovee_molove_cn_notify_ui_get_privilege_status_success_"
            + App.appContext.getPackageName();
    // 收到软件升级的返回
    public static final String getCheckVersionUpdateResult = "loovee_molove_cn_notify_ui_get_check_version_update_result_"
            + App.appContext.getPackageName();
    // 获取微薄奖励结果
    public static final String getWeiboReward = "loovee_molove_cn_notify_ui_get_weibo_reward_"
            + App.appContext.getPackageName();
    // 获取添加收藏的结果
    public static final String getAddFavoriteResult = "loovee_molove_cn_notify_ui_get_add_favorite_result_"
            + App.appContext.getPackageName();
    // 获取删除收藏的结果
    public static final String getDeleteFavoriteResult = "loovee_molove_cn_notify_ui_get_delete_favorite_result_"
            + App.appContext.getPackageName();
    // 获取我的 收藏 列表
    public static final String getMyFavoriteList = "loovee_molove_cn_notify_ui_get_my_favorite_list_"
            + App.appContext.getPackageName();
    // 获取搜索事件
    public static final String getSearchEvent = "loovee_molove_cn_notify_ui_get_search_event_"
            + App.appContext.getPackageName();
    // 获取留言结果
    public static final String receiveLeaveMessage = "loovee_molove_cn_notify_ui_receive_leave_message_"
            + App.appContext.getPackageName();
    // 获取收藏结果
    public static final String receiveFavoriteMessage = "loovee_molove_cn_notify_ui_receive_favotite_message_"
            + App.appContext.getPackageName();

    // 第三方登录返回
    public static final String thirdPartLoginResult = "loovee_molove_cn_notify_ui_third_part_login_result_"
            + App.appContext.getPackageName();
    // 收藏我的用户返回
    public static final String getToMeFavoriteList = "loovee_molove_cn_notify_ui_get_to_me_favorite_list_"
            + App.appContext.getPackageName();
    // 删除收藏我的用户结果
    public static final String deleteToMeFavoriteSuccess = "loovee_molove_cn_notify_ui_delete_to_me_favorite_success_"
            + App.appContext.getPackageName();
    // 收到语音评分结果
    public static final String getVoiceScoreResult = "loovee_molove_cn_notify_ui_get_voice_score_result_"
            + App.appContext.getPackageName();
    // 获取语音评分失败
    public static final String getVoiceScoreFailure = "loovee_molove_cn_notify_ui_get_voice_score_failure_"
            + App.appContext.getPackageName();
    // 下载语音文件失败
    public static final String downloadVoiceFileFailure = "loovee_molove_cn_notify_ui_download_voice_file_failure_"
            + App.appContext.getPackageName();
    // 收到删除语音文件的结果
    public static final String deleteVoiceFileResult = "loovee_molove_cn_notify_ui_delete_voice_file_result_"
            + App.appContext.getPackageName();
    // 收到保存语音文件的结果
    public static final String saveVoiceFileResult = "loovee_molove_cn_notify_ui_save_voice_file_result_"
            + App.appContext.getPackageName();
    // 收到下载语音文的结果
    public static final String downloadVoiceFileResult = "loovee_molove_cn_notify_ui_download_voice_file_result_"
            + App.appContext.getPackageName();
    // 收到上传语音文件的结果
    public static final String uploadVoiceFileResult = "loovee_molove_cn_notify_ui_upload_voice_file_result_"
            + App.appContext.getPackageName();
    // 收到添加黑名单的结果
    public static final String addUserBlackListResult = "loovee_molove_cn_notify_ui_add_user_black_list_result_"
            + App.appContext.getPackageName();
    // 收到删除黑名单的结果
    public static final String delUserBlackListResult = "loovee_molove_cn_notify_ui_del_user_black_list_result_"
            + App.appContext.getPackageName();
    // 收到获取黑名单的结果
    public static final String getUserBlackListResult = "loovee_molove_cn_notify_ui_get_user_black_list_result_"
            + App.appContext.getPackageName();
    // 获取我的积分列表
    public static final String getMyPointsList = "loovee_molove_cn_notify_ui_get_my_points_list_"
            + App.appContext.getPackageName();
    // 清空我的积分列表
    public static final String clearMyPointsListResult = "loovee_molove_cn_notify_ui_clear_my_points_list_result_"
            + App.appContext.getPackageName();
    // 积分转账的结果
    public static final String pointsTransferResult = "loovee_molove_cn_notify_ui_points_transfer_result_"
            + App.appContext.getPackageName();
    // 新的约会任务到达
    public static final String newDatingTaskArrived = "loovee_molove_cn_notify_ui_new_dating_task_arrived_"
            + App.appContext.getPackageName();
    // 约会任务完成
    public static final String datingTaskFinished = "loovee_molove_cn_notify_ui_dating_task_finished_"
            + App.appContext.getPackageName();
    // 所有约会任务完成
    public static final String allDatingTaskFinished = "loovee_molove_cn_notify_ui_all_dating_task_finished_"
            + App.appContext.getPackageName();
    // 获取当前还有没有预约 信息
    public static final String getCheckMyAppoinments = "loovee_molove_cn_notify_ui_get_check_my_appoinments_"
            + App.appContext.getPackageName();
    // 推荐应用图标刷新
    public static final String recommandAppIconFlush = "loovee_molove_notify_ui_recommand_app_icon_fiush_"
            + App.appContext.getPackageName();
    // 新的约会邀请抵达
    public static final String newInvitingTaskArrived = "loovee_molove_cn_notify_ui_new_inviting_task_arrived_"
            + App.appContext.getPackageName();
    // 新的约会邀请移除
    public static final String newInvitingTaskRemoved = "loovee_molove_cn_notify_ui_new_inviting_task_removed_"
            + App.appContext.getPackageName();

    // 获取活动结果
    public static final String getMyActivityResult = "loovee_molove_cn_notify_ui_get_my_activity_result_"
            + App.appContext.getPackageName();
    // 更新活动信息
    public static final String refuchActivityInfo = "loovee_molove_cn_notify_refuch_activity_info_"
            + App.appContext.getPackageName();
    // 获取礼物列表
    public static final String getGiftsList = "loovee_molove_cn_notify_ui_get_gifts_list_"
            + App.appContext.getPackageName();

    // 往聊天界面加送礼物记录 返回
    public static final String givingGifts = "loovee_molove_cn_notify_ui_giving_gifts_"
            + App.appContext.getPackageName();
    // 送礼物成功 句柄
    public static final String giveGiftsSuccess = "loovee_molove_cn_notify_ui_give_gifts_success_"
            + App.appContext.getPackageName();
    // 下单成功，句柄
    public static final String buyGiftsToPackageSuccess = "loovee_molove_cn_notify_ui_buy_gifts_to_package_success_"
            + App.appContext.getPackageName();
    // 送礼物失败 句柄
    public static final String giveGiftsFail = "loovee_molove_cn_notify_ui_give_gifts_fail_"
            + App.appContext.getPackageName();
    // 检查各种礼物的 兑换价格
    public static final String getGiftsExchangeRate = "loovee_molove_cn_notify_ui_get_gifts_exchange_rate_"
            + App.appContext.getPackageName();
    // 获取当前用户的 礼包
    public static final String getMyGiftList = "loovee_molove_cn_notify_ui_get_my_gift_list_"
            + App.appContext.getPackageName();
    // 获取指定用户的 礼包
    public static final String getUserGiftList = "loovee_molove_cn_notify_ui_get_user_gift_list_"
            + App.appContext.getPackageName();
    // 使用 礼物成功
    public static final String useGiftSuccess = "loovee_molove_cn_notify_ui_use_gift_success_"
            + App.appContext.getPackageName();
    // 礼物兑换 金币成功
    public static final String giftExchangeForGoldSuccess = "loovee_molove_cn_notify_ui_gift_exchange_for_gold_success_"
            + App.appContext.getPackageName();
    // 礼物兑换 实物成功
    public static final String giftExchangeForObjectSuccess = "loovee_molove_cn_notify_ui_gift_exchange_for_object_success_"
            + App.appContext.getPackageName();
    // 礼物兑换 实物失败
    public static final String giftExchangeForObjectFail = "loovee_molove_cn_notify_ui_gift_exchange_for_object_fail_"
            + App.appContext.getPackageName();
    // 收到个人 赠与 礼物消息
    public static final String userGiveGifts = "loovee_molove_cn_notify_ui_user_give_gifts_"
            + App.appContext.getPackageName();
    // 礼物图片下载成功
    public static final String downloadGiftPictureSuccess = "loovee_molove_cn_notify_ui_download_gift_picture_success_"
            + App.appContext.getPackageName();
    // 礼物图片下载失败
    public static final String downloadGiftPictureFail = "loovee_molove_cn_notify_ui_download_gift_picture_fail_"
            + App.appContext.getPackageName();
    // 动画所使用的音乐下载成功
    public static final String downloadAudioFileSuccess = "loovee_molove_cn_notify_ui_download_audio_file_success_"
            + App.appContext.getPackageName();
    // 动画所使用的音乐下载失败
    public static final String downloadAudioFileFail = "loovee_molove_cn_notify_ui_download_audio_file_fail_"
            + App.appContext.getPackageName();
    // 获取收到的礼物的详细资料（发 送者信息，收件地址等）
    public static final String getReceiveGiftDetailInfo = "loovee_molove_cn_notify_ui_get_recevie_gift_detail_info_"
            + App.appContext.getPackageName();
    // 我的积分
    public static final String getMyPoints = "loovee_molove_cn_notify_ui_get_my_points_"
            + App.appContext.getPackageName();

    // 取消我发的约会邀请信息
    public static final String cancelMyInvitationSuccess = "loovee_molove_cn_notify_ui_cancel_my_invitation_success_"
            + App.appContext.getPackageName();
    // 约会对方接收了我的邀请
    public static final String userAcceptMyInvitation = "loovee_molove_cn_notify_ui_user_accept_my_invitation_"
            + App.appContext.getPackageName();
    // 约会对方拒绝了我的邀请
    public static final String userRejectMyInvitation = "loovee_molove_cn_notify_ui_user_reject_my_invitation_"
            + App.appContext.getPackageName();
    // 进入聊天室成功(句) 低优先级句柄
    public static final String enterChatroomSuccess = "loovee_molove_cn_notify_ui_enter_chatroom_success_"
            + App.appContext.getPackageName();
    // 通知chatmain重新打开到上次聊天的场景
    public static final String needResumeChatroomScene = "loovee_molove_cn_notify_ui_need_resume_chatroom_scene_"
            + App.appContext.getPackageName();
    // 进入大厅失败
    public static final String enterChatroomFail = "loovee_molove_cn_notify_ui_enter_chatroom_fail_"
            + App.appContext.getPackageName();
    // 退出大厅成功
    public static final String exitChatroomSuccess = "loovee_molove_cn_notify_ui_exit_chatroom_success_"
            + App.appContext.getPackageName();
    // 用户退出大厅
    public static final String userExitChatroom = "loovee_molove_cn_notify_ui_user_exit_chatroom_"
            + App.appContext.getPackageName();
    // 聊天室用户列表
    public static final String receiveUserListOfChatroom = "loovee_molove_cn_notify_ui_receive_the_user_list_of_chatroom_"
            + App.appContext.getPackageName();
    // 附近的人用户列表
    public static final String receiveUserListOfLocalPeople = "loovee_molove_cn_notify_ui_receive_the_user_list_of_local_people_"
            + App.appContext.getPackageName();
    // 在线的人用户列表
    public static final String receiveUserListOfOnline = "loovee_molove_cn_notify_ui_receive_the_user_list_of_online_"
            + App.appContext.getPackageName();
    // 常用语短信
    public static final String receiveCommonTips = "loovee_molove_cn_notify_ui_receive_the_common_tips_"
            + App.appContext.getPackageName();
    // 常用语撩人
    public static final String receiveStrikeTips = "loovee_molove_cn_notify_ui_receive_the_strike_tips_"
            + App.appContext.getPackageName();
    // 冒险的用户
    public static final String receiveAventureUser = "loovee_molove_cn_notify_ui_receive_the_aventure_user_"
            + App.appContext.getPackageName();
    // 收到场景背景图片列表
    public static final String receiveSceneBackgroundResourceList = "loovee_molove_cn_notify_ui_receive_scene_background_resource_list_"
            + App.appContext.getPackageName();
    // 收到当前的房间场景
    public static final String receiveSceneInfomation = "loovee_molove_cn_notify_ui_receive_scene_infomation_"
            + App.appContext.getPackageName();
    // 收到所有的房间场景详细信息
    public static final String receiveAllSceneInfomation = "loovee_molove_cn_notify_ui_receive_all_scene_infomation_"
            + App.appContext.getPackageName();
    // 设置免打扰模式成功
    public static final String setDndModeSuccess = "loovee_molove_cn_notify_ui_set_dnd_mode_success_"
            + App.appContext.getPackageName();
    // 约会邀请结果
    public static final String inviteResult = "loovee_molove_cn_notify_ui_invite_result_"
            + App.appContext.getPackageName();
    // 用户取消约会邀请
    public static final String userCancelInvitation = "loovee_molove_cn_notify_ui_user_cancel_invitation_"
            + App.appContext.getPackageName();
    // 收到对方的约会邀请
    public static final String receiveNewDateInvitation = "loovee_molove_cn_notify_ui_receive_new_date_invitation_"
            + App.appContext.getPackageName();
    // 发送邀请成功
    public static final String sendInvitationSuccess = "loovee_molove_cn_notify_ui_send_invitation_success_"
            + App.appContext.getPackageName();
    // 发送邀请失败
    public static final String sendInvitationFail = "loovee_molove_cn_notify_ui_send_invitation_fail_"
            + App.appContext.getPackageName();
    // 在聊天室被请出来
    public static final String kickoutByUser = "loovee_molove_cn_notify_ui_kickout_by_user_"
            + App.appContext.getPackageName();
    // 发送约会消息时，检测到用户正在与当前用户聊天
    public static final String userIsTalking = "loovee_molove_cn_notify_ui_user_is_talking_"
            + App.appContext.getPackageName();
    // 需要进入聊天室
    public static final String needToEnterChatRoom = "loovee_molove_cn_notify_ui_need_to_enter_chat_room_"
            + App.appContext.getPackageName();
    // 网络断开
    public static final String networkOutOfService = "loovee_molove_cn_notify_ui_network_out_of_service_"
            + App.appContext.getPackageName();
    // 网络恢复
    public static final String networkAvailable = "loovee_molove_cn_notify_ui_network_available_"
            + App.appContext.getPackageName();
    // 对方正在输入状态改变
    public static final String userTypingStateChange = "loovee_molove_cn_notify_ui_user_typing_state_change_"
            + App.appContext.getPackageName();
    // 收到兴趣爱好
    public static final String userInterestList = "loovee_molove_cn_notify_ui_user_interest_list_"
            + App.appContext.getPackageName();
    // 获取职业列表
    public static final String getUserJobList = "loovee_molove_cn_notify_ui_get_user_job_list_"
            + App.appContext.getPackageName();
    // 改变用户状态成功
    public static final String changeUserStateSuccess = "loovee_molove_cn_notify_ui_change_user_state_success_"
            + App.appContext.getPackageName();
    // 拒绝邀请结果
    public static final String refuseInviteResult = "loovee_molove_cn_notify_ui_refuse_invite_result_"
            + App.appContext.getPackageName();

    // 用户状态改变直接通知相应的的Actvity
    public static final String userStatusChange = "loovee_molove_cn_notify_ui_user_status_change_"
            + App.appContext.getPackageName();

    // 获取排行榜数据
    public static final String getRankingList = "loovee_molove_cn_notify_ui_get_ranking_list_"
            + App.appContext.getPackageName();
    // 获取积分充值List
    public static final String getRechargePackageList = "loovee_molove_cn_notify_ui_get_recharge_package_list_"
            + App.appContext.getPackageName();
    // 获取免费金币包List
    public static final String getFreeGoldPackageList = "loovee_molove_cn_notify_ui_get_free_gold_package_list_"
            + App.appContext.getPackageName();
    // 上传充值信息到服务器成功
    public static final String uploadRechargeInfoSuccess = "loovee_molove_cn_notify_ui_upload_recharge_info_success_"
            + App.appContext.getPackageName();
    // 提交订单成功
    public static final String submitRechargeOrderSuccess = "loovee_molove_cn_notify_ui_submit_recharge_order_success_"
            + App.appContext.getPackageName();
    // 提交订单失败
    public static final String submitRechargeOrderFail = "loovee_molove_cn_notify_ui_submit_recharge_order_fail_"
            + App.appContext.getPackageName();
    // 充值成功
    public static final String rechargeSuccess = "loovee_molove_cn_notify_ui_recharge_success_"
            + App.appContext.getPackageName();
    // 充值失败 err
    public static final String rechargeFail = "loovee_molove_cn_notify_ui_recharge_fail_"
            + App.appContext.getPackageName();
    // 获取我的消费记录
    public static final String getMyConsumptionRecords = "loovee_molove_cn_notify_ui_get_my_consumption_records_"
            + App.appContext.getPackageName();
    // 获取删除我的消费记录结果
    public static final String getDeleteMyConsumptionRecordsResult = "loovee_molove_cn_notify_ui_get_delete_my_consumption_records_result_"
            + App.appContext.getPackageName();
    // 获取我的特权状态
    public static final String getMyPrivilegeState = "loovee_molove_cn_notify_ui_get_my_privilege_state_"
            + App.appContext.getPackageName();
    // 获取 VIP套餐 列表
    public static final String getVipPackageList = "loovee_molove_cn_notify_ui_get_vip_package_list_"
            + App.appContext.getPackageName();
    // 购买VIP套餐成功
    public static final String buyVipPackageSuccess = "loovee_molove_cn_notify_ui_buy_vip_package_success_"
            + App.appContext.getPackageName();
    // 购买VIP套餐失败
    public static final String buyVipPackageFail = "loovee_molove_cn_notify_ui_buy_vip_package_fail_"
            + App.appContext.getPackageName();
    // VIP尊贵标识过期
    public static final String vipDignityExpired = "loovee_molove_cn_notify_ui_vip_dignity_expired_"
            + App.appContext.getPackageName();
    // 获取 驱赶包 列表
    public static final String getKickoutPackageList = "loovee_molove_cn_notify_ui_get_kickout_package_list_"
            + App.appContext.getPackageName();
    // 购买驱赶包成功
    public static final String buyKickoutPackageSuccess = "loovee_molove_cn_notify_ui_buy_kickout_package_success_"
            + App.appContext.getPackageName();
    // 购买驱赶包失败
    public static final String buyKickoutPackageFail = "loovee_molove_cn_notify_ui_buy_kickout_package_fail_"
            + App.appContext.getPackageName();
    // 踢人成功
    public static final String kickoutUserSuccess = "loovee_molove_cn_notify_ui_kickout_user_success_"
            + App.appContext.getPackageName();
    // 踢人失败
    public static final String kickoutUserFail = "loovee_molove_cn_notify_ui_kickout_user_fail_"
            + App.appContext.getPackageName();
    // 获取 广告 列表
    public static final String getAdvertisePackageList = "loovee_molove_cn_notify_ui_get_advertise_package_list_"
            + App.appContext.getPackageName();
    // 购买广告成功
    public static final String buyAdvertisePackageSuccess = "loovee_molove_cn_notify_ui_buy_advertise_package_success_"
            + App.appContext.getPackageName();
    // 购买广告失败
    public static final String buyAdvertisePackageFail = "loovee_molove_cn_notify_ui_buy_advertise_package_fail_"
            + App.appContext.getPackageName();
    // 获取 人气王列表
    public static final String getPopularUserList = "loovee_molove_cn_notify_ui_get_popular_user_list_"
            + App.appContext.getPackageName();
    // 获取 预约套餐 列表
    public static final String getSubscriptionPackageList = "loovee_molove_cn_notify_ui_get_subscription_package_list_"
            + App.appContext.getPackageName();
    // 购买预约套餐成功
    public static final String buySubscriptionPackageSuccess = "loovee_molove_cn_notify_ui_buy_subscription_package_success_"
            + App.appContext.getPackageName();
    // 购买预约套餐失败
    public static final String buySubscriptionPackageFail = "loovee_molove_cn_notify_ui_buy_subscription_package_fail_"
            + App.appContext.getPackageName();
    // 预约成功
    public static final String subscribeUserSuccess = "loovee_molove_cn_notify_ui_subscribe_user_success_"
            + App.appContext.getPackageName();
    // 取消预约成功
    public static final String unsubscribeUserSuccess = "loovee_molove_cn_notify_ui_unsubscribe_user_success_"
            + App.appContext.getPackageName();
    // 预约失败
    public static final String subscribeUserFail = "loovee_molove_cn_notify_ui_subscribe_user_fail_"
            + App.appContext.getPackageName();
    // 获取推荐的预约列表
    public static final String getRecommentSubscribeList = "loovee_molove_cn_notify_ui_get_recomment_subscribe_list_"
            + App.appContext.getPackageName();
    // 上报人员成功
    public static final String reportUserSuccess = "loovee_molove_cn_notify_ui_report_user_success_"
            + App.appContext.getPackageName();
    // 获取 评价列表
    public static final String getOptionalPraise = "loovee_molove_cn_notify_ui_get_optional_praise_"
            + App.appContext.getPackageName();
    // 收到评价成功的
    public static final String praiseUserSuccess = "loovee_molove_cn_notify_ui_praise_user_success_"
            + App.appContext.getPackageName();
    // 评价失败
    public static final String praiseUserFail = "loovee_molove_cn_notify_ui_praise_user_fail_"
            + App.appContext.getPackageName();
    // 收到新的评价
    public static final String receiveNewPraise = "loovee_molove_cn_notify_ui_receive_new_praise_"
            + App.appContext.getPackageName();
    // 获取用户评价列表
    public static final String getUserPraiseList = "loovee_molove_cn_notify_ui_get_user_praise_list_"
            + App.appContext.getPackageName();
    // 删除用户评价结果
    public static final String deletePraiseResult = "loovee_molove_cn_notify_ui_delete_praise_result_"
            + App.appContext.getPackageName();
    // 获取多个用户信息返回
    public static final String getMulUserInfoResult = "loovee_molove_cn_notify_ui_get_mul_user_info_result_"
            + App.appContext.getPackageName();
    // 发送离线消息返回
    public static final String getSendOfflineMessageResult = "loovee_molove_cn_notify_ui_get_send_offline_message_result_"
            + App.appContext.getPackageName();
    // 收到金币奖励
    public static final String receiveGoldAward = "loovee_molove_cn_notify_ui_receive_gold_award_"
            + App.appContext.getPackageName();
    // 关闭Dialog
    public static final String serviceDialogDismiss = "loovee_molove_cn_notify_service_dialog_dismiss_"
            + App.appContext.getPackageName();
    // 通知服务 需要显示dialog
    public static final String serviceNeedShowDialog = "loovee_molove_cn_notify_service_need_show_dialog_"
            + App.appContext.getPackageName();
    // service指定的dialog已经消失 service 接收到可以显示新dialog的通知
    public static final String serviceUiDialogDismissed = "loovee_molove_cn_notify_service_ui_dialog_dismissed_"
            + App.appContext.getPackageName();
    // service指定的广告动画的dialog已经消失 service 接收到可以显示新Animation Dialog的通知
    public static final String serviceUiAnimationDismissed = "loovee_molove_cn_notify_service_ui_animation_dismissed_"
            + App.appContext.getPackageName();
    // chatMain初始化完成 可以聊天了
    public static final String serviceChatmainInitComplete = "loovee_molove_cn_notify_service_chatmain_init_init_complete_"
            + App.appContext.getPackageName();
    // service apk下载完毕
    public static final String facServiceApkDownloadCompleted = "loovee_molove_fac_notify_service_apk_download_completed_"
            + App.appContext.getPackageName();
    // 约会中 邀请窗口即将被隐藏
    public static final String serverInvitingActivityHided = "loovee_molove_cn_notify_server_inviting_activity_hided_"
            + App.appContext.getPackageName();
    // 连接 - xmpp 服务器
    public static final String actionConnectToXmppServer = "loovee_molove_cn_action_connect_to_xmpp_server_"
            + App.appContext.getPackageName();
    // 上传 我 手机中的 联系人
    public static final String actionUploadMyPhoneContacts = "loovee_molove_cn_action_upload_my_phone_contacts_"
            + App.appContext.getPackageName();
    // 订阅 presence 消息
    public static final String actionSubscribePresence = "loovee_molove_cn_action_subscribe_presence_"
            + App.appContext.getPackageName();
    // 取消订阅 presence 消息
    public static final String actionUnsubscribePresence = "loovee_molove_cn_action_unsubscribe_presence_"
            + App.appContext.getPackageName();
    // 真正启动GPS服务
    public static final String actionStartGpsService = "loovee_molove_cn_action_start_gps_service_"
            + App.appContext.getPackageName();
    // 请求附近人用户列表
    public static final String actionRequestListOfLocalPeople = "loovee_molove_cn_action_request_the_list_of_local_people_"
            + App.appContext.getPackageName();
    // 请求在线的人用户列表
    public static final String actionRequestListOfOnline = "loovee_molove_cn_action_request_the_user_list_of_online_"
            + App.appContext.getPackageName();
    // 进入聊天室
    public static final String actionRequestEnterChatroom = "loovee_molove_cn_action_request_enter_chatroom_"
            + App.appContext.getPackageName();
    // 退出聊天室
    public static final String actionRequestExitChatroom = "loovee_molove_cn_action_request_exit_chatroom_"
            + App.appContext.getPackageName();

    // 完成所有 Chat自动 伴聊
    public static final String actionRequestFinishAllChatTask = "loovee_molove_cn_action_request_finish_all_chat_task_"
            + App.appContext.getPackageName();
    // 请求当前聊天场景的用户列表
    public static final String actionRequestListOfCurrentScene = "loovee_molove_cn_action_request_the_list_of_current_scene_"
            + App.appContext.getPackageName();
    // 请求当前聊天场景的背景资源
    public static final String actionRequestResourceOfCurrentScene = "loovee_molove_cn_action_request_the_resource_of_current_scene_"
            + App.appContext.getPackageName();
    // 请求当前的聊天场景信息
    public static final String actionRequestInfoOfCurrentScene = "loovee_molove_cn_action_request_the_info_of_current_scene_"
            + App.appContext.getPackageName();
    // 请求设置DND模式
    public static final String actionRequestSetDndState = "loovee_molove_cn_action_request_set_dnd_state_"
            + App.appContext.getPackageName();
    // 请求邀请 对方和我聊天
    public static final String actionRequestInviteUserToChat = "loovee_molove_cn_action_request_invite_user_to_chat_"
            + App.appContext.getPackageName();
    // 请求 取消邀请 对方和我聊天
    public static final String actionRequestCancelInviteUserToChat = "loovee_molove_cn_action_request_cancel_invite_user_to_chat_"
            + App.appContext.getPackageName();
    // 请求 接收约会邀请
    public static final String actionRequestAcceptInvitation = "loovee_molove_cn_action_request_accept_invitation_"
            + App.appContext.getPackageName();
    // 请求 拒绝约会邀请
    public static final String actionRequestRejectInvitation = "loovee_molove_cn_action_request_reject_invitation_"
            + App.appContext.getPackageName();
    // 踢出用户
    public static final String actionRequestKickoutUser = "loovee_molove_cn_action_request_kickout_user_"
            + App.appContext.getPackageName();
    // 发送消息
    public static final String actionSendMessage = "loovee_molove_cn_action_send_message_"
            + App.appContext.getPackageName();
    // 发送 消息 收到
    public static final String actionSendMessageReceipt = "loovee_molove_cn_molove_action_send_message_receipt_"
            + App.appContext.getPackageName();
    // 下载 附件
    public static final String actionDownloadAttachment = "loovee_molove_cn_action_download_attachment_"
            + App.appContext.getPackageName();
    // 请求服务器 改变向对方发出 正在输入 的状态
    public static final String actionRequestChangeMyTypingState = "loovee_molove_cn_action_request_change_my_typing_state_"
            + App.appContext.getPackageName();
    // 清空自己的 快照
    public static final String actionRequestClearMySnapshot = "loovee_molove_cn_action_request_clear_my_snapshot_"
            + App.appContext.getPackageName();
    // 请求我的积分
    public static final String actionRequestMyPoints = "loovee_molove_cn_action_request_my_points_"
            + App.appContext.getPackageName();
    // 请求转账积分
    public static final String actionRequestTransferPoints = "loovee_molove_cn_action_request_transfer_points_"
            + App.appContext.getPackageName();
    // 断开连接
    public static final String actionRequestDisconnect = "loovee_molove_cn_action_request_disconnect_"
            + App.appContext.getPackageName();
    // 检查邮件是否验证通过
    public static final String actionRequestCheckEmailValidation = "loovee_molove_cn_action_request_check_email_validation_"
            + App.appContext.getPackageName();
    // 绑定自己的账户
    public static final String actionBindCustomAccount = "loovee_molove_cn_action_bind_custom_account_"
            + App.appContext.getPackageName();
    // 解绑自己的账户
    public static final String actionUnbindCustomAccount = "loovee_molove_cn_action_unbind_custom_account_"
            + App.appContext.getPackageName();
    // 修改密码
    public static final String actionRequestChangePassword = "loovee_molove_cn_action_request_change_password_"
            + App.appContext.getPackageName();
    // 请求抽奖
    public static final String actionRequestLotteryDraw = "loovee_molove_cn_action_request_lottery_draw_"
            + App.appContext.getPackageName();
    // ----------------------华丽的分界线------------------------
    // 用户登录
    public static final String actionLoginWithCustomAccount = "loovee_molove_cn_action_login_with_custom_account_"
            + App.appContext.getPackageName();
    // 注册新账户
    public static final String actionRegisterNewAccount = "loovee_molove_cn_action_register_new_account_"
            + App.appContext.getPackageName();
    
    // 上传自己的资料
    public static final String actionUploadMyInfomation = "loovee_molove_cn_action_upload_my_infomation_"
            + App.appContext.getPackageName();
    // 读取我的约会记录
    public static final String actionRequestMyDateRecords = "loovee_molove_cn_action_request_my_date_records_"
            + App.appContext.getPackageName();
    // 删除约会记录
    public static final String actionRequestDeleteDateRecords = "loovee_molove_cn_action_request_delete_date_records_"
            + App.appContext.getPackageName();
    // 读取我与指定用户的约会记录详情
    public static final String actionRequestDateDetailWithSpecifiedUser = "loovee_molove_cn_action_request_date_detail_with_specified_user_"
            + App.appContext.getPackageName();
    // 请求相应用户的信息
    public static final String actionRequestUserInfomation = "loovee_molove_cn_action_request_user_infomation_"
            + App.appContext.getPackageName();
    // 请求相应用户的扩展信息
    public static final String actionRequestUserExtraInfomation = "loovee_molove_cn_action_request_user_extra_infomation_"
            + App.appContext.getPackageName();
    
    // 发送反馈消息
    public static final String actionRequestSendFeedbackMessage = "loovee_molove_cn_action_request_send_feedback_message_"
            + App.appContext.getPackageName();
    // 上传图片文件到 媒体服务器
    public static final String actionRequestUploadPictureToMediaServer = "loovee_molove_cn_action_request_upload_picture_to_media_server_"
            + App.appContext.getPackageName();
    // 删除媒体服务器上的某个图片文件
    public static final String actionRequestDeletePictureFromMediaServer = "loovee_molove_cn_action_request_delete_picture_from_media_server_"
            + App.appContext.getPackageName();
    // 下载图片文件从 媒体服务器
    public static final String actionRequestDownloadPictureFromMediaServer = "loovee_molove_cn_action_request_download_picture_from_media_server_"
            + App.appContext.getPackageName();
    // 设置隐私权限
    public static final String actionRequestSetPrivacyStatus = "loovee_molove_cn_action_request_set_privacy_status_"
            + App.appContext.getPackageName();
    // 获取隐私权限
    public static final String actionRequestGetPrivacyStatus = "loovee_molove_cn_action_request_get_privacy_status_"
            + App.appContext.getPackageName();
    // 获取特权状态
    public static final String actionRequestGetPrivilegeStatus = "loovee_molove_cn_action_request_get_privilege_status_"
            + App.appContext.getPackageName();
    // 获取所有场景信息
    public static final String actionRequestGetAllSceneInfomation = "loovee_molove_cn_action_request_get_all_scene_infomation_"
            + App.appContext.getPackageName();
    // 提交推荐人
    public static final String actionRequestCommitIntroductor = "loovee_molove_cn_action_request_commit_introductor_"
            + App.appContext.getPackageName();
    // 检查软件更新
    public static final String actionRequestCheckVersionUpdate = "loovee_molove_cn_action_request_check_version_update_"
            + App.appContext.getPackageName();
    // 获得微博奖励
    public static final String actionRequestGetWeiboReward = "loovee_molove_cn_action_request_get_weibo_reward_"
            + App.appContext.getPackageName();
    // 添加用户到我的收藏列表
    public static final String actionRequestAddUserToMyFavoriteList = "loovee_molove_cn_action_request_add_user_to_my_favorite_list_"
            + App.appContext.getPackageName();
    // 删除用户从我的收藏列表
    public static final String actionRequestDeleteUserFromMyFavoriteList = "loovee_molove_cn_action_request_delete_user_from_my_favorite_list_"
            + App.appContext.getPackageName();
    // 获取我的收藏列表
    public static final String actionRequestGetMyFavoriteList = "loovee_molove_cn_action_request_get_my_favorite_list_"
            + App.appContext.getPackageName();
    // 搜索用户
    public static final String actionRequestSearchUser = "loovee_molove_cn_action_request_search_user_"
            + App.appContext.getPackageName();
    // 获取 收藏 我的人列表
    public static final String actionRequestGetToMeFavoriteList = "loovee_molove_cn_action_request_get_to_me_favorite_list_"
            + App.appContext.getPackageName();
    // 删除 收藏 我的 此人
    public static final String actionRequestDeleteToMeFavorite = "loovee_molove_cn_action_requset_delete_to_me_favorithe_"
            + App.appContext.getPackageName();
    // 给语音文件评分
    public static final String actionRequestSetVoiceFileScore = "loovee_molove_cn_action_request_set_voice_file_score_"
            + App.appContext.getPackageName();
    // 删除语音文件
    public static final String deleteVoiceFile = "loovee_molove_cn_delete_voice_file_"
            + App.appContext.getPackageName();
    // 保存语音文件
    public static final String saveVoiceFile = "loovee_molove_cn_save_voice_file_"
            + App.appContext.getPackageName();
    // 下载语音文件
    public static final String downloadVoiceFile = "loovee_molove_cn_download_voice_file_"
            + App.appContext.getPackageName();
    // 批量获取用户信息
    public static final String actionRequestGetMulUserInfoList = "loovee_molove_cn_action_request_get_mul_user_info_list_"
            + App.appContext.getPackageName();
    // 获取Jobid列表
    public static final String actionRequestGetJobList = "loovee_molove_cn_action_request_get_job_list_"
            + App.appContext.getPackageName();
    // 获取常用语短信Tips
    public static final String actionRequestGetCommonTips = "loovee_molove_cn_action_request_get_common_tips_"
            + App.appContext.getPackageName();
    // 获取撩人Tips
    public static final String actionRequestGetStrikeTips = "loovee_molove_cn_action_request_get_strike_tips_"
            + App.appContext.getPackageName();
    // 发送离线消息
    public static final String actionRequestSendOfflineMessage = "loovee_molove_cn_action_request_send_offline_message_"
            + App.appContext.getPackageName();
    // 添加用户黑名单
    public static final String actionRequestAddUserBlackList = "loovee_molove_cn_action_request_add_user_black_list_"
            + App.appContext.getPackageName();
    // 删除用户黑名单
    public static final String actionRequestDelUserBlackList = "loovee_molove_cn_action_request_del_user_black_list_"
            + App.appContext.getPackageName();
    // 获取用户黑名单
    public static final String actionRequestGetUserBlackList = "loovee_molove_cn_action_request_get_user_black_list_"
            + App.appContext.getPackageName();
    // 获取推荐的约会用户列表
    public static final String actionRequestGetRecommendDateUserList = "loovee_molove_cn_action_request_get_recommend_date_user_list_"
            + App.appContext.getPackageName();
    // 发送消息给收藏的用户
    public static final String actionRequestSendMessageToUserFavorite = "loovee_molove_cn_action_request_send_message_to_user_favoite_"
            + App.appContext.getPackageName();
    // 获取我的特权状态
    public static final String actionRequestGetMyPrivilegeState = "loovee_molove_cn_action_request_get_my_privilege_state_"
            + App.appContext.getPackageName();
    // 获取充值套餐 List
    public static final String actionRequestRechargePackage = "loovee_molove_cn_action_request_recharge_package_"
            + App.appContext.getPackageName();
    // 获取免费金币包 List
    public static final String actionRequestFreeGoldPackage = "loovee_molove_cn_action_request_free_gold_package_"
            + App.appContext.getPackageName();
    // 提交充值信息到 服务器
    public static final String actionRequestUploadRechargeInfo = "loovee_molove_cn_action_request_upload_recharge_info_"
            + App.appContext.getPackageName();
    // 提交充值订单
    public static final String actionRequestSubmitRechargeOrder = "loovee_molove_cn_action_request_submit_recharge_order_"
            + App.appContext.getPackageName();
    // 检查充值状态和结果
    public static final String actionRequestCheckRechargeStatus = "loovee_molove_cn_action_request_check_recharge_status_"
            + App.appContext.getPackageName();
    // 获取我的消费记录
    public static final String actionRequestMyConsumptionRecords = "loovee_molove_cn_action_request_my_consumption_records_"
            + App.appContext.getPackageName();
    // 删除我的消费记录
    public static final String actionRequestDeleteMyConsumptionRecords = "loovee_molove_cn_action_request_delete_my_consumption_records_"
            + App.appContext.getPackageName();
    // 获取VIP套餐列表
    public static final String actionRequestVipPackage = "loovee_molove_cn_action_request_vip_package_"
            + App.appContext.getPackageName();
    // 购买 VIP 套餐
    public static final String actionRequestBuyVipPackage = "loovee_molove_cn_action_request_buy_vip_package_"
            + App.appContext.getPackageName();
    // 获取 驱赶包 列表
    public static final String actionRequestKickoutPackageList = "loovee_molove_cn_action_request_kickout_package_list_"
            + App.appContext.getPackageName();
    // 购买 驱赶包
    public static final String actionRequestBuyKickoutPackage = "loovee_molove_cn_action_request_buy_kickout_package_"
            + App.appContext.getPackageName();
    // 获取 广告套餐 列表
    public static final String actionRequestAdvertisePackageList = "loovee_molove_cn_action_request_advertise_package_list_"
            + App.appContext.getPackageName();
    // 购买 广告套餐
    public static final String actionRequestBuyAdvertisePackage = "loovee_molove_cn_action_request_buy_advertise_package_"
            + App.appContext.getPackageName();
    // 获取 人气王列表
    public static final String actionRequestPopularUsersList = "loovee_molove_cn_action_request_popular_users_list_"
            + App.appContext.getPackageName();
    // 获取 预约套餐列表
    public static final String actionRequestSubscriptionPackageList = "loovee_molove_cn_action_request_subscription_package_list_"
            + App.appContext.getPackageName();
    // 购买 预约套餐
    public static final String actionRequestBuySubscriptionPackage = "loovee_molove_cn_action_request_buy_subscription_package_"
            + App.appContext.getPackageName();
    // 预约 某人
    public static final String actionRequestSubscribeUser = "loovee_molove_cn_action_request_subscribe_user_"
            + App.appContext.getPackageName();
    // 取消预约 某人
    public static final String actionRequestUnsubscribeUser = "loovee_molove_cn_action_request_unsubscribe_user_"
            + App.appContext.getPackageName();
    // 获取推荐预约列表
    public static final String actionRequestRecommentSubscribeList = "loovee_molove_cn_action_request_recomment_subscribe_list_"
            + App.appContext.getPackageName();

    // 请求兴趣爱好列表
    public static final String actionRequestInterestList = "loovee_molove_cn_action_request_interest_list_"
            + App.appContext.getPackageName();
    // 更改用户状态
    public static final String actionRequestChangeUserState = "loovee_molove_cn_action_request_change_user_state_"
            + App.appContext.getPackageName();
    // 第三方登录
    public static final String actionRequestThirdPartLogin = "loovee_molove_cn_action_request_third_part_login_"
            + App.appContext.getPackageName();
    // 进入冒险大厅
    public static final String actionRequestEnterAventureRoom = "loovee_molove_cn_action_request_enter_aventure_room_"
            + App.appContext.getPackageName();
    // 退出冒险大厅
    public static final String actionRequestExitAventureRoom = "loovee_molove_cn_action_request_exit_aventure_room_"
            + App.appContext.getPackageName();
    // 获取冒险大厅 排名 用户 列表
    public static final String actionRequestGetAventureUser = "loovee_molove_cn_action_request_get_aventure_user_"
            + App.appContext.getPackageName();
    // 检测当前还有没有预约
    public static final String actionRequestCheckMyAppoinments = "loovee_molove_cn_action_request_check_my_appoinments_"
            + App.appContext.getPackageName();
    // 获取我的礼物列表
    public static final String actionRequestMyGiftList = "loovee_molove_cn_action_request_my_gift_list_"
            + App.appContext.getPackageName();
    // 获取指定人的礼物列表
    public static final String actionRequestUserGiftList = "loovee_molove_cn_action_request_user_gift_list_"
            + App.appContext.getPackageName();
    // 获取当前赠送的礼物列表
    public static final String actionRequestGetCurrentGiftList = "loovee_molove_cn_action_request_get_current_gift_list_"
            + App.appContext.getPackageName();
    // 赠与
    public static final String actionRequestGiveGiftToUser = "loovee_molove_cn_action_request_give_gift_to_user_"
            + App.appContext.getPackageName();
    // 下单 购买 礼物
    public static final String actionRequestBuyGiftToPackage = "loovee_molove_cn_action_request_buy_gift_to_package_"
            + App.appContext.getPackageName();
    // 获取礼物兑换率
    public static final String actionRequestCheckGiftsExchangeRate = "loovee_molove_cn_action_request_check_gifts_exchange_rate_"
            + App.appContext.getPackageName();
    // 使用 礼物
    public static final String actionRequestUseGift = "loovee_molove_cn_action_request_use_gift_"
            + App.appContext.getPackageName();
    // 礼物兑换 金币
    public static final String actionRequestGiftExchangeForGold = "loovee_molove_cn_action_request_gift_exchange_for_gold_"
            + App.appContext.getPackageName();
    // 礼物兑换 实物
    public static final String actionRequestGiftExchangeForObject = "loovee_molove_cn_action_request_gift_exchange_for_object_"
            + App.appContext.getPackageName();
    // 下载 礼物图片
    public static final String actionRequestDownloadGiftPicture = "loovee_molove_cn_action_request_download_gift_picture_"
            + App.appContext.getPackageName();
    // 获取收到的礼物的详细资料（发 送者信息，收件地址等）
    public static final String actionRequestGetReceiveGiftDetailInfo = "loovee_molove_cn_action_request_get_receice_gift_detail_info_"
            + App.appContext.getPackageName();
    // 请求积分历史
    public static final String actionRequestMyPointsHistory = "loovee_molove_cn_action_request_my_points_history_"
            + App.appContext.getPackageName();
    // 清空积分历史记录
    public static final String actionRequestClearMyPointsHistory = "loovee_molove_cn_action_request_clear_my_points_history_"
            + App.appContext.getPackageName();
    // 获取排行榜数据
    public static final String actionRequestGetRankingList = "loovee_molove_cn_action_request_get_ranking_list_"
            + App.appContext.getPackageName();
    // 上报骚扰人员
    public static final String actionRequestReportUser = "loovee_molove_cn_action_request_report_user_"
            + App.appContext.getPackageName();
    // 获取评价列表
    public static final String actionRequestOptionalPraise = "loovee_molove_cn_action_request_optional_praise_"
            + App.appContext.getPackageName();
    // 评价 用户
    public static final String actionRequestPraiseUser = "loovee_molove_cn_action_request_praise_user_"
            + App.appContext.getPackageName();
    // 获取用户评价列表
    public static final String actionRequestUserPraiseList = "loovee_molove_cn_action_request_user_praise_list_"
            + App.appContext.getPackageName();
    // 删除用户评价
    public static final String actionRequestDeletePraise = "loovee_molove_cn_action_request_delete_praise_"
            + App.appContext.getPackageName();
    // 结束弹出窗口用 句柄
    public static final String actionRequestFinishDialog = "loovee_molove_cn_action_request_finish_dialog_"
            + App.appContext.getPackageName();
    // 更新本地数据库中某条文本消息
    public static final String actionRequestUpdateTextMessage = "loovee_molove_cn_action_request_update_text_message_"
            + App.appContext.getPackageName();
    // 显示分享活动dialog
    public static final String actionRequestShowShareDialog = "loovee_molove_cn_action_request_show_share_dialog_"
            + App.appContext.getPackageName();
    // 通知 服务器 分享结果
    public static final String actionNotifyServerShareResult = "loovee_molove_cn_action_notify_server_share_result_"
            + App.appContext.getPackageName();

    // ----------------------华丽的分界线------------------------
    // 登录请求
    public static final String actionPlazaLoginReq = "loovee_molove_cn_action_plaza_login_req_"
            + App.appContext.getPackageName();
    // 获取广场微博列表请求
    public static final String actionPlazaTweetlistReq = "loovee_molove_cn_action_plaza_tweetlist_req_"
            + App.appContext.getPackageName();
    // 获取广场微博列表(句) 从网络 收到数据
    public static final String actionPlazaTweetlist = "loovee_molove_cn_action_plaza_tweetlist_"
            + App.appContext.getPackageName();
    // 广场发布请求
    public static final String actionPlazaPublishReq = "loovee_molove_cn_action_plaza_publish_req_"
            + App.appContext.getPackageName();
    // 广场发布句柄
    public static final String actionPlazaPublish = "loovee_molove_cn_action_plaza_publish_"
            + App.appContext.getPackageName();

    // 收到广场 推送的新的微博消息
    public static final String actionPlazaNewmessage = "loovee_molove_cn_action_plaza_newmessage_"
            + App.appContext.getPackageName();
    // 退出广场
    public static final String actionPlazaLogoutReq = "loovee_molove_cn_action_plaza_logout_req_"
            + App.appContext.getPackageName();
    // 退出广场句柄
    public static final String actionPlazaLogout = "loovee_molove_cn_action_plaza_logout_"
            + App.appContext.getPackageName();
    // 扣除金币
    public static final String actionTakeoffGold = "loovee_molove_cn_action_takeoff_gold_"
            + App.appContext.getPackageName();
    // 扣除金币失败
    public static final String actionTakeoffGoldFail = "loovee_molove_cn_action_takeoff_gold_fail_"
            + App.appContext.getPackageName();
    // 广场隐藏
    public static final String actionPlazaHide = "loovee_molove_cn_action_plaza_hide_"
            + App.appContext.getPackageName();

    // 广场收到系统微博
    public static final String plazaReceiveSystemTweet = "loovee_molove_plaza_cn_receive_system_tweet_"
            + App.appContext.getPackageName();
    // 广场收到价格表
    public static final String plazaReceivePricelist = "loovee_molove_plaza_vcn_receive_pricelist_"
            + App.appContext.getPackageName();

    // 广场停止免费
    public static final String plazaStopFree = "loovee_molove_plaza_cn_stop_free_"
            + App.appContext.getPackageName();
    // ----------------------道具--分界线--------------------------
    // 请求 道具商店列表
    public static final String actionRequestGetPropsMallList = "loovee_molove_cn_action_request_get_props_mall_list_"
            + App.appContext.getPackageName();
    // 请求当前购买道具的信息
    public static final String actionRequestGetCurrentBuyPropsInfo = "loovee_molove_cn_action_request_get_current_buy_props_info_"
            + App.appContext.getPackageName();
    // 获取我的道具 列表
    public static final String actionRequestGetMyPropsList = "loovee_molove_cn_action_request_get_my_props_list_"
            + App.appContext.getPackageName();
    // 获取 待生效道具 列表
    public static final String actionRequestGetPurchageList = "loovee_molove_cn_action_request_get_purchage_list_"
            + App.appContext.getPackageName();
    // 删除对应约定ID
    public static final String actionDeletePurchaseInfo = "loovee_molove_cn_action_delete_purchase_info_"
            + App.appContext.getPackageName();
    // 生效通过约定生成的道具
    public static final String actionRequestEffectiveProp = "loovee_molove_cn_action_request_effective_prop_"
            + App.appContext.getPackageName();
    // 通知 道具商店列表 获取成功
    public static final String notifyGetPropsMallList = "loovee_molove_cn_notify_get_props_mall_list_"
            + App.appContext.getPackageName();
    // 请求 获取购买道具信息
    public static final String actionRequestGetBuyPropsInfo = "loovee_molove_cn_action_request_get_buy_props_info_"
            + App.appContext.getPackageName();
    // 通知 我的道具列表
    public static final String actionNotifyGetMyPropsList = "loovee_molove_cn_action_notify_get_my_props_list_"
            + App.appContext.getPackageName();
    // 服务器消息 通知 获取 待生效道具 列表 显示界面
    public static final String actionNotifyGetPurchaseInfoList = "loovee_molove_cn_action_notify_get_purchase_info_list_"
            + App.appContext.getPackageName();
    // 删除对应约定ID 服务端通知
    public static final String actionNotifyDeletePurchaseInfoResult = "loovee_molove_cn_action_notify_delete_purchase_info_result_"
            + App.appContext.getPackageName();
    // 生效通过约定生成的道具 服务通知
    public static final String actionNotifyEffectiveProp = "loovee_molove_cn_action_notify_effective_prop_"
            + App.appContext.getPackageName();
    // 认证 人员
    public static final String actionRequestVAuthetication = "loovee_molove_cn_action_request_v_authetication_"
            + App.appContext.getPackageName();

    // 取消认证 人员
    public static final String actionRequestCancelVAuthetication = "loovee_molove_cn_action_request_cancel_v_authetication_"
            + App.appContext.getPackageName();

    // 认证个人通过
    public static final String actionNotifyThroughtVAuthetication = "loovee_molove_cn_action_notify_ui_throught_v_authetication_"
            + App.appContext.getPackageName();
    // 获取认证状态
    public static final String actionRequestVAuthenticationState = "loovee_molove_cn_action_request_v_authetication_state_"
            + App.appContext.getPackageName();
    /**
     * The stored text spells "authetication", not the field name's spelling, and uses "notify_ui"
     * where the request above uses "request". A receiver must use this field rather than rebuild
     * the string from the field name.
     */
    public static final String actionNotifyVAuthenticationState = "loovee_molove_cn_action_notify_ui_v_authetication_state_"
            + App.appContext.getPackageName();
    // 页面打开和关闭通知
    public static final String actionPageOpened = "loovee_molove_cn_action_page_opened_"
            + App.appContext.getPackageName();
    /**
     * Shares the comment above with actionPageOpened. Its text differs only in "closed", so a
     * receiver that must see both page events has to register both keys.
     */
    public static final String actionPageClosed = "loovee_molove_cn_action_page_closed_"
            + App.appContext.getPackageName();

    // 系统消息奖励
    // 发送接受奖励的请求
    public static final String actionRequestSystemReceiveAwards = "loovee_molove_cn_action_request_system_receive_awards_"
            + App.appContext.getPackageName();
    // 收到推荐任务领奖结果
    public static final String notifyReceiveMissionAwards = "loovee_molove_cn_notify_ui_receive_mission_awards_"
            + App.appContext.getPackageName();
    // 获得任务完成结果
    public static final String notifyGetTaskcompleteResult = "loovee_molove_cn_notify_ui_get_taskcomplete_result_"
            + App.appContext.getPackageName();

    // chatMain发送新消息成功
    public static final String notifyChatmainSendNewMessageSuccess = "loovee_molove_cn_notify_chatmain_send_new_message_sucess_"
            + App.appContext.getPackageName();
    // 绣球功能
    // 请求获得我的绣球列表
    public static final String actionRequestGetMyHydrangeaBallList = "loovee_molove_cn_action_request_get_my_hydrangea_ball_list_"
            + App.appContext.getPackageName();

    // 服务端返回我的绣球列表
    public static final String actionNotifyReceiveMyHydrangeaBallList = "loovee_molove_cn_action_notify_ui_receive_my_hydrangea_ball_list_"
            + App.appContext.getPackageName();

    // 请求查询绣球信息
    public static final String actionRequestQueryHydrangeaBall = "loovee_molove_cn_action_request_query_hydrangea_ball_"
            + App.appContext.getPackageName();

    // 服务端返回查询绣球信息
    public static final String actionNotifyQueryHydrangeaBallResult = "loovee_molove_cn_action_notify_ui_query_hydrangea_ball_result_"
            + App.appContext.getPackageName();

    // 请求抛出绣球
    public static final String actionRequestThrowHydrangeaBall = "loovee_molove_cn_action_request_throw_hydrangea_ball_"
            + App.appContext.getPackageName();

    // 服务端返回抛出绣球信息
    public static final String actionNotifyThrowHydrangeaBallResult = "loovee_molove_cn_action_notify_ui_throw_hydrangea_ball_result_"
            + App.appContext.getPackageName();

    // 服务端通知接受绣球
    public static final String actionNotifyReceiveHydrangeaBall = "loovee_molove_cn_action_notify_ui_receive_hydrangea_ball_"
            + App.appContext.getPackageName();

    // 请求捡起绣球
    public static final String actionRequestPickUpHydrangeaBall = "loovee_molove_cn_action_request_pick_up_hydrangea_ball_"
            + App.appContext.getPackageName();

    // 服务端返回捡起绣球信息
    public static final String actionNotifyPickUpHydrangeaBallResult = "loovee_molove_cn_action_notify_ui_pick_up_hydrangea_ball_result_"
            + App.appContext.getPackageName();

    // 请求回应绣球
    public static final String actionRequestResponseHydrangeaBall = "loovee_molove_cn_action_request_response_hydrangea_ball_"
            + App.appContext.getPackageName();

    // 服务端返回回应绣球信息
    public static final String actionNotifyResponseHydrangeaBallResult = "loovee_molove_cn_action_notify_ui_response_hydrangea_ball_result_"
            + App.appContext.getPackageName();

    // 请求删除绣球
    public static final String actionRequestDeleteHydrangeaBall = "loovee_molove_cn_action_request_delete_hydrangea_ball_"
            + App.appContext.getPackageName();

    // 服务端返回删除绣球信息
    public static final String actionNotifyDeleteHydrangeaBallResult = "loovee_molove_cn_action_notify_ui_delete_hydrangea_ball_result_"
            + App.appContext.getPackageName();

    // 请求发送绣球互动信息
    public static final String actionRequestSendHydrangeaBallMsg = "loovee_molove_cn_action_request_send_hydrangea_ball_msg_"
            + App.appContext.getPackageName();

    // 服务端返回发送绣球互动信息
    public static final String actionNotifySendHydrangeaBallMsgResult = "loovee_molove_cn_action_notify_ui_send_hydrangea_ball_msg_result_"
            + App.appContext.getPackageName();

    // 服务端通知接受绣球互动信息
    public static final String actionNotifyReceiveHydrangeaBallMsg = "loovee_molove_cn_action_notify_ui_receive_hydrangea_ball_msg_"
            + App.appContext.getPackageName();

    // 服务端通知绣球被人捡起
    public static final String actionNotifyHydrangeaBallIsPickUpMsg = "loovee_molove_cn_action_notify_ui_hydrangea_ball_is_pick_up_msg_"
            + App.appContext.getPackageName();

    // 请求发送限时礼物
    public static final String actionRequestSendTimeGift = "loovee_molove_cn_action_reqeust_send_time_gift_"
            + App.appContext.getPackageName();

    // 服务端通知发送限时礼物
    public static final String actionNotifySendTimeGift = "loovee_molove_cn_action_notify_ui_send_time_gift_"
            + App.appContext.getPackageName();

    // 服务端通知限时礼物计时结束
    public static final String actionNotifyGiftTimerOver = "loovee_molove_cn_action_notify_gift_timer_over_"
            + App.appContext.getPackageName();

    // 请求收礼
    public static final String actionGiftReceiveRequest = "loovee_molove_cn_action_gift_receive_request_"
            + App.appContext.getPackageName();

    // 服务端通知收礼同意
    public static final String actionNotifyGiftReceiveAgree = "loovee_molove_cn_action_notify_gift_receive_agree_"
            + App.appContext.getPackageName();

    // 服务端通知收礼拒绝
    public static final String actionNotifyGiftReceiveRefuse = "loovee_molove_cn_action_notify_gift_receive_refuse_"
            + App.appContext.getPackageName();

    // 服务端通知收礼取消
    public static final String actionNotifyGiftReceiveCancel = "loovee_molove_cn_action_notify_gift_receive_cancle_"
            + App.appContext.getPackageName();

    // 服务端通知收礼异常
    public static final String actionNotifyGiftReceiveError = "loovee_molove_cn_action_nofity_gift_receive_error_"
            + App.appContext.getPackageName();

    // 请求发送Timeout
    public static final String actionRequestSendTimeout = "loovee_action_request_send_timeout_"
            + App.appContext.getPackageName();

    // 服务端通知限时礼物计时器已经超时
    public static final String notifyGiftTimerTimeout = "loovee_nofity_ui_gift_timer_timeout_"
            + App.appContext.getPackageName();

    // 限时礼物已经开始
    public static final String notifyGiftTimerAlreadyBegin = "loovee_nofify_ui_gift_timer_already_begin_"
            + App.appContext.getPackageName();

    // 通知返回限时礼物页面
    public static final String notifyGiftTimerGoback = "loovee_nofify_ui_gift_timer_goback_"
            + App.appContext.getPackageName();

    // send on UI for set his titles result
    public static final String notifyUiSetTitlesResult = "loovee_molove_cn_action_notify_ui_set_titles_result_"
            + App.appContext.getPackageName();

    // on set titles result chatService
    public static final String notifyTitlesResult = "loovee_molove_cn_action_notify_set_titles_result_"
            + App.appContext.getPackageName();

    // apprentice and master

    // reqeust master and apprentice status -----
    public static final String actionRequestMasterApprenticeStatus = "loovee_molove_cn_action_reqeust_master_and_apprentice_status_"
            + App.appContext.getPackageName();

    // reqeust the apprentice beg list -----
    public static final String actionRequestApprenticeBegList = "loovee_molove_cn_action_reqeust_the_apprentice_beg_list_"
            + App.appContext.getPackageName();

    // reqeust apprentice to graduate -----
    public static final String actionRequestApprenticeToGraduate = "loovee_molove_cn_action_reqeust_apprentice_to_graduate_"
            + App.appContext.getPackageName();

    // reqeust my master information -----
    public static final String actionRequestMyMasterInformation = "loovee_molove_cn_action_reqeust_my_master_information_"
            + App.appContext.getPackageName();

    // reqeust my apprentice list -----
    public static final String actionRequestMyApprenticeList = "loovee_molove_cn_action_reqeust_my_apprentice_list_"
            + App.appContext.getPackageName();

    // reqeust my apprentice information -----
    public static final String actionRequestMyApprenticeInformation = "loovee_molove_cn_action_reqeust_my_apprentice_information_"
            + App.appContext.getPackageName();

    // reqeust handle the apprentice beg -----
    public static final String actionRequestHandleApprenticeBeg = "loovee_molove_cn_action_reqeust_handle_the_apprentice_beg_"
            + App.appContext.getPackageName();

    // reqeust fire apprentice -----
    public static final String actionRequestFireApprentice = "loovee_molove_cn_action_reqeust_fire_apprentice_"
            + App.appContext.getPackageName();

    // reqeust fire master -----
    public static final String actionRequestFireMaster = "loovee_molove_cn_action_reqeust_fire_master_"
            + App.appContext.getPackageName();

    // notify get master and apprentice status -----
    public static final String notifyGetMasterAndApprenticeStatus = "loovee_molove_cn_notify_ui_get_master_and_apprentice_status_"
            + App.appContext.getPackageName();

    // notify get the apprentice beg list -----
    public static final String notifyGetApprenticeBegList = "loovee_molove_cn_notify_ui_get_the_apprentice_beg_list_"
            + App.appContext.getPackageName();

    // notify apprentice to graduate result -----
    public static final String notifyApprenticeToGraduateResult = "loovee_molove_cn_notify_ui_apprentice_to_graduate_result_"
            + App.appContext.getPackageName();

    // notify get my master information -----
    public static final String notifyGetMyMasterInformation = "loovee_molove_cn_notify_ui_get_my_master_information_"
            + App.appContext.getPackageName();

    // notify get my apprentice list -----
    public static final String notifyGetMyApprenticeList = "loovee_molove_cn_notify_ui_get_my_apprentice_list_"
            + App.appContext.getPackageName();

    // notify get my apprentice information -----
    public static final String notifyGetMyApprenticeInformation = "loovee_molove_cn_notify_ui_get_my_apprentice_information_"
            + App.appContext.getPackageName();

    // notify handle the apprentice beg result -----
    public static final String notifyHandleApprenticeBegResult = "loovee_molove_cn_notify_ui_handle_the_apprentice_beg_result_"
            + App.appContext.getPackageName();

    // notify fire apprentice result -----
    public static final String notifyFireApprenticeResult = "loovee_molove_cn_notify_ui_fire_apprentice_result_"
            + App.appContext.getPackageName();

    // notify fire master result -----
    public static final String notifyFireMasterResult = "loovee_molove_cn_notify_ui_fire_master_result_"
            + App.appContext.getPackageName();

    // notify received an apprentice beg count -----
    public static final String notifyApprenticeBegCountReceived = "loovee_molove_cn_notify_ui_the_apprentice_beg_count_received_"
            + App.appContext.getPackageName();

    // notify master allows apprentice to graduate -----
    public static final String notifyMasterAllowApprenticeToGraduate = "loovee_molove_cn_notify_ui_master_allow_apprentice_to_graduate_"
            + App.appContext.getPackageName();

    // notify you to become an apprentice -----
    public static final String notifyYouBecomeToApprentice = "loovee_molove_cn_notify_ui_you_become_to_apprentice_"
            + App.appContext.getPackageName();

    // notify you are fired by master -----
    public static final String notifyYouAreFiredByMaster = "loovee_molove_cn_notify_ui_you_are_fired_by_master_"
            + App.appContext.getPackageName();

    // 请求 砸金蛋礼券
    public static final String actionRequestGoldegg = "loovee_molove_cn_action_request_goldegg_"
            + App.appContext.getPackageName();

    // 服务端通知 砸金蛋结果
    public static final String actionGoldegg = "loovee_molove_cn_action_goldegg_"
            + App.appContext.getPackageName();

    // 在广场弹出礼券 动画完毕
    public static final String actionPlazaMagicsAnimationEnd = "loovee_molove_cn_action_plaza_magics_animation_end_"
            + App.appContext.getPackageName();

    // 请求 抢红包
    public static final String actionRequestHitRedPackage = "loovee_molove_cn_action_request_hit_red_package_"
            + App.appContext.getPackageName();

    // 服务端通知 抢红包 结果
    public static final String notifyHitRedPackageResult = "loovee_molove_cn_notify_hit_red_paclage_result_"
            + App.appContext.getPackageName();

    // 请求 设置备注名
    public static final String actionRequestSetNoteName = "loovee_molove_cn_action_request_set_note_name_"
            + App.appContext.getPackageName();

    // 服务端通知 备注名 设置结果
    public static final String notifySetNoteNameResult = "loovee_molove_cn_notify_set_note_name_result_"
            + App.appContext.getPackageName();

    // 请求 搜索好友列表
    public static final String actionRequestSearchFavoriteList = "loovee_molove_cn_action_request_search_favorite_list_"
            + App.appContext.getPackageName();

    // 服务端通知 搜索好友列表结果
    public static final String notifySearchFavoriteList = "loovee_molove_cn_notify_search_favorite_list_"
            + App.appContext.getPackageName();

    // 请求 勋章列表
    public static final String actionRequestGetMedalList = "loovee_molove_cn_action_request_get_medal_list_"
            + App.appContext.getPackageName();

    // 请求 佩戴勋章
    public static final String actionRequestActiveMedal = "loovee_molove_cn_action_request_active_medal_"
            + App.appContext.getPackageName();

    // 请求 获取名人堂列表
    public static final String actionRequestGetHallOfFameList = "loovee_molove_cn_action_request_get_hall_of_fame_list_"
            + App.appContext.getPackageName();

    // 请求 获取美人个人信息
    public static final String actionRequestGetUserOfFame = "loovee_molove_cn_action_request_get_user_of_fame_"
            + App.appContext.getPackageName();

    // 服务端通知 名人堂列表
    public static final String notifyGetHallOfFameList = "loovee_molove_cn_notify_get_hall_of_fame_list_"
            + App.appContext.getPackageName();

    // 请求 获取美人的生活信息
    public static final String actionRequestGetMeachLife = "loovee_molove_cn_action_request_get_meach_life_"
            + App.appContext.getPackageName();

    // 请求 获取名人的徒弟列表
    public static final String actionRequestUserApprenticeList = "loovee_molove_cn_action_request_user_apprentice_list_"
            + App.appContext.getPackageName();

    // 请求 获取公会 列表
    public static final String actionRequestOrganizationGetall = "loovee_molove_cn_action_request_organization_getall_"
            + App.appContext.getPackageName();

    // 请求 创建 公会
    public static final String actionRequestOrganizationCreate = "loovee_molove_cn_action_request_organization_create_"
            + App.appContext.getPackageName();

    // 请求 获取公会列表
    public static final String actionRequestOrganizationReqlist = "loovee_molove_cn_action_request_organization_reqlist_"
            + App.appContext.getPackageName();
    // 请求 获取特定公会
    public static final String actionRequestOrganizationSpecificQuery = "loovee_molove_cn_action_request_organization_specific_query_"
            + App.appContext.getPackageName();
    // 请求 编辑 公会
    public static final String actionRequestOrganizationEdit = "loovee_molove_cn_action_request_organization_edit_"
            + App.appContext.getPackageName();
    // 请求 公会成员列表
    public static final String actionRequestOrganizationMembersList = "loovee_molove_cn_action_request_organization_members_list_"
            + App.appContext.getPackageName();
    // 请求 提拔成 副会长
    public static final String actionRequestOrganizationCochairmanAppoint = "loovee_molove_cn_action_request_organization_cochairman_appoint_"
            + App.appContext.getPackageName();
    // 请求 罢免副会长
    public static final String actionRequestOrganizationCochairmanRelieve = "loovee_molove_cn_action_request_organization_cochairman_relieve_"
            + App.appContext.getPackageName();
    // 请求 踢出 公会
    public static final String actionRequestOrganizationKickout = "loovee_molove_cn_action_request_organization_kickout_"
            + App.appContext.getPackageName();
    // 请求 解散
    public static final String actionRequestOrganizationDissolve = "loovee_molove_cn_action_request_organization_dissolve_"
            + App.appContext.getPackageName();
    // 申请 加入 公会
    public static final String actionRequestOrganizationJoin = "loovee_molove_cn_action_request_organization_jion_"
            + App.appContext.getPackageName();
    // 同意 成员 加入 公会
    public static final String actionRequestOrganizationJoinAgree = "loovee_molove_cn_action_request_organization_jion_agree_"
            + App.appContext.getPackageName();
    // 拒绝 成员 加入 公会
    public static final String actionRequestOrganizationJoinReject = "loovee_molove_cn_action_request_organization_jion_reject_"
            + App.appContext.getPackageName();
    // 退出 公会
    public static final String actionRequestOrganizationExit = "loovee_molove_cn_action_request_organization_exit_"
            + App.appContext.getPackageName();
    // 请求 公会广场价格表
    public static final String actionRequestOrganizationPlazaPriceList = "loovee_molove_cn_action_request_organization_plaza_price_list_"
            + App.appContext.getPackageName();
    // 请求公会 颁奖 动画
    public static final String actionRequestOrganizationAwardCeremony = "loovee_molove_cn_action_request_organization_award_ceremony_"
            + App.appContext.getPackageName();

    // 通知 踢出公会
    public static final String notifyOrganizationKickout = "loovee_molove_cn_notify_ui_organization_kickout_"
            + App.appContext.getPackageName();
    // 通知 公会 解散
    public static final String notifyOrganizationDissolve = "loovee_molove_cn_notify_ui_organization_dissolve_"
            + App.appContext.getPackageName();
    // 通知 申请 加入 公会
    public static final String notifyOrganizationJoin = "loovee_molove_cn_notify_ui_organization_jion_"
            + App.appContext.getPackageName();
    // 通知 同意 加入 公会
    public static final String notifyOrganizationJoinAgree = "loovee_molove_cn_notify_ui_organization_jion_agree_"
            + App.appContext.getPackageName();
    // 通知 拒绝 加入 公会
    public static final String notifyOrganizationJoinReject = "loovee_molove_cn_notify_ui_organization_jion_reject_"
            + App.appContext.getPackageName();
    // 通知 退出 公会
    public static final String notifyOrganizationExit = "loovee_molove_cn_notify_ui_organization_exit_"
            + App.appContext.getPackageName();
    // 通知 收到加入公会的申请
    public static final String notifyOrganizationJoinRequest = "loovee_molove_cn_notify_ui_organization_jion_request_"
            + App.appContext.getPackageName();
    // 通知 加入 公会 成功 （回馈 请求 加入 的结果）
    public static final String notifyOrganizationJoinSuccess = "loovee_molove_cn_notify_ui_organization_jion_success_"
            + App.appContext.getPackageName();
    // 公会信息更新
    public static final String notifyOrganizationInfor = "loovee_molove_cn_notify_ui_organization_infor_"
            + App.appContext.getPackageName();
    // 通知别人 被踢出 公会
    public static final String notifyOrganizationKickoutByOther = "loovee_molove_cn_notify_ui_organization_kickout_by_other_"
            + App.appContext.getPackageName();

    // 签到
    public static final String actionRequestOrganizationSigned = "loovee_molove_cn_action_request_organization_signed_"
            + App.appContext.getPackageName();

    // 公会荣誉
    public static final String actionRequestOrganizationHonors = "loovee_molove_cn_action_request_organization_honors_"
            + App.appContext.getPackageName();

    // 请求 全站人气排行
    public static final String actionRequestGlobalPopularList = "loovee_molove_cn_action_request_global_popular_list_"
            + App.appContext.getPackageName();

    // 返回 全站人气排行
        public static final String notifyGetGlobalPopularList = "loovee_molove_cn_notify_get_global_popular_list_" + App.appContext.getPackageName();

    // 查看全站尊贵榜
    public static final String actionRequestGlobalGmlourList = "loovee_molove_cn_action_request_global_gmlour_list_"
            + App.appContext.getPackageName();
    // 返回 全站尊贵榜
    public static final String notifyGetGlobalGmlourList = "loovee_molove_cn_notify_get_global_gmlour_list_"
            + App.appContext.getPackageName();

    // 请求 退出 广场
    public static final String actionRequestPlazaLogout = "loovee_molove_cn_action_request_plaza_logout_"
            + App.appContext.getPackageName();

    // 通知 限量礼物数量
    public static final String notifyGetLimitGiftCount = "loovee_molove_cn_notify_get_limit_gift_count_"
            + App.appContext.getPackageName();
    // 请求 限量礼物数量
    public static final String actionRequestGetLimitGiftCount = "loovee_molove_cn_action_request_get_limit_gift_count_"
            + App.appContext.getPackageName();
    // 请求 获取推荐背景
    public static final String movloveOrganizationRecommendBackgrounds = "loovee_movlove_cn_action_request_organization_recommend_backgrouds_"
            + App.appContext.getPackageName();

    // 获取 红心神殿 动态
    public static final String actionRequestFlowerballTrendsGet = "loovee_molove_cn_action_request_flowerball_trends_get_"
            + App.appContext.getPackageName();
    // 用户 退出 红心神殿（大厅）
    public static final String actionRequestFlowerballTrendsExit = "loovee_molove_cn_action_request_flowerball_trends_exit_"
            + App.appContext.getPackageName();
    // 请求 雨花石排行榜
    public static final String actionRequestFlowerballRanking = "loovee_molove_cn_action_request_flowerball_ranking_"
            + App.appContext.getPackageName();

    // 通知 刷新红心神殿结果
    public static final String notifyFlowerballTrendsGet = "loovee_molove_cn_notify_ui_flowerball_trends_get_"
            + App.appContext.getPackageName();
    // 通知 增加消息到列表中
    public static final String notifyFlowerballTrendsAdd = "loovee_molove_cn_notify_ui_flowerball_trends_add_"
            + App.appContext.getPackageName();

    // 请求 获取免费雨花石个数
    public static final String actionRequestFreeLoveballCount = "loovee_molove_cn_action_request_free_loveball_count_"
            + App.appContext.getPackageName();

    // 请求 捡起雨花石
    public static final String actionRequestPickLoveball = "loovee_molove_cn_action_request_pick_loveball_"
            + App.appContext.getPackageName();

    // 请求 使用圣水
    public static final String actionRequestUseHolyWater = "loovee_molove_cn_action_request_use_holy_water_"
            + App.appContext.getPackageName();

    // 请求 新的 约会伴侣
    public static final String actionRequestGetNewDatingPartner = "loovee_molove_cn_action_request_get_new_dating_partner_"
            + App.appContext.getPackageName();

    // 请求 魔法表情列表
    public static final String actionRequestChatMagicFaceList = "loovee_molove_cn_action_request_chat_magic_face_list_"
            + App.appContext.getPackageName();

    // 请求 使用魔法表情
    public static final String actionRequestChatMagicFaceUse = "loovee_molove_cn_action_request_chat_magic_face_use_"
            + App.appContext.getPackageName();
    // 通知 使用魔法表情
    public static final String notifyChatMagicFaceUse = "loovee_molove_cn_notify_ui_chat_magic_face_use_"
            + App.appContext.getPackageName();

    // 请求真心话系统推荐消息
    public static final String actionRequestPlazaTruewordsRecommend = "loovee_molove_cn_action_request_plaza_truewords_recommend_"
            + App.appContext.getPackageName();

    // 服务器 通知 雨花石 结果
    public static final String notifyLoveBallBoom = "loovee_molove_notify_ui_love_ball_boom_"
            + App.appContext.getPackageName();

    // 绑定新浪微博
    public static final String actionRequestBindSinaWeibo = "loovee_molove_cn_action_request_bind_sina_weibo_"
            + App.appContext.getPackageName();

    // 解绑新浪微博
    public static final String actionRequestUnbindSinaWeibo = "loovee_molove_cn_action_request_unbind_sina_weibo_"
            + App.appContext.getPackageName();

    // 添加好友 特别对待名单
    public static final String actionRequestSetAddUserSpecial = "loovee_molove_cn_action_request_set_add_user_special_"
            + App.appContext.getPackageName();
    /**
     * Its text differs from actionRequestSetAddUserSpecial above only by "result" in place of
     * "request", so the request and its result are separate keys.
     */
    public static final String actionResultSetAddUserSpecial = "loovee_molove_cn_action_result_set_add_user_special_"
            + App.appContext.getPackageName();
    // 删除好友 特别对待名单
    public static final String actionRequestSetDelUserSpecial = "loovee_molove_cn_action_request_set_del_user_special_"
            + App.appContext.getPackageName();
    /**
     * Pairs with actionRequestSetDelUserSpecial above in the same way: "result" replaces "request"
     * in the text, and the rest is identical.
     */
    public static final String actionResultSetDelUserSpecial = "loovee_molove_cn_action_result_set_del_user_special_"
            + App.appContext.getPackageName();

    // 通知 登录流程结束
    public static final String notifyLoginProcessDone = "loovee_molove_notify_ui_login_proccess_done_"
            + App.appContext.getPackageName();

    // 获取约会的背景
    public static final String actionRequestDatingSceneBackground = "loovee_molove_cn_action_request_dating_scene_backgroud_"
            + App.appContext.getPackageName();
    /**
     * Its text is the same as actionRequestDatingSceneBackground's, so equals is true between the
     * two and a receiver cannot tell which name a sender used. Each is built by its own run-time
     * concatenation, though, so the two are separate String objects and == between them is false.
     */
    public static final String actionRequestDatingSceneBackgroundAgain = "loovee_molove_cn_action_request_dating_scene_backgroud_"
            + App.appContext.getPackageName();

    // 获取约会场景背景
    public static final String actionRequestGetDatingSceneBackground = "loovee_molove_cn_action_request_get_dating_scene_backgroud_"
            + App.appContext.getPackageName();

    // 购买约会背景的结果
    public static final String actionResultBuyDatingSceneBackground = "loovee_molove_cn_action_result_buy_dating_scene_backgroud_"
            + App.appContext.getPackageName();

    // 场景列表
    public static final String actionResultGetDatingSceneList = "loovee_molove_cn_action_result_get_dating_scene_list_"
            + App.appContext.getPackageName();
    // 请求约会聊天表情
    public static final String actionRequestDatingChatFace = "loovee_molove_cn_action_request_dating_chat_face_"
            + App.appContext.getPackageName();
    // 新表情
    public static final String actionSendDatingNewChatFace = "loovee_molove_cn_action_send_dating_new_chat_face_"
            + App.appContext.getPackageName();

    // 请求邮件绑定
    public static final String actionRequestBindEmail = "loovee_molove_cn_action_request_bind_email_"
            + App.appContext.getPackageName();

    // 再次发送验证邮件
    public static final String actionRequestBindEmailSendAgain = "loovee_molove_cn_action_request_bind_email_send_again_"
            + App.appContext.getPackageName();

    // 绑定邮件成功
    public static final String notifyBindEmailSuccess = "loovee_molove_cn_notify_ui_bind_email_success_"
            + App.appContext.getPackageName();
    // 请求 邀请码
    public static final String actionRequestInviteCode = "loovee_molove_cn_action_request_invite_code_"
            + App.appContext.getPackageName();
    // 通知 场景更换
    public static final String notifyChangeChatScene = "loovee_molove_cn_notify_ui_chage_chat_scene_"
            + App.appContext.getPackageName();

    // 关于活动 请求自己的位置数据
    public static final String actionRequestMyselfLocation = "loovee_molove_cn_action_request_myself_location_"
            + App.appContext.getPackageName();

    // 返回自己的位置数据
    public static final String notifyMyselfLocation = "loovee_molove_cn_notify_ui_myself_location_"
            + App.appContext.getPackageName();

    // 设置自己的位置排名
    public static final String actionRequestSetRankLocation = "loovee_molove_cn_action_request_set_rank_location_"
            + App.appContext.getPackageName();

    // 返回设置后的排名
    public static final String notifySetRankLocation = "loovee_molove_cn_notify_ui_set_rank_location_"
            + App.appContext.getPackageName();

    // 请求排名列表
    public static final String actionRequestRankList = "loovee_molove_cn_action_request_rank_list_"
            + App.appContext.getPackageName();

    // 服务器返回排名列表
    public static final String notifyRankList = "loovee_molove_cn_noitfy_ui_rank_list_"
            + App.appContext.getPackageName();

    // 请求排名总值
    public static final String actionRequestZoneTotalRankList = "loovee_molove_cn_action_request_zone_total_rank_list_"
            + App.appContext.getPackageName();

    // 服务器返回 排名总值
    public static final String notifyZoneTotalRankList = "loovee_molove_cn_notify_ui_zone_total_rank_list_"
            + App.appContext.getPackageName();

    // 请求所有人的位置信息
    public static final String actionRequestLocationAll = "loovee_molove_cn_action_request_location_all_"
            + App.appContext.getPackageName();

    // 所有人的位置信息
    public static final String notifyLocationAll = "loovee_molove_cn_notify_ui_location_all_"
            + App.appContext.getPackageName();

    // 请求自己所在城市的 地图信息
    public static final String actionRequestCityLocation = "loovee_molove_cn_action_request_city_location_"
            + App.appContext.getPackageName();

    // 请求银联充值
    public static final String actionRequestUppayUploadRechargeInfo = "loovee_molove_cn_action_request_uppay_upload_recharge_info_"
            + App.appContext.getPackageName();

    // 银联充值请求请求返回
    public static final String notifyUppayUploadRechargeInfo = "loovee_molove_cn_notify_ui_uppay_upload_recharge_info_"
            + App.appContext.getPackageName();

    // 请求查询验证码
    public static final String actionRequestCheckVitedateCodeInfo = "loovee_molove_cn_action_request_check_vitedate_code_info_"
            + App.appContext.getPackageName();

    // 请求查询验证码结果
    public static final String notifyCheckVitedateCodeInfo = "loovee_molove_cn_notify_ui_check_vitedate_code_info_"
            + App.appContext.getPackageName();

    // 请求附近的人
    public static final String actionRequestNearbyUsers = "loovee_molove_cn_action_request_nearby_users_"
            + App.appContext.getPackageName();

    // 返回请求附近的人结果
    public static final String notifyGetNearbyUsers = "loovee_molove_cn_notify_ui_get_nearby_users_"
            + App.appContext.getPackageName();

    // 发送信息失败
    public static final String notifySendMsgFailed = "loovee_molove_cn_notify_ui_send_msg_failed_"
            + App.appContext.getPackageName();

    // 请求查询锁定情况下的结果
    public static final String actionRequestLockLoveBall = "loovee_molove_cn_action_request_lock_love_ball_"
            + App.appContext.getPackageName();

    // 返回锁定情况后的结果
    public static final String notifyGetLockLoveBallResult = "loovee_molove_cn_notify_ui_get_lock_love_ball_result_"
            + App.appContext.getPackageName();
    // 内存不足
    public static final String memoryLow = "loovee_molove_memory_low_"
            + App.appContext.getPackageName();

    // 请求幸运草的价格
    public static final String actionRequestLuckHeartPriceInfo = "loovee_molove_cn_action_request_luck_heart_price_info_"
            + App.appContext.getPackageName();

    // 返回 成功获取幸运草价格
    public static final String notifyGetLuckHeartPriceSuccess = "loovee_molove_cn_notify_ui_get_luck_heart_price_success_"
            + App.appContext.getPackageName();

    // 请求购买幸运草
    public static final String actionRequestBuyLuckHeart = "loovee_molove_cn_action_request_buy_luck_heart_"
            + App.appContext.getPackageName();

    // 返回 成功购买幸运草成功
    public static final String notifyBuyLuckHeartSuccess = "loovee_molove_cn_notify_ui_buy_luck_heart_success_"
            + App.appContext.getPackageName();

    // 下载结束 刷新界面
    public static final String notifyDownloadFinish = "loovee_molove_cn_notify_ui_download_finish_"
            + App.appContext.getPackageName();

    // 抽奖的时候返回里面抽奖成功
    public static final String notifyLotterySuccess = "loovee_molove_cn_notify_ui_lottery_success_"
            + App.appContext.getPackageName();

    // 请求查询是否可以抽奖
    public static final String actionRequestLotterying = "loovee_molove_cn_action_request_lotterying_"
            + App.appContext.getPackageName();

    // 请求获取活动的投票信息
    public static final String actionRequestActivityVote = "loovee_molove_cn_action_request_activity_vote_"
            + App.appContext.getPackageName();

    // 请求获取活动的投票成功信息
    public static final String actionRequestActivityVoteSuccess = "loovee_molove_cn_action_request_activity_vote_success_"
            + App.appContext.getPackageName();

    // 根据特定的层级获取收藏列表
    public static final String actionRequestGetNewMyFavoriteList = "loovee_molove_cn_action_request_get_new_my_favorite_list_"
            + App.appContext.getPackageName();

    // 请求获取个人推荐背景图片列表
    public static final String actionRequestGetPersonRecommendBackground = "loovee_molove_cn_action_request_get_person_recommend_background_"
            + App.appContext.getPackageName();

    // 购买个人推荐背景
    public static final String actionRequestBuyPersonRecommendBackground = "loovee_molove_cn_action_request_buy_person_recommend_background_"
            + App.appContext.getPackageName();
    // 成功 买到个人背景
    public static final String notifyBuyPersonRecommendBackgroundSuccess = "loovee_molove_cn_notify_ui_buy_person_recommend_background_success_"
            + App.appContext.getPackageName();
    // 获取鲜花赠送信息
    public static final String notifyGetFlowerInfomationList = "loovee_molove_cn_notify_ui_get_flower_infomation_list_"
            + App.appContext.getPackageName();

    // 请求 广场赠送鲜花
    public static final String requestPlazaSendFlower = "loovee_molove_cn_request_plaza_send_flower_"
            + App.appContext.getPackageName();
    // 请求获取群组 名人堂
    public static final String actionRequestGetHallOfFameForGroupList = "loovee_molove_cn_action_request_get_hall_of_fame_for_group_list_"
            + App.appContext.getPackageName();
    // 通知 请求获取群组 名人堂 成功
    public static final String notifyGetHallOfFameForGroupList = "loovee_molove_cn_notify_ui_get_hall_of_fame_for_group_list_"
            + App.appContext.getPackageName();

    // 返回 广场赠送鲜花成功
    public static final String notifyPlazaSendFlowerSuccess = "loovee_molove_cn_notify_ui_plaza_send_flower_success_"
            + App.appContext.getPackageName();

    // 请求 广场赠送人列表
    public static final String actionRequestPlazaSenderListInfo = "loovee_molove_cn_action_request_plaza_sender_list_info_"
            + App.appContext.getPackageName();
    // 获取赠送人列表返回
    public static final String notifyPlazaSenderListSuccess = "loovee_molove_cn_notify_ui_plaza_sender_list_success_"
            + App.appContext.getPackageName();

    // 结义

    // 获取我的结义列表
    public static final String actionRequestGetMyInticateFriendsList = "loovee_molove_cn_action_request_get_my_inticate_friends_list_"
            + App.appContext.getPackageName();

    // 获取结义列表成功
    public static final String notifyGetMyInticateFriendsListSuccess = "loovee_molove_cn_notify_ui_get_my_inticate_friends_list_success_"
            + App.appContext.getPackageName();

    // 获取我可以结义的人的列表
    public static final String actionRequestGetCanWithMeSwornPerson = "loovee_molove_cn_action_request_get_can_with_me_sworn_person_"
            + App.appContext.getPackageName();

    // 获取我可以结义的人的列表成功
    public static final String notifyGetCanWithMeSwornPersonSuccess = "loovee_molove_cn_notify_ui_get_can_with_me_sworn_person_success_"
            + App.appContext.getPackageName();

    // 请求发送结义的邀请
    public static final String actionRequestGetWithMyFriendSworn = "loovee_molove_cn_action_request_get_with_my_friend_sworn_"
            + App.appContext.getPackageName();

    // 通知 结拜的邀请函发送成功
    public static final String notifyGetWithMyFriendSwornIsSuccess = "loovee_molove_cn_notify_ui_get_with_my_friend_sworn_is_success_"
            + App.appContext.getPackageName();

    // 请求 获取当前人的照片列表
    public static final String actionRequestGetUserPhotoList = "loovee_molove_cn_action_request_get_user_photo_list_"
            + App.appContext.getPackageName();
    // 返回 获取当前人的照片列表
    public static final String notifyGetUserPhotoList = "loovee_molove_cn_notify_ui_get_user_photo_list_" + App.appContext.getPackageName();

    // 请求兄弟或美眉的撤销命令
    public static final String actionRequestGetSwornCancelRequest = "loovee_molove_cn_action_request_get_sworn_cancel_request_"
            + App.appContext.getPackageName();
    // 返回兄弟或美眉的撤销命令
    public static final String notifyGetSwornCancelRequestSuccess = "loovee_molove_cn_notify_ui_get_sworn_cancel_request_success_"
            + App.appContext.getPackageName();

    // 同意或拒绝结拜的邀请
    public static final String actionRequestGetAgreeSwornInvite = "loovee_molove_cn_action_request_get_agree_sworn_invite_"
            + App.appContext.getPackageName();

    // 同意或拒绝结拜的邀请结果反馈
    public static final String notifySwornInviteResponseStatus = "loovee_molove_cn_notify_ui_sworn_invite_response_status_"
            + App.appContext.getPackageName();

    // 判断好友是否已有结义关系
    public static final String actionRequestGetExitsSworn = "loovee_molove_cn_action_request_get_exits_sworn_"
            + App.appContext.getPackageName();

    // 返回 好友已有结义关系
    public static final String notifyExitsSwornStatus = "loovee_molove_cn_notify_ui_exits_sworn_status_"
            + App.appContext.getPackageName();

    // 返回 当前自己的结义状态
    public static final String notifyGetSwornState = "loovee_molove_cn_notify_ui_get_sworn_state_"
            + App.appContext.getPackageName();

    // 请求 我的结义金兰谱
    public static final String actionRequestGetJinlanpu = "loovee_molove_cn_action_request_get_jinlanpu_"
            + App.appContext.getPackageName();
    // 获取我的结义金兰谱
    public static final String notifyGetJinlanpu = "loovee_molove_cn_notify_ui_get_jinlanpu_" + App.appContext.getPackageName();

    // 请求 设置或修改结拜关系的名字
    public static final String actionRequestSetOrModifySwornName = "loovee_molove_cn_action_request_set_or_modify_sworn_name_"
            + App.appContext.getPackageName();
    // 返回 设置或修改结拜关系的名字结果
    public static final String notifySetOrModifySwornName = "loovee_molove_cn_notify_ui_set_or_modify_sworn_name_" + App.appContext.getPackageName();

    // 请求 结拜二人的结拜详细数据
    public static final String actionRequestSwornDetails = "loovee_molove_cn_action_request_sworn_details_"
            + App.appContext.getPackageName();

    // 返回结拜信息
    public static final String notifySwornDetailsResult = "loovee_molove_cn_notify_ui_sworn_details_result_"
            + App.appContext.getPackageName();

    // 请求 设置 结拜等级
    public static final String actionRequestSetSwornRank = "loovee_molove_cn_action_request_set_sworn_rank_"
            + App.appContext.getPackageName();
    // 返回 设置 结拜等级
    public static final String notifySetSwornRankResult = "loovee_molove_cn_notify_ui_set_sworn_rank_result_"
            + App.appContext.getPackageName();

    // 请求 获取 结拜类型
    public static final String actionRequestGetSwornStyle = "loovee_molove_cn_action_request_get_sworn_style_"
            + App.appContext.getPackageName();
    /**
     * The reply key for actionRequestGetSwornStyle above. Its text drops "get" and adds
     * "notify_ui" and "result", so it cannot be derived from the request text by swapping one
     * word.
     */
    public static final String notifySwornStyleResult = "loovee_molove_cn_notify_ui_sworn_style_result_" + App.appContext.getPackageName();

    // 请求 结拜升级的条件是否已经完成
    public static final String actionRequestGetSwornComplete = "loovee_molove_cn_action_request_get_sworn_complete_"
            + App.appContext.getPackageName();
    // 返回 结拜升级的条件是否已经完成
    public static final String notifyGetSwornComplete = "loovee_molove_cn_notify_ui_get_sworn_complete_" + App.appContext.getPackageName();

    // 请求 结拜破裂条件
    public static final String actionRequestSwornBroken = "loovee_molove_cn_action_request_sworn_broken_"
            + App.appContext.getPackageName();
    // 返回 结拜破裂条件
    public static final String notifySwornBroken = "loovee_molove_cn_notify_ui_sworn_broken_" + App.appContext.getPackageName();

    // 请求 发送 结拜红包
    public static final String actionRequestSwornRedPacket = "loovee_molove_cn_action_request_sworn_red_packet_"
            + App.appContext.getPackageName();
    /**
     * Follows actionRequestSwornRedPacket under the same comment. Its text is
     * "notify_ui_sworn_red_packet" with no "result" suffix.
     */
    public static final String notifySwornRedPacket = "loovee_molove_cn_notify_ui_sworn_red_packet_" + App.appContext.getPackageName();

    // 返回 结拜破裂成功
    public static final String notifySwornDestroy = "loovee_molove_cn_notify_ui_sworn_destroy_" + App.appContext.getPackageName();

    // 返回 结拜升级成功 且 本次 未主动申请升级
    public static final String notifySwornRankCompleteNoSwornAgain = "loovee_molove_cn_notify_ui_sworn_rank_complete_no_sworn_again_"
            + App.appContext.getPackageName();

    // 新增 兄弟团
    public static final String actionAddSwornMember = "loovee_molove_cn_action_add_sworn_member_" + App.appContext.getPackageName();
    /**
     * INVITE_INTIMATE_SWORN_RESULT further down points at this same String, so a change here
     * changes both names.
     */
    public static final String notifyAddSwornMemberResult = "loovee_molove_cn_notify_ui_add_sworn_member_result_" + App.appContext.getPackageName();

    // 广场语音开始播放
    public static final String notifyPlazaAudioStartPlay = "loovee_molove_cn_notify_ui_plaza_audio_start_play_" + App.appContext.getPackageName();
    // 广场语音停止播放
    public static final String notifyPlazaAudioStopPlay = "loovee_molove_cn_notify_ui_plaza_audio_stop_play_" + App.appContext.getPackageName();

    // 请求 添加 或者 移除 兄弟姐妹结拜的审核条件
    public static final String actionRequestSwornCondition = "loovee_molove_cn_action_request_sworn_condition_"
            + App.appContext.getPackageName();
    // 返回 请求 添加 或者 移除 兄弟姐妹结拜的审核条件 成功
    public static final String notifySwornConditionResult = "loovee_molove_cn_notify_ui_sworn_condition_result_"
            + App.appContext.getPackageName();
    // 请求 上传到服务器 我的单人照
    public static final String actionUploadMyPhotos = "loovee_molove_cn_action_upload_my_photos_" + App.appContext.getPackageName();

    // 请求 获取公会的VIP列表
    public static final String actionGetOrganizationVip = "loovee_molove_cn_action_get_orgnization_vip_" + App.appContext.getPackageName();
    // 返回 获取公会的VIP列表
    public static final String notifyResultOrganizationVips = "loovee_molove_cn_notify_ui_result_organization_vips_"
            + App.appContext.getPackageName();

    // 请求 发布公会的 公告
    public static final String actionPublicOrganizationNotice = "loovee_molove_cn_action_public_organization_notice_"
            + App.appContext.getPackageName();
    // 返回 发布公会的公告 结果
    public static final String notifyResultPublishOrganizationNotice = "loovee_molove_cn_notify_ui_result_publish_organization_notice_"
            + App.appContext.getPackageName();

    // 请求 公会广场禁言
    public static final String actionRequestOrganizationPlazaShutup = "loovee_molove_cn_action_request_organization_plaza_shutup_"
            + App.appContext.getPackageName();

    // 请求 公会的黑名单
    public static final String actionRequestOrganizationBlackList = "loovee_molove_cn_action_request_organization_black_list_"
            + App.appContext.getPackageName();

    // 返回 公会的黑名单
    public static final String notifyGetOrganizationBlackListResult = "loovee_molove_cn_notify_ui_get_organization_black_list_result_"
            + App.appContext.getPackageName();

    // 请求 公会的资金列表
    public static final String actionRequestOrganizationFundsList = "loovee_molove_cn_action_request_organization_funds_list_"
            + App.appContext.getPackageName();

    // 返回 公会的资金列表
    public static final String notifyGetOrganizationFundsListResult = "loovee_molove_cn_notify_ui_get_organization_funds_list_result_"
            + App.appContext.getPackageName();

    // 请求 向 公会 黑名单 添加成员
    public static final String actionRequestAddOrganizationBlackList = "loovee_molove_cn_action_request_add_organization_black_list_"
            + App.appContext.getPackageName();

    // 请求 向 公会 黑名单 移除成员
    public static final String actionRequestRemoveOrganizationBlackList = "loovee_molove_cn_action_request_remove_organization_black_list_"
            + App.appContext.getPackageName();

    // 返回 向 公会 黑名单 移除成员
    public static final String notifyRemoveOrganizationBlackListResult = "loovee_molove_cn_notify_ui_remove_organization_black_list_result_"
            + App.appContext.getPackageName();

    // 请求 设置我的生日
    public static final String actionRequestSetMyBirthday = "loovee_molove_cn_action_request_set_my_birthday_"
            + App.appContext.getPackageName();
    // 请求 设置我的婚姻状况
    public static final String actionRequestSetMyMarriage = "loovee_molove_cn_action_request_set_my_marriage_"
            + App.appContext.getPackageName();
    // 请求 设置我的昵称
    public static final String actionRequestSetMyNick = "loovee_molove_cn_action_request_set_my_nick_"
            + App.appContext.getPackageName();
    // 请求 设置工作状况
    public static final String actionRequestSetMyJob = "loovee_molove_cn_action_request_set_my_job_"
            + App.appContext.getPackageName();
    // 请求 设置个人心情
    public static final String actionRequestSetMySignature = "loovee_molove_cn_action_request_set_my_signature_"
            + App.appContext.getPackageName();
    // 请求 设置个人爱好
    public static final String actionRequestSetMyInterest = "loovee_molove_cn_action_request_set_my_interest_"
            + App.appContext.getPackageName();
    // 请求 设置背景图片
    public static final String actionRequestSetMyIconBack = "loovee_molove_cn_action_request_set_my_icon_back_"
            + App.appContext.getPackageName();
    // 请求 设置个人区域内容
    public static final String actionRequestSetMyRegion = "loovee_molove_cn_action_request_set_my_region_"
            + App.appContext.getPackageName();
    // 请求 设置身高
    public static final String actionRequestSetMyHeight = "loovee_molove_cn_action_request_set_my_height_"
            + App.appContext.getPackageName();
    // 请求 设置体重
    public static final String actionRequestSetMyWeight = "loovee_molove_cn_action_request_set_my_weight_"
            + App.appContext.getPackageName();

    // 请求 选卡 获取所有 房间信息
    public static final String actionRequestChooiceCard = "loovee_molove_cn_action_request_chooice_card_"
            + App.appContext.getPackageName();
    // 返回 获取所有的房间信息
    public static final String notifyChooiceCardResult = "loovee_molove_cn_notify_ui_chooice_card_result_"
            + App.appContext.getPackageName();
    // 返回 动态房间信息
    public static final String notifyChooiceCardDynamicResult = "loovee_molove_cn_notify_ui_chooice_card_dynamic_result_"
            + App.appContext.getPackageName();
    // 请求 成员加入房间信息
    public static final String actionRequestJoinChooiceCard = "loovee_molove_cn_action_request_join_chooice_card_"
            + App.appContext.getPackageName();
    // 成员加入房间 结果 信息
    public static final String notifyChooiceCardJoinResult = "loovee_molove_cn_notify_ui_chooice_card_join_result_"
            + App.appContext.getPackageName();
    // 请求 成员 退出房间 信息
    public static final String actionRequestExitChooiceCard = "loovee_molove_cn_action_request_exit_chooice_card_"
            + App.appContext.getPackageName();
    // 请求 检查 广场 动画的进入和退出状态
    public static final String actionRequestCheckPlazaAnimationState = "loovee_molove_cn_action_request_check_plaza_animation_state_"
            + App.appContext.getPackageName();
    // 返回 广场 动画的进入和退出状态
    public static final String notifyGetCheckPlazaAnimationState = "loovee_molove_cn_notify_ui_get_check_plaza_animtion_state_"
            + App.appContext.getPackageName();

    // 通知 聊天主界面开始播放背景音乐
    public static final String notifyChatMainStartMusicPlay = "loovee_molove_cn_notify_ui_chat_main_start_music_play_"
            + App.appContext.getPackageName();
    // 通知 聊天主界面停止播放背景音乐
    public static final String notifyChatMainStopMusicPlay = "loovee_molove_cn_notify_ui_chat_main_stop_music_play_"
            + App.appContext.getPackageName();

    // 请求 获取公会的威望排行数据
    public static final String actionRequestGetOrganizationWeiWangRank = "loovee_molove_cn_action_request_to_get_organization_wei_wang_rank_"
            + App.appContext.getPackageName();
    // 返回 获取公会的威望排行数据
    public static final String notifyGetOrganizationWeiWangRank = "loovee_molove_cn_notify_ui_get_organization_wei_wang_rank_"
            + App.appContext.getPackageName();

    // 请求 获取公会的活跃度排行数据
    public static final String actionRequestGetOrganizationActiveRank = "loovee_molove_cn_action_request_to_get_organization_active_rank_"
            + App.appContext.getPackageName();
    // 返回 获取公会的活跃度排行数据
    public static final String notifyGetOrganizationActiveRank = "loovee_molove_cn_notify_ui_get_organization_active_rank_"
            + App.appContext.getPackageName();

    // 请求 获取公会的人气排行数据
    public static final String actionRequestGetOrganizationHotRank = "loovee_molove_cn_action_request_to_get_organization_hot_rank_"
            + App.appContext.getPackageName();
    // 返回 获取公会的人气排行数据
    public static final String notifyGetOrganizationHotRank = "loovee_molove_cn_notify_ui_get_organization_hot_rank_"
            + App.appContext.getPackageName();

    // 请求 获取公会的综合排行数据
    public static final String actionRequestGetOrganizationAllRank = "loovee_molove_cn_action_request_to_get_organization_all_rank_"
            + App.appContext.getPackageName();
    // 返回 获取公会的综合排行数据
    public static final String notifyGetOrganizationAllRank = "loovee_molove_cn_notify_ui_get_organization_all_rank_"
            + App.appContext.getPackageName();

    // 请求 获取公会的头条话题
    public static final String actionRequestGetOrganizationToutiaoThemes = "loovee_molove_cn_action_request_to_get_organization_toutiao_themes_"
            + App.appContext.getPackageName();
    // 返回 获取公会的头条话题
    public static final String notifyGetOrganizationToutiaoThemes = "loovee_molove_cn_notify_ui_get_organization_toutiao_themes_"
            + App.appContext.getPackageName();

    // 请求 公会申请头条
    public static final String actionRequestGetOrganizationRequestToutiao = "loovee_molove_cn_action_request_to_get_organization_request_toutiao_"
            + App.appContext.getPackageName();
    // 返回 公会申请头条
    public static final String notifyGetOrganizationRequestToutiao = "loovee_molove_cn_notify_ui_get_organization_request_toutiao_"
            + App.appContext.getPackageName();

    // 请求 赞一个 广场录音
    public static final String actionRequestPraisePlazaVoice = "loovee_molove_cn_action_request_praise_plaza_voice_"
            + App.appContext.getPackageName();
    // 返回 赞一个 广场录音结果
    public static final String notifyGetPraisePlazaVoiceResult = "loovee_molove_cn_notify_ui_get_praise_plaza_voice_result_"
            + App.appContext.getPackageName();

    // 请求 增加广场录音
    public static final String actionRequestIncreamPlazaVoice = "loovee_molove_cn_action_request_incream_plaza_voice_"
            + App.appContext.getPackageName();

    // 请求 获取限量礼物列表
    public static final String actionRequestCustomGiftList = "loovee_molove_cn_action_request_custom_gift_list_"
            + App.appContext.getPackageName();
    // 返回 获取限量礼物列表
    public static final String notifyGetCustomGiftList = "loovee_molove_cn_notify_ui_get_custom_gift_list_"
            + App.appContext.getPackageName();

    // 请求 获取限量礼物详情
    public static final String actionRequestCustomGiftDetail = "loovee_molove_cn_action_request_custom_gift_detail_"
            + App.appContext.getPackageName();
    // 返回 获取限量礼物详情
    public static final String notifyGetCustomGiftDetail = "loovee_molove_cn_notify_ui_get_custom_gift_detail_"
            + App.appContext.getPackageName();

    // 请求 获取限量礼物背景ID
    public static final String actionRequestCustomGiftBackgroundId = "loovee_molove_cn_action_request_custom_gift_background_id_"
            + App.appContext.getPackageName();
    // 返回 获取限量礼物背景ID
    public static final String notifyGetCustomGiftBackgroundId = "loovee_molove_cn_notify_ui_get_custom_gift_background_id_"
            + App.appContext.getPackageName();
    
    // 请求 编辑 个人简介
    public static final String actionRequestEditPersonIntro = "loovee_molove_cn_action_request_edit_person_intro_"
            + App.appContext.getPackageName();
    // 返回 编辑 个人简介 结果
    public static final String notifyEditPersonIntroResult = "loovee_molove_cn_notify_ui_edit_person_intro_result_"
            + App.appContext.getPackageName();

    // 请求 照片无法写入时删除缓存
    public static final String actionRequestPhotosNotCanWriteAndDeleteCache = "loovee_molove_cn_action_request_photos_not_can_write_and_delete_cache_"
            + App.appContext.getPackageName();

    // 请求 获取任务分享的内容
    public static final String actionRequestTaskShareText = "loovee_molove_cn_action_request_task_share_text_"
            + App.appContext.getPackageName();
    // 请求 获取房间分享的内容
    public static final String actionRequestRoomShareText = "loovee_molove_cn_action_request_room_share_text_"
            + App.appContext.getPackageName();
    // 返回 获取任务分享的内容
    public static final String notifyGetTaskShareTextResult = "loovee_molove_cn_notify_ui_get_task_share_text_result_"
            + App.appContext.getPackageName();

    // 返回 上传秀场照片消息结果
    public static final String notifyUploadShowPhotoMsgResult = "loovee_molove_cn_notify_ui_upload_show_photo_msg_result_"
            + App.appContext.getPackageName();

    // 返回 上传秀场语音结果
    public static final String notifyUploadShowAudioResult = "loovee_molove_cn_notify_ui_upload_show_audio_result_"
            + App.appContext.getPackageName();

    // 请求 获取护花使者的价格列表
    public static final String actionRequestProtectPriceList = "loovee_molove_cn_action_request_protect_price_list_"
            + App.appContext.getPackageName();
    // 返回 获取护花使者的价格列表
    public static final String notifyGetProtectPriceListResult = "loovee_molove_cn_notify_ui_get_protect_price_list_result_"
            + App.appContext.getPackageName();

    // 请求 把 广场用户ID 占位 护花使者
    public static final String actionRequestUseProtect = "loovee_molove_cn_action_request_use_protect_"
            + App.appContext.getPackageName();
    // 返回 把 广场用户ID 占位 护花使者
    public static final String notifyRequestUseProtectResult = "loovee_molove_cn_notify_ui_request_use_protect_result_"
            + App.appContext.getPackageName();

    // 请求 把 广场用户ID 移出 护花使者
    public static final String actionRequestRemoveProtect = "loovee_molove_cn_action_request_remove_protect_"
            + App.appContext.getPackageName();
    // 返回 把 广场用户ID 移出 护花使者
    public static final String notifyRequestRemoveProtectResult = "loovee_molove_cn_notify_ui_request_remove_protect_result_"
            + App.appContext.getPackageName();

    // 请求 获取 广场用户ID 的 护花使者 信息
    public static final String actionRequestGetProtectInfo = "loovee_molove_cn_action_request_get_protect_info_"
            + App.appContext.getPackageName();
    // 返回 获取 广场用户ID 的 护花使者 信息
    public static final String notifyRequestProtectInfoResult = "loovee_molove_cn_notify_ui_request_protect_info_result_"
            + App.appContext.getPackageName();

    // 请求 获取护花使者 的 守护自己花的列表
    public static final String actionRequestGetProtectorList = "loovee_molove_cn_action_request_get_protector_list_"
            + App.appContext.getPackageName();
    // 返回 获取护花使者 的 守护自己花的列表
    public static final String notifyRequestProtectorListResult = "loovee_molove_cn_notify_ui_request_protector_list_result_"
            + App.appContext.getPackageName();

    // 返回列表结束的
    public static final String notifyProtectorListFinish = "loovee_molove_cn_action_notify_ui_protector_list_finish_"
            + App.appContext.getPackageName();
    // 请求 获取 护花使者 的 守护花的列表
    public static final String actionRequestGetMyProtectUserList = "loovee_molove_cn_action_request_get_my_protect_user_list_"
            + App.appContext.getPackageName();
    // 返回 获取 护花使者 的 守护花的列表
    public static final String notifyGetMyProtectUserListResult = "loovee_molove_cn_notify_ui_get_my_protect_user_list_result_"
            + App.appContext.getPackageName();

    // 请求 获取升级护花状态
    public static final String actionRequestGetUpgradeProtectLevel = "loovee_molove_cn_action_request_get_upgrade_protect_level_"
            + App.appContext.getPackageName();
    // 返回 获取 升级护花状态
    public static final String notifyUpgradeProtectLevelResult = "loovee_molove_cn_notify_ui_upgrade_protect_level_result_"
            + App.appContext.getPackageName();

    // 请求 喜欢看的人
    public static final String actionRequestLikePeople = "loovee_molove_cn_action_request_like_people_"
            + App.appContext.getPackageName();
    // 返回 喜欢看的人结果
    public static final String notifyLikePeopleOfLookResult = "loovee_molove_cn_action_notify_ui_like_people_of_look_result_"
            + App.appContext.getPackageName();

    // 请求 最新 用户
    public static final String actionRequestNewPeople = "loovee_molove_cn_action_request_new_people_"
            + App.appContext.getPackageName();
    // 返回 最新 用户
    public static final String notifyNewPeopleResult = "loovee_molove_cn_action_notify_ui_new_people_result_"
            + App.appContext.getPackageName();

    // 请求 我的关注
    public static final String actionRequestMyAttention = "loovee_molove_cn_action_request_my_attention_"
            + App.appContext.getPackageName();
    // 返回 我的关注结果
    public static final String notifyRequestMyAttentionResult = "loovee_molove_cn_action_notify_ui_request_my_attention_result_"
            + App.appContext.getPackageName();

    // 请求 设定 我的关注
    public static final String actionRequestSettingMyAttention = "loovee_molove_cn_action_request_setting_my_attention_"
            + App.appContext.getPackageName();
    // 返回 设定 我的关注结果
    public static final String notifySettingMyAttentionResult = "loovee_molove_cn_action_notify_ui_setting_my_attention_result_"
            + App.appContext.getPackageName();

    // 通知 游戏公会移动
    public static final String notifyGameGuildMove = "loovee_molove_cn_action_notify_ui_game_guild_move_"
            + App.appContext.getPackageName();

    // 请求 诚意石 用户列表
    public static final String actionRequestSincerityStoneUserList = "loovee_molove_cn_action_request_sincerity_stone_user_list_"
            + App.appContext.getPackageName();
    // 返回 诚意石 用户列表
    public static final String notifyGetStoneUserListResult = "loovee_molove_cn_action_notify_ui_get_stone_user_list_result_"
            + App.appContext.getPackageName();

    // 请求 诚意石 制造合成
    public static final String actionRequestMadeSincerityStone = "loovee_molove_cn_action_request_made_sincerity_stone_"
            + App.appContext.getPackageName();
    // 返回 诚意石 制造合成
    public static final String notifyMadeStoneResult = "loovee_molove_cn_action_notify_ui_made_stone_result_"
            + App.appContext.getPackageName();

    // 请求 查看 诚意石
    public static final String actionRequestLookStone = "loovee_molove_cn_action_request_look_stone_"
            + App.appContext.getPackageName();
    // 返回 查看 诚意石
    public static final String notifyLookStoneResult = "loovee_molove_cn_action_notify_ui_look_stone_result_"
            + App.appContext.getPackageName();

    // 请求 爱的抚摸 产品
    public static final String actionRequestLoveHug = "loovee_molove_cn_action_request_love_hug_"
            + App.appContext.getPackageName();
    // 返回 爱的抚摸 产品
    public static final String notifyLoveHugResult = "loovee_molove_cn_action_notify_ui_love_hug_result_"
            + App.appContext.getPackageName();

    // 请求 获取结婚道具列表
    public static final String actionRequestMarryPropsList = "loovee_molove_cn_action_request_marry_props_list_"
            + App.appContext.getPackageName();
    // 返回 获取结婚道具列表
    public static final String notifyGetMarryPropsListResult = "loovee_molove_cn_action_notify_ui_get_marry_props_list_result_"
            + App.appContext.getPackageName();

    // 请求 求婚
    public static final String actionRequestPropose = "loovee_molove_cn_action_request_propose_" + App.appContext.getPackageName();

    // -----------------------

    // 请求 我的求婚信息
    public static final String actionRequestProposeDetail = "loovee_molove_cn_action_request_propose_detail_"
            + App.appContext.getPackageName();

    // 请求 求婚回复
    public static final String actionRequestResponsePropose = "loovee_molove_cn_action_request_response_propose_"
            + App.appContext.getPackageName();

    // 请求 婚礼证书 信息
    public static final String actionRequestWeddingCerInfo = "loovee_molove_cn_action_request_wedding_cer_info_"
            + App.appContext.getPackageName();

    // 请求 请柬样式
    public static final String actionRequestInvitationInfo = "loovee_molove_cn_action_request_invitation_info_"
            + App.appContext.getPackageName();

    // 请求 购买请柬
    public static final String actionRequestBuyInvitation = "loovee_molove_cn_action_request_buy_invitation_"
            + App.appContext.getPackageName();

    // 请求 编辑请柬 证书
    public static final String actionRequestSubmitWeddingCerInfo = "loovee_molove_cn_action_request_submit_wedding_cer_info_"
            + App.appContext.getPackageName();

    // 请求 邀请 来宾
    public static final String actionRequestInviteGuests = "loovee_molove_cn_action_request_invite_guests_"
            + App.appContext.getPackageName();

    // 请求 快速 邀请 来宾
    public static final String actionRequestFastInviteData = "loovee_molove_cn_action_request_fast_invite_data_"
            + App.appContext.getPackageName();

    // 请求 查看 请柬
    public static final String actionRequestLookOverInvication = "loovee_molove_cn_action_request_look_over_invication_"
            + App.appContext.getPackageName();

    // 请求 求婚所有的状态
    public static final String actionRequestMarryInfo = "loovee_molove_cn_action_request_marry_info_"
            + App.appContext.getPackageName();
    // 返回 请求 求婚所有的状态
    public static final String notifyMarryInfoResult = "loovee_molove_cn_action_notify_ui_marry_info_result_"
            + App.appContext.getPackageName();

    // 请求 爱的小屋
    public static final String actionRequestLoveHomeInfo = "loovee_molove_cn_action_request_love_home_info_"
            + App.appContext.getPackageName();
    // 返回 爱的小屋
    public static final String notifyLoveHomeInfoResult = "loovee_molove_cn_action_notify_ui_love_home_info_result_"
            + App.appContext.getPackageName();

    // 请求 发送爱的留言
    public static final String actionRequestSendLoveMsg = "loovee_molove_cn_action_request_send_love_msg_"
            + App.appContext.getPackageName();
    // 返回 发送爱的留言结果
    public static final String notifySendLoveMsgResult = "loovee_molove_cn_action_notify_ui_send_love_msg_result_"
            + App.appContext.getPackageName();

    // 请求 离婚
    public static final String actionRequestDivorce = "loovee_molove_cn_action_request_divorce_" + App.appContext.getPackageName();
    // 返回 离婚结果
    public static final String notifyDivorceResult = "loovee_molove_cn_action_notify_ui_divorce_result_"
            + App.appContext.getPackageName();

    // 赠送结婚 礼物
    public static final String actionRequestGiveMarryGiftToUser = "loovee_molove_cn_action_request_give_marry_gift_to_user_"
            + App.appContext.getPackageName();

    // 请求加入婚礼
    public static final String actionRequestJoinWedding = "loovee_molove_cn_action_request_join_wedding_" + App.appContext.getPackageName();
    // 返回 加入婚礼
    public static final String notifyJoinWeddingResult = "loovee_molove_cn_notify_ui_join_wedding_result_"
            + App.appContext.getPackageName();

    // 请求 婚礼 发送 广播
    public static final String actionRequestSendWeddingChatMsg = "loovee_molove_cn_action_request_send_wedding_chat_msg_"
            + App.appContext.getPackageName();
    // 返回 婚礼 聊天内容
    public static final String notifySendWeddingChatMsgResult = "loovee_molove_cn_notify_ui_send_wedding_chat_msg_result_"
            + App.appContext.getPackageName();
    

    // 请求 婚礼 发送 语音 广播
    public static final String actionRequestSendWeddingChatVoiceMsg = "loovee_molove_cn_action_request_send_wedding_chat_voice_msg_"
            + App.appContext.getPackageName();

    // 请求 婚礼 退出
    public static final String actionRequestExitWedding = "loovee_molove_cn_action_request_exit_wedding_" + App.appContext.getPackageName();
    // 返回 婚礼 退出
    public static final String notifySendExitWeddingResult = "loovee_molove_cn_notify_ui_send_exit_wedding_result_"
            + App.appContext.getPackageName();

    // 返回 婚礼 服务器消息
    public static final String notifySendWeddingChatMsgServerResult = "loovee_molove_cn_notify_ui_send_wedding_chat_msg_server_result_"
            + App.appContext.getPackageName();
    
    
    

    

    // 返回 婚礼状态
    public static final String notifyGetWeddingStatusResult = "loovee_molove_cn_notify_ui_get_wedding_status_result_"
            + App.appContext.getPackageName();

    // 我愿意
    public static final String actionRequestWeddingYesIDo = "loovee_molove_cn_action_request_wedding_yes_i_do_"
            + App.appContext.getPackageName();
    // 我愿意 返回
    public static final String notifyGetWeddingYesIDoResult = "loovee_molove_cn_notify_ui_get_wedding_yes_i_do_result_"
            + App.appContext.getPackageName();
    // 我愿意 宣布结束
    public static final String notifyGetWeddingFinishResult = "loovee_molove_cn_notify_ui_get_wedding_finish_result_"
            + App.appContext.getPackageName();

    // 新人 互相 发送礼物 请求
    public static final String actionRequestWeddingSendGiftForHusbandAndWife = "loovee_molove_cn_action_request_wedding_send_gift_for_husband_and_wife_"
            + App.appContext.getPackageName();
    // 新人 互相 发送礼物 返回
    public static final String notifyGetWeddingSendGiftForHusbandAndWife = "loovee_molove_cn_notify_ui_get_wedding_send_gift_for_husband_and_wife_"
            + App.appContext.getPackageName();
    // 新人 互相 发送礼物 请求 答复
    public static final String actionRequestWeddingSendGiftForHusbandAndWifeAnswer = "loovee_molove_cn_action_request_wedding_send_gift_for_husband_and_wife_answer_"
            + App.appContext.getPackageName();

    // 领取婚礼 糖果和红包 请求
    public static final String actionRequestWeddingTakeRedPacketAndSugar = "loovee_molove_cn_action_request_wedding_take_red_packet_and_sugar_"
            + App.appContext.getPackageName();
    // 领取婚礼 糖果和红包 返回
    public static final String notifyGetTakeWeddingRedPacketAndSugar = "loovee_molove_cn_notify_ui_get_take_wedding_red_packet_and_sugar_"
            + App.appContext.getPackageName();
    // 来宾 发送礼物 请求
    public static final String actionRequestWeddingSendGiftForGuest = "loovee_molove_cn_action_request_wedding_send_gift_for_guest_"
            + App.appContext.getPackageName();
    // 来宾 发送礼物 返回
    public static final String notifyGetWeddingSendGiftForGuest = "loovee_molove_cn_notify_ui_get_wedding_send_gift_for_guest_"
            + App.appContext.getPackageName();
    // 来宾 发送礼物 播报 返回
    public static final String notifyGetWeddingSendGiftLivingMsg = "loovee_molove_cn_notify_ui_get_wedding_send_gift_living_msg_"
            + App.appContext.getPackageName();

    // 交换戒指 请求
    public static final String actionRequestWeddingChangeRing = "loovee_molove_cn_action_request_wedding_change_ring_"
            + App.appContext.getPackageName();
    // 交换戒指 返回
    public static final String notifyWeddingChangeRing = "loovee_molove_cn_notify_ui_wedding_change_ring_"
            + App.appContext.getPackageName();
    
    
    // 婚礼 历史消息
    public static final String actionRequestWeddingHistoryMsg = "loovee_molove_cn_action_request_wedding_history_msg_"
            + App.appContext.getPackageName();
    /**
     * Sits under the wedding history comment with actionRequestWeddingHistoryMsg. It is a separate
     * key because "notify_ui" replaces "action_request" in its text.
     */
    public static final String notifyWeddingHistoryMsg = "loovee_molove_cn_notify_ui_wedding_history_msg_"
            + App.appContext.getPackageName();
    
    // 通知 点击喜糖和红包
    public static final String notifyClickSugarAndRedpacket = "loovee_molove_cn_notify_ui_click_sugar_and_redpacket_"
            + App.appContext.getPackageName();
    
    // 通知 服务器返回的来宾礼物
    public static final String notifyServerGuestGift = "loovee_molove_cn_notify_ui_server_guest_gift_"
            + App.appContext.getPackageName();
    
    // 婚礼礼物信息
    public static final String actionRequestWeddingGiftInfo = "loovee_molove_cn_action_request_wedding_gift_info_"
            + App.appContext.getPackageName();
    /**
     * Follows actionRequestWeddingGiftInfo under the same comment. The two texts differ only in
     * "notify_ui" versus "action_request".
     */
    public static final String notifyWeddingGiftInfo = "loovee_molove_cn_notify_ui_wedding_gift_info_"
            + App.appContext.getPackageName();
    
    // 已到场 来宾信息
    public static final String notifyWeddingGuestNum = "loovee_molove_cn_notify_ui_wedding_guest_num_"
            + App.appContext.getPackageName();
    
    
    
    
    

    // 获取 求婚类型状态
    public static final String actionRequestMarryStatus = "loovee_molove_cn_action_request_marry_status_"
            + App.appContext.getPackageName();

    // 请求 请帖
    public static final String actionRequestGetInvication = "loovee_molove_cn_action_request_get_invication_"
            + App.appContext.getPackageName();
    // 返回 请帖
    public static final String notifyGetInvicationResult = "loovee_molove_cn_notify_ui_get_invication_result_"
            + App.appContext.getPackageName();

    // 获取 结婚礼物列表
    public static final String actionRequestMarryGiftList = "loovee_molove_cn_action_request_marry_gift_list_"
            + App.appContext.getPackageName();
    // 回应 离婚请求
    public static final String actionRequestResponseDivorce = "loovee_molove_cn_action_request_response_divirce_"
            + App.appContext.getPackageName();

    // 请求 婚礼魅力
    public static final String actionRequestWeddingMeili = "loovee_molove_cn_action_request_wedding_meili_" + App.appContext.getPackageName();
    // 请求 重置婚礼动作
    public static final String actionRequestResetWeddingAction = "loovee_molove_cn_action_request_reset_wedding_action_"
            + App.appContext.getPackageName();

    // 取消离婚请求
    public static final String actionRequestCancelResponseDivorce = "loovee_molove_cn_action_request_cancel_response_divirce_"
            + App.appContext.getPackageName();

    // 请求 婚礼礼物列表
    public static final String actionRequestWeddingGiftList = "loovee_molove_cn_action_request_wedding_gift_list_"
            + App.appContext.getPackageName();
    // 请求 红包喜糖总数
    public static final String actionRequestWeddingSugarAndRedNum  = "loovee_molove_cn_action_request_wedding_sugar_and_red_num_"
            + App.appContext.getPackageName();
    
    // 礼物排行
    public static final String actionRequestGiftRank  = "loovee_molove_cn_action_request_gift_rank_"
            + App.appContext.getPackageName();
    
    // 获取 验证码
    public static final String actionRequestGetVerification = "loovee_molove_cn_action_request_get_verification_"
            + App.appContext.getPackageName();
    // 返回 获取验证码 结果
    public static final String notifyGetVerificationResult = "loovee_molove_cn_action_notify_ui_get_verification_result_"
            + App.appContext.getPackageName();

    // 请求检测验证码
    public static final String actionRequestCheckVerification = "loovee_molove_cn_action_request_check_verification_"
            + App.appContext.getPackageName();
    // 返回检测验证码结果
    public static final String notifyCheckVerificationResult = "loovee_molove_cn_action_notify_ui_check_verification_result_"
            + App.appContext.getPackageName();

    // 请求开启或关闭婚礼聊天室
    public static final String notifyCheckWeddingChatIsShow = "loovee_molove_cn_action_notify_ui_check_wedding_chat_is_show_"
            + App.appContext.getPackageName();
    // 请求邀请用户进入分会
    public static final String actionRequestInvateUserToOrganization = "loovee_molove_cn_action_request_invate_user_to_organization_"
            + App.appContext.getPackageName();

    // 返回 邀请用户进入分会
    public static final String notifyInvateUserToOrganizationResult = "loovee_molove_cn_action_notify_ui_invate_user_to_organization_result_"
            + App.appContext.getPackageName();
    // 请求 登录送礼物
    public static final String actionRequestLoginAward = "loovee_molove_cn_action_request_login_award_"
            + App.appContext.getPackageName();

    // 返回 登录送礼物
    public static final String notifyGetLoginAward = "loovee_molove_cn_action_notify_ui_get_login_award_"
            + App.appContext.getPackageName();
    // 请求 婚礼跑马灯信息
    public static final String actionRequestJoinWeddingPaoMaDeng = "loovee_molove_cn_action_request_join_wedding_pao_ma_deng_"
            + App.appContext.getPackageName();
    
    // 通知 微信支付成功
    public static final String notifyWeixinPaySuccess = "loovee_molove_cn_action_notify_ui_weixin_pay_success_"
            + App.appContext.getPackageName();
    
    
    // 发现美人 请求推荐的分会
    public static final String actionRequestGetRecommendOrg = "loovee_molove_cn_action_request_get_recommend_org_"
            + App.appContext.getPackageName();
    // 发现美人 获取推荐的分会
    public static final String notifyGetRecommendOrg = "loovee_molove_cn_action_notify_ui_get_recommend_org_"
            + App.appContext.getPackageName();
    // 发现美人 查询公会
    public static final String actionRequestSearchOrg = "loovee_molove_cn_action_request_search_org_"
            + App.appContext.getPackageName();
    // 发现美人 查询公会 返回
    public static final String notifySearchOrgResult = "loovee_molove_cn_action_notify_ui_search_org_result_"
            + App.appContext.getPackageName();
    
    // 拉取k歌排行榜
    public static final String actionRequestKGeRankDetails = "loovee_molove_cn_action_request_k_ge_rank_details_"
            + App.appContext.getPackageName();
    // 拉取k歌排行榜返回
    public static final String notifyKGeRankDetailsResult = "loovee_molove_cn_action_notify_ui_k_ge_rank_details_result_"
            + App.appContext.getPackageName();
    
    // 拉取k歌个人资料
    public static final String actionRequestKGePersonalDetails = "loovee_molove_cn_action_request_k_ge_personal_details_"
            + App.appContext.getPackageName();
    
    /**
     * Follows actionRequestKGePersonalDetails. Its text keeps "action_notify_ui", unlike
     * notifyKGeRankDetailsResult's sibling pattern, so the exact text matters to any matching
     * code.
     */
    public static final String notifyKGePersonalDetailsResult = "loovee_molove_cn_action_notify_ui_k_ge_personal_details_result_"
            + App.appContext.getPackageName();
    
    /**
     * Unlike most notify keys above, its text has "action_notify" without "ui", so building it
     * from a pattern would give the wrong string.
     */
    public static final String notifyZhizunForbidResult = "loovee_molove_cn_action_notify_zhizun_forbid_result_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is the setting request for the wedding greeting. The price request on the next
     * field is a separate key.
     */
    public static final String actionRequestSettingWeddingGreeting = "loovee_molove_cn_action_request_setting_wedding_greeting_"
            + App.appContext.getPackageName();
    /**
     * Its text differs from actionRequestSettingWeddingGreeting in both the verb and the noun, so
     * each needs its own filter entry.
     */
    public static final String actionRequestWeddingGreetingPrice = "loovee_molove_cn_action_request_wedding_greeting_price_"
            + App.appContext.getPackageName();
    
    // 打开和关闭应用
    public static final String openApplication  = "loovee_molove_cn_open_application_"
            + App.appContext.getPackageName();
    /**
     * Shares the comment above with openApplication. Neither text has an "action" or "notify"
     * part, only "open_application" and "stop_application".
     */
    public static final String stopApplication  = "loovee_molove_cn_stop_application_"
            + App.appContext.getPackageName();
    
    /**
     * SECRETARY_MESSAGE further down points at this same String.
     */
    public static final String notifyReceiveSecretaryNewMessage  = "loovee_molove_cn_notify_ui_receive_secretary_new_message_"
            + App.appContext.getPackageName();
    
    // 请求初始化小秘书
    public static final String  actionRequestInitSecretary = "loovee_molove_cn_action_request_init_secretary_"
            + App.appContext.getPackageName();
    
    /**
     * Its text matches ACTION_REQUEST_RANK_DATA further down, so equals treats the two names as
     * one key, though each is a separate object.
     */
    public static final String  actionRequestRankData = "loovee_molove_cn_action_request_rank_data_"
            + App.appContext.getPackageName();
    
    /**
     * A request key for home data. notifyGetHomeData on the next field has the matching
     * "notify_ui_get_home_data" text.
     */
    public static final String  actionRequestToGetHomeData = "loovee_molove_cn_action_request_to_get_home_data_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "notify_ui_get_home_data", so it is distinct from the request key above it.
     */
    public static final String  notifyGetHomeData = "loovee_molove_cn_notify_ui_get_home_data_"
            + App.appContext.getPackageName();
    
    /**
     * A request key for the vauth list. Its reply text is in notifyGetVauthList below.
     */
    public static final String  actionRequestToGetVauthList = "loovee_molove_cn_action_request_to_get_vauth_list_"
            + App.appContext.getPackageName();
    
    /**
     * A request key for the interested list. notifyGetInterestedList below holds the "notify_ui"
     * form of its text.
     */
    public static final String  actionRequestToGetInterestedList = "loovee_molove_cn_action_request_to_get_interested_list_"
            + App.appContext.getPackageName();
    
    /**
     * The "notify_ui" counterpart of actionRequestToGetVauthList's text.
     */
    public static final String  notifyGetVauthList = "loovee_molove_cn_notify_ui_get_vauth_list_"
            + App.appContext.getPackageName();
    
    /**
     * The "notify_ui" counterpart of actionRequestToGetInterestedList's text.
     */
    public static final String  notifyGetInterestedList = "loovee_molove_cn_notify_ui_get_interested_list_"
            + App.appContext.getPackageName();
    
    /**
     * Its text includes "chat_send_free_flower" and is separate from the plaza flower keys
     * requestPlazaSendFlower and notifyPlazaSendFlowerSuccess.
     */
    public static final String  actionRequestChatSendFreeFlower = "loovee_molove_cn_action_request_chat_send_free_flower_"
            + App.appContext.getPackageName();
    
    /**
     * A request key for the help video. The notify key on the next field swaps "action_request_to"
     * for "notify_ui".
     */
    public static final String actionRequestToGetHelpVideo = "loovee_molove_cn_action_request_to_get_help_video_"
            + App.appContext.getPackageName();
    
    /**
     * The reply-side text for actionRequestToGetHelpVideo.
     */
    public static final String notifyGetHelpVideo = "loovee_molove_cn_notify_ui_get_help_video_"
            + App.appContext.getPackageName();
    
    /**
     * notifyGetRecommendDataAgain on the next field has exactly the same text.
     */
    public static final String notifyGetRecommendData = "loovee_molove_cn_notify_ui_get_recommend_data_"
            + App.appContext.getPackageName();
    
    /**
     * Has the same text as notifyGetRecommendData, so the two names compare equal with equals but
     * are distinct objects. A receiver filtering on either one also matches sends made with the
     * other.
     */
    public static final String notifyGetRecommendDataAgain = "loovee_molove_cn_notify_ui_get_recommend_data_"
            + App.appContext.getPackageName();
    
    
    /**
     * Its text keeps the field's "duimian_f1" part as written. The matching notify key is
     * notifyGetDuimianF1Data.
     */
    public static final String actionRequestToGetDuimianF1 = "loovee_molove_cn_action_request_to_get_duimian_f1_"
            + App.appContext.getPackageName();
    
    
    /**
     * Adds "data" after "duimian_f1" in its text, so it is not the request text with only the
     * prefix changed.
     */
    public static final String notifyGetDuimianF1Data = "loovee_molove_cn_notify_ui_get_duimian_f1_data_"
            + App.appContext.getPackageName();
    
    //速配驾驶
    public static final String actionRequestToGetSpeedPassionList = "loovee_molove_cn_action_request_to_get_speed_passion_list_"
            + App.appContext.getPackageName();
    
    /**
     * The notify side of actionRequestToGetSpeedPassionList above, under the same heading comment.
     */
    public static final String notifyGetSpeedPassionList = "loovee_molove_cn_notify_ui_get_speed_passion_list_"
            + App.appContext.getPackageName();
    
    /**
     * Its text runs "last_week_total_mileage_list". No notify key with that text appears in this
     * class.
     */
    public static final String actionRequestToGetLastWeekTotalMileageList = "loovee_molove_cn_action_request_to_get_last_week_total_mileage_list_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "request_to_upgrade_car". ACTION_UPGRADE_MOUNT further down has different text
     * and is a separate key.
     */
    public static final String actionRequestToUpgradeCar = "loovee_molove_cn_action_request_to_upgrade_car_"
            + App.appContext.getPackageName();
    
    /**
     * Its text differs from actionRequestToSetUnsubscribeCarNotice below only by "un", so the two
     * are separate keys.
     */
    public static final String actionRequestToSetSubscribeCarNotice = "loovee_molove_cn_action_request_to_set_subscribe_car_notice_"
            + App.appContext.getPackageName();
    
    /**
     * The "unsubscribe" form of the key above. Swapping them in a filter inverts which request is
     * handled.
     */
    public static final String actionRequestToSetUnsubscribeCarNotice = "loovee_molove_cn_action_request_to_set_unsubscribe_car_notice_"
            + App.appContext.getPackageName();
    
    /**
     * Its text has "user_car_change_notice". It is separate from the subscribe and unsubscribe
     * keys above it.
     */
    public static final String actionRequestToUserCarChangeNotice = "loovee_molove_cn_action_request_to_user_car_change_notice_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "car_add_oil". ACTION_REFUEL further down has different text and does not match
     * it.
     */
    public static final String actionRequestToCarAddOil = "loovee_molove_cn_action_request_to_car_add_oil_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "set_default_scene". It is separate from the scene buy key on the next field and
     * from ACTION_ENTER_SCENE.
     */
    public static final String actionRequestToSetDefaultScene = "loovee_molove_cn_action_request_to_set_default_scene_"
            + App.appContext.getPackageName();
    
    
    /**
     * Its text is "to_buy_scene", which is separate from actionRequestToSetDefaultScene.
     */
    public static final String actionRequestToBuyScene = "loovee_molove_cn_action_request_to_buy_scene_"
            + App.appContext.getPackageName();
    
    
    /**
     * Its text is "request_to_use_skill". ACTION_USE_SKILL ("action_use_skill") and
     * actionRequestToUseInteractSkill are different keys.
     */
    public static final String actionRequestToUseSkill = "loovee_molove_cn_action_request_to_use_skill_"
            + App.appContext.getPackageName();
    
    // 通知 提醒用户上传头像
    public static final String notifyToUploadPhoto = "loovee_molove_cn_notify_ui_to_upload_photo_"
            + App.appContext.getPackageName();
    
    //提交软件点评
    public static final String actionRequestToPraiseApp = "loovee_molove_cn_action_request_to_praise_app_"
            + App.appContext.getPackageName();
    
    //提交机器人对话内容
    public static final String actionRequestRobotChat = "loovee_molove_cn_action_request_robot_chat_"
            + App.appContext.getPackageName();
    
    //发现看图数据
    public static final String actionRequestToGetFaxianLookData = "loovee_molove_cn_action_request_to_get_faxian_look_data_"
            + App.appContext.getPackageName();   
    
    //摇一摇进入聊天
    public static final String notifyShakeEnterChat = "loovee_molove_cn_notify_ui_shake_enter_chat_"
            + App.appContext.getPackageName();
    
    //退出聊吧
    public static final String notifyExitChatbar = "loovee_molove_cn_notify_ui_exit_chatbar_"
            + App.appContext.getPackageName();
    
    //聊吧列表
    public static final String actionRequestToGetChatbarList = "loovee_molove_cn_action_request_to_get_chatbar_list_"
            + App.appContext.getPackageName();
    
    //获取聊吧分类列表
    public static final String actionRequestToGetChatbarTypeList = "loovee_molove_cn_action_request_to_get_chatbar_type_list_"
            + App.appContext.getPackageName();
    
    //获取聊吧消息列表
    public static final String actionRequestToGetChatbarMsgList = "loovee_molove_cn_action_request_to_get_chatbar_msg_list_"
            + App.appContext.getPackageName();
    
    //发送聊吧消息
    public static final String actionRequestToSendChatbarMsg = "loovee_molove_cn_action_request_to_send_chatbar_msg_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "click_enter_chatbar". It differs from ACTION_ENTER_CHATBAR and
     * ACTION_ENTER_CHAT_BAR further down.
     */
    public static final String actionRequestToClickEnterChatbar = "loovee_molove_cn_action_request_to_click_enter_chatbar_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "modify_chatbar_info"; only the exact text matches.
     */
    public static final String actionRequestToModifyChatbarInfo = "loovee_molove_cn_action_request_to_modify_chatbar_info_"
            + App.appContext.getPackageName();
    
    /**
     * Its text lists the users who entered a chatbar. ACTION_REQUEST_CHAT_BAR_MEMBERS further down
     * is a separate key.
     */
    public static final String actionRequestToGetChatbarEnterUserList = "loovee_molove_cn_action_request_to_get_chatbar_enter_user_list_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "request_to_get_share_msg". It is separate from ACTION_SHARE and
     * ACTION_SHARE_RESULT.
     */
    public static final String actionRequestToGetShareMsg = "loovee_molove_cn_action_request_to_get_share_msg_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "chatbar_ad_info", which is separate from the other chatbar keys around it.
     */
    public static final String actionRequestToGetChatbarAdInfo = "loovee_molove_cn_action_request_to_get_chatbar_ad_info_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "request_to_report_chatbar". ACTION_REPORT_CHAT_BAR further down
     * ("report_chat_bar") does not equal it.
     */
    public static final String actionRequestToReportChatbar = "loovee_molove_cn_action_request_to_report_chatbar_"
            + App.appContext.getPackageName();
    
    /**
     * Its text adds "interact" to the skill key, so it differs from actionRequestToUseSkill.
     */
    public static final String actionRequestToUseInteractSkill = "loovee_molove_cn_action_request_to_use_interact_skill_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "request_to_kickout", which is separate from actionRequestKickoutUser
     * ("request_kickout_user").
     */
    public static final String actionRequestToKickout = "loovee_molove_cn_action_request_to_kickout_"
            + App.appContext.getPackageName();
    
    /**
     * Its text is "action_select_user", a key of its own.
     */
    public static final String actionSelectUser = "loovee_molove_cn_action_select_user_"
            + App.appContext.getPackageName();

    /**
     * Its text is "action_download_file". ACTION_DOWNLOAD_URL, ACTION_DOWNLOAD_IMAGE and
     * actionDownloadAttachment are all different keys.
     */
    public static final String ACTION_DOWNLOAD_FILE = "loovee_molove_cn_action_download_file_"
            + App.appContext.getPackageName();
    /**
     * Its text has no "action" or "notify" part, only "friend_result".
     */
    public static final String friendResult = "loovee_molove_cn_friend_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_photo_result" without "ui", so it does not equal any "notify_ui" photo
     * key above.
     */
    public static final String NOTIFY_PHOTO_RESULT = "loovee_molove_cn_notify_photo_result_"
            + App.appContext.getPackageName();
    /**
     * An alias: it holds the very String object of plazaReceiveSystemTweet, so == and equals are
     * both true between them. It must be declared after its target. A simple-name forward
     * reference to a later field is a compile error, and a qualified one would read null at this
     * point of initialization.
     */
    public static final String PLAZA_RECEIVE_SYSTEM_TWEET = plazaReceiveSystemTweet;
    // The same broadcast as getAddFavoriteResult.
    public static final String ACTION_ADD_FAVORITE_RESULT = getAddFavoriteResult;
    /**
     * Its text is "action_new_message". It does not equal receiveNewMessage,
     * ACTION_NEW_MESSAGE_HINT or ACTION_NEW_MESSAGE_NOTIFY.
     */
    public static final String ACTION_NEW_MESSAGE = "loovee_molove_cn_action_new_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_intimate_info", one of many separate intimate keys further down.
     */
    public static final String ACTION_INTIMATE_INFO = "loovee_molove_cn_action_intimate_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is the same as actionSendMessage's, so equals matches the two names as one key
     * while they remain separate objects.
     */
    public static final String ACTION_SEND_MESSAGE = "loovee_molove_cn_action_send_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_delete_photo". ACTION_DELETE_PHOTO_RESULT and ACTION_PHOTO_DELETED are
     * different keys.
     */
    public static final String ACTION_DELETE_PHOTO = "loovee_molove_cn_action_delete_photo_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_photo_downloaded". It is separate from ACTION_IMAGE_DOWNLOADED.
     */
    public static final String ACTION_PHOTO_DOWNLOADED = "loovee_molove_cn_action_photo_downloaded_"
            + App.appContext.getPackageName();
    /**
     * Points at actionRequestUploadPictureToMediaServer. NOTIFY_UPLOAD_PHOTO below points at the
     * same object, so all three names are one key.
     */
    public static final String ACTION_UPLOAD_PHOTO = actionRequestUploadPictureToMediaServer;
    /**
     * Its text is "action_friend_added". It is separate from ADD_CONTACT_SUCCESS and
     * ACTION_SEND_FRIEND_REQUEST.
     */
    public static final String ACTION_FRIEND_ADDED = "loovee_molove_cn_action_friend_added_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_logout". It is separate from the plaza logout keys above.
     */
    public static final String ACTION_LOGOUT = "loovee_molove_cn_action_logout_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_fast_dating_info". actionFastDatingInfoReceived further down is a
     * separate key.
     */
    public static final String actionRequestFastDatingInfo = "loovee_molove_cn_action_request_fast_dating_info_"
            + App.appContext.getPackageName();
    /**
     * Its text lacks "request", so it is not actionRequestBuyLuckHeart's text.
     */
    public static final String actionBuyLuckHeart = "loovee_molove_cn_action_buy_luck_heart_"
            + App.appContext.getPackageName();
    /**
     * Its text is "recharge_order_result", with no "action" part.
     */
    public static final String RECHARGE_ORDER_RESULT = "loovee_molove_cn_recharge_order_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "yeepay_recharge_result". It is separate from the other recharge result keys.
     */
    public static final String YEEPAY_RECHARGE_RESULT = "loovee_molove_cn_yeepay_recharge_result_"
            + App.appContext.getPackageName();
    // The same broadcast as rechargeSuccess.
    public static final String RECHARGE_SUCCESS = rechargeSuccess;
    /**
     * Its text is "recharge_error". RECHARGE_FAILED below is a different key, since it reuses
     * rechargeFail.
     */
    public static final String RECHARGE_ERROR = "loovee_molove_cn_recharge_error_"
            + App.appContext.getPackageName();
    // The same broadcast as rechargeFail.
    public static final String RECHARGE_FAILED = rechargeFail;
    /**
     * Its text is "uppay_tn_received". It is separate from UPPAY_ORDER_RECEIVED and
     * notifyUppayUploadRechargeInfo.
     */
    public static final String UPPAY_TN_RECEIVED = "loovee_molove_cn_uppay_tn_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "uppay_order_received", which is separate from the tn key above.
     */
    public static final String UPPAY_ORDER_RECEIVED = "loovee_molove_cn_uppay_order_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "weixin_info_received". It differs from notifyWeixinPaySuccess.
     */
    public static final String WEIXIN_INFO_RECEIVED = "loovee_molove_cn_weixin_info_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_vauth_result". ACTION_VAUTH_SUBMIT_RESULT and ACTION_VAUTH_CANCEL_RESULT
     * are other keys.
     */
    public static final String NOTIFY_VAUTH_RESULT = "loovee_molove_cn_notify_vauth_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_vauth_message", a separate key from the result key above.
     */
    public static final String NOTIFY_VAUTH_MESSAGE = "loovee_molove_cn_notify_vauth_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_vauth_refresh", separate again from the two vauth keys above.
     */
    public static final String NOTIFY_VAUTH_REFRESH = "loovee_molove_cn_notify_vauth_refresh_"
            + App.appContext.getPackageName();
    /**
     * Points at actionRequestUploadPictureToMediaServer, the same object ACTION_UPLOAD_PHOTO
     * holds. A receiver for this name therefore also fires on that request key.
     */
    public static final String NOTIFY_UPLOAD_PHOTO = actionRequestUploadPictureToMediaServer;
    /**
     * Its text is "action_praise_list_result". It is separate from PRAISE_LIST_RESULT, which
     * reuses getUserPraiseList.
     */
    public static final String ACTION_PRAISE_LIST_RESULT = "loovee_molove_cn_action_praise_list_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "praise_list_error", one of three praise list outcome keys with the result key
     * above.
     */
    public static final String ACTION_PRAISE_LIST_ERROR = "loovee_molove_cn_action_praise_list_error_"
            + App.appContext.getPackageName();
    /**
     * Its text is "praise_list_timeout", the third of these praise list keys.
     */
    public static final String ACTION_PRAISE_LIST_TIMEOUT = "loovee_molove_cn_action_praise_list_timeout_"
            + App.appContext.getPackageName();
    /**
     * Its text is "upload_photo_result", which does not equal uploadPictureSuccess or
     * NOTIFY_PHOTO_RESULT.
     */
    public static final String uploadPhotoResult = "loovee_molove_cn_upload_photo_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "upload_voice_result". uploadVoiceFileResult has "notify_ui" and "file" in its
     * text and is a separate key.
     */
    public static final String uploadVoiceResult = "loovee_molove_cn_upload_voice_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "praise_success". praiseUserSuccess ("notify_ui_praise_user_success") is a
     * different key.
     */
    public static final String PRAISE_SUCCESS = "loovee_molove_cn_praise_success_"
            + App.appContext.getPackageName();
    /**
     * Its text is "praise_failed", separate from praiseUserFail.
     */
    public static final String PRAISE_FAILED = "loovee_molove_cn_praise_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_charge_list". It is separate from actionRequestRechargePackage and
     * REQUEST_RECHARGE_PACKAGE.
     */
    public static final String ACTION_REQUEST_CHARGE_LIST = "loovee_molove_cn_action_request_charge_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_weekly_stars". ACTION_REQUEST_DAILY_STARS is a different key.
     */
    public static final String ACTION_REQUEST_WEEKLY_STARS = "loovee_molove_cn_action_request_weekly_stars_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_update_result". It is separate from ACTION_CHECK_VERSION and
     * getCheckVersionUpdateResult.
     */
    public static final String ACTION_UPDATE_RESULT = "loovee_molove_cn_action_update_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_share_platform". ACTION_REPORT_PLATFORM and ACTION_SHARE_TO_SNS are
     * other keys.
     */
    public static final String ACTION_SHARE_PLATFORM = "loovee_molove_cn_action_share_platform_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_verification_image". It does not equal actionRequestGetVerification.
     */
    public static final String requestVerificationImage = "loovee_molove_cn_request_verification_image_"
            + App.appContext.getPackageName();
    /**
     * Its text is "my_favorites_loaded", plural. The delete key on the next field uses the
     * singular "favorite".
     */
    public static final String ACTION_MY_FAVORITES_LOADED = "loovee_molove_cn_action_my_favorites_loaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "my_favorite_deleted", which is separate from getDeleteFavoriteResult.
     */
    public static final String ACTION_MY_FAVORITE_DELETED = "loovee_molove_cn_action_my_favorite_deleted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_image_downloaded". ACTION_PHOTO_DOWNLOADED is a different key.
     */
    public static final String ACTION_IMAGE_DOWNLOADED = "loovee_molove_cn_action_image_downloaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "image_download_failed". ACTION_DOWNLOAD_FAILED is separate.
     */
    public static final String ACTION_IMAGE_DOWNLOAD_FAILED = "loovee_molove_cn_action_image_download_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "to_favorites_loaded", which is not getToMeFavoriteList's text.
     */
    public static final String ACTION_TO_FAVORITES_LOADED = "loovee_molove_cn_action_to_favorites_loaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "to_favorite_deleted", which is separate from deleteToMeFavoriteSuccess.
     */
    public static final String ACTION_TO_FAVORITE_DELETED = "loovee_molove_cn_action_to_favorite_deleted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "to_favorite_added", the third "to favorite" key with the two above.
     */
    public static final String ACTION_TO_FAVORITE_ADDED = "loovee_molove_cn_action_to_favorite_added_"
            + App.appContext.getPackageName();
    /**
     * Its text is "user_status_result". userStatusChange is a different key.
     */
    public static final String ACTION_USER_STATUS_RESULT = "loovee_molove_cn_action_user_status_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_request_finished". ACTION_REQUEST_RESULT is a different key.
     */
    public static final String ACTION_REQUEST_FINISHED = "loovee_molove_cn_action_request_finished_"
            + App.appContext.getPackageName();
    /**
     * Its text is "refresh_favorites", which is separate from ACTION_MY_FAVORITES_LOADED.
     */
    public static final String ACTION_REFRESH_FAVORITES = "loovee_molove_cn_action_refresh_favorites_"
            + App.appContext.getPackageName();
    /**
     * Its text is "new_people_list". notifyNewPeopleResult is a different key.
     */
    public static final String ACTION_NEW_PEOPLE_LIST = "loovee_molove_cn_action_new_people_list_"
            + App.appContext.getPackageName();
    // The same broadcast as getDeleteMyConsumptionRecordsResult.
    public static final String deleteMyConsumptionRecordsResult = getDeleteMyConsumptionRecordsResult;
    /**
     * Its text lacks "action" and "request", like deleteVoiceFile, saveVoiceFile and
     * downloadVoiceFile above. It is still separate from uploadVoiceFileResult.
     */
    public static final String uploadVoiceFile = "loovee_molove_cn_upload_voice_file_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_invitation_list_changed", with no "ui" part.
     */
    public static final String notifyInvitationListChanged = "loovee_molove_cn_notify_invitation_list_changed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_search_user_result", which is separate from SEARCH_RESULT and
     * getSearchEvent.
     */
    public static final String notifySearchUserResult = "loovee_molove_cn_notify_search_user_result_"
            + App.appContext.getPackageName();
    /**
     * Points at actionRequestPraisePlazaVoice, so both names are one key, and the reply key
     * notifyGetPraisePlazaVoiceResult is not matched by it.
     */
    public static final String actionPraisePlazaVoice = actionRequestPraisePlazaVoice;
    /**
     * Has the same "loovee_molove_cn_" prefix and package suffix as the named keys. Its middle
     * text is the single letter as shown.
     */
    public static final String L = "loovee_molove_cn_l_"
            + App.appContext.getPackageName();
    /**
     * Built the same way as L. Only the middle text differs.
     */
    public static final String M = "loovee_molove_cn_m_"
            + App.appContext.getPackageName();
    /**
     * Built the same way as L. Only the middle text differs.
     */
    public static final String E = "loovee_molove_cn_e_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "ag", with no underscore between the letters.
     */
    public static final String ag = "loovee_molove_cn_ag_"
            + App.appContext.getPackageName();
    /**
     * Built the same way as L. Only the middle text differs.
     */
    public static final String X = "loovee_molove_cn_x_"
            + App.appContext.getPackageName();
    /**
     * Its middle text puts an underscore between the two letters, "a_j". Where a two-letter name
     * has a capital letter, this class's text splits at it.
     */
    public static final String aJ = "loovee_molove_cn_a_j_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "ch", unsplit, because the name has no capital.
     */
    public static final String ch = "loovee_molove_cn_ch_"
            + App.appContext.getPackageName();
    /**
     * Its text is "cn_f_", the same prefix as fZ below up to "f_". The two still differ, because
     * fZ continues with "z_".
     */
    public static final String F = "loovee_molove_cn_f_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "a_k", split at the capital like aJ.
     */
    public static final String aK = "loovee_molove_cn_a_k_"
            + App.appContext.getPackageName();
    /**
     * Built the same way as L. Only the middle text differs.
     */
    public static final String W = "loovee_molove_cn_w_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "a_p", split at the capital.
     */
    public static final String aP = "loovee_molove_cn_a_p_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "bz", unsplit.
     */
    public static final String bz = "loovee_molove_cn_bz_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "b_a", split at the capital.
     */
    public static final String bA = "loovee_molove_cn_b_a_"
            + App.appContext.getPackageName();
    /**
     * Its text is "cn_b_", which differs from bz and bA above in what follows "b".
     */
    public static final String b = "loovee_molove_cn_b_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "f_z".
     */
    public static final String fZ = "loovee_molove_cn_f_z_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "i_e".
     */
    public static final String iE = "loovee_molove_cn_i_e_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "i_h".
     */
    public static final String iH = "loovee_molove_cn_i_h_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "ja".
     */
    public static final String ja = "loovee_molove_cn_ja_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "jt".
     */
    public static final String jt = "loovee_molove_cn_jt_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "jv".
     */
    public static final String jv = "loovee_molove_cn_jv_"
            + App.appContext.getPackageName();
    /**
     * Built the same way as L. Only the middle text differs.
     */
    public static final String G = "loovee_molove_cn_g_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "d_c".
     */
    public static final String dC = "loovee_molove_cn_d_c_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "i_f".
     */
    public static final String iF = "loovee_molove_cn_i_f_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "dj".
     */
    public static final String dj = "loovee_molove_cn_dj_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "c_n".
     */
    public static final String cN = "loovee_molove_cn_c_n_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "ga", unlike ag above, which has the same letters in the other order.
     */
    public static final String ga = "loovee_molove_cn_ga_"
            + App.appContext.getPackageName();
    /**
     * Its middle text is "i_z".
     */
    public static final String iZ = "loovee_molove_cn_i_z_"
            + App.appContext.getPackageName();
    /**
     * Its text is "new_offline_msg". getSendOfflineMessageResult and
     * actionRequestSendOfflineMessage are other keys.
     */
    public static final String ACTION_NEW_OFFLINE_MSG = "loovee_molove_cn_action_new_offline_msg_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_share_result". actionNotifyServerShareResult is a separate key.
     */
    public static final String ACTION_SHARE_RESULT = "loovee_molove_cn_action_share_result_"
            + App.appContext.getPackageName();
    // The same broadcast as uploadPictureSuccess (an album photo's upload: path, sFileid, lFileid).
    public static final String ACTION_PHOTO_UPLOAD_RESULT = uploadPictureSuccess;
    /**
     * Its text is "photo_order_failed". ACTION_PHOTO_ORDER_RESULT below is the other outcome key.
     */
    public static final String ACTION_PHOTO_ORDER_FAILED = "loovee_molove_cn_action_photo_order_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_avatar_result". ACTION_SET_AVATAR is the request-side text.
     */
    public static final String ACTION_SET_AVATAR_RESULT = "loovee_molove_cn_action_set_avatar_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "user_info_updated". ACTION_UPDATE_USER_INFO and ACTION_USER_INFO_LOADED are
     * separate keys.
     */
    public static final String ACTION_USER_INFO_UPDATED = "loovee_molove_cn_action_user_info_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "vauth_submit_result". NOTIFY_SUBMIT_VAUTH is a different key.
     */
    public static final String ACTION_VAUTH_SUBMIT_RESULT = "loovee_molove_cn_action_vauth_submit_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "photo_order_result". It is separate from ACTION_SAVE_PHOTO_ORDER, which reuses
     * actionUploadMyInfomation.
     */
    public static final String ACTION_PHOTO_ORDER_RESULT = "loovee_molove_cn_action_photo_order_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "delete_photo_result", separate from ACTION_DELETE_PHOTO.
     */
    public static final String ACTION_DELETE_PHOTO_RESULT = "loovee_molove_cn_action_delete_photo_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "vauth_cancel_result". ACTION_CANCEL_VAUTH is the request-side text.
     */
    public static final String ACTION_VAUTH_CANCEL_RESULT = "loovee_molove_cn_action_vauth_cancel_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_upload_failed". uploadPictureFail is a different key.
     */
    public static final String ACTION_UPLOAD_FAILED = "loovee_molove_cn_action_upload_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "photo_list_result". ACTION_PHOTO_CHANGED, which reuses notifyGetUserPhotoList,
     * is a separate key.
     */
    public static final String ACTION_PHOTO_LIST_RESULT = "loovee_molove_cn_action_photo_list_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "photo_status_result". It pairs by text with ACTION_REQUEST_PHOTO_STATUS below.
     */
    public static final String ACTION_PHOTO_STATUS_RESULT = "loovee_molove_cn_action_photo_status_result_"
            + App.appContext.getPackageName();
    // The same broadcast as notifyGetUserPhotoList (the photo list reply that PhotoReceiver reads).
    public static final String ACTION_PHOTO_CHANGED = notifyGetUserPhotoList;
    // The same broadcast as deletePictureSuccess (the only one PhotoCountReceiver counts).
    public static final String ACTION_AVATAR_UPLOADED = deletePictureSuccess;
    /**
     * Points at actionRequestGetUserPhotoList, so this name and that request name are one key.
     */
    public static final String ACTION_REQUEST_PHOTO_LIST = actionRequestGetUserPhotoList;
    // The same broadcast as actionUploadMyInfomation: the profile, with its photos, is saved.
    public static final String ACTION_SAVE_PHOTO_ORDER = actionUploadMyInfomation;
    /**
     * Its text is "action_cancel_vauth". actionRequestCancelVAuthetication has different text and
     * is a separate key.
     */
    public static final String ACTION_CANCEL_VAUTH = "loovee_molove_cn_action_cancel_vauth_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_photo_status". It is separate from ACTION_REQUEST_PHOTO_LIST.
     */
    public static final String ACTION_REQUEST_PHOTO_STATUS = "loovee_molove_cn_action_request_photo_status_"
            + App.appContext.getPackageName();
    /**
     * Its text is "search_result" with no "action" part.
     */
    public static final String SEARCH_RESULT = "loovee_molove_cn_search_result_"
            + App.appContext.getPackageName();
    /**
     * Its text lacks "action", so it does not equal ACTION_SEARCH_USERS ("action_search_users")
     * further down.
     */
    public static final String SEARCH_USERS = "loovee_molove_cn_search_users_"
            + App.appContext.getPackageName();
    // The same broadcast as notifyReceiveSecretaryNewMessage.
    public static final String SECRETARY_MESSAGE = notifyReceiveSecretaryNewMessage;
    /**
     * Its text is "message_sent". notifyChatmainSendNewMessageSuccess is a different key.
     */
    public static final String MESSAGE_SENT = "loovee_molove_cn_message_sent_"
            + App.appContext.getPackageName();
    /**
     * Its text is "secretary_start". actionRequestInitSecretary is a separate key.
     */
    public static final String SECRETARY_START = "loovee_molove_cn_secretary_start_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetWithMyFriendSwornIsSuccess, whose request is reached through
     * INVITE_SWORN_OBJECTS below.
     */
    public static final String INVITE_SWORN_OBJECTS_RESULT = notifyGetWithMyFriendSwornIsSuccess;
    /**
     * Points at notifyGetSwornComplete, so it is the same key as that upgrade-complete reply.
     */
    public static final String SWORN_STATE_CHANGED = notifyGetSwornComplete;
    /**
     * Points at notifyAddSwornMemberResult, the reply text for actionAddSwornMember, which
     * INVITE_INTIMATE_SWORN reuses below.
     */
    public static final String INVITE_INTIMATE_SWORN_RESULT = notifyAddSwornMemberResult;
    /**
     * Points at notifySwornDetailsResult. REQUEST_SWORN_INFO below reuses the matching request
     * key.
     */
    public static final String REQUEST_SWORN_INFO_RESULT = notifySwornDetailsResult;
    /**
     * Points at notifySwornConditionResult. ACTION_HOT_DEGREE further down points at the same
     * object, so those three names are one key.
     */
    public static final String REQUEST_SWORN_LIST_RESULT = notifySwornConditionResult;
    /**
     * Points at actionRequestSwornCondition, the request whose reply text
     * REQUEST_SWORN_LIST_RESULT holds.
     */
    public static final String REQUEST_SWORN_LIST = actionRequestSwornCondition;
    /**
     * Points at actionRequestSwornDetails ("sworn_details"). ACTION_REQUEST_SWORN_DETAIL further
     * down has "sworn_detail" text and is not equal to it.
     */
    public static final String REQUEST_SWORN_INFO = actionRequestSwornDetails;
    /**
     * Points at actionRequestGetWithMyFriendSworn.
     */
    public static final String INVITE_SWORN_OBJECTS = actionRequestGetWithMyFriendSworn;
    /**
     * Points at actionAddSwornMember.
     */
    public static final String INVITE_INTIMATE_SWORN = actionAddSwornMember;
    /**
     * Its text is "action_subscribe_list". ACTION_SUBSCRIBED_LIST on the next field differs by one
     * letter, "subscribed".
     */
    public static final String ACTION_SUBSCRIBE_LIST = "loovee_molove_cn_action_subscribe_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "subscribed_list", separate from "subscribe_list" above.
     */
    public static final String ACTION_SUBSCRIBED_LIST = "loovee_molove_cn_action_subscribed_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "subscribe_added". subscribeUserSuccess is a different key.
     */
    public static final String ACTION_SUBSCRIBE_ADDED = "loovee_molove_cn_action_subscribe_added_"
            + App.appContext.getPackageName();
    /**
     * Its text is "subscribe_removed", separate from unsubscribeUserSuccess.
     */
    public static final String ACTION_SUBSCRIBE_REMOVED = "loovee_molove_cn_action_subscribe_removed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "subscribe_bought", separate from buySubscriptionPackageSuccess.
     */
    public static final String ACTION_SUBSCRIBE_BOUGHT = "loovee_molove_cn_action_subscribe_bought_"
            + App.appContext.getPackageName();
    /**
     * Its text is "subscribe_price". getSubscriptionPackageList is a separate key.
     */
    public static final String ACTION_SUBSCRIBE_PRICE = "loovee_molove_cn_action_subscribe_price_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_account_updated".
     */
    public static final String ACTION_ACCOUNT_UPDATED = "loovee_molove_cn_action_account_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_subscribe_state". actionRequestCheckMyAppoinments is a different key.
     */
    public static final String ACTION_REQUEST_SUBSCRIBE_STATE = "loovee_molove_cn_action_request_subscribe_state_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_download_success". notifyDownloadFinish is separate.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS = "loovee_molove_cn_action_download_success_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_download_failed". ACTION_IMAGE_DOWNLOAD_FAILED is a different key.
     */
    public static final String ACTION_DOWNLOAD_FAILED = "loovee_molove_cn_action_download_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "user_info_loaded". getUserInfomation is separate.
     */
    public static final String ACTION_USER_INFO_LOADED = "loovee_molove_cn_action_user_info_loaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionNetworkError further down, so the two names compare equal as
     * one key.
     */
    public static final String ACTION_NETWORK_ERROR = "loovee_molove_cn_action_network_error_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_login_success". actionLoginSuccess further down reuses loginSuccess
     * ("notify_ui_login_success"), so the two do not compare equal despite their similar names.
     */
    public static final String ACTION_LOGIN_SUCCESS = "loovee_molove_cn_action_login_success_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_new_notification". ACTION_SHOW_NOTIFICATION is a separate key.
     */
    public static final String ACTION_NEW_NOTIFICATION = "loovee_molove_cn_action_new_notification_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_gift_received". userGiveGifts is a different key.
     */
    public static final String ACTION_GIFT_RECEIVED = "loovee_molove_cn_action_gift_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "vip_upgraded", separate from buyVipPackageSuccess.
     */
    public static final String ACTION_VIP_UPGRADED = "loovee_molove_cn_action_vip_upgraded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "props_bought". RECEIVE_BUY_RESULT is a different key.
     */
    public static final String ACTION_PROPS_BOUGHT = "loovee_molove_cn_action_props_bought_"
            + App.appContext.getPackageName();
    /**
     * Its text is "gold_changed". receiveGoldAward is separate.
     */
    public static final String ACTION_GOLD_CHANGED = "loovee_molove_cn_action_gold_changed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "connection_lost". networkOutOfService and actionNetworkDisconnected are
     * different keys.
     */
    public static final String ACTION_CONNECTION_LOST = "loovee_molove_cn_action_connection_lost_"
            + App.appContext.getPackageName();
    /**
     * Its text is "friend_request". ACTION_SEND_FRIEND_REQUEST adds "send" and is separate.
     */
    public static final String ACTION_FRIEND_REQUEST = "loovee_molove_cn_action_friend_request_"
            + App.appContext.getPackageName();
    /**
     * Its text is "medal_received". It is separate from the medal list requests.
     */
    public static final String ACTION_MEDAL_RECEIVED = "loovee_molove_cn_action_medal_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "system_notice". ACTION_REQUEST_SYSTEM_NOTICE adds "request" and is separate.
     */
    public static final String ACTION_SYSTEM_NOTICE = "loovee_molove_cn_action_system_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "broadcast_message".
     */
    public static final String ACTION_BROADCAST_MESSAGE = "loovee_molove_cn_action_broadcast_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "member_expired". vipDignityExpired is a different key.
     */
    public static final String ACTION_MEMBER_EXPIRED = "loovee_molove_cn_action_member_expired_"
            + App.appContext.getPackageName();
    /**
     * Its text is "kicked_offline". kickoutByUser is separate.
     */
    public static final String ACTION_KICKED_OFFLINE = "loovee_molove_cn_action_kicked_offline_"
            + App.appContext.getPackageName();
    /**
     * Its text is "photo_deleted". ACTION_DELETE_PHOTO_RESULT is a separate key.
     */
    public static final String ACTION_PHOTO_DELETED = "loovee_molove_cn_action_photo_deleted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_info", which does not equal actionRequestUserInfomation
     * ("user_infomation").
     */
    public static final String ACTION_REQUEST_USER_INFO = "loovee_molove_cn_action_request_user_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_privacy_status_result", with no "notify_ui" part, so it differs from
     * setPrivacyStatusSuccess.
     */
    public static final String setPrivacyStatusResult = "loovee_molove_cn_set_privacy_status_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_info". actionRequestMarryInfo and ACTION_REQUEST_WEDDING_DETAIL
     * are separate keys.
     */
    public static final String actionRequestWeddingInfo = "loovee_molove_cn_action_request_wedding_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_check_version". ACTION_CHECK_UPDATE and actionRequestCheckVersionUpdate
     * are different keys.
     */
    public static final String ACTION_CHECK_VERSION = "loovee_molove_cn_action_check_version_"
            + App.appContext.getPackageName();
    /**
     * Its text is "enter_chatbar". ACTION_ENTER_CHAT_BAR further down has "chat_bar", with an
     * underscore, so the two never compare equal.
     */
    public static final String ACTION_ENTER_CHATBAR = "loovee_molove_cn_action_enter_chatbar_"
            + App.appContext.getPackageName();
    /**
     * Its text is "refresh_main". ACTION_UPDATE_MAIN and ACTION_NOTIFY_MAIN below are separate
     * keys.
     */
    public static final String ACTION_REFRESH_MAIN = "loovee_molove_cn_action_refresh_main_"
            + App.appContext.getPackageName();
    /**
     * Its text is "update_main".
     */
    public static final String ACTION_UPDATE_MAIN = "loovee_molove_cn_action_update_main_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_main".
     */
    public static final String ACTION_NOTIFY_MAIN = "loovee_molove_cn_action_notify_main_"
            + App.appContext.getPackageName();
    /**
     * Its text is "main_created".
     */
    public static final String ACTION_MAIN_CREATED = "loovee_molove_cn_action_main_created_"
            + App.appContext.getPackageName();
    /**
     * Its text is "shake_match". notifyShakeEnterChat is a different key.
     */
    public static final String ACTION_SHAKE_MATCH = "loovee_molove_cn_action_shake_match_"
            + App.appContext.getPackageName();
    // The same broadcast as loginSuccess.
    public static final String actionLoginSuccess = loginSuccess;
    /**
     * Its text is identical to ACTION_NETWORK_ERROR above. equals treats them as one key, though
     * each is a separate object.
     */
    public static final String actionNetworkError = "loovee_molove_cn_action_network_error_"
            + App.appContext.getPackageName();
    /**
     * Its text is "dating_partners_received". actionRequestGetNewDatingPartner is the request-side
     * key.
     */
    public static final String actionDatingPartnersReceived = "loovee_molove_cn_action_dating_partners_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "fast_dating_info_received". It pairs by text with actionRequestFastDatingInfo.
     */
    public static final String actionFastDatingInfoReceived = "loovee_molove_cn_action_fast_dating_info_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "luck_heart_list_received". ACTION_REQUEST_LUCK_HEART_LIST is a separate key.
     */
    public static final String actionLuckHeartListReceived = "loovee_molove_cn_action_luck_heart_list_received_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_luck_heart_result". notifyBuyLuckHeartSuccess is a different key.
     */
    public static final String actionBuyLuckHeartResult = "loovee_molove_cn_action_buy_luck_heart_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "pick_up_flower_result". It pairs by text with actionPickUpFlower on the next
     * field.
     */
    public static final String actionPickUpFlowerResult = "loovee_molove_cn_action_pick_up_flower_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_pick_up_flower". It differs from actionRequestPickLoveball.
     */
    public static final String actionPickUpFlower = "loovee_molove_cn_action_pick_up_flower_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to ACTION_DOWNLOAD_VOICE further down. It differs from
     * downloadVoiceFile ("cn_download_voice_file").
     */
    public static final String actionDownloadVoice = "loovee_molove_cn_action_download_voice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "gift_list_updated". getGiftsList is a separate key.
     */
    public static final String actionGiftListUpdated = "loovee_molove_cn_action_gift_list_updated_"
            + App.appContext.getPackageName();
    // The same broadcast as getRechargePackageList (the gold and silver balance).
    public static final String actionBalanceResult = getRechargePackageList;
    // The same broadcast as buyGiftsToPackageSuccess.
    public static final String actionBuyGiftToPackageResult = buyGiftsToPackageSuccess;
    public static final String actionGiveGiftResult = "loovee_molove_cn_action_give_gift_result_"
            + App.appContext.getPackageName();
    // The same broadcast as actionNotifyGetMyPropsList.
    public static final String actionMyPropsListResult = actionNotifyGetMyPropsList;
    /**
     * Its text is "props_mall_result". notifyGetPropsMallList is a different key.
     */
    public static final String actionPropsMallResult = "loovee_molove_cn_action_props_mall_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "gift_category_updated".
     */
    public static final String actionGiftCategoryUpdated = "loovee_molove_cn_action_gift_category_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "network_disconnected". networkOutOfService and ACTION_CONNECTION_LOST are
     * separate keys.
     */
    public static final String actionNetworkDisconnected = "loovee_molove_cn_action_network_disconnected_"
            + App.appContext.getPackageName();
    /**
     * Points at the request key actionRequestGlobalPopularList, not at the reply
     * notifyGetGlobalPopularList.
     */
    public static final String popularList = actionRequestGlobalPopularList;
    /**
     * Points at the request key actionRequestGlobalGmlourList. The reply notifyGetGlobalGmlourList
     * is a different key.
     */
    public static final String gmlourList = actionRequestGlobalGmlourList;
    /**
     * Points at the request actionRequestZoneTotalRankList. The reply notifyZoneTotalRankList is
     * separate.
     */
    public static final String zoneTotalRankList = actionRequestZoneTotalRankList;
    /**
     * Points at actionRequestMyselfLocation. notifyMyselfLocation is the separate reply key.
     */
    public static final String requestMyselfLocation = actionRequestMyselfLocation;
    /**
     * Points at notifyGetMyMasterInformation. actionMasterInfo further down points at this field,
     * so all three names are one object.
     */
    public static final String MASTER_INFO_RESULT = notifyGetMyMasterInformation;
    /**
     * Points at notifyGetMyApprenticeInformation. actionApprenticeInfo further down reuses this
     * field.
     */
    public static final String APPRENTICE_INFO_RESULT = notifyGetMyApprenticeInformation;
    /**
     * Points at notifyFireApprenticeResult. actionDismissResult further down has its own text and
     * is not equal to it.
     */
    public static final String FIRE_APPRENTICE_RESULT = notifyFireApprenticeResult;
    /**
     * Points at notifyFireMasterResult. actionLeaveMasterResult is a separate key.
     */
    public static final String FIRE_MASTER_RESULT = notifyFireMasterResult;
    /**
     * Points at notifyApprenticeToGraduateResult.
     */
    public static final String APPRENTICE_GRADUATION_RESULT = notifyApprenticeToGraduateResult;
    /**
     * Points at notifyGetMyApprenticeList. actionApprenticeList further down points at the same
     * object.
     */
    public static final String MY_APPRENTICES_RESULT = notifyGetMyApprenticeList;
    /**
     * Points at the request actionRequestMyMasterInformation, whose reply text MASTER_INFO_RESULT
     * holds.
     */
    public static final String REQUEST_MASTER_INFO = actionRequestMyMasterInformation;
    /**
     * Points at actionRequestMyApprenticeInformation.
     */
    public static final String REQUEST_APPRENTICE_INFO = actionRequestMyApprenticeInformation;
    /**
     * Points at actionRequestMyApprenticeList.
     */
    public static final String REQUEST_MY_APPRENTICES = actionRequestMyApprenticeList;
    /**
     * Points at actionRequestApprenticeToGraduate.
     */
    public static final String REQUEST_APPRENTICE_GRADUATION = actionRequestApprenticeToGraduate;
    /**
     * Points at actionRequestFireApprentice. No matching upper-case alias exists for
     * actionRequestFireMaster.
     */
    public static final String REQUEST_FIRE_APPRENTICE = actionRequestFireApprentice;
    /**
     * Its text is "gold_egg_result" with an underscore. actionGoldegg has "goldegg" text and is
     * not equal to it.
     */
    public static final String actionGoldEggResult = "loovee_molove_cn_action_gold_egg_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_download_icon". downloadIconSuccess and downloadIconFail are the notify
     * keys.
     */
    public static final String actionDownloadIcon = "loovee_molove_cn_action_download_icon_"
            + App.appContext.getPackageName();
    /**
     * Its text is "download_gift_icon". actionRequestDownloadGiftPicture is a different key.
     */
    public static final String actionDownloadGiftIcon = "loovee_molove_cn_action_download_gift_icon_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_list_of_online". actionRequestListOfOnline has "the_user_list" and
     * is a separate key.
     */
    public static final String actionRequestUserListOfOnline = "loovee_molove_cn_action_request_user_list_of_online_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_recharge_order" with no "action" part. actionRequestSubmitRechargeOrder
     * is different.
     */
    public static final String REQUEST_RECHARGE_ORDER = "loovee_molove_cn_request_recharge_order_"
            + App.appContext.getPackageName();
    /**
     * Its text is "uppay_result_success".
     */
    public static final String UPPAY_RESULT_SUCCESS = "loovee_molove_cn_uppay_result_success_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_card_recharge".
     */
    public static final String REQUEST_CARD_RECHARGE = "loovee_molove_cn_request_card_recharge_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_uppay_info". actionRequestUppayUploadRechargeInfo is a different key.
     */
    public static final String REQUEST_UPPAY_INFO = "loovee_molove_cn_request_uppay_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_request_vauth_info".
     */
    public static final String NOTIFY_REQUEST_VAUTH_INFO = "loovee_molove_cn_notify_request_vauth_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_load_auth_photo_action".
     */
    public static final String NOTIFY_LOAD_AUTH_PHOTO_ACTION = "loovee_molove_cn_notify_load_auth_photo_action_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_rank_result". notifyRankList is a different key.
     */
    public static final String NOTIFY_RANK_RESULT = "loovee_molove_cn_notify_rank_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_submit_vauth". ACTION_VAUTH_SUBMIT_RESULT is separate.
     */
    public static final String NOTIFY_SUBMIT_VAUTH = "loovee_molove_cn_notify_submit_vauth_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to ACTION_REQUEST_ORGANIZATION_DETAIL further down, so the two names
     * match as one key with equals.
     */
    public static final String actionRequestOrganizationDetail = "loovee_molove_cn_action_request_organization_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_download_result".
     */
    public static final String NOTIFY_DOWNLOAD_RESULT = "loovee_molove_cn_notify_download_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notify_download_photo".
     */
    public static final String NOTIFY_DOWNLOAD_PHOTO = "loovee_molove_cn_notify_download_photo_"
            + App.appContext.getPackageName();
    /**
     * Points at the request key actionRequestOrganizationEdit. A receiver for this name therefore
     * matches that edit request, not a separate reply.
     */
    public static final String NOTIFY_ORGANIZATION_EDIT = actionRequestOrganizationEdit;
    /**
     * Its text is "receive_props". actionNotifyGetMyPropsList is a different key.
     */
    public static final String RECEIVE_PROPS = "loovee_molove_cn_receive_props_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_packages".
     */
    public static final String RECEIVE_PACKAGES = "loovee_molove_cn_receive_packages_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_buy_result".
     */
    public static final String RECEIVE_BUY_RESULT = "loovee_molove_cn_receive_buy_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_prop", with no "action" part. ACTION_REQUEST_PROP_LIST is different.
     */
    public static final String REQUEST_PROP = "loovee_molove_cn_request_prop_"
            + App.appContext.getPackageName();
    /**
     * Its text is "show_share". actionRequestShowShareDialog is a separate key.
     */
    public static final String SHOW_SHARE = "loovee_molove_cn_show_share_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_recharge_package" without "action", so it does not equal
     * actionRequestRechargePackage.
     */
    public static final String REQUEST_RECHARGE_PACKAGE = "loovee_molove_cn_request_recharge_package_"
            + App.appContext.getPackageName();
    /**
     * Its text is "gift_detail_result". ACTION_GET_GIFT_DETAIL on the next field holds the
     * request-side text.
     */
    public static final String ACTION_GIFT_DETAIL_RESULT = "loovee_molove_cn_action_gift_detail_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "get_gift_detail". ACTION_REQUEST_GIFT_DETAIL has "request" and is a separate
     * key.
     */
    public static final String ACTION_GET_GIFT_DETAIL = "loovee_molove_cn_action_get_gift_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "new_message_hint".
     */
    public static final String ACTION_NEW_MESSAGE_HINT = "loovee_molove_cn_action_new_message_hint_"
            + App.appContext.getPackageName();
    /**
     * Its text is "random_search". ACTION_REQUEST_RANDOM_USERS is different.
     */
    public static final String ACTION_RANDOM_SEARCH = "loovee_molove_cn_action_random_search_"
            + App.appContext.getPackageName();
    /**
     * Its text is "data_list", with no "action" part.
     */
    public static final String DATA_LIST = "loovee_molove_cn_data_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_send_praise". actionRequestPraiseUser is a different key.
     */
    public static final String ACTION_SEND_PRAISE = "loovee_molove_cn_action_send_praise_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_praise_list". actionRequestUserPraiseList has "user" and is separate.
     */
    public static final String ACTION_REQUEST_PRAISE_LIST = "loovee_molove_cn_action_request_praise_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "throw_ball_success". ACTION_THROW_BALL is the request-side text.
     */
    public static final String actionThrowBallSuccess = "loovee_molove_cn_action_throw_ball_success_"
            + App.appContext.getPackageName();
    /**
     * Points at plazaReceivePricelist, whose text has "vcn" where most keys have "cn". Copy the
     * field, not the pattern.
     */
    public static final String PLAZA_RECEIVE_PRICELIST = plazaReceivePricelist;
    /**
     * Points at notifyInvateUserToOrganizationResult. The "ORGANIZATIO" spelling in this name is
     * only the Java name, not part of the text.
     */
    public static final String NOTIFY_INVATE_USER_TO_ORGANIZATIO_RESULT = notifyInvateUserToOrganizationResult;
    /**
     * Points at plazaStopFree.
     */
    public static final String PLAZA_STOP_FREE = plazaStopFree;
    /**
     * Its text is "action_ball_list". actionRequestGetMyHydrangeaBallList is a separate key.
     */
    public static final String actionBallList = "loovee_molove_cn_action_ball_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_thrown".
     */
    public static final String actionBallThrown = "loovee_molove_cn_action_ball_thrown_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_caught".
     */
    public static final String actionBallCaught = "loovee_molove_cn_action_ball_caught_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_requested".
     */
    public static final String actionBallRequested = "loovee_molove_cn_action_ball_requested_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_accepted".
     */
    public static final String actionBallAccepted = "loovee_molove_cn_action_ball_accepted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_removed".
     */
    public static final String actionBallRemoved = "loovee_molove_cn_action_ball_removed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_time".
     */
    public static final String actionBallTime = "loovee_molove_cn_action_ball_time_"
            + App.appContext.getPackageName();
    /**
     * Its text is "remark_updated". notifySetNoteNameResult is a different key.
     */
    public static final String actionRemarkUpdated = "loovee_molove_cn_action_remark_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "master_status". notifyGetMasterAndApprenticeStatus is separate.
     */
    public static final String actionMasterStatus = "loovee_molove_cn_action_master_status_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetApprenticeBegList.
     */
    public static final String actionBegList = notifyGetApprenticeBegList;
    /**
     * Its text is "beg_result". actionMasterOperateResult is separate, since it reuses
     * notifyHandleApprenticeBegResult.
     */
    public static final String actionBegResult = "loovee_molove_cn_action_beg_result_"
            + App.appContext.getPackageName();
    // The same broadcast as MASTER_INFO_RESULT.
    public static final String actionMasterInfo = MASTER_INFO_RESULT;
    /**
     * Points at notifyGetMyApprenticeList, the same object MY_APPRENTICES_RESULT holds.
     */
    public static final String actionApprenticeList = notifyGetMyApprenticeList;
    // The same broadcast as APPRENTICE_INFO_RESULT.
    public static final String actionApprenticeInfo = APPRENTICE_INFO_RESULT;
    /**
     * Points at notifyHandleApprenticeBegResult.
     */
    public static final String actionMasterOperateResult = notifyHandleApprenticeBegResult;
    /**
     * Its text is "dismiss_result". FIRE_APPRENTICE_RESULT is a different key.
     */
    public static final String actionDismissResult = "loovee_molove_cn_action_dismiss_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "leave_master_result". FIRE_MASTER_RESULT is separate.
     */
    public static final String actionLeaveMasterResult = "loovee_molove_cn_action_leave_master_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "new_apprentice_count". notifyApprenticeBegCountReceived is a different key.
     */
    public static final String actionNewApprenticeCount = "loovee_molove_cn_action_new_apprentice_count_"
            + App.appContext.getPackageName();
    /**
     * Its text is "joined_wait_list".
     */
    public static final String actionJoinedWaitList = "loovee_molove_cn_action_joined_wait_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "master_agreed". notifyMasterAllowApprenticeToGraduate is separate.
     */
    public static final String actionMasterAgreed = "loovee_molove_cn_action_master_agreed_"
            + App.appContext.getPackageName();
    /**
     * Points at actionRequestActivityVoteSuccess.
     */
    public static final String ACTION_VOTE = actionRequestActivityVoteSuccess;
    /**
     * Points at notifyPlazaSendFlowerSuccess.
     */
    public static final String ACTION_TWEET_UPDATE = notifyPlazaSendFlowerSuccess;
    /**
     * Points at notifyPlazaSenderListSuccess.
     */
    public static final String ACTION_REGION_INFO = notifyPlazaSenderListSuccess;
    /**
     * Points at notifyGetMyInticateFriendsListSuccess.
     */
    public static final String ACTION_FRIEND = notifyGetMyInticateFriendsListSuccess;
    /**
     * Its text is "intimate_update". It is one of a run of separate intimate keys, each matched on
     * its own text.
     */
    public static final String ACTION_INTIMATE_UPDATE = "loovee_molove_cn_action_intimate_update_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_removed".
     */
    public static final String ACTION_INTIMATE_REMOVED = "loovee_molove_cn_action_intimate_removed_"
            + App.appContext.getPackageName();
    /**
     * Points at notifySwornConditionResult, the same object REQUEST_SWORN_LIST_RESULT holds.
     */
    public static final String ACTION_HOT_DEGREE = notifySwornConditionResult;
    /**
     * Its text is "intimate_data".
     */
    public static final String ACTION_INTIMATE_DATA = "loovee_molove_cn_action_intimate_data_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_accepted".
     */
    public static final String ACTION_INTIMATE_ACCEPTED = "loovee_molove_cn_action_intimate_accepted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_rejected".
     */
    public static final String ACTION_INTIMATE_REJECTED = "loovee_molove_cn_action_intimate_rejected_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetSwornState.
     */
    public static final String ACTION_FELLOW = notifyGetSwornState;
    /**
     * Points at notifyResultOrganizationVips.
     */
    public static final String ACTION_VIPS = notifyResultOrganizationVips;
    /**
     * Its text is "organization_dismissed". notifyOrganizationDissolve is a different key.
     */
    public static final String ACTION_ORGANIZATION_DISMISSED = "loovee_molove_cn_action_organization_dismissed_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetOrganizationBlackListResult.
     */
    public static final String ACTION_BLACK_LIST = notifyGetOrganizationBlackListResult;
    /**
     * Points at notifyGetOrganizationFundsListResult.
     */
    public static final String ACTION_FUNDS_BY_DAY = notifyGetOrganizationFundsListResult;
    /**
     * Its text is "action_jid". ACTION_JID_TYPE and ACTION_LIST_BY_JID are separate keys.
     */
    public static final String ACTION_JID = "loovee_molove_cn_action_jid_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_request_result". ACTION_REQUEST_FINISHED is different.
     */
    public static final String ACTION_REQUEST_RESULT = "loovee_molove_cn_action_request_result_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetTaskShareTextResult.
     */
    public static final String ACTION_TEXT_LINK = notifyGetTaskShareTextResult;
    /**
     * Points at notifyGetProtectPriceListResult.
     */
    public static final String ACTION_PRO_PRICE_LIST = notifyGetProtectPriceListResult;
    /**
     * Its text is "action_operation_result". OPERATION_RESULT further down lacks "action", and the
     * two are different keys.
     */
    public static final String ACTION_OPERATION_RESULT = "loovee_molove_cn_action_operation_result_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyRequestRemoveProtectResult.
     */
    public static final String ACTION_PROTECT_STATE = notifyRequestRemoveProtectResult;
    /**
     * Points at notifyRequestProtectInfoResult.
     */
    public static final String ACTION_PROTECT_STONE = notifyRequestProtectInfoResult;
    /**
     * Points at notifyRequestProtectorListResult.
     */
    public static final String ACTION_MINE_PROTECT = notifyRequestProtectorListResult;
    /**
     * Points at notifyGetMyProtectUserListResult.
     */
    public static final String ACTION_PROTECT_LIST = notifyGetMyProtectUserListResult;
    /**
     * Its text is "new_level". notifyUpgradeProtectLevelResult is separate.
     */
    public static final String ACTION_NEW_LEVEL = "loovee_molove_cn_action_new_level_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetStoneUserListResult.
     */
    public static final String ACTION_USER_STONE = notifyGetStoneUserListResult;
    /**
     * Its text is "stone_info". notifyLookStoneResult is a different key.
     */
    public static final String ACTION_STONE_INFO = "loovee_molove_cn_action_stone_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "stone_result". notifyMadeStoneResult is separate.
     */
    public static final String ACTION_STONE_RESULT = "loovee_molove_cn_action_stone_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "jid_type".
     */
    public static final String ACTION_JID_TYPE = "loovee_molove_cn_action_jid_type_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyGetMarryPropsListResult.
     */
    public static final String ACTION_STYLES = notifyGetMarryPropsListResult;
    /**
     * Its text is "detail_result".
     */
    public static final String ACTION_DETAIL_RESULT = "loovee_molove_cn_action_detail_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "command_result".
     */
    public static final String ACTION_COMMAND_RESULT = "loovee_molove_cn_action_command_result_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyBuyPersonRecommendBackgroundSuccess.
     */
    public static final String ACTION_BUY_BACKGROUND = notifyBuyPersonRecommendBackgroundSuccess;
    /**
     * Its text is "list_by_jid".
     */
    public static final String ACTION_LIST_BY_JID = "loovee_molove_cn_action_list_by_jid_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_notice".
     */
    public static final String ACTION_INTIMATE_NOTICE = "loovee_molove_cn_action_intimate_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_message".
     */
    public static final String ACTION_INTIMATE_MESSAGE = "loovee_molove_cn_action_intimate_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_status".
     */
    public static final String ACTION_INTIMATE_STATUS = "loovee_molove_cn_action_intimate_status_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_change".
     */
    public static final String ACTION_INTIMATE_CHANGE = "loovee_molove_cn_action_intimate_change_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_event".
     */
    public static final String ACTION_INTIMATE_EVENT = "loovee_molove_cn_action_intimate_event_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_push".
     */
    public static final String ACTION_INTIMATE_PUSH = "loovee_molove_cn_action_intimate_push_"
            + App.appContext.getPackageName();
    /**
     * Its text is "intimate_bonus".
     */
    public static final String ACTION_INTIMATE_BONUS = "loovee_molove_cn_action_intimate_bonus_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyChooiceCardResult.
     */
    public static final String ACTION_CARD_INFO = notifyChooiceCardResult;
    /**
     * Its text is "item_list".
     */
    public static final String ACTION_ITEM_LIST = "loovee_molove_cn_action_item_list_"
            + App.appContext.getPackageName();
    /**
     * Points at notifyChooiceCardJoinResult, not at notifyChooiceCardDynamicResult.
     */
    public static final String ACTION_CARD_INFO_UPDATE = notifyChooiceCardJoinResult;
    /**
     * Points at notifyGetCheckPlazaAnimationState, so it is the same key as that plaza animation
     * state reply.
     */
    public static final String ACTION_GROUP_ORG = notifyGetCheckPlazaAnimationState;
    /**
     * Points at notifyGetOrganizationWeiWangRank.
     */
    public static final String ACTION_DETAILS_WEIWANG = notifyGetOrganizationWeiWangRank;
    /**
     * Points at notifyGetOrganizationActiveRank.
     */
    public static final String ACTION_DETAILS_ACTIVE = notifyGetOrganizationActiveRank;
    /**
     * Points at notifyGetOrganizationHotRank.
     */
    public static final String ACTION_DETAILS_HOT = notifyGetOrganizationHotRank;
    /**
     * Points at notifyGetOrganizationAllRank.
     */
    public static final String ACTION_ALL_RANK = notifyGetOrganizationAllRank;
    /**
     * Its text is "toutiao_themes". notifyGetOrganizationToutiaoThemes is a different key.
     */
    public static final String ACTION_TOUTIAO_THEMES = "loovee_molove_cn_action_toutiao_themes_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_toutiao". actionRequestGetOrganizationRequestToutiao is separate.
     */
    public static final String ACTION_REQUEST_TOUTIAO = "loovee_molove_cn_action_request_toutiao_"
            + App.appContext.getPackageName();
    /**
     * Its text is "msg_result".
     */
    public static final String ACTION_MSG_RESULT = "loovee_molove_cn_action_msg_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "message_list".
     */
    public static final String ACTION_MESSAGE_LIST = "loovee_molove_cn_action_message_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_gift". Every longer gift key is a separate string, because equals
     * compares whole texts.
     */
    public static final String ACTION_GIFT = "loovee_molove_cn_action_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "wedding_gift_record_list". actionRequestWeddingGiftList is a different key.
     */
    public static final String actionRequestWeddingGiftRecordList = "loovee_molove_cn_action_request_wedding_gift_record_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "user_found_action", with "action" at the end rather than the start.
     */
    public static final String userFoundAction = "loovee_molove_cn_user_found_action_"
            + App.appContext.getPackageName();
    /**
     * Its text is "notice_updated".
     */
    public static final String NOTICE_UPDATED = "loovee_molove_cn_notice_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "login_completed". notifyLoginProcessDone is a different key.
     */
    public static final String LOGIN_COMPLETED = "loovee_molove_cn_login_completed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "refresh_state".
     */
    public static final String REFRESH_STATE = "loovee_molove_cn_refresh_state_"
            + App.appContext.getPackageName();
    /**
     * Its text is "my_info_loaded". getMyInfomation is separate.
     */
    public static final String MY_INFO_LOADED = "loovee_molove_cn_my_info_loaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "my_info_updated".
     */
    public static final String MY_INFO_UPDATED = "loovee_molove_cn_my_info_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "profile_updated". SIMPLE_PROFILE_UPDATED on the next field adds "simple" and is
     * separate.
     */
    public static final String PROFILE_UPDATED = "loovee_molove_cn_profile_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "simple_profile_updated".
     */
    public static final String SIMPLE_PROFILE_UPDATED = "loovee_molove_cn_simple_profile_updated_"
            + App.appContext.getPackageName();
    /**
     * Its text is "user_profile_loaded".
     */
    public static final String USER_PROFILE_LOADED = "loovee_molove_cn_user_profile_loaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "profile_saved". uploadMyInfomationSuccess is a different key.
     */
    public static final String PROFILE_SAVED = "loovee_molove_cn_profile_saved_"
            + App.appContext.getPackageName();
    /**
     * Its text is "praise_list". PRAISE_LIST_RESULT on the line after CHAT_MESSAGE is a separate
     * key.
     */
    public static final String PRAISE_LIST = "loovee_molove_cn_praise_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "chat_message".
     */
    public static final String CHAT_MESSAGE = "loovee_molove_cn_chat_message_"
            + App.appContext.getPackageName();
    /**
     * Points at getUserPraiseList, so it differs from ACTION_PRAISE_LIST_RESULT, which has its own
     * text.
     */
    public static final String PRAISE_LIST_RESULT = getUserPraiseList;
    /**
     * Its text is "session_id". ACTION_REQUEST_SESSION is a different key.
     */
    public static final String SESSION_ID = "loovee_molove_cn_session_id_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_contact_success".
     */
    public static final String ADD_CONTACT_SUCCESS = "loovee_molove_cn_add_contact_success_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_contact_failed".
     */
    public static final String ADD_CONTACT_FAILED = "loovee_molove_cn_add_contact_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_contact_reverted".
     */
    public static final String ADD_CONTACT_REVERTED = "loovee_molove_cn_add_contact_reverted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "contact_accepted".
     */
    public static final String CONTACT_ACCEPTED = "loovee_molove_cn_contact_accepted_"
            + App.appContext.getPackageName();
    /**
     * Its text is "operation_result" without "action", so it does not equal
     * ACTION_OPERATION_RESULT.
     */
    public static final String OPERATION_RESULT = "loovee_molove_cn_operation_result_"
            + App.appContext.getPackageName();
    /**
     * Its text is "message_state".
     */
    public static final String MESSAGE_STATE = "loovee_molove_cn_message_state_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_follow_notice", with no "notify_ui" part, unlike the earlier receive
     * keys.
     */
    public static final String receiveFollowNotice = "loovee_molove_cn_receive_follow_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_follow_confirm".
     */
    public static final String receiveFollowConfirm = "loovee_molove_cn_receive_follow_confirm_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_follow_cancel".
     */
    public static final String receiveFollowCancel = "loovee_molove_cn_receive_follow_cancel_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_activity_notice".
     */
    public static final String receiveActivityNotice = "loovee_molove_cn_receive_activity_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_throw_ball". actionNotifyReceiveHydrangeaBall is a different key.
     */
    public static final String receiveThrowBall = "loovee_molove_cn_receive_throw_ball_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_ball_update".
     */
    public static final String receiveBallUpdate = "loovee_molove_cn_receive_ball_update_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_ball_reply".
     */
    public static final String receiveBallReply = "loovee_molove_cn_receive_ball_reply_"
            + App.appContext.getPackageName();
    /**
     * Its text is "stop_service". stopApplication is a different key.
     */
    public static final String ACTION_STOP_SERVICE = "loovee_molove_cn_action_stop_service_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_upload_file".
     */
    public static final String ACTION_UPLOAD_FILE = "loovee_molove_cn_action_upload_file_"
            + App.appContext.getPackageName();
    /**
     * Its text is "download_image". ACTION_IMAGE_DOWNLOADED is separate.
     */
    public static final String ACTION_DOWNLOAD_IMAGE = "loovee_molove_cn_action_download_image_"
            + App.appContext.getPackageName();
    /**
     * Its text is "update_privacy_settings". actionRequestSetPrivacyStatus is different.
     */
    public static final String ACTION_UPDATE_PRIVACY_SETTINGS = "loovee_molove_cn_action_update_privacy_settings_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_settings".
     */
    public static final String ACTION_REQUEST_SETTINGS = "loovee_molove_cn_action_request_settings_"
            + App.appContext.getPackageName();
    /**
     * Its text is "save_settings".
     */
    public static final String ACTION_SAVE_SETTINGS = "loovee_molove_cn_action_save_settings_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_send_message_receipt". actionSendMessageReceipt above has "molove"
     * repeated ("cn_molove_action") and does not equal it.
     */
    public static final String ACTION_SEND_MESSAGE_RECEIPT = "loovee_molove_cn_action_send_message_receipt_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_file_message".
     */
    public static final String ACTION_SEND_FILE_MESSAGE = "loovee_molove_cn_action_send_file_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "connect_to_server". actionConnectToXmppServer has "xmpp" and is a different
     * key.
     */
    public static final String ACTION_CONNECT_TO_SERVER = "loovee_molove_cn_action_connect_to_server_"
            + App.appContext.getPackageName();
    /**
     * Its text is "upload_contacts", separate from actionUploadMyPhoneContacts.
     */
    public static final String ACTION_UPLOAD_CONTACTS = "loovee_molove_cn_action_upload_contacts_"
            + App.appContext.getPackageName();
    /**
     * Its text is "follow_user". It is the opposite-direction partner of ACTION_UNFOLLOW_USER on
     * the next field.
     */
    public static final String ACTION_FOLLOW_USER = "loovee_molove_cn_action_follow_user_"
            + App.appContext.getPackageName();
    /**
     * Its text is "unfollow_user".
     */
    public static final String ACTION_UNFOLLOW_USER = "loovee_molove_cn_action_unfollow_user_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionRequestNearbyUsers above, so equals treats the two names as
     * one key.
     */
    public static final String ACTION_REQUEST_NEARBY_USERS = "loovee_molove_cn_action_request_nearby_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_recommended_users". actionRequestGetRecommendDateUserList is different.
     */
    public static final String ACTION_REQUEST_RECOMMENDED_USERS = "loovee_molove_cn_action_request_recommended_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "enter_scene". ACTION_ENTER_SCENERY further down adds "ry" and is a separate
     * key.
     */
    public static final String ACTION_ENTER_SCENE = "loovee_molove_cn_action_enter_scene_"
            + App.appContext.getPackageName();
    /**
     * Its text is "join_desk".
     */
    public static final String ACTION_JOIN_DESK = "loovee_molove_cn_action_join_desk_"
            + App.appContext.getPackageName();
    /**
     * Its text is "leave_scene". ACTION_LEAVE_SCENERY is separate.
     */
    public static final String ACTION_LEAVE_SCENE = "loovee_molove_cn_action_leave_scene_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_scene_list". actionResultGetDatingSceneList is a different key.
     */
    public static final String ACTION_REQUEST_SCENE_LIST = "loovee_molove_cn_action_request_scene_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_scene_info". actionRequestInfoOfCurrentScene is different.
     */
    public static final String ACTION_REQUEST_SCENE_INFO = "loovee_molove_cn_action_request_scene_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_scene_users". actionRequestListOfCurrentScene is separate.
     */
    public static final String ACTION_REQUEST_SCENE_USERS = "loovee_molove_cn_action_request_scene_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "refresh_scenes".
     */
    public static final String ACTION_REFRESH_SCENES = "loovee_molove_cn_action_refresh_scenes_"
            + App.appContext.getPackageName();
    /**
     * Its text is "update_state". actionRequestChangeUserState is a different key.
     */
    public static final String ACTION_UPDATE_STATE = "loovee_molove_cn_action_update_state_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_friend_request".
     */
    public static final String ACTION_SEND_FRIEND_REQUEST = "loovee_molove_cn_action_send_friend_request_"
            + App.appContext.getPackageName();
    /**
     * Its text is "accept_friend_request".
     */
    public static final String ACTION_ACCEPT_FRIEND_REQUEST = "loovee_molove_cn_action_accept_friend_request_"
            + App.appContext.getPackageName();
    /**
     * Its text is "reject_friend_request".
     */
    public static final String ACTION_REJECT_FRIEND_REQUEST = "loovee_molove_cn_action_reject_friend_request_"
            + App.appContext.getPackageName();
    /**
     * Its text is "delete_friend".
     */
    public static final String ACTION_DELETE_FRIEND = "loovee_molove_cn_action_delete_friend_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_login". actionLoginWithCustomAccount and ACTION_LOGIN_SUCCESS are
     * separate keys.
     */
    public static final String ACTION_LOGIN = "loovee_molove_cn_action_login_"
            + App.appContext.getPackageName();
    /**
     * Its text is "find_password".
     */
    public static final String ACTION_FIND_PASSWORD = "loovee_molove_cn_action_find_password_"
            + App.appContext.getPackageName();
    /**
     * Its text is "change_password". actionRequestChangePassword has "request" and is different.
     */
    public static final String ACTION_CHANGE_PASSWORD = "loovee_molove_cn_action_change_password_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_register". ACTION_REGISTER_ACCOUNT on the next field adds "account" and
     * is separate.
     */
    public static final String ACTION_REGISTER = "loovee_molove_cn_action_register_"
            + App.appContext.getPackageName();
    /**
     * Its text is "register_account". actionRegisterNewAccount is a different key.
     */
    public static final String ACTION_REGISTER_ACCOUNT = "loovee_molove_cn_action_register_account_"
            + App.appContext.getPackageName();
    /**
     * Its text is "cancel_login".
     */
    public static final String ACTION_CANCEL_LOGIN = "loovee_molove_cn_action_cancel_login_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_plaza_list". actionPlazaTweetlistReq is separate.
     */
    public static final String ACTION_REQUEST_PLAZA_LIST = "loovee_molove_cn_action_request_plaza_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_profile".
     */
    public static final String ACTION_REQUEST_USER_PROFILE = "loovee_molove_cn_action_request_user_profile_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_detail".
     */
    public static final String ACTION_REQUEST_USER_DETAIL = "loovee_molove_cn_action_request_user_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_photos". actionRequestGetUserPhotoList is a different key.
     */
    public static final String ACTION_REQUEST_USER_PHOTOS = "loovee_molove_cn_action_request_user_photos_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_gift_list". actionRequestMyGiftList is separate.
     */
    public static final String ACTION_REQUEST_GIFT_LIST = "loovee_molove_cn_action_request_gift_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_gift_store".
     */
    public static final String ACTION_REQUEST_GIFT_STORE = "loovee_molove_cn_action_request_gift_store_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_send_gift". actionRequestGiveGiftToUser is different.
     */
    public static final String ACTION_SEND_GIFT = "loovee_molove_cn_action_send_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_gift_from_bag".
     */
    public static final String ACTION_SEND_GIFT_FROM_BAG = "loovee_molove_cn_action_send_gift_from_bag_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_wedding_gift". actionRequestGiveMarryGiftToUser is separate.
     */
    public static final String ACTION_SEND_WEDDING_GIFT = "loovee_molove_cn_action_send_wedding_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_gift". actionRequestBuyGiftToPackage is a different key.
     */
    public static final String ACTION_BUY_GIFT = "loovee_molove_cn_action_buy_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_prop".
     */
    public static final String ACTION_BUY_PROP = "loovee_molove_cn_action_buy_prop_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_item".
     */
    public static final String ACTION_BUY_ITEM = "loovee_molove_cn_action_buy_item_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_activity_item".
     */
    public static final String ACTION_BUY_ACTIVITY_ITEM = "loovee_molove_cn_action_buy_activity_item_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_balance". actionBalanceResult, which reuses getRechargePackageList, is
     * the separate result key.
     */
    public static final String ACTION_REQUEST_BALANCE = "loovee_molove_cn_action_request_balance_"
            + App.appContext.getPackageName();
    /**
     * Its text is "create_order".
     */
    public static final String ACTION_CREATE_ORDER = "loovee_molove_cn_action_create_order_"
            + App.appContext.getPackageName();
    /**
     * Its text is "submit_charge".
     */
    public static final String ACTION_SUBMIT_CHARGE = "loovee_molove_cn_action_submit_charge_"
            + App.appContext.getPackageName();
    /**
     * Its text is "query_order". actionRequestCheckRechargeStatus is different.
     */
    public static final String ACTION_QUERY_ORDER = "loovee_molove_cn_action_query_order_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_product_list".
     */
    public static final String ACTION_REQUEST_PRODUCT_LIST = "loovee_molove_cn_action_request_product_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_pay_channels".
     */
    public static final String ACTION_REQUEST_PAY_CHANNELS = "loovee_molove_cn_action_request_pay_channels_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_vip_info". actionRequestVipPackage is a separate key.
     */
    public static final String ACTION_REQUEST_VIP_INFO = "loovee_molove_cn_action_request_vip_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_badge_list".
     */
    public static final String ACTION_REQUEST_BADGE_LIST = "loovee_molove_cn_action_request_badge_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_badge".
     */
    public static final String ACTION_BUY_BADGE = "loovee_molove_cn_action_buy_badge_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_medal_list". actionRequestGetMedalList has "get" and does not equal it.
     */
    public static final String ACTION_REQUEST_MEDAL_LIST = "loovee_molove_cn_action_request_medal_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_medal". actionRequestActiveMedal is different.
     */
    public static final String ACTION_BUY_MEDAL = "loovee_molove_cn_action_buy_medal_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_title_list".
     */
    public static final String ACTION_REQUEST_TITLE_LIST = "loovee_molove_cn_action_request_title_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_title".
     */
    public static final String ACTION_BUY_TITLE = "loovee_molove_cn_action_buy_title_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_prop_list". actionRequestGetPropsMallList is separate.
     */
    public static final String ACTION_REQUEST_PROP_LIST = "loovee_molove_cn_action_request_prop_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_my_props". actionRequestGetMyPropsList is a different key.
     */
    public static final String ACTION_REQUEST_MY_PROPS = "loovee_molove_cn_action_request_my_props_"
            + App.appContext.getPackageName();
    /**
     * Its text is "use_prop". actionRequestEffectiveProp is separate.
     */
    public static final String ACTION_USE_PROP = "loovee_molove_cn_action_use_prop_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_blacklist" with no underscore in "blacklist".
     * actionRequestGetUserBlackList has "black_list" and is different.
     */
    public static final String ACTION_REQUEST_BLACKLIST = "loovee_molove_cn_action_request_blacklist_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_to_blacklist".
     */
    public static final String ACTION_ADD_TO_BLACKLIST = "loovee_molove_cn_action_add_to_blacklist_"
            + App.appContext.getPackageName();
    /**
     * Its text is "remove_from_blacklist".
     */
    public static final String ACTION_REMOVE_FROM_BLACKLIST = "loovee_molove_cn_action_remove_from_blacklist_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_feedback". actionRequestSendFeedbackMessage is separate.
     */
    public static final String ACTION_SEND_FEEDBACK = "loovee_molove_cn_action_send_feedback_"
            + App.appContext.getPackageName();
    /**
     * Its text is "report_user". actionRequestReportUser has "request" and is different.
     */
    public static final String ACTION_REPORT_USER = "loovee_molove_cn_action_report_user_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_gift_detail". ACTION_GET_GIFT_DETAIL is a separate key.
     */
    public static final String ACTION_REQUEST_GIFT_DETAIL = "loovee_molove_cn_action_request_gift_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_received_gifts".
     */
    public static final String ACTION_REQUEST_RECEIVED_GIFTS = "loovee_molove_cn_action_request_received_gifts_"
            + App.appContext.getPackageName();
    /**
     * Its text is "check_update". ACTION_CHECK_VERSION is different.
     */
    public static final String ACTION_CHECK_UPDATE = "loovee_molove_cn_action_check_update_"
            + App.appContext.getPackageName();
    /**
     * Its text is "show_notification".
     */
    public static final String ACTION_SHOW_NOTIFICATION = "loovee_molove_cn_action_show_notification_"
            + App.appContext.getPackageName();
    /**
     * Its text is "dialog_dismiss". serviceDialogDismiss is a separate key.
     */
    public static final String ACTION_DIALOG_DISMISS = "loovee_molove_cn_action_dialog_dismiss_"
            + App.appContext.getPackageName();
    /**
     * Its text is "refresh_ui".
     */
    public static final String ACTION_REFRESH_UI = "loovee_molove_cn_action_refresh_ui_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_sns_bindings".
     */
    public static final String ACTION_REQUEST_SNS_BINDINGS = "loovee_molove_cn_action_request_sns_bindings_"
            + App.appContext.getPackageName();
    /**
     * Its text is "share_to_sns".
     */
    public static final String ACTION_SHARE_TO_SNS = "loovee_molove_cn_action_share_to_sns_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_config".
     */
    public static final String ACTION_REQUEST_CONFIG = "loovee_molove_cn_action_request_config_"
            + App.appContext.getPackageName();
    /**
     * Its text is "sync_friends". ACTION_SYNC_FANS_AND_FRIENDS and ACTION_SYNC_FANS are separate
     * keys.
     */
    public static final String ACTION_SYNC_FRIENDS = "loovee_molove_cn_action_sync_friends_"
            + App.appContext.getPackageName();
    /**
     * Its text is "sync_fans_and_friends".
     */
    public static final String ACTION_SYNC_FANS_AND_FRIENDS = "loovee_molove_cn_action_sync_fans_and_friends_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_favorite". ACTION_ADD_FAVORITE_RESULT, which reuses getAddFavoriteResult,
     * is a different key.
     */
    public static final String ACTION_ADD_FAVORITE = "loovee_molove_cn_action_add_favorite_"
            + App.appContext.getPackageName();
    /**
     * Its text is "remove_favorite".
     */
    public static final String ACTION_REMOVE_FAVORITE = "loovee_molove_cn_action_remove_favorite_"
            + App.appContext.getPackageName();
    /**
     * Its text has "action_search_users", so it differs from SEARCH_USERS, which lacks "action".
     */
    public static final String ACTION_SEARCH_USERS = "loovee_molove_cn_action_search_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_gift_record".
     */
    public static final String ACTION_REQUEST_GIFT_RECORD = "loovee_molove_cn_action_request_gift_record_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_marriage_info". actionRequestMarryInfo is different.
     */
    public static final String ACTION_REQUEST_MARRIAGE_INFO = "loovee_molove_cn_action_request_marriage_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_notice_state".
     */
    public static final String ACTION_SET_NOTICE_STATE = "loovee_molove_cn_action_set_notice_state_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_notice_list".
     */
    public static final String ACTION_REQUEST_NOTICE_LIST = "loovee_molove_cn_action_request_notice_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_task_list".
     */
    public static final String ACTION_REQUEST_TASK_LIST = "loovee_molove_cn_action_request_task_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_event".
     */
    public static final String ACTION_REQUEST_EVENT = "loovee_molove_cn_action_request_event_"
            + App.appContext.getPackageName();
    /**
     * Its text is "third_party_login". actionRequestThirdPartLogin has "third_part" and is
     * different.
     */
    public static final String ACTION_THIRD_PARTY_LOGIN = "loovee_molove_cn_action_third_party_login_"
            + App.appContext.getPackageName();
    /**
     * Its text is "sync_fans".
     */
    public static final String ACTION_SYNC_FANS = "loovee_molove_cn_action_sync_fans_"
            + App.appContext.getPackageName();
    /**
     * Its text is "delete_message".
     */
    public static final String ACTION_DELETE_MESSAGE = "loovee_molove_cn_action_delete_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionDownloadVoice above, so the two names match as one key with
     * equals.
     */
    public static final String ACTION_DOWNLOAD_VOICE = "loovee_molove_cn_action_download_voice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "start_recording".
     */
    public static final String ACTION_START_RECORDING = "loovee_molove_cn_action_start_recording_"
            + App.appContext.getPackageName();
    /**
     * Its text is "stop_recording".
     */
    public static final String ACTION_STOP_RECORDING = "loovee_molove_cn_action_stop_recording_"
            + App.appContext.getPackageName();
    /**
     * Its text is "download_url".
     */
    public static final String ACTION_DOWNLOAD_URL = "loovee_molove_cn_action_download_url_"
            + App.appContext.getPackageName();
    /**
     * Its text is "resend_message".
     */
    public static final String ACTION_RESEND_MESSAGE = "loovee_molove_cn_action_resend_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "clear_chat_history".
     */
    public static final String ACTION_CLEAR_CHAT_HISTORY = "loovee_molove_cn_action_clear_chat_history_"
            + App.appContext.getPackageName();
    /**
     * Its text is "mark_chat_read".
     */
    public static final String ACTION_MARK_CHAT_READ = "loovee_molove_cn_action_mark_chat_read_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_visitors".
     */
    public static final String ACTION_REQUEST_VISITORS = "loovee_molove_cn_action_request_visitors_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_guard_info". actionRequestGetProtectInfo is a separate key.
     */
    public static final String ACTION_REQUEST_GUARD_INFO = "loovee_molove_cn_action_request_guard_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_guard_list".
     */
    public static final String ACTION_REQUEST_GUARD_LIST = "loovee_molove_cn_action_request_guard_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_sign_in_state".
     */
    public static final String ACTION_REQUEST_SIGN_IN_STATE = "loovee_molove_cn_action_request_sign_in_state_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_sign_in". ACTION_ORGANIZATION_SIGN_IN is different.
     */
    public static final String ACTION_SIGN_IN = "loovee_molove_cn_action_sign_in_"
            + App.appContext.getPackageName();
    /**
     * Its text is "exchange_points". actionRequestTransferPoints is separate.
     */
    public static final String ACTION_EXCHANGE_POINTS = "loovee_molove_cn_action_exchange_points_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_points_rank".
     */
    public static final String ACTION_REQUEST_POINTS_RANK = "loovee_molove_cn_action_request_points_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_points_info". actionRequestMyPoints is a different key.
     */
    public static final String ACTION_REQUEST_POINTS_INFO = "loovee_molove_cn_action_request_points_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "save_user_list".
     */
    public static final String ACTION_SAVE_USER_LIST = "loovee_molove_cn_action_save_user_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_online_count".
     */
    public static final String ACTION_REQUEST_ONLINE_COUNT = "loovee_molove_cn_action_request_online_count_"
            + App.appContext.getPackageName();
    /**
     * Its text is "enable_location". ACTION_DISABLE_LOCATION on the next field is the other half
     * of the pair.
     */
    public static final String ACTION_ENABLE_LOCATION = "loovee_molove_cn_action_enable_location_"
            + App.appContext.getPackageName();
    /**
     * Its text is "disable_location".
     */
    public static final String ACTION_DISABLE_LOCATION = "loovee_molove_cn_action_disable_location_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_missions". ACTION_REQUEST_DAILY_MISSIONS adds "daily" and is separate.
     */
    public static final String ACTION_REQUEST_MISSIONS = "loovee_molove_cn_action_request_missions_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_daily_missions".
     */
    public static final String ACTION_REQUEST_DAILY_MISSIONS = "loovee_molove_cn_action_request_daily_missions_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_mission_rewards". actionRequestSystemReceiveAwards is different.
     */
    public static final String ACTION_REQUEST_MISSION_REWARDS = "loovee_molove_cn_action_request_mission_rewards_"
            + App.appContext.getPackageName();
    /**
     * Its text is "update_friend_list".
     */
    public static final String ACTION_UPDATE_FRIEND_LIST = "loovee_molove_cn_action_update_friend_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_system_notice".
     */
    public static final String ACTION_REQUEST_SYSTEM_NOTICE = "loovee_molove_cn_action_request_system_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionRequestRankList above, so equals treats the two names as one
     * key.
     */
    public static final String ACTION_REQUEST_RANK_LIST = "loovee_molove_cn_action_request_rank_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "finish_task". actionRequestFinishAllChatTask is different.
     */
    public static final String ACTION_FINISH_TASK = "loovee_molove_cn_action_finish_task_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_badges".
     */
    public static final String ACTION_REQUEST_USER_BADGES = "loovee_molove_cn_action_request_user_badges_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_hot_topics".
     */
    public static final String ACTION_REQUEST_HOT_TOPICS = "loovee_molove_cn_action_request_hot_topics_"
            + App.appContext.getPackageName();
    /**
     * Its text is "handle_task".
     */
    public static final String ACTION_HANDLE_TASK = "loovee_molove_cn_action_handle_task_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_share". ACTION_SHARE_RESULT and ACTION_SHARE_EVENT are separate keys.
     */
    public static final String ACTION_SHARE = "loovee_molove_cn_action_share_"
            + App.appContext.getPackageName();
    /**
     * Its text is "record_login".
     */
    public static final String ACTION_RECORD_LOGIN = "loovee_molove_cn_action_record_login_"
            + App.appContext.getPackageName();
    /**
     * Its text is "save_activities". ACTION_ACTIVITIES_CHANGED on the next field is separate.
     */
    public static final String ACTION_SAVE_ACTIVITIES = "loovee_molove_cn_action_save_activities_"
            + App.appContext.getPackageName();
    /**
     * Its text is "activities_changed".
     */
    public static final String ACTION_ACTIVITIES_CHANGED = "loovee_molove_cn_action_activities_changed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "alert_shown".
     */
    public static final String ACTION_ALERT_SHOWN = "loovee_molove_cn_action_alert_shown_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_lucky_draw". actionRequestLotteryDraw is a different key.
     */
    public static final String ACTION_REQUEST_LUCKY_DRAW = "loovee_molove_cn_action_request_lucky_draw_"
            + App.appContext.getPackageName();
    /**
     * Its text is "apply_props".
     */
    public static final String ACTION_APPLY_PROPS = "loovee_molove_cn_action_apply_props_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_prop_store".
     */
    public static final String ACTION_REQUEST_PROP_STORE = "loovee_molove_cn_action_request_prop_store_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_prop_bag".
     */
    public static final String ACTION_REQUEST_PROP_BAG = "loovee_molove_cn_action_request_prop_bag_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_prop_record".
     */
    public static final String ACTION_REQUEST_PROP_RECORD = "loovee_molove_cn_action_request_prop_record_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_random_users". ACTION_RANDOM_SEARCH is different.
     */
    public static final String ACTION_REQUEST_RANDOM_USERS = "loovee_molove_cn_action_request_random_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_avatar". It pairs by text with ACTION_SET_AVATAR_RESULT.
     */
    public static final String ACTION_SET_AVATAR = "loovee_molove_cn_action_set_avatar_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_album".
     */
    public static final String ACTION_REQUEST_ALBUM = "loovee_molove_cn_action_request_album_"
            + App.appContext.getPackageName();
    /**
     * Its text is "claim_gift".
     */
    public static final String ACTION_CLAIM_GIFT = "loovee_molove_cn_action_claim_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_gift_box".
     */
    public static final String ACTION_REQUEST_GIFT_BOX = "loovee_molove_cn_action_request_gift_box_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_session".
     */
    public static final String ACTION_REQUEST_SESSION = "loovee_molove_cn_action_request_session_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_task_detail".
     */
    public static final String ACTION_REQUEST_TASK_DETAIL = "loovee_molove_cn_action_request_task_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "equip_prop".
     */
    public static final String ACTION_EQUIP_PROP = "loovee_molove_cn_action_equip_prop_"
            + App.appContext.getPackageName();
    /**
     * Its text is "image_saved".
     */
    public static final String ACTION_IMAGE_SAVED = "loovee_molove_cn_action_image_saved_"
            + App.appContext.getPackageName();
    /**
     * Its text is "image_uploaded".
     */
    public static final String ACTION_IMAGE_UPLOADED = "loovee_molove_cn_action_image_uploaded_"
            + App.appContext.getPackageName();
    /**
     * Its text is "throw_ball". actionRequestThrowHydrangeaBall is a separate key.
     */
    public static final String ACTION_THROW_BALL = "loovee_molove_cn_action_throw_ball_"
            + App.appContext.getPackageName();
    /**
     * Its text is "catch_ball". actionRequestPickUpHydrangeaBall is different.
     */
    public static final String ACTION_CATCH_BALL = "loovee_molove_cn_action_catch_ball_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_ball_detail".
     */
    public static final String ACTION_REQUEST_BALL_DETAIL = "loovee_molove_cn_action_request_ball_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "pass_ball".
     */
    public static final String ACTION_PASS_BALL = "loovee_molove_cn_action_pass_ball_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_ball".
     */
    public static final String ACTION_SEND_BALL = "loovee_molove_cn_action_send_ball_"
            + App.appContext.getPackageName();
    /**
     * Its text is "drop_ball".
     */
    public static final String ACTION_DROP_BALL = "loovee_molove_cn_action_drop_ball_"
            + App.appContext.getPackageName();
    /**
     * Its text is "delete_post".
     */
    public static final String ACTION_DELETE_POST = "loovee_molove_cn_action_delete_post_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ball_expired".
     */
    public static final String ACTION_BALL_EXPIRED = "loovee_molove_cn_action_ball_expired_"
            + App.appContext.getPackageName();
    /**
     * Its text is "create_group". The group keys that follow are separate from the organization
     * keys further down.
     */
    public static final String ACTION_CREATE_GROUP = "loovee_molove_cn_action_create_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "join_group".
     */
    public static final String ACTION_JOIN_GROUP = "loovee_molove_cn_action_join_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "quit_group".
     */
    public static final String ACTION_QUIT_GROUP = "loovee_molove_cn_action_quit_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "dismiss_group".
     */
    public static final String ACTION_DISMISS_GROUP = "loovee_molove_cn_action_dismiss_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "invite_to_group".
     */
    public static final String ACTION_INVITE_TO_GROUP = "loovee_molove_cn_action_invite_to_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "kick_from_group".
     */
    public static final String ACTION_KICK_FROM_GROUP = "loovee_molove_cn_action_kick_from_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "update_group".
     */
    public static final String ACTION_UPDATE_GROUP = "loovee_molove_cn_action_update_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_group_members".
     */
    public static final String ACTION_REQUEST_GROUP_MEMBERS = "loovee_molove_cn_action_request_group_members_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_group_info".
     */
    public static final String ACTION_REQUEST_GROUP_INFO = "loovee_molove_cn_action_request_group_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "delete_notice".
     */
    public static final String ACTION_DELETE_NOTICE = "loovee_molove_cn_action_delete_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "refresh_top_listener".
     */
    public static final String ACTION_REFRESH_TOP_LISTENER = "loovee_molove_cn_action_refresh_top_listener_"
            + App.appContext.getPackageName();
    /**
     * Its text is "chat_closed".
     */
    public static final String ACTION_CHAT_CLOSED = "loovee_molove_cn_action_chat_closed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "new_message_notify". ACTION_NEW_MESSAGE is different.
     */
    public static final String ACTION_NEW_MESSAGE_NOTIFY = "loovee_molove_cn_action_new_message_notify_"
            + App.appContext.getPackageName();
    /**
     * Its text is "read_notice".
     */
    public static final String ACTION_READ_NOTICE = "loovee_molove_cn_action_read_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "update_user_info". ACTION_USER_INFO_UPDATED is separate.
     */
    public static final String ACTION_UPDATE_USER_INFO = "loovee_molove_cn_action_update_user_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_search". ACTION_SEARCH_USERS is a different key.
     */
    public static final String ACTION_SEARCH = "loovee_molove_cn_action_search_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_organization".
     */
    public static final String ACTION_REQUEST_USER_ORGANIZATION = "loovee_molove_cn_action_request_user_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "upgrade_organization".
     */
    public static final String ACTION_UPGRADE_ORGANIZATION = "loovee_molove_cn_action_upgrade_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_news".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_NEWS = "loovee_molove_cn_action_request_organization_news_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_events".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_EVENTS = "loovee_molove_cn_action_request_organization_events_"
            + App.appContext.getPackageName();
    /**
     * Its text is "apply_organization". actionRequestOrganizationJoin is different.
     */
    public static final String ACTION_APPLY_ORGANIZATION = "loovee_molove_cn_action_apply_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "leave_organization". actionRequestOrganizationExit is separate.
     */
    public static final String ACTION_LEAVE_ORGANIZATION = "loovee_molove_cn_action_leave_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_members". ACTION_REQUEST_ORGANIZATION_MEMBER_LIST is a
     * different key.
     */
    public static final String ACTION_REQUEST_ORGANIZATION_MEMBERS = "loovee_molove_cn_action_request_organization_members_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_list". actionRequestOrganizationReqlist is separate.
     */
    public static final String ACTION_REQUEST_ORGANIZATION_LIST = "loovee_molove_cn_action_request_organization_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "create_organization". actionRequestOrganizationCreate is different.
     */
    public static final String ACTION_CREATE_ORGANIZATION = "loovee_molove_cn_action_create_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_rank".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_RANK = "loovee_molove_cn_action_request_organization_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionRequestOrganizationDetail above, so equals treats the two
     * names as one key.
     */
    public static final String ACTION_REQUEST_ORGANIZATION_DETAIL = "loovee_molove_cn_action_request_organization_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "edit_organization". actionRequestOrganizationEdit, which
     * NOTIFY_ORGANIZATION_EDIT reuses, is a different key.
     */
    public static final String ACTION_EDIT_ORGANIZATION = "loovee_molove_cn_action_edit_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_member_list".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_MEMBER_LIST = "loovee_molove_cn_action_request_organization_member_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "approve_member". actionRequestOrganizationJoinAgree is separate.
     */
    public static final String ACTION_APPROVE_MEMBER = "loovee_molove_cn_action_approve_member_"
            + App.appContext.getPackageName();
    /**
     * Its text is "reject_member".
     */
    public static final String ACTION_REJECT_MEMBER = "loovee_molove_cn_action_reject_member_"
            + App.appContext.getPackageName();
    /**
     * Its text is "remove_member". actionRequestOrganizationKickout is different.
     */
    public static final String ACTION_REMOVE_MEMBER = "loovee_molove_cn_action_remove_member_"
            + App.appContext.getPackageName();
    /**
     * Its text is "dissolve_organization". actionRequestOrganizationDissolve is separate.
     */
    public static final String ACTION_DISSOLVE_ORGANIZATION = "loovee_molove_cn_action_dissolve_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_applicants".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_APPLICANTS = "loovee_molove_cn_action_request_organization_applicants_"
            + App.appContext.getPackageName();
    /**
     * Its text is "transfer_leader".
     */
    public static final String ACTION_TRANSFER_LEADER = "loovee_molove_cn_action_transfer_leader_"
            + App.appContext.getPackageName();
    /**
     * Its text is "ignore_applicants".
     */
    public static final String ACTION_IGNORE_APPLICANTS = "loovee_molove_cn_action_ignore_applicants_"
            + App.appContext.getPackageName();
    /**
     * Its text is "organization_sign_in". actionRequestOrganizationSigned is different.
     */
    public static final String ACTION_ORGANIZATION_SIGN_IN = "loovee_molove_cn_action_organization_sign_in_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_my_organization".
     */
    public static final String ACTION_REQUEST_MY_ORGANIZATION = "loovee_molove_cn_action_request_my_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_organization_group".
     */
    public static final String ACTION_SET_ORGANIZATION_GROUP = "loovee_molove_cn_action_set_organization_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_tasks".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_TASKS = "loovee_molove_cn_action_request_organization_tasks_"
            + App.appContext.getPackageName();
    /**
     * Its text is "donate_organization".
     */
    public static final String ACTION_DONATE_ORGANIZATION = "loovee_molove_cn_action_donate_organization_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_donation_list".
     */
    public static final String ACTION_REQUEST_DONATION_LIST = "loovee_molove_cn_action_request_donation_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_donation_rank".
     */
    public static final String ACTION_REQUEST_DONATION_RANK = "loovee_molove_cn_action_request_donation_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_shop".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_SHOP = "loovee_molove_cn_action_request_organization_shop_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_log".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_LOG = "loovee_molove_cn_action_request_organization_log_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_notice". actionPublicOrganizationNotice is a different
     * key.
     */
    public static final String ACTION_REQUEST_ORGANIZATION_NOTICE = "loovee_molove_cn_action_request_organization_notice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_welfare".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_WELFARE = "loovee_molove_cn_action_request_organization_welfare_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_organization_welfare".
     */
    public static final String ACTION_RECEIVE_ORGANIZATION_WELFARE = "loovee_molove_cn_action_receive_organization_welfare_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_settings".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_SETTINGS = "loovee_molove_cn_action_request_organization_settings_"
            + App.appContext.getPackageName();
    /**
     * Its text is "organization_refresh".
     */
    public static final String ACTION_ORGANIZATION_REFRESH = "loovee_molove_cn_action_organization_refresh_"
            + App.appContext.getPackageName();
    /**
     * Its text is "organization_invite". actionRequestInvateUserToOrganization is separate.
     */
    public static final String ACTION_ORGANIZATION_INVITE = "loovee_molove_cn_action_organization_invite_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_recommended_organizations". actionRequestGetRecommendOrg is different.
     */
    public static final String ACTION_REQUEST_RECOMMENDED_ORGANIZATIONS = "loovee_molove_cn_action_request_recommended_organizations_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_by_id".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_BY_ID = "loovee_molove_cn_action_request_organization_by_id_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_invites".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_INVITES = "loovee_molove_cn_action_request_organization_invites_"
            + App.appContext.getPackageName();
    /**
     * Its text is "bind_sina". actionRequestBindSinaWeibo is a separate key.
     */
    public static final String ACTION_BIND_SINA = "loovee_molove_cn_action_bind_sina_"
            + App.appContext.getPackageName();
    /**
     * Its text is "unbind_sina".
     */
    public static final String ACTION_UNBIND_SINA = "loovee_molove_cn_action_unbind_sina_"
            + App.appContext.getPackageName();
    /**
     * Its text is "bind_email". actionRequestBindEmail is different.
     */
    public static final String ACTION_BIND_EMAIL = "loovee_molove_cn_action_bind_email_"
            + App.appContext.getPackageName();
    /**
     * Its text is "report_screen_size".
     */
    public static final String ACTION_REPORT_SCREEN_SIZE = "loovee_molove_cn_action_report_screen_size_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_face". actionRequestDatingChatFace is separate.
     */
    public static final String ACTION_REQUEST_CHAT_FACE = "loovee_molove_cn_action_request_chat_face_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_face_list". actionRequestChatMagicFaceList is different.
     */
    public static final String ACTION_REQUEST_CHAT_FACE_LIST = "loovee_molove_cn_action_request_chat_face_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_chat_face".
     */
    public static final String ACTION_SEND_CHAT_FACE = "loovee_molove_cn_action_send_chat_face_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_hot_cities".
     */
    public static final String ACTION_REQUEST_HOT_CITIES = "loovee_molove_cn_action_request_hot_cities_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_server_time".
     */
    public static final String ACTION_REQUEST_SERVER_TIME = "loovee_molove_cn_action_request_server_time_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_local_rank".
     */
    public static final String ACTION_REQUEST_LOCAL_RANK = "loovee_molove_cn_action_request_local_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_city".
     */
    public static final String ACTION_SET_CITY = "loovee_molove_cn_action_set_city_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_rank". It is not equal to any longer rank key, because equals compares
     * the whole text, not a prefix.
     */
    public static final String ACTION_REQUEST_RANK = "loovee_molove_cn_action_request_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_zone_rank". actionRequestZoneTotalRankList is different.
     */
    public static final String ACTION_REQUEST_ZONE_RANK = "loovee_molove_cn_action_request_zone_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_city_rank".
     */
    public static final String ACTION_REQUEST_CITY_RANK = "loovee_molove_cn_action_request_city_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_city_users". actionRequestCityLocation is separate.
     */
    public static final String ACTION_REQUEST_CITY_USERS = "loovee_molove_cn_action_request_city_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "union_pay".
     */
    public static final String ACTION_UNION_PAY = "loovee_molove_cn_action_union_pay_"
            + App.appContext.getPackageName();
    /**
     * Its text is "validate_code". actionRequestCheckVerification is different.
     */
    public static final String ACTION_VALIDATE_CODE = "loovee_molove_cn_action_validate_code_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_new_users". actionRequestNewPeople is separate.
     */
    public static final String ACTION_REQUEST_NEW_USERS = "loovee_molove_cn_action_request_new_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_luck_heart". actionRequestLuckHeartPriceInfo is different.
     */
    public static final String ACTION_REQUEST_LUCK_HEART = "loovee_molove_cn_action_request_luck_heart_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_luck_heart_list".
     */
    public static final String ACTION_REQUEST_LUCK_HEART_LIST = "loovee_molove_cn_action_request_luck_heart_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_luck_heart".
     */
    public static final String ACTION_SEND_LUCK_HEART = "loovee_molove_cn_action_send_luck_heart_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_luck_heart_record".
     */
    public static final String ACTION_REQUEST_LUCK_HEART_RECORD = "loovee_molove_cn_action_request_luck_heart_record_"
            + App.appContext.getPackageName();
    /**
     * Its text is "share_event".
     */
    public static final String ACTION_SHARE_EVENT = "loovee_molove_cn_action_share_event_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_region_info". ACTION_REGION_INFO reuses notifyPlazaSenderListSuccess and
     * is a different key.
     */
    public static final String ACTION_SEND_REGION_INFO = "loovee_molove_cn_action_send_region_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "delete_organization_message".
     */
    public static final String ACTION_DELETE_ORGANIZATION_MESSAGE = "loovee_molove_cn_action_delete_organization_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_backgrounds". actionRequestGetPersonRecommendBackground is separate.
     */
    public static final String ACTION_REQUEST_BACKGROUNDS = "loovee_molove_cn_action_request_backgrounds_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_background".
     */
    public static final String ACTION_SET_BACKGROUND = "loovee_molove_cn_action_set_background_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_visit_record".
     */
    public static final String ACTION_REQUEST_VISIT_RECORD = "loovee_molove_cn_action_request_visit_record_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_records_by_type".
     */
    public static final String ACTION_REQUEST_RECORDS_BY_TYPE = "loovee_molove_cn_action_request_records_by_type_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_online_status".
     */
    public static final String ACTION_REQUEST_ONLINE_STATUS = "loovee_molove_cn_action_request_online_status_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_sworn_info". REQUEST_SWORN_INFO reuses actionRequestSwornDetails and
     * does not equal it.
     */
    public static final String ACTION_REQUEST_SWORN_INFO = "loovee_molove_cn_action_request_sworn_info_"
            + App.appContext.getPackageName();
    /**
     * Its text is "rename_sworn". actionRequestSetOrModifySwornName is different.
     */
    public static final String ACTION_RENAME_SWORN = "loovee_molove_cn_action_rename_sworn_"
            + App.appContext.getPackageName();
    /**
     * Its text is "create_sworn".
     */
    public static final String ACTION_CREATE_SWORN = "loovee_molove_cn_action_create_sworn_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_sworn_welfare".
     */
    public static final String ACTION_RECEIVE_SWORN_WELFARE = "loovee_molove_cn_action_receive_sworn_welfare_"
            + App.appContext.getPackageName();
    /**
     * Its text is "quit_sworn".
     */
    public static final String ACTION_QUIT_SWORN = "loovee_molove_cn_action_quit_sworn_"
            + App.appContext.getPackageName();
    /**
     * Its text is "dissolve_sworn".
     */
    public static final String ACTION_DISSOLVE_SWORN = "loovee_molove_cn_action_dissolve_sworn_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_sworn_members".
     */
    public static final String ACTION_REQUEST_SWORN_MEMBERS = "loovee_molove_cn_action_request_sworn_members_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_intimate_list".
     */
    public static final String ACTION_REQUEST_INTIMATE_LIST = "loovee_molove_cn_action_request_intimate_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_intimate_detail".
     */
    public static final String ACTION_REQUEST_INTIMATE_DETAIL = "loovee_molove_cn_action_request_intimate_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text ends "sworn_detail", singular, while actionRequestSwornDetails ends
     * "sworn_details". The two are different keys.
     */
    public static final String ACTION_REQUEST_SWORN_DETAIL = "loovee_molove_cn_action_request_sworn_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "handle_intimate".
     */
    public static final String ACTION_HANDLE_INTIMATE = "loovee_molove_cn_action_handle_intimate_"
            + App.appContext.getPackageName();
    /**
     * Its text is "cancel_intimate".
     */
    public static final String ACTION_CANCEL_INTIMATE = "loovee_molove_cn_action_cancel_intimate_"
            + App.appContext.getPackageName();
    /**
     * Its text is "invite_intimate". INVITE_INTIMATE_SWORN reuses actionAddSwornMember and is a
     * different key.
     */
    public static final String ACTION_INVITE_INTIMATE = "loovee_molove_cn_action_invite_intimate_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_intimate_types".
     */
    public static final String ACTION_REQUEST_INTIMATE_TYPES = "loovee_molove_cn_action_request_intimate_types_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_cards".
     */
    public static final String ACTION_REQUEST_USER_CARDS = "loovee_molove_cn_action_request_user_cards_"
            + App.appContext.getPackageName();
    /**
     * Its text is "use_card".
     */
    public static final String ACTION_USE_CARD = "loovee_molove_cn_action_use_card_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_world_message".
     */
    public static final String ACTION_SEND_WORLD_MESSAGE = "loovee_molove_cn_action_send_world_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_dynamic".
     */
    public static final String ACTION_REQUEST_USER_DYNAMIC = "loovee_molove_cn_action_request_user_dynamic_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_world_messages".
     */
    public static final String ACTION_REQUEST_WORLD_MESSAGES = "loovee_molove_cn_action_request_world_messages_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_organization_chat".
     */
    public static final String ACTION_REQUEST_ORGANIZATION_CHAT = "loovee_molove_cn_action_request_organization_chat_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_skills".
     */
    public static final String ACTION_REQUEST_USER_SKILLS = "loovee_molove_cn_action_request_user_skills_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_user_honors".
     */
    public static final String ACTION_REQUEST_USER_HONORS = "loovee_molove_cn_action_request_user_honors_"
            + App.appContext.getPackageName();
    /**
     * The first of ten keys, 0 to 9, whose texts differ only in the final digit. Nothing here
     * builds them from a number, so code that picks one by index must map the index to the field
     * itself.
     */
    public static final String ACTION_REQUEST_USER_DATA_0 = "loovee_molove_cn_action_request_user_data_0_"
            + App.appContext.getPackageName();
    /**
     * The digit-1 variant. It equals none of the other nine, because the digit is part of the
     * compared text.
     */
    public static final String ACTION_REQUEST_USER_DATA_1 = "loovee_molove_cn_action_request_user_data_1_"
            + App.appContext.getPackageName();
    /**
     * The digit-2 variant of the run started by ACTION_REQUEST_USER_DATA_0.
     */
    public static final String ACTION_REQUEST_USER_DATA_2 = "loovee_molove_cn_action_request_user_data_2_"
            + App.appContext.getPackageName();
    /**
     * The digit-3 variant.
     */
    public static final String ACTION_REQUEST_USER_DATA_3 = "loovee_molove_cn_action_request_user_data_3_"
            + App.appContext.getPackageName();
    /**
     * The digit-4 variant.
     */
    public static final String ACTION_REQUEST_USER_DATA_4 = "loovee_molove_cn_action_request_user_data_4_"
            + App.appContext.getPackageName();
    /**
     * The digit-5 variant.
     */
    public static final String ACTION_REQUEST_USER_DATA_5 = "loovee_molove_cn_action_request_user_data_5_"
            + App.appContext.getPackageName();
    /**
     * The digit-6 variant.
     */
    public static final String ACTION_REQUEST_USER_DATA_6 = "loovee_molove_cn_action_request_user_data_6_"
            + App.appContext.getPackageName();
    /**
     * The digit-7 variant.
     */
    public static final String ACTION_REQUEST_USER_DATA_7 = "loovee_molove_cn_action_request_user_data_7_"
            + App.appContext.getPackageName();
    /**
     * The digit-8 variant.
     */
    public static final String ACTION_REQUEST_USER_DATA_8 = "loovee_molove_cn_action_request_user_data_8_"
            + App.appContext.getPackageName();
    /**
     * The digit-9 variant and the last of the run. No digit-10 key exists, so an index above 9 has
     * no field.
     */
    public static final String ACTION_REQUEST_USER_DATA_9 = "loovee_molove_cn_action_request_user_data_9_"
            + App.appContext.getPackageName();
    /**
     * Its text is "select_card". actionRequestChooiceCard is a different key.
     */
    public static final String ACTION_SELECT_CARD = "loovee_molove_cn_action_select_card_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_card_list".
     */
    public static final String ACTION_REQUEST_CARD_LIST = "loovee_molove_cn_action_request_card_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_card_record".
     */
    public static final String ACTION_REQUEST_CARD_RECORD = "loovee_molove_cn_action_request_card_record_"
            + App.appContext.getPackageName();
    /**
     * Its text is "move_to_group".
     */
    public static final String ACTION_MOVE_TO_GROUP = "loovee_molove_cn_action_move_to_group_"
            + App.appContext.getPackageName();
    /**
     * Its text is "enable_notifications". This is one of four notification switch keys with the
     * next three.
     */
    public static final String ACTION_ENABLE_NOTIFICATIONS = "loovee_molove_cn_action_enable_notifications_"
            + App.appContext.getPackageName();
    /**
     * Its text is "disable_notifications".
     */
    public static final String ACTION_DISABLE_NOTIFICATIONS = "loovee_molove_cn_action_disable_notifications_"
            + App.appContext.getPackageName();
    /**
     * Its text is "resume_notifications".
     */
    public static final String ACTION_RESUME_NOTIFICATIONS = "loovee_molove_cn_action_resume_notifications_"
            + App.appContext.getPackageName();
    /**
     * Its text is "pause_notifications".
     */
    public static final String ACTION_PAUSE_NOTIFICATIONS = "loovee_molove_cn_action_pause_notifications_"
            + App.appContext.getPackageName();
    /**
     * Its text is "accept_organization_invite".
     */
    public static final String ACTION_ACCEPT_ORGANIZATION_INVITE = "loovee_molove_cn_action_accept_organization_invite_"
            + App.appContext.getPackageName();
    /**
     * Its text is "reject_organization_invite".
     */
    public static final String ACTION_REJECT_ORGANIZATION_INVITE = "loovee_molove_cn_action_reject_organization_invite_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wealth_rank".
     */
    public static final String ACTION_REQUEST_WEALTH_RANK = "loovee_molove_cn_action_request_wealth_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_charm_rank".
     */
    public static final String ACTION_REQUEST_CHARM_RANK = "loovee_molove_cn_action_request_charm_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_popularity_rank". popularList, which reuses
     * actionRequestGlobalPopularList, is different.
     */
    public static final String ACTION_REQUEST_POPULARITY_RANK = "loovee_molove_cn_action_request_popularity_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_activity_rank".
     */
    public static final String ACTION_REQUEST_ACTIVITY_RANK = "loovee_molove_cn_action_request_activity_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_rank_types".
     */
    public static final String ACTION_REQUEST_RANK_TYPES = "loovee_molove_cn_action_request_rank_types_"
            + App.appContext.getPackageName();
    /**
     * Its text is "create_event".
     */
    public static final String ACTION_CREATE_EVENT = "loovee_molove_cn_action_create_event_"
            + App.appContext.getPackageName();
    /**
     * Its text is "customize_gift". actionRequestCustomGiftList is separate.
     */
    public static final String ACTION_CUSTOMIZE_GIFT = "loovee_molove_cn_action_customize_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_event_detail".
     */
    public static final String ACTION_REQUEST_EVENT_DETAIL = "loovee_molove_cn_action_request_event_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "join_event".
     */
    public static final String ACTION_JOIN_EVENT = "loovee_molove_cn_action_join_event_"
            + App.appContext.getPackageName();
    /**
     * Its text is "write_photos_failed". actionRequestPhotosNotCanWriteAndDeleteCache is
     * different.
     */
    public static final String ACTION_WRITE_PHOTOS_FAILED = "loovee_molove_cn_action_write_photos_failed_"
            + App.appContext.getPackageName();
    /**
     * Its text is "set_postscript".
     */
    public static final String ACTION_SET_POSTSCRIPT = "loovee_molove_cn_action_set_postscript_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_task_text". actionRequestTaskShareText is separate.
     */
    public static final String ACTION_REQUEST_TASK_TEXT = "loovee_molove_cn_action_request_task_text_"
            + App.appContext.getPackageName();
    /**
     * Its text is "report_platform".
     */
    public static final String ACTION_REPORT_PLATFORM = "loovee_molove_cn_action_report_platform_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_level_reward".
     */
    public static final String ACTION_REQUEST_LEVEL_REWARD = "loovee_molove_cn_action_request_level_reward_"
            + App.appContext.getPackageName();
    /**
     * Its text is "buy_guard".
     */
    public static final String ACTION_BUY_GUARD = "loovee_molove_cn_action_buy_guard_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_protector". actionRequestUseProtect is a different key.
     */
    public static final String ACTION_ADD_PROTECTOR = "loovee_molove_cn_action_add_protector_"
            + App.appContext.getPackageName();
    /**
     * Its text is "remove_protector". actionRequestRemoveProtect is separate.
     */
    public static final String ACTION_REMOVE_PROTECTOR = "loovee_molove_cn_action_remove_protector_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_protectors".
     */
    public static final String ACTION_REQUEST_PROTECTORS = "loovee_molove_cn_action_request_protectors_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_protector_rank".
     */
    public static final String ACTION_REQUEST_PROTECTOR_RANK = "loovee_molove_cn_action_request_protector_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "renew_guard".
     */
    public static final String ACTION_RENEW_GUARD = "loovee_molove_cn_action_renew_guard_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_daily_stars". ACTION_REQUEST_WEEKLY_STARS is different.
     */
    public static final String ACTION_REQUEST_DAILY_STARS = "loovee_molove_cn_action_request_daily_stars_"
            + App.appContext.getPackageName();
    /**
     * Its text is "add_attention". actionRequestSettingMyAttention is separate.
     */
    public static final String ACTION_ADD_ATTENTION = "loovee_molove_cn_action_add_attention_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_attention". actionRequestMyAttention is different.
     */
    public static final String ACTION_REQUEST_ATTENTION = "loovee_molove_cn_action_request_attention_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_attention_list".
     */
    public static final String ACTION_REQUEST_ATTENTION_LIST = "loovee_molove_cn_action_request_attention_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "upgrade_intimacy".
     */
    public static final String ACTION_UPGRADE_INTIMACY = "loovee_molove_cn_action_upgrade_intimacy_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_gift_wall".
     */
    public static final String ACTION_REQUEST_GIFT_WALL = "loovee_molove_cn_action_request_gift_wall_"
            + App.appContext.getPackageName();
    /**
     * Its text is "play_animation".
     */
    public static final String ACTION_PLAY_ANIMATION = "loovee_molove_cn_action_play_animation_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionRequestMarryStatus above, so equals treats the two names as
     * one key.
     */
    public static final String ACTION_REQUEST_MARRY_STATUS = "loovee_molove_cn_action_request_marry_status_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_propose". actionRequestPropose has "request" and is different.
     */
    public static final String ACTION_PROPOSE = "loovee_molove_cn_action_propose_"
            + App.appContext.getPackageName();
    /**
     * Its text is "accept_proposal". ACTION_ANSWER_PROPOSAL and ACTION_REJECT_PROPOSAL are
     * separate keys.
     */
    public static final String ACTION_ACCEPT_PROPOSAL = "loovee_molove_cn_action_accept_proposal_"
            + App.appContext.getPackageName();
    /**
     * Its text is "answer_proposal". actionRequestResponsePropose is different.
     */
    public static final String ACTION_ANSWER_PROPOSAL = "loovee_molove_cn_action_answer_proposal_"
            + App.appContext.getPackageName();
    /**
     * Its text is "reject_proposal".
     */
    public static final String ACTION_REJECT_PROPOSAL = "loovee_molove_cn_action_reject_proposal_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_times".
     */
    public static final String ACTION_REQUEST_WEDDING_TIMES = "loovee_molove_cn_action_request_wedding_times_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_wedding_invitation". actionRequestBuyInvitation is separate.
     */
    public static final String ACTION_SEND_WEDDING_INVITATION = "loovee_molove_cn_action_send_wedding_invitation_"
            + App.appContext.getPackageName();
    /**
     * Its text is "book_wedding".
     */
    public static final String ACTION_BOOK_WEDDING = "loovee_molove_cn_action_book_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "invite_wedding_guests". actionRequestInviteGuests is different.
     */
    public static final String ACTION_INVITE_WEDDING_GUESTS = "loovee_molove_cn_action_invite_wedding_guests_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_list".
     */
    public static final String ACTION_REQUEST_WEDDING_LIST = "loovee_molove_cn_action_request_wedding_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "enter_wedding". actionRequestJoinWedding is separate.
     */
    public static final String ACTION_ENTER_WEDDING = "loovee_molove_cn_action_enter_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_home". actionRequestToGetHomeData is different.
     */
    public static final String ACTION_REQUEST_HOME = "loovee_molove_cn_action_request_home_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_photos".
     */
    public static final String ACTION_REQUEST_WEDDING_PHOTOS = "loovee_molove_cn_action_request_wedding_photos_"
            + App.appContext.getPackageName();
    /**
     * Its text is "post_blessing".
     */
    public static final String ACTION_POST_BLESSING = "loovee_molove_cn_action_post_blessing_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_divorce". actionRequestDivorce is different.
     */
    public static final String ACTION_DIVORCE = "loovee_molove_cn_action_divorce_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_detail". actionRequestWeddingInfo is separate.
     */
    public static final String ACTION_REQUEST_WEDDING_DETAIL = "loovee_molove_cn_action_request_wedding_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_wedding_message". actionRequestSendWeddingChatMsg is different.
     */
    public static final String ACTION_SEND_WEDDING_MESSAGE = "loovee_molove_cn_action_send_wedding_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_wedding_voice". actionRequestSendWeddingChatVoiceMsg is separate.
     */
    public static final String ACTION_SEND_WEDDING_VOICE = "loovee_molove_cn_action_send_wedding_voice_"
            + App.appContext.getPackageName();
    /**
     * Its text is "leave_wedding". actionRequestExitWedding is different.
     */
    public static final String ACTION_LEAVE_WEDDING = "loovee_molove_cn_action_leave_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "answer_wedding_vow". actionRequestWeddingYesIDo is separate.
     */
    public static final String ACTION_ANSWER_WEDDING_VOW = "loovee_molove_cn_action_answer_wedding_vow_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_couple_gift". actionRequestWeddingSendGiftForHusbandAndWife is different.
     */
    public static final String ACTION_SEND_COUPLE_GIFT = "loovee_molove_cn_action_send_couple_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_wedding_ring". actionRequestWeddingChangeRing is separate.
     */
    public static final String ACTION_SEND_WEDDING_RING = "loovee_molove_cn_action_send_wedding_ring_"
            + App.appContext.getPackageName();
    /**
     * Its text is "throw_bouquet".
     */
    public static final String ACTION_THROW_BOUQUET = "loovee_molove_cn_action_throw_bouquet_"
            + App.appContext.getPackageName();
    /**
     * Its text is "give_ring". It differs from ACTION_SEND_WEDDING_RING.
     */
    public static final String ACTION_GIVE_RING = "loovee_molove_cn_action_give_ring_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_messages". actionRequestWeddingHistoryMsg is different.
     */
    public static final String ACTION_REQUEST_WEDDING_MESSAGES = "loovee_molove_cn_action_request_wedding_messages_"
            + App.appContext.getPackageName();
    /**
     * Its text is "start_wedding".
     */
    public static final String ACTION_START_WEDDING = "loovee_molove_cn_action_start_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "end_wedding".
     */
    public static final String ACTION_END_WEDDING = "loovee_molove_cn_action_end_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_guests".
     */
    public static final String ACTION_REQUEST_WEDDING_GUESTS = "loovee_molove_cn_action_request_wedding_guests_"
            + App.appContext.getPackageName();
    /**
     * Its text is "confirm_wedding".
     */
    public static final String ACTION_CONFIRM_WEDDING = "loovee_molove_cn_action_confirm_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "cancel_wedding".
     */
    public static final String ACTION_CANCEL_WEDDING = "loovee_molove_cn_action_cancel_wedding_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_guest_gift". actionRequestWeddingSendGiftForGuest is separate.
     */
    public static final String ACTION_SEND_GUEST_GIFT = "loovee_molove_cn_action_send_guest_gift_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_gifts", plural. actionRequestWeddingGiftList is a different
     * key.
     */
    public static final String ACTION_REQUEST_WEDDING_GIFTS = "loovee_molove_cn_action_request_wedding_gifts_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_red_packets". actionRequestWeddingSugarAndRedNum is different.
     */
    public static final String ACTION_REQUEST_WEDDING_RED_PACKETS = "loovee_molove_cn_action_request_wedding_red_packets_"
            + App.appContext.getPackageName();
    /**
     * Its text is "grab_red_packet". actionRequestHitRedPackage is separate.
     */
    public static final String ACTION_GRAB_RED_PACKET = "loovee_molove_cn_action_grab_red_packet_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_red_packet". actionRequestSwornRedPacket is different.
     */
    public static final String ACTION_SEND_RED_PACKET = "loovee_molove_cn_action_send_red_packet_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_bind_status".
     */
    public static final String ACTION_REQUEST_BIND_STATUS = "loovee_molove_cn_action_request_bind_status_"
            + App.appContext.getPackageName();
    /**
     * Its text is "verify_email". actionRequestCheckEmailValidation is separate.
     */
    public static final String ACTION_VERIFY_EMAIL = "loovee_molove_cn_action_verify_email_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_marriage_certificate". actionRequestWeddingCerInfo is different.
     */
    public static final String ACTION_REQUEST_MARRIAGE_CERTIFICATE = "loovee_molove_cn_action_request_marriage_certificate_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_married_couples".
     */
    public static final String ACTION_REQUEST_MARRIED_COUPLES = "loovee_molove_cn_action_request_married_couples_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_album".
     */
    public static final String ACTION_REQUEST_WEDDING_ALBUM = "loovee_molove_cn_action_request_wedding_album_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_couple_rank".
     */
    public static final String ACTION_REQUEST_COUPLE_RANK = "loovee_molove_cn_action_request_couple_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "search_couples".
     */
    public static final String ACTION_SEARCH_COUPLES = "loovee_molove_cn_action_search_couples_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_history".
     */
    public static final String ACTION_REQUEST_WEDDING_HISTORY = "loovee_molove_cn_action_request_wedding_history_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_couple_dynamics".
     */
    public static final String ACTION_REQUEST_COUPLE_DYNAMICS = "loovee_molove_cn_action_request_couple_dynamics_"
            + App.appContext.getPackageName();
    /**
     * Its text is "post_wedding_comment".
     */
    public static final String ACTION_POST_WEDDING_COMMENT = "loovee_molove_cn_action_post_wedding_comment_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_wedding_comments".
     */
    public static final String ACTION_REQUEST_WEDDING_COMMENTS = "loovee_molove_cn_action_request_wedding_comments_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_announcement".
     */
    public static final String ACTION_REQUEST_ANNOUNCEMENT = "loovee_molove_cn_action_request_announcement_"
            + App.appContext.getPackageName();
    /**
     * Its text is identical to actionRequestRankData above, so equals treats the two names as one
     * key.
     */
    public static final String ACTION_REQUEST_RANK_DATA = "loovee_molove_cn_action_request_rank_data_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_game_list".
     */
    public static final String ACTION_REQUEST_GAME_LIST = "loovee_molove_cn_action_request_game_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_hot_users".
     */
    public static final String ACTION_REQUEST_HOT_USERS = "loovee_molove_cn_action_request_hot_users_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_new_stars".
     */
    public static final String ACTION_REQUEST_NEW_STARS = "loovee_molove_cn_action_request_new_stars_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_sign_reward". ACTION_RECEIVE_SIGN_REWARD on the next field is separate.
     */
    public static final String ACTION_REQUEST_SIGN_REWARD = "loovee_molove_cn_action_request_sign_reward_"
            + App.appContext.getPackageName();
    /**
     * Its text is "receive_sign_reward".
     */
    public static final String ACTION_RECEIVE_SIGN_REWARD = "loovee_molove_cn_action_receive_sign_reward_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_timeline". ACTION_REQUEST_MY_TIMELINE adds "my" and is different.
     */
    public static final String ACTION_REQUEST_TIMELINE = "loovee_molove_cn_action_request_timeline_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_my_timeline".
     */
    public static final String ACTION_REQUEST_MY_TIMELINE = "loovee_molove_cn_action_request_my_timeline_"
            + App.appContext.getPackageName();
    /**
     * Its text is "post_timeline".
     */
    public static final String ACTION_POST_TIMELINE = "loovee_molove_cn_action_post_timeline_"
            + App.appContext.getPackageName();
    /**
     * Its text is "upgrade_mount". actionRequestToUpgradeCar is different.
     */
    public static final String ACTION_UPGRADE_MOUNT = "loovee_molove_cn_action_upgrade_mount_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_mount_list".
     */
    public static final String ACTION_REQUEST_MOUNT_LIST = "loovee_molove_cn_action_request_mount_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_mount_shop".
     */
    public static final String ACTION_REQUEST_MOUNT_SHOP = "loovee_molove_cn_action_request_mount_shop_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_mount_rank".
     */
    public static final String ACTION_REQUEST_MOUNT_RANK = "loovee_molove_cn_action_request_mount_rank_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_refuel". actionRequestToCarAddOil is separate.
     */
    public static final String ACTION_REFUEL = "loovee_molove_cn_action_refuel_"
            + App.appContext.getPackageName();
    /**
     * Its text is "enter_scenery". ACTION_ENTER_SCENE is different.
     */
    public static final String ACTION_ENTER_SCENERY = "loovee_molove_cn_action_enter_scenery_"
            + App.appContext.getPackageName();
    /**
     * Its text is "leave_scenery". ACTION_LEAVE_SCENE is separate.
     */
    public static final String ACTION_LEAVE_SCENERY = "loovee_molove_cn_action_leave_scenery_"
            + App.appContext.getPackageName();
    /**
     * Its text is "action_use_skill". actionRequestToUseSkill is different.
     */
    public static final String ACTION_USE_SKILL = "loovee_molove_cn_action_use_skill_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_skill_list".
     */
    public static final String ACTION_REQUEST_SKILL_LIST = "loovee_molove_cn_action_request_skill_list_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_skill_record".
     */
    public static final String ACTION_REQUEST_SKILL_RECORD = "loovee_molove_cn_action_request_skill_record_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_bar_list". actionRequestToGetChatbarList has "chatbar" and is
     * different.
     */
    public static final String ACTION_REQUEST_CHAT_BAR_LIST = "loovee_molove_cn_action_request_chat_bar_list_"
            + App.appContext.getPackageName();
    /**
     * Its text has "chat_bar" with an underscore, so it does not equal ACTION_ENTER_CHATBAR
     * ("chatbar").
     */
    public static final String ACTION_ENTER_CHAT_BAR = "loovee_molove_cn_action_enter_chat_bar_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_bars_by_tag". actionRequestToGetChatbarTypeList is separate.
     */
    public static final String ACTION_REQUEST_CHAT_BARS_BY_TAG = "loovee_molove_cn_action_request_chat_bars_by_tag_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_bar_members". actionRequestToGetChatbarEnterUserList is different.
     */
    public static final String ACTION_REQUEST_CHAT_BAR_MEMBERS = "loovee_molove_cn_action_request_chat_bar_members_"
            + App.appContext.getPackageName();
    /**
     * Its text is "send_chat_bar_message". actionRequestToSendChatbarMsg is separate.
     */
    public static final String ACTION_SEND_CHAT_BAR_MESSAGE = "loovee_molove_cn_action_send_chat_bar_message_"
            + App.appContext.getPackageName();
    /**
     * Its text is "create_chat_bar".
     */
    public static final String ACTION_CREATE_CHAT_BAR = "loovee_molove_cn_action_create_chat_bar_"
            + App.appContext.getPackageName();
    /**
     * Its text is "leave_chat_bar". notifyExitChatbar is different.
     */
    public static final String ACTION_LEAVE_CHAT_BAR = "loovee_molove_cn_action_leave_chat_bar_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_bar_history". actionRequestToGetChatbarMsgList is separate.
     */
    public static final String ACTION_REQUEST_CHAT_BAR_HISTORY = "loovee_molove_cn_action_request_chat_bar_history_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_chat_bar_detail".
     */
    public static final String ACTION_REQUEST_CHAT_BAR_DETAIL = "loovee_molove_cn_action_request_chat_bar_detail_"
            + App.appContext.getPackageName();
    /**
     * Its text is "request_my_chat_bars".
     */
    public static final String ACTION_REQUEST_MY_CHAT_BARS = "loovee_molove_cn_action_request_my_chat_bars_"
            + App.appContext.getPackageName();
    /**
     * Its text is "report_chat_bar". actionRequestToReportChatbar has "chatbar" and is different.
     */
    public static final String ACTION_REPORT_CHAT_BAR = "loovee_molove_cn_action_report_chat_bar_"
            + App.appContext.getPackageName();
    /**
     * Its text is "use_chat_bar_skill". actionRequestToUseInteractSkill is separate.
     */
    public static final String ACTION_USE_CHAT_BAR_SKILL = "loovee_molove_cn_action_use_chat_bar_skill_"
            + App.appContext.getPackageName();
    /**
     * Its text is "kick_from_chat_bar". actionRequestToKickout is different.
     */
    public static final String ACTION_KICK_FROM_CHAT_BAR = "loovee_molove_cn_action_kick_from_chat_bar_"
            + App.appContext.getPackageName();

	/**
	 * Unlike every field above, this one is neither static nor final and has no initializer. It
	 * belongs to each NotifyActions instance, holds null until something assigns it, and cannot be
	 * reached through the class name alone.
	 */
	public String actionRequestOfflineMessage;

	/**
	 * Also a per-instance, non-final field that starts as null. The static
	 * actionResultGetDatingSceneList above is a separate field with its own computed text.
	 */
	public String actionRequestGetDatingSceneList;
}
