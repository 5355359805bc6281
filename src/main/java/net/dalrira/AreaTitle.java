/*
 * Serializable record of an area, holding its numeric areaId, its name and a plaza value; toString
 * labels areaId as id.
 */
package net.dalrira;

import java.io.Serializable;

public class AreaTitle  implements Serializable {

	private int areaId;
	private String area;
	private int plaza;



	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
	
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public int getPlaza() {
		return plaza;
	}
	public void setPlaza(int plaza) {
		this.plaza = plaza;
	}
	@Override
	public String toString() {
		return "AreaTitle [id=" + areaId + ", area=" + area + ", plaza="
				+ plaza + "]";
	}

	/**
	 * A boxed id, so it can hold null, kept apart from areaId, which is what toString reports as
	 * id.
	 */
	private Integer id;

	public void setId(Integer id) {
		this.id = id;
	}
}
