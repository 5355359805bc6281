/*
 * Sworn-group record, extending Card, that carries the group's id, name, level, experience,
 * members and join and action values. Many getters are aliases over a few fields, so one setter
 * feeds several readers: setLaunch feeds getInitiatorId, getInviter and getCreatorId, and setState
 * feeds getRankCount, getStatusCode and getSwornStatus. The fellows and friends lists start empty
 * rather than null.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class SwornInfo extends Card implements Serializable {

	private String id;
	private String errorCode;
	private String name;
	private String status;
	private String callName;
	private String level;
	/**
	 * fellows backs getMembers, getFellows, getFellowList and getRequests, which all return this
	 * same list object; setFellows swaps it for every one of them at once.
	 */
	private ArrayList fellows = new ArrayList();
	private String launch;
	private String isAddNew;
	private String isModInfo;
	private boolean confirmed;
	private boolean finished;
	private boolean pendingAction;
	private String type;
	private String levelName;
	private String lifeStatus;
	private String category;
	private String action;
	private int meJoin;
	private String totemPic;
	private String state;
	private String tache;
	private String upTache;
	private ArrayList friends = new ArrayList();

	public SwornInfo() {
	}

	public ArrayList getMembers() {
		return fellows;
	}

	/**
	 * id is also returned by getIntimateId and getSwornId.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * getResultCode and getCode both return errorCode.
	 */
	public String getResultCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getCode() {
		return errorCode;
	}

	/**
	 * name is also returned by getSwornName and getTitle.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * getExperience reads tache and getMaxExperience reads upTache, set by setTache and
	 * setUpTache.
	 */
	public String getExperience() {
		return tache;
	}

	public String getMaxExperience() {
		return upTache;
	}

	public void setCallName(String callName) {
		this.callName = callName;
	}

	public String getInitiatorId() {
		return launch;
	}

	public String getIntimateId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public ArrayList getFellows() {
		return fellows;
	}

	public void setFellows(ArrayList fellows) {
		this.fellows = fellows;
	}

	public void setLaunch(String launch) {
		this.launch = launch;
	}

	public void setIsAddNew(String isAddNew) {
		this.isAddNew = isAddNew;
	}

	public void setIsModInfo(String isModInfo) {
		this.isModInfo = isModInfo;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public boolean isFinished() {
		return finished;
	}

	public String getSwornName() {
		return name;
	}

	public String getSwornId() {
		return id;
	}

	public String getRankCount() {
		return state;
	}

	public ArrayList getFellowList() {
		return fellows;
	}

	public boolean hasPendingAction() {
		return pendingAction;
	}

	public String getStatusCode() {
		return state;
	}

	public String getInviter() {
		return launch;
	}

	/**
	 * True only when action equals the exact, case-sensitive text agree; a null action or a
	 * different spelling such as Agree gives false.
	 */
	public boolean isAccepted() {
		return "agree".equals(action);
	}

	public String getType() {
		return type;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getCreatorId() {
		return launch;
	}

	public String getTitle() {
		return name;
	}

	public String getLifeStatus() {
		return lifeStatus;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * setMeJoined, setMeJoin and setIsMeJoin all write meJoin, which getMeJoin and getEntireState
	 * both return.
	 */
	public void setMeJoined(int meJoined) {
		this.meJoin = meJoined;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * getReturnState gives the same status value as getStatus.
	 */
	public String getReturnState() {
		return status;
	}

	public int getEntireState() {
		return meJoin;
	}

	/**
	 * Returns flag, the same value as getFlag.
	 */
	public String getConfirmState() {
		return flag;
	}

	public int getMeJoin() {
		return meJoin;
	}

	public void setMeJoin(int meJoin) {
		this.meJoin = meJoin;
	}

	public void setIsMeJoin(int isMeJoin) {
		this.meJoin = isMeJoin;
	}

	public void setTotemPic(String totemPic) {
		this.totemPic = totemPic;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTache(String tache) {
		this.tache = tache;
	}

	public void setUpTache(String upTache) {
		this.upTache = upTache;
	}

	/**
	 * friends has no setter, so each call returns the one list made at construction and callers
	 * fill it in place.
	 */
	public ArrayList getFriends() {
		return friends;
	}

	private boolean selfSworn;

	/**
	 * Gives the same list as getFellows, typed as holding FriendRequest entries.
	 */
	public ArrayList<FriendRequest> getRequests() {
		return fellows;
	}

	public String getSwornStatus() {
		return state;
	}

	public boolean isSelfSworn() {
		return selfSworn;
	}

	private String flag;
	private String jid;

	public String getFlag() {
		return flag;
	}

	public String getJid() {
		return jid;
	}
}
