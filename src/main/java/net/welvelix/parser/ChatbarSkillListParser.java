/*
 * Reads a list of skills from a result, one SkillInfo per item element, and hands the list to the
 * ResultListener as a GET_CHATBAR_SKILL_LIST event with the error code. parse resets state and
 * runs the base parser with this object as handler. endDocument then sends the single
 * notification.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.SkillInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ChatbarSkillListParser extends BaseIqParser implements XmlHandler {
	private final String errorKey = "error";
	private ArrayList skillList;
	private int errorCode = 0;
	
	public ChatbarSkillListParser() {
	}

	@Override
	public void parse(Command commend, String topElement, ResultListener callback) {
		super.parse(commend, topElement, callback);
		this.callback = callback;
		errorCode = 0;
		// A new list for each parse, so an empty list, not null, is reported when no items arrive.
		skillList = new ArrayList();
		this.runParser(commend, topElement, this);
	}
	
	@Override
	public void onErrorText(String parentName) {
		if (errorKey.equals(parentName)) {
			errorCode = NumberParser.parseIntOrDefault(
					this.readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String parentName) {

	}

	@Override
	public void onGetText(String parentName) {

	}

	@Override
	public void onResultText(String parentName) {
		if ("item".equals(parentName)) {
			SkillInfo skillInfo = new SkillInfo();
			skillInfo.setSkid(this.readAttribute("skill_id"));
			skillInfo.setName(this.readAttribute("name"));
			// The fileid attribute is stored as the picture reference.
			skillInfo.setPic(this.readAttribute("fileid"));
			skillInfo.setMoneytype(this.readAttribute("moneytype"));
			// money becomes an int price, and absent or non-numeric values give 0. The currency is
			// kept as a separate string from moneytype.
			skillInfo.setPrice(NumberParser.parseIntOrDefault(this.readAttribute("money"), 0));
			skillList.add(skillInfo);
		}
	}

	@Override
	public void endElement(String parentName) {


	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		this.notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo requestInfo = new RequestInfo(EventType.GET_CHATBAR_SKILL_LIST);
			requestInfo.setFlags(errorCode);
			requestInfo.setPayload(skillList);
			callback.onResponse(requestInfo);
		}
	}
	
	

}
