/*
 * Holds one award entry's title, count, icon, price, remark and unit for serialization. There are
 * only setters and a no-argument constructor, so the class takes values in but never hands any
 * back.
 */
package net.dalrira;

import java.io.Serializable;

public class AwardInfo implements Serializable {

	private String title;
	private int count;
	private String icon;
	private int price;
	private String remark;
	private String unit;

	public AwardInfo() {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}
