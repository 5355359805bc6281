package net.calnovan;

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
import net.dalrira.ChatUser;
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
import net.dalrira.LoginAccount;
import net.dalrira.LoginInfo;
import net.dalrira.LuckHeart;
import net.dalrira.MagicInfo;
import net.dalrira.Message2;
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
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

/**
 * Two-way adapter. Calls from the app go out through the ResponseParser held in connection.
 * Callbacks from the network side arrive through the NetCallback methods and are passed to
 * listener, most of them without a null check, so those callbacks need a non-null listener from
 * the constructor. Nearly every outbound method acts only while a connection exists and reports
 * isConnected(). Otherwise nothing is sent or queued, and the methods that return boolean return
 * false.
 */
public class XmppClient implements NetCallback {
    
    static Vector pendingQueue = new Vector<>();
    String spareText;
    public String audioHost;
    ResponseParser connection = null;
    /**
     * Host and port are passed into each new ResponseParser when a login builds it. Changing them
     * affects only the next login, not a live connection. The port is kept as a string.
     */
    String serverIp = ServerSetting.host("203.0.113.10");
    String serverPort = ServerSetting.port("443");
    
    String account = "";
    /**
     * Used in two places by every login path: the anonymous logins send "@" plus this key as the
     * user name, and every ResponseParser gets it as its last constructor argument. A change
     * applies from the next login.
     */
    String appKey = "mk";
    
    String spareFirst = "";
    String spareSecond = "";
    String spareThird = "";
    String spareFourth = "";
    /**
     * mediaHost and mediaPort start empty. Both media transfer methods do nothing while mediaHost
     * is empty. They are filled by their setters, or overwritten when an ExtendedProfile arrives
     * with non-blank values.
     */
    String mediaHost = "";
    String mediaPort = "";
    String spareFifth = "";
    String spareSixth = "";
    /**
     * Written by loginWithAccount and by the login-info callback. The audio transfer URL is built
     * from this field, not from the user name passed to the transfer call.
     */
    String username = "";
    
    /**
     * deviceType and clientChannel are read at login, and also on every call to R() and S().
     * Setting them later still changes those two requests.
     */
    private String deviceType = "Android";
    private String userAgentTag = "";
    
    /**
     * token, downFrom, clientVersion and clientChannel are copied into the connection only when a
     * login builds it. Set them before logging in.
     */
    private String token = "";
    private String downFrom = "";
    private String clientVersion = "";
    private String clientChannel = "";
    
    /**
     * The login entry points pass literal modes to setLoginMode: 0 from loginWithAccount, 1 from
     * login, and 2 from the four-argument a(int, String, String, String). These constants carry
     * the same numbers.
     */
    private final int LOGIN_MODE_ACCOUNT = 0;
    private final int LOGIN_MODE_GUEST = 1;
    private final int LOGIN_MODE_CODE = 2;
    
    private final String TAG = "XmppAdapter";
    
    /**
     * School from the most recent profile callback. It stays null until one arrives.
     */
    String lastSchool = null;
    /**
     * Set to true when a server info request is started. Nothing in this class resets it.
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
     * Receives the inbound callbacks. callback is instead handed to each new connection as its
     * message listener.
     */
    GameEventListener listener;
    private ResultListener callback;
    
    /**
     * Package-level bridges that let code outside this class reach the two private helpers through
     * an explicit instance.
     */
    static String accessReadTextContent(XmppClient client, XmlReader reader) throws IOException {
        return client.readTextContent(reader);
    }
    
    static void accessCloseSocket(XmppClient client, Socket socket) {
        client.closeSocket(socket);
    }
    
    public XmppClient(GameEventListener l, ResultListener c) {
        listener = l;
        callback = c;
    }
    
    public void setServerIp(String ip) {
        serverIp = ip;
    }
    
    public void setServerPort(String port) {
        serverPort = port;
    }
    
    public void setAppKey(String key) {
        appKey = key;
    }
    
    public String getAppKey() {
        return appKey;
    }
    
    public void setAccount(String account) {
        this.account = account;
    }
    
    public void setMediaHost(String host) {
        this.mediaHost = host;
    }
    
    public void setMediaPort(String port) {
        this.mediaPort = port;
    }
    
