/*
 * Contact record on top of CodedLabel whose overridden label methods store the nickname and whose
 * code methods store the avatar URL, so code written against CodedLabel reads these two values;
 * mobile and address have plain accessors.
 */
package net.dalrira;

public class ContactInfo2 extends CodedLabel {
	private String nickname; 
	private String mobile;
	private String address;
	private String avatarUrl;

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobile() {
		return this.mobile;
	}
	public void setAddress(String addr) {
		this.address = addr;
	}
	public String getAddress() {
		return this.address;
	}
	@Override
	public void setLabel(String label) {
		this.nickname = label;
	}
	@Override
	public String getLabel() {
		return this.nickname;
	}
	@Override
	public void setCode(String code) {
		this.avatarUrl = code;
	}
	@Override
	public String getCode() {
		return this.avatarUrl;
	}
}
