package net.dalrira;

import java.io.Serializable;

public class ChatRoom implements Serializable {

	public String autoJoin;
	public String point;
	public String sameJob;
	public String sameCity;
	public String sameZodiac;
	public String sameInterests;
	public String adventure;

	private String id;
	private boolean joined;
	private int role;
	private String orgId;
	private int memberRole;
	private String roomId;
	private String signed;
	private boolean inRoom;
	private String logo;
	private boolean active;
	private boolean inOrganization;
	private String name;
	private String largelogo;
	private String isAddin;
	private String chatRoomId;
	private boolean valid;
	private String declaration;
	private String rankTag;
	private String open;
	private String sig;
	private String organizationName;
	private String organizationSignature;
	private String myorg;
	private boolean owner;
	private String isOpenView;
	private String isOpenPost;
	private int maxMemberCount;
	private String reqcnt;

	public ChatRoom() {
	}

	public String getId() {
		return id;
	}

	public String hasId() {
		return id;
	}

	public boolean isJoined() {
		return joined;
	}

	public int getRole() {
		return role;
	}

	public String getOrgId() {
		return orgId;
	}

	public int getMemberRole() {
		return memberRole;
	}

	public String getRoomId() {
		return roomId;
	}

	public String getSigned() {
		return signed;
	}

	public void setSigned(String signed) {
		this.signed = signed;
	}

	public boolean isInRoom() {
		return inRoom;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isInOrganization() {
		return inOrganization;
	}

	public String getName() {
		return name;
	}

	public String getLargelogo() {
		return largelogo;
	}

	public void setLargelogo(String largelogo) {
		this.largelogo = largelogo;
	}

	public String getIsAddin() {
		return isAddin;
	}

	public void setIsAddin(String isAddin) {
		this.isAddin = isAddin;
	}

	public String getChatRoomId() {
		return chatRoomId;
	}

	public boolean isValid() {
		return valid;
	}

	public String getDeclaration() {
		return declaration;
	}

	public void setRankTag(String rankTag) {
		this.rankTag = rankTag;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getSig() {
		return sig;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getOrganizationSignature() {
		return organizationSignature;
	}

	public void setOrganizationSignature(String organizationSignature) {
		this.organizationSignature = organizationSignature;
	}

	public String getMyorg() {
		return myorg;
	}

	public boolean isOwner() {
		return owner;
	}

	public String getIsOpenView() {
		return isOpenView;
	}

	public void setIsOpenView(String isOpenView) {
		this.isOpenView = isOpenView;
	}

	public String getIsOpenPost() {
		return isOpenPost;
	}

	public void setIsOpenPost(String isOpenPost) {
		this.isOpenPost = isOpenPost;
	}

	public int getMaxMemberCount() {
		return maxMemberCount;
	}

	public String getReqcnt() {
		return reqcnt;
	}
	public boolean canSend() {
		// LOGIC
		return false;
	}
}
