/*
 * Parses the user's attention settings into a UserCard, putting the raw online, sig, voice and
 * photo texts into name, city, school and job. parse calls the base parse, records the action and
 * listener, creates the card and runs parseWith. At document end the card goes to
 * listener.onAttentionSettings, with no error code tracked.
 */
package net.welvelix.parser;

import net.dalrira.UserCard;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class MyAttentionSettingParser extends IqParser implements XmlHandler {

	private final String parserName = "MyAttentionSettingIqParser";
	private UserCard settings;

	@Override
	public void parse(Command command, String values, NetCallback runner) {
		super.parse(command, values, runner);
		resultType = command.getAction();
		listener = runner;
		settings = new UserCard();
		this.parseWith(command, values, this);
	}

	@Override
	public void onErrorText(String var) {

	}

	@Override
	public void onSetText(String var) {

	}

	@Override
	public void onGetText(String var) {

	}

	@Override
	public void onResultText(String var) {
		// Values are stored as unparsed text; a tag that does not appear leaves its field at the
		// UserCard default.
		if ("online".equals(var)) {
			settings.setName(readText());
		} else if ("sig".equals(var)) {
			settings.setCity(readText());
		} else if ("voice".equals(var)) {
			settings.setSchool(readText());
		} else if ("photo".equals(var)) {
			settings.setJob(readText());
		}

	}

	@Override
	public void endElement(String var) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onAttentionSettings(settings);
		}
	}

}
