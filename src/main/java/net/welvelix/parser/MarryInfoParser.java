/*
 * Builds one marriage profile from a reply, storing most values in UserInfo fields whose names do
 * not match them, plus a gift list and a list of love messages. parse calls the base parse,
 * records the action and listener, resets the error code and starts parseWith with this handler.
 * Start tags fill the profile as they arrive. Gifts and dynamic elements open new lists that later
 * gift and item elements append to, and the closing tags attach those lists to the profile. At
 * document end the profile and error code go to listener.onMarryInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.LoveMessage;
import net.dalrira.MarryGift;
import net.dalrira.UserInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

import java.util.ArrayList;
import java.util.Date;

public class MarryInfoParser extends IqParser implements XmlHandler {

	private UserInfo marryInfo;
	private ArrayList gifts;
	private ArrayList dynamics;
	/**
	 * Kept in this class rather than the base, and handed to the listener beside the profile.
	 */
	private int errorCode = 0;
	private final String parserName = "MarryInfoIqParser";

	@Override
	public void parse(Command command, String values, NetCallback runner) {
		super.parse(command, values, runner);
		resultType = command.getAction();
		listener = runner;
		errorCode = 0;
		marryInfo = new UserInfo();
		this.parseWith(command, values, this);
	}

	/**
	 * 解析error 场景
	 * 
	 */
	@Override
	public void onErrorText(String var) {
		if ("error".equals(var)) {
			errorCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		if ("husband".equals(var)) {
			// The husband's jid, nick and avatar go into name, nickname and avatar.
			String jid = this.getAttribute("jid");
			marryInfo.setName(jid);

			String nick = this.getAttribute("nick");
			marryInfo.setNickname(nick);

			String avatar = this.getAttribute("avatar");
			marryInfo.setAvatar(avatar);

		} else if ("wife".equals(var)) {
			String jid = this.getAttribute("jid");
			marryInfo.setSignature(jid);

			String nick = this.getAttribute("nick");
			marryInfo.setCity(nick);

			String avatar = this.getAttribute("avatar");
			marryInfo.setProvince(avatar);

		} else if ("level".equals(var)) {
			String digital = this.getAttribute("digital");
			// A missing or non-numeric level becomes 0; desc is stored as the title.
			marryInfo.setLevel(NumberParser.parseIntOrDefault(digital, 0));

			String desc = this.getAttribute("desc");
			marryInfo.setTitle(desc);

		} else if ("days".equals(var)) {
			String days = readText();
			// The days text is stored twice, in school and in loveDays, unparsed.
			marryInfo.setSchool(days);
			marryInfo.setLoveDays(days);
		} else if ("heart".equals(var)) {
			// The current and target heart values are kept as strings in country and birthday.
			String current = this.getAttribute("current");
			marryInfo.setCountry(current);

			String target = this.getAttribute("target");
			marryInfo.setBirthday(target);
		}

		else if ("gifts".equals(var)) {
			// A new list is created for each gifts element, and gift elements append to whichever
			// list was created last, so they depend on a gifts element coming first.
			gifts = new ArrayList();
		} else if ("gift".equals(var)) {
			MarryGift marrygift = new MarryGift();
			marrygift.setId(NumberParser.parseIntOrDefault(this.getAttribute("id"),
					0));
			marrygift.setPic(this.getAttribute("pic"));
			gifts.add(marrygift);
		} else if ("dynamic".equals(var)) {
			dynamics = new ArrayList();
		} else if ("item".equals(var)) {
			LoveMessage msg = new LoveMessage();
			msg.setSummary(this.getAttribute("summary"));

			String past = this.getAttribute("past");
			// past is read as milliseconds since the epoch for Date; a missing value gives 0, the
			// epoch itself.
			msg.setTime(new Date(NumberParser.parseLongOrDefault(past, 0)));

			msg.setSender(this.getAttribute("sendby"));
			msg.setAvatar(this.getAttribute("avatar"));
			dynamics.add(msg);
		} else if ("marryid".equals(var)) {
			String marryid = readText();
			// The marriage id text goes into hometown.
			marryInfo.setHometown(marryid);
		} else if (var.equals("divorce")) {
			// The requesting user goes into website, and the element text, parsed as an integer
			// with default 0, goes into age.
			marryInfo.setWebsite(getAttribute("requser"));
			marryInfo.setAge(NumberParser.parseIntOrDefault(readText(), 0));
		}

	}

	@Override
	public void endElement(String var) {
		// Lists are attached only when their closing tag arrives, so the profile holds them only
		// after each element ends.
		if ("gifts".equals(var)) {
			marryInfo.setPhotos(gifts);
		} else if ("dynamic".equals(var)) {
			marryInfo.setTags(dynamics);
		}
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onMarryInfo(marryInfo, errorCode);
		}
	}

}
