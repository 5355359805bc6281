/*
 * Wraps BaseXmlParser for one document: the constructor sets the input at once, and parseAll
 * installs the handler and runs the parse.
 */
package net.rallalin.menu.http;

import java.io.IOException;

import net.dorroria.BaseXmlParser;
import net.dorroria.XmlHandler;

import org.xmlpull.v1.XmlPullParserException;

@SuppressWarnings("rawtypes")
public class XmlParseTask extends BaseXmlParser {
	final BaseParser owner;
	private XmlHandler listener;

	@SuppressWarnings("unchecked")
	protected XmlParseTask(BaseParser parser, String xmlContent, XmlHandler listener)
			throws XmlPullParserException {
		super();
		this.owner = parser;
		this.listener = listener;
		// The input is set here, so an XmlPullParserException from bad input surfaces during
		// construction, inside the try block of startParse.
		setInput(xmlContent);
	}

	@SuppressWarnings("unchecked")
	protected void parseAll() throws IOException, XmlPullParserException {
		this.setHandler(this.listener);
		parse();
	}

}
