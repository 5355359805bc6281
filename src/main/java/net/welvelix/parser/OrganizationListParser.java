/*
 * Parses the organization directory reply: the user's own organization, a page of OrganizationItem
 * entries and a more flag. All three go out in one RequestInfo when the document ends. A myorg
 * element creates the Organization, and the null checks ignore id, banner, logo, name, rank,
 * title, weekgp and the open flags until then. So these fields only count when they come after
 * myorg. item elements add to the list whether or not myorg came. parse resets all three values
 * before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import java.util.ArrayList;
import net.dalrira.Organization;
import net.dalrira.OrganizationItem;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrganizationListParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsGetAllParser";
	
	@Override
	public void parse(Command command, String nameSpace, ResultListener l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		callback = l;
		
		organization = null;
		hasMore = false;
		items = new ArrayList();
		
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
		// A second myorg element would replace the organization built so far.
		if(name.equals("myorg")){
			organization = new Organization();
		}else if(name.equals("id")){
			String id = readText();
			if(organization != null)
				organization.setId(id);
		}else if(name.equals("banner")){
			if(organization != null){
				// The banner's fileid is stored as the announcement and its url as the notice.
				organization.setAnnouncement(readAttribute("fileid"));
				organization.setNotice(readAttribute("url"));
			}
		}else if(name.equals("logo")){
			String logo = readText();
			if(organization != null)
				organization.setLogo(logo);
		}else if(name.equals("name")){
			String color = readAttribute("color");
			String nameStr = readText();
			if(organization != null){
				organization.setNamecolor(color);
				organization.setName(nameStr);
			}
				
		}else if(name.equals("rank")){
			String rankStr = readText();
			if(organization != null)
				organization.setRank(rankStr);
		}else if(name.equals("title")){
			String titleStr = readText();
			if(organization != null)
				organization.setTitle(titleStr);
		}else if(name.equals("weekgp")){
			String weekgp = readText();
			if(organization != null)
				organization.setWeekgp(weekgp);
		}else if(name.equals("open")){
			// Each of the three open flags is stored only when it is non-empty, so an empty
			// element keeps the earlier value. openspeak is stored through setCreator and
			// openplaza through setManager.
			String open = readText();
			if(!StringUtils.isEmpty(open) && organization != null)
				organization.setOpen(open);
		}else if(name.equals("openspeak")){
			String speak = readText();
			if(!StringUtils.isEmpty(speak) && organization != null)
				organization.setCreator(speak);
		}else if(name.equals("openplaza")){
			String plaza = readText();
			if(!StringUtils.isEmpty(plaza) && organization != null)
				organization.setManager(plaza);
		}else if(name.equals("item")){
			String id = readAttribute("id");
			String logo = readAttribute("logo");
			String nameStr = readAttribute("name");
			String color = readAttribute("namecolor");
			String weekgp = readAttribute("weekgp");
			String leveltitle = readAttribute("leveltitle");
			
			OrganizationItem item = new OrganizationItem(id, logo, nameStr, color, weekgp);
			item.setLevelTitle(leveltitle);
			// Only level is turned into an int, with 0 as the fallback; curnum and maxnum stay
			// strings.
			item.setLevel(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
			item.setCurNum(readAttribute("curnum"));
			item.setMaxNum(readAttribute("maxnum"));
			
			if(items != null)
				items.add(item);
		}else if(name.equals("more")){
			String more = readText();
			// Only the text "true", in any letter case, sets hasMore. For example, "TRUE" sets it,
			// while "1" leaves it false.
			if(!StringUtils.isEmpty(more) && more.equalsIgnoreCase("true")){
				hasMore = true;
			}
		}
	}

	private ArrayList items;
	private Organization organization = null;
	private boolean hasMore = false;
	@Override
	public void endElement(String name) {

	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		notifyCallback();
	}

	/**
	 * Receivers read fixed slots. The payload holds the user's own organization, which is null
	 * when no myorg came. The extra slot holds the item list, and the encrypted slot holds the
	 * more flag.
	 */
	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback != null){
			RequestInfo info = new RequestInfo(EventType.ALL_ORGS);
	    	info.setPayload(organization);
	    	info.setExtra(items);
	    	info.setEncrypted(hasMore);
	    	callback.onResponse(info);
		}
	}

}
