package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import net.dalrira.ActivityInfoItem;
import net.dalrira.AddressInfo;
import net.dalrira.GiftInfo;
import net.dalrira.PhotoInfo;
import net.dalrira.SearchCondition2;
import net.dalrira.UserInfo2;

/**
 * Runs as a thread and holds one connection's state. Each public send method forwards to one
 * request builder. When that builder throws, the stack trace is printed and the boolean methods
 * return false, so callers never see the exception itself.
 */
public class ResponseParser extends Thread {
	
    /**
     * These three are static, so every instance of this class shares one counter and one pair of
     * listeners.
     */
    private static int counter = 0; 
    private static NetCallback stateListener = null; 
    private static ResultListener messageListener = null; 
    private InputStream inputStream; 
    private OutputStream outputStream; 
    private Socket socket;
    private XmlWriter connection;
    private XmlReader parser; 
    private int loginMode;
    private String resource;
    private AddressInfo addressInfo;
    private UserInfo2 userInfo;
    /**
     * Final fields are assigned once when the object is built and then read by every request;
     * vcard edits are addressed to "vcard." plus this domain.
     */
    private final String domain;
    private final String serverName2;
    private String username; 
    private final String password; 
    private String groupId;
    private String loginName2 = ""; 
    private String avatarUrl2 = ""; 
    private String deviceModel = ""; 
    private final int connectType; 
    private final String deviceId; 
    private final boolean secure; 
    private String downFrom = ""; 
    private String locale = ""; 
    private String body = ""; 
   
    private String text = ""; 
    private String channel2 = ""; 
    private String fromJid =""; 
    private String extraVersion = ""; 
    private String content = ""; 
    public String label = "";
    private String lang = ""; 
    private String extra = ""; 
    /**
     * -1 is the starting state, before any state value has been stored.
     */
    private int state = -1; 
    private String accessToken = null; 
    private String extraToken = null; 
    private String loginName = null; 
    /**
     * The app key is read once, when the instance is created, and is not refreshed afterwards.
     */
    private final String appKey = LooveeService.getAppKey(); 
    private String cookie = ""; 
    private String extraInfo = ""; 
    private String channel = ""; 
   
    private String charmState =""; 
    private String sessionKey =""; 
    private String alias = ""; 
    public String serverName = null; 
    public String avatarUrl = null; 
    private boolean connected = false; 

