/*
 * Reads the reply to a headline request into a PositionInfo. An error element's code attribute
 * goes into maxLevel and the jindou text into minLevel, both parsed with default 0. The result
 * goes to the listener when the document ends, whether or not an error was present.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.PositionInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 箱包头条请求解析
 * 
 */
public class OrganizationTouTiaoRequestParser extends IqParser implements
		XmlHandler {

	private final String parserName = "OrganizationRequestTouTiaoParser";

	/**
	 * 箱包头条请求结果
	 */
	private PositionInfo touTiaoRequestResult;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// A new PositionInfo per parse means neither value survives from an earlier reply.
		touTiaoRequestResult = new PositionInfo();
		super.parseWith(request, result, this);
	}

	public void onErrorText(String name) {
		if ("error".equals(name)) {
			touTiaoRequestResult.setMaxLevel(NumberParser.parseIntOrDefault(
					getAttribute("code"), 0));
		}
	}

	public void onSetText(String name) {

	}

	public void onGetText(String name) {
		
	}

	public void onResultText(String name) {

		if ("jindou".equals(name)) {
			touTiaoRequestResult.setMinLevel(NumberParser.parseIntOrDefault(
					readText(), 0));
		}
	}

	public void endElement(String name) {
	}

	public void startDocument() {

	}

	public void endDocument() {
		dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// A reply with neither element yields a PositionInfo on which no setter was called.
			listener.onResult(touTiaoRequestResult);
		}
	}

}
