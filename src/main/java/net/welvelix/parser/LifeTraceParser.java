/*
 * Turns each item element of a reply into a KeyValue pair of description and time. The pairs are
 * collected in document order and delivered as the payload of a MY_ZUJI RequestInfo when the
 * document ends. parse calls super.parse first, then resets the list before runParser drives the
 * handler callbacks.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.KeyValue;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class LifeTraceParser extends BaseIqParser implements XmlHandler {
	private final String logTag = "MyMeachLifeParser";
	private final String itemKey = "item";
	private final String descKey = "desc";
	private final String timeKey = "time";
	
	/**
	 * Holds KeyValue entries. A new list is made on every parse call, so one reply's payload never
	 * includes items from an earlier reply.
	 */
	private ArrayList lifeItems;
	
	public LifeTraceParser() {
		
	}
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		super.parse(data, fulldata, callback);
		this.callback = callback;
		lifeItems = new ArrayList();
		
		runParser(data, fulldata, this);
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
			KeyValue item = new KeyValue();
			String desc = readAttribute(descKey);
			
			// desc becomes the key and time the value. Items with the same desc are all kept.
			item.setKey(desc);
			item.setValue(readAttribute(timeKey));
			
			lifeItems.add(item);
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
		notifyCallback();
	}
	
	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		// No error code is read or set as flags; a null callback drops the list.
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.MY_ZUJI);
			info.setPayload(lifeItems);
			
			callback.onResponse(info);
		}
	}
}
