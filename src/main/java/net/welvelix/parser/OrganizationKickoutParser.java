/*
 * Reports a kick-out to onOrgKickout when the document ends. The organization id comes from a set
 * reply, the jid from a result reply and the error code from an error reply. parse clears all
 * three first, so each stays null unless its element appears.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationKickoutParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsKickoutParser";
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		
		listener = l;
		jid = null;
		id = null;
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
		// The id is read only from set replies, while the jid is read only from result replies.
		if(name.equals("id")){
			id = readText();
		}
	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		if(name.equals("jid")){
			jid = readText();
		}
	}

	private String jid;
	private String id;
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
			listener.onOrgKickout(jid, id, errorCode);
		}
	}

}
