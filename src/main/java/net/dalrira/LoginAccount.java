package net.dalrira;

import java.io.Serializable;

/**
 * The credentials and client details of an account login, as XmppClient.loginWithAccount reads
 * them (through the short accessor names it calls).
 */
public class LoginAccount implements Serializable {

	private String username;
	private String password;
	private String nickname;
	private String serverName;
	private String ticket;
	private String signature;
	private String sessionKey;
	private String deviceModel;
	private String sdkVersion;
	private String referrer;
	private String timezone;
	private String resource;

	/** The account name. */
	public String a() {
		return username;
	}

	/** The password. */
	public String b() {
		return password;
	}

	/** The nickname. */
	public String c() {
		return nickname;
	}

	/** The server name. */
	public String d() {
		return serverName;
	}

	/** The login ticket. */
	public String e() {
		return ticket;
	}

	/** The signature. */
	public String f() {
		return signature;
	}

	/** The session key. */
	public String g() {
		return sessionKey;
	}

	/** The device model. */
	public String h() {
		return deviceModel;
	}

	/** The SDK version. */
	public String i() {
		return sdkVersion;
	}

	/** The referrer. */
	public String j() {
		return referrer;
	}

	/** The time zone. */
	public String k() {
		return timezone;
	}

	/** The resource the connection binds. */
	public String l() {
		return resource;
	}
}
