/*
 * Builds a list of UserInfo2 entries from item elements, plus a more-results flag read from a more
 * element's text. parse calls super.parse, resets both values, stores the callback and runs
 * parseWith with this object as the handler. endDocument then reports the list to the listener's
 * onUserList.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import java.util.ArrayList;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class NearbyPeopleParser extends IqParser implements XmlHandler {
	
	private ArrayList nearbyList = null;
	private boolean more = false;
	private final String itemKey = "item";
	private final String moreKey = "more";
	private final String jidKey = "jid";
	private final String nickKey = "nick";
	private final String sexKey = "sex";
	private final String ageKey = "age";
	private final String sigKey = "sig";
	private final String avatarKey = "avatar";
	private final String halloffameKey = "halloffame";
	private final String birthdayKey = "birthday";
	private final String viplevelKey = "viplevel";
	private final String vauthedKey = "vauthed";
	private final String distanceKey = "distance";
	private final String famouslevelKey = "famouslevel";
	
	@Override
	public void parse(Command data, String full, NetCallback callback) {
		super.parse(data, full, callback);
		
		// Both values are reset here so a true more flag or old entries from the previous reply
		// cannot leak into this one.
		more = false;
		nearbyList = null;
		nearbyList = new ArrayList();
		
		listener = callback;
		parseWith(data, full, this);
	}
	
	@Override
	public void onErrorText(String error) {

	}
	
	@Override
	public void onGetText(String get) {
	}
	
	@Override
	public void onSetText(String set) {
	}
	
	@Override
	public void onResultText(String result) {
		if (itemKey.equals(result)) {
			parseUser();
		} else if (moreKey.equals(result)) {
			// The flag comes from the element's text, not an attribute. Only the exact text "true"
			// sets it; anything else, including a missing value, clears it.
			String str = readText();
			
			if ("true".equals(str)) {
				more = true;
			} else {
				more = false;
			}
		} 
	}
	
	@Override
	public void endElement(String result) {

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
		// listener is called without a null check, so parse must be given a non-null callback. The
		// second list passed is always a new empty ArrayList and the third argument is always
		// null.
		listener.onUserList(nearbyList, new ArrayList(), null, more);
		
	}
	
	/**
	 * Each item adds one UserInfo2 to nearbyList in document order.
	 */
	private void parseUser() {
		UserInfo2 u = new UserInfo2();
		
		u.setJid(getAttribute(jidKey));
		u.setNick(getAttribute(nickKey));
		u.setSex(getAttribute(sexKey));
		u.setBirthday(getAttribute(birthdayKey));
		u.setSignature(getAttribute(sigKey));
		u.setAvatar(getAttribute(avatarKey));
		
		u.setFamousLevel(NumberParser.parseIntOrDefault(getAttribute(famouslevelKey), 0));
		// shenlev is stored as the raw string, with no conversion.
		u.shenLevel = getAttribute("shenlev");
		
		String viplevel = getAttribute(viplevelKey);
		// The vip level is set only for a non-blank, all-digit value: "3" gives 3, while "-1" or
		// "3a" are skipped. A digit string beyond int range makes Integer.parseInt throw
		// NumberFormatException.
		if (!StringUtils.isBlank(viplevel) && viplevel.matches("\\d*")) {
			u.setVipLevel(Integer.parseInt(viplevel));
		}
		
		int vauth = NumberParser.parseIntOrDefault(getAttribute(vauthedKey), 0);
		// Vauthed is set only when the attribute converts to exactly 1. Any other value leaves the
		// UserInfo2 default in place.
		if (vauth == 1) {
			u.setVauthed(1);
		}
		
		u.setDistance(getAttribute(distanceKey));
		u.setHallOfFame(getAttribute(halloffameKey));
		
		nearbyList.add(u);
	}
}
