/*
 * Parses a ranking reply. Each "item" element becomes a UserDetail appended to people, the "items"
 * element's more attribute sets hasMore, and maintype, area and scope texts fill a RankData. A
 * "my" element gives the user's own rank and gap. endDocument calls notifyCallback, which sends
 * everything in a GET_RANK_DATA RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;

import java.util.ArrayList;

import net.dalrira.RankData;
import net.dalrira.UserDetail;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class RankDataParser extends BaseIqParser implements XmlHandler {

	private RankData rankInfo;
	/**
	 * Raw list of UserDetail entries in the order the item elements arrive.
	 */
	private ArrayList people;
	private final String errorKey = "error";
	private final String itemKey = "item";

	/**
	 * Holds the person added most recently; addPerson replaces it for each item.
	 */
	private UserDetail currentPerson = null;
	private boolean hasMore = false;

	/**
	 * -1 when the reply has no my element, since -1 is both the reset value and the default passed
	 * for its rank attribute.
	 */
	private int rank = -1;
	private String gap;

	public RankDataParser() {
	}

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		// Every piece of state is reset here, including the inherited errorCode, so each parse
		// reports only its own reply.
		people = new ArrayList();
		rankInfo = new RankData();

		currentPerson = null;
		hasMore = false;
		rank = -1;
		// Reset to "", but a my element without a gap attribute replaces this with whatever
		// readAttribute returns.
		gap = "";
		errorCode = 0;
		this.callback = resultListener;

		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {
		// 0 is passed as the default for the code attribute.
		if (eventType.equals(errorKey))
			errorCode = NumberParser.parseIntOrDefault(this.readAttribute("code"), 0);
	}

	@Override
	public void onSetText(String eventType) {
	}

	@Override
	public void onGetText(String eventType) {

	}

	@Override
	public void onResultText(String eventType) {
		if (itemKey.equals(eventType)) {
			addPerson();
		} else if ("items".equals(eventType)) {
			markHasMore();
		} else if ("maintype".equals(eventType)) {
			rankInfo.setMainType(this.readText());
		} else if ("area".equals(eventType)) {
			rankInfo.setArea(this.readText());
		} else if ("scope".equals(eventType)) {
			rankInfo.setScope(this.readText());
		} else if ("my".equals(eventType)) {
			rank = NumberParser.parseIntOrDefault(this.readAttribute("rank"), -1);
			gap = this.readAttribute("gap");
		}
	}

	@Override
	public void endElement(String eventType) {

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
			RequestInfo result = new RequestInfo(EventType.GET_RANK_DATA);

			// Slot layout for this event: flags holds the error code, encrypted holds hasMore,
			// sequence holds the user's rank, requestId holds gap, payload holds rankInfo and
			// extra holds the list.
			result.setFlags(errorCode);
			result.setPayload(rankInfo);
			result.setExtra(people);
			result.setEncrypted(hasMore);
			result.setSequence(rank);

			result.setRequestId(gap);

			callback.onResponse(result);
		}
	}

	/**
	 * Copies one item element's attributes into a new UserDetail. Numeric fields have 0 passed as
	 * their default, except viplevel and vauthed, which are set only when they pass a digit check.
	 */
	private void addPerson() {
		currentPerson = new UserDetail();
		currentPerson.setJid(readAttribute("jid"));
		currentPerson.setNick(readAttribute("nick"));
		currentPerson.setAvatar(readAttribute("avatar"));
		currentPerson.age = NumberParser.parseIntOrDefault(readAttribute("age"), 0);

		currentPerson.setExpLevel(NumberParser.parseIntOrDefault(readAttribute("explevel"), 0));
		currentPerson.setFamousLevel(NumberParser.parseIntOrDefault(readAttribute("famouslevel"), 0));
		currentPerson.setShen(NumberParser.parseIntOrDefault(readAttribute("shen"), 0));

		currentPerson.setSex(readAttribute("sex"));

		currentPerson.setGaveGifts(readAttribute("gavegifts"));
		currentPerson.setGavePoints(readAttribute("gavepoints"));

		currentPerson.setGotGifts(readAttribute("gotgifts"));
		currentPerson.setGotPoints(readAttribute("gotpoints"));

		currentPerson.setPopularity(readAttribute("popularity"));

		currentPerson.setTotalCost(readAttribute("totalcost"));
		currentPerson.setTotalSup(NumberParser.parseLongOrDefault(readAttribute("totalsup"), 0));
		currentPerson.setWeekSup(NumberParser.parseLongOrDefault(readAttribute("weeksup"), 0));

		currentPerson.setRoomId(readAttribute("roomid"));
		currentPerson.setHost(readAttribute("host"));
		currentPerson.setPort(readAttribute("port"));

		String vipLevel = readAttribute("viplevel");
		// matches needs the whole value to be digits: "12" sets 12, while "v3" or "-1" are skipped
		// and leave the UserDetail's own value.
		if (!StringUtils.isBlank(vipLevel) && vipLevel.matches("\\d*")) {
			currentPerson.setVipLevel(Integer.parseInt(vipLevel));
		}

		String vauthed = readAttribute("vauthed");
		// Same digit check as viplevel, with explicit null and empty tests in place of isBlank.
		if (vauthed != null && vauthed.length() > 0 && vauthed.matches("\\d*")) {
			currentPerson.setVauthed(Integer.parseInt(vauthed));
		}

		currentPerson.setGlamour(readAttribute("glamour"));
		// Saddle and sdlev go onto the object returned by getSaddleInfo, not onto the UserDetail
		// itself.
		currentPerson.getSaddleInfo().setSaddle(readAttribute("saddle"));
		currentPerson.getSaddleInfo().setLevel(readAttribute("sdlev"));

		// Per-person rank has 0 passed as its default, unlike the -1 used for the user's own rank.
		currentPerson.rank = NumberParser.parseIntOrDefault(readAttribute("rank"), 0);
		currentPerson.flowers = readAttribute("flowers");
		currentPerson.praise = readAttribute("praise");

		people.add(currentPerson);
	}

	/**
	 * Only the exact value "true" sets hasMore; nothing sets it back to false during a parse, so
	 * one "true" is enough.
	 */
	private void markHasMore() {
		String result = readAttribute("more");
		if (result.equals("true"))
			hasMore = true;

	}

}
