/*
 * Serializable contact address record with note, zip, name, phone, email, address and several
 * identifier fields.
 */
package net.dalrira;

import java.io.Serializable;

public class AddressInfo implements Serializable {

	private String note;
	private String zip;
	/**
	 * uniqueId, uuid and mac have getters but no setter here, so a new instance returns null for
	 * each.
	 */
	private String uniqueId;
	private String uuid;
	private String name;
	private String phone;
	private String email;
	private String address;
	private String mac;

	public AddressInfo() {
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getUuid() {
		return uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * email can be set but has no getter in this class.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMac() {
		return mac;
	}
}
