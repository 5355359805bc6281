/*
 * Serializable profile with name, address, phone, nickname, company, signature and a verified
 * flag, plus four getters that reread some of those fields under other names.
 */
package net.dalrira;

import java.io.Serializable;

public class ProfileInfo implements Serializable {
    private String name;
    private String address;
    private String phone;
    private String nickname;
    private String company;
    private String signature;
    private boolean verified;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * nickname and signature are written here but no getter in this file reads them back.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

	/**
	 * These four share storage with the profile fields: getGiftType returns phone, getGold name,
	 * getYuanbao address and hasAnimation the verified flag. Setting a profile field therefore
	 * changes its alias too.
	 */
	public String getGiftType() {
		return phone;
	}

	public String getGold() {
		return name;
	}

	public String getYuanbao() {
		return address;
	}

	public boolean hasAnimation() {
		return verified;
	}
}
