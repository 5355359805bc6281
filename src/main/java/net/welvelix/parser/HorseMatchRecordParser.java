/*
 * Collects a user's horse-match records from a reply into a list of FilterOption objects. parse
 * resets the error code and more flag and builds a new list before starting the base parser. Each
 * result item becomes one record, and a records element may set the more flag. The document end
 * reports the list, error code and more flag as one XMPP_HORSE_MATCH_MY_MATCH_RECORD_EVENT.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.FilterOption;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class HorseMatchRecordParser extends BaseIqParser implements XmlHandler {

	private ArrayList records;
	private boolean hasMore = false;

	@Override
	public void parse(Command command, String values, ResultListener runner) {
		errorCode = 0;
		callback = runner;

		if (records != null) {
			records.clear();
			records = null;
		}
		hasMore = false;
		records = new ArrayList<FilterOption>();
		runParser(command, values, this);
	}

	@Override
	public void onErrorText(String var) {
		if (var.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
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
		if (var.equals("item")) {
			FilterOption match = new FilterOption();
			match.setJindou(readAttribute("jindou"));
			match.setMatchId(readAttribute("matchid"));
			// A missing or unparsable time falls back to the current time in seconds, which
			// dividing the millisecond clock by 1000 produces.
			match.setTimestamp(NumberParser.parseLongOrDefault(
					readAttribute("time"),
					System.currentTimeMillis() / 1000));
			match.setWinHorse(readAttribute("winhorse"));
			// Only a result that parses to 1 counts as a win; 0, any other number or a missing
			// value gives false.
			match.setWon(NumberParser.parseIntOrDefault(
					readAttribute("result"), 0) == 1);
			// -1 marks a missing or non-numeric selected horse, so it differs from a parsed 0.
			match.setSelectedHorse(NumberParser.parseIntOrDefault(
					readAttribute("selhorse"), -1));
			records.add(match);
		} else if (var.equals("records")) {
			// Only the exact lowercase string "true" sets the flag, and nothing sets it back to
			// false within one parse.
			if ("true".equals(readAttribute("more"))) {
				hasMore = true;
			}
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
			RequestInfo ri = new RequestInfo(
					EventType.XMPP_HORSE_MATCH_MY_MATCH_RECORD_EVENT);
			ri.setFlags(errorCode);
			ri.setPayload(records);
			// The more-records flag travels in the encrypted field of the event.
			ri.setEncrypted(hasMore);
			callback.onResponse(ri);
		}
	}

}