    public String getMediaPort() {
        return mediaPort;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setUserAgentTag(String userAgentTag) {
        this.userAgentTag = userAgentTag;
    }
    
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    
    public void setDownFrom(String downFrom) {
        this.downFrom = downFrom;
    }
    
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
    
    public void setClientChannel(String clientChannel) {
        this.clientChannel = clientChannel;
    }
    
    /**
     * The state comes from static ResponseParser methods, so it is one value for the whole class
     * rather than for this client's connection. describeState() is called first for its own
     * effect; its result is not used.
     */
    public int getConnectionState() {
        ResponseParser.describeState();
        return ResponseParser.getState();
    }
    
    /**
     * Synchronized so that two logins on this client cannot build connections at the same time. An
     * existing connection is disconnected only when the class-wide state is not 0; otherwise it is
     * replaced without a disconnect. Every listener and parameter is set before start(), so the
     * connection starts fully configured and no callback can arrive before the listeners are
     * attached.
     */
    public synchronized void login(LoginInfo info, String nickName, String language,
            UserInfo2 user, int enableMatch, String tickets, String r, String b, String c, String t) {
        if (connection != null && ResponseParser.getState() != 0) {
            connection.disconnect();
        }
        
        // Anonymous login: the user name is "@" plus the app key and the second argument is empty.
        connection = new ResponseParser("@" + appKey, "",
                "Android", 50, serverIp, serverPort, true, appKey);
        
        connection.setStateListenerObj(this);
        connection.setMessageListenerObj(this.callback);
        connection.setClientVersion(clientVersion);
        connection.setLoginMode(1);
        connection.setNickname(nickName);
        connection.setLanguage(language);
        connection.setUser(user);
        connection.setLoginParams(enableMatch, tickets, r, t);
        connection.setDownFrom(downFrom);
        connection.setAccount(info);
        connection.b = b;
        connection.c = c;
        
        connection.start();
    }
    
    /**
     * Account login (mode 0). It follows the same replace-configure-start order as login, and
     * copies many more values from the account and from this client's settings.
     */
    public synchronized void loginWithAccount(LoginAccount account, boolean sysAccount,
            String flagCp, String mInitParams, String r, String s) {
        
        // Stored first because the mobile-number check below reads it, as does the audio transfer
        // URL.
        this.username = account.a();
        
        if (connection != null && ResponseParser.getState() != 0) {
            connection.disconnect();
        }
        
        connection = new ResponseParser(account.a(), account.b(), "Android", 50,
                serverIp, serverPort, true, appKey);
        
        connection.setStateListenerObj(this);
        connection.setMessageListenerObj(this.callback);
        connection.setLocale(deviceType);
        connection.setModel(userAgentTag);
        connection.setDownFrom(downFrom);
        connection.setToken(token);
        connection.setClientVersion(clientVersion);
        connection.setClientChannel(clientChannel);
        
        connection.setLoginMode(0);
        connection.setTicket(account.e());
        connection.setSignature(account.f());
        connection.setSessionKey(account.g());
        connection.setDeviceModel(account.h());
        connection.setSdkVersion(account.i());
        connection.setReferrer(account.j());
        connection.setTimezone(account.k());
        connection.setAppKey(flagCp);
        connection.setImei(mInitParams);
        connection.setOsVersion(r);
        connection.setNickname(account.c());
        connection.setServerName(account.d());
        connection.a = s;
        
        // The device type is set in two steps. The phone check must stay after the system/email
        // choice because it overrides either one.
        if (sysAccount) {
            connection.setDeviceType("system");
        } else {
            connection.setDeviceType("email");
        }
        
        // "phone" wins when App.flagCp is set or the account name is a mobile number, even for a
        // system account.
        if (App.flagCp || StringUtils.isMobileNumber(username)) {
            connection.setDeviceType("phone");
        }
        connection.a(account.l());
        
        // Started only after every value above is in place. The trace below runs after start(), so
        // it does not delay the connection.
        connection.start();
        
        // Traces only when App.isDebugLog() returns true. The line includes the account
        // name, server host and port.
        if (App.isDebugLog()) {
            LogUtil.trace("log in with username: " + account.a()
                    + " 服务器ip " + serverIp + " 服务器端口 " + serverPort);
        }
    }
    
    /**
     * Does nothing when no connection has been built yet. Unlike closeIfOpen, it disconnects
     * whether or not the connection reports isConnected().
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
    
    public void closeIfOpen() {
        if (connection != null && connection.isConnected()) {
            connection.disconnect();
        }
    }
    
    /**
     * Returns true whenever a connection is open, regardless of what the send does. False means
     * nothing was attempted.
     */
    public boolean sendPendingMessage() {
        if (connection != null && connection.isConnected()) {
            connection.a(null, null, 50);
            return true;
        }
        return false;
    }
    
    public boolean a(String username, String name, String language, boolean b, String msg, String p) {
        if (connection != null && connection.isConnected()) {
            return connection.sendEncrypted(username, name, language, b, msg, p);
        }
        return false;
    }
    
    public boolean a(String type, String status, String flags) {
        if (connection != null && connection.isConnected()) {
            return connection.sendPresence(type, status, flags);
        }
        return false;
    }
    
    public boolean b(String type, String status, String flags) {
        if (connection != null && connection.isConnected()) {
            return connection.sendPresenceStanza(type, status, flags);
        }
        return false;
    }
    
    public boolean m(String nickName) {
        if (connection != null && connection.isConnected()) {
            return connection.E(nickName);
        }
        return false;
    }
    
    public boolean n(String language) {
        if (connection != null && connection.isConnected()) {
            return connection.C(language);
        }
        return false;
    }
    
    public void g() {
        if (connection != null && connection.isConnected()) {
            connection.an();
        }
    }
    
    public void o(String content) {
        if (connection != null && connection.isConnected()) {
            connection.D(content);
        }
    }
    
    /**
     * Any exception from the send is printed and swallowed, so the caller gets no result either
     * way.
     */
    public void a(String chatWithId, String t) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.a(chatWithId, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Does not check the connection first. flush runs even when disconnected. With no connection
     * at all, the resulting NullPointerException is caught and printed like any other failure.
     */
    public void h() {
        try {
            connection.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public boolean b(String username, String mood) {
        if (connection != null && connection.isConnected()) {
            return connection.i(username, mood);
        }
        return false;
    }
    
    public boolean i() {
        if (connection != null && connection.isConnected()) {
            return connection.sendHeartbeat();
        }
        return false;
    }
    
    public boolean a(UserInfo2 userInfo) {
        if (connection != null && connection.isConnected()) {
            return connection.sendUserInfo(userInfo);
        }
        return false;
    }
    
    public boolean a(UserInfo2 userInfo, int param) {
        if (connection != null && connection.isConnected()) {
            return connection.sendUserStatus(userInfo, param);
        }
        return false;
    }
    
    public boolean b(UserInfo2 userInfo) {
        if (connection != null && connection.isConnected()) {
            return connection.sendVCardEdit(userInfo);
        }
        return false;
    }
    
    public void p(String username) {
        if (connection != null && connection.isConnected()) {
            connection.u(username);
        }
    }
    
    public void c(UserInfo2 user) {
        if (connection != null && connection.isConnected()) {
            connection.sendProfile(user);
        }
    }
    
    public boolean a(String language, String username, boolean isTv, String msg,
            ArrayList usersWaiter) {
        if (connection != null && connection.isConnected()) {
            return connection.sendBatch(language, username, isTv, msg, usersWaiter);
        } else {
            return false;
        }
    }
    
    public void j() {
        if (connection != null && connection.isConnected()) {
            connection.q();
        }
    }
    
    public void a(ArrayList userWaiter, boolean b) {
        if (connection != null && connection.isConnected()) {
            connection.sendList(userWaiter, b);
        }
    }
    
    public void k() {
        if (connection != null && connection.isConnected()) {
            connection.S();
        }
    }
    
    public void q(String text) {
        if (connection != null && connection.isConnected()) {
            connection.Y(text);
        }
    }
    
    public void l() {
        if (connection != null && connection.isConnected()) {
            connection.T();
        }
    }
    
    public void m() {
        if (connection != null && connection.isConnected()) {
            connection.U();
        }
    }
    
    public void n() {
        if (connection != null && connection.isConnected()) {
            connection.V();
        }
    }
    
    public void a(int id, String recipientId) {
        if (connection != null && connection.isConnected()) {
            connection.sendMessageTo(id, recipientId);
        }
    }
    
    public void c(String username, String roomid) {
        if (connection != null && connection.isConnected()) {
            connection.u(username, roomid);
        }
    }
    
    public void d(String chatRoomId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.v(chatRoomId, content);
        }
    }
    
    public void r(String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            connection.ab(chatRoomId);
        }
    }
    
    public void s(String chatroomId) {
        if (connection != null && connection.isConnected()) {
            connection.ac(chatroomId);
        }
    }
    
    /**
     * With no open connection the message is not sent. Instead msg.j() goes to the listener (when
     * there is one) and false is returned. A null message returns false and reaches neither side.
     */
    public boolean a(Message2 msg) {
        if (msg != null) {
            if (connection != null && connection.isConnected()) {
                return connection.dispatchMessage(msg);
            } else {
                if (listener != null) {
                    listener.F(msg.j());
                }
            }
        }
        return false;
    }
    
    /**
     * Returns true once the message is handed to the connection, not on confirmed delivery. A null
     * message or no open connection gives false.
     */
    public boolean b(Message2 msg) {
        if (msg != null) {
            if (connection != null && connection.isConnected()) {
                connection.sendChatMessage(msg);
                return true;
            }
        }
        return false;
    }
    
    public boolean a(String id, String name, String birthday, String address, boolean authed) {
        if (connection != null && connection.isConnected()) {
            return connection.a(id, name, birthday, address, authed);
        } else {
            return false;
        }
    }
    
    public boolean t(String path) {
        if (connection != null && connection.isConnected()) {
            return connection.F(path);
        } else {
            return false;
        }
    }
    
    public boolean c(String id, String path, String address) {
        if (connection != null && connection.isConnected()) {
            return connection.e(id, path, address);
        } else {
            return false;
        }
    }
    
    public void o() {
        if (connection != null && connection.isConnected()) {
            connection.r();
        }
    }
    
    public boolean a(boolean auth, String idCard, String bankCard) {
        if (connection != null && connection.isConnected()) {
            return connection.a(auth, idCard, bankCard);
        } else {
            return false;
        }
    }
    
    public void p() {
        if (connection != null && connection.isConnected()) {
            connection.s();
        }
    }
    
    public void q() {
        if (connection != null && connection.isConnected()) {
            connection.t();
        }
    }
    
    public void r() {
        if (connection != null && connection.isConnected()) {
            connection.u();
        }
    }
    
    public void u(String roomid) {
        if (connection != null && connection.isConnected()) {
            connection.G(roomid);
        }
    }
    
    /**
     * Third login mode (2). It builds a fresh anonymous connection like login, with the same
     * disconnect rule, but copies only the client version. Token, downFrom, nickname and language
     * from this client are not set on it. Unlike the other two logins, it does not take the
     * instance lock.
     */
    public void a(int id, String recipientId, String userName, String name) {
        if (connection != null && ResponseParser.getState() != 0) {
            connection.disconnect();
        }
        
        connection = new ResponseParser("@" + appKey, "",
                "Android", 50, serverIp, serverPort, true, appKey);
        
        connection.setStateListenerObj(this);
        connection.setMessageListenerObj(this.callback);
        connection.setClientVersion(clientVersion);
        connection.setLoginMode(2);
        connection.setLoginParams(id, recipientId, userName, name);
        connection.start();
    }
    
    public void a(int id, int input) {
        if (connection != null && connection.isConnected()) {
            connection.b(id, input);
        }
    }
    
    public void e(String id, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.j(id, userId);
        }
    }
    
    public void s() {
        if (connection != null && connection.isConnected()) {
            connection.v();
        }
    }
    
    public void t() {
        if (connection != null && connection.isConnected()) {
            connection.w();
        }
    }
    
    public void v(String name) {
        if (connection != null && connection.isConnected()) {
            connection.H(name);
        }
    }
    
    public void w(String name) {
        if (connection != null && connection.isConnected()) {
            connection.I(name);
        }
    }
    
    public void f(String timesId, String backpackId) {
        if (connection != null && connection.isConnected()) {
            connection.k(timesId, backpackId);
        }
    }
    
    public void u() {
        if (connection != null && connection.isConnected()) {
            connection.x();
        }
    }
    
    public void a(String username, long birthday) {
        if (connection != null && connection.isConnected()) {
            connection.a(username, birthday);
        }
    }
    
    public void b(int id, int emCode) {
        if (connection != null && connection.isConnected()) {
            connection.c(id, emCode);
        }
    }
    
    public void v() {
        if (connection != null && connection.isConnected()) {
            connection.y();
        }
    }
    
    public boolean x(String giftId) {
        if (connection != null && connection.isConnected()) {
            return connection.J(giftId);
        } else {
            return false;
        }
    }
    
    public boolean w() {
        if (connection != null && connection.isConnected()) {
            return connection.z();
        } else {
            return false;
        }
    }
    
    public boolean y(String username) {
        if (connection != null && connection.isConnected()) {
            return connection.K(username);
        } else {
            return false;
        }
    }
    
    public boolean z(String email) {
        if (connection != null && connection.isConnected()) {
            return connection.L(email);
        } else {
            return false;
        }
    }
    
    public boolean d(String key, String id2, String path2) {
        if (connection != null && !connection.isConnected()) {
        }
        return false;
    }
    
    public boolean e(String key, String id2, String path2) {
        if (connection != null && connection.isConnected()) {
            return connection.g(key, id2, path2);
        } else {
            return false;
        }
    }
    
    public boolean a(String id1, String key, String id2, String path2) {
        if (connection != null && connection.isConnected()) {
            return connection.b(id1, key, id2, path2);
        } else {
            return false;
        }
    }
    
    public boolean g(String content, String path) {
        if (connection != null && connection.isConnected()) {
            return connection.l(content, path);
        } else {
            return false;
        }
    }
    
    public boolean A(String msg) {
        if (connection != null && connection.isConnected()) {
            return connection.M(msg);
        } else {
            return false;
        }
    }
    
    public boolean B(String goldEggId) {
        if (connection != null && connection.isConnected()) {
            return connection.N(goldEggId);
        } else {
            return false;
        }
    }
    
    public boolean C(String id) {
        if (connection != null && connection.isConnected()) {
            return connection.O(id);
        } else {
            return false;
        }
    }
    
    public void x() {
        if (connection != null && connection.isConnected()) {
            connection.A();
        }
    }
    
    public void y() {
        if (connection != null && connection.isConnected()) {
            connection.B();
        }
    }
    
    public void z() {
        if (connection != null && connection.isConnected()) {
            connection.C();
        }
    }
    
    public void A() {
        if (connection != null && connection.isConnected()) {
            connection.D();
        }
    }
    
    public void a(int id, String room, String content) {
        if (connection != null && connection.isConnected()) {
            connection.b(id, room, content);
        }
    }
    
    public boolean B() {
        if (connection != null && connection.isConnected()) {
            return connection.E();
        } else {
            return false;
        }
    }
    
    public boolean a(String userId, String title, boolean isMale) {
        if (connection != null && connection.isConnected()) {
            return connection.a(userId, title, isMale);
        } else {
            return false;
        }
    }
    
    public boolean D(String toke) {
        if (connection != null && connection.isConnected()) {
            return connection.P(toke);
        } else {
            return false;
        }
    }
    
    public boolean h(String path, String signature) {
        if (connection != null && connection.isConnected()) {
            return connection.n(path, signature);
        } else {
            return false;
        }
    }
    
    public boolean a(int code, String path, String fileid, ActivityInfoItem item) {
        if (connection != null && connection.isConnected()) {
            return connection.sendTyped(code, path, fileid, item);
        }
        return false;
    }
    
    public void E(String path) {
        if (connection != null && connection.isConnected()) {
            connection.Q(path);
        }
    }
    
    public boolean C() {
        if (connection != null && connection.isConnected()) {
            return connection.F();
        } else {
            return false;
        }
    }
    
    public boolean D() {
        if (connection != null && connection.isConnected()) {
            return connection.G();
        } else {
            return false;
        }
    }
    
    public boolean b(int type, String name, String content) {
        if (connection != null && connection.isConnected()) {
            return connection.c(type, name, content);
        } else {
            return false;
        }
    }
    
    public boolean a(boolean isWithdraw, String value, int type, int safeboxType) {
        if (connection != null && connection.isConnected()) {
            return connection.a(isWithdraw, value, type, safeboxType);
        } else {
            return false;
        }        
    }
    
    public boolean a(boolean isOverDraw) {
        if (connection != null && connection.isConnected()) {
            return connection.a(isOverDraw);
        } else {
            return false;
        }        
    }
    
    public boolean E() {
        if (connection != null && connection.isConnected()) {
            return connection.R();
        }
        return false;
    }
    
    public boolean F() {
        if (connection != null && connection.isConnected()) {
            return connection.H();
        } else {
            return false;
        }
    }
    
    public boolean F(String name) {
        if (connection != null && connection.isConnected()) {
            return connection.R(name);
        } else {
            return false;
        }
    }
    
    public boolean G() {
        if (connection != null && connection.isConnected()) {
            return connection.I();
        } else {
            return false;
        }
    }
    
    public boolean G(String name) {
        if (connection != null && connection.isConnected()) {
            return connection.S(name);
        } else {
            return false;
        }
    }
    
    public boolean H(String content) {
        if (connection != null && connection.isConnected()) {
            return connection.T(content);
        } else {
            return false;
        }
    }
    
    public boolean H() {
        if (connection != null && connection.isConnected()) {
            return connection.J();
        } else {
            return false;
        }
    }
    
    public boolean I(String id) {
        if (connection != null && connection.isConnected()) {
            return connection.U(id);
        } else {
            return false;
        }
    }
    
    public boolean I() {
        if (connection != null && connection.isConnected()) {
            return connection.K();
        } else {
            return false;
        }
    }
    
    public boolean J() {
        if (connection != null && connection.isConnected()) {
            return connection.L();
        } else {
            return false;
        }
    }
    
    public boolean J(String username) {
        if (connection != null && connection.isConnected()) {
            return connection.V(username);
        } else {
            return false;
        }
    }
    
    public boolean K(String id) {
        if (connection != null && connection.isConnected()) {
            return connection.W(id);
        } else {
            return false;
        }
    }
    
    public boolean L(String v) {
        if (connection != null && connection.isConnected()) {
            return connection.X(v);
        } else {
            return false;
        }
    }
    
    public boolean K() {
        if (connection != null && connection.isConnected()) {
            return connection.M();
        } else {
            return false;
        }
    }
    
    public boolean a(boolean b, boolean b1, SearchOption option) {
        if (connection != null && connection.isConnected()) {
            return connection.a(b, b1, option);
        } else {
            return false;
        }
    }
    
    public void L() {
        if (connection != null && connection.isConnected()) {
            connection.N();
        }
    }
    
    public void M() {
        if (connection != null && connection.isConnected()) {
            connection.O();
        }
    }
    
    public boolean i(String username, String content) {
        if (connection != null && connection.isConnected()) {
            return connection.o(username, content);
        } else {
            return false;
        }
    }
    
    public boolean j(String name, String id) {
        if (connection != null && connection.isConnected()) {
            return connection.p(name, id);
        } else {
            return false;
        }
    }
    
    public boolean N() {
        if (connection != null && connection.isConnected()) {
            return connection.P();
        } else {
            return false;
        }
    }
    
    public boolean O() {
        if (connection != null && connection.isConnected()) {
            return connection.Q();
        } else {
            return false;
        }
    }
    
    public boolean a(boolean stealth, boolean grhide, boolean notifyvisits,
            boolean smsnoti, boolean priopen) {
        if (connection != null && connection.isConnected()) {
            return connection.setPrivacy(stealth, grhide, notifyvisits, smsnoti, priopen);
        } else {
            return false;
        }
    }
    
    public boolean P() {
        if (connection != null && connection.isConnected()) {
            return connection.R();
        }
        return false;
    }
    
    public void k(String name, String status) {
        if (connection != null && connection.isConnected()) {
            connection.h(name, status);
        }
    }
    
    public void f(String cookie, String msgId, String msgFrom) {
        if (connection != null && connection.isConnected()) {
            connection.a(cookie, msgId, msgFrom);
        }
    }
    
    public void g(String cookie, String msgId, String msgFrom) {
        if (connection != null && connection.isConnected()) {
            connection.b(cookie, msgId, msgFrom);
        }
    }
    
    public void a(int first, int second, int third, String fourth, String fifth) {
        if (connection != null && connection.isConnected()) {
            connection.a(first, second, third, fourth, fifth);
        }
    }
    
    public void a(boolean imageLoaded, String username, ArrayList usernames,
            String chatType, MagicInfo found, String status, TrueWordAsk tw,
            TrueWordAnswer twa, TweetGame tt, String loyalty, String homepage, String online) {
        
        if (connection != null && connection.isConnected()) {
            connection.a(imageLoaded, username, usernames, chatType, found, status, tw, twa, tt,
                    loyalty, homepage, online);
        }
    }
    
    public void Q() {
        if (connection != null && connection.isConnected()) {
            connection.m();
        }
    }
    
    /**
     * R() and S() send the same request built from this client's device type, version and channel,
     * with "0" as the fourth value. They differ only in the last value: null here and "1" in S().
     */
    public void R() {
        if (connection != null && connection.isConnected()) {
            connection.a(this.deviceType, clientVersion, this.clientChannel, "0", null);
        }
    }
    
    public void S() {
        if (connection != null && connection.isConnected()) {
            connection.a(this.deviceType, clientVersion, this.clientChannel, "0", "1");
        }
    }
    
    public void M(String id) {
        if (connection != null && connection.isConnected()) {
            connection.A(id);
        }
    }
    
    public void N(String id) {
        if (connection != null && connection.isConnected()) {
            connection.B(id);
        }
    }
    
    public void T() {
        if (connection != null && connection.isConnected()) {
            connection.n();
        }
    }
    
    public void U() {
        if (connection != null && connection.isConnected()) {
            connection.ak();
        }
    }
    
    /**
     * A null message id returns false before the connection is checked.
     */
    public boolean l(String messageId, String acceptor) {
        if (messageId != null) {
            if (connection != null && connection.isConnected()) {
                return connection.q(messageId, acceptor);
            }
        }
        return false;
        
    }
    
    /**
     * Replaces five credential values on the live connection, then calls aj() and returns its
     * result. With no open connection nothing is changed and false is returned.
     */
    public boolean a(String b1, String b2, String b3, String b4, String b5) {
        if (connection != null && connection.isConnected()) {
            connection.setTicket(b1);
            connection.setSignature(b2);
            connection.setSessionKey(b3);
            connection.setDeviceModel(b4);
            connection.setServerName(b5);
            return connection.aj();
        } else {
            return false;
        }
    }
    
    public void a(ArrayList qq) {
        if (connection != null && connection.isConnected()) {
            connection.a(qq);
        }
    }
    
    /**
     * Private. Used only by the b(int, String, String, String) callback when the type is not 1.
     */
    private boolean L(String receiver, String sender, String id) {
        if (connection != null && connection.isConnected()) {
            return connection.i(receiver, sender, id);
        } else {
            return false;
        }
    }
    
    /**
     * A null first argument returns false without sending.
     */
    public boolean h(String cmu, String roomid, String ffid) {
        if (cmu != null) {
            if (connection != null && connection.isConnected()) {
                return connection.j(cmu, roomid, ffid);
            }
        }
        return false;
    }
    
    public void c(int action, int giftcode) {
        if (connection != null && connection.isConnected()) {
            connection.d(action, giftcode);
        }
    }
    
    public void b(int type, String giftid) {
        if (connection != null && connection.isConnected()) {
            connection.b(type, giftid);
        }
    }
    
    public void a(boolean all, String username) {
        if (connection != null && connection.isConnected()) {
            connection.a(all, username);
        }
    }
    
    /**
     * A null condition selects the request built from text and ids. Otherwise the condition
     * request is sent with nick and channel, and text and ids are ignored.
     */
    public void a(SearchCondition2 condition, String text, String ids, String nick, String channel) {
        if (connection != null && connection.isConnected()) {
            if (condition == null) {
                connection.c(text, ids, nick, channel);
            } else {
                connection.a(condition, nick, channel);
            }
        }
    }
    
    public void c(Message2 msg) {
        if (connection != null && connection.isConnected()) {
            connection.a(msg);
        }
    }
    
    public void b(boolean add, String username) {
        if (connection != null && connection.isConnected()) {
            connection.b(add, username);
        }
    }
    
    public void O(String username) {
        if (connection != null && connection.isConnected()) {
            connection.Z(username);
        }
    }
    
    public void m(String p1, String p2) {
        if (connection != null && connection.isConnected()) {
            connection.r(p1, p2);
        }
    }
    
    public void n(String key, String password) {
        if (connection != null && connection.isConnected()) {
            connection.t(key, password);
        }
    }
    
    public void P(String verifyKey) {
        if (connection != null && connection.isConnected()) {
            connection.aa(verifyKey);
        }
    }
    
    public void Q(String key) {
        if (connection != null && connection.isConnected()) {
            connection.ad(key);
        }
    }
    
    public void o(String p1, String p2) {
        if (connection != null && connection.isConnected()) {
            connection.s(p1, p2);
        }
    }
    
    public void d(int type, int emcode) {
        if (connection != null && connection.isConnected()) {
            connection.e(type, emcode);
        }
    }
    
    public void a(OrganizationForm organization) {
        if (connection != null && connection.isConnected()) {
            connection.createOrganization(organization);
        }
    }
    
    public void e(int action, int code) {
        if (connection != null && connection.isConnected()) {
            connection.f(action, code);
        }
    }
    
    public void R(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.ae(orgId);
        }
    }
    
