/*
 * Reads the id, type and group attributes of an item element in a set reply. When the document
 * ends, it reports id and type to onOrgOtherMessageTip. parse clears all three first, so a reply
 * without an item has an empty group.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.util.StringUtils;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationOtherMessageTipParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationsOtherMessageTipParser";
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		listener = l;
		
		id = null;
		type = null;
		group = null;
		parseWith(command, nameSpace, this);
	}

	@Override
	public void onErrorText(String name) {
	}

	@Override
	public void onSetText(String name) {
		// A later item element overwrites the values of an earlier one, so only the last one can
		// be reported.
		if(name.equals("item")){
			id = readAttribute("id");
			type = readAttribute("type");
			group = readAttribute("group");
		}
	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

	}

	String id = null;
	String type = null;
	String group = null;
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
		// super.dispatchResult runs for every group. A group such as "2", or an empty one, leads
		// to no listener call.
		super.dispatchResult();
		
		// only group "1" is reported
		if(listener != null && !StringUtils.isEmpty(group) && group.equals("1")){
			listener.onOrgOtherMessageTip(id, type);
		}
	}
}
