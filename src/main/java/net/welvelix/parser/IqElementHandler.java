/*
 * Callbacks for document start and end, element ends, and element starts split by IQ type.
 */
package net.welvelix.parser;

public interface IqElementHandler {

	void startDocument();

	void onErrorText(String key);

	void endDocument();

	void onSetText(String key);

	void onGetText(String key);

	void onResultText(String key);

	void endElement(String name);

}