    public void b(OrganizationForm organization) {
        if (connection != null && connection.isConnected()) {
            connection.editOrganization(organization);
        }
    }
    
    public void a(int action, int size, String orgId, int code) {
        if (connection != null && connection.isConnected()) {
            connection.a(action, size, orgId, code);
        }
    }
    
    public void S(String username) {
        if (connection != null && connection.isConnected()) {
            connection.af(username);
        }
    }
    
    public void T(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.ag(orgId);
        }
    }
    
    public void U(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.ah(orgId);
        }
    }
    
    public void V(String orgId) {
        if (connection != null && connection.isConnected()) {
            connection.ai(orgId);
        }
    }
    
    public void W(String id) {
        if (connection != null && connection.isConnected()) {
            connection.aj(id);
        }
    }
    
    public void X(String id) {
        if (connection != null && connection.isConnected()) {
            connection.ak(id);
        }
    }
    
    public void a(String id, boolean buy) {
        if (connection != null && connection.isConnected()) {
            connection.c(id, buy);
        }
    }
    
    public void Y(String id) {
        if (connection != null && connection.isConnected()) {
            connection.al(id);
        }
    }
    
    public void V() {
        if (connection != null && connection.isConnected()) {
            connection.W();
        }
    }
    
    public void Z(String id) {
        if (connection != null && connection.isConnected()) {
            connection.am(id);
        }
    }
    
    public void aa(String id) {
        if (connection != null && connection.isConnected()) {
            connection.an(id);
        }
    }
    
    public void W() {
        if (connection != null && connection.isConnected()) {
            connection.X();
        }
    }
    
    public void X() {
        if (connection != null && connection.isConnected()) {
            connection.Y();
        }
    }
    
    public void f(int orgid, int code) {
        if (connection != null && connection.isConnected()) {
            connection.g(orgid, code);
        }
    }
    
    public void Y() {
        if (connection != null && connection.isConnected()) {
            connection.Z();
        }
    }
    
    public void Z() {
        if (connection != null && connection.isConnected()) {
            connection.aa();
        }
    }
    
    public void aa() {
        if (connection != null && connection.isConnected()) {
            connection.ab();
        }
    }
    
    public void ab(String id) {
        if (connection != null && connection.isConnected()) {
            connection.ao(id);
        }
    }
    
    public void ab() {
        if (connection != null && connection.isConnected()) {
            connection.ac();
        }
    }
    
    public void ac() {
        if (connection != null && connection.isConnected()) {
            connection.ad();
        }
    }
    
    public void ad() {
        if (connection != null && connection.isConnected()) {
            connection.ae();
        }
    }
    
    public void ae() {
        if (connection != null && connection.isConnected()) {
            connection.af();
        }
    }
    
    public void af() {
        if (connection != null && connection.isConnected()) {
            connection.ag();
        }
    }
    
    public void ag() {
        if (connection != null && connection.isConnected()) {
            connection.ao();
        }
    }
    
    /**
     * Each call starts a new thread. The lock covers only creating and starting it, so several
     * checks can run at once and finish in any order.
     */
    public synchronized void ac(String address) {
        EmailCheckThread thread = new EmailCheckThread(this, address);
        thread.start();
    }
    
    /**
     * Starts a separate thread on every call, with the same locking as ac(String). Repeated calls
     * are not merged.
     */
    public synchronized void ah() {
        CaptchaFetchThread thread = new CaptchaFetchThread(this);
        thread.start();
    }
    
    /**
     * Starts a separate task per call. Two quick calls check two answers independently.
     */
    public synchronized void p(String captchaKey, String answer) {
        CheckCodeTask task = new CheckCodeTask(this, captchaKey, answer);
        task.start();
    }
    
    /**
     * Starts a separate task per call, like the other background requests above.
     */
    public synchronized void ad(String code) {
        InviteCodeTask task = new InviteCodeTask(this, code);
        task.start();
    }
    
    /**
     * Marks serverInfoRequested before the task starts. The task constructor takes the values in a
     * different order from this method (district info, phone, version, address, email, recipient).
     * Keep that mapping if either signature changes.
     */
    public synchronized void a(String recipient, String address, String email, String disctrictInfo,
            String phone, String version) {
        serverInfoRequested = true;
        ServerInfoTask t = new ServerInfoTask(this, disctrictInfo, phone, version, address, email,
                recipient);
        t.start();
    }
    
    /**
     * A null socket is ignored, and a failed close is printed and swallowed, so callers need no
     * try block.
     */
    private void closeSocket(Socket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Does nothing until a media host is known. The task receives picType before path, and payType
     * after payId, which differs from this method's parameter order.
     */
    public synchronized void a(int action, String username, String username2, String path,
            String payType, String payId, String picType) {
        if (mediaHost != null && mediaHost.length() != 0) {
            MediaTransferTask task = new MediaTransferTask(this, action, username, picType,
                    path, payId, payType);
            task.start();
        }
    }
    
    /**
     * Audio transfer. Nothing happens while mediaHost is empty, even if audioHost is set.
     */
    public synchronized void a(int action, String username, String fileName, String end,
            String host, String temp, String category, String payId, boolean privacy) {
        if (mediaHost != null && mediaHost.length() != 0) {
            // audioHost wins when it is not empty; otherwise the general media host is used.
            // mediaPort is used in both cases.
            String host2 = audioHost;
            if (TextUtils.isEmpty(host2)) {
                host2 = mediaHost;
            }
            
            // headStr ends with "&type=" so the thread can put the transfer type directly after it
            // and then append middleStr. For stored username "u" the head ends in
            // "username=u&type=". A file name "a.amr" gives middleStr "&filename=a.amr". Neither
            // value is URL-encoded.
            String headStr = "http://" + host2 + ":" + mediaPort
                    + "/MediaServerMblove/servlet/AudioServlet?username=" + this.username + "&type=";
            String middleStr = "&filename=" + fileName;
            
            MediaTransferThread task = new MediaTransferThread(this, action, username, headStr,
                    middleStr, category, privacy, payId, temp);
            task.start();
        }
    }
    
    /**
     * Call with the reader on a start tag. It reads forward until the reader again reports the
     * start tag's name, and joins every text event on the way, including text inside nested
     * children. "<a>x<b>y</b>z</a>" yields "xyz". An element with no text yields an empty string.
     */
    private String readTextContent(XmlReader reader) throws IOException {
        String end = reader.getName();
        StringBuffer content = new StringBuffer("");
        int event = reader.next();
        while (!end.equals(reader.getName())) {
            switch (event) {
                // 4 is the text event
                case 4:
                    content.append(reader.getText());
                    break;
            }
            event = reader.next();
        }
        return content.toString();
    }
    
    /**
     * ae and af call the connection without the connected check. An IOException reaches the
     * caller.
     */
    public void ae(String service) throws IOException {
        connection.at(service);
    }
    
    public void af(String service) throws IOException {
        connection.au(service);
    }
    
    public void ai() throws IOException {
        if (connection != null && connection.isConnected()) {
            connection.aw();
        }
    }
    
    public void a(ChatFace face, String sender) throws IOException {
        if (connection != null && connection.isConnected()) {
            connection.a(face, sender);
        }
    }
    
    /**
     * From here on, inbound callbacks pass their arguments unchanged to the listener. The listener
     * method often has a different name, and sometimes different argument types, from the
     * callback. When tracing, match each callback to the listener call in its body, not by name.
     */
    @Override
    public void a(String param, String content, int page) {
        listener.a(param, content, page);
    }
    
    @Override
    public void a(int size) {
        listener.d(size);
    }
    
    /**
     * Records the account as username before forwarding, so later audio transfer URLs use it.
     */
    @Override
    public void a(String account, String password, String serverName, String domain, String version,
            String imei, ArrayList flags, boolean flagCp, String mInitParams) {
        username = account;
        listener.a(account, password, serverName, domain, version, imei, flags, flagCp, mInitParams);
    }
    
    @Override
    public void ag(String exception) {
        listener.j(exception);
    }
    
    @Override
    public void b(boolean success) {
        listener.e(success);
    }
    
    @Override
    public void c(boolean success) {
        listener.g(success);
    }
    
    @Override
    public void c(int type, String id) {
        listener.b(type, id);
    }
    
    /**
     * Sends a "delivered" receipt before the message reaches the listener. The receipt goes
     * through h(String, String, String), so it is skipped when message.f() is null or no
     * connection is open. The listener gets the message in every case.
     */
    @Override
    public void a(Message2 message, String cookie) {
        h(message.f(), message.j(), "delivered");
        listener.a(message);
    }
    
    /**
     * One of the few callbacks that tolerates a null listener. It then drops the event silently.
     */
    @Override
    public void a(String recipientId, String reason, String msg, int action,
            ArrayList signatures) {
        if (listener != null) {
            listener.a(recipientId, reason, msg, action, signatures);
        }
    }
    
    /**
     * With no listener nothing happens, including the follow-up request. Type 1 reports true. Any
     * other type reports false and also sends L with the three ids. That send in turn needs an
     * open connection.
     */
    @Override
    public void b(int type, String mysteriousid, String softid, String tab) {
        if (listener != null) {
            if (type == 1) {
                listener.f(true);
            } else {
                listener.f(false);
                L(mysteriousid, softid, tab);
            }
        }
    }
    
    @Override
    public void a(ArrayList roles, ArrayList cfgs, ArrayList usersSet) {
        listener.a(roles, cfgs, usersSet);
    }
    
    @Override
    public void a(String username, ArrayList messages) {
        listener.a(username, messages);
    }
    
    @Override
    public void a(int id, UserInfo2 user) {
        listener.a(id, user);
    }
    
    @Override
    public void d(boolean isWorking) {
        listener.h(isWorking);
    }
    
    @Override
    public void a(ArrayList content, String first, String second) {
        listener.a(content, first, second);
    }
    
    @Override
    public void b(ArrayList errors) {
        listener.j(errors);
    }
    
    @Override
    public void aj() {
        listener.u();
    }
    
    @Override
    public void a(ChargeRequest request) {
        listener.a(request);
    }
    
    @Override
    public void c(ArrayList result) {
        listener.k(result);
    }
    
    @Override
    public void e(boolean success) {
        listener.o(success);
    }
    
    @Override
    public void a(int type, AddressInfo address) {
        listener.a(type, address);
    }
    
    @Override
    public void b(int type, AddressInfo address) {
        listener.b(type, address);
    }
    
    @Override
    public void a(int type, ChatUser user) {
        listener.a(type, user);
    }
    
    @Override
    public void a(AddressInfo address) {
        listener.a(address);
    }
    
    @Override
    public void c(int type, String id, String name) {
        listener.a(type, id, name);
    }
    
    @Override
    public void d(int type, String id) {
        listener.c(type, id);
    }
    
    @Override
    public void a(String recipientId, int type, UserInfo2 user) {
        listener.a(recipientId, type, user);
    }
    
    @Override
    public void a(boolean result, ChatUser user, int type) {
        listener.a(result, user, type);
    }
    
    @Override
    public void b(ArrayList users, String chatWithId, String name) {
        listener.b(users, chatWithId, name);
    }
    
    @Override
    public void c(ArrayList users, String chatWithId, String name) {
        listener.c(users, chatWithId, name);
    }
    
    @Override
    public void a(ArrayList members, ArrayList onlineMembers, boolean success,
            String chatRoomId) {
        listener.a(members, onlineMembers, success, chatRoomId);
    }
    
    @Override
    public void d(ArrayList online) {
        listener.n(online);
        
    }
    
    @Override
    public void a(ArrayList users, String sender, String chatWithId,
            ArrayList urls, String param) {
        listener.a(users, sender, chatWithId, urls, param);
    }
    
    @Override
    public void c(int unit, AddressInfo address) {
        listener.c(unit, address);
    }
    
    @Override
    public void a(ArrayList left, String id) {
        listener.a(left, id);
    }
    
    @Override
    public void e(ArrayList segmentIds) {
        listener.m(segmentIds);
    }
    
    /**
     * The three ShopItem callbacks with an int type rotate names. a goes to listener b, b goes to
     * listener c, and c goes to listener a. Keep this mapping when adding cases.
     */
    @Override
    public void a(int type, ShopItem item) {
        listener.b(type, item);
    }
    
    @Override
    public void b(int type, ShopItem item) {
        listener.c(type, item);
    }
    
    @Override
    public void a(ArrayList members, ArrayList segmentIds, String firstId) {
        listener.a(members, segmentIds, firstId);
    }
    
    @Override
    public void c(int type, ShopItem item) {
        listener.a(type, item);
    }
    
    @Override
    public void f(ArrayList segmentIds) {
        listener.h(segmentIds);
    }
    
    @Override
    public void g(ArrayList segmentIds) {
        listener.i(segmentIds);
    }
    
    @Override
    public void q(String msgId, String msgFrom) {
        listener.h(msgId, msgFrom);
    }
    
    @Override
    public void a(int type, int giftcode, ChatUser user) {
        listener.a(type, giftcode, user);
    }
    
    @Override
    public void a(ChatUser user) {
        listener.a(user);
    }
    
    @Override
    public void b(ChatUser user) {
        listener.b(user);
    }
    
    @Override
    public void b(ArrayList users, String content) {
        listener.b(users, content);
    }
    
    @Override
    public void h(ArrayList allIds) {
        listener.o(allIds);
    }
    
    @Override
    public void a(Bouquet bouquet) {
        listener.b(bouquet);
    }
    
    @Override
    public void i(ArrayList ids) {
        listener.p(ids);
    }
    
    @Override
    public void ah(String result) {
        listener.l(result);
    }
    
    @Override
    public void c(ChatUser user) {
        listener.c(user);
    }
    
    @Override
    public void b(ArrayList ids, boolean flag) {
        listener.b(ids, flag);
    }
    
    @Override
    public void d(ChatUser user) {
        listener.d(user);
    }
    
    @Override
    public void e(ChatUser user) {
        listener.e(user);
    }
    
    @Override
    public void ai(String ids) {
        listener.m(ids);
    }
    
    @Override
    public void i(String userRecommend, String weekRich, String charm) {
        listener.c(userRecommend, weekRich, charm);
    }
    
    @Override
    public void b(String topUsername, String topGold, int idx) {
        listener.b(topUsername, topGold, idx);
    }
    
    @Override
    public void a(ShopItem item) {
        listener.c(item);
    }
    
    @Override
    public void ak() {
        listener.v();
    }
    
    @Override
    public void b(boolean on, boolean off, boolean lulu, boolean silver, boolean hitplay) {
        listener.b(on, off, lulu, silver, hitplay);
    }
    
    @Override
    public void aj(String address) {
        listener.n(address);
    }
    
    @Override
    public void j(ArrayList address) {
        listener.q(address);
    }
    
    @Override
    public void b(int type) {
        listener.e(type);
    }
    
    @Override
    public void b(String user, String timestamp, String tabName, String amount) {
        listener.b(user, timestamp, tabName, amount);
    }
    
    @Override
    public void a(boolean all, ArrayList users, AwardInfo2 info, boolean big) {
        listener.b(all, users, info, big);
    }
    
    @Override
    public void ak(String msgId) {
        listener.o(msgId);
    }
    
    @Override
    public void k(ArrayList messages) {
        listener.r(messages);
    }
    
    @Override
    public void a(String value, String roomId, ChatUser user) {
        listener.a(value, roomId, user);
    }
    
    @Override
    public void f(boolean value) {
        listener.p(value);
    }
    
    @Override
    public void g(boolean value) {
        listener.q(value);
    }
    
    @Override
    public void h(boolean value) {
        listener.i(value);
    }
    
    @Override
    public void al(String address) {
        listener.k(address);
    }
    
    @Override
    public void i(boolean value) {
        listener.j(value);
    }
    
    @Override
    public void j(boolean value) {
        listener.k(value);
    }
    
    @Override
    public void k(boolean value) {
        listener.l(value);
    }
    
    @Override
    public void l(boolean value) {
        listener.m(value);
    }
    
    @Override
    public void m(boolean value) {
        listener.n(value);
    }
    
    @Override
    public void a(int type, String timesId, UserInfo2 u, int scores, String history) {
        listener.a(type, timesId, u, scores, history);
    }
    
    @Override
    public void c(int totalScores, String hasScores, String times, String salt) {
        listener.b(totalScores, hasScores, times, salt);
    }
    
    @Override
    public void a(ArrayList users, String message, boolean oldToon, String place) {
        listener.b(users, message, oldToon, place);
    }
    
    @Override
    public void a(ArrayList right, ArrayList wrong, String answer, boolean combo) {
        listener.a(right, wrong, answer, combo);
    }
    
    @Override
    public void b(String uid, boolean isBanned) {
        listener.a(uid, isBanned);
    }
    
    @Override
    public void l(ArrayList messages) {
        listener.t(messages);
    }
    
    @Override
    public void c(int type) {
        listener.f(type);
    }
    
    @Override
    public void r(String user, String content) {
        listener.i(user, content);
    }
    
    @Override
    public void b(ArrayList moderators, String toon, boolean onOff, String imagePath) {
        listener.c(moderators, toon, onOff, imagePath);
    }
    
    @Override
    public void b(boolean play, String path, String user) {
        listener.b(play, path, user);
    }
    
    @Override
    public void a(String msgId, int xLength, int yLength, int zLength, int xyScale,
            int scale, boolean b) {
        listener.b(msgId, xLength, yLength, zLength, xyScale, scale, b);
    }
    
    @Override
    public void s(String middle, String smallTab) {
        listener.k(middle, smallTab);
    }
    
    @Override
    public void am(String picm) {
        listener.q(picm);
    }
    
    @Override
    public void c(ArrayList userKilled, boolean success) {
        listener.c(userKilled, success);
    }
    
    @Override
    public void a(String msgId, int spModified) {
        listener.a(msgId, spModified);
    }
    
    @Override
    public void f(ChatUser user) {
        listener.f(user);
    }
    
    @Override
    public void an(String msgId) {
        listener.r(msgId);
    }
    
    @Override
    public void m(ArrayList users) {
        listener.u(users);
    }
    
    @Override
    public void al() {
        listener.w();
    }
    
    @Override
    public void n(ArrayList users) {
        listener.l(users);
    }
    
    @Override
    public void d(ArrayList users, boolean b) {
        listener.d(users, b);
    }
    
    @Override
    public void o(ArrayList users) {
        listener.v(users);
    }
    
    @Override
    public void e(ArrayList users, boolean b) {
        listener.e(users, b);
    }
    
    @Override
    public void g(ChatUser user) {
        listener.g(user);
    }
    
    @Override
    public void p(ArrayList users) {
        listener.w(users);
    }
    
    @Override
    public void a(int type, ArrayList userSet, boolean flag) {
        listener.a(type, userSet, flag);
    }
    
    @Override
    public void am() {
        listener.x();
    }
    
    /**
     * Keeps the school in lastSchool before forwarding.
     */
    @Override
    public void a(String id, String name, String address, String birthday, ArrayList emails,
            String experiences, String school, int gender, int message, String metadata, int unit) {
        lastSchool = school;
        listener.a(id, name, address, birthday, emails, experiences, school, gender, message,
                metadata, unit);
    }
    
    @Override
    public void an() {
        listener.y();
    }
    
    @Override
    public void ao(String text) {
        listener.s(text);
    }
    
    /**
     * Non-blank school and address values in the profile replace mediaHost and mediaPort. Those
     * two fields decide whether later media transfers run and where they go. Blank values leave
     * the current ones. The listener gets the profile even when it is null.
     */
    @Override
    public void a(ExtendedProfile profile) {
        if (profile != null) {
            if (!StringUtils.isBlank(profile.getSchool())) {
                mediaHost = profile.getSchool();
            }
            
            if (!StringUtils.isBlank(profile.getAddress())) {
                mediaPort = profile.getAddress();
            }
        }
        
        listener.a(profile);
    }
    
    @Override
    public void ap(String text) {
        listener.t(text);
    }
    
    @Override
    public void q(ArrayList list) {
        listener.x(list);
    }
    
    @Override
    public void r(ArrayList list) {
        listener.y(list);
    }
    
    @Override
    public void a(ArrayList list, WalletInfo wallet, int dig, boolean success) {
        listener.a(list, wallet, dig, success);
    }
    
    @Override
    public void a(ArrayList list, int mode) {
        listener.b(list, mode);
    }
    
    @Override
    public void s(ArrayList rooms) {
        listener.z(rooms);
    }
    
    @Override
    public void n(boolean b) {
        listener.r(b);
    }
    
    @Override
    public void a(NameTriple user) {
        listener.b(user);
    }
    
    @Override
    public void b(ShopItem item) {
        listener.d(item);
    }
    
    public void ao() {
        if (connection != null && connection.isConnected()) {
            connection.aq();
        }
    }
    
    public void a(DatingInfo dating) {
        if (connection != null && connection.isConnected()) {
            connection.a(dating);
        }
    }
    
    @Override
    public void b(DatingInfo dating) {
        listener.a(dating);
    }
    
    @Override
    public void o(boolean b) {
        listener.t(b);
    }
    
    public void c(String userName, String name, String schoolName, String content) {
        if (connection != null && connection.isConnected()) {
            connection.d(userName, name, schoolName, content);
        }
    }
    
    @Override
    public void d(String keyword, String location, String sign, String birthday) {
        listener.c(keyword, location, sign, birthday);
    }
    
    public void ap() {
        if (connection != null && connection.isConnected()) {
            connection.ah();
        }
    }
    
    public void aq() {
        if (connection != null && connection.isConnected()) {
            connection.ai();
        }
    }
    
    @Override
    public void a(int type, String nick, String by, String dest, String src) {
        listener.c(type, nick, by, dest, src);
    }
    
    @Override
    public void ar() {
        listener.z();
    }
    
    @Override
    public void p(boolean b) {
        listener.s(b);
    }
    
    @Override
    public void b(String user, long value) {
        listener.c(user, value);
    }
    
    @Override
    public void aq(String text) {
        listener.u(text);
    }
    
    public void as() {
        if (connection != null && connection.isConnected()) {
            connection.l();
        }
    }
    
    public void a(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.e(f);
        }
    }
    
    public void b(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.f(f);
        }
    }
    
    public void ar(String userName) {
        if (connection != null && connection.isConnected()) {
            connection.y(userName);
        }
    }
    
    public void c(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.g(f);
        }
    }
    
    public void as(String userName) {
        if (connection != null && connection.isConnected()) {
            connection.z(userName);
        }
    }
    
    public void t(String userId, String weekOrMonth) {
        if (connection != null && connection.isConnected()) {
            connection.g(userId, weekOrMonth);
        }
    }
    
    public void d(FlowerBall f) {
        if (connection != null && connection.isConnected()) {
            connection.h(f);
        }
    }
    
    public void at() {
        if (connection != null && connection.isConnected()) {
            connection.az();
        }
    }
    
    @Override
    public void t(ArrayList infos) {
        listener.g(infos);
    }
    
    @Override
    public void u(ArrayList infos) {
        listener.f(infos);
    }
    
    public void a(LuckHeart luckHeart) {
        if (connection != null && connection.isConnected()) {
            connection.a(luckHeart);
        }
    }
    
    public void au() {
        if (connection != null && connection.isConnected()) {
            connection.aA();
        }
    }
    
    public void u(String flag, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.x(flag, userId);
        }
    }
    
    public void av() {
        if (connection != null && connection.isConnected()) {
            connection.aC();
        }
    }
    
    public void aw() {
        if (connection != null && connection.isConnected()) {
            connection.aB();
        }
    }
    
    public void a(RegionInfo regionInfo) {
        if (connection != null && connection.isConnected()) {
            connection.a(regionInfo);
        }
    }
    
    public void v(String userId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.y(userId, type);
        }
    }
    
    public void w(String userId, String level) {
        if (connection != null && connection.isConnected()) {
            connection.B(userId, level);
        }
    }
    
    public void j(String userId, String sex, String region) {
        if (connection != null && connection.isConnected()) {
            connection.l(userId, sex, region);
        }
    }
    
    public void v(ArrayList addUserList) {
        if (connection != null && connection.isConnected()) {
            connection.b(addUserList);
        }
    }
    
    public void b(String username, ArrayList ids) {
        if (connection != null && connection.isConnected()) {
            connection.a(username, ids);
        }
    }
    
    public void ax() {
        if (connection != null && connection.isConnected()) {
            connection.aE();
        }
    }
    
    public void at(String cmid) {
        if (connection != null && connection.isConnected()) {
            connection.aB(cmid);
        }
    }
    
    public void au(String userName) {
        if (connection != null && connection.isConnected()) {
            connection.aC(userName);
        }
    }
    
    public void x(String username, String tribeName) {
        if (connection != null && connection.isConnected()) {
            connection.C(username, tribeName);
        }
    }
    
    public void av(String type) {
        if (connection != null && connection.isConnected()) {
            connection.aD(type);
        }
    }
    
    @Override
    public void e(FlowerBall ball) {
        listener.a(ball);
    }
    
    @Override
    public void a(FlowerBall ball, String seq) {
        listener.a(ball, seq);
    }
    
    @Override
    public void b(FlowerBall ball, String seq) {
        listener.c(ball, seq);
    }
    
    @Override
    public void a(FlowerBall ball, String fallenInfo, String index) {
        listener.a(ball, fallenInfo, index);
    }
    
    @Override
    public void w(ArrayList cmData) {
        listener.A(cmData);
    }
    
    @Override
    public void k(String originUrl, String fallenInfo, String mDataUrl) {
        listener.f(originUrl, fallenInfo, mDataUrl);
    }
    
    @Override
    public void e(String originUrl, String fallenInfo, String mDataUrl, String index) {
        listener.f(originUrl, fallenInfo, mDataUrl, index);
    }
    
    @Override
    public void a(HashMap voiceHashMap) {
        listener.a(voiceHashMap);
    }
    
    @Override
    public void a(ArrayList ids, String chatRoomId, String gen, String place) {
        listener.a(ids, chatRoomId, gen, place);
        
    }
    
    @Override
    public void a(boolean on, String roomId, String start, String end, String overlord,
            String period, boolean gen) {
        listener.a(on, roomId, start, end, overlord, period, gen);
    }
    
    @Override
    public void a(Tweet tweet) {
        listener.a(tweet);
    }
    
    @Override
    public void a(PlazaPriceList list) {
        listener.a(list);
    }
    
    @Override
    public void l(String action, String address, String order) {
        listener.e(action, address, order);
    }
    
    @Override
    public void aw(String msgArray) {
        listener.x(msgArray);
    }
    
    @Override
    public void d(int mode) {
        listener.g(mode);
    }
    
    public void c(String address, boolean enabled) {
        if (connection != null && connection.isConnected()) {
            connection.b(address, enabled);
        }
    }
    
    @Override
    public void f(String result, String id, String flag, String phone) {
        listener.e(result, id, flag, phone);
    }
    
    public void ay() {
        if (connection != null && connection.isConnected()) {
            connection.ar();
        }
    }
    
    public void g(int type, int rank) {
        if (connection != null && connection.isConnected()) {
            connection.h(type, rank);
        }
    }
    
    public void ax(String rank) {
        if (connection != null && connection.isConnected()) {
            connection.ar(rank);
        }
    }
    
    public void az() {
        if (connection != null && connection.isConnected()) {
            connection.as();
        }
    }
    
    public void a(String userName, int goldType, int goldNumber, boolean isNotifyUser,
            boolean isSystemChatRoom, boolean isMessage) {
        if (connection != null && connection.isConnected()) {
            connection.a(userName, goldType, goldNumber, isNotifyUser, isSystemChatRoom, isMessage);
        }
    }
    
    public void a(String name, int time, int key) {
        if (connection != null && connection.isConnected()) {
            connection.a(name, time, key);
        }
    }
    
    public void ay(String key) {
        if (connection != null && connection.isConnected()) {
            connection.as(key);
        }
    }
    
    public void m(String appKey, String versionUpdate, String systemUpdate) {
        if (connection != null && connection.isConnected()) {
            connection.k(appKey, versionUpdate, systemUpdate);
        }
    }
    
    public void d(String appKey, boolean show) {
        if (connection != null && connection.isConnected()) {
            connection.d(appKey, show);
        }
    }
    
    public void q(boolean versionUpdate) {
        if (connection != null && connection.isConnected()) {
            connection.b(versionUpdate);
        }
    }
    
    public void aA() {
        if (connection != null && connection.isConnected()) {
            connection.ax();
        }
    }
    
    public void aB() {
        if (connection != null && connection.isConnected()) {
            connection.ay();
        }
    }
    
    public void y(String userId, String name) {
        if (connection != null && connection.isConnected()) {
            connection.w(userId, name);
        }
    }
    
    public void az(String content) {
        if (connection != null && connection.isConnected()) {
            connection.av(content);
        }
    }
    
    @Override
    public void a(CategoryItemPlaceholder placeholder, boolean add) {
        listener.a(placeholder, add);
    }
    
    @Override
    public void a(int category, int member, ArrayList addresses) {
        listener.a(category, member, addresses);
    }
    
    @Override
    public void c(boolean add, String name, String comment) {
        listener.c(add, name, comment);
    }
    
    @Override
    public void a(boolean add, HeartbeatPlaceholder placeholder, String message) {
        listener.a(add, placeholder, message);
    }
    
    @Override
    public void a(int category, int member, boolean add, ArrayList addresses) {
        listener.a(category, member, add, addresses);
    }
    
    @Override
    public void b(boolean add, HeartbeatPlaceholder placeholder, String message) {
        listener.b(add, placeholder, message);
    }
    
    @Override
    public void a(boolean add, String group, String id, String message) {
        listener.b(add, group, id, message);
    }
    
    @Override
    public void d(boolean send, String message, String attachments) {
        listener.d(send, message, attachments);
    }
    
    @Override
    public void c(boolean send, String attachments) {
        listener.a(send, attachments);
    }
    
    @Override
    public void aA(String msg) {
        listener.A(msg);
    }
    
    @Override
    public void e(int command) {
        listener.h(command);
    }
    
    @Override
    public void aC() {
        listener.G();
    }
    
    @Override
    public void z(String userId, String flower) {
        listener.o(userId, flower);
    }
    
    @Override
    public void aB(String msg) {
        listener.B(msg);
    }
    
    @Override
    public void aD() {
        listener.H();
    }
    
    @Override
    public void a(GoldEgg egg) {
        listener.a(egg);
    }
    
    @Override
    public void b(GoldEgg egg) {
        listener.b(egg);
    }
    
    @Override
    public void x(ArrayList list) {
        listener.C(list);
    }
    
    @Override
    public void a(int code, int status, String result) {
        listener.a(code, status, result);
    }
    
    @Override
    public void y(ArrayList list) {
        listener.s(list);
    }
    
    @Override
    public void f(ArrayList list, boolean success) {
        listener.f(list, success);
    }
    
    @Override
    public void g(ArrayList list, boolean success) {
        listener.g(list, success);
    }
    
    @Override
    public void a(OrganizationInfo info) {
        listener.a(info);
    }
    
    @Override
    public void n(String flag, String id, String name) {
        listener.h(flag, id, name);
    }
    
    @Override
    public void aC(String name) {
        listener.D(name);
    }
    
    @Override
    public void e(String id, boolean b) {
        listener.b(id, b);
    }
    
    @Override
    public void a(OrganizationIdentity organizationIdentity, int value) {
        listener.a(organizationIdentity, value);
    }
    
    @Override
    public void A(String userId, String organizationId) {
        listener.p(userId, organizationId);
    }
    
    @Override
    public void B(String userId, String organizationId) {
        listener.q(userId, organizationId);
    }
    
    @Override
    public void a(Organization o) {
        listener.a(o);
    }
    
    @Override
    public void aE() {
        listener.J();
    }
    
    @Override
    public void b(Tweet tweet) {
        listener.b(tweet);
    }
    
    @Override
    public void C(String id, String answer) {
        listener.m(id, answer);
    }
    
    @Override
    public void z(ArrayList list) {
        listener.E(list);
    }
    
    @Override
    public void D(String first, String second) {
        listener.n(first, second);
        
    }
    
    @Override
    public void aD(String topicContent) {
        listener.z(topicContent);
    }
    
    @Override
    public void A(ArrayList list) {
        listener.D(list);
    }
    
    @Override
    public void a(FlowerballTrendsItem unreadItem) {
        listener.a(unreadItem);
    }
    
    @Override
    public void h(ArrayList visits, boolean isV2) {
        listener.h(visits, isV2);
    }
    
    @Override
    public void o(String type, String answer, String reason) {
        listener.i(type, answer, reason);
    }
    
    @Override
    public void p(String type, String answer, String reason) {
        listener.j(type, answer, reason);
    }
    
    @Override
    public void B(ArrayList list) {
        listener.F(list);
    }
    
    @Override
    public void c(String rankType, String arg1, int time) {
        listener.c(rankType, arg1, time);
    }
    
    @Override
    public void C(ArrayList arrays) {
        listener.G(arrays);
    }
    
    @Override
    public void aE(String flag) {
        listener.E(flag);
    }
    
    @Override
    public void a(int type, FlowerBallPlaceholder placeholder) {
        listener.a(type, placeholder);
    }
    
    @Override
    public void b(int type, FlowerBallPlaceholder placeholder) {
        listener.b(type, placeholder);
    }
    
    @Override
    public void a(int type, ArrayList infos) {
        listener.a(type, infos);
    }
    
    @Override
    public void q(String user, String weekOrMonth, String type) {
        listener.b(user, weekOrMonth, type);
    }
    
    @Override
    public void d(int type, String user, String weekOrMonth) {
        listener.b(type, user, weekOrMonth);
    }
    
    @Override
    public void E(String id, String loveId) {
        listener.r(id, loveId);
    }
    
    @Override
    public void a(ShareForm form) {
        listener.a(form);
    }
    
    @Override
    public void a(int type, Tweet mPretendsInfo) {
        listener.a(type, mPretendsInfo);
    }
    
    @Override
    public void a(int type, RegionInfo regionInfo) {
        listener.a(type, regionInfo);
    }
    
    @Override
    public void a(int type, Conversation info) {
        listener.a(type, info);
    }
    
    @Override
    public void b(int type, Conversation info) {
        listener.b(type, info);
    }
    
    @Override
    public void a(int result, SwornInfo swornInfo) {
        listener.a(result, swornInfo);
    }
    
    @Override
    public void b(int result, SwornInfo swornInfo) {
        listener.b(result, swornInfo);
    }
    
    @Override
    public void c(int result, SwornInfo swornInfo) {
        listener.c(result, swornInfo);
    }
    
    @Override
    public void b(int type, int result, String info) {
        listener.b(type, result, info);
    }
    
    public void aF() {
        if (connection != null && connection.isConnected()) {
            connection.aD();
        }        
    }
    
    public void aF(String category) {
        if (connection != null && connection.isConnected()) {
            connection.aw(category);
        }        
    }    
    
    @Override
    public void d(int result, SwornInfo swornInfo) {
        listener.d(result, swornInfo);
    }
    
    @Override
    public void e(int result, SwornInfo swornInfo) {
        listener.e(result, swornInfo);
    }
    
    @Override
    public void a(int result, FriendRequest friendRequest) {
        listener.a(result, friendRequest);
    }
    
    @Override
    public void a(int showFriendRequest, int newFriendRequest, int requestItem, ArrayList chatRooms) {
        listener.a(showFriendRequest, newFriendRequest, requestItem, chatRooms);
    }
    
    @Override
    public void b(int type, ArrayList visitList) {
        listener.b(type, visitList);        
    }
    
    @Override
    public void f(int result) {
        listener.j(result);        
    }
    
    @Override
    public void e(int type, String mysteriousid) {
        listener.e(type, mysteriousid);        
    }
    
    @Override
    public void a(int type, boolean result, ArrayList list) {
        listener.a(type, result, list);        
    }
    
    @Override
    public void b(int type, ArrayList flags, boolean needMatchCondition) {
        listener.b(type, flags, needMatchCondition);        
    }
    
    @Override
    public void f(int type, String message) {
        listener.f(type, message);        
    }
    
    @Override
    public void g(int type, String message) {
        listener.g(type, message);        
    }
    
    @Override
    public void g(int result) {
        listener.k(result);         
    }
    
    @Override
    public void e(int type, String result, String reason) {
        listener.c(type, result, reason);        
    }
    
    @Override
    public void c(int type, ArrayList list) {
        listener.c(type, list);        
    }
    
    @Override
    public void h(int result) {
        listener.l(result);        
    }
    
    @Override
    public void a(int type, boolean result) {
        listener.a(type, result);                
    }
    
    @Override
    public void a(int type, PageResult pageInfo, RoomConfig config) {
        listener.a(type, pageInfo, config);        
    }
    
    @Override
    public void a(int type, boolean success, ArrayList listItems, PageResult pageInfo) {
        listener.a(type, success, listItems, pageInfo);        
    }
    
    @Override
    public void a(int type, ArrayList listItems, PageResult page) {
        listener.a(type, listItems, page);        
    }
    
    @Override
    public void h(int type, String total) {
        listener.h(type, total);        
    }
    
    @Override
    public void a(int type, ArrayList listItems, RoomConfig config) {
        listener.a(type, listItems, config);        
    }
    
    @Override
    public void a(int type, RoomConfig config) {
        listener.a(type, config);        
    }
    
    @Override
    public void b(int type, RoomConfig config) {
        listener.b(type, config);        
    }
    
    @Override
    public void f(int type, String count, String message) {
        listener.d(type, count, message);        
    }
    
    @Override
    public void a(int type, ArrayList listItems, ArrayList recommendItems, ArrayList mkms,
            ArrayList extras) {
        listener.a(type, listItems, recommendItems, mkms, extras);        
    }
    
    @Override
    public void a(int type, OrderDate order) {
        listener.a(type, order);        
    }
    
    @Override
    public void a(int type, DetailResult result) {
        listener.a(type, result);        
    }
    
    @Override
    public void i(int code) {
        listener.m(code);        
    }
    
    @Override
    public void a(RankData rankData) {
        listener.a(rankData);        
    }
    
    @Override
    public void a(ArrayList configs, int size, boolean isEnter) {
        listener.a(configs, size, isEnter);        
    }
    
    @Override
    public void c(String mute, ArrayList userIds) {
        listener.b(mute, userIds);       
    }
    
    public void aG(String category) {
        if (connection != null && connection.isConnected()) {
            connection.ax(category);
        }          
    }
    
    /**
     * The single-argument SwornInfo callbacks also rotate names. a goes to listener b, b goes to
     * listener c, and c goes to listener a, while d through g keep their names.
     */
    @Override
    public void a(SwornInfo swornInfo) {
        listener.b(swornInfo);       
    }
    
    public void F(String swornId, String idType) {
        if (connection != null && connection.isConnected()) {
            connection.z(swornId, idType);
        }        
    }
    
    @Override
    public void b(SwornInfo swornInfo) {
        listener.c(swornInfo);       
    }
    
    @Override
    public void c(SwornInfo swornInfo) {
        listener.a(swornInfo);       
    }
    
    public void c(ArrayList userList, String time) {
        if (connection != null && connection.isConnected()) {
            connection.a(userList, time);
        }
    }
    
    @Override
    public void d(SwornInfo swornInfo) {
        listener.d(swornInfo);        
    }
    
    public void G(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.A(type, swornId);
        }
    }
    
    @Override
    public void e(SwornInfo swornInfo) {
        listener.e(swornInfo);
    }
    
    public void aH(String type) {
        if (connection != null && connection.isConnected()) {
            connection.ay(type);
        }        
    }
    
    @Override
    public void f(SwornInfo swornInfo) {
        listener.f(swornInfo);
    }
    
    public void aI(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.az(swornId);
        }        
    }
    
    @Override
    public void g(SwornInfo swornInfo) {
        listener.g(swornInfo);
    }
    
    public void aJ(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.aA(swornId);
        }        
    }
    
    public void aK(String swornid) {
        if (connection != null && connection.isConnected()) {
            connection.aE(swornid);
        }        
    }
    
    public void aL(String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            connection.aF(chatRoomId);
        }        
    }
    
    public void aM(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.aG(swornId);
        }        
    }
    
    public void H(String userName, String objectId) {
        if (connection != null && connection.isConnected()) {
            connection.D(userName, objectId);
        }        
    }
    
    public void b(String mGroupId, int liked, int category) {
        if (connection != null && connection.isConnected()) {
            connection.b(mGroupId, liked, category);
        }        
    }
    
    public void aN(String groupId) {
        if (connection != null && connection.isConnected()) {
            connection.aH(groupId);
        }        
    }
    
    public void aO(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.aI(userId);
        }        
    }
    
    @Override
    public void a(SwornInfo swornInfo, SwornMember member) {
        listener.a(swornInfo, member);        
    }
    
    public void aP(String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.aJ(swornId);
        }        
    }
    
    @Override
    public void a(RelationGroup relation) {
        listener.a(relation);        
    }
    
    @Override
    public void D(ArrayList list) {
        listener.I(list);
    }
    
    public void aG() {
        if (connection != null && connection.isConnected()) {
            connection.aF();
        }        
    }
    
    @Override
    public void b(RelationGroup group) {
        listener.b(group);        
    }
    
    public void aH() {
        if (connection != null && connection.isConnected()) {
            connection.aG();
        }        
    }
    
    @Override
    public void d(String usrName, String swornName, int swornId) {
        listener.d(usrName, swornName, swornId);        
    }
    
    public void I(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.E(type, swornId);
        }        
    }
    
    @Override
    public void a(OrganizationRecordPage result) {
        listener.a(result);        
    }
    
    public void J(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.F(type, swornId);
        }        
    }
    
    @Override
    public void a(OrganizationMemberPage members) {
        listener.a(members);        
    }
    
    public void K(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.G(type, swornId);
        }        
    }
    
    @Override
    public void a(OrganizationListResult result) {
        listener.a(result);        
    }
    
    public void L(String type, String swornId) {
        if (connection != null && connection.isConnected()) {
            connection.H(type, swornId);
        }        
    }
    
    @Override
    public void a(OrganizationSummary summary) {
        listener.a(summary);        
    }
    
    public void aI() {
        if (connection != null && connection.isConnected()) {
            connection.aH();
        }
    }
    
    @Override
    public void a(OrganizationListHolder organizationsPlaceholder) {
        listener.a(organizationsPlaceholder);        
    }
    
    public void r(String swornId, String type, String auth) {
        if (connection != null && connection.isConnected()) {
            connection.m(swornId, type, auth);
        }
    }
    
    @Override
    public void a(PositionInfo info) {
        listener.a(info);        
    }
    
    @Override
    public void g(int code, String id, String flag) {
        listener.e(code, id, flag);        
    }
    
    @Override
    public void E(ArrayList list) {
        listener.J(list);        
    }
    
    @Override
    public void c(ShopItem item) {
        listener.e(item);       
    }
    
    @Override
    public void M(String graffitiId, String path) {
        listener.s(graffitiId, path);                
    }
    
    public void aQ(String groupId) {
        if (connection != null && connection.isConnected()) {
            connection.aK(groupId);
        }        
    }
    
    public void r(boolean auth) {
        if (connection != null && connection.isConnected()) {
            connection.c(auth);
        }        
    }
    
    public void aR(String type) {
        if (connection != null && connection.isConnected()) {
            connection.aL(type);
        }        
    }
    
    public void j(int status) {
        if (connection != null && connection.isConnected()) {
            connection.c(status);
        }     
    }
    
    public void N(String objectId, String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            connection.I(objectId, chatRoomId);
        }        
    }
    
    public void O(String groudId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.J(groudId, type);
        }        
    }
    
    public void P(String swornId, String dateToMale) {
        if (connection != null && connection.isConnected()) {
            connection.K(swornId, dateToMale);
        }        
    }
    
    public void aS(String messageId) {
        if (connection != null && connection.isConnected()) {
            connection.aM(messageId);
        }
    }
    
    public void aJ() {
        if (connection != null && connection.isConnected()) {
            connection.aJ();
        }        
    }
    
    public void Q(String type, String messageId) {
        if (connection != null && connection.isConnected()) {
            connection.L(type, messageId);
        }        
    }
    
    public void aT(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.ap(familyId);
        }        
    }
    
    public void s(String userName, String familyId, String type) {
        if (connection != null && connection.isConnected()) {
            connection.h(userName, familyId, type);
        }        
    }
    
    public void aU(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.aq(familyId);
        }        
    }
    
    public void aK() {
        if (connection != null && connection.isConnected()) {
            connection.aI();
        }        
    }
    
    @Override
    public void s(boolean success) {
        listener.u(success);        
    }
    
    public void t(String familyId, String type, String fromWhere) {
        if (connection != null && connection.isConnected()) {
            connection.n(familyId, type, fromWhere);
        }        
    }
    
    @Override
    public void F(ArrayList info) {
        listener.K(info);        
    }
    
    public void u(String userId, String raiseId, String root) {
        if (connection != null && connection.isConnected()) {
            connection.o(userId, raiseId, root);
        }        
    }
    
    @Override
    public void G(ArrayList info) {
        listener.L(info);
    }
    
    public void aV(String newRootId) {
        if (connection != null && connection.isConnected()) {
            connection.aN(newRootId);
        }         
    }
    
    @Override
    public void a(UserCard card) {
        listener.a(card);
    }
    
    public void b(String userId, String userName, String oldRootId, String newRootId, String acceptTag) {
        if (connection != null && connection.isConnected()) {
            connection.b(userId, userName, oldRootId, newRootId, acceptTag);
        }        
    }
    
    @Override
    public void b(UserCard card) {
        listener.b(card);        
    }
    
    public void i(int familyId, String messageId) {
        if (connection != null && connection.isConnected()) {
            connection.d(familyId, messageId);
        }        
    }
    
    public void aW(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.aO(familyId);
        }        
    }
    
    public void v(String type, String inviteId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.p(type, inviteId, content);
        }        
    }
    
    public void aL() {
        if (connection != null && connection.isConnected()) {
            connection.aL();
        }        
    }
    
    public void c(String objectId, String senderId, String contact, String content, String place) {
        if (connection != null && connection.isConnected()) {
            connection.c(objectId, senderId, contact, content, place);
        }                
    }
    
    public void R(String invideId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.M(invideId, content);
        }        
    }
    
    public void g(String chatRoomId, String partyId, String groupInviteId, String groupName) {
        if (connection != null && connection.isConnected()) {
            connection.e(chatRoomId, partyId, groupInviteId, groupName);
        }        
    }
    
    public void a(String chatRoomId, String userId, String userName, int policyId, ArrayList groupInviteId, String partyId, String gameType, String gameJName, String gameEName, UserInfo2 sendUser, UserInfo2 recvUser) {
        if (connection != null && connection.isConnected()) {
            connection.a(chatRoomId, userId, userName, policyId, groupInviteId, partyId, gameType, gameJName, gameEName, sendUser, recvUser);
        }        
    }
    
    public void a(ArrayList userIds, String chatRoomId, String userId, String userName, String level) {
        if (connection != null && connection.isConnected()) {
            connection.a(userIds, chatRoomId, userId, userName, level);
        }        
    }
    
    public void aX(String badId) {
        if (connection != null && connection.isConnected()) {
            connection.aQ(badId);
        }
    }
    
    public void aM() {
        if (connection != null && connection.isConnected()) {
            connection.aN();
        }        
    }
    
    public void aY(String badId) {
        if (connection != null && connection.isConnected()) {
            connection.aP(badId);
        }        
    }
    
    public void aN() {
        if (connection != null && connection.isConnected()) {
            connection.aM();
        }        
    }
    
    public void j(int policyId, String badId) {
        if (connection != null && connection.isConnected()) {
            connection.e(policyId, badId);
        }        
    }
    
    public void aO() {
        if (connection != null && connection.isConnected()) {
            connection.aK();
        }        
    }
    
    public void f(String badId, boolean state) {
        if (connection != null && connection.isConnected()) {
            connection.e(badId, state);
        }        
    }
    
    @Override
    public void a(UserInfo info, int percent) {
        listener.a(info, percent);        
    }
    
    public void S(String context, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.N(context, userId);
        }        
    }
    
    @Override
    public void a(CsPlaceholder csPlaceholder, int flag) {
        listener.a(csPlaceholder, flag);       
    }
    
    public void T(String birthday, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.O(birthday, userId);
        }        
    }
    
    @Override
    public void k(int pointTotal) {
        listener.n(pointTotal);       
    }
    
    public void g(String invitationId, boolean isAgree) {
        if (connection != null && connection.isConnected()) {
            connection.f(invitationId, isAgree);
        }        
    }
    
    @Override
    public void b(int sendGiftId, boolean isSelf) {
        listener.b(sendGiftId, isSelf);        
    }
    
    public void aZ(String packet) {
        if (connection != null && connection.isConnected()) {
            connection.aR(packet);
        }    
    }
    
    @Override
    public void a(AnimationConfig config, int firstDay) {
        listener.a(config, firstDay);
    }
    
    public void h(String mallId, String number, String category, String to) {
        if (connection != null && connection.isConnected()) {
            connection.f(mallId, number, category, to);
        }          
    }

    public void b(String chatroomName, String chatRoomId, String categoryId, String arg1,
            String sessionId, String allow) {
        if (connection != null && connection.isConnected()) {
            connection.a(chatroomName, chatRoomId, categoryId, arg1, sessionId, allow);
        }        
    }

    @Override
    public void l(int msgSize) {
        listener.o(msgSize);
    }

    public void ba(String messageId) {
        if (connection != null && connection.isConnected()) {
            connection.aS(messageId);
        }
    }
    
    @Override
    public void m(int unreadSize) {
        listener.p(unreadSize);
    }

    @Override
    public void a(ArticleInfo2 info, int page) {
        listener.a(info, page);
    }
    
    public void a(String flag, String articleId, boolean isPraised, String dateToMale) {
        if (connection != null && connection.isConnected()) {
            connection.a(flag, articleId, isPraised, dateToMale);
        }        
    }

    @Override
    public void a(OrderInfo order, int expire) {
        listener.a(order, expire);
    }
    
    @Override
    public void a(SwitchItem switchItem, int result) {
        listener.a(switchItem, result);        
    }
    
    @Override
    public void b(String groupId, int bidId) {
        listener.b(groupId, bidId);
    }
    
    public void w(String chatRoomId, String chatWithId, String action) {
        if (connection != null && connection.isConnected()) {
            connection.q(chatRoomId, chatWithId, action);
        }        
    }

    @Override
    public void a(ListItem item, int subType) {
        listener.a(item, subType);
    }

    public void x(String chatRoomId, String chatWithId, String subType) {
        if (connection != null && connection.isConnected()) {
            connection.r(chatRoomId, chatWithId, subType);
        }
    }

    @Override
    public void a(RankEntry entry, int rates) {
        listener.a(entry, rates);
    }
    
    public void U(String orgId, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.P(orgId, userId);
        }        
    }

    @Override
    public void a(ProfileInfo info, int subType) {
        listener.a(info, subType);
    }

    public void y(String chatRoomId, String chatWithId, String authed) {
        if (connection != null && connection.isConnected()) {
            connection.s(chatRoomId, chatWithId, authed);
        }        
    }

    @Override
    public void a(ToggleState state, int subType) {
        listener.a(state, subType);
    }

    public void i(String chatRoomId, String chatWithId, String customId, String customEntry) {
        if (connection != null && connection.isConnected()) {
            connection.g(chatRoomId, chatWithId, customId, customEntry);
        }
    }

    @Override
    public void a(Category category, int typeId) {
        listener.a(category, typeId);
    }
    
    public void bb(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.aT(familyId);
        }
    }

    public void bc(String sessionId) {
        if (connection != null && connection.isConnected()) {
            connection.aU(sessionId);
        }             
    }
    
    public void bd(String sessionId) {
        if (connection != null && connection.isConnected()) {
            connection.aV(sessionId);
        }
    }

    @Override
    public void a(ItemLists itemLists, int subType) {
        listener.a(itemLists, subType);
    }

    @Override
    public void a(int popupDelay, String txt, int duration) {
        listener.a(popupDelay, txt, duration);
    }
    
    public boolean V(String chatRoomId, String roomUserId) {
        if (connection != null && connection.isConnected()) {
            return connection.m(chatRoomId, roomUserId);
        }
        return false;
    }
    
    public void W(String inviteId, String chatInvitedId) {
        if (connection != null && connection.isConnected()) {
            connection.R(inviteId, chatInvitedId);
        }        
    }

    public void be(String partId) {
        if (connection != null && connection.isConnected()) {
            connection.aW(partId);
        }
    }
    
    public void a(String playId, boolean isfavorite, String partyId) {
        if (connection != null && connection.isConnected()) {
            connection.a(playId, isfavorite, partyId);
        }        
    }
    
    public void bf(String msg) {
        if (connection != null && connection.isConnected()) {
            connection.aX(msg);
        }
    }

    public void bg(String matchAll) {
        if (connection != null && connection.isConnected()) {
            connection.aY(matchAll);
        }
    }
    
    public void bh(String organizationId) {
        if (connection != null && connection.isConnected()) {
            connection.aZ(organizationId);
        }        
    }

    public void aP() {
        if (connection != null && connection.isConnected()) {
            connection.aO();
        }        
    }

    public void bi(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.ba(userId);
        }        
    }
    
    public void bj(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.bb(userId);
        }
    }

    public void bk(String familyId) {
        if (connection != null && connection.isConnected()) {
            connection.bc(familyId);
        }        
    }

    @Override
    public void a(int type, ShopItem2 item) {
        listener.a(type, item);
    }
    
    public void aQ() {
        if (connection != null && connection.isConnected()) {
            connection.aP();
        }        
    }

    @Override
    public void a(int subtype, ArrayList relations, Organization info) {
        listener.a(subtype, relations, info);
    }

    public void z(String userId, String organizationId, String content) {
        if (connection != null && connection.isConnected()) {
            connection.t(userId, organizationId, content);
        }        
    }   
    
    public void X(String userId, String organizationName) {
        if (connection != null && connection.isConnected()) {
            connection.S(userId, organizationName);
        }        
    }
    
    public void A(String userId, String organizationId, String state) {
        if (connection != null && connection.isConnected()) {
            connection.u(userId, organizationId, state);
        }        
    }

    public void Y(String name, String organizationId) {
        if (connection != null && connection.isConnected()) {
            connection.T(name, organizationId);
        }        
    }

    public void bl(String name) {
        if (connection != null && connection.isConnected()) {
            connection.bd(name);
        }        
    }

    public void bm(String rootId) {
        if (connection != null && connection.isConnected()) {
            connection.be(rootId);
        }        
    }

    public void B(String userId, String disAuthType, String disAuthId) {
        if (connection != null && connection.isConnected()) {
            connection.v(userId, disAuthType, disAuthId);
        }        
    }

    public void Z(String userId, String organization) {
        if (connection != null && connection.isConnected()) {
            connection.U(userId, organization);
        }        
    }

    public void aa(String organzationId, String targetId) {
        if (connection != null && connection.isConnected()) {
            connection.V(organzationId, targetId);
        }        
    }

    public void bn(String isAgree) {
        if (connection != null && connection.isConnected()) {
            connection.bf(isAgree);
        }        
    }

    public void ab(String inviteId, String userId) {
        if (connection != null && connection.isConnected()) {
            connection.W(inviteId, userId);
        }        
    }

    public void bo(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.bg(userId);
        }        
    }

    public void aR() {
        if (connection != null && connection.isConnected()) {
            connection.aQ();
        }        
    }

    public void aS() {
        if (connection != null && connection.isConnected()) {
            connection.aR();
        }        
    }

    public void aT() {
        if (connection != null && connection.isConnected()) {
            connection.aS();
        }        
    }

    public void c(String editFlag, int memberId, int checkStatus) {
        if (connection != null && connection.isConnected()) {
            connection.c(editFlag, memberId, checkStatus);
        }        
    }

    public void h(int state, int reviewId) {
        if (connection != null && connection.isConnected()) {
            connection.i(state, reviewId);
        }
    }
    
    public void H(ArrayList groupIds) {
        if (connection != null && connection.isConnected()) {
            connection.c(groupIds);
        }        
    }

    public void bp(String message) {
        if (connection != null && connection.isConnected()) {
            connection.bh(message);
        }        
    }

    public void bq(String message) {
        if (connection != null && connection.isConnected()) {
            connection.bi(message);
        }        
    }

    public void h(String userId, boolean isAgree) {
        if (connection != null && connection.isConnected()) {
            connection.g(userId, isAgree);
        }        
    }

    public void c(String organizationId, int priority) {
        if (connection != null && connection.isConnected()) {
            connection.a(organizationId, priority);
        }        
    }

    public void C(String chatRoomId, String groupChatRoomId, String actionFlag) {
        if (connection != null && connection.isConnected()) {
            connection.w(chatRoomId, groupChatRoomId, actionFlag);
        }        
    }

    public void br(String userId) {
        if (connection != null && connection.isConnected()) {
            connection.bj(userId);
        }        
    }
    
    @Override
    public void b(PlazaPriceList bPlazaPriceList) {
        listener.b(bPlazaPriceList);
    }   

    @Override
    public void d(String level, int pushEditFlag) {
        listener.c(level, pushEditFlag);
    }
    
    @Override
    public void k(int subTypeId, String message) {
        listener.d(subTypeId, message);
    }  
    
    public void aU() {
        if (connection != null && connection.isConnected()) {
            connection.aT();
        }        
    }
    
    public void ac(String chatRoomId, String chatRoomWithId) {
        if (connection != null && connection.isConnected()) {
            connection.X(chatRoomId, chatRoomWithId);
        }        
    }

    public void bs(String deleteMsgId) {
        if (connection != null && connection.isConnected()) {
            connection.bk(deleteMsgId);
        }        
    }

    public void a(FlowerBallTrends tagId, String contactId, String location) {
        if (connection != null && connection.isConnected()) {
            connection.a(tagId, contactId, location);
        }        
    }

    public void ad(String userId, String voicePath) {
        if (connection != null && connection.isConnected()) {
            connection.Y(userId, voicePath);
        }        
    }

    public void ae(String userId, String tagInfo) {
        if (connection != null && connection.isConnected()) {
            connection.Z(userId, tagInfo);
        }        
    }

    public void af(String userId, String addrInfo) {
        if (connection != null && connection.isConnected()) {
            connection.aa(userId, addrInfo);            
        }        
    }

    public void ag(String tagId, String userPic) {
        if (connection != null && connection.isConnected()) {
            connection.ab(tagId, userPic);
        }        
    }
    
    /**
     * From here on, each wrapper catches IOException from the connection, prints it and returns
     * normally. A failed send looks the same to the caller as one that went through.
     */
    public void aV() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.aU();
            } catch (IOException e) {
                e.printStackTrace();            
            }
        }        
    }
    
    public void D(String chatRoomId, String sharePath, String roomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.x(chatRoomId, sharePath, roomId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }            
    }
    
    public void E(String roomId, String blacklist, String channel) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.y(roomId, blacklist, channel);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }           
    }

    public void aW() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.aV();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }

    public void aX() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.aW();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }           
    }

    public void ah(String communityId, String address) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.ac(communityId, address);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }

    public void ai(String communityId, String roomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.ad(communityId, roomId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }       
    }

    public void bt(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bl(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }            
    }

    public void aj(String userId, String tabName) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.ae(userId, tabName);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }

    public void aY() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.aX();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }

    public void aZ() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.aY();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }          
    }

    public void ba() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.aZ();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }     
    }

    public void bu(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bm(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }               
    }

    public void ak(String communityId, String occupantId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.af(communityId, occupantId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }

    public void bv(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bn(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }          
    }

    public void bw(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bo(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }
    
    public void bx(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bp(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }           
    }

    public void F(String chatRoomId, String name, String phoneNum) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.z(chatRoomId, name, phoneNum);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }

    public void bb() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.ba();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }   
    }
    
    public void bc() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bb();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }

    public void G(String chatRoomId, String schoolName, String type) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.A(chatRoomId, schoolName, type);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }
    }

    public void bd() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bc();
            } catch (IOException e) {
                e.printStackTrace();                
            }   
        }
    }

    public void by(String chatRoomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bq(chatRoomId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }

    public void H(String chatRoomId, String freshTribeSizeFlag, String itemRankId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.B(chatRoomId, freshTribeSizeFlag, itemRankId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }

    public void I(String flag, String ranking, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.C(flag, ranking, userId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }

    public void d(Message2 msg) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.e(msg);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }
    
    public void a(ChatbarInfo chatbarInfo) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.a(chatbarInfo);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }           
    }

    public void bz(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.br(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }           
    }

    public void al(String userId, String roomId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.ag(userId, roomId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }             
    }

    public void bA(String familyId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bs(familyId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }          
    }

    public void be() {
        if (connection != null && connection.isConnected()) {
            try {
                connection.bd();
            } catch (IOException e) {
                e.printStackTrace();                
            }
        } 
    }

    public void J(String chatRoomId, String topicId, String sourceId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.D(chatRoomId, topicId, sourceId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }        
    }
    
    public void K(String userId, String timestamp, String nationalId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.E(userId, timestamp, nationalId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }         
    }

    public void am(String chatRoomId, String userId) {
        if (connection != null && connection.isConnected()) {
            try {
                connection.ah(chatRoomId, userId);
            } catch (IOException e) {
                e.printStackTrace();                
            }
        }            
    }
}
