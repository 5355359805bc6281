/*
 * Carries account credentials along with device and network identifiers (phone device id, MAC
 * address, carrier, cell id and cell info, location, device id, BSSID) and an AddressInfo. Each
 * value is set and read through its own accessor with no checks or conversion, so nulls and empty
 * strings pass through unchanged.
 */
package net.dalrira;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	private String username;
	/**
	 * A plain String in a non-transient field, so Java serialization of a DeviceInfo writes it out
	 * along with the other fields.
	 */
	private String password;
	private String phoneDeviceId;
	private String macAddress;
	private String userId;
	private String carrierName;
	private String cellId;
	private String location;
	private String cellInfo;
	private String deviceId;
	private String bssid;
	/**
	 * getAddressInfo returns the same object passed to setAddressInfo, so changes made through
	 * either reference are seen by both.
	 */
	private AddressInfo addressInfo;

	public DeviceInfo() {
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhoneDeviceId(String phoneDeviceId) {
		this.phoneDeviceId = phoneDeviceId;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public void setCellId(String cellId) {
		this.cellId = cellId;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setCellInfo(String cellInfo) {
		this.cellInfo = cellInfo;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setBssid(String bssid) {
		this.bssid = bssid;
	}

	public void setAddressInfo(AddressInfo addressInfo) {
		this.addressInfo = addressInfo;
	}

	public AddressInfo getAddressInfo() {
		return addressInfo;
	}

	public String getBssid() {
		return bssid;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public String getCellId() {
		return cellId;
	}

	public String getCellInfo() {
		return cellInfo;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getLocation() {
		return location;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getPassword() {
		return password;
	}

	public String getPhoneDeviceId() {
		return phoneDeviceId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}
}
