/*
 * Collects the result of sending a wedding gift to a guest into one ProfileInfo and passes it,
 * with an error code, to the listener's onResult at document end. A gift element can arrive
 * through onSetText, which fills it from attributes, or through onResultText, which uses its text.
 * The verified flag records which of the two paths ran last. parse creates a fresh ProfileInfo and
 * resets code for each document.
 */
package net.welvelix.parser;

import net.dalrira.ProfileInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class WeddingSendGiftForGuestParser extends IqParser implements XmlHandler {
	private ProfileInfo gift;
	private int code;
	
	private final String errorTag = "error";
	private final String parserName = "WeddingSendGiftForGuestIqParser";
	
	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		super.parse(command, xml, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;

		// A new object per parse, so a result handed to an earlier listener is not changed.
		gift = new ProfileInfo();
		
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = getAttribute("code");
			// 0 is the fallback for an unreadable code.
			code = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
		}

	}

	@Override
	public void onSetText(String elementName) {
		if("gift".equals(elementName)){
			// verified true marks that the gift came from the attribute form. ProfileInfo fields
			// are reused: name goes to phone, from to nickname, nick to company, and avatar to
			// signature.
			gift.setVerified(true);
			
			String name = getAttribute("name");
			gift.setPhone(name);
			
			String from = getAttribute("from");
			gift.setNickname(from);
			
			String nick = getAttribute("nick");
			gift.setCompany(nick);
			
			String avatar = getAttribute("avatar");
			gift.setSignature(avatar);
		}
	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
		if("spend".equals(elementName)){
			String gold = getAttribute("gold");
			// The spend attributes are kept as text: gold goes in name and jindou in address.
			gift.setName(gold);
			
			String jindou = getAttribute("jindou");
			gift.setAddress(jindou);
		}else if("gift".equals(elementName)){
			// verified false marks the text form. This overwrites phone, the same field that the
			// attribute form uses for the gift name.
			gift.setVerified(false);
			
			String giftText = readText();
			gift.setPhone(giftText);
		}
	}

	@Override
	public void endElement(String elementName) {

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
		if(null != listener){
			// The listener gets the shared ProfileInfo together with the error code.
			listener.onResult(gift, code);
		}
	}

}
