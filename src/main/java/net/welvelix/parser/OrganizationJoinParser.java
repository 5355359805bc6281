/*
 * Reports a join attempt to onOrgJoinResult as an error code and a passed flag when the document
 * ends. parse resets both, so each reply starts as not passed with no error code.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationJoinParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsJionParser";
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		
		listener = l;
		errorCode = null;
		passed = false;
		parseWith(command, nameSpace, this);
	}

	@Override
	public void onErrorText(String name) {
		// Only the code attribute of an error element is kept; without an error element errorCode
		// stays null.
		if(name.equals("error")){
			errorCode = readAttribute("code");
		}
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		// The mere presence of a passed element in a result reply sets the flag; its text and
		// attributes are ignored.
		if("passed".equals(name)){
			passed = true;
		}
	}

	private boolean passed;
	private String errorCode;
	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		
		if(listener != null){
			listener.onOrgJoinResult(errorCode, passed);
		}
	}

}
