package net.welvelix.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import net.calnovan.CommandType;

/**
 * Binds one response string to one IqElementHandler. Events reach the handler through a ParseEventRouter
 * tagged with the command type.
 */
public class NestedParser extends net.dorroria.XmlParserBase {
	private IqElementHandler handler;
	final BaseIqParser outer;
	protected CommandType parserCallback;
	
	protected NestedParser(BaseIqParser parent, String result,
			CommandType type, IqElementHandler h)
			throws XmlPullParserException {
		super();
		outer = parent;
		parserCallback = type;
		handler = h;
		// The input is fixed at construction, so each instance parses exactly one string.
		setInput(result);
	}

	protected void runParse() throws IOException, XmlPullParserException {
		ParseEventRouter ParseEventRouter = new ParseEventRouter(this, parserCallback, handler);
		parse(ParseEventRouter);
		ParseEventRouter.close();
	}
}
