/*
 * Parses the reply to a stone-making request into a RoomConfig and an error code for onMadeStone.
 * parse resets the code and creates a new RoomConfig, the result callback copies the counts, the
 * user and the stone id into it, and endDocument dispatches. It shares RoomConfig and the count
 * tags with LookStoneParser but reads only the counts from the text, not the canuse attributes.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.RoomConfig;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 制作印章 解析
 */
public class MadeStoneParser extends IqParser implements XmlHandler {
	// parser里用到的全局变量 parser
	private final String parserName = "MadeStoneParse";
	// 印章数据
	private RoomConfig stone;
	// 返回值code
	private int code;
	/** errorcode标签 */
	private final String errorTag42 = "error";

	/**
	 * parser 构造函数
	 */
	public MadeStoneParser() {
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
		if (tag.equals(errorTag42)) {
			// A missing or non-numeric error code reads as 0, the same value as success.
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
		if (tag.equals("everyday")) {
			// Each count tag reads its number from element text, and text that does not parse
			// becomes 0.
			stone.setEveryday(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("neck")) {
			stone.setNeck(NumberParser.parseIntOrDefault(this.readText(), 0));

		} else if (tag.equals("kiss")) {
			stone.setKiss(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("sweet")) {
			stone.setSweet(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("magic")) {
			stone.setMagic(NumberParser.parseIntOrDefault(this.readText(), 0));
		} else if (tag.equals("user")) {
			// The user element's jid goes into user and its nick into userNick.
			stone.setUser(this.getAttribute("jid"));
			stone.setUserNick(this.getAttribute("nick"));
		}else if (tag.equals("stoneid")) {
			// stoneid is kept as text and is not parsed.
			stone.setStoneId(this.readText());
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
			listener.onMadeStone(code, stone);
		}
	}
}
