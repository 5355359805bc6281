/*
 * Exposes XmlReader.readText under the name nextText, with the same move to the end tag.
 */
package net.dorroria;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * XmlReader for the menu parsers.
 */
public class BaseXmlParser extends XmlReader {

	public String nextText() throws IOException, XmlPullParserException {
		return readText();
	}
}
