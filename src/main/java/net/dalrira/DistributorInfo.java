package net.dalrira;

import java.io.Serializable;

public class DistributorInfo implements Serializable {

	private boolean verified;
	private String phone;
	private String telegram;
	private String country;
	private String twitter;
	private String height;
	private String bloodType;

	public DistributorInfo() {
	}

	public boolean isVerified() {
		return verified;
	}

	public String getPhone() {
		return phone;
	}

	public String getTelegram() {
		return telegram;
	}

	public String getCountry() {
		return country;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getHeight() {
		return height;
	}

	public String getBloodType() {
		return bloodType;
	}
}
