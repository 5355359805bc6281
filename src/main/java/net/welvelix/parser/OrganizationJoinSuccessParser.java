/*
 * Builds the Organization that has just been joined from the text of set-reply elements, and hands
 * it to onOrgJoinSuccess when the document ends. parse creates a new Organization for each reply,
 * so no field carries over. An element that is absent leaves its field unset.
 */
package net.welvelix.parser;

import net.dalrira.Organization;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationJoinSuccessParser extends IqParser implements XmlHandler {
	private final String parserName = "OrganizationsJionSuccessParser";
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		listener = l;
		
		organization = new Organization();
		parseWith(command, nameSpace, this);
	}

	@Override
	public void onErrorText(String name) {

	}

	@Override
	public void onSetText(String name) {
		if(name.equals("id")){
			String id = readText();
			if(organization != null)
				organization.setId(id);
		}else if(name.equals("logo")){
			String logo = readText();
			if(organization != null)
				organization.setLogo(logo);
		}else if(name.equals("name")){
			// The colour comes from an attribute of the name element and is read before the text.
			String color = readAttribute("color");
			String nameStr = readText();
			if(organization != null){
				organization.setNamecolor(color);
				organization.setName(nameStr);
			}
		}else if(name.equals("rank")){
			// The rank is kept twice: as the raw string and as an int, with 0 as the fallback. For
			// example, "3" gives 3 and "" gives 0.
			String rank = readText();
			if(organization != null) {
				organization.setRank(rank);
				organization.setMyorg(com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(rank, 0)); // the member's role, as getRole reads it
			}
		}else if(name.equals("title")){
			String title = readText();
			if(organization != null)
				organization.setTitle(title);
		}else if(name.equals("weekgp")){
			String weekgp = readText();
			if(organization != null)
				organization.setWeekgp(weekgp);
		}
	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

	}

	private Organization organization;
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
			listener.onOrgJoinSuccess(organization);
		}
	}

}
