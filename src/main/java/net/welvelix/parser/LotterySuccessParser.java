/*
 * Reads a lottery-win notice into several strings: the reward texts, a gift id and file id, a
 * title and a description. It reports the title and description through onLotterySuccess. parse
 * sets the string fields to empty before parseWith runs, so absent tags read as "".
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 抽奖成功通知解析
 */
public class LotterySuccessParser extends IqParser implements XmlHandler {
	
	private String parserName19 = "LotterySuccess";
	private final String errorTag41 = "error";
	private String gold, jindou, exp, glamour,giftId,fileId, title, desc;
	private int code;
	
	public LotterySuccessParser() {
		super();
		 code = 0;
	}
	
	public void parse(Command command, String result,
			NetCallback listener) {
		this.listener = listener;
		this. gold="";
		this. jindou="";
		this. exp="";
		this. glamour="";
		this. giftId="";
		this. fileId="";
		this. title="";
		this. desc="";
		parseWith(command, result, this);

	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag41)) {
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric code.
			this.code = Integer.parseInt(getAttribute("code"));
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

		// gold, jindou, exp and glamour are kept as raw text and are not parsed as numbers.
		if ("gold".equals(tag)) {
			gold = readText();
		} else if ("jindou".equals(tag)) {
			jindou = readText();
		} else if ("exp".equals(tag)) {
			exp = readText();
		}else if ("glamour".equals(tag)) {
			glamour = readText();
		}else if ("title".equals(tag)) {
			title = readText();
		}else if ("desc".equals(tag)) {
			desc = readText();
		}else if ("gift".equals(tag)) {
			// The gift element carries its values in the id and fileid attributes rather than in
			// its text.
			giftId = getAttribute("id");
			fileId = getAttribute("fileid");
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
			// Only title and desc reach the listener.
			listener.onLotterySuccess(title, desc);
		}
	
	}

}
