/*
 * Bundles an account's server profile, reconnect settings, distributor info and last location into
 * one serializable object. serverInfo and reconnectConfig start as fresh objects, while
 * distributorInfo stays null until saveDistributorInfo runs.
 */
package net.dalrira;

import java.io.Serializable;

public class AccountStore implements Serializable {

	private ExtendedProfile serverInfo = new ExtendedProfile();
	private String latitude;
	private String longitude;
	private ReconnectConfig reconnectConfig = new ReconnectConfig();
	private DistributorInfo distributorInfo;

	public AccountStore() {
	}

	public ExtendedProfile getServerInfo() {
		return serverInfo;
	}

	/**
	 * Replaces the default object outright, so passing null makes getServerInfo return null.
	 */
	public void setServerInfo(ExtendedProfile serverInfo) {
		this.serverInfo = serverInfo;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public ReconnectConfig getReconnectConfig() {
		return reconnectConfig;
	}

	public DistributorInfo getDistributorInfo() {
		return distributorInfo;
	}
	/**
	 * Keeps the distributor info with the account, where getDistributorInfo reads it.
	 */
	public void saveDistributorInfo(DistributorInfo distributorInfo) {
		this.distributorInfo = distributorInfo;
	}

	/**
	 * Whether a latitude and a longitude are stored.
	 */
	public boolean hasLocation() {
		// Example: latitude "31.2" with longitude unset gives false; both must be non-null and of
		// nonzero length.
		return latitude != null && latitude.length() > 0 && longitude != null && longitude.length() > 0;
	}
}
