/*
 * Shared base for parsers that report to a NetCallback. parseWith builds an XmlParseTask over the
 * reply with this parser and a handler, runs it, and keeps it in reader. While handler callbacks
 * run, readText and getAttribute pull values from that task; subclasses set listener and report
 * through it.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.CommandType;
import net.calnovan.NetCallback;

public class IqParser extends ParserStub implements PacketHandler {

	private final String parserName = "IQParser";
	/**
	 * Stays RESULT unless a subclass overwrites it with command.getAction() before parsing.
	 */
	protected CommandType resultType = CommandType.RESULT;

	protected final String errorTag = "error";
	public boolean parsed = false;

	protected NetCallback listener;
	protected XmlParseTask reader;

	@Override
	public void parse(Command command, String xml, NetCallback netListener) {

	}

	protected void parseWith(Command command, String xml, IqElementHandler proxy) {
		try {
			reader = new XmlParseTask(this, xml, command.getAction(), proxy);
			reader.parseDocument();

		} catch (Exception e) {
			// Exceptions from building or running the task stop here, printed and not rethrown.
			e.printStackTrace();
		}
	}

	protected String readText() {
		String value = null;

		try {
			// On any exception, such as reader still being null, value stays null and null is
			// returned.
			value = reader.getText();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;
	}

	protected String getAttribute(String key) {
		return reader.getAttribute(key);
	}

	protected String readAttribute(String key) {
		return getAttribute(key);
	}

	// Hook for subclasses to deliver the parsed result.
	protected void dispatchResult() {

	}

}
