/*
 * Parses the reply to setting a rank location. parse records the action and the listener, clears
 * the code, creates a RankLocation and runs itself through parseWith. The province, city and area
 * texts fill the location, and the error element gives the code. endDocument calls dispatchResult,
 * which passes both to listener.onRankLocationSet after the base dispatch.
 */
package net.welvelix.parser;

import net.dalrira.RankLocation;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SetRankLocationParser extends IqParser implements XmlHandler {
	private RankLocation location = null;
	private int errorCode = 0;
	private String parserName = "SetRankLocationIqParser";

	public void parse(Command command, String data, NetCallback callback) {
		this.resultType = command.getAction();
		this.listener = callback;
		errorCode = 0;
		// The location is created before parsing starts, so the listener gets a non-null location
		// even when the reply has no location elements.
		this.location = new RankLocation();
		this.parseWith(command, data, this);
	}

	@Override
	public void onErrorText(String name) {
		if ("error".equals(name)) {
			// Integer.parseInt throws NumberFormatException on a missing or non-numeric code
			// attribute, instead of falling back to a default.
			errorCode = Integer.parseInt(this.getAttribute("code"));
		}
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onRankLocationSet(errorCode, location);
		}
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		if ("province".equals(name)) {
			String text = this.readText();
			if (location != null){
				location.setProvince(text);
			}
		} else if ("city".equals(name)) {
			String text = this.readText();
			if (location != null){
				location.setCity(text);
			}
		} else if ("area".equals(name)) {
			String text = this.readText();
			if (location != null){
				location.setArea(text);
			}
		}
	}

	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}

}
