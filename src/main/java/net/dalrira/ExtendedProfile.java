package net.dalrira;

import java.io.Serializable;

public class ExtendedProfile implements Serializable {

	public String bio;
	public String audioHost;
	public String unionComChargeUrl;
	public String chinaMobileChargeUrl;
	public String delayMax;
	public String delayMin;

	private String avatarUrl;
	private String channel;
	private String school;
	private String address;
	private String tiktok;
	private String city;
	private String website;
	private String guardian;
	private String wechat;
	private String country;
	private String weibo;
	private String github;
	private String host;
	private String postcode;
	private String downloadServer;
	private String uploadServer;
	private String phone;
	private String occupation;
	private String birthday;
	private boolean verified;
	private String company;
	private String motto;
	private String hometown;
	private String hobby;
	private String emergencyContact;
	private String discord;
	private String fax;
	private String height;
	private String bloodType;
	private String linkedin;
	private String twitter;
	private String facebook;
	private String instagram;
	private String youtube;
	private String vk;
	private String telegram;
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

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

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
	private String alipayOrderDetailUrl;
	private String baseUrl;
	private String description;
	private String initHotFriendUrl;
	private String latestVersion;
	private String mallUrl;
	private String notifyUrl;
	private String payNotifyUrl;
	private String port;
	private String rankingBaseUrl;
	private String taskBaseUrl;
	private String updateUrl;
	private String version;
	private String weixinAppId;
	private String weixinNotifyUrl;
	private String weixinUrl;
	private boolean forceUpdate;
	private boolean enabled;
	private String path;
	public String backupHost;
	public boolean backupIp;
	public String backupPort;
	public String domain;
	public String primaryHost;
	public String primaryPort;
	public boolean serverIp;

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
		return alipayOrderDetailUrl;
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
		return description;
	}

	public String getHost() {
		return host;
	}

	public String getInitHotFriendUrl() {
		return initHotFriendUrl;
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public String getLbsBaseUrl() {
		return weibo;
	}

	public String getMallUrl() {
		return mallUrl;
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
		return port;
	}

	public String getRankingBaseUrl() {
		return rankingBaseUrl;
	}

	public String getRankingPort() {
		return city;
	}

	public String getRosterUrl() {
		return tiktok;
	}

	public String getTaskBaseUrl() {
		return taskBaseUrl;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public String getVersion() {
		return version;
	}

	public String getWeixinAppId() {
		return weixinAppId;
	}

	public String getWeixinNotifyUrl() {
		return weixinNotifyUrl;
	}

	public String getWeixinUrl() {
		return weixinUrl;
	}

	public String getYeepayUrl() {
		return country;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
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
		this.port = port;
	}

	public void setUploadServer(String uploadServer) {
		this.uploadServer = uploadServer;
	}
}
