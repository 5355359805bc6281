package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import net.dalrira.Message2;

import java.io.IOException;

/**
 * Builds XMPP iq stanzas for the skill, operation, vcard, robot and chatbar services, and writes
 * each one to the connection as soon as it is built. Every request opens an iq with a query child
 * and must close exactly as many tags as it opened, or the stanza is left unbalanced.
 */
public class ResponseParser extends Thread {

	private XMPPConnection connection;
	private String downFrom = "";
	private String clientVersion = "";
	private String locale = "";
	private String statusText = "";
	public String publicText = "";
	private String extraText = "";
	private int selectedIndex = -1;
	private String pendingFirst = null;
	private String pendingSecond = null;
	private String pendingThird = null;
	private final int maxRetries2;
	private final String domain;
	private final String serverName2;
	private String username;
	private final boolean secure;

	/**
	 * Request skill list from server
	 * 
	 * @param ver
	 *            version
	 */
	public void requestSkillList(String ver) {
		// Write failures here are only printed, and the caller gets no sign the request was not
		// sent. The methods that declare IOException pass it up instead.
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
			// The skill service address is derived from the domain; for example, a domain of
			// "example.com" gives "skill.example.com". The chatbar, vcard and robot methods use
			// fixed addresses instead.
			sb.addAttribute("to", "skill." + domain);
			sb.addAttribute("type", "get");
			sb.openTag("query");
			sb.addAttribute("xmlns",
					"jabber:moblove:skill:list");
			sb.openTag("version");
			sb.appendText(ver);
			sb.closeTag();
			sb.closeTag();
			sb.closeTag();

			connection.write(sb.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Use a skill on a user
	 * 
	 * @param skid
	 * @param touser
	 * @param orgid
	 */
	
	public void useSkill(String skid, String touser, String orgid) {
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
			sb.addAttribute("to", "skill." + domain);
			sb.addAttribute("type", "set");
			sb.openTag("query");
			sb.addAttribute("xmlns",
					"jabber:moblove:skill:use");
			sb.openTag("skid");
			sb.appendText(skid);
			sb.closeTag();
			
			sb.openTag("touser");
			sb.appendText(touser);
			sb.closeTag();
			
			sb.openTag("orgid");
			sb.appendText(orgid);
			sb.closeTag();
			
			sb.closeTag();
			sb.closeTag();

			connection.write(sb.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Request praise app from server
	 * 
	 */
	public void requestPraiseApp() {
		try {
			XmlBuilder sb = new XmlBuilder();
			sb.openTag("iq");
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
			sb.addAttribute("to", "operation." + domain);
			sb.addAttribute("type", "get");
			sb.openTag("query");
			sb.addAttribute("xmlns",
					"jabber:iq:moblove:praiseapp");
			sb.openTag("os");
			// The os element carries the locale field. All three fields go out as stored, which is
			// empty strings unless they are set elsewhere.
			sb.appendText(locale);
			sb.closeTag();
			sb.openTag("downfrom");
			sb.appendText(downFrom);
			sb.closeTag();
			sb.openTag("version");
			sb.appendText(clientVersion);
			sb.closeTag();
			sb.closeTag();
			sb.closeTag();

			connection.write(sb.toXml());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void requestRobot() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "mbloverobotmgr.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:robotmgr:getrobot");
		sb.openTag("apply");
		sb.appendText("0");
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();

		connection.write(sb.toXml());
	}

	public void editVcard(String largeAvatar, String smallAvatar,
			String picindex) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "vcard.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
		sb.openTag("vcard");
		sb.openTag("avatar");
		sb.addAttribute("picindex", picindex);
		sb.addAttribute("small_avatar", smallAvatar);
		sb.addAttribute("large_avatar", largeAvatar);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();

		connection.write(sb.toXml());
	}

	public void requestShake() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:shake");
		sb.closeTag();
		sb.closeTag();

		connection.write(sb.toXml());
	}

	/**
	 * quit chatbar
	 * 
	 * @param barId
	 * @throws IOException
	 */
	public void quitChatbar(String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:quit");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	public void requestOnlineBarList(String tagId, String start, String count)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:onlinebar:list");
		sb.openTag("tag_id");
		sb.appendText(tagId);
		sb.closeTag();
		sb.openTag("page");
		sb.addAttribute("start", start);
		sb.addAttribute("count", count);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	public void requestBarMessages(String barId, String start, String count)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:msg:list");
		sb.openTag("page");
		sb.addAttribute("start", start);
		sb.addAttribute("count", count);
		sb.closeTag();
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * send chatbar message
	 * 
	 * @param message
	 * @throws IOException
	 */
	public void sendChatMessage2(Message2 message)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		// With a null username, string concatenation sends "null@" followed by the domain.
		sb.addAttribute("from", username + "@" + domain);
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		// Reusing a packet id the message already carries keeps the stanza id tied to that
		// message. Only a message without one, null or empty, gets a fresh random id.
		if (!TextUtils.isEmpty(message.getPacketId())) {
			sb.addAttribute("id", message.getPacketId());
		} else {
			sb.addAttribute("id", RandomStringGenerator.getInstance()
					.nextId(8));
		}

		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:msg:send");
		sb.openTag("msg");
		// Message types map to wire names: 0 is text, 39 pic, 40 audio, 24 a tool and 26 face. Any
		// other type sends no type attribute at all.
		if (message.getType() == 0) {
			sb.addAttribute("type", "text");
		} else if (message.getType() == 39) {
			sb.addAttribute("type", "pic");
		} else if (message.getType() == 40) {
			sb.addAttribute("type", "audio");
		} else if (message.getType() == 24) {
			// Tool params are read up to the first "-". For example, "2-5" gives "2" and a
			// tool_guss type, and a value with no "-" is used whole. A first part other than "1"
			// or "2" leaves the type attribute out. A null params string throws
			// NullPointerException.
			String inside = message.getToolParams().split("-")[0];
			if (inside.equals("1"))
				sb.addAttribute("type", "tool_dice");

			if (inside.equals("2"))
				sb.addAttribute("type", "tool_guss");
		} else if (message.getType() == 26)
			sb.addAttribute("type", "face");
		sb.addAttribute("barid", message.getBarId());
		sb.addAttribute("body", message.getBody());
		sb.addAttribute("fileid", message.getFileId());
		// filesize, is_system and thumb are always sent empty, whatever the message holds.
		sb.addAttribute("filesize", "");
		sb.addAttribute("len", message.getLength());
		sb.addAttribute("top", message.getTop());
		sb.addAttribute("is_system", "");
		sb.addAttribute("thumb", "");
		sb.closeTag();
		// The atusers element is only added when there are users to mention; null and "" both skip
		// it.
		if (!TextUtils.isEmpty(message.getAtUsers())) {
			sb.openTag("atusers");
			sb.appendText(message.getAtUsers());
			sb.closeTag();
		}
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * modify chatbar info
	 * 
	 * @param chatbarInfo
	 */
	public void modifyChatbar(ChatbarInfo chatbarInfo) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("from", username + "@" + domain);
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:modify");
		// Every field element is always emitted, with empty text when the value is null or empty,
		// so the server always receives the full set of six elements.
		if (!TextUtils.isEmpty(chatbarInfo.getBarId())) {
			sb.openTag("barid");
			sb.appendText(chatbarInfo.getBarId());
			sb.closeTag();
		} else {
			sb.openTag("barid");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getTagId())) {
			sb.openTag("tagid");
			sb.appendText(chatbarInfo.getTagId());
			sb.closeTag();
		} else {
			sb.openTag("tagid");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getName())) {
			sb.openTag("name");
			sb.appendText(chatbarInfo.getName());
			sb.closeTag();
		} else {
			sb.openTag("name");
			sb.appendText("");
			sb.closeTag();
		}

