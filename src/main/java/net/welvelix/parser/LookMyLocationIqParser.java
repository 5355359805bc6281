/*
 * Fills a RankLocation with the province, city and area texts of the user's own location reply and
 * passes it, with the error code, to onLookMyLocation. parse resets the code and creates the
 * location object before parseWith runs, and endDocument sends the result. A tag absent from the
 * reply leaves that field at whatever RankLocation starts with.
 */
package net.welvelix.parser;

import net.dalrira.RankLocation;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 取得个人地区解析
 */
public class LookMyLocationIqParser extends IqParser implements XmlHandler {

	private String parserName = "LookMyLocationIqParser";

	private int code = 0;

	private RankLocation myLocation = null;

	public void parse(Command cmd, String result, NetCallback listener) {

		resultType = cmd.getAction();
		this.listener = listener;
		code = 0;
		myLocation = new RankLocation();
		parseWith(cmd, result, this);

	}

	public void onErrorText(String tag) {
		if ("error".equals(tag)) {
			// Integer.parseInt throws NumberFormatException when code is missing or not numeric.
			code = Integer.parseInt(this
					.getAttribute("code"));
		}
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			
			listener.onLookMyLocation(code, myLocation);
		}
	}

	public void onSetText(String tag) {

	}

	public void onGetText(String tag) {

	}

	public void onResultText(String tag) {

		// Each of the three tags sets one field from element text, and other tags are ignored.
		if ("province".equals(tag)) {
			String item = readText();
			if (myLocation != null) {
				myLocation.setProvince(item);
			}
		} else if ("city".equals(tag)) {
			String item = readText();
			if (myLocation != null) {
				myLocation.setCity(item);
			}
		} else if ("area".equals(tag)) {
			String item = readText();
			if (myLocation != null) {
				myLocation.setArea(item);
			}
		}

	}

	public void endElement(String tag) {

	}

	public void startDocument() {

	}

	public void endDocument() {
		dispatchResult();
	}

}
