/*
 * Reads a wedding-effect response into one NamedCount. A type element supplies its needgold
 * attribute as the unit and its text as the name, and an error element supplies the code.
 * endDocument calls notifyCallback, which wraps the code as flags and the effect as payload in a
 * WEDDING_EFFECT RequestInfo for the callback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.NamedCount;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class EffectsParser extends BaseIqParser implements XmlHandler {
	private final String parserName = "WeddingEffectsParser";
	private final String errorKey = "error";
	private NamedCount effect;
	private int code;

	@Override
	public void parse(Command command, String response, ResultListener rl) {
		callback = rl;
		code = 0;
		effect = null;
		effect = new NamedCount();
		runParser(command, response, this);
	}

	@Override
	public void onErrorText(String key) {
		if (key.equals(errorKey)) {
			code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String key) {
		if (key.equals("type")) {
			effect.setUnit(readAttribute("needgold"));
			effect.setName(readText());
		}
	}
	
	@Override
	public void onGetText(String key) {
		
	}

	@Override
	public void onResultText(String key) {
	
	}

	@Override
	public void endElement(String key) {
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void endDocument() {
		notifyCallback();
	}

	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			// If no type element arrives, the payload is still the non-null NamedCount created in
			// parse, with none of its setters called.
			RequestInfo arg = new RequestInfo(EventType.WEDDING_EFFECT);
			arg.setFlags(code);
			arg.setPayload(effect);
			callback.onResponse(arg);
		}
	}
}
