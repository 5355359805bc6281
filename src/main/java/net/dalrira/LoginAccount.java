package net.dalrira;

import java.io.Serializable;

/**
 * The credentials and client details of an account login.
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
	public String getUsername() {
		return username;
	}

	/** The password. */
	public String getPassword() {
		return password;
	}

	/** The nickname. */
	public String getNickname() {
		return nickname;
	}

	/** The server name. */
	public String getServerName() {
		return serverName;
	}

	/** The login ticket. */
	public String getTicket() {
		return ticket;
	}

	/** The signature. */
	public String getSignature() {
		return signature;
	}

	/** The session key. */
	public String getSessionKey() {
		return sessionKey;
	}

	/** The device model. */
	public String getDeviceModel() {
		return deviceModel;
	}

	/** The SDK version. */
	public String getSdkVersion() {
		return sdkVersion;
	}

	/** The referrer. */
	public String getReferrer() {
		return referrer;
	}

	/** The time zone. */
	public String getTimezone() {
		return timezone;
	}

	/** The resource the connection binds. */
	public String getResource() {
		return resource;
	}
}
