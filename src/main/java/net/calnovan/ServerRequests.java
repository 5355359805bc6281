/*
 * Static helpers that call the app's backend over HttpURLConnection and turn the replies into
 * result objects. Most methods choose a base URL from App.imageServerConfig and fall back to a
 * fixed address when the config or its field is missing. They then append a URL-encoded query.
 * Many read their answer from response headers only, and on a 200 a non-blank "code" header
 * replaces the HTTP status. fetchAppointments, fetchActivityList, fetchRanking and loadRoster
 * parse XML bodies instead, through XmlReader or RosterParser. The connections opened directly
 * here use 30-second timeouts except in loadRoster, and reportLocation keeps static state across
 * calls to skip repeated uploads.
 */
package net.calnovan;

import com.elvavan.cnmeach.util.ArrayUtils;

import android.text.TextUtils;
import android.util.Log;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.file.HttpClient;
import com.elvavan.cnmeach.newpack.util.RosterLoader;
import com.elvavan.cnmeach.newpack.util.roster.RosterParser;
import com.elvavan.cnmeach.newpack.view.cacheimage.CacheImageUtil;
import com.elvavan.cnmeach.newpack.view.cacheimage.StreamCloser;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.loovee.LooveeLibManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import net.dalrira.AppConfig;
import net.dalrira.CardList;
import net.dalrira.UserInfo2;
import net.dalrira.CodedLabel;
import net.dalrira.CombatStats;
import net.dalrira.ContactInfo2;
import net.dalrira.ContactInfo4;
import net.dalrira.ContentItem;
import net.dalrira.DefaultContent;
import net.dalrira.DetailResult;
import net.dalrira.ItemListResult;
import net.dalrira.ItemRequest;
import net.dalrira.ItemResponse;
import net.dalrira.KeyValuePair;
import net.dalrira.LabeledLink;
import net.dalrira.OrderRecord;
import net.dalrira.PaymentChannel;
import net.dalrira.PurchaseResult;
import net.dalrira.RankData;
import net.dalrira.ShopItem;
import net.dalrira.TextItem;
import net.dalrira.UserDetail;
import net.dalrira.UserPrefs;
import net.dalrira.UserProfile2;
import net.dalrira.UserProfileInfo;

/**
 * All members are static. The only mutable statics are the three reportLocation fields further
 * down; they hold deduplication state for the whole process and are read and written without
 * synchronization. Every public call does blocking network I/O on the calling thread, so on
 * Android it must run off the main thread, where such I/O raises NetworkOnMainThreadException.
 */
public final class ServerRequests {
	private static String LOG_TAG = "HttpDataHelper";
	/**
	 * Path templates filled with String.format: %d expects an int and %s a string. Values are
	 * inserted raw, so callers must URL-encode strings first. Only path and query are held here,
	 * so a server base URL has to be prepended.
	 */
	private static String HOME_PAGE_USERS_PATH = "/IMExtendWebService/servlet/HomePageUsersServlet?count=%d&sex=%s";
	private static String NEARBY_USERS_PATH = "/IMExtendWebService/servlet/NearbyUsersServlet?username=%s&begin=%d&end=%d&sex=%s";
	/**
	 * Charge-server action paths, appended to getChargeServerUrl() or to a fixed fallback host in
	 * sendGift, sendGiftToBag and buyProps respectively.
	 */
	private static String GIFT_SEND_PATH = "/Charge/giftsend.action";
	private static String BAG_PATH = "/Charge/bag.action";
	private static String PROPS_BUY_PATH = "/Charge/propsbuy.action";
	private static String GOOGLE_CHARGE_PATH = "/IMExtendWebService/servlet/GoogleChargeServlet";
	/**
	 * AWARD_PATH, LBS_PATH and APPOINT_PATH are appended to the base chosen in requestAward,
	 * reportLocation and fetchAppointments; each of those bases comes from a different
	 * App.imageServerConfig getter.
	 */
	private static String AWARD_PATH = "/IMExtendWebService/servlet/AwardServlet";
	private static String LBS_PATH = "/IMExtendWebService/servlet/LbsServlet";
	private static String APPOINT_PATH = "/IMExtendWebService/servlet/AppointServlet";
	private static String ACTIVITY_BASE_URL = ServerSetting.url("http://test.app.example/meachsetting/activity/index/android/");
    /**
     * Each *_URL constant is a complete fallback used when the matching App.imageServerConfig base
     * is empty, while its *_PATH partner is appended to a configured base. Keep a PATH equal to
     * the path part of its URL, or the two routes reach different endpoints.
     */
    public static String CHARGE_TASK_PATH = "/Charge/task.action";
    public static String CHARGE_TASK_URL = ServerSetting.url("http://203.0.113.69:8280/Charge/task.action");
    public static String SHARE_TASK_URL = ServerSetting.url("http://203.0.113.69:8480/Task/share.action");
    public static String SHARE_TASK_PATH = "/Task/share.action";
    public static String REWARD_TASK_URL = ServerSetting.url("http://203.0.113.69:8480/Task/reward.action");
    public static String REWARD_TASK_PATH = "/Task/reward.action";
    /**
     * RANKING_BASE_URL carries no path because fetchRanking builds its query starting with
     * /ranking. ROSTER_URL already ends in the roster path, so loadRoster appends only the query
     * string.
     */
    public static String RANKING_BASE_URL = ServerSetting.url("http://203.0.113.62:5759");
    public static String RANKING_PATH = "/ranking";
    public static String ROSTER_URL = ServerSetting.url("http://203.0.113.62:5759/roster");
	
