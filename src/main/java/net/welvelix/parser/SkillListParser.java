/*
 * Collects skill entries and a version string from a response. When the document ends, it clears
 * the skills stored in App.sessionStore and hands the new list to a SkillSaveTask, which adds them
 * in a background task. The store is cleared only when at least one skill was parsed, but the save
 * task starts either way. notifyCallback packs the code, the skills and the version into a
 * GET_SKILL_LIST1 RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.SkillInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class SkillListParser extends BaseIqParser implements XmlHandler{
	private ArrayList skills;
	private String version;
	
	private final String errorElement = "error";

	@Override
	public void parse(Command p, String data, ResultListener l) {
		super.parse(p, data, l);
		callback = l;
		resultCode = 0;
		skills = new ArrayList();
		version = null;
		
		super.runParser(p, data, this);
	}
	
	/**
	 * Kept apart from the inherited errorCode. Only this field reaches the RequestInfo flags.
	 */
	private int resultCode;
	
	@Override
	public void onErrorText(String tag) {
		if(errorElement.equals(tag)){
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {
				
	}

	@Override
	public void onResultText(String tag) {
		if ("item".equals(tag)) {
			SkillInfo info = new SkillInfo();
			info.setSkid(readAttribute("skid"));
			info.setName(readAttribute("name"));
			info.setDesc(readAttribute("desc"));
			info.setPic(readAttribute("pic"));
			info.setMoneytype(readAttribute("moneytype"));
			// A price that cannot be parsed becomes 0. All other skill fields stay strings.
			info.setPrice(NumberParser.parseIntOrDefault(readAttribute("price"), 0));
			skills.add(info);
		}else if ("version".equals(tag)) {
			version = readText();
		}
		
	}

	@Override
	public void endElement(String tag) {

		
	}

	@Override
	public void startDocument() {

		
	}

	@Override
	public void endDocument() {
		// Clearing is skipped for a null or empty list, so an empty response leaves the skills
		// already stored in place.
		if(skills!=null && !skills.isEmpty()){
			App.sessionStore.clearSkills();
		}
		// The save task reads this same list later, so the list must not change after this point.
		saveSkills(skills);
		
	}
	
	private void saveSkills(ArrayList skils){
		SkillSaveTask task = new SkillSaveTask(this);
		task.execute(new ArrayList[]{skils});
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback!=null){
			System.out.println("--------onCallback");
			RequestInfo info = new RequestInfo(EventType.GET_SKILL_LIST1);
			// The RequestInfo slots hold these values: the result code in flags, the skill list in
			// payload, and the version in requestId.
			info.setFlags(resultCode);
			info.setPayload(skills);
			info.setRequestId(version);
			callback.onResponse(info);
		}
	}
}
