/*
 * Reduces an invitation purchase reply to two numbers. parse resets resultCode and leftCount to 0,
 * then runParser walks the XML with this object as handler: onErrorText takes the code attribute
 * of an error element, and onResultText takes the text of a leftcount element. endDocument then
 * sends both to the callback in one BUY_QINGTIE RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 购买请柬的返回结果解析类
 */
public class BuyInvitationParser extends BaseIqParser implements XmlHandler{

	private final String parserName = "BuyInvitationParse";
	private final String errorKey = "error";
	private int resultCode;
	private int leftCount;
	
	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		this.callback = resultListener;
		// Reset so a reused parser never reports the previous reply's code or count.
		resultCode = 0;
		leftCount=0;
		runParser(command, data, this);

	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorKey)) {
			String code=readAttribute("code");
			// A missing or non-numeric code yields 0, the same value as when no error element
			// appears.
			resultCode = NumberParser.parseIntOrDefault(code, 0);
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
		if (tag.equals("leftcount")) {
			leftCount=NumberParser.parseIntOrDefault(readText(), 0);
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();

		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.BUY_QINGTIE);
			// The result code travels in the sequence slot and the remaining count in the state
			// slot, so receivers read them from there.
			info.setSequence(resultCode);
			info.setState(leftCount);
			callback.onResponse(info);
		}
	}
}
