package net.dalrira;

import java.io.Serializable;

public class RoomConfig implements Serializable {

	private String title;
	private int capacity;
	private int magic;
	private String description;
	private String note;
	private int roomId;
	private int hp;
	private int luck;
	private String ownerName;
	private String user;
	private String userNick;
	private boolean enough;
	private int everyday;
	private int neck;
	private boolean neckUsable;
	private int kiss;
	private boolean kissUsable;
	private int sweet;
	private boolean intimacy;
	private boolean noReqOther;
	private boolean ready;
	private boolean started;
	private String gold;
	private boolean locked;
	private String mapId;
	private String score;
	private String rank;
	private int level;
	private String password;
	private String exp;
	private String speed;
	private String attack;
	private String defense;
	private String sincerityValue;
	private int status;
	private String sex;
	private String yesterday;
	private String today;
	private int spend;
	private String total;
	private int left;
	private String userAvatar;
	private int marryCode;
	private int minRank;
	private String stoneId;

	public RoomConfig() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getMagic() {
		return magic;
	}

	public void setMagic(int magic) {
		this.magic = magic;
	}

	public String getDescription() {
		return description;
	}

	public String getNote() {
		return note;
	}

	public int getRoomId() {
		return roomId;
	}

	public int getHp() {
		return hp;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public int getLuck() {
		return luck;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public void setEnough(boolean enough) {
		this.enough = enough;
	}

	public void setEveryday(int everyday) {
		this.everyday = everyday;
	}

	public void setNeck(int neck) {
		this.neck = neck;
	}

	public void setNeckUsable(boolean neckUsable) {
		this.neckUsable = neckUsable;
	}

	public void setKiss(int kiss) {
		this.kiss = kiss;
	}

	public void setKissUsable(boolean kissUsable) {
		this.kissUsable = kissUsable;
	}

	public void setSweet(int sweet) {
		this.sweet = sweet;
	}

	public void setIntimacy(boolean intimacy) {
		this.intimacy = intimacy;
	}

	public void setNoReqOther(boolean noReqOther) {
		this.noReqOther = noReqOther;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isStarted() {
		return started;
	}

	public String getGold() {
		return gold;
	}

	public boolean isLocked() {
		return locked;
	}

	public String getMapId() {
		return mapId;
	}

	public String getScore() {
		return score;
	}

	public String getRank() {
		return rank;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPassword() {
		return password;
	}

	public String getExp() {
		return exp;
	}

	public String getSpeed() {
		return speed;
	}

	public String getAttack() {
		return attack;
	}

	public String getDefense() {
		return defense;
	}

	public String getSincerityValue() {
		return sincerityValue;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setYesterday(String yesterday) {
		this.yesterday = yesterday;
	}

	public void setToday(String today) {
		this.today = today;
	}

	public void setSpend(int spend) {
		this.spend = spend;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}

	public void setMarryCode(int marryCode) {
		this.marryCode = marryCode;
	}

	public void setMinRank(int minRank) {
		this.minRank = minRank;
	}

	public void setStoneId(String stoneId) {
		this.stoneId = stoneId;
	}
}
