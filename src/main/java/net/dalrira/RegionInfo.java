/*
 * Holds an address split into province, city, county, town and village, a detail line and a label,
 * together with a count, a records list, a message id and an org id.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionInfo implements Serializable {

	private String village;
	private String detail;
	private String town;
	private String label;
	/**
	 * Starts as an empty list, so getRecords on a new instance is non-null; with no setter,
	 * callers add to the returned list itself.
	 */
	private ArrayList records = new ArrayList();
	/**
	 * Kept apart from records and not tied to its size: adding three records leaves count at
	 * whatever setCount last stored.
	 */
	private int count;
	private String province;
	private String county;
	private String city;
	/**
	 * msgId and orgId are written here but have no getters.
	 */
	private String msgId;
	private String orgId;

	public RegionInfo() {
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ArrayList getRecords() {
		return records;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCounty() {
		return county;
	}

	public void setCounty(String county) {
		this.county = county;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
}
