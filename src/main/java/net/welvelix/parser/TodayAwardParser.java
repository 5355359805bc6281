/*
 * Collects award entries from item elements, each with a name, pic and link. When the document
 * ends, it reports them with an error code as an XMPP_TODAY_JIANGLI RequestInfo. Each AwardItem is
 * built at its item start tag and appended at its end tag, so entries keep document order.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.AwardItem;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class TodayAwardParser extends BaseIqParser implements XmlHandler {
	/**
	 * The entry being built. onSetText and endElement share it.
	 */
	private AwardItem item;
	private ArrayList items;
	
	@Override
	public void parse(Command p, String data, ResultListener l) {
		errorCode = 0;
		callback = l;
		// A new list is made on each parse, so a list already delivered is not added to later.
		this.items = new ArrayList();
		super.runParser(p, data, this);
	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals("error")){
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
		if("item".equals(tag)){
			item = new AwardItem();
			// The attributes are assigned directly to AwardItem fields, without setters.
			item.name = readAttribute("name");
			item.pic = readAttribute("pic");
			item.link = readAttribute("link");
		}
	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {

	}

	@Override
	public void endElement(String tag) {
		if("item".equals(tag)){
			// Appending at the end tag adds each item once, after its attributes were read.
			items.add(item);
		}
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
			RequestInfo info = new RequestInfo(EventType.XMPP_TODAY_JIANGLI);
			info.setFlags(errorCode);
			info.setPayload(this.items);
			callback.onResponse(info);
		}
	}
	
}
