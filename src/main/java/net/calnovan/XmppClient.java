/*
 * Wraps one ResponseParser connection for the app. Request methods pass calls to the live
 * connection, and callback methods pass its replies on to a GameEventListener. register, login and
 * thirdPartLogin each build a fresh connection from the stored host, port, appKey and device
 * values, so those setters must run before the login call. Most other requests first check that
 * the connection exists and reports isConnected(); when it does not, the call is dropped or
 * returns false or null. A few replies first update username, lastSchool, mediaHost or mediaPort,
 * or go out as app broadcasts. Email, captcha, invite-code, server-info and media work runs on
 * tasks started with this client.
 */
package net.calnovan;

import net.dalrira.AccountInfo;
import net.dalrira.BuyBackgroundInfo;
import net.dalrira.Gift;
import net.dalrira.GroupInfo2;
import net.dalrira.LoginRewardInfo;
import net.dalrira.LoveHomeInfo;
import net.dalrira.RankLocation;
import net.dalrira.RedPacket;
import net.dalrira.RoomInfo;
import net.dalrira.SceneItem;
import net.dalrira.UserDetail;
import net.dalrira.UserProfile;
import net.dalrira.UserProfileInfo;
import net.dalrira.VoteInfo;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.dating.model.DatingInfo;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import net.dalrira.ActivityInfoItem;
import net.dalrira.AddressInfo;
import net.dalrira.AnimationConfig;
import net.dalrira.ArticleInfo2;
import net.dalrira.AwardInfo2;
import net.dalrira.Bouquet;
import net.dalrira.Category;
import net.dalrira.CategoryItemPlaceholder;
import net.dalrira.ChargeRequest;
import net.dalrira.ChatFace;
import net.dalrira.UserInfo2;
import net.dalrira.AccountBalance;
import net.dalrira.MediaServerInfo;
import net.dalrira.Conversation;
import net.dalrira.CsPlaceholder;
import net.dalrira.DetailResult;
import net.dalrira.ExtendedProfile;
import net.dalrira.FlowerBall;
import net.dalrira.FlowerBallPlaceholder;
import net.dalrira.FlowerBallTrends;
import net.dalrira.FlowerballTrendsItem;
import net.dalrira.FriendRequest;
import net.dalrira.GoldEgg;
import net.dalrira.HeartbeatPlaceholder;
import net.dalrira.ItemLists;
import net.dalrira.ListItem;
import net.dalrira.DeviceInfo;
import net.dalrira.LoginInfo;
import net.dalrira.LuckHeart;
import net.dalrira.MagicInfo;
import net.dalrira.Message2;
import net.dalrira.MessageRecord;
import net.dalrira.GiftInfo;
import net.dalrira.ContentItem;
import android.content.Intent;
import net.dalrira.SearchCondition;
import net.dalrira.NameTriple;
import net.dalrira.OrderDate;
import net.dalrira.OrderInfo;
import net.dalrira.Organization;
import net.dalrira.OrganizationForm;
import net.dalrira.OrganizationIdentity;
import net.dalrira.OrganizationInfo;
import net.dalrira.OrganizationListHolder;
import net.dalrira.OrganizationListResult;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRecordPage;
import net.dalrira.OrganizationSummary;
import net.dalrira.PageResult;
import net.dalrira.PositionInfo;
import net.dalrira.ProfileInfo;
import net.dalrira.RankData;
import net.dalrira.RankEntry;
import net.dalrira.RegionInfo;
import net.dalrira.RelationGroup;
import net.dalrira.RoomConfig;
import net.dalrira.SearchCondition2;
import net.dalrira.SearchOption;
import net.dalrira.ShareForm;
import net.dalrira.ShopItem;
import net.dalrira.ShopItem2;
import net.dalrira.SwitchItem;
import net.dalrira.SwornInfo;
import net.dalrira.SwornMember;
import net.dalrira.ToggleState;
import net.dalrira.TrueWordAnswer;
import net.dalrira.TrueWordAsk;
import net.dalrira.TweetGame;
import net.dalrira.UserCard;
import net.dalrira.UserInfo;
import net.dalrira.WalletInfo;

/**
 * Implements NetCallback so a ResponseParser can report back to it: every login calls
 * setStateListenerObj(this), which makes this object the receiver of the connection's events. The
 * ResultListener given to the constructor is handed to each connection as its message listener and
 * is never called from this class. An instance holds at most one connection at a time, and each
 * login replaces the previous one.
 */
public class XmppClient implements NetCallback {
    
    static Vector pendingQueue = new Vector<>();
    String spareText;
    /**
     * Filled from the dispatcher reply (ServerInfoTask) and the distributor settings.
     */
    String pocServerIp;
    String pocCtrlPort;
    String pocAudioPort;
    String pocNodeId;
    String giftListUrl;
    String giftManageUrl;
    boolean fetchingServerInfo = false;
    public String encryption;
    /**
     * The captcha session cookie: set when the captcha image is fetched, sent back with the
     * check.
     */
    String sessionKey;
    /**
     * Host for audio transfers only. transferAudio uses it when it is neither null nor empty and
     * falls back to mediaHost otherwise. transferMedia does not read it. Nothing in this class
     * assigns it, so it keeps whatever an outside caller writes into the public field.
     */
    public String audioHost;
    /**
     * The one live connection. It is null until register, login or thirdPartLogin runs, and each
     * of those replaces it with a new object. disconnect() closes it but keeps the reference, so
     * later requests still reach the object and rely on isConnected() to stop them.
     */
    ResponseParser connection = null;
    /**
     * The default comes from ServerSetting.host, and setServerIp changes it. It is read only when
     * a login builds a new connection, so a change has no effect on a connection that already
     * exists; the same holds for serverPort below.
     */
    String serverIp = ServerSetting.host("203.0.113.10");
    String serverPort = ServerSetting.port("443");
    
    String account = "";
    String appKey = "mk";
    
    String spareFirst = "";
    String spareSecond = "";
    String spareThird = "";
    String spareFourth = "";
    /**
     * transferMedia and transferAudio do nothing while this is null or empty. Besides
     * setMediaHost, onExtendedProfile overwrites it with any non-blank school value from the
     * profile it receives, so a profile reply can redirect later transfers.
     */
    String mediaHost = "";
    /**
     * Used as the port in the audio URL that transferAudio builds. onExtendedProfile replaces it
     * with any non-blank address value from the profile; an empty port leaves nothing between the
     * colon and the path in that URL.
     */
    String mediaPort = "";
    String spareFifth = "";
    String spareSixth = "";
    /**
     * Written by the account login and by the login-info callback. The audio transfer URL is built
     * from this field, not from the user name passed to the transfer call.
     */
    String username = "";
    
    /**
     * deviceType and clientChannel are read at login, and also on every call to sendLoginPlaza()
     * and sendLoginPlazaWithGroup(). Setting them later still changes those two requests.
     */
    private String deviceType = "Android";
    /**
     * Passed to setModel by login(DeviceInfo, ...) only. register and thirdPartLogin do not send
     * it, so setting it matters only before an account login.
     */
    private String userAgentTag = "";
    
    /**
     * Read only by login(DeviceInfo, ...), which passes it to setOsVersion on the new connection.
     * tokenLogin later changes that connection value directly without touching this field.
     */
    String token = "";
    /**
     * Passed by register and by login(DeviceInfo, ...) but not by thirdPartLogin.
     * setConnectionDownFrom changes the live connection's value without touching this field.
     */
    private String downFrom = "";
    /**
     * Read by all three logins and by both sendLoginPlaza variants, so it must be set before any
     * of them. A change after login reaches the next plaza request but not the connection already
     * built.
     */
    private String clientVersion = "";
    /**
     * Passed to setLanguage by login(DeviceInfo, ...) and sent as the third value of both
     * sendLoginPlaza requests. Because the plaza requests read it on every call, a later change
     * shows up in the next one.
     */
    private String clientChannel = "";
    
    /**
     * The login entry points pass literal modes to setLoginMode: 0 from login(DeviceInfo, ...), 1 from
     * login, and 2 from the thirdPartLogin(int, String, String, String). These constants carry
     * the same numbers.
     */
    private final int LOGIN_MODE_ACCOUNT = 0;
    private final int LOGIN_MODE_GUEST = 1;
    private final int LOGIN_MODE_CODE = 2;
    
    private final String TAG = "XmppAdapter";
    
    /**
     * Copy of the school value from the most recent onSettings callback, null until one arrives.
     * It is written before the listener is called, so a listener that reads it sees the new value.
     */
    String lastSchool = null;
    /**
     * Only connect() writes this, and only to true; nothing in this class resets it, so once set
     * it stays set for the life of the instance.
     */
    boolean serverInfoRequested = false;
    
    public final int INDEX_ZERO = 0;
    public final int INDEX_ONE = 1;
    public final int INDEX_TWO = 2;
    public final int INDEX_THREE = 3;
    public final int INDEX_FOUR = 4;
    public final int INDEX_FIVE = 5;
    public final int INDEX_SIX = 6;
    
    private final int ACTION_UPLOAD = 1;
    private final int ACTION_DELETE = 2;
    private final int ACTION_DOWNLOAD = 3;
    
    private final String UPLOAD = "upload";
    private final String DELETE = "delete";
    private final String DOWNLOAD = "download";
    
    /**
     * Receives the forwarded callbacks. Only onLogin, ping and sendMessage check it for null;
     * every other callback calls it directly, so it must be non-null before a connection can
     * deliver events.
     */
    GameEventListener listener;
    /**
     * Given to each new connection through setMessageListenerObj; this class never calls it
     * itself.
     */
    private ResultListener callback;
    
    /**
     * Static entry to readTextContent for code that holds a client reference; it adds no
     * behaviour, and the IOException passes through unchanged.
     */
    static String accessReadTextContent(XmppClient client, XmlReader reader) throws IOException {
        return client.readTextContent(reader);
    }
    
    /**
     * Static entry to closeSocket, with the same handling: a null socket is ignored and an
     * IOException from close is printed, not thrown.
     */
    static void accessCloseSocket(XmppClient client, Socket socket) {
        client.closeSocket(socket);
    }
    
    /**
     * Only stores the two listeners. No connection exists until one of the login methods runs, so
     * every guarded request made before then is dropped or returns false.
     */
    public XmppClient(GameEventListener l, ResultListener c) {
        listener = l;
        callback = c;
    }
    
    /**
     * Read only when a login builds a connection; call it before login, register or thirdPartLogin
     * for it to apply.
     */
    public void setServerIp(String ip) {
        serverIp = ip;
    }
    
    /**
     * Same timing as setServerIp: the next connection picks it up and a live one keeps its old
     * port.
     */
    public void setServerPort(String port) {
        serverPort = port;
    }
    
    /**
     * Changes the domain and the "@" user name that register and thirdPartLogin will use for the
     * next connection. getDomain() reflects the change at once, while the live connection keeps
     * the key it was built with.
     */
    public void setAppKey(String key) {
        appKey = key;
    }
    
    public String getAppKey() {
        return appKey;
    }
    
    public void setAccount(String account) {
        this.account = account;
    }
    
    /**
     * Takes effect on the next transferMedia or transferAudio call. An onExtendedProfile callback
     * with a non-blank school value can replace it later.
     */
    public void setMediaHost(String host) {
        this.mediaHost = host;
    }
    
    /**
     * Read by transferAudio on each call to build the audio URL; onExtendedProfile may replace it
     * from a profile address.
     */
    public void setMediaPort(String port) {
        this.mediaPort = port;
    }
    
    public String getMediaPort() {
        return mediaPort;
    }
    
    /**
     * Read by login(DeviceInfo, ...), which passes it to setOsVersion on the new connection.
     */
    public void setToken(String token) {
        this.token = token;
    }
    
    /**
     * Read only at account login, where it becomes the connection's model value.
     */
    public void setUserAgentTag(String userAgentTag) {
        this.userAgentTag = userAgentTag;
    }
    
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    /**
     * Read when register or login builds a connection; thirdPartLogin ignores it.
     */
    public void setDownFrom(String downFrom) {
        this.downFrom = downFrom;
    }
    
    /**
     * Read by every login and by sendLoginPlaza and sendLoginPlazaWithGroup on each call.
     */
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
    
    /**
     * Read at account login and again on each sendLoginPlaza call, so later changes reach the
     * plaza requests.
     */
    public void setClientChannel(String clientChannel) {
        this.clientChannel = clientChannel;
    }
    
    /**
     * Calls the static ResponseParser.describeState() and then returns the static
     * getConnectState(). Both are class-level, so the value is the shared state and not something
     * read from this client's connection field; it is returned even while connection is null.
     */
    public int getConnectionState() {
        ResponseParser.describeState();
        return ResponseParser.getConnectState();
    }
    
    /**
     * Signs up a new account. Any connection whose static state is not 0 is disconnected first. A
     * new one is then built with user "@" plus appKey, an empty password, the literal "Android"
     * and 50, in login mode 1. The argument mapping must be kept: nickName goes to setUniqueId,
     * language to setIntroductor, enableMatch, tickets, r and t to setLoginParams, b to serverName
     * and c to avatarUrl. Synchronized on this client, like login.
     */
    public synchronized void register(AddressInfo info, String nickName, String language,
            UserInfo2 user, int enableMatch, String tickets, String r, String b, String c, String t) {
        // The check reads the static state. When it is 0, the old object is replaced without a
        // disconnect call, and only the new object is kept.
        if (connection != null && ResponseParser.getConnectState() != 0) {
            connection.disconnect();
        }
        
        connection = new ResponseParser("@" + appKey, "",
                "Android", 50, serverIp, serverPort, true, appKey);
        
        connection.setStateListenerObj(this);
        // The ResultListener becomes the message listener while this client stays the state
        // listener. Both are set before start() so that the earliest events already have somewhere
        // to go.
        connection.setMessageListenerObj(this.callback);
        connection.setClientVersion(clientVersion);
        connection.setLoginMode(1);
        connection.setUniqueId(nickName);
        connection.setIntroductor(language);
        connection.setUser(user);
        connection.setLoginParams(enableMatch, tickets, r, t);
        connection.setDownFrom(downFrom);
        connection.setAccount(info);
        // serverName and avatarUrl are written as fields, not through setters, and must be in
        // place before start() below.
        connection.serverName = b;
        connection.avatarUrl = c;
        
        // start() comes after every value is set, so the registration it begins carries all of
        // them.
        connection.start();
    }
    
    public synchronized void login(DeviceInfo account, boolean sysAccount,
            String flagCp, String mInitParams, String r, String s) {
        
        // The name is recorded before the connection is built. The phone check below and
        // transferAudio read this field, and onLoginSuccess may later replace it with the name the
        // server reports.
        this.username = account.getUsername();
        
        if (connection != null && ResponseParser.getConnectState() != 0) {
            connection.disconnect();
        }
        
        // Unlike register and thirdPartLogin, this connection carries the account's own user name
        // and password.
        connection = new ResponseParser(account.getUsername(), account.getPassword(), "Android", 50,
                serverIp, serverPort, true, appKey);
        
        connection.setStateListenerObj(this);
        connection.setMessageListenerObj(this.callback);
        // These six values come from this client's fields, so setDeviceType, setUserAgentTag,
        // setDownFrom, setToken, setClientVersion and setClientChannel must be called before login
        // to apply.
        connection.setOs(deviceType);
        connection.setModel(userAgentTag);
        connection.setDownFrom(downFrom);
        connection.setOsVersion(token);
        connection.setClientVersion(clientVersion);
        connection.setLanguage(clientChannel);
        
        // Mode 0, followed by the DeviceInfo values. The pairing does not follow the names: user
        // id goes to setTicket, carrier name to setSignature, cell id to setSessionKey, location
        // to setDeviceModel, cell info to setSdkVersion, device id to setReferrer, BSSID to
        // setResource, phone device id to setUniqueId and MAC address to setServerName. Keep this
        // mapping if either side changes.
        connection.setLoginMode(0);
        connection.setTicket(account.getUserId());
        connection.setSignature(account.getCarrierName());
        connection.setSessionKey(account.getCellId());
        connection.setDeviceModel(account.getLocation());
        connection.setSdkVersion(account.getCellInfo());
        connection.setReferrer(account.getDeviceId());
        connection.setResource(account.getBssid());
        // flagCp, mInitParams, r and s are stored as the gift, chat sences, props and local
        // forbidden versions, in that order. The parameter named flagCp here is a String and is
        // separate from App.flagCp, which is read further down.
        connection.setGiftVersion(flagCp);
        connection.setChatSencesVersion(mInitParams);
        connection.setPropsVersion(r);
        connection.setUniqueId(account.getPhoneDeviceId());
        connection.setServerName(account.getMacAddress());
        connection.localForbiddenVersion = s;
        
        // The auth type is set in two steps. The phone check must stay after the system/email
        // choice because it overrides either one.
        if (sysAccount) {
            connection.setAuthType("system");
        } else {
            connection.setAuthType("email");
        }
        
        // Reads the username field set at the top of this method, which holds
        // account.getUsername() at this point. Either App.flagCp or a name that
        // StringUtils.isMobileNumber accepts is enough for "phone".
        if (App.flagCp || StringUtils.isMobileNumber(username)) {
            connection.setAuthType("phone");
        }
        connection.setAccount(account.getAddressInfo());
        
        connection.start();
        
        // Traces only when App.isDebugLog() returns true. The line includes the account
        // name, server host and port.
        if (App.isDebugLog()) {
            LogUtil.trace("log in with username: " + account.getUsername()
                    + " 服务器ip " + serverIp + " 服务器端口 " + serverPort);
        }
    }
    
    /**
     * Leaves every scene (scene:end:all) while connected, then closes the connection.
     */
    public void logout() {
        // The scene request needs an open connection. disconnect() below still runs whenever the
        // object exists, even if it is already closed.
        if (connection != null && connection.isConnected()) {
            connection.endAllScenesSafely();
        }
        disconnect();
    }

    /**
     * Binds a custom account name and password to this account (jabber:moblove:custom:register,
     * id bindaccount).
     */
    public boolean bindAccount(String name, String password) {
        // The boolean comes from sendAlias. tryBindAccount and bindAccountIfConnected make the
        // same call; the latter drops the result.
        if (connection != null && connection.isConnected()) {
            return connection.sendAlias(name, password);
        }
        return false;
    }

    /**
     * jabber:moblove:custom:changepassword, id changepassword.
     */
    public boolean changePassword(String oldPassword, String newPassword) {
        // changePasswordIfConnected makes the same sendToken call but drops the result.
        // tryChangePassword adds a null check on its first value.
        if (connection != null && connection.isConnected()) {
            return connection.sendToken(oldPassword, newPassword);
        }
        return false;
    }

    /**
     * Same request as throwFlowerBall: the ball goes to submitBall unchanged, and nothing is sent
     * while disconnected.
     */
    public void throwBall(FlowerBall ball) {
        if (connection != null && connection.isConnected()) {
            connection.submitBall(ball);
        }
    }

    /**
     * Closes whenever the object exists, whatever isConnected() reports, unlike closeIfOpen and
     * disconnectIfConnected. The field keeps the object, so later guards still see it and
     * getConnectionState still describes it.
     */
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
    
    /**
     * Writes an already built stanza (see PacketSender) as it is, only while a connection is open.
     */
    public void sendRaw(String xml) {
        if (connection != null && connection.isConnected()) {
            connection.sendRaw(xml);
        }
    }
    
    /**
     * Disconnects only while isConnected() is true, so a connection that does not yet report
     * connected is left alone; disconnect() closes it in either case. disconnectIfConnected does
     * the same.
     */
    public void closeIfOpen() {
        if (connection != null && connection.isConnected()) {
            connection.disconnect();
        }
    }
    
    /**
     * Sends a presence with null type and status and the value 50, the same number every login
     * passes to the connection constructor. It returns true as soon as the call is made, because
     * sendPresence gives nothing back to check.
     */
    public boolean sendPendingMessage() {
        if (connection != null && connection.isConnected()) {
            connection.sendPresence(null, null, 50);
            return true;
        }
        return false;
    }
    
