/*
 * One gift as a ShopItem, with its own id, name, icon and file id. Setters store values as given:
 * gold and earnPoints are kept as text and never parsed, and exchangeCount and customized are
 * plain values.
 */
package net.dalrira;

import java.io.Serializable;

public class Gift extends ShopItem implements Serializable {

	private String fileId;
	private String name;
	private String id;
	private boolean promoted;
	private String icon;
	private String nick;
	private String jid;
	private String url;
	private String type;
	private int exchangeCount;
	private String gold;
	private String earnPoints;
	private boolean customized;

	public Gift() {
	}

	public String getFileId() {
		return fileId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isPromoted() {
		return promoted;
	}

	public String getIcon() {
		return icon;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setExchangeCount(int exchangeCount) {
		this.exchangeCount = exchangeCount;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setEarnPoints(String earnPoints) {
		this.earnPoints = earnPoints;
	}

	public void setCustomized(boolean customized) {
		this.customized = customized;
	}
}