	/**
	 * Unlike StringUtils.isBlank, used on response headers below, this counts whitespace as
	 * content. " " is treated as present, so a blank token or username passes the argument checks.
	 */
	private static boolean isNullOrEmpty(String in) {
        return in == null || "".equals(in);
    }
	/**
	 * Returns true only when the HTTP status is 200 and the "code" response header also parses to
	 * 200. A missing or non-numeric code defaults to 404 and yields false, as do 201 and any other
	 * value. Network and URL errors are printed and also give false. A null email makes
	 * URLEncoder.encode throw NullPointerException, which these catch blocks do not handle.
	 */
	public static boolean requestPasswordReset(String email) {
		boolean result = false;
		String basePath = "";
		// The API root from App.imageServerConfig is used when the config exists and the root is
		// non-empty; otherwise a fixed host passed through ServerSetting.url is used. Most methods
		// below pick their base with the same null-or-empty test.
		if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getApiRootUrl()))
			basePath = ServerSetting.url("http://203.0.113.68:8080")+"/IMExtendWebService/servlet/FindPasswordServlet";
		else
			basePath = App.imageServerConfig.getApiRootUrl()+"/IMExtendWebService/servlet/FindPasswordServlet";
		try{
			String query = String.format("?email=%s", URLEncoder.encode(email,"UTF-8"));
			URL url = new URL(basePath+query);
			
			HttpURLConnection conn = (HttpURLConnection)url.openConnection();
			
			conn.setDoInput(true);
			
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			// The email travels twice: URL-encoded in the query and raw in a custom "body" header.
			// No request body is written.
			conn.setRequestProperty("body", email);
			
			// getResponseCode() opens the connection and sends the request, so no separate
			// connect() is needed; the response body is never read.
			int statusCode = conn.getResponseCode();
			if(HttpURLConnection.HTTP_OK == statusCode){
				// Example: a code header of "200" gives 200 and true; an absent header gives the
				// 404 default and false.
				int retCode = NumberParser.parseIntOrDefault(conn.getHeaderField("code"), HttpURLConnection.HTTP_NOT_FOUND);
				if(HttpURLConnection.HTTP_OK == retCode)
					result = true;
				else if(HttpURLConnection.HTTP_CREATED == retCode)
					result = false;
			}
		}catch (MalformedURLException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Both gift methods reject an empty token, user id, nickname or avatar with
	 * IllegalArgumentException before any I/O. On HTTP 200 the "code" header replaces the status;
	 * any other status is returned alone. Every exception is printed and rethrown. That compiles
	 * under throws IOException because the try body can only raise IOException or unchecked
	 * exceptions.
	 */
	public static PurchaseResult sendGift(ContactInfo4 giftInfo) throws IOException {
		if (isNullOrEmpty(giftInfo.getToken()) ||
				isNullOrEmpty(giftInfo.getUserId()) ||
				isNullOrEmpty(giftInfo.getNickname()) ||
				isNullOrEmpty(giftInfo.getAvatar())) {
			throw new IllegalArgumentException();
		}
		PurchaseResult result = new PurchaseResult();

		HttpURLConnection conn = null;
		try {
			// Booleans are sent as the literal strings "true" and "false". online goes out as
			// notify, and the muted flag is used only by the free variant below.
			String online = "false";
			if(giftInfo.isOnline())
				online = "true";
			String muteweixin = "false";
			if(giftInfo.isMuted())
				muteweixin = "true";
			// Parameters are positional: user id to from, nickname to to, avatar to propid, group
			// id to intimate, phone to roomid and email to giftcount. Every argument is encoded,
			// so a null group id, phone or email throws NullPointerException here.
			String query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&roomid=%s&giftcount=%s", 
					URLEncoder.encode(giftInfo.getUserId(), "UTF-8"), 
					URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
					URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
					URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
					URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
					URLEncoder.encode(online, "UTF-8"),
					URLEncoder.encode(giftInfo.phone, "UTF-8"),
					URLEncoder.encode(giftInfo.email, "UTF-8"));
			// When phone and email are both empty, the query is replaced by the free variant,
			// which drops roomid and giftcount and sends the muted flag. The first format above is
			// still evaluated, so phone and email must be non-null even when they end up unused.
			if(TextUtils.isEmpty(giftInfo.phone)&&TextUtils.isEmpty(giftInfo.email))
				query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&free=%s", 
								URLEncoder.encode(giftInfo.getUserId(), "UTF-8"), 
								URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
								URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
								URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
								URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
								URLEncoder.encode(online, "UTF-8"),
								URLEncoder.encode(muteweixin, "UTF-8"));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getChargeServerUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280")+GIFT_SEND_PATH;
			else
				basePath = App.imageServerConfig.getChargeServerUrl()+GIFT_SEND_PATH;
			String urlStr = basePath+query;
			LogUtil.error("购买礼物URL"+urlStr);
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			// On Android, setDoOutput(true) turns the request into a POST even though no body is
			// written. Methods here that skip it send a GET.
			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			// The token goes in a header as well as the query. Optional gift text, voice and voice
			// length are URL-encoded before going into headers so non-ASCII text stays a valid
			// header value. Empty ones are left out entirely.
			conn.setRequestProperty("token", giftInfo.getToken());
			conn.setRequestProperty("marryid", giftInfo.getMood());
			if(!TextUtils.isEmpty(giftInfo.getSignature()))
				conn.setRequestProperty("gifttext", URLEncoder.encode(giftInfo.getSignature(),"UTF-8"));
			if(!TextUtils.isEmpty(giftInfo.getStatus()))
				conn.setRequestProperty("giftvoice", URLEncoder.encode(giftInfo.getStatus(),"UTF-8"));
			if(!TextUtils.isEmpty(giftInfo.getLocation()))
				conn.setRequestProperty("voclen", URLEncoder.encode(giftInfo.getLocation(),"UTF-8"));

			// The HTTP status is stored first. On a 200 it is then replaced by the server's own
			// "code" header when that header is not blank.
			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				String header2 = conn.getHeaderField("gold");
				String header3 = conn.getHeaderField("moneytype");
				// When moneytype equals ShopItem.currencyJindou, the balance is read from the
				// "jindou" header instead of "gold". Either way it lands in the result's title,
				// with the currency type stored beside it so callers know the unit.
				if(ShopItem.currencyJindou.equals(header3))
					header2 = conn.getHeaderField("jindou");
				if(!StringUtils.isBlank(header)) {
					// Integer.parseInt throws NumberFormatException on a non-numeric code, which
					// is printed and rethrown like other failures. Example: status 200 with code
					// "602" leaves 602 in the result.
					result.setStatusCode(Integer.parseInt(header));
				}
				result.setCurrency(header3);
				result.setTitle(header2);
				// The amount is copied from the request's timestamp, not from the response; the
				// note comes from the "errormsg" header.
				result.setAmount(giftInfo.getTimestamp());
				result.setNote(conn.getHeaderField("errormsg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// disconnect() runs on every path, including thrown exceptions. conn is null only when
			// the failure came before openConnection().
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}
	
	/**
	 * Same request shape and header handling as sendGift, but against BAG_PATH and with optional
	 * bagtype and bagid parameters. The reply also fills the code, url and note fields.
	 */
	public static PurchaseResult sendGiftToBag(ContactInfo4 giftInfo) throws IOException {
		if (isNullOrEmpty(giftInfo.getToken()) ||
				isNullOrEmpty(giftInfo.getUserId()) ||
				isNullOrEmpty(giftInfo.getNickname()) ||
				isNullOrEmpty(giftInfo.getAvatar())) {
			throw new IllegalArgumentException();
		}
		PurchaseResult result = new PurchaseResult();

		HttpURLConnection conn = null;
		try {
			String online = "false";
			if(giftInfo.isOnline())
				online = "true";
			String muteweixin = "false";
			if(giftInfo.isMuted())
				muteweixin = "true";
			String query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&roomid=%s&giftcount=%s", 
					URLEncoder.encode(giftInfo.getUserId(), "UTF-8"), 
					URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
					URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
					URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
					URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
					URLEncoder.encode(online, "UTF-8"),
					URLEncoder.encode(giftInfo.phone, "UTF-8"),
					URLEncoder.encode(giftInfo.email, "UTF-8"));
			// The query is rebuilt in steps: a non-empty remark adds bagtype, then a non-empty
			// extra adds bagid on top. Example: remark "2" and extra "17" send both. An extra
			// alone still sends bagtype, so a null remark then throws NullPointerException.
			if(!TextUtils.isEmpty(giftInfo.getRemark()))
				query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&roomid=%s&giftcount=%s&bagtype=%s", 
					URLEncoder.encode(giftInfo.getUserId(), "UTF-8"), 
					URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
					URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
					URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
					URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
					URLEncoder.encode(online, "UTF-8"),
					URLEncoder.encode(giftInfo.phone, "UTF-8"),
					URLEncoder.encode(giftInfo.email, "UTF-8"),
					URLEncoder.encode(giftInfo.getRemark(), "UTF-8"));
			if(!TextUtils.isEmpty(giftInfo.getExtra()))
				query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&roomid=%s&giftcount=%s&bagtype=%s&bagid=%s", 
						URLEncoder.encode(giftInfo.getUserId(), "UTF-8"), 
						URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
						URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
						URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
						URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
						URLEncoder.encode(online, "UTF-8"),
						URLEncoder.encode(giftInfo.phone, "UTF-8"),
						URLEncoder.encode(giftInfo.email, "UTF-8"),
						URLEncoder.encode(giftInfo.getRemark(), "UTF-8"),
						URLEncoder.encode(giftInfo.getExtra(), "UTF-8"));
			// When phone and email are both empty, the free variant repeats the same two-step
			// bagtype/bagid escalation and replaces whatever the earlier steps built.
			if(TextUtils.isEmpty(giftInfo.phone)&&TextUtils.isEmpty(giftInfo.email)){
				query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&free=%s", 
						URLEncoder.encode(giftInfo.getUserId(), "UTF-8"), 
						URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
						URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
						URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
						URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
						URLEncoder.encode(online, "UTF-8"),
						URLEncoder.encode(muteweixin, "UTF-8"));
				if(!TextUtils.isEmpty(giftInfo.getRemark()))
					query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&free=%s&bagtype=%s",
							URLEncoder.encode(giftInfo.getUserId(), "UTF-8"),
							URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
							URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
							URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
							URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
							URLEncoder.encode(online, "UTF-8"),
							URLEncoder.encode(muteweixin, "UTF-8"),
							URLEncoder.encode(giftInfo.getRemark(), "UTF-8"));
				if(!TextUtils.isEmpty(giftInfo.getExtra()))
					query = String.format("?from=%s&to=%s&token=%s&propid=%s&intimate=%s&notify=%s&free=%s&bagtype=%s&bagid=%s",
							URLEncoder.encode(giftInfo.getUserId(), "UTF-8"),
							URLEncoder.encode(giftInfo.getNickname(), "UTF-8"),
							URLEncoder.encode(giftInfo.getToken(), "UTF-8"),
							URLEncoder.encode(giftInfo.getAvatar(), "UTF-8"),
							URLEncoder.encode(giftInfo.getGroupId(), "UTF-8"),
							URLEncoder.encode(online, "UTF-8"),
							URLEncoder.encode(muteweixin, "UTF-8"),
							URLEncoder.encode(giftInfo.getRemark(), "UTF-8"),
							URLEncoder.encode(giftInfo.getExtra(), "UTF-8"));
			}
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getChargeServerUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280")+BAG_PATH;
			else
				basePath = App.imageServerConfig.getChargeServerUrl()+BAG_PATH;
			String urlStr = basePath+query;
			LogUtil.error("购买礼物到背包的URL"+urlStr);
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", giftInfo.getToken());
			conn.setRequestProperty("marryid", giftInfo.getMood());
			if(!TextUtils.isEmpty(giftInfo.getSignature()))
				conn.setRequestProperty("gifttext", URLEncoder.encode(giftInfo.getSignature(),"UTF-8"));
			if(!TextUtils.isEmpty(giftInfo.getStatus()))
				conn.setRequestProperty("giftvoice", URLEncoder.encode(giftInfo.getStatus(),"UTF-8"));
			if(!TextUtils.isEmpty(giftInfo.getLocation()))
				conn.setRequestProperty("voclen", URLEncoder.encode(giftInfo.getLocation(),"UTF-8"));

			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
					String header = conn.getHeaderField("code");
					String header2 = conn.getHeaderField("gold");
					String header3 = conn.getHeaderField("moneytype");
					if(ShopItem.currencyJindou.equals(header3))
						header2 = conn.getHeaderField("jindou");
					if(!StringUtils.isBlank(header)) {
						result.setStatusCode(Integer.parseInt(header));
					}
					result.setCurrency(header3);
					result.setTitle(header2);
					result.setAmount(giftInfo.getTimestamp());
					// The result's code echoes the request remark. Its url carries the "bagid"
					// header and its note the "desc" header, where sendGift uses "errormsg".
					result.setCode(giftInfo.getRemark());
					result.setUrl(conn.getHeaderField("bagid"));
					result.setNote(conn.getHeaderField("desc"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}
 
	/**
	 * Rejects an empty token, product id, charge type or username. On HTTP 200, a non-blank code
	 * header replaces the status and the purchase details from response headers are packed into a
	 * UserProfileInfo on the result. Other statuses leave only the status set.
	 */
	public static ItemResponse buyProps(ItemRequest itemRequest) throws IOException{
		if (isNullOrEmpty(itemRequest.getToken()) ||
				isNullOrEmpty(itemRequest.getProductId()) ||
				isNullOrEmpty(itemRequest.getChargeType()) ||
				isNullOrEmpty(itemRequest.getUsername())) {
			throw new IllegalArgumentException();
		}
		ItemResponse result = new ItemResponse();

		HttpURLConnection conn = null;
		try {
			String username = itemRequest.getUsername();
			// Only the part before the first '@' is sent as username, e.g. "u42@host" becomes
			// "u42". Most methods below repeat the same stripping.
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			// The version parameter is always the literal "new".
			String query = String.format("?productid=%s&chargetype=%s&token=%s&username=%s&version=%s", 
					URLEncoder.encode(itemRequest.getProductId(), "UTF-8"), 
					URLEncoder.encode(itemRequest.getChargeType(), "UTF-8"),
					URLEncoder.encode(itemRequest.getToken(), "UTF-8"),
					URLEncoder.encode(username, "UTF-8"), 
					URLEncoder.encode("new", "UTF-8"));

			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getChargeServerUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280")+PROPS_BUY_PATH;
			else
				basePath = App.imageServerConfig.getChargeServerUrl()+PROPS_BUY_PATH;
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", itemRequest.getToken());

			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				}
				// Headers map onto generic setters: gold to subtitle, people to icon, day to
				// summary, effectime to extra, expiredtime to url and buytime to phone. A missing
				// header leaves null.
				UserProfileInfo userProfileInfo =new UserProfileInfo();
				userProfileInfo.setSubtitle(conn.getHeaderField("gold"));
				userProfileInfo.setIcon(conn.getHeaderField("people"));
				userProfileInfo.setSummary(conn.getHeaderField("day"));
				userProfileInfo.setExtra(conn.getHeaderField("effectime"));
				userProfileInfo.setUrl(conn.getHeaderField("expiredtime"));
				userProfileInfo.setPhone(conn.getHeaderField("buytime"));
				result.setUserProfileInfo(userProfileInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}
	
	/**
	 * Rejects an empty token, label or channel code. The result keeps a reference to the request
	 * channel. On 200 its order id is set to the channel code, its product name to the gold header
	 * and its pay type to the propid header, and then the code header overrides the status.
	 */
	public static OrderRecord requestAward(PaymentChannel chargeType) throws IOException {
		if (isNullOrEmpty(chargeType.getToken()) || isNullOrEmpty(chargeType.getLabel()) ||
				isNullOrEmpty(chargeType.getChannelCode())) {
			throw new IllegalArgumentException();
		}

		OrderRecord result = new OrderRecord();
		result.setChannel(chargeType);

		HttpURLConnection conn = null;
		try {
			String username = chargeType.getLabel();
			if(username.contains("@"))
				username = username.substring(0,username.indexOf("@"));
			String query = String.format("?token=%s&username=%s&type=%s",
					URLEncoder.encode(chargeType.getToken(), "UTF-8"),
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(chargeType.getChannelCode(), "UTF-8"));
			// A sort order of zero or more is sent as index and mirrored into the result count. A
			// negative one, such as -1, omits index and leaves count untouched.
			if(chargeType.getSortOrder() >= 0) {
				query+=String.format("&index=%d", chargeType.getSortOrder());
				result.setCount(chargeType.getSortOrder());
			}
			// Unlike the other parameters, praiseid is appended without URL-encoding, so the
			// display name must already be URL-safe. minute is sent only for a positive priority.
			if(!isNullOrEmpty(chargeType.getDisplayName()))
				query+=String.format("&praiseid=%s",chargeType.getDisplayName());
			if(chargeType.getPriority() > 0)
				query+=String.format("&minute=%d",chargeType.getPriority());
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getChargeServerUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8080")+AWARD_PATH;
			else
				basePath = App.imageServerConfig.getChargeServerUrl()+AWARD_PATH;
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", chargeType.getToken());
			// Only channel code "10017" adds the lotteritoken header from getExtra(). The earlier
			// check guarantees the code is non-null here.
			if(chargeType.getChannelCode().equals("10017"))
				conn.setRequestProperty("lotteritoken", chargeType.getExtra());

			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				result.setOrderId(chargeType.getChannelCode());
				result.setProductName(conn.getHeaderField("gold"));
				result.setPayType(conn.getHeaderField("propid"));
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Uploads cell and GPS data unless the new position is too close to the stored one or the URL
	 * matches the last one built. Both of those cases throw IllegalArgumentException, which
	 * callers must treat as a skipped upload rather than a network failure. On 200 a non-blank
	 * code header replaces the status.
	 */
	public static DefaultContent reportLocation(CombatStats location) throws IOException {
		if (isNullOrEmpty(location.getToken()) ||
				isNullOrEmpty(location.getUsername())) {
			throw new IllegalArgumentException();
		}
		DefaultContent result = new DefaultContent();

		HttpURLConnection conn = null;
		try {
			String username = location.getUsername();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			// Positional mapping: getHp to lac, getMp to cellid, getAttack to lat, getDefense to
			// lng, getSpeed to clat, getCrit to clng and getRemark to bssid. All are encoded, so
			// any null throws NullPointerException.
			String query = String.format("?token=%s&username=%s&lac=%s&cellid=%s&lat=%s&lng=%s&clat=%s&clng=%s&bssid=%s",
					URLEncoder.encode(location.getToken(), "UTF-8"),
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(location.getHp(), "UTF-8"),
					URLEncoder.encode(location.getMp(), "UTF-8"),
					URLEncoder.encode(location.getAttack(), "UTF-8"),
					URLEncoder.encode(location.getDefense(), "UTF-8"),
					URLEncoder.encode(location.getSpeed(), "UTF-8"),
					URLEncoder.encode(location.getCrit(), "UTF-8"),
					URLEncoder.encode(location.getRemark(), "UTF-8"));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getLbsBaseUrl()))
				basePath = ServerSetting.url("http://203.0.113.68:28080")+LBS_PATH;
			else
				basePath = App.imageServerConfig.getLbsBaseUrl()+LBS_PATH;
			String urlStr = basePath+query;
			// The -1/-1 pair means no stored position, so the first call records the coordinates
			// and skips the distance test. Only this branch writes them, so later calls compare
			// against this first position, not the previous one. Unparseable coordinates become
			// -1, so a first call where both are unparseable leaves the marker in place.
			if(lastLatitude == -1 && lastLongitude == -1) {
				lastLatitude = NumberParser.parseDoubleOrDefault(location.getAttack(), -1);
				lastLongitude = NumberParser.parseDoubleOrDefault(location.getDefense(), -1);
			} else {
				double latitude = NumberParser.parseDoubleOrDefault(location.getAttack(), -1);
				double longitude = NumberParser.parseDoubleOrDefault(location.getDefense(), -1);
				// Example: with 30.000, 120.000 stored, a report at 30.005, 120.004 differs by
				// less than 0.01 on both axes and throws. A latitude of 30.020 goes through
				// whatever the longitude.
				if(Math.abs(latitude - lastLatitude) < 0.01 &&
						Math.abs(longitude - lastLongitude) < 0.01) {
					// 如果两次位置的坐标相差小于0.01度,则不上传位置
					throw new IllegalArgumentException();
				}
			}
			// lastLbsUrl is updated before the request is sent. A request that then fails still
			// blocks an identical retry until a different URL has been built.
			if(lastLbsUrl == null) {
				lastLbsUrl = urlStr;
			} else {
				if(lastLbsUrl.equals(urlStr)) {
					throw new IllegalArgumentException();
				} else {
					lastLbsUrl = urlStr;
				}
			}
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", location.getToken());

			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}
	
	/**
	 * Fetches the user's appointment list as a gzip-compressed XML body and maps each item element
	 * to a UserInfo2. It never throws IOException: network and URL errors are printed and an empty
	 * CardList is returned. Items are set only when the closing appointments tag is reached. A
	 * null label still throws NullPointerException, because only IOException types are caught.
	 */
	public static CardList fetchAppointments(CodedLabel token) {
		HttpURLConnection conn = null;
		CardList result = new CardList();
		ArrayList<UserInfo2> list = new ArrayList<UserInfo2>();
		try {
			String username = token.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			String query = String.format("?token=%s&username=%s",
					URLEncoder.encode(token.getCode(), "UTF-8"),
					URLEncoder.encode(username, "UTF-8"));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getApiRootUrl()))
				basePath = ServerSetting.url("http://203.0.113.68:8080")+APPOINT_PATH;
			else
				basePath = App.imageServerConfig.getApiRootUrl()+APPOINT_PATH;
			String urlStr = basePath + query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", token.getCode());
			// needurl=false is sent as a header; the URL itself carries only token and username.
			conn.setRequestProperty("needurl", "false");

			StringBuffer strBuffer = new StringBuffer();
			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				// The body is always gunzipped. A reply that is not gzip data makes
				// GZIPInputStream throw IOException, which lands in the catch block and leaves the
				// result empty.
				GZIPInputStream gzip = new GZIPInputStream(is);
				
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gzip));
				String line = null;
				while((line = bufferedReader.readLine() ) != null){
					strBuffer.append(line );
				}
				// Lines are joined without separators and the whole text is trimmed, then
				// re-encoded with the platform default charset for XmlReader. Line breaks inside
				// the XML are therefore dropped.
				String xml = strBuffer.toString().trim();
				InputStream xmlIs = new ByteArrayInputStream(xml.getBytes());
				XmlReader reader = new XmlReader(xmlIs);

				// The loop exits only on the end tag named appointments; items are added to list
				// as their start tags arrive.
				while(true) {
					reader.nextToken();
					// 事件类型 2 为开始标签，3 为结束标签
					if(reader.getEventType() == 2) {
						if(reader.getName().equals("item")) {
							UserInfo2 user = new UserInfo2();
							// Attributes map to setters by position, not by name: jid to host, id
							// to logo, avatar to group, nick to source, duration to sex, sex to
							// school and viplevel to token.
							user.setHost(reader.getAttribute("jid"));
							user.setLogo(reader.getAttribute("id"));
							user.setGroup(reader.getAttribute("avatar"));
							user.setSource(reader.getAttribute("nick"));
							// isNumeric accepts the empty string and any digit run, so parseLong
							// can still fail on "" or on a value beyond the long range. The inner
							// catch keeps such an item, with lastSeen unset.
							if(reader.getAttribute("time") != null) {
								if(isNumeric(reader.getAttribute("time"))) {
									try {
										user.setLastSeen(Long.parseLong(reader.getAttribute("time")));
									} catch(NumberFormatException e) {
										e.printStackTrace();
									}
								}
							}
							user.setSex(reader.getAttribute("duration"));
							String scene = reader.getAttribute("scene");
							// An empty or missing scene leaves the region as it was. A missing or
							// non-numeric starlevel gives tier 0.
							if(scene != null && scene.length() > 0) {
								user.setRegion(scene);
							}
							user.setSchool(reader.getAttribute("sex"));
							user.setToken(reader.getAttribute("viplevel"));
							user.setTier(NumberParser.parseIntOrDefault(reader.getAttribute("starlevel"), 0));
							list.add(user);
						}
					} else if(reader.getEventType() == 3) {
						if(reader.getName().equals("appointments")) {
							result.setItems(list);
							reader.close();
							break;
						}
					}
				}
			}
		} catch(MalformedURLException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}

	/**
	 * This and the next four order-creation methods share one shape. They validate token, title,
	 * subtitle and label, send a POST with identity headers, and return the status with the
	 * orderid header as label. They differ in base URL, plus a fixed rmb parameter in one and a
	 * package-based fallback in another.
	 */
	public static TextItem createYeepayOrder(LabeledLink productOrder) throws IOException {
		if(isNullOrEmpty(productOrder.getToken()) || isNullOrEmpty(productOrder.getTitle()) ||
				isNullOrEmpty(productOrder.getSubtitle()) || isNullOrEmpty(productOrder.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		HttpURLConnection conn = null;
		try {
			String username = productOrder.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			// orderid comes from the subtitle and productid from the title. The single-argument
			// URLEncoder.encode uses the platform default charset, which is UTF-8 on Android, so
			// its output matches the two-argument calls there.
			String query = String.format("?username=%s&token=%s&type=%s&orderid=%s&productid=%s&downfrom=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(productOrder.getToken(), "UTF-8"),
					URLEncoder.encode("createorder"),
					URLEncoder.encode(productOrder.getSubtitle()),
					URLEncoder.encode(productOrder.getTitle()),
					URLEncoder.encode(App.channelName));
			String basePath;
			// The configured order URL is a complete address used as is; no path is appended to
			// it.
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getYeepayUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/yeepay.action");
			else
				basePath = App.imageServerConfig.getYeepayUrl();
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", productOrder.getToken());
			// The token header set from the order a line above is replaced below, because
			// setRequestProperty overwrites an existing key and App.signedParams() supplies its
			// own "token".
			HashMap<String, String> headersMap = App.signedParams();
			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestMethod("POST");

			// The orderid header is read whatever the status and becomes the label whenever
			// present. On 200 a blank code becomes 404, so callers see a failure status instead of
			// a bare 200.
			result.setStatusCode(conn.getResponseCode());
			String label = conn.getHeaderField("orderid");
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
			if(label != null)
				result.setLabel(label);
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	public static TextItem createUnionComOrder(LabeledLink productOrder) throws IOException {
		if(isNullOrEmpty(productOrder.getToken()) || isNullOrEmpty(productOrder.getTitle()) ||
				isNullOrEmpty(productOrder.getSubtitle()) || isNullOrEmpty(productOrder.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		HttpURLConnection conn = null;
		try {
			String username = productOrder.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			String query = String.format("?username=%s&token=%s&type=%s&orderid=%s&productid=%s&downfrom=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(productOrder.getToken(), "UTF-8"),
					URLEncoder.encode("createorder"),
					URLEncoder.encode(productOrder.getSubtitle()),
					URLEncoder.encode(productOrder.getTitle()),
					URLEncoder.encode(App.channelName));
			String basePath;
			// This variant takes its complete URL from the config's backupIp field when that field
			// is set.
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.backupIp))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/unioncom.action");
			else
				basePath = App.imageServerConfig.backupIp;
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", productOrder.getToken());
			HashMap<String, String> headersMap = App.signedParams();
			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestMethod("POST");

			result.setStatusCode(conn.getResponseCode());
			String label = conn.getHeaderField("orderid");
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
			if(label != null)
				result.setLabel(label);
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	public static TextItem createChinaMobileOrder(LabeledLink productOrder) throws IOException {
		if(isNullOrEmpty(productOrder.getToken()) || isNullOrEmpty(productOrder.getTitle()) ||
				isNullOrEmpty(productOrder.getSubtitle()) || isNullOrEmpty(productOrder.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		HttpURLConnection conn = null;
		try {
			String username = productOrder.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			// Identical to the other order requests except for the fixed rmb=10 parameter. The
			// complete URL comes from the config's serverIp field when it is set.
			String query = String.format("?username=%s&token=%s&type=%s&orderid=%s&productid=%s&downfrom=%s&rmb=10",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(productOrder.getToken(), "UTF-8"),
					URLEncoder.encode("createorder"),
					URLEncoder.encode(productOrder.getSubtitle()),
					URLEncoder.encode(productOrder.getTitle()),
					URLEncoder.encode(App.channelName));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.serverIp))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/chinamoblie.action");
			else
				basePath = App.imageServerConfig.serverIp;
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", productOrder.getToken());
			HashMap<String, String> headersMap = App.signedParams();
			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestMethod("POST");

			result.setStatusCode(conn.getResponseCode());
			String label = conn.getHeaderField("orderid");
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
			if(label != null)
				result.setLabel(label);
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	public static TextItem createWeixinOrder(LabeledLink productOrder) throws IOException {
		HttpURLConnection conn = null;
		if(isNullOrEmpty(productOrder.getToken()) || isNullOrEmpty(productOrder.getTitle()) ||
				isNullOrEmpty(productOrder.getSubtitle()) || isNullOrEmpty(productOrder.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		try {
			String username = productOrder.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			String query = String.format("?username=%s&token=%s&type=%s&orderid=%s&productid=%s&downfrom=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(productOrder.getToken(), "UTF-8"),
					URLEncoder.encode("createorder"),
					URLEncoder.encode(productOrder.getSubtitle()),
					URLEncoder.encode(productOrder.getTitle()),
					URLEncoder.encode(App.channelName));
			String basePath;
			// Without a configured URL, the fallback depends on the app's package name. For any
			// other package basePath stays null and the concatenation produces a string starting
			// with "null". new URL then throws MalformedURLException, which is printed and
			// rethrown.
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getWeixinUrl())) {
				if(App.appContext.getPackageName().equals("com.elvavan.duimianduixiang"))
					basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/weixin.action");
				else if(App.appContext.getPackageName().equals("com.elvavan.duimian"))
					basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/weixin2.action");
				else
					basePath = null;
			}
			else
				basePath = App.imageServerConfig.getWeixinUrl();
			String urlStr = basePath+query;
			LogUtil.error("请求上传微信充值订单"+urlStr);
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", productOrder.getToken());
			HashMap<String, String> headersMap = App.signedParams();
			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestMethod("POST");

			result.setStatusCode(conn.getResponseCode());
			String label = conn.getHeaderField("orderid");
			// The second getResponseCode() call returns the cached status, so this log line sends
			// nothing new.
			LogUtil.error("getResponseCode: "+conn.getResponseCode());
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				LogUtil.error("返回值 xx: "+header);
				if (!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
			if(label != null)
				result.setLabel(label);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		} finally {
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	public static TextItem createAlipayOrder(LabeledLink productOrder) throws IOException {
		if(isNullOrEmpty(productOrder.getToken()) || isNullOrEmpty(productOrder.getTitle()) ||
				isNullOrEmpty(productOrder.getSubtitle()) || isNullOrEmpty(productOrder.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		HttpURLConnection conn = null;
		try {
			String username = productOrder.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			String query = String.format("?username=%s&token=%s&type=%s&orderid=%s&productid=%s&downfrom=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(productOrder.getToken(), "UTF-8"),
					URLEncoder.encode("createorder"),
					URLEncoder.encode(productOrder.getSubtitle()),
					URLEncoder.encode(productOrder.getTitle()),
					URLEncoder.encode(App.channelName));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getAlipayUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/alipay.action");
			else
				basePath = App.imageServerConfig.getAlipayUrl();
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", productOrder.getToken());

			HashMap<String, String> headersMap = App.signedParams();
			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestMethod("POST");

			result.setStatusCode(conn.getResponseCode());
			String label = conn.getHeaderField("orderid");
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
			if(label != null)
				result.setLabel(label);
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	/**
	 * Same POST as the order creation above, but with type aliquickauth and an auth_code header
	 * from getExtraTagOrCode(). It never sets a label. A non-numeric code header yields 404
	 * through parseIntOrDefault instead of throwing.
	 */
	public static TextItem checkAlipayAuthCode(LabeledLink productOrder) throws IOException {
		if(isNullOrEmpty(productOrder.getToken()) || isNullOrEmpty(productOrder.getTitle()) ||
				isNullOrEmpty(productOrder.getSubtitle()) || isNullOrEmpty(productOrder.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		HttpURLConnection conn = null;
		try {
			String username = productOrder.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			String query = String.format("?username=%s&token=%s&type=%s&orderid=%s&productid=%s&downfrom=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(productOrder.getToken(), "UTF-8"),
					URLEncoder.encode("aliquickauth"),
					URLEncoder.encode(productOrder.getSubtitle()),
					URLEncoder.encode(productOrder.getTitle()),
					URLEncoder.encode(App.channelName));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getAlipayUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/alipay.action");
			else
				basePath = App.imageServerConfig.getAlipayUrl();
			String urlStr = basePath+query;
			LogUtil.trace("检查authcode的链接是"+urlStr);
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", productOrder.getToken());

			HashMap<String, String> headersMap = App.signedParams();
			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestProperty("auth_code", productOrder.getExtraTagOrCode());
			conn.setRequestMethod("POST");

			result.setStatusCode(conn.getResponseCode());
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				result.setStatusCode(NumberParser.parseIntOrDefault(header, HttpURLConnection.HTTP_NOT_FOUND));
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(NumberParser.parseIntOrDefault(header, HttpURLConnection.HTTP_NOT_FOUND));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	/**
	 * Unlike the other order methods this does no argument check and takes all identity headers
	 * from App.signedParams(). That map is fetched before the try, so its failures propagate
	 * without being printed. The server's code goes into the result's code field, while statusCode
	 * keeps the HTTP status.
	 */
	public static ContentItem createAlipayOrderDetail(ContentItem item) throws IOException {
		ContentItem result = new ContentItem();

		HttpURLConnection conn = null;
		HashMap<String, String> headersMap = App.signedParams();
		try {
			String username = headersMap.get("username");
			if(!StringUtils.isBlank(username) && username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			// orderid is the item title and amount the item subtitle; a null title or subtitle
			// throws NullPointerException from URLEncoder.
			String query = String.format("?type=%s&orderid=%s&amount=%s",
					URLEncoder.encode("createorder"),
					URLEncoder.encode(item.getTitle(), "UTF-8"),
					URLEncoder.encode(item.getSubtitle()));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getAlipayOrderDetailUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/alipay.action");
			else
				basePath = App.imageServerConfig.getAlipayOrderDetailUrl();
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");

			conn.setRequestProperty("id", headersMap.get("id"));
			conn.setRequestProperty("username", headersMap.get("username"));
			conn.setRequestProperty("token", headersMap.get("token"));
			conn.setRequestProperty("language", headersMap.get("language"));
			conn.setRequestProperty("os", headersMap.get("os"));
			conn.setRequestProperty("platform", headersMap.get("platform"));
			conn.setRequestProperty("version", headersMap.get("version"));
			conn.setRequestMethod("GET");

			result.setStatusCode(conn.getResponseCode());
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				// On 200 the orderid, tn and id headers fill title, content and extra, and a blank
				// code becomes 404.
				String header = conn.getHeaderField("code");
				String header2 = conn.getHeaderField("orderid");
				String header3 = conn.getHeaderField("tn");
				String header4 = conn.getHeaderField("id");
				if(!StringUtils.isBlank(header)) {
					result.setCode(Integer.parseInt(header));
				} else {
					result.setCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
				result.setTitle(header2);
				result.setContent(header3);
				result.setExtra(header4);
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	/**
	 * 查询订单信息
	 * @return status 为状态码，cardstatus 为文本，orderid 为标签
	 * @throws IOException
	 */

	public static TextItem queryProductOrder(LabeledLink item) throws IOException {
		// The subtitle is the order id; the title is not required here. The server's "status"
		// header, not "code", replaces the HTTP status, and a blank one becomes 404.
		if(isNullOrEmpty(item.getToken()) || isNullOrEmpty(item.getSubtitle()) ||
				isNullOrEmpty(item.getLabel())) {
			throw new IllegalArgumentException();
		}

		TextItem result = new TextItem();

		HttpURLConnection conn = null;
		try {
			String username = item.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			String query = String.format("?username=%s&orderid=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(item.getSubtitle()));
			String basePath;
			if(App.imageServerConfig == null||isNullOrEmpty(App.imageServerConfig.getChargeServerUrl()))
				basePath = ServerSetting.url("http://203.0.113.69:8280/Charge/productorder.action");
			else
				basePath = App.imageServerConfig.getChargeServerUrl()+"/Charge/productorder.action";
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", item.getToken());
			conn.setRequestMethod("POST");

			result.setStatusCode(conn.getResponseCode());
			String label = conn.getHeaderField("orderid");
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("status");
				result.setText(conn.getHeaderField("cardstatus"));
				if(!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				} else {
					result.setStatusCode(HttpURLConnection.HTTP_NOT_FOUND);
				}
			}
			if(label != null)
				result.setLabel(label);
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null)
				conn.disconnect();
		}

		return result;
	}

	/**
	 * Deduplication state for reportLocation, shared by every call in the process: the last URL
	 * built and the first position seen, with -1 meaning none yet. No code here resets them.
	 */
	private static String lastLbsUrl = null;
	private static double lastLatitude = -1;
	private static double lastLongitude = -1;
	/**
	 * 拉取最新活动列表
	 */
	public static ItemListResult fetchActivityList(ContactInfo2 requestForm) {
		HttpURLConnection conn = null;
		ItemListResult result = new ItemListResult();
		ArrayList<KeyValuePair> list = new ArrayList<KeyValuePair>();
		try {
			// The version loses its first character whenever it contains a V, e.g. "V3.2.1"
			// becomes "3.2.1". A V elsewhere still costs the first character, so "3.2V" becomes
			// ".2V".
			String version = requestForm.getMobile();
			if(version.contains("V"))
				version = version.substring(1);
			String username = requestForm.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));
			// The query starts with '&', so AppConfig.activityListUrl must already carry a '?' and
			// at least one parameter.
			String query = String.format("&v=%s&lan=%s&username=%s&token=%s",
					URLEncoder.encode(version, "UTF-8"),
					URLEncoder.encode(requestForm.getAddress(), "UTF-8"),
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(requestForm.getCode(), "UTF-8"));
			String basePath = AppConfig.activityListUrl;
			String urlStr = basePath + query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");

			int code = conn.getResponseCode();
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				XmlReader reader = new XmlReader(is);

				while(true) {
					reader.nextToken();
					// 事件类型 2 为开始标签，3 为结束标签
					if(reader.getName() != null && reader.getEventType() == 2 && reader.getName().equals("item")) {
						// Each item start tag opens an inner loop that reads children through
						// readElementText, which stops on each child's end tag. The loop breaks on
						// the next token named item, normally the item's own end tag.
						KeyValuePair few = new KeyValuePair();
						while(true) {
							reader.nextToken();
							if(reader.getName() != null) {
								if(reader.getEventType() == 2 && reader.getName().equals("id")) {
									few.setId(readElementText(reader));
								} else if(reader.getEventType() == 2 && reader.getName().equals("icon")) {
									few.setIcon(readElementText(reader));
								} else if(reader.getEventType() == 2 && reader.getName().equals("name")) {
									few.setName(readElementText(reader));
								} else if(reader.getEventType() == 2 && reader.getName().equals("description")) {
									few.setDescription(readElementText(reader));
								} else if(reader.getEventType() == 2 && reader.getName().equals("status")) {
									// A status is stored only when it is non-empty and all digits.
									// An overlong digit run still makes parseInt throw
									// NumberFormatException, which is not caught in this method.
									String status = readElementText(reader);
									if(status != null && status.length() > 0) {
										if(isNumeric(status)) {
											few.setStatus(Integer.parseInt(status));
										}
									}
								} else if(reader.getEventType() == 2 && reader.getName().equals("redirect")) {
									few.setRedirect(readElementText(reader));
								} else if(reader.getEventType() == 2 && reader.getName().equals("begindate")) {
									// begindate is kept as the pair's key and deadline as its
									// value.
									few.setKey(readElementText(reader));
								} else if(reader.getEventType() == 2 && reader.getName().equals("deadline")) {
									few.setValue(readElementText(reader));
								} else if(reader.getName().equals("item")) {
									break;
								}
							}
						}
						list.add(few);
					}
					// This is checked on every token, including the one the item branch just
					// handled, and the method ends on the activity end tag.
					if(reader.getEventType() == 3 && reader.getName().equals("activity")) {
						result.setItems(list);
						reader.close();
						break;
					}
				}
			}
		} catch(MalformedURLException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		} finally {
			if(conn != null) {
				conn.disconnect();
			}
		}
		return result;
	}

	/**
	 * Rejects an empty token, label or address, then overwrites the address on the caller's own
	 * object. On 200 the gold, exp, glamour and jindou headers fill name, code, tag and note.
	 */
	public static DetailResult completeTask(UserProfile2 requestForm) throws IOException {
		if(isNullOrEmpty(requestForm.getCode()) || isNullOrEmpty(requestForm.getLabel()) ||
				isNullOrEmpty(requestForm.getAddress())) {
			throw new IllegalArgumentException();
		}

		DetailResult result = new DetailResult();

		HttpURLConnection conn = null;
		try {
			String username = requestForm.getLabel();
			if(username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			// Only the address reaches the query as type. Example: verified and offline sets it to
			// dailytask, unverified and offline to leveltask, and any online form to xmission.
			String type;
			if(requestForm.isVerified()) {
				if (requestForm.isOnline()) {
					requestForm.setAddress("xmission");
					type = "dailytask";
				}else{
					type = "dailytask";
					requestForm.setAddress(type);
				}
			}else{
				if (requestForm.isOnline()) {
					requestForm.setAddress("xmission");
					type = "leveltask";
				}else{
					type = "leveltask";
					requestForm.setAddress(type);
				}
			}

			// taskid comes from getMobile(), which was not checked, so a null there throws
			// NullPointerException.
			String query = String.format("?token=%s&username=%s&taskid=%s&type=%s",
					URLEncoder.encode(requestForm.getCode(), "UTF-8"),
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(requestForm.getMobile(), "UTF-8"),
					URLEncoder.encode(requestForm.getAddress(), "UTF-8"));
			String basePath;
			if (App.imageServerConfig == null || isNullOrEmpty(App.imageServerConfig.getTaskBaseUrl()))
				basePath = REWARD_TASK_URL;
			else
				basePath = App.imageServerConfig.getTaskBaseUrl() + REWARD_TASK_PATH;
			String urlStr = basePath + query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", requestForm.getCode());

			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				result.setName(conn.getHeaderField("gold"));
				result.setCode(conn.getHeaderField("exp"));
				result.setTag(conn.getHeaderField("glamour"));
				result.setNote(conn.getHeaderField("jindou"));
				if (!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Reports device identifiers, adding the current account name when one is set, and records
	 * success in UserPrefs on HTTP 200. Failures are printed and not rethrown.
	 */
	public static void registerDevice(String imsi, String imei, String mac) {
		HttpURLConnection conn = null;
		String username = "";
		if(App.currentAccount != null)
			username = App.currentAccount.getUsername();
		try {
			// A six-character random string is sent as key. The sign parameter is
			// CacheImageUtil.encrypt applied to imei plus a fixed suffix, then again to that
			// result plus the key, so each call carries a fresh pair.
			String sign = StringUtils.randomString(6);
			String query;
			if(!TextUtils.isEmpty(username)) {
				query = String.format("&imei=%s&mac=%s&downfrom=%s&version=%s&os=%s&key=%s&sign=%s&username=%s",
						URLEncoder.encode(imei, "UTF-8"),
						URLEncoder.encode(mac, "UTF-8"),
						URLEncoder.encode(App.channelName, "UTF-8"),
						URLEncoder.encode("V1.0.1", "UTF-8"),
						URLEncoder.encode("android", "UTF-8"),
						URLEncoder.encode(sign, "UTF-8"),
						URLEncoder.encode(CacheImageUtil.encrypt(CacheImageUtil.encrypt(imei + "SIGN_SALT_PLACEHOLDER") +
								sign), "UTF-8"), URLEncoder.encode(username, "UTF-8"));
			}else {
				query = String.format("&imei=%s&mac=%s&downfrom=%s&version=%s&os=%s&key=%s&sign=%s",
						URLEncoder.encode(imei, "UTF-8"),
						URLEncoder.encode(mac, "UTF-8"),
						URLEncoder.encode(App.channelName, "UTF-8"),
						URLEncoder.encode("V1.0.1", "UTF-8"),
						URLEncoder.encode("android", "UTF-8"),
						URLEncoder.encode(sign, "UTF-8"),
						URLEncoder.encode(CacheImageUtil.encrypt(CacheImageUtil.encrypt(imei + "SIGN_SALT_PLACEHOLDER") +
								sign), "UTF-8"));
			}
			// The query begins with '&', so AppConfig.siteUrl must already contain '?'. The
			// version parameter is the fixed string "V1.0.1".
			String urlStr = AppConfig.siteUrl + query;
			HashMap<String, String> headers = new HashMap<String, String>();

			conn = HttpClient.get(urlStr, headers);
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
				UserPrefs.setActiveSuccess();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// conn is still null when the failure came before HttpClient.get returned. The
			// NullPointerException from disconnect() is then caught and printed here.
			try {
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks the charge server to transfer data for this username. Codes 200 and 605 both mark the
	 * transfer done through UserPrefs.setDataTransed(true); any other outcome changes nothing.
	 * Errors are printed and swallowed.
	 */
	public static void syncYuanbao(String username, String token) {
		HttpURLConnection conn = null;
		String basePath;
		if (App.imageServerConfig == null || isNullOrEmpty(App.imageServerConfig.getChargeServerUrl()))
			basePath = (ServerSetting.url("http://203.0.113.68:8280/Charge/yuanbao.action"));
		else
			basePath = (App.imageServerConfig.getChargeServerUrl()+"/Charge/yuanbao.action");
		try {
			String query = String.format("?username=%s",
					URLEncoder.encode(username, "UTF-8"));
			String urlStr = basePath + query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", token);
			conn.setRequestProperty("username", username);

			int response = conn.getResponseCode();
			if(response == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!TextUtils.isEmpty(header)) {
					if(header.equals("200") || header.equals("605")){
                        UserPrefs.setDataTransed(true);
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same request shape as syncYuanbao, against the hot-friend URL. Only code 200 sets
	 * UserPrefs.setIntimateFriend(true).
	 */
	public static void initHotFriends(String username, String token) {
		HttpURLConnection conn = null;
		String basePath;
		if (App.imageServerConfig == null || isNullOrEmpty(App.imageServerConfig.getInitHotFriendUrl()))
			basePath = (ServerSetting.url("http://203.0.113.68:8080/IMExtendWebService/servlet/InitHotFriendServlet"));
		else
			basePath = (App.imageServerConfig.getInitHotFriendUrl());
		try {
			String query = String.format("?username=%s",
					URLEncoder.encode(username, "UTF-8"));
			String urlStr = basePath + query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", token);
			conn.setRequestProperty("username", username);

			int response = conn.getResponseCode();
			if(response == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				if(!TextUtils.isEmpty(header)) {
					if(header.equals("200")){
                        UserPrefs.setIntimateFriend(true);
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike its neighbours this has no try block, so URL and network IOExceptions reach the
	 * caller, and the response is not reported back. taskid and channel go into the query
	 * unencoded and must already be URL-safe.
	 */
	public static void shareTask(String username, String token, String taskid, String weixin) throws IOException {

		HttpURLConnection conn = null;
		String basePath;
		if (App.imageServerConfig == null || isNullOrEmpty(App.imageServerConfig.getTaskBaseUrl()))
			basePath = SHARE_TASK_URL;
		else
			basePath = App.imageServerConfig.getTaskBaseUrl() + SHARE_TASK_PATH;

		String query = String.format("?taskid=%s&channel=%s&username=%s", taskid, weixin, URLEncoder.encode(username, "UTF-8"));

		String urlStr = basePath + query;
		URL url = new URL(urlStr);
		conn = (HttpURLConnection) url.openConnection();

		conn.setDoInput(true);
		conn.setConnectTimeout(30000);
		conn.setReadTimeout(30000);

		// set generic parameter
		conn.setRequestProperty("keepAlive", "false");
		conn.setRequestProperty("content-type", "application/octet-stream");
		conn.setRequestProperty("Connection", "close");
		conn.setRequestProperty("token", token);

		if (200 == conn.getResponseCode()) {
			String header = conn.getHeaderField("code");
		}
	}

	/**
	 * Signed form of completeTask with the same result fields. The token reaches the query only as
	 * CacheImageUtil.encrypt of token plus a fixed suffix, and three signature headers are added.
	 * It rejects an empty token, label or task id (getMobile) and, unlike completeTask, leaves the
	 * caller's object unchanged.
	 */
	public static DetailResult completeTaskSigned(UserProfile2 requestForm) throws IOException {
		if (isNullOrEmpty(requestForm.getCode()) ||
				isNullOrEmpty(requestForm.getLabel()) ||
				isNullOrEmpty(requestForm.getMobile())) {
			throw new IllegalArgumentException();
		}

		DetailResult result = new DetailResult();

		HttpURLConnection conn = null;
		try {
			String username = requestForm.getLabel();
			if (username.contains("@"))
				username = username.substring(0, username.indexOf("@"));

			String type = requestForm.isVerified() ? "dailytask" : "leveltask";

			// tasktype is xmission for online forms and otherwise dailytask or leveltask by the
			// verified flag. tasktype and taskid are not URL-encoded.
			String query = String.format("?tasktype=%s&taskid=%s&username=%s&newtoken=%s",
					requestForm.isOnline() ? "xmission" : type,
					requestForm.getMobile(),
					URLEncoder.encode(username, "UTF-8"),
					CacheImageUtil.encrypt(requestForm.getCode()+"TOKEN_SALT_PLACEHOLDER"));
			String basePath;
			if (App.imageServerConfig == null || isNullOrEmpty(App.imageServerConfig.getTaskBaseUrl()))
				basePath = REWARD_TASK_URL;
			else
				basePath = App.imageServerConfig.getTaskBaseUrl() + REWARD_TASK_PATH;
			String urlStr = basePath + query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			conn.setRequestProperty("token", requestForm.getCode());
			String timestamp = ArrayUtils.getTimestamp();
			String nonce = "" + ArrayUtils.getRandomKey();
			conn.setRequestProperty("timestamp", timestamp);
			conn.setRequestProperty("key", nonce);
			// sign is encrypt(encrypt(timestamp + account username + LooveeLibManager's sign key)
			// + nonce). It reads App.currentAccount, not the form's label, so it throws
			// NullPointerException when no account is set.
			String sign = CacheImageUtil.encrypt(CacheImageUtil.encrypt(timestamp + App.currentAccount.getUsername() + LooveeLibManager.getInstance().getSignKey()) + nonce);
			conn.setRequestProperty("sign", sign);
			LogUtil.error("newtoken=<hidden>");
			result.setStatusCode(conn.getResponseCode());
			if (result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String header = conn.getHeaderField("code");
				result.setName(conn.getHeaderField("gold"));
				result.setCode(conn.getHeaderField("exp"));
				result.setTag(conn.getHeaderField("glamour"));
				result.setNote(conn.getHeaderField("jindou"));
				// The toousers header is URL-decoded and parsed into at most three users for
				// result.entries; without it, entries is not assigned.
				if (!TextUtils.isEmpty(conn.getHeaderField("toousers"))) {
					String toousers = URLDecoder.decode(conn.getHeaderField("toousers"), "UTF-8");
					ArrayList<UserInfo2> list = parseUsers(toousers);
					result.entries = list;
				}
				if (!StringUtils.isBlank(header)) {
					result.setStatusCode(Integer.parseInt(header));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Extracts users from a flat XML snippet by string slicing rather than an XML parser. It
	 * expects <users> at the very start, because substring(7) skips exactly those seven
	 * characters, and self-closing elements with username before nick and nick last. Returns an
	 * empty list for empty input or when no "/>" appears.
	 */
	private static ArrayList<UserInfo2> parseUsers(String users) {
		ArrayList<UserInfo2> list =new ArrayList<UserInfo2>();
		if (!TextUtils.isEmpty(users)) {
			if (users.contains("<users>")) {
				String content = users.substring(7);
				if(content.contains("/>")) {
					int lastIndex = content.lastIndexOf("/>");
					content = content.substring(0, lastIndex);
					// Example: <users><user username="u1" nick="n1"/><user username="u2"
					// nick="n2"/></users> is cut after the last "/>" and split into two pieces
					// such as <user username="u1" nick="n1".
					String[] datas = content.split("/>");
					for (int i = 0; i < datas.length; i++) {
						// Only the first three pieces become entries; any further ones are
						// ignored.
						if(i <= 2) {
							UserInfo2 entity = new UserInfo2();
							if (datas[i].contains("nick=")) {
								// +6 skips nick=" and the end index drops the final quote, giving
								// n1. The username slice starts 10 past username= to skip its
								// opening quote and stops before the quote ahead of " nick=",
								// giving u1. An index of zero means the key was not found and
								// leaves the username unset.
								int nickstartIndex = datas[i].indexOf("nick=") + 6;
								int nickendIndex = datas[i].length() - 1;
								String nick = datas[i].substring(nickstartIndex, nickendIndex);
								entity.setNickname(nick);
							}
							int usernamestartIndex = 0;
							if(datas[i].contains("username="))
								usernamestartIndex = datas[i].indexOf("username=") + 10;
							int usernameendIndex = 0;
							if(datas[i].contains(" nick="))
								usernameendIndex = datas[i].indexOf(" nick=");
							if(usernamestartIndex != 0 && usernameendIndex != 0){
								String username = datas[i].substring(usernamestartIndex, usernameendIndex - 1);
								entity.setUsername(username);
							}
							list.add(entity);
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * Streams the fans and friends roster to RosterParser, which reports through the listener; the
	 * two lists are created fresh for each call and not returned. Every exception, including one
	 * from a null App.imageServerConfig, is printed and swallowed, so the listener is the only
	 * sign of success.
	 */
	public static void loadRoster(String username, String fansVer, String fansNumber, String friendsVer, String friendsNumber, RosterLoader.RosterListener listener) {
		InputStream responseStream = null;
		HttpURLConnection conn = null;
		try {
			String query = String.format("?username=%s&fansver=%s&fansnumber=%s&friendsver=%s&friendsnumber=%s",
					URLEncoder.encode(username, "UTF-8"),
					URLEncoder.encode(fansVer, "UTF-8"),
					URLEncoder.encode(fansNumber, "UTF-8"),
					URLEncoder.encode(friendsVer, "UTF-8"),
					URLEncoder.encode(friendsNumber, "UTF-8"));
			String basePath = App.imageServerConfig.getRosterUrl();
			if(TextUtils.isEmpty(App.imageServerConfig.getRosterUrl()))
				basePath = ROSTER_URL;
			String urlStr = basePath+query;

			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);
			// Zero timeouts make the connect and the read wait without limit, unlike the 30
			// seconds used elsewhere.
			conn.setConnectTimeout(0);
			conn.setReadTimeout(0);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");

			conn.setRequestProperty("Connection", "close");

			int response = conn.getResponseCode();
			// getInputStream() is called before the status check. For an error status
			// HttpURLConnection throws IOException here, so non-200 replies end in the catch
			// block.
			responseStream = conn.getInputStream();
			if(HttpURLConnection.HTTP_OK == response) {
				ArrayList fansList = new ArrayList();
				ArrayList friendsList = new ArrayList();
				RosterParser parser = new RosterParser(fansList, friendsList, listener);
				parser.parse(responseStream, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The connection is disconnected before the stream is closed. StreamCloser receives
			// null when the stream was never opened.
			if(conn != null)
				conn.disconnect();
			StreamCloser.close(responseStream);
		}
	}

	/**
	 * Rejects an empty type or ranking, then reads the XML ranking list into a new RankData; the
	 * argument only shapes the request. Exceptions are printed and rethrown.
	 */
	public static RankData fetchRanking(RankData rankData, String areaType, String start, String end) throws IOException {
		if(isNullOrEmpty(rankData.getType()) || isNullOrEmpty(rankData.getRanking())) {
			throw new IllegalArgumentException();
		}

		HttpURLConnection conn = null;
		ArrayList<UserDetail> list = new ArrayList<UserDetail>();
		RankData result = new RankData();
		try {
			String query;
			// areaType is sent as the username parameter, and area is added only when the request
			// has one. The query already begins with /ranking, so the base must be host and port
			// only.
			if(isNullOrEmpty(rankData.getArea()))
				query = String.format("/ranking?type=%s&ranking=%s&username=%s&start=%s&end=%s",
						URLEncoder.encode(rankData.getType(), "UTF-8"),
						URLEncoder.encode(rankData.getRanking(), "UTF-8"),
						URLEncoder.encode(areaType, "UTF-8"),
						URLEncoder.encode(start, "UTF-8"),
						URLEncoder.encode(end, "UTF-8"));
			else
				query = String.format("/ranking?area=%s&type=%s&ranking=%s&username=%s&start=%s&end=%s",
						URLEncoder.encode(rankData.getArea(), "UTF-8"),
						URLEncoder.encode(rankData.getType(), "UTF-8"),
						URLEncoder.encode(rankData.getRanking(), "UTF-8"),
						URLEncoder.encode(areaType, "UTF-8"),
						URLEncoder.encode(start, "UTF-8"),
						URLEncoder.encode(end, "UTF-8"));
			// This host-and-port value is replaced in both branches below, so the request always
			// goes to getRankingBaseUrl() or RANKING_BASE_URL. App.imageServerConfig must be
			// non-null for these calls.
			String basePath = "http://"+App.imageServerConfig.applyEnvironmentSettings()+":"+App.imageServerConfig.getRankingPort();
			if(TextUtils.isEmpty(App.imageServerConfig.getRankingBaseUrl()))
				basePath = RANKING_BASE_URL;
			else
				basePath = App.imageServerConfig.getRankingBaseUrl();
			String urlStr = basePath+query;
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			LogUtil.error("查看榜单url: "+conn.getURL().toString());
			conn.setDoInput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			// set generic parameter
			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("Connection", "close");
			// The token header carries the ranking type, not a session token.
			conn.setRequestProperty("token", rankData.getType());

			int response = conn.getResponseCode();
			if (HttpURLConnection.HTTP_OK == response) {
				XmlReader reader = new XmlReader(conn.getInputStream());

				boolean rankFirst = true;
				boolean moreRead = false;
				// 读到 more 之后，遇到结束标签 (3) 即停止
				do {
					reader.nextToken();
					if (reader.getEventType() == 2) {
						if (reader.getName().equals("item")) {
							UserDetail user = new UserDetail();
							// Attributes map to unrelated setter names by position: jid to
							// nickname, nick to avatarUrl, avatar to birthday, and so on through
							// totalcost to signature. Code reading these users must follow the
							// same mapping.
							user.setNickname(reader.getAttribute("jid"));
							user.setAvatarUrl(reader.getAttribute("nick"));
							user.setBirthday(reader.getAttribute("avatar"));
							user.setGender(reader.getAttribute("sex"));
							user.setHometown(reader.getAttribute("gavegifts"));
							user.setWorkplace(reader.getAttribute("gavepoints"));
							user.setSchool(reader.getAttribute("gettedgifts"));
							user.setJob(reader.getAttribute("gettedpoints"));
							user.setHobby(reader.getAttribute("popularity"));
							user.setSignature(reader.getAttribute("totalcost"));

							// viplevel goes to followers and vauthed to fans, only when all
							// digits. \d* also matches "", which the emptiness tests exclude, but
							// a digit run beyond int range still throws NumberFormatException,
							// which propagates.
							String vipLevelStr = reader.getAttribute("viplevel");
							if (!StringUtils.isBlank(vipLevelStr)) {
								String viplevel = vipLevelStr;
								if (viplevel.matches("\\d*")) {
									user.setFollowers(Integer.parseInt(vipLevelStr));
								}
							}
							String authStarLevel = reader.getAttribute("vauthed");
							if (authStarLevel != null && authStarLevel.length() > 0) {
								if(authStarLevel.matches("\\d*"))
									user.setFans(Integer.parseInt(authStarLevel));
							}
							user.setRemark(reader.getAttribute("glamour"));
							list.add(user);
						} else if (reader.getName().equals("type")) {
							String type = readElementText(reader);
							result.setType(type);
						} else if (reader.getName().equals("ranking")) {
							// The first ranking start tag is passed over without reading its text;
							// only a later one sets the result's ranking.
							if (rankFirst) {
								rankFirst = false;
							} else {
								result.setRanking(readElementText(reader));
							}

						} else if (reader.getName().equals("area")) {
							String area = readElementText(reader);
							result.setArea(area);
						} else if (reader.getName().equals("more")) {
							// Reading more sets moreRead. Since readElementText leaves the reader
							// on the more end tag, the loop condition stops parsing right there,
							// and anything after more is not read.
							boolean more = Boolean.parseBoolean(readElementText(reader));
							result.setMore(more);
							moreRead = true;
						}
					}
				} while (reader.getEventType() != 3 || !moreRead);
				// The reader's raw buffer is logged and then emptied with setLength(0), so the
				// reply text is not kept after logging.
				LogUtil.trace("查看榜单返回: "+reader.rawBuffer.toString());
				reader.rawBuffer.setLength(0);
				result.setRankUsers(list);
			}
		}catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	/**
	 * Checks that every character is an ASCII digit. Returns true for the empty string and throws
	 * NullPointerException for null. Signs, spaces and decimal points give false, and length is
	 * not limited, so later parsing can still overflow. Example: "12a" is rejected at its last
	 * character.
	 */
	public static boolean isNumeric(String str) {
		int i = str.length();
		while(--i >= 0) {
			char c = str.charAt(i);
			if(c < '0' || c > '9')
				return false;
		}
		return true;
	}

	/**
	 * Must be called with the reader on a start tag. Collects text events until the next token
	 * with the same name, normally the matching end tag, and leaves the reader there; a nested
	 * element of the same name ends it early. Returns "" for an empty element.
	 */
	private static String readElementText(XmlReader reader) throws IOException {
		String startTag = reader.getName();
		StringBuffer buffer = new StringBuffer("");
		int eventType = reader.nextToken();
		while(!startTag.equals(reader.getName())) {
			// 事件类型 4 为文本
			if(eventType == 4) {
				buffer.append(reader.getText());
			}
			eventType = reader.nextToken();
		}
		return buffer.toString();
	}

	public static void noOp() {
	}

	/**
	 * Sends the six tab-click counters from preferences as one report and skips the request when
	 * all are zero. On HTTP 200 it calls App.resetClassTips() and reads the body only to log it.
	 * On any other outcome this method leaves the counters as they were, so they are sent again
	 * next time.
	 */
	public static void reportBottomTabClick(String id, String version, String downFrom) {
		HttpURLConnection conn = null;
		if(App.preferences.getInt("class_find", 0) == 0 &&
				App.preferences.getInt("class_message", 0) == 0 &&
				App.preferences.getInt("class_plaza", 0) == 0 &&
				App.preferences.getInt("class_list", 0) == 0 &&
				App.preferences.getInt("class_my", 0) == 0 &&
				App.preferences.getInt("class_wallet", 0) == 0) {
			return;
		}
		StringBuffer retBfr = new StringBuffer();
		InputStream in = null;
		InputStreamReader inReader = null;
		BufferedReader bf = null;
		try{
			String time = (System.currentTimeMillis()/1000)+"";
			// id, version and downFrom go into the query unencoded, so they must already be
			// URL-safe; the counters are plain integers.
			String query = String.format("?os=Android&username=%s&version=%s&downfrom=%s&bottom_find=%s&bottom_message=%s&bottom_plaza=%s&bottom_list=%s&bottom_my=%s&my_wallet=%s",
					id,
					version,
					downFrom,
					App.preferences.getInt("class_find", 0)+"",
					App.preferences.getInt("class_message", 0)+"",
					App.preferences.getInt("class_plaza", 0)+"",
					App.preferences.getInt("class_list", 0)+"",
					App.preferences.getInt("class_my", 0)+"",
					App.preferences.getInt("class_wallet", 0)+"");
			String urlStr = AppConfig.reportUrl+query;
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("time", time);
			// time is whole seconds since the epoch. The signature is encrypt(encrypt(time) +
			// AppConfig.apiKey) and travels in headers only; the query carries none.
			headers.put("sign", CacheImageUtil.encrypt(CacheImageUtil.encrypt(time) + AppConfig.apiKey));
			conn = HttpClient.get(urlStr, headers);
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				App.resetClassTips();
				LogUtil.trace("打点发送成功--ID--" + id);
				try {
					in = conn.getInputStream();
					inReader = new InputStreamReader(in);
					bf = new BufferedReader(inReader);
					String data = "";
					while ((data = bf.readLine()) != null) {
						retBfr.append(data);
					}
				} finally{
					// Closing the BufferedReader already closes the streams it wraps, so the two
					// later calls only repeat that.
					if(bf != null) bf.close();
					if(inReader != null) inReader.close();
					if(in != null) in.close();
				}
				LogUtil.trace("打点发送结果--"+retBfr.toString());
			}
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// As in registerDevice, a null conn makes disconnect() throw, and this catch
				// prints it.
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reports a registration step, with register as the type parameter and string as the step. The
	 * query has no leading '?' or '&', so AppConfig.registerStepUrl must end with the separator. A
	 * 200 reply also calls UserPrefs.setActiveSuccess(), as registerDevice does.
	 */
	public static void reportRegistrationStep(String register, String imei, String mac, String string) {
		HttpURLConnection conn = null;
		try{
			String query = String.format("imei=%s&mac=%s&downfrom=%s&version=%s&type=%s&step=%s&os=android",
					URLEncoder.encode(imei, "UTF-8"),
					URLEncoder.encode(mac, "UTF-8"),
					URLEncoder.encode(App.channelName, "UTF-8"),
					URLEncoder.encode("V1.0.1", "UTF-8"),
					URLEncoder.encode(register, "UTF-8"),
					URLEncoder.encode(string, "UTF-8"));
			String urlStr = AppConfig.registerStepUrl+query;
			HashMap<String, String> headers = new HashMap<String, String>();
			Log.e(LOG_TAG, "注册 url: "+urlStr);
			conn = HttpClient.get(urlStr, headers);
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK)
				UserPrefs.setActiveSuccess();
		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
