/*
 * Reads the texts of the type and cell elements and an error code from a response. When the
 * document ends, it reports them as a USE_PACKAGE_PROPS RequestInfo. parse resets all three values
 * before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class UsePackagePropsParser extends BaseIqParser implements XmlHandler{
	private final String codeTag = "code";
	private String type;
	private String cell;

	@Override
	public void parse(Command p, String data, ResultListener l) {
		callback = l;
		// Both start as empty strings, so the listener gets "" for an element that did not appear.
		type = "";
		cell = "";
		errorCode = 0;
		super.runParser(p, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		// Here the code comes from the text of a code element in the error callback, not from an
		// error element's attribute. Text that cannot be parsed becomes 0.
		if (tag.equals(codeTag)) {
			errorCode = NumberParser.parseIntOrDefault(readText(), 0);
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
		if ("type".equals(tag)) {
			type = readText();
		} else if ("cell".equals(tag)) {
			cell = readText();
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
			RequestInfo info = new RequestInfo(EventType.USE_PACKAGE_PROPS);
			// The RequestInfo slots hold these values: the code in flags, type in requestId, and
			// cell in requestType.
			info.setFlags(errorCode);
			info.setRequestId(type);
			info.setRequestType(cell);
			callback.onResponse(info);
		}
	}
	
}
