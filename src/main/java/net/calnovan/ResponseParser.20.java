package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.duimianduixiang.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * The methods below run on the caller's thread even though the class extends Thread. Each builds
 * one XMPP iq stanza, writes it to connection and returns without waiting for a reply. Only
 * IOException from building or writing is caught, and it is just printed, so a failed send is
 * dropped silently. Any runtime exception, such as one from a null field, reaches the caller.
 */
public class ResponseParser extends Thread {
	private String locale = "";
	private String extraToken = null;
	private String loginName = null;
	public String serverName = null;
	public String avatarUrl = null;
	private final String serverName2;

	private String groupId;

	private final int connectType;
	private XmlReader parser;
	private InputStream inputStream;
	private OutputStream outputStream;
	private XmlWriter connection;
	private Socket socket;
	private final boolean secure;

	/***************
	 * 意向点破
	 */
	public void sendIntimateAnswer(String intimateId, String choice) {
		// Sends iq (type=set, to intimate.mk) containing query, which contains answer with
		// intimate and action attributes. Java gives the bare braces no meaning, so only the three
		// closeTag calls end answer, query and iq, in that order. A new child element needs
		// exactly one matching closeTag before build.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			// The id is generated fresh for every request. In XMPP the server repeats an iq's id
			// in its result, and that id is what pairs a reply with this request. The nextId
			// argument is 7 here, 4 in the organizations.mk requests and 8 in the search, vcard2
			// and setting requests.
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "intimate.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:intimate:reply");

