/*
 * Holds the settings and profile text that the app reads back through many getters with different
 * names. Several getters return a field that a setter of another name writes, so one stored value
 * serves both. setPort and setAvatarUrl fill the value behind getPort, getAvatarUrl and
 * getServerPort. setHost and setNickname fill the value behind getHost and getServerHost. setPhone
 * fills getVersion and getLatestVersion. Some fields used here, such as phone, country and
 * verified, are inherited rather than declared in this class.
 */
package net.dalrira;

import java.io.Serializable;

public class ExtendedProfile extends DistributorInfo implements Serializable {

	public String bio;
	public String audioHost;
	public String unionComChargeUrl;
	public String chinaMobileChargeUrl;
	public String delayMax;
	public String delayMin;

	/**
	 * Shared slot that setAvatarUrl and setPort both write and getAvatarUrl, getPort and
	 * getServerPort all read. Setting a port replaces the avatar URL, and setting the avatar URL
	 * replaces the port.
	 */
	private String avatarUrl;
	/**
	 * getChannel and getServerDomain both read this field, so the domain getter returns the
	 * channel text.
	 */
	private String channel;
	/**
	 * getSchool and getMediaHost return this same value.
	 */
	private String school;
	/**
	 * getAddress and getMediaPort return this same value.
	 */
	private String address;
	/**
	 * Several of these fields are read through getters with other names: tiktok by getRosterUrl,
	 * city by getRankingPort, website by both getAlipayUrl and getAlipayOrderDetailUrl, wechat by
	 * getChargeServerUrl, weibo by getLbsBaseUrl and github by getApiRootUrl.
	 */
	private String tiktok;
	private String city;
	private String website;
	private String guardian;
	private String wechat;
	private String weibo;
	private String github;
	/**
	 * Starts as "" rather than null, so getHost and getServerHost return an empty string until
	 * setHost or setNickname runs. Both setters write this field, and the later call wins.
	 */
	private String host = "";
	private String postcode;
	private String downloadServer;
	private String uploadServer;
	/**
	 * More fields with other getter names: occupation is read by getUpdateUrl, birthday by
	 * getDescription, discord by getWeixinUrl, fax by getMallUrl, instagram by getTaskBaseUrl,
	 * youtube by getRankingBaseUrl and vk by getInitHotFriendUrl.
	 */
	private String occupation;
	private String birthday;
	private String company;
	private String motto;
	private String hometown;
	private String hobby;
	private String emergencyContact;
	private String discord;
	private String fax;
	private String linkedin;
	private String facebook;
	private String instagram;
	private String youtube;
	private String vk;
	private String realName;

	public ExtendedProfile() {
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setTiktok(String tiktok) {
		this.tiktok = tiktok;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setNickname(String nickname) {
		this.host = nickname;
	}

	public void setGuardian(String guardian) {
		this.guardian = guardian;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	/**
	 * country is inherited, and getYeepayUrl returns it.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public void setGithub(String github) {
		this.github = github;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getDownloadServer() {
		return downloadServer;
	}

	public String getUploadServer() {
		return uploadServer;
	}

	/**
	 * phone is inherited, and getVersion and getLatestVersion both return it, so the two always
	 * agree.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * verified is inherited, and isForceUpdate reports it.
	 */
	public void setVerified(boolean verified) {
		this.verified = verified;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setMotto(String motto) {
		this.motto = motto;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public void setEmergencyContact(String emergencyContact) {
		this.emergencyContact = emergencyContact;
	}

	public void setDiscord(String discord) {
		this.discord = discord;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setBloodType(String bloodType) {
		this.bloodType = bloodType;
	}

	public void setLinkedin(String linkedin) {
		this.linkedin = linkedin;
	}

	public void setTwitter(String twitter) {
		this.twitter = twitter;
	}

	public void setFacebook(String facebook) {
		this.facebook = facebook;
	}

	public void setInstagram(String instagram) {
		this.instagram = instagram;
	}

	public void setYoutube(String youtube) {
		this.youtube = youtube;
	}

	public void setVk(String vk) {
		this.vk = vk;
	}

	public void setTelegram(String telegram) {
		this.telegram = telegram;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	private String alipayNotifyUrl;
	private String baseUrl;
	private String notifyUrl;
	private String payNotifyUrl;
	private String weixinAppId;
	private String weixinNotifyUrl;
	private boolean enabled;
	private String path;
	public String backupHost;
	public String backupIp;
	public String backupPort;
	public String domain;
	public String primaryHost;
	public String primaryPort;
	public String serverIp;

	/**
	 * The ranking server's host, which AppConfig.applyEnvironmentSettings puts in bio.
	 */
	public String applyEnvironmentSettings() {
		return bio;
	}

	public String getAlipayNotifyUrl() {
		return alipayNotifyUrl;
	}

	public String getAlipayOrderDetailUrl() {
		return website;
	}

	public String getAlipayUrl() {
		return website;
	}

	public String getApiRootUrl() {
		return github;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getChannel() {
		return channel;
	}

	public String getChargeServerUrl() {
		return wechat;
	}

	public String getDescription() {
		return birthday;
	}

	public String getHost() {
		return host;
	}

	public String getInitHotFriendUrl() {
		return vk;
	}

	public String getLatestVersion() {
		return phone;
	}

	public String getLbsBaseUrl() {
		return weibo;
	}

	public String getMallUrl() {
		return fax;
	}

	public String getMediaHost() {
		return school;
	}

	public String getMediaPort() {
		return address;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public String getPort() {
		return avatarUrl;
	}

	public String getRankingBaseUrl() {
		return youtube;
	}

	public String getRankingPort() {
		return city;
	}

	public String getRosterUrl() {
		return tiktok;
	}

	public String getTaskBaseUrl() {
		return instagram;
	}

	public String getUpdateUrl() {
		return occupation;
	}

	public String getVersion() {
		return phone;
	}

	public String getWeixinAppId() {
		return weixinAppId;
	}

	public String getWeixinNotifyUrl() {
		return weixinNotifyUrl;
	}

	public String getWeixinUrl() {
		return discord;
	}

	public String getYeepayUrl() {
		return country;
	}

	public boolean isForceUpdate() {
		return verified;
	}

	public void setDownloadServer(String downloadServer) {
		this.downloadServer = downloadServer;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPort(String port) {
		this.avatarUrl = port;
	}

	public void setUploadServer(String uploadServer) {
		this.uploadServer = uploadServer;
	}

	// The dispatcher reply names the IM server as imserver ip, port and domain.

	@Override
	public String getServerHost() {
		// Reads the same field as getHost, so it follows both setHost and setNickname.
		return host;
	}

	@Override
	public String getServerPort() {
		return avatarUrl;
	}

	@Override
	public String getServerDomain() {
		return channel;
	}
}
