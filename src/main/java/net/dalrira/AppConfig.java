/*
 * Holds the app's endpoint addresses in three places: static URL fields shared by all code,
 * instance fields for hosts, ports and page URLs, and an ExtendedProfile of further server values.
 * The constructor fixes testEnvironment and picks the current icar page. applyEnvironmentSettings
 * then assigns the hosts and most URLs from one of two branches, writing both this instance's
 * fields and the shared static ones. Because those statics are shared, calling it on any instance
 * changes what every caller sees; before it runs, the static initializers apply and the hosts are
 * null. Most values pass through ServerSetting.url, host or port.
 */
package net.dalrira;

import net.calnovan.ServerSetting;

public class AppConfig {

	/**
	 * Initial values, used until applyEnvironmentSettings runs. The task and activity URLs start
	 * on the test hosts here and move to the www hosts only in the production branch.
	 */
	public static String taskListUrl=ServerSetting.url("http://test.portal.example/api/?mod=task&act=getList&os=android");
	public static String taskDetailUrl=ServerSetting.url("http://test.portal.example/api/?mod=task&act=getDetail&os=android");
	public static String activityListUrl=ServerSetting.url("http://test.social.example/client/activity/get_list?mod=activity&act=getList&os=android");
	public static String activityDetailUrl=ServerSetting.url("http://test.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android");
	/**
	 * siteUrl starts as the portal root, but both branches replace it with the activate-user page.
	 */
	public static String siteUrl = ServerSetting.url("http://www.portal.example");


	/**
	 * Must stay declared above the fields that append to it. Java rejects a reference by simple
	 * name to a static field in an initializer that comes before that field's declaration.
	 */
	public static String apiHost=ServerSetting.url("http://api.social.example");

	public static String apiRootUrl = ServerSetting.url("http://api.social.example");
	public static String apiServerUrl = ServerSetting.url("http://api.social.example");
	public static String codeGetUrl = apiHost+"/code/main/getcode/";
	public static String codeCheckUrl = apiHost+"/code/main/checkcode?";
	public static String rechargeUrl = ServerSetting.url("http://m.cn.social.example/index.php/recharge/");

	/**
	 * The /push/main/android path is only the starting value. The test branch sets
	 * /push/test/android and production sets /push/update/android, while pushChannel switches
	 * between debug_push and release_push.
	 */
	public static String pushUrl = apiHost+"/push/main/android";
	public static String pushChannel = "release_push";

	public static String taskMenuUrl = apiHost+"/task/menu2";
	public static String uninstallCountUrl = ServerSetting.url("http://test.api.social.example/count/uninstall/index");
	public static String appCpsLogUrl = ServerSetting.url("http://www.portal.example/appcps_log.php?");
	/**
	 * The two %s placeholders stand for username and invite_code, in that order.
	 */
	public static String inviteUrl = ServerSetting.url("http://www.social.example/invite?username=%s&invite_code=%s");
	public static String welcomeUrl = ServerSetting.url("http://m.social.example/client/welcome/index/");
	public static String lotteryUrl = ServerSetting.url("http://m.social.example/client/app_lottery/index/");
	public static String rechargePageUrl = ServerSetting.url("http://m.social.example/client/recharge/index/");
	public static String videoUrl = ServerSetting.url("http://v.youku.com/v_show/id_XOTM0NDYxNzE2.html");
	
	
	/**
	 * Set only by the constructor, and it alone decides which branch applyEnvironmentSettings
	 * takes.
	 */
	private boolean testEnvironment = false;
	/**
	 * Starts equal to testEnvironment but can be changed on its own through setDebugEnabled, which
	 * moves no endpoint.
	 */
	private boolean debugEnabled = false;
    private final String versionTag = "VersionConfig";


