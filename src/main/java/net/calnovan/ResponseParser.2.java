package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds XMPP iq requests, each addressed to a feature subdomain of domain, and writes each one
 * through connection as a single finished stanza.
 */
public class ResponseParser extends Thread {
	
	private XmlReader parser;
	private XmlWriter connection;
	private InputStream inputStream;
	private String avatarUrl2 = "";
	private String clientVersion = "";
	private String text = "";
    public String content = "";
    public String serverName = null;
    public String avatarUrl = null;
	/**
	 * Every request is routed by prefixing this value. For example, a domain of "example.com"
	 * sends appointment requests to "appointment.example.com".
	 */
	private final String domain;
	private final String serverName2;
	private final String deviceId;
	
	/**
	 * Sends one of three queries. A non-null appointJid selects the specific-record query, and
	 * then isHot, page, lastAppointTime and filterSpecificsList are not used. Otherwise isHot
	 * chooses between the nearby list (paged by page) and the user's own record list (keyed by
	 * lastAppointTime). Both lists ask for a fixed 20 items.
	 */
	private void getAppointments(final String lastAppointTime, final String appointJid, final boolean isHot, final String page, final ArrayList<String> filterSpecificsList) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "get");
		if (appointJid == null) {
			if (isHot) {
				builder.addAttribute("id", "getappointmentbyhot");
				builder.openTag("query");
				builder.addAttribute("xmlns", "jabber:iq:appointment:by:close");
				builder.openTag("page");
				builder.appendText(page);
				builder.closeTag();
				builder.openTag("count");
				builder.appendText("20");
				builder.closeTag();
			}else{
				builder.addAttribute("id", "getmyappointment");
				builder.openTag("query");
				builder.addAttribute("xmlns", "jabber:iq:appointment:record");
				builder.openTag("lastappointtime");
				builder.appendText(lastAppointTime);
				builder.closeTag();
				builder.openTag("limit");
				builder.appendText("20");
				builder.closeTag();
				// A null or empty filter list leaves out the specifics element altogether rather
				// than sending it empty.
				if (filterSpecificsList != null && filterSpecificsList.size() > 0) {
					builder.openTag("specifics");
					Iterator<String> iterator = filterSpecificsList.iterator();
					while (iterator.hasNext()) {
						String s = iterator.next();
						builder.openTag("jid");
						builder.appendText(s);
						builder.closeTag();
					}
					builder.closeTag();
				}
			}
		}else {
			builder.addAttribute("id", "getspecappointment");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:appointment:specrecord");
		}
		// This jid is added after the query was opened in the branch above, so it lands inside
		// query. The two list branches run only when appointJid is null, so this child appears
		// only in the specific-record query.
		if (appointJid != null) {
			builder.openTag("jid");
			builder.appendText(appointJid);
			builder.closeTag();
		}
		// These two closes end query and then iq. Every branch above opens exactly those two
		// levels beyond the ones it already closed, so adding a nested element in a branch needs
		// its own closeTag.
		builder.closeTag();
		builder.closeTag();
		// The stanza is written only after all tags are closed. An IOException from write reaches
		// the caller, and the builder is not reused.
		connection.write(builder.build());
	}
	
	private void checkAppointmentCount() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "checkapp");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:appointment:count");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * With isDeleteAll the jids list is not read and may be null, and a single clear query is
	 * sent. Otherwise jids must be non-null because it is iterated. An empty list sends a delete
	 * query with no jid children.
	 */
	private void deleteAppointments(final ArrayList<String> jids, final boolean isDeleteAll) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		if (!isDeleteAll) {
			builder.addAttribute("id", "deleteapp");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:appointment:record:delete");
			Iterator<String> iterator = jids.iterator();
			while (iterator.hasNext()) {
				String s = iterator.next();
				builder.openTag("jid");
				builder.appendText(s);
				builder.closeTag();
			}
			builder.closeTag();
			builder.closeTag();
		}else {
			builder.addAttribute("id", "deleteallapp");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:appointment:record:clear");
			builder.closeTag();
			builder.closeTag();
		}
		connection.write(builder.build());
	}

	/**
	 * Shares the sitdown id and namespace with sitDownWithJid. The two requests differ only in the
	 * jid child that the other one adds.
	 */
	private void sitDown(final String sceneId, final String theme, final String bgId, final String content, final boolean is_vip) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "sitdown");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:sitdown");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void sitDownWithJid(String jid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "sitdown");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:sitdown");
		builder.openTag("jid");
		builder.appendText(jid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void standUp(final String sceneId, final String sceneUserId, final String otherJid) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "standup");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:standup");
		builder.openTag("jid");
		builder.appendText(otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void endAllScenes() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "endall");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:end:all");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 * start and end are sent verbatim as attributes. The allscene element is always present as an
	 * empty marker. The refresh marker is added only when isRefresh is true.
	 */
	private void getSceneUsers(final boolean isRefresh, final String start, final String end) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getsceneusers");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:userlist");
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.openTag("allscene");
		builder.closeTag();
		if (isRefresh) {
			builder.openTag("refresh");
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * Clears both the nearby and the scene snapshots in one request, even though it is addressed
	 * to the nearby subdomain.
	 */
	private void cleanNearbySnapshot() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "nearby."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "cleansnapshot");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:snapshot:clear");
		builder.openTag("nearby");
		builder.closeTag();
		builder.openTag("scene");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	private void getInterestList() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "interest."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getuserinterestlist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:interest:list");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	private void getJobList() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getjob");
		builder.addAttribute("to", "job."+domain);
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:job:list");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 * userState is sent verbatim as the param text, and its allowed values are not checked here.
	 */
	private void changeUserState(final String userState) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "userstate."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "changeuserstate");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:userstate:switch");
		builder.openTag("param");
		builder.appendText(userState);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	//type 第三方登录平台 ：2、Facebook ， 3、Twitter ，
	// 4、新浪微博 ， 5、QQ ， 6、微信
	private void thirdPartLogin(final int type, final String accessToken, final String uid) throws IOException {
		// The provider code from the comment above becomes the name of the child element, which
		// carries the access token as an attribute. The version child is always sent with the
		// current clientVersion field.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "thirdpart."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "thirdpartlogin");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:login:thirdpart");
		String loginTypeString = null;
		switch (type) {
			case 2:
				loginTypeString = "facebook";
				break;
			case 3:
				loginTypeString = "twitter";
				break;
			case 4:
				loginTypeString = "sina";
				break;
			case 5:
				loginTypeString = "qq";
				break;
			case 6:
				loginTypeString = "weixin";
				break;

			default:
				break;
		}
		builder.openTag(loginTypeString);
		builder.addAttribute("accesstoken", accessToken);
		// TextUtils.isEmpty treats both null and "" as empty, so unionid is left out in either
		// case rather than sent blank.
		if (!TextUtils.isEmpty(uid)) {
			builder.addAttribute("unionid", uid);
		}
		builder.closeTag();

		builder.openTag("version");
		builder.appendText(clientVersion);
		builder.closeTag();

		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 * The int bounds are turned into decimal strings. For example, start 0 and end 19 send
	 * start="0" end="19".
	 */
	public void getFavoritesHistory(final int start, final int end) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "favorites."+domain);
		builder.addAttribute("type", "get");
		// An XMPP result echoes the request id. Any reply to this request carries this exact
		// spelling, so renaming it changes what the reply is matched on.
		builder.addAttribute("id", "getomefavoitelist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:collecting:history:list");
		builder.openTag("index");
		builder.addAttribute("start", start+"");
		builder.addAttribute("end", end+"");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	public void deleteFavorite(final String id, final String otherJid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "favorites."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "deletetomefavorite");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:collecting:history:delete");
		builder.openTag("item");
		builder.addAttribute("id", id);
		builder.addAttribute("jid", otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	/**
	 * url and save are always sent, while len is added only when it is non-null.
	 */
	private void setVoiceFileScore(final String fileUrl, final String saveName, final String len) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "voiceanalyze."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "setvoicefilescore");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:voiceanalyze:newurl");
		builder.openTag("url");
		builder.appendText(fileUrl);
		builder.closeTag();
		builder.openTag("save");
		builder.appendText(saveName);
		builder.closeTag();
		if (len!=null) {
			builder.openTag("len");
			builder.appendText(len);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	private void addBlacklistUser(final String otherJid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "blacklist."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "adduserblacklist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:blacklist:add");
		builder.openTag("jid");
		builder.appendText(otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	private void removeBlacklistUser(String otherJid) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "blacklist."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "deluserblacklist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:blacklist:del");
		builder.openTag("jid");
		builder.appendText(otherJid);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * Point balance is read from the gift subdomain, while transfers go to bank and history goes
	 * to moneyhistory.
	 */
	private void getMyPoints() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "gift."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getMyPoints");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:gift:userpoints");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * points is written as a decimal string, so 1500 becomes "1500". The sign and range are not
	 * checked before sending.
	 */
	private void transferPoints(final String otherUserId, final long points) throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "bank."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "transferpoint");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:bank:points:transfer");
		builder.openTag("uid");
		builder.appendText(otherUserId);
		builder.closeTag();
		builder.openTag("points");
		builder.appendText(points+"");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	private void getPointsHistory(final int start, final int end) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "moneyhistory."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getMyPointsHistory");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:pointshistory");
		builder.openTag("index");
		builder.addAttribute("start", start+"");
		builder.addAttribute("end", end+"");
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	private void clearPointsHistory() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "moneyhistory."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "clearMyPointsHistory");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:pointshistory:clear");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	/**
	 * Paging here uses start and count attributes on a page element, unlike the start/end index
	 * used by the other list requests.
	 */
	private void getBlacklist(final String start, final String count) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "blacklist."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getuserblacklist");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:moblove:blacklist:list");
		builder.openTag("page");
		builder.addAttribute("start", start);
		builder.addAttribute("count", count);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	private void getSceneBackgrounds(final String sceneId) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getscenebg");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:bglist");
		builder.openTag("sceneid");
		builder.appendText(sceneId);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	private void getSceneInfo(final String sceneId) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getsceneinfo");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:baseinfo");
		builder.openTag("sceneid");
		builder.appendText(sceneId);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	private void getAllSceneInfo() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getallsceneinfo");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:all:baseinfo");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * value is sent verbatim as the undisturbed text.
	 */
	private void setDoNotDisturb(final String value) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "scene."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "setDnd");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:scene:set:undisturbed");
		builder.openTag("undisturbed");
		builder.appendText(value);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	private void searchOnlineUsers(final String sex, final String start, final String end) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "vcard."+domain);
		builder.addAttribute("type", "get");
		// Uses a generated id from RandomStringGenerator instead of a fixed one, so two searches
		// in flight carry different ids.
		builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:search:users:online");
		builder.openTag("screen");

		// The screen size is sent as these constants whatever the device actually is.
		builder.addAttribute("width", "720");
		builder.addAttribute("height", "106");

		builder.closeTag();
		builder.openTag("gender");
		builder.appendText(sex);
		builder.closeTag();
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 * The gender filter here is an element named sex, while the online search calls it gender.
	 * time is sent as plain text after the index.
	 */
	private void searchNearby(final String sex, final String start, final String end, final String time) throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "search."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:search:nearby");
		builder.openTag("sex");
		builder.appendText(sex);
		builder.closeTag();
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.openTag("time");
		builder.appendText(time);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}

	/**
	 *邀请
	 * @param jid 邀请 jid
	 * @param postscript 约会内容
	 * @throws IOException
	 */
	private void inviteToAppointment(String jid,String postscript ) throws IOException {
		// Both children are optional, and each one is left out when its argument is null. Unlike
		// cancel, accept and refuse, which share this namespace, no operate element is sent.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "invitesomone");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		if (postscript!=null) {
			builder.openTag("postscript");
			builder.appendText(postscript);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * 取消邀请
	 * @throws IOException
	 */
	private void cancelInvite(String jid) throws IOException{
		// Uses the same namespace as the invite. The operate text selects the action: "cancel"
		// here, "agree" in acceptInvite, and "refuse" in refuseInvite. operate is always written
		// before the optional jid.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "cancelinvite");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		builder.openTag("operate");
		builder.appendText("cancel");
		builder.closeTag();
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}
	
	/**
	 * 接受邀请
	 * @throws IOException
	 */
	private void acceptInvite(String jid) throws IOException{
		// Same shape as cancelInvite, with operate set to "agree" and its own id.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "acceptsomone");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		builder.openTag("operate");
		builder.appendText("agree");
		builder.closeTag();
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}
	
	/**
	 * 拒绝邀请
	 * @throws IOException
	 */
	private void refuseInvite(String jid) throws IOException{
		// Same shape as cancelInvite, with operate set to "refuse" and its own id.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "refusesomone");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:moblove:appointment:invite");
		builder.openTag("operate");
		builder.appendText("refuse");
		builder.closeTag();
		if (jid!=null) {
			builder.openTag("jid");
			builder.appendText(jid);
			builder.closeTag();
		}
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}
	
	/**
	 * 获取推荐用户
	 * @throws IOException 
	 */
	private void getRecommendedUsers() throws IOException {
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "appointment."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "getrecommenduser");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:iq:appointment:recommend");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}
	
	/**
	 * 进入 aventure
	 * @throws IOException
	 */
	private void enterAventure() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "aventure."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "enteraventure");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:aventure:come:in");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}
	
	/**
	 * 退出 aventure
	 * @throws IOException
	 */
	private void exitAventure() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "aventure."+domain);
		builder.addAttribute("type", "set");
		builder.addAttribute("id", "exitaventure");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:aventure:get:out");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	
	/**
	 * aventure 查找
	 * @throws IOException
	 */
	private void findAventure() throws IOException{
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "aventure."+domain);
		builder.addAttribute("type", "get");
		builder.addAttribute("id", "aventurefind");
		builder.openTag("query");
		builder.addAttribute("xmlns", "jabber:aventure:find");
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());		
	}
	
	/**
	 * 获得排行榜
	 * @param rankType 排行榜类型 0 popular, 1 rich, 2 glamour, 3 rookie
	 * @throws IOException
	 */
	private void getRanking(int rankType,String start,String end) throws IOException {
		// rankType picks both the iq id and the query namespace as a pair: 0 popular, 1 rich, 2
		// glamour, 3 rookie. Note that rookie uses the ranking:rookie2 namespace, not
		// ranking:rookie.
		XmlBuilder builder = new XmlBuilder();
		builder.openTag("iq");
		builder.addAttribute("to", "ranking."+domain);
		builder.addAttribute("type", "get");
		switch (rankType) {
		case 0:{
			builder.addAttribute("id", "popular");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:popular");
		}
			break;
		case 1:{
			builder.addAttribute("id", "rich");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:rich");	
		}
			break;
		case 2:{
			builder.addAttribute("id", "glamour");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:glamour");	
		}
			break;
		case 3:{
			builder.addAttribute("id", "rookie");
			builder.openTag("query");
			builder.addAttribute("xmlns", "jabber:iq:moblove:ranking:rookie2");		
		}
			break;
		default:
			break;
		}
		// The index element is appended after the switch, so it nests inside the query that the
		// matching case opened. The two closes that follow end query and then iq.
		builder.openTag("index");
		builder.addAttribute("start", start);
		builder.addAttribute("end", end);
		builder.closeTag();
		builder.closeTag();
		builder.closeTag();
		connection.write(builder.build());
	}
	

}
