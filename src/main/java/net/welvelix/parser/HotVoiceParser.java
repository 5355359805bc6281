/*
 * Parses a hot voice message reply into a list of Tweet objects plus the group and orgid numbers,
 * and reports them with the error code through onHotVoiceList. Its data is read in onSetText. An
 * item element creates a Tweet, the voice element that follows fills in its audio fields, and
 * endElement for item adds the finished Tweet to the list. hotItem is the state these three steps
 * share.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class HotVoiceParser extends IqParser implements XmlHandler {
	private int resultCode = 0;
	private int group;
	private int orgId;
	private final String errorKey = "error";
	private String parserName = "GetHotVoiceMessage";
	private Tweet hotItem;
	private ArrayList items;

	public HotVoiceParser() {

	}

	@Override
	public void parse(Command command, String xml, NetCallback listener) {
		this.listener = listener;
		resultCode = 0;
		// A value of -1 marks a missing group element, and -1 is also the fallback when its text
		// is not a number. orgid starts at 0 but falls back to -1 when its text does not parse.
		group = -1;
		orgId = 0;
		hotItem = null;
		items = new ArrayList();
		parseWith(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorKey)) {
			// The code attribute must hold a decimal integer here, because Integer.parseInt is
			// given no default value.
			resultCode = Integer.parseInt(getAttribute("code"));
		}
	}

	@Override
	public void onSetText(String tag) {
		if ("group".equals(tag)) {
			group = NumberParser
					.parseIntOrDefault(readText(),
							-1);
		} else if ("orgid".equals(tag)) {
			orgId =NumberParser
					.parseIntOrDefault(readText(),
							-1);
		} else {
			// voicemsg is matched only so that it falls into no other branch; nothing in it is
			// read.
			if ("voicemsg".equals(tag)) {
			} else if ("item".equals(tag)) {
				hotItem = new Tweet();
				// The id is parsed as an int with default 0 and then widened to the long that
				// setId takes.
				hotItem.setId((long) NumberParser.parseIntOrDefault(
						getAttribute("id"), 0));
				hotItem.setUsername(getAttribute("username"));
				hotItem.setVip(getAttribute("vip"));
				hotItem.setVauthed(getAttribute("vauthed"));
				hotItem.setNick(getAttribute("nick"));
				hotItem.setAvatar(getAttribute("avatar"));
				hotItem.setTime(getAttribute("time"));
				hotItem.setTitlecolor(getAttribute("titlecolor"));
				hotItem.setTitle(getAttribute("title"));
				hotItem.setIdentify(getAttribute("identify"));
				hotItem.setIdCard(NumberParser.parseIntOrDefault(getAttribute("idcard"), 0));
				hotItem.setColor(getAttribute("color"));
				hotItem.setColor2(getAttribute("color2"));
				hotItem.setBody(getAttribute("body"));
				
				hotItem.setType(getAttribute("type"));
				hotItem.setSubtype(getAttribute("subtype"));
				hotItem.setHalloffame(getAttribute("halloffame"));
				hotItem.setMeililevel(getAttribute("meililevel"));
				hotItem.setNvshenlevel(getAttribute("nvshenlevel"));
				hotItem.setOrgname(getAttribute("orgname"));
				hotItem.setOrgrank(getAttribute("orgrank"));
			} else if ("voice".equals(tag)) {
				// This writes to the Tweet created by the latest item element, so a voice element
				// must come after its item.
				hotItem.bubble = getAttribute("bubble");
				hotItem.setAudioLen(getAttribute("len"));
				hotItem.setFlowers(getAttribute("flowers"));
				hotItem.setHot(NumberParser.parseIntOrDefault(getAttribute("hot"), -1));
				hotItem.setPlayCount(getAttribute("playcount"));
				hotItem.setHeartCount(getAttribute("praisecount"));
				// The voice element's text content becomes the audio URL. Its attributes give the
				// length and counts, and hot is -1 when it is absent or not numeric.
				hotItem.setAudioUrl(readText());
			}
		}
	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {

	}

	@Override
	public void endElement(String tag) {
		if ("item".equals(tag)) {
			// The Tweet is added at the end of item, not at its start, so that the nested voice
			// element has already filled in its audio fields.
			items.add(hotItem);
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
		if (null != listener) {
			listener.onHotVoiceList(resultCode, group, orgId, items);
		}
	}

}
