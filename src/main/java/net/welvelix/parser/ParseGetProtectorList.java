/*
 * Turns a protector list reply into an error code, a mine-protect flag, a list of UserInfo2 and a
 * PageResult summary for onGetProtectorList. parse resets all state and runs parseWith with this
 * object as the handler. Protect elements set the level for the items that follow them, and each
 * item becomes one user. An extend element sets the flag and the summary, and endDocument
 * dispatches the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.PageResult;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ParseGetProtectorList extends IqParser implements XmlHandler {

	private final String label = "ParseGetProtectorList";
	
	private int resultCode;
	private ArrayList users;
	private PageResult protectorInfo;
	private final String errorTag = "error";
	/**
	 * Level from the latest protect element; every following item receives it as its protect
	 * level.
	 */
	private int pendingLevel;
	/**
	 * One-shot copy of the level that only the first following item uses for its protect data and
	 * then clears to 0. For example, after protect level="2" and items A, B, C, only A's protect
	 * data gets level 2.
	 */
	private int protectLevel;
	/**
	 * False unless an extend element has mineprotect exactly "true"; reset on every parse.
	 */
	private boolean mineProtect;
	public ParseGetProtectorList() {
	}

	@Override
	public void parse(Command cmd, String xml, NetCallback caller) {
		this.listener = caller;
		this.resultCode = 0;
		this.protectLevel=0;
		this.pendingLevel=0;
		this.users = null;
		this.protectorInfo = null;
		this.users = new ArrayList();
		this.mineProtect=false;
		this.protectorInfo = new PageResult();
		this.parseWith(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			String code = this.getAttribute("code");
			resultCode = NumberParser.parseIntOrDefault(code, 0);
		}
	}

	@Override
	public void onSetText(String qName) {
	}

	@Override
	public void onGetText(String qName) {
	}

	@Override
	public void onResultText(String qName) {
		if (qName.equals("protect")) {
			// A missing level goes to NumberParser with 0 as the fallback argument. A level of 0
			// leaves protect data levels unset for the following items.
			this.pendingLevel = NumberParser.parseIntOrDefault(
					this.getAttribute("level"), 0);
			this.protectLevel=this.pendingLevel;
		} else if (qName.equals("item")) {
			UserInfo2 ui = new UserInfo2();
			ui.setJid(this.getAttribute("username"));
			ui.setNick(this.getAttribute("nick"));
			ui.setSex(this.getAttribute("sex"));
			ui.setAvatar(this.getAttribute("avatar"));
			ui.setFamousLevel(NumberParser.parseIntOrDefault(
					this.getAttribute("famouslevel"), 0));
			ui.setVauthed(NumberParser.parseIntOrDefault(this
					.getAttribute("vauthed"), 0));
			ui.setVipLevel(NumberParser.parseIntOrDefault(this
					.getAttribute("viplevel"), 0));
			ui.setMeiliLevel(NumberParser.parseIntOrDefault(this
					.getAttribute("meililevel"), 0));
			ui.setAreaMeiliLevel(NumberParser.parseIntOrDefault(this
					.getAttribute("areameililevel"), 0));
			ui.setNvshenLevel(NumberParser.parseIntOrDefault(this
					.getAttribute("nvshenlevel"), 0));
			ui.setAreaNvshenLevel(NumberParser.parseIntOrDefault(this
					.getAttribute("areanvshenlevel"), 0));
			// days goes into the protect data. shen keeps the raw attribute string.
			ui.getProtectData().setDays(NumberParser
					.parseIntOrDefault(this.getAttribute("days"), 0));
			ui.shen=this.getAttribute("shen");
			ui.setProtectLevel(this.pendingLevel);
			// only the first item after a "protect" element carries its level
			if(this.protectLevel!=0){
				ui.getProtectData().setLevel(this.protectLevel);
				this.protectLevel=0;
			}
			this.users.add(ui);
		} else if(qName.equals("extend")){
			String flag=this.getAttribute("mineprotect");
			// Any value other than the exact string "true" clears the flag, so a later extend
			// element overrides an earlier one.
			if(flag.equals("true")){
				this.mineProtect=true;
			} else {
				this.mineProtect=false;
			}
			// Attributes are mapped by position: totaldays into rank, rank into level and gap into
			// pageSize.
			this.protectorInfo.setRank(NumberParser.parseIntOrDefault(this.
					getAttribute("totaldays"), 0));
			this.protectorInfo.setLevel(NumberParser.parseIntOrDefault(this.
					getAttribute("rank"), 0));
			this.protectorInfo.setPageSize(NumberParser.parseIntOrDefault(this
					.getAttribute("gap"), 0));
		}
	}

	@Override
	public void endElement(String qName) {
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
		if (listener != null) {
			listener.onGetProtectorList(resultCode, mineProtect,
					users,protectorInfo);
		}
	}
}
