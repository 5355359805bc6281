/*
 * Read-only holder of two groups of values: protected profile fields (verification flag, phone,
 * telegram, country, twitter, height, blood type) that a subclass can set directly, and private
 * server settings (download and upload servers, domain, host, port, resource) exposed only through
 * getters. encryption is the one public field, open to assignment by any caller.
 */
package net.dalrira;

import java.io.Serializable;

public class DistributorInfo implements Serializable {

	protected boolean verified;
	protected String phone;
	protected String telegram;
	protected String country;
	protected String twitter;
	protected String height;
	protected String bloodType;

	public DistributorInfo() {
	}

	public boolean isVerified() {
		return verified;
	}

	public String getPhone() {
		return phone;
	}

	public String getTelegram() {
		return telegram;
	}

	public String getCountry() {
		return country;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getHeight() {
		return height;
	}

	public String getBloodType() {
		return bloodType;
	}

	private String downloadServer;
	private String resource;
	private String serverDomain;
	private String serverHost;
	/**
	 * Kept as a String, so callers must parse it before using it as a port number.
	 */
	private String serverPort;
	private String uploadServer;
	public String encryption;

	public String getDownloadServer() {
		return downloadServer;
	}

	public String getResource() {
		return resource;
	}

	public String getServerDomain() {
		return serverDomain;
	}

	public String getServerHost() {
		return serverHost;
	}

	public String getServerPort() {
		return serverPort;
	}

	public String getUploadServer() {
		return uploadServer;
	}
}
