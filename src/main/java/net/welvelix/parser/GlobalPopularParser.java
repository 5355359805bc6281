/*
 * Reads a popularity ranking result into a list of UserDetail entries and a has-more flag, then
 * delivers them through NetCallback.onGlobalPopularList. parse resets the list and flag and runs
 * parseWith with this object as the handler. Each item element appends one entry, a more element
 * can raise the flag, and endDocument calls dispatchResult.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.util.StringUtils;

import java.util.ArrayList;

import net.dalrira.UserDetail;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class GlobalPopularParser extends IqParser implements XmlHandler {

	public GlobalPopularParser() {
	}

	protected final String parserName = "GlobalPopularIqParser";

	@Override
	public void parse(Command command, String rawInfo,
			NetCallback responseListener) {
		items = new ArrayList();
		item = null;
		more = false;
		this.listener=responseListener;
		this.parseWith(command, rawInfo, this);
	}

	@Override
	public void onErrorText(String localname) {
		
	}

	@Override
	public void onSetText(String localname) {
		
	}

	@Override
	public void onGetText(String localname) {
		
	}

	@Override
	public void onResultText(String localName) {
		if ("item".equals(localName))
			parseItem();
		else if ("more".equals(localName))
			readMore();
	}

	@Override
	public void endElement(String localName) {
		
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
		if(listener!=null)
			listener.onGlobalPopularList(items,more);
	}

	private ArrayList items;
	private final String itemTag = "item";
	private final String moreTag = "more";
	private UserDetail item = null;
	private boolean more = false;

	private void parseItem() {
		item = new UserDetail();
		// Attribute-to-setter pairs go by position rather than by name, for example jid into
		// nickname and totalcost into signature.
		item.setNickname(getAttribute("jid"));
		item.setAvatarUrl(getAttribute("nick"));
		item.setBirthday(getAttribute("avatar"));
		item.setGender(getAttribute("sex"));
		item.setHometown(getAttribute("gavegifts"));
		item.setWorkplace(getAttribute("gavepoints"));
		item.setSchool(getAttribute("gettedgifts"));
		item.setJob(getAttribute("gettedpoints"));
		item.setHobby(getAttribute("popularity"));
		item.setSignature(getAttribute("totalcost"));
		String followersCount = getAttribute("viplevel");
		if (!StringUtils.isBlank(followersCount)) {
			// A followers count is set only for a non-blank, digits-only value. For example, "5"
			// gives 5, while "v5" is skipped and the field keeps its default.
			if (followersCount.matches("\\d*")) {
				item.setFollowers(Integer.parseInt(followersCount));
			}
		}
		String fansCount = getAttribute("vauthed");
		// vauthed goes through the same digits-only check into fans. A digit string too large for
		// int still passes the check and makes Integer.parseInt throw.
		if (fansCount != null && fansCount.length() > 0) {
			if (fansCount.matches("\\d*")) {
				item.setFans(Integer.parseInt(fansCount));
			}

		}
		item.setRemark(getAttribute("glamour"));

		items.add(item);
	}

	private void readMore() {
		// more becomes true only for the exact text "true". Once set, it stays true for the rest
		// of this parse.
		if (readText().equals("true"))
			more = true;
	}

}
