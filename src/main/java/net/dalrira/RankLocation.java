/*
 * Holds an area, province and city for a ranking; area and city are read back, while province is
 * only written.
 */
package net.dalrira;

import java.io.Serializable;

public class RankLocation implements Serializable {

	private String area;
	private String province;
	private String city;

	public RankLocation() {
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