	/**
	 * Null until applyEnvironmentSettings runs, and the constructor does not call it.
	 */
	public String serverIp;
	public String backupIp;
	public String dispatcher1Host;
	public String dispatcher2Host;
	public String serverPort;
	/**
	 * These page URLs start on production hosts, except spreadUrl, which starts on a test host.
	 * applyEnvironmentSettings reassigns all of them except childrenPlayUrl and testPlayUrl, which
	 * keep these values.
	 */
	public String recDownloadUrl = ServerSetting.url("http://m.cn.social.example/appsetting/recdownload/index/");
	public String helpUrl = ServerSetting.url("http://m.cn.social.example/appsetting/help/index/");
	public String agreeUrl = ServerSetting.url("http://m.cn.social.example/appsetting/agree/index/");
	public String blogUrl = ServerSetting.url("http://blog.social.example");
	public String userHomeUrl = ServerSetting.url("http://www.social.example/user/home/");
	public String playUrl = ServerSetting.url("http://m.social.example/client/play/index/");
	public String spreadUrl = ServerSetting.url("http://test.m.cn.social.example/appsetting/spread/index1/");
	public String approveUrl = ServerSetting.url("http://m.cn.social.example/appsetting/approve/index/");
	public String childrenPlayUrl = ServerSetting.url("http://m.cn.social.example/appsetting/play/children/21#gerenkge");
	public String testPlayUrl = ServerSetting.url("http://test.m.social.example/client/play/index/21?lan=ch#gerenkge");
	public String fameUrl = ServerSetting.url("http://m.social.example/client/fame/fame/index/");
    /**
     * A static field placed among the instance fields; its initial value is the same as the one
     * the production branch assigns.
     */
    public static String pushServerUrl = ServerSetting.url("http://203.0.113.1:5237/push?");

	/**
	 * Created in the constructor and filled by applyEnvironmentSettings. getServerConfig returns
	 * this same object, so before that call it holds only what the ExtendedProfile constructor
	 * gave it.
	 */
	private ExtendedProfile serverConfig;
	
