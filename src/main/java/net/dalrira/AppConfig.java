package net.dalrira;

/**
 * Holds server endpoints and per-environment settings. Static fields are shared by every instance,
 * so constructing another AppConfig or calling applyEnvironmentSettings on any instance changes
 * them for all callers.
 */
public class AppConfig {

	public static String taskListUrl="http://test.portal.example/api/?mod=task&act=getList&os=android";
	public static String taskDetailUrl="http://test.portal.example/api/?mod=task&act=getDetail&os=android";
	public static String activityListUrl="http://test.social.example/client/activity/get_list?mod=activity&act=getList&os=android";
	public static String activityDetailUrl="http://test.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android";
	public static String siteUrl = "http://www.portal.example";


	public static String apiHost="http://api.social.example";

	public static String apiRootUrl = "http://api.social.example";
	public static String apiServerUrl = "http://api.social.example";
	public static String codeGetUrl = apiHost+"/code/main/getcode/";
	/**
	 * Ends in "?" so callers can append query parameters directly.
	 */
	public static String codeCheckUrl = apiHost+"/code/main/checkcode?";
	public static String rechargeUrl = "http://m.cn.social.example/index.php/recharge/";

	public static String pushUrl = apiHost+"/push/main/android";
	public static String pushChannel = "release_push";

	public static String taskMenuUrl = apiHost+"/task/menu2";
	public static String uninstallCountUrl = "http://test.api.social.example/count/uninstall/index";
	public static String appCpsLogUrl = "http://www.portal.example/appcps_log.php?";
	/**
	 * Format string with two %s slots, username first and invite code second.
	 * String.format(inviteUrl, "u1", "c2") gives ".../invite?username=u1&invite_code=c2".
	 */
	public static String inviteUrl = "http://www.social.example/invite?username=%s&invite_code=%s";
	public static String welcomeUrl = "http://m.social.example/client/welcome/index/";
	public static String lotteryUrl = "http://m.social.example/client/app_lottery/index/";
	public static String rechargePageUrl = "http://m.social.example/client/recharge/index/";
	public static String videoUrl = "http://v.youku.com/v_show/id_XOTM0NDYxNzE2.html";
	
	
	private boolean testEnvironment = false;
	private boolean debugEnabled = false;
    private final String versionTag = "VersionConfig";


	/**
	 * These stay null until applyEnvironmentSettings runs, because the constructor does not set
	 * them.
	 */
	public String serverIp;
	public String backupIp;
	public String dispatcher1Host;
	public String dispatcher2Host;
	public String serverPort;
	public String recDownloadUrl = "http://m.cn.social.example/appsetting/recdownload/index/";
	public String helpUrl = "http://m.cn.social.example/appsetting/help/index/";
	public String agreeUrl = "http://m.cn.social.example/appsetting/agree/index/";
	public String blogUrl = "http://blog.social.example";
	public String userHomeUrl = "http://www.social.example/user/home/";
	public String playUrl = "http://m.social.example/client/play/index/";
	public String spreadUrl = "http://test.m.cn.social.example/appsetting/spread/index1/";
	public String approveUrl = "http://m.cn.social.example/appsetting/approve/index/";
	public String childrenPlayUrl = "http://m.cn.social.example/appsetting/play/children/21#gerenkge";
	public String testPlayUrl = "http://test.m.social.example/client/play/index/21?lan=ch#gerenkge";
	public String fameUrl = "http://m.social.example/client/fame/fame/index/";
    public static String pushServerUrl = "http://203.0.113.1:5237/push?";

	/**
	 * Created in the constructor, so applyEnvironmentSettings can fill it without a null check.
	 */
	private ExtendedProfile serverConfig;
	
	/**
	 * Debug mode follows the server choice until setDebugEnabled overrides it. The constructor
	 * also sets the static icarCurrentUrl, so the most recently constructed instance decides it
	 * for the whole process. Endpoints are not switched here; applyEnvironmentSettings does that.
	 */
	public AppConfig(boolean isTestServer) {
		this.testEnvironment = isTestServer;
		this.debugEnabled = isTestServer;
		serverConfig = new ExtendedProfile();
		if(isTestServer){
			icarCurrentUrl = testIcarUrl;
		}else{
			icarCurrentUrl = icarUrl;
		}
	}
	
	public void setDebugEnabled(boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}

    public static String clickUrl = "http://www.social.example/client/click/index";

	public boolean isTestEnvironment() {
		return testEnvironment;
	}