		{
			xml.openTag("answer");
			xml.addAttribute("intimate", intimateId);
			xml.addAttribute("action", choice);

		}xml.closeTag();
	}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 退出意向
	 ***/
	public void quitIntimate(String intimateId) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "intimate.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:intimate:quit");

		{
			xml.openTag("intimate");
			xml.addAttribute("id", intimateId);

		}xml.closeTag();
	}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 判断是否可以创建意向
	 ***/
	public void restrictIntimate() {
		// type get with an empty query. The namespace alone names the request.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "intimate.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:intimate:restrict");

		}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 来访
	 ***/
	public void getOrgVisitant(String orgid) {
		// The org id is sent as element text, not as an attribute.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:visitant");

		{
			xml.openTag("orgid");
			xml.appendText(orgid);
		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 发布公告
	 ***/
	public void sendOrgNotice(String text) {
		// The notice text goes into body as it is. No length or emptiness check is made here.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:notice");

		{
			xml.openTag("body");
			xml.appendText(text);
		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 禁言
	 ***/
	public void forbidOrgSpeak(String jid) {
		// The target user goes into jid as element text.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:forbid:speak");

		{
			xml.openTag("jid");
			xml.appendText(jid);
		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 获取群黑名单
	 ***/
	public void getOrgBlacklist(String start, String end) {
		// The second argument is sent as the count attribute, not as an end position. For example,
		// start "0" and end "20" go out as start="0" count="20".
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:blacklist:get");

		{
			xml.openTag("page");
			xml.addAttribute("start", start);
			xml.addAttribute("count", end);

		}xml.closeTag();
}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/****************
	 * 查询群的资金变更流水
	 * @param orgid： 查询的群id
	 * @param start： 开始位置
	 * @param end: 结束位置
	 * 
	 */
	public void listOrgFundGold(String orgid, int start, int end) {
		// The ints become decimal strings, so start 0 and end 20 are sent as start="0" end="20". A
		// negative value is sent as it is, for example "-1". Here orgid is child text of an id
		// element, and query is closed inside the block before the final closeTag ends iq.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:fundgold:list");

			xml.openTag("id");
			xml.appendText(orgid);
			xml.closeTag();

			xml.openTag("index");
			xml.addAttribute("start", start + "");
			xml.addAttribute("end", end + "");
			xml.closeTag();

			xml.closeTag();
		}

			xml.closeTag();
			connection.write(xml.build());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*********
	 * 将人员添加入群黑名单
	 * @param jid 添加用户的jid
	 **/
	public void addOrgBlacklist(String jid) {
		// Same shape as removeOrgBlacklist; only the namespace's final segment (add vs del)
		// differs.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:blacklist:add");

			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.closeTag();
		}

			xml.closeTag();
			connection.write(xml.build());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*********
	 * 将人员移出群黑名单
	 * @param jid 移出用户的jid
	 **/
	public void removeOrgBlacklist(String jid) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(4));
			xml.addAttribute("to", "organizations.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:blacklist:del");

			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.closeTag();
		}

			xml.closeTag();
			connection.write(xml.build());

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*********
	 * 恋恋连线-提交选中的卡片
	 **/
	public void commitTurnCard(String selcard) {
		// The chosen card goes into selcard as text.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "turncard.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:turncard:commit");

		{
			xml.openTag("selcard");
			xml.appendText(selcard);

		}xml.closeTag();
	}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 恋恋连线-加入新游戏请求
	 **/
	public void joinTurnCard() {
		// join and exit send an empty query. They differ only in the namespace's final segment.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "turncard.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:turncard:join");

		}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*********
	 * 恋恋连线-退出游戏请求
	 **/
	public void exitTurnCard() {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "turncard.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:turncard:exit");

		}xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankGlory(String rangeS, String rangeE) {
		// The glory, active and flowers rank requests have the same shape and differ only in
		// xmlns. rangeS and rangeE are copied into start and end unchecked.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:orgrank:glory");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankActive(String rangeS, String rangeE) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:orgrank:active");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankFlowers(String rangeS, String rangeE) {
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:orgrank:flowers");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 *  @param rangeS: 起始位置
	 *  @param rangeE: 结束位置
	 * 搜索一定范围内的排名
	 * */
	public void getOrgRankAll(String rangeS, String rangeE) {
		// Unlike the glory, active and flowers requests, this one uses the rank:getall namespace.
		// It also places an empty v470 element before index inside query.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:rank:getall");

		{
			xml.openTag("v470");
			xml.closeTag();
	
		}

			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

			xml.closeTag();

	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 * 获取群首页标题的主题设定
	 * */
	public void getRankHeadlineThemes() {
		// Two opens and two closes. query has no children, so the namespace alone names the
		// request.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:rank:headline:themes");
			xml.closeTag();

	} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 * 申请群排行榜

	 * @param theme 申请的主题
	 * @param duration 申请的时长
	 * @param desc 描述
	 * 
	 **/
	public void applyRankHeadline(String theme, String duration, String desc) {
		// query holds theme, duration, an empty v470 element and desc, in that order. duration is
		// sent exactly as the caller's text, with no number check.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "orgrank.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:organizations:rank:headline:apply");

			xml.openTag("theme");
			xml.appendText(theme);
			xml.closeTag();

			xml.openTag("duration");
			xml.appendText(duration);
			xml.closeTag();

			xml.openTag("v470");
			xml.closeTag();

			xml.openTag("desc");
			xml.appendText(desc);
			xml.closeTag();

			xml.closeTag();

	} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**
	 * 领取360春节活动奖励
	 */
	public void sendRegReward360() {
		// The method takes no input. The reason text is fixed.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "operation.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:operation:360regreward");

		{
			xml.openTag("reason");
			xml.appendText("360springfestival");
			xml.closeTag();

	} xml.closeTag();
} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 * 编辑个人简介
	 * 
	 */
	public void editIntroduction(String introduction) {
		// The element name "introduct" is what is sent. A vcard2.mk request, with an id argument
		// of 8.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "vcard2.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:moblove:individual:edit");

		{
			xml.openTag("introduct");
			xml.appendText(introduction);
			xml.closeTag();

	} xml.closeTag();
} xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**
	 * 获取分享文案
	 */
	public void getDescriptionWords(boolean isTaskShare) {
		// true sends type "taskshare" and false sends "invite". getRoomShareWords uses the same
		// namespace but sends "roomshare" and adds a platapp element.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "systext.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:description:words");
			if (isTaskShare) {
				xml.openTag("type");
				xml.appendText("taskshare");
				xml.closeTag();
			} else {
				xml.openTag("type");
				xml.appendText("invite");
				xml.closeTag();
			}
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**
	 * 获取群分享文案
	 */
	public void getRoomShareWords(String platform) {
		// Same namespace as getDescriptionWords, but with type "roomshare" and the caller's
		// platform as platapp.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "systext.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:description:words");
				xml.openTag("type");
				xml.appendText("roomshare");
				xml.closeTag();
				
				xml.openTag("platapp");
				xml.appendText(platform);
				xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**
	 * 获取修改爱情守护者保护程度金额
	 */
	public void getLoveProtectPrice(int dest) {
		// dest is sent as decimal text under level, so 2 becomes "2". appname is read from
		// App.appContext. If that context is null, the call throws a NullPointerException, which
		// this catch does not handle.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:price");
			xml.openTag("level");
			xml.appendText(dest + "");
			xml.closeTag();

			xml.openTag("appname");
			xml.appendText(App.appContext.getString(R.string.app_name_eng));
			xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 * 开通爱情守护者
	 */
	public void enableLoveProtect(String id, String jid) {
		// The parameters come as (id, jid), but the elements are written as jid first and then id.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:enable");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("id");
			xml.appendText(id);
			xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 * 注销爱情守护者
	 * @param jid
	 * @param protector
	 */
	public void dissolveLoveProtect(String jid, String protector) {
		// jid and protector are both sent as element text, jid first.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:dissolve");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("protector");
			xml.appendText(protector);
			xml.closeTag();
	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/*****
	 * 查询爱情守护者信息
	 * 
	 * @param jid
	 * @param protector
	 */
	public void getLoveProtectInfo(String jid, String protector) {
		// Same children and order as dissolveLoveProtect, but sent with type get.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:info");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("protector");
			xml.appendText(protector);
			xml.closeTag();

	} xml.closeTag();

xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**********
	 * 列出所有给该用户当守护者的人的列表
	 * 
	 * @param jid
	 *            用户jid
	 */
	public void listLoveProtectIn(String jid) {
		// Lists entries for the given jid. listLoveProtectOut sends no jid at all.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:list:in");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**********
	 * 列出所有该用户给别人当守护者的列表
	 */
	public void listLoveProtectOut() {
		// query is empty, so the request names no user.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:list:out");
		} xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/**********
	 * 升级
	 * 
	 * @param id
	 * @param jid
	 *            用户jid
	 */
	public void upgradeLoveProtect(String id, String jid) {
		// As in enableLoveProtect, the parameters come as (id, jid), but jid is written before id.
		XmlBuilder xml = new XmlBuilder();
		try {

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(7));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "set");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:upgrade");
			xml.openTag("jid");
			xml.appendText(jid);
			xml.closeTag();

			xml.openTag("id");
			xml.appendText(id);
			xml.closeTag();

	} xml.closeTag();
xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

	/***
	 * 热门推荐
	 * 
	 * @param rangeS
	 * @param rangeE
	 * @param sex
	 */
	public void getInterestRecommend(String rangeS, String rangeE, String sex) {
		// The builder is created inside try here; the stanza is the same either way. query holds
		// index (start and end attributes) followed by a sex text element.
		try {
			XmlBuilder xml = new XmlBuilder();

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "search.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:recmmend:interest");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();

		{
			xml.openTag("sex");
			xml.appendText(sex);

		}xml.closeTag();
}		xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}
}
	
	/**
	 * 获取最新推荐
	 * @param rangeS
	 * @param rangeE
	 * @param sex
	 */
	public void getLatestRecommend(String rangeS, String rangeE, String sex){
		// Identical to getInterestRecommend except for the namespace's final segment (latest vs
		// interest).
		try {
			XmlBuilder xml = new XmlBuilder();

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "search.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:iq:recmmend:latest");

		{
			xml.openTag("index");
			xml.addAttribute("start", rangeS);
			xml.addAttribute("end", rangeE);

		}xml.closeTag();

		{
			xml.openTag("sex");
			xml.appendText(sex);

		}xml.closeTag();
}		xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}
		
	}

	/**
	 * Asks loveprot.mk for the settings of the given jid. The query holds only that jid.
	 */
	public void getLoveProtectSetting(String jid) {
		try {
			XmlBuilder xml = new XmlBuilder();

			xml.openTag("iq");
			xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
			xml.addAttribute("to", "loveprot.mk");
			xml.addAttribute("type", "get");

		{
			xml.openTag("query");
			xml.addAttribute("xmlns", "jabber:moblove:loveprotect:setting:get");

		{
			xml.openTag("jid");
			xml.appendText(jid);

		}xml.closeTag();

}		xml.closeTag();
		xml.closeTag();

		connection.write(xml.build());
	} catch (IOException e) {
		e.printStackTrace();
	}

	}

}
