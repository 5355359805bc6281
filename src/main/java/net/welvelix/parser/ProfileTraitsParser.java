/*
 * Reads a profile-traits reply into one DatingInfo, filing each trait under either the self side
 * or the partner side. parse creates the object and sets isSelf to true before calling parseWith.
 * Result self and partner elements switch isSelf, and each later height, bodytype, warestyle,
 * character or taste element has its text stored on the side isSelf names at that moment.
 * endDocument hands the DatingInfo to onProfileTraits.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.dating.model.DatingInfo;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ProfileTraitsParser extends IqParser implements XmlHandler {

	private DatingInfo profile;

	@Override
	public void parse(Command com, String xml,
			NetCallback l) {
		this.listener = l;
		profile = new DatingInfo();
		// Reset because a previous reply may have ended inside a partner section. Trait elements
		// that come before any self or partner marker count as self.
		isSelf = true;
		parseWith(com, xml, this);
	}

	@Override
	public void onErrorText(String name) {

	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {
		// result tag

		if ("self".equals(name)) {
			// Marker elements carry no data; only document order ties a trait to a side. For
			// example, the sequence self, height, partner, height stores the first height as self
			// and the second as partner.
			isSelf = true;
		} else if ("partner".equals(name)) {
			isSelf = false;
		} else if ("height".equals(name)) {
			if (isSelf) {
				profile.setSelfHeight(readText());
			} else {
				profile.setPartnerHeight(readText());
			}

		} else if ("bodytype".equals(name)) {
			if (isSelf) {
				profile.setSelfBodyType(readText());
			} else {
				profile.setPartnerBodyType(readText());
			}
		} else if ("warestyle".equals(name)) {
			if (isSelf) {
				profile.setSelfWareStyle(readText());
			} else {
				profile.setPartnerWareStyle(readText());
			}
		} else if ("character".equals(name)) {
			if (isSelf) {
				profile.setSelfCharacter(readText());
			} else {
				profile.setPartnerCharacter(readText());
			}
		} else if ("taste".equals(name)) {
			if (isSelf) {
				profile.setSelfTaste(readText());
			} else {
				profile.setPartnerTaste(readText());
			}
		}
	}

	@Override
	public void endElement(String name) {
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
			listener.onProfileTraits(profile);
		}
	}

	private final String heightTag = "height";
	private final String bodyTypeTag = "bodytype";
	private final String wareStyleTag = "warestyle";
	private final String characterTag = "character";
	private final String tasteTag = "taste";
	private final String selfTag = "self";
	private final String partnerTag = "partner";
	// true while the "self" section is being read, false inside "partner"
	private boolean isSelf = true;
}