	public boolean isDebugEnabled() {
		return debugEnabled;
	}

	public ExtendedProfile getServerConfig() {
		return serverConfig;
	}


    public static String icarUrl = "http://m.social.example/client/icar/index/";
    public static String testIcarUrl = "http://testm.social.example/client/icar/index/";
    /**
     * Initialized from icarUrl, which is declared above it. The constructor then replaces it with
     * icarUrl or testIcarUrl.
     */
    public static String icarCurrentUrl = icarUrl;
    public static String petApiUrl = "http://develapi.social.example/pet/main";
    public static String secretKey = "YOUR_SECRET_KEY";

	// Points every endpoint at either the test or the production servers
	public void applyEnvironmentSettings() {
		// Both branches write the same fields, so a later call replaces an earlier one. The
		// exception is apiRootUrl, which only the test branch assigns; the production branch keeps
		// its current value. Neither branch touches appCpsLogUrl, childrenPlayUrl, testPlayUrl,
		// petApiUrl or the icar URLs.
		if(testEnvironment){
			serverIp = "203.0.113.2";
            backupIp = "203.0.113.2";
			dispatcher1Host = "dispatcher1.social.example";
			dispatcher2Host = "dispatcher2.social.example";
			serverPort = "9225";
			serverConfig.setNickname("203.0.113.2");
			serverConfig.setAvatarUrl("5555");
			serverConfig.setChannel("mk");
			serverConfig.setSchool("img1.social.example");
            serverConfig.setAddress("80");
            serverConfig.bio = "203.0.113.5";
            serverConfig.setCity("5559");
			serverConfig.setGuardian(("http://203.0.113.6:8080/newspaper/newspaper_list.php"));
            serverConfig.setWechat("http://203.0.113.7:16000");
            serverConfig.setWeibo("http://203.0.113.7:16000");
            serverConfig.setGithub("http://203.0.113.7:16000");
            serverConfig.setCountry("http://203.0.113.7:16000/IMExtendWebService/servlet/YeePayServlet");
            serverConfig.setWebsite("http://203.0.113.7:16000/IMExtendWebService/servlet/AliPayServlet");
			recDownloadUrl = "http://test.m.cn.social.example/appsetting/recdownload/index/";
			helpUrl = "http://test.m.cn.social.example/appsetting/help/index/";
			agreeUrl = "http://test.m.cn.social.example/appsetting/agree/index/";
			blogUrl = "http://blog.social.example/wap/index-wap2.php";
			userHomeUrl = "http://test.social.example/user/";
			playUrl = "http://test.m.social.example/client/play/index/";
			spreadUrl = "http://test.m.cn.social.example/appsetting/spread/index1/";
			approveUrl = "http://m.cn.social.example/appsetting/approve/index/";
			taskListUrl = "http://test.portal.example/api/?mod=task&act=getList&os=android";
			taskDetailUrl = "http://test.portal.example/api/?mod=task&act=getDetail&os=android";
			activityListUrl = "http://test.social.example/client/activity/get_list?mod=activity&act=getList&os=android";
			activityDetailUrl = "http://test.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android";
			siteUrl = "http://test.social.example/client/activateuser/index?app=test.social.android&returnFormat=1";
			// The test host includes "/index.php". codeGetUrl and codeCheckUrl below are written
			// out literally rather than built from apiHost, so they do not carry that suffix.
			apiHost="http://test.api.social.example/index.php";
			apiRootUrl="http://test.api.social.example/index.php/";
			apiServerUrl = "http://test.api.social.example";
			codeGetUrl = "http://test.api.social.example/code/main/getcode/";
			codeCheckUrl = "http://test.api.social.example/code/main/checkcode?";
			serverConfig.setTiktok("http://203.0.113.2:5759/roster");
			rechargeUrl = "http://203.0.113.4:8080/recharge/";
			pushUrl = "http://test.api.social.example/push/test/android";
			pushChannel = "debug_push";

			taskMenuUrl = "http://test.api.social.example/task/menu2";
			uninstallCountUrl = "http://test.api.social.example/count/uninstall/index";
			inviteUrl =	"http://test.social.example/invite?username=%s&invite_code=%s";
			welcomeUrl = "http://test.m.social.example/client/welcome/index/";
			lotteryUrl = "http://test.m.social.example/client/app_lottery/index/";
			fameUrl = "http://test.m.social.example/client/fame/fame/index/";
			rechargePageUrl = "http://test.m.social.example/client/recharge/index/";
			videoUrl = "http://v.youku.com/v_show/id_XOTM0NDYxNzE2.html";

			pushServerUrl = "http://203.0.113.2:5257/push?";
			clickUrl = "http://test.social.example/client/click/index";
		}else{
			serverIp = "203.0.113.3";
            backupIp = "203.0.113.4";
			dispatcher1Host = "dispatcher1.social.example";
			dispatcher2Host = "dispatcher2.social.example";
			serverPort = "9225";
			serverConfig.setTiktok("http://203.0.113.8:5759/roster");
			serverConfig.setNickname("203.0.113.9");
			serverConfig.setAvatarUrl("5555");
			serverConfig.setChannel("mk");
			serverConfig.setCity("5559");
			serverConfig.setSchool("img1.social.example");
			serverConfig.bio = "203.0.113.5";
			serverConfig.setAddress("80");
			serverConfig.setGuardian("http://203.0.113.6:8080/newspaper/newspaper_list.php");
            serverConfig.setWechat("http://203.0.113.10:8280");
            serverConfig.setWeibo("http://203.0.113.11:28080");
            serverConfig.setGithub("http://203.0.113.11:8080");
			serverConfig.setCountry("http://203.0.113.10:8080/IMExtendWebService/servlet/YeePayServlet");
			serverConfig.setWebsite("http://203.0.113.10:8080/IMExtendWebService/servlet/AliPayServlet");
			recDownloadUrl = "http://m.cn.social.example/appsetting/recdownload/index/";
			helpUrl = "http://m.cn.social.example/appsetting/help/index/";
			agreeUrl = "http://m.cn.social.example/appsetting/agree/index/";
			blogUrl = "http://blog.social.example/wap/index-wap2.php";
			userHomeUrl = "http://www.social.example/user/home/";
			playUrl = "http://m.social.example/client/play/index/";
			spreadUrl = "http://m.cn.social.example/appsetting/spread/index1/";
			approveUrl = "http://m.cn.social.example/appsetting/approve/index/";
			taskListUrl = "http://www.portal.example/api/?mod=task&act=getList&os=android";
			taskDetailUrl = "http://www.portal.example/api/?mod=task&act=getDetail&os=android";
			activityListUrl = "http://www.social.example/client/activity/get_list?mod=activity&act=getList&os=android";
			activityDetailUrl = "http://www.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android";
			siteUrl = "http://www.social.example/client/activateuser/index?app=test.social.android&returnFormat=1";

			// apiHost must be assigned before the code and push URLs below, which concatenate it.
			// If they are moved above this line, they are built from whatever apiHost held before,
			// such as the test host.
			apiHost="http://api.social.example";
			apiServerUrl = "http://api.social.example";
			rechargeUrl = "http://m.cn.social.example/index.php/recharge/";
			codeGetUrl = apiHost+"/code/main/getcode/";
			codeCheckUrl = apiHost+"/code/main/checkcode?";
			pushUrl = apiHost+"/push/update/android";
			pushChannel = "release_push";

			taskMenuUrl = "http://api.social.example/task/menu2";
			uninstallCountUrl = "http://api.social.example/count/uninstall/index";
			inviteUrl =	"http://www.social.example/invite?username=%s&invite_code=%s";
			welcomeUrl = "http://m.social.example/client/welcome/index/";
			lotteryUrl = "http://m.social.example/client/app_lottery/index/";
			fameUrl = "http://m.social.example/client/fame/fame/index/";
			rechargePageUrl = "http://m.social.example/client/recharge/index/";
			videoUrl = "http://www.social.example/vedio/index";

			pushServerUrl = "http://203.0.113.1:5237/push?";
			clickUrl = "http://www.social.example/client/click/index";
		}

	}

	public static final int apiKey = 0;
	public static final String O = "o";
	public static final String petUrl = "peturl";
	public static final String reportUrl = "reporturl";
	public static final String registerStepUrl = "registerstepurl";
	private boolean debugMode;
	private ExtendedProfile serverInfo;
	private boolean useTestServer;

	public boolean isDebugMode() {
		return debugMode;
	}

	public ExtendedProfile getServerInfo() {
		return serverInfo;
	}

	public void setUseTestServer(boolean useTestServer) {
		this.useTestServer = useTestServer;
	}

	public void load() {
		// LOGIC
	}

	private boolean debug;
	private boolean enabled;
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
