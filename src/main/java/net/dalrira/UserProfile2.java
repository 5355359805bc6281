package net.dalrira;

/**
 * Profile record whose label and code come through the CodedLabel overrides below. The verified
 * and online flags default to false until set.
 */
public class UserProfile2 extends CodedLabel {
	private String nickname; 
	private String mobile;
	private String address;
	private String avatarUrl;
	private boolean verified;
	private boolean online;

	public void setMobile(String mobile) {
		this.nickname = mobile;
	}
	public String getMobile() {
		return this.nickname;
	}
	public void setAddress(String addr) {
		this.address = addr;
	}
	public String getAddress() {
		return this.address;
	}
	@Override
	public void setLabel(String label) {
		this.mobile = label;
	}
	@Override
	public String getLabel() {
		return this.mobile;
	}
	@Override
	public void setCode(String code) {
		this.avatarUrl = code;
	}
	@Override
	public String getCode() {
		return this.avatarUrl;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public boolean isVerified() {
		return verified;
	}
	public void setOnline(boolean online) {
		this.online = online;
	}
	public boolean isOnline() {
		return online;
	}

	/**
	 * The request builders' names for the values above: the account is the token (getCode), the
	 * jid the username (getLabel), the contact the task id (getMobile), the flag the daily-task
	 * switch (isVerified).
	 */
	public void setAccount(String account) {
		setCode(account);
	}

	public void setJid(String jid) {
		setLabel(jid);
	}

	public void setContact(String contact) {
		setMobile(contact);
	}

	public void setFlag(boolean flag) {
		setVerified(flag);
	}
}
