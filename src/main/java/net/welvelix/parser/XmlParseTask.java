/*
 * Holds one XML string with its command type and element handler; parseDocument routes the parse
 * events through a ParseEventRouter.
 */
package net.welvelix.parser;

import java.io.IOException;

import net.calnovan.CommandType;
import net.dorroria.BaseXmlTask;

import org.xmlpull.v1.XmlPullParserException;

public class XmlParseTask extends BaseXmlTask {
    final IqParser owner;
    protected CommandType sink;
    private IqElementHandler listener;
	protected XmlParseTask(IqParser p, String xml,
			CommandType ty, IqElementHandler l) throws XmlPullParserException {
		super();
		owner = p;
		sink = ty;
		listener = l;
		// The source is set in the constructor, so parseDocument needs no further setup before it
		// runs.
		setSource(xml);
	}


	protected void parseDocument() throws IOException, XmlPullParserException {
		ParseEventRouter er = new ParseEventRouter(this, sink, listener);
		parse(er);
		er.close();
	}
}
