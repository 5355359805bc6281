/*
 * Collects the item entries of a liked-people reply into a list of UserInfo2 and passes it to the
 * listener's onLikePeopleResult once the document ends. parse records the action as resultType,
 * starts a new list and hands this object to parseWith, so that onResultText can add entries to
 * the list.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 喜欢的人列表解析
 */
public class LikePeopleIqParser extends IqParser implements XmlHandler{
	
	private ArrayList items ;
    private final String parserName15 = "LikePeopleIqParser";
    public LikePeopleIqParser() {
		super();
	}
    
    public void parse(Command command, String result, NetCallback listener) {
		super.parse(command, result, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		// A new list is made on each call, and the listener receives this same list object.
		this.items = new ArrayList();
		parseWith(command, result, this);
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
    	if("item".equals(tag)){
    		UserInfo2 o = new UserInfo2();
    		// Each item contributes its jid, nick and avatar, and other tags in the result are
    		// ignored.
    		o.setJid(this.getAttribute("jid"));
    		o.setNick(this.getAttribute("nick"));
    		o.setAvatar(this.getAttribute("avatar"));
    		this.items.add(o);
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
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onLikePeopleResult(items);
		}
	}
}
