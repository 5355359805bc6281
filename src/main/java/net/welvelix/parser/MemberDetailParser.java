/*
 * Parses a celebrity member's detail reply into a Celebrity with an honors list and a timeline.
 * parse calls the base parse, sets the callback, creates the profile and both lists, and runs the
 * base parser. Simple tags fill profile fields from their text. Item tags go to the honors list
 * while inside honors and to the timeline otherwise, and the honors and timeline end tags attach
 * the lists. At document end the profile is sent as a MINGREN_DETAILS event.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Celebrity;
import net.dalrira.GroupInfo;
import net.dalrira.SessionTicket;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class MemberDetailParser extends BaseIqParser implements XmlHandler {

	private Celebrity memberInfo;
	private ArrayList honors;
	private ArrayList timeline;

	private final String jidTag = "jid";
	private final String nickTag = "nick";
	private final String avatarTag = "avatar";
	private final String descTag = "desc";
	private final String honorsTag = "honors";
	private final String itemTag = "item";
	private final String timelineTag = "timeline";

	private final String emptyString = "";
	private final String gloryTag = "glory";
	private final String goldenTag = "golden";
	private final String famousLevelTag = "famouslevel";

	private final String parserName = "MemberDetailParser";

	/**
	 * True between the honors start and end tags; an item element is routed by this flag, since
	 * honors and timeline both use item.
	 */
	private boolean inHonors = false;

	@Override
	public void parse(Command command, String values, ResultListener runner) {
		super.parse(command, values, runner);
		callback = runner;
		memberInfo = new Celebrity();
		honors = new ArrayList();
		timeline = new ArrayList();
		runParser(command, values, this);
	}

	@Override
	public void onErrorText(String var) {
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		if (jidTag.equals(var)) {
			memberInfo.setJid(readText());
		} else if (goldenTag.equals(var)) {
			String golden = readText();
			// Only the text "1" marks the member golden; any other value leaves the default.
			if (!TextUtils.isEmpty(golden) && golden.equals("1")) {
				memberInfo.setGolden(true);
			}
		} else if (gloryTag.equals(var)) {
			memberInfo.setGlory(readText());
		}

		else if (nickTag.equals(var)) {
			memberInfo.setNick(readText());
		} else if (avatarTag.equals(var)) {
			memberInfo.setAvatar(readText());
		} else if (descTag.equals(var)) {
			// The desc text is stored as the introduction.
			memberInfo.setIntroduction(readText());
		} else if (honorsTag.equals(var)) {
			inHonors = true;
		} else if (itemTag.equals(var)) {
			if (inHonors) {
				// honors
				addHonor();

			} else {
				// timeline
				addTimelineEntry();
			}
		} else if (famousLevelTag.equals(var)) {
			// -1 stands for a missing or non-numeric level, distinct from a parsed 0.
			memberInfo.setFamousLevel(NumberParser.parseIntOrDefault(readText(),
					-1));
		} else if (timelineTag.equals(var)) {

		}
	}

	@Override
	public void endElement(String var) {
		if (honorsTag.equals(var)) {
			memberInfo.setMedals(honors);
			// Reset here so that items after the honors element are treated as timeline entries.
			inHonors = false;
		} else if (timelineTag.equals(var)) {
			memberInfo.setMilestones(timeline);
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
		if (callback != null) {
			RequestInfo ri = new RequestInfo(EventType.MINGREN_DETAILS);
			ri.setPayload(memberInfo);
			callback.onResponse(ri);
		}
	}

	private void addHonor() {
		GroupInfo honor = new GroupInfo();
		// An honor keeps only its fileid, stored as the GroupInfo title.
		honor.setTitle(this.readAttribute("fileid"));
		honors.add(honor);
	}

	private void addTimelineEntry() {
		SessionTicket timelineEntry = new SessionTicket();
		// A missing or non-numeric time gives 0; the description is stored as the ticket token.
		timelineEntry.setTimestamp(NumberParser.parseLongOrDefault(
				readAttribute("time"), 0));
		timelineEntry.setToken(readAttribute("desc"));
		timeline.add(timelineEntry);
	}
}