    /**
     * 红包抢
     */
    private void sendRedPacketHit(String packetId) throws IOException {

        // The id attribute is the same on every grab. Only the packet id inside the body tells two
        // grabs apart.
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "happyevent.mk");
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "redPackageHitIq");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:redpacket:grab");
        xml.openTag("id");
        xml.appendText(packetId);
        // There are three opens (iq, query, id) and three closes here, so adding a nested tag
        // means adding a matching close.
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());

    }

    private void sendIfConnected(AddressInfo account, String serverAddress, String originAddress, UserInfo2 user, int state, String lang, String domain, String deviceId,
                              String packet, String ticket) {
    	
    	// The connected info is sent only after the stream header goes out. If the header is not
    	// sent, nothing is written and no error is reported. Any Exception raised while sending is
    	// printed and swallowed, so callers cannot tell that it failed.
    	if (sendStreamHeader()) { 
    		try {
            	sendConnectedInfo(account, serverAddress, originAddress, user, state, lang, domain, deviceId, packet, ticket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only an IOException becomes false here. Runtime exceptions from the request builder reach
     * the caller.
     */
    public boolean sendXml(String xml) {
        try {
            sendVcardRequest(xml);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * This returns nothing, so a failed request shows up only in the printed stack trace.
     */
    public void sendText(String text) {
        try {
            sendVcardExtendRequest(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches every Exception, not just IOException, so nothing from the request builder reaches
     * the caller.
     */
    public void flush() {
        try {
            sendEmailAgain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean sendKeyValue(String key, String value) {
        try {
            bindWeibo(key, value);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendHeartbeat() {
        try {
            unbindWeibo();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendChatMessage(String to, String message, String type,
            boolean important, String extra2, String messageId) {
        try {
            sendReportUser(to, message, type, important, extra2, messageId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendInvite(String from, String to, String messageId) {
        try {
            sendPraise(from, to, messageId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendNotice(String newVersion, String forceVersion, String url) {
        try {
            requestPraiseList(newVersion, forceVersion, url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendSubscribe(String newTime) {
        try {
            deletePraise(newTime);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendUserInfo(UserInfo2 userInfo) {
        try {
            modifyVcard(userInfo);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendUserStatus(UserInfo2 item, int trans_act) {
        try {
            modifyVcardField(item, trans_act);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Always sends a vcard edit, even when no photo was edited. In that case the vcard element is
     * written empty. A null argument is not caught, because only IOException becomes false.
     */
    public boolean sendVCardEdit(UserInfo2 photo) {
        try {

            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("to", "vcard." + domain);
            xml.addAttribute("type", "set");
            xml.addAttribute("id", "modifymyinfo");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
            xml.openTag("vcard");

            // The photo and avatar sections are written only for an edited photo set. Otherwise
            // the server receives just the empty vcard.
            if (photo.isPhotoEdited()) {

                // These stay empty when no photo at the selected index has an address. The avatar
                // element is then sent with empty small and large values.
                String bpic = "";
                String spic = "";

                // With a null photo list the photos element is written empty, but the avatar
                // element after it is still sent.
                xml.openTag("photos");

                if (photo.getPhotos() != null) {
                    for (int i = 0; i < photo.getPhotos().size(); i++) {

                        // Photos without an address are skipped, but the index attribute keeps the
                        // list position. With photos at positions 0, 1 and 2 where position 1 is
                        // empty, the entries go out as index 0 and index 2.
                        if (((PhotoInfo) photo.getPhotos().get(i)).getAddress().length() == 0) {
                            continue;
                        }

                        // the selected avatar index decides which photo becomes the avatar
                        if (i == NumberParser.parseIntOrDefault(App.Session.getPicIndex(), 0)) {
                            // The avatar pair uses the same fields as the photo entries below: the
                            // address is the small picture and the city is the large one.
                            bpic = ((PhotoInfo) photo.getPhotos().get(i)).getAddress();
                            spic = ((PhotoInfo) photo.getPhotos().get(i)).getCity();
                        }

                        xml.openTag("photo");
                        // This is the position in the list, not a count of the entries actually
                        // written.
                        xml.addAttribute("index", "" + i);
                        xml.addAttribute("small_pic", ((PhotoInfo) photo.getPhotos().get(i))
                                .getAddress());
                        xml.addAttribute("large_pic", ((PhotoInfo) photo.getPhotos().get(i))
                                .getCity());
                        xml.closeTag();
                    }
                }
                xml.closeTag();

                xml.openTag("avatar");
                // The raw session string is sent as picindex, not the parsed number used to choose
                // the avatar photo. The server sees the value exactly as the session holds it.
                xml.addAttribute("picindex", App.Session.getPicIndex());
                xml.addAttribute("small_avatar", bpic);
                xml.addAttribute("large_avatar", spic);
                xml.closeTag();

            }

            // These close vcard, query and iq. They must stay three as long as those three tags
            // are opened above.
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();

            // The whole request is built before writing, so a failure while building sends
            // nothing. An IOException from the write comes back as false.
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void sendProfile(UserInfo2 photo) {
        try {
            setNoteName(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean sendBatch(String name, String category2, boolean isPublic, String extra, ArrayList friends) {
        try {
            getAppointments(name, category2, isPublic, extra, friends);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void ping() {
        try {
            checkAppointmentCount();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendList(ArrayList users, boolean grantDirectly) {
        try {
            deleteAppointments(users, grantDirectly);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean sendEncrypted(String appointmentId, String message, String remindTime, String reminder, boolean isprivate) {
        try {
            sitDown(appointmentId, message, remindTime, reminder, isprivate);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendRoomJoin(String appointmentId) {
        try {
            sitDownWithJid(appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendGroupUpdate(String gid, String lon, String lat) {
        try {
            standUp(gid, lon, lat);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void sendLogout() {
        try {
            endAllScenes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean sendSwitch(boolean condition, String city, String region) {
        try {
            getSceneUsers(condition, city, region);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendSyncRequest() {
        try {
            cleanNearbySnapshot();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendSyncState() {
        try {
            getInterestList();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void sendRequestList() {
        try {
            getJobList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean sendCancel(String appointmentId) {
        try {
            changeUserState(appointmentId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendNotification(int gpsType, String lon, String lat) {

        // The stream header goes out first and the login request follows only if the header
        // succeeded. Only an IOException from the login request produces false.
        if (sendStreamHeader()) {
            try {

                thirdPartLogin(gpsType, lon, lat);

            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public boolean sendSize(int condition, int limit) {
        try {
            getFavoritesHistory(condition, limit);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendLocation(String addressItem, String startTime) {
        try {
            deleteFavorite(addressItem, startTime);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendSetting(String type, String value, String timestamp) {
        try {
            setVoiceFileScore(type, value, timestamp);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * This is the same request as sendSetting with empty type and timestamp. The value "true" here
     * and "delete" in deleteFlag is the only difference.
     */
    public boolean enableFlag() {
        try {
            setVoiceFileScore("", "true", "");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean deleteFlag() {
        try {
            setVoiceFileScore("", "delete", "");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendGroupLeave(String interval) {
        try {
            addBlacklistUser(interval);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendGroupJoin(String activeState) {
        try {
            removeBlacklistUser(activeState);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendRename(String syncing, String interval) {
        try {
            getBlacklist(syncing, interval);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendFetch() {
        try {
            getMyPoints();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * maxCount is a long and is passed through as is.
     */
    public boolean sendTimestamp(String activeState, long maxCount) {
        try {
            transferPoints(activeState, maxCount);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendPosition(int condition, int limit) {
        try {
            getPointsHistory(condition, limit);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendSync() {
        try {
            clearPointsHistory();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendBlock(String jid) {
        try {
            getSceneBackgrounds(jid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendUnblock(String jid) {
        try {
            getSceneInfo(jid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendRead() {
        try {
            getAllSceneInfo();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendReport(String reason) {
        try {
            setDoNotDisturb(reason);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendRecord(String encode, String md5, String encodeRules, String update) {
        try {
            searchNearby(encode, md5, encodeRules, update);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendTag(String trial, String orderTemplateId, String type) {
        try {
            searchOnlineUsers(trial, orderTemplateId, type);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendPref(String packetId, String messageId) {
        try {
            inviteToAppointment(packetId, messageId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendRemove(String packetId) {
        try {
            cancelInvite(packetId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendArchive(String packetId) {
        try {
            acceptInvite(packetId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendMark(String messageId) {
        try {
            refuseInvite(messageId);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }

    public void sendSnapshot() {
        try {
            getRecommendedUsers();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendRefresh() {
        try {
            enterAventure();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendReset() {
        try {
            exitAventure();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendClose() {
        try {
            findAventure();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendResult(int tid, String orderId, String failureReason) {
        try {
            getRanking(tid, orderId, failureReason);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean sendCommit() {
        try {
            requestGiftVersion();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendFlagged(String folder, String address, boolean isLocked) {
        try {
            giveGift(folder, address, isLocked);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendVerify(String giftname) {
        try {
            requestGiftList(giftname);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean sendQuery(String num, String balance) {
        try {
            getSelfGifts(num, balance);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendUpdate(String bedtype, String code) {
        try {
            checkExchangeRate(bedtype, code);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendTyped(int giftId, String uId, String nickname, ActivityInfoItem giftSource) {
        try {
            consumeGift(giftId, uId, nickname,giftSource);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void sendDelete(String giftId) {
        try {
            requestGiftLimit(giftId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean sendBuddyList() {
        try {
            requestGoldPrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendVersion() {
        try {
            requestFreeGold();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Catches every Exception, so any failure while uploading the order comes back as false rather
     * than being thrown.
     */
    public boolean sendCommand(int goldType, String giftType, String goldValue) {
        try {


            uploadOrder(goldType, giftType, goldValue);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean sendPaged(boolean isSend, String giftType, int optType, int goldValue) {
        try {
            requestConsumeRecord(isSend, giftType, optType, goldValue);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendToggle(boolean isSend) {
        try {
            deleteConsumeRecord(isSend);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendConfig() {
        try {
            requestVipPrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean buyVipSafely(String price) {
        try {
            buyVip(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendSubscribeAll() {
        try {
            requestKickPrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendFollow(String price) {
        try {
            buyKick(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendUnfollow(String price) {
        try {
            kickSomeone(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendVisible() {
        try {
            requestAdvertisePrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendInvitation(String price) {
        try {
            buyAdvertise(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendStatusOn() {
        try {
            requestAdvertisePeople();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendStatusOff() {
        try {
            requestSubscribePrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendFriendRequest(String status) {
        try {
            buyPresence(status);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendFriendAccept(String status) {
        try {
            buyPresenceForPerson(status);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendFriendReject(String status) {
        try {
            unsubscribe(status);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Catches every Exception, so a runtime failure from the request builder also gives false.
     */
    public boolean sendLogin() {
        try {


            requestSubRecommendList();

        } catch (Exception e) {
            e.printStackTrace();

            {
                return false;
            }
        }

        return true;
    }


    public boolean sendGift(boolean isLucky2, boolean isHe, GiftInfo gift) {
        try {


            shareToSocial(isLucky2, isHe, gift);

        } catch (Exception e) {
            e.printStackTrace();

            {
                return false;
            }
        }

        return true;
    }

    public void sendClear() {
        try {
            requestCommonHelper();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void sendFlush() {
        try {
            requestStrikeHelper();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Catches every Exception, so both I/O and runtime failures while binding come back as false.
     */
    public boolean sendAlias(String alias, String password) {
        try {

            bindAccount(alias, password);

        } catch (Exception e) {
            e.printStackTrace();

            {
                return false;
            }
        }

        return true;
    }

    public boolean sendToken(String gameName, String lang) {
        // The language is stored before the request is sent. The field keeps the new value even
        // when the request then fails.
        this.lang = lang;

        try {

            changePassword(gameName, lang);

        } catch (Exception e) {
            e.printStackTrace();

            {
                return false;
            }
        }

        return true;
    }

    public boolean sendSettings() {
        try {
            drawLottery();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendLoad() {
        try {
            getPrivacySettings();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The five flags are forwarded in this order. Swapping two arguments silently changes which
     * privacy setting each one controls.
     */
    public boolean sendFlags(boolean view, boolean viewContacts, boolean displayOnlineStatus, boolean view_status, boolean view_playing_status) {
        try {
            setPrivacy(view, viewContacts, displayOnlineStatus, view_status,view_playing_status);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean loadPrivileges() {
        try {
            getPrivileges();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public boolean sendCredentials(String userName, String password) {
        // There is no handling of its own here; whatever sendFeedback returns or throws reaches
        // the caller unchanged.
        return sendFeedback(userName, password);
    }

    public void sendMessageTo(int index, String address) {
        try {
            searchFavorites(index, address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendRange(int gameId, int pageSize) {
        try {
            listFavorites(gameId, pageSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendFlagValue(boolean isfavorite, String address) {
        try {
            updateFavorite(isfavorite, address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendPhoto(String latitude, String longitude, String xpoints, String ypoints) {
        try {
            searchVcards(latitude, longitude, xpoints, ypoints);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only IOException is caught. A null conditions argument is passed on unchecked.
     */
    public void searchUsersSafely(SearchCondition2 conditions, String country, String region) {
        try {
            searchUsers(conditions, country, region);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendToggleFor(boolean isCommit, String address) {
        try {
            sendTypingState(isCommit, address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendAllPending() {
        try {
            getPropsMallList();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendStatus(String action) {
        try {
            queryBuyingProps(action);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendContacts() {
        try {
            getMyProps();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendGroups() {
        try {
            getPurchaseHistory();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendProfileRequest() {
        try {
            deletePurchaseHistory();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
