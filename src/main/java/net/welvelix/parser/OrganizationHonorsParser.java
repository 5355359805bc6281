/*
 * Builds a list of organization honors, each with its medal levels, from a result reply, and
 * reports it to a ResultListener. An item element starts a new OrgHonor and a fresh level list,
 * and each level element after it adds a MedalLevel to that list. The closing item tag then
 * attaches the levels and appends the honor. levels is null until the first item, so level
 * elements only work inside an item. The finished list is sent as the payload when the document
 * ends.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.MedalLevel;
import net.dalrira.OrgHonor;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrganizationHonorsParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsHonorsParser";
	
	@Override
	public void parse(Command command, String nameSpace, ResultListener l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		callback = l;
		
		honors = new ArrayList();
		
		levels = null;
		honor = null;
		
		runParser(command, nameSpace, this);
	}
	
	@Override
	public void onErrorText(String name) {

	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		// The orgid text is read but not kept anywhere.
		if(name.equals("orgid")){
			readText();
		}else if(name.equals("item")){
			levels = new ArrayList();
			String id = readAttribute("id");
			String fileid = readAttribute("fileid");
			String fileid2 = readAttribute("fileid2");
			String tName = readAttribute("name");
			String desc = readAttribute("desc");
			String glory = readAttribute("glory");
			String lighten = readAttribute("lighten");
			String orifileid = readAttribute("orifileid");
			String oridesc = readAttribute("oridesc");
			String curlevel = readAttribute("curlevel");
			String oriname = readAttribute("oriname");
			
			// The constructor order differs from the order of the reads: curlevel comes before
			// orifileid, oridesc and oriname.
			honor = new OrgHonor(id, fileid, fileid2, tName, desc, glory, lighten, curlevel, orifileid, oridesc, oriname);
		}else if(name.equals("level")){
			MedalLevel medal = new MedalLevel();
			medal.setLevel(readAttribute("lv"));
			medal.setImage(readAttribute("fileid"));
			medal.setDesc(readAttribute("desc"));
			// The level's name attribute is stored through setIconUrl.
			medal.setIconUrl(readAttribute("name"));
			
			levels.add(medal);
		}
	}

	private ArrayList levels;
	private ArrayList honors;
	private OrgHonor honor;

	/**
	 * An honor joins the result only here, so an item element that never closes is not reported.
	 */
	@Override
	public void endElement(String name) {
		if(name.equals("item")){
			honor.setItems(levels);
			honors.add(honor);
		}
	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback != null){
			RequestInfo info = new RequestInfo(EventType.ORG_XUNZHANG);
	    	info.setPayload(honors);
	    	callback.onResponse(info);
		}
	}

}
