/*
 * Parses a flower-sending reply into a Tweet and an error code. Result elements fill the Tweet:
 * msgid, orgid, jindou, gold, flowers and freecount. endDocument calls dispatchResult, which
 * passes the code and the Tweet to listener.onPlazaSendFlower.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class PlazaSendFlowerParser extends IqParser implements XmlHandler {

	private int resultCode = 0;
	private String parserName = "PlazaSendFlowerParser";

	private Tweet tweet;
	private final String errorKey = "error";

	public PlazaSendFlowerParser() {
	}

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {
		this.listener = netListener;

		// Reset per parse; fields with no element keep the values a new Tweet starts with.
		resultCode = 0;
		tweet = new Tweet();

		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		if (eventType.equals(errorKey)) {
			// The code attribute is parsed with Integer.parseInt directly, with no default.
			resultCode = Integer.parseInt(getAttribute("code"));
		}
	}

	@Override
	public void onSetText(String eventType) {
	}

	@Override
	public void onGetText(String eventType) {

	}

	@Override
	public void onResultText(String eventType) {

		if ("msgid".equals(eventType)) {
			// The message id is also parsed with Integer.parseInt, while freecount below has 0
			// passed as its default.
			tweet.setId(Integer.parseInt(readText()));
		} else if ("orgid".equals(eventType)) {
			tweet.setOrgId(readText());
		} else if ("jindou".equals(eventType)) {
			tweet.setJindou(readText());
		} else if ("gold".equals(eventType)) {
			// The gold element's text goes to setGlod.
			tweet.setGlod(readText());
		} else if ("flowers".equals(eventType)) {
			tweet.setFlowers(readText());
		} else if ("freecount".equals(eventType)) {
			tweet.setFreeCount(NumberParser.parseIntOrDefault(readText(), 0));
		}

	}

	@Override
	public void endElement(String eventType) {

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

		// A null listener means nothing is reported.
		if (listener != null)
			listener.onPlazaSendFlower(resultCode, tweet);
	}

}
