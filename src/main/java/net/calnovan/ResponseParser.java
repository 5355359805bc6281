package net.calnovan;

import android.text.TextUtils;
import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.dalrira.UserInfo2;
import net.dalrira.AddressInfo;
import net.dalrira.ContactInfo3;
import java.util.ArrayList;
import java.util.Iterator;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ActivityInfoItem;
import net.dalrira.GiftInfo;
import net.dalrira.KeyValueEntry;
import net.dalrira.PhotoItem;
import com.elvavan.cnmeach.newpack.common.FileUtils;
import com.elvavan.cnmeach.newpack.common.StorageUtils;
import net.dalrira.FlowerBall;
import net.dalrira.Message2;
import net.dalrira.SearchCondition2;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.Date;
import java.util.HashMap;
import net.dalrira.MagicInfo;
import net.dalrira.TrueWordAnswer;
import net.dalrira.TrueWordAsk;
import net.dalrira.TweetGame;
import net.dalrira.PhotoInfo;
import com.elvavan.cnmeach.util.StringUtils;
import java.text.DecimalFormat;
import net.dalrira.UserDetail;
import org.xmlpull.v1.XmlPullParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import net.dalrira.AreaTitle;
import net.dalrira.ArticleInfo;
import net.dalrira.ContactInfo;
import net.dalrira.Coordinate;
import net.dalrira.FriendRequest;
import net.dalrira.Job;
import net.dalrira.LabelledStrings;
import net.dalrira.MedalItem;
import net.dalrira.OrganizationInfo;
import net.dalrira.PraiseItem;
import net.dalrira.ShopItem;
import net.dalrira.StatusCode;
import net.dalrira.SwornInfo;
import net.dalrira.UserAccount;
import net.dalrira.UserProfile;
import net.dalrira.VoiceIntro;
import net.dalrira.VoteInfo;
import net.dalrira.ChargeRequest;
import net.dalrira.FileEntry;
import net.dalrira.GoldExchangeRecord;
import net.dalrira.UserProfileInfo;
import net.dalrira.Draft;
import net.dalrira.ShareForm;
import com.elvavan.cnmeach.util.NameIndexUtil;
import net.dalrira.AwardInfo2;
import net.dalrira.CustomAppraise;
import net.dalrira.SelectionState;
import net.dalrira.ShopItem2;
import net.dalrira.UserInfo;
import net.dalrira.ChatRoom;
import net.dalrira.ResultGroup;
import net.dalrira.ReportRequest;
import net.dalrira.WalletInfo;
import com.elvavan.cnmeach.dating.model.DatingInfo;
import net.dalrira.ItemInfo3;
import net.dalrira.Conversation;
import net.dalrira.MediaMessage;
import net.dalrira.ReplyItem;
import net.dalrira.RoomInfo;
import com.elvavan.cnmeach.newpack.model.KeyValueItem;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.StringTriple;
import com.elvavan.cnmeach.newpack.model.Tweet;
import net.dalrira.SkillInfo;
import net.dalrira.TweetTruewords;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import net.dalrira.GoldEgg;
import net.dalrira.RewardType;
import net.dalrira.TalkerInfo;
import net.dalrira.ChatFace;
import net.dalrira.ContactEntry;
import net.dalrira.ItemInfo;
import net.dalrira.ProfileDetail;
import net.dalrira.SaddleUpgrade;
import net.dalrira.SlotEntry;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import net.dalrira.LuckHeart;
import net.dalrira.RegionInfo;
import net.dalrira.RankData;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import net.dalrira.Organization;
import java.text.NumberFormat;

public class ResponseParser extends Thread {
	private static IqPacketRouter cache;
	private static int counter = 0;
	private static NetCallback listener = null;
	private static ResultListener config = null;
	private XmlReader parser;
	private XmlWriter connection;
	private InputStream inputStream;
	private OutputStream outputStream;
	private Socket socket;
	private int loginMode;
	private String account;
	private AddressInfo account2;
	private UserInfo2 packet;
	private String censusServer2 = "";
	private String uniqueId = "";
	private String deviceModel = "";
	private String downFrom = "";
	private String clientVersion = "";
	private String languageTag = "";
	private String osName = "";
	private String osVersion = "";
	private String authType = "";
	private String localGiftVersion = "";
	private String localChatSencesVersion = "";
	private String localSkillVersion = "";
	private String localPropsVersion = "";
	private String introductor = "";
	public String localForbiddenVersion = "";
	private String remark = "";
	private String resourceSuffix = "";
	private int state = -1;
	private String accessToken = null;
	private String extraToken = null;
	private String loginName = null;
	private final String cipherKey = LooveeService.getExplevel();
	private String ticket = "";
	private String lang = "";
	private String sessionKey = "";
	private String phoneModel = "";
	private String sdkVersion = "";
	private String referrer = "";
	public String serverName = null;
	public String avatarUrl = null;
	private boolean connected = false;
	private final int pageSize;
	private final int maxRetries;
	private final int connectTimeout;
	private final int mode;
	private final int flags;
	private final int heartbeatInterval;
	private final int maxRetries2;
	private final String domain;
	private final String serverName2;
	private String username;
	private final String password;
	private String groupId;
	private final int connectType;
	private final String deviceId;
	private final boolean secure;

	public ResponseParser(String username, String password, String groupId,
			int connectType, String serverIp, String serverPort,
			boolean secure, String serverName2) {
		pageSize = 0;
		maxRetries = 1;
		connectTimeout = 2;
		mode = 0;
		flags = 1;
		heartbeatInterval = 2;
		maxRetries2 = 3;
		domain = serverName2;
		this.serverName2 = serverPort;
		this.username = username;
		this.password = password;
		this.groupId = groupId;
		this.connectType = connectType;
		// connect to the given host, or to the domain when no host is given
		if (serverIp == null) {
			this.deviceId = serverName2;
		} else {
			this.deviceId = serverIp;
		}
		this.secure = secure;

		if (cache == null) {
			cache = new IqPacketRouter();
		}
	}

	public static int getConnectState() {
		return counter;
	}

	public static synchronized void setState(int s) {
		final String lastState = describeState();
		counter = s;
		if (App.isDebugLog()) {
			LogUtil.error("连接状态已改变！当前状态为" + describeState() + " 上一状态为:"
					+ lastState);
		}
		listener.onStateChanged(s);
	}

	public static String describeState() {
		String result = "";
		switch (counter) {
		case 0:
			result = "当前未登录到服务器";
			break;
		case 1:
			result = "正在连接socket";
			break;
		case 2:
			result = "socket连接已建立";
			break;
		case 3:
			result = "正在打开流";
			break;
		case 4:
			result = "正在进行登陆协议交互";
			break;
		case 5:
			result = "已经登录到IM服务器";
			break;
		default:
			break;
		}
		return result;
	}

	public void setLoginParams(int status, String token, String curoomId,
			String plat) {
		this.state = status;
		this.accessToken = token;
		this.loginName = curoomId;
		this.extraToken = plat;
	}

	public void setAuthType(String str) {
		this.authType = str;
	}

	public void setGiftVersion(String str) {
		this.localGiftVersion = str;
	}

	public void setChatSencesVersion(String str) {
		this.localChatSencesVersion = str;
	}

	public void setPropsVersion(String str) {
		this.localPropsVersion = str;
	}

	public void setIntroductor(String str) {
		this.introductor = str;
	}

	public void setUser(UserInfo2 packet) {
		this.packet = packet;
	}

	public void setTicket(String fiance) {
		this.ticket = fiance;
	}

	public void setAccount(AddressInfo fico) {
		this.account2 = fico;
	}

	public void setSignature(String str) {
		this.lang = str;
	}

	public void setSessionKey(String str) {
		this.sessionKey = str;
	}

	public void setDeviceModel(String str) {
		this.phoneModel = str;
	}

	public void setReferrer(String str) {
		this.referrer = str;
	}

	public void setSdkVersion(String str) {
		this.sdkVersion = str;
	}

	public void setClientVersion(String str) {
		// versions below V3.2 are reported as V3.2.0
		String[] temp = str.split("\\.");
		int v1 = Integer.parseInt(temp[0].substring(1, temp[0].length()));
		int v2 = Integer.parseInt(temp[1]);
		if ((v1 < 3) || (v1 == 3 && v2 < 2)) {
			clientVersion = "V3.2.0";
		} else {
			clientVersion = str;
		}
	}

	public void setLanguage(String str) {
		this.languageTag = str;
	}

	public void setOs(String str) {
		this.osName = str;
	}

	public void setLoginMode(int loginMode) {
		if (loginMode > 4) {
			this.loginMode = 0;
		} else {
			this.loginMode = loginMode;
		}
	}

	public void setModel(String str) {
		this.deviceModel = str;
	}

	public void setUniqueId(String str) {
		this.uniqueId = str;
	}

	public void setServerName(String str) {
		if (str != null)
			this.censusServer2 = str;
	}

	public void setOsVersion(String str) {
		this.osVersion = str;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setDownFrom(String str) {
		this.downFrom = str;
	}

	public void setResource(String str) {
		this.resourceSuffix = str;
	}

	private void logReceivedXml() {
		if (App.isDebugLog()) {
			Log.e("Jxa", "RECV: " + parser.rawBuffer.toString());
			Logger.write("INFO", "Jxa",
					"[ RECV:" + parser.rawBuffer.toString() + " ]");
			DebugLog.debug(parser.rawBuffer.toString());
		}
		parser.rawBuffer.setLength(0);
	}

	@Override
	public void run() {

		if (getConnectState() != 0) {
			return;
		}

		connected = false;
		try {
			if (!secure) {
				InetSocketAddress sockAddr = new InetSocketAddress(deviceId,
						Integer.parseInt(serverName2));
				if (App.isDebugLog()) {
					Logger.write("INFO", "Jxa", "[ 开始登录:连接ip " + deviceId + " 端口 "
							+ serverName2 + " ]");
				}
				socket = new Socket();
				socket.connect(sockAddr, 10000);
				parser = new XmlReader(socket.getInputStream());
				outputStream = socket.getOutputStream();
				connection = new XmlWriter(outputStream);
			} else {
				setState(1);
				com.elvavan.cnmeach.util.LogUtil.logWarn("Jxa", "连接ip " + deviceId + " 端口 " + serverName2);
				if (App.isDebugLog()) {
					Logger.write("INFO", "Jxa", "[ 开始登录:连接ip " + deviceId + " 端口 "
							+ serverName2 + " ]");
				}

				InetSocketAddress sockAddr = new InetSocketAddress(deviceId,
						Integer.parseInt(serverName2));
				socket = new Socket();

				socket.connect(sockAddr, 10000);
				inputStream = socket.getInputStream();
				outputStream = socket.getOutputStream();
				parser = new XmlReader(inputStream);
				connection = new XmlWriter(outputStream);
			}

		} catch (IOException e) {
			if (App.isDebugLog()) {
				Logger.write("INFO", "Jxa", "[ 无法连接:" + e.toString() + " ]");
			}
			e.printStackTrace();
			setState(0);
			disconnectWithError(e.toString(), null, 10013);
			return;
		} catch (AssertionError e) {
			setState(0);
			disconnectWithError(e.toString(), null, 10014);
			return;
		} catch (Exception e) {
			setState(0);
			disconnectWithError(e.toString(), null, 10015);
			return;
		}

		setState(2);
		try {
			switch (loginMode) {
			case 0:
				login();
				break;
			case 1:
				sendIfConnected(account2, uniqueId, introductor, packet,
						state, accessToken, loginName, serverName, avatarUrl,
						extraToken);
				break;
			case 2:
				sendNotification(state, accessToken, extraToken);
				break;
			default:
				break;
			}
			processStanzas();
			if (parser.rawBuffer.toString().contains("conflict")) {
				if (counter == 5) {
					String sid = parseSid(parser.rawBuffer.toString());
					setState(0);
					disconnectWithError("conflict", sid, 10016);
				}
			} else {
				setState(0);
				notifyDisconnected();
			}
			logReceivedXml();
		} catch (IOException e) {
			e.printStackTrace();
			if (e.toString().contains("Invalid argument")) {
				disconnect();
			}
			setState(0);
			disconnectWithError(e.toString(), null, 10018);
		}
	}

	public void setMessageListenerObj(ResultListener obj) {
		config = obj;
	}

	public void setStateListenerObj(NetCallback obj) {
		listener = obj;
	}

	private boolean readStreamHeader() {
		int pervious = -1;
		try {
			// the header ends with a '>' right after a quote
			while (true) {
				int current = parser.readCodePoint();
				if (current != -1 && current == '>' && pervious == '\'') {
					break;
				}
				pervious = current;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false; // 读赫头出错
		}
		parseSessionId(parser.rawBuffer.toString());
		return true;
	}

	private boolean sendStreamHeader() {
		boolean flag = false;
		String header = "<stream:stream xmlns='jabber:client'"
				+ " xmlns:stream='http://etherx.jabber.org/streams'" + " to='"
				+ domain + "'" + " version='1.0'>";
		try {
			outputStream.write(header.getBytes());
			LogUtil.trace("SEND: " + header);
		} catch (IOException e) {
			return flag;
		}
		try {
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return flag;
		}
		readStreamHeader();
		logReceivedXml();
		return true;
	}

	private String parseSessionId(String xml) {
		String result = null;
		try {
			if (xml.contains("id")) {
				result = xml.substring(xml.indexOf("id='") + 4);
				result = result.substring(0, result.indexOf("'"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		account = result;
		listener.onSessionId(account);
		return result;
	}

	private String parseSid(String xml) {
		if (xml.contains("sid")) {
			int sidStart = xml.indexOf("<sid>") + 5;
			int sidEnd = xml.indexOf("</sid>");
			return xml.substring(sidStart, sidEnd);
		} else {
			return null;
		}
	}

	private void sendConnectedInfo(AddressInfo fico, String str,
			String extraVersion, UserInfo2 packet, int status,
			String accessToken, String visiter, String idStr,
			String sessionToken, String ver) throws IOException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("id", "getaccountiq");
		sb.addAttribute("to", "register." + domain);
		sb.addAttribute("type", "get");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:register");

		sb.openTag("uniqueid");
		if (fico != null && fico.getName() != null)
			sb.appendText(CipherUtil.encrypt(fico.getName(), cipherKey));
		sb.closeTag();

		sb.openTag("mac");
		if (fico != null && fico.getPhone() != null)
			sb.appendText(CipherUtil.encrypt(fico.getPhone(), cipherKey));
		sb.closeTag();

		sb.openTag("uuid");
		if (fico != null && fico.getAddress() != null)
			sb.appendText(CipherUtil.encrypt(fico.getAddress(), cipherKey));
		sb.closeTag();

		sb.openTag("model");
		sb.appendText(deviceModel);
		sb.closeTag();
		String type = null;
		switch (status) {
		case 2:
			type = "facebook";
			break;
		case 3:
			type = "twitter";
			break;
		case 4:
			type = "sina";
			break;
		case 5:
			type = "qq";
			break;
		case 6:
			type = "weixin";
			break;
		case 1:
		default:
			type = null;
			break;
		}
		if (type != null && accessToken != null) {
			sb.openTag(type);
			sb.addAttribute("accesstoken", accessToken);
			if ("weixin".equals(type)) {
				sb.addAttribute("unionid", ver);
			}
			sb.closeTag();
		}

		if (extraVersion != null) {
			sb.openTag("introductor");
			sb.appendText(extraVersion);
			sb.closeTag();
		}
		if (type == null) {
			sb.openTag("email");
			sb.appendText(CipherUtil.encrypt(packet.getEmail(), cipherKey));
			sb.closeTag();
		}
		sb.openTag("version");
		sb.appendText(clientVersion);
		sb.closeTag();

		sb.openTag("downfrom");
		sb.appendText(downFrom);
		sb.closeTag();

		sb.openTag("password");
		sb.appendText(CipherUtil.encrypt(packet.getPassword(), cipherKey));
		sb.closeTag();

		sb.openTag("sex");
		sb.appendText(packet.getSex());
		sb.closeTag();

		sb.openTag("nick");
		sb.appendText(packet.getNick());
		sb.closeTag();

		sb.openTag("birthday");
		sb.appendText(packet.getBirthday());
		sb.closeTag();

		sb.openTag("largeavatar");
		if (packet.getAvatarList().size() > 0) {
			sb.appendText(((ContactInfo3) (packet.getAvatarList().get(0))).getCity());
		}
		sb.closeTag();

		sb.openTag("smallavatar");
		if (packet.getAvatarList().size() > 0) {
			sb.appendText(((ContactInfo3) (packet.getAvatarList().get(0))).getAddress());
		}
		sb.closeTag();

		sb.openTag("invitecode");
		if (visiter != null)
			sb.appendText(visiter);
		sb.closeTag();

		sb.openTag("os");
		sb.appendText("Android");
		sb.closeTag();

		if (!TextUtils.isEmpty(idStr) && !TextUtils.isEmpty(sessionToken)) {
			sb.openTag("phone");
			sb.appendText(CipherUtil.encrypt(idStr, cipherKey));
			sb.closeTag();
			sb.openTag("verifycode");
			sb.appendText(CipherUtil.encrypt(sessionToken, cipherKey));
			sb.closeTag();
		}
		if (type != null) {
			sb.openTag("regtype");
			sb.appendText("thirdpart");
			sb.closeTag();
		} else {
			sb.openTag("regtype");
			sb.appendText("phone");
			sb.closeTag();
		}
		sb.closeTag(); // query
		sb.closeTag(); // iq
		connection.write(sb.build());
	}

	private void sendVcardRequest(String jid) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "vcard2." + domain);
		sb.addAttribute("type", "get");
		if (jid == null) {
			sb.addAttribute("id", "getmyinfo");
		} else {
			sb.addAttribute("id", "getuserinfo");
		}
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:moblove:vcard");
		if (jid != null) {
			sb.openTag("jid");
			sb.appendText(jid);
			sb.closeTag();
		}
		sb.openTag("appname");
		sb.appendText("xiaoduix");
		sb.closeTag();

		sb.openTag("V400");
		sb.closeTag();

		sb.openTag("screen");
		sb.addAttribute("width", account2.getNote());
		sb.addAttribute("height", account2.getZip());
		sb.closeTag();

		sb.openTag("android");
		sb.closeTag();

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());

	}

	private void sendVcardExtendRequest(String jid) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "vcard2." + domain);
		sb.addAttribute("type", "get");
		if (jid == null) {
			sb.addAttribute("id", "getmyextrainfo");
		} else {
			sb.addAttribute("id", "getuserextrainfo");
		}
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:moblove:vcard:extend");
		if (jid != null) {
			sb.openTag("jid");
			sb.appendText(jid);
			sb.closeTag();
		}
		sb.openTag("V400");
		sb.closeTag();

		sb.openTag("android");
		sb.closeTag();

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());

	}

	public void requestPhotos(String jid) {
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("to", "vcard2." + domain);
			sb.addAttribute("type", "get");
			sb.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			sb.openTag("query");
			sb.addAttribute("xmlns", "jabber:iq:moblove:vcard:photos");
			if (jid != null) {
				sb.openTag("jid");
				sb.appendText(jid);
				sb.closeTag();
			}
			sb.closeTag();
			sb.closeTag();
			connection.write(sb.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void sendEmailAgain() throws IOException {
		// iq结构
		/**
		 * <iq id=nextid emailbind type=set>
		 *  <query xmlns=jabber:iq:email:sendagain> </query>
		 *  </iq>
		 */
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
		sb.addAttribute("to", "emailbind." + domain);
		sb.addAttribute("type", "set");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:email:sendagain");
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	public void bindEmail(String email, String pwd) throws IOException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// iq结构
		/**
		 * <iq id=nextid emailbind type=set>
		 * <query xmlns=jabber:iq:email:bind> <email>base64</email>
		 * <password>base64</password> </query>
		 * </iq>
		 */
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
		sb.addAttribute("to", "emailbind." + domain);
		sb.addAttribute("type", "set");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:email:bind");

		sb.openTag("email");
		sb.appendText(CipherUtil.encrypt(email, cipherKey));
		sb.closeTag();

		sb.openTag("password");
		sb.appendText(CipherUtil.encrypt(pwd, cipherKey));
		sb.closeTag();

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	public void bindWeibo(String uid, String nick) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
		sb.addAttribute("to", "weibobind." + domain);
		sb.addAttribute("type", "set");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:weibo:sina:bind");

		sb.openTag("nick");
		sb.appendText(nick);
		sb.closeTag();

		sb.openTag("uid");
		sb.appendText(uid);
		sb.closeTag();

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	public void unbindWeibo() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("id", "unbindweibostatus");
		sb.addAttribute("to", "weibobind.mk");
		sb.addAttribute("type", "set");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:weibo:sina:unbind");
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	private void sendReportUser(String jid, String charge, String content,
			boolean bReported, String msgID, String msgType)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "accusation." + domain);
		sb.addAttribute("type", "set");
		sb.addAttribute("id", "reportuser");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:accusation:charge");
		if (jid != null) {
			sb.openTag("jid");
			sb.appendText(jid);
			sb.closeTag();
		}
		if (charge != null) {
			sb.openTag("reason");
			sb.appendText(charge);
			sb.closeTag();
		}
		if (content != null) {
			sb.openTag("content");
			sb.appendText(content);
			sb.closeTag();
		}
		if (bReported) {
			sb.openTag("type");
			sb.appendText("show");
			sb.closeTag();
		}
		if (msgID != null) {
			sb.openTag("msgid");
			sb.appendText(msgID);
			sb.closeTag();
		}
		if (msgType != null) {
			sb.openTag("msgtype");
			sb.appendText(msgType);
			sb.closeTag();
		}
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	private void sendPraise(String jid, String service, String input)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "praise." + domain);
		sb.addAttribute("type", "set");
		sb.addAttribute("id", "praiseuser");
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:moblove:praise");
		if (jid != null) {
			sb.openTag("jid");
			sb.appendText(jid);
			sb.closeTag();
		}
		if (service != null) {
			sb.openTag("id");
			sb.appendText(service);
			sb.closeTag();
		}
		if (input != null) {
			sb.openTag("name");
			sb.appendText(input);
			sb.closeTag();
		}
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	private void requestPraiseList(String jid, String userName, String response)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "praise." + domain);
		sb.addAttribute("type", "get");
		if ((username + "@" + domain).equals(jid)) {
			sb.addAttribute("id", "getMyPraiseList");
		} else {
			sb.addAttribute("id", "getUserPraiseList");
		}

		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:moblove:praise:list:snd");
		sb.openTag("index");
		sb.addAttribute("start", userName);
		sb.addAttribute("end", response);
		sb.closeTag();

		if (jid != null) {
			sb.openTag("jid");
			sb.appendText(jid);
			sb.closeTag();
		}

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	/**
	 * 删除我的赞
	 * 
	 * @param sid
	 * @throws IOException
	 */
	private void deletePraise(String sid) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "praise." + domain);
		sb.addAttribute("type", "set");
		sb.addAttribute("id", "deletePraise");

		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:moblove:praise:list:snd:delete");

		if (sid != null) {
			sb.openTag("sid");
			sb.appendText(sid);
			sb.closeTag();
		}

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.build());
	}

	
	/**
	 * Sends one of three queries. A non-null appointJid selects the specific-record query, and
	 * then isHot, page, lastAppointTime and filterSpecificsList are not used. Otherwise isHot
	 * chooses between the nearby list (paged by page) and the user's own record list (keyed by
	 * lastAppointTime). Both lists ask for a fixed 20 items.
	 */
	private void getAppointments(final String lastAppointTime, final String appointJid, final boolean isHot, final String page, final ArrayList<String> filterSpecificsList) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "get");
		if (appointJid == null) {
			if (isHot) {
				builder.addAttribute("id", "getappointmentbyhot");
				builder.openTag("query");
				builder.addAttribute("xmlns", "jabber:iq:appointment:by:close");
				builder.openTag("page");
				builder.appendText(page);
				builder.closeTag();
				builder.openTag("count");
				builder.appendText("20");
				builder.closeTag();
			}else{
				builder.addAttribute("id", "getmyappointment");
				builder.openTag("query");
				builder.addAttribute("xmlns", "jabber:iq:appointment:record");
				builder.openTag("lastappointtime");
				builder.appendText(lastAppointTime);
				builder.closeTag();
				builder.openTag("limit");
				builder.appendText("20");
				builder.closeTag();
				// A null or empty filter list leaves out the specifics element altogether rather
				// than sending it empty.
				if (filterSpecificsList != null && filterSpecificsList.size() > 0) {
					builder.openTag("specifics");
					Iterator<String> iterator = filterSpecificsList.iterator();
					while (iterator.hasNext()) {
						String s = iterator.next();
						builder.openTag("jid");
						builder.appendText(s);
						builder.closeTag();
					}
					builder.closeTag();
				}
			}
		}else {
			builder.addAttribute("id", "getspecappointment");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:appointment:specrecord");
		}
		// This jid is added after the query was opened in the branch above, so it lands inside
		// query. The two list branches run only when appointJid is null, so this child appears
		// only in the specific-record query.
		if (appointJid != null) {
			builder.openTag("jid");
			builder.appendText(appointJid);
			builder.closeTag();
		}
		// These two closes end query and then iq. Every branch above opens exactly those two
		// levels beyond the ones it already closed, so adding a nested element in a branch needs
		// its own closeTag.
		builder.closeTag();
		builder.closeTag();
		// The stanza is written only after all tags are closed. An IOException from write reaches
		// the caller, and the builder is not reused.
		connection.write(builder.build());
	}

	
	private void checkAppointmentCount() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "checkapp");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:appointment:count");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * With isDeleteAll the jids list is not read and may be null, and a single clear query is
	 * sent. Otherwise jids must be non-null because it is iterated. An empty list sends a delete
	 * query with no jid children.
	 */
	private void deleteAppointments(final ArrayList<String> jids, final boolean isDeleteAll) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		if (!isDeleteAll) {
			builder.addAttribute("id", "deleteapp");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:appointment:record:delete");
			Iterator<String> iterator = jids.iterator();
			while (iterator.hasNext()) {
				String s = iterator.next();
				builder.openTag("jid");
				builder.appendText(s);
				builder.closeTag();
			}
			builder.closeTag();
			builder.closeTag();
		}else {
			builder.addAttribute("id", "deleteallapp");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:appointment:record:clear");
			builder.closeTag();
			builder.closeTag();
		}
		connection.write(builder.build());
	}


	/**
	 * Shares the sitdown id and namespace with sitDownWithJid. The two requests differ only in the
	 * jid child that the other one adds.
	 */
	private void sitDown(final String sceneId, final String theme, final String bgId, final String content, final boolean is_vip) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "sitdown");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:sitdown");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	private void sitDownWithJid(String jid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "sitdown");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:sitdown");
		builder.openTag("jid");
		builder.appendText(jid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	private void standUp(final String sceneId, final String sceneUserId, final String otherJid) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "standup");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:standup");
		builder.openTag("jid");
		builder.appendText(otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	private void endAllScenes() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "endall");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:end:all");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	/**
	 * start and end are sent verbatim as attributes. The allscene element is always present as an
	 * empty marker. The refresh marker is added only when isRefresh is true.
	 */
	private void getSceneUsers(final boolean isRefresh, final String start, final String end) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getsceneusers");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:userlist");
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.openTag("allscene");
		builder.closeTag();
		if (isRefresh) {
			builder.openTag("refresh");
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * Clears both the nearby and the scene snapshots in one request, even though it is addressed
	 * to the nearby subdomain.
	 */
	private void cleanNearbySnapshot() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "nearby."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "cleansnapshot");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:snapshot:clear");
		builder.openTag("nearby");
		builder.closeTag();
		builder.openTag("scene");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	private void getInterestList() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "interest."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getuserinterestlist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:interest:list");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	private void getJobList() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getjob");
		builder.addAttribute("to", "job."+domain);
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:job:list");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	/**
	 * userState is sent verbatim as the param text, and its allowed values are not checked here.
	 */
	private void changeUserState(final String userState) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "userstate."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "changeuserstate");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:userstate:switch");
		builder.openTag("param");
		builder.appendText(userState);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	//type 第三方登录平台 ：2、Facebook ， 3、Twitter ，
	// 4、新浪微博 ， 5、QQ ， 6、微信
	private void thirdPartLogin(final int type, final String accessToken, final String uid) throws IOException {
		// The provider code from the comment above becomes the name of the child element, which
		// carries the access token as an attribute. The version child is always sent with the
		// current clientVersion field.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "thirdpart."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "thirdpartlogin");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:login:thirdpart");
		String loginTypeString = null;
		switch (type) {
			case 2:
				loginTypeString = "facebook";
				break;
			case 3:
				loginTypeString = "twitter";
				break;
			case 4:
				loginTypeString = "sina";
				break;
			case 5:
				loginTypeString = "qq";
				break;
			case 6:
				loginTypeString = "weixin";
				break;

			default:
				break;
		}
		builder.openTag(loginTypeString);
		builder.addAttribute("accesstoken", accessToken);
		// TextUtils.isEmpty treats both null and "" as empty, so unionid is left out in either
		// case rather than sent blank.
		if (!TextUtils.isEmpty(uid)) {
			builder.addAttribute("unionid", uid);
		}
		builder.closeTag();

		builder.openTag("version");
		builder.appendText(clientVersion);
		builder.closeTag();

		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	/**
	 * The int bounds are turned into decimal strings. For example, start 0 and end 19 send
	 * start="0" end="19".
	 */
	public void getFavoritesHistory(final int start, final int end) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "favorites."+domain);
		builder.addAttribute("type", "get");
		// An XMPP result echoes the request id. Any reply to this request carries this exact
		// spelling, so renaming it changes what the reply is matched on.
		builder.addAttribute("id", "getomefavoitelist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:collecting:history:list");
		builder.openTag("index");
		builder.addAttribute("start", start+"");
		builder.addAttribute("end", end+"");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	public void deleteFavorite(final String id, final String otherJid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "favorites."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "deletetomefavorite");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:collecting:history:delete");
		builder.openTag("item");
		builder.addAttribute("id", id);
		builder.addAttribute("jid", otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 * url and save are always sent, while len is added only when it is non-null.
	 */
	private void setVoiceFileScore(final String fileUrl, final String saveName, final String len) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "voiceanalyze."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "setvoicefilescore");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:voiceanalyze:newurl");
		builder.openTag("url");
		builder.appendText(fileUrl);
		builder.closeTag();
		builder.openTag("save");
		builder.appendText(saveName);
		builder.closeTag();
		if (len!=null) {
			builder.openTag("len");
			builder.appendText(len);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void addBlacklistUser(final String otherJid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "blacklist."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "adduserblacklist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:blacklist:add");
		builder.openTag("jid");
		builder.appendText(otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void removeBlacklistUser(String otherJid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "blacklist."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "deluserblacklist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:blacklist:del");
		builder.openTag("jid");
		builder.appendText(otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * Point balance is read from the gift subdomain, while transfers go to bank and history goes
	 * to moneyhistory.
	 */
	private void getMyPoints() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "gift."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getMyPoints");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:gift:userpoints");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * points is written as a decimal string, so 1500 becomes "1500". The sign and range are not
	 * checked before sending.
	 */
	private void transferPoints(final String otherUserId, final long points) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "bank."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "transferpoint");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:bank:points:transfer");
		builder.openTag("uid");
		builder.appendText(otherUserId);
		builder.closeTag();
		builder.openTag("points");
		builder.appendText(points+"");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void getPointsHistory(final int start, final int end) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "moneyhistory."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getMyPointsHistory");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:pointshistory");
		builder.openTag("index");
		builder.addAttribute("start", start+"");
		builder.addAttribute("end", end+"");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void clearPointsHistory() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "moneyhistory."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "clearMyPointsHistory");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:pointshistory:clear");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 * Paging here uses start and count attributes on a page element, unlike the start/end index
	 * used by the other list requests.
	 */
	private void getBlacklist(final String start, final String count) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "blacklist."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getuserblacklist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:blacklist:list");
		builder.openTag("page");
		builder.addAttribute("start", start);
		builder.addAttribute("count", count);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void getSceneBackgrounds(final String sceneId) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getscenebg");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:bglist");
		builder.openTag("sceneid");
		builder.appendText(sceneId);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void getSceneInfo(final String sceneId) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getsceneinfo");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:baseinfo");
		builder.openTag("sceneid");
		builder.appendText(sceneId);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	private void getAllSceneInfo() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getallsceneinfo");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:all:baseinfo");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * value is sent verbatim as the undisturbed text.
	 */
	private void setDoNotDisturb(final String value) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "setDnd");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:set:undisturbed");
		builder.openTag("undisturbed");
		builder.appendText(value);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	private void searchOnlineUsers(final String sex, final String start, final String end) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "vcard."+domain);
		builder.addAttribute("type", "get");
		// Uses a generated id from RandomStringGenerator instead of a fixed one, so two searches
		// in flight carry different ids.
		builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:search:users:online");
		builder.openTag("screen");

		// The screen size is sent as these constants whatever the device actually is.
		builder.addAttribute("width", "720");
		builder.addAttribute("height", "106");

		builder.closeTag();
		builder.openTag("gender");
		builder.appendText(sex);
		builder.closeTag();
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	/**
	 * The gender filter here is an element named sex, while the online search calls it gender.
	 * time is sent as plain text after the index.
	 */
	private void searchNearby(final String sex, final String start, final String end, final String time) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "search."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:search:nearby");
		builder.openTag("sex");
		builder.appendText(sex);
		builder.closeTag();
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.openTag("time");
		builder.appendText(time);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}


	/**
	 *邀请
	 * @param jid 邀请 jid
	 * @param postscript 约会内容
	 * @throws IOException
	 */
	private void inviteToAppointment(String jid,String postscript ) throws IOException {
		// Both children are optional, and each one is left out when its argument is null. Unlike
		// cancel, accept and refuse, which share this namespace, no operate element is sent.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "invitesomone");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		if (postscript!=null) {
			builder.openTag("postscript");
			builder.appendText(postscript);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * 取消邀请
	 * @throws IOException
	 */
	private void cancelInvite(String jid) throws IOException{
		// Uses the same namespace as the invite. The operate text selects the action: "cancel"
		// here, "agree" in acceptInvite, and "refuse" in refuseInvite. operate is always written
		// before the optional jid.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "cancelinvite");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		builder.openTag("operate");
		builder.appendText("cancel");
		builder.closeTag();
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}

	
	/**
	 * 接受邀请
	 * @throws IOException
	 */
	private void acceptInvite(String jid) throws IOException{
		// Same shape as cancelInvite, with operate set to "agree" and its own id.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "acceptsomone");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		builder.openTag("operate");
		builder.appendText("agree");
		builder.closeTag();
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}

	
	/**
	 * 拒绝邀请
	 * @throws IOException
	 */
	private void refuseInvite(String jid) throws IOException{
		// Same shape as cancelInvite, with operate set to "refuse" and its own id.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "refusesomone");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		builder.openTag("operate");
		builder.appendText("refuse");
		builder.closeTag();
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}

	
	/**
	 * 获取推荐用户
	 * @throws IOException 
	 */
	private void getRecommendedUsers() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getrecommenduser");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:appointment:recommend");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}

	
	/**
	 * 进入 aventure
	 * @throws IOException
	 */
	private void enterAventure() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "aventure."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "enteraventure");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:aventure:come:in");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}

	
	/**
	 * 退出 aventure
	 * @throws IOException
	 */
	private void exitAventure() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "aventure."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "exitaventure");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:aventure:get:out");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	
	/**
	 * aventure 查找
	 * @throws IOException
	 */
	private void findAventure() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "aventure."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "aventurefind");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:aventure:find");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}

	
	/**
	 * 获得排行榜
	 * @param rankType 排行榜类型 0 popular, 1 rich, 2 glamour, 3 rookie
	 * @throws IOException
	 */
	private void getRanking(int rankType,String start,String end) throws IOException {
		// rankType picks both the iq id and the query namespace as a pair: 0 popular, 1 rich, 2
		// glamour, 3 rookie. Note that rookie uses the ranking:rookie2 namespace, not
		// ranking:rookie.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "ranking."+domain);
		builder.addAttribute("type", "get");
		switch (rankType) {
		case 0:{
			builder.addAttribute("id", "popular");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:popular");
		}
			break;
		case 1:{
			builder.addAttribute("id", "rich");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:rich");	
		}
			break;
		case 2:{
			builder.addAttribute("id", "glamour");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:glamour");	
		}
			break;
		case 3:{
			builder.addAttribute("id", "rookie");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:rookie2");		
		}
			break;
		default:
			break;
		}
		// The index element is appended after the switch, so it nests inside the query that the
		// matching case opened. The two closes that follow end query and then iq.
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

    private final String appKey = LooveeService.getExplevel();



    /**
     * The device width is taken from account2.getNote and the height from account2.getZip.
     */
    private void requestGiftVersion() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getgiftversion");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:list:newversion");
        xml.openTag("device");
        xml.addAttribute("platform", "android");
        xml.addAttribute("width", account2.getNote());
        xml.addAttribute("height", account2.getZip());
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void giveGift(String jid, String giftId, boolean isPrivate)
            throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "givegift");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:give");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.openTag("giftid");
        xml.appendText(giftId);
        xml.closeTag();
        xml.openTag("notice");
        // isPrivate is written as the text "true" or "false".
        xml.appendText("" + isPrivate);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * A null jid asks for the caller's own gifts, with id getmygifts and no jid element; any other
     * jid asks for that user's gifts, with id getusergifts.
     */
    public void requestGiftList(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "get");
        if (jid == null) {
            xml.addAttribute("id", "getmygifts");
        } else {
            xml.addAttribute("id", "getusergifts");
        }
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:selflist");
        if (jid != null) {
            xml.openTag("jid");
            xml.appendText(jid);
            xml.closeTag();
        }
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * count is passed through as a string and written as an attribute without any check.
     */
    private void checkExchangeRate(String giftId, String count)
            throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "giftinfo." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkexchangerate");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:infor");
        xml.openTag("gift");
        xml.addAttribute("id", giftId);
        xml.addAttribute("count", count);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * type 0 trades gifts for gold, 1 uses them and 2 exchanges them for an object; each picks its
     * own iq id and gift type attribute. Only type 2 reads ai, for the name, phone and address
     * elements, so ai is not touched for types 0 and 1.
     */
    private void consumeGift(int type, String giftId, String count,
                             ActivityInfoItem ai) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        String attribute = "";
        xml.openTag("iq");
        xml.addAttribute("to", "giftinfo." + domain);
        xml.addAttribute("type", "set");
        switch (type) {
            case 0:
                xml.addAttribute("id", "exchangforgold");
                attribute = "gold";
                break;
            case 1:
                xml.addAttribute("id", "usegift");
                attribute = "use";
                break;
            case 2:
                xml.addAttribute("id", "exchangeforobject");
                attribute = "exchange";
                break;
        }

        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:consume");
        xml.openTag("gift");
        xml.addAttribute("id", giftId);
        xml.addAttribute("count", count);
        xml.addAttribute("type", attribute);
        xml.closeTag();
        if (type == 2) {
            xml.openTag("name");
             xml.appendText(ai.getName());
            xml.closeTag();
            xml.openTag("phone");
             xml.appendText(ai.getPhone());
            xml.closeTag();

            xml.openTag("address");
             xml.appendText(ai.getAddress());
            xml.closeTag();
        }
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestGiftLimit(String giftId) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "get");
        // This is the only request here with a generated id; all other requests use a fixed id
        // string, so two outstanding requests of the same kind carry the same id.
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:limit");
        xml.openTag("giftid");
        xml.appendText(giftId);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestGoldPrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "goldprice." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "goldprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:gold:price");
        xml.openTag("appname");
        // The app name is read from the string resources at send time, so it follows the device
        // locale.
        xml.appendText(App.appContext.getString(R.string.app_name));
        xml.closeTag();
        xml.openTag("os");
        xml.appendText("android");
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestFreeGold() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "goldfree." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "goldfree");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:free:for:gold");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * payway 3 takes the googlecharge path; every other value, including ones never listed, falls
     * to the default productorder path, because the default label matches whatever case 3 does
     * not, even though it is written first.
     */
    private void uploadOrder(int payway, String orderCode, String orderid)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        switch (payway) {
            default:
                xml.addAttribute("to", "productorder." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "uploadorder");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:moblove:yibao:order");
                xml.openTag("order");
                xml.appendText(orderCode);
                xml.closeTag();
                xml.openTag("productid");
                xml.appendText(orderid);
                xml.closeTag();
                break;
            case 3:
                xml.addAttribute("to", "googlecharge." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "googlecharge");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:moblove:google:charge");
                // The two values are joined with a comma before encryption: orderCode "A1" and
                // orderid "P9" give "A1,P9", and only the encrypted string is sent, inside verify.
                String origString = orderCode + "," + orderid;
                xml.openTag("verify");
                // appKey is the value taken from LooveeService.getExplevel() when this object is
                // built, and it is the key passed to CipherUtil.encrypt; the crypto exceptions in the
                // throws clause can only come from this branch.
                String encryptedString = CipherUtil.encrypt(origString, appKey);
                xml.appendText(encryptedString);
                xml.closeTag();
                break;
        }
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * The parameter names do not match what is sent: start becomes the text of the type element,
     * while period and pageno become the start and end attributes of index.
     */
    private void requestConsumeRecord(boolean isJd, String start, int period,
                                      int pageno) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "moneyhistory." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getconsumrecord");
        xml.openTag("query");
        // false selects money history and true selects jindou history, the same mapping
        // deleteConsumeRecord uses with its test written the other way round.
        if (!isJd) {
            xml.addAttribute("xmlns",
                    "jabber:iq:moblove:moneyhistory");
        } else {
            xml.addAttribute("xmlns",
                    "jabber:iq:moblove:jindouhistory");
        }

        xml.openTag("type");
        xml.appendText(start);
        xml.closeTag();
        xml.openTag("index");
        xml.addAttribute("start", "" + period);
        xml.addAttribute("end", "" + pageno);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * Deletes the whole history of one kind; no range or record id is sent.
     */
    private void deleteConsumeRecord(boolean isJd) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "moneyhistory." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "deleteconsumrecord");
        xml.openTag("query");
        if (isJd) {
            xml.addAttribute("xmlns", "jabber:iq:moblove:jindouhistory:delete");
        } else {
            xml.addAttribute("xmlns", "jabber:iq:moblove:moneyhistory:delete");
        }

        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestVipPrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vip." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkvipprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:vip:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void buyVip(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vip." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buyvip");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:vip:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestKickPrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "kickout." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkkickprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:kickout:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void buyKick(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "kickout." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buykick");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:kickout:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void kickSomeone(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "kickout." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "kicksomeone");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:kickout:kick");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestAdvertisePrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "advertise." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkdvertiseprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:advertise:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void buyAdvertise(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "advertise." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buyadvertise");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:advertise:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestAdvertisePeople() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "advertise." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getadvertisepeople");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:advertise:get");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestSubscribePrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checksubscribeprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void buyPresence(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buypresence");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * Unlike buyPresence, which names a price item, this request names the person by jid.
     */
    private void buyPresenceForPerson(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buypresencepeople");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void unsubscribe(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "unsubscribe");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:unsubscribe");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestSubRecommendList() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getSubRecommendList");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe:recommend:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * Four request kinds depending on the flags: isShare with isTwitter creates a twitter friend
     * from username and password; isShare alone sends a weiboreward request with an empty query
     * and never reads giftinfo; isTwitter alone posts a twitter message; neither posts a facebook
     * message built from the access token and the post fields.
     */
    private void shareToSocial(boolean isShare, boolean isTwitter,
                               GiftInfo giftinfo) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        if (isShare) {
            if (isTwitter) {
                xml.addAttribute("to", "twitter." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "twitterfriend");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:twitter:create:friend");
                xml.openTag("username");
                xml.appendText(giftinfo.getUsername());
                xml.closeTag();
                xml.openTag("password");
                xml.appendText(giftinfo.getPassword());
                xml.closeTag();
            } else {
                xml.addAttribute("to", "weiboreward." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "facebookfriend");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:weibo:facebook:friend");
            }
        } else {
            if (isTwitter) {
                xml.addAttribute("to", "twitter." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "twittershare");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:twitter:send:message");
                xml.openTag("username");
                xml.appendText(giftinfo.getUsername());
                xml.closeTag();
                xml.openTag("password");
                xml.appendText(giftinfo.getPassword());
                xml.closeTag();
                xml.openTag("picture");
                xml.appendText(giftinfo.getPicture());
                xml.closeTag();
                xml.openTag("message");
                xml.appendText(giftinfo.getMessage());
                xml.closeTag();
            } else {
                xml.addAttribute("to", "facebook." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "facebookshare");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:sns:facebook:message");
                xml.openTag("accesstoken");
                xml.appendText(giftinfo.getAccessToken());
                xml.closeTag();
                xml.openTag("message");
                xml.appendText(giftinfo.getMessage());
                xml.closeTag();
                xml.openTag("link");
                xml.appendText(giftinfo.getLink());
                xml.closeTag();
                xml.openTag("picture");
                xml.appendText(giftinfo.getPicture());
                xml.closeTag();
                xml.openTag("name");
                xml.appendText(giftinfo.getName());
                xml.closeTag();
                xml.openTag("caption");
                xml.appendText(giftinfo.getCaption());
                xml.closeTag();
                xml.openTag("description");
                xml.appendText(giftinfo.getDescription());
                xml.closeTag();
            }
        }
        // Every branch above opens exactly one query inside iq, so these two calls close the
        // stanza whichever branch ran.
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestCommonHelper() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "meachhelper." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getcommon");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:helper:common");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void requestStrikeHelper() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "meachhelper." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getstrike");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:helper:strike");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    private void modifyVcard(UserInfo2 a) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vcard." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "modifymyinfo");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
        xml.openTag("vcard");
        xml.openTag("nick");
        xml.appendText(a.getNick());
        xml.closeTag();
        xml.openTag("province");
         xml.appendText(a.getProvince());
        xml.closeTag();
        xml.openTag("city");
         xml.appendText(a.getCity());
        xml.closeTag();
        xml.openTag("height");
        xml.appendText(a.getHeight());
        xml.closeTag();
        xml.openTag("weight");
        xml.appendText(a.getWeight());
        xml.closeTag();
        xml.openTag("marriystatus");
        xml.appendText(a.getMarriageStatus());
        xml.closeTag();
        xml.openTag("sex");
        xml.appendText(a.getSex());
        xml.closeTag();
        xml.openTag("phone");
         xml.appendText(a.getPhone());
        xml.closeTag();
        xml.openTag("birthday");
        xml.appendText(a.getBirthday());
        xml.closeTag();
        xml.openTag("sig");
        xml.appendText(a.getSignature());
        xml.closeTag();
        xml.openTag("background");
        xml.appendText(a.getBackground());
        xml.closeTag();
        // When hasPhotos is false no photos element is sent at all; when it is true but getPhotos
        // is null, an empty photos element is still sent.
        if (a.hasPhotos()) {
            xml.openTag("photos");
            if (a.getPhotos() != null) {
                for (int i = 0; i < a.getPhotos().size(); i++) {
                    // Entries with an empty address are skipped, but index stays the list
                    // position, so indices can have gaps: if entry 1 is empty, photos 0 and 2 are
                    // sent with index 0 and 2.
                    if (((ContactInfo3) a.getPhotos().get(i)).getAddress().length() != 0) {
                        xml.openTag("photo");
                        xml.addAttribute("index", "" + (i));
                        // small_pic is filled from getAddress and large_pic from getCity of the
                        // photo (ContactInfo3).
                        xml.addAttribute("small_pic", ((ContactInfo3) a.getPhotos().get(i))
                                .getAddress());
                        xml.addAttribute("large_pic", ((ContactInfo3) a.getPhotos().get(i))
                                .getCity());
                        xml.closeTag();
                    }
                }
            }

            xml.closeTag();
        }
        // interests is always sent, and it is empty when getInterests is null, unlike profession,
        // which is left out when null.
        xml.openTag("interests");
        if (a.getInterests() != null) {
            for (KeyValueEntry interest : (ArrayList<KeyValueEntry>) a.getInterests()) {
                xml.openTag("item");
                xml.addAttribute("id", interest.getKey());
                xml.closeTag();
            }
        }
        xml.closeTag();
        xml.openTag("position");
        xml.appendText(a.getPosition());
        xml.closeTag();
        if (a.getJob() != null) {
            xml.openTag("profession");
            xml.addAttribute("id", a.getJob().getJobId());
            xml.addAttribute("name", a.getJob().getName());
            xml.closeTag();
        }
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * field picks which vcard part is sent: 0 birthday, 1 marriystatus, 2 nick, 3 position with
     * profession, 4 sig, 5 interests, 6 background, 7 province with city, 8 height, 9 weight.
     * Every case opens and closes its own tags, so the three closeTag calls after the switch
     * always close vcard, query and iq.
     */
    private void modifyVcardField(UserInfo2 a, int field) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vcard." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "modifymyinfo");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
        xml.openTag("vcard");
        switch (field) {
            case 0:
                xml.openTag("birthday");
                xml.appendText(a.getBirthday());
                xml.closeTag();
                break;
            case 1:
                xml.openTag("marriystatus");
                xml.appendText(a.getMarriageStatus());
                xml.closeTag();
                break;
            case 2:
                xml.openTag("nick");
                xml.appendText(a.getNick());
                xml.closeTag();
                break;
            case 3:
                xml.openTag("position");
                xml.appendText(a.getPosition());
                xml.closeTag();
                if (a.getJob() != null) {
                    xml.openTag("profession");
                    xml.addAttribute("id", a.getJob().getJobId());
                    xml.addAttribute("name", a.getJob().getName());
                    xml.closeTag();
                }
                break;
            case 4:
                xml.openTag("sig");
                xml.appendText(a.getSignature());
                xml.closeTag();
                break;
            case 5:
                xml.openTag("interests");
                if (a.getInterests() != null) {
                    for (KeyValueEntry interest : (ArrayList<KeyValueEntry>) a.getInterests()) {
                        xml.openTag("item");
                        xml.addAttribute("id", interest.getKey());
                        xml.closeTag();
                    }
                }
                xml.closeTag();
                break;
            case 6:
                xml.openTag("background");
                xml.appendText(a.getBackground());
                xml.closeTag();
                break;
            case 7:
                xml.openTag("province");
                xml.appendText(a.getProvince());
                xml.closeTag();
                xml.openTag("city");
                xml.appendText(a.getCity());
                xml.closeTag();
                break;
            case 8:
                xml.openTag("height");
                xml.appendText(a.getHeight());
                xml.closeTag();
                break;
            case 9:
                xml.openTag("weight");
                xml.appendText(a.getWeight());
                xml.closeTag();
                break;
            // Returning here drops the half-built stanza before anything reaches connection.
            default:
                // unknown field: nothing is sent
                return;
        }

        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }


    /**
     * Sends the jid and note name held in a; both are written as element text.
     */
    private void setNoteName(UserInfo2 a) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "favorites." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "setnotename");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:favorites:notename");
        xml.openTag("jid");
        xml.appendText(a.getJid());
        xml.closeTag();
        xml.openTag("notename");
        xml.appendText(a.getNoteName());
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

   /**
    * This field is shared by every instance of the class.
    */

   private String loginName2 = "";

   
   private void bindAccount(String accountName, String accountPassword) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      // Account requests are addressed to "customaccount." followed by the configured domain.
      builder.attribute("to", "customaccount." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "bindaccount");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:custom:register");
      builder.startTag("customaccount");
      // Both credentials are encrypted before they go into attributes, so the plain values never
      // enter the XML. Any encryption failure is thrown to the caller before anything is sent.
      builder.attribute("username", CipherUtil.encrypt(accountName, this.appKey));
      builder.attribute("password", CipherUtil.encrypt(accountPassword, this.appKey));
      // Each endTag closes the most recently opened tag. This one closes customaccount, so version
      // becomes its sibling inside query, and the last two close query and iq. Every builder in
      // this class needs exactly as many endTag calls as startTag calls.
      builder.endTag();
      builder.startTag("version");
      builder.text(this.clientVersion);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   private void changePassword(String oldPassword, String newPassword) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "customaccount." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "changepassword");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:custom:changepassword");
      // Accounts that are not custom send an empty thirdpart element in place of the old password,
      // and oldPassword is then not used at all.
      if(!App.isCustomAccount) {
         builder.startTag("thirdpart");
         builder.endTag();
      } else {
         builder.startTag("oripassword");
         builder.text(CipherUtil.encrypt(oldPassword, this.appKey));
         builder.endTag();
      }
   
      // The new password is encrypted with the same appKey as the old one, whichever branch ran
      // above.
      builder.startTag("password");
      builder.text(CipherUtil.encrypt(newPassword, this.appKey));
      builder.endTag();
      builder.startTag("version");
      builder.text(this.clientVersion);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   /**
    * Draw and other parameterless requests send an empty query, where only the namespace selects
    * the action.
    */
   private void drawLottery() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "lottery." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "lottery");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:lottery:draw");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   private void getPrivacySettings() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "useroption." + this.domain);
      builder.attribute("type", "get");
      builder.attribute("id", "getPrivacy");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:useroption:privacy");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   /**
    * Each flag maps to "show" when true and "hide" when false, always in the same fixed order:
    * photo, distance, strangerphoto, newvoice, visit.
    */
   private void setPrivacy(boolean showPhoto, boolean showDistance, boolean showStrangerPhoto, boolean showNewVoice, boolean showVisit) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "useroption." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "setprivacy");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:useroption:privacy");
      builder.startTag("photo");
      // These five elements are always sent together, so a single setting cannot be changed
      // without resending all of them.
      builder.text(showPhoto?"show":"hide");
      builder.endTag();
      builder.startTag("distance");
      builder.text(showDistance?"show":"hide");
      builder.endTag();
      builder.startTag("strangerphoto");
      builder.text(showStrangerPhoto?"show":"hide");
      builder.endTag();
      builder.startTag("newvoice");
      builder.text(showNewVoice?"show":"hide");
      builder.endTag();
      builder.startTag("visit");
      builder.text(showVisit?"show":"hide");
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   private void getPrivileges() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "useroption." + this.domain);
      builder.attribute("type", "get");
      builder.attribute("id", "getprivileges");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:privileges:state");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   private boolean sendFeedback(String msgBody, String email) {
      XmlBuilder builder = new XmlBuilder();
      try {
         builder.startTag("iq");
         builder.attribute("type", "set");
         builder.attribute("to", "suggest." + this.domain);
         builder.attribute("id", "feedBackMsg");
         builder.startTag("query");
         builder.attribute("xmlns", "jabber:iq:suggest");
         builder.startTag("body");
         builder.text(msgBody);
         builder.endTag();
         builder.startTag("version");
         builder.text(clientVersion);
         builder.endTag();
         builder.startTag("os");
         builder.text("Android");
         builder.endTag();
         builder.startTag("model");
         builder.text(deviceModel);
         builder.endTag();
         builder.startTag("downfrom");
         builder.text(downFrom);
         builder.endTag();
         builder.startTag("firmware");
         // The firmware element carries the OS version from getOsVersion().
         builder.text(getOsVersion());
         builder.endTag();
         builder.startTag("email");
         builder.text(email);
         builder.endTag();
         builder.startTag("xiaoduix");
         // The app name string is read from App.appContext, so this needs the application context
         // to be set before feedback is sent.
         builder.text(App.appContext.getString(com.elvavan.duimianduixiang.R.string.app_name));
         builder.endTag();    
         builder.startTag("sdcard");
         // Free external storage is sent as formatted text from FileUtils.formatFileSize, not as a
         // raw byte count.
         builder.text(FileUtils.formatFileSize(StorageUtils.getAvailableSdCardBytes()));
         builder.endTag();
         builder.endTag();
         builder.endTag();
         connection.send(builder.toXml());
         return true;
      } catch (IOException e) {
         // Unlike the other senders, this one does not throw. A failed send is reported through
         // disconnectWithError with code 10013 and shows up as a false result.
         disconnectWithError(e.toString(), null, 10013);
         return false;
      }
   }

   
   private void searchFavorites(int type, String searchName) throws IOException {
      XmlBuilder xmlBuilder = new XmlBuilder();
      xmlBuilder.startTag("iq");
      xmlBuilder.attribute("to", "favorites." + this.domain);
      xmlBuilder.attribute("type", "get");
      xmlBuilder.attribute("id", "searchMyFavoriteListIq");
      xmlBuilder.startTag("query");
      xmlBuilder.attribute("xmlns", "jabber:iq:moblove:favorites:search");
      xmlBuilder.startTag("type");
      // The numeric type is sent as its decimal text, e.g. 3 becomes "3".
      xmlBuilder.text(type + "");
      xmlBuilder.endTag();
      xmlBuilder.startTag("keyword");
      xmlBuilder.text(searchName);
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      this.connection.send(xmlBuilder.toXml());
   }

   
   private void listFavorites(int start, int end) throws IOException {
      XmlBuilder xmlBuilder = new XmlBuilder();
      xmlBuilder.startTag("iq");
      xmlBuilder.attribute("to", "favorites." + this.domain);
      xmlBuilder.attribute("type", "get");
      xmlBuilder.attribute("id", "getMyFavorite");
      xmlBuilder.startTag("query");
      xmlBuilder.attribute("xmlns", "jabber:iq:moblove:favorites:list");
      xmlBuilder.startTag("index");
      // The start and end bounds travel as attributes of index, not as child text.
      xmlBuilder.attribute("start", "" + start);
      xmlBuilder.attribute("end", "" + end);
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      xmlBuilder.endTag();
      this.connection.send(xmlBuilder.toXml());
   }

   
   private void updateFavorite(boolean add, String jid) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "favorites." + this.domain);
      builder.attribute("type", "set");
      // The id and the query namespace are picked together, so add and delete requests differ in
      // both. The jid element below is shared by both.
      if(add) {
         builder.attribute("id", "addFavorite");
         builder.startTag("query");
         builder.attribute("xmlns", "jabber:iq:moblove:favorites:add");
      } else {
         builder.attribute("id", "delFavorite");
         builder.startTag("query");
         builder.attribute("xmlns", "jabber:iq:moblove:favorites:del");
      }
   
      builder.startTag("jid");
      builder.text(jid);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   private void searchVcards(String type, String keyword, String start, String end) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vcard." + this.domain);
      builder.attribute("type", "get");
      builder.attribute("id", "search");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:moblove:vcard:search");
      builder.startTag("type");
      builder.text(type);
      builder.endTag();
      builder.startTag("index");
      builder.attribute("start", start);
      builder.attribute("end", end);
      builder.endTag();
      // A null keyword becomes an empty string, so the keyword element is always present after
      // index.
      if(keyword == null) {
         keyword = "";
      }
   
      builder.startTag("keyword");
      builder.text(keyword);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   private void searchUsers(SearchCondition2 condition, String start, String end) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "search." + this.domain);
      builder.attribute("type", "get");
      // This request gets a generated id of length argument 7 instead of a fixed id like the other
      // requests, so a reply cannot be matched by id alone.
      builder.attribute("id", RandomStringGenerator.getInstance().nextId(7));
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:search:advanced");
      builder.startTag("index");
      builder.attribute("start", start);
      builder.attribute("end", end);
      builder.endTag();
      builder.startTag("sex");
      builder.text(condition.getSexCode());
      builder.endTag();
      builder.startTag("age");
      builder.attribute("from", condition.getAgeFrom());
      builder.attribute("to", condition.getAgeTo());
      builder.endTag();
      builder.startTag("distance");
      builder.text(condition.getDistanceCode());
      builder.endTag();
      builder.startTag("vauthed");
      // The flags are sent as "1" or "0".
      builder.text(condition.isOnlineOnly()?"1":"0");
      builder.endTag();
      builder.startTag("online");
      builder.text(condition.isVipOnly()?"1":"0");
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }

   
   public void dispatchMessage(Message2 message) {
      // Any exception from sendLeaveMessage is caught and only printed, so callers get no sign
      // that the message was not sent.
      try {
         this.sendLeaveMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }


   private void sendTypingState(boolean typing, String to) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", to);
      builder.attribute("type", "set");
      // The id is the current time in ten-second units, so it only changes every ten seconds. For
      // example, 123456789 ms gives "12345", and any on/off states sent within that window carry
      // the same id.
      builder.attribute("id", System.currentTimeMillis() / 10000L + "");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:typing:state");
      builder.startTag("state");
      if(typing) {
         builder.text("on");
      } else {
         builder.text("off");
      }

      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   private void getPropsMallList() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      // The props requests address the fixed host "props.mk" rather than a name built from
      // this.domain.
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getPropsMallList");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:list");
      // The foreverprops flag is always sent as "1".
      builder.startTag("foreverprops");
      builder.text("1");
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void queryBuyingProps(String propsId) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getCurrentBuyPropsInfo");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:query");
      builder.startTag("props");
      builder.text(propsId);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void getMyProps() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getMyProps");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:mine");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void getPurchaseHistory() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "getPurchaseInfoList");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:buy:history");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void deletePurchaseHistory() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "deletePurchaseInfoList");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:buy:history:delete");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void commitVauth(String url, String smallUrl, String avatarIndex, String avatar) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vrecognize.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "vauthetication");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:vrecognize:commit");
      builder.startTag("url");
      builder.text(url);
      builder.endTag();
      builder.startTag("smallurl");
      builder.text(smallUrl);
      builder.endTag();
      builder.startTag("vavatar");
      // The avatar index goes in an attribute and the avatar value in the element text.
      builder.attribute("index", avatarIndex);
      builder.text(avatar);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void getVauthStatus() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vrecognize.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "vautheticationstate");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:vrecognize:status");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void cancelVauth() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "vrecognize." + this.domain);
      builder.attribute("type", "set");
      builder.attribute("id", "cancelvauth");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:vrecognize:cancel");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void requestPraise(int count, String sex) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "praise.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "requestOptionalPraise");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:praise:reference");
      // An empty "all" element is always included, ahead of the count and sex filters.
      builder.startTag("all");
      builder.endTag();
      builder.startTag("count");
      // The count is sent as decimal text.
      builder.text("" + count);
      builder.endTag();
      builder.startTag("sex");
      builder.text(sex);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void requestGiftDetail(String giftId, String jid) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "gift.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "requsetreceivegiftdetailinfo");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:moblove:gift:receive:detail");
      builder.startTag("id");
      builder.text(giftId);
      builder.endTag();
      // TextUtils.isEmpty treats both null and "" as empty. In either case only the gift id is
      // sent, and the jid and detail="false" elements are left out.
      if(!TextUtils.isEmpty(jid)) {
         builder.startTag("jid");
         builder.text(jid);
         builder.endTag();
         builder.startTag("detail");
         builder.text("false");
         builder.endTag();
      }

      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void setEffectiveProp(String propsType, String propsId) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "props.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "seteffectiveprop");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:props:effective");
      // The parameters arrive as (type, id), but the elements are written id first and type
      // second.
      builder.startTag("props");
      builder.text(propsId);
      builder.endTag();
      builder.startTag("propstype");
      builder.text(propsType);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void queryFlowerBall(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "queryball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:query");
      builder.startTag("number");
      // The number and jindou are turned into decimal text here, while the gift id is passed to
      // text() as its getter returns it.
      builder.text("" + ball.getNumber());
      builder.endTag();
      builder.startTag("giftid");
      builder.text(ball.getGiftId());
      builder.endTag();
      builder.startTag("jindou");
      builder.text("" + ball.getJindou());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void throwFlowerBall(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "throwball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:throw");
      builder.startTag("number");
      builder.text("" + ball.getNumber());
      builder.endTag();
      builder.startTag("text");
      builder.text(ball.getText());
      builder.endTag();
      builder.startTag("voice");
      // The voice length goes in an attribute and the voice URL in the element text.
      // respondFlowerBall and sendBallMessage use the same layout.
      builder.attribute("length", ball.getVoiceLength());
      builder.text(ball.getVoiceUrl());
      builder.endTag();
      builder.startTag("giftid");
      builder.text(ball.getGiftId());
      builder.endTag();
      builder.startTag("jindou");
      builder.text("" + ball.getJindou());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void pickupFlowerBall(String ballId) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "pickupball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:pickup");
      builder.startTag("ballid");
      builder.text(ballId);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void respondFlowerBall(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "responseball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:response");
      builder.startTag("ballid");
      builder.text(ball.getBallId());
      builder.endTag();
      builder.startTag("jid");
      builder.text(ball.getJid());
      builder.endTag();
      builder.startTag("type");
      builder.text("" + ball.getType());
      builder.endTag();
      builder.startTag("response");
      builder.text(ball.getResponse());
      builder.endTag();
      // The response voice reuses the ball's voice length and URL fields, the same ones a thrown
      // ball uses.
      builder.startTag("responsevoice");
      builder.attribute("length", ball.getVoiceLength());
      builder.text(ball.getVoiceUrl());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void listFlowerBalls() throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "get");
      builder.attribute("id", "balllist");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:list");
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void deleteFlowerBall(String ballId, String jid) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "deleteball");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:delete");
      builder.startTag("ballid");
      builder.text(ballId);
      builder.endTag();
      builder.startTag("jid");
      builder.text(jid);
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   public void sendBallMessage(FlowerBall ball) throws IOException {
      XmlBuilder builder = new XmlBuilder();
      builder.startTag("iq");
      builder.attribute("to", "flowerball.mk");
      builder.attribute("type", "set");
      builder.attribute("id", "sendballmsg");
      builder.startTag("query");
      builder.attribute("xmlns", "jabber:iq:flowerball:message");
      builder.startTag("ballid");
      builder.text(ball.getBallId());
      builder.endTag();
      builder.startTag("jid");
      // The message goes to the ball's target jid, not to the jid that respondFlowerBall and
      // deleteFlowerBall send.
      builder.text(ball.getTargetJid());
      builder.endTag();
      builder.startTag("body");
      builder.text(ball.getText());
      builder.endTag();
      builder.startTag("voice");
      builder.attribute("length", ball.getVoiceLength());
      builder.text(ball.getVoiceUrl());
      builder.endTag();
      builder.endTag();
      builder.endTag();
      this.connection.send(builder.toXml());
   }


   // Reads tags until the closing iq, then hands the collected values to the callback.
   private void parseBallStats() throws IOException {
      FlowerBall ball = new FlowerBall();

      while(true) {
         this.parser.nextToken();
         String name = this.parser.getName();
         if(name != null) {
            // Only event type 2 with one of the expected names reads a value. Tokens without a
            // name are skipped, and any token named "iq", whatever its event type, ends the loop.
            if(this.parser.getEventType() == 2 && name.equals("cost")) {
               // The cost text is stored as read, with no digit check, unlike the numeric fields
               // that follow.
               ball.setCost(readBodyText());
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("exp")) {
               String value = this.readBodyText();
               // A value that is not made only of digits leaves the field at whatever the new
               // FlowerBall already holds. The same check guards glamour, freeline and jindou
               // below.
               if(value != null && value.matches("\\d*")) {
                  ball.setExp(Integer.parseInt(value));
               }
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("glamour")) {
               String value = this.readBodyText();
               if(value != null && value.matches("\\d*")) {
                  ball.setGlamour(Integer.parseInt(value));
               }
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("freeline")) {
               String value = this.readBodyText();
               if(value != null && value.matches("\\d*")) {
                  ball.setFreeline(Integer.parseInt(value));
               }
               continue;
            }

            if(this.parser.getEventType() == 2 && name.equals("jindou")) {
               String value = this.readBodyText();
               if(value != null && value.matches("\\d*")) {
                  ball.setJindou(Integer.parseInt(value));
               }
               continue;
            }

            if(name.equals("iq")) {
               listener.onFlowerBallQueried(ball);
               return;
            }
         }
      }
   }


	private void readPickupReply() throws IOException {
		FlowerBall flowerball = new FlowerBall();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			// Events with no name are skipped so the name comparisons below never see null.
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("cost")) {
				flowerball.setCost(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jindou")) {
				flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
			} else if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				flowerball.setBallId(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("plazafree")) {
				String seconds = parser.getAttribute("seconds");
				// Only an all-digit attribute is parsed. Any other value leaves the free seconds
				// unset.
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("orgplazafree")) {
				String seconds = parser.getAttribute("seconds");
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setOrgPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onPickupReply(flowerball, null);
	}


	private void readBallMessage() throws IOException {
		FlowerBall flowerball = new FlowerBall();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				flowerball.setBallId(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				flowerball.setFromJid(readBodyText());
				// The sender is also recorded as the peer, so the message is filed under the
				// sender's jid.
				flowerball.setPeerJid(flowerball.getFromJid());
			} else if (parser.getEventType() == 2 && elementName.equals("time")) {
				String time = readBodyText();
				if (time != null && time.matches("\\d*")) {
					// seconds to milliseconds
					flowerball.setTime(new Date(Long.parseLong(time + "000")));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("nick")) {
				flowerball.setFromNick(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("avatar")) {
				flowerball.setFromAvatar(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("text")) {
				flowerball.setText(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("voice")) {
				flowerball.setVoiceLength(parser.getAttribute("length"));
				flowerball.setVoice(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("gift")) {
				flowerball.setGiftId(parser.getAttribute("id"));
				flowerball.setGiftUrl(parser.getAttribute("url2"));
			} else if (parser.getEventType() == 2 && elementName.equals("gold")) {
				flowerball.setGold(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jindou")) {
				flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
			} else if (parser.getEventType() == 2 && elementName.equals("sex")) {
				flowerball.setSex(readBodyText());
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallMessage(flowerball, null);
	}


	private void readBallRecord() throws IOException {
		FlowerBall flowerball = new FlowerBall();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				flowerball.setBallId(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				// The sender is also recorded as the peer, and that peer jid is handed to the
				// listener with the record.
				flowerball.setFromJid(readBodyText());
				flowerball.setPeerJid(flowerball.getFromJid());
			} else if (parser.getEventType() == 2 && elementName.equals("time")) {
				String time = readBodyText();
				if (time != null && time.matches("\\d*")) {
					// seconds to milliseconds
					flowerball.setTime(new Date(Long.parseLong(time + "000")));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("nick")) {
				flowerball.setFromNick(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("avatar")) {
				flowerball.setFromAvatar(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("text")) {
				// The same body text is stored both as the text and as the display text.
				String text = readBodyText();
				flowerball.setText(text);
				flowerball.setDisplayText(text);
			} else if (parser.getEventType() == 2 && elementName.equals("voice")) {
				flowerball.setVoiceLength(parser.getAttribute("length"));
				flowerball.setVoice(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("gift")) {
				flowerball.setGiftId(parser.getAttribute("id"));
				flowerball.setGiftUrl(parser.getAttribute("url2"));
				flowerball.setGiftName(parser.getAttribute("name"));
			} else if (parser.getEventType() == 2 && elementName.equals("gold")) {
				flowerball.setGold(readBodyText());
			} else if (parser.getEventType() == 2 && elementName.equals("jindou")) {
				flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
			} else if (parser.getEventType() == 2 && elementName.equals("plazafree")) {
				String seconds = parser.getAttribute("seconds");
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("exp")) {
				String exp = readBodyText();
				// Only an all-digit body is parsed. Any other value leaves exp unset.
				if (exp != null && exp.matches("\\d*")) {
					flowerball.setExp(Integer.parseInt(exp));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("glamour")) {
				String glamour = readBodyText();
				if (glamour != null && glamour.matches("\\d*")) {
					flowerball.setGlamour(Integer.parseInt(glamour));
				}
			} else if (parser.getEventType() == 2 && elementName.equals("orgplazafree")) {
				String seconds = parser.getAttribute("seconds");
				if (seconds != null && seconds.matches("\\d*")) {
					flowerball.setOrgPlazaFreeSeconds(Integer.parseInt(seconds));
				}
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallRecord(flowerball, null, flowerball.getPeerJid());
	}


	private void readBallList() throws IOException {
		ArrayList<FlowerBall> flowerballs = new ArrayList<>();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			} else if (parser.getEventType() == 2 && elementName.equals("ball")) {
				FlowerBall flowerball = new FlowerBall();
				flowerball.setBallId(parser.getAttribute("ballid"));
				flowerball.setFromJid(parser.getAttribute("fromjid"));
				flowerball.setFromNick(parser.getAttribute("fromnick"));
				flowerball.setFromAvatar(parser.getAttribute("fromavatar"));
				flowerball.setText(parser.getAttribute("text"));
				flowerball.setVoice(parser.getAttribute("voice"));
				flowerball.setVoiceLength(parser.getAttribute("voicelength"));
				flowerball.setGiftId(parser.getAttribute("giftid"));
				flowerball.setGold(parser.getAttribute("gold"));
				// A missing or non-numeric jindou attribute becomes 0.
				flowerball.setJindou(NumberParser.parseIntOrDefault(parser.getAttribute("jindou"), 0));
				String time = parser.getAttribute("time");
				if (time != null && time.matches("\\d*")) {
					// seconds to milliseconds
					flowerball.setTime(new Date(Long.parseLong(time + "000")));
				}
				flowerball.setToJid(parser.getAttribute("tojid"));
				flowerball.setToNick(parser.getAttribute("tonick"));
				flowerball.setToAvatar(parser.getAttribute("toavatar"));
				String responsetime = parser.getAttribute("responsetime");
				if (responsetime != null && responsetime.matches("\\d*")) {
					// Appending "000" turns seconds into milliseconds: "90" becomes 90000, a Date
					// 90 seconds after the epoch.
					flowerball.setResponseTime(new Date(Long.parseLong(responsetime + "000")));
				}
				flowerball.setResponse(parser.getAttribute("response"));
				flowerball.setResponseVoice(parser.getAttribute("responsevoice"));
				flowerball.setResponseVoiceLength(parser.getAttribute("responsevoicelen"));
				// the peer is whichever side is not the current user
				if (!flowerball.getFromJid().equals(App.Session.getJid())) {
					flowerball.setPeerJid(flowerball.getFromJid());
				} else {
					flowerball.setPeerJid(flowerball.getToJid());
				}
				flowerballs.add(flowerball);
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallList(flowerballs);
	}


	/**
	 * Reads the ball id and jid from a lock reply and reports them with a null third argument.
	 */
	private void readBallLockStatus() throws IOException {
		String ballId = null;
		String jid = null;
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			// If an element repeats, the last value wins. An element that never arrives stays null
			// in the callback.
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				ballId = readBodyText();
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				jid = readBodyText();
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallLockStatus(ballId, jid, null);
	}


	/**
	 * time is passed on as the raw body text, without the seconds-to-milliseconds conversion the
	 * other readers apply.
	 */
	private void readBallTimeStatus() throws IOException {
		String time = null;
		String jid = null;
		String ballId = null;
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("ballid")) {
				ballId = readBodyText();
			} else if (parser.getEventType() == 2 && elementName.equals("time")) {
				time = readBodyText();
			} else if (parser.getEventType() == 2 && elementName.equals("jid")) {
				jid = readBodyText();
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onBallTimeStatus(ballId, time, jid, null);
	}


	/**
	 * Each void wrapper below catches IOException and only prints it, so the caller gets no sign
	 * that the request was not written.
	 */
	public void listFlowerBallsSafely() {
		try {
			listFlowerBalls();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void queryFlowerBallSafely(FlowerBall flowerball) {
		try {
			queryFlowerBall(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void submitBall(FlowerBall flowerball) {
		try {
			throwFlowerBall(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Passes target on to pickupFlowerBall.
	 */
	public void pickupFlowerBallSafely(String target) {
		try {
			pickupFlowerBall(target);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void respondFlowerBallSafely(FlowerBall flowerball) {
		try {
			respondFlowerBall(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void sendBallLock(String ballId) {
		try {
			XmlBuilder pckt = new XmlBuilder();
			pckt.openTag("iq");
			pckt.addAttribute("to", "flowerball.mk");
			pckt.addAttribute("type", "get");
			// Each lock request gets a fresh random 8-character id, unlike the fixed ids used by
			// the plaza requests.
			pckt.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			pckt.openTag("query");
			pckt.addAttribute("xmlns", "jabber:iq:flowerball:pickup:lock");
			pckt.openTag("ballid");
			pckt.appendText(ballId);
			pckt.closeTag();
			pckt.closeTag();
			pckt.closeTag();
			connection.write(pckt.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Passes both arguments on to deleteFlowerBall in the same order.
	 */
	public void deleteFlowerBallSafely(String inObject, String object1) {
		try {
			deleteFlowerBall(inObject, object1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void sendBallMessageSafely(FlowerBall flowerball) {
		try {
			sendBallMessage(flowerball);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Throws IOException to the caller. setPlazaTitleAsync is the variant that swallows it. The id
	 * is always "setTitles", so every title change carries the same id.
	 */
	public void setPlazaTitle(String titleId, boolean enable) throws IOException {
		XmlBuilder pckt = new XmlBuilder();
		pckt.openTag("iq");
		pckt.addAttribute("to", "vcard.mk");
		pckt.addAttribute("type", "set");
		pckt.addAttribute("id", "setTitles");
		pckt.openTag("query");
		pckt.addAttribute("xmlns", "jabber:iq:moblove:vcard:titles");
		pckt.openTag("item");
		pckt.addAttribute("id", titleId);
		// plaza is sent as "1" to enable the title and "0" to disable it.
		if (enable) {
			pckt.addAttribute("plaza", "1");
		} else {
			pckt.addAttribute("plaza", "0");
		}
		pckt.closeTag();
		pckt.closeTag();
		pckt.closeTag();
		connection.write(pckt.build());
	}


	private void readTitleMap() throws IOException {
		HashMap<String, String> hashMap = new HashMap<>();
		while (true) {
			parser.nextToken();
			String elementName = parser.getName();
			if (elementName == null) {
				continue;
			}
			if (parser.getEventType() == 2 && elementName.equals("item")) {
				// A repeated id overwrites the earlier entry, so the last plaza value for an id
				// wins. A missing attribute is stored as whatever getAttribute returns.
				hashMap.put(parser.getAttribute("id"), parser.getAttribute("plaza"));
			} else if (parser.getEventType() == 2 && elementName.equals("titles2")) {
				// skip the whole titles2 block
				do {
					parser.nextToken();
					elementName = parser.getName();
				} while (elementName == null || !elementName.equals("titles2"));
			} else if (elementName.equals("iq")) {
				break;
			}
		}
		listener.onTitleMap(hashMap);
	}


	public void setPlazaTitleAsync(String titleId, boolean enable) {
		try {
			setPlazaTitle(titleId, enable);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void queryPlazaEffects(String group, String orgId) {
		try {
			XmlBuilder iq = new XmlBuilder();
			iq.openTag("iq");
			iq.addAttribute("to", "plaza.mk");
			iq.addAttribute("type", "get");
			iq.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			iq.openTag("query");
			iq.addAttribute("xmlns", "jabber:iq:plaza:presence:effect:query");
			// TextUtils.isEmpty treats null and "" alike, so each optional element is left out in
			// both cases.
			if (!TextUtils.isEmpty(group)) {
				iq.openTag("group");
				iq.appendText(group);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(orgId)) {
				iq.openTag("orgid");
				iq.appendText(orgId);
				iq.closeTag();
			}
			iq.closeTag();
			iq.closeTag();
			connection.write(iq.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void praiseVoice(String msgId, String orgId, String receiver) {
		try {
			// orgId is set to "0" before the orgid check below, so the orgid element is always
			// sent.
			if (TextUtils.isEmpty(orgId)) {
				orgId = "0";
			}
			XmlBuilder iq = new XmlBuilder();
			iq.openTag("iq");
			iq.addAttribute("to", "happyevent.mk");
			iq.addAttribute("type", "set");
			iq.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			iq.openTag("query");
			iq.addAttribute("xmlns", "jabber:iq:plaza:voice:praise");
			if (!TextUtils.isEmpty(msgId)) {
				iq.openTag("msgid");
				iq.appendText(msgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(orgId)) {
				iq.openTag("orgid");
				iq.appendText(orgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(receiver)) {
				iq.openTag("receiver");
				iq.appendText(receiver);
				iq.closeTag();
			}
			iq.closeTag();
			iq.closeTag();
			connection.write(iq.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void listenVoice(String msgId, String orgId, String receiver) {
		try {
			// orgId is set to "0" before the orgid check below, so the orgid element is always
			// sent.
			if (TextUtils.isEmpty(orgId)) {
				orgId = "0";
			}
			XmlBuilder iq = new XmlBuilder();
			iq.openTag("iq");
			iq.addAttribute("to", "happyevent.mk");
			iq.addAttribute("type", "set");
			iq.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			iq.openTag("query");
			iq.addAttribute("xmlns", "jabber:iq:plaza:voice:listen");
			if (!TextUtils.isEmpty(msgId)) {
				iq.openTag("msgid");
				iq.appendText(msgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(orgId)) {
				iq.openTag("orgid");
				iq.appendText(orgId);
				iq.closeTag();
			}
			if (!TextUtils.isEmpty(receiver)) {
				iq.openTag("receiver");
				iq.appendText(receiver);
				iq.closeTag();
			}
			iq.closeTag();
			iq.closeTag();
			connection.write(iq.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Each try method returns false only when writing throws IOException. A true result means the
	 * stanza was handed to connection, not that the server answered.
	 */
	public boolean tryRequestTweetList(int lastId, int count, int reqType, String group, String orgId) {
		boolean result = true;
		try {
			sendTweetListRequest(lastId, count, reqType, group, orgId);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}


	public boolean tryPublish(boolean top, String color, ArrayList<String> jids, String body, MagicInfo magicInfo, String group, TrueWordAsk ask, TrueWordAnswer answer, TweetGame game, String voice, String voicelen, String orgid) {
		boolean result = true;
		try {
			sendPublish(top, color, jids, body, magicInfo, group, ask, answer, game, voice, voicelen, orgid);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}


	public boolean tryPriceList() {
		boolean result = true;
		try {
			sendPriceList();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}


	public boolean tryLoginPlaza(String os, String version, String language, String reqtype, String group) {
		boolean result = true;
		try {
			sendLoginPlaza(os, version, language, reqtype, group);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}


	public boolean tryMagicShow() {
		boolean result = true;
		try {
			sendMagicShow();
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}


	public boolean tryGoldEggHit(String id) {
		boolean result = true;
		try {
			sendGoldEggHit(id);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}


	/**
	 * Delegates to sendRedPacketHit with the given id.
	 */
	public void sendRedPacketHitSafely(String id) {
		try {
			sendRedPacketHit(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	private void sendLoginPlaza(String os, String version, String language, String reqtype, String group) throws IOException {
		XmlBuilder iq = new XmlBuilder();
		iq.openTag("iq");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "loginPlazaIq");
		iq.addAttribute("to", "plaza.mk");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:login");
		iq.openTag("language");
		iq.appendText(language);
		iq.closeTag();
		iq.openTag("os");
		iq.appendText(os);
		iq.closeTag();
		iq.openTag("version");
		iq.appendText(version);
		iq.closeTag();
		iq.openTag("reqtype");
		iq.appendText(reqtype);
		iq.closeTag();
		// group is only checked for null, so an empty string still sends an empty group element.
		// The four fields above are always sent.
		if (group != null) {
			iq.openTag("group");
			iq.appendText(group);
			iq.closeTag();
		}
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}


	private void sendPriceList() throws IOException {
		XmlBuilder iq = new XmlBuilder();
		iq.openTag("iq");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "pricelistIq");
		iq.addAttribute("to", "plaza.mk");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:price:list");
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}


	private void sendTweetListRequest(int lastId, int count, int reqType, String group, String orgId) throws IOException {
		XmlBuilder iq = new XmlBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "plaza.mk");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "tweetlistIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:tweetlist");
		iq.openTag("lastid");
		// The int arguments are sent as decimal text, e.g. lastId 0 becomes "0".
		iq.appendText("" + lastId);
		iq.closeTag();
		iq.openTag("count");
		iq.appendText("" + count);
		iq.closeTag();
		iq.openTag("reqtype");
		iq.appendText("" + reqType);
		iq.closeTag();
		// group only needs to be non-null, while orgId must also be non-empty before its element
		// is sent.
		if (group != null) {
			iq.openTag("group");
			iq.appendText(group);
			iq.closeTag();
		}
		if (!TextUtils.isEmpty(orgId)) {
			iq.openTag("orgid");
			iq.appendText(orgId);
			iq.closeTag();
		}
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}


	private void sendPublish(boolean top, String color, ArrayList<String> jids, String body, MagicInfo magicInfo, String group, TrueWordAsk ask, TrueWordAnswer answer, TweetGame game, String voice, String voicelen, String orgid) throws IOException {
		XmlBuilder iq = new XmlBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "plaza.mk");
		iq.addAttribute("type", "set");
		iq.addAttribute("id", "publishIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:publish");
		// top is always present, as "1" or "0".
		iq.openTag("top");
		if (!top) {
			iq.appendText("0");
		} else {
			iq.appendText("1");
		}
		iq.closeTag();
		if (color != null) {
			iq.openTag("color");
			iq.appendText(color);
			iq.closeTag();
		}
		if (jids != null) {
			// Each jid in the list becomes its own jid element. An empty list adds none.
			for (String jid : jids) {
				iq.openTag("jid");
				iq.appendText(jid);
				iq.closeTag();
			}
		}
		if (body != null) {
			iq.openTag("body");
			iq.appendText(body);
			iq.closeTag();
		}
		if (group != null) {
			iq.openTag("group");
			iq.appendText(group);
			iq.closeTag();
		}
		if (magicInfo != null) {
			iq.openTag("magic");
			iq.addAttribute("id", magicInfo.getId());
			iq.addAttribute("jid", magicInfo.getJid());
			iq.closeTag();
		}
		if (ask != null) {
			iq.openTag("ask");
			iq.addAttribute("q", ask.getQuestion());
			iq.addAttribute("defenser", ask.getDefenser());
			iq.closeTag();
		}
		if (answer != null) {
			iq.openTag("answer");
			iq.addAttribute("answer", answer.getAnswer());
			iq.addAttribute("msgid", answer.getMsgId());
			iq.closeTag();
		}
		if (game != null) {
			iq.openTag("game");
			iq.addAttribute("type", "" + game.getType());
			iq.addAttribute("arg1", "" + game.getArg1());
			iq.closeTag();
		}
		// The voice element is sent only with a non-empty voice. An empty voicelen is sent as
		// len="0" rather than left out.
		if(!TextUtils.isEmpty(voice)){
			iq.openTag("voice");
			if(TextUtils.isEmpty(voicelen))
				voicelen = "0";
			iq.addAttribute("len", voicelen);
			iq.appendText(voice);
			iq.closeTag();
		}
		if(!TextUtils.isEmpty(orgid)){
			iq.openTag("orgid");
			iq.appendText(orgid);
			iq.closeTag();
		}
		
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}


	private void sendMagicShow() throws IOException {
		XmlBuilder iq = new XmlBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "plaza.mk");
		iq.addAttribute("type", "get");
		iq.addAttribute("id", "magicShowIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:plaza:magicshow:llist2");
		// The query always carries an empty v470 child element.
		iq.openTag("v470");
		iq.closeTag();
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}


	private void sendGoldEggHit(String id) throws IOException {
		XmlBuilder iq = new XmlBuilder();
		iq.openTag("iq");
		iq.addAttribute("to", "happyevent.mk");
		iq.addAttribute("type", "set");
		iq.addAttribute("id", "goldeggHitIq");
		iq.openTag("query");
		iq.addAttribute("xmlns", "jabber:iq:goldegg:hit");
		// id is sent as the element text, separate from the iq id attribute "goldeggHitIq".
		iq.openTag("id");
		iq.appendText(id);
		iq.closeTag();
		iq.closeTag();
		iq.closeTag();
		connection.write(iq.build());
	}
 
    private static NetCallback stateListener = null;
 
    private static ResultListener messageListener = null;

    private String resource;

    private AddressInfo addressInfo;

    private UserInfo2 userInfo;
 
    public String label = "";
 
    private String cookie = "";
 
    private String extraInfo = "";
 
    private String channel = "";
 
   
    private String charmState ="";
 
    private String alias = "";
 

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
    public boolean trySendVcardRequest(String xml) {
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
    public void sendVcardExtendRequestSafely(String text) {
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
    public void sendEmailAgainSafely() {
        try {
            sendEmailAgain();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean tryBindWeibo(String key, String value) {
        try {
            bindWeibo(key, value);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryUnbindWeibo() {
        try {
            unbindWeibo();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySendReportUser(String to, String message, String type,
            boolean important, String extra2, String messageId) {
        try {
            sendReportUser(to, message, type, important, extra2, messageId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySendPraise(String from, String to, String messageId) {
        try {
            sendPraise(from, to, messageId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestPraiseList(String newVersion, String forceVersion, String url) {
        try {
            requestPraiseList(newVersion, forceVersion, url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryDeletePraise(String newTime) {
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


    public boolean tryModifyVcardField(UserInfo2 item, int trans_act) {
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
                        if (((ContactInfo3) photo.getPhotos().get(i)).getAddress().length() == 0) {
                            continue;
                        }

                        // the selected avatar index decides which photo becomes the avatar
                        if (i == NumberParser.parseIntOrDefault(App.Session.getPicIndex(), 0)) {
                            // The avatar pair uses the same fields as the photo entries below: the
                            // address is the small picture and the city is the large one.
                            bpic = ((ContactInfo3) photo.getPhotos().get(i)).getAddress();
                            spic = ((ContactInfo3) photo.getPhotos().get(i)).getCity();
                        }

                        xml.openTag("photo");
                        // This is the position in the list, not a count of the entries actually
                        // written.
                        xml.addAttribute("index", "" + i);
                        xml.addAttribute("small_pic", ((ContactInfo3) photo.getPhotos().get(i))
                                .getAddress());
                        xml.addAttribute("large_pic", ((ContactInfo3) photo.getPhotos().get(i))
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


    public void setNoteNameSafely(UserInfo2 photo) {
        try {
            setNoteName(photo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public boolean tryGetAppointments(String name, String category2, boolean isPublic, String extra, ArrayList friends) {
        try {
            getAppointments(name, category2, isPublic, extra, friends);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public void checkAppointmentCountSafely() {
        try {
            checkAppointmentCount();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void deleteAppointmentsSafely(ArrayList users, boolean grantDirectly) {
        try {
            deleteAppointments(users, grantDirectly);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public boolean trySitDown(String appointmentId, String message, String remindTime, String reminder, boolean isprivate) {
        try {
            sitDown(appointmentId, message, remindTime, reminder, isprivate);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySitDownWithJid(String appointmentId) {
        try {
            sitDownWithJid(appointmentId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryStandUp(String gid, String lon, String lat) {
        try {
            standUp(gid, lon, lat);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public void endAllScenesSafely() {
        try {
            endAllScenes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public boolean tryGetSceneUsers(boolean condition, String city, String region) {
        try {
            getSceneUsers(condition, city, region);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryCleanNearbySnapshot() {
        try {
            cleanNearbySnapshot();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetInterestList() {
        try {
            getInterestList();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public void getJobListSafely() {
        try {
            getJobList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean tryChangeUserState(String appointmentId) {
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


    public boolean tryGetFavoritesHistory(int condition, int limit) {
        try {
            getFavoritesHistory(condition, limit);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryDeleteFavorite(String addressItem, String startTime) {
        try {
            deleteFavorite(addressItem, startTime);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySetVoiceFileScore(String type, String value, String timestamp) {
        try {
            setVoiceFileScore(type, value, timestamp);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * This is the same request as trySetVoiceFileScore with empty type and timestamp. The value "true" here
     * and "delete" in tryDeleteVoiceFileScore is the only difference.
     */
    public boolean tryEnableVoiceFileScore() {
        try {
            setVoiceFileScore("", "true", "");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryDeleteVoiceFileScore() {
        try {
            setVoiceFileScore("", "delete", "");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryAddBlacklistUser(String interval) {
        try {
            addBlacklistUser(interval);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRemoveBlacklistUser(String activeState) {
        try {
            removeBlacklistUser(activeState);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetBlacklist(String syncing, String interval) {
        try {
            getBlacklist(syncing, interval);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetMyPoints() {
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
    public boolean tryTransferPoints(String activeState, long maxCount) {
        try {
            transferPoints(activeState, maxCount);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetPointsHistory(int condition, int limit) {
        try {
            getPointsHistory(condition, limit);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryClearPointsHistory() {
        try {
            clearPointsHistory();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetSceneBackgrounds(String jid) {
        try {
            getSceneBackgrounds(jid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetSceneInfo(String jid) {
        try {
            getSceneInfo(jid);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetAllSceneInfo() {
        try {
            getAllSceneInfo();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySetDoNotDisturb(String reason) {
        try {
            setDoNotDisturb(reason);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySearchNearby(String encode, String md5, String encodeRules, String update) {
        try {
            searchNearby(encode, md5, encodeRules, update);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean trySearchOnlineUsers(String trial, String orderTemplateId, String type) {
        try {
            searchOnlineUsers(trial, orderTemplateId, type);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryInviteToAppointment(String packetId, String messageId) {
        try {
            inviteToAppointment(packetId, messageId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryCancelInvite(String packetId) {
        try {
            cancelInvite(packetId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryAcceptInvite(String packetId) {
        try {
            acceptInvite(packetId);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRefuseInvite(String messageId) {
        try {
            refuseInvite(messageId);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }


    public void getRecommendedUsersSafely() {
        try {
            getRecommendedUsers();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void enterAventureSafely() {
        try {
            enterAventure();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void exitAventureSafely() {
        try {
            exitAventure();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void findAventureSafely() {
        try {
            findAventure();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getRankingSafely(int tid, String orderId, String failureReason) {
        try {
            getRanking(tid, orderId, failureReason);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public boolean tryRequestGiftVersion() {
        try {
            requestGiftVersion();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGiveGift(String folder, String address, boolean isLocked) {
        try {
            giveGift(folder, address, isLocked);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestGiftList(String giftname) {
        try {
            requestGiftList(giftname);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    public boolean tryGetSelfGifts(String num, String balance) {
        try {
            getSelfGifts(num, balance);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryCheckExchangeRate(String bedtype, String code) {
        try {
            checkExchangeRate(bedtype, code);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryConsumeGift(int giftId, String uId, String nickname, ActivityInfoItem giftSource) {
        try {
            consumeGift(giftId, uId, nickname,giftSource);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public void requestGiftLimitSafely(String giftId) {
        try {
            requestGiftLimit(giftId);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public boolean tryRequestGoldPrice() {
        try {
            requestGoldPrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestFreeGold() {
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


    public boolean tryRequestConsumeRecord(boolean isSend, String giftType, int optType, int goldValue) {
        try {
            requestConsumeRecord(isSend, giftType, optType, goldValue);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryDeleteConsumeRecord(boolean isSend) {
        try {
            deleteConsumeRecord(isSend);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestVipPrice() {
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


    public boolean tryRequestKickPrice() {
        try {
            requestKickPrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryBuyKick(String price) {
        try {
            buyKick(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryKickSomeone(String price) {
        try {
            kickSomeone(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestAdvertisePrice() {
        try {
            requestAdvertisePrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryBuyAdvertise(String price) {
        try {
            buyAdvertise(price);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestAdvertisePeople() {
        try {
            requestAdvertisePeople();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryRequestSubscribePrice() {
        try {
            requestSubscribePrice();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryBuyPresence(String status) {
        try {
            buyPresence(status);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryBuyPresenceForPerson(String status) {
        try {
            buyPresenceForPerson(status);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryUnsubscribe(String status) {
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


    public void requestCommonHelperSafely() {
        try {
            requestCommonHelper();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    public void requestStrikeHelperSafely() {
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


    public boolean tryDrawLottery() {
        try {
            drawLottery();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    public boolean tryGetPrivacySettings() {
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
    public boolean trySetPrivacy(boolean view, boolean viewContacts, boolean displayOnlineStatus, boolean view_status, boolean view_playing_status) {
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


    public void searchFavoritesSafely(int index, String address) {
        try {
            searchFavorites(index, address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void listFavoritesSafely(int gameId, int pageSize) {
        try {
            listFavorites(gameId, pageSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void updateFavoriteSafely(boolean isfavorite, String address) {
        try {
            updateFavorite(isfavorite, address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void searchVcardsSafely(String latitude, String longitude, String xpoints, String ypoints) {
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


    public void sendTypingStateSafely(boolean isCommit, String address) {
        try {
            sendTypingState(isCommit, address);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getPropsMallListSafely() {
        try {
            getPropsMallList();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void queryBuyingPropsSafely(String action) {
        try {
            queryBuyingProps(action);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getMyPropsSafely() {
        try {
            getMyProps();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getPurchaseHistorySafely() {
        try {
            getPurchaseHistory();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void deletePurchaseHistorySafely() {
        try {
            deletePurchaseHistory();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

  private AddressInfo localInfo;

  public String extraText = null;


  /**
   * Fire-and-forget: IOException is printed and swallowed, and the caller gets no signal. The same
   * holds for the other public request methods.
   */
  public void requestOrgHonors(String orgId)
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "orghonors." + this.domain);
      builder.addAttribute("type", "get");
      // Each request gets a fresh 8-character id from RandomStringGenerator.
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:moblove:orghonors:list");
      // orgid is sent only for a non-empty id. The empty V400 element is always sent.
      if (!StringUtils.isEmpty(orgId)) {
        builder.openTag("orgid");
        builder.appendText(orgId);
        builder.closeTag();
      }

      builder.openTag("V400");
      builder.closeTag();
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestRecommendTruewords()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "plazaorgbackend." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:plaza:truewords:recommend");

      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestChanceRemain()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:chance:remain");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void addChance()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "set");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:chance:add");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void addChanceUseProp()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "set");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:chance:add:useprop");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestPartner()
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "dating." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:iq:dating:get:partner");
      builder.closeTag();

      builder.closeTag();
      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  /**
   * Wrapper that only converts IOException into a printed stack trace. The same applies to the
   * other *Safely and forward* wrappers below.
   */
  public void commitVauthSafely(String safeId, String safeSerial, String safeTest, String safeData) {
    try {
      commitVauth(safeId, safeSerial, safeTest, safeData);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void getVauthStatusSafely() {
    try {
      getVauthStatus();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void cancelVauthSafely() {
    try {
      cancelVauth();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestPraiseSafely(int safeTest, String safeId) {
    try {
      requestPraise(safeTest, safeId);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestGiftDetailSafely(String safeSerial, String safeTest) {
    try {
      requestGiftDetail(safeSerial, safeTest);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestGiftCustomDetail(String customizeId)
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "gift." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:moblove:gift:custom:detail");

      // The element name here is "customizid". The custom list request uses "customizeid".
      if(!TextUtils.isEmpty(customizeId)){
        builder.openTag("customizid");
        builder.appendText(customizeId);
        builder.closeTag();
      }

      // The screen size comes from account2, as in requestGiftVersion.
      builder.openTag("device");
      builder.addAttribute("platform", "android");
      builder.addAttribute("width", this.account2.getNote());
      builder.addAttribute("height", this.account2.getZip());
      builder.closeTag();

      builder.closeTag();
      builder.closeTag();

      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void requestGiftCustomList(String jid,String gift,String customizeId)
  {
    try {
      XmlBuilder builder = new XmlBuilder();
      builder.openTag("iq");
      builder.addAttribute("to", "gift." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:moblove:gift:custom:list");

      builder.openTag("device");
      builder.addAttribute("platform", "android");
      builder.addAttribute("width", this.account2.getNote());
      builder.addAttribute("height", this.account2.getZip());
      builder.closeTag();

      // Each filter element is sent only when its argument is non-empty.
      if(!TextUtils.isEmpty(jid)){
        builder.openTag("jid");
        builder.appendText(jid);
        builder.closeTag();
      }

      if(!TextUtils.isEmpty(gift)){
        builder.openTag("gift");
        builder.appendText(gift);
        builder.closeTag();
      }

      if(!TextUtils.isEmpty(customizeId)){
        builder.openTag("customizeid");
        builder.appendText(customizeId);
        builder.closeTag();
      }

      builder.closeTag();
      builder.closeTag();

      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }



  public void requestGiftBackPic(String gift)
  {
    try {
      XmlBuilder builder = new XmlBuilder();

      builder.openTag("iq");
      builder.addAttribute("to", "gift." + this.domain);
      builder.addAttribute("type", "get");
      builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

      builder.openTag("query");
      builder.addAttribute("xmlns", "jabber:moblove:gift:custom:backpic");

      if(!TextUtils.isEmpty(gift)){
        builder.openTag("gift");
        builder.appendText(gift);
        builder.closeTag();
      }

      builder.openTag("device");
      builder.addAttribute("platform", "android");
      builder.addAttribute("width", this.account2.getNote());
      builder.addAttribute("height", this.account2.getZip());
      builder.closeTag();

      builder.closeTag();
      builder.closeTag();


      this.connection.write(builder.toXml());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }


  public void getOrgRankGlorySafely(String safeId, String safeSerial) {
    try {
      getOrgRankGlory(safeId, safeSerial);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Empty result iq with the given id, to and from, echoed back as given.
   */
  private void sendIqResult(String id, String to, String from)
          throws IOException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("type", "result");
    builder.addAttribute("id", id);
    builder.addAttribute("to", to);
    builder.addAttribute("from", from);
    builder.closeTag();
    this.connection.write(builder.toXml());
  }


  private void sendPing()
          throws IOException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("type", "set");
    // The fixed id "c2s_ping" is reused on every ping.
    builder.addAttribute("id", "c2s_ping");
    builder.addAttribute("to", this.domain);
    builder.addAttribute("from", this.username + "@" + this.domain);

    builder.openTag("ping");
    builder.addAttribute("xmlns", "urn:xmpp:ping");
    builder.closeTag();

    builder.closeTag();
    this.connection.write(builder.toXml());
  }


  /**
   * Every element except forbiddenversion is written even when its value is empty.
   */
  private void sendLocalInfo(AddressInfo info)
          throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("type", "set");
    builder.addAttribute("id", "sendLocalInfo");
    builder.addAttribute("to", "loginprocess." + this.domain);

    builder.openTag("query");
    builder.addAttribute("xmlns", "jabber:iq:login:process");

    builder.openTag("version");
    builder.appendText(this.clientVersion);
    builder.closeTag();
    // Device identifiers are sent encrypted
    builder.openTag("uniqueid");
    // With info null or a null field, an empty element is still sent.
    if ((info != null) && (info.getUniqueId() != null)) {
      builder.appendText(CipherUtil.encrypt(info.getUniqueId(), this.appKey));
    }
    builder.closeTag();
    builder.openTag("mac");
    if ((info != null) && (info.getMac() != null)) {
      builder.appendText(CipherUtil.encrypt(info.getMac(), this.appKey));
    }
    builder.closeTag();
    builder.openTag("uuid");
    if ((info != null) && (info.getUuid() != null)) {
      builder.appendText(CipherUtil.encrypt(info.getUuid(), this.appKey));
    }
    builder.closeTag();
    builder.openTag("os");
    builder.appendText(this.osName);
    builder.closeTag();
    builder.openTag("sdkversion");
    builder.appendText(this.osVersion);
    builder.closeTag();
    builder.openTag("downfrom");
    builder.appendText(this.downFrom);
    builder.closeTag();
    builder.openTag("language");
    builder.appendText(this.languageTag);
    builder.closeTag();

    builder.openTag("model");
    builder.appendText(this.deviceModel);
    builder.closeTag();

    builder.openTag("giftversion");
    builder.appendText(this.localGiftVersion);
    builder.closeTag();
    builder.openTag("chatsencesversion");
    builder.appendText(this.localChatSencesVersion);
    builder.closeTag();
    builder.openTag("propsversion");

    builder.appendText(this.localPropsVersion);

    builder.closeTag();

    // forbiddenversion is the only optional element and needs non-empty content.
    if (!TextUtils.isEmpty(this.localForbiddenVersion)) {
      builder.openTag("forbiddenversion");
      builder.appendText(this.localForbiddenVersion);
      builder.closeTag();
    }
    builder.openTag("xiaoduix");
    // Reads App.appContext, so it must be initialised before this runs.
    builder.appendText(App.appContext.getString(com.elvavan.duimianduixiang.R.string.app_name));
    builder.closeTag();

     builder.openTag("skillversion");
     builder.appendText(this.localSkillVersion);
     builder.closeTag();
    builder.closeTag();
    builder.closeTag();

    this.connection.write(builder.toXml());
  }


  private void requestVCardMulti(ArrayList<String> rawContact)
          throws IOException
  {
    XmlBuilder builder = new XmlBuilder();

    builder.openTag("iq");
    builder.addAttribute("to", "vcard." + this.domain);
    builder.addAttribute("type", "get");
    // The fixed id "muluserinfo" is shared by every multi-vcard request.
    builder.addAttribute("id", "muluserinfo");

    builder.openTag("query");
    builder.addAttribute("xmlns", "jabber:iq:moblove:vcard:multi");
    // One jid element per entry. An empty list sends an empty query, and a null list throws
    // NullPointerException.
    for (String contact : rawContact) {
      builder.openTag("jid");
      builder.appendText(contact);
      builder.closeTag();
    }
    builder.closeTag();
    builder.closeTag();

    this.connection.write(builder.toXml());
  }


  /**
   * Returns false on write failure after reporting error 10013 through disconnectWithError.
   */
  public boolean pingServer()
  {
    boolean result = false;
    try {
      sendPing();
      result = true;
    } catch (IOException e) {
      e.printStackTrace();
      disconnectWithError(e.toString(), null, 10013);
    }return (result);
  }


  /**
   * Same failure handling as pingServer: false plus error 10013.
   */
  public boolean trySendIqResult(String id, String to, String from)
  {
    boolean result = false;
    try {
      sendIqResult(id,to,from);
      result = true;
    } catch (IOException e) {
      e.printStackTrace();
      disconnectWithError(e.toString(), null, 10013);
    }

    return result;
  }


  /**
   * Catches every exception, including cipher errors, and returns false without disconnecting.
   */
  public boolean sendLocalInfoSafely() {
    boolean result = false;
    try {
      sendLocalInfo(this.localInfo);
      result = true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }


  /**
   * The broad catch also absorbs the NullPointerException from a null list.
   */
  public void requestVCardSafely(ArrayList<String> rawContact) {
    try {
      requestVCardMulti(rawContact);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  private void enableCompression()
  {
  }


  // Opens the XMPP stream, authenticates and reads the login result
  public void login()
          throws IOException
  {
    // When secure is false, login writes and reads nothing and fires no callback.
    if (this.secure) {
      // Epoch milliseconds as text, sent as the timestamp attribute.
      String archived = "" + System.currentTimeMillis();
      String thumbId = null;
      if (this.localInfo != null) {
        // uniqueId wins over uuid. If both are blank, or localInfo is null, the deviceid attribute
        // is left out.
        if (!StringUtils.isBlank(this.localInfo.getUniqueId()))
          thumbId = this.localInfo.getUniqueId();
        else if (!StringUtils.isBlank(this.localInfo.getUuid()))
          thumbId = this.localInfo.getUuid();
      }
      // Built by concatenation, so domain and the device id go into the header unescaped.
      String openXmlTag = "<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' to='" + this.domain;

      String closeXmlTag = openXmlTag + "' timestamp='" + archived + "'";
      if (!StringUtils.isBlank(thumbId)) {
        closeXmlTag = closeXmlTag + " deviceid='" + thumbId + "'";
      }
      closeXmlTag = closeXmlTag + " version='1.0'>";
      DebugLog.debug("stream :" + closeXmlTag);
      this.outputStream.write(closeXmlTag.getBytes());
      this.outputStream.flush();

      // The state goes 3 after the header is sent, 4 before auth, 5 on success and 0 on failure.
      setState(3);
      readStreamHeader();
      logReceivedXml();
      setState(4);
      String auth = "<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>";
      String verify = "<verify>";

      try
      {
        // Plain-style credential "\0user\0password", encrypted as one string. If encryption
        // throws, the exception is only printed and the auth is still sent.
        verify = "<verify>" + CipherUtil.encrypt("\000" + this.username + "\000" + this.password, this.appKey) + "</verify>";
      } catch (Exception e) {
        e.printStackTrace();
      }
      auth = auth + verify;
      // The resource is "android-" followed by resourceSuffix, e.g. "android-abc".
      verify = "<resource>android-" + this.resourceSuffix + "</resource>";
      auth = auth + verify;
      verify = "";

      try
      {
        verify = "<uniqueid>" + CipherUtil.encrypt(this.uniqueId, this.appKey) + "</uniqueid>";
      } catch (Exception e) {
        e.printStackTrace();
      }
      auth = auth + verify;
      verify = "<type>" + this.authType + "</type>";
      auth = auth + verify;
      verify = "<version>" + this.clientVersion + "</version>";
      auth = auth + verify;
      verify = "<compress>true</compress>";

      auth = auth + verify;

      auth = auth + "</auth>";
      this.outputStream.write(auth.getBytes());
      this.outputStream.flush();

      if (App.isDebugLog()) {
        com.elvavan.cnmeach.util.LogUtil.logInfo("Jxa", "SEND: " + auth);
      }
      boolean compress = false;
      boolean undisturbed = false;
      ArrayList appointments = new ArrayList();
      String propsText = null;
      String skillText = null;
      String chatsencesText = null;
      String giftText = null;
      // The first token after auth decides the path. Only a "success" element enters the parse
      // loop; anything else is treated as a failure.
      this.parser.nextToken();
      if (this.parser.getName().equals("success")) {
        while (true) {
          this.parser.nextToken();
          String tag = this.parser.getName();
          // Tokens with no name, such as text, are skipped.
          if (tag == null) {
            continue;
          }

          if ((this.parser.getEventType() == 2) && (tag.equals("giftversion"))) {
            giftText = readBodyText();
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("chatsencesversion"))) {
            chatsencesText = readBodyText();
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("skillversion"))) {
            skillText = readBodyText();
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("propsversion"))) {
            propsText = readBodyText();
          } else if ((this.parser.getEventType() == 2) && (tag.equals("jid"))) {
            // Keeps only the local part of the returned JID, e.g. "alice@host" becomes "alice".
            this.username = readBodyText();
            if (this.username.indexOf("@") != -1)
              this.username = this.username.substring(0, this.username.indexOf("@"));
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("introduction"))) {
            // The introduction element is consumed without being read.
            skipToEndTag();
          } else if ((this.parser.getEventType() == 2) && (tag.equals("appointments")))
            appointments = parseAppointments();
          else if ((this.parser.getEventType() == 2) && (tag.equals("undisturbed"))) {
            String undisturbedString = readBodyText();
            if ((undisturbedString != null) && (undisturbedString.equals("true"))) {
              undisturbed = true;
            }
          }
          else if ((this.parser.getEventType() == 2) && (tag.equals("compressed"))) {
            String compressedString = readBodyText();
            if ("true".equals(compressedString)) {
              compress = true;
            }
          }
          else if (tag.equals("success")) {
            logReceivedXml();
            this.connected = true;
            setState(5);
            // compress comes only from the server's "compressed" element, not from the
            // "<compress>true</compress>" that was sent.
            if (compress) {
              enableCompression();
            }
            listener.onLoginSuccess(
                    this.username, this.password,

                            giftText,

                            chatsencesText,

                            skillText,

                            propsText,

                    appointments, undisturbed, this.account);
            return;
          }
        }
      }
      // Consumes the failure element so rawBuffer holds its text before it is searched.
      skipToEndTag();
      String error = "not-authorized";
      // The first substring that matches wins, in this order. With no match the reason stays
      // "not-authorized".
      if (this.parser.rawBuffer.toString().contains("retryfailed"))
        error = "retryfailed";
      else if (this.parser.rawBuffer.toString().contains("deviceid-forbiddened"))
        error = "deviceid-forbiddened";
      else if (this.parser.rawBuffer.toString().contains("account-forbiddened"))
        error = "account-forbiddened";
      else if (this.parser.rawBuffer.toString().contains("bad-protocol")) {
        error = "bad-protocol";
      }
      logReceivedXml();

      // State and listener are updated before the stream is closed.
      setState(0);
      listener.onLoginFailed(error);
      this.connected = false;
      disconnect();
    }
  }


  // Reads appointment items until the closing appointments tag
  private ArrayList parseAppointments()
          throws IOException
  {
    ArrayList appointments = new ArrayList();
    while (true) {
      this.parser.nextToken();
      String tag = this.parser.getName();
      if (tag != null)
      {
        if ((this.parser.getEventType() == 2) && (tag.equals("item"))) {
          UserInfo2 user = new UserInfo2();
          user.setRegion(this.parser.getAttribute("scene"));
          user.setHost(this.parser.getAttribute("jid"));

          user.setSchool(this.parser.getAttribute("sex"));

          user.setSource(this.parser.getAttribute("nick"));
          user.setGroup(this.parser.getAttribute("avatar"));
          // A missing or unparseable value becomes 0.
          user.setRankLevel(NumberParser.parseIntOrDefault(this.parser.getAttribute("brother"),0));

          if (this.parser.getAttribute("time") != null) {
            try {
              // A non-numeric time is printed and lastSeen is left unset.
              user.setLastSeen(Long.parseLong(this.parser.getAttribute("time")));
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }

          }

          user.setSpeed(this.parser.getAttribute("dattype"));
          user.setSex(this.parser.getAttribute("duration"));

          String distance = this.parser.getAttribute("distance");
          if (!StringUtils.isBlank(distance))
          {
            // "-1" stays a marker and is not converted.
            if (distance.equals("-1")){
              user.setJob("-1m");
            }else {
              // Meters to kilometers with one decimal, e.g. "1234" gives "1.2km". Float.parseFloat
              // throws NumberFormatException on non-numeric text, and nothing here catches it.
              String distanceStr = new DecimalFormat("0.0").format(
                      Float.parseFloat(distance) / 1000.0D);
              // Small nonzero distances are rounded up for display, e.g. "40" gives 0.04, then
              // "0.0", then "0.1km".
              if (distanceStr.equals("0.0")) {
                distanceStr = "0.1";
              }
              user.setJob(distanceStr + "km");
            }
          }

          String vip = this.parser.getAttribute("vip");
          if (vip != null) {
            // Only "1" counts as true; any other present value sets false.
            user.setOnline(vip.equals("1"));
          }
          user.setBio(this.parser.getAttribute("popularity"));
          String status = this.parser.getAttribute("status");
          if ((status != null) && (!status.equals(""))) {
            // Integer.parseInt throws on non-numeric text; only null and "" are filtered.
            user.setRanking(Integer.parseInt(status));
          }
          String vauthed = this.parser.getAttribute("vauthed");
          if(!StringUtils.isEmpty(vauthed)){
            user.setSecret(vauthed);
          }

          this.parser.getAttribute("place");
          String online = this.parser.getAttribute("online");
          if(!StringUtils.isEmpty(online)){
            // Any value other than "true" sets hidden to false. A missing attribute leaves the
            // default.
            if(online.equals("true")){
              user.setHidden(true);
            }else{
              user.setHidden(false);
            }
          }

          String viplevel = this.parser.getAttribute("viplevel");
          if(!StringUtils.isEmpty(viplevel)){
           user.setToken(viplevel);
          }

          String appointtingString = this.parser.getAttribute("appointting");
          if(!StringUtils.isEmpty(appointtingString)){
            // Only "true" sets the flag; other values leave it unset.
            if(appointtingString.equals("true"))
            user.setIgnored(true);
          }


          String favour = this.parser.getAttribute("favour");
          if(!TextUtils.isEmpty(favour) && "true".equals(favour))
          user.setSelected(true);
          user.setBubbleId(this.parser.getAttribute("isfriend"));



          String isFast = parser.getAttribute("isfast");
          if(!TextUtils.isEmpty(isFast)){
            // "true" sets two fields together: locked, and speedLevel 1.
            if(isFast.equals("true")){
              user.setLocked(true);
              user.setSpeedLevel(1);
            }
          }

          // These level attributes default to 0 when missing or not numeric.
          user.setPoints( NumberParser.parseIntOrDefault(parser.getAttribute("meililevel"), 0));
          user.setRounds( NumberParser.parseIntOrDefault(parser.getAttribute("nvshenlevel"),0));
          user.setScore( NumberParser.parseIntOrDefault(parser.getAttribute("areameililevel"), 0));
          user.setCoins( NumberParser.parseIntOrDefault(parser.getAttribute("areanvshenlevel"),0));
          user.setSpeedName(parser.getAttribute("orgname"));
          user.setTier( NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"),0));





          appointments.add(user);
          continue;
        }

        if (tag.equals("appointments"))
          break;
      }
    }
    return appointments;
  }


  /**
   * Sends the stream close tag first, then closes writer, reader and socket in that order.
   */
  public void disconnect()
  {
    try
    {
      if (this.outputStream != null) {
        this.outputStream.write("</stream:stream>".getBytes());
        this.outputStream.flush();
      }

      if (this.connection != null) {
        this.connection.close();
      }
      if (this.parser != null) {
        this.parser.close();
      }

      if (this.socket != null) {
        this.socket.close();
      }
    } catch (IOException e) {
      setState(0);
      disconnectWithError(e.toString(), null, 0);
    }
  }

    

    public boolean sendChatMessage(Message2 msg) {
        XmlBuilder xmlock = new XmlBuilder();
        try {
            xmlock.openTag("message");
            
            boolean isRecord = false;
    		String realType = msg.realType;
    		if(TextUtils.isEmpty(realType)){
    			switch (msg.getType()) {
	    		case 3:
	                xmlock.addAttribute("type", "image");
	    			break;
	    		case 0:
	    		case 26:
	                xmlock.addAttribute("type", "text");
	    			break;
				case 47:
	                xmlock.addAttribute("type", "chatbarshare");
					
	                xmlock.addAttribute("chattype", "text");
	                
	                xmlock.addAttribute("from", msg.getFrom() + "@mk");
	                xmlock.addAttribute("BZAvatar", msg.extraInfo);
	                break;
	    		case 1:
	                xmlock.addAttribute("type", "audio");
	                xmlock.addAttribute("reclen", msg.getRecLen());
	    			// Marks that reclen was already written here, so the second switch does not
	    			// add a duplicate reclen attribute for audio.
	    			isRecord = true;
	    			break;
	    		case 5:
	                xmlock.addAttribute("type", "audioface");
	    			break;
	    		case 24:
	    			xmlock.addAttribute("type", "text");
	    			break;
				}
    		} else {
				// dynamic messages (type 35) get their type attribute below
				if(msg.getType() != 35){
					xmlock.addAttribute("type", realType);
				}
			}

    		// This switch runs whether or not realType was set, so chattype always follows the
    		// numeric type. Types with no case here, such as 47, get chattype only from the first
    		// switch.
    		switch (msg.getType()) {

    		case 35:
    			xmlock.addAttribute("type", "dynamic");
    			xmlock.addAttribute("dynamicid", msg.getDynamicId() + "");
    			break;
    		case 3:
    			xmlock.addAttribute("chattype", "image");
    			break;
    		case 0:
    		case 26:
    			xmlock.addAttribute("chattype", "text");
    			break;
    		case 1:
    			xmlock.addAttribute("chattype", "audio");
    			// Only reached for audio when realType was set, because the first switch then
    			// never ran.
    			if(!isRecord)
    			xmlock.addAttribute("reclen", msg.getRecLen());
    			break;

    		case 5:
    			xmlock.addAttribute("chattype", "audioface");
    			break;
    		case 24:
    			xmlock.addAttribute("chattype", "text");
    			break;
    		}

            xmlock.addAttribute("to", (msg.getTo()));
            xmlock.addAttribute("id", msg.getMsgId());
            xmlock.addAttribute("fromnick", msg.getFromNick());
            
            // For recalled messages, the voice, image and video url fields are sent as the robot
            // session id, chat index and response.
            if(msg.isRecalled()){
            	xmlock.addAttribute("robotsessionid",msg.getVoiceUrl());
            	xmlock.addAttribute("robotchatindex",msg.getImageUrl());
            	xmlock.addAttribute("robotchatresp",msg.getVideoUrl());
            }
            
            // A null cc list omits the attribute, but an empty list writes cc="". Entries are
            // joined with commas and no trailing comma, so [a,b] gives "a,b".
            if(msg.getCc() != null)// cc: comma-separated list
            {
            	StringBuffer sb = new StringBuffer();
            	for (int i = 0; i < msg.getCc().size(); i++) {
            		if(i > 0)
            			sb.append(",");
            		sb.append(msg.getCc().get(i));
				}
            	xmlock.addAttribute("cc",sb.toString());
            }
            
            // add body tag
            xmlock.openTag(
                "body");
            xmlock.appendText((msg.getBody()));
            xmlock.closeTag();

            // add url tag from groupName when set
            if (!TextUtils.isEmpty(msg.groupName))
            {
                xmlock.openTag(
                    "url");
                xmlock.appendText((msg.groupName));
                xmlock.closeTag();
            }

            // add chatbody tag for all but image messages
            if(3 != msg.getType())
            {
                xmlock.openTag(
                    "chatbody");
                xmlock.appendText((msg.getBody()));
                xmlock.closeTag();
            }

            // add avatar tag to show the avatar of author
            if (!TextUtils.isEmpty(msg.getFromAvatar()))
            {
                xmlock.openTag(
                    "fromavatar");
                xmlock.appendText(msg.getFromAvatar());
                xmlock.closeTag();
            }

            switch (msg.getType())
            {
               
                case 1:
                case 3:
                    // For audio and image messages, this url element carries the file id and comes
                    // after any url element written from groupName above.
                    xmlock.openTag(
                        "url");
                    xmlock.appendText((msg.getFileId()));
                    xmlock.closeTag();
                    break;
                case 24:
                    String subject = msg.getSubject();
                    if (!StringUtils.isEmpty(subject))
                    {
                        // The subject must hold at least two dash-separated parts. "7-3" gives
                        // id="7" val="3", and parts after the second are ignored.
                        String[] params = subject.split("-");
                        if (params != null && params.length > 1)
                        {
                            xmlock.openTag(
                                "funnyprop");
                            xmlock.addAttribute(
                                "id", params[0]);
                            xmlock.addAttribute(
                                "val", params[1]);
                            xmlock.closeTag();
                        }
                    }
                    break;
	             case 26:
                    if (null != msg.getChatFace())
                    {
                        xmlock.openTag(
                            "face");
                        xmlock.addAttribute(
                            "fileid", msg.getChatFace().getFileId());
                        xmlock.addAttribute(
                            "name", msg.getChatFace().getName());
                        xmlock.closeTag();
                    }
                    break;
                default: 
                    break;
            }

            // Messages to assistant.mk carry the same device and client details that sendWelcome
            // sends.
            if ("assistant.mk".equals(msg.getTo())){
                xmlock.openTag(
                    "version");
                xmlock.appendText((clientVersion));
                xmlock.closeTag();
                xmlock.openTag(
                    "os");
                xmlock.appendText(("Android"));
                xmlock.closeTag();
                xmlock.openTag(
                    "firmware");
                xmlock.appendText((this.getOsVersion()));
                xmlock.closeTag();
                xmlock.openTag(
                    "model");
                xmlock.appendText((deviceModel));
                xmlock.closeTag();
                xmlock.openTag(
                    "downfrom");
                xmlock.appendText((downFrom));
                xmlock.closeTag();
                xmlock.openTag(
                    "appname");
                xmlock.appendText((App.appContext.getString(R.string.app_name)));
                xmlock.closeTag();
                xmlock.openTag(
                    "sdcard");
                xmlock.appendText((FileUtils.formatFileSize(StorageUtils.getAvailableSdCardBytes())));
                xmlock.closeTag();
            }
                // Closes the message element. Everything opened above must already be closed at
                // this point.
                xmlock.closeTag();//close tag message
                connection.write(xmlock.toXml());
        } catch (IOException e) {
            notifyDisconnected();
            return false;
        }
        return true;
    }

    
	public void sendMessageWithJid(Message2 msg) {
		XmlBuilder xmlock = new XmlBuilder();
		try {
			xmlock.openTag("message");
			xmlock.addAttribute("type", "text");
			xmlock.addAttribute("to", msg.getTo());
			xmlock.addAttribute("id", msg.getMsgId());

			xmlock.openTag("type");
			xmlock.appendText(msg.getWaiterMsgType());
			xmlock.closeTag();

			if (!StringUtils.isEmpty(msg.getJid())) {
				xmlock.openTag("jid");
				xmlock.appendText(msg.getJid());
				xmlock.closeTag();
			}
			xmlock.closeTag();// close tag message
			connection.write(xmlock.toXml());

		} catch (IOException e) {
			e.printStackTrace();
			// Unlike sendChatMessage, a write failure here disconnects with code 10013 instead of
			// calling notifyDisconnected.
			disconnectWithError(e.toString(), null, 10013);
		}
	}

    
	/**
	 * Sends a jabber:iq:chat:message:leave query for the given message.
	 * 
	 */
	public void sendLeaveMessage(Message2 mMsg) {

		String requestId = "sendleave";
		String queryTag = "query";
		String typeAttr = "set";

		XmlBuilder xmlock = new XmlBuilder();
		try {

			xmlock.openTag("iq");
			// Sent to the chat component of the current domain, with the fixed id "sendleave". A
			// write failure is only printed and does not disconnect.
			xmlock.addAttribute("to", "chat." + domain);
			xmlock.addAttribute("type", typeAttr);
			xmlock.addAttribute("id", requestId);

			// add query tag
			xmlock.openTag(queryTag);
			xmlock.addAttribute("xmlns", "jabber:iq:chat:message:leave");

			xmlock.openTag("receiver");
			xmlock.appendText(mMsg.getTo());
			xmlock.closeTag();

			xmlock.openTag("fromnick");
			xmlock.appendText(mMsg.getFromNick());
			xmlock.closeTag();

			xmlock.openTag("msgid");
			xmlock.appendText(mMsg.getMsgId());
			xmlock.closeTag();

			xmlock.openTag("fromavatar");
			xmlock.appendText(mMsg.getFromAvatar());
			xmlock.closeTag();

			xmlock.openTag("body");
			xmlock.appendText(mMsg.getBody());
			xmlock.closeTag();

			// end query tag
			xmlock.closeTag();
			// end iq tag
			xmlock.closeTag();
			connection.write(xmlock.toXml());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}


    
    /**
     * send a message event notification
     * @param to     where to send.
     * @param packetID id of the packet event refers to.
     * @param messageEvent message event to be sent
     */
    public boolean sendMessageEvent(
        String to,
        String packetID,
        String messageEvent)
    {
        XmlBuilder xmlock = new XmlBuilder();
        try {
        	xmlock.openTag("message");
            xmlock.addAttribute("from", username + "@" + domain );
            xmlock.addAttribute("to", to);

            xmlock.openTag("x");
            xmlock.addAttribute("xmlns", "jabber:x:event");
            xmlock.openTag("id");
            xmlock.appendText(packetID);
            xmlock.closeTag();
            
            // messageEvent is used as the element name, so it must be a valid XML name, for
            // example "delivered".
            xmlock.openTag(messageEvent);
            xmlock.closeTag();
            xmlock.closeTag();//close tag x
            
            xmlock.closeTag();//close tag message
            connection.write(xmlock.toXml());
            return true;
        } catch (IOException e) {
            disconnectWithError(e.toString(), null, 10013);
        }
        // Only reached after a failed write, so false always follows a disconnectWithError call.
        return false;
    }

    
    public void sendWelcome(){
        XmlBuilder xmlock = new XmlBuilder();
        try {
        	xmlock.openTag("message");
            xmlock.addAttribute("from", username + "@" + domain );
            xmlock.addAttribute("to", "assistant.mk");
            // A system message with body "init" tells the assistant the client is ready, together
            // with its device details.
            xmlock.addAttribute("type", "system");
            
            xmlock.openTag("welcome");
            xmlock.closeTag();
            xmlock.openTag("body");
            xmlock.appendText("init");
            xmlock.closeTag();
            xmlock.openTag("version");
            xmlock.appendText((clientVersion));
            xmlock.closeTag();
            xmlock.openTag("os");
            xmlock.appendText(("Android"));
            xmlock.closeTag();
            xmlock.openTag("firmware");
            xmlock.appendText((getOsVersion()));
            xmlock.closeTag();
            xmlock.openTag("model");
            xmlock.appendText((deviceModel));
            xmlock.closeTag();
            xmlock.openTag("downfrom");
            xmlock.appendText((downFrom));
            xmlock.closeTag();
            xmlock.openTag("appname");
            xmlock.appendText((App.appContext.getString(R.string.app_name)));
            xmlock.closeTag();
            xmlock.openTag("sdcard");
            xmlock.appendText((FileUtils.formatFileSize(StorageUtils.getAvailableSdCardBytes())));
            xmlock.closeTag();
            
            xmlock.closeTag();//close tag message
            connection.write(xmlock.toXml());

        } catch (IOException e) {
        	disconnectWithError(e.toString(), null, 10013);
        }
    }

    
    /**
     * A null type, to, show or status leaves that attribute or element out. A priority of 0 leaves
     * out the priority element.
     */
    private boolean sendPresenceStanza(String to,
        String type,
        String show,
        String status,
        int priority)
    {
    	XmlBuilder xmlock = new XmlBuilder();
        try {
            xmlock.openTag("presence");
            if (null != type)
            {
                xmlock.addAttribute("type", (type));
            }
            if (null != to)
            {
                xmlock.addAttribute("to", (to));
            }
            if (null != show)
            {
                xmlock.openTag("show");
                xmlock.appendText(show);
                xmlock.closeTag();
            }
            if (null != status)
            {
                xmlock.openTag("status");
                xmlock.appendText(status);
                xmlock.closeTag();
            }
            if (0 != priority)
            {
                xmlock.openTag("priority");
                xmlock.appendText(Integer.toString(priority));
                xmlock.closeTag();
            }
            xmlock.closeTag();
            connection.write(xmlock.toXml());
        } catch (IOException ex) {
            notifyDisconnected();
            return false;
        }
        return true;
    }


    public void sendPresence(String show, String status, int priority)
    {
        // Broadcast presence: with no to and no type, the server treats it as available presence.
        sendPresenceStanza(null, null, show, status, priority);
    }


    /**
     * Sends an invite query to the server.
     */
    public void sendInviteQuery(){
    	XmlBuilder xmlock = new XmlBuilder();
    	try {
             xmlock.openTag("iq");
             // An 8-character random id. Failures are only printed, and the connection is not torn
             // down.
             xmlock.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
             xmlock.addAttribute("type", "get");
             xmlock.addAttribute("to", "invite." + domain);
             
             xmlock.openTag("query");
             xmlock.addAttribute("xmlns", "jabber:loovee:invite");
             xmlock.closeTag();
             
             xmlock.closeTag();
             connection.write(xmlock.toXml());
		} catch (IOException e) {
			 e.printStackTrace();
		}
    }

    
    /**
     * The query child is written only for a non-empty namespace. A write failure is thrown to the
     * caller.
     */
    private void sendIqResult2(String iqId, String to, String queryNs) throws IOException
    {
		 XmlBuilder xmlock = new XmlBuilder();
		 xmlock.openTag("iq");
		 xmlock.addAttribute("type", "result");
		 xmlock.addAttribute("id", iqId);
		 xmlock.addAttribute("to", to);
		
		 if (!StringUtils.isEmpty(queryNs))
		 {
		     xmlock.openTag("query");
		     xmlock.addAttribute("xmlns", queryNs);
		     xmlock.closeTag();
		 }
		 xmlock.closeTag();
		 connection.write(xmlock.toXml());
    }


    /**
     * Reads and dispatches stanzas until the next token is not a start tag,
     * then closes the parser.
     */
    private void processStanzas() throws IOException{
        String tagName;
        // Without TLS, one extra token is consumed before stanzas are dispatched.
        if(!secure)
           parser.nextToken();
        while (true) {
            // The loop stops at the first token that is not a start tag. Each handler must
            // therefore leave the parser so that the next token opens a stanza.
            if (parser.nextToken() == XmlPullParser.START_TAG) {
                tagName = parser.getName();
                if (tagName.equals("message")) {
                    parseMessage();
                } else if (tagName.equals("presence")) {
                    parsePresence();
                } else if (tagName.equals("iq")) {
                    handleIqStanza();
                } else{
                    // Unknown top-level elements are skipped whole so the loop stays aligned on
                    // stanza boundaries.
                    skipToEndTag();
                }
            }else
                break;
        }
        parser.close();
    }


    /**
     * readLoginResponse - parse the login response, decrypt the account data
     * and pass it to the listener.
     */
    private void readLoginResponse()
        throws IOException
    {
        String tagName = "";
        String uid = "";
        String varemail = "";
        String paid = "";
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            // Text and other unnamed tokens were skipped above. Attributes are read only on the
            // account start tag.
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("account")) {
                    uid = parser.getAttribute("uid");
                    varemail = parser.getAttribute("cususername");
                    paid = parser.getAttribute("password");
                    try {
						// If one decrypt throws, the fields after it keep their raw attribute
						// values, and the earlier ones stay decrypted.
						uid = CipherUtil.decrypt(uid, appKey);
						paid = CipherUtil.decrypt(paid, appKey);
						varemail = CipherUtil.decrypt(varemail, appKey);
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
            else if (tagName.equals("iq")) {
                closeSocket();
                listener.onLogin(uid,paid,varemail,0,null);
                return;
            }
        }
    }


    /**
     * Reply to the registration request (id getaccountiq): the new account arrives like the one in
     * readLoginResponse, encrypted. The socket is closed before the listener hears of it, as on
     * the error path.
     */
    private void parseAccountList()
        throws IOException
    {
        String tagName = "";
        String uid = "";
        String varemail = "";
        String paid = "";
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("account")) {
                    uid = parser.getAttribute("uid");
                    varemail = parser.getAttribute("cususername");
                    paid = parser.getAttribute("password");
                    try {
						uid = CipherUtil.decrypt(uid, appKey);
						paid = CipherUtil.decrypt(paid, appKey);
						if (varemail != null) {
							varemail = CipherUtil.decrypt(varemail, appKey);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
            else if (tagName.equals("iq")) {
                closeSocket();
                listener.getAccountList(uid, paid, varemail, 0, null);
                return;
            }
        }
    }
    
    private void readCount() throws IOException{
        String tagName = "";
        String count = "";
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("count")) {
                   // If no count element appears before the iq event, the listener receives an
                   // empty string.
                   count = readBodyText();
            }
            else if (tagName.equals("iq")) {
                listener.onCount(count);
                return;
            }
        }
    }


    private void readFriendRequests()
    throws IOException
    {
        String tagName = "";
        ArrayList<UserInfo2> items = new ArrayList<UserInfo2>();

        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("item")) {
                    UserInfo2 chatUser = new UserInfo2();
                    chatUser.setHost(parser.getAttribute("jid"));
                    String timebegin = parser.getAttribute("timebegin");
                    if(!StringUtils.isBlank(timebegin)){
                    	try{
                            chatUser.setLastSeen(Long.parseLong(timebegin));
                    	}catch(NumberFormatException e){
                    		e.printStackTrace();
                    	}
                    }
                    chatUser.setSex(parser.getAttribute("timelength"));
                    // Entries whose stored timelength value is the string "0" are left out of the
                    // list passed to the listener.
                    if(!"0".equals(chatUser.getSex())){
                    	items.add(chatUser);
                    }
            }
            else if (tagName.equals("iq")) {
                listener.onFriendRequests(items);
                break;
            }
        }
    }

    
    private void readSearchResults(int type) throws IOException {
        String tagName = "";
        boolean isMore = false;
        ArrayList<UserDetail> items = new ArrayList<UserDetail>();
        while (true) {
            parser.nextToken();
            tagName = parser.getName();
            if(tagName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("item")) {
                    System.out.println("----------" + parser.getAttribute("nick"));
                	UserDetail detail = new UserDetail();
                	detail.setNickname(parser.getAttribute("jid"));
                	detail.setVipLevel(NumberParser.parseIntOrDefault(parser.getAttribute("age"), 0));
                	detail.setAvatarUrl(parser.getAttribute("nick"));
                	detail.setBirthday(parser.getAttribute("avatar"));
                	detail.setGender(parser.getAttribute("sex"));
                	detail.setHometown(parser.getAttribute("gavegifts"));
                	detail.setWorkplace(parser.getAttribute("gavepoints"));
                	detail.setSchool(parser.getAttribute("gettedgifts"));
                	detail.setJob(parser.getAttribute("gettedpoints"));
                	detail.setHobby(parser.getAttribute("popularity"));
                	detail.setSignature(parser.getAttribute("totalcost"));
                	String viplevelStr = parser.getAttribute("viplevel");
                	// "\\d*" also matches the empty string, so the blank check is what keeps
                	// Integer.parseInt from receiving "".
                	if (!StringUtils.isBlank(viplevelStr) && viplevelStr.matches("\\d*")) {
                	    detail.setFollowers(Integer.parseInt(viplevelStr));
                	}
                	viplevelStr = parser.getAttribute("vauthed");
                	if (viplevelStr!=null&&viplevelStr.length()>0&&viplevelStr.matches("\\d*")) {
                		detail.setFans(Integer.parseInt(viplevelStr));
                	}
                	detail.setRemark(parser.getAttribute("glamour"));
                	items.add(detail);
            }
            else if (parser.getEventType() == XmlPullParser.START_TAG && tagName.equals("more")) {
                    String _more = readBodyText();
                    // Only the exact text "true" sets isMore. Any other value, or no more element,
                    // leaves it false.
                    if (_more.equals("true"))
                        isMore = true;
            }
            else if (tagName.equals("iq")) {
                // The type argument is passed through unchanged so the listener can tell which
                // search the results belong to.
                listener.onSearchResults(type, items, isMore);
                break;
            }
        }
    }


	/**
	 * Reads a vcard response into a profile and hands it to the listener
	 * once the enclosing iq element is reached.
	 */
	private void parseVCard(int cached) throws IOException {
		// Stays null until a vcard start tag is seen; that null is what the listener receives when
		// the response has no vcard.
		UserInfo2 v = null;

		// These collections live for the whole call and are not reset per vcard, so a second vcard
		// in the same response would append to the same lists that the first profile already
		// holds.
		ArrayList<ContactInfo3> contactList = new ArrayList<ContactInfo3>();
		ArrayList<String> titleList = new ArrayList<String>();
		ArrayList<ShopItem> giftList = new ArrayList<ShopItem>();
		ArrayList<KeyValueEntry> intrstList = new ArrayList<KeyValueEntry>();
		ArrayList<PraiseItem> praiseList = new ArrayList<PraiseItem>();
		ArrayList<PraiseItem> customPraiseList = new ArrayList<PraiseItem>();
		ArrayList<AreaTitle> areaTitleList = new ArrayList<AreaTitle>();
		ArticleInfo articleInfo = new ArticleInfo();

		VoiceIntro user_voiceinfo = new VoiceIntro();
		// The pattern gives exactly one decimal digit, which the distance branch relies on for its
		// "0.0" check.
		DecimalFormat df = new DecimalFormat("0.0");

		ArrayList<MedalItem> medalItems = new ArrayList<MedalItem>();
		ArrayList<String> apprenticesItems = new ArrayList<String>();

		while (true) {
			parser.nextToken();
			String name = parser.getName();
			// Text, whitespace and other unnamed tokens are skipped; only named tags are examined.
			if (name == null) {
				continue;
			}

			if ((parser.getEventType() == XmlPullParser.START_TAG) && name.equals("vcard")) {
				v = new UserInfo2();
				while (true) {
					parser.nextToken();
					name = parser.getName();

					if (name == null) {
						continue;
					}

					if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("jid")) {
						v.setJid(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("preferential")) {
						// Missing or non-numeric bodies fall back to 0 here and in the other
						// parseIntOrDefault calls with 0.
						v.preferential = NumberParser.parseIntOrDefault(this.readBodyText(), 0);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("inviteUrl")) {
						v.inviteUrl = this.readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("saddle")) {
						Coordinate coordinate = new Coordinate();
						coordinate.setName(parser.getAttribute("name"));
						coordinate.setLevel(parser.getAttribute("level"));
						v.setCarInfo(coordinate);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("chatsences")) {
						v.chatScenes = NumberParser.parseIntOrDefault(this.readBodyText(), 0);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("kge")) {
						v.kgeFlowers = parser.getAttribute("flowers");
						v.kgePraise = parser.getAttribute("praise");
						v.kgeCount = parser.getAttribute("count");
						v.kgeLastLen = parser.getAttribute("lastlen");
						v.kgeBubble = parser.getAttribute("bubble");
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("show")) {
						v.showHost = parser.getAttribute("host");
						v.showPort = parser.getAttribute("port");
						v.showRoomId = parser.getAttribute("roomid");
						v.showLevel = parser.getAttribute("lev");
						v.showScore = parser.getAttribute("score");
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("regtype")) {
						v.regType = readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("vauthdesc")) {
						v.vauthDesc = readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("weibodesc")) {
						v.weiboDesc = readBodyText();
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("activity")) {
						v.setActivityName(parser.getAttribute("name"));
						v.setActivityUrl(parser.getAttribute("url"));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("background")) {
						v.setBackground(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("covergodness")) {
						v.setCoverGoddess(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("meililevel")) {
						v.setCharmLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("nvshenlevel")) {
						v.setGoddessLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("areameililevel")) {
						v.setAreaCharmLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("areanvshenlevel")) {
						v.setAreaGoddessLevel(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("nick")) {
						v.setNick(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("province")) {
						v.setProvince(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("city")) {
						v.setCity(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("phone")) {
						v.setPhone(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("lastlogin")) {
						String lastLogin = this.readBodyText();
						// A blank value is ignored. A non-numeric value is logged and dropped, so
						// lastLogin keeps its previous value.
						if (!StringUtils.isBlank(lastLogin)) {
							try {
								long lastLoginTime = Long.parseLong(lastLogin);

								v.setLastLogin(lastLoginTime);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("email")) {
						v.setEmail(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("sex")) {
						v.setSex(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("birthday")) {
						v.setBirthday(this.readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("height")) {
						v.setHeight(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("weight")) {
						v.setWeight(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("marriystatus")) {
						v.setMarriageStatus(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("brother")) {
						v.setBrother(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("masterhonor")) {
						// Attributes are taken first, while the parser still sits on the start
						// tag; the body read that follows moves it past the tag.
						v.setMasterHonorId(parser.getAttribute("id"));
						String isShow = parser.getAttribute("plaza");

						// Only an exact "1" marks the honour as shown; any other value leaves the
						// flag as it was and never resets it to false.
						if (!TextUtils.isEmpty(isShow)) {
							if (isShow.equals("1")) {
								v.setMasterHonorShown(true);
							}
						}

						v.setMasterHonor(NumberParser.parseIntOrDefault(this.readBodyText(), 0));
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("masternum")) {
						// Written to the global App.masterCount rather than to the profile, so it
						// changes state outside this response.
						App.masterCount = NumberParser.parseIntOrDefault(
								this.readBodyText(), 0);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("vip")) {
						String bodyText = this.readBodyText();
						// Only an exact "0" clears vip; an empty or any other body turns it on.
						if (bodyText.equals("0")) {
							v.setVip(false);
						} else {
							v.setVip(true);
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("online")) {
						String bodyText = this.readBodyText();
						// Only an exact "false" marks the user offline; any other text counts as
						// online.
						if (bodyText != null) {
							if (bodyText.equals("false")) {
								v.setOnline(false);
							} else {
								v.setOnline(true);
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("sig")) {
						v.setSignature(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("distance")) {
						// The server sends metres; this turns them into kilometres with one
						// decimal. For example, "1234" becomes 1.234, which shows as "1.2km". "40"
						// becomes 0.04, which formats to "0.0" and is raised to "0.1km", so a
						// known distance never shows as zero. "-1" is kept as "-1m". A blank body
						// leaves the distance unset.
						String bodyText = this.readBodyText();
						if (!StringUtils.isBlank(bodyText)) {
							if (bodyText.equals("-1")) {
								v.setDistance("-1m");
							} else {
								bodyText = df.format(Float.parseFloat(bodyText) / 1000.0);
								if (bodyText.equals("0.0")) {
									bodyText = "0.1";
								}
								v.setDistance(bodyText + "km");
							}

						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("relation")) {
						String bodyText = this.readBodyText();
						// Only "true" sets the relation, to "to"; any other body leaves it
						// unchanged.
						if (bodyText.equals("true")) {
							v.setRelation("to");
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("photos")) {
						v.setPhotoCount(NumberParser.parseIntOrDefault(parser.getAttribute("count"), 0));
						// Each nested block reads until it meets a tag with its own container
						// name, normally its end tag. Child start tags are collected, and every
						// other token is skipped.
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("photo")) {

								ContactInfo3 photo = new ContactInfo3();
								photo.setSmallPic(parser.getAttribute("small_pic"));
								photo.setIndex(parser.getAttribute("index"));
								photo.setLargePic(parser.getAttribute("large_pic"));
								contactList.add(photo);
								continue;
							}

							if (m.equals("photos")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("avatar")) {
						String picIndex = parser.getAttribute("picindex");
						String avatar1 = parser.getAttribute("large_avatar");
						String avatar2 = parser.getAttribute("small_avatar");
						// Only when cached is 0 do the avatar fields also overwrite
						// App.Session; other values touch only this profile.
						if (cached == 0) {
							App.Session.setPicIndex(picIndex);
							App.Session.setLargeAvatar(avatar1);
							App.Session.setSmallAvatar(avatar2);
						}
						v.setPicIndex(picIndex);
						v.setLargeAvatar(avatar1);
						v.setSmallAvatar(avatar2);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("praises")) {
						// The count comes from the container; each praise child adds an id and
						// count pair to praiseList.
						v.setPraiseCount(parser.getAttribute("count"));
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("praise")) {
								PraiseItem praise = new PraiseItem();
								praise.setId(parser.getAttribute("id"));
								praise.setCount(parser.getAttribute("count"));
								praiseList.add(praise);
								continue;
							}

							if (m.equals("praises")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("popularity")) {
						v.setPopularity(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("honor")) {
						titleList.add(parser.getAttribute("name"));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("praise")) {
						// A lone praise element outside praises overwrites both the count and the
						// id on the profile itself.
						v.setPraiseCount(parser.getAttribute("count"));
						v.setPraiseId(parser.getAttribute("id"));

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("appointmentcount")) {
						v.setAppointmentCount(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("status")) {
						String body = readBodyText();

						// An empty or missing body keeps the previous status.
						if (body != null && !body.equals("")) {
							v.setStatus(Integer.parseInt(body));
						}

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("favorite")) {
						String notename = parser.getAttribute("notename");
						String special = parser.getAttribute("special");

						// special is always overwritten, even with null, whereas notename replaces
						// the stored note only when it is non-empty.
						v.setSpecial(special);

						if (!TextUtils.isEmpty(notename)) {
							v.setNoteName(notename);
						}
						String body = this.readBodyText();

						// This only ever sets favorite to true; a non-"true" body leaves the
						// earlier value in place.
						if (body != null && body.equals("true")) {
							v.setFavorite(true);
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("gifts")) {
						// The gift count is stored as text; the gifts themselves are built from
						// the url2 attribute, not url.
						String giftCount = parser.getAttribute("count");
						v.setGiftCount(giftCount);
						while (true) {
							parser.nextToken();
							String m = parser.getName();
							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("gift")) {
								ShopItem gift = new ShopItem();
								String giftName = parser.getAttribute("name");
								String giftId = parser.getAttribute("id");
								String type = parser.getAttribute("type");
								String picUrl = parser.getAttribute("url2");
								String count = parser.getAttribute("count");
								gift.setName(giftName);
								gift.setId(giftId);
								gift.setType(type);
								gift.setPicUrl(picUrl);
								gift.setCount(count);
								giftList.add(gift);
								continue;
							}

							if (m.equals("gifts")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("interests")) {
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								KeyValueEntry entry = new KeyValueEntry();
								entry.setId(parser.getAttribute("id"));
								entry.setName(parser.getAttribute("name"));
								intrstList.add(entry);
								continue;
							}

							if (m.equals("interests")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("collectingnum")) {
						v.setCollectingNum(this.readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("status")) {
						String body = readBodyText();
						int status = 0;
						if (body != null && body.matches("\\d*")) {
							status = Integer.parseInt(body);
						}

						v.setStatus(status);
					}

					else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("voiceintro")) {
						// The newurl attribute wins; url is used only when newurl is missing or
						// empty.
						String url = parser.getAttribute("newurl");
						if (TextUtils.isEmpty(url)) {
							url = parser.getAttribute("url");
						}
						String scoreStr = parser.getAttribute("score");
						String len = parser.getAttribute("len");

						int score = 0;
						int freq = 0;
						int vol = 0;
						int timbre = 0;
						int tone = 0;

						// Each numeric attribute is accepted only if it is non-empty and all
						// digits. Otherwise it stays 0, so "12a" or "-3" yields 0.
						if (scoreStr != null && scoreStr.length() > 0
								&& scoreStr.matches("\\d*")) {
							score = Integer.parseInt(scoreStr);
						}

						String freqStr = parser.getAttribute("freq");
						if (freqStr != null && freqStr.length() > 0
								&& freqStr.matches("\\d*")) {
							freq = Integer.parseInt(freqStr);
						}

						String volStr = parser.getAttribute("vol");
						if (volStr != null && volStr.length() > 0
								&& volStr.matches("\\d*")) {
							vol = Integer.parseInt(volStr);
						}

						String timbreStr = parser.getAttribute("timbre");
						if (timbreStr != null && timbreStr.length() > 0
								&& timbreStr.matches("\\d*")) {
							timbre = Integer.parseInt(timbreStr);
						}

						String toneStr = parser.getAttribute("tone");
						if (toneStr != null && toneStr.length() > 0
								&& toneStr.matches("\\d*")) {
							tone = Integer.parseInt(toneStr);
						}

						// The single VoiceIntro is overwritten field by field, so a later
						// voiceintro element replaces an earlier one.
						user_voiceinfo.setUrl(url);
						user_voiceinfo.setScore(score);
						user_voiceinfo.setFreq(freq);
						user_voiceinfo.setVolume(vol);
						user_voiceinfo.setTimbre(timbre);
						user_voiceinfo.setTone(tone);
						user_voiceinfo.setLength(NumberParser.parseIntOrDefault(len, 0));

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("inblacklist")) {
						v.setInBlacklist(this.readBodyText().equals("true") ? true : false);
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("position")) {
						v.setPosition(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("profession")) {
						Job job = new Job();
						String id = parser.getAttribute("id");
						String jobname = parser.getAttribute("name");
						job.setId(id);
						job.setName(jobname);
						v.setJob(job);
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("visits")) {
						v.setVisits(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("exp")) {
						LabelledStrings exp = new LabelledStrings();
						String startLevelExp = parser.getAttribute("cur");
						String nextLevelExp = parser.getAttribute("next");
						String level = parser.getAttribute("level");
						exp.setCurrent(startLevelExp);
						exp.setNext(nextLevelExp);
						exp.setLevel(level);
						v.setExperience(exp);
						// Same rule as for the avatar: the shared current user's experience is
						// replaced only when cached is 0.
						if (cached == 0) {
							App.Session.setExperience(exp);
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("glamour")) {
						v.setGlamour(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("vauthed")) {
						// A missing or unparsable index gives -1, not 0, so "no index" can be told
						// apart from index 0.
						int auth_index = NumberParser.parseIntOrDefault(
								parser.getAttribute("index"), -1);
						v.setVauthIndex(auth_index);
						String bodyText = this.readBodyText();
						// The vauthed flag is set only for a non-empty all-digit body; otherwise
						// the previous value is kept.
						if (bodyText != null && bodyText.length() > 0
								&& bodyText.matches("\\d*")) {
							v.setVauthed(Integer.parseInt(bodyText));
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("viplevel")) {
						String bodyText = this.readBodyText();
						// A blank or non-digit body leaves vipLevel unchanged.
						if (!StringUtils.isBlank(bodyText)
								&& bodyText.matches("\\d*")) {
							v.setVipLevel(Integer.parseInt(bodyText));
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("points")) {
						v.setPoints(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("gold")) {
						v.setGold(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("jindou")) {
						v.setJindou(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("custompraise")) {
						String customCount = parser.getAttribute("count");
						v.setCustomPraiseCount(customCount);
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								PraiseItem praise = new PraiseItem();
								praise.setHallOfFame(parser.getAttribute("halloffame"));
								praise.setDateline(NumberParser.parseLongOrDefault(
										parser.getAttribute("dateline"), 0));
								// The item's attributes are read before its body, because reading
								// the content moves the parser off the start tag.
								praise.setContent(this.readBodyText());
								customPraiseList.add(praise);
								continue;
							}

							if (m.equals("custompraise")) {
								break;
							}
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("homepage")) {
						v.setHomepagePic(parser.getAttribute("pic"));
						v.setHomepageAppear(NumberParser.parseIntOrDefault(parser.getAttribute("appear"), 0));
						String effectType = this.readBodyText();
						// The effect type is mapped only when a body was read.
						if (effectType != null) {
							v.setHomepageEffect(UiHelper.toHomepageEffectType(effectType));
						}

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("chattools")) {
						v.setChatTools(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("custitles")) {
						String taFileId = parser.getAttribute("fileid");
						String taName = parser.getAttribute("name");
						String taUrl = parser.getAttribute("url");
						String taNumber = parser.getAttribute("number");
						if (!TextUtils.isEmpty(taName)
								&& !TextUtils.isEmpty(taUrl)) {
							ContactInfo ci = new ContactInfo();
							ci.setFileId(taFileId);
							ci.setName(taName);
							ci.setUrl(taUrl);
							ci.setNumber(taNumber);
						}
					} else if (name.equals("vcard")) {

						v.setPhotos(contactList);
						v.setHonors(titleList);
						v.setGifts(giftList);
						v.setInterests(intrstList);
						v.setVoiceIntro(user_voiceinfo);
						v.setPraises(praiseList);

						v.setCustomPraises(customPraiseList);
						v.setMedals(medalItems);
						v.setApprenticeAvatars(apprenticesItems);
						v.setAreaTitles(areaTitleList);
						v.setArticleInfo(articleInfo);
						break;
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("titles")) {
						// The map is built fresh for each titles element and replaces the
						// profile's map as a whole.
						HashMap<String, Boolean> titleMaps = new HashMap<String, Boolean>();
						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								String key = parser.getAttribute("id");
								// Only plaza "1" gives true; any other value or a missing
								// attribute gives false. A repeated id keeps the last item.
								boolean value = "1".equals(parser
										.getAttribute("plaza")) ? true : false;
								titleMaps.put(key, value);
								continue;
							}

							if (m.equals("titles")) {
								break;
							}
						}

						v.setTitles(titleMaps);

					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& name.equals("newtitles")) {
						HashMap<String, ContactInfo> titleMaps = new HashMap<String, ContactInfo>();

						String taFileId, taName, taUrl, taNumber;
						ContactInfo title;
						while (true) {
							parser.nextToken();
							String m = parser.getName();
							taFileId = parser.getAttribute("fileid");
							taName = parser.getAttribute("name");
							taUrl = parser.getAttribute("url");
							taNumber = parser.getAttribute("number");
							if (m == null) {
								continue;
							}
							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								taFileId = parser.getAttribute("fileid");
								taName = parser.getAttribute("name");
								taUrl = parser.getAttribute("url");
								taNumber = parser.getAttribute("number");
								title = new ContactInfo();
								title.setFileId(taFileId);
								title.setName(taName);
								title.setUrl(taUrl);
								title.setNumber(taNumber);
								String key = parser.getAttribute("id");
								String isShow = parser.getAttribute("plaza");
								title.setPlaza(isShow);
								// Titles are keyed by id, so a duplicate id replaces the earlier
								// entry.
								titleMaps.put(key, title);

								continue;
							}

							if (m.equals("newtitles")) {
								break;
							}
						}

						v.setNewTitles(titleMaps);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("undisturbedstatus")) {
						v.setUndisturbedStatus(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("isfriend")) {
						v.setIsFriend(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("apprentice")) {
						StatusCode sc = new StatusCode(
								NumberParser.parseIntOrDefault(readBodyText(), 0));
						v.setApprentice(sc);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("master")) {
						// The master details go into articleInfo, which reaches the profile only
						// when the vcard closes.
						articleInfo.setMasterSex(parser.getAttribute("sex"));
						articleInfo.setMasterJid(parser.getAttribute("jid"));
						articleInfo.setMasterNick(parser.getAttribute("nick"));
						articleInfo.setMasterAvatar(parser.getAttribute("avatar"));
						articleInfo.setMasterOrganizationName(parser.getAttribute("organizationname"));
						// A missing vauthed gives -1, matching the profile's own vauthed index
						// rule.
						int auth_index = NumberParser.parseIntOrDefault(
								parser.getAttribute("vauthed"), -1);
						articleInfo.setMasterVauthed(auth_index);
						String viplevel = parser.getAttribute("viplevel");
						// The master's VIP level is set only for a non-blank all-digit value.
						if (!StringUtils.isBlank(viplevel)
								&& viplevel.matches("\\d*")) {
							articleInfo.setMasterVipLevel(Integer.parseInt(viplevel));
						}
						articleInfo.setMasterHallOfFame(parser.getAttribute("halloffame"));
						articleInfo.setMasterStarLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("starlevel"), 0));
						articleInfo.setMasterBirthday(parser.getAttribute("birthday"));

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("starlevel"))) {
						v.setStarLevel(NumberParser.parseIntOrDefault(readBodyText(), 0));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("halloffame"))) {
						v.setHallOfFame(readBodyText());
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("famouslevel"))) {
						// The default here is -1 rather than 0, so an absent level is distinct
						// from level 0.
						v.setFamousLevel(NumberParser.parseIntOrDefault(readBodyText(), -1));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("honors"))) {
						String att = parser.getAttribute("count");
						// The count is parsed only when present. The item loop below runs either
						// way, filling medalItems.
						if (!StringUtils.isEmpty(att)) {
							v.setHonorCount(Integer.parseInt(att));
						}

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								String fileid = parser.getAttribute("fileid");
								String light = parser.getAttribute("light");

								MedalItem item = new MedalItem(light, fileid);
								medalItems.add(item);

								continue;
							}

							if (m.equals("honors")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("apprentices"))) {
						String att = parser.getAttribute("count");
						// As with honors, the count is optional. Each item contributes just its
						// avatar string.
						if (!StringUtils.isEmpty(att)) {
							v.setApprenticeCount(Integer.parseInt(att));
						}

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								apprenticesItems.add(parser
										.getAttribute("avatar"));
								continue;
							}

							if (m.equals("apprentices")) {
								break;
							}
						}
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("organization"))) {
						String id = parser.getAttribute("id");
						String logo = parser.getAttribute("logo");
						String orgName = parser.getAttribute("name");
						String title = parser.getAttribute("title");
						String level = parser.getAttribute("level");
						String orgTitle = parser.getAttribute("orgtitle");
						OrganizationInfo org = new OrganizationInfo(id, logo,
								orgName, title, orgTitle);
						org.setLevel(level);
						org.setLevelNum(NumberParser.parseIntOrDefault(
								parser.getAttribute("levelnum"), 0));
						v.setOrganization(org);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("weibo"))) {
						// The binded attribute becomes the weibo binding status.
						int status = Integer.valueOf(parser.getAttribute("binded"));
						String nickName = parser.getAttribute("nick");
						String uid = parser.getAttribute("uid");

						v.setWeiboBound(status);
						v.setWeiboUid(uid);
						v.setWeiboNick(nickName);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("emailbind"))) {
						// binded is parsed before the body is read, while the parser is still on
						// the start tag.
						int status = Integer.valueOf(parser.getAttribute("binded"));

						v.setBoundEmail(readBodyText());
						v.setEmailBound(status);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("event"))) {
						VoteInfo vote = new VoteInfo();
						String fileid = parser.getAttribute("fileid");
						String url = parser.getAttribute("url");
						String number = parser.getAttribute("number");
						String tile = parser.getAttribute("title");
						String desc = parser.getAttribute("desc");
						String type = parser.getAttribute("type");
						vote.setFileId(fileid);
						vote.setUrl(url);
						vote.setNumber(number);
						vote.setTitle(tile);
						vote.setDesc(desc);
						vote.setType(type);

						v.setEvent(vote);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("stressgift"))) {
						ShopItem item = new ShopItem();
						String id = parser.getAttribute("id");
						String giftName = parser.getAttribute("name");
						String fileid1 = parser.getAttribute("fileid");
						String fileid2 = parser.getAttribute("fileid2");
						String appear = parser.getAttribute("appear");
						String jid = parser.getAttribute("senderjid");
						String nick = parser.getAttribute("sendernick");
						String avatar = parser.getAttribute("senderavatar");

						item.setId(id);
						item.setName(giftName);
						item.setPicUrl(fileid1);
						item.setFileId2(fileid2);
						item.setAppear(appear);
						item.setSenderJid(jid);
						item.setSenderNick(nick);
						item.setSenderAvatar(avatar);

						v.setStressGift(item);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("areatitles"))) {
						while (true) {
							parser.nextToken();
							String m = parser.getName();
							// Only item start tags add the new AreaTitle; it is discarded for
							// every other token.
							AreaTitle areaItem = new AreaTitle();
							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("item")) {
								areaItem.setId(Integer.valueOf(parser
										.getAttribute("id")));
								areaItem.setArea(parser.getAttribute("area"));
								areaItem.setPlaza(Integer.valueOf(parser
										.getAttribute("plaza")));
								areaTitleList.add(areaItem);
								continue;
							}

							if (m.equals("areatitles")) {
								break;
							}
						}
					}

					else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("qinmiuser")) {
						UserAccount account = new UserAccount();

						account.setNick(parser.getAttribute("nick"));
						account.setAvatar(parser.getAttribute("avatar"));
						account.setSex(parser.getAttribute("sex"));
						account.setHotDegree(parser.getAttribute("hotdegree"));
						account.setVipLevel(parser.getAttribute("viplevel"));
						account.setFamousLevel(parser.getAttribute("famouslevel"));
						account.setVauthed(parser.getAttribute("vauthed"));
						account.setGoddessLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("nvshenlevel"), 0));
						account.setAreaGoddessLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("areanvshenlevel"), 0));
						account.setCharmLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("meililevel"), 0));
						account.setAreaCharmLevel(NumberParser.parseIntOrDefault(
								parser.getAttribute("areameililevel"), 0));
						v.setIntimateUser(account);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("hotdegree"))) {
						v.setHotDegree(parser.getAttribute("value"));
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("jiebai"))) {
						// The jiebai attributes are captured up front because the fellow loop
						// moves the parser away from this start tag. The sworn fields are set only
						// after all fellows are collected.
						SwornInfo sworn = new SwornInfo();
						String id = parser.getAttribute("id");
						String jiebaiNick = parser.getAttribute("name");
						String status = parser.getAttribute("status");
						String callName = parser.getAttribute("callname");
						String isjoin = parser.getAttribute("ismejoin");

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}
							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("fellow")) {
								FriendRequest fellow = new FriendRequest();
								String avatar = parser.getAttribute("avatar");
								String join = parser.getAttribute("isjoin");

								fellow.setAvatar(avatar);
								// A missing or unparsable isjoin counts as 0.
								fellow.setJoined(NumberParser.parseIntOrDefault(join, 0));

								sworn.getFellows().add(fellow);
								continue;
							}

							if (m.equals("jiebai")) {
								break;
							}
						}

						sworn.setId(id);
						sworn.setName(jiebaiNick);
						sworn.setStatus(status);
						sworn.setCallName(callName);
						sworn.setMeJoined(NumberParser.parseIntOrDefault(isjoin, 0));
						articleInfo.setSworn(sworn);
					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("hat"))) {

						String fileid = parser.getAttribute("fileid");
						v.setHat(fileid);

					}

					else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& (name.equals("protector"))) {

						ArrayList<UserProfile> breastList = new ArrayList<UserProfile>();

						String mine = parser.getAttribute("mine");
						String other = parser.getAttribute("other");
						int protectlev = NumberParser.parseIntOrDefault(
								parser.getAttribute("protectlev"), 0);

						articleInfo.setProtectLevel(protectlev);

						articleInfo.setStoneId(parser.getAttribute("stoneid"));
						articleInfo.setStoneState(NumberParser.parseIntOrDefault(parser.getAttribute("stonestate"), 0));

						String isProtectTo = parser.getAttribute("protectto");
						// Each protector flag is true only for an exact "true"; absent or other
						// values give false.
						if ("true".equals(mine)) {
							articleInfo.setProtectMine(true);
						} else {
							articleInfo.setProtectMine(false);
						}

						if ("true".equals(other)) {
							articleInfo.setProtectOther(true);
						} else {
							articleInfo.setProtectOther(false);
						}
						
						if ("true".equals(isProtectTo)) {
							articleInfo.setProtectTo(true);
						} else {
							articleInfo.setProtectTo(false);
						}

						while (true) {
							parser.nextToken();
							String m = parser.getName();

							if (m == null) {
								continue;
							}

							if ((parser.getEventType() == XmlPullParser.START_TAG)
									&& m.equals("user")) {
								// Each protector gets its own profile and ArticleInfo, which carry
								// only the jid, the avatar, the protection days and the level.
								UserProfile breast = new UserProfile();
								ArticleInfo article = new ArticleInfo();
								breast.setJid(parser.getAttribute("jid"));
								breast.setAvatar(parser.getAttribute("avatar"));
								int days = NumberParser.parseIntOrDefault(
										parser.getAttribute("days"), 0);
								article.setProtectDays(days);

								int level = NumberParser.parseIntOrDefault(
										parser.getAttribute("level"), 0);
								article.setUserLevel(level);
								breast.setArticleInfo(article);
								breastList.add(breast);
								continue;
							}

							if (m.equals("protector")) {
								break;
							}
						}

						// The protector list replaces any earlier one on articleInfo.
						articleInfo.setProtectors(breastList);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("marry")) {
						String id = parser.getAttribute("id");
						int status = NumberParser.parseIntOrDefault(
								parser.getAttribute("status"), 0);
						int level = NumberParser.parseIntOrDefault(
								parser.getAttribute("level"), 0);
						String lover = parser.getAttribute("lover");
						String avatar = parser.getAttribute("avatar");
						String applicant = parser.getAttribute("applicant");
						String desc = parser.getAttribute("desc");
						String color = parser.getAttribute("color");

						// The marriage fields are written to the shared articleInfo. The status
						// and level default to 0 when they are missing.
						articleInfo.setMarryDesc(desc);
						articleInfo.setMarryColor(color);
						articleInfo.setMarryLevel(level);
						articleInfo.setMarryStatus(status);
						articleInfo.setLover(lover);
						articleInfo.setLoverAvatar(avatar);
						articleInfo.setMarryId(id);
						articleInfo.setApplicant(applicant);
						// and to the user's marriage, which the session's readers take (getMarriageInfo)
						v.getMarriage().setStatus(status);
						v.getMarriage().setMarryId(id);
						v.getMarriage().setSpouseJid(lover);
						v.getMarriage().setProposerJid(applicant);

					} else if (parser.getEventType() == XmlPullParser.START_TAG && name.equals("blackme")) {
						boolean parseBoolean = BoolStringUtils.isTrue(this.readBodyText());
						v.setBlackMe(parseBoolean);

					} else if ((parser.getEventType() == XmlPullParser.START_TAG)
							&& name.equals("jf")) {
						v.setJf(BoolStringUtils.isOne(this.readBodyText()));
					}
				}
			}
			// Reaching any tag named iq, start or end, ends the method and reports once; v is
			// still null if no vcard start tag came before it.
			if (name.equals("iq")) {
				listener.onVCardReceived(cached, v);
				break;
			}

		}
	}


    /**
     * Reads special items until the iq ends and reports them in order of appearance.
     */
    private void parseSpecialItems() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    UserProfileInfo item = new UserProfileInfo();
                    String type = this.parser.getAttribute("type");
                    String expiredTime = this.parser.getAttribute("expiredtime");
                    String effectTime = this.parser.getAttribute("effectime");
                    String people = this.parser.getAttribute("people");
                    // Expiry time is carried in url, effect time in extra and people in icon, so
                    // readers must take them from those fields.
                    item.setUrl(expiredTime);
                    item.setExtra(effectTime);
                    item.setIcon(people);
                    // A missing or unrecognised type leaves the item's type as this method found
                    // it.
                    if (type != null) {
                        if (type.equals("vip")) {
                            item.setType(UserProfileInfo.TYPE_VIP);
                            item.setUrl(expiredTime);
                        } else if (type.equals("kickout")) {
                            item.setType(UserProfileInfo.TYPE_KICKOUT);
                        } else if (type.equals("advertise")) {
                            item.setType(UserProfileInfo.TYPE_ADVERTISE);
                        } else if (type.equals("subscribe")) {
                            item.setType(UserProfileInfo.TYPE_SUBSCRIBE);
                        }
                    }
                    items.add(item);
                } else if (name.equals("iq")) {
                    // Any token named iq ends the loop, whatever its event type, and nothing else
                    // does. The method must therefore be entered after the opening iq has been
                    // consumed.
                    listener.onSpecialItems(items);
                    return;
                }
            }
        }
    }


    /**
     * Reads privacy switches and reports all five together when the iq ends.
     */
    private void parsePrivacySettings() throws IOException {
        // Every setting starts visible.
        boolean photo = true;
        boolean distance = true;
        boolean strangerPhoto = true;
        boolean newVoice = true;
        boolean visit = true;

        while (true) {
            String type;
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("photo")) {
                    type = this.readBodyText();
                    // Only the exact text "hide" turns a setting off. A missing element, a null
                    // body or any other value keeps it visible.
                    if ("hide".equals(type)) {
                        photo = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("distance")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        distance = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("strangerphoto")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        strangerPhoto = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("newvoice")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        newVoice = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("visit")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        visit = false;
                    }
                    continue;
                }
                if (name.equals("iq")) {
                    listener.onPrivacySettings(photo, distance, strangerPhoto, newVoice, visit);
                    return;
                }
            }
        }
    }


    /**
     * Reads the settings response. Any value not present keeps the default declared here, while
     * the App fields are updated element by element as they arrive.
     */
    private void parseSettings() throws IOException {
        String token = null;
        ArrayList<UserInfo2> appointments = new ArrayList<UserInfo2>();
        String undisturbedStatus = "0";
        int timeLen = 1200;

        int curFlowers = 0;
        int loginInfo = 0;
        String forbiddenVersion = null;

        String propsVersion = null;
        String giftVersion = null;
        String chatsenceVersion = null;

        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();

            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("giftversion")) {
                    giftVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("chatsencesversion")) {
                    chatsenceVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("propsversion")) {
                    propsVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("forbiddenversion")) {
                    forbiddenVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("appads")) {
                    // A body of "1" enables App.appAdsOn, and any other body, including none,
                    // disables it. Without the element the flag keeps its previous value.
                    String appAds = this.readBodyText();
                    if ("1".equals(appAds)) {
                        App.appAdsOn = true;
                    } else {
                        App.appAdsOn = false;
                    }
                    continue;

                }
                if (this.parser.getEventType() == 2
                        && name.equals("token")) {
                    token = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("timelen")) {
                    // An unparsable timelen falls back to App.defaultCountdown, not to the 1200 that
                    // applies when the element is absent.
                    timeLen = NumberParser.parseIntOrDefault(this.readBodyText(), App.defaultCountdown);
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("appointments")) {
                    appointments = parseAppointments();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("undisturbed")) {
                    String temp = this.readBodyText();
                    if (temp != null) {
                        if (temp.equals("true")) {
                        } else {
                        }
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("undisturbedstatus")) {
                    undisturbedStatus = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("parseLoginInfo")) {
                    String curExp = this.readBodyText();
                    loginInfo = NumberParser.parseIntOrDefault(curExp, 0);
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("plazas")) {
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("online")) {
                    // These App fields are written as soon as the element is read, before
                    // onSettings runs. They become null when an attribute is missing.
                    App.appTextK = parser.getAttribute("male");
                    App.appTextL = parser.getAttribute("female");
                    continue;
                }

                if (this.parser.getEventType() == 2
                        && name.equals("chatlimit")) {
                    // Defaults apply per attribute: minimum level 2, maximum level 5, minimum
                    // experience 100, switch on.
                    App.chatMinLevel = NumberParser.parseIntOrDefault(parser.getAttribute("minlev"), 2);
                    App.chatMaxLevel = NumberParser.parseIntOrDefault(parser.getAttribute("maxlev"), 5);
                    App.chatMinExperience = NumberParser.parseIntOrDefault(parser.getAttribute("minexp"), 100);
                    App.chatLimitOn = BoolStringUtils.parseFlag(parser.getAttribute("onoff"), true);
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("setpwd")) {
                    String oketext = this.readBodyText();
                    App.hasPassword = true;
                    // Only a body of exactly "0" clears App.hasPassword; anything else sets it.
                    if ("0".equals(oketext)) {
                        App.hasPassword = false;
                    } else {
                        App.hasPassword = true;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("curflowers")) {
                    String curExp = this.readBodyText();
                    curFlowers = NumberParser.parseIntOrDefault(curExp, 0);
                    continue;
                }
                if (name.equals("iq")) {
                    // localSkillVersion comes from this instance's field, not from the response.
                    listener.onSettings(giftVersion,
                            chatsenceVersion, localSkillVersion,
                            propsVersion, appointments,
                            undisturbedStatus, token, timeLen, loginInfo, forbiddenVersion,
                            curFlowers);
                    return;
                }
            }

        }
    }


    /*
     * 得到所有约会信息
	 */
    private void parseAppointments2() throws IOException {
        // Users are split by state and delivered as three lists once the iq ends.
        ArrayList<UserInfo2> others = new ArrayList<UserInfo2>();
        ArrayList<UserInfo2> readyUsers = new ArrayList<UserInfo2>();
        ArrayList<UserInfo2> activeUsers = new ArrayList<UserInfo2>();
        // 没有 count 属性的条目沿用上一条的数值
        int count = 0;

        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    UserInfo2 user = new UserInfo2();
                    user.setJid(parser.getAttribute("jid"));
                    user.setId(parser.getAttribute("id"));
                    user.setAvatar(parser.getAttribute("avatar"));
                    user.setNick(parser.getAttribute("nick"));
                    if (parser.getAttribute("time") != null) {
                        try {
                            // A malformed time is logged and left unset, and the user is still
                            // kept.
                            user.setTime(Long.parseLong(parser.getAttribute("time")));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    String appointting = parser.getAttribute("appointting");
                    if (appointting != null && appointting.equals("true")) {
                        user.setAppointting(true);
                    }
                    String isSpecific = parser.getAttribute("isspecific");
                    if (isSpecific != null && isSpecific.equals("true")) {
                        user.setSpecific(true);
                    }

                    user.setDuration(parser.getAttribute("duration"));
                    user.setPlace(parser.getAttribute("place"));

                    String countText = parser.getAttribute("count");
                    if (countText != null && countText.length() > 0) {
                        count = Integer.parseInt(countText);
                    }
                    user.setCount(count);
                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        // vip counts only for "1" and online only for "true". Missing attributes
                        // leave the defaults.
                        user.setVip(vip.equals("1"));
                    }
                    String online = parser.getAttribute("online");
                    if (online != null) {
                        user.setOnline(online.equals("true"));
                    }
                    String status = parser.getAttribute("status");
                    if (status != null && status.length() > 0) {
                        int statusInt = 0;
                        try {
                            // A malformed status is logged and left unset in the same way.
                            statusInt = Integer.parseInt(status);
                            user.setStatus(statusInt);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    String scene = parser.getAttribute("scene");
                    if (scene != null && scene.length() > 0) {
                        user.setScene(scene);
                    }

                    String deskNo = parser.getAttribute("deskno");
                    if (deskNo != null && deskNo.length() > 0) {
                        user.setDeskNo(deskNo);
                    }

                    String meiliLevel = parser.getAttribute("meililevel");
                    int meiliLevelInt = NumberParser.parseIntOrDefault(meiliLevel, 0);
                    user.setMeiliLevel(meiliLevelInt);

                    String hunterLevel = parser.getAttribute("nvshenlevel");
                    int hunterLevelInt = NumberParser.parseIntOrDefault(hunterLevel, 0);
                    user.setNvshenLevel(hunterLevelInt);

                    String areaMeiliLevel = parser.getAttribute("areameililevel");
                    int areaMeiliLevelInt = NumberParser.parseIntOrDefault(areaMeiliLevel, 0);
                    user.setAreaMeiliLevel(areaMeiliLevelInt);

                    String areaHunterLevel = parser.getAttribute("areanvshenlevel");
                    int areaHunterLevelInt = NumberParser.parseIntOrDefault(areaHunterLevel, 0);
                    user.setAreaNvshenLevel(areaHunterLevelInt);
                    user.setSex(parser.getAttribute("sex"));

                    // A user that is both ready and active goes only to the ready list.
                    if (user.isReady()) {
                        readyUsers.add(user);
                    } else if (user.isActive()) {
                        activeUsers.add(user);
                    } else {
                        others.add(user);
                    }

                } else if (name.equals("iq")) {
                    listener.onAppointments(others, readyUsers, activeUsers);
                    return;
                }

            }
        }
    }


    /*
     * 得到约会的时间和地点列表
	 */
    private void parseSchedule() throws IOException {
        ArrayList<UserInfo2> spotList = new ArrayList<UserInfo2>();
        String jid = "";
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    UserInfo2 spot = new UserInfo2();
                    String time = parser.getAttribute("time");
                    if (time != null) {
                        spot.setTime(Long.parseLong(time));
                    }
                    spot.setDuration(parser.getAttribute("duration"));
                    spot.setPlace(parser.getAttribute("place"));
                    spotList.add(spot);
                } else if (this.parser.getEventType() == 2
                        && name.equals("jid")) {
                    // The jid comes from its own element and may appear before or after the items.
                    jid = this.readBodyText();
                } else if (name.equals("iq")) {
                    listener.onSchedule(jid, spotList);
                    return;
                }
            }
        }
    }


    /**
     * Reads one user's profile together with their photo entries.
     */
    private void parseUserList() throws IOException {
        String jid = "";
        // A single UserInfo2 is shared by every user element, so its profile fields end up holding
        // the last user's values. Each element still adds its own ContactInfo to the photo list.
        UserInfo2 global = new UserInfo2();
        ArrayList<ContactInfo> users = new ArrayList<ContactInfo>();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("jid")) {
                    jid = this.readBodyText();
                } else if (this.parser.getEventType() == 2
                        && name.equals("user")) {
                    ContactInfo contact = new ContactInfo();
                    global.setJid(parser.getAttribute("jid"));
                    global.setAvatar(parser.getAttribute("avatar"));
                    global.setSignature(parser.getAttribute("sig"));
                    global.setNick(parser.getAttribute("nick"));
                    global.setSex(parser.getAttribute("sex"));
                    String vauthed = parser.getAttribute("vauthed");
                    if (vauthed != null) {
                        // An unparsable vauthed becomes -1, while a missing one leaves the field
                        // unchanged.
                        global.setVauthed(NumberParser.parseIntOrDefault(vauthed, -1));
                    }
                    if (parser.getAttribute("avatar") != null) {
                        contact.setAvatar(parser.getAttribute("avatar"));
                    }
                    if (parser.getAttribute("photo") != null) {
                        contact.setPhoto(parser.getAttribute("photo"));
                    }

                    global.setBirthday(parser.getAttribute("birthday"));
                    // Any vip value other than "0", including a missing attribute, counts as VIP.
                    if ("0".equals(parser.getAttribute("vip"))) {
                        global.setVip(false);
                    } else {
                        global.setVip(true);
                    }
                    global.setHallOfFame(parser.getAttribute("halloffame"));
                    int starLevel = NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0);
                    global.setStarLevel(starLevel);
                    String viplevel = parser.getAttribute("viplevel");
                    // Only all-digit values are accepted. Blank or other text leaves the VIP level
                    // unchanged.
                    if (!StringUtils.isBlank(viplevel) && viplevel.matches("\\d*")) {
                        global.setVipLevel(Integer.parseInt(viplevel));
                    }
                    users.add(contact);
                } else if (name.equals("iq")) {
                    global.setPhotos(users);
                    listener.onUserList(jid, 0, global);
                    return;
                }
            }
        }
    }


    private void parseAppointmentDetail() throws IOException {
        UserInfo2 user = new UserInfo2();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2
                        && name.equals("appointment")) {
                    // Each appointment element replaces the user, so only the last one is
                    // reported. If there is none, an empty UserInfo2 is delivered.
                    user = new UserInfo2();
                    user.setScene(parser.getAttribute("scene"));

                    user.setJid(parser.getAttribute("jid"));
                    user.setSex(parser.getAttribute("sex"));
                    user.setNick(parser.getAttribute("nick"));
                    user.setAvatar(parser.getAttribute("avatar"));

                    String distance = parser.getAttribute("distance");
                    if (!StringUtils.isBlank(distance)) {
                        // A distance of "-1" is passed on as "-1m" without conversion. A blank or
                        // missing distance leaves the field unset.
                        if (distance.equals("-1")) {
                            user.setDistance("-1m");
                        } else {
                            DecimalFormat df = new DecimalFormat("0.0");
                            // Metres are shown as kilometres with one decimal, so 1234 becomes
                            // "1.2km". Small values such as 30 round to "0.0" and are shown as
                            // "0.1km" instead, so a real distance never reads as zero.
                            distance = df.format(Float.parseFloat(distance) / 1000.0);
                            if (distance.equals("0.0"))
                                distance = "0.1";
                            user.setDistance(distance + "km");
                        }
                    }
                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }
                    user.setPopularity(parser.getAttribute("popularity"));


                    String status = parser.getAttribute("status");
                    if (status != null && !status.equals("")) {
                        user.setStatus(Integer.parseInt(status));
                    }

                    String brother = parser.getAttribute("brother");
                    int brotherint = NumberParser.parseIntOrDefault(brother, 0);
                    user.setBrother(brotherint);

                    String vauthed = parser.getAttribute("vauthed");
                    if (vauthed != null) {
                        user.setVauthed(vauthed);
                    }
                    String viplevel = parser.getAttribute("viplevel");
                    if (viplevel != null) {
                        user.setVipLevel(viplevel);
                    }
                    String starlevel = parser.getAttribute("starlevel");
                    int starLevelint = NumberParser.parseIntOrDefault(starlevel, 0);
                    user.setStarLevel(starLevelint);
                    String isfast = parser.getAttribute("isfast");
                    if (!TextUtils.isEmpty(isfast) && isfast.equals("true")) {
                        user.setFast(true);
                        user.setFastFlag(1);
                    }
                    String isFriend = parser.getAttribute("isfriend");
                    if (isFriend != null) {
                        user.setIsFriend(isFriend);
                    }

                    String halloffame = parser.getAttribute("halloffame");
                    if (halloffame != null) {
                        user.setHallOfFame(halloffame);
                    }
                    String meiliLevel = parser.getAttribute("meililevel");
                    int meiliLevelInt = NumberParser.parseIntOrDefault(meiliLevel, 0);
                    user.setMeiliLevel(meiliLevelInt);

                    String hunterLevel = parser.getAttribute("nvshenlevel");
                    int hunterLevelInt = NumberParser.parseIntOrDefault(hunterLevel, 0);
                    user.setNvshenLevel(hunterLevelInt);

                    String areaMeiliLevel = parser.getAttribute("areameililevel");
                    int areaMeiliLevelInt = NumberParser.parseIntOrDefault(areaMeiliLevel, 0);
                    user.setAreaMeiliLevel(areaMeiliLevelInt);

                    String areaHunterLevel = parser.getAttribute("areanvshenlevel");
                    int areaHunterLevelInt = NumberParser.parseIntOrDefault(areaHunterLevel, 0);
                    user.setAreaNvshenLevel(areaHunterLevelInt);
                    user.setOrgName(this.parser.getAttribute("orgname"));

                } else if (name.equals("iq")) {
                    // Both callbacks receive the same user object, and the detail callback runs
                    // first.
                    listener.onAppointmentDetail(true, user, 0);
                    listener.onAppointment(0, 0, user);
                    return;
                }
            }
        }
    }


    /**
     * Reads the gift catalogue with its kind list and version.
     */
    private void parseGiftList() throws IOException {
        ArrayList<ShopItem> gifts = new ArrayList<ShopItem>();
        ArrayList<FileEntry> kinds = new ArrayList<FileEntry>();
        String version = "";
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    ShopItem gift = new ShopItem();
                    gift.setId(parser.getAttribute("id"));
                    gift.setItemId(parser.getAttribute("url2"));
                    gift.setIconUrl(parser.getAttribute("name"));
                    gift.setName(parser.getAttribute("price"));
                    gift.setNameSmall(parser.getAttribute("vip1rice"));
                    gift.setNameMedium(parser.getAttribute("vip2price"));
                    gift.setNameLarge(parser.getAttribute("vip3price"));
                    gift.setPrice(parser.getAttribute("type"));
                    gift.setCurrencyType(parser.getAttribute("exchangecount"));
                    gift.setHint(parser.getAttribute("precious"));
                    gift.setRemark(parser.getAttribute("points"));
                    gift.setLevel(parser.getAttribute("kind"));
                    // timer, limit, mingren and hot are true only for exactly "true".
                    gift.setLocked("true".equals(parser.getAttribute("timer")));
                    gift.setPromoted("true".equals(parser.getAttribute("limit")));
                    gift.setNameCn(parser.getAttribute("index"));
                    gift.setNameEn(parser.getAttribute("sale"));
                    gift.setSpecial("true".equals(parser.getAttribute("mingren")));
                    gift.setBound("true".equals(parser.getAttribute("hot")));
                    gift.setCode(parser.getAttribute("moneytype"));
                    String customize = parser.getAttribute("customize");
                    // customize, mar and is_discount are true only for exactly "1".
                    if (!TextUtils.isEmpty(customize) && "1".equals(customize)) {
                        gift.setFree(true);
                    }

                    String mar = parser.getAttribute("mar");
                    if (!TextUtils.isEmpty(mar) && "1".equals(mar)) {
                        gift.setVisible(true);
                    }

                    String isDiscount = parser.getAttribute("is_discount");
                    if (!TextUtils.isEmpty(isDiscount) && "1".equals(isDiscount)) {
                        gift.setSelected(true);
                    }
                    gift.setDiscount(parser.getAttribute("discount"));

                    // A missing or unparsable discount end defaults to the current time in
                    // seconds.
                    gift.setCreatedTime(NumberParser.parseLongOrDefault(parser.getAttribute("discount_end"), System.currentTimeMillis() / 1000));
                    // The sort index parses the same index attribute as an int, defaulting to 0.
                    gift.setSortIndex(NumberParser.parseIntOrDefault(parser.getAttribute("index"), 0));
                    gift.setActionText(parser.getAttribute("backpic"));
                    // is_buy "gift": a gift the mall sells into the bag (GiftItemView reads it as the summary text)
                    gift.setSummaryText(parser.getAttribute("is_buy"));

                    // Reads the desc and desc2 children and stops at the first other named token,
                    // normally the end of the item. The outer checks below do not re-examine that
                    // token, because they still test the outer name, which is "item".
                    do {
                        this.parser.nextToken();
                        String name2 = this.parser.getName();
                        if (name2 != null) {
                            if (this.parser.getEventType() == 2
                                    && name2.equals("desc")) {
                                gift.setExtraInfo(this.readBodyText());
                            } else if (this.parser.getEventType() == 2
                                    && name2.equals("desc2")) {
                                gift.setNotice(this.readBodyText());
                            } else {
                                break;
                            }
                        }
                    } while (true);
                    gifts.add(gift);
                }

                // This is a separate if, not an else, so it also runs right after an item has been
                // read. With name still "item", none of these branches match.
                if (this.parser.getEventType() == 2 && name.equals("kinds")) {
                    // Collects kind entries until a token named kinds appears, which ends the
                    // block whatever its event type.
                    do {
                        this.parser.nextToken();
                        String name2 = this.parser.getName();
                        if (name2 != null) {
                            if (this.parser.getEventType() == 2
                                    && name2.equals("kind")) {
                                FileEntry emotion = new FileEntry();
                                emotion.setId(parser.getAttribute("id"));
                                emotion.setName(parser.getAttribute("desc"));
                                emotion.setFileId(parser.getAttribute("pic2"));
                                emotion.setExtra(parser.getAttribute("pic3"));
                                kinds.add(emotion);
                            } else if (name2.equals("kinds")) {
                                break;
                            }
                        }
                    } while (true);
                } else if (this.parser.getEventType() == 2
                        && name.equals("query")) {
                    // If the query has no version attribute, version becomes null and replaces the
                    // empty default.
                    version = parser.getAttribute("version");
                }
                else if (name.equals("iq")) {
                    listener.onGiftList(kinds, gifts, version);
                    return;
                }
            }
        }
    }


    /**
     * Reads recharge packages and the current gold and jindou balances.
     */
    private void parseGoldItems() throws IOException {
        ArrayList<UserProfileInfo> userProfileInfos = new ArrayList<UserProfileInfo>();
        String gold = "";
        String jindou = "";
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    UserProfileInfo item = new UserProfileInfo();
                    // Every item in this response is a recharge entry.
                    item.setType(UserProfileInfo.TYPE_RECHARGE);
                    item.setGold(parser.getAttribute("gold"));
                    item.setRmb(parser.getAttribute("rmb"));
                    item.setId(parser.getAttribute("id"));
                    userProfileInfos.add(item);
                } else if (this.parser.getEventType() == 2
                        && name.equals("gold")) {
                    gold = this.readBodyText();
                    // A null body yields "0", whereas an absent element leaves the empty default.
                    if (gold == null) {
                        gold = "0";
                    }
                } else if (this.parser.getEventType() == 2
                        && name.equals("jindou")) {
                    jindou = this.readBodyText();
                    if (jindou == null) {
                        jindou = "0";
                    }
                } else if (name.equals("iq")) {
                    listener.onGoldItems(userProfileInfos, gold, jindou);
                    return;
                }
            }
        }
    }


    /**
     * Reads an order id and gold amount. A missing element leaves that field unset on the request.
     */
    private void parseOrder() throws IOException {
        ChargeRequest request = new ChargeRequest();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("orderid")) {
                    request.setOrderId(this.readBodyText());
                } else if (this.parser.getEventType() == 2
                        && name.equals("gold")) {
                    request.setGold(this.readBodyText());
                } else if (name.equals("iq")) {
                    listener.onOrder(request);
                    return;
                }
            }
        }
    }


    /**
     * Reads gold or jindou history records, depending on the query namespace.
     */
    private void parseJindouHistory() throws IOException {
        ArrayList<GoldExchangeRecord> records = new ArrayList<GoldExchangeRecord>();
        int type = 0;
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    GoldExchangeRecord record = new GoldExchangeRecord();
                    // Each item is read as gold or jindou depending on the query namespace seen so
                    // far. The query element must therefore come before the items; any items that
                    // precede it are taken as gold.
                    if (type == 0) {
                        record.setAmount(parser.getAttribute("gold"));
                        record.setJindou(false);
                    } else {
                        record.setAmount(parser.getAttribute("jindou"));
                        record.setJindou(true);
                    }

                    record.setDesc(parser.getAttribute("desc"));
                    record.setType(parser.getAttribute("type"));
                    if (parser.getAttribute("date") != null) {
                        // The date attribute is in seconds and is scaled to milliseconds for Date;
                        // for example, 60 becomes 60000.
                        record.setDate(new Date(Long.parseLong(parser.getAttribute("date")) * 1000));
                    }
                    records.add(record);
                } else if (this.parser.getEventType() == 2
                        && name.equals("query")) {
                    String ns = this.parser.getAttribute("xmlns");
                    if (ns != null && ns.equals("jabber:iq:moblove:jindouhistory"))
                        type = 1;
                } else if (this.parser.getEventType() == 2
                        && name.equals("index")) {
                    String start = parser.getAttribute("start");
                    String end = parser.getAttribute("end");
                } else if (name.equals("iq")) {
                    listener.onGoldHistory(records);
                    return;
                }
            }
        }
    }


    /**
     * Reads the result of sending a gift; the listener always receives code 0.
     */
    private void parseGiftSend() throws IOException {
        ShopItem gift = new ShopItem();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("jid")) {
                    gift.setJid(this.readBodyText());
                } else if (this.parser.getEventType() == 2
                        && name.equals("giftid")) {
                    gift.setId(this.readBodyText());
                } else if (this.parser.getEventType() == 2
                        && name.equals("cost")) {
                    gift.setCost(this.readBodyText());
                } else if (name.equals("iq")) {
                    listener.onGiftSent(0, gift);
                    return;
                }
            }
        }
    }


    /**
     * Reads a gift list, and received decides which callback gets it.
     */
    private void parseGifts(boolean received) throws IOException {
        ShopItem gift = new ShopItem();
        ArrayList<ShopItem> gifts = new ArrayList<ShopItem>();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("gift")) {
                    gift = new ShopItem();
                    gift.setId(parser.getAttribute("id"));
                    gift.setItemId(parser.getAttribute("url2"));
                    gift.setIconUrl(parser.getAttribute("name"));
                    gift.setCount(parser.getAttribute("count"));
                    // the received-gift tile shows the count where a shop tile shows the price
                    gift.setBannerUrl(gift.getCount());
                    gift.setSumCount(parser.getAttribute("sumcount"));
                    gift.setSender(parser.getAttribute("sender"));
                    gift.setType(parser.getAttribute("type"));
                    // customize is true only for exactly "1".
                    gift.setCustomize("1".equals(parser.getAttribute("customize")));

                    gifts.add(gift);
                } else if (name.equals("iq")) {
                    if (received)
                        listener.onReceivedGifts(gifts);
                    else
                        listener.onSentGifts(gifts);
                    return;
                }
            }
        }
    }


    /**
     * Each gift tag replaces item, so only the last gift in the response reaches the listener.
     * With no gift tag, a blank ShopItem is reported.
     */
    private void parseGiftResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2
                        && tag.equals("gift")) {
                    item = new ShopItem();
                    item.setTitle(parser.getAttribute("id"));
                    item.setExtraUrl(parser.getAttribute("gold"));
                    item.setThumbnailUrl(parser.getAttribute("day"));
                    item.setCurrencyType(parser.getAttribute("exchangecount"));
                    item.setPrice(parser.getAttribute("type"));
                    item.setRemark(parser.getAttribute("points"));
                } else if (tag.equals("iq")) {
                    // The first argument is always 0 here; the other shop callbacks below do the
                    // same.
                    listener.onGiftInfo(0, item);
                    break;
                }
            }
        }
    }


    /**
     * If several result tags arrive, later ones overwrite the earlier attributes on the same item.
     */
    private void parseGoldResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("result")) {
                    item.setName(parser.getAttribute("gold"));
                    item.setPrice(parser.getAttribute("type"));
                } else if (tag.equals("iq")) {
                    listener.onShopResult(0, item);
                    break;
                }
            }
        }
    }


    /**
     * Same shape as parseGoldResult, but it reads function and day instead of gold. It reports
     * through the same onShopResult callback.
     */
    private void parseFunctionResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("result")) {
                    item.setPreviewUrl(parser.getAttribute("function"));
                    item.setTag(parser.getAttribute("day"));
                    item.setPrice(parser.getAttribute("type"));
                } else if (tag.equals("iq")) {
                    listener.onShopResult(0, item);
                    break;
                }
            }
        }
    }


    /**
     * Only the type attribute is kept. The other ShopItem fields stay at their defaults.
     */
    private void parseTypeResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("result")) {
                    item.setPrice(parser.getAttribute("type"));
                } else if (tag.equals("iq")) {
                    listener.onShopResult(0, item);
                    break;
                }
            }
        }
    }


    /**
     * Items are kept in document order. leftTime and openfree stay "" when the state or opencount
     * tags are missing.
     */
    private void parseShopItemList() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        String leftTime = "";
        String openfree = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_SHOP);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    // With several state tags, the last one wins.
                    leftTime = parser.getAttribute("expiredtime");
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onShopItemList(items, leftTime, openfree);
                    break;
                }
            }
        }
    }


    /**
     * The item type is set before any tag is read, so it is present even when the response has no
     * cost or expiredtime.
     */
    private void parseShopItemCost() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_SHOP);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onShopItemCost(0, pi);
                    break;
                }
            }
        }
    }


    /**
     * Unlike parseShopItemCost, this leaves the item type at its default. It still reports through
     * onShopItemCost.
     */
    private void parseShopItemDetail() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onShopItemCost(0, pi);
                    break;
                }
            }
        }
    }


    /**
     * Same as parseShopItemList except for the item type, the extra viprice attribute and the VIP
     * callback.
     */
    private void parseVipShopItemList() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        String leftTime = "";
        String openfree = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_VIP_SHOP);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    // viprice is stored via setEmail. parseItemsWithVipState and
                    // parseDatingItemList use the same slot.
                    p.setEmail(parser.getAttribute("viprice"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    leftTime = parser.getAttribute("expiredtime");
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onVipShopItemList(items, leftTime, openfree);
                    break;
                }
            }
        }
    }


    /**
     * Same as parseShopItemCost but tagged with the VIP shop type and sent to the VIP callback.
     */
    private void parseVipShopItem() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_VIP_SHOP);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onVipShopItemCost(0, pi);
                    break;
                }
            }
        }
    }


    /**
     * Only the body of the last jid tag is kept. With none, an empty UserInfo2 is reported.
     */
    private void parseJid() throws IOException {
        UserInfo2 u = new UserInfo2();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {
                    u.setHost(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onJidResult(0, u);
                    break;
                }
            }
        }
    }


    /**
     * Unlike the shop lists, every state tag adds its own entry, so several validity periods can
     * be reported.
     */
    private void parseItemsWithVipState() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        ArrayList<UserProfileInfo> states = new ArrayList<UserProfileInfo>();
        // vip starts false and only a body of exactly "1" sets it. Once set, a later isvip tag
        // cannot clear it.
        boolean vip = false;
        String openfree = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_VIP_STATE);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setEmail(parser.getAttribute("viprice"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    UserProfileInfo state = new UserProfileInfo();
                    state.setExtra(parser.getAttribute("effectime"));
                    state.setUrl(parser.getAttribute("expiredtime"));
                    state.setPhone(parser.getAttribute("buytime"));
                    states.add(state);
                } else if (parser.getEventType() == 2 && tag.equals("isvip")) {
                    if (readBodyText().equals("1")) {
                        vip = true;
                    }
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    // items and states are separate lists, and nothing pairs them by index.
                    listener.onVipStateItemList(items, states, vip, openfree);
                    break;
                }
            }
        }
    }


    /**
     * effectime is stored via setExtra and expiredtime via setUrl, matching the state entries in
     * parseItemsWithVipState.
     */
    private void parseEffectiveItem() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_VIP_STATE);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("effectime")) {
                    pi.setExtra(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onEffectiveItem(pi);
                    break;
                }
            }
        }
    }


    /**
     * Each user tag adds one entry in document order. An empty list is still reported when no user
     * tag arrives.
     */
    private void parseUserList2() throws IOException {

        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("user")) {
                    UserInfo2 user = new UserInfo2();
                    user.setHost(parser.getAttribute("jid"));
                    user.setSchool(parser.getAttribute("sex"));
                    user.setSource(parser.getAttribute("nick"));
                    user.setGroup(parser.getAttribute("avatar"));

                    // Each flag is touched only when its attribute is present. An absent attribute
                    // keeps the UserInfo2 default, and any value other than "1" sets false.
                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }

                    String available = parser.getAttribute("available");
                    if (available != null) {
                        user.setAvailable(available.equals("1"));
                    }

                    String busy = parser.getAttribute("busy");
                    if (busy != null) {
                        user.setBusy(busy.equals("1"));
                    }

                    String undisturbed = parser.getAttribute("undisturbed");
                    if (undisturbed != null) {
                        user.setUndisturbed(undisturbed.equals("1"));
                    }
                    user.setRegion(parser.getAttribute("scene"));
                    user.setCity(parser.getAttribute("desk"));
                    users.add(user);
                } else if (tag.equals("iq")) {
                    listener.onUserList(users);
                    break;
                }
            }
        }
    }


    /**
     * items holds the purchasable entries and list holds the users nested in state. day and people
     * come from the last state tag and stay "" without one.
     */
    private void parseDatingItemList() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        ArrayList<UserProfileInfo> list = new ArrayList<UserProfileInfo>();
        String day = "";
        String people = "";
        String openfree = "";
        // The label lets the nested loop for state go straight back to reading the outer response.
        outer: while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_DATING);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    p.setIcon(parser.getAttribute("people"));
                    p.setEmail(parser.getAttribute("viprice"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    day = parser.getAttribute("day");
                    people = parser.getAttribute("people");
                    // read the users inside <state> until its closing tag
                    while (true) {
                        parser.nextToken();
                        tag = parser.getName();
                        if (tag != null) {
                            if (parser.getEventType() == 2
                                    && tag.equals("user")) {
                                UserProfileInfo p = new UserProfileInfo();
                                p.setRemark(parser.getAttribute("nick"));
                                p.setCode(parser.getAttribute("jid"));
                                p.setUrl(parser.getAttribute("expiredtime"));
                                p.setNote(parser.getAttribute("small_pic"));
                                list.add(p);
                            } else if (tag.equals("state")) {
                                // Inside state, the next tag named state of any event type ends
                                // the nested loop, and a user tag outside state is ignored by the
                                // outer loop.
                                continue outer;
                            }
                        }
                    }
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onDatingItemList(items, people, day, list, openfree);
                    break;
                }
            }
        }
    }


    /**
     * cost, day and people are read from element bodies here rather than attributes as in
     * parseDatingItemList. A missing tag leaves its field at the default.
     */
    private void parseDatingItem() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_DATING);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2 && tag.equals("day")) {
                    pi.setSummary(readBodyText());
                } else if (parser.getEventType() == 2 && tag.equals("people")) {
                    pi.setIcon(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onDatingItemCost(0, pi);
                    break;
                }
            }
        }
    }


    /**
     * Both values default to "" so the listener gets a non-null string when a tag is missing.
     */
    private void parseJidAndPeople() throws IOException {
        String jid = "", people = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {
                    jid = readBodyText();
                } else if (parser.getEventType() == 2 && tag.equals("people")) {
                    people = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onJidAndPeople(0, jid, people);
                    break;
                }
            }
        }
    }


    /**
     * The second argument to the listener is always "".
     */
    private void parseFriendList() throws IOException {
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserInfo2 u = new UserInfo2();
                    u.setSubscription(parser.getAttribute("subscription"));
                    u.setJid(parser.getAttribute("name"));
                    u.setNick(parser.getAttribute("jid"));
                    users.add(u);
                } else if (tag.equals("iq")) {
                    listener.onFriendList(users, "");
                    break;
                }
            }
        }
    }


    private void parseFriendDetails() throws IOException {
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserInfo2 u = new UserInfo2();
                    u.setJid(parser.getAttribute("jid"));
                    u.setNick(parser.getAttribute("nick"));
                    u.setAvatar(parser.getAttribute("avatar"));
                    u.setBirthday(parser.getAttribute("birthday"));
                    u.setSignature(parser.getAttribute("sig"));
                    u.setSex(parser.getAttribute("sex"));
                    users.add(u);
                } else if (tag.equals("iq")) {
                    listener.onFriendDetails(users);
                    break;
                }
            }
        }
    }


    private void parseJidOnly() throws IOException {
        String jid = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {
                    jid = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onJid(0, jid);
                    break;
                }
            }
        }
    }


    /**
     * gold1 holds whichever of gold or giftid was read last, so its meaning depends on tag order.
     * All three stay null when their tags are missing.
     */
    private void parseGoldGiftId() throws IOException {
        String gold = null;
        String giftid = null;
        String gold1 = null;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("gold")) {
                    gold = readBodyText();
                    gold1 = gold;
                } else if (parser.getEventType() == 2 && tag.equals("giftid")) {
                    giftid = readBodyText();
                    gold1 = giftid;
                } else if (tag.equals("iq")) {
                    listener.onGoldGift(gold, giftid, gold1);
                    break;
                }
            }
        }
    }


    private void parseBackgroundList() throws IOException {
        ArrayList<Draft> drafts = new ArrayList<Draft>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("bg")) {
                    Draft d = new Draft();
                    d.setAudio(parser.getAttribute("audio"));
                    d.setImage(parser.getAttribute("image"));
                    d.setName(parser.getAttribute("name"));
                    drafts.add(d);
                } else if (tag.equals("iq")) {
                    listener.onBackgroundList(drafts);
                    break;
                }
            }
        }
    }


    /**
     * A description tag starts a fresh ShareForm. Any onlinecount or datingcount read before it is
     * lost, so those counts only survive when description comes first. The starlevel users are
     * collected separately and attached at the end, so their position does not matter.
     */
    private void parseSceneDescription() throws IOException {
        ShareForm sf = new ShareForm();

        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("description")) {
                    sf = new ShareForm();
                    sf.setDescription(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("onlinecount")) {
                    sf.setOnlineCount(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("datingcount")) {
                    sf.setDatingCount(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("starlevel")) {
                    UserInfo2 s = new UserInfo2();
                    s.setJid(parser.getAttribute("jid"));
                    s.setAvatar(parser.getAttribute("avatar"));
                    users.add(s);
                } else if (tag.equals("iq")) {
                    sf.setStarUsers(users);
                    listener.onSceneDescription(sf);
                    break;
                }
            }
        }
    }


    /**
     * A total tag becomes an ordinary list entry with the same fields as a scene, in document
     * order.
     */
    private void parseSceneList() throws IOException {
        ArrayList<ShareForm> sf = new ArrayList<ShareForm>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("scene")) {
                    ShareForm s = new ShareForm();
                    s.setId(parser.getAttribute("id"));
                    s.setDatingCount(parser.getAttribute("datingcount"));
                    s.setOnlineCount(parser.getAttribute("onlinecount"));
                    sf.add(s);
                } else if (parser.getEventType() == 2 && tag.equals("total")) {
                    ShareForm s = new ShareForm();
                    s.setId(parser.getAttribute("id"));
                    s.setDatingCount(parser.getAttribute("datingcount"));
                    s.setOnlineCount(parser.getAttribute("onlinecount"));
                    sf.add(s);
                } else if (tag.equals("iq")) {
                    listener.onSceneList(sf);
                    break;
                }
            }
        }
    }


    private void parseUserSearch() throws IOException {
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        // total defaults to "0" when the response has no total tag.
        String total = "0";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("user")) {
                    UserInfo2 user = new UserInfo2();
                    user.setIndex(parser.getAttribute("index"));
                    user.setHost(parser.getAttribute("jid"));
                    user.setCity(parser.getAttribute("desk"));
                    user.setGroup(parser.getAttribute("avatar"));
                    user.setSchool(parser.getAttribute("sex"));
                    user.setSource(parser.getAttribute("nick"));
                    user.setRegion(parser.getAttribute("scene"));

                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }
                    String busy = parser.getAttribute("busy");
                    if (busy != null) {
                        user.setBusy(busy.equals("1"));
                    }
                    String undisturbed = parser.getAttribute("undisturbed");
                    if (undisturbed != null) {
                        user.setUndisturbed(undisturbed.equals("1"));
                    }
                    // Here available feeds setOnline, whereas parseUserList2 feeds it to
                    // setAvailable.
                    String away = parser.getAttribute("available");
                    if (away != null) {
                        user.setOnline(away.equals("1"));
                    }
                    user.setMode(parser.getAttribute("partneravatar"));
                    user.setGiftA(parser.getAttribute("partnerjid"));
                    user.setGiftB(parser.getAttribute("partnernick"));
                    users.add(user);
                } else if (parser.getEventType() == 2 && tag.equals("total")) {
                    total = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onUserSearch(users, total);
                    break;
                }
            }
        }
    }


    /**
     * Each appointment tag replaces user, so only the last one is reported. Without any, a blank
     * UserInfo2 is passed.
     */
    private void parseAppointment() throws IOException {
        UserInfo2 user = new UserInfo2();

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("appointment")) {
                    user = new UserInfo2();
                    user.setRegion(parser.getAttribute("scene"));
                    user.setHost(parser.getAttribute("jid"));
                    user.setSchool(parser.getAttribute("sex"));
                    user.setSource(parser.getAttribute("nick"));
                    user.setGroup(parser.getAttribute("avatar"));

                    String distance = parser.getAttribute("distance");
                    // A blank distance leaves the job field unset, and "-1" is passed through as
                    // "-1m". For example "1234" gives 1.234, formatted as "1.2km", and "40" gives
                    // 0.04, which formats as "0.0" and is then raised to "0.1km". A distance of 0
                    // therefore shows as 0.1km too. A non-numeric value throws
                    // NumberFormatException out of this method.
                    if (!StringUtils.isBlank(distance)) {
                        if (distance.equals("-1")) {
                            user.setJob("-1m");
                        } else {
                            // distance comes in metres, shown in km with one decimal
                            String km = new DecimalFormat("0.0").format(Float.parseFloat(distance) / 1000.0);
                            if (km.equals("0.0")) {
                                km = "0.1";
                            }
                            user.setJob(km + "km");
                        }
                    }

                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }

                    user.setBio(parser.getAttribute("popularity"));
                    String status = parser.getAttribute("status");
                    // A null or empty status keeps the default. Any other non-integer throws
                    // NumberFormatException.
                    if (status != null && !status.equals("")) {
                        user.setStatus(Integer.parseInt(status));
                    }
                    String vauthed = parser.getAttribute("vauthed");
                    if (vauthed != null) {
                        user.setSecret(vauthed);
                    }
                    String vlevel = parser.getAttribute("viplevel");
                    if (vlevel != null) {
                        user.setToken(vlevel);
                    }
                    // Each of these counters is given 0 as the fallback value for its attribute.
                    user.setBrother(NumberParser.parseIntOrDefault(parser.getAttribute("brother"), 0));
                    user.setBubbleId(parser.getAttribute("isfriend"));
                    String isfast = parser.getAttribute("isfast");
                    // Only the literal "true" marks the user as fast. Any other value leaves
                    // locked, speed and fast type untouched.
                    if (!TextUtils.isEmpty(isfast)) {
                        if (isfast.equals("true")) {
                            user.setLocked(true);
                            user.setSpeed("fast");
                            user.setFastType(1);
                        }
                    }
                    String halloffame = parser.getAttribute("halloffame");
                    if (halloffame != null) {
                        user.setAvatar(halloffame);
                    }
                    user.setCharmLevel(NumberParser.parseIntOrDefault(parser.getAttribute("meililevel"), 0));
                    user.setGoddessLevel(NumberParser.parseIntOrDefault(parser.getAttribute("nvshenlevel"), 0));
                    user.setAreaCharmLevel(NumberParser.parseIntOrDefault(parser.getAttribute("areameililevel"), 0));
                    user.setAreaGoddessLevel(NumberParser.parseIntOrDefault(parser.getAttribute("areanvshenlevel"), 0));
                    user.setSpeedName(parser.getAttribute("orgname"));
                    user.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                    String favour = parser.getAttribute("favour");
                    // Only the literal "false" clears favour, and any other non-empty value sets
                    // it. A null or empty attribute leaves it at the default.
                    if(!TextUtils.isEmpty(favour)){
                        if("false".equals(favour)){
                            user.setFavour(false);
                        }else{
                            user.setFavour(true);
                        }
                    }
                } else if (tag.equals("iq")) {
                    // Both leading arguments are always 0 here.
                    listener.onAppointment(0, 0, user);
                    break;
                }
            }
        }
    }


    private void parseUndisturbed() throws IOException {
        // count stays "0" when no undisturbed tag is present.
        String count = "0";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("undisturbed")) {
                    count = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onUndisturbed(count);
                    break;
                }
            }
        }
    }


    private void parseJidUser() throws IOException {
        // to stays null when no jid tag arrives, so the listener must accept null.
        UserInfo2 to = null;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {

                    String target = readBodyText();
                    if (target != null) {
                        to = new UserInfo2();
                        to.setHost(target);
                    }
                } else if (tag.equals("iq")) {
                    listener.onJidUser(to);
                    break;
                }
            }
        }
    }

    private String key;


    /**
     * Collects the vavatar reply fields and reports them once the first token named iq arrives.
     * Fields that never appear keep their defaults: status -1 and empty strings.
     */
    private void parseVavatarStatus() throws IOException {

        int status = -1;
        String url = "";
        String smallurl = "";
        String index = "";
        String vavatar = "";

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            // Tokens without a name carry nothing these checks can match, so they are skipped.
            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("status")) {
                String temps = readBodyText();
                // Only an all-digit body reaches parseInt. An empty or non-numeric status leaves
                // -1.
                if (temps != null && temps.length() > 0
                        && temps.matches("\\d*")) {
                    status = Integer.parseInt(temps);
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("smallurl")) {
                smallurl = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("url")) {
                url = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("vavatar")) {
                // The attribute is read while the parser still sits on the vavatar start tag,
                // before its body is read.
                index = parser.getAttribute("index");
                vavatar = readBodyText();
                // The global current vavatar is updated as soon as the element is read, ahead of
                // the callback. Only this method does that; parseQueryResult does not.
                App.currentVavatar = vavatar;
            }

            // This matches the name regardless of event type, so the method returns at the first
            // iq token it meets. It must be entered after the opening iq tag has been consumed.
            if (xmlName.equals("iq")) {
                listener.onVavatarResult(status, smallurl, url, vavatar, index);
                return;
            }
        }
    }


    /**
     * Reads the same fields as parseVavatarStatus and reports through the same callback. It ends
     * on a token named query instead of iq and leaves App.currentVavatar unchanged.
     */
    private void parseQueryResult() throws IOException {

        int status = -1;
        String url = "";
        String smallurl = "";
        String index = "";
        String vavatar = "";

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("status")) {
                String temps = readBodyText();
                if (temps != null && temps.length() > 0
                        && temps.matches("\\d*")) {
                    status = Integer.parseInt(temps);
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("smallurl")) {
                smallurl = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("url")) {
                url = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("vavatar")) {
                index = parser.getAttribute("index");
                vavatar = readBodyText();
            }

            // Like the iq check elsewhere, any token named query ends the loop, whether start or
            // end tag.
            if (xmlName.equals("query")) {
                listener.onVavatarResult(status, smallurl, url, vavatar, index);
                return;
            }
        }
    }


    /**
     * Builds the shop item list from item and item2 elements with their text lines, stores the
     * list version, and reports all items at the closing iq.
     */
    private void parseShopItems() throws IOException {
        ArrayList<ShopItem2> items = new ArrayList<ShopItem2>();
        ArrayList<String> detailTexts = new ArrayList<String>();
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            // item and item2 are parsed identically.
            if ((parser.getEventType() == XmlPullParser.START_TAG && xmlName.equals("item"))
                    || (parser.getEventType() == XmlPullParser.START_TAG && xmlName.equals("item2"))) {
                String itemId = parser.getAttribute("id");
                String itemName = parser.getAttribute("name");
                String gold = parser.getAttribute("gold");
                String img = parser.getAttribute("img");
                String type = parser.getAttribute("type");

                String orggold = parser.getAttribute("orggold");
                String jd = parser.getAttribute("jd");
                String orgjd = parser.getAttribute("orgjd");
                String freecnt = parser.getAttribute("freecnt");
                String orguse = parser.getAttribute("orguse");
                String moneytype = parser.getAttribute("moneytype");

                long jdl = 0;
                long orgjdl = 0;
                // jd and orgjd stay 0 when missing or empty. A non-empty value that is not a valid
                // long throws NumberFormatException out of this method.
                if (!StringUtils.isEmpty(jd)) {
                    jdl = Long.parseLong(jd);
                }
                if (!StringUtils.isEmpty(orgjd)) {
                    orgjdl = Long.parseLong(orgjd);
                }

                ShopItem2 item = new ShopItem2(itemId, itemName, gold, img, type);
                item.setOrgGold(orggold);
                item.setJd(jdl);
                item.setOrgJd(orgjdl);
                item.setOrgUse(BoolStringUtils.isTrue(orguse));

                // Only the exact lowercase value "gold" sets the gold-money flag; any other value
                // leaves it at its default.
                if(!TextUtils.isEmpty(moneytype) && "gold".equals(moneytype)){
                    item.setGoldMoney(true);
                }

                // A missing or unparsable freecnt gives a free count of 0.
                item.setFreeCount(NumberParser.parseIntOrDefault(freecnt, 0));

                // read the item's text lines up to its closing tag
                loop:while (true) {
                    parser.nextToken();
                    xmlName = parser.getName();

                    if (xmlName == null)
                        continue;
                    if (parser.getEventType() == XmlPullParser.START_TAG
                            && xmlName.equals("text")) {
                        detailTexts.add(readBodyText());
                    }

                    // Any token named item or item2 ends the text loop. Normally that is this
                    // item's own closing tag, so later text elements belong to the next item.
                    if (xmlName.equals("item") || xmlName.equals("item2")) {
                        break loop;
                    }
                }

                if (item != null) {
                    item.setTexts(detailTexts);
                    items.add(item);
                    // A fresh list per item keeps each item's texts separate, because the previous
                    // list is now held by that item.
                    detailTexts = new ArrayList<String>();
                }
            }
            // for version of shop items
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("version")) {
                // The shop version is stored under "magic_version". commit writes synchronously on
                // this thread before parsing continues.
                App.preferences.edit().putString("magic_version",
                        readBodyText()).commit();
            }

            // The list is delivered even when no item elements were present.
            if (xmlName.equals("iq")) {
                listener.onShopItems(items);
                return;
            }
        }
    }


    private void parseSid() throws IOException {
        String sid = "";

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sid")) {
                sid = readBodyText();
            }
            if (xmlName.equals("iq")) {
                listener.onSid(sid);
                return;
            }
        }
    }


    /**
     * Collects appraisal entries, the last award summary and the more flag, then reports them with
     * the caller's init value.
     */
    private void parseAwardItems(boolean init) throws IOException {
        boolean more = false;
        ArrayList<CustomAppraise> list = new ArrayList<CustomAppraise>();
        AwardInfo2 awardInfo = null;
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG
                && xmlName.equals("more")){
                // Only the exact body "true" sets more; anything else leaves it false.
                if (readBodyText().equals("true")){
                    more = true;
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("award")) {
                // Each award element replaces the previous one, so only the last is kept. It stays
                // null when the reply has none.
                awardInfo = new AwardInfo2();
                awardInfo.setCount(parser.getAttribute("count"));
                awardInfo.setNeedCount(parser.getAttribute("needcount"));
                awardInfo.setRewarding(parser.getAttribute("rewarding"));
                awardInfo.setRewarded(parser.getAttribute("rewarded"));

            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("item")) {
                CustomAppraise appraise = new CustomAppraise();
                appraise.setSid(parser.getAttribute("sid"));
                appraise.setName(parser.getAttribute("name"));
                appraise.setCount(parser.getAttribute("count"));
                appraise.setJid(parser.getAttribute("jid"));
                appraise.setAvatar(parser.getAttribute("avatar"));
                appraise.setHallOfFame(parser.getAttribute("halloffame"));
                appraise.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                // time is in seconds and Date needs milliseconds, e.g. "1500" becomes 1,500,000
                // ms. Without the attribute, no time is set. A non-numeric value throws
                // NumberFormatException.
                if (parser.getAttribute("time") != null){
                    appraise.setTime(new Date(Long.parseLong(parser.getAttribute("time")) * 1000L));
                }
                list.add(appraise);
            }
            if (xmlName.equals("iq")) {
                listener.onAppraiseList(init, list, awardInfo, more);
                return;
            }
        }
    }


    /**
     * Turns each known task element into a SelectionState tagged with a fixed type number and
     * reports the list at the closing iq.
     */
    private void parseTaskAwards() throws IOException {
        ArrayList<SelectionState> list = new ArrayList<SelectionState>();
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            // A new state is created for every named token but is added only when a tag below
            // matches, so no two entries share one object.
            SelectionState state = new SelectionState();

            // The type numbers do not follow the order of the tags here; for example, logindraw is
            // 12 and uploadavatar is 11. Keep each tag's number unchanged when moving or adding
            // branches.
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("appointment")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    // Without a finished attribute the state keeps its default. Any value other
                    // than exactly "true" means false.
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(0);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("finishvcard")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(1);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sinafriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(2);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sinashare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(3);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("tengxunfriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(4);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("qzoneshare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(5);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("facebookfriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(6);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("facebookshare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(7);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("twitterfriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(8);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("twittershare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(9);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("login")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(10);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("praiseaward")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(14);
                list.add(state);
            }


            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("meachisgood")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(15);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("voiceintroduce")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(13);
                list.add(state);
            }


            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("logindraw")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(12);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("uploadavatar")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(11);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("datingaward")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(16);
                list.add(state);
            }

            // Tags not listed above are ignored, and the list may be empty.
            if (xmlName.equals("iq")) {
                listener.onTaskAwards(list);
                return;
            }
        }
    }



    /**
     * Reports jid, number and bothver. Missing elements give a null jid and "0" for the other two.
     * The first callback argument is always 0.
     */
    private void parseJidNumber() throws IOException {
        String jid = null;
        String number = "0";
        String bothver = "0";
        while (true) {

            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("jid")) {
                jid = readBodyText();
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("number")) {
                number = readBodyText();
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("bothver")) {
                bothver = readBodyText();
            }
            if (xmlName.equals("iq")) {
                listener.onJidNumber(0, jid, number, bothver);
                return;
            }
        }
    }



    /**
     * Builds a user list from item attributes for the time-list callback.
     */
    private void parseFriendList2() throws IOException {
        ArrayList<UserInfo> dataList = new ArrayList<UserInfo>();
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("item")) {
                UserInfo user = new UserInfo();
                user.setJid(parser.getAttribute("jid"));
                user.setNick(parser.getAttribute("nick"));
                user.setSex(parser.getAttribute("sex"));
                user.setAge(parser.getAttribute("age"));
                user.setSignature(parser.getAttribute("sig"));
                user.setAvatar(parser.getAttribute("avatar"));
                user.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));

                String vipLevel = parser.getAttribute("viplevel");

                // Only an all-digit viplevel is applied. isBlank rules out the empty string that
                // "\\d*" would also match.
                if (!StringUtils.isBlank(vipLevel)
                        && vipLevel.matches("\\d*")) {
                    user.setVipLevel(Integer.parseInt(vipLevel));
                }

                user.setTime(parser.getAttribute("time"));
                dataList.add(user);
            }

            if (xmlName.equals("iq")) {
                listener.onUserTimeList(dataList);
                return;
            }
        }
    }



    /**
     * Builds the friend list with index letters, plus version, count and the more flag from
     * sibling elements.
     */
    private void parseFriendListWithCount() throws IOException {
        ArrayList<UserInfo> dataList = new ArrayList<UserInfo>();
        String version = "0";
        String count = "0";
        boolean more = false;

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("item")) {
                UserInfo user = new UserInfo();
                user.setJid(parser.getAttribute("jid"));
                String nickTmp = parser.getAttribute("nick");
                user.setNick(nickTmp);

                // The index letter is derived from the nick exactly as received, including when
                // the attribute is missing.
                String indexLetter = NameIndexUtil.getIndexLetter(nickTmp);
                user.setIndexLetter(indexLetter);

                user.setSex(parser.getAttribute("sex"));
                user.setAge(parser.getAttribute("age"));
                user.setSignature(parser.getAttribute("sig"));
                user.setAvatar(parser.getAttribute("avatar"));
                user.shen = parser.getAttribute("shen");

                int auth = NumberParser.parseIntOrDefault(parser.getAttribute("vauthed"), 0);
                user.setVauthed(auth);

                user.setIsFriend(parser.getAttribute("isfriend"));

                user.setIsSpecial(parser.getAttribute("isspecial"));

                // Subscription is set to "to" only when subscribed is exactly "1"; otherwise it is
                // left as the user object has it.
                if (!StringUtils.isBlank(parser
                        .getAttribute("subscribed"))
                        && parser.getAttribute("subscribed").equals("1")) {
                    user.setSubscription("to");
                }

                user.setSubEndTime(parser.getAttribute("subendtime"));
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));

                // Only the exact value "0" marks a user as non-VIP. A missing vip attribute counts
                // as VIP.
                if (("0").equals(parser.getAttribute("vip"))) {
                    user.setVip(false);
                } else {
                    user.setVip(true);
                }

                user.setHallOfFame(parser.getAttribute("halloffame"));
                user.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));

                String vipLevel = parser.getAttribute("viplevel");

                if (!StringUtils.isBlank(vipLevel)
                        && vipLevel.matches("\\d*")) {
                    user.setVipLevel(Integer.parseInt(vipLevel));
                }

                String isonline = parser.getAttribute("online");

                // Only the exact value "true" marks the user online; anything else leaves the
                // default.
                if (isonline != null && isonline.equals("true")) {
                    user.setOnline(true);
                }

                String statusvaule = parser.getAttribute("status");
                // A non-numeric status is printed and skipped. The user is still added, with the
                // default status.
                if (statusvaule != null && !statusvaule.equals("")) {
                    try {
                        user.setStatus(Integer.parseInt(statusvaule));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                dataList.add(user);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("version")) {
                version = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("count")) {
                count = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("more")) {
                more = BoolStringUtils.isTrue(readBodyText());
            }

            // version and count are passed as "0" when their elements are absent.
            if (xmlName.equals("iq")) {
                listener.onFriendList(dataList, version, more, count);
                return;
            }
        }
    }



    /**
     * Unlike the list parsers, this reads each field from a child element's body text rather than
     * from attributes.
     */
    private void parseSingleFriend() throws IOException {
        UserInfo2 user = new UserInfo2();
        // When no isfriend element arrives, the string "false" is passed to the listener as the
        // friend status.
        String status = "false";
        String bothver = "0";
        int number = 0;
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("jid")) {
                user.setJid(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("bothver")) {
                bothver = readBodyText();
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("nick")) {
                user.setNick(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sig")) {
                user.setSignature(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("age")) {
                user.setAge(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("avatar")) {
                user.setAvatar(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sex")) {
                user.setSex(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("vauthed")) {
                user.setVauthed(NumberParser.parseIntOrDefault(readBodyText(), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("viplevel")) {
                user.setVipLevel(NumberParser.parseIntOrDefault(readBodyText(), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("halloffame")) {
                user.setHallOfFame(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("famouslevel")) {
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("shen")) {
                user.shen = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("isfriend")) {
                status = readBodyText();
                user.setIsFriend(status);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("subscribed")) {
                // Subscription changes only when the body is exactly "1".
                if (readBodyText().equals("1")) {
                    user.setSubscription("to");
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("subendtime")) {
                user.setSubEndTime(readBodyText());
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("starlevel")) {
                user.setStarLevel(NumberParser.parseIntOrDefault(readBodyText(), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("hotdegree")) {
                user.setHotDegree(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("number")) {
                // A missing or unparsable number gives 0.
                number = NumberParser.parseIntOrDefault(readBodyText(), 0);
            }

            if (xmlName.equals("iq")) {
                // The first callback argument is always 0.
                listener.onFriendInfo(0, status, user, number, bothver);
                return;
            }
        }
    }


    private void parseUserList3() throws IOException {
        ArrayList<UserInfo2> userInfoList = new ArrayList<UserInfo2>();
        ArrayList<String> zodiacMatchedList = new ArrayList<String>();
        String type = null;
        boolean more = false;



        // The loop skips tokens that have no name, such as text, and stops at the first token
        // named iq. That token is normally the closing tag of the reply. Its event type is not
        // checked, so any tag named iq ends the list, and the listener is called once with what
        // was collected so far.
        while (true) {
            parser.nextToken();
            String name = parser.getName();

            if (name == null) {
                continue;
            }

            // start match
            if ((parser.getEventType() == XmlPullParser.START_TAG) && (name
                    .equals("item"))) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setJid(parser.getAttribute("jid")); // item 中的 key 和 userinfo 中
                // 的不同
                userInfo.setNick(parser.getAttribute("nick"));
                userInfo.setSex(parser.getAttribute("sex"));
                userInfo.setAge(parser.getAttribute("birthday"));
                userInfo.setSignature(parser.getAttribute("sig"));
                userInfo.setAvatar(parser.getAttribute("avatar"));

                userInfo.shen = parser.getAttribute("shen");

                // The avatar URL is also wrapped as the only photo, so code that reads photos sees
                // the avatar even without a photo list.
                ArrayList<ContactInfo3> _photos3 = new ArrayList<ContactInfo3>();
                ContactInfo3 photo4 = new ContactInfo3();

                photo4.setPhotoUrl(parser.getAttribute("avatar"));
                _photos3.add(photo4);
                userInfo.setPhotos(_photos3);

                String vip = parser.getAttribute("vip");
                // Only an explicit "0" clears vip, so a missing vip attribute counts as vip.
                if ("0".equals(vip)) {
                    userInfo.setVip(false);
                } else {
                    userInfo.setVip(true);
                }

                String vauthed = parser.getAttribute("vauthed");
                userInfo.setVauthed(NumberParser.parseIntOrDefault(vauthed, 0));

                String halloffame = parser.getAttribute("halloffame");
                userInfo.setHallOfFame(halloffame);

                String famouslevel = parser.getAttribute("famouslevel");
                userInfo.setFamousLevel(NumberParser.parseIntOrDefault(famouslevel, 0));

                String starLevel = parser.getAttribute("starlevel");
                userInfo.setStarLevel(NumberParser.parseIntOrDefault(starLevel, 0));

                // processing viplevel
                String levelStr = parser.getAttribute("viplevel");
                // viplevel is applied only when it is non-blank and all digits. A value like "-1"
                // or "v3" leaves the UserInfo2 default in place.
                if (!StringUtils.isBlank(levelStr) && levelStr.matches("\\d*")) {
                    int viplevel = NumberParser.parseIntOrDefault(levelStr, 0);
                    userInfo.setVipLevel(viplevel);
                }

                String interests = parser.getAttribute("interests");
                if (!StringUtils.isBlank(interests)) {
                    // For example, "3,7" becomes two entries keyed "3" and "7". An empty segment
                    // such as in "3,,7" becomes an entry with an empty key, and trailing empty
                    // segments are dropped by split.
                    String[] tmp = interests.split(",");

                    ArrayList<KeyValueEntry> interestList = new ArrayList<KeyValueEntry>();
                    for (String s : tmp) {
                        if (s != null) {
                            KeyValueEntry kv_pair = new KeyValueEntry();
                            kv_pair.setKey(s);
                            // 这里反查一下ID对应的内容，放在value中
                            if (App.listAs != null && App.listAs.size() > 0) {
                                // indexOf matches through KeyValueEntry.equals, so the lookup
                                // finds a label only if that equality compares keys. An entry with
                                // no match keeps its key and no value.
                                int index = App.listAs.indexOf(kv_pair);
                                if (index >= 0) {
                                    KeyValueEntry tempKv = (KeyValueEntry) App.listAs.get(index);
                                    kv_pair.setValue(tempKv.getValue());
                                }
                            }
                            interestList.add(kv_pair);
                        }
                    }
                    userInfo.setInterests(interestList);
                }
                userInfoList.add(userInfo);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("matchzodiac"))) {
                // This inner loop consumes the nested item tags up to the token named matchzodiac,
                // normally its closing tag. Those items are kept only as zodiac names and never
                // reach the user branch above. Reading them in the outer loop would turn each one
                // into an empty user.
                while (true) {
                    parser.nextToken();
                    String matchStr = parser.getName();
                    if (matchStr == null) {
                        continue;
                    }

                    if ((parser.getEventType() == XmlPullParser.START_TAG)
                            && (matchStr.equals("item"))) {
                        String tmp = parser.getAttribute("name");
                        zodiacMatchedList.add(tmp);
                    } else {
                        if (matchStr.equals("matchzodiac")) {
                            break;
                        }
                    }
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("type"))) {
                type = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("more"))) {
                String bstr = readBodyText();
                // Only the exact body "true" sets more. Any other text, including "TRUE", leaves
                // it false.
                if (bstr.equals("true")) {
                    more = true;
                }
            } else if ((name.equals("iq"))) {
                // This method notifies the listener and returns from inside the loop. The other
                // parse methods break out of the loop first.
                listener.onUserListReceived(userInfoList, zodiacMatchedList, type, more);
                return;
            }
        }
    }


    private void parseCheckList() throws IOException {
        ArrayList<KeyValueEntry> entryList = new ArrayList<KeyValueEntry>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("item"))) {
                KeyValueEntry entry = new KeyValueEntry();

                entry.setKey(parser.getAttribute("id"));
                entry.setValue(parser.getAttribute("name"));

                String cb = parser.getAttribute("check");
                // Only "0" and "1" set the checked state. A missing or other value leaves the
                // KeyValueEntry default.
                if (cb != null) {
                    if (cb.equals("0")) {
                        entry.setChecked(false);
                    } else if (cb.equals("1")) {
                        entry.setChecked(true);
                    }
                }

                entryList.add(entry);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onCheckListReceived(entryList);
    }


    private void parseSelectableList() throws IOException {
        ArrayList<Job> jobs = new ArrayList<Job>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("item"))) {
                Job item = new Job();
                item.setId(parser.getAttribute("id"));
                item.setName(parser.getAttribute("name"));
                String check = parser.getAttribute("check");
                // Only "1" marks a job as checked. Anything else, including absence, leaves the
                // Job default.
                if (check != null) {
                    if (check.equals("1")) {
                        item.setChecked(true);
                    }
                }
                jobs.add(item);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onJobListReceived(jobs);
    }


    private void parseIntResult() throws IOException {
        String param = null;

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("param"))) {
                param = readBodyText();
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        int val = 0;
        // A missing or empty param gives 0, and so does a non-numeric one through the
        // parseIntOrDefault fallback. If several param tags arrive, the last one wins.
        if (param != null && param.length() > 0) {
            val = NumberParser.parseIntOrDefault(param, 0);
        }

        listener.onIntResultReceived(val);
    }


    private void parseLoginAccount() throws IOException {
        String userId = "";
        String userPassword = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("account"))) {
                userId = parser.getAttribute("uid");
                userPassword = parser.getAttribute("password");

                // The uid and password attributes both go through CipherUtil.decrypt with appKey. When
                // uid is absent it becomes "" and only the password is decrypted. If decrypt
                // throws, the values that were not yet replaced stay as received, so a failure on
                // the password leaves a decrypted uid paired with the raw password.
                try {
                    if (userId != null) {
                        userId = CipherUtil.decrypt(userId, appKey);
                        userPassword = CipherUtil.decrypt(userPassword, appKey);
                    } else {
                        userId = "";
                        userPassword = CipherUtil.decrypt(userPassword,
                                appKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("iq")) {
                // closeSocket runs before the listener is told, so the callback runs with this
                // connection already closed.
                closeSocket();
                listener.onLoginAccountReceived(userId,
                        userPassword);
                break;
            }
        }
    }


    private void parseUserPage() throws IOException {
        ArrayList<UserInfo2> usrs = new ArrayList<UserInfo2>();
        String version = "0";
        boolean more = false;
        String count = "0";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setId(parser.getAttribute("id"));
                userInfo.setJid(parser.getAttribute("jid"));
                userInfo.setNick(parser.getAttribute("nick"));

                String nickStr = parser.getAttribute("nick");
                // The index letter is derived from the nick here, so lists that are grouped by
                // letter depend on the nick attribute being present.
                String s = NameIndexUtil.getIndexLetter(nickStr);
                userInfo.setIndexLetter(s);

                userInfo.setSex(parser.getAttribute("sex"));

                userInfo.shen = parser.getAttribute("shen");

                userInfo.setAge(parser.getAttribute("age"));

                // beginprocessing isfriend
                String isFriendStr = parser.getAttribute("isfriend");
                userInfo.setIsFriend(isFriendStr);

                // beginprocessing subscribed
                String subscribedStr = parser.getAttribute("subscribed");
                // Only "1" sets the subscription to "to". Any other value leaves the existing
                // subscription unchanged rather than clearing it.
                if ("1".equals(subscribedStr)) {
                    userInfo.setSubscription("to");
                }
                String m = parser.getAttribute("subendtime");
                userInfo.setSubscriptionEndTime(m);

                // processing vip
                String vip = parser.getAttribute("vip");
                // Only an explicit "0" clears vip, so a missing vip attribute counts as vip.
                if ("0".equals(vip)) {
                    userInfo.setVip(false);
                } else {
                    userInfo.setVip(true);
                }

                // processing halloffame
                String halloffame = parser.getAttribute("halloffame");
                userInfo.setHallOfFame(halloffame);

                // processing starlevel
                String starLevel = parser.getAttribute("starlevel");
                userInfo.setStarLevel(NumberParser.parseIntOrDefault(starLevel, 0));

                // processing famouslevel
                String famouslevel = parser.getAttribute("famouslevel");
                userInfo.setFamousLevel(NumberParser.parseIntOrDefault(famouslevel, 0));

                // processing vauthed
                String vauthed = parser.getAttribute("vauthed");
                userInfo.setVauthed(NumberParser.parseIntOrDefault(vauthed, 0));

                // processing viplevel
                String levelStr = parser.getAttribute("viplevel");
                // viplevel is applied only when it is non-blank and all digits. Any other value
                // leaves the UserInfo2 default in place.
                if (!StringUtils.isBlank(levelStr) && levelStr.matches("\\d*")) {
                    int viplevel = NumberParser.parseIntOrDefault(levelStr, 0);
                    userInfo.setVipLevel(viplevel);
                }

                String avaterurl = parser.getAttribute("avatar");
                ContactInfo3 photo4 = new ContactInfo3();
                ArrayList<ContactInfo3> _photos3 = new ArrayList<ContactInfo3>();
                photo4.setPhotoUrl(avaterurl);
                _photos3.add(photo4);
                userInfo.setPhotos(_photos3);

                String timeStamp = parser.getAttribute("time");

                userInfo.setAvatar(avaterurl);
                userInfo.setTimestamp(timeStamp);
                String sig = parser.getAttribute("sig");
                userInfo.setSignature(sig);

                usrs.add(userInfo);

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("version"))) {
                version = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("more"))) {
                // The more flag is read from the body text of the more tag, not from an attribute
                // as parseMoreUsers does.
                more = BoolStringUtils.isTrue(readBodyText());
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("count"))) {
                count = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }
        // version and count stay as the strings "0" when their tags are absent.
        listener.onUserPageReceived(usrs, version, more, count);
    }


    private void parseNumberResult() throws IOException {
        String uid = "";
        String number = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                uid = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("number"))) {
                number = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        // The success flag is always true here. Either field stays "" when its tag is absent.
        listener.onNumberResultReceived(true, uid, number);
    }


    private void parseVoiceSettings(boolean isUpload) throws IOException {
        String path = "";
        int vol = 0;
        int timbre = 0;
        int freq = 0;
        int tone = 0;
        int val = 0;
        String value = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("score"))) {
                value = readBodyText();
                // An empty or non-digit score leaves val at 0. Each repeated tag overwrites the
                // value read before it.
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    val = NumberParser.parseIntOrDefault(value, 0);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("vol"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    vol = NumberParser.parseIntOrDefault(value, 0);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("timbre"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    // The digits-only check filters out signs and letters. Integer.parseInt still
                    // throws on a digit string beyond int range, such as "3000000000".
                    timbre = Integer.parseInt(value);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("freq"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    freq = Integer.parseInt(value);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("tone"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    tone = Integer.parseInt(value);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("save"))) {
                path = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        listener.onVoiceSettingsReceived(path, val, vol, timbre, freq, tone, isUpload);
    }


    private void parseJidRequest() throws IOException {
        String uid = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                uid = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        // The second argument is always "".
        listener.onJidRequestReceived(uid, "");
    }


    private void parseJidAction() throws IOException {
        String uid = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                uid = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        listener.onJidActionReceived(uid);
    }


    private void parseMoreUsers() throws IOException {
        ArrayList<UserInfo2> usrs = new ArrayList<UserInfo2>();
        boolean more = false;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setJid(parser.getAttribute("jid"));
                userInfo.setNick(parser.getAttribute("nick"));
                userInfo.setSex(parser.getAttribute("sex"));
                userInfo.setAge(parser.getAttribute("age"));

                String starLevel = parser.getAttribute("starlevel");
                userInfo.setStarLevel(NumberParser.parseIntOrDefault(starLevel, 0));

                ArrayList<ContactInfo3> _photos3 = new ArrayList<ContactInfo3>();
                ContactInfo3 photo4 = new ContactInfo3();
                photo4.setPhotoUrl(parser.getAttribute("avatar"));
                _photos3.add(photo4);
                userInfo.setPhotos(_photos3);

                usrs.add(userInfo);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("items"))) {
                System.out.println("-------Parse:"
                        + parser.getAttribute("more"));
                // Boolean.parseBoolean ignores case and treats a missing attribute as false, so
                // only "true" in any case sets more.
                more = Boolean.parseBoolean(parser.getAttribute("more"));
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        listener.onMoreUsersReceived(usrs, more);
    }


    private void parseUserInfo() throws IOException {
        UserInfo2 usr = null;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                // Each item replaces the previous user, so the last item wins. With no item the
                // listener receives null.
                usr = new UserInfo2();
                usr.setJid(parser.getAttribute("jid"));
                usr.setNick(parser.getAttribute("nick"));
                usr.setSignature(parser.getAttribute("sig"));
                usr.setAvatar(parser.getAttribute("photo"));
            } else if ((tag.equals("iq"))) {
                break;
            }
        }
        listener.onUserInfoReceived(usr);
    }


    private void parsePoints2() throws IOException {
        String points = null;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("points"))) {
                points = readBodyText();
            } else if (tag.equals("iq")) {
                break;
            }
        }

        // points is null when no points tag arrived.
        listener.onPointsReceived(points);
    }


    private void parseGiftRecords() throws IOException {
        ArrayList<ShopItem> records = new ArrayList<ShopItem>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                ShopItem si = new ShopItem();
                String dateString = parser.getAttribute("date");
                // A blank date or type attribute leaves the ShopItem default rather than setting
                // 0.
                if (!StringUtils.isBlank(dateString)) {
                    long date = Long.parseLong(dateString);
                    si.setDate(date);
                }
                String type = parser.getAttribute("type");
                if (!StringUtils.isBlank(type)) {
                    int t = Integer.parseInt(type);
                    si.setType(type);
                }
                si.setGiftId(parser.getAttribute("giftid"));
                si.setGiftName(parser.getAttribute("giftname"));
                si.setPoints(parser.getAttribute("points"));
                si.setDescription(parser.getAttribute("desc"));
                records.add(si);
            } else if (tag.equals("iq")) {
                break;
            }
        }
        listener.onGiftRecordsReceived(records);
    }


    private void parseStatusList() throws IOException {
        ArrayList<ReportRequest> reportRequestList = new ArrayList<ReportRequest>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("item"))) {
                ReportRequest reportRequest = new ReportRequest();
                reportRequest.setJid(parser.getAttribute("jid"));
                reportRequest.setNick(parser.getAttribute("nick"));
                reportRequest.setAvatar(parser.getAttribute("avatar"));
                try {
                    // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                    // status. The catch keeps the entry in the list with its default status.
                    reportRequest.setStatus(Integer.parseInt(parser
                            .getAttribute("status")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                reportRequestList.add(reportRequest);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onStatusListReceived(reportRequestList);
    }


    private void parseTextList(boolean isHot) throws IOException {
        ArrayList<String> entryList = new ArrayList<String>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("text"))) {
                String entry = new String();
                entry = readBodyText();

                // Each text tag adds one entry in document order. The isHot flag is passed through
                // unchanged.
                entryList.add(entry);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onTextListReceived(entryList, isHot);
    }


    private void parseMatchInfo() throws IOException {
        ChatRoom chatRoom = new ChatRoom();
        UserInfo2 usr = new UserInfo2();

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                // All items write into the same UserInfo2, so attributes of a later item overwrite
                // an earlier one.
                usr.setJid(parser.getAttribute("jid"));
                usr.setNick(parser.getAttribute("nick"));
                usr.setSex(parser.getAttribute("sex"));
                usr.setSignature(parser.getAttribute("sig"));
                usr.setBirthday(parser.getAttribute("birthday"));
                usr.setAvatar(parser.getAttribute("avatar"));

                String onlineStatus = parser.getAttribute("online");

                // Only the exact value "true" marks the user online. Anything else leaves the
                // default.
                if (!TextUtils.isEmpty(onlineStatus)
                        && onlineStatus.equals("true")) {
                    usr.setOnline(true);
                }

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("point"))) {
                chatRoom.point = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("samejob"))) {
                // Each match flag is only ever set to true. An absent tag or any body other than
                // "true" leaves the ChatRoom default.
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameJob = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("samecity"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameCity = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("zodiac"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameZodiac = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("interests"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameInterests = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("aventure"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.adventure = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("isfriend"))) {
                String value = readBodyText();
                if (value != null) {
                    usr.setIsFriend(value);
                }
            } else if ((tag.equals("iq"))) {
                // The match info is attached here, before the loop ends, so the user passed to the
                // listener always carries the ChatRoom, even if no flag tags arrived.
                usr.setMatchInfo(chatRoom);
                break;
            }
        }

        listener.onMatchInfoReceived(usr);
    }


    private void parseJidList() throws IOException {
        ArrayList<String> uids = new ArrayList<String>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                // Body texts are added in document order, and duplicates are kept.
                uids.add(readBodyText());
            } else if (tag.equals("iq")) {
                break;
            }
        }
        listener.onJidListReceived(uids);
    }


    private void parsePropCategories() throws IOException {
        ArrayList<ResultGroup> alRg = new ArrayList<ResultGroup>();
        ArrayList<WalletInfo> alItems = new ArrayList<WalletInfo>();

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("items"))) {
                ResultGroup rg = new ResultGroup();
                String type = parser.getAttribute("type");
                String typename = parser.getAttribute("typename");
                String ind = parser.getAttribute("index");
                int groupIndex = 0;
                // A missing, empty or non-digit group index becomes 0. For example, index="2"
                // gives 2, but "-1" gives 0.
                if (ind != null && ind.length() > 0 && ind.matches("\\d*")) {
                    groupIndex = Integer.parseInt(ind);
                }

                rg.setType(type);
                rg.setTypeName(typename);
                rg.setIndex(groupIndex);

                // This inner loop reads one group's items and stops at the next token named items,
                // normally this group's closing tag. Each item copies the group's type, typename
                // and index, so the flat list passed to the listener still records which group
                // every item came from.
                while (true) {
                    parser.nextToken();
                    tag = parser.getName();
                    if (tag == null) {
                        continue;
                    }

                    if ((parser.getEventType() == XmlPullParser.START_TAG)
                            && (tag.equals("item"))) {
                        WalletInfo wi = new WalletInfo();

                        wi.setJindou(parser.getAttribute("jindou"));
                        wi.setPropId(parser.getAttribute("props"));
                        wi.setType(type);
                        wi.setTypeName(typename);
                        wi.setPropName(parser.getAttribute("propname"));
                        String levelString = parser.getAttribute("level");
                        int wiLevel = 0;
                        if (levelString != null && levelString.length() > 0
                                && levelString.matches("\\d*")) {
                            wiLevel = Integer.parseInt(levelString);
                        }
                        wi.setLevel(wiLevel);
                        wi.setFileId(parser.getAttribute("fileid"));
                        wi.setDescription(parser.getAttribute("desc"));
                        String ip = parser.getAttribute("index");
                        int itemIndex = 0;
                        // A missing, empty or non-digit item index becomes 0. salecount falls back
                        // to 0 through parseIntOrDefault.
                        if (ip != null && ip.length() > 0 && ip.matches("\\d*")) {
                            itemIndex = Integer.parseInt(ip);
                        }

                        // A missing or non-numeric salecount becomes 0.
                        wi.setSaleCount(NumberParser.parseIntOrDefault(parser.getAttribute("salecount"), 0));
                        wi.setIndex(itemIndex);
                        wi.setGroupIndex(groupIndex);

                        alItems.add(wi);
                    } else if (tag.equals("items")) {
                        rg.setItems(alItems);
                        alRg.add(rg);
                        break;
                    }
                }
            } else if (tag.equals("iq")) {
                // The listener gets one flat list of the items from every group, in document
                // order. Groups with no items add nothing to it.
                listener.onPropItemsReceived(alItems);
                break;
            }
        }
    }


    /**
     * 解析商城道具列表
     */
    public void parseBuyProps() throws IOException {
        ArrayList list = new ArrayList();
        // mineProps stays null when the reply has no mineprops element, and it is passed to the
        // listener as null.
        WalletInfo mineProps = null;
        // canBuy starts as true and only changes when a canbuy element is present. true is also
        // passed as the fallback to parseFlag.
        boolean canBuy = true;
        // buyCount stays 0 when buycount is missing or not a plain digit string.
        int buyCount = 0;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            // Each loop pulls tokens until any element named iq turns up, whether opening or
            // closing, and then reports once to the listener. Tokens with no name are skipped.
            // Closing tags of other elements fall through to the else branch and are ignored.
            if (parser.getEventType() == 2 && tag.equals("props")) {
                WalletInfo prop = new WalletInfo();
                prop.setId(parser.getAttribute("id"));
                prop.setProps(parser.getAttribute("props"));
                prop.setPropsName(parser.getAttribute("propsname"));
                String s2 = parser.getAttribute("duration");
                long time = 0L;
                // Only a non-empty, all-digit value is parsed. For example, "3600" gives 3600,
                // while "", "-5", " 60" and "1.5" leave 0. The empty check is needed because \d*
                // also matches the empty string.
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                prop.setDuration(time);
                prop.setPeople(parser.getAttribute("people"));
                prop.setGold(parser.getAttribute("gold"));
                prop.setJindou(parser.getAttribute("jindou"));
                prop.setVipGold(parser.getAttribute("vipgold"));
                prop.setItunesId(parser.getAttribute("itunesid"));
                prop.setRmb(parser.getAttribute("rmb"));
                prop.setDollar(parser.getAttribute("dollar"));
                String count = parser.getAttribute("save");
                // save falls back to 0 under the same digits-only rule used for duration.
                if ((count != null) && (count.length() > 0) && (count.matches("\\d*"))) {
                    prop.setSave(Integer.parseInt(count));
                } else {
                    prop.setSave(0);
                }
                prop.setMoneyType(parser.getAttribute("moneytype"));
                list.add(prop);
            } else if ((parser.getEventType() == 2) && (tag.equals("mineprops"))) {
                mineProps = new WalletInfo();
                mineProps.setProps(parser.getAttribute("props"));
                String level = parser.getAttribute("level");
                int levelInt = 0;
                if ((level != null) && (level.length() > 0) && (level.matches("\\d*"))) {
                    levelInt = Integer.parseInt(level);
                }
                mineProps.setLevel(levelInt);
                long l = 0;
                String n = parser.getAttribute("starttime");
                if ((n != null) && (n.length() > 0) && (n.matches("\\d*"))) {
                    l = Long.parseLong(n);
                }
                mineProps.setStartTime(l);
                long endTime = 0;

                String endTimeStr = parser.getAttribute("endtime");
                if ((endTimeStr != null) && (endTimeStr.length() > 0) && (endTimeStr.matches("\\d*"))) {
                    endTime = Long.parseLong(endTimeStr);
                }
                mineProps.setEndTime(endTime);

                mineProps.setPeople(parser.getAttribute("people"));
            } else if ((parser.getEventType() == 2) && (tag.equals("buycount"))) {
                // buycount is read from the element's body text, not from an attribute.
                String count = readBodyText();
                if ((count != null) && (count.length() > 0) && (count.matches("\\d*"))) {
                    buyCount = Integer.parseInt(count);
                }
            } else if ((parser.getEventType() == 2) && (tag.equals("canbuy"))) {
                String s = readBodyText();
                canBuy = BoolStringUtils.parseFlag(s, true);
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        listener.onShopPropsList(list, mineProps, buyCount, canBuy);
    }


    /**
     * 解析已订阅的道具列表
     */
    private void parseSubscribeProps() throws IOException {
        ArrayList list = new ArrayList();
        int buyCount = 0;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if (parser.getEventType() == 2 && tag.equals("props")) {
                WalletInfo prop = new WalletInfo();
                prop.setPropsType(parser.getAttribute("propstype"));
                prop.setProps(parser.getAttribute("props"));
                prop.setPropsName(parser.getAttribute("propsname"));
                String s2 = parser.getAttribute("duration");
                long time = 0L;
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                prop.setDuration(time);

                String levelStartTime = parser.getAttribute("starttime");
                long staTime = 0;
                if ((levelStartTime != null) && (levelStartTime.length() > 0) && (levelStartTime.matches("\\d*"))) {
                    staTime = Long.parseLong(levelStartTime);
                }
                prop.setStartTime(staTime);

                long endTime = 0;

                String endTimeStr = parser.getAttribute("endtime");
                if ((endTimeStr != null) && (endTimeStr.length() > 0) && (endTimeStr.matches("\\d*"))) {
                    endTime = Long.parseLong(endTimeStr);
                }
                prop.setEndTime(endTime);

                prop.setPeople(parser.getAttribute("people"));
                String effective = parser.getAttribute("effective");
                // This is an exact, case-sensitive match. A missing attribute, "TRUE" or "1" all
                // give false.
                prop.setEffective("true".equals(effective));

                String forever = parser.getAttribute("forever");
                // This gives the same result as "true".equals(forever): an empty or null value
                // yields false.
                if (!TextUtils.isEmpty(forever) && "true".equals(forever)) {
                    prop.setForever(true);
                } else {
                    prop.setForever(false);
                }

                list.add(prop);
            } else if ((parser.getEventType() == 2) && (tag.equals("subscribecount"))) {
                String count = readBodyText();
                if ((count != null) && (count.length() > 0) && (count.matches("\\d*"))) {
                    buyCount = Integer.parseInt(count);
                }
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        listener.onMyPropsList(list, buyCount);
    }


    /**
     * 解析道具购买记录
     */
    private void parseItems() throws IOException {
        ArrayList list = new ArrayList();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if (parser.getEventType() == 2 && tag.equals("item")) {
                WalletInfo item = new WalletInfo();
                item.setPropsName(parser.getAttribute("propsname"));
                // buytime and duration use the same digits-only rule. For example, "1700000000"
                // parses, while "abc" gives 0.
                String s2 = parser.getAttribute("buytime");
                long time = 0L;
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                item.setBuyTime(time);
                s2 = parser.getAttribute("duration");
                time = 0L;
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                item.setDuration(time);
                item.setMoneyType(parser.getAttribute("moneytype"));
                // The jindou attribute of a purchase record is stored through setGold.
                item.setGold(parser.getAttribute("jindou"));
                item.setRmb(parser.getAttribute("rmb"));
                item.setDollar(parser.getAttribute("dollar"));
                list.add(item);
            } else if (tag.equals("iq"))
                break;
        }
        listener.onPropsPurchaseRecords(list);
    }


    /**
     * 解析用户积分
     */
    private void parsePoints() throws IOException {
        String uid = "";
        long points = 0L;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            // uid and points come from element body text. A missing element leaves "" and 0
            // respectively.
            if ((parser.getEventType() == 2) && (tag.equals("uid"))) {
                uid = readBodyText();
            } else if ((parser.getEventType() == 2) && (tag.equals("points"))) {
                // 0 is passed as the fallback for a points body that does not parse.
                points = NumberParser.parseLongOrDefault(readBodyText(), 0);
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        listener.onPointsResult(uid, points);
    }


    /**
     * 解析礼物详情及赠送者列表
     */
    private void parseGift() throws IOException {
        ShopItem gift = null;
        ArrayList store = new ArrayList();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if (parser.getEventType() == 2 && tag.equals("gift")) {
                gift = new ShopItem();
                gift.setId(parser.getAttribute("id"));
                gift.setPoints(parser.getAttribute("points"));
                gift.setGold(parser.getAttribute("gold"));
                // Price defaults to the gold attribute. It must be set before the moneytype check
                // so that the jindou branch can overwrite it.
                gift.setPrice(gift.getGold());
                String moneyType = parser.getAttribute("moneytype");
                // Only the exact value "jindou" switches price to the jindou attribute. Any other
                // money type keeps gold as the price.
                if (!TextUtils.isEmpty(moneyType) && moneyType.equals("jindou")) {
                    gift.setPrice(parser.getAttribute("jindou"));
                }
                gift.setMoneyType(moneyType);
                gift.setExp(parser.getAttribute("exp"));
                gift.setGlamour(parser.getAttribute("glamour"));
                gift.setDesc(parser.getAttribute("desc"));
            } else if (parser.getEventType() == 2 && tag.equals("sender")) {
                ItemInfo3 sender = new ItemInfo3();
                sender.setNick(parser.getAttribute("nick"));
                sender.setJid(parser.getAttribute("jid"));
                String time = parser.getAttribute("time");
                long timeLng = 0;
                if ((time != null) && (time.length() > 0) && (time.matches("\\d*"))) {
                    timeLng = Long.parseLong(time);
                }
                sender.setTime(timeLng);
                String avatar = parser.getAttribute("avatar");
                sender.setAvatar(avatar);
                sender.setCount(parser.getAttribute("count"));
                store.add(sender);
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        // Senders are attached after the loop, so every sender in the reply ends up on the last
        // gift element parsed.
        gift.setSenders(store);
        listener.onGiftDetail(gift);
    }


    /**
     * 请求约会信息
     */
    public void requestDatingInfo() {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            // Dating requests are addressed to the dating subdomain of the configured domain. For
            // example, with domain "example.org" the target is "dating.example.org".
            xmlBusiness.attribute("to", "dating." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "queryinfo");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:dating:infor:query");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            // A failure while building or sending is only printed. The caller gets no error, and
            // no reply will arrive for this request.
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交约会信息
     *
     * @param datingInfo 用户约会信息
     */
    public void commitDatingInfo(DatingInfo datingInfo) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "dating." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "commitinfo");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:dating:infor:commit");

            // The child tags here (height, bodytype, warestyle, character, taste) are the same
            // names that parseDatingInfo matches. Renaming one on either side breaks the round
            // trip.
            xmlBusiness.startTag("self");                                       // <self>
            xmlBusiness.startTag("height");
            xmlBusiness.text(datingInfo.getHeight());
            xmlBusiness.endTag();
            xmlBusiness.startTag("bodytype");
            xmlBusiness.text(datingInfo.getBodyType());
            xmlBusiness.endTag();
            xmlBusiness.startTag("warestyle");
            // The element name is warestyle while the getter is getWearStyle. The parser reads
            // warestyle too.
            xmlBusiness.text(datingInfo.getWearStyle());
            xmlBusiness.endTag();
            xmlBusiness.startTag("character");
            xmlBusiness.text(datingInfo.getCharacter());
            xmlBusiness.endTag();
            xmlBusiness.startTag("taste");
            xmlBusiness.text(datingInfo.getTaste());
            xmlBusiness.endTag();
            xmlBusiness.endTag();                                               // </self>

            xmlBusiness.startTag("partner");                                    // <partner>
            xmlBusiness.startTag("height");
            xmlBusiness.text(datingInfo.getPartnerHeight());
            xmlBusiness.endTag();
            xmlBusiness.startTag("bodytype");
            xmlBusiness.text(datingInfo.getPartnerBodyType());
            xmlBusiness.endTag();
            xmlBusiness.startTag("warestyle");
            xmlBusiness.text(datingInfo.getPartnerWearStyle());
            xmlBusiness.endTag();
            xmlBusiness.startTag("character");
            xmlBusiness.text(datingInfo.getPartnerCharacter());
            xmlBusiness.endTag();
            xmlBusiness.startTag("taste");
            xmlBusiness.text(datingInfo.getPartnerTaste());
            xmlBusiness.endTag();
            xmlBusiness.endTag();                                               // </partner>
            // These two calls close query and then iq, after self and partner have been closed
            // above.
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析约会信息
     */
    private void parseDatingInfo() throws IOException {
        DatingInfo datingInfo = new DatingInfo();
        String tag;
        // The label lets the iq check leave the outer loop. The plain break statements inside only
        // end the self or partner sub-loop.
        L:
        while (true) {
            this.parser.nextToken();
            tag = this.parser.getName();
            if (tag != null) {
                // The opening self tag has already been read here. The sub-loop below therefore
                // stops at the next token named self, which is the closing tag. Children may
                // arrive in any order, and a child that is absent leaves its DatingInfo field
                // untouched.
                if (this.parser.getEventType() == 2 && tag.equals("self")) {
                    while (true) {
                        this.parser.nextToken();
                        tag = this.parser.getName();
                        if (tag != null) {
                            if (this.parser.getEventType() == 2 && tag.equals("height")) {
                                datingInfo.setHeight(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("bodytype")) {
                                datingInfo.setBodyType(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("character")) {
                                datingInfo.setCharacter(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("taste")) {
                                datingInfo.setTaste(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("warestyle")) {
                                datingInfo.setWearStyle(readBodyText());
                            } else if (tag.equals("self")) {
                                break;
                            }
                        }
                    }
                } else if (this.parser.getEventType() == 2 && tag.equals("partner")) {
                    while (true) {
                        this.parser.nextToken();
                        tag = this.parser.getName();
                        if (tag != null) {
                            if (this.parser.getEventType() == 2 && tag.equals("height")) {
                                datingInfo.setPartnerHeight(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("bodytype")) {
                                datingInfo.setPartnerBodyType(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("character")) {
                                datingInfo.setPartnerCharacter(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("taste")) {
                                datingInfo.setPartnerTaste(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("warestyle")) {
                                datingInfo.setPartnerWearStyle(readBodyText());
                            } else if (tag.equals("partner")) {
                                break;
                            }
                        }
                    }
                } else if (tag.equals("iq")) {
                    break L;
                }
            }
        }
        listener.onDatingInfo(datingInfo);
    }


    /**
     * 请求师徒关系状态
     */
    public void requestMasterStatus() {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            // All master and apprentice requests go to the master subdomain of the configured
            // domain.
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "masterandapprenticestatus");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:status");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 申请新徒弟库信息列表
     */
    public void requestApprenticeRequests(int min, int max) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "theapprenticebeg");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:request:list");
            xmlBusiness.startTag("index");
            // The index bounds are sent as decimal strings. For example, min 0 and max 19 give
            // start="0" end="19". No check is made that start is not above end.
            xmlBusiness.attribute("start", "" + min);
            xmlBusiness.attribute("end", "" + max);
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求出师
     */
    public void graduateApprentice(String jid) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "apprenticetograduate");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:complete");

            xmlBusiness.startTag("jid");                                          // <jid>
            xmlBusiness.text(jid);
            xmlBusiness.endTag();                                                 // </jid>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求我的师傅详细信息
     */
    public void requestMasterInfo() {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "mymasterinformation");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:information");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求徒弟列表
     */
    public void requestApprenticeList(String jid, int min, int max) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            // Unlike the other requests, this id is a random string from nextId(8), so the reply
            // cannot be recognised by a fixed id.
            xmlBusiness.attribute("id", RandomStringGenerator.getInstance().nextId(8));
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:apprentice:list:other");

            // The jid element is sent only when jid is non-null. An empty string still produces an
            // empty jid element.
            if (jid != null) {
                xmlBusiness.startTag("jid");                                          // <jid>
                xmlBusiness.text(jid);
                xmlBusiness.endTag();                                                 // </jid>
            }

            xmlBusiness.startTag("index");                                          // <index>
            xmlBusiness.attribute("start", "" + min);
            xmlBusiness.attribute("end", "" + max);
            xmlBusiness.endTag();                                                   // </index>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * 请求徒弟列表
     */
    public void requestApprenticeListByType(String jid, int min, int max, boolean complete, boolean bole, boolean mingshi) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            // bole takes precedence over mingshi. When both are true, the bolelist query is sent
            // and mingshi is ignored.
            if (bole || mingshi) {
                if (bole) {
                    xmlBusiness.attribute("id", "bolelist");
                    xmlBusiness.startTag("query");
                    xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:bole");
                } else {
                    xmlBusiness.attribute("id", "mingshilist");
                    xmlBusiness.startTag("query");
                    xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:mingshi");
                }
            } else {
                xmlBusiness.attribute("id", "myapprenticelist");
                xmlBusiness.startTag("query");
                xmlBusiness.attribute("xmlns", "jabber:iq:apprentice:list");
            }

            // jid and complate are sent only for the plain apprentice list. The bole and mingshi
            // queries carry nothing but the index range.
            if (!bole && !mingshi) {
                if (jid != null) {
                    xmlBusiness.startTag("jid");                                          // <jid>
                    xmlBusiness.text(jid);
                    xmlBusiness.endTag();                                                 // </jid>
                }

                // The element name is spelled complate, and its body is the literal "true" or
                // "false".
                xmlBusiness.startTag("complate");                                         // <complate>
                xmlBusiness.text(complete ? "true" : "false");
                xmlBusiness.endTag();                                                     // </complate>
            }

            xmlBusiness.startTag("index");                                          // <index>
            xmlBusiness.attribute("start", "" + min);
            xmlBusiness.attribute("end", "" + max);
            xmlBusiness.endTag();                                                   // </index>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求我的徒弟信息
     */
    public void requestApprenticeInfo(String jid) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "myapprenticeinformation");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:apprentice:information");

            xmlBusiness.startTag("jid");                                          // <jid>
            xmlBusiness.text(jid);
            xmlBusiness.endTag();                                                 // </jid>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理徒弟申请
     */
    public void handleApprenticeRequest(String operate, String jid, String reply_text) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "handletheapprenticebeg");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:request");

            // operate is sent as given, with no check on its value.
            xmlBusiness.startTag("operate");                                      // <operate>
            xmlBusiness.text(operate);
            xmlBusiness.endTag();                                                 // </operate>
            // The jid element is always present. It is left empty when jid is null or "".
            xmlBusiness.startTag("jid");                                          // <jid>
            if (!TextUtils.isEmpty(jid))
                xmlBusiness.text(jid);
            xmlBusiness.endTag();                                                 // </jid>

            // The comment element is omitted entirely when the reply text is null or empty.
            if (!TextUtils.isEmpty(reply_text)) {
                xmlBusiness.startTag("comment");                                      // <comment>
                xmlBusiness.text(reply_text);
                xmlBusiness.endTag();                                                 // </comment>
            }

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 逐出徒弟
     */
    public void fireApprentice(String jid, boolean isBole) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "fireapprentice");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:fire");

            // The query carries only the jid. isBole does not change what is sent.
            xmlBusiness.startTag("jid");                                        // <jid>
            xmlBusiness.text(jid);
            xmlBusiness.endTag();                                               // </jid>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 叛出师门/放弃师门
     */
    public void leaveMaster(boolean isBole) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "firemaster");
            xmlBusiness.startTag("query");
            // This is an empty query; isBole does not change what is sent.
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:runaway");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one RoomInfo from a master-info reply, plus a separate notice flag. The check for
     * "iq" ignores the event type, so the first iq token of either kind ends the reply. Numeric
     * fields pass 0 as the fallback for a missing or unreadable value.
     */
    private void parseMasterInfo() throws IOException
    {
        // guests is scratch space reused by several branches; no value carries over between them.
        int guests = 0;
        boolean notice = false;
        RoomInfo roominfo = new RoomInfo();
        ArrayList<UserInfo2> vips = new ArrayList<UserInfo2>();
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        ArrayList<UserInfo2> gifts = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            // Text, whitespace and other tokens without a name are skipped here.
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                guests = NumberParser.parseIntOrDefault(readBodyText(),0);
                roominfo.setLevel(new StatusCode(guests));
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("master")) {
                // jid is read before readBodyText, so it comes from this master start tag.
                roominfo.setRoomIcon(parser.getAttribute("jid"));
                roominfo.setPassword(readBodyText());
                
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("topest")) {
                roominfo.setLocked("true".equals(readBodyText()));

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("level")) {
                // Both attributes are read before readBodyText, so they come from this level start
                // tag.
                int guests1 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("current"),0);
                int guests2 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("target"),0);
                roominfo.setGuests(guests1); 
                roominfo.setGiftCount(guests2); 
                guests = NumberParser.parseIntOrDefault(readBodyText(), 0);
                roominfo.setOnlineCount(guests);

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("notice")) {
                // Only the exact body "true" turns the flag on; anything else, an empty body
                // included, leaves it false. The flag goes to the listener next to the RoomInfo,
                // not into it.
                notice = "true".equals(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("currentname")) {
                roominfo.setRoomName(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("mincount")) {
                roominfo.setOwnerName(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("nextname")) {
                roominfo.setRoomDesc(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("currentcount")) {
                guests = NumberParser.parseIntOrDefault(readBodyText(), 0);
                roominfo.setCurrentCount(guests);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("nextcount")) {
                // nextcount is stored as text, unlike currentcount, which is parsed to an int.
                roominfo.setNextCount(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("precent")) {
                roominfo.setFans(NumberParser.parseIntOrDefault(readBodyText(), 0));
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("level")) {
                int guests1 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("current"),0);
                int guests2 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("target"),0);
                roominfo.setGuests(guests1); 
                roominfo.setGiftCount(guests2); 
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("glamour")) {
                int level = NumberParser.parseIntOrDefault(parser
                        .getAttribute("current"),0);
                int pointNow = NumberParser
                        .parseIntOrDefault(parser.getAttribute("target"),0);
                roominfo.setRankValue(level); 
                roominfo.setMicCount(pointNow); 
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("consume")) {
                int level = NumberParser.parseIntOrDefault(parser
                        .getAttribute("current"),0);
                int pointNow = NumberParser
                        .parseIntOrDefault(parser.getAttribute("target"),0);
                roominfo.setVipCount(level);
                roominfo.setAdminCount(pointNow);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprenticelist")) {
                // count stays a string and is not checked against the number of items that follow.
                String count = parser.getAttribute("count");
                roominfo.setApprenticeCount(count);
                // Inner loop over the list body. Each item start tag adds one user, and the loop
                // ends at the first non-start token named apprenticelist, which is its closing
                // tag. The list is stored only then, so an empty list is stored as empty, and
                // items are never stored without that closing tag.
                while (true) {
                    parser.nextToken();
                    String name2 = parser.getName();
                    if (name2 == null) {
                        continue;
                    }
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (name2.equals("item")) {
                            UserInfo2 userTemp = new UserInfo2();
                            userTemp.setJid(parser.getAttribute("jid"));// 用户jid
                            userTemp.setName(parser.getAttribute("nick"));
                            userTemp.setNick(parser.getAttribute("nick"));// 用户昵称
                            userTemp.setAge(parser.getAttribute("age"));// 用户年龄
                            userTemp.setSignature(parser.getAttribute("sig"));// 用户描述
                            userTemp.setAvatar(parser.getAttribute("avatar"));// 用户表像
                            int vipLevel = NumberParser.parseIntOrDefault(parser.getAttribute("viplevel"),0);
                            userTemp.setVipLevel(vipLevel);
                            int isVipAuthed = NumberParser.parseIntOrDefault(parser
                                    .getAttribute("vauthed"),0);
                            userTemp.setVipAuthed(isVipAuthed);
                            // Only the exact value "true" marks the user online; a missing
                            // attribute reads as offline.
                            userTemp.setOnline("true".equals(parser.getAttribute("online")));
                            int level5 = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("status"),0);
                            userTemp.setStatus(new StatusCode(level5));
                            vips.add(userTemp);
                        }
                    } else if (name2.equals("apprenticelist")) {
                        roominfo.setMicList(vips);
                        break;
                    }
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("brotherlist")) {
                String count = parser.getAttribute("count");
                roominfo.setBrotherCount(count);
                while (true) {
                    parser.nextToken();
                    String name2 = parser.getName();
                    if (name2 == null) {
                        continue;
                    }
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (name2.equals("item")) {
                            UserInfo2 userTemp = new UserInfo2();
                            userTemp.setJid(parser.getAttribute("jid"));// 用户jid
                            userTemp.setName(parser.getAttribute("nick"));
                            userTemp.setNick(parser.getAttribute("nick"));// 用户昵称
                            userTemp.setAge(parser.getAttribute("age"));// 用户年龄
                            userTemp.setSignature(parser.getAttribute("sig"));// 用户描述
                            userTemp.setAvatar(parser.getAttribute("avatar"));// 用户表像
                            int vipLevel = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("viplevel"),0);
                            userTemp.setVipLevel(vipLevel);
                            int vip = NumberParser.parseIntOrDefault(parser
                                    .getAttribute("vauthed"),0);
                            userTemp.setVipAuthed(vip);
                            userTemp.setOnline("true".equals(parser.getAttribute("online")));
                            int level5 = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("status"),0);
                            userTemp.setStatus(new StatusCode(level5));
                            // Brother and mingshi entries also carry halloffame; apprenticelist
                            // entries do not.
                            userTemp.setHallOfFame(parser.getAttribute("halloffame"));
                            users.add(userTemp);
                        }
                    } else if (name2.equals("brotherlist")) {
                        roominfo.setUserList(users);
                        break;
                    }
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("mingshilist")) {
                // Same shape as the brother list, but without a count attribute. Its users end up
                // in the gift list.
                while (true) {
                    parser.nextToken();
                    String name2 = parser.getName();
                    if (name2 == null) {
                        continue;
                    }
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (name2.equals("item")) {
                            UserInfo2 userTemp = new UserInfo2();
                            userTemp.setJid(parser.getAttribute("jid"));// 用户jid
                            userTemp.setName(parser.getAttribute("nick"));
                            userTemp.setNick(parser.getAttribute("nick"));// 用户昵称
                            userTemp.setAge(parser.getAttribute("age"));// 用户年龄
                            userTemp.setSignature(parser.getAttribute("sig"));// 用户描述
                            userTemp.setAvatar(parser.getAttribute("avatar"));// 用户表像
                            int vipLevel = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("viplevel"),0);
                            userTemp.setVipLevel(vipLevel);
                            int vip = NumberParser.parseIntOrDefault(parser
                                    .getAttribute("vauthed"),0);
                            userTemp.setVipAuthed(vip);
                            userTemp.setOnline("true".equals(parser.getAttribute("online")));
                            int level5 = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("status"),0);
                            userTemp.setStatus(new StatusCode(level5));
                            userTemp.setHallOfFame(parser.getAttribute("halloffame"));
                            gifts.add(userTemp);
                        }
                    } else if (name2.equals("mingshilist")) {
                        roominfo.setGiftList(gifts);
                        break;
                    }
                }
            } else if (name.equals("iq")) {
                // Fires once with whatever was gathered. Fields whose elements never appeared keep
                // the RoomInfo defaults.
                listener.onMasterInfo(roominfo, notice);
                break;
            }
        }
    }

    /**
     * Collects one MediaMessage per apprentice element, each pairing the comment with the
     * commenter's jid, nick and avatar. start and end come from the index element and stay 0 if it
     * is absent.
     */
    private void parseCommentList() throws IOException
    {
        int start = 0;
        int end = 0;
        ArrayList<MediaMessage> messageList = new ArrayList<MediaMessage>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                Conversation c = new Conversation();
                c.setJid(parser.getAttribute("jid"));
                c.setAvatar(parser.getAttribute("avatar"));
                c.setNick(parser.getAttribute("nick"));
                MediaMessage mediaMessage = new MediaMessage();
                mediaMessage.setComment(parser.getAttribute("comment"));
                mediaMessage.setConversation(c);
                messageList.add(mediaMessage);
            } else if (name.equals("iq")) {
                listener.onCommentList(start, end, messageList);
                break;
            }

        }
    }

    /**
     * Reports the body of the last jid element seen. With no jid element, the listener still gets
     * success true and an empty jid.
     */
    private void parseJid2() throws IOException
    {
        String jid = "";
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("jid")) {
                jid = readBodyText();
            } else if (name.equals("iq")) {
                listener.onMasterJid(true, jid, null);
                break;
            }

        }
    }


    /**
     * Reads one master's profile, an optional comment and reward tips. Success depends only on
     * whether a master element appeared, not on which of its attributes were present.
     */
    private void parseMasterDetail() throws IOException
    {
        Conversation c = new Conversation();
        String exp = "";
        String money = "";
        String jindou = "";
        boolean hasC = false;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("master")) {
                // Only the exact value "female" maps to 2; any other value, a missing one
                // included, maps to 1.
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                c.setJid(parser.getAttribute("jid"));
                c.setNick(parser.getAttribute("nick"));
                c.setAvatar(parser.getAttribute("avatar"));
                c.setSex(sex);
                c.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                c.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                c.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                c.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                hasC = true;
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("comment")) {
                ReplyItem r = new ReplyItem();
                r.setText(parser.getAttribute("text"));
                // dateline is multiplied as a long to turn it into milliseconds, e.g.
                // 1,000,000,000 becomes 1,000,000,000,000, which would not fit in an int. A
                // missing or unreadable value gives a time of 0.
                r.setTime(NumberParser.parseLongOrDefault(
                        parser.getAttribute("dateline"),0)*1000L);
                // A later comment element replaces an earlier one, so only the last is kept.
                c.setComment(r);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("tips")) {
                // Tips are kept as raw strings and copied onto the Conversation only at the
                // closing iq.
                money = parser.getAttribute("gold");
                jindou = parser.getAttribute("jindou");
                exp = parser.getAttribute("exp");
            } else if (name.equals("iq")) {
                if(c != null){
                    c.setExpTip(exp);
                    c.setGoldTip(money);
                    c.setJindouTip(jindou);
                }
                // Without a master element the listener gets failure, no Conversation and the code
                // "1". The tips gathered are dropped along with c.
                if(hasC){
                    listener.onMasterDetail(true, c, "");
                }else{
                    listener.onMasterDetail(false, null, "1");
                }
                break;
            }

        }
    }


    /**
     * Builds one list from two element kinds, kept in document order. apprentice elements carry
     * the full progress fields, and item elements carry a shorter summary with count. The complate
     * element sets the flag passed to the listener, while the complate attribute on each
     * apprentice goes into that Conversation.
     */
    private void parseApprenticeList() throws IOException
    {
        Conversation temp = null;
        int start = 0;
        int end = 0;
        ArrayList<Conversation> list = new ArrayList<Conversation>();
        boolean complate = false;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                // Same sex mapping as in parseMasterDetail: "female" is 2, anything else is 1.
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                temp.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                temp.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                temp.setComplete("true".equals(parser.getAttribute("complate")));
                temp.setCurGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curgla"),0));
                temp.setCurConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curconsume"),0));
                temp.setNextGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextgla"),0));
                temp.setNextConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextconsume"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                temp.setStarLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("starlevel"),0));
                temp.setSignature(parser.getAttribute("sig"));

                // viplevel and vauthed are set only when they are non-empty and all digits.
                // Otherwise the Conversation keeps its own default instead of being set to 0.
                String vip = parser.getAttribute("viplevel");
                if (!StringUtils.isBlank(vip) && vip.matches("\\d*")) {
                    temp.setVipLevel(Integer.parseInt(vip));
                }
                String isVipAuthed = parser.getAttribute("vauthed");
                if (isVipAuthed != null && isVipAuthed.length() > 0
                        && isVipAuthed.matches("\\d*")) {
                    temp.setVipAuthed(Integer.parseInt(isVipAuthed));
                }
                // The status code comes from the apprentice attribute, not from level.
                int level = NumberParser.parseIntOrDefault(
                        parser.getAttribute("apprentice"),0);
                temp.setStatus(new StatusCode(level));
                temp.setTargetLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("targetlevel"),0));
                list.add(temp);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("complate")) {
                // Only the exact body "true" counts; without a complate element the flag stays
                // false.
                complate = "true".equals(readBodyText());
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("item")) {
                // item elements carry no level or progress fields, so those keep the Conversation
                // defaults.
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setVipLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("viplevel"),0));
                temp.setVipAuthed(NumberParser.parseIntOrDefault(
                        parser.getAttribute("vauthed"),0));
                // count is stored as the raw attribute string.
                temp.setCount(parser.getAttribute("count"));
                list.add(temp);
            } else if (name.equals("iq")) {
                listener.onApprenticeList(start, end, complate, list);
                break;
            }

        }
    }


    /**
     * Same element handling as parseApprenticeList, with famouslevel on both element kinds and
     * starlevel on items. The complate body is read but not kept, and the listener always gets
     * false for the complete flag.
     */
    private void parseApprenticeListBasic() throws IOException
    {
        Conversation temp = null;
        int start = 0;
        int end = 0;
        ArrayList<Conversation> list = new ArrayList<Conversation>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                temp.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                temp.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                temp.setComplete("true".equals(parser.getAttribute("complate")));
                temp.setCurGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curgla"),0));
                temp.setCurConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curconsume"),0));
                temp.setNextGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextgla"),0));
                temp.setNextConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextconsume"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                String vip = parser.getAttribute("viplevel");
                if (!StringUtils.isBlank(vip) && vip.matches("\\d*")) {
                    temp.setVipLevel(Integer.parseInt(vip));
                }
                String isVipAuthed = parser.getAttribute("vauthed");
                if (isVipAuthed != null && isVipAuthed.length() > 0
                        && isVipAuthed.matches("\\d*")) {
                    temp.setVipAuthed(Integer.parseInt(isVipAuthed));
                }
                int level = NumberParser.parseIntOrDefault(
                        parser.getAttribute("apprentice"),0);
                temp.setStatus(new StatusCode(level));
                temp.setTargetLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("targetlevel"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                list.add(temp);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("complate")) {
                // The body is read and its value discarded.
                readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("item")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setVipLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("viplevel"),0));
                temp.setVipAuthed(NumberParser.parseIntOrDefault(
                        parser.getAttribute("vauthed"),0));
                temp.setCount(parser.getAttribute("count"));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                temp.setStarLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("starlevel"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                list.add(temp);
            } else if (name.equals("iq")) {
                listener.onApprenticeList(start, end, false, list);
                break;
            }

        }
    }


    /**
     * Like parseApprenticeListBasic, except that apprentice elements carry no starlevel and the
     * listener always gets true for the complete flag. The complate body is read but not kept.
     */
    private void parseFamousApprenticeList() throws IOException
    {
        Conversation temp = null;
        int start = 0;
        int end = 0;
        ArrayList<Conversation> list = new ArrayList<Conversation>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                temp.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                temp.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                temp.setComplete("true".equals(parser.getAttribute("complate")));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setCurGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curgla"),0));
                temp.setCurConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curconsume"),0));
                temp.setNextGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextgla"),0));
                temp.setNextConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextconsume"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                String vip = parser.getAttribute("viplevel");
                if (!StringUtils.isBlank(vip) && vip.matches("\\d*")) {
                    temp.setVipLevel(Integer.parseInt(vip));
                }
                String isVipAuthed = parser.getAttribute("vauthed");
                if (isVipAuthed != null && isVipAuthed.length() > 0
                        && isVipAuthed.matches("\\d*")) {
                    temp.setVipAuthed(Integer.parseInt(isVipAuthed));
                }
                int level = NumberParser.parseIntOrDefault(
                        parser.getAttribute("apprentice"),0);
                temp.setStatus(new StatusCode(level));
                temp.setTargetLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("targetlevel"),0));
                list.add(temp);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("complate")) {
                readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("item")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setVipLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("viplevel"),0));
                temp.setVipAuthed(NumberParser.parseIntOrDefault(
                        parser.getAttribute("vauthed"),0));
                temp.setCount(parser.getAttribute("count"));
                temp.setHallOfFame(parser.getAttribute("halloffame"));

                temp.setStarLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("starlevel"),0));
                list.add(temp);
            } else if (name.equals("iq")) {
                listener.onApprenticeList(start, end, true, list);
                break;
            }

        }
    }


	/**
	 * Collects every comment element into one Conversation. It is reported as successful when an
	 * iq tag is reached, and a response with no comments yields an empty one.
	 */
	private void parseComments() throws IOException {
		Conversation con = new Conversation();
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			// Event type 2 is the start of an element. The iq test below checks no event type, so
			// the first iq tag of either kind ends the loop.
			if ((parser.getEventType() == 2) && (s.equals("comment"))) {
				ReplyItem model = new ReplyItem();
				model.setText(parser.getAttribute("text"));
				// The dateline is multiplied by 1000, taking seconds to milliseconds: 1500 becomes
				// 1500000. A missing or unparseable value gives 0.
				long time = NumberParser.parseLongOrDefault(
						parser.getAttribute("dateline"), 0) * 1000L;
				model.setTime(time);
				con.addItem(model);
				continue;
			}
			if (s.equals("iq")) {
				listener.onCommentsResult(true, con, "");
				return;
			}
		}
	}


	/**
	 * If operate or jid appears more than once, the last body wins. When one is absent it is
	 * reported as "".
	 */
	private void parseOperateJid() throws IOException {
		String operate = "";
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("operate"))) {
				operate = readBodyText();
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("iq")) {
				listener.onOperateResult(true, operate, jid, null);
				return;
			}
		}
	}


	/**
	 * Reports the last jid body seen, or "" if none, once any iq tag is reached.
	 */
	private void parseJidOnly2() throws IOException {
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("iq")) {
				listener.onJidResult(true, jid, null);
				return;
			}
		}
	}


	/**
	 * The rest of the element is skipped first, so the reader has moved past it when the listener
	 * is called.
	 */
	private void finishWithoutArgs() throws IOException {
		skipToEndTag();
		listener.onRequestResult(true, null);
	}


	/**
	 * Skips to the end tag before notifying, as in finishWithoutArgs, but uses the finished
	 * callback instead of a result.
	 */
	private void finishAndCount() throws IOException {
		skipToEndTag();
		listener.onRequestFinished();
	}


	/**
	 * Stops at a query tag instead of an iq tag. The operate and jid values follow the same
	 * last-wins, empty-default rule as the iq variant.
	 */
	public void parseQuery() throws IOException {
		String operate = "";
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("operate"))) {
				operate = readBodyText();
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("query")) {
				listener.onQueryOperate(operate, jid);
				return;
			}
		}
	}


	/**
	 * Stops at a query tag. The jid is "" if no jid element came before it.
	 */
	public void parseQueryJid() throws IOException {
		String jid = "";
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("jid"))) {
				jid = readBodyText();
				continue;
			}
			if (s.equals("query")) {
				listener.onQueryJid(jid);
				return;
			}
		}
	}


	/**
	 * Builds one Tweet per item element. Child elements such as voiceflower, coming, gift, magic
	 * and jieyi attach to the most recent item opened. Any that arrive before the first item are
	 * read and then dropped. The list goes to the listener when any iq tag is reached.
	 */
	private void parseItemList() throws IOException {
		Tweet tweet = null;
		ArrayList<Tweet> li = new ArrayList<Tweet>();
		String group = null;
		String orgId = null;
		while (true) {
			parser.nextToken();
			String s = parser.getName();
			if (s == null)
				continue;
			if ((parser.getEventType() == 2) && (s.equals("item"))) {
				Tweet m2 = new Tweet();
				// The id must be a decimal long. A missing or non-numeric value throws
				// NumberFormatException out of this method instead of using a default.
				long id = Long.parseLong(parser.getAttribute("id"));
				String username = parser.getAttribute("username");
				String vip = parser.getAttribute("vip");
				String vauthed = parser.getAttribute("vauthed");
				String nick = parser.getAttribute("nick");
				String avatar = parser.getAttribute("avatar");
				String time = parser.getAttribute("time");
				String color = parser.getAttribute("color");
				String color2 = parser.getAttribute("color2");
				String body = parser.getAttribute("body");
				String topmost = parser.getAttribute("topmost");
				String type = parser.getAttribute("type");
				String subtype = parser.getAttribute("subtype");
				String title = parser.getAttribute("title");
				String titlecolor = parser.getAttribute("titlecolor");
				String halloffame = parser.getAttribute("halloffame");
				String meililevel = parser.getAttribute("meililevel");
				String nvshenlevel = parser.getAttribute("nvshenlevel");
				String orgname = parser.getAttribute("orgname");
				String orgrank = parser.getAttribute("orgrank");
				String starlevel = parser.getAttribute("starlevell");
				String sex = parser.getAttribute("sex");

				// Missing or non-numeric levels become 0 instead of throwing.
				int shenLevel = NumberParser.parseIntOrDefault(
						parser.getAttribute("shen"), 0);
				int famLevel = NumberParser.parseIntOrDefault(
						parser.getAttribute("famlv"), 0);
				int famousLevel = NumberParser.parseIntOrDefault(
						parser.getAttribute("famouslevel"), 0);

				String saddle = parser.getAttribute("saddle");

				UserProfile mp = new UserProfile();
				mp.setJid(parser.getAttribute("nick"));
				mp.setNick(parser.getAttribute("avatar"));
				mp.setMood(parser.getAttribute("famlev"));
				mp.setHometown(parser.getAttribute("oldlevel"));
				mp.setEmail(parser.getAttribute("newlevel"));
				SkillInfo ski = new SkillInfo();
				ski.setSkid(parser.getAttribute("skid"));
				ski.setFromavatar(parser.getAttribute("fromavatar"));

				tweet = new Tweet(id, username, vip, vauthed, nick, avatar,
						time, color, body, topmost, type, mp, ski);

				tweet.setSubtype(subtype);
				tweet.setTitle(title);
				tweet.setColor2(color2);
				tweet.setTitlecolor(titlecolor);
				tweet.setHalloffame(halloffame);
				tweet.setMeililevel(meililevel);
				tweet.setNvshenlevel(nvshenlevel);
				tweet.setOrgname(orgname);
				tweet.setOrgrank(orgrank);
				tweet.setStarState(NumberParser.parseIntOrDefault(starlevel, 0));
				tweet.setFameLv(famLevel);
				tweet.setFamouslevel(famousLevel);
				tweet.setSex(sex);
				tweet.setShenLevel(shenLevel);
				tweet.setSaddle(saddle);

				if (tweet != null) {
					tweet.setIdentifyColor(parser
							.getAttribute("identifycolor"));
					tweet.setIdentify(parser
							.getAttribute("identify"));
					tweet.setIdCard(NumberParser.parseIntOrDefault(
							parser.getAttribute("idcard"), 0));
				}

				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("voiceflower"))) {
				KeyValueItem keyvalue = new KeyValueItem();
				keyvalue.setCount(NumberParser.parseLongOrDefault(
						parser.getAttribute("flowers"), 0));
				keyvalue.setKey(parser.getAttribute("sender"));
				keyvalue.setValue(parser.getAttribute("receiver"));
				if (tweet != null) {
					tweet.setVoiceFlowers(keyvalue);
					MagicItem magicItem = tweet.getMagicItem();
					// Only fills in a magic item when none is set yet. A voiceflower after a
					// coming, gift or magic element keeps the earlier one, so child order decides
					// the result.
					if (magicItem == null) {
						magicItem = new MagicItem();
						tweet.setSubtype("2");
						// The long count is narrowed to int before matching. 999 gives id "20",
						// while 99 and every other count give "19".
						switch ((int) keyvalue.getCount()) {
						case 99:
							magicItem.setId("19");
							break;
						case 999:
							magicItem.setId("20");
							break;
						default:
							magicItem.setId("19");
							break;
						}
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
					}
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("skill"))) {
				SkillInfo skill = new SkillInfo();
				skill.setSkid(parser.getAttribute("skid"));
				skill.setFromavatar(parser.getAttribute("fromavatar"));
				if (tweet != null) {
					tweet.setSkill(skill);
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("coming"))) {
				int ani = NumberParser.parseIntOrDefault(
						parser.getAttribute("ani"), 0);
				// The body is read before the null check so the text is consumed either way, and
				// the loop resumes after it.
				String text = readBodyText();
				if (tweet != null) {
					tweet.setAnimate(ani);
					tweet.setComing(text);
					// The magic item is replaced unconditionally, so a coming element overrides
					// any earlier voiceflower, gift or magic item on this tweet.
					MagicItem magicItem = new MagicItem();
					tweet.setMagicItem(magicItem);
					// Maps ani to a magic id. From -2 to 7 the id is ani plus 11, with 0 left out
					// (3 gives "13"). 8, 9 and 10 give 25, 30 and 31. 33–47 and 61–77 keep the
					// same number. Any other ani still leaves the new, empty MagicItem on the
					// tweet, and the subtype is not changed.
					switch (ani) {
					case -2:
						tweet.setSubtype("2");
						magicItem.setId("9");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case -1:
						tweet.setSubtype("2");
						magicItem.setId("10");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 1:
						tweet.setSubtype("2");
						magicItem.setId("11");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 2:
						tweet.setSubtype("2");
						magicItem.setId("12");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 3:
						tweet.setSubtype("2");
						magicItem.setId("13");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 4:
						tweet.setSubtype("2");
						magicItem.setId("14");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 5:
						tweet.setSubtype("2");
						magicItem.setId("15");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 6:
						tweet.setSubtype("2");
						magicItem.setId("16");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 7:
						tweet.setSubtype("2");
						magicItem.setId("17");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 8:
						tweet.setSubtype("2");
						magicItem.setId("25");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 9:
						tweet.setSubtype("2");
						magicItem.setId("30");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 10:
						tweet.setSubtype("2");
						magicItem.setId("31");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 33:
						tweet.setSubtype("2");
						magicItem.setId("33");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 34:
						tweet.setSubtype("2");
						magicItem.setId("34");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 35:
						tweet.setSubtype("2");
						magicItem.setId("35");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 36:
						tweet.setSubtype("2");
						magicItem.setId("36");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 37:
						tweet.setSubtype("2");
						magicItem.setId("37");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 38:
						tweet.setSubtype("2");
						magicItem.setId("38");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 39:
						tweet.setSubtype("2");
						magicItem.setId("39");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 40:
						tweet.setSubtype("2");
						magicItem.setId("40");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 41:
						tweet.setSubtype("2");
						magicItem.setId("41");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 42:
						tweet.setSubtype("2");
						magicItem.setId("42");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 43:
						tweet.setSubtype("2");
						magicItem.setId("43");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 44:
						tweet.setSubtype("2");
						magicItem.setId("44");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 45:
						tweet.setSubtype("2");
						magicItem.setId("45");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 46:
						tweet.setSubtype("2");
						magicItem.setId("46");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 47:
						tweet.setSubtype("2");
						magicItem.setId("47");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 61:
						tweet.setSubtype("2");
						magicItem.setId("61");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 62:
						tweet.setSubtype("2");
						magicItem.setId("62");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 63:
						tweet.setSubtype("2");
						magicItem.setId("63");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 64:
						tweet.setSubtype("2");
						magicItem.setId("64");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 65:
						tweet.setSubtype("2");
						magicItem.setId("65");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 66:
						tweet.setSubtype("2");
						magicItem.setId("66");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 67:
						tweet.setSubtype("2");
						magicItem.setId("67");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 68:
						tweet.setSubtype("2");
						magicItem.setId("68");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 69:
						tweet.setSubtype("2");
						magicItem.setId("69");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 70:
						tweet.setSubtype("2");
						magicItem.setId("70");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 71:
						tweet.setSubtype("2");
						magicItem.setId("71");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 72:
						tweet.setSubtype("2");
						magicItem.setId("72");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 73:
						tweet.setSubtype("2");
						magicItem.setId("73");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 74:
						tweet.setSubtype("2");
						magicItem.setId("74");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 75:
						tweet.setSubtype("2");
						magicItem.setId("75");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 76:
						tweet.setSubtype("2");
						magicItem.setId("76");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					case 77:
						tweet.setSubtype("2");
						magicItem.setId("77");
						magicItem.setNick(tweet.getNick());
						magicItem.setAvatar(tweet.getAvatar());
						tweet.setMagicItem(magicItem);
						break;
					}

				}
				continue;
			}
			// A gift always replaces any magic item with id "18" and sets no nick or avatar on it.
			if ((parser.getEventType() == 2) && (s.equals("gift"))) {
				String giftId = parser.getAttribute("id");
				String gold = parser.getAttribute("gold");
				if (tweet != null) {
					tweet.setGiftid(giftId);
					MagicItem magicItem = new MagicItem();
					magicItem.setId("18");
					tweet.setMagicItem(magicItem);
					tweet.setSubtype("2");
				}
				continue;
			}
			// Sender and receiver details go on the tweet itself. The magic item "22" replaces any
			// earlier one and carries no nick or avatar.
			if ((parser.getEventType() == 2) && (s.equals("gongdian"))) {
				String sendNick = parser.getAttribute("sendnick");
				String sendAvatar = parser.getAttribute("sendavatar");
				String recvNick = parser.getAttribute("recvnick");
				String recvAvatar = parser.getAttribute("recvavatar");
				if (tweet != null) {
					tweet.setPalaceSendNick(sendNick);
					tweet.setPalaceSendAvatar(sendAvatar);
					tweet.setPalaceRecvNick(recvNick);
					tweet.setPalaceRecvAvatar(recvAvatar);
					MagicItem magicItem = new MagicItem();
					magicItem.setId("22");
					tweet.setMagicItem(magicItem);
					tweet.setSubtype("2");
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("jieyi"))) {
				String teamName = parser.getAttribute("teamname");
				ArrayList<StringTriple> swornlist = new ArrayList<StringTriple>();
				StringTriple swornItem = null;
				// Collects jieyiitem entries until any jieyi tag is reached. The last entry read
				// is also stored as the completing one. With no entries the list is empty and that
				// entry is null.
				while (true) {
					parser.nextToken();
					s = parser.getName();
					if (s == null)
						continue;
					if ((parser.getEventType() == 2)
							&& (s.equals("jieyiitem"))) {
						swornItem = new StringTriple();
						swornItem.setFirst(parser.getAttribute("jid"));
						swornItem.setSecond(parser.getAttribute("nick"));
						swornItem.setThird(parser.getAttribute("avatar"));
						swornlist.add(swornItem);
						continue;
					}
					// Tags other than jieyiitem inside this element are passed over. The outer
					// loop resumes only after the jieyi tag.
					if (s.equals("jieyi")) {
						if (tweet != null) {
							tweet.setTeamName(teamName);
							tweet.setSwornComplete(swornItem);
							tweet.setSwornCompleteList(swornlist);
							MagicItem magicItem = new MagicItem();
							tweet.setSubtype("2");
							magicItem.setId("21");
							magicItem.setNick(tweet.getNick());
							magicItem.setAvatar(tweet.getAvatar());
							tweet.setMagicItem(magicItem);
						}
						break;
					}
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("voice"))) {
				String len = parser.getAttribute("len");
				String flowers = parser.getAttribute("flowers");
				String playCount = parser.getAttribute("playcount");
				String praiseCount = parser.getAttribute("praisecount");
				String bubble = parser.getAttribute("bubble");
				// The voice element's body text is kept as the audio URL. Its attributes give the
				// length and counts.
				String text = readBodyText();
				if (tweet != null) {
					tweet.bubble = bubble;
					tweet.setAudioLen(len);
					tweet.setAudioUrl(text);
					tweet.setFlowers(flowers);
					tweet.setPlayCount(playCount);
					tweet.setHeartCount(praiseCount);
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("magic"))) {
				String id = parser.getAttribute("id");
				String jid = parser.getAttribute("jid");
				String nick = parser.getAttribute("nick");
				String desc = parser.getAttribute("desc");
				String sex = parser.getAttribute("sex");
				String avatar = parser.getAttribute("avatar");
				String ani = parser.getAttribute("ani");
				MagicItem mi = new MagicItem(id, jid, nick, desc, sex, avatar,
						ani);

				// Ids from the server are remapped first and the ani override runs after it.
				// Swapping the two blocks would turn an ani-derived "7" or "8" into "23" or "24".
				// Without an ani of "1" or "2", ids 7, 8 and 9 become 23, 24 and 26, and all
				// others pass through.
				if (mi.getId().equals("7")) {
					mi.setId("23");
				} else if (mi.getId().equals("8")) {
					mi.setId("24");
				} else if (mi.getId().equals("9")) {
					mi.setId("26");
				}

				if (!TextUtils.isEmpty(ani)) {
					if ("1".equals(ani)) {
						mi.setId("7");
					} else if ("2".equals(ani)) {
						mi.setId("8");
					}
				}

				// A magic element replaces whatever magic item the tweet already holds.
				if (tweet != null) {
					tweet.setMagicItem(mi);
				}
				continue;
			}
			// Only the last group and orgid bodies are reported. group is also copied onto each
			// item as that item closes.
			if ((parser.getEventType() == 2) && (s.equals("group"))) {
				group = readBodyText();
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("orgid"))) {
				orgId = readBodyText();
				continue;
			}
			// Identify values were already taken from the item attributes, so the element is only
			// passed over here.
			if ((parser.getEventType() == 2) && (s.equals("identify"))) {
				// identify data is read from the item's attributes
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("game"))) {
				String typeStr = parser.getAttribute("type");
				String arg1Str = parser.getAttribute("arg1");
				// A missing or empty type or arg1 defaults to 1. A non-numeric value throws
				// NumberFormatException.
				int type = 1;
				int arg1 = 1;
				if (!StringUtils.isEmpty(typeStr)) {
					type = Integer.parseInt(typeStr);
				}
				if (!StringUtils.isEmpty(arg1Str)) {
					arg1 = Integer.parseInt(arg1Str);
				}
				TweetGame tg = new TweetGame(type, arg1);
				if (tweet != null) {
					tweet.setTweetGame(tg);
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("newgame"))) {
				String typeStr = parser.getAttribute("type");
				String arg1Str = parser.getAttribute("arg1");
				// Same defaults as game, but the result is stored as the tweet's maoXianGame
				// field.
				int type = 1;
				int arg1 = 1;
				if (!StringUtils.isEmpty(typeStr)) {
					type = Integer.parseInt(typeStr);
				}
				if (!StringUtils.isEmpty(arg1Str)) {
					arg1 = Integer.parseInt(arg1Str);
				}
				TweetGame tg = new TweetGame(type, arg1);
				if (tweet != null) {
					tweet.maoXianGame = tg;
				}
				continue;
			}
			if ((parser.getEventType() == 2) && (s.equals("truewords"))) {
				String q = parser.getAttribute("q");
				String attacker = parser.getAttribute("attacker");
				String attackerNick = parser.getAttribute("attackernick");
				String defenser = parser.getAttribute("defenser");
				String defenserNick = parser.getAttribute("defensernick");
				TweetTruewords tg = new TweetTruewords(q, attacker,
						attackerNick, defenser, defenserNick);
				if (tweet != null) {
					tweet.setTweetTruewords(tg);
				}
				continue;
			}
			// Event type 3 closes the item. The group current at this point is attached, so an
			// item closed before any group element gets null. A later group element does not touch
			// items already added.
			if ((parser.getEventType() == 3) && (s.equals("item"))) {
				tweet.setGroup(group);
				li.add(tweet);
				continue;
			}
			if (s.equals("iq")) {
				listener.onTweetListResult(li, group, orgId, null);
				return;
			}
		}
	}


    /**
     * 读取各类发言方式对应的价格
     *
     * @throws IOException
     */
    private void readChatStyles() throws IOException {
        PlazaPriceList priceList = new PlazaPriceList();

        // Tokens with no name, such as text, are skipped. A start tag named "query" is matched by
        // no inner branch and ignored, so only the closing "query" ends the loop.
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            // Nameless tokens are skipped; empty price texts leave the PlazaPriceList default in
            // place instead of overwriting it.
            if (name == null) {
                continue;
            }

            // 事件类型 2 为开始标签
            if (parser.getEventType() == 2) {
                if (name.equals("normal")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setNormalPrice(tempText);
                    }
                } else if (name.equals("color")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorPrice(tempText);
                    }
                } else if (name.equals("topmost")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setTopmostPrice(tempText);
                    }
                } else if (name.equals("colorandtop")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorAndTopPrice(tempText);
                    }
                } else if (name.equals("njd")) {
                    // An empty njd or tjd value becomes 0. Non-numeric text makes Long.parseLong
                    // throw NumberFormatException, which leaves the method without calling the
                    // listener.
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setNjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("tjd")) {
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setTjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("voice")) {
                    String tempText = readBodyText();
                    if (priceList != null && !TextUtils.isEmpty(tempText)) {
                        priceList.setBubblePrice(tempText);
                    }
                }

            } else if (name.equals("query")) {
                listener.onPlazaPriceList(priceList);
                return;
            }
        }
    }


    /**
     * Same fields as readChatStyles, but the result is delivered on the closing "iq" tag instead
     * of "query".
     */
    private void readChatStylesIq() throws IOException {
        PlazaPriceList priceList = new PlazaPriceList();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("normal")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setNormalPrice(tempText);
                    }
                } else if (name.equals("color")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorPrice(tempText);
                    }
                } else if (name.equals("topmost")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setTopmostPrice(tempText);
                    }
                } else if (name.equals("colorandtop")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorAndTopPrice(tempText);
                    }
                } else if (name.equals("njd")) {
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setNjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("tjd")) {
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setTjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("voice")) {
                    String tempText = readBodyText();
                    if (priceList != null && !TextUtils.isEmpty(tempText)) {
                        priceList.setBubblePrice(tempText);
                    }
                }

            } else if (name.equals("iq")) {
                listener.onPlazaPriceList(priceList);
                return;
            }
        }
    }


    /**
     * 读取知识问答的信息
     *
     * @throws IOException
     */
    private void readKnowledgeContest() throws IOException {
        // Stays null if no group element arrives; if several arrive, the last one wins.
        String group = null;
        // Cleared first so a repeated response replaces the time slots instead of appending to the
        // previous list.
        App.timeSlots.clear();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {

                if (name.equals("group")) {
                    group = readBodyText();
                } else if (name.equals("sec")) {
                    // Slots are kept in the order the sec elements appear.
                    App.timeSlots.add(readBodyText());
                } else if (name.equals("onetime")) {
                    App.knowledgeOneTime = readBodyText();
                } else if (name.equals("perday")) {
                    App.knowledgePerDay = readBodyText();
                } else if (name.equals("knowledgecontest")) {
                    // Attributes are read while the current token is the knowledgecontest start
                    // tag. The constants passed to parseIntOrDefault are the values used when an
                    // attribute is missing or unparsable.
                    App.knowledgeSubjectNum = NumberParser.parseIntOrDefault(
                            parser.getAttribute("subjectnum"), 20);// 每轮答题的题目数量
                    App.knowledgeTimeLimit = NumberParser.parseIntOrDefault(parser.getAttribute("time"),
                            10);// 每道题目时间限制
                    App.knowledgeRewardJindou = NumberParser.parseIntOrDefault(
                            parser.getAttribute("rewardjindou"), 30);// 金豆奖励
                    App.knowledgeRewardGlory = NumberParser.parseIntOrDefault(
                            parser.getAttribute("rewardglory"), 1);// 荣耀奖励基数值
                }

            } else if (name.equals("iq")) {
                listener.onKnowledgeContestGroup(group);
                return;
            }
        }
    }


    /**
     * 读取购买项的费用信息
     *
     * @throws IOException
     */
    private void readPayInfo() throws IOException {
        String id = null;
        String cost = null;
        String group = null;
        String jindou = null;
        String money = null;
        // Set only when the moneytype text is exactly "gold". Once true it stays true for this
        // response.
        boolean isGold = false;

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2 && name.equals("id")) {
                id = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("cost")) {
                cost = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("group")) {
                group = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("jindou")) {
                jindou = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("moneytype")) {
                money = readBodyText();
                if ("gold".equals(money)) {
                    isGold = true;
                }
            } else if (name.equals("iq")) {
                // Fields whose elements never arrived are passed as null.
                listener.onPayInfo(true, id, null, cost, group, jindou, isGold);
                return;
            }
        }
    }


    /**
     * 读取动态条目
     *
     * @throws IOException
     */
    private void readItemList2() throws IOException {
        // Stays null if the response holds no item, and the listener then receives null.
        Tweet tweet = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            // Every item replaces the previous tweet, so only the last item in the response
            // reaches onItemList.
            if (parser.getEventType() == 2 && name.equals("item")) {
                tweet = new Tweet();
                // A missing or non-numeric id attribute makes Long.parseLong throw, and no tweet
                // is delivered.
                long id = Long.parseLong(parser.getAttribute("id"));
                String jid = parser.getAttribute("username");
                String vip = parser.getAttribute("vip");
                String vauthed = parser.getAttribute("vauthed");
                String nick = parser.getAttribute("nick");
                String avatar = parser.getAttribute("avatar");
                String time = parser.getAttribute("time");
                String color = parser.getAttribute("color");
                String body = parser.getAttribute("body");
                String topmost = parser.getAttribute("topmost");
                String type = parser.getAttribute("type");
                String notify = parser.getAttribute("notify");
                String starLevel = parser.getAttribute("starlevel");
                UserProfile commentPeople = new UserProfile();
                commentPeople.setJid(parser.getAttribute("nick"));
                commentPeople.setNick(parser.getAttribute("avatar"));
                commentPeople.setMood(parser.getAttribute("famlev"));
                commentPeople.setHometown(parser.getAttribute("oldlevel"));
                commentPeople.setEmail(parser.getAttribute("newlevel"));

                SkillInfo talker = new SkillInfo();
                talker.setSkid(parser.getAttribute("skid"));
                talker.setFromavatar(parser.getAttribute("fromavatar"));
                tweet = new Tweet(id, jid, vip, vauthed, nick, avatar, time, color, body,
                        topmost, type, commentPeople, talker);
                tweet.setNotify(notify);
                // A missing or unparsable starlevel gives star state 0.
                tweet.setStarState(NumberParser.parseIntOrDefault(starLevel, 0));
            } else if (name.equals("query")) {
                listener.onItemList(tweet);
                return;
            }
        }
    }


    /**
     * 读取id、群组和组织id
     *
     * @throws IOException
     */
    private void readGroupOrg() throws IOException {
        String id = null;
        String group = null;
        String orgId = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2 && name.equals("id")) {
                id = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("group")) {
                group = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("orgid")) {
                orgId = readBodyText();
            } else if (name.equals("query")) {
                listener.onGroupOrg(id, group, orgId);
                return;
            }
        }
    }


    /**
     * 读取获取客户端版本命令中的信息
     *
     * @throws IOException
     */
    private void readVersion() throws IOException {
        // The fields start as empty strings, so the listener gets "" rather than null when no
        // version element is present. If there are several, the last one wins.
        String version = "";
        String url = "";
        String mustUpdate = "";
        String tempText = "";
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2 && name.equals("version")) {
                // Attributes are taken while the current token is the version start tag;
                // readBodyText comes after.
                version = parser.getAttribute("ver");
                url = parser.getAttribute("url");
                mustUpdate = parser.getAttribute("mustupdate");
                tempText = readBodyText();
            } else if (name.equals("query")) {
                listener.onVersion(version, url, mustUpdate, tempText);
                return;
            }
        }
    }


    /**
     * 读取金蛋、红包等动画的配置
     *
     * @throws IOException
     */
    private void readEggAnimation() throws IOException {
        // The egg and the locals collect values from several child elements. They are copied into
        // the egg only at the closing query tag.
        GoldEgg egg = new GoldEgg();
        int gold = 0;
        int rankBonus = 0;
        int seconds = 0;
        String id = null;
        // -1 is kept when the redpacket element is missing or has no raining attribute.
        int raining = -1;
        // The last of ani, goldegg or redpacket seen decides the type. It stays null if none
        // appears.
        RewardType type = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("ani")) {
                    egg.setFooter(readBodyText());
                    type = RewardType.MERRY_CHRISTMAS_PEOPLE_COME;
                } else if (name.equals("goldegg")) {
                    id = parser.getAttribute("id");
                    String bonusTemp = parser.getAttribute("seconds");
                    if (!StringUtils.isEmpty(bonusTemp)) {
                        // seconds is shared by goldegg and redpacket; whichever element comes
                        // later sets it.
                        seconds = Integer.parseInt(bonusTemp);
                    }
                    egg.setUrl(parser.getAttribute("egg"));
                    egg.setImage(parser.getAttribute("egg_broken"));
                    egg.setTag(parser.getAttribute("egg_t"));
                    egg.setBgImage(parser.getAttribute("hit"));
                    egg.setTitle(parser.getAttribute("soundhit"));
                    egg.setSubtitle(parser.getAttribute("soundbroken"));
                    type = RewardType.GOLDEGG;
                } else if (name.equals("redpacket")) {
                    String rainingStr = parser.getAttribute("raining");
                    if (!StringUtils.isEmpty(rainingStr)) {
                        raining = Integer.parseInt(rainingStr);
                    }
                    String goldTemp = parser.getAttribute("gold");
                    if (!StringUtils.isEmpty(goldTemp)) {
                        gold = Integer.parseInt(goldTemp);
                    }

                    id = parser.getAttribute("id");
                    String bonusTemp = parser.getAttribute("seconds");
                    if (!StringUtils.isEmpty(bonusTemp)) {
                        seconds = Integer.parseInt(bonusTemp);
                    }
                    egg.setIcon(parser.getAttribute("pic"));
                    String dir = parser.getAttribute("dir");
                    // Enabled only when dir is exactly "up"; any other value leaves the egg's
                    // default.
                    if(!TextUtils.isEmpty(dir) && "up".equals(dir)){
                        egg.setEnabled(true);
                    }
                    type = RewardType.REDPACKET;

                } else if (name.equals("group")) {
                    // A missing or unparsable group body gives a rank bonus of 0.
                    rankBonus = NumberParser.parseIntOrDefault(readBodyText(), 0);
                } else if (name.equals("desc")) {
                    egg.setBanner(readBodyText());
                }

            } else if (name.equals("query")) {
                egg.setId(id);
                egg.setSeconds(seconds);
                egg.setRaining(raining);
                egg.setGold(gold);
                egg.setType(type);
                egg.setRankBonus(rankBonus);
                listener.onEggAnimation(egg);
                return;
            }
        }
    }


    /**
     * 读取砸蛋获得的奖励
     */
    private void readGoldEgg() throws IOException {
        String id = null;
        String desc = "";
        int multiplier = 0;
        int giftid = 0;
        int gold = 0;
        // 30 is used when the egg element carries no seconds attribute.
        int seconds = 30;
        int exp = 0;
        int glamour = 0;
        String badge = null;
        RewardType type = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("egg")) {
                    id = parser.getAttribute("id");
                    String secondsTemp = parser.getAttribute("seconds");

                    if (!StringUtils.isEmpty(secondsTemp)) {
                        seconds = Integer.parseInt(secondsTemp);
                    }

                    // The reward checks run in a fixed order, and each present attribute
                    // overwrites type. The later check wins: badge, then glamour, exp, giftid,
                    // jindou, gold. For example, gold="5" with exp="10" gives GOLDEGG_EXP, while
                    // gold is still passed on as 5.
                    String goldTemp = parser.getAttribute("gold");
                    if (!StringUtils.isEmpty(goldTemp)) {
                        type = RewardType.GOLDEGG_GOLD;
                        gold = Integer.parseInt(goldTemp);
                    }

                    String jindouTemp = parser.getAttribute("jindou");
                    if (!StringUtils.isEmpty(jindouTemp)) {
                        type = RewardType.GOLDEGG_JINDOU;
                        // The jindou attribute is stored as the multiplier, not as an amount.
                        multiplier = Integer.parseInt(jindouTemp);
                    }

                    String giftidTemp = parser.getAttribute("giftid");
                    if (!StringUtils.isEmpty(giftidTemp)) {
                        type = RewardType.GOLDEGG_GIFT;
                        giftid = Integer.parseInt(giftidTemp);
                    }

                    String expTemp = parser.getAttribute("exp");
                    if (!StringUtils.isEmpty(expTemp)) {
                        type = RewardType.GOLDEGG_EXP;
                        exp = Integer.parseInt(expTemp);
                    }

                    String glamourTemp = parser.getAttribute("glamour");
                    if (!StringUtils.isEmpty(glamourTemp)) {
                        type = RewardType.GOLDEGG_GLAMOUR;
                        glamour = Integer.parseInt(glamourTemp);
                    }
                    // The badge string is kept even when empty, but only a non-empty badge changes
                    // the type.
                    badge = parser.getAttribute("badge");
                    if(!TextUtils.isEmpty(badge)){
                        type = RewardType.GOLDEGG_BADGE;
                    }

                } else if (name.equals("desc")) {
                    desc = readBodyText();
                }
            } else if (name.equals("iq")) {
                // type is null when the egg carried none of the reward attributes.
                GoldEgg egg = new GoldEgg(id, gold, giftid, exp, glamour, badge, type, seconds);
                egg.setMultiplier(multiplier);
                egg.setBanner(desc);
                listener.onGoldEgg(egg);
                return;
            }
        }
    }


    /**
     * 解析服务器返回的奖励结果
     */
    private void readRewardResult() throws IOException {
        // Amounts stay 0 and desc stays null when their elements are absent. Non-numeric gold or
        // jindou text makes Integer.parseInt throw before the listener is called.
        String desc = null;
        int jindou = 0;
        int gold = 0;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("gold")) {
                    String goldTemp = readBodyText();
                    if(!TextUtils.isEmpty(goldTemp)){
                        gold = Integer.parseInt(goldTemp);
                    }
                } else if("jindou".equals(name)){
                    String jindouTemp = readBodyText();
                    if(!TextUtils.isEmpty(jindouTemp)){
                        jindou = Integer.parseInt(jindouTemp);
                    }
                }else if("desc".equals(name)){
                    desc = readBodyText();
                }
            } else if (name.equals("iq")) {
                listener.onRewardResult(gold, jindou, desc);
                return;
            }
        }
    }


    /**
     * 解析命令的类型
     */
    private CommandType parseMessageType(String commandType) {
        // Returns null for a null or empty string and for any value other than the four listed.
        // Matching is case-sensitive, so "Result" gives null.
        CommandType type = null;
        if (!TextUtils.isEmpty(commandType)) {
            if (commandType.equals("error")) {
                type = CommandType.ERROR;
            } else if (commandType.equals("set")) {
                type = CommandType.SET;
            } else if (commandType.equals("get")) {
                type = CommandType.GET;
            } else if (commandType.equals("result")) {
                type = CommandType.RESULT;
            }
        }
        return type;
    }

	private static final String BODY_KEY_01 = "body";

    private static final String BODY_KEY_02 = "body2";

	private static final String BODY_KEY_03 = "body3";


    private static final String BODY_KEY_04 = "body4";


    private static final String FILE_ID = "fileid";

	private static final String FILE_ID2 = "fileid2";

	private static final String EVENT_ID = "eventid";

	private static final String AWARD_ID = "awardid";

	
	private static final String PRODUCT_ITEM = "item";

	private static final String FLOWER_FRESH_COUNT = "freecount";

	private static final String FLOWER_COUNT = "flowers";

	private static final String PRODUCT_HINIT = "gold";

	private static final String PRODUCT_JINDOU = "jindou";

	
	private static final String TIME_KEY = "time";

	private static final String AVATAR_KEY = "avatar";

	private static final String TEXT = "text";

	private static final String RECORD_LEN = "length";

	
	private void parseEventQuery() throws IOException{
		String fileId = "";
		String fileId2 = "";
		String eventId = "";
		String awardId = "";
		// Each value stays "" if its child tag is absent. The four values reach App only together,
		// when the next token named query (of any event type) ends the loop.
		while (true) {
			parser.nextToken();
			String tag = parser.getName();
			if (tag != null) {
				// event type 2 is a start tag
				if ((parser.getEventType() == 2)
						&& (tag.equals(FILE_ID))) {
					fileId = readBodyText();
				}  else if ((parser.getEventType() == 2)
						&& (tag.equals(FILE_ID2))) {
					fileId2 = readBodyText();
				}  else if ((parser.getEventType() == 2)
						&& (tag.equals(EVENT_ID))) {
					eventId = readBodyText();
				}  else if ((parser.getEventType() == 2)
						&& (tag.equals(AWARD_ID))) {
					awardId = readBodyText();
				}  else if (tag.equals("query")) {
					// All four App fields are overwritten, including those whose tags were
					// missing.
					App.eventFileId = fileId;
					App.eventFileId2 = fileId2;
					App.eventId = eventId;
					App.eventAwardId = awardId;
					break;
				}
			}
		}
	}

	
	private void parseItemList2() throws IOException {
		ArrayList<ItemInfo> infos = new ArrayList<ItemInfo>();

		do {
			// A fresh item is made for every token, but only item start tags add it to the list.
			ItemInfo info = new ItemInfo();
			parser.nextToken();
			String tag = parser.getName();
			if (tag != null) {
				if ((parser.getEventType() == 2)
						&& (tag.equals(PRODUCT_ITEM))) {
					// The attributes map as they stand: flowers to url, freecount to icon, gold to
					// title and jindou to subtitle.
					info.setUrl(parser.getAttribute(FLOWER_COUNT));
					info.setIcon(parser.getAttribute(FLOWER_FRESH_COUNT));
					info.setTitle(parser.getAttribute(PRODUCT_HINIT));
					info.setSubtitle(parser.getAttribute(PRODUCT_JINDOU));
					infos.add(info);
				} else if (tag.equals("query")) {
					break;
				}
			}
		} while(true);

		// Delivered once, after the query token. The list is empty if no item tags came.
		listener.onFlowerPriceList(infos);
	}

	
    private void parsePresence() throws IOException {
    	// Both attributes are read before advancing, while the reader still sits on the presence
    	// start tag.
    	String from = parser.getAttribute("from");
    	String type = parser.getAttribute("type");

    	UserInfo2 chatUser = new UserInfo2();
    	chatUser.setHost(from);

    	String name = null;

    	// Every child is fully consumed by readBodyText or skipToEndTag. The next token is
    	// therefore either a sibling start tag or the close of the presence, which ends the loop.
    	while (parser.nextToken() == 2) {
    		name = parser.getName();

    		// For unavailable, every child is skipped without reading it.
    		if ((type != null) && (type.equals("unavailable"))) {
    			if (parser.getAttribute("seconds") != null) {
    				parser.getAttribute("seconds");
    			}
    			skipToEndTag();
    		} else
			
			if (name.equals("status")) {
    			// Status and show are read only to move past them; their text is discarded.
    			readBodyText();
    		} else if (name.equals("show")) {
    			readBodyText();
    		} else if (name.equals("nick")) {
    			String text = readBodyText();
    			chatUser.setSource(text);
    		} else if (name.equals("avatar")) {
    			String text = readBodyText();
    			chatUser.setGroup(text);
    		} else {
    			skipToEndTag();
    		}
    		
        }
    	
    	// Logged before dispatch, so it runs even for the ignored types.
    	logReceivedXml();

    	// No type means online, with the collected user. Unavailable means offline, with no user.
    	// Any other type gets no callback.
    	if (type == null) {
    		listener.onPresence(from, "online", chatUser);
    	} else if (type.equals("unsubscribed")) {
    		// ignored
    	} else if (type.equals("error")) {
    		// ignored
    	} else if (type.equals("subscribe")) {
    		// ignored
    	} else if (type.equals("unavailable")) {
    		listener.onPresence(from, "offline", null);
    	}
    }


    private void parseMessage() throws IOException {
    	 Message2 msg = new Message2();
    	 
    	 String from = parser.getAttribute("from");
    	 // Drops the part after the first slash, for example "a@b/c" becomes "a@b".
    	 if (from.indexOf('/') != -1)
    		 from = from.substring(0, from.indexOf('/'));
    	 
    	 String id = parser.getAttribute("id");
    	 
    	 msg.setFrom(from);
    	 msg.chatType = parser.getAttribute("chattype");
    	 msg.setMsgId(id);
    	 msg.setFromNick(parser.getAttribute("fromnick"));
		 msg.extraInfo = parser.getAttribute("BZAvatar");

    	 // A non-empty type2 attribute takes precedence over type.
    	 String type = parser.getAttribute("type2");
		 if (TextUtils.isEmpty(type)) {
			 type = parser.getAttribute("type");
		 }

		 msg.setDynamicId(NumberParser.parseIntOrDefault(parser.getAttribute("dynamicid"), -1));

    	 String recordLen = parser.getAttribute("reclen");

		String robotSessionId = parser.getAttribute("robotsessionid");
		String robotChatIndex = parser.getAttribute("robotchatindex");
		// The robot session and chat index are stored only when both are present, reusing the
		// voice and image url fields.
		if (!TextUtils.isEmpty(robotSessionId) && !TextUtils.isEmpty(robotChatIndex)) {
			msg.setVoiceUrl(robotSessionId);
			msg.setImageUrl(robotChatIndex);
		}
    	 
    	 // Receive time is the default. A numeric time tag or a delay stamp replaces it.
    	 msg.setDate(new Date());
    	 
    	 String url = "";
    	 String time = "";
    	 String subject = "";
    	 SlotEntry award = new SlotEntry();
    	 boolean plazaat = false;
    	 FlowerBall flowerball = null;
    	 String ballid = "";
    	 int seconds = 0;
    	 String avatar = "";
    	 String nick = "";
    	 String ballresponse = "";
    	 String ballmediaresponse = "";
    	 String ballresponselen = "";
    	 String ballmedia = "";
    	 String ballmedialen = "";
    	 String sig = "";
    	 String age = "";
    	 String sex = "";
    	 String bothVer = "0";
    	 int requestcount = 0;
    	 String waittergiftid = null;
    	 String magicface = null;
		 String body4 = "";
    	 String funnyprop = null;
    	 String hotdegree = "";
    	 String isFriend = "";
    	 String subscribed = "";
    	 int vauth = 0;
    	 int vip = 0;
    	 int type2 = -1;
    	 ChatFace face = null;
    	 int starlevel = 0;
		 ArrayList<ContactEntry> buttonList = new ArrayList<ContactEntry>();
		 String waitertype2 = "";
    	 
    	 msg.realType = type;
    	 
    	// A missing type also takes this general path, as does every type other than plaza and
    	// plazatip.
    	if (type == null || ((!type.equals("plaza")) && (!type.equals("plazatip")))) {
    		
    			while (true) {
           		 parser.nextToken();
           		 String tag = parser.getName();
           		 if (tag != null) {
           			 if (parser.getEventType() == 2) {
           				 if (tag.equals(BODY_KEY_01)) {
           					 msg.setBody(readBodyText());
           				 } else if (tag.equals("picurl")) {
           					 msg.setPicUrl(readBodyText());
           				 } else if (tag.equals("fromavatar")) {
           					 msg.setFromAvatar(readBodyText());
           				 } else if (tag.equals("number")) {
           					 msg.setFansNumber(readBodyText());
           				 } else if (tag.equals("notifierpos")) {
           					 msg.orgIdCard = NumberParser.parseIntOrDefault(readBodyText(), 0);
           				 } else if (tag.equals("chatbody")) {
           					 msg.chatBody = readBodyText();
           				 } else if (tag.equals("fromvcard")) {
           					 // These attributes set the message's own vip and vauth. The viplevel
           					 // and vauthed tags fill separate values used only for the favorited
           					 // user.
           					 msg.vip = NumberParser.parseIntOrDefault(parser.getAttribute("vip"), 0);
           					 msg.vauth = NumberParser.parseIntOrDefault(parser.getAttribute("vauth"), 0);
           				 } else if (tag.equals("id")) {
           					// Replaces the id attribute. The replaced id is the one used for the
           					// notice and the delivery event.
           					id = readBodyText();
           				 } else if (tag.equals("button")) {
           					 ContactEntry en = new ContactEntry();
           					 en.setHref(parser.getAttribute("href"));
           					 en.setText(readBodyText());
           					 buttonList.add(en);
           				 } else if (tag.equals(BODY_KEY_02)) {
           					 msg.setLinkBody(readBodyText());
           				 } else if (tag.equals(BODY_KEY_03)) {
           					 msg.setLinkBody2(readBodyText());
           				 } else if (tag.equals(BODY_KEY_04)) {
           					 body4 = readBodyText();
           				 } else if (tag.equals("fromnick")) {
           					 msg.setFromNick(readBodyText());
           				 } else if (tag.equals("fromavatar")) {
           					 String fileId = readBodyText();
           					 msg.setFileId(fileId);
           					 msg.setFromAvatar(fileId);
           				 } else if (tag.equals(TIME_KEY)) {
           					 time = readBodyText();
           					 if (!"favorited".equals(type) && null != time
           							 && time.length() > 0) {
           						 // Seconds become milliseconds, for example "90" gives 90000.
           						 // Favorited messages keep the raw string for the user object
           						 // instead.
           						 if (time.matches("\\d*")) {
           							 msg.setTime(new Date(Long.parseLong(time) * 1000L));
           							 msg.setDate(new Date(Long.parseLong(time) * 1000L));
           						 }
           					 }
           				 } else if (tag.equals("subject")) {
           					 // The first subject wins, while subject2 always overwrites. A magic
           					 // face or game prop later replaces the subject again.
           					 if (TextUtils.isEmpty(msg.getSubject())) {
           						 msg.setSubject(readBodyText());
           					 }
           				 } else if  (tag.equals("subject2")) {
           					 msg.setSubject(readBodyText());
           				 } else if (tag.equals("orglogo")) {
           					 msg.setOrgLogo(readBodyText());
           				 } else if (tag.equals("url")) {
           					 // For freetalk, the url's length attribute replaces the reclen
           					 // attribute read earlier.
           					 if ("freetalk".equals(type))
           						 recordLen = parser.getAttribute("length");
           					 // The url doubles as the group name. The kinds below reuse it as the
           					 // file id.
           					 url = readBodyText();
           					 msg.groupName = url;
           				 } else if (tag.equals("rmb")) {
           					 msg.setPrice(readBodyText());
           				 } else if (tag.equals("gold")) {
           					 msg.setGold(readBodyText());
           				 } else if (tag.equals("delay")) {
           					 // Offline Message Handling
           					 String strTime = parser.getAttribute("stamp");
           					 readBodyText();
           					 // A non-blank stamp marks the message as offline, and the stamp
           					 // replaces both date and time.
           					 if (!StringUtils.isBlank(strTime)) {
           						 msg.setOfflineMessage(true);
           					 }
           					 if (strTime.length() > 0) {

           						 msg.setDate(parseDate(strTime));
           						 msg.setTime(parseDate(strTime));
           					 }

           				 } else if (tag.equals("thread")) {
           					 skipToEndTag();
           				 } else if (tag.equals("param")) {
           					 msg.setParam(readBodyText());
           				 }else if (tag.equals("r1_Code")) {
           					 String code = readBodyText();
           					 if (null != code && code.matches("\\d*")) {
           						 msg.setCode(Integer.parseInt(code));
           					 }
           				 } else if (tag.equals("p8_cardStatus")) {
           					 String cardStatus = readBodyText();
           					 if (null != cardStatus && cardStatus.matches("\\d*")) {
           						 msg.setCardStatus(Integer.parseInt(cardStatus));
           					 }
           				 } else if (tag.equals("frozenbreak")) {
           					 msg.setFrozenBreak(readBodyText());
           				 } else if (tag.equals("praisesnd")) {
           					 ProfileDetail profile = new ProfileDetail();
           					 profile.setHobby(parser.getAttribute("avatar"));
           					 profile.setMobile(parser.getAttribute("praiser"));
           					 profile.setMotto(parser.getAttribute("praisename"));
           					 profile.setCompany(parser.getAttribute("count"));
           					 profile.setJob(parser.getAttribute("gold"));
           					 profile.setSchool(parser.getAttribute("jid"));
           					 profile.setDegree(parser.getAttribute("awardingcount"));
           					 profile.setGrade(parser.getAttribute("awardinggold"));
           					 msg.setExtraP(profile);
           				 } else if (tag.equals("gift")) {
           					 ShopItem item = new ShopItem();
           					 item.setDiscountPrice(parser.getAttribute("nick"));
           					 item.setTitle(parser.getAttribute("id"));
           					 item.setOriginalPrice(parser.getAttribute("jid"));
           					 item.setIconUrl(parser.getAttribute("name"));
           					 item.setItemId(parser.getAttribute("url"));
           					 item.setPrice(parser.getAttribute("type"));
           					 item.setCurrencyType(parser.getAttribute("exchangecount"));
           					 item.setHint(parser.getAttribute("gold"));
           					 item.setRemark(parser.getAttribute("earnpoints"));
           					 item.setSubCategory(parser.getAttribute("glamour"));
           					 item.caption = parser.getAttribute("jindou");
           					 String tmp = parser.getAttribute("customize");
           					 item.setFree("1".equals(tmp));
           					 msg.setExtraG(item);
           				 } else if (tag.equals("awardtype")) {
           					 // An unparsable award type is logged and leaves the slot unchanged.
           					 String type1 = readBodyText();
           					 try {
           						 award.setSlot(Integer.parseInt(type1));
           					 } catch (NumberFormatException e) {
           						 e.printStackTrace();
           					 }
           				 } else if (tag.equals("awardid")) {
           					 award.setLabel(readBodyText());
           				 } else if (tag.equals("awardpropid")) {
           					 String propId = readBodyText();
           					 try {
           						 award.setCount(Integer.parseInt(propId));
           					 } catch (NumberFormatException e) {
           						 e.printStackTrace();
           					 }
           				 } else if (tag.equals("awardgold")) {
           					 award.setValue(readBodyText());
           				 } else if (tag.equals("title")) {
           					subject = readBodyText();
           				 } else if (tag.equals("jid")) {
           					 msg.setJid(readBodyText());
           				 } else if (tag.equals("plazaat")) {
           					 plazaat = true;
           				 } else if (tag.equals("type")) {
           					 // This child tag is distinct from the type attribute. It feeds the
           					 // waiter type and the second argument of onMessage.
           					 waitertype2 = readBodyText();
           				 } else if (tag.equals("ballid")) {
           					 ballid = readBodyText();
           				 } else if (tag.equals("seconds")) {
           					 String text = readBodyText();
           					 if (null != text && text.matches("\\d*")) {
           						 seconds = Integer.parseInt(text);
           					 }
           				 } else if (tag.equals(AVATAR_KEY)) {
           					 avatar = readBodyText();
           				 } else if (tag.equals("nick")) {
           					 nick = readBodyText();
           				 }
           				 else if (tag.equals("response")) {
           					 ballresponse = readBodyText();
           				 } else if (tag.equals("responsevoice")) {
           					 ballresponselen = parser
           							 .getAttribute("length");
           					 ballmediaresponse = readBodyText();
           				 } else if (tag.equals("voice")) {
           					 ballmedialen = parser.getAttribute("length");
           					 ballmedia = readBodyText();
           				 } else if (tag.equals("invitor")) {
           					 // The invitor overrides the sender's jid, nick and avatar, and the
           					 // avatar also becomes the file id.
           					 msg.setJid(parser.getAttribute("jid"));
           					 msg.setFromNick(parser.getAttribute("nick"));
           					 msg.setFromAvatar(parser.getAttribute("avatar"));
           					 msg.setFileId(parser.getAttribute("avatar"));
           					 msg.setIntimateId(parser.getAttribute("intimateid"));
           				 }
						 else if (tag.equals("reply")) {
           					 msg.setAnswer(parser.getAttribute("answer"));
           					 msg.setFromAvatar(parser.getAttribute("avatar"));
           					 msg.setFileId(parser.getAttribute("avatar"));
							 }
           				 else if (tag.equals("myball")){
           					 // Nested loop that consumes everything up to the next non-start token
           					 // named myball. Those tags therefore never reach the outer branches,
           					 // for example a ballid inside it does not set the outer ballid.
           					 flowerball = new FlowerBall();
           					 while(true)
           					 {
           						 parser.nextToken();
           						 String tag1 = parser.getName();
           						 if (tag1 == null) {
           							 continue;
           						 }
           						 if (parser.getEventType() == 2)
           						 {
           							 if (tag1.equals("ballid")) {
           								 flowerball.setBallId(readBodyText());
           							 } else if (tag1.equals(TEXT)) {
           								 flowerball.setText(readBodyText());
           							 } else if (tag1.equals("voice")) {
           								 flowerball.setVoiceLen(parser.getAttribute(RECORD_LEN));
           								 flowerball.setVoiceUrl(readBodyText());
           							 } else if (tag1.equals("gift")) {
           								 flowerball.setGiftId(parser.getAttribute("id"));
           								 flowerball.setGiftUrl(parser.getAttribute("url"));
           								 flowerball.setGiftName(parser.getAttribute("name"));
           							 } else if (tag1.equals("gold")) {
           								 flowerball.setGold(readBodyText());
           							 } else if (tag1
           									 .equals(PRODUCT_JINDOU)) {
           								 flowerball.setJindou(NumberParser.parseIntOrDefault(readBodyText(), 0));
           							 } else if (tag1.equals("time")) {
           								 String tmp = readBodyText();
           								 if (null != tmp && tmp.matches("\\d*")) {
           									 // Appending "000" turns seconds into milliseconds,
           									 // for example "90" gives 90000.
           									 flowerball.setTime(new Date(Long.parseLong(tmp + "000")));
           								 }
           							 }
           						 }
           						 else if (tag1.equals("myball"))
           							 break;
           					 }
           				 }
           				 else if (tag.equals("requestcount"))
           					 requestcount = NumberParser.parseIntOrDefault(readBodyText(), 0);
           				 else if (tag.equals("sig"))
           					 sig = readBodyText();
           				 else if (tag.equals("age"))
           					 age = readBodyText();
           				 else if (tag.equals("sex"))
           					 sex = readBodyText();
           				 else if (tag.equals("version")) {
           					 readBodyText();
           				 } else if (tag.equals("bothver")) {
           					 bothVer = readBodyText();
           				 } else if (tag.equals("starlevel")) {
           					 starlevel = NumberParser.parseIntOrDefault(readBodyText(), 0);
           				 } else if (tag.equals("vauthed")) {
           					 String tmp = readBodyText();
           					 if (!StringUtils.isEmpty(tmp)) {
           						 vauth = Integer.parseInt(tmp);
           					 }
           				 } else if (tag.equals("viplevel")) {
           					 String tmp = readBodyText();
           					 if (!StringUtils.isEmpty(tmp)) {
           						 vip = Integer.parseInt(tmp);
           					 }
           				 } else if(tag.equals("delete")) {

           					 String tmp = parser.getAttribute("type");
           					 // The delete type is recorded only for favorited messages with the
           					 // attribute present; otherwise it stays -1.
           					 if ("favorited".equals(type) && !StringUtils.isEmpty(tmp)) {
           						 type2 = Integer.parseInt(tmp);
           					 }
           				 }
           				 else if (tag.equals("giftid")) {
           					 waittergiftid = readBodyText();
           				 } else if (tag.equals("magicface")) {
           					 magicface = parser.getAttribute("id");
           				 } else if (tag.equals("funnyprop")) {
           					 String gameid = parser.getAttribute("id");
           					 String gametype = parser.getAttribute("val");
           					 // For example, id "5" and val "2" give "5-2". Missing attributes
           					 // concatenate as the text null, so the value is never empty once the
           					 // tag appears and the kind becomes 24.
           					 funnyprop = gameid + "-" + gametype;
           				 } else if (tag.equals("isfriend")) {
           					 isFriend = readBodyText();
           				 } else if (tag.equals("subscribed")) {
           					 subscribed = readBodyText();
           				 }else if (tag.equals("hotdegree")) {
           					 hotdegree = readBodyText();
           				 }
           			 } else {
           				 // A face is taken from any non-start token named face, so an empty face
           				 // element works.
           				 if (tag.equals("face")) {
           					 msg.setType(26);
           					 face = new ChatFace();
           					 face.setFileid(parser.getAttribute("fileid"));
           					 face.setName(parser.getAttribute("name"));
           					 msg.setAward(face);
           				 } else if (tag.equals("message")) {
           					 // The end of the message is where everything collected is resolved
           					 // and delivered.
           					 msg.setButtonList(buttonList);

           					 if (null == type) {
           						 // With no type, the listener gets only a notice built from the
           						 // sender and id. The id may have been replaced by an id child
           						 // tag.
           						 listener.onMessageNotice(from, id, null);
           					 }
           				     logReceivedXml();

           					 // An error-typed message is dropped after logging. A message with no
           					 // type got only the notice above.
           					 if (type != null && !type.equals("error")) {

           						 // An award whose slot is still -1 is sent as null, so a message
           						 // without awardtype carries no award.
           						 SlotEntry slot = award.getSlot() == -1 ? null : award;
           						 msg.setWaiterGiftId(waittergiftid);
           						 msg.setAward(slot);
           						 msg.setPlazaat(plazaat);

           						 // A non-empty body4 overwrites both link bodies, whatever body2
           						 // and body3 set.
           						 if (!TextUtils.isEmpty(body4)) {
           							 msg.setLinkBody2(body4);
           							 msg.setLinkBody(body4);
           						 }

           						 // The waiter type comes from the type child tag and must be
           						 // numeric when present.
           						 if (!StringUtils.isEmpty(waitertype2)) {
           							 msg.setWaiterType(Integer.parseInt(waitertype2));
           						 }

           						 // The kind is built in layers: it starts at 0, then magicface
           						 // gives 23, face 26 and funnyprop 24, with the later one winning.
           						 // The type string below can then replace it. For example,
           						 // magicface plus type "audio" ends as 1.
           						 msg.setType(0);
           						 if (!StringUtils.isEmpty(magicface)) {
           							 msg.setType(23);
           							 msg.setSubject(magicface);
           							 
           						 }
           						 if (face != null) {
									 msg.setType(26);
           						 }
           						 if (!StringUtils.isEmpty(funnyprop)) {
           							 msg.setType(24);
           							 msg.setSubject(funnyprop);
           							 msg.gameInfo = funnyprop;
           						 }

           						// The chat type attribute can also select audioface, image or
           						// audio, regardless of the type string.
           						if (!TextUtils.isEmpty(type)) {
								 if (type.equals("audioface")
									 || "audioface".equals(msg.chatType)) {
									 msg.setType(1);
									 msg.setFileId(url);
									 msg.setRecLen(recordLen);
								 } else if (type.equals("image")
           								|| "image".equals(msg.chatType)) {
           							 msg.setType(3);
           							 msg.setFileId(url);
           						 } else if (type.equals("system")) {

           							 // System assistant sends message
           							 if ("assistant.mk".equals(from)) {
           								 msg.setType(32);
           							 } else {
           								 msg.setType(6);
           							 }
           						 } else if (type.equals("charge")) {
           							 msg.setType(7);
           						 } else if (type.equals("invite")) {
           							 msg.setType(34);
           						 } else if (type.equals("intimate")) {
           							 msg.setType(34);
           						 } else if (type.equals("favorited")) {
           							 msg.setType(11);

           							 // Favorite friends message also builds a user object
           							 UserInfo2 user = new UserInfo2();
           							 // The favorited user is built from the separate tag values,
           							 // with the avatar serving as both contact address and file
           							 // id.
           							 user.setJid(msg.getJid());
           							 user.setNick(nick);
           							 user.setSig(sig);
           							 user.setAge(age);

           							 ContactInfo3 contct = new ContactInfo3();
           							 contct.setAddress(avatar);
           							 ArrayList<ContactInfo3> contacts = new ArrayList<ContactInfo3>();
           							 contacts.add(contct);
           							 user.setContacts(contacts);
           							 user.setFileId(avatar);
           							 user.setSex(sex);
           							 user.setTime(time);
           							 user.setVipLevel(vip);
           							 user.setVauthed(vauth);
           							 user.setDeleteType(type2);
           							 user.setIsFriend(isFriend);
           							 user.setSubscribed(subscribed);
           							 user.setStarLevel(starlevel);
           							 user.setHotDegree(hotdegree);
           							 // The bothver value defaults to "0" when the tag is absent.
           							 msg.friendsVer = bothVer;
           							 msg.setUser(user);
           						 } else if (type.equals("audio")
           								|| "audio".equals(msg.chatType)) {
           							 msg.setType(1);
           							 msg.setFileId(url);
           							 msg.setRecLen(recordLen);
           						 } else if (type.equals("push")) {
           							 msg.setType(12);
           						 } else if (type.equals("activities")) {
           							 msg.setType(15);
           							 msg.setFileId(url);
           							 msg.setTitle(subject);
           						 } else if (type.equals("taskcomplete")) {
           							 msg.setType(16);
           						 } else if(type.equals("freetalk")) {
           							 msg.setType(17);
           							 msg.setRecLen(recordLen);
           							 msg.setFileId(url);
           							 // Freetalk uses the sender, already stripped of its slash
           							 // suffix, as the jid.
           							 msg.setJid(msg.getFrom());
           						 } else if (type.equals("flowerballfall")) 	//落球
           						 {
           							 msg.setType(18);
           							 FlowerBall ball = new FlowerBall();
           							 ball.setMsgId(msg.getMsgId());
           							 ball.setBallId(ballid);
           							 ball.setBody(msg.getBody());
           							 ball.setSeconds(seconds);
           							 ball.setTime(msg.getTime());
           							 msg.setBall(ball);
           						 } else if (type.equals("flowerballhit"))	//接球
           						 {
           							 msg.setType(19);
           							 FlowerBall ball = new FlowerBall();
           							 ball.setMsgId(msg.getMsgId());
           							 ball.setBallId(ballid);
           							 ball.setFromJid(msg.getJid());
           							 ball.setToJid(msg.getJid());
           							 ball.setFromAvatar(avatar);
           							 ball.setFromNick(nick);
           							 ball.setText(ballresponse);
           							 ball.setTime(msg.getTime());
           							 ball.setVoiceUrl(ballmediaresponse);
           							 ball.setVoiceLen(ballresponselen);
           							 // When the thrown ball was included, its id replaces the
           							 // ballid tag and it is kept as the parent.
           							 if (flowerball != null) {
           								 ball.setBallId(flowerball.getBallId());
           								 ball.setParentBall(flowerball);
           							 }
           							 msg.setBall(ball);
           						 } else if (type.equals("flowerball"))	//原地投球
           						 {
           							 msg.setType(20);
           							 FlowerBall ball = new FlowerBall();
           							 ball.setMsgId(msg.getMsgId());
           							 ball.setBallId(ballid);
           							 ball.setFromJid(msg.getJid());
           							 ball.setToJid(msg.getJid());
           							 ball.setFromAvatar(avatar);
           							 ball.setFromNick(nick);
           							 ball.setVoiceUrl(ballmedia);
           							 ball.setVoiceLen(ballmedialen);
           							 ball.setText(msg.getBody());
           							 ball.setTime(msg.getTime());
           							 msg.setBall(ball);
           						 } else if (type.equals("protect")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("list")) {
           							 msg.setType(6);
           						 }else if (type.equals("start")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("upgrade")) {
           							 msg.setType(6);
           						 }else if (type.equals("outlist")) {
           							 msg.setType(6);
           						 }else if (type.equals("normal")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("userflowerball")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("horsematch")) {
           							 msg.setType(6);
           						 }
           						 else if (type.equals("visit")) {
           							 msg.setType(33);
           						 }
           						 else if (type.equals("leave")) {
           							 // A leave message keeps a magic face (23), chat face (26) or
           							 // game prop (24) kind and only falls back to 10 otherwise.
           							 if (msg.getType() != 23 && msg.getType() != 26 && msg.getType() != 24) {
           								 msg.setType(10);
           							 }
           						 }
           						 else if (type.equals("orgmsg")) {
           							 msg.setType(31);
           							 // Org messages reuse the org logo as the file id.
           							 msg.setFileId(msg.getOrgLogo());
           						 }
           						 else if (type.equals("orgplazaat")) {
           							 msg.setType(31);
           							 msg.setFileId(msg.getOrgLogo());
           						 }
           						 else if (type.equals("plazaat")) {
           							 msg.setType(25);
           						 }
           						 else if (type.equals("tips")) {
           							 msg.setType(33);
           						 } else if (type.equals("tipsrecommend")) {
           							 msg.setType(33);
           						 } else if (type.equals("tipsdynamic")) {
           							 msg.setType(33);
           						 }
           						 else if (type.equals("task")) {
           							 msg.setType(16);
           						 }
           						 else if (type.equals("usermaster")) {
           							 msg.setType(34);
           						 }
           						 else if (type.equals("marrige")) {
           							 msg.setType(34);
           						 }
           						 else if (type.equals("userintimate")) {
           							 msg.setType(34);
           						 }
           						 else if (type.equals("honor")) {
           							 msg.setType(6);
           						 }else if (type.equals("praise")) {
           							 msg.setType(10);
           						 }else if (type.equals("honor_light")) {
           							 msg.setType(6);
           							 listener.onHonorLightUpdate();
           						 }
           						 else if (type.equals("userhonor")) {
           							 msg.setType(6);
           						 } else if (type.equals("dynamic")) {
           							 msg.setType(35);
           						 } else if (type.equals("chatbarshare")) {
           							 msg.setType(47);
           						 }
						 }

           						 // A non-empty chatbody replaces the body, after the ball kinds
           						 // above have already copied the earlier body.
           						 if (!TextUtils.isEmpty(msg.chatBody)) {
           							msg.setBody(msg.chatBody);
           						 }
           						 // A master message is acknowledged as delivered and only reports
           						 // its request count; onMessage is not called for it.
           						 if (type.equals("master")) {

           							 sendMessageEvent(from, id, "delivered");
           							 listener.onRequestCount(requestcount);
           						 } else {
           							 // A message still at kind 23 after all overrides is not
           							 // passed to onMessage. Any later type override clears this,
           							 // for example magicface together with type "image" gives 3
           							 // and is delivered.
           							 if (msg.getType() != 23) {
           								listener.onMessage(msg, waitertype2);
           							 }
           						 }
           					 }
           					 // Returning here ends the method at the close of the message, so the
           					 // trailing log call at the bottom never runs for this branch; logging
           					 // for it happens above instead.
           					 return;
           				 }
           			 } 
           		 }
           	 }
    	} else if(type.equals("plaza")) {

    		// Plaza messages are acknowledged before their content is parsed.
    		sendMessageEvent(from, id, "delivered");

    		long mid = 0;
    		
    		String mjid = "";
    		String mvip = "";
    		String mbody = "";
    		String mvauthed = "";
    		String mnick = "";
    		String mavatar = "";
    		String mtime = "";
    		String mcolor = "";
    		String mstick = "";
    		String mtype = "";
    		String mnotify = "";
    		String mtitle = "";
    		String tcolor = "";
    		String mcome = "";
    		String msubtype = "";
    		int mraining = 0;
    		String mgiftid = null;
    		String palacesendnick = null;
    		String palacesendavatar = null;
    		String palacerecvnick = null;
    		String palacerecvavatar = null;
    		MagicItem mmagicitem = null;
    		String mhalloffame = null;
    		String mlvmeili = "0";
    		String mlvnvshen = "0";
    		String orgname = "";
    		String orgrank = null;
    		String messurl = null;
    		String messlen = null;
    		String mpraisecount = "";
    		String mplaycount = "";
    		int mstarlevel = 0;
    		KeyValueItem mvoiceflower = null;
    		String mteamname = null;
    		StringTriple mitem = null;
    		ArrayList<StringTriple> mitems = new ArrayList<StringTriple>();
    		int mcomingani = 0;
			int mfamlv = 0;
			int mfamouslevel = 0;
			int mshen = 0;
    		String mqxsendnick = null;
    		String mqxrecvnick = null;
    		String mqxsendavatar = null;
    		String mqxrecvavatar = null;
    		String mbubble = null;
    		String mcolor2 = "";
    		SaddleUpgrade mupgrade = null;
    		String msex = "";
    		SkillInfo mskill = null;
    		
    		while(true) {
    			
    			parser.nextToken();
    			String tag = parser.getName();
    			
    			if (tag != null) {
    				if (parser.getEventType() == 2) {
    					if (tag.equals("id")) {
    						// The id text must be a number, since Long.parseLong is called without
    						// a fallback.
    						mid = Long.parseLong(readBodyText());
    					} else if (tag.equals("body")) {
    						mbody = readBodyText();
    					} else if (tag.equals("jid")) {
    						mjid = readBodyText();
    					} else if (tag.equals("viplevel")) {
    						mvip = readBodyText();
    					} else if (tag.equals("vauthed")) {
    						mvauthed = readBodyText();
    					} else if (tag.equals("nick")) {
    						mnick = readBodyText();
    					} else if (tag.equals("avatar")) {
    						mavatar = readBodyText();
    					} else if (tag.equals("time")) {
    						mtime = readBodyText();
    					} else if (tag.equals("color")) {
    						mcolor = readBodyText();
    					} else if (tag.equals("color2")) {
    						mcolor2 = readBodyText();
    					} else if (tag.equals("topmost")) {
    						mstick = readBodyText();
    					} else if (tag.equals("type")) {
    						mtype = readBodyText();
    					} else if (tag.equals("notify")) {
    						mnotify = readBodyText();
    					} else if (tag.equals("title")) {
    						tcolor = parser.getAttribute("color");
    						mtitle = readBodyText();
    					} else if (tag.equals("coming")) {
    						mcomingani = NumberParser.parseIntOrDefault(parser.getAttribute("ani"), 0);
    						mcome = readBodyText();
    					} else if (tag.equals("subtype")) {
    						msubtype = readBodyText();
    					} else if (tag.equals("redpacket")) {
    						String raining = parser.getAttribute("raining");
    						if (!StringUtils.isEmpty(raining)) {
    							mraining = Integer.parseInt(raining);
    						}
    					} else if (tag.equals("gift")) {
    						mgiftid = parser.getAttribute("id");
    						parser.getAttribute("gold");
    					} else if ("saddle".equals(tag)) {
    						parser.getAttribute("name");
    					} else if ("skill".equals(tag)) {
    						SkillInfo skill = new SkillInfo();
    						skill.setSkillId(parser.getAttribute("skid"));
    						skill.setFromAvatar(parser.getAttribute("fromavatar"));
    						mskill = skill;
    					} else if ("sadupgrade".equals(tag)) {
    						SaddleUpgrade upgrade = new SaddleUpgrade();
    						upgrade.setNick(parser.getAttribute("nick"));
    						upgrade.setAvatar(parser.getAttribute("avatar"));
    						upgrade.setFamilyLevel(parser.getAttribute("famlev"));
    						upgrade.setOldLevel(parser.getAttribute("oldlevel"));
    						upgrade.setNewLevel(parser.getAttribute("newlevel"));
    						mupgrade = upgrade;
    					} else if (tag.equals("gongdian")) {
    						palacesendnick = parser.getAttribute("sendnick");
    						palacesendavatar = parser.getAttribute("sendavatar");
    						palacerecvnick = parser.getAttribute("recvnick");
    						palacerecvavatar = parser.getAttribute("recvavatar");
    					} else if (tag.equals("magic")) {
    						String magicId = parser.getAttribute("id");
    						String magicJid = parser.getAttribute("jid");
    						String magicNick = parser.getAttribute("nick");
    						String magicDesc = parser.getAttribute("desc");
    						String magicSex = parser.getAttribute("sex");
    						String magicAvatar = parser.getAttribute("avatar");
    						String magicAni = parser.getAttribute("ani");
    						MagicItem magic = new MagicItem(magicId, magicJid, magicNick, magicDesc, magicSex,
    								magicAvatar, magicAni);
    						// map the server's ids 7, 8 and 9 to local ones; animated items take 7 or 8
    						if (magic.getId().equals("7")) {
    							magic.setId("23");
    						} else if (magic.getId().equals("8")) {
    							magic.setId("24");
    						} else if (magic.getId().equals("9")) {
    							magic.setId("26");
    						}
    						// The ani attribute overrides the id mapping above, for example id 9
    						// with ani 2 ends as 8.
    						if (!TextUtils.isEmpty(magicAni)) {
    							if ("1".equals(magicAni)) {
    								magic.setId("7");
    							} else if ("2".equals(magicAni)) {
    								magic.setId("8");
    							}
    						}
    						mmagicitem = magic;
    					} else if (tag.equals("halloffame")) {
    						mhalloffame = readBodyText();
    					} else if (tag.equals("meililevel")) {
    						mlvmeili = readBodyText();
    					} else if (tag.equals("nvshenlevel")) {
    						mlvnvshen = readBodyText();
    					} else if (tag.equals("orgname")) {
    						orgrank = parser.getAttribute("orgrank");
    						orgname = readBodyText();
    					} else if (tag.equals("voice")) {
    						messlen = parser.getAttribute("len");
    						mplaycount = parser.getAttribute("playcount");
    						mpraisecount = parser.getAttribute("praisecount");
    						mbubble = parser.getAttribute("bubble");
    						messurl = readBodyText();
    					} else if (tag.equals("starlevel")) {
    						mstarlevel = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if (tag.equals("jieyi")) {
    						mteamname = parser.getAttribute("teamname");
    					} else if (tag.equals("item")) {
    						StringTriple member = new StringTriple();
    						member.setJid(parser.getAttribute("jid"));
    						member.setNick(parser.getAttribute("nick"));
    						member.setAvatar(parser.getAttribute("avatar"));
    						mitems.add(member);
    						// Every item is added to the list, and the single item field keeps the
    						// last one.
    						mitem = member;
    					} else if (tag.equals("voiceflower")) {
    						KeyValueItem flower = new KeyValueItem();
    						flower.setCount(NumberParser.parseLongOrDefault(parser.getAttribute("flowers"), 0));
    						flower.setSender(parser.getAttribute("sender"));
    						flower.setReceiver(parser.getAttribute("receiver"));
    						mvoiceflower = flower;
    					} else if (tag.equals("famlv")) {
    						mfamlv = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if (tag.equals("famouslevel")) {
    						mfamouslevel = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if ("shen".equals(tag)) {
    						mshen = NumberParser.parseIntOrDefault(readBodyText(), 0);
    					} else if ("sex".equals(tag)) {
    						msex = readBodyText();
    					} else if (tag.equals("qixi")) {
    						mqxsendnick = parser.getAttribute("sendnick");
    						mqxsendavatar = parser.getAttribute("sendavatar");
    						mqxrecvnick = parser.getAttribute("recvnick");
    						mqxrecvavatar = parser.getAttribute("recvavatar");
    					}
    				} else if (tag.equals("message")) {
    					// The tweet is built and sent only at the non-start message token. Tags
    					// that never came keep the defaults above, for example "0" for both
    					// levels.
    					Tweet tweet = new Tweet(mid, mjid, mvip, mvauthed, mnick, mavatar, mtime, mcolor,
    							mbody, mstick, mtype, mupgrade, mskill);
    					tweet.setColor2(mcolor2);
    					tweet.setQixiRecvAvatar(mqxrecvavatar);
    					tweet.setQixiRecvNick(mqxrecvnick);
    					tweet.setQixiSendAvatar(mqxsendavatar);
    					tweet.setQixiSendNick(mqxsendnick);
    					tweet.setNotify(mnotify);
    					tweet.setTitle(mtitle);
    					tweet.setTitleColor(tcolor);
    					tweet.setMagicItem(mmagicitem);
    					tweet.setComing(mcome);
    					tweet.setSubType(msubtype);
    					// Marked as received and not sending because it came from the server.
    					tweet.setReceived(true);
    					tweet.setSending(false);
    					tweet.setRedPacketRaining(mraining);
    					tweet.setGiftId(mgiftid);
    					tweet.setHallOfFame(mhalloffame);
    					tweet.setCharmLevel(mlvmeili);
    					tweet.setGoddessLevel(mlvnvshen);
    					tweet.setOrgName(orgname);
    					tweet.setOrgRank(orgrank);
    					tweet.setVoiceLength(messlen);
    					tweet.setVoiceUrl(messurl);
    					tweet.bubble = mbubble;
    					tweet.setStarLevel(mstarlevel);
    					tweet.setVoiceFlower(mvoiceflower);
    					tweet.setTeamName(mteamname);
    					tweet.setItem(mitem);
    					tweet.setItems(mitems);
    					tweet.setPalaceSendNick(palacesendnick);
    					tweet.setPalaceSendAvatar(palacesendavatar);
    					tweet.setPalaceRecvNick(palacerecvnick);
    					tweet.setPalaceRecvAvatar(palacerecvavatar);
    					tweet.setPlayCount(mplaycount);
    					tweet.setPraiseCount(mpraisecount);
    					tweet.setComingAnimation(mcomingani);
    					tweet.setFamilyLevel(mfamlv);
    					tweet.setFamousLevel(mfamouslevel);
    					tweet.setShenLevel(mshen);
    					tweet.setSex(msex);
    					listener.onPlazaMessage(tweet);
    					break;
    				}
    			}
    		}
    	} else if (type.equals("plazatip")) {
            // Each tip item is acknowledged first and then dispatched at once, one callback per
            // item.
            sendMessageEvent(from, id, "delivered");
            while (true) {
                parser.nextToken();
                String tag = parser.getName();
                if (tag != null && parser.getEventType() == 2) {
                    if (tag.equals("item")) {
                        // The item's type attribute must be numeric, since Integer.parseInt has no
                        // fallback.
                        int itemtype = Integer.parseInt(parser.getAttribute("type"));
                        listener.onPlazaTipItem(itemtype);
                    }
                } 
                else if(tag != null && tag.equals("message")){
                    // Any non-start token named message ends the tip list.
                    break;
                }
            }
    	}
    	
    	// Reached only by the plaza and plazatip branches; the general branch returns earlier.
    	logReceivedXml();
	}

    private int status = -1;

    private String pendingText = null;

    public String result = null;

    public String resultExtra = null;


    /**
     * Returns null when the text does not match yyyy-MM-dd'T'HH:mm:ss'Z', so callers must handle
     * null. The Z is a quoted literal, not a zone pattern, so the UTC zone set below decides the
     * instant. A string ending in an offset such as +08:00 fails to parse.
     */
    private Date parseDate(String date) {
        Date date2 = null;
        try {
            // A new formatter is made on every call because SimpleDateFormat keeps mutable state
            // and cannot be shared between threads without locking.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            date2 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }


    /**
     * Call with the parser on a start tag. Text is collected until the first later token that
     * carries the same name, normally the matching end tag, so a nested child of that same name
     * ends the scan at the child. Text inside other child elements is appended as well, and an
     * element with no text yields "".
     */
    private String readBodyText() throws IOException {
        String name = parser.getName();
        int eventType = parser.nextToken();
        StringBuffer value = new StringBuffer("");
        while (!(name.equals(parser.getName()))) {
            // 4: text event
            if (eventType == 4) {
                value.append(parser.getText());
            }
            eventType = parser.nextToken();
        }
        return value.toString();
    }


    /**
     * Call with the parser on a start tag; it returns with the parser on the matching end tag.
     * Each nested start tag recurses and consumes its own end tag, so only the end tag at this
     * depth returns here. Text and other events are read and dropped, and recursion depth equals
     * the nesting depth of the skipped subtree.
     */
    private void skipToEndTag() throws IOException {
        while (true) {
            int eventType = parser.nextToken();
            // 3: end tag, 2: start tag
            if (eventType == 3) {
                return;
            } else if (eventType == 2) {
                skipToEndTag();
            }
        }
    }


    /**
     * Unlike disconnectWithError, this closes connection, parser and socket without null checks,
     * so all three must exist. A failed socket close is ignored, and the listener still gets code
     * 10017 with an empty tag and empty info.
     */
    private void notifyDisconnected() {
        connected = false;
        connection.close();
        parser.close();
        try {
            socket.close();
        } catch (IOException e) {
        }
        listener.onNetEvent("", "", 10017);
    }


    /**
     * connected is cleared first, so isConnected already reads false when the listener runs. Each
     * resource is null-checked, so this also works on a partly built connection. The listener
     * receives the three arguments unchanged.
     */
    private void disconnectWithError(String errorTag, String errorInfo,
                                     int errorKey) {
        connected = false;
        if (connection != null) {
            connection.close();
        }
        if (parser != null) {
            parser.close();
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        listener.onNetEvent(errorTag, errorInfo, errorKey);
    }


    public boolean isConnected() {
        return connected;
    }


    /**
     *@description:关闭
     */
    private void closeSocket() {
        // The listener hears nothing when the close succeeds. Only a failed close leads to
        // setState(0) and an error report with an empty tag, null info and key 0, and that report
        // closes the socket a second time.
        if (socket != null) {
            try {
                // 关闭网络连接
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
                setState(0);
                disconnectWithError("", null, 0);
            }
        }
    }


    /**
     * This method and the next three let IOException reach the caller instead of printing it.
     * startLimit becomes the text of size, and the closing calls end size, query and iq in turn.
     */
    public void requestBackgroundList(String startLimit) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to",
                "dating." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:dating:backgrounds:list");
        xml.openTag("size");
        xml.appendText(startLimit);
        xml.closeTag();

        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());
    }


    public void buyBackground(String imageid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to",
                "dating." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:dating:backgrounds:buy");
        xml.openTag("id");
        xml.appendText(imageid);
        xml.closeTag();

        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());
    }


    public void requestFaceList() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "face." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:face:list");
        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());

    }


    /**
     * The body holds a plain-text upgrade notice in Chinese, so a receiver that reads only body
     * still shows something. The face element carries fileid and name for the emoticon itself.
     * Sender jid and nick come from App.Session, which must be set. The language attribute stays
     * en whatever the body text is.
     */
    public void sendFaceEmoticon(ChatFace emotion, String mJID)
            throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("message");
        xml.addAttribute("from", App.Session.getJid());
        xml.addAttribute("to", mJID);
        xml.addAttribute("fromnick", App.Session.getNick());
        xml.addAttribute("type", "text");
        xml.addAttribute("xml:lang", "en");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("body");
        xml.appendText("我发了有趣的表情，请升级到最新版本");
        xml.closeTag();
        xml.openTag("face");
        xml.addAttribute("fileid", emotion.getFileid());
        xml.addAttribute("name", emotion.getName());
        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());
    }


    /**
     * Here and in every sender below, write failures are printed and swallowed, so a caller gets
     * no sign that nothing was sent. The location requests address location. plus domain.
     */
    public void requestLocation() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:get:location");
            xml.closeTag();
            xml.closeTag();

            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void setLocation(String province, String city) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:set:location");
            xml.openTag("province");
            xml.appendText(province);
            xml.closeTag();
            xml.openTag("city");
            xml.appendText(city);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void requestAreaList() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:location:area:all");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void requestAreaByCity(String city) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:location:area");
            xml.openTag("city");
            xml.appendText(city);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The address is the fixed dating.mk rather than one built from domain, so it does not follow
     * a change of domain. The same holds for every sender below that names an .mk host.
     */
    public void requestUseProps() {

        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "dating.mk");
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:chance:useprop:list");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty V400 element is placed before count, and count is the text of heart.getCount().
     */
    public void addUseProps(LuckHeart heart) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "dating.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:chance:add:useprop");
            xml.openTag("V400");
            xml.closeTag();
            xml.openTag("count");
            xml.appendText(heart.getCount());
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * eventid and awardid come from the static App.eventId and App.eventAwardId, which must be filled
     * before the call. Ids here are 5 characters long, compared with 8 in the senders above and 7
     * in those below.
     */
    public void openEvent() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(5));
            xml.addAttribute("to", "eventaward.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:eventaward:open");
            xml.openTag("eventid");
            xml.appendText(App.eventId);
            xml.closeTag();
            xml.openTag("awardid");
            xml.appendText(App.eventAwardId);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void joinEvent(String eventid, String username) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(5));
            xml.addAttribute("to", "meachact.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:meachact:join");
            xml.openTag("eventurl");
            xml.appendText(eventid);
            xml.closeTag();
            xml.openTag("jid");
            xml.appendText(username);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent with type result, whereas the other list queries here use get.
     */
    public void requestVoiceFavorPrices() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "plaza.mk");
            xml.addAttribute("type", "result");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:voice:favor:pricelist");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The RegionInfo fields serve as carriers. Province goes out as msgid, city as orgid, county
     * as receiver and town as flowers, so a caller must fill them following that mapping.
     */
    public void sendVoiceFavor(RegionInfo favorInfo) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "happyevent.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:voice:favor");
            xml.openTag("msgid");
            xml.appendText(favorInfo.getProvince());
            xml.closeTag();
            xml.openTag("orgid");
            xml.appendText(favorInfo.getCity());
            xml.closeTag();
            xml.openTag("receiver");
            xml.appendText(favorInfo.getCounty());
            xml.closeTag();
            xml.openTag("flowers");
            xml.appendText(favorInfo.getTown());
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * pageSize is sent as msgid and pageCount as orgid.
     */
    public void requestVoiceFavorUsers(String pageSize, String pageCount) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "happyevent.mk");
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:voice:favor:userlist");
            xml.openTag("msgid");
            xml.appendText(pageSize);
            xml.closeTag();
            xml.openTag("orgid");
            xml.appendText(pageCount);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void requestPriceList() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "plaza.mk");
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:price:list");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     *@description:请求推荐的背景图
     */
    public void requestRecommendBackgrounds() {
        // Goes to dating.mk under a vcard namespace, unlike requestBackgroundList, which addresses
        // dating. plus domain.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "dating.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:iq:vcard:recommend:backgrounds");
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * imageid is sent as the text of an id element inside query.
     */
    public void buyRecommendBackground(String imageid) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "dating.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:iq:vcard:backgrounds:buy");
            xmlBuilder.openTag("id");
            xmlBuilder.appendText(imageid);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     *@description:设置亲密图腾
     */
    public void setIntimateTotem(String totemText) {
        // totemText is sent as the id attribute of intimate, not as element text.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:totem");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", totemText);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void renameIntimate(String id, String newName) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:modname");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.addAttribute("newname", newName);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every element of the raw list is cast to FriendRequest, so any other type throws
     * ClassCastException. The nickname goes out as called and getAvatar2 as rank. An empty list
     * sends intimate with no fellow children, and the three closes after the loop end intimate,
     * query and iq.
     */
    public void updateIntimateSeniority(ArrayList fellows, String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:senority");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            for (int i = 0; i < fellows.size(); i++) {
                xmlBuilder.openTag("fellow");
                xmlBuilder.addAttribute("username", ((FriendRequest) fellows.get(i)).getUsername());
                xmlBuilder.addAttribute("called", ((FriendRequest) fellows.get(i)).getNickname());
                xmlBuilder.addAttribute("rank", ((FriendRequest) fellows.get(i)).getAvatar2());
                xmlBuilder.closeTag();
            }
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     *@description: 设置亲密福利
     */
    public void setIntimateWelfare(String id, String welfareJson) {
        // welfareJson is placed whole into a single attribute value beside the intimate id.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:rite");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.addAttribute("welfare", welfareJson);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void finishIntimate(String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:finish");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void breakIntimate(String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:broken");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void sendIntimateEnvelope(String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:envelope");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * start and count are sent as attributes of page, not as element text.
     */
    public void requestIntimateToots(String start, String count) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:toots");
            xmlBuilder.openTag("page");
            xmlBuilder.addAttribute("start", start);
            xmlBuilder.addAttribute("count", count);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The type parameter becomes an attribute of reqstyle and is separate from the iq type, which
     * stays get. start and count sit beside it as attributes.
     */
    public void requestValidUsers(String type, String start, String count) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:validusers");
            xmlBuilder.openTag("reqstyle");
            xmlBuilder.addAttribute("type", type);
            xmlBuilder.addAttribute("start", start);
            xmlBuilder.addAttribute("count", count);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Null and empty names are skipped. If every entry is skipped, an empty users element is still
     * sent. Duplicate names are sent as they are.
     */
    public void inviteIntimateUsers(ArrayList<String> usernames) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:invite");
            xmlBuilder.openTag("users");
            for (String string : usernames) {
                if (string != null && !TextUtils.isEmpty(string)) {
                    xmlBuilder.openTag("item");
                    xmlBuilder.addAttribute("jid", string);
                    xmlBuilder.closeTag();
                }
            }

            xmlBuilder.closeTag();

            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same filtering as inviteIntimateUsers, but each user sits directly inside intimate
     * instead of inside a users wrapper.
     */
    public void addIntimateMembers(String addMembersTargetIntimateID, ArrayList<String> membersList) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:addmember");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", addMembersTargetIntimateID);
            for (String username : membersList) {
                if (username != null && !TextUtils.isEmpty(username)) {
                    xmlBuilder.openTag("user");
                    xmlBuilder.addAttribute("jid", username);
                    xmlBuilder.closeTag();
                }
            }

            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void cancelIntimate(String id) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:cancel");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     *@description: 请求亲密组详情
     */
    public void requestIntimateDetail(String intamateID) {
        // intamateID is sent as the id attribute of intimate. The request uses type get, while the
        // other intimate calls that change state use set.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:detail");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", intamateID);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


	/***************
	 * 意向点破
	 */
	public void sendIntimateAnswer(String intimateId, String choice) {
		// Sends iq (type=set, to intimate.mk) containing query, which contains answer with
		// intimate and action attributes. Java gives the bare braces no meaning, so only the three
		// closeTag calls end answer, query and iq, in that order. A new child element needs
		// exactly one matching closeTag before build.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			// The id is generated fresh for every request. In XMPP the server repeats an iq's id
			// in its result, and that id is what pairs a reply with this request. The nextId
			// argument is 7 here, 4 in the organizations.mk requests and 8 in the search, vcard2
			// and setting requests.
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "intimate.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:intimate:reply");

		{
			xml.openTag("answer");
			xml.addAttribute("intimate", intimateId);
			xml.addAttribute("action", choice);

		}xml.closeTag();
	}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 退出意向
	 ***/
	public void quitIntimate(String intimateId) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "intimate.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:intimate:quit");

		{
			xml.openTag("intimate");
			xml.addAttribute("id", intimateId);

		}xml.closeTag();
	}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 判断是否可以创建意向
	 ***/
	public void restrictIntimate() {
		// type get with an empty query. The namespace alone names the request.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "intimate.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:intimate:restrict");

		}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 来访
	 ***/
	public void getOrgVisitant(String orgid) {
		// The org id is sent as element text, not as an attribute.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:visitant");

		{
			xml.openTag("orgid");
			xml.appendText(orgid);
		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 发布公告
	 ***/
	public void sendOrgNotice(String text) {
		// The notice text goes into body as it is. No length or emptiness check is made here.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:notice");

		{
			xml.openTag("body");
			xml.appendText(text);
		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 禁言
	 ***/
	public void forbidOrgSpeak(String jid) {
		// The target user goes into jid as element text.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:forbid:speak");

		{
			xml.openTag("jid");
			xml.appendText(jid);
		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 获取群黑名单
	 ***/
	public void getOrgBlacklist(String start, String end) {
		// The second argument is sent as the count attribute, not as an end position. For example,
		// start "0" and end "20" go out as start="0" count="20".
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:blacklist:get");

		{
			xml.openTag("page");
			xml.addAttribute("start", start);
			xml.addAttribute("count", end);

		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/****************
	 * 查询群的资金变更流水
	 * @param orgid： 查询的群id
	 * @param start： 开始位置
	 * @param end: 结束位置
	 * 
	 */
	public void listOrgFundGold(String orgid, int start, int end) {
		// The ints become decimal strings, so start 0 and end 20 are sent as start="0" end="20". A
		// negative value is sent as it is, for example "-1". Here orgid is child text of an id
		// element, and query is closed inside the block before the final closeTag ends iq.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:fundgold:list");

			xml.openTag("id");
			xml.appendText(orgid);
			xml.closeTag();

			xml.openTag("index");
			xml.addAttribute("start", start + "");
			xml.addAttribute("end", end + "");
			xml.closeTag();

			xml.closeTag();
		}

			xml.closeTag();
			connection.write(xml.build());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/*********
	 * 将人员添加入群黑名单
	 * @param jid 添加用户的jid
	 **/
	public void addOrgBlacklist(String jid) {
		// Same shape as removeOrgBlacklist; only the namespace's final segment (add vs del)
		// differs.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:blacklist:add");

			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.closeTag();
		}

			xml.closeTag();
			connection.write(xml.build());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/*********
	 * 将人员移出群黑名单
	 * @param jid 移出用户的jid
	 **/
	public void removeOrgBlacklist(String jid) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:blacklist:del");

			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.closeTag();
		}

			xml.closeTag();
			connection.write(xml.build());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/*********
	 * 恋恋连线-提交选中的卡片
	 **/
	public void commitTurnCard(String selcard) {
		// The chosen card goes into selcard as text.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "turncard.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:turncard:commit");

		{
			xml.openTag("selcard");
			xml.appendText(selcard);

		}xml.closeTag();
	}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 恋恋连线-加入新游戏请求
	 **/
	public void joinTurnCard() {
		// join and exit send an empty query. They differ only in the namespace's final segment.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "turncard.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:turncard:join");

		}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*********
	 * 恋恋连线-退出游戏请求
	 **/
	public void exitTurnCard() {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "turncard.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:turncard:exit");

		}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankGlory(String rangeS, String rangeE) {
		// The glory, active and flowers rank requests have the same shape and differ only in
		// xmlns. rangeS and rangeE are copied into start and end unchecked.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:orgrank:glory");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankActive(String rangeS, String rangeE) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:orgrank:active");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankFlowers(String rangeS, String rangeE) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:orgrank:flowers");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankAll(String rangeS, String rangeE) {
		// Unlike the glory, active and flowers requests, this one uses the rank:getall namespace.
		// It also places an empty v470 element before index inside query.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:rank:getall");

		{
			xml.openTag("v470");
			xml.closeTag();
	
		}

			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

			xml.closeTag();

	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 * 获取群首页标题的主题设定
	 * */
	public void getRankHeadlineThemes() {
		// Two opens and two closes. query has no children, so the namespace alone names the
		// request.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:rank:headline:themes");
			xml.closeTag();

	} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 * 申请群排行榜

	 * @param theme 申请的主题
	 * @param duration 申请的时长
	 * @param desc 描述
	 * 
	 **/
	public void applyRankHeadline(String theme, String duration, String desc) {
		// query holds theme, duration, an empty v470 element and desc, in that order. duration is
		// sent exactly as the caller's text, with no number check.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:rank:headline:apply");

			xml.openTag("theme");
			xml.appendText(theme);
			xml.closeTag();

			xml.openTag("duration");
			xml.appendText(duration);
			xml.closeTag();

			xml.openTag("v470");
			xml.closeTag();

			xml.openTag("desc");
			xml.appendText(desc);
			xml.closeTag();

			xml.closeTag();

	} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**
	 * 领取360春节活动奖励
	 */
	public void sendRegReward360() {
		// The method takes no input. The reason text is fixed.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "operation.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:operation:360regreward");

		{
			xml.openTag("reason");
			xml.appendText("360springfestival");
			xml.closeTag();

	} xml.closeTag();
} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 * 编辑个人简介
	 * 
	 */
	public void editIntroduction(String introduction) {
		// The element name "introduct" is what is sent. A vcard2.mk request, with an id argument
		// of 8.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "vcard2.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:moblove:individual:edit");

		{
			xml.openTag("introduct");
			xml.appendText(introduction);
			xml.closeTag();

	} xml.closeTag();
} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**
	 * 获取分享文案
	 */
	public void getDescriptionWords(boolean isTaskShare) {
		// true sends type "taskshare" and false sends "invite". getRoomShareWords uses the same
		// namespace but sends "roomshare" and adds a platapp element.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "systext.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:description:words");
			if (isTaskShare) {
				xml.openTag("type");
				xml.appendText("taskshare");
				xml.closeTag();
			} else {
				xml.openTag("type");
				xml.appendText("invite");
				xml.closeTag();
			}
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**
	 * 获取群分享文案
	 */
	public void getRoomShareWords(String platform) {
		// Same namespace as getDescriptionWords, but with type "roomshare" and the caller's
		// platform as platapp.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "systext.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:description:words");
				xml.openTag("type");
				xml.appendText("roomshare");
				xml.closeTag();
				
				xml.openTag("platapp");
				xml.appendText(platform);
				xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**
	 * 获取修改爱情守护者保护程度金额
	 */
	public void getLoveProtectPrice(int dest) {
		// dest is sent as decimal text under level, so 2 becomes "2". appname is read from
		// App.appContext. If that context is null, the call throws a NullPointerException, which
		// this catch does not handle.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:price");
			xml.openTag("level");
			xml.appendText(dest + "");
			xml.closeTag();

			xml.openTag("appname");
			xml.appendText(App.appContext.getString(R.string.app_name_eng));
			xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 * 开通爱情守护者
	 */
	public void enableLoveProtect(String id, String jid) {
		// The parameters come as (id, jid), but the elements are written as jid first and then id.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:enable");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("id");
			xml.appendText(id);
			xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 * 注销爱情守护者
	 * @param jid
	 * @param protector
	 */
	public void dissolveLoveProtect(String jid, String protector) {
		// jid and protector are both sent as element text, jid first.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:dissolve");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("protector");
			xml.appendText(protector);
			xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/*****
	 * 查询爱情守护者信息
	 * 
	 * @param jid
	 * @param protector
	 */
	public void getLoveProtectInfo(String jid, String protector) {
		// Same children and order as dissolveLoveProtect, but sent with type get.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:info");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("protector");
			xml.appendText(protector);
			xml.closeTag();

	} xml.closeTag();

xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**********
	 * 列出所有给该用户当守护者的人的列表
	 * 
	 * @param jid
	 *            用户jid
	 */
	public void listLoveProtectIn(String jid) {
		// Lists entries for the given jid. listLoveProtectOut sends no jid at all.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:list:in");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**********
	 * 列出所有该用户给别人当守护者的列表
	 */
	public void listLoveProtectOut() {
		// query is empty, so the request names no user.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:list:out");
		} xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/**********
	 * 升级
	 * 
	 * @param id
	 * @param jid
	 *            用户jid
	 */
	public void upgradeLoveProtect(String id, String jid) {
		// As in enableLoveProtect, the parameters come as (id, jid), but jid is written before id.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:upgrade");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("id");
			xml.appendText(id);
			xml.closeTag();

	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}


	/***
	 * 热门推荐
	 * 
	 * @param rangeS
	 * @param rangeE
	 * @param sex
	 */
	public void getInterestRecommend(String rangeS, String rangeE, String sex) {
		// The builder is created inside try here; the stanza is the same either way. query holds
		// index (start and end attributes) followed by a sex text element.
		try {
			XmlBuilder xml = new XmlBuilder();

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "search.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:recmmend:interest");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();

		{
			xml.openTag("sex");
			xml.appendText(sex);

		}xml.closeTag();
}		xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}
}

	
	/**
	 * 获取最新推荐
	 * @param rangeS
	 * @param rangeE
	 * @param sex
	 */
	public void getLatestRecommend(String rangeS, String rangeE, String sex){
		// Identical to getInterestRecommend except for the namespace's final segment (latest vs
		// interest).
		try {
			XmlBuilder xml = new XmlBuilder();

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "search.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:recmmend:latest");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();

		{
			xml.openTag("sex");
			xml.appendText(sex);

		}xml.closeTag();
}		xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}
		
	}


	/**
	 * Asks loveprot.mk for the settings of the given jid. The query holds only that jid.
	 */
	public void getLoveProtectSetting(String jid) {
		try {
			XmlBuilder xml = new XmlBuilder();

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:setting:get");

		{
			xml.openTag("jid");
			xml.appendText(jid);

		}xml.closeTag();

}		xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

    private String pendingRequest = "";


    /**
     * Each child of query is added only when its argument is non-empty, since TextUtils.isEmpty is
     * true for both null and "". With all three empty, the server gets a bare query with only its
     * namespace.
     */
    public void takeGiftRain(String gift, String rainId, String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:giftrain:take");

            if(!TextUtils.isEmpty(marryId)){
                builder.startTag("marryid");
                builder.text(marryId);
                builder.endTag();
            }

            if(!TextUtils.isEmpty(rainId)){
                builder.startTag("rainid");
                builder.text(rainId);
                builder.endTag();
            }

            // Here the gift goes out as a name attribute, whereas sendGift and resetCd send it as
            // element text.
            if(!TextUtils.isEmpty(gift)){
                builder.startTag("gift");
                builder.attribute("name", gift);
                builder.endTag();
            }

            // The first endTag closes query and the second closes iq. The counts must match the
            // startTag calls above, or the written XML is unbalanced.
            builder.endTag();
            builder.endTag();
            // Only IOException is caught. It is printed and the caller gets no signal that the
            // request was not sent. Any other exception, including one from a null connection,
            // reaches the caller.
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike takeGiftRain, marryid and gift are always written, with no emptiness check.
     */
    public void sendGift(String gift, String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:sendgift");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("gift");
            builder.text(gift);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The to element sits inside ring, and content becomes the text of to, not a separate element.
     */
    public void giveRing(String ring, String toId, String content){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:ring:give");
            builder.startTag("ring");
            builder.attribute("id",ring);
            builder.startTag("to");
            builder.attribute("jid",toId);
            builder.text(content);
            // Closes to, then ring on the next line. Dropping one would leave query and iq closed
            // at the wrong depth.
            builder.endTag();
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The from argument goes into msgid, and count goes as text. Children are written as marryid,
     * msgtype, msgid, count regardless of parameter order.
     */
    public void getLiveMessages(String from, String count, String marryId, String msgType){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:wedding:livemsg:list");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();

            builder.startTag("msgtype");
            builder.text(msgType);
            builder.endTag();

            builder.startTag("msgid");
            builder.text(from);
            builder.endTag();

            builder.startTag("count");
            builder.text(count);
            builder.endTag();

            builder.endTag();

            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getGiftPrice(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:wedding:gift:price");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Addressed to marriage.mk, not wedding.mk like the gift and live-message requests above.
     */
    public void getMarriageData(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:data");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent with type set under the marriage invitation namespace, carrying only marryid.
     */
    public void requestMarriageInvitation(String marryID){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:invitation:request");
            builder.startTag("marryid");
            builder.text(marryID);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The only method here that lets IOException escape, so callers must handle it. It is also the
     * only one that uses a fixed id and builds its address from domain.
     */
    public void getSelfGifts(String userId, String marriageId) throws IOException{
        XmlBuilder builder = new XmlBuilder();
        builder.startTag("iq");
        // The target host is derived, for example domain "example.org" gives "gift.example.org".
        // All other requests here use fixed hosts.
        builder.attribute("to", "gift."+domain);
        builder.attribute("type", "get");
        // The id alone tells the two kinds apart. A null userId asks for one's own gifts
        // ("getmygifts") and also omits jid below. The check is for null only, so "" gives
        // "getusergifts" with an empty jid element.
        if(userId == null){
            builder.attribute("id", "getmygifts");
        }else{
            builder.attribute("id", "getusergifts");
        }
        builder.startTag("query");
        builder.attribute("xmlns", "jabber:moblove:gift:selflist");
        if(userId != null) {
            builder.startTag("jid");
            builder.text(userId);
            builder.endTag();
        }
        // marryid is optional independently of userId. Both can be omitted, giving a query with no
        // children.
        if(marriageId != null) {
            builder.startTag("marryid");
            builder.text(marriageId);
            builder.endTag();
        }
        builder.endTag();
        builder.endTag();
        connection.write(builder.getXml());
    }


    /**
     * The answer value is passed through as text unchanged. No value set is enforced here.
     */
    public void respondDivorce(String marryId, String anwser){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:divorce:response");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("answer");
            builder.text(anwser);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sent with type set, not get, carrying only marryid.
     */
    public void getTimeGlamour(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:timeglamour");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Carries only marryid. Who may cancel is decided by the server, not here.
     */
    public void cancelDivorce(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:marriage:divorce:cancel");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Goes to marriagegifts.mk under a jabber:iq namespace, as does getMarriageGiftRank below.
     */
    public void getMarriageGiftList(String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriagegifts.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:marriage:gifts:list");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only marryid and gift are written. giftname is sent as the text of gift.
     */
    public void resetCd(String giftname, boolean allMarriage, String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:cd:reset");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("gift");
            builder.text(giftname);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getMarriageGiftRank(String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriagegifts.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:marriage:gifts:rank");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Goes to wedding.mk with a namespace under moblove:marriage.
     */
    public void getFreeRainCount(String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:rain:freecount");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * jid is omitted when fromUserId is null or empty, leaving an empty query.
     */
    public void inviteToOrganization(String fromUserId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "organizations.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:organizations:invite");
            if (!TextUtils.isEmpty(fromUserId)) {
                builder.startTag("jid");
                builder.text(fromUserId);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The query has no children; the target and namespace alone identify the request.
     */
    public void takeLoginAward() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "loginprocess.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:moblove:login:award:take");
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * When non-empty, username is sent as the text of a marryid element. Otherwise the query is
     * left empty.
     */
    public void getAnimsgAll(String username) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:wedding:animsg:all");
            if (!TextUtils.isEmpty(username)) {
                builder.startTag("marryid");
                builder.text(username);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void getOrganizationRecommend() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "organizations.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:organizations:recommend");
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The email argument is sent as the search keyword. start and end are written as index
     * attributes exactly as given; no range check is made here.
     */
    public void searchOrganizations(String email, String start, String end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "organizations.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:organizations:search");
            builder.startTag("keyword");
            builder.text(email);
            builder.endTag();

            builder.startTag("index");
            builder.attribute("start", start);
            builder.attribute("end", end);
            builder.endTag();

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * The query carries only the index range, under the kgerank namespace on orgrank.mk.
     */
    public void getOrgRankUsers(String start, String end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "orgrank.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:kgerank:users");

            builder.startTag("index");
            builder.attribute("start", start);
            builder.attribute("end", end);
            builder.endTag();
            // Closes query. The next endTag closes iq.
            builder.endTag();

            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Goes to orgrank.mk under the plaza songs namespace. start and count go as page attributes,
     * email as jid text, all always written.
     */
    public void getPlazaSongs(String email, String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "orgrank.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:plaza:songs:list");
            builder.startTag("jid");
            builder.text(email);
            builder.endTag();
            builder.startTag("page");
            builder.attribute("start", start);
            builder.attribute("count", count);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Both children are optional and skipped when empty. riderId is sent as matchid, not under a
     * rider name.
     */
    public void getHorseMatchStatus(String orgId, String riderId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:status");

            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("orgid");
                builder.text(orgId);
                builder.endTag();
            }

            if (!TextUtils.isEmpty(riderId)) {
                builder.startTag("matchid");
                builder.text(riderId);
                builder.endTag();
            }

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * orgId is sent as matchid. If empty, the subscribe request carries no match.
     */
    public void subscribeHorseMatch(String orgId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:status:sub");
            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("matchid");
                builder.text(orgId);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Mirrors subscribeHorseMatch with the unsub namespace. orgId goes as matchid and is omitted
     * when empty.
     */
    public void unsubscribeHorseMatch(String orgId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:status:unsub");
            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("matchid");
                builder.text(orgId);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Elements are written as matchid, stake, myhorse, which differs from the parameter order.
     * Each is skipped when its argument is empty.
     */
    public void stakeHorse(String orgId, String horseId, String stakeHb) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:stakein");

            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("matchid");
                builder.text(orgId);
                builder.endTag();
            }

            if (!TextUtils.isEmpty(stakeHb)) {
                builder.startTag("stake");
                builder.text(stakeHb);
                builder.endTag();
            }

            if (!TextUtils.isEmpty(horseId)) {
                builder.startTag("myhorse");
                builder.text(horseId);
                builder.endTag();
            }

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Paging is by start and count attributes on page, passed as strings as given.
     */
    public void getHorseMatchRecord(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:record");
            builder.startTag("page");
            builder.attribute("start", start);
            builder.attribute("count", count);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same page layout as getHorseMatchRecord, under the rank namespace.
     */
    public void getHorseMatchRank(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:rank");
            builder.startTag("page");
            builder.attribute("start", start);
            builder.attribute("count", count);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The jid is always written, even when targetJid is empty.
     */
    public void forbidSpeak(String targetJid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "plaza.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:plaza:speak:forbid");
            builder.startTag("jid");
            builder.text(targetJid);
            builder.endTag();

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The greeting is sent as the text of content, after marryid.
     */
    public void sendGreeting(String marryId, String greeting) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:greet:send");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("content");
            builder.text(greeting);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses type get, while sendGreeting uses set, on the same wedding.mk host.
     */
    public void getGreetPrice(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:greet:price");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * The platform is always the fixed text "android". There is no parameter to change it.
     */
    public void getChargeHome(){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "goldprice.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:charge:home");
            builder.startTag("platform");
            builder.text("android");
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


	public void requestGoldPriceList() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			// A new 8-character id is made for each request and is neither stored nor returned.
			// Nothing in this method ties a reply back to this call.
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "goldprice.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:charge:amount:list");
			xmlfactory.openTag("platform");
			xmlfactory.appendText("android");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			// closeTag takes no name, so the closes must match the opens one for one, in reverse
			// order: platform, then query, then iq. Adding a child element means adding exactly
			// one more closeTag in the matching place.
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestSelfCard() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "vcard2.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:selfcenter");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Requests the received-gifts ranking for the index range from rank to role. The jid element
	 * is optional.
	 */
	public void requestGiftRanking(String jid, int rank, int role) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "ranking.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:ranking:recvgifts");
			// TextUtils.isEmpty is true for null as well as "". In both cases the jid element is
			// left out entirely rather than sent empty.
			if (!TextUtils.isEmpty(jid)) {
				xmlfactory.openTag("jid");
				xmlfactory.appendText(jid);
				xmlfactory.closeTag();
			}
			xmlfactory.openTag("index");
			// rank and role go out as the start and end attributes in decimal text. For example,
			// rank 0 and role 19 give start="0" end="19", and a negative value passes through as
			// "-1".
			xmlfactory.addAttribute("start", "" + rank);
			xmlfactory.addAttribute("end", "" + role);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestFavorites(int start, int end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "favorites.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:friends");
			xmlfactory.openTag("index");
			xmlfactory.addAttribute("start", "" + start);// 索引开始
			xmlfactory.addAttribute("end", "" + end);// 索引结束
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Requests user info for several jids in one stanza, with one item element per jid that is not
	 * empty.
	 */
	public void requestUserInfoMass(ArrayList jids) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "favorites.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:userinfo:mass");
			// The raw list is cast to ArrayList<String> without a check. A non-String element
			// throws ClassCastException when the loop reaches it, and a null list throws
			// NullPointerException. Neither is caught here, since only IOException is.
			for (String jid : (ArrayList<String>) jids) {
				// Null and empty entries are skipped. An empty list, or one holding only blanks,
				// still sends a query with no item children.
				if (!TextUtils.isEmpty(jid)) {
					xmlfactory.openTag("item");
					xmlfactory.addAttribute("jid", jid);
					xmlfactory.closeTag();
				}
			}
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void setOrgAdmin(String jid) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:setadmin");
			xmlfactory.openTag("jid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestMiniVcard(String jid) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "vcard2.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:minivcard");
			xmlfactory.openTag("jid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	public void setChatType(String jid, boolean isEncounter) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chat.mk");
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:chat:settype");
			xmlfactory.openTag("destjid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.openTag("type");
			// true sends "encounter"; false sends "flowerball". These are the only two values this
			// method can produce.
			if (isEncounter) {
				xmlfactory.appendText("encounter");
			} else {
				xmlfactory.appendText("flowerball");
			}
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Asks for the friend list against a version string, limited to pageSize2 entries.
	 */
	public void requestFriendsVersion(String version, int pageSize2) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "favorites.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:friends:ver");
			xmlfactory.openTag("version");
			xmlfactory.appendText(version);// 版本
			xmlfactory.closeTag();
			xmlfactory.openTag("count");
			// pageSize2 is sent as decimal text, so 20 becomes "20". This parameter sets the
			// count; the pageSize field is not read here.
			xmlfactory.appendText("" + pageSize2);// 取的个数
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * start and count are copied into the attributes unchanged, so their format is up to the
	 * caller.
	 */
	public void requestSongHistory(String jid, String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "orgrank.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:plaza:songs:history");
			xmlfactory.openTag("jid");
			xmlfactory.appendText(jid);
			xmlfactory.closeTag();
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void sendRaw(String request) {
		try {

			// The string is written exactly as given, with no iq wrapper, id or escaping added.
			// Any stanza framing is up to the caller.
			this.connection.write(request);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestRecruitHome() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:recruit:home");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}


	public void requestRecruitList(String start, String cont) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:recruit:list");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("cont", cont);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void sendRecruit(String recruitDesc) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "organizations.mk");
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:organzations:recruit:send");
			xmlfactory.openTag("desc");
			xmlfactory.appendText(recruitDesc);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Requests a page of the new ranking list. The ranking kind, area and scope come from data.
	 */
	public void requestRankingNew(RankData data, String start, String end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			// Unlike the fixed ".mk" targets, this address is built from domain: a domain of "d"
			// sends to "ranking.d".
			xmlfactory.addAttribute("to", "ranking." + this.domain);
			xmlfactory.addAttribute("type", "get");
			// The id is added after to and type here. XML gives attribute order no meaning, so the
			// request is unchanged by this.
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:rankingnew:list");
			xmlfactory.openTag("maintype");
			// The three RankData values are sent as element text in this order. A null data
			// argument throws NullPointerException before anything is written.
			xmlfactory.appendText(data.getRanking());
			xmlfactory.closeTag();
			xmlfactory.openTag("area");
			xmlfactory.appendText(data.getArea());
			xmlfactory.closeTag();
			xmlfactory.openTag("scope");
			xmlfactory.appendText(data.getType());
			xmlfactory.closeTag();

			xmlfactory.openTag("index");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("end", end);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestCurrentWeddings(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "marriage.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:marriage:curweddings");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestMarriageRank(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "marriage.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:marriage:rank");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestIntimateRecord(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "intimate.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:intimate:record");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestIntimateList(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "intimate.mk");
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:intimate:list");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestHomeAll() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			// The screen size goes with the home request so the reply can fit the device.
			xmlfactory.addAttribute("to", "functions." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:home:all");
			xmlfactory.openTag("screen");
			// Width and height are read from App when this runs and sent as decimal text. A value
			// of 0 is sent as "0" if App has not set them yet.
			xmlfactory.addAttribute("width", "" + App.screenWidth);
			xmlfactory.addAttribute("height", "" + App.screenHeight);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Requests a page of the latest users. Only start and end are written into the stanza.
	 */
	public void requestLatestUsers(String getVersion5, String start, String end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "vcard."+this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblve:vauth:users:latest");

			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			// The end argument is sent as the count attribute, not as an end index.
			xmlfactory.addAttribute("count", end);
			xmlfactory.closeTag();

			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Requests the interest list for the home screen. The first parameter is sent as the text of
	 * the sex element, and start and end become the index attributes.
	 */
	public void requestHomeInterest(String requestVcardCount, String start, String end) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "functions." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:home:interest");
			xmlfactory.openTag("index");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("end", end);
			xmlfactory.closeTag();
			xmlfactory.openTag("sex");
			xmlfactory.appendText(requestVcardCount);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestMediaVideo() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "functions." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblve:media:fetch");
			xmlfactory.openTag("type");
			xmlfactory.appendText("video");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestLastLogin() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "operation." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:iq:moblove:recusers:lastlogin");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestSaddleMileageRank(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:rank:mileage");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestSaddlePassiveRank(String start, String count) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:rank:passive");
			xmlfactory.openTag("page");
			xmlfactory.addAttribute("start", start);
			xmlfactory.addAttribute("count", count);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Asks for last week's mileage ranking. start is sent as the timeline element's text rather
	 * than as a page attribute.
	 */
	public void requestSaddleLastWeek(String start) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:rank:mileage:lastweek");
			xmlfactory.openTag("timeline");
			xmlfactory.appendText(start);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sends a saddle upgrade. saddleId becomes sadid and upgradeExp becomes level, both as element
	 * text.
	 */
	public void upgradeSaddle(String saddleId, String upgradeExp) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "jabber:moblove:saddle:upgrade");
			xmlfactory.openTag("sadid");
			xmlfactory.appendText(saddleId);
			xmlfactory.closeTag();
			xmlfactory.openTag("level");
			xmlfactory.appendText(upgradeExp);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sends an empty query; only the xmlns distinguishes subscribing from unsubscribing.
	 */
	public void subscribeSaddle() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:sub");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void unsubscribeSaddle() {

		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:unsub");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sends an empty query in the saddle state namespace with type "result".
	 */
	public void requestSaddleState() {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "result");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:state");
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * gasType is sent unchanged as element text, so the caller picks the value.
	 */
	public void addSaddleGas(String gasType) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "saddle." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:saddle:addgas");
			xmlfactory.openTag("gastype");
			xmlfactory.appendText(gasType);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * size is written before version, and both are sent as element text.
	 */
	public void requestChatSences(String version, String size) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chatsences." + this.domain);
			xmlfactory.addAttribute("type", "get");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:chatsences:list");
			xmlfactory.openTag("size");
			xmlfactory.appendText(size);
			xmlfactory.closeTag();
			xmlfactory.openTag("version");
			xmlfactory.appendText(version);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Marks one chat scene as the default by its id.
	 */
	public void setDefaultChatSence(String sencesId) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chatsences." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:chatsences:defaultset");
			xmlfactory.openTag("sencesid");
			xmlfactory.appendText(sencesId);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Buys one chat scene by its id. Like every other request here, nothing is returned, so the
	 * outcome must come back through a server reply.
	 */
	public void buyChatSence(String sencesId) {
		try {
			XmlBuilder xmlfactory = new XmlBuilder();
			xmlfactory.openTag("iq");
			xmlfactory.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xmlfactory.addAttribute("to", "chatsences." + this.domain);
			xmlfactory.addAttribute("type", "set");
			xmlfactory.openTag("query");
			xmlfactory.addAttribute("xmlns", "moblove:chatsences:buy");
			xmlfactory.openTag("sencesid");
			xmlfactory.appendText(sencesId);
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			xmlfactory.closeTag();
			this.connection.write(xmlfactory.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private String statusText = "";

	public String publicText = "";

	private int selectedIndex = -1;

	private String pendingFirst = null;

	private String pendingSecond = null;

	private String pendingThird = null;


	/**
	 * Request skill list from server
	 * 
	 * @param ver
	 *            version
	 */
	public void requestSkillList(String ver) {
		// Write failures here are only printed, and the caller gets no sign the request was not
		// sent. The methods that declare IOException pass it up instead.
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
			// The skill service address is derived from the domain; for example, a domain of
			// "example.com" gives "skill.example.com". The chatbar, vcard and robot methods use
			// fixed addresses instead.
			sb.addAttribute("to", "skill." + domain);
			sb.addAttribute("type", "get");
			sb.openTag("query");
			sb.addAttribute("xmlns",
					"jabber:moblove:skill:list");
			sb.openTag("version");
			sb.appendText(ver);
			sb.closeTag();
			sb.closeTag();
			sb.closeTag();

			connection.write(sb.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	
	
	/**
	 * Use a skill on a user
	 * 
	 * @param skid
	 * @param touser
	 * @param orgid
	 */
	
	public void useSkill(String skid, String touser, String orgid) {
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
			sb.addAttribute("to", "skill." + domain);
			sb.addAttribute("type", "set");
			sb.openTag("query");
			sb.addAttribute("xmlns",
					"jabber:moblove:skill:use");
			sb.openTag("skid");
			sb.appendText(skid);
			sb.closeTag();
			
			sb.openTag("touser");
			sb.appendText(touser);
			sb.closeTag();
			
			sb.openTag("orgid");
			sb.appendText(orgid);
			sb.closeTag();
			
			sb.closeTag();
			sb.closeTag();

			connection.write(sb.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	
	/**
	 * Request praise app from server
	 * 
	 */
	public void requestPraiseApp() {
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
			sb.addAttribute("to", "operation." + domain);
			sb.addAttribute("type", "get");
			sb.openTag("query");
			sb.addAttribute("xmlns",
					"jabber:iq:moblove:praiseapp");
			sb.openTag("os");
			// The os element carries the osName field. All three fields go out as stored, which is
			// empty strings unless they are set elsewhere.
			sb.appendText(osName);
			sb.closeTag();
			sb.openTag("downfrom");
			sb.appendText(downFrom);
			sb.closeTag();
			sb.openTag("version");
			sb.appendText(clientVersion);
			sb.closeTag();
			sb.closeTag();
			sb.closeTag();

			connection.write(sb.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void requestRobot() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "mbloverobotmgr.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:robotmgr:getrobot");
		sb.openTag("apply");
		sb.appendText("0");
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();

		connection.write(sb.toXml());
	}


	public void editVcard(String largeAvatar, String smallAvatar,
			String picindex) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "vcard.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
		sb.openTag("vcard");
		sb.openTag("avatar");
		sb.addAttribute("picindex", picindex);
		sb.addAttribute("small_avatar", smallAvatar);
		sb.addAttribute("large_avatar", largeAvatar);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();

		connection.write(sb.toXml());
	}


	public void requestShake() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:shake");
		sb.closeTag();
		sb.closeTag();

		connection.write(sb.toXml());
	}


	/**
	 * quit chatbar
	 * 
	 * @param barId
	 * @throws IOException
	 */
	public void quitChatbar(String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:quit");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	public void requestOnlineBarList(String tagId, String start, String count)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:onlinebar:list");
		sb.openTag("tag_id");
		sb.appendText(tagId);
		sb.closeTag();
		sb.openTag("page");
		sb.addAttribute("start", start);
		sb.addAttribute("count", count);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	public void requestBarMessages(String barId, String start, String count)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:msg:list");
		sb.openTag("page");
		sb.addAttribute("start", start);
		sb.addAttribute("count", count);
		sb.closeTag();
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * send chatbar message
	 * 
	 * @param message
	 * @throws IOException
	 */
	public void sendChatMessage2(Message2 message)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		// With a null username, string concatenation sends "null@" followed by the domain.
		sb.addAttribute("from", username + "@" + domain);
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		// Reusing a packet id the message already carries keeps the stanza id tied to that
		// message. Only a message without one, null or empty, gets a fresh random id.
		if (!TextUtils.isEmpty(message.getPacketId())) {
			sb.addAttribute("id", message.getPacketId());
		} else {
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
		}

		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:msg:send");
		sb.openTag("msg");
		// Message types map to wire names: 0 is text, 39 pic, 40 audio, 24 a tool and 26 face. Any
		// other type sends no type attribute at all.
		if (message.getType() == 0) {
			sb.addAttribute("type", "text");
		} else if (message.getType() == 39) {
			sb.addAttribute("type", "pic");
		} else if (message.getType() == 40) {
			sb.addAttribute("type", "audio");
		} else if (message.getType() == 24) {
			// Tool params are read up to the first "-". For example, "2-5" gives "2" and a
			// tool_guss type, and a value with no "-" is used whole. A first part other than "1"
			// or "2" leaves the type attribute out. A null params string throws
			// NullPointerException.
			String inside = message.getToolParams().split("-")[0];
			if (inside.equals("1"))
				sb.addAttribute("type", "tool_dice");

			if (inside.equals("2"))
				sb.addAttribute("type", "tool_guss");
		} else if (message.getType() == 26)
			sb.addAttribute("type", "face");
		sb.addAttribute("barid", message.getBarId());
		sb.addAttribute("body", message.getBody());
		sb.addAttribute("fileid", message.getFileId());
		// filesize, is_system and thumb are always sent empty, whatever the message holds.
		sb.addAttribute("filesize", "");
		sb.addAttribute("len", message.getLength());
		sb.addAttribute("top", message.getTop());
		sb.addAttribute("is_system", "");
		sb.addAttribute("thumb", "");
		sb.closeTag();
		// The atusers element is only added when there are users to mention; null and "" both skip
		// it.
		if (!TextUtils.isEmpty(message.getAtUsers())) {
			sb.openTag("atusers");
			sb.appendText(message.getAtUsers());
			sb.closeTag();
		}
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * modify chatbar info
	 * 
	 * @param chatbarInfo
	 */
	public void modifyChatbar(ChatbarInfo chatbarInfo) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("from", username + "@" + domain);
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:modify");
		// Every field element is always emitted, with empty text when the value is null or empty,
		// so the server always receives the full set of six elements.
		if (!TextUtils.isEmpty(chatbarInfo.getBarId())) {
			sb.openTag("barid");
			sb.appendText(chatbarInfo.getBarId());
			sb.closeTag();
		} else {
			sb.openTag("barid");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getTagId())) {
			sb.openTag("tagid");
			sb.appendText(chatbarInfo.getTagId());
			sb.closeTag();
		} else {
			sb.openTag("tagid");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getName())) {
			sb.openTag("name");
			sb.appendText(chatbarInfo.getName());
			sb.closeTag();
		} else {
			sb.openTag("name");
			sb.appendText("");
			sb.closeTag();
		}

		// The topic element is filled from the name, not from a separate topic value.
		if (!TextUtils.isEmpty(chatbarInfo.getName())) {
			sb.openTag("topic");
			sb.appendText(chatbarInfo.getName());
			sb.closeTag();
		} else {
			sb.openTag("topic");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getLogo())) {
			sb.openTag("logo");
			sb.appendText(chatbarInfo.getLogo());
			sb.closeTag();
		} else {
			sb.openTag("logo");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getNoticeText())) {
			sb.openTag("noticetext");
			sb.appendText(chatbarInfo.getNoticeText());
			sb.closeTag();
		} else {
			sb.openTag("noticetext");
			sb.appendText("");
			sb.closeTag();
		}

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * enter chatbar from chatbar id
	 * 
	 * @param barId
	 */
	public void enterChatbar(String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:enter");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	public void requestMemberList(String barId, String start) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("from", username + "@" + domain);
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:member:list");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.openTag("page");
		sb.addAttribute("start", start);
		// Members are requested in pages of a fixed 100, while start is passed through unchanged.
		sb.addAttribute("count", "100");
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * request share message
	 * 
	 * @param barId
	 * @throws IOException
	 */
	public void requestShareMessage(String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:share:msg");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * request abs
	 * 
	 * @throws IOException
	 */
	public void requestAbs() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:abs");
		sb.openTag("width");
		// Screen size goes out as decimal text; for example, a width of 1080 becomes "1080".
		sb.appendText("" + App.screenWidth);
		sb.closeTag();
		sb.openTag("height");
		sb.appendText("" + App.screenHeight);
		sb.closeTag();
		sb.openTag("platfrom");
		sb.appendText("all");
		sb.closeTag();
		sb.openTag("downfrom");
		sb.appendText("all");
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * report chatbar
	 * 
	 * @param barId
	 * @param repostReason
	 * @param repostType
	 * @throws IOException
	 */
	public void reportChatbar(String barId, String repostReason,
			String repostType) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:report");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.openTag("reason");
		sb.appendText(repostReason);
		sb.closeTag();
		sb.openTag("type");
		sb.appendText(repostType);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * use a skill on a user in a chatbar
	 * 
	 * @param user
	 * @param skillId
	 * @param barId
	 * @throws IOException
	 */
	public void useChatbarSkill(String user, String skillId, String barId)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:skill:use");
		sb.openTag("user");
		sb.appendText(user);
		sb.closeTag();
		sb.openTag("skillid");
		sb.appendText(skillId);
		sb.closeTag();
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


	/**
	 * kick user from chatbar
	 * 
	 * @param kickUsername
	 * @param barId
	 * @throws IOException
	 */
	public void kickUser(String kickUsername, String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:user:kick");
		sb.openTag("username");
		sb.appendText(kickUsername);
		sb.closeTag();
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}


    /**
     * 获取荣誉信息
     *
     * @param jid 为空时不发送 jid
     */
    public void getHonorsList(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            // The service address is a fixed prefix joined to domain, giving "honors." + domain
            // here. The other methods use the prefixes favorites, mymeachlife, organizations,
            // plaza and flowerball in the same way.
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            // Every stanza asks the shared generator for its own id, passing 8, instead of reusing
            // an earlier value.
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:honors:list");
            // TextUtils.isEmpty is true for both null and "". Either one omits the jid element,
            // and the query then goes out without naming a user.
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            // The empty V400 element is always sent, after the optional jid, and has no text or
            // attributes. getHallOfFameSpec, getHallOfFameList and getOrganizationById send it
            // too; getHallOfFameLevel and the favorites and organization-change requests do not.
            builder.openTag("V400");
            builder.closeTag();
            // closeTag takes no tag name, so each call closes the element opened most recently.
            // These two close query and then iq. The number of closeTag calls must equal the
            // number of openTag calls, or the written stanza is left unbalanced.
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 领取或者升级荣誉信息
     *
     * @param id    荣誉对应的id，为空时不发送
     * @param level 荣誉等级，为空时不发送
     */
    public void setHonorItemLevel(String id, String level) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:honors:item:light");
            if (!TextUtils.isEmpty(id)) {
                builder.openTag("id");
                builder.appendText(id);
                builder.closeTag();
            }
            // id and level are checked separately, so either one can be sent without the other, or
            // the query can go out empty.
            if (!TextUtils.isEmpty(level)) {
                builder.openTag("level");
                builder.appendText(level);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            // The write happens after the query and iq are both closed. Writing before the last
            // closeTag would send an unfinished stanza.
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取名人堂等级信息
     *
     * @param start 从哪里开始
     * @param count 结果集长度
     */
    public void getHallOfFameLevel(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:hall:of:fame:list:level");
            builder.openTag("page");
            // start and count are written exactly as the caller passes them, with no conversion or
            // range check.
            builder.addAttribute("start", start);
            builder.addAttribute("count", count);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取名人堂信息
     *
     * @param start 从哪里开始
     * @param count 结果集长度
     */
    public void getHallOfFameList(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:hall:of:fame:list");
            // Here V400 comes before page. Children of query appear in the order of the openTag
            // calls, so moving these lines changes the stanza.
            builder.openTag("V400");
            builder.closeTag();
            builder.openTag("page");
            builder.addAttribute("start", start);
            builder.addAttribute("count", count);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取用户的名人堂信息
     *
     * @param jid 为空时不发送 jid
     */
    public void getHallOfFameSpec(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:hall:of:fame:spec");
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.openTag("V400");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 给用户添加特别关注
     *
     * @param jid 为空时不发送 jid
     */
    public void addSpecialFavorite(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "favorites." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:add:special");
            // An empty jid omits the element, so the add request then names no user.
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 从特别关注列表中移除
     *
     * @param jid 为空时不发送 jid
     */
    public void removeSpecialFavorite(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "favorites." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:del:special");
            // As in addSpecialFavorite, an empty jid leaves the delete request with no user named.
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取"我的"功能列表
     *
     * @param jid 为空时不发送 jid
     */
    public void getMyMeachLife(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "mymeachlife." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:mymeachlife");
            // With an empty jid, the query is sent with no children.
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取工会列表
     *
     * @param start 开始
     * @param end   结束
     */
    public void getOrganizationsAll(int start, int end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:getall");
            builder.openTag("index");
            // The int bounds become text by string concatenation, so start 0 and end 19 give
            // start="0" and end="19". No check is made that start is non-negative or lower than
            // end.
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建工会，发送 logo、largelogo、name 和 join
     *
     * @param org
     */
    public void createOrganization(Organization org) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:create");
            // Unlike editOrganization, all four fields are written with no emptiness check. org
            // must not be null, because its getters are called directly.
            builder.openTag("logo");
            builder.appendText(org.getLogo());
            builder.closeTag();
            builder.openTag("largelogo");
            builder.appendText(org.getLargeLogo());
            builder.closeTag();
            builder.openTag("name");
            builder.appendText(org.getName());
            builder.closeTag();
            builder.openTag("join");
            // joinType is read as a field rather than through a getter, and becomes the text of
            // join.
            builder.appendText(org.joinType);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取工会请求列表
     *
     * @param start 开始
     * @param end   结束
     */
    public void getJoinRequests(int start, int end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:reqlist");
            builder.openTag("index");
            // The paging attributes match getOrganizationsAll, but this request goes to the
            // reqlist namespace.
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取指定工会
     *
     * @param id 工会id
     */
    public void getOrganizationById(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:specific:query");
            // id is appended with no check. An empty id is still sent as an empty id element
            // before V400.
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.openTag("V400");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 编辑工会信息，只发送不为空的字段
     *
     * @param org
     */
    public void editOrganization(Organization org) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:edit");
            // Each field is written only when it is non-empty, so this method has no way to send
            // an empty value; an empty field is simply absent. Fields that are present always
            // appear in this order: logo, largelogo, name, sig, open, background, openplaza,
            // openspeak, directjoin.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getLogo())) {
                builder.openTag("logo");
                builder.appendText(org.getLogo());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getLargeLogo())) {
                builder.openTag("largelogo");
                builder.appendText(org.getLargeLogo());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getName())) {
                builder.openTag("name");
                builder.appendText(org.getName());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getSignature())) {
                builder.openTag("sig");
                builder.appendText(org.getSignature());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getOpen())) {
                builder.openTag("open");
                builder.appendText(org.getOpen());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getBackground())) {
                builder.openTag("background");
                builder.appendText(org.getBackground());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getOpenPlaza())) {
                builder.openTag("openplaza");
                builder.appendText(org.getOpenPlaza());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getOpenSpeak())) {
                builder.openTag("openspeak");
                builder.appendText(org.getOpenSpeak());
                builder.closeTag();
            }
            // The direct-join flag (autoJoin) is likewise read as a field, not through a getter.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.autoJoin)) {
                builder.openTag("directjoin");
                builder.appendText(org.autoJoin);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取工会成员列表
     *
     * @param start 开始
     * @param end   结束
     * @param id    哪个工会
     * @param sort  排序方式
     */
    public void getMembersList(int start, int end, String id, int sort) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:members:list");
            builder.openTag("index");
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            // id is appended with no emptiness check, unlike the optional jid in the honors and
            // favorites requests.
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.openTag("sort");
            // sort is written as its decimal text, so 2 becomes "2".
            builder.appendText(sort + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 任命副社长
     *
     * @param jid
     */
    public void appointCochairman(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:cochairman:appoint");
            builder.openTag("jid");
            // jid is appended with no emptiness check here, and also in relieveCochairman,
            // kickOutMember and agreeJoinOrganization.
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 撤销副社长
     *
     * @param jid
     */
    public void relieveCochairman(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:cochairman:relieve");
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 踢出工会
     *
     * @param jid
     */
    public void kickOutMember(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:kickout");
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 解散工会
     *
     * @param id
     */
    public void dissolveOrganization(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:dissolve");
            builder.openTag("id");
            // The organization id is always sent as the only child, with no check.
            // joinOrganization and exitOrganization use the same layout under their own
            // namespaces.
            builder.appendText(id);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求加入工会
     *
     * @param id 请求加入的工会
     */
    public void joinOrganization(String id) {
        // The id is printed to standard output before the stanza is built, so it appears even when
        // the write later fails.
        System.out.println("--------setOrganizationJion:" + id);
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:join");
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 同意请求加入工会
     *
     * @param jid
     */
    public void agreeJoinOrganization(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:join:agree");
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 拒绝请求加入工会
     *
     * @param jid       请求的jid，为空时不发送
     * @param ignoreall 是否要忽略全部申请
     */
    public void rejectJoinOrganization(String jid, boolean ignoreall) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:join:reject");
            // This check uses StringUtil.isEmpty rather than TextUtils.isEmpty, as do
            // editOrganization and exitPlazaGroup.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            // ignoreall is an empty flag element. With an empty jid and ignoreall true, only the
            // flag is sent. With an empty jid and ignoreall false, the query goes out with no
            // children at all.
            if (ignoreall) {
                builder.openTag("ignoreall");
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 退出工会
     *
     * @param id 工会id
     */
    public void exitOrganization(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:exit");
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取所在工会广场的价格列表
     */
    public void getPlazaPriceList() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "plaza." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // The query has no children, so the price list depends only on the sender and the
            // namespace.
            builder.addAttribute("xmlns", "jabber:iq:plaza:org:price:list");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 退出揪团
     *
     * @param group 广场分组，为空时不发送
     */
    public void exitPlazaGroup(String group) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "plaza." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:plaza:exit");
            // An empty group omits the group element, which leaves the plaza exit query with no
            // children.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(group)) {
                builder.openTag("group");
                builder.appendText(group);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 退出工会揪团（group 为 1）
     *
     * @param id 工会id，为空时不发送请求
     */
    public void exitPlazaOrganization(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "plaza." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:plaza:exit");
            builder.openTag("group");
            // The group is fixed to "1" here, while exitPlazaGroup lets the caller choose it. Both
            // send the same jabber:iq:plaza:exit namespace, so the server tells the two apart only
            // by these child elements.
            builder.appendText("1");
            builder.closeTag();
            // Only a non-empty id (null and "" both count as empty) lets this request finish. The
            // orgid element, the two closing tags and the write all sit inside this branch, so an
            // empty id leaves query and iq open in the builder and nothing is sent at all.
            if (!TextUtils.isEmpty(id)) {
                builder.openTag("orgid");
                builder.appendText(id);
                builder.closeTag();
                builder.closeTag();
                builder.closeTag();
                connection.write(builder.toString());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取颁奖典礼信息
     */
    public void getAwardCeremony() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:award:ceremony");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取推荐背景
     */
    public void getRecommendBackgrounds() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:recommend:backgrounds");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取风云榜
     *
     * @param start 开始
     * @param end   结束
     */
    public void getTrends(int start, int end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "flowerball." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:flowerball:trends:get");
            builder.openTag("index");
            // The same int-to-text conversion as getOrganizationsAll applies: start 10 and end 29
            // give start="10" and end="29".
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 终止请求风云榜
     */
    public void exitTrends() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "flowerball." + domain);
            // This uses type set even though it carries no data, like signOrganization. The
            // request consists of the namespace alone.
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:flowerball:trends:exit");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取送花球排行榜
     */
    public void getFlowerballRanking() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "flowerball." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // Like getAwardCeremony and getRecommendBackgrounds, this get query has no children or
            // paging, so the server decides how much to return.
            builder.addAttribute("xmlns", "jabber:iq:flowerball:ranking");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 工会签到
     */
    public void signOrganization() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:signed");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles an incoming iq stanza and dispatches it by its type and id.
     * Parser event type 2 is a start tag, 3 an end tag.
     */
    private void handleIqStanza() throws IOException {
        // These attributes must be read now, while the parser still sits on the iq start tag; the
        // first nextToken below moves past it. The type attribute must be present, because
        // type.equals is called on it without a null check.
        String type = this.parser.getAttribute("type");
        String id = this.parser.getAttribute("id");
        String from = this.parser.getAttribute("from");
        String to = this.parser.getAttribute("to");
        // One event per stanza. It always keeps the original from, to and id, even when the local
        // id is rewritten further down.
        Command event = new Command(from, to, id);

        // The event action is the parsed type; its value becomes the query namespace if a query
        // child appears.
        event.setAction(parseMessageType(type));
        if (type.equals("error")) {
            String errorCode = "";
            String ballId = "";
            String jid = "";
            String operate = "";
            String groupName = null;
            String jid2 = null;
            ArrayList<UserInfo2> accountList = null;
            // The account list exists only for this id. Account elements are collected into it and
            // handed to getAccountList on failure.
            if ("getaccountiq".equals(id)) {
                accountList = new ArrayList<UserInfo2>();
            }
            // Child values are only collected inside the loop, and nothing is reported until the
            // closing iq tag. This way ballid, jid, operate, group and the error code are all
            // known whatever order the server sends them in.
            while (true) {
                this.parser.nextToken();
                String elementName = this.parser.getName();
                if (elementName != null) {
                    if (this.parser.getEventType() == 2 && elementName.equals("query")) {
                        String params = this.parser.getAttribute("xmlns");
                        event.setValue(params);
                        // The local id is rewritten only to steer the per-id branch below. The
                        // event passed to the router still carries the id the server sent. The new
                        // id matches none of the listed ids, so a timer gift error reaches the
                        // router and the log but no listener callback.
                        if (params != null && params.equals("jabber:moblove:timer:gift:request")) {
                            id = "timergiftRequestIq";
                        }
                    } else if (this.parser.getEventType() == 2 && elementName.equals("error")) {
                        // errorCode stays "" when the stanza has no error element. Callbacks that
                        // take a String get it unchanged; the others receive it through
                        // Integer.parseInt.
                        errorCode = this.parser.getAttribute("code");
                    } else if (this.parser.getEventType() == 2 && elementName.equals("gold")) {
                        try {
                            Integer.parseInt(readBodyText());
                        } catch (NumberFormatException e) {
                        }
                    } else if (this.parser.getEventType() == 2 && elementName.equals("ballid")) {
                        ballId = readBodyText();
                    } else if (this.parser.getEventType() == 2 && elementName.equals("jid")) {
                        jid2 = readBodyText();
                        // The bare jid drops the resource, so "a@b/res" becomes "a@b" and "a@b"
                        // stays as it is. The respondBall callback gets the full jid2, while
                        // deleteBall and the apprentice callbacks get the bare form.
                        jid = jid2.indexOf('/') == -1 ? jid2 : jid2.substring(0, jid2.indexOf('/'));
                    } else if (this.parser.getEventType() == 2 && elementName.equals("operate")) {
                        operate = readBodyText();
                    } else if (this.parser.getEventType() == 2 && elementName.equals("group")) {
                        groupName = readBodyText();
                    } else if (this.parser.getEventType() == 2 && elementName.equals("account")) {
                        UserInfo2 userAccount = new UserInfo2();
                        userAccount.setUsername(this.parser.getAttribute("username"));
                        userAccount.setNick(this.parser.getAttribute("nick"));
                        accountList.add(userAccount);
                    } else if (this.parser.getEventType() == 3 && elementName.equals("iq")) {
                        // Every error iq goes to the router with the raw text of the whole stanza,
                        // before any per-id callback runs, so the router sees it even when the id
                        // is unknown or null.
                        cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                        logReceivedXml();
                        // A null id, or one not matched below, ends the method right after routing
                        // and logging, and no listener callback fires.
                        if (id != null) {
                            if (id.equals("logout")) {
                                listener.logout(false);
                                return;
                            } else if (id.equals("bindaccount")) {
                                listener.bindAccount(false);
                                return;
                            } else if (id.equals("invitesomone")) {
                                listener.onUserList(null, Integer.parseInt(errorCode), null);
                                return;
                            } else if (id.equals("cancelinvite")) {
                                listener.cancelInvite(false);
                                return;
                            } else if (id.equals("acceptsomone")) {
                                listener.onAppointmentDetail(false, null, Integer.parseInt(errorCode));
                                return;
                            } else if (id.equals("refusesomone")) {
                                listener.refuseSomeone(false);
                                return;
                            } else if (id.equals("modifymyinfo")) {
                                listener.modifyMyInfo(false);
                                return;
                            } else if (id.equals("givegift")) {
                                listener.onGiftSent(Integer.parseInt(errorCode), (ShopItem) null);
                                return;
                            } else if (id.equals("exchangeforobject")) {
                                ShopItem shopItem = new ShopItem();
                                // On failure the listener still gets a non-null item, marked only
                                // by its price "exchange".
                                shopItem.setPrice("exchange");
                                listener.onShopResult(Integer.parseInt(errorCode), shopItem);
                                return;
                            } else if (id.equals("kicksomeone")) {
                                listener.onJidResult(Integer.parseInt(errorCode), (UserInfo2) null);
                                return;
                            } else if (id.equals("buyvip")) {
                                listener.onShopItemCost(Integer.parseInt(errorCode), (UserProfileInfo) null);
                                return;
                            } else if (id.equals("buykick")) {
                                listener.onVipShopItemCost(Integer.parseInt(errorCode), (UserProfileInfo) null);
                                return;
                            } else if (id.equals("buypresence")) {
                                listener.onDatingItemCost(Integer.parseInt(errorCode), (UserProfileInfo) null);
                                return;
                            } else if (id.equals("buyadvertise")) {
                                listener.onEffectiveItem((UserProfileInfo) null);
                                return;
                            } else if (id.equals("buypresencepeople")) {
                                listener.onJidAndPeople(Integer.parseInt(errorCode), null, null);
                                return;
                            } else if (id.equals("changepassword")) {
                                listener.changePassword(Integer.parseInt(errorCode), lang);
                                return;
                            } else if (id.equals("praiseuser")) {
                                listener.praiseUser(Integer.parseInt(errorCode));
                                return;
                            } else if (id.equals("getaccountiq")) {
                                // The socket is closed before the listener hears of the failure,
                                // so the callback runs on a connection that is already closed.
                                closeSocket();
                                listener.getAccountList(null, null, null, Integer.parseInt(errorCode), accountList);
                                return;
                            } else if (id.equals("checkIntroductor")) {
                                listener.checkIntroductor(false);
                                return;
                            } else if (id.equals("commitIntroductor")) {
                                listener.commitIntroductor(false);
                                return;
                            } else if (id.equals("deleteconsumrecord")) {
                                listener.deleteConsumeRecord(false);
                                return;
                            } else if (id.equals("twitterfriend")) {
                                listener.twitterFriend(false);
                                return;
                            } else if (id.equals("twittershare")) {
                                listener.twitterShare(false);
                                return;
                            } else if (id.equals("facebookfriend")) {
                                listener.facebookFriend(false);
                                return;
                            } else if (id.equals("facebookshare")) {
                                listener.facebookShare(false);
                                return;
                            } else if (id.equals("googlecharge")) {
                                listener.onOrder((ChargeRequest) null);
                                return;
                            } else if (id.equals("addFavorite")) {
                                listener.onFriendInfo(Integer.parseInt(errorCode), null, null, 0, "0");
                                return;
                            } else if (id.equals("delFavorite")) {
                                listener.onJidNumber(Integer.parseInt(errorCode), null, "0", "0");
                                return;
                            } else if (id.equals("changeuserstate")) {
                                listener.onIntResultReceived(Integer.parseInt(errorCode));
                                return;
                            } else if (id.equals("c2s_ping")) {
                                // A ping error is reported with kind 1, the same value the
                                // successful c2s_ping result uses further down. The listener
                                // cannot tell the two apart.
                                listener.ping(1, id, from, to);
                                return;
                            } else if (id.equals("sitdown")) {
                                listener.onAppointment(0, Integer.parseInt(errorCode), (UserInfo2) null);
                                return;
                            } else if (id.equals("adduserblacklist")) {
                                listener.onJidRequestReceived("", errorCode);
                                return;
                            } else if (id.equals("setvoicefilescore")) {
                                listener.setVoiceFileScore("", 0, 0, 0, 0, 0, false);
                                return;
                            } else if (id.equals("deletePurchaseInfoList")) {
                                listener.deletePurchaseInfo(false);
                                return;
                            } else if (id.equals("seteffectiveprop")) {
                                listener.setEffectiveProp(false);
                                return;
                            } else if (id.equals("throwball")) {
                                listener.onPickupReply((FlowerBall) null, errorCode);
                                return;
                            } else if (id.equals("pickupball")) {
                                listener.onBallMessage((FlowerBall) null, errorCode);
                                return;
                            } else if (id.equals("responseball")) {
                                listener.onBallRecord((FlowerBall) null, errorCode, jid2);
                                return;
                            } else if (id.equals("deleteball")) {
                                listener.onBallLockStatus(ballId, jid, errorCode);
                                return;
                            } else if (id.equals("sendballmsg")) {
                                listener.onBallTimeStatus(null, null, null, errorCode);
                                return;
                            } else if (id.equals("publishIq")) {
                                listener.onPayInfo(false, null, errorCode, null, groupName, null, false);
                                return;
                            } else if (id.equals("tweetlistIq")) {
                                listener.tweetList(null, null, null, errorCode);
                                return;
                            } else if (id.equals("transferpoint")) {
                                listener.transferPoints(errorCode);
                                return;
                            } else if (id.equals("mymasterinformation")) {
                                listener.masterInfo(false, null, errorCode);
                                return;
                            } else if (id.equals("myapprenticeinformation")) {
                                listener.onCommentsResult(false, (Conversation) null, errorCode);
                                return;
                            } else if (id.equals("apprenticetograduate")) {
                                listener.graduateApprentice(false, jid, errorCode);
                                return;
                            } else if (id.equals("handletheapprenticebeg")) {
                                listener.onOperateResult(false, operate, jid, errorCode);
                                return;
                            } else if (id.equals("fireapprentice")) {
                                listener.onJidResult(false, jid, errorCode);
                                return;
                            } else if (id.equals("firemaster")) {
                                listener.onRequestResult(false, errorCode);
                                return;
                            } else if ("reportuser".equals(id)) {
                                listener.reportUser(errorCode);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        } else if (!type.equals("result")) {
            // A get stanza is answered only once its closing iq tag is reached.
            if (type.equals("get")) {
                while (true) {
                    this.parser.nextToken();
                    String tagName = this.parser.getName();
                    if (tagName != null) {
                        if (this.parser.getEventType() == 2 && tagName.equals("ping")) {
                            if (this.parser.getAttribute("xmlns").equals("urn:xmpp:ping")) {
                            }
                        } else if (tagName.equals("iq")) {
                            listener.ping(0, id, from, to);
                            return;
                        }
                    }
                }
            } else if (type.equals("set")) {
                // xmlns stays "" when the set carries no query, and the result iq then carries no
                // query.
                String xmlns = "";
                while (true) {
                    this.parser.nextToken();
                    String tagName = this.parser.getName();
                    if (tagName != null) {
                        // Each namespace reader consumes the query's contents. The loop then goes
                        // on until the iq end tag, and unknown namespaces are passed over child by
                        // child.
                        if (this.parser.getEventType() == 2 && tagName.equals("query")) {
                            xmlns = this.parser.getAttribute("xmlns");
                            event.setValue(xmlns);
                            if (xmlns != null) {
                                if (xmlns.equals("jabber:moblove:appointment:invite")) {
                                    readAppointmentResponse();
                                } else if (xmlns.equals("jabber:free:for:gold")) {
                                    readTokenQuery();
                                } else if (xmlns.equals("jabber:moblove:gold:system:give")) {
                                    readGiftQuery();
                                } else if (xmlns.equals("jabber:moblove:gift:receive")) {
                                    readGiftInfo();
                                } else if (xmlns.equals("jabber:moblove:scene:user")) {
                                    readFlowerBallResponse();
                                } else if (xmlns.equals("jabber:moblove:praise:receive")) {
                                    readPraiseResponse();
                                } else if (xmlns.equals("jabber:moblove:kickout:kick")) {
                                    readKickerResponse();
                                } else if (xmlns.equals("jabber:moblove:scene:sitdown")) {
                                    // Sitdown and standup notices share the reader used for
                                    // scene:user.
                                    readFlowerBallResponse();
                                } else if (xmlns.equals("jabber:moblove:scene:standup")) {
                                    readFlowerBallResponse();
                                } else if (xmlns.equals("jabber:iq:typing:state")) {
                                    // These two readers also need the sender, because the stanza's
                                    // own content does not carry it.
                                    readSwitchState(from);
                                } else if (xmlns.equals("jabber:moblove:scene:deskuser:status")) {
                                    readStatusUpdate(from);
                                } else if (xmlns.equals("jabber:iq:business:server:state")) {
                                    readMediaServer();
                                } else if (xmlns.equals("jabber:moblove:gold:change")) {
                                    readPointsInfo();
                                } else if (xmlns.equals("jabber:iq:plaza:newmessage")) {
                                    readItemList2();
                                } else if (xmlns.equals("jabber:iq:plaza:item:hide")) {
                                    readGroupOrg();
                                } else if (xmlns.equals("jabber:iq:business:version:update")) {
                                    readVersion();
                                } else if (xmlns.equals("jabber:iq:plaza:price:list:notify")) {
                                    readChatStyles();
                                } else if (xmlns.equals("jabber:iq:vrecognize:status:notify")) {
                                    parseQueryResult();
                                } else if (xmlns.equals("jabber:iq:plaza:2013event")) {
                                    readEggAnimation();
                                } else if (xmlns.equals("jabber:iq:master:apprentice:complete")) {
                                    finishAndCount();
                                } else if (xmlns.equals("jabber:iq:master:apprentice:request")) {
                                    parseQuery();
                                } else if (xmlns.equals("jabber:iq:master:apprentice:fire")) {
                                    parseQueryJid();
                                } else if (xmlns.equals("jabber:iq:email:bind:success")) {
                                    // Only this namespace calls the listener directly instead of a
                                    // reader, so any children of the query are left for the loop
                                    // to step over.
                                    listener.emailBound("success");
                                } else if (xmlns.equals("jabber:iq:eventaward:notify")) {
                                    parseEventQuery();
                                } else if (xmlns.equals("jabber:iq:plaza:voice:favor:pricelist")) {
                                    parseItemList2();
                                }
                            }
                        } else if (tagName.equals("iq")) {
                            cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                            logReceivedXml();
                            sendIqResult2(id, from, xmlns);
                            return;
                        }
                    }
                }
            } else {
                // Only start tags keep these loops running. The first token that is not a start
                // tag ends the stanza walk, and the router is called after that.
                while (this.parser.nextToken() == 2) {
                    if (this.parser.getName().equals("query")) {
                        String xmlns = this.parser.getAttribute("xmlns");
                        // Roster item attributes are read but not stored, so a roster push reaches
                        // the router and nothing else.
                        if (xmlns.equals("jabber:iq:roster")) {
                            while (this.parser.nextToken() == 2) {
                                if (this.parser.getName().equals("item")) {
                                    this.parser.getAttribute("type");
                                    this.parser.getAttribute("jid");
                                    this.parser.getAttribute("name");
                                    this.parser.getAttribute("subscription");
                                    boolean group = true;
                                    while (this.parser.nextToken() == 2) {
                                        if (this.parser.getName().equals("group")) {
                                            group = false;
                                        } else {
                                            skipToEndTag();
                                        }
                                    }
                                } else {
                                    skipToEndTag();
                                }
                            }
                        } else if (xmlns.equals("jabber:iq:version")) {
                            // The children of the version request are skipped first so the parser
                            // ends in the right place, and then the reply is written straight to
                            // the connection.
                            while (this.parser.nextToken() == 2) {
                                skipToEndTag();
                            }
                            XmlBuilder response = new XmlBuilder();
                            response.openTag("iq");
                            response.addAttribute("type", "result");
                            // The reply repeats the request's id and is addressed to its sender,
                            // so the requester can pair the two.
                            response.addAttribute("id", id);
                            response.addAttribute("to", from);
                            response.openTag("query");
                            response.addAttribute("xmlns", "jabber:iq:version");
                            response.openTag("name");
                            response.appendText("jxa");
                            response.closeTag();
                            response.openTag("version");
                            response.appendText("1.0");
                            response.closeTag();
                            response.openTag("os");
                            response.appendText("Android");
                            response.closeTag();
                            response.closeTag();
                            response.closeTag();
                            this.connection.write(response.toXml());
                        } else {
                            skipToEndTag();
                        }
                    } else {
                        skipToEndTag();
                    }
                }
                // Here the router runs after the reply is written, so the routed raw buffer covers
                // the request only.
                cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                logReceivedXml();
                return;
            }
        } else if (id != null) {
            if (id.equals("getaccountiq")) {
                parseAccountList();
            } else if (id.equals("cancelvauth")) {
                skipToEndTag();
                listener.cancelVauth();
            } else if (id.equals("checkdatingstate")) {
                readLoginResponse();
            } else if (id.equals("checkapp")) {
                readCount();
            } else if (id.equals("popular")) {
                // The list kinds do not follow the order of the ids: popular is 0, rich 1, glamour
                // 2 and rookie 3.
                readSearchResults(0);
            } else if (id.equals("endall")) {
                skipToEndTag();
                listener.endAll();
            } else if (id.equals("rich")) {
                readSearchResults(1);
            } else if (id.equals("rookie")) {
                readSearchResults(3);
            } else if (id.equals("glamour")) {
                readSearchResults(2);
            } else if (id.equals("deleteconsumrecord")) {
                skipToEndTag();
                listener.deleteConsumeRecord(true);
            } else if (id.equals("modifymyaccount")) {
                skipToEndTag();
            } else if (id.equals("getprivileges")) {
                parseSpecialItems();
            } else if (id.equals("setprivacy")) {
                skipToEndTag();
                listener.setPrivacy();
            } else if (id.equals("getPrivacy")) {
                parsePrivacySettings();
            } else if (id.equals("getmyinfo")) {
                // The vCard modes are 0 for my info, 1 for another user's info, 2 for my extra
                // info and 3 for another user's extra info.
                parseVCard(0);
                // The flag is set only after parseVCard returns, so it is raised only once the
                // whole vCard has been parsed.
                App.myInfoLoaded = true;
            } else if (id.equals("getuserinfo")) {
                parseVCard(1);
            } else if (id.equals("getmyextrainfo")) {
                parseVCard(2);
            } else if (id.equals("getuserextrainfo")) {
                parseVCard(3);
            } else if (id.equals("modifymyinfo")) {
                skipToEndTag();
                // A modifymyinfo result reports true here, and the error branch passes false.
                listener.modifyMyInfo(true);
            } else if (id.equals("c2s_ping")) {
                skipToEndTag();
                // A successful c2s_ping reports kind 1, and a server-initiated get ping reports
                // kind 0.
                listener.ping(1, id, from, to);
            } else if (id.equals("sendLocalInfo")) {
                parseSettings();
            } else if (id.equals("logout")) {
                skipToEndTag();
                listener.logout(true);
            } else if (id.equals("bindaccount")) {
                skipToEndTag();
                listener.bindAccount(true);
            } else if (id.equals("changepassword")) {
                skipToEndTag();
                // On success the error code passed is 0, together with the current lang, which
                // starts as "".
                listener.changePassword(0, lang);
            } else if (id.equals("getmyappointment")) {
                parseAppointments2();
            } else if (id.equals("getappointmentbyhot")) {
                parseAppointments2();
            } else if (id.equals("getspecappointment")) {
                parseSchedule();
            } else if (id.equals("invitesomone")) {
                parseUserList();
            } else if (id.equals("cancelinvite")) {
                skipToEndTag();
                listener.cancelInvite(true);
            } else if (id.equals("acceptsomone")) {
                parseAppointmentDetail();
            } else if (id.equals("refusesomone")) {
                skipToEndTag();
                listener.refuseSomeone(true);
            } else if (id.equals("getgiftversion")) {
                parseGiftList();
            } else if (id.equals("goldprice")) {
                parseGoldItems();
            } else if (id.equals("uploadorder")) {
                skipToEndTag();
                listener.uploadOrder();
            } else if (id.equals("googlecharge")) {
                parseOrder();
            } else if (id.equals("getconsumrecord")) {
                parseJindouHistory();
            } else if (id.equals("givegift")) {
                parseGiftSend();
            } else if (id.equals("getmygifts")) {
                // true selects my own gifts and false another user's. The praise lists and the
                // common/strike text lists use the same flag in the same way.
                parseGifts(true);
            } else if (id.equals("getusergifts")) {
                parseGifts(false);
            } else if (id.equals("checkexchangerate")) {
                parseGiftResult();
            } else if (id.equals("exchangforgold")) {
                parseGoldResult();
            } else if (id.equals("usegift")) {
                parseFunctionResult();
            } else if (id.equals("exchangeforobject")) {
                parseTypeResult();
            } else if (id.equals("checkvipprice")) {
                parseShopItemList();
            } else if (id.equals("buyvip")) {
                parseShopItemCost();
            } else if (id.equals("givevip")) {
                parseShopItemDetail();
            } else if (id.equals("checkkickprice")) {
                parseVipShopItemList();
            } else if (id.equals("buykick")) {
                parseVipShopItem();
            } else if (id.equals("kicksomeone")) {
                parseJid();
            } else if (id.equals("checkdvertiseprice")) {
                parseItemsWithVipState();
            } else if (id.equals("buyadvertise")) {
                parseEffectiveItem();
            } else if (id.equals("getadvertisepeople")) {
                parseUserList2();
            } else if (id.equals("checksubscribeprice")) {
                parseDatingItemList();
            } else if (id.equals("buypresence")) {
                parseDatingItem();
            } else if (id.equals("buypresencepeople")) {
                parseJidAndPeople();
            } else if (id.equals("getsubscribelist")) {
                parseFriendList();
            } else if (id.equals("getSubRecommendList")) {
                parseFriendDetails();
            } else if (id.equals("unsubscribe")) {
                parseJidOnly();
            } else if (id.equals("lottery")) {
                parseGoldGiftId();
            } else if (id.equals("getscenebg")) {
                parseBackgroundList();
            } else if (id.equals("getsceneinfo")) {
                parseSceneDescription();
            } else if (id.equals("getallsceneinfo")) {
                parseSceneList();
            } else if (id.equals("getsceneusers")) {
                parseUserSearch();
            } else if (id.equals("sitdown")) {
                parseAppointment();
            } else if (id.equals("standup")) {
                parseJidUser();
            } else if (id.equals("setDnd")) {
                parseUndisturbed();
            } else if (id.equals("getnearby")) {
                readUserListWithMore();
            } else if (id.equals("getonline")) {
                readUserListPlain();
            } else if (id.equals("reportuser")) {
                readIqJid();
            } else if (id.equals("requestOptionalPraise")) {
                readItemList();
            } else if (id.equals("praiseuser")) {
                skipToEndTag();
                listener.praiseUser(0);
            } else if (id.equals("getMyPraiseList")) {
                parseAwardItems(true);
            } else if (id.equals("getUserPraiseList")) {
                parseAwardItems(false);
            } else if (id.equals("goldfree")) {
                parseTaskAwards();
            } else if (id.equals("twitterfriend")) {
                skipToEndTag();
                listener.twitterFriend(true);
            } else if (id.equals("twittershare")) {
                skipToEndTag();
                listener.twitterShare(true);
            } else if (id.equals("facebookfriend")) {
                skipToEndTag();
                listener.facebookFriend(true);
            } else if (id.equals("facebookshare")) {
                skipToEndTag();
                listener.facebookShare(true);
            } else if (id.equals("addFavorite")) {
                parseSingleFriend();
            } else if (id.equals("delFavorite")) {
                parseJidNumber();
            } else if (id.equals("getMyFavorite")) {
                parseFriendListWithCount();
            } else if (id.equals("searchMyFavoriteListIq")) {
                parseFriendList2();
            } else if (id.equals("search")) {
                parseUserList3();
            } else if (id.equals("getuserinterestlist")) {
                parseCheckList();
            } else if (id.equals("getjob")) {
                parseSelectableList();
            } else if (id.equals("changeuserstate")) {
                parseIntResult();
            } else if (id.equals("thirdpartlogin")) {
                parseLoginAccount();
            } else if (id.equals("getomefavoitelist")) {
                parseUserPage();
            } else if (id.equals("deletetomefavorite")) {
                parseNumberResult();
            } else if (id.equals("setvoicefilescore")) {
                parseVoiceSettings(true);
            } else if (id.equals("adduserblacklist")) {
                parseJidRequest();
            } else if (id.equals("deluserblacklist")) {
                parseJidAction();
            } else if (id.equals("getuserblacklist")) {
                parseMoreUsers();
            } else if (id.equals("getMyPoints")) {
                parsePoints2();
            } else if (id.equals("getrecommenduser")) {
                parseUserInfo();
            } else if (id.equals("getMyPointsHistory")) {
                parseGiftRecords();
            } else if (id.equals("clearMyPointsHistory")) {
                skipToEndTag();
                listener.clearPointsHistory();
            } else if (id.equals("muluserinfo")) {
                parseStatusList();
            } else if (id.equals("getcommon")) {
                parseTextList(true);
            } else if (id.equals("getstrike")) {
                parseTextList(false);
            } else if (id.equals("aventurefind")) {
                parseMatchInfo();
            } else if (id.equals("deleteapp")) {
                parseJidList();
            } else if (id.equals("deleteallapp")) {
                skipToEndTag();
                listener.deleteAllApp(null);
            } else if (id.equals("sendleave")) {
                skipToEndTag();
                listener.sendLeave();
            } else if (id.equals("getPropsMallList")) {
                parsePropCategories();
            } else if (id.equals("getCurrentBuyPropsInfo")) {
                parseBuyProps();
            } else if (id.equals("getMyProps")) {
                parseSubscribeProps();
            } else if (id.equals("getPurchaseInfoList")) {
                parseItems();
            } else if (id.equals("deletePurchaseInfoList")) {
                skipToEndTag();
                listener.deletePurchaseInfo(true);
            } else if (id.equals("transferpoint")) {
                parsePoints();
            } else if (id.equals("queryinfo")) {
                parseDatingInfo();
            } else if (id.equals("commitinfo")) {
                skipToEndTag();
                listener.commitInfo(true);
            } else if (id.equals("vauthetication")) {
                readVoiceAvatar();
            } else if (id.equals("requsetreceivegiftdetailinfo")) {
                parseGift();
            } else if (id.equals("vautheticationstate")) {
                parseVavatarStatus();
            } else if (id.equals("deletePraise")) {
                parseSid();
            } else if (id.equals("seteffectiveprop")) {
                skipToEndTag();
                listener.setEffectiveProp(true);
            } else if (id.equals("queryball")) {
                parseBallStats();
            } else if (id.equals("throwball")) {
                readPickupReply();
            } else if (id.equals("pickupball")) {
                readBallMessage();
            } else if (id.equals("responseball")) {
                readBallRecord();
            } else if (id.equals("balllist")) {
                readBallList();
            } else if (id.equals("deleteball")) {
                readBallLockStatus();
            } else if (id.equals("sendballmsg")) {
                readBallTimeStatus();
            } else if (id.equals("tweetlistIq")) {
                parseItemList();
            } else if (id.equals("publishIq")) {
                readPayInfo();
            } else if (id.equals("pricelistIq")) {
                readChatStylesIq();
            } else if (id.equals("loginPlazaIq")) {
                readKnowledgeContest();
            } else if (id.equals("goldeggHitIq")) {
                readGoldEgg();
            } else if (id.equals("setTitles")) {
                readTitleMap();
            } else if (id.equals("magicShowIq")) {
                parseShopItems();
            } else if (id.equals("masterandapprenticestatus")) {
                parseMasterInfo();
            } else if (id.equals("theapprenticebeg")) {
                parseCommentList();
            } else if (id.equals("apprenticetograduate")) {
                parseJid2();
            } else if (id.equals("mymasterinformation")) {
                parseMasterDetail();
            } else if (id.equals("myapprenticelist")) {
                parseApprenticeList();
            } else if (id.equals("bolelist")) {
                parseFamousApprenticeList();
            } else if (id.equals("mingshilist")) {
                parseApprenticeListBasic();
            } else if (id.equals("myapprenticeinformation")) {
                parseComments();
            } else if (id.equals("handletheapprenticebeg")) {
                parseOperateJid();
            } else if (id.equals("fireapprentice")) {
                parseJidOnly2();
            } else if (id.equals("firemaster")) {
                finishWithoutArgs();
            } else if (id.equals("redPackageHitIq")) {
                readRewardResult();
            } else {
                // Only in this fallback for unknown result ids does this method route the event
                // itself. It records the query namespace and hands the stanza to the router at the
                // closing iq tag.
                while (true) {
                    this.parser.nextToken();
                    String tagName = this.parser.getName();
                    if (tagName != null) {
                        if (this.parser.getEventType() == 2 && tagName.equals("query")) {
                            event.setValue(this.parser.getAttribute("xmlns"));
                        } else if (this.parser.getEventType() == 3 && tagName.equals("iq")) {
                            cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                            logReceivedXml();
                            return;
                        }
                    }
                }
            }
        } else {
            // A result without an id is skipped without routing or callbacks.
            skipToEndTag();
        }
        // Only result stanzas with a known id, or with no id, reach this log call. Every other
        // path logs and returns earlier.
        logReceivedXml();
    }


	private void readVoiceAvatar() throws IOException {
		String url = "";
		String smallUrl = "";
		String type = "";
		String id = "";
		// Tokens without a name, such as text, are skipped. The loop ends only on a token named
		// "iq", so a missing "iq" keeps it reading. Tags that repeat overwrite earlier values.
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("url")) {
				url = readBodyText();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("vavatar")) {
				// The "index" attribute goes into type and the element text into id. The listener
				// gets them in the order url, smallUrl, id, type.
				type = parser.getAttributeValue("index");
				id = readBodyText();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("smallurl")) {
				smallUrl = readBodyText();
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		listener.onVoiceAvatar(url, smallUrl, id, type);
	}


	private void readItemList() throws IOException {
		ArrayList<String> datas = new ArrayList<String>();

		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("item")) {
				String item = readBodyText();
				// Empty items are dropped, so the list can be shorter than the number of item
				// tags, and can be empty.
				if (!TextUtils.isEmpty(item)) {
					datas.add(item);
				}
			} else if (nodeName.equals("iq")) {
				break;
			}
		}

		listener.onItemList(datas);
	}


	private void readIqJid() throws IOException {
		String jid = "";

		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jid")) {
				jid = readBodyText();
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		// When no jid tag arrives, the listener receives an empty string.
		listener.onJid(jid);
	}


	private void readPointsInfo() throws IOException {
		// Any of points, gold or jindou that is absent stays unset on the balance object.
		net.dalrira.AccountBalance accountMoneyRotationInfo = new net.dalrira.AccountBalance();
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("points")) {
				accountMoneyRotationInfo.setPoints(readBodyText());
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("gold")) {
				accountMoneyRotationInfo.setGold(readBodyText());
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jindou")) {
				accountMoneyRotationInfo.setJindou(readBodyText());
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onAccountBalance(accountMoneyRotationInfo);
	}


	private void readMediaServer() throws IOException {
		// This stays null when no mediaserver tag arrives. If several arrive, the last one wins.
		net.dalrira.MediaServerInfo mediaServerInfo = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("mediaserver")) {
				mediaServerInfo = new net.dalrira.MediaServerInfo();
				mediaServerInfo.setIp(parser.getAttributeValue("ip"));
				mediaServerInfo.setPort(parser.getAttributeValue("port"));
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onMediaServer(mediaServerInfo);
	}


	private void readSwitchState(String command) throws IOException {
		boolean state = false;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("state")) {
				String s = readBodyText();
				// Only the exact text "on" turns the switch on. Missing, empty or other text
				// reports false.
				if (s != null && s.equals("on")) {
					state = true;
				}
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onSwitchState(command, state);
	}


	private void readStatusUpdate(String string) throws IOException {
		// -1 means no status was sent. An empty status also leaves -1, but non-numeric text makes
		// parseInt throw NumberFormatException before the listener is called.
		int status = -1;
		// The caller's jid is the default. A jid tag inside the query replaces it.
		String jid = string;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("status")) {
				String s = readBodyText();
				if (s != null && !s.equals("")) {
					status = Integer.parseInt(s);
				}
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jid")) {
				jid = readBodyText();
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onStatusChanged(jid, status);
	}


	private void readKickerResponse() throws IOException {
		// kicker must come before jid and state, because accountInfo is null until the kicker tag
		// creates it. With no kicker the listener receives null.
		net.dalrira.AccountInfo accountInfo = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("kicker")) {
				accountInfo = new net.dalrira.AccountInfo();
				accountInfo.setNick(parser.getAttributeValue("nick"));
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("jid")) {
				accountInfo.setJid(readBodyText());
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("state")) {
				accountInfo.setState(readBodyText());
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onKicked(accountInfo);
	}


	private void readPraiseResponse() throws IOException {
		String jid = "";
		String id = "";
		String praisecount = "";
		String moneyToRich = "";
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("praise")) {
				// Only the attributes of the last praise tag are reported. With no praise tag, all
				// four stay empty strings.
				jid = parser.getAttributeValue("praiser");
				id = parser.getAttributeValue("id");
				praisecount = parser.getAttributeValue("count");
				moneyToRich = parser.getAttributeValue("gold");
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onPraise(jid, id, praisecount, moneyToRich);
	}


	private void readFlowerBallResponse() throws IOException {
		net.dalrira.AccountInfo acInfo = new net.dalrira.AccountInfo();
		NumberFormat df = new DecimalFormat("0.0");
		// A "standup" type routes the result to onStandUp instead of onAppointment.
		boolean isType = false;
		net.dalrira.FlowerBall flowerBall = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {
				acInfo.setJid(parser.getAttributeValue("jid"));
				acInfo.setNick(parser.getAttributeValue("nick"));
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("type")) {
				String s = readBodyText();
				if (s != null && s.equals("standup")) {
					isType = true;
				} else if (s != null && s.equals("sitdown")) {
				}
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("appointment")) {
				// This replaces acInfo, so jid and nick read earlier from a user tag are dropped.
				// A flowerball tag that came before this also loses its owner flag.
				acInfo = new net.dalrira.AccountInfo();
				acInfo.setScene(parser.getAttributeValue("scene"));
				acInfo.setJid(parser.getAttributeValue("jid"));
				acInfo.setSex(parser.getAttributeValue("sex"));
				acInfo.setNick(parser.getAttributeValue("nick"));
				acInfo.setAvatar(parser.getAttributeValue("avatar"));
				// distance is in metres and is shown in km with one decimal. For example, "1234"
				// becomes "1.2km". "40" rounds to "0.0" and is shown as "0.1km". "-1" becomes
				// "-1m", and other non-numeric text makes parseFloat throw.
				String distance = parser.getAttributeValue("distance");
				if (distance != null) {
					if (distance.equals("-1")) {
						acInfo.setDistance("-1m");
					} else {
						distance = df
								.format(Float.parseFloat(distance) / 1000.0);
						if (distance.equals("0.0")) {
							distance = "0.1";
						}
						acInfo.setDistance(distance + "km");
					}
				}
				String favour = parser.getAttributeValue("favour");
				// Only the exact text "true" sets favour. Any other value leaves the default.
				if (!TextUtils.isEmpty(favour) && "true".equals(favour)) {
					acInfo.setFavour(true);
				}
				String isVip = parser.getAttributeValue("vip");
				if (isVip != null) {
					acInfo.setVip(isVip.equals("1"));
				}
				String popularity = parser.getAttributeValue("popularity");
				acInfo.setPopularity(popularity);
				String brotherInfo = parser.getAttributeValue("brother");
				acInfo.setBrother(NumberParser.parseIntOrDefault(brotherInfo, 0));

				String status = parser.getAttributeValue("status");
				// An empty status is skipped, but non-numeric text throws NumberFormatException
				// here.
				if (status != null && !status.equals("")) {
					int tmpStatus = Integer.parseInt(status);
					acInfo.setStatus(tmpStatus);
				}
				String vtauthed = parser.getAttributeValue("vauthed");
				if (vtauthed != null) {
					acInfo.setVauthed(vtauthed);
				}
				String viplevel = parser.getAttributeValue("viplevel");
				if (viplevel != null) {
					acInfo.setVipLevel(viplevel);
				}
				String fastLover = parser.getAttributeValue("isfast");
				if (!TextUtils.isEmpty(fastLover)
						&& fastLover.equals("true")) {
					acInfo.setFast(true);
					acInfo.setMatchType("fast");
				}

				String halloffame = parser.getAttributeValue("halloffame");
				if (halloffame != null) {
					acInfo.setHallOfFame(halloffame);
				}
				
				String orgInfo = parser.getAttributeValue("orgname");
				acInfo.setOrgName(orgInfo);
				
				String meililevel = parser.getAttributeValue("meililevel");
				acInfo.setCharmLevel(NumberParser.parseIntOrDefault(meililevel, 0));
				
				String nvshenlevel = parser.getAttributeValue("nvshenlevel");
				acInfo.setGoddessLevel(NumberParser.parseIntOrDefault(nvshenlevel, 0));
				
				String fameegg = parser.getAttributeValue("areameililevel");
				acInfo.setAreaCharmLevel(NumberParser.parseIntOrDefault(fameegg, 0));
				
				String legendegg = parser.getAttributeValue("areanvshenlevel");
				acInfo.setAreaGoddessLevel(NumberParser.parseIntOrDefault(legendegg, 0));
				
				String starlevel = parser.getAttributeValue("starlevel");
				acInfo.setStarLevel(NumberParser.parseIntOrDefault(starlevel, 0));
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("flowerball")) {
				// The owner flag is reset for every flowerball and set again only when ballowner
				// equals this reader's username.
				acInfo.setFlowerBallOwner(false);
				flowerBall = new net.dalrira.FlowerBall();
				// This inner loop consumes the flowerball children and ends on the first token
				// named "flowerball", which should be its closing tag.
				while (true) {
					parser.nextToken();
					nodeName = parser.getName();
					if (nodeName == null) {
						continue;
					}

					if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("ballid")) {
						flowerBall.setBallId(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("ballowner")) {
						String ballOwner = readBodyText();
						flowerBall.setBallOwner(ballOwner);
						// the current user owns this flower ball
						if (!TextUtils.isEmpty(flowerBall.getBallOwner()) && username
								.equals(flowerBall.getBallOwner())) {
							acInfo.setFlowerBallOwner(true);
						}
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("responser")) {
						flowerBall.setResponser(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("balltext")) {
						flowerBall.setBallText(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("ballvoice")) {
						// length is read before readSingleLabel, because the attributes belong to
						// the current start tag.
						flowerBall.setVoiceLength(parser.getAttributeValue("length"));
						flowerBall.setBallVoice(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("resptext")) {
						flowerBall.setResponseText(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("respvoice")) {
						flowerBall.setResponseVoice(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("gift")) {
						flowerBall.setGiftId(parser.getAttributeValue("id"));
						flowerBall.setGiftUrl(parser.getAttributeValue("url2"));
						flowerBall.setGiftName(parser.getAttributeValue("name"));
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("gold")) {
						flowerBall.setGold(readBodyText());
					} else if (parser.getEventType() == XmlPullParser.START_TAG
							&& nodeName.equals("jindou")) {
						String gold = readBodyText();
						flowerBall.setJindou(NumberParser.parseIntOrDefault(gold, 0));
					} else if (nodeName.equals("flowerball")) {
						break;
					}
				}
			}
			else if (nodeName.equals("query")) {
				break;
			}
		}
		// The standup result carries acInfo as it stands, without the flower ball.
		if (isType) {
			listener.onStandUp(acInfo);
		} else {
			acInfo.setFlowerBall(flowerBall);
			if (flowerBall != null) {
				// Appointment type 2 marks an appointment that carries a flower ball.
				acInfo.setAppointmentType(2);
			}
			listener.onAppointment(0, 0, acInfo);
		}
	}


	private void readAppointmentResponse() throws IOException {
		int type = -1;
		net.dalrira.AccountInfo acInfo = new net.dalrira.AccountInfo();
		net.dalrira.AccountInfo subAcInfo = null;
		String operate = null;
		String jid = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {
				acInfo.setJid(parser.getAttributeValue("jid"));
				acInfo.setNick(parser.getAttributeValue("nick"));
				acInfo.setAvatar(parser.getAttributeValue("avatar"));
				acInfo.setPhoto(parser.getAttributeValue("photo"));
				acInfo.setSignature(parser.getAttributeValue("sig"));
				acInfo.setSex(parser.getAttributeValue("sex"));
				String vtauthed = parser.getAttributeValue("vauthed");
				if (vtauthed != null) {
					acInfo.setVauthed(vtauthed);
				}
				String viplevel = parser.getAttributeValue("viplevel");
				if (viplevel != null) {
					acInfo.setVipLevel(viplevel);
				}
				String halloffame = parser.getAttributeValue("halloffame");
				if (halloffame != null) {
					acInfo.setHallOfFame(halloffame);
				}
				
				String starlevel = parser.getAttributeValue("starlevel");
				acInfo.setStarLevel(NumberParser.parseIntOrDefault(starlevel, 0));
				
				// A user tag makes the result an appointment request (type 0), unless an operate
				// value overrides it at the end.
				type = 0;

			} else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("postscript")) {
				String sig = readBodyText();
				if (sig == null || sig.equals("")) {
					sig = "";
				}
				acInfo.setPostscript(sig);
			}
			
			else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("operate")) {
				operate = readBodyText();
			}
			
			else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("jid")) {
				jid = readBodyText();
			}
			
			else if (parser.getEventType() == XmlPullParser.START_TAG && nodeName.equals("appointment")) {
				subAcInfo = new net.dalrira.AccountInfo();
				String brotherInfo = parser.getAttributeValue("brother");
				subAcInfo.setBrother(NumberParser.parseIntOrDefault(brotherInfo, 0));
				subAcInfo.setScene(parser.getAttributeValue("scene"));
				subAcInfo.setJid(parser.getAttributeValue("jid"));
				subAcInfo.setSex(parser.getAttributeValue("sex"));
				subAcInfo.setNick(parser.getAttributeValue("nick"));
				subAcInfo.setAvatar(parser.getAttributeValue("avatar"));
				String d = parser.getAttributeValue("distance");
				// The distance rules match readFlowerBallResponse: "-1" becomes "-1m", and
				// otherwise metres become km with a 0.1 floor. Here an empty string is skipped as
				// well as null.
				if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(d)) {
					if (d.equals("-1")) {
						subAcInfo.setDistance("-1m");
					} else {
						NumberFormat df = new DecimalFormat("0.0");
						double distanceDou = Float.parseFloat(d) / 1000d;
						d = df.format(distanceDou);
						if (d.equals("0.0")) {
							d = "0.1";
						}
						subAcInfo.setDistance(d + "km");
					}
				}
				String isVip = parser.getAttributeValue("vip");
				if (isVip != null) {
					subAcInfo.setVip(isVip.equals("1"));
				}
				String popularity = parser.getAttributeValue("popularity");
				subAcInfo.setPopularity(popularity);

				String status = parser.getAttributeValue("status");
				if (status != null && !status.equals("")) {
					int tmpStatus = Integer.parseInt(status);
					subAcInfo.setStatus(tmpStatus);
				}
				String vtauthed = parser.getAttributeValue("vauthed");
				if (vtauthed != null) {
					subAcInfo.setVauthed(vtauthed);
				}
				String viplevel = parser.getAttributeValue("viplevel");
				if (viplevel != null) {
					subAcInfo.setVipLevel(viplevel);
				}
				String isfriend = parser.getAttributeValue("isfriend");
				if (isfriend != null) {
					subAcInfo.setIsFriend(isfriend);
				}
				String halloffame = parser.getAttributeValue("halloffame");
				if (halloffame != null) {
					subAcInfo.setHallOfFame(halloffame);
				}
				String favour = parser.getAttributeValue("favour");
				if (!TextUtils.isEmpty(favour) && "true".equals(favour)) {
					subAcInfo.setFavour(true);
				}
				
				String starlevel = parser.getAttributeValue("starlevel");
				subAcInfo.setStarLevel(NumberParser.parseIntOrDefault(starlevel, 0));
				
				String meililevel = parser.getAttributeValue("meililevel");
				subAcInfo.setCharmLevel(NumberParser.parseIntOrDefault(meililevel, 0));
				
				String nvshenlevel = parser.getAttributeValue("nvshenlevel");
				subAcInfo.setGoddessLevel(NumberParser.parseIntOrDefault(nvshenlevel, 0));
				
				String fameegg = parser.getAttributeValue("areameililevel");
				subAcInfo.setAreaCharmLevel(NumberParser.parseIntOrDefault(fameegg, 0));
				
				String legendegg = parser.getAttributeValue("areanvshenlevel");
				subAcInfo.setAreaGoddessLevel(NumberParser.parseIntOrDefault(legendegg, 0));
				
				String rank = parser.getAttributeValue("orgname");
				subAcInfo.setOrgName(rank);
			} 
			else if (nodeName.equals("query")) {
				// The operate text overrides the type. "refuse" maps to 1 and "cancel" to 3.
				// "agree" maps to 2 only when an appointment tag was parsed. Otherwise the type
				// from the user tag, or -1, stays, and any other text leaves the type unchanged.
				if (operate != null) {
					int flag = -1;
					if (operate.equals("refuse")) {
						flag = 1;
					} else if (operate.equals("agree")) {
						flag = 2;

						// This fires for every "agree", before the null check below, so subAcInfo
						// may be null here.
						listener.onAppointmentAgreed(subAcInfo);

					} else if (operate.equals("cancel")) {
						flag = 3;
					}

					switch (flag) {
					case 1:
						type = 1;
						break;
					case 2:
						if (subAcInfo == null) {
							break;
						}
						type = 2;
						break;
					case 3:
						type = 3;
						break;
					}

				}

				// Type -1 (no user tag and no matching operate) calls no listener at all. The
				// dispatch happens here, before the break, because nothing runs after the loop.
				switch (type) {
				case 0: {
					listener.onAppointmentRequest(acInfo);

				}
					break;
				case 1: {
					// The refusal reason is always passed as an empty string.
					listener.onAppointmentRefused(jid, "");
				}
					break;
				case 2: {
					int sceneType = 0;
					listener.onAppointment(sceneType, 0,
							subAcInfo);
				}
					break;
				case 3: {
					listener.onAppointmentCancelled(jid);
				}
					break;
				}

				break;
			}
		}
	}


	private void readGiftQuery() throws IOException {
		String gold = "";
		String type = "";
		String giftId = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("gold")) {
				gold = readBodyText();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("type")) {
				type = readBodyText();
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("giftid")) {
				giftId = readBodyText();
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		// type must be present and numeric. With no type tag it stays "" and parseInt throws
		// NumberFormatException before the listener is called.
		listener.onGiftGold(gold, giftId, Integer.parseInt(type));
	}


	private void readTokenQuery() throws IOException {
		String token = "";
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("token")) {
				token = readBodyText();
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onToken(token);
	}


	private void readGiftInfo() throws IOException {
		// This stays null when no gift tag arrives, and the last gift tag wins. customize counts
		// only when it is exactly "1".
		net.dalrira.Gift gift = null;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("gift")) {
				gift = new net.dalrira.Gift();
				gift.setNick(parser.getAttributeValue("nick"));
				gift.setId(parser.getAttributeValue("id"));
				gift.setJid(parser.getAttributeValue("jid"));
				gift.setName(parser.getAttributeValue("name"));
				gift.setUrl(parser.getAttributeValue("url"));
				gift.setType(parser.getAttributeValue("type"));
				gift.setExchangeCount(parser.getAttributeValue("exchangecount"));
				gift.setGold(parser.getAttributeValue("gold"));
				gift.setEarnPoints(parser.getAttributeValue("earnpoints"));
				gift.setCustomized("1".equals(parser.getAttributeValue("customize")));
			} else if (nodeName.equals("query")) {
				break;
			}
		}
		listener.onGiftInfo(gift);
	}


	private void readUserListPlain() throws IOException {
		ArrayList<net.dalrira.AccountInfo> userList = new ArrayList<net.dalrira.AccountInfo>();
		boolean more = false;
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {
				net.dalrira.AccountInfo user = new net.dalrira.AccountInfo();
				user.setJid(parser.getAttributeValue("jid"));
				user.setAvatar(parser.getAttributeValue("avatar"));
				user.setSex(parser.getAttributeValue("sex"));
				user.setNick(parser.getAttributeValue("nick"));
				user.age = parser.getAttributeValue("age");
				user.zodiac = parser.getAttributeValue("zodiac");
				user.shenLevel = parser.getAttributeValue("shenlev");
				user.fameLevel = parser.getAttributeValue("famlev");
				// vauthed and viplev are set even when absent, so they may be null.
				String vtauthed = parser.getAttributeValue("vauthed");
				user.setVauthed(vtauthed);
				String viplevel = parser.getAttributeValue("viplev");
				user.setVipLevel(viplevel);

				user.getSaddleInfo().setSaddle(parser.getAttributeValue("saddle"));
				user.getSaddleInfo().setSaddleLevel(parser.getAttributeValue("sdlev"));

				String vip = parser.getAttributeValue("vip");
				if (vip != null) {
					user.setVip(vip.equals("1"));
				}
				String busy = parser.getAttributeValue("busy");
				if (busy != null) {
					user.setBusy(busy.equals("1"));
				}

				String undisturbed = parser.getAttributeValue("undisturbed");
				if (undisturbed != null) {
					user.setUndisturbed(undisturbed.equals("1"));
				}
				String status = parser.getAttributeValue("status");
				if (status != null) {
					// A malformed status is printed and skipped, so one bad user does not abort
					// the list.
					try {
						int tmpStatus = Integer.parseInt(status);
						user.setStatus(tmpStatus);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				// "viplevel", when present, overrides the "viplev" value set above.
				String viplevel0 = parser.getAttributeValue("viplevel");
				if (viplevel0 != null) {
					user.setVipLevel(viplevel0);
				}

				user.getSaddleInfo().setSaddle(parser.getAttributeValue("saddle"));
				user.getSaddleInfo().setSaddleLevel(parser.getAttributeValue("sdlev"));

				userList.add(user);
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("more")) { // 剩余是否还有未加载的用户
				String moreStr = readBodyText();
				// more becomes true only for the exact text "true".
				if (moreStr.equals("true")) {
					more = true;
				}
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		listener.onUserList(userList, more);
	}


	/**
	 * This is the same as readUserListPlain, but it also reads desk and distance and reports
	 * through onNearbyUserList. The loop likewise ends on "iq".
	 */
	private void readUserListWithMore() throws IOException {
		ArrayList<net.dalrira.AccountInfo> userList = new ArrayList<net.dalrira.AccountInfo>();
		boolean more = false;
		NumberFormat df = new DecimalFormat("0.0");
		while (true) {
			parser.nextToken();
			String nodeName = parser.getName();
			if (nodeName == null) {
				continue;
			}
			if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("user")) {

				net.dalrira.AccountInfo user = new net.dalrira.AccountInfo();
				user.setJid(parser.getAttributeValue("jid"));
				user.setDesk(parser.getAttributeValue("desk"));
				user.setAvatar(parser.getAttributeValue("avatar"));
				user.setSex(parser.getAttributeValue("sex"));
				user.setNick(parser.getAttributeValue("nick"));
				user.age = parser.getAttributeValue("age");
				user.zodiac = parser.getAttributeValue("zodiac");
				user.shenLevel = parser.getAttributeValue("shenlev");
				user.fameLevel = parser.getAttributeValue("famlev");
				String vtauthed = parser.getAttributeValue("vauthed");
				user.setVauthed(vtauthed);
				String viplevel = parser.getAttributeValue("viplev");
				user.setVipLevel(viplevel);

				String distance = parser.getAttributeValue("distance");
				// Unlike the appointment readers, "-1" gets no special case here. It formats as
				// "-0.0km", and non-numeric text throws from parseFloat.
				if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(distance)) {
					distance = df.format(Float.parseFloat(distance) / 1000.0);
					if (distance.equals("0.0")) {
						distance = "0.1";
					}
					user.setDistance(distance + "km");
				}

				String vip = parser.getAttributeValue("vip");
				if (vip != null) {
					user.setVip(vip.equals("1"));
				}
				String busy = parser.getAttributeValue("busy");
				if (busy != null) {
					user.setBusy(busy.equals("1"));
				}

				String undisturbed = parser.getAttributeValue("undisturbed");
				if (undisturbed != null) {
					user.setUndisturbed(undisturbed.equals("1"));
				}
				String status = parser.getAttributeValue("status");
				if (status != null) {
					try {
						int tmpStatus = Integer.parseInt(status);
						user.setStatus(tmpStatus);
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				userList.add(user);
			} else if (parser.getEventType() == XmlPullParser.START_TAG
					&& nodeName.equals("more")) { // 剩余是否还有未加载的用户
				String moreStr = readBodyText();
				if (moreStr.equals("true")) {
					more = true;
				}
			} else if (nodeName.equals("iq")) {
				break;
			}
		}
		listener.onNearbyUserList(userList, more);
	}

	
	/** 设置保护设置 */
	public void modifyProtectSetting(String notify,String sigature,
			String voice,String photo, String jid) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="loveprot.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:loveprotect:setting:modify");
			{
				xml.startTag("jid");
				xml.text(jid);								
				xml.endTag();	
				// The notify element is always written. If all four settings are empty, the server
				// receives an empty notify element.
				xml.startTag("notify");
				// Each setting is optional. A null or empty value omits its element instead of
				// sending it empty.
				if (!TextUtils.isEmpty(notify)) {
					xml.startTag("online");
					xml.text(notify);								
					xml.endTag();					
				}
				if (!TextUtils.isEmpty(sigature)) {
					xml.startTag("sig");
					xml.text(sigature);								
					xml.endTag();					
				}
				if (!TextUtils.isEmpty(voice)) {
					xml.startTag("voice");
					xml.text(voice);								
					xml.endTag();					
				}
				if (!TextUtils.isEmpty(photo)) {
					xml.startTag("photo");
					xml.text(photo);								
					xml.endTag();					
				}
				// This closes notify, and the next two calls close query and then iq. endTag()
				// takes no name, so the nesting depends only on calling it once per startTag, in
				// reverse order.
				xml.endTag();
			}
			xml.endTag();		
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 获取有爱石用户列表 */
	public void requestStoneUsers() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:stone:users");
				
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 制造有爱石 */
	public void makeStone(int stoneType, String with_user) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:stone:make");
			{
				xml.startTag("user");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("stone");
				// stoneType goes out as decimal text, so 2 becomes "2".
				xml.text(stoneType  + "");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 查询有爱石 */
	public void getStoneInfo(String stoneId) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:stone:info");
			{
				xml.startTag("stoneid");
				xml.text(stoneId);								
				xml.endTag();	
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 加温 */
	public void sendHeating(String user, String type, String with_user) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:heating");
			{
				xml.startTag("user");
				xml.text(user);								
				xml.endTag();
				
				xml.startTag("type");
				xml.text(type);								
				xml.endTag();	
				
				// with_user is sent as aim, separate from user.
				xml.startTag("aim");
				xml.text(with_user);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 道具列表 */
	public void requestPropList() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:props:list");
			{
				// The v470 element has no content; only its presence is sent.
				xml.startTag("v470");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 求婚 */
	public void sendMarriageRequest(String with_user, String proposalID, 
			String marriageDressID, String fingerPropID, String backgroundPropID){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:request:send");
			{
				xml.startTag("withuser");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("prop");
				{
					xml.startTag("style");
					xml.text(proposalID);								
					xml.endTag();
					
					xml.startTag("dress");
					xml.text(marriageDressID);								
					xml.endTag();
					
					xml.startTag("ring");
					xml.text(fingerPropID);								
					xml.endTag();
					
					xml.startTag("backpic");
					xml.text(backgroundPropID);								
					xml.endTag();
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 请求求婚信息
	 */
	public void getMarriageRequestInfo(String with_user,String myUsername){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:request:info");
			{
				// The other user is sent as the applicant and the caller's own name as touser, so
				// swapping the arguments reverses the roles.
				xml.startTag("applicant");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("touser");
				xml.text(myUsername);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 应答求婚
	 */
	public void respondMarriage(String with_user, String answer, String swearText, String swearVoice) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:response");
			{
				xml.startTag("applicant");
				xml.text(with_user);								
				xml.endTag();
				
				xml.startTag("answer");
				xml.text(answer);								
				xml.endTag();
				
				// Same rule as in submitWedding: at most one swear element is written, text wins
				// over voice, and none is written when both are blank.
				if(!StringUtils.isBlank(swearText)){
					xml.startTag("swear");
					xml.attribute("text",swearText);
					xml.endTag();
				}else if(!StringUtils.isBlank(swearVoice)){
					xml.startTag("swear");
					xml.attribute("voice",swearVoice);
					xml.endTag();
				}
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/** 请求婚礼信息 */
	public void getWeddingInfo(String with_user) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:wedding:info");
			{
				xml.startTag("withuser");
				xml.text(with_user);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 获取请帖价格 */
	public void getInvitationPrice() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:price");
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 购买请帖 */
	public void buyInvitation(int invitationId, String marryid) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:buy");
			{
				xml.startTag("marryid");
				xml.text(marryid);								
				xml.endTag();
				
				xml.startTag("invitationid");
				// invitationId goes out as decimal text, so 12 becomes "12".
				xml.text(invitationId  + "");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 提交婚礼申请 */
	public void submitWedding(String swearText, String swearVoice, 
			String weddingDate, int weddingTime, ArrayList<UserInfo2> invocationInfo, 
			String invocationType1, String invocationType2, String invocationType3,
			String marryId, UserInfo2 groom_best_man, UserInfo2 bride_best_man) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:wedding:submit");
			{
				// Text takes precedence over voice. When both are non-blank only the text is sent,
				// and when both are blank no swear element is written at all.
				if(!StringUtils.isBlank(swearText)){
					xml.startTag("swear");
					xml.attribute("text",swearText);
					xml.endTag();
				}else if(!StringUtils.isBlank(swearVoice)){
					xml.startTag("swear");
					xml.attribute("voice",swearVoice);
					xml.endTag();
				}
								
				{
					xml.startTag("date");
					xml.text(weddingDate);								
					xml.endTag();
				}
				
				{
					xml.startTag("timeid");
					// The time slot goes out as decimal text under timeid, so 3 becomes "3".
					xml.text(String.valueOf(weddingTime));								
					xml.endTag();
				}
				
				{
					xml.startTag("marryid");
					xml.text(marryId);								
					xml.endTag();
				}
				// The best man and bridesmaid elements are omitted when null. When present, only
				// the jid is sent.
				if(groom_best_man != null){
					xml.startTag("grooms");
					xml.text(groom_best_man.getJid());								
					xml.endTag();
				}
				if(bride_best_man != null){
					xml.startTag("bridmaid");
					xml.text(bride_best_man.getJid());								
					xml.endTag();
				}
				// The quick element is written only when at least one type is non-blank. Blank
				// types are skipped rather than sent empty. With types "", "a", "b" the server
				// gets two type elements, "a" then "b", and nothing shows which slot each came
				// from.
				if(!StringUtils.isBlank(invocationType1) 
						|| !StringUtils.isBlank(invocationType2) 
						|| !StringUtils.isBlank(invocationType3)){  
					xml.startTag("quick");
					{
						if(!StringUtils.isBlank(invocationType1)){
							xml.startTag("type");
							xml.text(invocationType1);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType2)){
							xml.startTag("type");
							xml.text(invocationType2);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType3)){
							xml.startTag("type");
							xml.text(invocationType3);								
							xml.endTag();
						}
					}
					xml.endTag();
				}
				// A null or empty list sends no to element. Every entry must be non-null, because
				// getJid() is called on each one and only IOException is caught.
				if(invocationInfo != null){
					if(invocationInfo.size() > 0){
						xml.startTag("to");
						{
							for (UserInfo2 inv : invocationInfo) {
								xml.startTag("jid");
								xml.text(inv.getJid());								
								xml.endTag();
							}
						}
						xml.endTag();
					}
				}
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 发送电子请帖 */
	public void sendInvitations(ArrayList<UserInfo2> invocationInfo,
			String invocationType1, String invocationType2, String invocationType3, String marryId) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:send");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
				
				// Same rule as in submitWedding: quick appears only if some type is non-blank, and
				// blank types leave no placeholder.
				if(!StringUtils.isBlank(invocationType1) 
						|| !StringUtils.isBlank(invocationType2) 
						|| !StringUtils.isBlank(invocationType3)){  
					xml.startTag("quick");
					{
						if(!StringUtils.isBlank(invocationType1)){
							xml.startTag("type");
							xml.text(invocationType1);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType2)){
							xml.startTag("type");
							xml.text(invocationType2);								
							xml.endTag();
						}
						
						if(!StringUtils.isBlank(invocationType3)){
							xml.startTag("type");
							xml.text(invocationType3);								
							xml.endTag();
						}
					}
					xml.endTag();
				}
				// A null or empty list sends no to element, and every entry must be non-null
				// because getJid() is called on each one.
				if(invocationInfo != null){
					if(invocationInfo.size() > 0){
						xml.startTag("to");
						{
							for (UserInfo2 inv : invocationInfo) {
								xml.startTag("jid");
								xml.text(inv.getJid());								
								xml.endTag();
							}
						}
						xml.endTag();
					}
				}
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 获取快速邀请列表 */
	public void requestQuickInvList() {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:quickinv:list");
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 查看请贴详情 */
	public void getInvitationDetail(String marryid) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:invitation:datail");
			{
				xml.startTag("marryid");						
				xml.text(marryid);								 
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	
	/** 获取爱情空间 */
	public void getLoveZone(String marryId, boolean isMarry) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:lovezone");
			{
				xml.startTag("marryid");						
				xml.text(marryId);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 爱情空间动态列表 */
	public void getLoveZoneDynamics(String start, String count) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","get");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:lovezone:dynamic:list");
			{
				// start and count are passed through unchecked as attributes of page.
				xml.startTag("page");
				xml.attribute("start", start);
				xml.attribute("count", count);
				xml.endTag();	
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	/** 发表爱情空间动态 */
	public void sendLoveZoneDynamic(String text, String pic) {
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:lovezone:dynamic:send");
			{
				xml.startTag("data");
				{
					// Both attributes are always set, whatever text and pic hold.
					xml.attribute("text", text);
					xml.attribute("pic", pic);
				}
				xml.endTag();	
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 离婚 */
	public void divorce(String marryid, boolean isForce){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="marriage.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:marriage:divorce");
			{
				xml.startTag("marryid");						
				xml.text(marryid);								
				xml.endTag();
				
				xml.startTag("force");						
				// force is sent as the literal text "true" or "false".
				xml.text(isForce ? "true" : "false");								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 进入婚礼房间 */
	public void joinWedding(String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			// Wedding-room requests go to wedding.mk. Proposal, marriage and love-zone requests go
			// to marriage.mk, and the protect setting goes to loveprot.mk.
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:join");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 发送婚礼文本消息 */
	public void sendWeddingTextMsg(String channelId, String body, String at, 
			String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:livemsg:send");
			{
				xml.startTag("msg");
				{
					// The type attribute is set while msg is still the innermost open element and
					// before its first child, so it belongs to msg and not to marryid.
					xml.attribute("type", channelId);
					
					xml.startTag("marryid");
					xml.text(marryId);								
					xml.endTag();
					
					xml.startTag("body");
					xml.text(body);
					xml.endTag();
					
					// at is optional and is omitted when null or empty.
					if (!TextUtils.isEmpty(at)) {
						xml.startTag("at");
						xml.text(at);
						xml.endTag();
					}
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 发送婚礼语音消息 */
	public void sendWeddingVoiceMsg(String channelId, String body, String at, 
			String marryId, String fileid, String length){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:livemsg:send");
			{
				xml.startTag("msg");
				{
					// The type attribute is set before the first child of msg so that it stays on
					// msg.
					xml.attribute("type", channelId);
					
					xml.startTag("marryid");
					xml.text(marryId);								
					xml.endTag();
					
					xml.startTag("body");
					xml.text(body);
					xml.endTag();
					
					// The voice element carries the file id and length as attributes. The body
					// element is still sent alongside it.
					xml.startTag("voice");
					{
						xml.attribute("fileid", fileid);
						xml.attribute("len", length);
					}
					xml.endTag();
					
					// at is optional and is omitted when null or empty.
					if (!TextUtils.isEmpty(at)) {
						xml.startTag("at");
						xml.text(at);
						xml.endTag();
					}
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 退出婚礼房间 */
	public void exitWedding(String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:exit");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 伴郎伴娘婚礼申请结果 */
	public void confirmWedding(String myUserName, String with_user, boolean isApplyGroom
			, String marryId){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:confirm");
			{
				xml.startTag("marryid");
				xml.text(marryId);								
				xml.endTag();
				
				xml.startTag("answer");
				{
					// The role decides the attribute name, bridegroom or bride. The value is the
					// caller's own user name either way, and exactly one of the two attributes is
					// sent.
					if(isApplyGroom){
						xml.attribute("bridegroom", myUserName);
					}else{
						xml.attribute("bride", myUserName);
					}
					
				}
				xml.endTag();
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/** 赠送天降礼物 */
	public void sendGiftRain(String giftName,  String marryid, String isPlazaRain){
		try {
			String id=com.elvavan.cnmeach.newpack.util.RandomStringGenerator.getInstance().nextId(8);
			String to="wedding.mk";
			XmlBuilder xml=new XmlBuilder();
			xml.startTag("iq");
			xml.attribute("id",id);
			xml.attribute("to",to);
			xml.attribute("type","set");
			
			xml.startTag("query");
			xml.attribute("xmlns","jabber:moblove:wedding:giftrain");
			{
				xml.startTag("marryid");
				xml.text(marryid);								
				xml.endTag();
				
				xml.startTag("gift");
				{
					xml.attribute("name", giftName);
				}
				xml.endTag();
				
				xml.startTag("plazarain");
				// isPlazaRain is sent verbatim as element text and is not converted from a
				// boolean.
				xml.text(isPlazaRain);								
				xml.endTag();
				
			}
			xml.endTag();
			xml.endTag();
			connection.write(xml.toXml());
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
