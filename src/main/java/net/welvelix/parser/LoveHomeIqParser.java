/*
 * Builds a LoveHomeInfo from a love home reply, holding the two partners, the day count and a list
 * of dynamic messages, and delivers it with an error code to onLoveHome. parse creates a new info
 * object and resets the code before parseWith runs. Messages collect in a list that is made when a
 * dynamic element starts and attached to the info when it ends, so item elements must appear
 * inside a dynamic element.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import java.util.Date;
import net.dalrira.LoveHomeInfo;
import net.dalrira.LoveHomeItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 爱的家园解析
 */
public class LoveHomeIqParser extends IqParser implements XmlHandler {
	
	private LoveHomeInfo homeInfo;
	private ArrayList dynamics;
	private final String parserName20 = "LoveHomeIqParser";
	private int code;
	
	public LoveHomeIqParser() {
		super();
	}

	public void parse(Command command, String result, NetCallback listener) {
		super.parse(command, result, listener);
		this.resultType = command.getAction();
		this.listener = listener;
		this.homeInfo=new LoveHomeInfo();
		code=0;
		parseWith(command, result, this);
	}

	@Override
	public void onErrorText(String tag) {
		if ( "error".equals(tag)) {
			code=NumberParser.parseIntOrDefault(getAttribute("code"), 0);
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
		// husband and wife fill matching fields from the same three attributes: jid, nick and
		// avatar.
		if ("husband".equals(tag)) {
			String jid=getAttribute("jid");
			homeInfo.setHusbandJid(jid);
			String nick=getAttribute("nick");
			homeInfo.setGroomName(nick);
			String avatar=getAttribute("avatar");
			homeInfo.setGroomAvatar(avatar);
		}else if ("wife".equals(tag)) {
			String jid=getAttribute("jid");
			homeInfo.setWifeJid(jid);
			String nick=getAttribute("nick");
			homeInfo.setBrideName(nick);
			String avatar=getAttribute("avatar");
			homeInfo.setBrideAvatar(avatar);
		}else if ("days".equals(tag)) {
			String days=readText();
			homeInfo.setDays(days);
		}else if ("dynamic".equals(tag)) {
			// Count that does not parse is 0; more is true only for the exact text "true".
			String count=getAttribute("count");
			homeInfo.setMsgCount(NumberParser.parseIntOrDefault(count, 0));
			if ("true".equals(getAttribute("more"))) {
				homeInfo.setHasMore(true);
			}else {
				homeInfo.setHasMore(false);
			}
			// A new list is made for each dynamic element, so a second dynamic element would
			// replace the list that later items go into.
			dynamics=new ArrayList();
		}else if ("item".equals(tag)) {
			LoveHomeItem homeItem=new LoveHomeItem();
			
			homeItem.setSender(getAttribute("sender"));
			homeItem.setContent(getAttribute("text"));
			homeItem.setIllustrationUrl(getAttribute("pic"));
			String time=getAttribute("past");
			// past is read as a long millisecond value, and missing or malformed text gives new
			// Date(0).
			homeItem.setTime(new Date(NumberParser.parseLongOrDefault(time,0)));
			homeItem.setAvatarUrl(getAttribute("avatar"));
			// dynamics is null until a dynamic element has started, so an item before one would
			// fail here.
			dynamics.add(homeItem);
		}

	}

	@Override
	public void endElement(String tag) {
		if ("dynamic".equals(tag)) {
			// The list is attached only here, so the info holds messages only once the dynamic
			// element closes.
			homeInfo.setMessages(dynamics);
		}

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
			// The order differs from the other parsers: the info comes first and the code second.
			listener.onLoveHome(homeInfo, code);
		}
	}
}
