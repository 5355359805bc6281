/*
 * Reads one pending join request from the text of set-reply elements: the requester's details and
 * a request count. Both go to onOrgJoinRequest when the document ends. parse builds a new
 * OrganizationIdentity and sets the count to zero for each reply.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.OrganizationIdentity;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationJoinRequestParser extends IqParser implements XmlHandler {
	private final String parserName = "OrganizationsJionRequestParser";
	
	@Override
	public void parse(Command command, String nameSpace, NetCallback l) {
		super.parse(command, nameSpace, l);
		resultType = command.getAction();
		listener = l;
		
		identity = new OrganizationIdentity();
		count = 0;
		parseWith(command, nameSpace, this);
	}

	@Override
	public void onErrorText(String name) {

	}

	/**
	 * The requester's fields go into OrganizationIdentity setters: jid to id, nick to name, avatar
	 * to logo, sex to intro and dateline to namecolor. Anyone reading the identity must use the
	 * matching getters.
	 */
	@Override
	public void onSetText(String name) {
		if(name.equals("jid")){
			String jid = readText();
			if(identity != null)
				identity.setId(jid);
		}else if(name.equals("nick")){
			String nick = readText();
			if(identity != null)
				identity.setName(nick);
		}else if(name.equals("avatar")){
			String avatar = readText();
			if(identity != null)
				identity.setLogo(avatar);
		}else if(name.equals("sex")){
			String sex = readText();
			if(identity != null)
				identity.setIntro(sex);
		}else if(name.equals("dateline")){
			String dateline = readText();
			if(identity != null)
				identity.setNamecolor(dateline);
		}else if(name.equals("reqcnt")){
			String reqcnt = readText();
			// An empty reqcnt is skipped and count stays 0. Any other text must be a plain decimal
			// int, because Integer.parseInt accepts nothing else.
			if(!StringUtils.isEmpty(reqcnt)){
				count = Integer.parseInt(reqcnt);
			}
		}
	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

	}

	private OrganizationIdentity identity;
	private int count = 0;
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
			listener.onOrgJoinRequest(identity, count);
		}
	}

}