		// The topic element is filled from the name, not from a separate topic value.
		if (!TextUtils.isEmpty(chatbarInfo.getName())) {
			sb.openTag("topic");
			sb.appendText(chatbarInfo.getName());
			sb.closeTag();
		} else {
			sb.openTag("topic");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getLogo())) {
			sb.openTag("logo");
			sb.appendText(chatbarInfo.getLogo());
			sb.closeTag();
		} else {
			sb.openTag("logo");
			sb.appendText("");
			sb.closeTag();
		}
		if (!TextUtils.isEmpty(chatbarInfo.getNoticeText())) {
			sb.openTag("noticetext");
			sb.appendText(chatbarInfo.getNoticeText());
			sb.closeTag();
		} else {
			sb.openTag("noticetext");
			sb.appendText("");
			sb.closeTag();
		}

		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * enter chatbar from chatbar id
	 * 
	 * @param barId
	 */
	public void enterChatbar(String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:enter");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	public void requestMemberList(String barId, String start) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("from", username + "@" + domain);
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:member:list");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.openTag("page");
		sb.addAttribute("start", start);
		// Members are requested in pages of a fixed 100, while start is passed through unchanged.
		sb.addAttribute("count", "100");
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * request share message
	 * 
	 * @param barId
	 * @throws IOException
	 */
	public void requestShareMessage(String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:share:msg");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * request abs
	 * 
	 * @throws IOException
	 */
	public void requestAbs() throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:abs");
		sb.openTag("width");
		// Screen size goes out as decimal text; for example, a width of 1080 becomes "1080".
		sb.appendText("" + App.screenWidth);
		sb.closeTag();
		sb.openTag("height");
		sb.appendText("" + App.screenHeight);
		sb.closeTag();
		sb.openTag("platfrom");
		sb.appendText("all");
		sb.closeTag();
		sb.openTag("downfrom");
		sb.appendText("all");
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * report chatbar
	 * 
	 * @param barId
	 * @param repostReason
	 * @param repostType
	 * @throws IOException
	 */
	public void reportChatbar(String barId, String repostReason,
			String repostType) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:report");
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.openTag("reason");
		sb.appendText(repostReason);
		sb.closeTag();
		sb.openTag("type");
		sb.appendText(repostType);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * use a skill on a user in a chatbar
	 * 
	 * @param user
	 * @param skillId
	 * @param barId
	 * @throws IOException
	 */
	public void useChatbarSkill(String user, String skillId, String barId)
			throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "get");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:skill:use");
		sb.openTag("user");
		sb.appendText(user);
		sb.closeTag();
		sb.openTag("skillid");
		sb.appendText(skillId);
		sb.closeTag();
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}

	/**
	 * kick user from chatbar
	 * 
	 * @param kickUsername
	 * @param barId
	 * @throws IOException
	 */
	public void kickUser(String kickUsername, String barId) throws IOException {
		XmlBuilder sb = new XmlBuilder();
		sb.openTag("iq");
		sb.addAttribute("to", "chatbar.mk");
		sb.addAttribute("type", "set");
		sb.addAttribute("id", RandomStringGenerator.getInstance()
				.nextId(8));
		sb.openTag("query");
		sb.addAttribute("xmlns", "chatbar:user:kick");
		sb.openTag("username");
		sb.appendText(kickUsername);
		sb.closeTag();
		sb.openTag("barid");
		sb.appendText(barId);
		sb.closeTag();
		sb.closeTag();
		sb.closeTag();
		connection.write(sb.toXml());
	}
}
