package net.dalrira;

import java.io.Serializable;

public class AccountStore implements Serializable {

	private ExtendedProfile serverInfo;
	private String latitude;
	private String longitude;
	private String reconnectConfig;
	private DistributorInfo distributorInfo;

	public AccountStore() {
	}

	public ExtendedProfile getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(ExtendedProfile serverInfo) {
		this.serverInfo = serverInfo;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getReconnectConfig() {
		return reconnectConfig;
	}

	public DistributorInfo getDistributorInfo() {
		return distributorInfo;
	}
	public void saveDistributorInfo(DistributorInfo arg0) {
		// LOGIC
	}

	private boolean location;

	public boolean hasLocation() {
		return location;
	}
}
