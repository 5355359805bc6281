/*
 * Reads the plaza animation state from a reply: a group, an orgid and an ani number. The three
 * values are reported through onPlazaAnimationLoaded at document end.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class CheckPlazaAnimationStateParser extends IqParser implements XmlHandler {
	
	private String logTag ; 
	private String group;
	private String orgId;
	private int animationState;
	
	public CheckPlazaAnimationStateParser() {
		logTag = "CheckPlazaAnimtionStateParser"; 
	}

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		this.listener = listener;
		// Strings start empty and the state starts at -1. The state stays -1 only if no ani tag
		// arrives, because unreadable ani text becomes 0 instead.
		group = "";
		orgId = "";
		animationState = -1;
		this.parseWith(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
		if(tag.equals("group")){
			group = readText();
		} else if(tag.equals("orgid")){
			orgId = readText();
		} else if(tag.equals("ani")){
			String state = readText();
			animationState = NumberParser.parseIntOrDefault(state, 0);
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
		dispatchResult();
	}
	@Override
	protected void dispatchResult(){
		super.dispatchResult();
		if(listener != null) {
			listener.onPlazaAnimationLoaded(group, orgId, animationState);
		}
	}
	
}
