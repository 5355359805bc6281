package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class LoveHomeInfo implements Serializable {

	private ArrayList messages;
	private boolean more;
	private boolean hasMore;
	private String groomName;
	private String brideName;
	private String groomAvatar;
	private String brideAvatar;
	private String days;
	private int msgCount;
	private String husbandJid;
	private String husbandNick;
	private String husbandAvatar;
	private String wifeJid;
	private String wifeNick;
	private String wifeAvatar;
	private String dynamicCount;
	private ArrayList dynamics;

	public LoveHomeInfo() {
	}

	public ArrayList getMessages() {
		return messages;
	}

	public boolean hasMore() {
		return more;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public String getGroomName() {
		return groomName;
	}

	public String getBrideName() {
		return brideName;
	}

	public String getGroomAvatar() {
		return groomAvatar;
	}

	public String getBrideAvatar() {
		return brideAvatar;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public void setHusbandJid(String husbandJid) {
		this.husbandJid = husbandJid;
	}

	public void setHusbandNick(String husbandNick) {
		this.husbandNick = husbandNick;
	}

	public void setHusbandAvatar(String husbandAvatar) {
		this.husbandAvatar = husbandAvatar;
	}

	public void setWifeJid(String wifeJid) {
		this.wifeJid = wifeJid;
	}

	public void setWifeNick(String wifeNick) {
		this.wifeNick = wifeNick;
	}

	public void setWifeAvatar(String wifeAvatar) {
		this.wifeAvatar = wifeAvatar;
	}

	public void setDynamicCount(String dynamicCount) {
		this.dynamicCount = dynamicCount;
	}

	public void setDynamics(ArrayList dynamics) {
		this.dynamics = dynamics;
	}
}
