/*
 * Shared base for the result parsers in this package. A subclass resets its own state and then
 * calls runParser with itself as the element handler. runParser builds a NestedParser over the
 * data and the command's action, keeps it in reader, and runs it. While it runs, the handler
 * callbacks read values through readText and readAttribute from that same reader. Parse exceptions
 * are printed and not rethrown.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.CommandType;
import net.calnovan.ResultListener;

public class BaseIqParser extends ParserStub implements ChunkHandler{
	protected ResultListener callback;
	protected NestedParser reader;
	
	private final String parserName = "IQParser";
	protected CommandType resultType;

	protected final String errorTag = "error";
	protected int errorCode = 0;

	public BaseIqParser() {
		resultType = CommandType.RESULT;
	}
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		
	}
	
	protected void runParser(Command p, String data, IqElementHandler h){
		try {
			reader = new NestedParser(this, data, p.getAction(), h);
			reader.runParse();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	protected String readText(){
		String value = null;
		try {
			value = reader.readText();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
	
	protected String readAttribute(String attr){
		return reader.getAttribute(attr);
	}
	
	protected void notifyCallback(){
	}

	protected void notifyCache(){
	}
	
}
