/*
 * Parses a mini vcard reply into one UserInfo2 and reports it with the error code. parse resets
 * the error code, sets the callback, creates the vcard and runs the base parser. Each result tag
 * writes its text or attributes into one vcard field, and a few fields are derived from levels.
 * The document end sends the vcard and error code as an XMPP_GET_MINI_VCARD event.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * Fills a UserInfo2 whose field names do not match the vcard data. The mapping below is what
 * consumers see.
 */
public class MiniVcardParser extends BaseIqParser implements XmlHandler {

	private UserInfo2 vcard;

	@Override
	public void parse(Command command, String values, ResultListener runner) {
		errorCode = 0;
		callback = runner;
		vcard = new UserInfo2();
		runParser(command, values, this);
	}

	@Override
	public void onErrorText(String var) {
		if (var.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		if (var.equals("jid")) {
			// jid goes to host, sex to school, nick to source and avatar to group, all as raw
			// text.
			vcard.setHost(readText());
		} else if (var.equals("sex")) {
			vcard.setSchool(readText());
		}
		else if (var.equals("nick")) {
			vcard.setSource(readText());
		}
		else if (var.equals("avatar")) {
			vcard.setGroup(readText());
		} else if (var.equals("vauthed")) {
			// The vauthed text is stored in secret.
			vcard.setSecret(readText());
		} else if (var.equals("viplevel")) {
			vcard.setToken(readText());

			// A viplevel that parses above 0 marks the vcard online; 0, a negative value or an
			// unparsable value leaves online unchanged.
			if (NumberParser.parseIntOrDefault(vcard.getToken(), 0) > 0) {
				vcard.setOnline(true);
			}
		} else if (var.equals("starlevel")) {
			// starlevel is stored as the tier, and any tier above 0 also sets avatar to "1":
			// starlevel 3 gives tier 3 and avatar "1", while starlevel 0 sets only the tier.
			vcard.setTier(NumberParser.parseIntOrDefault(readText(), 0));

			if (vcard.getTier() > 0) {
				vcard.setAvatar("1");
			}
		} else if (var.equals("famouslevel")) {

		} else if (var.equals("meililevel")) {
			// meililevel goes to points and nvshenlevel to rounds, each 0 when unparsable.
			vcard.setPoints(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (var.equals("nvshenlevel")) {
			vcard.setRounds(NumberParser.parseIntOrDefault(readText(), 0));
		} else if (var.equals("org")) {
			// org is stored as speedName.
			vcard.setSpeedName(readText());
		} else if (var.equals("birthday")) {
			vcard.getAlias();
		} else if (var.equals("favoured")) {// 特别关注
			vcard.setSelected(BoolStringUtils.isOne(readText()));
		} else if (var.equals("undisturbed")) {
			// undisturbed, parsed as an integer, goes into retryDelay; inblacklist and blackme
			// pass through BoolStringUtils.isTrue into dirty and loaded.
			vcard.retryDelay = NumberParser.parseIntOrDefault(readText(), 0);
		} else if (var.equals("inblacklist")) {// 屏蔽
			vcard.dirty = BoolStringUtils.isTrue(readText());
		} else if (var.equals("blackme")) {
			vcard.loaded = BoolStringUtils.isTrue(readText());
		} else if (var.equals("marry")) {// 结婚相关

			// All marry attributes go into the object returned by getMarryInfo. status becomes the
			// state and applicant the proposer jid, and days is parsed as an int before widening
			// to long.
			vcard.getMarryInfo().setMarryId(readAttribute("id"));
			vcard.getMarryInfo().setState(
					NumberParser.parseIntOrDefault(readAttribute("status"), 0));
			vcard.getMarryInfo().setLevel(
					NumberParser.parseIntOrDefault(readAttribute("level"), 0));
			vcard.getMarryInfo().setLover(readAttribute("lover"));
			vcard.getMarryInfo().setLoverAvatar(readAttribute("avatar"));
			vcard.getMarryInfo().setActor(readAttribute("actor"));
			vcard.getMarryInfo().setProposerJid(readAttribute("applicant"));
			vcard.getMarryInfo().setDescription(readAttribute("desc"));
			vcard.getMarryInfo().setColor(readAttribute("color"));
			vcard.getMarryInfo().setDays(
					(long) NumberParser.parseIntOrDefault(readAttribute("days"), 0));
		} else if ("chatsences".equals(var)) {
			// chatsences, parsed with default 0, becomes the level.
			vcard.setLevel(NumberParser.parseIntOrDefault(readText(), 0));
		}
	}

	@Override
	public void endElement(String var) {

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
		if (callback != null) {
			RequestInfo ri = new RequestInfo(EventType.XMPP_GET_MINI_VCARD);
			ri.setPayload(vcard);
			ri.setFlags(errorCode);
			callback.onResponse(ri);

		}
	}

}
