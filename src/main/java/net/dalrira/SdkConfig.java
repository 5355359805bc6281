/*
 * Holds SDK settings: app key, app id, token and device id, with prefix and channel as public
 * fields. Several getters read other fields than their names suggest.
 */
package net.dalrira;

import java.io.Serializable;

public class SdkConfig implements Serializable {

	public String prefix;
	public String channel;

	private String appKey;
	private String price;
	private String appId;
	private String token;
	private String percent;
	private String goldAmount;
	private String deviceId;

	public SdkConfig() {
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getPrice() {
		// Returns appKey, so setAppKey also decides what getPrice gives.
		return appKey;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getPercent() {
		// Returns token, the same value as getToken.
		return token;
	}

	public String getGoldAmount() {
		// Returns appId, the same value as getAppId.
		return appId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
