/*
 * Reads the city and area from a city-in-area reply and reports them through the ResultListener as
 * a RequestInfo of type GET_CITY_IN_AREA. Unlike the IqParser-based parsers, it uses
 * BaseIqParser's runParser and notifyCallback and packs its values into generic RequestInfo
 * fields.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 取得地区的某地
 */
public class LookCityLocationIqParser extends BaseIqParser implements
		XmlHandler {

	private String parserName = "LookCityLocationIqParser";

	private int code = 0;

	private String city = "";

	private String area = "";

	public void parse(Command cmd, String result, ResultListener listener) {

		resultType = cmd.getAction();
		this.callback = listener;
		code = 0;

		runParser(cmd, result, this);

	}

	public void onErrorText(String tag) {
		if ("error".equals(tag)) {
			// A missing or non-numeric code makes Integer.parseInt throw NumberFormatException.
			code = Integer
					.parseInt(readAttribute("code"));
		}
	}

	public void onSetText(String tag) {

	}

	public void onGetText(String tag) {

	}

	public void onResultText(String tag) {
		if ("city".equals(tag)) {
			city = readText();
		} else if ("area".equals(tag)) {
			area = readText();
		}
	}

	public void endElement(String tag) {

	}

	public void startDocument() {

	}

	public void endDocument() {

		notifyCallback();

	}

	protected void notifyCallback() {
		super.notifyCallback();

		if (callback != null) {
			RequestInfo request = new RequestInfo(EventType.GET_CITY_IN_AREA);
			// city travels as the request id, the code as flags and area as the request type, so
			// the receiver must read them from those fields.
			request.setRequestId(city);
			request.setFlags(code);
			request.setRequestType(area);
			callback.onResponse(request);
		}

	}

}
