package net.dorroria;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull reader over one XML document, from a string or a stream. It hands each start tag, end tag
 * and the document bounds to an XmlHandler, and lets the handler read the text and attributes of
 * the element it is at.
 */
public class XmlReader {

	protected XmlPullParser parser;
	private XmlHandler handler;
	private InputStream stream;
	private Reader reader;

	protected XmlReader() {
		parser = Xml.newPullParser();
		try {
			// the handlers read xmlns as a plain attribute (QueryParser routes on it)
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
	}

	public void setInput(String xml) throws XmlPullParserException {
		reader = new StringReader(xml == null ? "" : xml);
		parser.setInput(reader);
	}

	public void setInput(InputStream in) throws XmlPullParserException {
		stream = in;
		parser.setInput(in, null);
	}

	public void setHandler(XmlHandler handler) {
		this.handler = handler;
	}

	/**
	 * Walks the whole document. A handler that reads an element's text in startElement moves the
	 * reader to that element's end tag; its endElement is then sent at once.
	 */
	public void parse() throws IOException, XmlPullParserException {
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_DOCUMENT) {
				if (handler != null)
					handler.startDocument();
			} else if (event == XmlPullParser.START_TAG) {
				if (handler != null)
					handler.startElement(parser.getName());
				if (parser.getEventType() == XmlPullParser.END_TAG && handler != null)
					handler.endElement(parser.getName());
			} else if (event == XmlPullParser.END_TAG) {
				if (handler != null)
					handler.endElement(parser.getName());
			}
			event = parser.next();
		}
		if (handler != null)
			handler.endDocument();
	}

	public void parse(XmlHandler handler) throws IOException, XmlPullParserException {
		setHandler(handler);
		parse();
	}

	/**
	 * The text of the element the reader is at; the reader moves to its end tag.
	 */
	public String readText() throws IOException, XmlPullParserException {
		return parser.nextText();
	}

	/**
	 * The value of the named attribute of the current element, or null.
	 */
	public String getAttribute(String name) {
		return parser.getAttributeValue(null, name);
	}

	public void close() throws IOException {
		if (stream != null)
			stream.close();
		if (reader != null)
			reader.close();
	}
}
