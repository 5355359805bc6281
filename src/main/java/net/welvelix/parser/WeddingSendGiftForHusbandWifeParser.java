/*
 * Collects the result of sending a wedding gift to the couple into one ListItem and passes it,
 * with an error code, to the listener's onResult at document end. rainid text and the gift
 * attributes can come through onSetText, while spend attributes and rainid come through
 * onResultText. parse makes a fresh ListItem and resets code for each document.
 */
package net.welvelix.parser;

import net.dalrira.ListItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class WeddingSendGiftForHusbandWifeParser extends IqParser implements XmlHandler {
	private ListItem rainInfo;
	private int code;
	
	private final String errorTag = "error";
	private final String parserName = "WeddingSendGiftForHusbandAndWifeIqParser";
	
	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		super.parse(command, xml, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		code = 0;

		// A new object per parse keeps each result separate from the ones handed out before.
		rainInfo = new ListItem();
		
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
		if ("rainid".equals(elementName)) {
			String rainId = readText();
			// rainid can be set from the set part and from the result part. Both write url, so
			// whichever is read last wins.
			rainInfo.setUrl(rainId);
		}else if("gift".equals(elementName)){
			String name = getAttribute("name");
			// ListItem fields are reused: name goes to title, from to remark, and nick to extra.
			rainInfo.setTitle(name);
			
			String from = getAttribute("from");
			rainInfo.setRemark(from);
			
			String nick = getAttribute("nick");
			rainInfo.setExtra(nick);
		}
	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
		if("spend".equals(elementName)){
			String gold = getAttribute("gold");
			// The spend amounts are kept as text: gold goes in body and jindou in type.
			rainInfo.setBody(gold);
			
			String jindou = getAttribute("jindou");
			rainInfo.setType(jindou);
		}else if ("rainid".equals(elementName)) {
			String rainId = readText();
			rainInfo.setUrl(rainId);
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
			// The listener gets the filled ListItem together with the error code.
			listener.onResult(rainInfo, code);
		}
	}

}
