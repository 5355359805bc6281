package com.elvavan.cnmeach.util;

import java.util.*;
import net.dalrira.*;
import com.elvavan.cnmeach.newpack.model.*;

public class AccountDatabase {
    public boolean isUpgrading;
    public String accountName;
    java.util.ArrayList<String> getColumnNames(android.database.sqlite.SQLiteDatabase db, String table) { return null; }
    void onUpgradeFinished() { }
    public Object getUnreadCount(String p0) { return null; }
    public Object getShopItem(String p0) { return null; }
    public Object saveMessage(Message2 p0) { return null; }
    public Object findProp(String p0) { return null; }
    public Object saveGift(ShopItem p0) { return null; }
    public Object getGift(String p0) { return null; }
    public Object deleteMessage(String p0) { return null; }
    public Object containsLeaveMessage(String p0) { return null; }
    public Object saveLeaveMessage(Message2 p0) { return null; }
    public Object clearUnread(String p0) { return null; }
    public Object findGift(String p0) { return null; }
    public Object setUserLogoff(boolean p0) { return null; }
    public Object saveAccount(AccountInfo p0) { return null; }
    public Object saveChatMessage(Message2 p0) { return null; }
    public Object removeFavorite(String p0) { return null; }
    public Object getStoredCount(String p0) { return null; }
    public Object findShopItem(String p0) { return null; }
    public Object findMessage(String p0) { return null; }
    public Object setMyFavoriteCount(String p0) { return null; }
    public Object saveThrowBall(ThrowBall p0) { return null; }
    public Object saveLogoffState(boolean p0) { return null; }
    public Object saveContact(String p0) { return null; }
    public Object saveAccount(AccountStore p0) { return null; }
    public Object refreshFavorite(String p0) { return null; }
    public Object getUserCount() { return null; }
    public Object getUnreadNoticeCount(String p0) { return null; }
    public Object getUnreadMessageCount(String p0) { return null; }
    public Object getPropById(String p0) { return null; }
    public Object getMessageById(String p0) { return null; }
    public Object getInviteUnreadCount() { return null; }
    public Object getGiftList() { return null; }
    public Object findItem(String p0) { return null; }
    public Object deleteNotice(String p0) { return null; }
    public Object clearMessages(String p0) { return null; }
    public Object updateUsers(ArrayList p0) { return null; }
    public Object updateUserInfo(UserInfo2 p0) { return null; }
    public Object updateUser(UserInfo2 p0) { return null; }
    public Object updateSession(ChatUser p0) { return null; }
    public Object updateNickname(String p0, String p1) { return null; }
    public Object updateMessage(ChatMessage p0) { return null; }
    public Object updateEvaluation(ProfileDetail p0) { return null; }
    public Object updateChatThread(String p0, boolean p1) { return null; }
    public Object setUserSubscription(String p0, String p1) { return null; }
    public Object setRosterSubscription(String p0, String p1) { return null; }
    public Object setLogoffFlag(boolean p0) { return null; }
    public Object setInteractionBgEnabled(String p0, boolean p1) { return null; }
    public Object setFavoriteToMeCount(String p0) { return null; }
    public Object setBindArea(String p0) { return null; }
    public Object saveUser(UserInfo2 p0) { return null; }
    public Object saveChargeRequest(ChargeRequest p0) { return null; }
    public Object save(AccountStore p0) { return null; }
    public Object openUserData(String p0) { return null; }
    public Object markTypeRead(String p0) { return null; }
    public Object markSystemNoticesRead() { return null; }
    public Object markSessionRead(String p0) { return null; }
    public Object markMediaLoaded(String p0) { return null; }
    public Object loadMessages(String p0, int p1) { return null; }
    public Object isNightMode(String p0) { return null; }
    public Object isMediaRead(String p0) { return null; }
    public Object isDownloaded(String p0) { return null; }
    public Object getToFavoriteCount() { return null; }
    public Object getSkillList() { return null; }
    public Object getSecretaryMessageCount() { return null; }
    public Object getProp(String p0, String p1) { return null; }
    public Object getProfileDetail(String p0) { return null; }
    public Object getOfflineMessages() { return null; }
    public Object getMyFavoriteCount() { return null; }
    public Object getMessageType(String p0) { return null; }
    public Object getMessageCount(String p0) { return null; }
    public Object getMessageCategory(String p0) { return null; }
    public Object getMessageByFileId(String p0) { return null; }
    public Object getLocalVersion() { return null; }
    public Object getGiftsOrderByPrice(boolean p0) { return null; }
    public Object getGiftsBySectionOrderByPrice(String p0, boolean p1) { return null; }
    public Object getGiftsByCategoryOrderByPrice(String p0, boolean p1) { return null; }
    public Object getFriendListByGender(int p0, String p1) { return null; }
    public Object getFriendCountByGender(String p0) { return null; }
    public Object getFriendCount() { return null; }
    public Object getCount(String p0) { return null; }
    public Object getBaseCount() { return null; }
    public Object getAllGiftsOrderByPrice(boolean p0) { return null; }
    public Object flush() { return null; }
    public Object findUserInfo(String p0) { return null; }
    public Object findFriend(String p0) { return null; }
    public Object deleteLeaveMessages() { return null; }
    public Object deleteAllMessages() { return null; }
    public Object clearSkills() { return null; }
    public Object clearCache(String p0) { return null; }
    public Object clearAll(String p0) { return null; }
    public Object updateThrowBall(ThrowBall p0) { return null; }
    public Object updateSignature(String p0, String p1) { return null; }
    public Object updateSessionTime(String p0, Date p1) { return null; }
    public Object updateSessionText(String p0, String p1) { return null; }
    public Object updateSessionLevel(String p0, int p1) { return null; }
    public Object updateSessionFlag(String p0, boolean p1) { return null; }
    public Object updateRelation(String p0, int p1) { return null; }
    public Object updateMessageState(String p0, int p1) { return null; }
    public Object updateGift(ShopItem p0) { return null; }
    public Object updateFriend(UserInfo2 p0) { return null; }
    public Object updateConversation(String p0, boolean p1) { return null; }
    public Object updateContact(UserInfo2 p0) { return null; }
    public Object updateChatUser(String p0) { return null; }
    public Object updateChatUser(ChatUser p0, boolean p1) { return null; }
    public Object updateBlacklist(String p0, boolean p1, String p2) { return null; }
    public Object updateBallTime(String p0, String p1, long p2) { return null; }
    public Object updateAvatar(String p0, String p1) { return null; }
    public Object syncData() { return null; }
    public Object switchAccount(String p0) { return null; }
    public Object submit(ChargeRequest p0) { return null; }
    public Object storeProps(ArrayList p0) { return null; }
    public Object storeItems(ArrayList p0) { return null; }
    public Object storeGifts(ArrayList p0) { return null; }
    public Object storeGiftList(ArrayList p0) { return null; }
    public Object setSyncFields(String p0, String p1) { return null; }
    public Object setSessionUnread(String p0, boolean p1) { return null; }
    public Object setNightMode(String p0, boolean p1) { return null; }
    public Object setMessageState(String p0, int p1) { return null; }
    public Object setLogoff(boolean p0) { return null; }
    public Object setGifts(ArrayList p0) { return null; }
    public Object setGiftCategories(ArrayList p0) { return null; }
    public Object setCurrentUser(String p0) { return null; }
    public Object setCount(String p0, int p1) { return null; }
    public Object setCelebrityCounts(int p0, int p1, int p2, int p3) { return null; }
    public Object sendString(String p0) { return null; }
    public Object searchToFavorites(String p0) { return null; }
    public Object searchFavorites(String p0) { return null; }
    public Object saveUsers(ArrayList p0) { return null; }
    public Object saveSystemMessage(Message2 p0) { return null; }
    public Object saveShakeState() { return null; }
    public Object saveSetting(ChatScene2 p0, String p1) { return null; }
    public Object saveSession(ChatUser p0) { return null; }
    public Object saveRankList(ArrayList p0) { return null; }
    public Object saveProfile(Profile p0) { return null; }
    public Object savePrimaryTweets(ArrayList p0) { return null; }
    public Object savePendingList(ArrayList<String> p0) { return null; }
    public Object saveOrderId(String p0) { return null; }
    public Object saveLookTopList(ArrayList p0) { return null; }
    public Object saveLookList(ArrayList p0) { return null; }
    public Object saveLogoffFlag(boolean p0) { return null; }
    public Object saveHallOfFameGroups(ArrayList p0) { return null; }
    public Object saveGroup(Group p0) { return null; }
    public Object saveFriend(UserInfo2 p0) { return null; }
    public Object saveForbiddenWords(ArrayList p0) { return null; }
    public Object saveFollowMessage(Message2 p0) { return null; }
    public Object saveFlowerBall(FlowerBall p0) { return null; }
    public Object saveFilePath(String p0, String p1) { return null; }
    public Object saveFavoriteUser(UserInfo2 p0) { return null; }
    public Object saveConversation(String p0, String p1, String p2) { return null; }
    public Object saveContact(Contact p0) { return null; }
    public Object saveChatBarId(String p0) { return null; }
    public Object saveBall(FlowerBall p0) { return null; }
    public Object saveAltTweets(ArrayList p0) { return null; }
    public Object saveAltTweet(Tweet p0) { return null; }
    public Object saveActivityNotice(ActivityNotice p0) { return null; }
    public Object saveActivityMessage(Message2 p0) { return null; }
    public Object saveAccountStore(AccountStore p0) { return null; }
    public Object resetCategory(String p0) { return null; }
    public Object requestChatBarHistory(String p0, int p1) { return null; }
    public Object removeVisit(String p0) { return null; }
    public Object removeUser(long p0) { return null; }
    public Object removeMessage(String p0) { return null; }
    public Object removeItem(String p0) { return null; }
    public Object removeFavoriteToMe(String p0) { return null; }
    public Object refreshSession(boolean p0) { return null; }
    public Object refreshFavorites() { return null; }
    public Object recordChat(String p0, String p1, String p2) { return null; }
    public Object readBannerCache() { return null; }
    public Object readAllFaxianCache() { return null; }
    public Object queryMessages(String p0, int p1) { return null; }
    public Object queryFlag(String p0) { return null; }
    public Object putCount(String p0, int p1) { return null; }
    public Object openDefaultDatabase() { return null; }
    public Object openDatabase(String p0) { return null; }
    public Object markPaid(String p0) { return null; }
    public Object markMessagesRead(String p0) { return null; }
    public Object markMessageRead(String p0) { return null; }
    public Object markFriend(String p0) { return null; }
    public Object markDatingSceneBought(String p0) { return null; }
    public Object markAllRead(String p0) { return null; }
    public Object markActivityNoticesRead() { return null; }
    public Object loadTopFlag() { return null; }
    public Object loadSecretaryMessages(int p0) { return null; }
    public Object loadRecent() { return null; }
    public Object loadList(String p0, int p1) { return null; }
    public Object loadHallOfFameGroups() { return null; }
    public Object loadDynamics() { return null; }
    public Object isUserLogoff() { return null; }
    public Object isUpgraded() { return null; }
    public Object isSceneEnabled(String p0) { return null; }
    public Object isInteractionBgEnabled(String p0) { return null; }
    public Object hasUserRecord(String p0) { return null; }
    public Object hasSystemMessage(String p0) { return null; }
    public Object hasPendingChanges() { return null; }
    public Object hasInteractionBgSetting(String p0) { return null; }
    public Object hasDatingScene(String p0) { return null; }
    public Object hasActivityNotice(String p0) { return null; }
    public Object getVisitCount() { return null; }
    public Object getUsers(int p0) { return null; }
    public Object getUserList() { return null; }
    public Object getUnreadNoticeCount() { return null; }
    public Object getUnreadLeaveMessageCount() { return null; }
    public Object getUnreadCount() { return null; }
    public Object getUnreadChatCount() { return null; }
    public Object getTypedCount(String p0) { return null; }
    public Object getTaskCount() { return null; }
    public Object getSystemNotices(int p0) { return null; }
    public Object getSystemNoticeTotal() { return null; }
    public Object getSystemCount() { return null; }
    public Object getSession(String p0) { return null; }
    public Object getRecentVisitOrgs() { return null; }
    public Object getRecentUsers() { return null; }
    public Object getRecentChats() { return null; }
    public Object getRankInfo() { return null; }
    public Object getPropTypeGroups() { return null; }
    public Object getPendingTasks() { return null; }
    public Object getPendingList() { return null; }
    public Object getPendingCharges() { return null; }
    public Object getOnlineUsers() { return null; }
    public Object getNumber(String p0) { return null; }
    public Object getNotices(String p0, int p1) { return null; }
    public Object getNewFriendRequestCount() { return null; }
    public Object getMsgType(String p0) { return null; }
    public Object getModuleOf(String p0) { return null; }
    public Object getMessages(String p0, int p1) { return null; }
    public Object getMessageCount() { return null; }
    public Object getMallVersion() { return null; }
    public Object getMallProps() { return null; }
    public Object getMallCategories() { return null; }
    public Object getLastUsername() { return null; }
    public Object getLastMessageWithoutBlocked() { return null; }
    public Object getGroupUnreadCount() { return null; }
    public Object getGiftsOrderBySell() { return null; }
    public Object getGiftsBySectionOrderBySell(String p0) { return null; }
    public Object getGiftsBySection(String p0) { return null; }
    public Object getGiftsByCategoryOrderBySell(String p0) { return null; }
    public Object getGiftsByCategory(String p0) { return null; }
    public Object getGifts() { return null; }
    public Object getGiftData() { return null; }
    public Object getGiftCount() { return null; }
    public Object getGiftById(String p0) { return null; }
    public Object getFriends(int p0) { return null; }
    public Object getFriendTotal() { return null; }
    public Object getFriendPage(int p0) { return null; }
    public Object getFriendList(int p0) { return null; }
    public Object getFriendList() { return null; }
    public Object getFriend(String p0) { return null; }
    public Object getFavoriteCount() { return null; }
    public Object getFavoriteChats() { return null; }
    public Object getContacts() { return null; }
    public Object getCommonWords() { return null; }
    public Object getChatScenes() { return null; }
    public Object getChatScene(String p0) { return null; }
    public Object getChatCount() { return null; }
    public Object getCategory(String p0) { return null; }
    public Object getCachedTweets() { return null; }
    public Object getBindArea() { return null; }
    public Object getBallCount() { return null; }
    public Object getAllUsers() { return null; }
    public Object getAllSessions() { return null; }
    public Object getAllGiftsOrderBySell() { return null; }
    public Object getAllGifts() { return null; }
    public Object getActivityNotices(int p0) { return null; }
    public Object getAccountStore() { return null; }
    public Object getAccountInfo() { return null; }
    public Object findWalletInfo(String p0) { return null; }
    public Object findUser(String p0) { return null; }
    public Object findSession(String p0) { return null; }
    public Object findSceneFile(String p0) { return null; }
    public Object findScene(String p0) { return null; }
    public Object findRemark(String p0) { return null; }
    public Object findPropByCategoryAndName(String p0, String p1) { return null; }
    public Object findPropByCategory(String p0) { return null; }
    public Object findFollower(String p0) { return null; }
    public Object findEntry(String p0) { return null; }
    public Object findContact(String p0) { return null; }
    public Object findChatFace(String p0) { return null; }
    public Object deleteTipsItemMessage(Message2 p0) { return null; }
    public Object deleteAllMessages(String p0) { return null; }
    public Object deleteAllChatUsers() { return null; }
    public Object countRecords(String p0, String p1) { return null; }
    public Object countByType(String p0) { return null; }
    public Object containsCommonSentence(String p0) { return null; }
    public Object clearUserCache() { return null; }
    public Object clearUnreadShakes() { return null; }
    public Object clearShakeRecords() { return null; }
    public Object clearShakeCounter() { return null; }
    public Object clearRankList() { return null; }
    public Object clearMessageCache() { return null; }
    public Object clearLookTopList() { return null; }
    public Object clearLookList() { return null; }
    public Object clearIdList() { return null; }
    public Object clearHallOfFameGroups() { return null; }
    public Object clearChatData() { return null; }
    public Object clearChatCache() { return null; }
    public Object clearCelebrityCounts() { return null; }
    public Object clearCategory(String p0) { return null; }
    public Object addSkill(SkillInfo p0) { return null; }
    public Object addRecord(String p0, String p1, String p2) { return null; }
    public Object addRecentRoom(RoomInfo2 p0) { return null; }
    public Object addFriend(UserInfo2 p0) { return null; }
    public Object addFrequentWord(long p0) { return null; }
    public Object addDatingScene(ChatScene2 p0) { return null; }
    public Object addCommonSentence(SearchCondition p0) { return null; }
    public Object addChatbarMessage(Message2 p0) { return null; }
    public Object addChatFace(ChatFace p0) { return null; }
    public Object addChargeRequest(ChargeRequest p0) { return null; }
    public Object addBoughtScene(String p0) { return null; }
}
