/*
 * Parses a list of user entries, the current car with its upgrade terms, and a flag from the items
 * element's more attribute. When the document ends, it sends all of them in one
 * GET_SPEED_PASSION_LIST RequestInfo. Each item element becomes a UserProfile. The cur and upgrade
 * elements both write into the single CarInfo created in parse, so the upgrade fields add to the
 * same object. parse resets every field before running.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.CarInfo;
import net.dalrira.UserProfile;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class SpeedPassionListParser extends BaseIqParser implements XmlHandler {
	/**
	 * Set only when the more attribute is exactly "true". It is not set back to false during a
	 * parse.
	 */
	private boolean hasMore;
	private ArrayList items;
	/**
	 * A fresh CarInfo is created per parse. It is delivered even when no cur element appears, with
	 * its fields left at their defaults.
	 */
	private CarInfo current;
	
	private final String errorElement = "error";
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		super.parse(p, data, l);
		callback = l;
		resultCode = 0;
		items = new ArrayList();
		hasMore = false;
		current = new CarInfo();
		super.runParser(p, data, this);
	}

	/**
	 * Kept apart from the inherited errorCode. This field is the one that reaches the flags.
	 */
	private int resultCode;
	
	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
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
		if("items".equals(tag)){
			if("true".equals(readAttribute("more"))){
				hasMore = true;
			}
		}else if("item".equals(tag)){
			UserProfile userProfile = new UserProfile();
			// Attributes are paired with UserProfile setters as written here, not by matching
			// names. For example, jid goes to setId, rank to setSex, avatar to setNick and nick to
			// setJid. Listeners must read each value through the getter that matches the setter
			// used here.
			userProfile.setId(readAttribute("jid"));
			userProfile.setSex(readAttribute("rank"));
			userProfile.setNick(readAttribute("avatar"));
			userProfile.setJid(readAttribute("nick"));
			userProfile.setBirthday(readAttribute("color"));
			userProfile.setCity(readAttribute("score"));
			userProfile.setSignature(readAttribute("saddle"));
			userProfile.setHometown(readAttribute("level"));
			userProfile.setCompany(readAttribute("speed"));
			userProfile.setSchool(readAttribute("mileage"));
			userProfile.setJob(readAttribute("light"));
			userProfile.setHobby(readAttribute("running"));
			userProfile.setMood(readAttribute("famlev"));
			userProfile.setAvatar(readAttribute("base"));
			userProfile.setPhoto(readAttribute("famadd"));
			userProfile.setBigPhoto(readAttribute("expadd"));
			userProfile.setCover(readAttribute("gasadd"));
			userProfile.setMedal(readAttribute("status"));
			
			// The vice attributes fill four more profile fields: rank, level, score and phone.
			userProfile.setRank(readAttribute("vicejid"));
			userProfile.setLevel(readAttribute("viceavatar"));
			userProfile.setScore(readAttribute("vicenick"));
			userProfile.setPhone(readAttribute("vicefamle"));
			items.add(userProfile);
		}else if("cur".equals(tag)){
			current.setRank(readAttribute("rank"));
			current.setCarName(readAttribute("saddle"));
			current.setCarId(readAttribute("sadid"));
			// level, running and status are parsed to int with 0 as the fallback. The other cur
			// values stay strings.
			current.setLevel(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
			current.setSpeed(readAttribute("speed"));
			current.setMileage(readAttribute("mileage"));
			current.setScore(readAttribute("score"));
			current.setRunning(NumberParser.parseIntOrDefault(readAttribute("running"), 0));
			current.setLight(readAttribute("light"));
			current.setStatus(NumberParser.parseIntOrDefault(readAttribute("status"), 0));
			current.setGasType(readAttribute("gastye"));
			String temp = readAttribute("leftgas");
			current.setLeftGas(temp);
			current.setTimed(readAttribute("timed"));
		}else if("upgrade".equals(tag)){
			// upgrade writes fields that cur does not touch, so the order of the two elements does
			// not change the result.
			current.setNextLevel(NumberParser.parseIntOrDefault(readAttribute("nextlevel"), 0));
			current.setMoneyType(readAttribute("moneytype"));
			current.setMoneyCount(readAttribute("fee"));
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback!=null){
			RequestInfo info = new RequestInfo(EventType.GET_SPEED_PASSION_LIST);
			// The RequestInfo slots hold these values: the code in flags, the user list in
			// payload, the CarInfo in extra, and the more flag in encrypted.
			info.setFlags(resultCode);
			info.setPayload(items);
			info.setExtra(current);
			info.setEncrypted(hasMore);
			callback.onResponse(info);
		}
	}
}
