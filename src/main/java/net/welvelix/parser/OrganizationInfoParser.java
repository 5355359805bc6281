/*
 * Reads organization settings from the text of child elements of a set reply into one
 * OrganizationInfo. It hands that object to a NetCallback when the document ends. parse creates a
 * fresh OrganizationInfo for each call, so values never carry over between replies.
 */
package net.welvelix.parser;

import net.dalrira.OrganizationInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationInfoParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsInforParser";
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		
		listener = l;
		info = new OrganizationInfo();
		parseWith(command, nameSpace, this);
	}

	@Override
	public void onErrorText(String name) {

	}

	/**
	 * Each value is stored as the text read, with no parsing, so numeric-looking fields such as
	 * reqcnt stay strings. An element that never appears leaves its field untouched.
	 */
	@Override
	public void onSetText(String name) {
		if(name.equals("explevel")){
			String explevel = readText();
			if(info != null)
				info.setExplevel(explevel);
		}else if(name.equals("normalprice")){
			String normalprice = readText();
			if(info != null)
				info.setNormalprice(normalprice);
		}else if(name.equals("reqcnt")){
			String reqcnt = readText();
			if(info != null)
				info.setReqcnt(reqcnt);
		}else if(name.equals("lastavatar")){
			String lastavatar = readText();
			if(info != null)
				info.setLastavatar(lastavatar);
		}else if(name.equals("normalpricejd")){
			String normalpricejd = readText();
			if(info != null)
				info.setNormalpricejd(normalpricejd);
		}
	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

	}

	private OrganizationInfo info;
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

	/**
	 * endDocument calls this once per reply. super.dispatchResult runs before the listener is
	 * told.
	 */
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if(listener != null){
			listener.onInfoLoaded(info);
		}
	}

}
