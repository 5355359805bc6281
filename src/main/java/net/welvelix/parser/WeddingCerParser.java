/*
 * Fills one PostDetail with wedding arrangement data from a result response and delivers it with a
 * result code through the ResultListener. parse creates a fresh PostDetail and two lists, then
 * runs runParser with this object as the handler. onResultText maps each known element into
 * PostDetail fields, or into TreeNode entries in the dates and sections lists, and endDocument
 * calls notifyCallback.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.PostDetail;
import net.dalrira.TreeNode;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class WeddingCerParser extends BaseIqParser implements XmlHandler {
	private int resultCode;
	private PostDetail marriage;
	private ArrayList dates, sections;
	private final String parserName = "GetWeddingCerParse";

	public WeddingCerParser() {
	}

	@Override
	public void parse(Command command, String rawInfo,
			ResultListener responseListener) {
		this.callback = responseListener;
		resultCode = 0;
		marriage = null;
		dates = null;
		sections = null;
		dates = new ArrayList();
		sections = new ArrayList();
		marriage = new PostDetail();

		runParser(command, rawInfo, this);
	}

	@Override
	public void onErrorText(String localname) {
		if (localname.equals(errorTag)) {
			resultCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String localname) {

	}

	@Override
	public void onGetText(String localname) {
	}

	@Override
	public void onResultText(String localName) {
		if (localName.equals("marryid")) {
			// The marryid text is stored through setTime.
			marriage.setTime(readText());

		} else if (localName.equals("invitation")) {
			// The invitation element's left count goes into type and its sent count into status,
			// each with 0 as the default.
			marriage.setType(NumberParser.parseIntOrDefault(
					readAttribute("left"), 0));

			marriage.setStatus(NumberParser.parseIntOrDefault(
					readAttribute("sent"), 0));
		} else if (localName.equals("withuser")) {
			// The partner's jid, nick and avatar are stored in title, content and address.
			marriage.setTitle(readAttribute("jid"));
			marriage.setContent(readAttribute("nick"));
			marriage.setAddress(readAttribute("avatar"));
		} else if (localName.equals("mydate")) {
			marriage.setPhone(readAttribute("date"));
			marriage.setCount(NumberParser.parseIntOrDefault(
					readAttribute("timeid"), 0));
			marriage.setTotal(NumberParser.parseIntOrDefault(
					readAttribute("style"), 0));

		} else if (localName.equals("invalid")) {
			// The dates list is attached by reference, so item elements parsed after invalid still
			// appear in the photos.
			marriage.setPhotos(dates);
		} else if (localName.equals("item")) {
			TreeNode node = new TreeNode();
			node.setTitle(readAttribute("date"));
			// timeids is split on commas, and each part is parsed with 0 as the fallback. For
			// example, "3,5,x" gives children 3, 5, 0, and "," splits to an empty array, which
			// adds no children.
			String[] splits = readAttribute("timeids").split(",");
			if (splits.length > 0) {
				for (int i = 0; i < splits.length; i++) {
					node.getChildren().add(
							NumberParser
									.parseIntOrDefault(splits[i], 0));
				}
			}
			dates.add(node);
		} else if (localName.equals("section")) {
			// The sections list is attached by reference, so time elements that follow land in the
			// comments.
			marriage.setComments(sections);
		} else if (localName.equals("time")) {
			TreeNode node = new TreeNode();
			node.setType(NumberParser.parseIntOrDefault(
					readAttribute("secid"), 0));
			node.setTitle(readAttribute("desc"));
			node.setContent(readAttribute("style"));
			// A time entry is selected only when expired is exactly "true".
			if (readAttribute("expired").equals("true"))
				node.setSelected(true);
			else
				node.setSelected(false);
			sections.add(node);
		}
	}

	@Override
	public void endElement(String localName) {

	}

	@Override
	public void startDocument() {

	}

	private final String errorTag = "error";

	@Override
	public void endDocument() {
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo info = new RequestInfo(
					EventType.REQUEST_WEDDING_BUZHI_INFO);
			// The result code travels in sequence and the filled PostDetail in payload.
			info.setSequence(resultCode);
			info.setPayload(marriage);
			callback.onResponse(info);
		}
	}

}
