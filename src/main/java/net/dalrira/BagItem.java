/*
 * A read-only bag entry built on NamedHolder. It adds a quantity, item and props ids, subtitle,
 * url, end time, source, ItemType, tag and name3, each with a getter and none with a setter. The
 * values are the constructor's zeros and nulls unless deserialization fills them.
 */
package net.dalrira;

import java.io.Serializable;

public class BagItem extends NamedHolder implements Serializable {

	private int quantity;
	private String itemId;
	private String subtitle;
	private String url;
	private String endTime;
	private String source;
	private String propsId;
	private ItemType type;
	private String tag;
	private String name3;

	public BagItem() {
	}

	public int getQuantity() {
		return quantity;
	}

	public String getItemId() {
		return itemId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getUrl() {
		return url;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getSource() {
		return source;
	}

	public String getPropsId() {
		return propsId;
	}

	public ItemType getType() {
		return type;
	}

	public String getTag() {
		return tag;
	}

	public String getName3() {
		return name3;
	}
}
