/*
 * Gathers item elements into UserInfo2 entries holding jid, nick and avatar path. The list is
 * passed to the listener's onNewPeople when the document ends.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class NewPeopleParser extends IqParser implements XmlHandler {
	private final String logTag = "NewPeopleIqParser";
	private ArrayList people;
	
	@Override
	public void parse(Command cmd, String data, NetCallback listener) {
		super.parse(cmd, data, listener);
		
		// cmd is dereferenced here, so it must be non-null. The action is stored in the inherited
		// resultType field.
		resultType = cmd.getAction();
		this.listener = listener;
		
		people = new ArrayList();
		
		parseWith(cmd, data, this);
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
		if ("item".equals(result)) {
			UserInfo2 nu = new UserInfo2();
			
			nu.setJid(getAttribute("jid"));
			nu.setNick(getAttribute("nick"));
			// The avatar attribute is stored through setAvatarPath.
			nu.setAvatarPath(getAttribute("avatar"));
			
			people.add(nu);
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
		// With a null listener the collected list is dropped.
		if (listener != null) {
			listener.onNewPeople(people);
		}
	}
	
}
