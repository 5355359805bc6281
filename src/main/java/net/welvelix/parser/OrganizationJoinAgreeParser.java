/*
 * Reports the result of approving a join request. It takes a jid from a result reply and an error
 * code from an error reply, and passes both to onOrgJoinAgreeResult when the document ends. parse
 * clears both first, so either one stays null if its element does not come.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationJoinAgreeParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsJionAgreeParser";
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		
		listener = l;
		jid = null;
		errorCode = null;
		parseWith(command, nameSpace, this);
	}

	@Override
	public void onErrorText(String name) {
		// Only the code attribute of an error element is kept.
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
		// The jid is taken from the element text, not from an attribute.
		if(name.equals("jid")){
			jid = readText();
		}
	}

	private String jid;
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
			listener.onOrgJoinAgreeResult(jid, errorCode);
		}
	}

}
