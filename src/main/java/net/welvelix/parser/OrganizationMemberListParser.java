/*
 * Parses one page of an organization's member list, the requesting user's own entry, and a more
 * flag. Each item element in a result reply becomes an OrganizationMember, appended in document
 * order. A selfitem element builds the single selfMember, and a more element sets hasMore. parse
 * resets all three. endDocument sends the list as the payload, hasMore in the encrypted slot, and
 * selfMember as the extra, which stays null without a selfitem.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import java.util.ArrayList;
import net.dalrira.OrganizationMember;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class OrganizationMemberListParser extends BaseIqParser implements XmlHandler {

	private final String parserName = "OrganizationsGetAllParser";
	
	@Override
	public void parse(Command command, String nameSpace, ResultListener l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		callback = l;
		
		items = new ArrayList();
		hasMore = false;
		selfMember = null;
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
		if(name.equals("item")){
			String level = readAttribute("level");
			String title = readAttribute("title");
			String jid = readAttribute("jid");
			String sex = readAttribute("sex");
			String avatar = readAttribute("avatar");
			String weekgp = readAttribute("weekgp");
			String totalgp = readAttribute("totalgp");
			String dateline = readAttribute("dateline");
			String nick = readAttribute("nick");
			String viplevel = readAttribute("viplevel");
			String vauthed = readAttribute("vauthed");
			String halloffame = readAttribute("halloffame");
			String contribution = readAttribute("starlevel");
			String lastLogin = readAttribute("lastlogin");
			String famouslevel = readAttribute("famouslevel");
			String remark = readAttribute("shen");
			String order = readAttribute("signed");
			
			// level must be a plain decimal int, because Integer.parseInt takes nothing else.
			// starlevel, famouslevel and signed instead fall back to 0. viplevel and vauthed are
			// passed on as strings.
			OrganizationMember member = new OrganizationMember(Integer.parseInt(level), jid, avatar, nick, title, sex, weekgp, totalgp, dateline);
			member.setVipLevel(viplevel);
			member.setAuthed(vauthed);
			member.setHallOfFame(halloffame);
			// starlevel feeds the contribution, famouslevel the active score and lastlogin the
			// public extraInfo field. shen feeds the remark and signed the order.
			member.setContribution(NumberParser.parseIntOrDefault(contribution, 0));
			member.setActiveScore(NumberParser.parseIntOrDefault(famouslevel, 0));
			member.extraInfo = lastLogin;
			member.remark = remark;
			member.setOrder(NumberParser.parseIntOrDefault(order, 0));
			
			if(items != null)
				items.add(member);
		}else if(name.equals("more")){
			String more = readText();
			// Only the text "true", in any letter case, sets hasMore; any other text, or none,
			// leaves it false.
			if(!StringUtils.isEmpty(more) && more.equalsIgnoreCase("true")){
				hasMore = true;
			}
		}else if(name.equals("selfitem")){
			// Reads the same attributes as an item except lastlogin, famouslevel and signed. So
			// selfMember never gets extraInfo, an active score or an order here. As with items,
			// level must parse as an int.
			String level = readAttribute("level");
			String title = readAttribute("title");
			String jid = readAttribute("jid");
			String sex = readAttribute("sex");
			String avatar = readAttribute("avatar");
			String weekgp = readAttribute("weekgp");
			String totalgp = readAttribute("totalgp");
			String dateline = readAttribute("dateline");
			String nick = readAttribute("nick");
			String viplevel = readAttribute("viplevel");
			String vauthed = readAttribute("vauthed");
			String halloffame = readAttribute("halloffame");
			String contribution = readAttribute("starlevel");
			String remark = readAttribute("shen");
			
			selfMember = new OrganizationMember(Integer.parseInt(level), jid, avatar, nick, title, sex, weekgp, totalgp, dateline);
			selfMember.setVipLevel(viplevel);
			selfMember.setAuthed(vauthed);
			selfMember.setHallOfFame(halloffame);
			selfMember.setContribution(NumberParser.parseIntOrDefault(contribution, 0));
			selfMember.remark = remark;
		}
	}

	private ArrayList items;
	private boolean hasMore = false;
	private OrganizationMember selfMember;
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

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback != null){
			RequestInfo info = new RequestInfo(EventType.ORG_MEMBER_LSIT);
	    	info.setPayload(items);
	    	info.setEncrypted(hasMore);
	    	info.setExtra(selfMember);
	    	callback.onResponse(info);
		}
	}

}