    /**
     * Returns the connection's own result while connected and false otherwise. A false therefore
     * cannot tell a closed connection from a refused send. The boolean try-wrappers below follow
     * the same rule. sendDetails and sendRichMessage make this same call.
     */
    public boolean trySendReportUser(String username, String name, String language, boolean b, String msg, String p) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendReportUser(username, name, language, b, msg, p);
        }
        return false;
    }
    
    /**
     * true means only that the connection was open and the presence call was made. false means
     * nothing was sent.
     */
    public boolean sendPresence(String type, String status, int flags) {
        if (connection != null && connection.isConnected()) {
            connection.sendPresence(type, status, flags);
            return true;
        }
        return false;
    }
    
    /**
     * Returns trySendPraise's result while connected. sendPraise and praiseUser(String, String,
     * String) make the same call and drop it.
     */
    public boolean trySendPraise(String type, String status, String flags) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendPraise(type, status, flags);
        }
        return false;
    }
    
    /**
     * Same call as trySendGoldEggHitIfConnected and tryGoldEggHit. hitGoldEgg makes it too but
     * returns nothing.
     */
    public boolean trySendGoldEggHit(String nickName) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGoldEggHit(nickName);
        }
        return false;
    }
    
    public boolean trySendVcardRequest(String language) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendVcardRequest(language);
        }
        return false;
    }
    
    /**
     * The String from getOsVersion is discarded here. The wrappers that return it give null while
     * disconnected.
     */
    public void readOsVersion() {
        if (connection != null && connection.isConnected()) {
            connection.getOsVersion();
        }
    }
    
    public void setConnectionDeviceType(String content) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(content);
        }
    }
    
    /**
     * Catches any Exception, runtime ones included, and prints it. requestChatSencesIfConnected
     * makes the same call without the catch, so an exception there reaches the caller.
     */
    public void requestChatSences(String chatWithId, String t) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestChatSences(chatWithId, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Does not check the connection first. sendEmailAgainSafely runs even when disconnected. With no connection
     * at all, the resulting NullPointerException is caught and printed like any other failure.
     */
    public void sendEmailAgainUnchecked() {
        try {
            connection.sendEmailAgainSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns tryBindWeibo's result while connected. bindSinaWeibo drops it, and
     * bindWeiboIfConnected calls the connection's bindWeibo instead.
     */
    public boolean tryBindWeibo(String username, String mood) {
        if (connection != null && connection.isConnected()) {
            return connection.tryBindWeibo(username, mood);
        }
        return false;
    }
    
    /**
     * Same call as tryUnbindWeiboIfConnected. unbindWeiboIfConnected and unbindWeibo call the
     * connection's IOException-throwing unbindWeibo instead.
     */
    public boolean tryUnbindWeibo() {
        if (connection != null && connection.isConnected()) {
            return connection.tryUnbindWeibo();
        }
        return false;
    }
    
    /**
     * Passes the whole UserInfo2 to sendUserInfo and returns its result. updateProfile makes the
     * same call without returning it.
     */
    public boolean tryModifyVcard(UserInfo2 userInfo) {
        if (connection != null && connection.isConnected()) {
            return connection.sendUserInfo(userInfo);
        }
        return false;
    }
    
    /**
     * Passes param unchanged with the user; requestUserData makes the same call and also returns
     * the result.
     */
    public boolean tryModifyVcardField(UserInfo2 userInfo, int param) {
        if (connection != null && connection.isConnected()) {
            return connection.tryModifyVcardField(userInfo, param);
        }
        return false;
    }
    
    public boolean trySendVCardEdit(UserInfo2 userInfo) {
        if (connection != null && connection.isConnected()) {
            return connection.sendVCardEdit(userInfo);
        }
        return false;
    }
    
    public void setConnectionGiftVersion(String username) {
        if (connection != null && connection.isConnected()) {
            connection.setGiftVersion(username);
        }
    }
    
    /**
     * updateUserInfo makes this same setNoteNameSafely call.
     */
    public void setNoteName(UserInfo2 user) {
        if (connection != null && connection.isConnected()) {
            connection.setNoteNameSafely(user);
        }
    }
    
    /**
     * Passes usersWaiter unchanged; submitEntry makes the same call and returns the same result.
     */
    public boolean tryGetAppointments(String language, String username, boolean isTv, String msg,
            ArrayList usersWaiter) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetAppointments(language, username, isTv, msg, usersWaiter);
        } else {
            return false;
        }
    }
    
    /**
     * Calls run() directly, so whatever it does happens on the calling thread, and this method
     * returns only after run() does. It is reached only while isConnected() is true.
     */
    public void runConnection() {
        if (connection != null && connection.isConnected()) {
            connection.run();
        }
    }
    
    /**
     * syncList and updateFriendList make the same call with the list and flag unchanged.
     */
    public void deleteAppointments(ArrayList userWaiter, boolean b) {
        if (connection != null && connection.isConnected()) {
            connection.deleteAppointmentsSafely(userWaiter, b);
        }
    }
    
    /**
     * The IOException from sendEmailAgain is printed and swallowed. sendEmailAgainIfConnected and
     * flushChatQueue call sendEmailAgainSafely instead, and sendEmailAgainUnchecked skips the
     * connection guard.
     */
    public void sendEmailAgain() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.sendEmailAgain();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void sendVcardExtendRequest(String text) {
        if (connection != null && connection.isConnected()) {
            connection.sendVcardExtendRequestSafely(text);
        }
    }
    
    /**
     * The IOException is printed and not passed on. unbindWeibo makes the identical call with the
     * same handling.
     */
    public void unbindWeiboIfConnected() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.unbindWeibo();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * An IOException is printed and not passed on, so the caller cannot tell that the request
     * failed. fetchProps and requestMyProps make the same call; getMyPropsIfConnected uses
     * getMyPropsSafely instead.
     */
    public void getMyProps() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getMyProps();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Same call and handling as fetchHistory and requestPurchaseHistory;
     * getPurchaseHistoryIfConnected uses getPurchaseHistorySafely.
     */
    public void getPurchaseHistory() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getPurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * searchFavoritesIfConnected makes the same call with the int and string unchanged.
     */
    public void searchFavorites(int id, String recipientId) {
        if (connection != null && connection.isConnected()) {
            connection.searchFavoritesSafely(id, recipientId);
        }
    }
    
    /**
     * Calls the connection's bindWeibo, which declares IOException, and swallows it. tryBindWeibo
     * and tryBindWeiboIfConnected use tryBindWeibo and return its result.
     */
    public void bindWeiboIfConnected(String username, String roomid) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bindWeibo(username, roomid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * No try here, so an exception from requestChatSences reaches the caller. requestChatSences
     * above catches it.
     */
    public void requestChatSencesIfConnected(String chatRoomId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.requestChatSences(chatRoomId, content);
        }
    }
    
    /**
     * buyChatSence on this client makes the same call; several other wrappers also pass their one
     * string to buyChatSence.
     */
    public void buyChatSenceIfConnected(String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            connection.buyChatSence(chatRoomId);
        }
    }
    
    /**
     * requestOrganizationById makes the same getOrganizationById call.
     */
    public void getOrganizationById(String chatroomId) {
        if (connection != null && connection.isConnected()) {
            connection.getOrganizationById(chatroomId);
        }
    }
    
    /**
     * With no open connection the message is not sent. Instead its id goes to the listener (when
     * there is one) and false is returned. A null message returns false and reaches neither side.
     */
    public boolean sendMessage(Message2 msg) {
        if (msg != null) {
            if (connection != null && connection.isConnected()) {
                return connection.sendChatMessage(msg);
            } else {
                if (listener != null) {
                    listener.handleIdEvent(msg.getId());
                }
            }
        }
        return false;
    }
    
    /**
     * Unlike sendMessage, this does not return the connection's result: true means the message was
     * handed over while connected. A null message or a closed connection gives false, and the
     * listener never hears the message id.
     */
    public boolean sendChatMessage(Message2 msg) {
        if (msg != null) {
            if (connection != null && connection.isConnected()) {
                connection.sendChatMessage(msg);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns trySitDown's result while connected; authenticate and downloadVoice make the same
     * call with the same five values.
     */
    public boolean trySitDown(String id, String name, String birthday, String address, boolean authed) {
        if (connection != null && connection.isConnected()) {
            return connection.trySitDown(id, name, birthday, address, authed);
        } else {
            return false;
        }
    }
    
    public boolean tryGetSceneInfo(String path) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetSceneInfo(path);
        } else {
            return false;
        }
    }
    
    public boolean trySetVoiceFileScore(String id, String path, String address) {
        if (connection != null && connection.isConnected()) {
            return connection.trySetVoiceFileScore(id, path, address);
        } else {
            return false;
        }
    }
    
    public void deletePurchaseHistory() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.deletePurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The boolean and two strings go through unchanged; requestSceneUsers(boolean, String, String)
     * makes the same call and drops the result.
     */
    public boolean tryGetSceneUsers(boolean auth, String idCard, String bankCard) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetSceneUsers(auth, idCard, bankCard);
        } else {
            return false;
        }
    }
    
    /**
     * The IOException is printed; requestVauthStatus makes the same call, while
     * getVauthStatusIfConnected goes through getVauthStatusSafely.
     */
    public void getVauthStatus() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getVauthStatus();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Same call and handling as requestCancelVauth; sendVauthCancel uses cancelVauthSafely
     * instead.
     */
    public void cancelVauthIfConnected() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.cancelVauth();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Catches the IOException listFlowerBalls declares; requestBallList makes the identical call.
     * listFlowerBallsIfConnected uses listFlowerBallsSafely.
     */
    public void listFlowerBalls() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.listFlowerBalls();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void setConnectionPropsVersion(String roomid) {
        if (connection != null && connection.isConnected()) {
            connection.setPropsVersion(roomid);
        }
    }
    
    /**
     * Third-party login. Like register, the user is "@" plus appKey with an empty password, but
     * the mode is 2 and only clientVersion and the four login params are set; no device values,
     * downFrom or account info go out. It is not synchronized, unlike register and login, so calls
     * from several threads are not serialized against them.
     */
    public void thirdPartLogin(int id, String recipientId, String userName, String name) {
        if (connection != null && ResponseParser.getConnectState() != 0) {
            connection.disconnect();
        }
        
        // Uses the same static-state check as the other logins before this line, so an old
        // connection in state 0 is replaced without a disconnect.
        connection = new ResponseParser("@" + appKey, "",
                "Android", 50, serverIp, serverPort, true, appKey);
        
        connection.setStateListenerObj(this);
        connection.setMessageListenerObj(this.callback);
        connection.setClientVersion(clientVersion);
        connection.setLoginMode(2);
        // id, recipientId, userName and name go to setLoginParams in that order, the same slots
        // register fills with enableMatch, tickets, r and t.
        connection.setLoginParams(id, recipientId, userName, name);
        connection.start();
    }
    
    /**
     * checkXianghu and requestFavoritesHistory make this identical call.
     * getFavoritesHistoryIfConnected uses tryGetFavoritesHistory instead.
     */
    public void getFavoritesHistory(int id, int input) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getFavoritesHistory(id, input);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * kickUserIfConnected, kickChatbarUser, sendChatbarKick and kickFromChatBar make this same
     * kickUser call, each printing and swallowing the IOException.
     */
    public void kickUser(String id, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.kickUser(id, userId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * The connection's Safely variant is used, so no IOException reaches here, unlike
     * listFlowerBalls.
     */
    public void listFlowerBallsIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }
    
    /**
     * Drops the boolean from tryPriceList; trySendPriceList makes the same call and returns it.
     */
    public void sendPriceList() {
        if (connection != null && connection.isConnected()) {
            connection.tryPriceList();
        }
    }
    
    /**
     * setConnectionServerNameIfConnected and storeConnectionServerName do the same. While
     * disconnected the value is dropped, and the next account login sets its own from the
     * DeviceInfo MAC address.
     */
    public void setConnectionServerName(String name) {
        if (connection != null && connection.isConnected()) {
            connection.setServerName(name);
        }
    }
    
    public void setConnectionServerNameIfConnected(String name) {
        if (connection != null && connection.isConnected()) {
            connection.setServerName(name);
        }
    }
    
    /**
     * deleteFavoriteHistory makes the same call. tryDeleteFavorite and deleteFavoriteIfConnected
     * call the connection's tryDeleteFavorite instead.
     */
    public void deleteFavorite(String timesId, String backpackId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.deleteFavorite(timesId, backpackId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Drops tryMagicShow's result; trySendMagicShow returns it.
     */
    public void sendMagicShow() {
        if (connection != null && connection.isConnected()) {
            connection.tryMagicShow();
        }
    }
    
    /**
     * The long passes unchanged. The boolean from tryTransferPoints is dropped here, while
     * sendTimed returns it.
     */
    public void transferPointsIfConnected(String username, long birthday) {
        if (connection != null && connection.isConnected()) {
            connection.tryTransferPoints(username, birthday);
        }
    }
    
    /**
     * Uses tryGetFavoritesHistory, not the IOException-throwing getFavoritesHistory used by
     * getFavoritesHistory above, and drops its result.
     */
    public void getFavoritesHistoryIfConnected(int id, int emCode) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetFavoritesHistory(id, emCode);
        }
    }
    
    /**
     * Guarded Safely variant, unlike sendEmailAgainUnchecked, which calls the same method with no
     * connection check.
     */
    public void sendEmailAgainIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.sendEmailAgainSafely();
        }
    }
    
    /**
     * Returns tryCancelInvite's result. cancelInvite(String) and cancelInvitation make the same
     * call and drop it; the cancelInvite(boolean) overload is a callback and sends nothing.
     */
    public boolean tryCancelInvite(String giftId) {
        if (connection != null && connection.isConnected()) {
            return connection.tryCancelInvite(giftId);
        } else {
            return false;
        }
    }
    
    public boolean tryUnbindWeiboIfConnected() {
        if (connection != null && connection.isConnected()) {
            return connection.tryUnbindWeibo();
        } else {
            return false;
        }
    }
    
    /**
     * acceptInvite and acceptInvitation make the same call without returning the result.
     */
    public boolean tryAcceptInvite(String username) {
        if (connection != null && connection.isConnected()) {
            return connection.tryAcceptInvite(username);
        } else {
            return false;
        }
    }
    
    /**
     * refuseInvite and refuseInvitation make the same call without returning the result.
     */
    public boolean tryRefuseInvite(String email) {
        if (connection != null && connection.isConnected()) {
            return connection.tryRefuseInvite(email);
        } else {
            return false;
        }
    }
    
    public boolean alwaysFalse(String key, String id2, String path2) {
        if (connection != null && !connection.isConnected()) {
        }
        return false;
    }
    
    /**
     * Public twin of the private trySendIqResult that ping uses; sendIqResult makes the same call
     * and drops the result.
     */
    public boolean trySendIqResultIfConnected(String key, String id2, String path2) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendIqResult(key, id2, path2);
        } else {
            return false;
        }
    }
    
    /**
     * The four strings pass unchanged. searchNearbyIfConnected, searchNearby and sendDatingRequest
     * make the same call; sendDatingRequest also returns the result.
     */
    public boolean trySearchNearby(String id1, String key, String id2, String path2) {
        if (connection != null && connection.isConnected()) {
            return connection.trySearchNearby(id1, key, id2, path2);
        } else {
            return false;
        }
    }
    
    public boolean tryDeleteFavorite(String content, String path) {
        if (connection != null && connection.isConnected()) {
            return connection.tryDeleteFavorite(content, path);
        } else {
            return false;
        }
    }
    
    /**
     * requestGifts makes the same call and drops the result. requestGiftListIfConnected calls the
     * connection's IOException-throwing requestGiftList instead.
     */
    public boolean tryRequestGiftList(String msg) {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestGiftList(msg);
        } else {
            return false;
        }
    }
    
    public boolean trySendGoldEggHitIfConnected(String goldEggId) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGoldEggHit(goldEggId);
        } else {
            return false;
        }
    }
    
    /**
     * Returns buyVipSafely's result. buyVipIfConnected and buyVip make the same call without
     * returning it.
     */
    public boolean tryBuyVip(String id) {
        if (connection != null && connection.isConnected()) {
            return connection.buyVipSafely(id);
        } else {
            return false;
        }
    }
    
    /**
     * checkUpdate and checkAppointmentCount make this same call.
     */
    public void checkAppointmentCountIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.checkAppointmentCountSafely();
        }
    }
    
    /**
     * The same request logout() makes before it disconnects, but here the connection stays open.
     */
    public void endAllScenes() {
        if (connection != null && connection.isConnected()) {
            connection.endAllScenesSafely();
        }
    }
    
    public void cleanNearbySnapshotIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.tryCleanNearbySnapshot();
        }
    }
    
    public void getInterestList() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetInterestList();
        }
    }
    
    public void sendThirdPartLogin(int id, String room, String content) {
        if (connection != null && connection.isConnected()) {
            connection.sendNotification(id, room, content);
        }
    }
    
    /**
     * Same call as sendPriceList, but this one returns the result.
     */
    public boolean trySendPriceList() {
        if (connection != null && connection.isConnected()) {
            return connection.tryPriceList();
        } else {
            return false;
        }
    }
    
    public boolean tryGiveGift(String userId, String title, boolean isMale) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGiveGift(userId, title, isMale);
        } else {
            return false;
        }
    }
    
    /**
     * kickSomeoneIfConnected and kickSomeone make the same call without returning the result.
     */
    public boolean tryKickSomeone(String toke) {
        if (connection != null && connection.isConnected()) {
            return connection.tryKickSomeone(toke);
        } else {
            return false;
        }
    }
    
    /**
     * Returns tryGetBlacklist's result; getBlacklist and requestBlacklist drop it.
     */
    public boolean tryGetBlacklist(String path, String signature) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetBlacklist(path, signature);
        } else {
            return false;
        }
    }
    
    /**
     * code, path, fileid and item pass unchanged. sendTypedChat makes the same call and also
     * returns the result.
     */
    public boolean tryConsumeGift(int code, String path, String fileid, ActivityInfoItem item) {
        if (connection != null && connection.isConnected()) {
            return connection.tryConsumeGift(code, path, fileid, item);
        }
        return false;
    }
    
    public void setConnectionDeviceModel(String path) {
        if (connection != null && connection.isConnected()) {
            connection.setDeviceModel(path);
        }
    }
    
    public boolean tryEnableVoiceFileScore() {
        if (connection != null && connection.isConnected()) {
            return connection.tryEnableVoiceFileScore();
        } else {
            return false;
        }
    }
    
    public boolean tryDeleteVoiceFileScore() {
        if (connection != null && connection.isConnected()) {
            return connection.tryDeleteVoiceFileScore();
        } else {
            return false;
        }
    }
    
    /**
     * Goes through sendCommand, as submitCharge and createOrder do. All three return its result
     * while connected, and false otherwise.
     */
    public boolean tryUploadOrder(int type, String name, String content) {
        if (connection != null && connection.isConnected()) {
            return connection.sendCommand(type, name, content);
        } else {
            return false;
        }
    }
    
    /**
     * isWithdraw, value, type and safeboxType pass in order; requestConsumeRecord makes the same
     * call without a result.
     */
    public boolean tryRequestConsumeRecord(boolean isWithdraw, String value, int type, int safeboxType) {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestConsumeRecord(isWithdraw, value, type, safeboxType);
        } else {
            return false;
        }        
    }
    
    public boolean tryDeleteConsumeRecord(boolean isOverDraw) {
        if (connection != null && connection.isConnected()) {
            return connection.tryDeleteConsumeRecord(isOverDraw);
        } else {
            return false;
        }        
    }
    
    /**
     * Returns tryGetMyPoints' result; requestMyPoints drops it.
     */
    public boolean tryGetMyPoints() {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetMyPoints();
        }
        return false;
    }
    
    /**
     * tryClearPointsHistoryIfConnected makes the identical call; requestClearPointsHistory drops
     * the result.
     */
    public boolean tryClearPointsHistory() {
        if (connection != null && connection.isConnected()) {
            return connection.tryClearPointsHistory();
        } else {
            return false;
        }
    }
    
    /**
     * buyAdvertiseIfConnected and buyAdvertise make the same call and drop the result.
     */
    public boolean tryBuyAdvertise(String name) {
        if (connection != null && connection.isConnected()) {
            return connection.tryBuyAdvertise(name);
        } else {
            return false;
        }
    }
    
    public boolean tryGetAllSceneInfo() {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetAllSceneInfo();
        } else {
            return false;
        }
    }
    
    /**
     * buyPresence drops the result. buyPresenceIfConnected also wraps the call in a catch for any
     * Exception.
     */
    public boolean tryBuyPresence(String name) {
        if (connection != null && connection.isConnected()) {
            return connection.tryBuyPresence(name);
        } else {
            return false;
        }
    }
    
    /**
     * subscribeUser drops the result. buyPresenceForPerson wraps the same call in a catch for any
     * Exception.
     */
    public boolean tryBuyPresenceForPerson(String content) {
        if (connection != null && connection.isConnected()) {
            return connection.tryBuyPresenceForPerson(content);
        } else {
            return false;
        }
    }
    
    public boolean trySendMagicShow() {
        if (connection != null && connection.isConnected()) {
            return connection.tryMagicShow();
        } else {
            return false;
        }
    }
    
    public boolean tryGoldEggHit(String id) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGoldEggHit(id);
        } else {
            return false;
        }
    }
    
    public boolean tryCleanNearbySnapshot() {
        if (connection != null && connection.isConnected()) {
            return connection.tryCleanNearbySnapshot();
        } else {
            return false;
        }
    }
    
    public boolean tryDeleteVoiceFileScoreIfConnected() {
        if (connection != null && connection.isConnected()) {
            return connection.tryDeleteVoiceFileScore();
        } else {
            return false;
        }
    }
    
    public boolean trySendVcardRequestIfConnected(String username) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendVcardRequest(username);
        } else {
            return false;
        }
    }
    
    /**
     * deletePraiseIfConnected and deletePraise make the same call without the result.
     */
    public boolean tryDeletePraise(String id) {
        if (connection != null && connection.isConnected()) {
            return connection.tryDeletePraise(id);
        } else {
            return false;
        }
    }
    
    /**
     * joinRoom(String) returns the same result. sitDownWithJid makes the call and drops it.
     */
    public boolean trySitDownWithJid(String v) {
        if (connection != null && connection.isConnected()) {
            return connection.trySitDownWithJid(v);
        } else {
            return false;
        }
    }
    
    public boolean tryClearPointsHistoryIfConnected() {
        if (connection != null && connection.isConnected()) {
            return connection.tryClearPointsHistory();
        } else {
            return false;
        }
    }
    
    public boolean tryShareToSocial(boolean b, boolean b1, SearchOption option) {
        if (connection != null && connection.isConnected()) {
            return connection.sendGift(b, b1, option);
        } else {
            return false;
        }
    }
    
    /**
     * requestConfig makes the same call.
     */
    public void requestGiftVersion() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestGiftVersion();
        }
    }
    
    /**
     * requestGoldPrice makes the same call.
     */
    public void requestGoldPriceIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestGoldPrice();
        }
    }
    
    public boolean tryGetSelfGifts(String username, String content) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetSelfGifts(username, content);
        } else {
            return false;
        }
    }
    
    public boolean tryBindAccount(String name, String id) {
        if (connection != null && connection.isConnected()) {
            return connection.sendAlias(name, id);
        } else {
            return false;
        }
    }
    
    /**
     * requestFreeGold makes the same call without returning the result.
     */
    public boolean tryRequestFreeGold() {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestFreeGold();
        } else {
            return false;
        }
    }
    
    /**
     * requestVipPrice drops the result of this same call.
     */
    public boolean tryRequestVipPrice() {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestVipPrice();
        } else {
            return false;
        }
    }
    
    /**
     * The five flags pass in this order, and updatePrivacy uses the same order; swapping them at a
     * call site changes which setting the server receives.
     */
    public boolean trySetPrivacy(boolean stealth, boolean grhide, boolean notifyvisits,
            boolean smsnoti, boolean priopen) {
        if (connection != null && connection.isConnected()) {
            return connection.trySetPrivacy(stealth, grhide, notifyvisits, smsnoti, priopen);
        } else {
            return false;
        }
    }
    
    /**
     * requestKickPrice makes the same call and drops the result.
     */
    public boolean tryRequestKickPrice() {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestKickPrice();
        }
        return false;
    }
    
    /**
     * subscribeMatch makes the same call with the two strings unchanged.
     */
    public void getHorseMatchStatus(String name, String status) {
        if (connection != null && connection.isConnected()) {
            connection.getHorseMatchStatus(name, status);
        }
    }
    
    /**
     * Unlike trySendMessageEvent, there is no null check on cookie, and the boolean from
     * sendMessageEvent is dropped.
     */
    public void sendMessageEvent(String cookie, String msgId, String msgFrom) {
        if (connection != null && connection.isConnected()) {
            connection.sendMessageEvent(cookie, msgId, msgFrom);
        }
    }
    
    /**
     * Same connection call as requestBarMessages, which has the same IOException handling.
     */
    public void requestBarMessagesIfConnected(String cookie, String msgId, String msgFrom) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestBarMessages(cookie, msgId, msgFrom);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * requestTweetList makes the same call and returns the result; this one drops it.
     */
    public void sendTweetListRequest(int first, int second, int third, String fourth, String fifth) {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestTweetList(first, second, third, fourth, fifth);
        }
    }
    
    /**
     * All twelve values go through unchanged and in the same order as publishTweet, which returns
     * the result where this returns nothing.
     */
    public void sendPublish(boolean imageLoaded, String username, ArrayList usernames,
            String chatType, MagicInfo found, String status, TrueWordAsk tw,
            TrueWordAnswer twa, TweetGame tt, String loyalty, String homepage, String online) {
        
        if (connection != null && connection.isConnected()) {
            connection.tryPublish(imageLoaded, username, usernames, chatType, found, status, tw, twa, tt,
                    loyalty, homepage, online);
        }
    }
    
    public void requestAdvertisePriceIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestAdvertisePrice();
        }
    }
    
    /**
     * sendLoginPlaza() and sendLoginPlazaWithGroup() send the same request built from this client's
     * device type, version and channel, with "0" as the fourth value. They differ only in the last
     * value: null here and "1" in sendLoginPlazaWithGroup().
     */
    public void sendLoginPlaza() {
        if (connection != null && connection.isConnected()) {
            connection.tryLoginPlaza(this.deviceType, clientVersion, this.clientChannel, "0", null);
        }
    }
    
    public void sendLoginPlazaWithGroup() {
        if (connection != null && connection.isConnected()) {
            connection.tryLoginPlaza(this.deviceType, clientVersion, this.clientChannel, "0", "1");
        }
    }
    
    /**
     * Changes the live connection's language value; it does not update clientChannel, so the plaza
     * requests keep sending the old channel.
     */
    public void setConnectionLanguage(String id) {
        if (connection != null && connection.isConnected()) {
            connection.setLanguage(id);
        }
    }
    
    /**
     * reportLocale makes the same setOs call. Neither updates deviceType, which the plaza requests
     * read.
     */
    public void setConnectionOs(String id) {
        if (connection != null && connection.isConnected()) {
            connection.setOs(id);
        }
    }
    
    public void requestAdvertisePeopleIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestAdvertisePeople();
        }
    }
    
    public void requestSubscribePriceIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestSubscribePrice();
        }
    }
    
    /**
     * A null messageId gives false even while connected, before the connection is checked. A null
     * acceptor is passed on.
     */
    public boolean tryChangePassword(String messageId, String acceptor) {
        if (messageId != null) {
            if (connection != null && connection.isConnected()) {
                return connection.sendToken(messageId, acceptor);
            }
        }
        return false;
        
    }
    
    /**
     * Replaces five credential values on the live connection, then returns isConnected() again.
     * With no open connection nothing is changed and false is returned.
     */
    public boolean setConnectionCredentials(String b1, String b2, String b3, String b4, String b5) {
        if (connection != null && connection.isConnected()) {
            connection.setTicket(b1);
            connection.setSignature(b2);
            connection.setSessionKey(b3);
            connection.setDeviceModel(b4);
            connection.setServerName(b5);
            return connection.isConnected();
        } else {
            return false;
        }
    }
    
    /**
     * sendList, uploadContacts and requestVcards make this same call with the list unchanged.
     */
    public void requestVCardMulti(ArrayList qq) {
        if (connection != null && connection.isConnected()) {
            connection.requestVCardSafely(qq);
        }
    }
    
    /**
     * Private. Used only by the ping callback when the type is not 1.
     */
    private boolean trySendIqResult(String receiver, String sender, String id) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendIqResult(receiver, sender, id);
        } else {
            return false;
        }
    }
    
    /**
     * The guard order means a null cmu returns false even while connected. sendMessageEvent and
     * sendTaskCommand make the same call without this null check.
     */
    public boolean trySendMessageEvent(String cmu, String roomid, String ffid) {
        if (cmu != null) {
            if (connection != null && connection.isConnected()) {
                return connection.sendMessageEvent(cmu, roomid, ffid);
            }
        }
        return false;
    }
    
    /**
     * requestPointsHistory makes the same call with the two ints unchanged.
     */
    public void getPointsHistory(int action, int giftcode) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetPointsHistory(action, giftcode);
        }
    }
    
    /**
     * requestPage and requestPraiseOptions make this same requestPraise call with the same
     * IOException handling.
     */
    public void requestPraise(int type, String giftid) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestPraise(type, giftid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * updateFavoriteIfConnected and setSubscription make the identical call.
     */
    public void updateFavorite(boolean all, String username) {
        if (connection != null && connection.isConnected()) {
            connection.updateFavoriteSafely(all, username);
        }
    }
    
    /**
     * The condition picks the request. A null condition sends the wedding text with text, ids,
     * nick and channel. Otherwise only nick and channel go with the condition, and text and ids
     * are not sent. Example: (null, "hi", ids, n, c) sends sendWeddingTextMsg("hi", ids, n, c).
     */
    public void searchUsersOrSendWeddingText(SearchCondition2 condition, String text, String ids, String nick, String channel) {
        if (connection != null && connection.isConnected()) {
            if (condition == null) {
                connection.sendWeddingTextMsg(text, ids, nick, channel);
            } else {
                connection.searchUsersSafely(condition, nick, channel);
            }
        }
    }
    
    /**
     * sendMediaMessage makes the same call. Unlike sendMessage, the listener hears nothing when
     * the connection is closed.
     */
    public void sendMessageWithJid(Message2 msg) {
        if (connection != null && connection.isConnected()) {
            connection.sendMessageWithJid(msg);
        }
    }
    
    public void updateFavoriteIfConnected(boolean add, String username) {
        if (connection != null && connection.isConnected()) {
            connection.updateFavoriteSafely(add, username);
        }
    }
    
    public void setConnectionModel(String username) {
        if (connection != null && connection.isConnected()) {
            connection.setModel(username);
        }
    }
    
    /**
     * Drops tryBindWeibo's result; tryBindWeibo returns it.
     */
    public void bindSinaWeibo(String p1, String p2) {
        if (connection != null && connection.isConnected()) {
            connection.tryBindWeibo(p1, p2);
        }
    }
    
    /**
     * Same as changePassword but with the result dropped.
     */
    public void changePasswordIfConnected(String key, String password) {
        if (connection != null && connection.isConnected()) {
            connection.sendToken(key, password);
        }
    }
    
    public void setConnectionGiftVersionIfConnected(String verifyKey) {
        if (connection != null && connection.isConnected()) {
            connection.setGiftVersion(verifyKey);
        }
    }
    
    /**
     * setConnectionSessionKeyIfConnected and storeConnectionSessionKey do the same. This changes
     * the connection's value, not the sessionKey field that holds the captcha cookie.
     */
    public void setConnectionSessionKey(String key) {
        if (connection != null && connection.isConnected()) {
            connection.setSessionKey(key);
        }
    }
    
    public void deleteFavoriteIfConnected(String p1, String p2) {
        if (connection != null && connection.isConnected()) {
            connection.tryDeleteFavorite(p1, p2);
        }
    }
    
    public void listFavorites(int type, int emcode) {
        if (connection != null && connection.isConnected()) {
            connection.listFavoritesSafely(type, emcode);
        }
    }
    
    /**
     * createOrganization makes the same call with the form unchanged.
     */
    public void createOrganizationIfConnected(OrganizationForm organization) {
        if (connection != null && connection.isConnected()) {
            connection.createOrganization(organization);
        }
    }
    
    /**
     * requestBegList makes the same call with the two ints unchanged.
     */
    public void requestApprenticeRequests(int action, int code) {
        if (connection != null && connection.isConnected()) {
            connection.requestApprenticeRequests(action, code);
        }
    }
    
    public void getOrgVisitant(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgVisitant(orgId);
        }
    }
    
    /**
     * editOrganization(OrganizationForm) makes the same call; editGroup reaches it with an
     * Organization read from an Intent.
     */
    public void editOrganizationIfConnected(OrganizationForm organization) {
        if (connection != null && connection.isConnected()) {
            connection.editOrganization(organization);
        }
    }
    
    /**
     * requestOrganizationMemberList makes the same call with the four values in the same order.
     */
    public void getMembersList(int action, int size, String orgId, int code) {
        if (connection != null && connection.isConnected()) {
            connection.getMembersList(action, size, orgId, code);
        }
    }
    
    public void setConnectionUniqueId(String username) {
        if (connection != null && connection.isConnected()) {
            connection.setUniqueId(username);
        }
    }
    
    public void inviteToOrganizationIfConnected(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.inviteToOrganization(orgId);
        }
    }
    
    public void dissolveOrganizationIfConnected(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.dissolveOrganization(orgId);
        }
    }
    
    /**
     * joinOrganization, joinGroup and joinEvent(String) also call the connection's
     * joinOrganization.
     */
    public void joinOrganizationIfConnected(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.joinOrganization(orgId);
        }
    }
    
    public void setConnectionOsVersion(String id) {
        if (connection != null && connection.isConnected()) {
            connection.setOsVersion(id);
        }
    }
    
    public void setConnectionDownFrom(String id) {
        if (connection != null && connection.isConnected()) {
            connection.setDownFrom(id);
        }
    }
    
    /**
     * setUserFlag and requestHome make the same call with the same IOException handling;
     * setPlazaTitleIfConnected uses setPlazaTitleAsync.
     */
    public void setPlazaTitle(String id, boolean buy) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.setPlazaTitle(id, buy);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void setConnectionResource(String id) {
        if (connection != null && connection.isConnected()) {
            connection.setResource(id);
        }
    }
    
    public void requestSubRecommendListIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.sendLogin();
        }
    }
    
    public void requestPhotosIfConnected(String id) {
        if (connection != null && connection.isConnected()) {
            connection.requestPhotos(id);
        }
    }
    
    /**
     * The IOException from requestGiftList is printed. requestGiftList(String) on this client
     * makes the same call.
     */
    public void requestGiftListIfConnected(String id) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestGiftList(id);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void requestCommonHelper() {
        if (connection != null && connection.isConnected()) {
            connection.requestCommonHelperSafely();
        }
    }
    
    public void requestStrikeHelper() {
        if (connection != null && connection.isConnected()) {
            connection.requestStrikeHelperSafely();
        }
    }
    
    public void requestFavoritesIfConnected(int orgid, int code) {
        if (connection != null && connection.isConnected()) {
            connection.requestFavorites(orgid, code);
        }
    }
    
    public void drawLotteryIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.tryDrawLottery();
        }
    }
    
    public void getPrivacySettings() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetPrivacySettings();
        }
    }
    
    public void getPrivileges() {
        if (connection != null && connection.isConnected()) {
            connection.loadPrivileges();
        }
    }
    
    /**
     * queryBuyingProps and several one-string wrappers below make this same call with the same
     * IOException handling.
     */
    public void queryBuyingPropsIfConnected(String id) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(id);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void getPropsMallList() {
        if (connection != null && connection.isConnected()) {
            connection.getPropsMallListSafely();
        }
    }
    
    public void getMyPropsIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.getMyPropsSafely();
        }
    }
    
    public void getPurchaseHistoryIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.getPurchaseHistorySafely();
        }
    }
    
    public void deletePurchaseHistoryIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.deletePurchaseHistorySafely();
        }
    }
    
    public void requestRecommendTruewordsIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestRecommendTruewords();
        }
    }
    
    public void requestChanceRemainIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestChanceRemain();
        }
    }
    
    /**
     * synchronized covers only creating and starting the thread. The check runs on
     * EmailCheckThread, which is given this client, so this method returns before any result
     * exists.
     */
    public synchronized void checkEmail(String address) {
        EmailCheckThread thread = new EmailCheckThread(this, address);
        thread.start();
    }
    
    /**
     * Starts a separate thread on every call, with the same locking as checkEmail(String). Repeated calls
     * are not merged.
     */
    public synchronized void fetchCaptcha() {
        CaptchaFetchThread thread = new CaptchaFetchThread(this);
        thread.start();
    }
    
    /**
     * fetchCaptcha must run first so that the sessionKey cookie is in place for the task. Each
     * call starts its own CheckCodeTask and returns at once.
     */
    public synchronized void checkCaptcha(String captchaKey, String answer) {
        CheckCodeTask task = new CheckCodeTask(this, captchaKey, answer);
        task.start();
    }
    
    /**
     * Like the other task starters, this returns before the task finishes, and repeated calls
     * start repeated tasks.
     */
    public synchronized void checkInviteCode(String code) {
        InviteCodeTask task = new InviteCodeTask(this, code);
        task.start();
    }
    
    /**
     * Asks the dispatcher at recipient:address (host and port) for the servers. Marks
     * serverInfoRequested before the task starts. The task constructor takes the values in a
     * different order from this method (district info, phone, version, host, port, host).
     * Keep that mapping if either signature changes.
     */
    public synchronized void connect(String recipient, String address, String email, String disctrictInfo,
            String phone, String version) {
        // Set before the task starts, so a reader sees true as soon as connect returns, whether or
        // not the dispatcher has answered.
        serverInfoRequested = true;
        ServerInfoTask t = new ServerInfoTask(this, disctrictInfo, phone, version, recipient, address,
                recipient);
        t.start();
    }
    
    /**
     * A null socket is ignored. An IOException from close is printed and not rethrown, so callers
     * can use this in cleanup without a try of their own.
     */
    void closeSocket(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Does nothing while mediaHost is null or empty. The task receives the values in its own
     * order: action, username, picType, path, payId, payType. Keep that mapping if either
     * signature changes.
     */
    public synchronized void transferMedia(int action, String username, String username2, String path,
            String payType, String payId, String picType) {
        if (mediaHost != null && mediaHost.length() != 0) {
            MediaTransferTask task = new MediaTransferTask(this, action, username, picType,
                    path, payId, payType);
            task.start();
        }
    }
    
    /**
     * Runs only while mediaHost is set. The URL is split in two so the thread can fill the parts
     * between: headStr ends with "&type=" and middleStr starts with "&filename=". The user name
     * inside headStr is the username field, while the username argument goes to the thread
     * separately.
     */
    public synchronized void transferAudio(int action, String username, String fileName, String end,
            String host, String temp, String category, String payId, boolean privacy) {
        if (mediaHost != null && mediaHost.length() != 0) {
            // audioHost wins when set. A null or empty audioHost falls back to mediaHost, which
            // the guard above has already found non-empty. TextUtils.isEmpty treats null and ""
            // alike.
            String host2 = audioHost;
            if (TextUtils.isEmpty(host2)) {
                host2 = mediaHost;
            }
            
            // mediaPort is appended as it is, so an empty port gives "host:" followed directly by
            // the path.
            String headStr = "http://" + host2 + ":" + mediaPort
                    + "/MediaServerMblove/servlet/AudioServlet?username=" + this.username + "&type=";
            // fileName is appended as given, with no URL encoding, so a name holding '&' or '='
            // changes the query the thread sends.
            String middleStr = "&filename=" + fileName;
            
            MediaTransferThread task = new MediaTransferThread(this, action, username, headStr,
                    middleStr, category, privacy, payId, temp);
            task.start();
        }
    }
    
    /**
     * Collects the text under the element the reader is on and stops at the first token whose
     * getName() equals that element's name, whether it is a start or an end tag. A nested element
     * with the same name therefore ends the read at its start. Example: text "x", a child holding
     * "y", then the closing tag gives "xy", provided text tokens report a different name.
     */
    String readTextContent(XmlReader reader) throws IOException {
        String end = reader.getName();
        StringBuffer content = new StringBuffer("");
        // Reading starts from the next token, so the start tag itself adds nothing. An IOException
        // from the reader reaches the caller.
        int event = reader.nextToken();
        // getName() is compared on every token. The method returns once the parser stands on that
        // matching token, without reading past it.
        while (!end.equals(reader.getName())) {
            switch (event) {
                // 4 is the text event
                case 4:
                    content.append(reader.getText());
                    break;
            }
            event = reader.nextToken();
        }
        return content.toString();
    }
    
    /**
     * pickupFlowerBall and pickupFlowerBallSafely call the connection without the connected check.
     * An IOException from pickupFlowerBall reaches the caller; pickupFlowerBallSafely goes through
     * the connection's pickupFlowerBallSafely, which catches and prints it.
     */
    public void pickupFlowerBall(String service) throws IOException {
        connection.pickupFlowerBall(service);
    }
    
    public void pickupFlowerBallSafely(String service) throws IOException {
        connection.pickupFlowerBallSafely(service);
    }
    
    /**
     * Declares IOException, but the guard makes a closed connection return without a call or an
     * exception.
     */
    public void addChance() throws IOException {
        if (connection != null && connection.isConnected()) {
            connection.addChance();
        }
    }
    
    /**
     * sendChatFace makes the same call. Both let the IOException reach the caller.
     */
    public void sendFaceEmoticon(ChatFace face, String sender) throws IOException {
        if (connection != null && connection.isConnected()) {
            connection.sendFaceEmoticon(face, sender);
        }
    }
    
    /**
     * Forwarded as a connection conflict with the three values unchanged.
     */
    @Override
    public void onNetEvent(String param, String content, int page) {
        listener.onConnectionConflict(param, content, page);
    }
    
    /**
     * handleOrganizationDismissed(int) receives the size. onExited calls the no-argument form of
     * the same listener name.
     */
    @Override
    public void onIntResultReceived(int size) {
        listener.handleOrganizationDismissed(size);
    }
    
    /**
     * Overwrites username before the listener runs, so later audio transfers use the name the
     * server confirmed rather than the one login was given.
     */
    @Override
    public void onLoginSuccess(String account, String password, String serverName, String domain, String version, String imei, ArrayList flags, boolean flagCp, String mInitParams) {
        username = account;
        listener.loginSuccess(account, password, serverName, domain, version, imei, flags, flagCp, mInitParams);
    }
    
    @Override
    public void onSessionId(String exception) {
        listener.onCurrentSessionId(exception);
    }
    
    /**
     * An overload of logout(): this boolean form is the connection's report and sends nothing.
     */
    @Override
    public void logout(boolean success) {
        listener.onLogoff(success);
    }
    
    /**
     * The boolean form is a callback; bindAccount(String, String) is the request. Java picks
     * between them by argument type.
     */
    @Override
    public void bindAccount(boolean success) {
        listener.onBindAccountResult(success);
    }
    
    @Override
    public void onJid(int type, String id) {
        listener.onJidOk(type, id);
    }
    
    /**
     * Sends a "delivered" receipt before the message reaches the listener. The receipt goes
     * through trySendMessageEvent, so it is skipped when message.getFrom() is null or no
     * connection is open. The listener gets the message in every case.
     */
    @Override
    public void onMessage(Message2 message, String cookie) {
        trySendMessageEvent(message.getFrom(), message.getMsgId(), "delivered");
        listener.onMessage(message);
    }
    
    /**
     * One of three callbacks here that check the listener for null. getAccountList calls the same
     * onAccountSwitch without that check.
     */
    @Override
    public void onLogin(String recipientId, String reason, String msg, int action, ArrayList signatures) {
        if (listener != null) {
            listener.onAccountSwitch(recipientId, reason, msg, action, signatures);
        }
    }
    
    /**
     * With no listener nothing happens, including the follow-up request. Type 1 reports true. Any
     * other type reports false and also calls trySendIqResult with the three ids. That send in turn
     * needs an open connection.
     */
    @Override
    public void ping(int type, String mysteriousid, String softid, String tab) {
        if (listener != null) {
            if (type == 1) {
                listener.onPingResult(true);
            } else {
                listener.onPingResult(false);
                trySendIqResult(mysteriousid, softid, tab);
            }
        }
    }
    
    /**
     * Three lists go on unchanged and in the same order.
     */
    @Override
    public void onAppointments(ArrayList roles, ArrayList cfgs, ArrayList usersSet) {
        listener.onListsReceived(roles, cfgs, usersSet);
    }
    
    @Override
    public void onSchedule(String username, ArrayList messages) {
        listener.broadcastListByJid(username, messages);
    }
    
    @Override
    public void onVCardReceived(int id, UserInfo2 user) {
        listener.onUserDetailResult(id, user);
    }
    
    /**
     * The callback form of cancelInvite; commitInfo reports to the same onDatingProfileSaved.
     */
    @Override
    public void cancelInvite(boolean isWorking) {
        listener.onDatingProfileSaved(isWorking);
    }
    
    /**
     * onAccountBalance also reaches onGoldBalance, with an empty list and values read from the
     * balance.
     */
    @Override
    public void onGoldItems(ArrayList content, String first, String second) {
        listener.onGoldBalance(content, first, second);
    }
    
    @Override
    public void onBallList(ArrayList errors) {
        listener.onBallListReceived(errors);
    }
    
    @Override
    public void onRequestFinished() {
        listener.onJoinedWaitList();
    }
    
    @Override
    public void onOrder(ChargeRequest request) {
        listener.onChargeRequest(request);
    }
    
    /**
     * onFriendDetails also forwards to onFriendListSync, so that listener method receives both
     * lists.
     */
    @Override
    public void onFriendRequests(ArrayList result) {
        listener.onFriendListSync(result);
    }
    
    @Override
    public void refuseSomeone(boolean success) {
        listener.saveRewardFlag(success);
    }
    
    @Override
    public void onShopItemCost(int type, UserProfileInfo address) {
        listener.onUserProfile(type, address);
    }
    
    @Override
    public void onVipShopItemCost(int type, UserProfileInfo address) {
        listener.onDetailAction(type, address);
    }
    
    @Override
    public void onJidResult(int type, UserInfo2 user) {
        listener.onUserResult(type, user);
    }
    
    @Override
    public void onEffectiveItem(UserProfileInfo address) {
        listener.onDetail(address);
    }
    
    @Override
    public void onJidAndPeople(int type, String id, String name) {
        listener.onJidResult(type, id, name);
    }
    
    /**
     * The callback form: changePassword(String, String) is the request overload.
     */
    @Override
    public void changePassword(int type, String id) {
        listener.onStatusCode(type, id);
    }
    
    /**
     * One of three onUserList overloads, told apart by their parameter types.
     */
    @Override
    public void onUserList(String recipientId, int type, UserInfo2 user) {
        listener.onRequestResponse(recipientId, type, user);
    }
    
    @Override
    public void onAppointmentDetail(boolean result, UserInfo2 user, int type) {
        listener.onConnectionErrorEvent(result, user, type);
    }
    
    @Override
    public void onShopItemList(ArrayList users, String chatWithId, String name) {
        listener.onExpiryList(users, chatWithId, name);
    }
    
    @Override
    public void onVipShopItemList(ArrayList users, String chatWithId, String name) {
        listener.onExpiry(users, chatWithId, name);
    }
    
    @Override
    public void onVipStateItemList(ArrayList members, ArrayList onlineMembers, boolean success, String chatRoomId) {
        listener.onAdList(members, onlineMembers, success, chatRoomId);
    }
    
    @Override
    public void onSpecialItems(ArrayList online) {
        listener.setNoticeList(online);
        
    }
    
    @Override
    public void onDatingItemList(ArrayList users, String sender, String chatWithId, ArrayList urls, String param) {
        listener.onSubList(users, sender, chatWithId, urls, param);
    }
    
    @Override
    public void onDatingItemCost(int unit, UserProfileInfo address) {
        listener.onItemDetail(unit, address);
    }
    
    @Override
    public void onFriendList(ArrayList left, String id) {
        listener.onIgnoreList(left, id);
    }
    
    @Override
    public void onGoldHistory(ArrayList segmentIds) {
        listener.onDateGroups(segmentIds);
    }
    
    /**
     * The three ShopItem callbacks with an int type go to the listener's three in order: onGiftSent
     * to onGiftCode, onGiftInfo to onGiftReceived, and onShopResult to onGiftAction.
     */
    @Override
    public void onGiftSent(int type, ShopItem item) {
        listener.onGiftCode(type, item);
    }
    
    @Override
    public void onGiftInfo(int type, ShopItem item) {
        listener.onGiftReceived(type, item);
    }
    
    @Override
    public void onGiftList(ArrayList members, ArrayList segmentIds, String firstId) {
        listener.onListsWithTag(members, segmentIds, firstId);
    }
    
    @Override
    public void onShopResult(int type, ShopItem item) {
        listener.onGiftAction(type, item);
    }
    
    /** The user's own gifts (getmygifts) reach the received-gifts screen. */
    @Override
    public void onReceivedGifts(ArrayList segmentIds) {
        App.appContext.sendBroadcast(new android.content.Intent(net.dalrira.NotifyActions.getMyGiftList).putExtra("list", segmentIds));
    }
    
    /** Another user's gifts (getusergifts) reach that user's gift screen. */
    @Override
    public void onSentGifts(ArrayList segmentIds) {
        App.appContext.sendBroadcast(new android.content.Intent(net.dalrira.NotifyActions.getUserGiftList).putExtra("list", segmentIds));
    }
    
    @Override
    public void onLoginAccountReceived(String msgId, String msgFrom) {
        listener.onLogin(msgId, msgFrom);
    }
    
    @Override
    public void onAppointment(int type, int giftcode, UserInfo2 user) {
        listener.onMessageResult(type, giftcode, user);
    }
    
    @Override
    public void onJidUser(UserInfo2 user) {
        listener.onChatUserLeft(user);
    }
    
    @Override
    public void onUserInfoReceived(UserInfo2 user) {
        listener.onChatUserInfo(user);
    }
    
    @Override
    public void onUserSearch(ArrayList users, String content) {
        listener.onTotalUsers(users, content);
    }
    
    /**
     * Forwards the single list to onUsers.
     */
    @Override
    public void onUserList(ArrayList allIds) {
        listener.onUsers(allIds);
    }
    
    /**
     * Shares onFriendListSync with onFriendRequests.
     */
    @Override
    public void onFriendDetails(ArrayList ids) {
        listener.onFriendListSync(ids);
    }
    
    /**
     * The server's reason string reaches the listener unchanged.
     */
    @Override
    public void onLoginFailed(String result) {
        listener.onLoginFailed(result);
    }
    
    @Override
    public void onMatchInfoReceived(UserInfo2 user) {
        listener.onChatUserSelected(user);
    }
    
    @Override
    public void onMoreUsersReceived(ArrayList ids, boolean flag) {
        listener.onHasMore(ids, flag);
    }
    
    /**
     * The first call gets the whole AccountBalance. The second gets a new empty list plus gold and
     * jindou read from it, so a null balance throws there.
     */
    @Override
    public void onAccountBalance(AccountBalance user) {
        listener.broadcastIntimateE(user);
        // the server's new balance (jabber:moblove:gold:change) goes to the session and the screens
        listener.onGoldBalance(new java.util.ArrayList(), user.getGold(), user.getJindou());
    }
    
    @Override
    public void onCount(String ids) {
        listener.onContactRemoved(ids);
    }
    
    @Override
    public void onBallLockStatus(String userRecommend, String weekRich, String charm) {
        listener.onBallRemoved(userRecommend, weekRich, charm);
    }
    
    @Override
    public void onGiftGold(String topUsername, String topGold, int idx) {
        listener.onGoldOrVip(topUsername, topGold, idx);
    }
    
    @Override
    public void onGiftDetail(ShopItem item) {
        listener.broadcastGift2(item);
    }
    
    /**
     * cancelVauth() reports to the same onTypeUpdate, so the listener cannot tell the two replies
     * apart.
     */
    @Override
    public void onHonorLightUpdate() {
        listener.onTypeUpdate();
    }
    
    @Override
    public void onPrivacySettings(boolean on, boolean off, boolean lulu, boolean silver, boolean hitplay) {
        listener.onSettings(on, off, lulu, silver, hitplay);
    }
    
    @Override
    public void onUndisturbed(String address) {
        listener.onLocalAccount(address);
    }
    
    @Override
    public void onBackgroundList(ArrayList address) {
        listener.onDetailList(address);
    }
    
    @Override
    public void onRequestCount(int type) {
        listener.onSystemTweetCount(type);
    }
    
    @Override
    public void onBallTimeStatus(String user, String timestamp, String tabName, String amount) {
        listener.onBallTimeReceived(user, timestamp, tabName, amount);
    }
    
    @Override
    public void onAppraiseList(boolean all, ArrayList users, AwardInfo2 info, boolean big) {
        listener.onPraiseAward(all, users, info, big);
    }
    
    @Override
    public void onSid(String msgId) {
        listener.onSessionNotice(msgId);
    }
    
    @Override
    public void onSceneList(ArrayList messages) {
        listener.onPeopleList(messages);
    }
    
    /**
     * value, roomId and user go to the listener's onPresence in the same order.
     */
    @Override
    public void onPresence(String value, String roomId, UserInfo2 user) {
        listener.onPresence(value, roomId, user);
    }
    
    @Override
    public void modifyMyInfo(boolean value) {
        listener.onProfileSaveResult(value);
    }
    
    @Override
    public void checkIntroductor(boolean value) {
        listener.onFriendNonTwitterResult(value);
    }
    
    @Override
    public void commitIntroductor(boolean value) {
        listener.onOperationResult(value);
    }
    
    @Override
    public void onJidActionReceived(String address) {
        listener.onJid(address);
    }
    
    @Override
    public void deleteConsumeRecord(boolean value) {
        listener.onToggleResult(value);
    }
    
    @Override
    public void twitterFriend(boolean value) {
        listener.onFriendTwitterResult(value);
    }
    
    @Override
    public void twitterShare(boolean value) {
        listener.onNonFriendTwitterResult(value);
    }
    
    @Override
    public void facebookFriend(boolean value) {
        listener.onNonFriendNonTwitterResult(value);
    }
    
    @Override
    public void facebookShare(boolean value) {
        listener.onStatus(value);
    }
    
    /**
     * All five values go on to onLoginResult in the same order.
     */
    @Override
    public void onFriendInfo(int type, String timesId, UserInfo2 u, int scores, String history) {
        listener.onLoginResult(type, timesId, u, scores, history);
    }
    
    @Override
    public void onFriendList(ArrayList users, String message, boolean oldToon, String place) {
        listener.onListTask(users, message, oldToon, place);
    }
    
    /**
     * onUserListReceived also forwards four values to onZodiacList.
     */
    @Override
    public void onUserList(ArrayList right, ArrayList wrong, String answer, boolean combo) {
        listener.onZodiacList(right, wrong, answer, combo);
    }
    
    @Override
    public void onSwitchState(String uid, boolean isBanned) {
        listener.onRelogin(uid, isBanned);
    }
    
    @Override
    public void onShopItems(ArrayList messages) {
        listener.setAppList(messages);
    }
    
    @Override
    public void onPlazaTipItem(int type) {
        listener.onNewApprenticeCount(type);
    }
    
    @Override
    public void onJidRequestReceived(String user, String content) {
        listener.onJidCode(user, content);
    }
    
    @Override
    public void onUserPageReceived(ArrayList moderators, String toon, boolean onOff, String imagePath) {
        listener.onLoadList(moderators, toon, onOff, imagePath);
    }
    
    @Override
    public void onNumberResultReceived(boolean play, String path, String user) {
        listener.onDismissResult(play, path, user);
    }
    
    @Override
    public void onVoiceSettingsReceived(String msgId, int xLength, int yLength, int zLength, int xyScale, int scale, boolean b) {
        listener.onVoiceScore(msgId, xLength, yLength, zLength, xyScale, scale, b);
    }
    
    @Override
    public void onQueryOperate(String middle, String smallTab) {
        listener.onMasterReply(middle, smallTab);
    }
    
    @Override
    public void onPointsReceived(String picm) {
        listener.onPoints(picm);
    }
    
    @Override
    public void onTextListReceived(ArrayList userKilled, boolean success) {
        listener.onListToggle(userKilled, success);
    }
    
    @Override
    public void onStatusChanged(String msgId, int spModified) {
        listener.onCountResult(msgId, spModified);
    }
    
    /**
     * onPlazaMessage also calls onGroupTweetReceived, with a Tweet instead of a MediaServerInfo.
     */
    @Override
    public void onMediaServer(MediaServerInfo user) {
        listener.onGroupTweetReceived(user);
    }
    
    @Override
    public void onQueryJid(String msgId) {
        listener.broadcastSearch(msgId);
    }
    
    @Override
    public void onTaskAwards(ArrayList users) {
        listener.onSyncList(users);
    }
    
    /**
     * Callback: the request is sent by cancelVauthIfConnected or requestCancelVauth.
     */
    @Override
    public void cancelVauth() {
        listener.onTypeUpdate();
    }
    
    @Override
    public void onUserTimeList(ArrayList users) {
        listener.onList3(users);
    }
    
    @Override
    public void onUserList(ArrayList users, boolean b) {
        listener.onListPage(users, b);
    }
    
    @Override
    public void onCheckListReceived(ArrayList users) {
        listener.onExtraList(users);
    }
    
    @Override
    public void onNearbyUserList(ArrayList users, boolean b) {
        listener.onNearbyList(users, b);
    }
    
    @Override
    public void onKicked(AccountInfo user) {
        listener.onForgetInfo(user);
    }
    
    @Override
    public void onJobListReceived(ArrayList users) {
        listener.onTuList(users);
    }
    
    @Override
    public void onSearchResults(int type, ArrayList userSet, boolean flag) {
        listener.onPagedList(type, userSet, flag);
    }
    
    @Override
    public void endAll() {
        listener.onNewMessage();
    }
    
    /**
     * Eleven values pass on unchanged; only school is also kept.
     */
    @Override
    public void onSettings(String id, String name, String address, String birthday, ArrayList emails, String experiences, String school, int gender, int message, String metadata, int unit) {
        // Stored before the listener is called, so a listener that reads lastSchool sees this
        // value.
        lastSchool = school;
        listener.loginResult(id, name, address, birthday, emails, experiences, school, gender, message,
                metadata, unit);
    }
    
    @Override
    public void setPrivacy() {
        listener.onSessionReady();
    }
    
    @Override
    public void onKnowledgeContestGroup(String text) {
        listener.onTweetStateReset(text);
    }
    
    public void onExtendedProfile(ExtendedProfile profile) {
        if (profile != null) {
            // Blank values leave the old fields alone. Example: school "h" with a blank address
            // sets mediaHost to "h" and keeps mediaPort.
            if (!StringUtils.isBlank(profile.getSchool())) {
                mediaHost = profile.getSchool();
            }
            
            if (!StringUtils.isBlank(profile.getAddress())) {
                mediaPort = profile.getAddress();
            }
        }
        
        // Called after mediaHost and mediaPort are updated, so a transfer started from the
        // listener already uses the new values.
        listener.onExtendedProfile(profile);
    }

    @Override
    public void onStandUp(AccountInfo profile) {
        listener.onChatUserJoined(profile);
    }
    
    /**
     * Callback overload; transferPoints(String, long) is the request, and the long argument
     * selects it.
     */
    @Override
    public void transferPoints(String text) {
        listener.onPointsError(text);
    }
    
    @Override
    public void onGiftRecordsReceived(ArrayList list) {
        listener.onList2(list);
    }
    
    @Override
    public void onStatusListReceived(ArrayList list) {
        listener.onMatchList(list);
    }
    
    @Override
    public void onShopPropsList(ArrayList list, WalletInfo wallet, int dig, boolean success) {
        listener.onPropBuy(list, wallet, dig, success);
    }
    
    @Override
    public void onMyPropsList(ArrayList list, int mode) {
        listener.onSubscribeCount(list, mode);
    }
    
    @Override
    public void onJidListReceived(ArrayList rooms) {
        listener.onListResult(rooms);
    }
    
    @Override
    public void deletePurchaseInfo(boolean b) {
        listener.onFlagChanged(b);
    }
    
    @Override
    public void onAppointmentAgreed(AccountInfo user) {
        listener.onChatUserRemoved(user);
    }
    
    @Override
    public void onAppointmentRequest(AccountInfo item) {
        listener.onChatUserUpdated(item);
    }
    
    public void addChanceUseProp() {
        if (connection != null && connection.isConnected()) {
            connection.addChanceUseProp();
        }
    }
    
    public void commitDatingInfo(DatingInfo dating) {
        if (connection != null && connection.isConnected()) {
            connection.commitDatingInfo(dating);
        }
    }
    
    /**
     * onGiftDetail and onGiftResult also reach broadcastGift2, but with a ShopItem.
     */
    @Override
    public void onGiftInfo(Gift dating) {
        listener.broadcastGift2(dating);
    }
    
    @Override
    public void setEffectiveProp(boolean b) {
        listener.onOpenFlag(b);
    }
    
    public void searchNearbyIfConnected(String userName, String name, String schoolName, String content) {
        if (connection != null && connection.isConnected()) {
            connection.trySearchNearby(userName, name, schoolName, content);
        }
    }
    
    /**
     * onPraise also forwards four strings to onChatMessageReceived.
     */
    @Override
    public void onVersion(String keyword, String location, String sign, String birthday) {
        listener.onChatMessageReceived(keyword, location, sign, birthday);
    }
    
    public void requestPartnerIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestPartner();
        }
    }
    
    public void getVauthStatusIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.getVauthStatusSafely();
        }
    }
    
    @Override
    public void onVavatarResult(int type, String nick, String by, String dest, String src) {
        listener.onVAuthenticationState(type, nick, by, dest, src);
    }
    
    /**
     * onStateChanged(int) also ends in onStateChanged(), and its int is not forwarded.
     */
    @Override
    public void uploadOrder() {
        listener.onStateChanged();
    }
    
    /**
     * Shares onDatingProfileSaved with cancelInvite(boolean).
     */
    @Override
    public void commitInfo(boolean b) {
        listener.onDatingProfileSaved(b);
    }
    
    @Override
    public void onPointsResult(String user, long value) {
        listener.onTimestamp(user, value);
    }
    
    /**
     * The onJid(String) callback also reports onReportUserResult, with the fixed code "0".
     */
    @Override
    public void reportUser(String text) {
        listener.onReportUserResult(text);
    }
    
    /**
     * Uses cancelVauthSafely, so no IOException handling is needed here, unlike
     * cancelVauthIfConnected.
     */
    public void sendVauthCancel() {
        if (connection != null && connection.isConnected()) {
            connection.cancelVauthSafely();
        }
    }
    
    public void queryFlowerBall(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.queryFlowerBallSafely(f);
        }
    }
    
    /**
     * Same as throwBall.
     */
    public void throwFlowerBall(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.submitBall(f);
        }
    }
    
    public void changeUserStateIfConnected(String userName) {
        if (connection != null && connection.isConnected()) {
            connection.tryChangeUserState(userName);
        }
    }
    
    public void respondFlowerBall(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.respondFlowerBallSafely(f);
        }
    }
    
    public void addBlacklistUserIfConnected(String userName) {
        if (connection != null && connection.isConnected()) {
            connection.tryAddBlacklistUser(userName);
        }
    }
    
    public void getOrgRankUsers(String userId, String weekOrMonth) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankUsers(userId, weekOrMonth);
        }
    }
    
    public void sendBallMessage(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.sendBallMessageSafely(f);
        }
    }
    
    /**
     * pingServer's replies come back through ping(int, ...), which reports type 1 as true.
     */
    public void sendPing() {
        if (connection != null && connection.isConnected()) {
            connection.pingServer();
        }
    }
    
    @Override
    public void onPropItemsReceived(ArrayList infos) {
        // the mall's props list: kept where the mall screens read it (onPropsMall shows purchase records)
        App.sessionStore.storeProps(infos);
    }
    
    /**
     * The purchase records reach the listener, while the props list in onPropItemsReceived does
     * not.
     */
    @Override
    public void onPropsPurchaseRecords(ArrayList infos) {
        listener.onPropsMall(infos);
    }
    
    public void addUsePropsIfConnected(LuckHeart luckHeart) {
        if (connection != null && connection.isConnected()) {
            connection.addUseProps(luckHeart);
        }
    }
    
    public void sendLocalInfo() {
        if (connection != null && connection.isConnected()) {
            connection.sendLocalInfoSafely();
        }
    }
    
    /**
     * Same call as kickUser.
     */
    public void kickUserIfConnected(String flag, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.kickUser(flag, userId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Sends a login over the already open connection. It does not build a connection;
     * login(DeviceInfo, ...) does that.
     */
    public void login() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.login();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Same as closeIfOpen.
     */
    public void disconnectIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.disconnect();
        }
    }
    
    public void sendVoiceFavorIfConnected(RegionInfo regionInfo) {
        if (connection != null && connection.isConnected()) {
            connection.sendVoiceFavor(regionInfo);
        }
    }
    
    public void requestVoiceFavorUsersIfConnected(String userId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.requestVoiceFavorUsers(userId, type);
        }
    }
    
    /**
     * requestHallOfFameLevel makes the same call.
     */
    public void getHallOfFameLevel(String userId, String level) {
        if (connection != null && connection.isConnected()) {
            connection.getHallOfFameLevel(userId, level);
        }
    }
    
    public void searchOnlineUsers(String userId, String sex, String region) {
        if (connection != null && connection.isConnected()) {
            connection.trySearchOnlineUsers(userId, sex, region);
        }
    }
    
    public void inviteIntimateUsersIfConnected(ArrayList addUserList) {
        if (connection != null && connection.isConnected()) {
            connection.inviteIntimateUsers(addUserList);
        }
    }
    
    public void addIntimateMembersIfConnected(String username, ArrayList ids) {
        if (connection != null && connection.isConnected()) {
            connection.addIntimateMembers(username, ids);
        }
    }
    
    /**
     * No try here. sendWelcomeIfConnected wraps the same call in a catch for any Exception.
     */
    public void sendWelcome() {
        if (connection != null && connection.isConnected()) {
            connection.sendWelcome();
        }
    }
    
    public void sendBallLock(String cmid) {
        if (connection != null && connection.isConnected()) {
            connection.sendBallLock(cmid);
        }
    }
    
    public void removeBlacklistUserIfConnected(String userName) {
        if (connection != null && connection.isConnected()) {
            connection.tryRemoveBlacklistUser(userName);
        }
    }
    
    public void getBlacklist(String username, String tribeName) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetBlacklist(username, tribeName);
        }
    }
    
    public void setConnectionAuthTypeIfConnected(String type) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(type);
        }
    }
    
    @Override
    public void onFlowerBallQueried(FlowerBall ball) {
        listener.onBallThrown(ball);
    }
    
    @Override
    public void onPickupReply(FlowerBall ball, String seq) {
        listener.onBallCaught(ball, seq);
    }
    
    @Override
    public void onBallMessage(FlowerBall ball, String seq) {
        listener.onBallRequested(ball, seq);
    }
    
    @Override
    public void onBallRecord(FlowerBall ball, String fallenInfo, String index) {
        listener.onBallAccepted(ball, fallenInfo, index);
    }
    
    @Override
    public void onItemList(ArrayList cmData) {
        listener.onPraiseList(cmData);
    }

    @Override
    public void onFlowerPriceList(ArrayList flowers) {
        listener.onFlowerPriceList(flowers);
    }
    
    @Override
    public void onGoldGift(String originUrl, String fallenInfo, String mDataUrl) {
        listener.onTweetItemReceived(originUrl, fallenInfo, mDataUrl);
    }
    
    @Override
    public void onTitleMap(HashMap<String,String> voiceHashMap) {
        listener.onRemarksUpdated(voiceHashMap);
    }
    
    @Override
    public void onTweetListResult(ArrayList ids, String chatRoomId, String gen, String place) {
        listener.onTweetListReceived(ids, chatRoomId, gen, place);
        
    }
    
    @Override
    public void onPayInfo(boolean on, String roomId, String start, String end, String overlord, String period, boolean gen) {
        listener.onPlazaPublishResult(on, roomId, start, end, overlord, period, gen);
    }
    
    /**
     * onTweet forwards to the same onTweetReceived.
     */
    @Override
    public void onItemList(Tweet tweet) {
        listener.onTweetReceived(tweet);
    }
    
    /**
     * onDatingInfo forwards to the same onDatingProfile.
     */
    @Override
    public void onProfileTraits(DatingInfo list) {
        listener.onDatingProfile(list);
    }
    
    @Override
    public void onGroupOrg(String action, String address, String order) {
        listener.onViewFile(action, address, order);
    }
    
    @Override
    public void emailBound(String msgArray) {
        listener.handleEmailResult(msgArray);
    }
    
    @Override
    public void praiseUser(int mode) {
        listener.onPraiseResult(mode);
    }
    
    public void setPlazaTitleIfConnected(String address, boolean enabled) {
        if (connection != null && connection.isConnected()) {
            connection.setPlazaTitleAsync(address, enabled);
        }
    }
    
    /**
     * onVoiceAvatar also forwards four strings to onVAuthenticationInfo.
     */
    @Override
    public void tweetList(String result, String id, String flag, String phone) {
        listener.onVAuthenticationInfo(result, id, flag, phone);
    }
    
    public void sendInviteQuery() {
        if (connection != null && connection.isConnected()) {
            connection.sendInviteQuery();
        }
    }
    
    public void getOrganizationsAll(int type, int rank) {
        if (connection != null && connection.isConnected()) {
            connection.getOrganizationsAll(type, rank);
        }
    }
    
    public void getMarriageGiftRank(String rank) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageGiftRank(rank);
        }
    }
    
    /**
     * The IOException is printed and not passed on.
     */
    public void parseBuyProps() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.parseBuyProps();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void requestApprenticeListByType(String userName, int goldType, int goldNumber, boolean isNotifyUser,
            boolean isSystemChatRoom, boolean isMessage) {
        if (connection != null && connection.isConnected()) {
            connection.requestApprenticeListByType(userName, goldType, goldNumber, isNotifyUser, isSystemChatRoom, isMessage);
        }
    }
    
    public void requestApprenticeList(String name, int time, int key) {
        if (connection != null && connection.isConnected()) {
            connection.requestApprenticeList(name, time, key);
        }
    }
    
    public void storeConnectionGiftVersion(String key) {
        if (connection != null && connection.isConnected()) {
            connection.setGiftVersion(key);
        }
    }
    
    /**
     * standUpFromScene and standUp make the same tryStandUp call.
     */
    public void standUpIfConnected(String appKey, String versionUpdate, String systemUpdate) {
        if (connection != null && connection.isConnected()) {
            connection.tryStandUp(appKey, versionUpdate, systemUpdate);
        }
    }
    
    public void fireApprentice(String appKey, boolean show) {
        if (connection != null && connection.isConnected()) {
            connection.fireApprentice(appKey, show);
        }
    }
    
    public void leaveMasterIfConnected(boolean versionUpdate) {
        if (connection != null && connection.isConnected()) {
            connection.leaveMaster(versionUpdate);
        }
    }
    
    public void requestDatingInfo() {
        if (connection != null && connection.isConnected()) {
            connection.requestDatingInfo();
        }
    }
    
    public void requestMasterStatusIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestMasterStatus();
        }
    }
    
    /**
     * Same call as kickUser.
     */
    public void kickChatbarUser(String userId, String name) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.kickUser(userId, name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void sendRedPacketHit(String content) {
        if (connection != null && connection.isConnected()) {
            connection.sendRedPacketHitSafely(content);
        }
    }
    
    @Override
    public void onMasterInfo(RoomInfo placeholder, boolean add) {
        listener.onMasterStatusReceived(placeholder, add);
    }
    
    @Override
    public void onCommentList(int category, int member, ArrayList addresses) {
        listener.onBegListReceived(category, member, addresses);
    }
    
    @Override
    public void onMasterJid(boolean add, String name, String comment) {
        listener.onBegResult(add, name, comment);
    }
    
    /**
     * onCommentsResult forwards to the same onMasterInfoReceived.
     */
    @Override
    public void onMasterDetail(boolean add, Conversation placeholder, String message) {
        listener.onMasterInfoReceived(add, placeholder, message);
    }
    
    @Override
    public void onApprenticeList(int category, int member, boolean add, ArrayList addresses) {
        listener.onApprenticeListReceived(category, member, add, addresses);
    }
    
    @Override
    public void onCommentsResult(boolean add, Conversation placeholder, String message) {
        listener.onMasterInfoReceived(add, placeholder, message);
    }
    
    @Override
    public void onOperateResult(boolean add, String group, String id, String message) {
        listener.onMasterOperateResult(add, group, id, message);
    }
    
    /**
     * masterInfo and graduateApprentice also reach onSaveJid with three values.
     */
    @Override
    public void onJidResult(boolean send, String message, String attachments) {
        listener.onSaveJid(send, message, attachments);
    }
    
    @Override
    public void onRequestResult(boolean send, String attachments) {
        listener.onLeaveMasterResult(send, attachments);
    }
    
    @Override
    public void onJid(String msg) {
        // readIqJid: the reply to a user report (reportuser) names the reported user; code 0, reported
        listener.onReportUserResult("0");
    }
    
    @Override
    public void clearPointsHistory() {
        listener.onAdsRefresh();
    }
    
    @Override
    public void onAppointmentCancelled(String msg) {
        listener.onNormalPrice(msg);
    }
    
    /**
     * The jids list is not forwarded; the listener only learns that the reply arrived.
     */
    @Override
    public void deleteAllApp(ArrayList jids) {
        listener.onChatStateReset();
    }
    
    @Override
    public void onEggAnimation(GoldEgg egg) {
        listener.dispatchToListener(egg);
    }
    
    /**
     * Same listener target as onItemList(Tweet).
     */
    @Override
    public void onTweet(Tweet egg) {
        listener.onTweetReceived(egg);
    }
    
    @Override
    public void onBackgroundListLoaded(ArrayList list) {
        listener.storeListItems(list);
    }
    
    @Override
    public void onFaceListLoaded(ArrayList list) {
        listener.onIdList(list);
    }
    
    @Override
    public void onFlowerballTrendsReceived(ArrayList list, boolean success) {
        listener.handlePendingList(list, success);
    }
    
    @Override
    public void onGlobalGlamourList(ArrayList list, boolean success) {
        listener.broadcastListB(list, success);
    }
    
    @Override
    public void onInfoLoaded(OrganizationInfo info) {
        listener.setOrganizationStatus(info);
    }
    
    @Override
    public void onMessageNotice(String flag, String id, String name) {
        listener.onMessageState(flag, id, name);
    }
    
    @Override
    public void onToken(String name) {
        listener.onUserInfoRequest(name);
    }
    
    @Override
    public void onOrgJoinResult(String id, boolean b) {
        listener.broadcastPassResult(id, b);
    }
    
    @Override
    public void onOrgJoinRequest(OrganizationIdentity organizationIdentity, int value) {
        listener.handleOrganizationReq(organizationIdentity, value);
    }
    
    @Override
    public void onAppointmentRefused(String userId, String organizationId) {
        listener.onValidateName(userId, organizationId);
    }
    
    @Override
    public void onOrgJoinAgreeResult(String userId, String organizationId) {
        listener.handleRejectResult(userId, organizationId);
    }
    
    @Override
    public void onOrgJoinSuccess(Organization o) {
        listener.handleOrganizationInfo(o);
    }
    
    @Override
    public void sendLeave() {
        listener.onServerNotice();
    }
    
    @Override
    public void onPlazaMessage(Tweet tweet) {
        listener.onGroupTweetReceived(tweet);
    }
    
    /**
     * onOrgJoinAgreeResult reports to the same handleRejectResult.
     */
    @Override
    public void onOrgJoinRejectResult(String id, String answer) {
        listener.handleRejectResult(id, answer);
    }
    
    @Override
    public void onBackgrounds(ArrayList list) {
        listener.setOrganizationList(list);
    }
    
    @Override
    public void onPlazaFontTool(String first, String second) {
        listener.onGroupSystemTweetCount(first, second);
        
    }
    
    @Override
    public void onDissolved(String topicContent) {
        listener.handleLeaveResult(topicContent);
    }
    
    @Override
    public void onPicLinkList(ArrayList list) {
        listener.onUnreadList(list);
    }
    
    @Override
    public void onFlowerballTrendAdded(FlowerballTrendsItem unreadItem) {
        listener.addPendingItem(unreadItem);
    }
    
    @Override
    public void onGlobalPopularList(ArrayList visits, boolean isV2) {
        listener.broadcastListA(visits, isV2);
    }
    
    @Override
    public void onAddSpecial(String type, String answer, String reason) {
        // the reply to favorites:add:special (AddSpecialParser)
        listener.handleFavoriteUpdate(type, answer, reason);
    }
    
    @Override
    public void onLuckHeartsLoaded(ArrayList list) {
        listener.onLuckHearts(list);
    }
    
    @Override
    public void onBuySceneBackgroundResult(String rankType, String arg1, int time) {
        listener.handleCoinResult(rankType, arg1, time);
    }
    
    @Override
    public void onWinnersLoaded(ArrayList arrays) {
        listener.storeAgItems(arrays);
    }
    
    @Override
    public void onPlazaExit(String flag) {
        listener.onTweetSyncReady(flag);
    }
    
    @Override
    public void onLookLocationAll(int type, ArrayList infos) {
        listener.broadcastAreaList(type, infos);
    }
    
    @Override
    public void onSpecialAddResult(String user, String weekOrMonth, String type) {
        // the reply to favorites:del:special (SpecialAddParser)
        listener.handleFavoriteCancel(user, weekOrMonth, type);
    }
    
    @Override
    public void onHugOrKiss(int type, String user, String weekOrMonth) {
        listener.broadcastJidType(type, user, weekOrMonth);
    }
    
    @Override
    public void onOrgOtherMessageTip(String id, String loveId) {
        listener.handleAcceptResult(id, loveId);
    }
    
    @Override
    public void onSceneDescription(ShareForm form) {
        listener.onShopItem(form);
    }
    
    /**
     * onRankLocationSet calls the same broadcastRankLocation, so a listener sees both replies
     * alike.
     */
    @Override
    public void onLookMyLocation(int result, RankLocation swornInfo) {
        listener.broadcastRankLocation(result, swornInfo);
    }
    
    @Override
    public void onRankLocationSet(int result, RankLocation swornInfo) {
        listener.broadcastRankLocation(result, swornInfo);
    }
    
    @Override
    public void onAddSwornMember(int result, SwornInfo swornInfo) {
        listener.broadcastIntimateUpdate(result, swornInfo);
    }
    
    @Override
    public void onSwornCondition(int type, int result, String info) {
        listener.broadcastHotDegree(type, result, info);
    }
    
    public void requestMasterInfoIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestMasterInfo();
        }        
    }
    
    /**
     * requestVcard makes the same call.
     */
    public void sendVcardRequest(String category) {
        if (connection != null && connection.isConnected()) {
            connection.trySendVcardRequest(category);
        }        
    }    
    
    @Override
    public void onAgreeOrRefuseSworn(int result, SwornInfo swornInfo) {
        listener.broadcastIntimateRemoved(result, swornInfo);
    }
    
    @Override
    public void onCancelSwornInvite(int result, SwornInfo swornInfo) {
        listener.broadcastIntimateRejected(result, swornInfo);
    }
    
    @Override
    public void onExitSworn(int result, SwornInfo friendRequest) {
        listener.broadcastIntimateAccepted(result, friendRequest);
    }
    
    @Override
    public void onHotVoiceList(int showFriendRequest, int newFriendRequest, int requestItem, ArrayList chatRooms) {
        listener.onMemberListUpdate(showFriendRequest, newFriendRequest, requestItem, chatRooms);
    }
    
    @Override
    public void onOrganizationVip(int type, ArrayList visitList) {
        listener.broadcastVips(type, visitList);        
    }
    
    @Override
    public void onChatMsgSent(int result) {
        listener.broadcastWeddingChatMsgResult(result);        
    }
    
    @Override
    public void onInviteToOrg(int type, String mysteriousid) {
        listener.onInviteUserResult(type, mysteriousid);        
    }
    
    @Override
    public void onOrganizationBlackList(int type, boolean result, ArrayList list) {
        listener.broadcastBlackList(type, result, list);        
    }
    
    @Override
    public void onOrganizationFundsList(int type, ArrayList flags, boolean needMatchCondition) {
        listener.broadcastFundsByDay(type, flags, needMatchCondition);        
    }
    
    @Override
    public void onAddOrganizationBlackList(int type, String message) {
        listener.broadcastJid(type, message);        
    }
    
    @Override
    public void onOrgPlazaShutUp(int type, String message) {
        listener.onStringError(type, message);        
    }
    
    @Override
    public void onEditPersonIntro(int result) {
        listener.broadcastCodeL(result);         
    }
    
    @Override
    public void onLockLoveBall(int type, String result, String reason) {
        listener.broadcastBallResult(type, result, reason);        
    }
    
    @Override
    public void onProtectPriceList(int type, ArrayList list) {
        listener.broadcastProPriceList(type, list);        
    }
    
    @Override
    public void onWeddingExit(int result) {
        listener.broadcastExitWedding(result);        
    }
    
    @Override
    public void onDivorceResult(int type, boolean result) {
        listener.broadcastDivorce(type, result);                
    }
    
    @Override
    public void onGetProtectInfo(int type, PageResult pageInfo, RoomConfig config) {
        listener.broadcastProtectStone(type, pageInfo, config);        
    }
    
    @Override
    public void onGetProtectorList(int type, boolean success, ArrayList listItems, PageResult pageInfo) {
        listener.broadcastMineProtect(type, success, listItems, pageInfo);        
    }
    
    @Override
    public void onGetMyProtectUserList(int type, ArrayList listItems, PageResult page) {
        listener.broadcastProList(type, listItems, page);        
    }
    
    @Override
    public void onRemoveOrganizationBlackList(int type, String total) {
        listener.onStringResult(type, total);        
    }
    
    @Override
    public void onResult(int type, ArrayList listItems, RoomConfig config) {
        listener.broadcastUserStone(type, listItems, config);        
    }
    
    @Override
    public void onIntimateFriends(int type, GroupInfo2 config) {
        listener.broadcastFriend(type, config);        
    }
    
    /**
     * onPlazaSendFlower also reaches broadcastTweetUpdate, with a Tweet.
     */
    @Override
    public void onLoginReward(int type, LoginRewardInfo config) {
        listener.broadcastTweetUpdate(type, config);        
    }
    
    @Override
    public void onGetTaskShareText(int type, String count, String message) {
        listener.broadcastTextLink(type, count, message);        
    }
    
    @Override
    public void onMarryPropsList(int type, ArrayList listItems, ArrayList recommendItems, ArrayList mkms, ArrayList extras) {
        listener.broadcastStyles(type, listItems, recommendItems, mkms, extras);        
    }
    
    @Override
    public void onLookStone(int type, RoomConfig order) {
        listener.broadcastStoneA(type, order);        
    }
    
    @Override
    public void onLoginAward(int type, DetailResult result) {
        listener.broadcastResult(type, result);        
    }
    
    /**
     * onWeddingExit forwards to the same broadcastExitWedding.
     */
    @Override
    public void onMarryInfo(int code) {
        listener.broadcastExitWedding(code);        
    }
    
    @Override
    public void onVoteInfoLoaded(VoteInfo rankData) {
        listener.broadcastVote(rankData);        
    }
    
    @Override
    public void onMembersLoaded(ArrayList configs, int size, boolean isEnter) {
        listener.broadcastListResult(configs, size, isEnter);        
    }
    
    @Override
    public void onUserPhotos(String mute, ArrayList userIds) {
        listener.onListEvent(mute, userIds);       
    }
    
    public void deletePraiseIfConnected(String category) {
        if (connection != null && connection.isConnected()) {
            connection.tryDeletePraise(category);
        }          
    }
    
    @Override
    public void onJoinResult(SceneItem swornInfo) {
        listener.broadcastCardInfoB(swornInfo);       
    }
    
    /**
     * requestIntimateListIfConnected, requestJieyiList and confirmRequest make the same call.
     */
    public void requestIntimateList(String swornId, String idType) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateList(swornId, idType);
        }        
    }
    
    @Override
    public void onCardResult(SceneItem swornInfo) {
        listener.broadcastCardInfo(swornInfo);       
    }
    
    @Override
    public void onJinLanPu(SwornInfo swornInfo) {
        listener.broadcastIntimateData(swornInfo);       
    }
    
    public void updateIntimateSeniorityIfConnected(ArrayList userList, String time) {
        if (connection != null && connection.isConnected()) {
            connection.updateIntimateSeniority(userList, time);
        }
    }
    
    @Override
    public void onBuyRecommendBackground(BuyBackgroundInfo swornInfo) {
        listener.broadcastBuyBackground(swornInfo);        
    }
    
    public void renameIntimateIfConnected(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.renameIntimate(type, swornId);
        }
    }
    
    @Override
    public void onSwornBroken(SwornInfo swornInfo) {
        listener.broadcastIntimateG(swornInfo);
    }
    
    public void storeConnectionAuthType(String type) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(type);
        }        
    }
    
    @Override
    public void onSwornComplete(SwornInfo swornInfo) {
        listener.broadcastIntimateF(swornInfo);
    }
    
    public void setIntimateTotem(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.setIntimateTotem(swornId);
        }        
    }
    
    @Override
    public void onSwornDetails(SwornInfo swornInfo) {
        listener.broadcastIntimateC(swornInfo);
    }
    
    public void finishIntimateIfConnected(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.finishIntimate(swornId);
        }        
    }
    
    /**
     * trySitDownWithJid returns a boolean, which is dropped here.
     */
    public void sitDownWithJid(String swornid) {
        if (connection != null && connection.isConnected()) {
            connection.trySitDownWithJid(swornid);
        }        
    }
    
    public void getRoomShareWords(String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            connection.getRoomShareWords(chatRoomId);
        }        
    }
    
    public void cancelIntimateIfConnected(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.cancelIntimate(swornId);
        }        
    }
    
    public void getOrgRankUsersIfConnected(String userName, String objectId) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankUsers(userName, objectId);
        }        
    }
    
    public void listOrgFundGold(String mGroupId, int liked, int category) {
        if (connection != null && connection.isConnected()) {
            connection.listOrgFundGold(mGroupId, liked, category);
        }        
    }
    
    /**
     * exitPlazaGroupIfConnected, exitPlaza and fetchGroup make the same call.
     */
    public void exitPlazaGroup(String groupId) {
        if (connection != null && connection.isConnected()) {
            connection.exitPlazaGroup(groupId);
        }        
    }
    
    public void switchUserState(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.tryChangeUserState(userId);
        }        
    }
    
    @Override
    public void onSwornRedPacket(SwornInfo swornInfo, RedPacket member) {
        listener.broadcastIntimateBonus(swornInfo, member);        
    }
    
    public void quitIntimate(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.quitIntimate(swornId);
        }        
    }
    
    @Override
    public void onSwornName(SwornInfo relation) {
        listener.broadcastIntimateB(relation);        
    }
    
    @Override
    public void onGiftList(ArrayList list) {
        listener.onGiftList(list);
    }
    
    public void parseQuery() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.parseQuery();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }        
    }
    
    @Override
    public void onSwornRank(SwornInfo group) {
        listener.broadcastIntimateD(group);        
    }
    
    public void parseQueryJid() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.parseQueryJid();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }        
    }
    
    @Override
    public void onPlazaAnimationLoaded(String usrName, String swornName, int swornId) {
        listener.broadcastGroupOrg(usrName, swornName, swornId);        
    }
    
    public void setIntimateWelfareIfConnected(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.setIntimateWelfare(type, swornId);
        }        
    }
    
    @Override
    public void onResult(OrganizationRecordPage result) {
        listener.broadcastWeiWang(result);        
    }
    
    public void requestIntimateTootsIfConnected(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateToots(type, swornId);
        }        
    }
    
    @Override
    public void onResult(OrganizationMemberPage members) {
        listener.broadcastActive(members);        
    }
    
    public void requestIntimateRecord(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateRecord(type, swornId);
        }        
    }
    
    @Override
    public void onResult(OrganizationListResult result) {
        listener.broadcastHot(result);        
    }
    
    public void requestIntimateListIfConnected(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateList(type, swornId);
        }        
    }
    
    @Override
    public void onResult(OrganizationSummary summary) {
        listener.broadcastRank(summary);        
    }
    
    public void requestFaceListIfConnected() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onResult(OrganizationListHolder organizationsPlaceholder) {
        listener.broadcastTouTiao(organizationsPlaceholder);        
    }
    
    public void requestValidUsersIfConnected(String swornId, String type, String auth) {
        if (connection != null && connection.isConnected()) {
            connection.requestValidUsers(swornId, type, auth);
        }
    }
    
    @Override
    public void onResult(PositionInfo info) {
        listener.broadcastRequestTouTiao(info);        
    }
    
    @Override
    public void onPlazaVoicePraise(int code, String id, String flag) {
        listener.onMsgResult(code, id, flag);        
    }
    
    @Override
    public void onLikePeopleResult(ArrayList list) {
        listener.broadcastLikeList(list);        
    }
    
    @Override
    public void onGiftResult(ShopItem item) {
        listener.broadcastGift2(item);       
    }
    
    @Override
    public void onGiftBackPic(String graffitiId, String path) {
        listener.broadcastGiftFile(graffitiId, path);                
    }
    
    public void exitPlazaGroupIfConnected(String groupId) {
        if (connection != null && connection.isConnected()) {
            connection.exitPlazaGroup(groupId);
        }        
    }
    
    public void getDescriptionWords(boolean auth) {
        if (connection != null && connection.isConnected()) {
            connection.getDescriptionWords(auth);
        }        
    }
    
    public void setConnectionAuthType(String type) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(type);
        }        
    }
    
    public void setConnectionLoginMode(int status) {
        if (connection != null && connection.isConnected()) {
            connection.setLoginMode(status);
        }     
    }
    
    /**
     * requestChatSenceList and sendChatText make the same requestChatSences call, without a catch.
     */
    public void listChatSences(String objectId, String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            connection.requestChatSences(objectId, chatRoomId);
        }        
    }
    
    public void inviteToAppointment(String groudId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.tryInviteToAppointment(groudId, type);
        }        
    }
    
    public void sendIntimateAnswer(String swornId, String dateToMale) {
        if (connection != null && connection.isConnected()) {
            connection.sendIntimateAnswer(swornId, dateToMale);
        }        
    }
    
    public void requestShareMessage(String messageId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestShareMessage(messageId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    public void requestLocation() {
        if (connection != null && connection.isConnected()) {
            connection.requestLocation();
        }        
    }
    
    public void getSelfGifts(String type, String messageId) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetSelfGifts(type, messageId);
        }        
    }
    
    public void getSceneBackgrounds(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetSceneBackgrounds(familyId);
        }        
    }
    
    public void requestLatestUsers(String userName, String familyId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.requestLatestUsers(userName, familyId, type);
        }        
    }
    
    public void getSceneInfo(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetSceneInfo(familyId);
        }        
    }
    
    public void requestAreaListIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestAreaList();
        }        
    }
    
    @Override
    public void onFlagResult(boolean success) {
        listener.onFlagEvent(success);        
    }
    
    public void requestPraiseListIfConnected(String familyId, String type, String fromWhere) {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestPraiseList(familyId, type, fromWhere);
        }        
    }
    
    @Override
    public void onNewPeople(ArrayList info) {
        listener.broadcastNewPeopleList(info);        
    }
    
    public void searchOnlineUsersIfConnected(String userId, String raiseId, String root) {
        if (connection != null && connection.isConnected()) {
            connection.trySearchOnlineUsers(userId, raiseId, root);
        }        
    }
    
        public void onUnreadList(ArrayList info) {
        listener.onUnreadList(info);
    }
    
    public void setDoNotDisturbIfConnected(String newRootId) {
        if (connection != null && connection.isConnected()) {
            connection.trySetDoNotDisturb(newRootId);
        }         
    }
    
    @Override
    public void onAttentionSettings(UserCard card) {
        listener.broadcastMyAttention(card);
    }
    
    public void modifyProtectSettingIfConnected(String userId, String userName, String oldRootId, String newRootId, String acceptTag) {
        if (connection != null && connection.isConnected()) {
            connection.modifyProtectSetting(userId, userName, oldRootId, newRootId, acceptTag);
        }        
    }
    
    @Override
    public void onAttentionSet(UserCard card) {
        listener.broadcastRemoveAttention(card);        
    }
    
    public void searchFavoritesIfConnected(int familyId, String messageId) {
        if (connection != null && connection.isConnected()) {
            connection.searchFavoritesSafely(familyId, messageId);
        }        
    }
    
    /**
     * A request, despite sharing its name with the cancelInvite(boolean) callback. Argument types
     * choose which one runs.
     */
    public void cancelInvite(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.tryCancelInvite(familyId);
        }        
    }
    
    public void sendPraise(String type, String inviteId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.trySendPraise(type, inviteId, content);
        }        
    }
    
    public void requestUsePropsIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestUseProps();
        }        
    }
    
    /**
     * This overload sends the caller's five values; the no-argument sendLoginPlaza builds its
     * values from this client's fields.
     */
    public void sendLoginPlaza(String objectId, String senderId, String contact, String content, String place) {
        if (connection != null && connection.isConnected()) {
            connection.tryLoginPlaza(objectId, senderId, contact, content, place);
        }                
    }
    
    public void checkExchangeRate(String invideId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.tryCheckExchangeRate(invideId, content);
        }        
    }
    
    public void searchVcardsIfConnected(String chatRoomId, String partyId, String groupInviteId, String groupName) {
        if (connection != null && connection.isConnected()) {
            connection.searchVcardsSafely(chatRoomId, partyId, groupInviteId, groupName);
        }        
    }
    
    public void submitWedding(String chatRoomId, String userId, String userName, int policyId, ArrayList groupInviteId, String partyId, String gameType, String gameJName, String gameEName, UserInfo2 sendUser, UserInfo2 recvUser) {
        if (connection != null && connection.isConnected()) {
            connection.submitWedding(chatRoomId, userId, userName, policyId, groupInviteId, partyId, gameType, gameJName, gameEName, sendUser, recvUser);
        }        
    }
    
    public void sendInvitations(ArrayList userIds, String chatRoomId, String userId, String userName, String level) {
        if (connection != null && connection.isConnected()) {
            connection.sendInvitations(userIds, chatRoomId, userId, userName, level);
        }        
    }
    
    public void acceptInvite(String badId) {
        if (connection != null && connection.isConnected()) {
            connection.tryAcceptInvite(badId);
        }
    }
    
    public void openEventIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.openEvent();
        }        
    }
    
    public void refuseInvite(String badId) {
        if (connection != null && connection.isConnected()) {
            connection.tryRefuseInvite(badId);
        }        
    }
    
    public void requestVoiceFavorPrices() {
        if (connection != null && connection.isConnected()) {
            connection.requestVoiceFavorPrices();
        }        
    }
    
    public void requestPraiseIfConnected(int policyId, String badId) {
        if (connection != null && connection.isConnected()) {
            connection.requestPraiseSafely(policyId, badId);
        }        
    }
    
    public void requestPriceList() {
        if (connection != null && connection.isConnected()) {
            connection.requestPriceList();
        }        
    }
    
    /**
     * requestDating and markDatingChat make this same setChatType call.
     */
    public void setChatType(String badId, boolean state) {
        if (connection != null && connection.isConnected()) {
            connection.setChatType(badId, state);
        }        
    }
    
    @Override
    public void onMarryInfo(UserInfo info, int percent) {
        listener.broadcastMarryInfo(info, percent);        
    }
    
    public void listVoiceFavorUsers(String context, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.requestVoiceFavorUsers(context, userId);
        }        
    }
    
    @Override
    public void onLoveHome(LoveHomeInfo csPlaceholder, int flag) {
        listener.broadcastLoveHomeInfo(csPlaceholder, flag);       
    }
    
    /**
     * Same call as kickUser.
     */
    public void sendChatbarKick(String birthday, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.kickUser(birthday, userId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }        
    }
    
    @Override
    public void onPublishNotice(int pointTotal) {
        listener.onNotify(pointTotal);       
    }
    
    public void rejectJoinOrganization(String invitationId, boolean isAgree) {
        if (connection != null && connection.isConnected()) {
            connection.rejectJoinOrganization(invitationId, isAgree);
        }        
    }
    
    @Override
    public void onRemoveProtect(int sendGiftId, boolean isSelf) {
        listener.broadcastProtect(sendGiftId, isSelf);        
    }
    
    public void sendRedPacketHitIfConnected(String packet) {
        if (connection != null && connection.isConnected()) {
            connection.sendRedPacketHitSafely(packet);
        }    
    }
    
    @Override
    public void onResponse(AnimationConfig config, int firstDay) {
        listener.broadcastJoinWedding(config, firstDay);
    }
    
    public void commitVauthIfConnected(String mallId, String number, String category, String to) {
        if (connection != null && connection.isConnected()) {
            connection.commitVauthSafely(mallId, number, category, to);
        }          
    }

    public void sendWeddingVoiceMsg(String chatroomName, String chatRoomId, String categoryId, String arg1,
            String sessionId, String allow) {
        if (connection != null && connection.isConnected()) {
            connection.sendWeddingVoiceMsg(chatroomName, chatRoomId, categoryId, arg1, sessionId, allow);
        }        
    }

    @Override
    public void onSendLoveMsgResult(int msgSize) {
        listener.broadcastLoveMsgResult(msgSize);
    }

    public void requestShareMessageIfConnected(String messageId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestShareMessage(messageId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Goes out as an app broadcast with the int under "code" instead of through the listener, so
     * only receivers registered for that action see it.
     */
    @Override
    public void onUseProtect(int unreadSize) {
        App.appContext.sendBroadcast(new android.content.Intent(net.dalrira.NotifyActions.notifyRequestUseProtectResult).putExtra("code", unreadSize));
    }

    @Override
    public void onChatMsgReceived(ArticleInfo2 info, int page) {
        listener.broadcastWeddingChatMsg(info, page);
    }
    
    public void confirmWeddingIfConnected(String flag, String articleId, boolean isPraised, String dateToMale) {
        if (connection != null && connection.isConnected()) {
            connection.confirmWedding(flag, articleId, isPraised, dateToMale);
        }        
    }

    @Override
    public void onResult(OrderInfo order, int expire) {
        listener.broadcastWeddingStatus(order, expire);
    }
    
    @Override
    public void onResult(SwitchItem switchItem, int result) {
        listener.broadcastWeddingYesIDo(switchItem, result);        
    }
    
    @Override
    public void onLimitGift(String groupId, int bidId) {
        listener.broadcastLimitGiftCount(groupId, bidId);
    }
    
    public void setVoiceFileScore(String chatRoomId, String chatWithId, String action) {
        if (connection != null && connection.isConnected()) {
            connection.trySetVoiceFileScore(chatRoomId, chatWithId, action);
        }        
    }

    @Override
    public void onResult(ListItem item, int subType) {
        listener.broadcastCoupleGift(item, subType);
    }

    public void requestGiftCustomListIfConnected(String chatRoomId, String chatWithId, String subType) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(chatRoomId, chatWithId, subType);
        }
    }

    @Override
    public void onResult(RankEntry entry, int rates) {
        listener.broadcastRedPacketAndSugar(entry, rates);
    }
    
    public void getOrgBlacklist(String orgId, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgBlacklist(orgId, userId);
        }        
    }

    @Override
    public void onResult(ProfileInfo info, int subType) {
        listener.broadcastGuestGift(info, subType);
    }

    public void sendIqResult(String chatRoomId, String chatWithId, String authed) {
        if (connection != null && connection.isConnected()) {
            connection.trySendIqResult(chatRoomId, chatWithId, authed);
        }        
    }

    @Override
    public void onRingChanged(ToggleState state, int subType) {
        listener.broadcastWeddingChangeRing(state, subType);
    }

    public void getLiveMessages(String chatRoomId, String chatWithId, String customId, String customEntry) {
        if (connection != null && connection.isConnected()) {
            connection.getLiveMessages(chatRoomId, chatWithId, customId, customEntry);
        }
    }

    @Override
    public void onHistoryMsgs(Category category, int typeId) {
        listener.broadcastWeddingHistory(category, typeId);
    }
    
    public void requestGifts(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestGiftList(familyId);
        }
    }

    /**
     * The same call as setConnectionSessionKey.
     */
    public void setConnectionSessionKeyIfConnected(String sessionId) {
        if (connection != null && connection.isConnected()) {
            connection.setSessionKey(sessionId);
        }             
    }
    
    public void storeConnectionSessionKey(String sessionId) {
        if (connection != null && connection.isConnected()) {
            connection.setSessionKey(sessionId);
        }
    }

    @Override
    public void onGiftInfo(ItemLists itemLists, int subType) {
        listener.broadcastWeddingGiftInfo(itemLists, subType);
    }

    @Override
    public void onGuestCount(int popupDelay, String txt, int duration) {
        listener.broadcastWeddingGuestNum(popupDelay, txt, duration);
    }
    
    public boolean tryBindWeiboIfConnected(String chatRoomId, String roomUserId) {
        if (connection != null && connection.isConnected()) {
            return connection.tryBindWeibo(chatRoomId, roomUserId);
        }
        return false;
    }
    
    public void inviteToAppointmentIfConnected(String inviteId, String chatInvitedId) {
        if (connection != null && connection.isConnected()) {
            connection.tryInviteToAppointment(inviteId, chatInvitedId);
        }        
    }

    public void requestGiftLimit(String partId) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftLimitSafely(partId);
        }
    }
    
    public void resetCd(String playId, boolean isfavorite, String partyId) {
        if (connection != null && connection.isConnected()) {
            connection.resetCd(playId, isfavorite, partyId);
        }        
    }
    
    /**
     * Same call as requestShareMessage.
     */
    public void fetchShareMessage(String msg) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestShareMessage(msg);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void getAnimsgAll(String matchAll) {
        if (connection != null && connection.isConnected()) {
            connection.getAnimsgAll(matchAll);
        }
    }
    
    public void exitOrganizationIfConnected(String organizationId) {
        if (connection != null && connection.isConnected()) {
            connection.exitOrganization(organizationId);
        }        
    }

    public void requestRecommendBackgroundsIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.requestRecommendBackgrounds();
        }        
    }

    /**
     * addToBlacklist, addBlacklistUser and addBlacklistUserIfConnected make the same call.
     */
    public void blacklistUser(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.tryAddBlacklistUser(userId);
        }        
    }
    
    public void removeFromBlacklist(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.tryRemoveBlacklistUser(userId);
        }
    }

    public void buyVipIfConnected(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.buyVipSafely(familyId);
        }        
    }

    @Override
    public void onFreeMagicCount(int type, ShopItem2 item) {
        listener.broadcastRegionInfo(type, item);
    }
    
    public void restrictIntimateIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.restrictIntimate();
        }        
    }

    @Override
    public void onRecommendOrgs(int subtype, ArrayList relations, Organization info) {
        listener.broadcastRecommendOrg(subtype, relations, info);
    }

    public void searchOrganizationsIfConnected(String userId, String organizationId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.searchOrganizations(userId, organizationId, content);
        }        
    }   
    
    public void getOrgRankGlory(String userId, String organizationName) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankGlory(userId, organizationName);
        }        
    }
    
    public void applyRankHeadline(String userId, String organizationId, String state) {
        if (connection != null && connection.isConnected()) {
            connection.applyRankHeadline(userId, organizationId, state);
        }        
    }

    public void getOrgBlacklistIfConnected(String name, String organizationId) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgBlacklist(name, organizationId);
        }        
    }

    public void storeConnectionServerName(String name) {
        if (connection != null && connection.isConnected()) {
            connection.setServerName(name);
        }        
    }

    public void buyKickIfConnected(String rootId) {
        if (connection != null && connection.isConnected()) {
            connection.tryBuyKick(rootId);
        }        
    }

    public void requestLatestUsersIfConnected(String userId, String disAuthType, String disAuthId) {
        if (connection != null && connection.isConnected()) {
            connection.requestLatestUsers(userId, disAuthType, disAuthId);
        }        
    }

    public void getOrgRankActive(String userId, String organization) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankActive(userId, organization);
        }        
    }

    public void bindAccountIfConnected(String organzationId, String targetId) {
        if (connection != null && connection.isConnected()) {
            connection.sendAlias(organzationId, targetId);
        }        
    }

    public void agreeJoinOrganizationIfConnected(String isAgree) {
        if (connection != null && connection.isConnected()) {
            connection.agreeJoinOrganization(isAgree);
        }        
    }

    /**
     * inviteToAppointment, inviteToChat and inviteToAppointmentIfConnected make the same call.
     */
    public void sendAppointmentInvite(String inviteId, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.tryInviteToAppointment(inviteId, userId);
        }        
    }

    public void sendUserStateSwitch(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.tryChangeUserState(userId);
        }        
    }

    public void joinTurnCardIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.joinTurnCard();
        }        
    }

    public void exitTurnCardIfConnected() {
        if (connection != null && connection.isConnected()) {
            connection.exitTurnCard();
        }        
    }

    public void getRankHeadlineThemes() {
        if (connection != null && connection.isConnected()) {
            connection.getRankHeadlineThemes();
        }        
    }

    public void requestGiftRanking(String editFlag, int memberId, int checkStatus) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftRanking(editFlag, memberId, checkStatus);
        }        
    }

    public void getJoinRequests(int state, int reviewId) {
        if (connection != null && connection.isConnected()) {
            connection.getJoinRequests(state, reviewId);
        }
    }
    
    public void requestUserInfoMass(ArrayList groupIds) {
        if (connection != null && connection.isConnected()) {
            connection.requestUserInfoMass(groupIds);
        }        
    }

    public void kickSomeoneIfConnected(String message) {
        if (connection != null && connection.isConnected()) {
            connection.tryKickSomeone(message);
        }        
    }

    public void buyAdvertiseIfConnected(String message) {
        if (connection != null && connection.isConnected()) {
            connection.tryBuyAdvertise(message);
        }        
    }

    public void getLoveZone(String userId, boolean isAgree) {
        if (connection != null && connection.isConnected()) {
            connection.getLoveZone(userId, isAgree);
        }        
    }

    public void requestFriendsVersion(String organizationId, int priority) {
        if (connection != null && connection.isConnected()) {
            connection.requestFriendsVersion(organizationId, priority);
        }        
    }

    public void standUpFromScene(String chatRoomId, String groupChatRoomId, String actionFlag) {
        if (connection != null && connection.isConnected()) {
            connection.tryStandUp(chatRoomId, groupChatRoomId, actionFlag);
        }        
    }

    public void addToBlacklist(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.tryAddBlacklistUser(userId);
        }        
    }
    
    /**
     * onPlazaPriceList forwards to the same onPriceListReceived.
     */
    @Override
    public void onPriceList(PlazaPriceList bPlazaPriceList) {
        listener.onPriceListReceived(bPlazaPriceList);
    }   

    @Override
    public void onWeddingFinished(String level, int pushEditFlag) {
        listener.broadcastWeddingFinish(level, pushEditFlag);
    }
    
    @Override
    public void onUpgradeProtectLevel(int subTypeId, String message) {
        listener.broadcastNewLevel(subTypeId, message);
    }  
    
    public void sendRegReward360() {
        if (connection != null && connection.isConnected()) {
            connection.sendRegReward360();
        }        
    }
    
    public void requestChatSenceList(String chatRoomId, String chatRoomWithId) {
        if (connection != null && connection.isConnected()) {
            connection.requestChatSences(chatRoomId, chatRoomWithId);
        }        
    }

    public void removeOrgBlacklistIfConnected(String deleteMsgId) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(deleteMsgId);
        }        
    }

    public void searchUsersIfConnected(SearchCondition2 tagId, String contactId, String location) {
        if (connection != null && connection.isConnected()) {
            connection.searchUsersSafely(tagId, contactId, location);
        }        
    }

    public void requestVoiceFavorUserList(String userId, String voicePath) {
        if (connection != null && connection.isConnected()) {
            connection.requestVoiceFavorUsers(userId, voicePath);
        }        
    }

    public void sendFeedbackIfConnected(String userId, String tagInfo) {
        if (connection != null && connection.isConnected()) {
            connection.sendCredentials(userId, tagInfo);
        }        
    }

    public void requestGiftDetail(String userId, String addrInfo) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftDetailSafely(userId, addrInfo);            
        }        
    }

    public void getOrgRankGloryIfConnected(String tagId, String userPic) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankGlorySafely(tagId, userPic);
        }        
    }
    
    /**
     * Catches any Exception, runtime ones included; sendWelcome makes the same call without the
     * catch.
     */
    public void sendWelcomeIfConnected() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.sendWelcome();
            } catch (Exception e) {
                e.printStackTrace();            
            }
        }        
    }
    
    /**
     * operateMaster makes the same call without the catch.
     */
    public void handleApprenticeRequest(String chatRoomId, String sharePath, String roomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.handleApprenticeRequest(chatRoomId, sharePath, roomId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }            
    }
    
    public void getInterestRecommend(String roomId, String blacklist, String channel) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getInterestRecommend(roomId, blacklist, channel);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }           
    }

    public void listLoveProtectOut() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.listLoveProtectOut();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }

    public void takeLoginAwardIfConnected() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.takeLoginAward();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }           
    }

    /**
     * setRankLocation makes the same call without this catch.
     */
    public void setLocation(String communityId, String address) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.setLocation(communityId, address);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }         
    }

    public void joinEventIfConnected(String communityId, String roomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.joinEvent(communityId, roomId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }       
    }

    /**
     * buyPresence makes the same call without the catch.
     */
    public void buyPresenceIfConnected(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.tryBuyPresence(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }            
    }

    public void getOrgRankFlowers(String userId, String tabName) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getOrgRankFlowers(userId, tabName);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }         
    }

    public void getOrganizationRecommend() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getOrganizationRecommend();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }

    public void getChargeHome() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getChargeHome();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }          
    }

    public void requestGoldPriceList() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestGoldPriceList();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }     
    }

    public void buyPresenceForPerson(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.tryBuyPresenceForPerson(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }               
    }

    public void getOrgRankAll(String communityId, String occupantId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getOrgRankAll(communityId, occupantId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }         
    }

    public void unsubscribe(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.tryUnsubscribe(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }          
    }

    public void getCurrentBuyPropsInfo(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingPropsSafely(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }
    
    public void requestOrgHonors(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestOrgHonors(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }           
    }

    public void getLatestRecommend(String chatRoomId, String name, String phoneNum) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getLatestRecommend(chatRoomId, name, phoneNum);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }

    public void requestSelfCard() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestSelfCard();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }   
    }
    
    public void requestRecruitHome() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestRecruitHome();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }

    public void takeGiftRainIfConnected(String chatRoomId, String schoolName, String type) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.takeGiftRain(chatRoomId, schoolName, type);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }
    }

    public void requestHomeAll() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestHomeAll();
            } catch (Exception e) {
                e.printStackTrace();                
            }   
        }
    }

    public void setDefaultChatSenceIfConnected(String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.setDefaultChatSence(chatRoomId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }

    public void applyRankHeadlineIfConnected(String chatRoomId, String freshTribeSizeFlag, String itemRankId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.applyRankHeadline(chatRoomId, freshTribeSizeFlag, itemRankId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }

    public void listValidUsers(String flag, String ranking, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestValidUsers(flag, ranking, userId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }         
    }

    /**
     * sendChatbarMessage makes the same call with the same handling.
     */
    public void sendChatbarMessageIfConnected(Message2 msg) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.sendChatMessage2(msg);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }
    
    public void modifyChatbarIfConnected(ChatbarInfo chatbarInfo) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.modifyChatbar(chatbarInfo);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }           
    }

    public void requestGiftCustomDetail(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestGiftCustomDetail(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }           
    }

    public void enableLoveProtectIfConnected(String userId, String roomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.enableLoveProtect(userId, roomId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }             
    }

    public void requestGiftBackPicIfConnected(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestGiftBackPic(familyId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }          
    }

    public void requestMediaVideo() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestMediaVideo();
            } catch (Exception e) {
                e.printStackTrace();                
            }
        } 
    }

    public void giveRingIfConnected(String chatRoomId, String topicId, String sourceId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.giveRing(chatRoomId, topicId, sourceId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }        
    }
    
    public void findOnlineUsers(String userId, String timestamp, String nationalId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.trySearchOnlineUsers(userId, timestamp, nationalId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }         
    }

    public void dissolveLoveProtectIfConnected(String chatRoomId, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.dissolveLoveProtect(chatRoomId, userId);
            } catch (Exception e) {
                e.printStackTrace();                
            }
        }            
    }

    /**
     * Second onAppointment overload: an AccountInfo instead of a UserInfo2, both reaching
     * onMessageResult.
     */
    @Override
    public void onAppointment(int position, int accountType, AccountInfo chatUser) {
        listener.onMessageResult(position, accountType, chatUser);
    }

    @Override
    public void onUserListReceived(ArrayList galleries, ArrayList tags, String tagJson, boolean profileUpdateOnly) {
        listener.onZodiacList(galleries, tags, tagJson, profileUpdateOnly);
    }

    /**
     * The same listener method as onLogin, but without onLogin's null check on the listener.
     */
    @Override
    public void getAccountList(String arg1, String arg2, String arg3, int arg4, ArrayList arg5) {
        listener.onAccountSwitch(arg1, arg2, arg3, arg4, arg5);
    }

    @Override
    public void onJidNumber(int position, String sid, String impawards, String expenid) {
        listener.onAwardResult(position, sid, impawards, expenid);
    }

    /**
     * Callback overload; the three-string setVoiceFileScore is the request.
     */
    @Override
    public void setVoiceFileScore(String jid, int saveToLocal, int toAcc, int vip, int flag, int gold, boolean lastPage) {
        listener.onVoiceScore(jid, saveToLocal, toAcc, vip, flag, gold, lastPage);
    }

    /**
     * graduateApprentice forwards identically.
     */
    @Override
    public void masterInfo(boolean vatype, String softId, String order) {
        listener.onSaveJid(vatype, softId, order);
    }

    @Override
    public void graduateApprentice(boolean vatype, String softId, String order) {
        listener.onSaveJid(vatype, softId, order);
    }

    @Override
    public void onVoiceAvatar(String host, String port, String enabledFlag, String path) {
        // the answer to a submitted verification: url, small url, photo file id, its index
        listener.onVAuthenticationInfo(host, port, enabledFlag, path);
    }

    @Override
    public void onPraise(String jid, String xml, String packetId, String msgId) {
        listener.onChatMessageReceived(jid, xml, packetId, msgId);
    }

    /**
     * Calls the no-argument handleOrganizationDismissed. onIntResultReceived uses the int form.
     */
    @Override
    public void onExited() {
        listener.handleOrganizationDismissed();
    }

    @Override
    public void onOrgKickout(String jid, String org, String code) {
        listener.handleJoinResult(jid, org, code);
    }

    @Override
    public void onLotterySuccess(String title, String desc) {
        listener.broadcastTitleDesc(title, desc);
    }

    @Override
    public void onMadeStone(int code, RoomConfig roomConfig) {
        listener.broadcastStoneB(code, roomConfig);
    }

    /**
     * Shares broadcastTweetUpdate with onLoginReward.
     */
    @Override
    public void onPlazaSendFlower(int i, Tweet ranklocation) {
        listener.broadcastTweetUpdate(i, ranklocation);
    }

    /**
     * onFreeMagicCount also reaches broadcastRegionInfo.
     */
    @Override
    public void onPlazaSenderList(int arg1, RegionInfo arg2) {
        listener.broadcastRegionInfo(arg1, arg2);
    }

    @Override
    public void onSwornStatus(int messageType, FriendRequest info) {
        listener.broadcastFellow(messageType, info);
    }

    /**
     * onAccountBalance also calls broadcastIntimateE, with an AccountBalance.
     */
    @Override
    public void onSwornStyle(SwornInfo sw) {
        listener.broadcastIntimateE(sw);
    }

    @Override
    public void onSwornResult(int messageType, SwornInfo info) {
        listener.broadcastIntimateInfo(messageType, info);
    }

    @Override
    public void onDatingInfo(DatingInfo info) {
        listener.onDatingProfile(info);
    }

    @Override
    public void onGoldEgg(GoldEgg e) {
        listener.broadcastGoldEgg(e);
    }

    @Override
    public void onPlazaPriceList(PlazaPriceList plazaPriceList) {
        listener.onPriceListReceived(plazaPriceList);
    }

    @Override
    public void onRewardResult(int gold, int yinbi, String msg) {
        listener.broadcastGoldResult(gold, yinbi, msg);
    }

    /**
     * The int is not forwarded to the listener.
     */
    @Override
    public void onStateChanged(int arg0) {
        listener.onStateChanged();
    }

    /**
     * onIntimateFriends forwards to the same broadcastFriend.
     */
    @Override
    public void onUsersLoaded(int messageType, GroupInfo2 friend) {
        listener.broadcastFriend(messageType, friend);
    }

    // Requests the service and the screens make through the client; each is written by the
    // connection's sender for its namespace.

    public int getState() {
        // Gives the same value as getConnectionState(), including its describeState() call.
        return getConnectionState();
    }

    /** The domain every connection is built with (the service sub-domains hang below it). */
    public String getDomain() {
        return appKey;
    }

    /**
     * requestFavoritesOfMe, requestFavorites and requestFavoritesIfConnected make this identical
     * call with the two values unchanged.
     */
    public void requestMyFavorites(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestFavorites(arg0, arg1);
        }
    }

    public void requestFavoritesOfMe(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestFavorites(arg0, arg1);
        }
    }

    public void requestGiftRank(String arg0, int arg1, int arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftRanking(arg0, arg1, arg2);
        }
    }

    /**
     * true means only that requestSongHistory was called on an open connection; that call gives no
     * result here.
     */
    public boolean sendRequest(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestSongHistory(arg0, arg1, arg2);
            return true;
        }
        return false;
    }

    /** The wallet page: charge home (jabber:moblove:charge:home). */
    public void getChargeHomeIfConnected() {
        // No catch here, unlike getChargeHome, which catches any Exception, so an exception
        // reaches the caller.
        if (connection != null && connection.isConnected()) {
            connection.getChargeHome();
        }
    }

    /** The wallet page: recharge amounts (jabber:moblove:charge:amount:list). */
    public void requestGoldPriceListIfConnected() {
        // No catch here, unlike requestGoldPriceList.
        if (connection != null && connection.isConnected()) {
            connection.requestGoldPriceList();
        }
    }

    public void requestFavorites(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestFavorites(arg0, arg1);
        }
    }

    public void clearCurrent(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.trySendVcardRequest(arg0);
        }
    }

    /**
     * A page of organization recruit notices (jabber:iq:organzations:recruit:list).
     */
    public void requestRecruitList(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.requestRecruitList(start, count);
        }
    }

    /**
     * Publishes the organization's recruit notice (jabber:iq:organzations:recruit:send).
     */
    public void publishRecruit(String text) {
        if (connection != null && connection.isConnected()) {
            connection.sendRecruit(text);
        }
    }

    public void requestWedList(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestCurrentWeddings(arg0, arg1);
        }
    }

    public void requestJieyiList(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateList(arg0, arg1);
        }
    }

    public void requestJieYiRank(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateRecord(arg0, arg1);
        }
    }

    public void requestWedRank(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestMarriageRank(arg0, arg1);
        }
    }

    public void requestDating(String arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            connection.setChatType(arg0, arg1);
        }
    }

    public void requestRemoveMember(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.kickOutMember(arg0);
        }
    }

    /**
     * Same call and handling as getFavoritesHistory.
     */
    public void checkXianghu(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getFavoritesHistory(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void checkFriends(String arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestFriendsVersion(arg0, arg1);
        }
    }

    public void getMassUserInfo(ArrayList arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestUserInfoMass(arg0);
        }
    }

    public void subscribeMatch(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getHorseMatchStatus(arg0, arg1);
        }
    }

    public void placeBet(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.stakeHorse(arg0, arg1, arg2);
        }
    }

    /**
     * true says only that the subscription was requested while connected; unsubscribeRound gives
     * no result at all.
     */
    public boolean subscribeRound(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.subscribeHorseMatch(arg0);
            return true;
        }
        return false;
    }

    public void unsubscribeRound(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.unsubscribeHorseMatch(arg0);
        }
    }

    public void requestRankPage(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getHorseMatchRank(arg0, arg1);
        }
    }

    public void joinRoom(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getHorseMatchRecord(arg0, arg1);
        }
    }

    public void markDatingChat(String arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            connection.setChatType(arg0, arg1);
        }
    }

    /**
     * The arguments rotate: arg1 and arg2 go first and arg0 last. Example: (a, b, c) sends
     * getInterestRecommend(b, c, a).
     */
    public void requestInterestedUsers(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.getInterestRecommend(arg1, arg2, arg0);
        }
    }

    public void appointOrganizationBoss(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.appointCochairman(arg0);
        }
    }

    /**
     * Same sendCommand path as tryUploadOrder.
     */
    public boolean submitCharge(int arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.sendCommand(arg0, arg1, arg2);
        }
        return false;
    }

    public String reconnect() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }






    /**
     * Sends the chat message a queued record carries.
     */
    public void processMessage(MessageRecord arg0) {
        sendMessage(arg0.getFortune());
    }

    /**
     * Same path as processMessage and sendMessage(MessageRecord). A null record throws before any
     * check, and a closed connection reports the message id to the listener.
     */
    public void processNotice(MessageRecord arg0) {
        sendMessage(arg0.getFortune());
    }

    public void requestScope(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public void requestScopeDetails(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public boolean authenticate(String arg0, String arg1, String arg2, String arg3, boolean arg4) {
        if (connection != null && connection.isConnected()) {
            return connection.trySitDown(arg0, arg1, arg2, arg3, arg4);
        }
        return false;
    }

    public void tokenLogin(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setOsVersion(arg0);
        }
    }

    public void requestAddFriend(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public void reset() {
        if (connection != null && connection.isConnected()) {
            connection.sendLocalInfoSafely();
        }
    }

    public boolean setOption(boolean arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetSceneUsers(arg0, arg1, arg2);
        }
        return false;
    }

    public void queryItem(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void queryEntry(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshList() {
        if (connection != null && connection.isConnected()) {
            connection.enterAventureSafely();
        }
    }

    public void removeEntry(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public boolean updateField(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.tryCheckExchangeRate(arg0, arg1);
        }
        return false;
    }

    public boolean followUser(String arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.tryBuyKick(arg0);
        }
        return false;
    }

    public boolean blockUser(String arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetSceneBackgrounds(arg0);
        }
        return false;
    }

    public void deleteFriend(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public void querySetting(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void fetchSettings() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public boolean sendInvite(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.tryInviteToAppointment(arg0, arg1);
        }
        return false;
    }

    public void updateProfile(UserInfo2 arg0) {
        if (connection != null && connection.isConnected()) {
            connection.sendUserInfo(arg0);
        }
    }

    public boolean submitEntry(String arg0, String arg1, boolean arg2, String arg3, ArrayList arg4) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetAppointments(arg0, arg1, arg2, arg3, arg4);
        }
        return false;
    }

    public void queryUser(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void sendPair(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.deleteFlowerBallSafely(arg0, arg1);
        }
    }

    public void sendPairReply(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.sendIntimateAnswer(arg0, arg1);
        }
    }

    public void fetchOnline() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void confirmRequest(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateList(arg0, arg1);
        }
    }

    public boolean updatePrivacy(boolean arg0, boolean arg1, boolean arg2, boolean arg3, boolean arg4) {
        if (connection != null && connection.isConnected()) {
            return connection.trySetPrivacy(arg0, arg1, arg2, arg3, arg4);
        }
        return false;
    }

    public void fetchBlacklist() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchFollowers() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public boolean sendDetails(String arg0, String arg1, String arg2, boolean arg3, String arg4, String arg5) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendReportUser(arg0, arg1, arg2, arg3, arg4, arg5);
        }
        return false;
    }

    public void postComment(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.praiseVoice(arg0, arg1, arg2);
        }
    }

    public boolean sendToUser(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.trySearchOnlineUsers(arg0, arg1, arg2);
        }
        return false;
    }

    public void fetchGroup(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.exitPlazaGroup(arg0);
        }
    }

    public void fetchGroups() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    /**
     * Only the condition's keyword is sent, as the second of four values with the other three
     * null. The two booleans are not read, and a null condition throws.
     */
    public boolean search(boolean arg0, boolean arg1, SearchCondition arg2) {
        if (connection != null && connection.isConnected()) {
            connection.searchVcardsSafely(null, arg2.getKeyword(), null, null);
            return true;
        }
        return false;
    }

    public void requestPage(int arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestPraise(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setSubscription(boolean arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.updateFavoriteSafely(arg0, arg1);
        }
    }

    /**
     * Returns trySitDownWithJid's result. The two-argument joinRoom makes a different request and
     * returns nothing.
     */
    public boolean joinRoom(String arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.trySitDownWithJid(arg0);
        }
        return false;
    }

    public void toggleRoom(boolean arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.sendTypingStateSafely(arg0, arg1);
        }
    }

    public void fetchRooms() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchRoomList() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void leaveRoom(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.getRoomShareWords(arg0);
        }
    }

    /**
     * Overload of sendMessage(Message2) that drops its result. A null getFortune() gives a silent
     * no-op.
     */
    public void sendMessage(MessageRecord arg0) {
        sendMessage(arg0.getFortune());
    }

    public void sendRoomAction(int arg0, String arg1, String arg2, String arg3) {
        if (connection != null && connection.isConnected()) {
            connection.setLoginParams(arg0, arg1, arg2, arg3);
        }
    }

    public boolean updateRoom(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.tryCheckExchangeRate(arg0, arg1);
        }
        return false;
    }

    public void fetchNews() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchNotices() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void readNotice(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.sendOrgNotice(arg0);
        }
    }

    public void deleteNotice(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.sendOrgNotice(arg0);
        }
    }

    public void replyNotice(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.sendIntimateAnswer(arg0, arg1);
        }
    }

    public void fetchBadges() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchTasks() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    /**
     * The same tryTransferPoints call as transferPointsIfConnected, with the result returned.
     */
    public boolean sendTimed(String arg0, long arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.tryTransferPoints(arg0, arg1);
        }
        return false;
    }

    public void fetchRange(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.listFavoritesSafely(arg0, arg1);
        }
    }

    public void fetchRanking() {
        if (connection != null && connection.isConnected()) {
            connection.getFlowerballRanking();
        }
    }

    public void sendList(ArrayList arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestVCardSafely(arg0);
        }
    }

    public void fetchContacts() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public boolean enableAlerts() {
        if (connection != null && connection.isConnected()) {
            return connection.tryEnableVoiceFileScore();
        }
        return false;
    }

    public String disableAlerts() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }

    public boolean fetchGifts() {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetMyPoints();
        }
        return false;
    }

    public void fetchProps() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getMyProps();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void fetchForbidden() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void syncList(ArrayList arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            connection.deleteAppointmentsSafely(arg0, arg1);
        }
    }

    public boolean sendCode(int arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.sendNotification(arg0, arg1, arg2);
        }
        return false;
    }

    public void fetchFriends() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchDetail(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateDetail(arg0);
        }
    }

    public void fetchFans() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchVisitors() {
        if (connection != null && connection.isConnected()) {
            connection.listFlowerBallsSafely();
        }
    }

    public void fetchHistory() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getPurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void sendStatus(int arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestPraiseSafely(arg0, arg1);
        }
    }

    public boolean sendLink(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.sendCredentials(arg0, arg1);
        }
        return false;
    }

    public boolean sendUnlink(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.sendCredentials(arg0, arg1);
        }
        return false;
    }

    public void removeItem(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public String stopChatSession() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }

    public void sendChatText(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestChatSences(arg0, arg1);
        }
    }

    public boolean sendTypedChat(int arg0, String arg1, String arg2, ActivityInfoItem arg3) {
        if (connection != null && connection.isConnected()) {
            return connection.tryConsumeGift(arg0, arg1, arg2, arg3);
        }
        return false;
    }

    public void clearChatHistory() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getPurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void closeChatHistory() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getPurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void removeChatItem(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public boolean updateSessionState(boolean arg0, String arg1, int arg2, int arg3) {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestConsumeRecord(arg0, arg1, arg2, arg3);
        }
        return false;
    }

    public boolean setSessionFlag(boolean arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.tryDeleteConsumeRecord(arg0);
        }
        return false;
    }

    public boolean markChatRead() {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetAllSceneInfo();
        }
        return false;
    }

    public void clearChatUnread() {
        if (connection != null && connection.isConnected()) {
            connection.requestCommonHelperSafely();
        }
    }

    public void deleteChatEntry(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public void resetChatState2() {
        if (connection != null && connection.isConnected()) {
            connection.requestSaddleState();
        }
    }

    public void updateChatEntry(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.buyChatSence(arg0);
        }
    }

    public void refreshChatList() {
        if (connection != null && connection.isConnected()) {
            connection.enterAventureSafely();
        }
    }

    public void setChatTarget(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.buyChatSence(arg0);
        }
    }

    public void flushChatQueue() {
        if (connection != null && connection.isConnected()) {
            connection.sendEmailAgainSafely();
        }
    }

    public String pauseChatQueue() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }

    public void loadChatHistory(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.buyChatSence(arg0);
        }
    }

    public String resumeChatQueue() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }

    public void addChatMember(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.addOrgBlacklist(arg0);
        }
    }

    public void removeChatMember(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public void reportLocale(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setOs(arg0);
        }
    }

    public void sendMediaMessage(Message2 arg0) {
        if (connection != null && connection.isConnected()) {
            connection.sendMessageWithJid(arg0);
        }
    }






    /**
     * Called at each successful login. The client keeps no reconnect count of its own (the service
     * resets its failCount beside this call), so nothing goes to the server here.
     */
    public void resetReconnect() {
    }

    /**
     * Passes null as the jid; requestVcard's comment treats a null jid as the user's own vCard.
     */
    public void requestUserInfo() {
        if (connection != null && connection.isConnected()) {
            connection.trySendVcardRequest(null);
        }
    }

    public void requestSettings() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetPrivacySettings();
        }
    }

    public void requestConfig() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestGiftVersion();
        }
    }

    public void requestSplash(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestChatSences(arg0, arg1);
        }
    }

    public void requestResources(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestSkillList(arg0);
        }
    }

    public void requestRoster() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestPrivacyList() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetPrivacySettings();
        }
    }

    public void requestOfflineMessages() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestNotices() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void enterGuildSquare() {
        if (connection != null && connection.isConnected()) {
            connection.enterAventureSafely();
        }
    }

    public void requestInitialData() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestDatingProfile() {
        if (connection != null && connection.isConnected()) {
            connection.requestDatingInfo();
        }
    }

    public void saveDatingProfile(DatingInfo arg0) {
        if (connection != null && connection.isConnected()) {
            connection.commitDatingInfo(arg0);
        }
    }

    public boolean sendDatingRequest(String arg0, String arg1, String arg2, String arg3) {
        if (connection != null && connection.isConnected()) {
            return connection.trySearchNearby(arg0, arg1, arg2, arg3);
        }
        return false;
    }

    public void requestVAuthentication() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestVAuthenticationState() {
        if (connection != null && connection.isConnected()) {
            connection.requestSaddleState();
        }
    }

    /**
     * Returns the result that sendTweetListRequest drops.
     */
    public boolean requestTweetList(int arg0, int arg1, int arg2, String arg3, String arg4) {
        if (connection != null && connection.isConnected()) {
            return connection.tryRequestTweetList(arg0, arg1, arg2, arg3, arg4);
        }
        return false;
    }

    public void requestTweetRefresh() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean startTweetSync() {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetInterestList();
        }
        return false;
    }

    public boolean startGroupTweetSync() {
        if (connection != null && connection.isConnected()) {
            return connection.tryGetInterestList();
        }
        return false;
    }

    public void requestBallList() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.listFlowerBalls();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void catchBall(FlowerBall arg0) {
        if (connection != null && connection.isConnected()) {
            connection.queryFlowerBallSafely(arg0);
        }
    }

    /**
     * requestBall and pickupFlowerBallSafely make the same connection call; this one checks the
     * connection first.
     */
    public void requestBall(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.pickupFlowerBallSafely(arg0);
        }
    }

    public void acceptBall(FlowerBall arg0) {
        if (connection != null && connection.isConnected()) {
            connection.respondFlowerBallSafely(arg0);
        }
    }

    /**
     * Calls deleteFlowerBall, which declares IOException, and prints it. sendPair uses
     * deleteFlowerBallSafely without a catch.
     */
    public void removeBall(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.deleteFlowerBall(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void returnBall(FlowerBall arg0) {
        if (connection != null && connection.isConnected()) {
            connection.sendBallMessageSafely(arg0);
        }
    }

    public void requestBallTime(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.sendBallLock(arg0);
        }
    }

    public void updateUserInfo(UserInfo2 arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setNoteNameSafely(arg0);
        }
    }

    public void setUserFlag(String arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.setPlazaTitle(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestMasterStatus() {
        if (connection != null && connection.isConnected()) {
            connection.requestMasterStatus();
        }
    }

    public void requestBegList(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestApprenticeRequests(arg0, arg1);
        }
    }

    public void sendBegRequest(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.graduateApprentice(arg0);
        }
    }

    public void requestMasterInfo() {
        if (connection != null && connection.isConnected()) {
            connection.requestMasterInfo();
        }
    }

    public void requestApprenticeList(String arg0, int arg1, int arg2, boolean arg3, boolean arg4, boolean arg5) {
        if (connection != null && connection.isConnected()) {
            connection.requestApprenticeListByType(arg0, arg1, arg2, arg3, arg4, arg5);
        }
    }

    public void requestApprenticeInfo(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestApprenticeInfo(arg0);
        }
    }

    public void operateMaster(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.handleApprenticeRequest(arg0, arg1, arg2);
        }
    }

    public void dismissApprentice(String arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            connection.fireApprentice(arg0, arg1);
        }
    }

    public void leaveMaster(boolean arg0) {
        if (connection != null && connection.isConnected()) {
            connection.leaveMaster(arg0);
        }
    }

    public String onFriendListUpdated() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }

    public void submit(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(arg0);
        }
    }

    public void refreshTweets() {
        if (connection != null && connection.isConnected()) {
            connection.enterAventureSafely();
        }
    }

    public void request360Reward() {
        if (connection != null && connection.isConnected()) {
            connection.sendRegReward360();
        }
    }

    public void forward(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bindEmail(arg0, arg1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void refreshSessionState() {
        if (connection != null && connection.isConnected()) {
            connection.requestSaddleState();
        }
    }

    public boolean recordGift(String arg0, String arg1, boolean arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.tryGiveGift(arg0, arg1, arg2);
        }
        return false;
    }

    public boolean publishTweet(boolean arg0, String arg1, ArrayList<String> arg2, String arg3, MagicInfo arg4, String arg5, TrueWordAsk arg6, TrueWordAnswer arg7, TweetGame arg8, String arg9, String arg10, String arg11) {
        if (connection != null && connection.isConnected()) {
            return connection.tryPublish(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11);
        }
        return false;
    }

    public void applyToOrganization(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgVisitant(arg0);
        }
    }

    public void requestOrganizationList(int arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getOrganizationsAll(arg0, arg1);
        }
    }

    public void createOrganization(OrganizationForm arg0) {
        if (connection != null && connection.isConnected()) {
            connection.createOrganization(arg0);
        }
    }

    public void editOrganization(OrganizationForm arg0) {
        if (connection != null && connection.isConnected()) {
            connection.editOrganization(arg0);
        }
    }

    public void requestOrganizationMemberList(int arg0, int arg1, String arg2, int arg3) {
        if (connection != null && connection.isConnected()) {
            connection.getMembersList(arg0, arg1, arg2, arg3);
        }
    }

    public void removeMember(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(arg0);
        }
    }

    public void dissolveOrganization(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.dissolveOrganization(arg0);
        }
    }

    public void signInOrganization(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgVisitant(arg0);
        }
    }

    public void setOrganizationGroup(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgVisitant(arg0);
        }
    }

    public void requestOrganizationTasks() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestOrganizationShop() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestOrganizationNotice() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestOrganizationWelfare() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void receiveOrganizationWelfare() {
        if (connection != null && connection.isConnected()) {
            connection.getOrganizationRecommend();
        }
    }

    public void requestOrganizationSettings() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestOrganizationById(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.getOrganizationById(arg0);
        }
    }

    public void requestOrganizationInvites() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean reportScreenSize(String arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.trySetDoNotDisturb(arg0);
        }
        return false;
    }

    /**
     * Declares the IOException instead of catching it, unlike requestFaceList.
     */
    public void requestChatFaceList() throws IOException {
        if (connection != null && connection.isConnected()) {
            connection.requestFaceList();
        }
    }

    /**
     * Same call as sendFaceEmoticon.
     */
    public void sendChatFace(ChatFace arg0, String arg1) throws IOException {
        if (connection != null && connection.isConnected()) {
            connection.sendFaceEmoticon(arg0, arg1);
        }
    }

    public void requestServerTime() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestLocalRank() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestLuckHeartRecord() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setBackground(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestBackgroundList(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestIntimateList(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateDetail(arg0);
        }
    }

    public void requestIntimateDetail(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateDetail(arg0);
        }
    }

    public void requestSwornDetail(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateDetail(arg0);
        }
    }

    public void cancelIntimate(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.cancelIntimate(arg0);
        }
    }

    /** Special attention on a followed user (jabber:iq:moblove:favorites:add:special). */
    public void addSpecialFavorite(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.addSpecialFavorite(jid);
        }
    }

    /** Ends the special attention (jabber:iq:moblove:favorites:del:special). */
    public void removeSpecialFavorite(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.removeSpecialFavorite(jid);
        }
    }

    public void requestUserCards(UserInfo2 arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setUser(arg0);
        }
    }

    public boolean requestUserData(UserInfo2 arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            return connection.tryModifyVcardField(arg0, arg1);
        }
        return false;
    }

    public void selectCard(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.commitTurnCard(arg0);
        }
    }

    public void requestCardList() {
        if (connection != null && connection.isConnected()) {
            connection.requestSelfCard();
        }
    }

    public void requestCardRecord() {
        if (connection != null && connection.isConnected()) {
            connection.requestSelfCard();
        }
    }

    public void moveMemberToGroup(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestMemberList(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void customizeGift(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public void joinEvent(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.joinOrganization(arg0);
        }
    }

    public void setPostscript(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(arg0);
        }
    }

    public void playAnimation(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.praiseVoice(arg0, arg1, arg2);
        }
    }

    public void bookWedding(String arg0, String arg1, String arg2, int arg3, ArrayList arg4, String arg5, String arg6, String arg7, String arg8, UserInfo2 arg9, UserInfo2 arg10) {
        if (connection != null && connection.isConnected()) {
            connection.submitWedding(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
        }
    }

    public void inviteWeddingGuests(ArrayList arg0, String arg1, String arg2, String arg3, String arg4) {
        if (connection != null && connection.isConnected()) {
            connection.sendInvitations(arg0, arg1, arg2, arg3, arg4);
        }
    }

    public void requestHome(String arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.setPlazaTitle(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void divorce(String arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            connection.divorce(arg0, arg1);
        }
    }

    public void sendWeddingMessage(String arg0, String arg1, String arg2, String arg3) {
        if (connection != null && connection.isConnected()) {
            connection.sendWeddingTextMsg(arg0, arg1, arg2, arg3);
        }
    }

    public void sendWeddingVoiceMessage(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5) {
        if (connection != null && connection.isConnected()) {
            connection.sendWeddingVoiceMsg(arg0, arg1, arg2, arg3, arg4, arg5);
        }
    }

    public void answerWeddingVow(String arg0, String arg1, boolean arg2, String arg3) {
        if (connection != null && connection.isConnected()) {
            connection.confirmWedding(arg0, arg1, arg2, arg3);
        }
    }

    public void giveRing(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.giveRing(arg0, arg1, arg2);
        }
    }

    public void confirmWedding(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageRequestInfo(arg0, arg1);
        }
    }

    public void sendGuestGift(String arg0, boolean arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.sendGift(arg0, arg2);
        }
    }

    public void requestWeddingGifts(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageGiftList(arg0);
        }
    }

    public void requestWeddingAlbum(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestMarriageInvitation(arg0);
        }
    }

    public void requestCoupleRank() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void searchCouples(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.searchOrganizations(arg0, arg1, arg2);
        }
    }

    public void requestWeddingHistory(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageRequestInfo(arg0, arg1);
        }
    }

    public void requestCoupleDynamics(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public void postWeddingComment(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageRequestInfo(arg0, arg1);
        }
    }

    public void requestWeddingComments(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestMarriageInvitation(arg0);
        }
    }

    public void requestRankData(RankData arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestRankingNew(arg0, arg1, arg2);
        }
    }

    public void requestGameList() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestHotUsers(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestLatestUsers(arg0, arg1, arg2);
        }
    }

    public void requestNewStars(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public void requestSignReward() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void receiveSignReward() {
        if (connection != null && connection.isConnected()) {
            connection.signOrganization();
        }
    }

    public void requestTimeline(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateList(arg0, arg1);
        }
    }

    public void requestMyTimeline(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateList(arg0, arg1);
        }
    }

    public void postTimeline(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(arg0);
        }
    }

    public void upgradeMount(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            connection.upgradeSaddle(arg0, arg1);
        }
    }

    public void requestMountList() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestMountShop() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestMountRank() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void refuel(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.setAuthType(arg0);
        }
    }

    public void enterScenery(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.enterChatbar(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean leaveScenery(String arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.tryAddBlacklistUser(arg0);
        }
        return false;
    }

    public void requestSkillList() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestSkillRecord() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveAvatar(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.praiseVoice(arg0, arg1, arg2);
        }
    }

    /**
     * The count is fixed at "20": (barId, start) becomes requestBarMessages(barId, start, "20").
     * requestBarMessages lets the caller choose the count.
     */
    public void requestChatBarHistory(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestBarMessages(arg0, arg1, "20");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestChatBarDetail(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateDetail(arg0);
        }
    }

    public void kickFromChatBar(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.kickUser(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Requests the service and the screens make through the client; each is written by the
    // connection's sender for its namespace.

    public void requestGroupTweets(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestSkillList(arg0);
        }
    }

    public void uploadContacts(ArrayList<String> arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestVCardSafely(arg0);
        }
    }

    public void requestNearbyUsers(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestLatestUsers(arg0, arg1, arg2);
        }
    }

    public void requestRecommendedUsers(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestLatestUsers(arg0, arg1, arg2);
        }
    }

    public void requestSceneUsers(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestSkillList(arg0);
        }
    }

    public boolean updateState(String arg0) {
        if (connection != null && connection.isConnected()) {
            return connection.tryChangeUserState(arg0);
        }
        return false;
    }

    public void requestUserPhotos(String arg0) {
        if (connection != null && connection.isConnected()) {
            connection.requestPhotos(arg0);
        }
    }

    public void buyProp(String arg0, String arg1) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.setEffectiveProp(arg0, arg1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void uploadPhoto(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.praiseVoice(arg0, arg1, arg2);
        }
    }

    public boolean createOrder(int arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.sendCommand(arg0, arg1, arg2);
        }
        return false;
    }

    public void requestMyProps() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getMyProps();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void useProp(String arg0) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(arg0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean sendRichMessage(String arg0, String arg1, String arg2, boolean arg3, String arg4, String arg5) {
        if (connection != null && connection.isConnected()) {
            return connection.trySendReportUser(arg0, arg1, arg2, arg3, arg4, arg5);
        }
        return false;
    }

    public void requestGiftDetail(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(arg0, arg1, arg2);
        }
    }

    public void checkUpdate() {
        if (connection != null && connection.isConnected()) {
            connection.checkAppointmentCountSafely();
        }
    }

    public void syncFriends(String arg0, int arg1) {
        if (connection != null && connection.isConnected()) {
            connection.requestFriendsVersion(arg0, arg1);
        }
    }

    public void syncFansAndFriends(String arg0, String arg1, String arg2, String arg3) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.commitVauth(arg0, arg1, arg2, arg3);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean downloadVoice(String arg0, String arg1, String arg2, String arg3, boolean arg4) {
        if (connection != null && connection.isConnected()) {
            return connection.trySitDown(arg0, arg1, arg2, arg3, arg4);
        }
        return false;
    }

    public void signIn() {
        if (connection != null && connection.isConnected()) {
            connection.signOrganization();
        }
    }

    public void requestOnlineCount() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void requestMissionRewards() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateFriendList(ArrayList arg0, boolean arg1) {
        if (connection != null && connection.isConnected()) {
            connection.deleteAppointmentsSafely(arg0, arg1);
        }
    }

    public boolean requestRankList(int arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.sendNotification(arg0, arg1, arg2);
        }
        return false;
    }

    public boolean sendTaskCommand(String arg0, String arg1, String arg2) {
        if (connection != null && connection.isConnected()) {
            return connection.sendMessageEvent(arg0, arg1, arg2);
        }
        return false;
    }

    public void requestPropRecord() {
        if (connection != null && connection.isConnected()) {
            connection.requestPropList();
        }
    }

    public void setAvatar(String arg0, String arg1, String arg2, String arg3) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.commitVauth(arg0, arg1, arg2, arg3);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the serializable extra "org" and casts it to Organization. A missing extra passes
     * null; any other type throws ClassCastException.
     */
    public void editGroup(Intent arg0) {
        if (connection != null && connection.isConnected()) {
            connection.editOrganization((Organization) arg0.getSerializableExtra("org"));
        }
    }

    public void sendWeddingGift(String giftName, String marryId, String allSide) {
        if (connection != null && connection.isConnected()) {
            connection.sendGiftRain(giftName, marryId, allSide);
        }
    }

    public void useSkill(String skid, String touser, String orgid) {
        if (connection != null && connection.isConnected()) {
            connection.useSkill(skid, touser, orgid);
        }
    }

    /**
     * Reads the string extra "id"; a missing extra passes null to joinOrganization.
     */
    public void joinGroup(Intent arg0) {
        if (connection != null && connection.isConnected()) {
            connection.joinOrganization(arg0.getStringExtra("id"));
        }
    }

    public String disableNotifications() {
        if (connection != null && connection.isConnected()) {
            return connection.getOsVersion();
        }
        return null;
    }

    /** Binds an e-mail address and password to the account (jabber:iq:email:bind). */
    public void bindEmail(String email, String password) {
        // Catches any Exception, not only IOException; forward(String, String) makes the same
        // call.
        if (connection != null && connection.isConnected()) {
            try {
                connection.bindEmail(email, password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Requests behind the service's action receiver, each through the connection's sender for its
    // namespace.
    /** A user's vCard, or the own one for a null jid (jabber:iq:moblove:vcard). */
    public void requestVcard(String jid) {
        // A null jid is passed on as null, which requestUserInfo relies on.
        if (connection != null && connection.isConnected()) {
            connection.trySendVcardRequest(jid);
        }
    }

    /** A user's extended vCard (jabber:iq:moblove:vcard:extend). */
    public void requestVcardExtend(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.sendVcardExtendRequestSafely(jid);
        }
    }

    /** Several users' vCards in one request (jabber:iq:moblove:vcard:multi). */
    public void requestVcards(ArrayList<String> jids) {
        if (connection != null && connection.isConnected()) {
            connection.requestVCardSafely(jids);
        }
    }

    /** The recharge packages (jabber:iq:gold:price). */
    public void requestGoldPrice() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestGoldPrice();
        }
    }

    /** The free gold packages (jabber:free:for:gold). */
    public void requestFreeGold() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestFreeGold();
        }
    }

    /** jabber:moblove:vip:price:list. */
    public void requestVipPrice() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestVipPrice();
        }
    }

    /** jabber:moblove:vip:buy. */
    public void buyVip(String id) {
        if (connection != null && connection.isConnected()) {
            connection.buyVipSafely(id);
        }
    }

    /** jabber:moblove:kickout:price:list. */
    public void requestKickPrice() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestKickPrice();
        }
    }

    /** jabber:moblove:kickout:buy. */
    public void buyKick(String id) {
        if (connection != null && connection.isConnected()) {
            connection.tryBuyKick(id);
        }
    }

    /** jabber:moblove:kickout:kick. */
    public void kickSomeone(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryKickSomeone(jid);
        }
    }

    /** jabber:moblove:advertise:price:list. */
    public void requestAdvertisePrice() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestAdvertisePrice();
        }
    }

    /** jabber:moblove:advertise:buy. */
    public void buyAdvertise(String id) {
        if (connection != null && connection.isConnected()) {
            connection.tryBuyAdvertise(id);
        }
    }

    /** jabber:moblove:advertise:get. */
    public void requestAdvertisePeople() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestAdvertisePeople();
        }
    }

    /** jabber:moblove:subscribe:price:list. */
    public void requestSubscribePrice() {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestSubscribePrice();
        }
    }

    /** jabber:moblove:subscribe:buy. */
    public void buyPresence(String id) {
        if (connection != null && connection.isConnected()) {
            connection.tryBuyPresence(id);
        }
    }

    /** jabber:moblove:subscribe:recommend:list. */
    public void requestSubRecommendList() {
        if (connection != null && connection.isConnected()) {
            connection.sendLogin();
        }
    }

    /** jabber:moblove:subscribe. */
    public void subscribeUser(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryBuyPresenceForPerson(jid);
        }
    }

    /** jabber:moblove:unsubscribe. */
    public void unsubscribeUser(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryUnsubscribe(jid);
        }
    }

    /** Gold or bean bill history (jabber:iq:moblove:moneyhistory / jindouhistory). */
    public void requestConsumeRecord(boolean jindou, String start, int period, int pageNo) {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestConsumeRecord(jindou, start, period, pageNo);
        }
    }

    /** jabber:moblove:privileges:state. */
    public void requestPrivileges() {
        if (connection != null && connection.isConnected()) {
            connection.loadPrivileges();
        }
    }

    /** jabber:moblove:useroption:privacy (get). */
    public void requestPrivacySettings() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetPrivacySettings();
        }
    }

    /** jabber:moblove:scene:set:undisturbed. */
    public void setDoNotDisturb(String state) {
        if (connection != null && connection.isConnected()) {
            connection.trySetDoNotDisturb(state);
        }
    }

    /** jabber:iq:userstate:switch. */
    public void changeUserState(String state) {
        if (connection != null && connection.isConnected()) {
            connection.tryChangeUserState(state);
        }
    }

    /** jabber:iq:suggest. */
    public void sendFeedback(String text, String email) {
        if (connection != null && connection.isConnected()) {
            connection.sendCredentials(text, email);
        }
    }

    /** jabber:iq:moblove:interest:list. */
    public void requestInterestList() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetInterestList();
        }
    }

    /** jabber:iq:moblove:job:list. */
    public void requestJobList() {
        if (connection != null && connection.isConnected()) {
            connection.getJobListSafely();
        }
    }

    /** jabber:moblove:snapshot:clear. */
    public void cleanNearbySnapshot() {
        if (connection != null && connection.isConnected()) {
            connection.tryCleanNearbySnapshot();
        }
    }

    /** jabber:iq:moblove:helper:common. */
    public void requestCommonTips() {
        if (connection != null && connection.isConnected()) {
            connection.requestCommonHelperSafely();
        }
    }

    /** jabber:iq:moblove:helper:strike. */
    public void requestStrikeTips() {
        if (connection != null && connection.isConnected()) {
            connection.requestStrikeHelperSafely();
        }
    }

    /** jabber:moblove:appointment:invite (invite). */
    public void inviteToChat(String jid, String postscript) {
        if (connection != null && connection.isConnected()) {
            connection.tryInviteToAppointment(jid, postscript);
        }
    }

    /** jabber:moblove:appointment:invite (accept). */
    public void acceptInvitation(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryAcceptInvite(jid);
        }
    }

    /** jabber:moblove:appointment:invite (cancel). */
    public void cancelInvitation(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryCancelInvite(jid);
        }
    }

    /** jabber:moblove:appointment:invite (refuse). */
    public void refuseInvitation(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryRefuseInvite(jid);
        }
    }

    /** jabber:moblove:scene:userlist. */
    public void requestSceneUsers(boolean refresh, String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetSceneUsers(refresh, start, end);
        }
    }

    /** jabber:moblove:scene:bglist. */
    public void requestSceneBackgrounds(String sceneId) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetSceneBackgrounds(sceneId);
        }
    }

    /** jabber:moblove:scene:baseinfo. */
    public void requestSceneInfo(String sceneId) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetSceneInfo(sceneId);
        }
    }

    /** jabber:moblove:scene:all:baseinfo. */
    public void requestAllSceneInfo() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetAllSceneInfo();
        }
    }

    /** jabber:moblove:scene:standup. */
    public void standUp(String sceneId, String sceneUserId, String otherJid) {
        if (connection != null && connection.isConnected()) {
            connection.tryStandUp(sceneId, sceneUserId, otherJid);
        }
    }

    /** jabber:aventure:come:in. */
    public void enterAventure() {
        if (connection != null && connection.isConnected()) {
            connection.enterAventureSafely();
        }
    }

    /** jabber:aventure:get:out. */
    public void exitAventure() {
        if (connection != null && connection.isConnected()) {
            connection.exitAventureSafely();
        }
    }

    /** jabber:aventure:find. */
    public void findAventure() {
        if (connection != null && connection.isConnected()) {
            connection.findAventureSafely();
        }
    }

    /** jabber:iq:appointment:recommend. */
    public void requestRecommendedDateUsers() {
        if (connection != null && connection.isConnected()) {
            connection.getRecommendedUsersSafely();
        }
    }

    /** jabber:iq:appointment:count. */
    public void checkAppointmentCount() {
        if (connection != null && connection.isConnected()) {
            connection.checkAppointmentCountSafely();
        }
    }

    /** jabber:iq:moblove:blacklist:add. */
    public void addBlacklistUser(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryAddBlacklistUser(jid);
        }
    }

    /** jabber:iq:moblove:blacklist:del. */
    public void removeBlacklistUser(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.tryRemoveBlacklistUser(jid);
        }
    }

    /** jabber:iq:moblove:blacklist:list. */
    public void requestBlacklist(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetBlacklist(start, count);
        }
    }

    /** jabber:moblove:gift:userpoints. */
    public void requestMyPoints() {
        if (connection != null && connection.isConnected()) {
            connection.tryGetMyPoints();
        }
    }

    /** jabber:iq:bank:points:transfer. */
    public void transferPoints(String uid, long points) {
        if (connection != null && connection.isConnected()) {
            connection.tryTransferPoints(uid, points);
        }
    }

    /** jabber:iq:moblove:pointshistory. */
    public void requestPointsHistory(int start, int end) {
        if (connection != null && connection.isConnected()) {
            connection.tryGetPointsHistory(start, end);
        }
    }

    /** jabber:props:list. */
    public void requestPropsMallList() {
        if (connection != null && connection.isConnected()) {
            connection.getPropsMallListSafely();
        }
    }

    /** jabber:props:buy:history. */
    public void requestPurchaseHistory() {
        if (connection != null && connection.isConnected()) {
            // Same call as getPurchaseHistory.
            try {
                connection.getPurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:vrecognize:commit. */
    public void commitVauth(String url, String smallUrl, String avatarIndex, String photoFileId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.commitVauth(url, smallUrl, avatarIndex, photoFileId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:vrecognize:status. */
    public void requestVauthStatus() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getVauthStatus();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:moblove:gift:receive:detail. */
    public void requestReceivedGiftDetail(String giftId, String jid) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestGiftDetail(giftId, jid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The own (null jid) or a user's received gifts (jabber:moblove:gift:selflist). */
    public void requestGiftList(String jid) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestGiftList(jid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:moblove:lottery:draw. */
    public void drawLottery() {
        if (connection != null && connection.isConnected()) {
            connection.tryDrawLottery();
        }
    }

    /** Clears the gold or bean bill history. */
    public void requestDeleteConsumeRecord(boolean jindou) {
        if (connection != null && connection.isConnected()) {
            connection.tryDeleteConsumeRecord(jindou);
        }
    }

    /** jabber:iq:moblove:pointshistory:clear. */
    public void requestClearPointsHistory() {
        if (connection != null && connection.isConnected()) {
            connection.tryClearPointsHistory();
        }
    }

    /** jabber:props:buy:history:delete. */
    public void requestDeletePurchaseHistory() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.deletePurchaseHistory();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:vrecognize:cancel. */
    public void requestCancelVauth() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.cancelVauth();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** The price and terms of a prop before buying it (jabber:props:query). */
    public void queryBuyingProps(String propsId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.queryBuyingProps(propsId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:goldegg:hit. */
    public void hitGoldEgg(String id) {
        if (connection != null && connection.isConnected()) {
            connection.tryGoldEggHit(id);
        }
    }

    /** jabber:iq:redpacket:grab. */
    public void hitRedPacket(String id) {
        if (connection != null && connection.isConnected()) {
            connection.sendRedPacketHitSafely(id);
        }
    }

    /** jabber:iq:moblove:honors:list. */
    public void requestHonorsList(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.getHonorsList(jid);
        }
    }

    /** jabber:iq:moblove:honors:item:light. */
    public void setHonorItemLevel(String id, String level) {
        if (connection != null && connection.isConnected()) {
            connection.setHonorItemLevel(id, level);
        }
    }

    /** jabber:iq:moblove:hall:of:fame:list. */
    public void requestHallOfFameList(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.getHallOfFameList(start, count);
        }
    }

    /** jabber:iq:moblove:hall:of:fame:list:level. */
    public void requestHallOfFameLevel(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.getHallOfFameLevel(start, count);
        }
    }

    /** jabber:iq:moblove:mymeachlife. */
    public void requestMeachLife(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.getMyMeachLife(jid);
        }
    }

    /** jabber:iq:organizations:join. */
    public void joinOrganization(String id) {
        if (connection != null && connection.isConnected()) {
            connection.joinOrganization(id);
        }
    }

    /** jabber:iq:organizations:join:agree. */
    public void agreeJoinOrganization(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.agreeJoinOrganization(jid);
        }
    }

    /** jabber:iq:organizations:exit. */
    public void exitOrganization(String id) {
        if (connection != null && connection.isConnected()) {
            connection.exitOrganization(id);
        }
    }

    /** jabber:iq:plaza:org:price:list. */
    public void requestPlazaPriceList() {
        if (connection != null && connection.isConnected()) {
            connection.getPlazaPriceList();
        }
    }

    /** jabber:iq:flowerball:ranking. */
    public void requestFlowerballRanking() {
        if (connection != null && connection.isConnected()) {
            connection.getFlowerballRanking();
        }
    }

    /** jabber:iq:weibo:sina:bind. */
    public void bindWeibo(String uid, String nick) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bindWeibo(uid, nick);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:loovee:invite. */
    public void requestInviteCode() {
        if (connection != null && connection.isConnected()) {
            connection.sendInviteQuery();
        }
    }

    /** jabber:loovee:get:location. */
    public void requestMyLocation() {
        if (connection != null && connection.isConnected()) {
            connection.requestLocation();
        }
    }

    /** jabber:loovee:set:location. */
    public void setRankLocation(String province, String city) {
        if (connection != null && connection.isConnected()) {
            // Same connection call as setLocation, but without its catch.
            connection.setLocation(province, city);
        }
    }

    /** jabber:loovee:location:area. */
    public void requestAreaByCity(String city) {
        if (connection != null && connection.isConnected()) {
            connection.requestAreaByCity(city);
        }
    }

    /** jabber:iq:search:nearby. */
    public void searchNearby(String sex, String start, String end, String time) {
        if (connection != null && connection.isConnected()) {
            connection.trySearchNearby(sex, start, end, time);
        }
    }

    /** jabber:iq:chance:add:useprop. */
    public void addUseProps(LuckHeart heart) {
        if (connection != null && connection.isConnected()) {
            connection.addUseProps(heart);
        }
    }

    /** jabber:iq:meachact:join. */
    public void joinEvent(String eventId, String username) {
        if (connection != null && connection.isConnected()) {
            // joinEventIfConnected makes the same call inside a catch for any Exception.
            connection.joinEvent(eventId, username);
        }
    }

    /** jabber:iq:plaza:voice:favor. */
    public void sendVoiceFavor(RegionInfo info) {
        if (connection != null && connection.isConnected()) {
            connection.sendVoiceFavor(info);
        }
    }

    /** jabber:iq:plaza:voice:favor:userlist. */
    public void requestVoiceFavorUsers(String msgId, String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.requestVoiceFavorUsers(msgId, orgId);
        }
    }

    /** jabber:iq:vcard:backgrounds:buy. */
    public void buyRecommendBackground(String imageId) {
        if (connection != null && connection.isConnected()) {
            connection.buyRecommendBackground(imageId);
        }
    }

    /** jabber:iq:moblove:vcard:photos. */
    public void requestPhotos(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.requestPhotos(jid);
        }
    }

    /** jabber:iq:organizations:signed. */
    public void signOrganization() {
        if (connection != null && connection.isConnected()) {
            connection.signOrganization();
        }
    }

    /** jabber:iq:plaza:truewords:recommend. */
    public void requestRecommendTruewords() {
        if (connection != null && connection.isConnected()) {
            connection.requestRecommendTruewords();
        }
    }

    /** jabber:iq:weibo:sina:unbind. */
    public void unbindWeibo() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.unbindWeibo();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:loovee:location:area:all. */
    public void requestAreaList() {
        if (connection != null && connection.isConnected()) {
            connection.requestAreaList();
        }
    }

    /** jabber:iq:chance:useprop:list. */
    public void requestUseProps() {
        if (connection != null && connection.isConnected()) {
            connection.requestUseProps();
        }
    }

    /** jabber:iq:vcard:recommend:backgrounds. */
    public void requestRecommendBackgrounds() {
        if (connection != null && connection.isConnected()) {
            connection.requestRecommendBackgrounds();
        }
    }

    /** jabber:moblove:intimate:toots. */
    public void requestIntimateToots(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.requestIntimateToots(start, count);
        }
    }

    /** jabber:moblove:intimate:validusers. */
    public void requestValidUsers(String type, String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.requestValidUsers(type, start, count);
        }
    }

    /** jabber:moblove:intimate:invite. */
    public void inviteIntimateUsers(ArrayList<String> jids) {
        if (connection != null && connection.isConnected()) {
            connection.inviteIntimateUsers(jids);
        }
    }

    /** jabber:moblove:intimate:reply. */
    public void answerIntimate(String intimateId, String choice) {
        if (connection != null && connection.isConnected()) {
            connection.sendIntimateAnswer(intimateId, choice);
        }
    }

    /** The sworn group's record card (jabber:moblove:intimate:totem). */
    public void requestIntimateTotem(String id) {
        if (connection != null && connection.isConnected()) {
            connection.setIntimateTotem(id);
        }
    }

    /** jabber:moblove:intimate:modname. */
    public void renameIntimate(String id, String name) {
        if (connection != null && connection.isConnected()) {
            connection.renameIntimate(id, name);
        }
    }

    /** jabber:moblove:intimate:senority. */
    public void updateIntimateSeniority(ArrayList fellows, String id) {
        if (connection != null && connection.isConnected()) {
            connection.updateIntimateSeniority(fellows, id);
        }
    }

    /** jabber:moblove:intimate:rite. */
    public void setIntimateWelfare(String id, String welfare) {
        if (connection != null && connection.isConnected()) {
            connection.setIntimateWelfare(id, welfare);
        }
    }

    /** jabber:moblove:intimate:finish. */
    public void finishIntimate(String id) {
        if (connection != null && connection.isConnected()) {
            connection.finishIntimate(id);
        }
    }

    /** jabber:moblove:intimate:broken. */
    public void breakIntimate(String id) {
        if (connection != null && connection.isConnected()) {
            connection.breakIntimate(id);
        }
    }

    /** jabber:moblove:intimate:envelope. */
    public void sendIntimateEnvelope(String id) {
        if (connection != null && connection.isConnected()) {
            connection.sendIntimateEnvelope(id);
        }
    }

    /** jabber:moblove:intimate:addmember. */
    public void addIntimateMembers(String id, ArrayList<String> jids) {
        if (connection != null && connection.isConnected()) {
            connection.addIntimateMembers(id, jids);
        }
    }

    /** jabber:moblove:intimate:restrict. */
    public void restrictIntimate() {
        if (connection != null && connection.isConnected()) {
            connection.restrictIntimate();
        }
    }

    /** jabber:iq:organizations:notice. */
    public void sendOrgNotice(String text) {
        if (connection != null && connection.isConnected()) {
            connection.sendOrgNotice(text);
        }
    }

    /** jabber:iq:organizations:forbid:speak. */
    public void forbidOrgSpeak(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.forbidOrgSpeak(jid);
        }
    }

    /** jabber:iq:organizations:blacklist:get. */
    public void requestOrgBlacklist(String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgBlacklist(start, end);
        }
    }

    /** jabber:iq:organizations:fundgold:list. */
    public void requestOrgFundGold(String orgId, int start, int end) {
        if (connection != null && connection.isConnected()) {
            connection.listOrgFundGold(orgId, start, end);
        }
    }

    /** jabber:iq:organizations:blacklist:add. */
    public void addOrgBlacklist(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.addOrgBlacklist(jid);
        }
    }

    /** jabber:iq:organizations:blacklist:del. */
    public void removeOrgBlacklist(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.removeOrgBlacklist(jid);
        }
    }

    /** jabber:iq:organizations:orgrank:glory. */
    public void requestOrgRankGlory(String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankGlory(start, end);
        }
    }

    /** jabber:iq:organizations:orgrank:active. */
    public void requestOrgRankActive(String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.getOrgRankActive(start, end);
        }
    }

    /** jabber:moblove:turncard:commit. */
    public void commitTurnCard(String card) {
        if (connection != null && connection.isConnected()) {
            connection.commitTurnCard(card);
        }
    }

    /** jabber:moblove:turncard:join. */
    public void joinTurnCard() {
        if (connection != null && connection.isConnected()) {
            connection.joinTurnCard();
        }
    }

    /** jabber:moblove:turncard:exit. */
    public void exitTurnCard() {
        if (connection != null && connection.isConnected()) {
            connection.exitTurnCard();
        }
    }

    /** jabber:iq:plaza:voice:praise. */
    public void praiseVoice(String msgId, String orgId, String receiver) {
        if (connection != null && connection.isConnected()) {
            connection.praiseVoice(msgId, orgId, receiver);
        }
    }

    /** jabber:moblove:gift:custom:list. */
    public void requestGiftCustomList(String jid, String gift, String customizeId) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftCustomList(jid, gift, customizeId);
        }
    }

    /** jabber:moblove:gift:custom:backpic. */
    public void requestGiftBackPic(String gift) {
        if (connection != null && connection.isConnected()) {
            connection.requestGiftBackPic(gift);
        }
    }

    /** jabber:iq:moblove:individual:edit. */
    public void editIntroduction(String text) {
        if (connection != null && connection.isConnected()) {
            connection.editIntroduction(text);
        }
    }

    /** jabber:moblove:description:words. */
    public void requestDescriptionWords(boolean taskShare) {
        if (connection != null && connection.isConnected()) {
            connection.getDescriptionWords(taskShare);
        }
    }

    /** jabber:moblove:description:words (show room). */
    public void requestRoomShareWords(String platform) {
        if (connection != null && connection.isConnected()) {
            connection.getRoomShareWords(platform);
        }
    }

    /** jabber:moblove:loveprotect:price. */
    public void requestLoveProtectPrice(int level) {
        if (connection != null && connection.isConnected()) {
            connection.getLoveProtectPrice(level);
        }
    }

    /** jabber:moblove:loveprotect:enable. */
    public void enableLoveProtect(String id, String jid) {
        if (connection != null && connection.isConnected()) {
            connection.enableLoveProtect(id, jid);
        }
    }

    /** jabber:moblove:loveprotect:dissolve. */
    public void dissolveLoveProtect(String jid, String protector) {
        if (connection != null && connection.isConnected()) {
            connection.dissolveLoveProtect(jid, protector);
        }
    }

    /** jabber:moblove:loveprotect:info. */
    public void requestLoveProtectInfo(String jid, String protector) {
        if (connection != null && connection.isConnected()) {
            connection.getLoveProtectInfo(jid, protector);
        }
    }

    /** jabber:moblove:loveprotect:list:in. */
    public void requestLoveProtectIn(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.listLoveProtectIn(jid);
        }
    }

    /** jabber:moblove:loveprotect:upgrade. */
    public void upgradeLoveProtect(String id, String jid) {
        if (connection != null && connection.isConnected()) {
            connection.upgradeLoveProtect(id, jid);
        }
    }

    /** jabber:moblove:loveprotect:setting:get. */
    public void requestLoveProtectSetting(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.getLoveProtectSetting(jid);
        }
    }

    /** jabber:moblove:loveprotect:setting:modify. */
    public void modifyProtectSetting(String online, String sig, String voice, String photo, String jid) {
        if (connection != null && connection.isConnected()) {
            connection.modifyProtectSetting(online, sig, voice, photo, jid);
        }
    }

    /** jabber:iq:recmmend:latest. */
    public void requestLatestRecommend(String start, String end, String sex) {
        if (connection != null && connection.isConnected()) {
            connection.getLatestRecommend(start, end, sex);
        }
    }

    /** jabber:moblove:marriage:stone:users. */
    public void requestStoneUsers() {
        if (connection != null && connection.isConnected()) {
            connection.requestStoneUsers();
        }
    }

    /** jabber:moblove:marriage:stone:make. */
    public void makeStone(int type, String withUser) {
        if (connection != null && connection.isConnected()) {
            connection.makeStone(type, withUser);
        }
    }

    /** jabber:moblove:marriage:stone:info. */
    public void requestStoneInfo(String stoneId) {
        if (connection != null && connection.isConnected()) {
            connection.getStoneInfo(stoneId);
        }
    }

    /** jabber:moblove:marriage:heating. */
    public void sendHeating(String user, String type, String aim) {
        if (connection != null && connection.isConnected()) {
            connection.sendHeating(user, type, aim);
        }
    }

    /** jabber:moblove:marriage:props:list. */
    public void requestMarryPropList() {
        if (connection != null && connection.isConnected()) {
            connection.requestPropList();
        }
    }

    /** jabber:moblove:marriage:request:send. */
    public void sendMarriageRequest(String withUser, String proposalId, String dressId, String ringId, String backgroundId) {
        if (connection != null && connection.isConnected()) {
            connection.sendMarriageRequest(withUser, proposalId, dressId, ringId, backgroundId);
        }
    }

    /** jabber:moblove:marriage:request:info. */
    public void requestMarriageRequestInfo(String withUser, String myUsername) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageRequestInfo(withUser, myUsername);
        }
    }

    /** jabber:moblove:marriage:response. */
    public void respondMarriage(String withUser, String answer, String swearText, String swearVoice) {
        if (connection != null && connection.isConnected()) {
            connection.respondMarriage(withUser, answer, swearText, swearVoice);
        }
    }

    /** jabber:moblove:marriage:wedding:info. */
    public void requestWeddingInfo(String withUser) {
        if (connection != null && connection.isConnected()) {
            connection.getWeddingInfo(withUser);
        }
    }

    /** jabber:moblove:marriage:invitation:price. */
    public void requestInvitationPrice() {
        if (connection != null && connection.isConnected()) {
            connection.getInvitationPrice();
        }
    }

    /** jabber:moblove:marriage:invitation:buy. */
    public void buyInvitation(int invitationId, String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.buyInvitation(invitationId, marryId);
        }
    }

    /** jabber:moblove:marriage:quickinv:list. */
    public void requestQuickInvList() {
        if (connection != null && connection.isConnected()) {
            connection.requestQuickInvList();
        }
    }

    /** jabber:moblove:marriage:lovezone. */
    public void requestLoveZone(String marryId, boolean isMarry) {
        if (connection != null && connection.isConnected()) {
            connection.getLoveZone(marryId, isMarry);
        }
    }

    /** jabber:moblove:marriage:lovezone:dynamic:list. */
    public void requestLoveZoneDynamics(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.getLoveZoneDynamics(start, count);
        }
    }

    /** jabber:moblove:marriage:lovezone:dynamic:send. */
    public void sendLoveZoneDynamic(String text, String pic) {
        if (connection != null && connection.isConnected()) {
            connection.sendLoveZoneDynamic(text, pic);
        }
    }

    /** jabber:moblove:wedding:join. */
    public void joinWedding(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.joinWedding(marryId);
        }
    }

    /** jabber:moblove:wedding:exit. */
    public void exitWedding(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.exitWedding(marryId);
        }
    }

    /** jabber:moblove:wedding:confirm. */
    public void confirmWedding(String myUserName, String withUser, boolean groom, String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.confirmWedding(myUserName, withUser, groom, marryId);
        }
    }

    /** jabber:moblove:wedding:giftrain:take. */
    public void takeGiftRain(String gift, String rainId, String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.takeGiftRain(gift, rainId, marryId);
        }
    }

    /** jabber:moblove:wedding:livemsg:list. */
    public void requestLiveMessages(String from, String count, String marryId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.getLiveMessages(from, count, marryId, type);
        }
    }

    /** jabber:moblove:wedding:gift:price. */
    public void requestWeddingGiftPrice(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getGiftPrice(marryId);
        }
    }

    /** jabber:moblove:marriage:data. */
    public void requestMarriageData(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageData(marryId);
        }
    }

    /** jabber:moblove:marriage:invitation:request. */
    public void requestMarriageInvitation(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.requestMarriageInvitation(marryId);
        }
    }

    /** jabber:moblove:marriage:divorce:response. */
    public void respondDivorce(String marryId, String answer) {
        if (connection != null && connection.isConnected()) {
            connection.respondDivorce(marryId, answer);
        }
    }

    /** jabber:moblove:marriage:divorce:cancel. */
    public void cancelDivorce(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.cancelDivorce(marryId);
        }
    }

    /** jabber:moblove:wedding:timeglamour. */
    public void requestTimeGlamour(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getTimeGlamour(marryId);
        }
    }

    /** jabber:moblove:marriage:rain:freecount. */
    public void requestFreeRainCount(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getFreeRainCount(marryId);
        }
    }

    /** jabber:iq:marriage:gifts:rank. */
    public void requestWeddingGiftRank(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getMarriageGiftRank(marryId);
        }
    }

    /** jabber:moblove:wedding:animsg:all. */
    public void requestAnimsgAll(String username) {
        if (connection != null && connection.isConnected()) {
            connection.getAnimsgAll(username);
        }
    }

    /** jabber:moblove:wedding:greet:send. */
    public void sendWeddingGreeting(String marryId, String greeting) {
        if (connection != null && connection.isConnected()) {
            connection.sendGreeting(marryId, greeting);
        }
    }

    /** jabber:moblove:wedding:greet:price. */
    public void requestGreetPrice(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getGreetPrice(marryId);
        }
    }

    /** jabber:iq:organizations:invite. */
    public void inviteToOrganization(String jid) {
        if (connection != null && connection.isConnected()) {
            connection.inviteToOrganization(jid);
        }
    }

    /** jabber:iq:moblove:login:award:take. */
    public void takeLoginAward() {
        if (connection != null && connection.isConnected()) {
            // takeLoginAwardIfConnected catches exceptions from this same call; this one does not.
            connection.takeLoginAward();
        }
    }

    /** jabber:iq:organizations:recommend. */
    public void requestOrganizationRecommend() {
        if (connection != null && connection.isConnected()) {
            // getOrganizationRecommend wraps the same call in a catch for any Exception.
            connection.getOrganizationRecommend();
        }
    }

    /** jabber:iq:organizations:search. */
    public void searchOrganizations(String keyword, String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.searchOrganizations(keyword, start, end);
        }
    }

    /** jabber:iq:plaza:songs:list. */
    public void requestPlazaSongs(String jid, String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.getPlazaSongs(jid, start, count);
        }
    }

    /** moblove:saddle:rank:mileage. */
    public void requestSaddleMileageRank(String start, String count) {
        if (connection != null && connection.isConnected()) {
            connection.requestSaddleMileageRank(start, count);
        }
    }

    /** moblove:saddle:rank:mileage:lastweek. */
    public void requestSaddleLastWeek(String start) {
        if (connection != null && connection.isConnected()) {
            connection.requestSaddleLastWeek(start);
        }
    }

    /** moblove:saddle:upgrade. */
    public void upgradeSaddle(String saddleId, String upgradeExp) {
        if (connection != null && connection.isConnected()) {
            connection.upgradeSaddle(saddleId, upgradeExp);
        }
    }

    /** moblove:saddle:sub. */
    public void subscribeSaddle() {
        if (connection != null && connection.isConnected()) {
            connection.subscribeSaddle();
        }
    }

    /** moblove:saddle:unsub. */
    public void unsubscribeSaddle() {
        if (connection != null && connection.isConnected()) {
            connection.unsubscribeSaddle();
        }
    }

    /** moblove:saddle:addgas. */
    public void addSaddleGas(String gasType) {
        if (connection != null && connection.isConnected()) {
            connection.addSaddleGas(gasType);
        }
    }

    /** moblove:chatsences:defaultset. */
    public void setDefaultChatSence(String sencesId) {
        if (connection != null && connection.isConnected()) {
            // setDefaultChatSenceIfConnected adds a catch for any Exception around the same call.
            connection.setDefaultChatSence(sencesId);
        }
    }

    /** moblove:chatsences:buy. */
    public void buyChatSence(String sencesId) {
        if (connection != null && connection.isConnected()) {
            connection.buyChatSence(sencesId);
        }
    }

    /** jabber:iq:moblove:praiseapp. */
    public void requestPraiseApp() {
        if (connection != null && connection.isConnected()) {
            connection.requestPraiseApp();
        }
    }

    /** chatbar:shake. */
    public void requestShake() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestShake();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:quit. */
    public void quitChatbar(String barId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.quitChatbar(barId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:onlinebar:list. */
    public void requestOnlineBarList(String tagId, String start, String count) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestOnlineBarList(tagId, start, count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:msg:list. */
    public void requestBarMessages(String barId, String start, String count) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestBarMessages(barId, start, count);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:msg:send. */
    public void sendChatbarMessage(Message2 message) {
        if (connection != null && connection.isConnected()) {
            // The IOException is printed; sendChatbarMessageIfConnected is identical.
            try {
                connection.sendChatMessage2(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:modify. */
    public void modifyChatbar(ChatbarInfo info) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.modifyChatbar(info);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:enter. */
    public void enterChatbar(String barId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.enterChatbar(barId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:member:list. */
    public void requestChatbarMembers(String barId, String start) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestMemberList(barId, start);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:share:msg. */
    public void requestChatbarShareMessage(String barId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestShareMessage(barId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:robotmgr:getrobot (MainActivity's robot chat schedule, RobotHandler). */
    public void requestRobot() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestRobot();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:abs. */
    public void requestChatbarAds() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestAbs();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:report. */
    public void reportChatbar(String barId, String reason, String type) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.reportChatbar(barId, reason, type);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** chatbar:skill:use. */
    public void useChatbarSkill(String user, String skillId, String barId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.useChatbarSkill(user, skillId, barId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:moblove:praise. */
    public void praiseUser(String jid, String praiseId, String name) {
        if (connection != null && connection.isConnected()) {
            connection.trySendPraise(jid, praiseId, name);
        }
    }

    /** jabber:moblove:praise:list:snd. */
    public void requestPraiseList(String jid, String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.tryRequestPraiseList(jid, start, end);
        }
    }

    /** jabber:moblove:praise:list:snd:delete. */
    public void deletePraise(String sid) {
        if (connection != null && connection.isConnected()) {
            connection.tryDeletePraise(sid);
        }
    }

    /** jabber:moblove:praise:reference. */
    public void requestPraiseOptions(int count, String sex) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestPraise(count, sex);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Who added the user to favourites (jabber:iq:moblove:favorites:collecting:history:list). */
    public void requestFavoritesHistory(int start, int end) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.getFavoritesHistory(start, end);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:moblove:favorites:collecting:history:delete. */
    public void deleteFavoriteHistory(String id, String jid) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.deleteFavorite(id, jid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Advanced search (jabber:iq:search:advanced). */
    public void searchUsers(SearchCondition2 condition, String start, String end) {
        if (connection != null && connection.isConnected()) {
            // searchUsersIfConnected and the non-null branch of searchUsersOrSendWeddingText make
            // this call.
            connection.searchUsersSafely(condition, start, end);
        }
    }

    /** Search by id, nick or field (jabber:iq:moblove:vcard:search). */
    public void searchVcards(String type, String keyword, String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.searchVcardsSafely(type, keyword, start, end);
        }
    }

    /** The popular, rich and glamour boards (jabber:iq:moblove:ranking:*). */
    public void requestRanking(int rankType, String start, String end) {
        if (connection != null && connection.isConnected()) {
            connection.getRankingSafely(rankType, start, end);
        }
    }

    /** jabber:iq:chance:remain. */
    public void requestChanceRemain() {
        if (connection != null && connection.isConnected()) {
            connection.requestChanceRemain();
        }
    }

    /** jabber:iq:eventaward:open. */
    public void openEvent() {
        if (connection != null && connection.isConnected()) {
            connection.openEvent();
        }
    }

    /** jabber:iq:dating:backgrounds:buy. */
    public void buyDatingBackground(String imageId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.buyBackground(imageId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** jabber:iq:dating:backgrounds:list. */
    public void requestDatingBackgrounds(String start) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestBackgroundList(start);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** Leaves the plaza, or one plaza group (jabber:iq:plaza:exit). */
    public void exitPlaza(String group) {
        // Same call as exitPlazaGroup.
        if (connection != null && connection.isConnected()) {
            connection.exitPlazaGroup(group);
        }
    }

    /**
     * The whole-site popularity or glamour board (jabber:iq:moblove:ranking:popular:total or
     * :glamour:total), paged like the other ranking requests.
     */
    public void requestTotalRanking(String namespace, String start, String end) {
        if (connection != null && connection.isConnected()) {
            // Built only while connected, so no packet exists when the guard fails. A raw
            // ArrayList holds the one index element.
            ArrayList params = new ArrayList();
            RequestParam index = new RequestParam("index");
            // start and end become attributes of one "index" element. Example: ("0", "20") gives
            // index start="0" end="20".
            index.addAttribute("start", start);
            index.addAttribute("end", end);
            params.add(index);
            // The namespace argument is passed to buildGetPacket as given, with "ranking" as the
            // second value, and the finished packet goes out through sendRaw.
            connection.sendRaw(PacketSender.buildGetPacket(params, "ranking", namespace));
        }
    }

    /** jabber:iq:flowerball:trends:get. */
    public void requestFlowerballTrends(int start, int end) {
        if (connection != null && connection.isConnected()) {
            connection.getTrends(start, end);
        }
    }

    /** jabber:iq:flowerball:trends:exit. */
    public void exitFlowerballTrends() {
        if (connection != null && connection.isConnected()) {
            connection.exitTrends();
        }
    }

    /** jabber:iq:plaza:presence:effect:query. */
    public void queryPlazaEffects(String group, String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.queryPlazaEffects(group, orgId);
        }
    }

    /** jabber:iq:plaza:voice:listen. */
    public void listenVoice(String msgId, String orgId, String receiver) {
        if (connection != null && connection.isConnected()) {
            connection.listenVoice(msgId, orgId, receiver);
        }
    }

    /** jabber:moblove:marriage:invitation:datail. */
    public void requestInvitationDetail(String marryId) {
        if (connection != null && connection.isConnected()) {
            connection.getInvitationDetail(marryId);
        }
    }

    /** jabber:iq:dating:get:partner. */
    public void requestPartner() {
        if (connection != null && connection.isConnected()) {
            // Same call as requestPartnerIfConnected.
            connection.requestPartner();
        }
    }

    /** jabber:face:list. */
    public void requestFaceList() {
        // Catches the IOException; requestChatFaceList declares it instead.
        if (connection != null && connection.isConnected()) {
            try {
                connection.requestFaceList();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
