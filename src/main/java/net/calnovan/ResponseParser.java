package net.calnovan;

import android.text.TextUtils;
import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.base.common.util.log.LogUtil;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.util.LogPrinter;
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

import net.dalrira.AddressInfo;
import net.dalrira.ContactInfo3;
import net.dalrira.UserInfo2;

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
	private String avatarUrl2 = "";
	private String deviceModel = "";
	private String downFrom = "";
	private String clientVersion = "";
	private String clientChannel = "";
	private String locale = "";
	private String body = "";
	private String authType = "";
	private String appKey2 = "";
	private String text = "";
	private String channel2 = "";
	private String fromJid = "";
	private String extraVersion = "";
	public String content = "";
	private String remark = "";
	private String extra = "";
	private int state = -1;
	private String accessToken = null;
	private String extraToken = null;
	private String loginName = null;
	private final String cipherKey = LooveeService.getEncryptKey();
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

	public ResponseParser(String localPart, String password, String groupId,
			int connectType, String localPort, String remotePort,
			boolean secure, String serverName2) {
		pageSize = 0;
		maxRetries = 1;
		connectTimeout = 2;
		mode = 0;
		flags = 1;
		heartbeatInterval = 2;
		maxRetries2 = 3;
		domain = serverName2;
		this.serverName2 = remotePort;
		this.username = localPart;
		this.password = password;
		this.groupId = groupId;
		this.connectType = connectType;
		// connect to the given host, or to the domain when no host is given
		if (localPort == null) {
			this.deviceId = serverName2;
		} else {
			this.deviceId = localPort;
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
		if (App.isDebugMode()) {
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

	public void setDeviceType(String str) {
		this.authType = str;
	}

	public void setAppKey(String str) {
		this.appKey2 = str;
	}

	public void setImei(String str) {
		this.text = str;
	}

	public void setOsVersion(String str) {
		this.fromJid = str;
	}

	public void setLanguage(String str) {
		this.extraVersion = str;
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

	public void setClientChannel(String str) {
		this.clientChannel = str;
	}

	public void setLocale(String str) {
		this.locale = str;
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

	public void setNickname(String str) {
		this.avatarUrl2 = str;
	}

	public void setServerName(String str) {
		if (str != null)
			this.censusServer2 = str;
	}

	public void setToken(String str) {
		this.body = str;
	}

	public String getToken() {
		return body;
	}

	public void setDownFrom(String str) {
		this.downFrom = str;
	}

	public void setTimezone(String str) {
		this.extra = str;
	}

	private void logReceivedXml() {
		if (App.isDebugMode()) {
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
				if (App.isDebugMode()) {
					Logger.write("INFO", "Jxa", "[ 开始登录:连接ip " + deviceId + " 端口 "
							+ serverName2 + " ]");
				}
				socket = new Socket();
				socket.connect(sockAddr, 10000);
				parser = new XmlReader(socket.getInputStream());
				connection = new XmlWriter(socket.getOutputStream());
			} else {
				setState(1);
				LogPrinter.logWarn("Jxa", "连接ip " + deviceId + " 端口 " + serverName2);
				if (App.isDebugMode()) {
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
			if (App.isDebugMode()) {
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
				registerAccount(account2, avatarUrl2, extraVersion, packet,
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
			LogUtil.debug("SEND: " + header);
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

	private void sendIfConnected(AddressInfo fico, String str,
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

}
