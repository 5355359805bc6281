/*
 * Turns a stone lookup reply into a RoomConfig and an error code, which are sent to onLookStone at
 * the end of the document. parse resets the code and makes a new RoomConfig. parseWith then drives
 * onErrorText and onResultText, which set fields on that one object as tags arrive. Numbers go
 * through parseIntOrDefault with a default of 0, and flags count as true only for the exact text
 * "true". Several elements carry both text and attributes.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.RoomConfig;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 查看印章 解析
 */
public class LookStoneParser extends IqParser implements XmlHandler {
	// parser里用到的全局变量 parser
	private final String parserName = "LookStoneParse";
	// 印章数据
	private RoomConfig stone;
	// 返回值code
	private int code;
	/** errorcode标签 */
	private final String errorTag40 = "error";

	public LookStoneParser() {
		super();
	}

	public void parse(Command command, String result, NetCallback listener) {
		this.listener = listener;
		this.code = 0;
		this.stone = null;
		this.stone = new RoomConfig();
		parseWith(command, result, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag40)) {
			this.code = NumberParser.parseIntOrDefault(this.getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {
		if (tag.equals("stone")) {
			// level and status are parsed as ints, while user and sex stay strings.
			stone.setLevel(NumberParser.parseIntOrDefault(this.getAttribute("level"), 0));
			stone.setUser(this.getAttribute("user"));
			stone.setStatus(NumberParser.parseIntOrDefault(this.getAttribute("status"), 0));
			stone.setSex(this.getAttribute("sex"));
		} else if (tag.equals("detail")) {
			// yesterday, today and total stay strings, while spend and left are parsed with a
			// default of 0.
			stone.setYesterday(this.getAttribute("yesterday"));
			stone.setToday(this.getAttribute("today"));
			stone.setSpend(NumberParser.parseIntOrDefault(this.getAttribute("spend"), 0));
			stone.setTotal(this.getAttribute("total"));
			stone.setLeft(NumberParser.parseIntOrDefault(this.getAttribute("left"), 0));
			stone.setUserNick(this.getAttribute("usernick"));
			stone.setUserAvatar(this.getAttribute("useravatar"));

			String enough = this.getAttribute("enough");

			// Only the exact value "true" sets enough, so "TRUE", "yes" or a missing attribute all
			// give false.
			if (!StringUtils.isBlank(enough) && enough.equals("true")) {
				stone.setEnough(true);
			} else {
				stone.setEnough(false);
			}

		} else if (tag.equals("everyday")) {
			stone.setEveryday(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("neck")) {
			// neck and kiss read their count from the element text and their usability from the
			// canuse attribute of the same element, with the same exact-"true" rule.
			stone.setNeck(NumberParser.parseIntOrDefault(this.readText(), 0));
			if (!StringUtils.isBlank(this.getAttribute("canuse")) && this.getAttribute("canuse").equals("true")) {
				stone.setNeckUsable(true);

			} else {
				stone.setNeckUsable(false);
			}

		} else if (tag.equals("kiss")) {
			stone.setKiss(NumberParser.parseIntOrDefault(this.readText(), 0));
			if (!StringUtils.isBlank(this.getAttribute("canuse")) && this.getAttribute("canuse").equals("true")) {
				stone.setKissUsable(true);

			} else {
				stone.setKissUsable(false);
			}
		} else if (tag.equals("sweet")) {
			stone.setSweet(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("magic")) {
			stone.setMagic(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("marry")) {
			stone.setMarryCode(NumberParser.parseIntOrDefault(this.getAttribute("code"), 0));
			// An intimacy value of 0 clears the flag and 1 sets it. Any other value, such as 2,
			// leaves the flag as it was.
			switch (NumberParser.parseIntOrDefault(this.getAttribute("intimacy"), 0)) {
			case 0:
				stone.setIntimacy(false);
				break;

			case 1:
				stone.setIntimacy(true);
				break;
			}

			// A reqother of 0, or a missing value, sets noReqOther to true. Any other number, for
			// example 2, sets it to false.
			switch (NumberParser.parseIntOrDefault(this.getAttribute("reqother"), 0)) {
			case 0:
				stone.setNoReqOther(true);
				break;

			default:
				stone.setNoReqOther(false);
				break;
			}

		} else if (tag.equals("intimacy")) {
			// The intimacy element supplies only minrank, separately from the intimacy attribute
			// on the marry element.
			stone.setMinRank(NumberParser.parseIntOrDefault(this.getAttribute("minrank"), 0));
		}
	}

	@Override
	public void endElement(String tag) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// The listener gets the code first, then the stone.
			listener.onLookStone(code, stone);
		}
	}
}
