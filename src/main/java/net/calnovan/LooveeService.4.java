package net.calnovan;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.newpack.model.Tweet;
import java.util.Vector;
import net.dalrira.ChatUser;
import net.dalrira.NotifyActions;

public class LooveeService extends Service implements LocationListener,
        ChatListener2 {
    public static LooveeService instance;
    public static Tweet primaryTweet;
    public static Tweet secondaryTweet;
    private final String appId;
    private boolean isChatVisible;
    private int flags;
    private ChatUser currentUser2;
    private GsmCellLocation gsmLocation;
    private CdmaCellLocation cdmaLocation;
    private LocationManager locationManager;
    private PhoneStateListener phoneListener;
    private ConnectionTracker connectionState;
    TelephonyManager telephonyManager;
    private BroadcastReceiver actionReceiver;

    public static Vector eventQueue = new Vector();

    public String getCellId() {
        return gsmLocation != null ? gsmLocation.getCid() + "" : "";
    }

    public String getLocationAreaCode() {
        return gsmLocation != null ? gsmLocation.getLac() + "" : "";
    }

    public String getBaseStationLongitudeText() {
        return cdmaLocation != null ? cdmaLocation.getBaseStationLongitude()
                + "" : "";
    }

    public String getBaseStationLatitudeText() {
        return cdmaLocation != null ? cdmaLocation.getBaseStationLatitude()
                + "" : "";
    }

    final void clearAndBroadcastInfo() {
        isChatVisible = false;
        if (currentUser2 != null) {
            if (ChatMain.instance != null && ChatMain.instance.currentUser != null && ChatMain.instance.currentUser.getProvince() != null && ChatMain.instance.currentUser.getProvince().length() > 0 && currentUser2.getProvince() != null && currentUser2.getProvince().equals(ChatMain.instance.currentUser.getProvince()))
                currentUser2.setProvince(null);

            Intent intent = new Intent();
            intent.setAction(NotifyActions.enterChatroomSuccess);
            intent.putExtra("info", currentUser2);
            sendBroadcast(intent);
            currentUser2 = null;
        }
    }

    public static boolean flagE = false;

    public static int currentIndex = -1;

    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.stopApplication);
        filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);

        filter.addAction(NotifyActions.actionSendMessage);
        filter.addAction(NotifyActions.actionSendMessageReceipt);
        filter.addAction(NotifyActions.actionDownloadAttachment);
        filter.addAction(NotifyActions.actionConnectToXmppServer);
        filter.addAction(NotifyActions.actionUploadMyPhoneContacts);
        filter.addAction(NotifyActions.actionSubscribePresence);
        filter.addAction(NotifyActions.actionUnsubscribePresence);
        filter.addAction(NotifyActions.actionLoginWithCustomAccount);
        filter.addAction(NotifyActions.actionRequestListOfLocalPeople);
        filter.addAction(NotifyActions.actionRequestEnterChatroom);
        filter.addAction(NotifyActions.actionRequestExitChatroom);
        filter.addAction(NotifyActions.actionRequestFinishAllChatTask);
        filter.addAction(NotifyActions.actionRequestListOfCurrentScene);
        filter.addAction(NotifyActions.actionRequestResourceOfCurrentScene);
        filter.addAction(NotifyActions.actionRequestInfoOfCurrentScene);
        filter.addAction(NotifyActions.actionRequestGetAllSceneInfomation);
        filter.addAction(NotifyActions.actionRequestSetDndState);
        filter.addAction(NotifyActions.actionRequestInviteUserToChat);
        filter.addAction(NotifyActions.actionRequestAcceptInvitation);
        filter.addAction(NotifyActions.actionRequestCancelInviteUserToChat);
        filter.addAction(NotifyActions.actionRequestRejectInvitation);

        filter.addAction(NotifyActions.actionBindCustomAccount);
        filter.addAction(NotifyActions.actionRequestCheckEmailValidation);
        filter.addAction(NotifyActions.actionUnbindCustomAccount);
        filter.addAction(NotifyActions.actionRequestChangePassword);

        filter.addAction(NotifyActions.actionRegisterNewAccount);
        filter.addAction(NotifyActions.actionUploadMyInfomation);
        filter.addAction(NotifyActions.actionRequestMyDateRecords);
        filter.addAction(NotifyActions.actionRequestDateDetailWithSpecifiedUser);
        filter.addAction(NotifyActions.actionRequestUserInfomation);
        filter.addAction(NotifyActions.actionRequestKickoutUser);
        filter.addAction(NotifyActions.actionRequestSendFeedbackMessage);

        filter.addAction(NotifyActions.actionRequestRechargePackage);
        filter.addAction(NotifyActions.actionRequestFreeGoldPackage);
        filter.addAction(NotifyActions.actionRequestUploadRechargeInfo);
        filter.addAction(NotifyActions.actionRequestSubmitRechargeOrder);
        filter.addAction(NotifyActions.actionRequestCheckRechargeStatus);

        filter.addAction(NotifyActions.actionRequestMyConsumptionRecords);
        filter.addAction(NotifyActions.actionRequestDeleteMyConsumptionRecords);
        filter.addAction(NotifyActions.actionRequestGetMyPrivilegeState);

        filter.addAction(NotifyActions.actionRequestVipPackage);
        filter.addAction(NotifyActions.actionRequestBuyVipPackage);
        filter.addAction(NotifyActions.actionRequestKickoutPackageList);
        filter.addAction(NotifyActions.actionRequestBuyKickoutPackage);
        filter.addAction(NotifyActions.actionRequestAdvertisePackageList);
        filter.addAction(NotifyActions.actionRequestBuyAdvertisePackage);
        filter.addAction(NotifyActions.actionRequestPopularUsersList);
        filter.addAction(NotifyActions.actionRequestSubscriptionPackageList);
        filter.addAction(NotifyActions.actionRequestBuySubscriptionPackage);
        filter.addAction(NotifyActions.actionRequestRecommentSubscribeList);

        filter.addAction(NotifyActions.actionRequestSubscribeUser);
        filter.addAction(NotifyActions.actionRequestUnsubscribeUser);
        filter.addAction(NotifyActions.actionRequestMyGiftList);
        filter.addAction(NotifyActions.actionRequestGetCurrentGiftList);
        filter.addAction(NotifyActions.actionRequestGiveGiftToUser);
        filter.addAction(NotifyActions.actionRequestBuyGiftToPackage);
        filter.addAction(NotifyActions.actionRequestCheckGiftsExchangeRate);
        filter.addAction(NotifyActions.actionRequestUseGift);
        filter.addAction(NotifyActions.actionRequestGiftExchangeForGold);
        filter.addAction(NotifyActions.actionRequestGiftExchangeForObject);

        filter.addAction(NotifyActions.actionRequestDownloadGiftPicture);
        filter.addAction(NotifyActions.actionRequestUploadPictureToMediaServer);
        filter.addAction(NotifyActions.actionRequestDeletePictureFromMediaServer);
        filter.addAction(NotifyActions.actionRequestDownloadPictureFromMediaServer);

        filter.addAction(NotifyActions.actionRequestSetPrivacyStatus);
        filter.addAction(NotifyActions.actionRequestGetPrivacyStatus);
        filter.addAction(NotifyActions.actionRequestGetPrivilegeStatus);
        filter.addAction(NotifyActions.actionRequestReportUser);
        filter.addAction(NotifyActions.actionRequestPraiseUser);
        filter.addAction(NotifyActions.actionRequestUserPraiseList);
        filter.addAction(NotifyActions.actionRequestLotteryDraw);
        filter.addAction(NotifyActions.serviceDialogDismiss);
        filter.addAction(NotifyActions.serviceNeedShowDialog);
        filter.addAction(NotifyActions.actionRequestCommitIntroductor);
        filter.addAction(NotifyActions.actionRequestCheckVersionUpdate);
        filter.addAction(NotifyActions.actionRequestGetWeiboReward);
        filter.addAction(NotifyActions.serviceChatmainInitComplete);
        filter.addAction(NotifyActions.actionRequestGetMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestAddUserToMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestDeleteUserFromMyFavoriteList);
        filter.addAction(NotifyActions.actionRequestSearchUser);
        filter.addAction(NotifyActions.actionRequestUserGiftList);
        filter.addAction(NotifyActions.actionRequestChangeMyTypingState);
        filter.addAction(NotifyActions.actionRequestClearMySnapshot);

        filter.addAction(NotifyActions.actionRequestInterestList);
        filter.addAction(NotifyActions.actionRequestChangeUserState);
        filter.addAction(NotifyActions.actionRequestSendOfflineMessage);

        filter.addAction(NotifyActions.actionRequestThirdPartLogin);
        filter.addAction(NotifyActions.actionRequestGetToMeFavoriteList);
        filter.addAction(NotifyActions.actionRequestDeleteToMeFavorite);

        filter.addAction(NotifyActions.actionRequestSetVoiceFileScore);
        filter.addAction(NotifyActions.saveVoiceFile);
        filter.addAction(NotifyActions.deleteVoiceFile);
        filter.addAction(NotifyActions.downloadVoiceFile);
        filter.addAction(NotifyActions.actionRequestAddUserBlackList);
        filter.addAction(NotifyActions.actionRequestDelUserBlackList);
        filter.addAction(NotifyActions.actionRequestGetUserBlackList);
        filter.addAction(NotifyActions.actionRequestGetRecommendDateUserList);

        filter.addAction(NotifyActions.actionRequestMyPoints);
        filter.addAction(NotifyActions.actionRequestTransferPoints);
        filter.addAction(NotifyActions.actionRequestMyPointsHistory);
        filter.addAction(NotifyActions.actionRequestClearMyPointsHistory);
        filter.addAction(NotifyActions.actionRequestGetMulUserInfoList);
        filter.addAction(NotifyActions.actionRequestGetJobList);
        filter.addAction(NotifyActions.actionRequestGetCommonTips);
        filter.addAction(NotifyActions.actionRequestGetStrikeTips);

        filter.addAction(NotifyActions.actionRequestEnterAventureRoom);
        filter.addAction(NotifyActions.actionRequestExitAventureRoom);
        filter.addAction(NotifyActions.actionRequestGetAventureUser);

        filter.addAction(NotifyActions.actionRequestDeleteDateRecords);

        filter.addAction(NotifyActions.actionRequestDisconnect);
        filter.addAction(NotifyActions.actionRequestGetRankingList);
        filter.addAction(NotifyActions.actionNotifyServerShareResult);
        filter.addAction(NotifyActions.actionRequestUserExtraInfomation);

        filter.addAction(NotifyActions.newDatingTaskArrived);
        filter.addAction(NotifyActions.actionRequestCheckMyAppoinments);
        filter.addAction(NotifyActions.actionRequestShowShareDialog);

        filter.addAction(NotifyActions.loginSuccess);
        filter.addAction(NotifyActions.getMyActivityResult);

        filter.addAction(NotifyActions.serverInvitingActivityHided);

        filter.addAction(NotifyActions.actionRequestGetPropsMallList);
        filter.addAction(NotifyActions.actionRequestGetCurrentBuyPropsInfo);
        filter.addAction(NotifyActions.actionRequestGetMyPropsList);
        filter.addAction(NotifyActions.actionRequestGetPurchageList);
        filter.addAction(NotifyActions.actionDeletePurchaseInfo);
        filter.addAction(NotifyActions.actionRequestOptionalPraise);
        filter.addAction(NotifyActions.actionRequestVAuthetication);
        filter.addAction(NotifyActions.actionRequestCancelVAuthetication);
        filter.addAction(NotifyActions.actionRequestGetReceiveGiftDetailInfo);
        filter.addAction(NotifyActions.actionRequestVAuthenticationState);
        filter.addAction(NotifyActions.actionRequestDeletePraise);
        filter.addAction(NotifyActions.actionRequestSystemReceiveAwards);
        filter.addAction(NotifyActions.actionPlazaPublish);
        filter.addAction(NotifyActions.actionRequestEffectiveProp);
        filter.addAction(NotifyActions.facServiceApkDownloadCompleted);

        filter.addAction(NotifyActions.actionRequestGetMyHydrangeaBallList);
        filter.addAction(NotifyActions.actionRequestQueryHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestThrowHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestPickUpHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestResponseHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestDeleteHydrangeaBall);
        filter.addAction(NotifyActions.actionRequestSendHydrangeaBallMsg);

        filter.addAction(NotifyActions.notifyTitlesResult);

        filter.addAction(NotifyActions.actionRequestSendTimeGift);

        filter.addAction(NotifyActions.actionRequestMasterApprenticeStatus);
        filter.addAction(NotifyActions.actionRequestApprenticeBegList);
        filter.addAction(NotifyActions.actionRequestApprenticeToGraduate);
        filter.addAction(NotifyActions.actionRequestMyMasterInformation);
        filter.addAction(NotifyActions.actionRequestMyApprenticeList);
        filter.addAction(NotifyActions.actionRequestMyApprenticeInformation);
        filter.addAction(NotifyActions.actionRequestHandleApprenticeBeg);
        filter.addAction(NotifyActions.actionRequestFireApprentice);
        filter.addAction(NotifyActions.actionRequestFireMaster);
        filter.addAction(NotifyActions.actionRequestGoldegg);
        filter.addAction(NotifyActions.actionPlazaMagicsAnimationEnd);
        filter.addAction(NotifyActions.actionRequestSendTimeout);
        filter.addAction(NotifyActions.actionNotifyGiftTimerOver);
        filter.addAction(NotifyActions.actionRequestHitRedPackage);
        filter.addAction(NotifyActions.actionRequestSetNoteName);

        filter.addAction(NotifyActions.actionRequestGetMedalList);
        filter.addAction(NotifyActions.actionRequestActiveMedal);

        filter.addAction(NotifyActions.actionRequestGetHallOfFameList);
        filter.addAction(NotifyActions.actionRequestGetUserOfFame);
        filter.addAction(NotifyActions.actionRequestGetHallOfFameForGroupList);
        filter.addAction(NotifyActions.actionRequestGetMeachLife);
        filter.addAction(NotifyActions.actionRequestUserApprenticeList);

        filter.addAction(NotifyActions.actionRequestGlobalPopularList);
        filter.addAction(NotifyActions.actionRequestGlobalGmlourList);
        filter.addAction(NotifyActions.actionRequestOrganizationGetall);
        filter.addAction(NotifyActions.actionRequestOrganizationCreate);
        filter.addAction(NotifyActions.actionRequestOrganizationReqlist);
        filter.addAction(NotifyActions.actionRequestOrganizationSpecificQuery);
        filter.addAction(NotifyActions.actionRequestOrganizationEdit);
        filter.addAction(NotifyActions.actionRequestOrganizationMembersList);
        filter.addAction(NotifyActions.actionRequestOrganizationCochairmanAppoint);
        filter.addAction(NotifyActions.actionRequestOrganizationCochairmanRelieve);
        filter.addAction(NotifyActions.actionRequestOrganizationKickout);
        filter.addAction(NotifyActions.actionRequestOrganizationDissolve);
        filter.addAction(NotifyActions.actionRequestOrganizationJoin);
        filter.addAction(NotifyActions.actionRequestOrganizationJoinAgree);
        filter.addAction(NotifyActions.actionRequestOrganizationJoinReject);
        filter.addAction(NotifyActions.actionRequestOrganizationExit);
        filter.addAction(NotifyActions.actionRequestOrganizationPlazaPriceList);
        filter.addAction(NotifyActions.actionRequestPlazaLogout);
        filter.addAction(NotifyActions.actionRequestOrganizationAwardCeremony);
        filter.addAction(NotifyActions.actionRequestGetLimitGiftCount);
        filter.addAction(NotifyActions.movloveOrganizationRecommendBackgrounds);
        filter.addAction(NotifyActions.actionRequestFlowerballTrendsGet);
        filter.addAction(NotifyActions.actionRequestFlowerballTrendsExit);
        filter.addAction(NotifyActions.actionRequestFlowerballRanking);
        filter.addAction(NotifyActions.actionRequestFreeLoveballCount);
        filter.addAction(NotifyActions.actionRequestPickLoveball);
        filter.addAction(NotifyActions.actionRequestUseHolyWater);

        filter.addAction(NotifyActions.actionRequestGetNewDatingPartner);

        filter.addAction(NotifyActions.actionRequestChatMagicFaceList);
        filter.addAction(NotifyActions.actionRequestChatMagicFaceUse);
        filter.addAction(NotifyActions.actionRequestOrganizationSigned);
        filter.addAction(NotifyActions.actionRequestOrganizationHonors);
        filter.addAction(NotifyActions.actionRequestPlazaTruewordsRecommend);
        filter.addAction(NotifyActions.actionRequestBindSinaWeibo);
        filter.addAction(NotifyActions.actionRequestUnbindSinaWeibo);
        filter.addAction(NotifyActions.actionRequestSetAddUserSpecial);
        filter.addAction(NotifyActions.actionRequestSetDelUserSpecial);
        filter.addAction(NotifyActions.actionRequestDatingSceneBackground);
        filter.addAction(NotifyActions.actionRequestGetDatingSceneBackground);
        filter.addAction(NotifyActions.actionRequestDatingChatFace);
        filter.addAction(NotifyActions.actionSendDatingNewChatFace);
        filter.addAction(NotifyActions.actionRequestBindEmail);
        filter.addAction(NotifyActions.actionRequestInviteCode);
        filter.addAction(NotifyActions.actionRequestBindEmailSendAgain);
        filter.addAction(NotifyActions.actionRequestMyselfLocation);
        filter.addAction(NotifyActions.actionRequestSetRankLocation);
        filter.addAction(NotifyActions.actionRequestRankList);
        filter.addAction(NotifyActions.actionRequestZoneTotalRankList);
        filter.addAction(NotifyActions.actionRequestLocationAll);
        filter.addAction(NotifyActions.actionRequestCityLocation);
        filter.addAction(NotifyActions.actionRequestUppayUploadRechargeInfo);
        filter.addAction(NotifyActions.actionRequestCheckVitedateCodeInfo);

        filter.addAction(NotifyActions.actionRequestNearbyUsers);
        filter.addAction(NotifyActions.actionRequestLockLoveBall);
        filter.addAction(NotifyActions.actionRequestLuckHeartPriceInfo);
        filter.addAction(NotifyActions.actionRequestBuyLuckHeart);
        filter.addAction(NotifyActions.actionRequestLotterying);
        filter.addAction(NotifyActions.actionRequestActivityVote);
        filter.addAction(NotifyActions.actionRequestGetNewMyFavoriteList);
        filter.addAction(NotifyActions.requestPlazaSendFlower);
        filter.addAction(NotifyActions.actionRequestPlazaSenderListInfo);
        filter.addAction(NotifyActions.actionRequestGetPersonRecommendBackground);
        filter.addAction(NotifyActions.actionRequestBuyPersonRecommendBackground);
        filter.addAction(NotifyActions.actionRequestGetMyInticateFriendsList);
        filter.addAction(NotifyActions.actionRequestGetCanWithMeSwornPerson);
        filter.addAction(NotifyActions.actionRequestGetWithMyFriendSworn);
        filter.addAction(NotifyActions.actionRequestGetUserPhotoList);
        filter.addAction(NotifyActions.actionRequestGetSwornCancelRequest);
        filter.addAction(NotifyActions.actionRequestSwornDetails);
        filter.addAction(NotifyActions.actionRequestGetAgreeSwornInvite);
        filter.addAction(NotifyActions.actionRequestGetExitsSworn);
        filter.addAction(NotifyActions.actionRequestGetJinlanpu);
        filter.addAction(NotifyActions.actionRequestSetOrModifySwornName);
        filter.addAction(NotifyActions.actionRequestSetSwornRank);
        filter.addAction(NotifyActions.actionRequestGetSwornStyle);
        filter.addAction(NotifyActions.actionRequestGetSwornComplete);
        filter.addAction(NotifyActions.actionRequestSwornBroken);
        filter.addAction(NotifyActions.actionRequestSwornRedPacket);
        filter.addAction(NotifyActions.actionAddSwornMember);
        filter.addAction(NotifyActions.actionRequestSwornCondition);
        filter.addAction(NotifyActions.actionUploadMyPhotos);
        filter.addAction(NotifyActions.actionGetOrganizationVip);
        filter.addAction(NotifyActions.actionPublicOrganizationNotice);
        filter.addAction(NotifyActions.actionRequestOrganizationPlazaShutup);
        filter.addAction(NotifyActions.actionRequestOrganizationBlackList);
        filter.addAction(NotifyActions.actionRequestOrganizationFundsList);
        filter.addAction(NotifyActions.actionRequestAddOrganizationBlackList);
        filter.addAction(NotifyActions.actionRequestRemoveOrganizationBlackList);
        filter.addAction(NotifyActions.actionRequestSetMyBirthday);
        filter.addAction(NotifyActions.actionRequestSetMyMarriage);
        filter.addAction(NotifyActions.actionRequestSetMyNick);
        filter.addAction(NotifyActions.actionRequestSetMyJob);
        filter.addAction(NotifyActions.actionRequestSetMySignature);
        filter.addAction(NotifyActions.actionRequestSetMyInterest);
        filter.addAction(NotifyActions.actionRequestSetMyIconBack);
        filter.addAction(NotifyActions.actionRequestSetMyRegion);
        filter.addAction(NotifyActions.actionRequestSetMyHeight);
        filter.addAction(NotifyActions.actionRequestSetMyWeight);
        filter.addAction(NotifyActions.actionRequestChooiceCard);
        filter.addAction(NotifyActions.actionRequestJoinChooiceCard);
        filter.addAction(NotifyActions.actionRequestExitChooiceCard);
        filter.addAction(NotifyActions.actionRequestCheckPlazaAnimationState);
        filter.addAction(NotifyActions.notifyPlazaAudioStartPlay);
        filter.addAction(NotifyActions.notifyPlazaAudioStopPlay);
        filter.addAction(NotifyActions.notifyChatMainStartMusicPlay);
        filter.addAction(NotifyActions.notifyChatMainStopMusicPlay);
        filter.addAction(NotifyActions.actionRequestGetOrganizationWeiWangRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationActiveRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationHotRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationAllRank);
        filter.addAction(NotifyActions.actionRequestGetOrganizationToutiaoThemes);
        filter.addAction(NotifyActions.actionRequestGetOrganizationRequestToutiao);
        filter.addAction(NotifyActions.actionRequestPraisePlazaVoice);
        filter.addAction(NotifyActions.actionRequestIncreamPlazaVoice);
        filter.addAction(NotifyActions.actionRequestCustomGiftList);
        filter.addAction(NotifyActions.actionRequestCustomGiftDetail);
        filter.addAction(NotifyActions.actionRequestCustomGiftBackgroundId);
        filter.addAction(NotifyActions.actionRequestEditPersonIntro);
        filter.addAction(NotifyActions.actionRequestPhotosNotCanWriteAndDeleteCache);
        filter.addAction(NotifyActions.actionRequestTaskShareText);
        filter.addAction(NotifyActions.actionRequestRoomShareText);
        filter.addAction(NotifyActions.actionRequestProtectPriceList);
        filter.addAction(NotifyActions.actionRequestUseProtect);
        filter.addAction(NotifyActions.actionRequestRemoveProtect);
        filter.addAction(NotifyActions.actionRequestGetProtectInfo);
        filter.addAction(NotifyActions.actionRequestGetProtectorList);
        filter.addAction(NotifyActions.actionRequestGetMyProtectUserList);
        filter.addAction(NotifyActions.actionRequestGetUpgradeProtectLevel);

        filter.addAction(NotifyActions.actionRequestLikePeople);
        filter.addAction(NotifyActions.actionRequestNewPeople);

        filter.addAction(NotifyActions.actionRequestNewPeople);
        filter.addAction(NotifyActions.actionRequestMyAttention);
        filter.addAction(NotifyActions.actionRequestSettingMyAttention);
        filter.addAction(NotifyActions.actionRequestSincerityStoneUserList);
        filter.addAction(NotifyActions.actionRequestMadeSincerityStone);
        filter.addAction(NotifyActions.actionRequestLookStone);
        filter.addAction(NotifyActions.actionRequestLoveHug);
        filter.addAction(NotifyActions.actionRequestMarryPropsList);
        filter.addAction(NotifyActions.actionRequestPropose);
        filter.addAction(NotifyActions.actionRequestProposeDetail);
        filter.addAction(NotifyActions.actionRequestResponsePropose);
        filter.addAction(NotifyActions.actionRequestWeddingCerInfo);
        filter.addAction(NotifyActions.actionRequestInvitationInfo);
        filter.addAction(NotifyActions.actionRequestBuyInvitation);
        filter.addAction(NotifyActions.actionRequestSubmitWeddingCerInfo);
        filter.addAction(NotifyActions.actionRequestInviteGuests);
        filter.addAction(NotifyActions.actionRequestFastInviteData);
        filter.addAction(NotifyActions.actionRequestLookOverInvication);
        filter.addAction(NotifyActions.actionRequestMarryInfo);
        filter.addAction(NotifyActions.actionRequestLoveHomeInfo);
        filter.addAction(NotifyActions.actionRequestSendLoveMsg);
        filter.addAction(NotifyActions.actionRequestDivorce);
        filter.addAction(NotifyActions.actionRequestGiveMarryGiftToUser);

        filter.addAction(NotifyActions.actionRequestJoinWedding);
        filter.addAction(NotifyActions.actionRequestSendWeddingChatMsg);
        filter.addAction(NotifyActions.actionRequestSendWeddingChatVoiceMsg);
        filter.addAction(NotifyActions.actionRequestExitWedding);
        filter.addAction(NotifyActions.actionRequestWeddingYesIDo);
        filter.addAction(NotifyActions.actionRequestWeddingSendGiftForHusbandAndWife);
        filter.addAction(NotifyActions.actionRequestWeddingTakeRedPacketAndSugar);
        filter.addAction(NotifyActions.actionRequestWeddingSendGiftForGuest);
        filter.addAction(NotifyActions.actionRequestWeddingChangeRing);
        filter.addAction(NotifyActions.actionRequestWeddingHistoryMsg);
        filter.addAction(NotifyActions.actionRequestWeddingGiftInfo);

        filter.addAction(NotifyActions.actionRequestMarryStatus);
        filter.addAction(NotifyActions.actionRequestGetInvication);
        filter.addAction(NotifyActions.actionRequestMarryGiftList);
        filter.addAction(NotifyActions.actionRequestResponseDivorce);
        filter.addAction(NotifyActions.actionRequestWeddingMeili);
        filter.addAction(NotifyActions.actionRequestResetWeddingAction);

        filter.addAction(NotifyActions.actionRequestCancelResponseDivorce);
        filter.addAction(NotifyActions.actionRequestWeddingGiftList);
        filter.addAction(NotifyActions.actionRequestGiftRank);
        filter.addAction(NotifyActions.actionRequestWeddingSugarAndRedNum);
        filter.addAction(NotifyActions.actionRequestGetVerification);
        filter.addAction(NotifyActions.actionRequestCheckVerification);
        filter.addAction(NotifyActions.actionRequestInvateUserToOrganization);

        filter.addAction(NotifyActions.actionRequestLoginAward);
        filter.addAction(NotifyActions.actionRequestJoinWeddingPaoMaDeng);
        filter.addAction(NotifyActions.actionRequestWeddingGiftRecordList);
        filter.addAction(NotifyActions.actionRequestGetRecommendOrg);
        filter.addAction(NotifyActions.actionRequestSearchOrg);

        filter.addAction(NotifyActions.actionRequestKGeRankDetails);
        filter.addAction(NotifyActions.actionRequestKGePersonalDetails);

        filter.addAction(NotifyActions.actionRequestSettingWeddingGreeting);
        filter.addAction(NotifyActions.actionRequestWeddingGreetingPrice);

        filter.addAction(NotifyActions.actionRequestInitSecretary);

        filter.addAction(NotifyActions.actionRequestRankData);
        filter.addAction(NotifyActions.actionRequestToGetHomeData);
        filter.addAction(NotifyActions.actionRequestChatSendFreeFlower);

        filter.addAction(NotifyActions.actionRequestToGetVauthList);
        filter.addAction(NotifyActions.actionRequestToGetInterestedList);

        filter.addAction(NotifyActions.actionRequestToGetHelpVideo);
        filter.addAction(NotifyActions.notifyGetRecommendData);

        filter.addAction(NotifyActions.actionRequestToGetDuimianF1);
        filter.addAction(NotifyActions.actionRequestToGetSpeedPassionList);
        filter.addAction(NotifyActions.actionRequestToGetLastWeekTotalMileageList);

        filter.addAction(NotifyActions.actionRequestToUpgradeCar);
        filter.addAction(NotifyActions.actionRequestToSetSubscribeCarNotice);
        filter.addAction(NotifyActions.actionRequestToSetUnsubscribeCarNotice);
        filter.addAction(NotifyActions.actionRequestToUserCarChangeNotice);
        filter.addAction(NotifyActions.actionRequestToCarAddOil);

        filter.addAction(NotifyActions.actionRequestToSetDefaultScene);
        filter.addAction(NotifyActions.actionRequestToBuyScene);
        filter.addAction(NotifyActions.actionRequestToUseSkill);
        filter.addAction(NotifyActions.actionRequestToPraiseApp);

        filter.addAction("loovee_molove_cn_notify_ui_upload_avatar_success");
        filter.addAction(NotifyActions.actionRequestToGetFaxianLookData);

        filter.addAction(NotifyActions.notifyShakeEnterChat);
        filter.addAction(NotifyActions.notifyExitChatbar);

        filter.addAction(NotifyActions.actionRequestToGetChatbarList);
        filter.addAction(NotifyActions.actionRequestToGetChatbarMsgList);
        filter.addAction(NotifyActions.actionRequestToSendChatbarMsg);
        filter.addAction(NotifyActions.actionRequestToModifyChatbarInfo);
        filter.addAction(NotifyActions.actionRequestToClickEnterChatbar);
        filter.addAction(NotifyActions.actionRequestToGetChatbarEnterUserList);
        filter.addAction(NotifyActions.actionRequestToGetShareMsg);
        filter.addAction(NotifyActions.actionRequestToGetChatbarAdInfo);
        filter.addAction(NotifyActions.actionRequestToReportChatbar);
        filter.addAction(NotifyActions.actionRequestToUseInteractSkill);
        filter.addAction(NotifyActions.actionRequestToKickout);

        registerReceiver(actionReceiver, filter);
    }

    /**
     * Stops the location manager's updates for the given listener.
     *
     * @param listener the LocationListener to disable updates for.
     */
    private void stopLocationUpdates(final LocationListener listener) {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    private void startPhoneStateListening() {
        try {
            telephonyManager.listen(phoneListener,
                    PhoneStateListener.LISTEN_CELL_LOCATION
                            | PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
