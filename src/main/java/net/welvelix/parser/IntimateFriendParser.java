/*
 * Reads a relationship-list reply into one GroupInfo2 and passes it on with an error code. parse
 * resets the shared errorCode and result, then hands the text to parseWith with this object as the
 * handler. The shared parser then calls onErrorText and onResultText for each element. Those
 * callbacks set the open flag, add one member per item and set the owner from the jiebai element.
 * endDocument then sends errorCode and the finished GroupInfo2 to the listener's
 * onIntimateFriends. Both fields are replaced on every parse call, so nothing from an earlier
 * reply carries over.
 */
package net.welvelix.parser;

import android.text.TextUtils;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.FriendRequest;
import net.dalrira.GroupInfo2;
import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class IntimateFriendParser extends IqParser implements XmlHandler {
	private int errorCode = 0;
	private String logTag = "MyIntecateFriendParse";
	private GroupInfo2 result;
	private final String errorKey = "error";
	
	public IntimateFriendParser() {
	}
	
	@Override
	public void parse(Command data, String full, NetCallback callback) {
		this.listener = callback;
		errorCode = 0;
		result = new GroupInfo2();
		
		parseWith(data, full, this);
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals(errorKey)) {
			// Integer.parseInt throws NumberFormatException when the code value is not a decimal
			// integer, for example null, empty or "abc". The other parsers here use NumberParser
			// with a fallback of 0 instead.
			errorCode = Integer.parseInt(getAttribute("code"));
		}
	}
	
	@Override
	public void onGetText(String get) {
	}
	
	@Override
	public void onSetText(String set) {
	}
	
	@Override
	public void onResultText(String result) {
		if ("items".equals(result)) {
			String open = getAttribute("more");
			
			// When the more attribute is empty or null, open keeps whatever GroupInfo2 starts
			// with. Any other non-empty value except the exact string "true" sets it false, so
			// "TRUE" gives false.
			if (!TextUtils.isEmpty(open)) {
				if(open.equals("true")){
					this.result.setOpen(true);
				}else{
					this.result.setOpen(false);
				}
			}
		} else if ("item".equals(result)) {
			parseFriendItem();
		} else if ("jiebai".equals(result)) {
			// Each jiebai element builds a new SwornInfo and replaces the owner, so when several
			// appear the last one wins.
			SwornInfo owner = new SwornInfo();
			owner.setId(getAttribute("id"));
			owner.setName(getAttribute("name"));
			owner.setStatus(getAttribute("status"));
			owner.setLaunch(getAttribute("launch"));
			owner.setCallName(getAttribute("callname"));
			owner.setIsAddNew(getAttribute("isaddnew"));
			owner.setIsModInfo(getAttribute("ismodinfo"));
			
			String ismejoin = getAttribute("ismejoin");
			// ismejoin is converted with 0 as the fallback value. The other owner attributes are
			// stored as raw strings.
			owner.setIsMeJoin(NumberParser.parseIntOrDefault(ismejoin, 0));
			
			this.result.setOwner(owner);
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
		// With a null listener the parsed result is dropped after super.dispatchResult runs.
		if (listener != null) {
			listener.onIntimateFriends(errorCode, result);
		}
	}
	
	/**
	 * Each item element appends one FriendRequest to the members list in document order, and
	 * duplicates are kept. Eight attributes are copied as strings. The four level attributes are
	 * converted with 0 as the fallback.
	 */
	private void parseFriendItem() {
		FriendRequest friend = new FriendRequest();
		
		friend.setUsername(getAttribute("username"));
		friend.setNick(getAttribute("nick"));
		friend.setSex(getAttribute("sex"));
		friend.setAvatar(getAttribute("avatar"));
		friend.setHotDegree(getAttribute("hotdegree"));
		friend.setFamousLevel(getAttribute("famouslevel"));
		friend.setVipLevel(getAttribute("viplevel"));
		friend.setVauthed(getAttribute("vauthed"));
		
		String level = getAttribute("nvshenlevel");
		
		friend.setGoddessLevel(NumberParser.parseIntOrDefault(level, 0));
		
		String arealevel = getAttribute("areanvshenlevel");
		
		friend.setAreaGoddessLevel(NumberParser.parseIntOrDefault(arealevel, 0));
		
		String meililevel = getAttribute("meililevel");
		
		friend.setGlamourLevel(NumberParser.parseIntOrDefault(meililevel, 0));
		
		String meiliareaLevel = getAttribute("areameililevel");
		
		friend.setAreaGlamourLevel(NumberParser.parseIntOrDefault(meiliareaLevel, 0));
		
		result.getMembers().add(friend);
	}
}
