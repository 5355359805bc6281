/*
 * Renames two XmlReader calls: setSource loads a string, with null read as empty, and getText
 * reads the current element's text.
 */
package net.dorroria;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * XmlReader for the NetCallback parsers.
 */
public class BaseXmlTask extends XmlReader {

	public void setSource(String xml) throws XmlPullParserException {
		setInput(xml);
	}

	public String getText() throws IOException, XmlPullParserException {
		return readText();
	}
}