	public AppConfig(boolean isTestServer) {
		this.testEnvironment = isTestServer;
		this.debugEnabled = isTestServer;
		serverConfig = new ExtendedProfile();
		// Writes the static icarCurrentUrl, so building any AppConfig switches the icar page for
		// all code and the last instance built wins. For example, new AppConfig(true) followed by
		// new AppConfig(false) leaves icarUrl current.
		if(isTestServer){
			icarCurrentUrl = testIcarUrl;
		}else{
			icarCurrentUrl = icarUrl;
		}
	}
	
	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}

    /**
     * A static field despite sitting among instance members; both branches reassign it.
     */
    public static String clickUrl = ServerSetting.url("http://www.social.example/client/click/index");

	public boolean isTestEnvironment() {
		return testEnvironment;
	}


	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public ExtendedProfile getServerConfig() {
		return serverConfig;
	}


    /**
     * icarCurrentUrl must stay declared after icarUrl for its initializer to compile. Only the
     * constructor moves it to testIcarUrl.
     */
    public static String icarUrl = ServerSetting.url("http://m.social.example/client/icar/index/");
    public static String testIcarUrl = ServerSetting.url("http://testm.social.example/client/icar/index/");
    public static String icarCurrentUrl = icarUrl;
    public static String petApiUrl = ServerSetting.url("http://develapi.social.example/pet/main");
    public static String secretKey = "YOUR_SECRET_KEY";

	// Points every endpoint at either the test or the production servers
	public void applyEnvironmentSettings() {
		// Both branches assign the same fourteen ExtendedProfile members and the same instance
		// host, port and page fields, so switching environment overwrites each of them. bio is
		// written as a field rather than through a setter.
		if(testEnvironment){
			// In this branch serverIp and backupIp hold the same address; production gives them
			// different ones.
			serverIp = ServerSetting.host("203.0.113.2");
            backupIp = ServerSetting.host("203.0.113.2");
			dispatcher1Host = ServerSetting.host("dispatcher1.social.example");
			dispatcher2Host = ServerSetting.host("dispatcher2.social.example");
			serverPort = ServerSetting.port("9225");
			serverConfig.setNickname(ServerSetting.host("203.0.113.2"));
			serverConfig.setAvatarUrl(ServerSetting.port("5555"));
			serverConfig.setChannel("mk");
			serverConfig.setSchool(ServerSetting.host("img1.social.example"));
            serverConfig.setAddress(ServerSetting.port("80"));
            serverConfig.bio = ServerSetting.host("203.0.113.5");
            serverConfig.setCity(ServerSetting.port("5559"));
			serverConfig.setGuardian((ServerSetting.url("http://203.0.113.6:8080/newspaper/newspaper_list.php")));
            serverConfig.setWechat(ServerSetting.url("http://203.0.113.7:16000"));
            serverConfig.setWeibo(ServerSetting.url("http://203.0.113.7:16000"));
            serverConfig.setGithub(ServerSetting.url("http://203.0.113.7:16000"));
            serverConfig.setCountry(ServerSetting.url("http://203.0.113.7:16000/IMExtendWebService/servlet/YeePayServlet"));
            serverConfig.setWebsite(ServerSetting.url("http://203.0.113.7:16000/IMExtendWebService/servlet/AliPayServlet"));
			recDownloadUrl = ServerSetting.url("http://test.m.cn.social.example/appsetting/recdownload/index/");
			helpUrl = ServerSetting.url("http://test.m.cn.social.example/appsetting/help/index/");
			agreeUrl = ServerSetting.url("http://test.m.cn.social.example/appsetting/agree/index/");
			blogUrl = ServerSetting.url("http://blog.social.example/wap/index-wap2.php");
			userHomeUrl = ServerSetting.url("http://test.social.example/user/");
			playUrl = ServerSetting.url("http://test.m.social.example/client/play/index/");
			spreadUrl = ServerSetting.url("http://test.m.cn.social.example/appsetting/spread/index1/");
			approveUrl = ServerSetting.url("http://m.cn.social.example/appsetting/approve/index/");
			taskListUrl = ServerSetting.url("http://test.portal.example/api/?mod=task&act=getList&os=android");
			taskDetailUrl = ServerSetting.url("http://test.portal.example/api/?mod=task&act=getDetail&os=android");
			activityListUrl = ServerSetting.url("http://test.social.example/client/activity/get_list?mod=activity&act=getList&os=android");
			activityDetailUrl = ServerSetting.url("http://test.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android");
			siteUrl = ServerSetting.url("http://test.social.example/client/activateuser/index?app=test.social.android&returnFormat=1");
			// Here apiHost ends in /index.php, while codeGetUrl and codeCheckUrl below are given
			// full URLs of their own, so they do not contain /index.php.
			apiHost=ServerSetting.url("http://test.api.social.example/index.php");
			apiRootUrl=ServerSetting.url("http://test.api.social.example/index.php/");
			apiServerUrl = ServerSetting.url("http://test.api.social.example");
			codeGetUrl = ServerSetting.url("http://test.api.social.example/code/main/getcode/");
			codeCheckUrl = ServerSetting.url("http://test.api.social.example/code/main/checkcode?");
			serverConfig.setTiktok(ServerSetting.url("http://203.0.113.2:5759/roster"));
			rechargeUrl = ServerSetting.url("http://203.0.113.4:8080/recharge/");
			pushUrl = ServerSetting.url("http://test.api.social.example/push/test/android");
			pushChannel = "debug_push";

			taskMenuUrl = ServerSetting.url("http://test.api.social.example/task/menu2");
			uninstallCountUrl = ServerSetting.url("http://test.api.social.example/count/uninstall/index");
			inviteUrl =	ServerSetting.url("http://test.social.example/invite?username=%s&invite_code=%s");
			welcomeUrl = ServerSetting.url("http://test.m.social.example/client/welcome/index/");
			lotteryUrl = ServerSetting.url("http://test.m.social.example/client/app_lottery/index/");
			fameUrl = ServerSetting.url("http://test.m.social.example/client/fame/fame/index/");
			rechargePageUrl = ServerSetting.url("http://test.m.social.example/client/recharge/index/");
			videoUrl = ServerSetting.url("http://v.youku.com/v_show/id_XOTM0NDYxNzE2.html");

			// Port 5257 here, against 5237 in production and in the initializer.
			pushServerUrl = ServerSetting.url("http://203.0.113.2:5257/push?");
			clickUrl = ServerSetting.url("http://test.social.example/client/click/index");
		}else{
			serverIp = ServerSetting.host("203.0.113.3");
            backupIp = ServerSetting.host("203.0.113.4");
			dispatcher1Host = ServerSetting.host("dispatcher1.social.example");
			dispatcher2Host = ServerSetting.host("dispatcher2.social.example");
			serverPort = ServerSetting.port("9225");
			serverConfig.setTiktok(ServerSetting.url("http://203.0.113.8:5759/roster"));
			serverConfig.setNickname(ServerSetting.host("203.0.113.9"));
			serverConfig.setAvatarUrl(ServerSetting.port("5555"));
			serverConfig.setChannel("mk");
			serverConfig.setCity(ServerSetting.port("5559"));
			serverConfig.setSchool(ServerSetting.host("img1.social.example"));
			serverConfig.bio = ServerSetting.host("203.0.113.5");
			serverConfig.setAddress(ServerSetting.port("80"));
			serverConfig.setGuardian(ServerSetting.url("http://203.0.113.6:8080/newspaper/newspaper_list.php"));
            serverConfig.setWechat(ServerSetting.url("http://203.0.113.10:8280"));
            serverConfig.setWeibo(ServerSetting.url("http://203.0.113.11:28080"));
            serverConfig.setGithub(ServerSetting.url("http://203.0.113.11:8080"));
			serverConfig.setCountry(ServerSetting.url("http://203.0.113.10:8080/IMExtendWebService/servlet/YeePayServlet"));
			serverConfig.setWebsite(ServerSetting.url("http://203.0.113.10:8080/IMExtendWebService/servlet/AliPayServlet"));
			recDownloadUrl = ServerSetting.url("http://m.cn.social.example/appsetting/recdownload/index/");
			helpUrl = ServerSetting.url("http://m.cn.social.example/appsetting/help/index/");
			agreeUrl = ServerSetting.url("http://m.cn.social.example/appsetting/agree/index/");
			blogUrl = ServerSetting.url("http://blog.social.example/wap/index-wap2.php");
			userHomeUrl = ServerSetting.url("http://www.social.example/user/home/");
			playUrl = ServerSetting.url("http://m.social.example/client/play/index/");
			spreadUrl = ServerSetting.url("http://m.cn.social.example/appsetting/spread/index1/");
			approveUrl = ServerSetting.url("http://m.cn.social.example/appsetting/approve/index/");
			taskListUrl = ServerSetting.url("http://www.portal.example/api/?mod=task&act=getList&os=android");
			taskDetailUrl = ServerSetting.url("http://www.portal.example/api/?mod=task&act=getDetail&os=android");
			activityListUrl = ServerSetting.url("http://www.social.example/client/activity/get_list?mod=activity&act=getList&os=android");
			activityDetailUrl = ServerSetting.url("http://www.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android");
			siteUrl = ServerSetting.url("http://www.social.example/client/activateuser/index?app=test.social.android&returnFormat=1");

			// apiHost is reset before the three concatenated URLs below so that they pick up its
			// production value. Moving them above this line would build them from the previous
			// apiHost, for example the test one ending in /index.php if the test branch ran
			// earlier.
			apiHost=ServerSetting.url("http://api.social.example");
			apiServerUrl = ServerSetting.url("http://api.social.example");
			rechargeUrl = ServerSetting.url("http://m.cn.social.example/index.php/recharge/");
			codeGetUrl = apiHost+"/code/main/getcode/";
			codeCheckUrl = apiHost+"/code/main/checkcode?";
			pushUrl = apiHost+"/push/update/android";
			pushChannel = "release_push";

			taskMenuUrl = ServerSetting.url("http://api.social.example/task/menu2");
			uninstallCountUrl = ServerSetting.url("http://api.social.example/count/uninstall/index");
			inviteUrl =	ServerSetting.url("http://www.social.example/invite?username=%s&invite_code=%s");
			welcomeUrl = ServerSetting.url("http://m.social.example/client/welcome/index/");
			lotteryUrl = ServerSetting.url("http://m.social.example/client/app_lottery/index/");
			fameUrl = ServerSetting.url("http://m.social.example/client/fame/fame/index/");
			rechargePageUrl = ServerSetting.url("http://m.social.example/client/recharge/index/");
			// In production videoUrl points to a page on the site; the test branch keeps the
			// external video page.
			videoUrl = ServerSetting.url("http://www.social.example/vedio/index");

			pushServerUrl = ServerSetting.url("http://203.0.113.1:5237/push?");
			clickUrl = ServerSetting.url("http://www.social.example/client/click/index");
		}

	}

	/**
	 * These are compile-time constants, so their values are inlined into the code that uses them,
	 * and changing one means rebuilding those callers.
	 */
	public static final int apiKey = 0;
	public static final String O = "o";
	public static final String petUrl = "peturl";
	public static final String reportUrl = "reporturl";
	public static final String registerStepUrl = "registerstepurl";
	/**
	 * These fields are separate from debugEnabled, serverConfig and testEnvironment. isDebugMode
	 * and getServerInfo read only these, and applyEnvironmentSettings never writes them.
	 */
	private boolean debugMode;
	private ExtendedProfile serverInfo;
	private boolean useTestServer;

	public boolean isDebugMode() {
		return debugMode;
	}

	public ExtendedProfile getServerInfo() {
		return serverInfo;
	}

	/**
	 * Only stores useTestServer; the branch applyEnvironmentSettings takes still comes from
	 * testEnvironment.
	 */
	public void setUseTestServer(boolean useTestServer) {
		this.useTestServer = useTestServer;
	}

	/**
	 * isDebug and isEnabled read these flags, not debugEnabled.
	 */
	private boolean debug;
	private boolean enabled;
	/**
	 * These public URLs start null, and applyEnvironmentSettings does not assign them.
	 */
	public String activityPageUrl;
	public String baseUrl;
	public String guideUrl;
	public String hallOfFameUrl;
	public String kgeHelpUrl;
	public String kgeRankHelpUrl;
	public String playMeachUrl;
	public String pointsUrl;
	public String protocolUrl;
	public String shareUrlPrefix;

	public boolean isDebug() {
		return debug;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
