/*
 * A settings record whose setters mostly store into fields under other names, often turning ints
 * into strings, so each getter returns whatever its mapped setter last stored. setNeck feeds
 * getExp, setKiss getSpeed, setSweet getAttack, setEveryday getGold, setLeft getMapId,
 * setYesterday getScore, setToday getRank, setTotal getPassword and setSpend getLevel; setLeft(5),
 * for instance, makes getMapId() "5".
 */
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
	private boolean neckUsable;
	private boolean kissUsable;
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
	private String sex;
	private int minRank;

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
		// magic is also copied into defense as text, so setMagic(7) makes getMagic() 7 and
		// getDefense() "7".
		this.defense = String.valueOf(magic);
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
		// The user string becomes ownerName, returned by getOwnerName.
		this.ownerName = user;
	}

	public void setUserNick(String userNick) {
		// userNick is kept in note, so getNote returns it.
		this.note = userNick;
	}

	public void setEnough(boolean enough) {
		// enough is kept as locked, read by isLocked.
		this.locked = enough;
	}

	public void setEveryday(int everyday) {
		this.gold = String.valueOf(everyday);
	}

	public void setNeck(int neck) {
		this.exp = String.valueOf(neck);
	}

	public void setNeckUsable(boolean neckUsable) {
		this.neckUsable = neckUsable;
	}

	public void setKiss(int kiss) {
		this.speed = String.valueOf(kiss);
	}

	public void setKissUsable(boolean kissUsable) {
		this.kissUsable = kissUsable;
	}

	public void setSweet(int sweet) {
		this.attack = String.valueOf(sweet);
	}

	public void setIntimacy(boolean intimacy) {
		// intimacy is kept as started, read by isStarted.
		this.started = intimacy;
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
		// Writes roomId, not level: getRoomId returns it, while getLevel returns what setSpend
		// stored. With setLevel(3) and setSpend(10), getRoomId() is 3 and getLevel() is 10.
		this.roomId = level;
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
		// status is kept as capacity, read by getCapacity.
		this.capacity = status;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setYesterday(String yesterday) {
		this.score = yesterday;
	}

	public void setToday(String today) {
		this.rank = today;
	}

	public void setSpend(int spend) {
		this.level = spend;
	}

	public void setTotal(String total) {
		this.password = total;
	}

	public void setLeft(int left) {
		this.mapId = String.valueOf(left);
	}

	public void setUserAvatar(String userAvatar) {
		// The avatar string lands in description, returned by getDescription.
		this.description = userAvatar;
	}

	public void setMarryCode(int marryCode) {
		// marryCode is kept in luck, read by getLuck.
		this.luck = marryCode;
	}

	public void setMinRank(int minRank) {
		this.minRank = minRank;
	}

	public void setStoneId(String stoneId) {
		// stoneId overwrites title, so the later of setTitle and setStoneId decides what getTitle
		// returns.
		this.title = stoneId;
	}
}
