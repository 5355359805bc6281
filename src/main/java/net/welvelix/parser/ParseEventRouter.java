/*
 * Adapts XmlReader events to an IqElementHandler. Element starts go to the one handler method that
 * matches the IQ type fixed at construction. Element ends and document start and end pass through
 * unchanged. A null handler turns every event into a no-op.
 */
package net.welvelix.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import net.calnovan.CommandType;
import net.dorroria.XmlHandler;
import net.dorroria.XmlReader;

/**
 * Forwards parser events to an IqElementHandler according to the IQ type.
 */
public class ParseEventRouter implements XmlHandler {

	private XmlReader reader;
	private CommandType type;
	private IqElementHandler handler;

	public ParseEventRouter(XmlReader reader, CommandType type, IqElementHandler handler) {
		this.reader = reader;
		this.type = type;
		this.handler = handler;
	}

	/**
	 * Closes the underlying reader; no other method of the router closes it.
	 */
	public void close() throws IOException, XmlPullParserException {
		reader.close();
	}

	@Override
	public void startElement(String name) {
		// Any type not among the four cases matches nothing, so its element starts are dropped
		// while end and document events still reach the handler.
		switch (type) {
		case RESULT:
			if (handler != null)
				handler.onResultText(name);
			break;
		case SET:
			if (handler != null)
				handler.onSetText(name);
			break;
		case GET:
			if (handler != null)
				handler.onGetText(name);
			break;
		case ERROR:
			if (handler != null)
				handler.onErrorText(name);
			break;
		}
	}

	@Override
	public void endElement(String name) {
		if (handler != null)
			handler.endElement(name);
	}

	@Override
	public void startDocument() {
		if (handler != null)
			handler.startDocument();
	}

	@Override
	public void endDocument() {
		if (handler != null)
			handler.endDocument();
	}

}
