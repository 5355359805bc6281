/*
 * Reduces a reply to a single result code: the code attribute of an error element becomes
 * resultCode, and endDocument sends it in the sequence slot of a CANCLE_LIHUN RequestInfo. Result,
 * set and get elements are ignored, so a reply without an error element reports 0.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 取消离婚返回结果解析类
 */
public class CancelDivorceParser extends BaseIqParser implements XmlHandler{

	private final String parserName = "CencelDivorceParse";
	private final String errorKey = "error";
	private int resultCode;
	
	@Override
	public void parse(Command command, String data, ResultListener resultListener) {
		this.callback = resultListener;
		// Reset per parse so a reused parser does not report an earlier reply's code.
		resultCode = 0;
		runParser(command, data, this);

	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorKey)) {
			String code=readAttribute("code");
			// A missing or non-numeric code attribute gives 0, the same as no error element.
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
			RequestInfo info = new RequestInfo(EventType.CANCLE_LIHUN);
			// Only the code is sent; receivers read it from the sequence slot.
			info.setSequence(resultCode);
			callback.onResponse(info);
		}
	}
}
