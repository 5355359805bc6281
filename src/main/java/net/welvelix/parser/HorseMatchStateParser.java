/*
 * Turns a horse race betting reply into a BettingRound and sends it, with the error code, as an
 * XMPP_HORSE_MATCH_STATE_CHANGED_EVENT. parse resets the round and the error code. onSetText and
 * onResultText then fill the round tag by tag, and endDocument calls notifyCallback. Both handlers
 * read the same tags into the same fields, so the round is filled whichever kind of stanza carries
 * the data. The one difference is that only onResultText reads each horse's wincnt.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.BettingRound;
import net.dalrira.BettingState;
import net.dalrira.ProgressSnapshot;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class HorseMatchStateParser extends BaseIqParser implements
		XmlHandler {
	
	private BettingRound match;

	@Override
	public void parse(Command command, String from, ResultListener listener) {
		errorCode = 0;
		match = null;
		// A new round is needed for each parse because horse entries are appended to getHorses.
		// Reusing the old round would mix horses from different replies.
		match = new BettingRound();
		this.callback = listener;
		this.runParser(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if(tag.equals("error")){
			 errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		 }
	}

	@Override
	public void onSetText(String tag) {
		if (tag.equals("matchid")) {
			match.setMatchId(readText());
		} else if(tag.equals("status")){
			// Status 1, 2 and 3 map to betting, running and completed. Unreadable text falls back
			// to 1, which means betting, while any other number leaves the state unchanged.
			int state = NumberParser.parseIntOrDefault(readText(), 1);
			switch (state) {
			case 1:
				match.setState(BettingState.STATE_BETTING);
				break;
			case 2:
				match.setState(BettingState.STATE_RUNNING);
				break;
			case 3:
				match.setState(BettingState.STATE_COMPLETED);
				break;
			default:
				break;
			}
		} else if(tag.equals("lefttime")) {
			// When lefttime or nexttime cannot be read, the fallback is the current time in whole
			// seconds; the integer division by 1000 drops the milliseconds.
			match.setOpenTime(NumberParser.parseLongOrDefault(readText(), System.currentTimeMillis() / 1000));
		} else if(tag.equals("nexttime")) {
			match.setCloseTime(NumberParser.parseLongOrDefault(readText(), System.currentTimeMillis() / 1000));
		} else if(tag.equals("myhorse")) {
			// myhorse defaults to 1 when its text cannot be read.
			match.setMyHorse(NumberParser.parseIntOrDefault(readText(), 1));
		} else if(tag.equals("stake")) {
			// the user's stake this round: the bet sum the screen shows (getEndTime)
			match.setEndTime(NumberParser.parseLongOrDefault(readText(), 0));
		} else if(tag.equals("result")) {
			// Only code 1 marks the round as open. Any other value, including an unreadable code
			// that defaults to 0, marks it closed. The jindou attribute is kept as text in detail.
			int state = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			match.setOpen(state == 1 ? true : false);
			match.setDetail(readAttribute("jindou"));
		} else if(tag.equals("high")) {
			match.setTitle(readText());
		} else if(tag.equals("r")) {
			// The three limits n1, n2 and n3 each default to 1 when missing or unreadable.
			match.setMinBet(NumberParser.parseIntOrDefault(readAttribute("n1"), 1));
			match.setMaxBet(NumberParser.parseIntOrDefault(readAttribute("n2"), 1));
			match.setStepCount(NumberParser.parseIntOrDefault(readAttribute("n3"), 1));
		} else if(tag.equals("horse")) {
			// Each horse tag adds one snapshot in reply order. The no attribute becomes its name,
			// payval its ratio with a default of 1.0, and users is stored in the timestamp slot
			// with a default of 1.
			ProgressSnapshot snapshot = new ProgressSnapshot();
			snapshot.setName(readAttribute("no"));
			snapshot.setRatio(NumberParser.parseFloatOrDefault(readAttribute("payval"), 1.0f));
			snapshot.setTimestamp(NumberParser.parseLongOrDefault(readAttribute("users"), 1));
			match.getHorses().add(snapshot);
		} else if(tag.equals("nextmatchid")) {
			String note = readText();
			// The next match id is kept in note only when it is non-empty and not "0", so "0"
			// counts as no next match.
			if(!TextUtils.isEmpty(note) && !"0".equals(note)) {
				match.setNote(note);
			} 
		} else if(tag.equals("wallet")) {
			// The wallet's jindou and gold attributes are stored as text in the winner avatar and
			// winner name slots.
			match.setWinnerAvatar(readAttribute("jindou"));
			match.setWinnerName(readAttribute("gold"));
		}
	}

	@Override
	public void onGetText(String tag) {

	}
	
	@Override
	public void onResultText(String tag) {
		// This repeats the mapping in onSetText, so a change to any tag's handling has to be made
		// in both methods.
		if (tag.equals("matchid")) {
			match.setMatchId(readText());
		} else if(tag.equals("status")){
			int state = NumberParser.parseIntOrDefault(readText(), 1);
			switch (state) {
			case 1:
				match.setState(BettingState.STATE_BETTING);
				break;
			case 2:
				match.setState(BettingState.STATE_RUNNING);
				break;
			case 3:
				match.setState(BettingState.STATE_COMPLETED);
				break;
			default:
				break;
			}
		} else if(tag.equals("lefttime")) {
			match.setOpenTime(NumberParser.parseLongOrDefault(readText(), System.currentTimeMillis() / 1000));
		} else if(tag.equals("nexttime")) {
			match.setCloseTime(NumberParser.parseLongOrDefault(readText(), System.currentTimeMillis() / 1000));
		} else if(tag.equals("myhorse")) {
			match.setMyHorse(NumberParser.parseIntOrDefault(readText(), 1));
		} else if(tag.equals("stake")) {
			match.setEndTime(NumberParser.parseLongOrDefault(readText(), 0));
		} else if(tag.equals("result")) {
			int state = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			match.setOpen(state == 1 ? true : false);
			match.setDetail(readAttribute("jindou"));
		} else if(tag.equals("high")) {
			match.setTitle(readText());
		} else if(tag.equals("r")) {
			match.setMinBet(NumberParser.parseIntOrDefault(readAttribute("n1"), 1));
			match.setMaxBet(NumberParser.parseIntOrDefault(readAttribute("n2"), 1));
			match.setStepCount(NumberParser.parseIntOrDefault(readAttribute("n3"), 1));
		} else if(tag.equals("horse")) {
			ProgressSnapshot snapshot = new ProgressSnapshot();
			snapshot.setName(readAttribute("no"));
			snapshot.setRatio(NumberParser.parseFloatOrDefault(readAttribute("payval"), 1.0f));
			snapshot.setTimestamp(NumberParser.parseLongOrDefault(readAttribute("users"), 1));
			// wincnt is read only on this path and defaults to 0.
			snapshot.setCount(NumberParser.parseIntOrDefault(readAttribute("wincnt"), 0));
			match.getHorses().add(snapshot);
		} else if(tag.equals("nextmatchid")) {
			String note = readText();
			if(!TextUtils.isEmpty(note) && !"0".equals(note)) {
				match.setNote(note);
			} 
		} else if(tag.equals("wallet")) {
			match.setWinnerAvatar(readAttribute("jindou"));
			match.setWinnerName(readAttribute("gold"));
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
		notifyCallback();
	}
	
	@Override
	protected void notifyCallback(){
		super.notifyCallback();		
		if (callback != null) {
			// an announced next match id replaces the current one
			if(!TextUtils.isEmpty(match.getNote())) {
				match.setMatchId(match.getNote());
			}
			RequestInfo requestInfo = new RequestInfo(EventType.XMPP_HORSE_MATCH_STATE_CHANGED_EVENT);
			// flags carries the error code, and the round is attached even when an error is set.
			requestInfo.setFlags(errorCode);
			requestInfo.setPayload(match);
			callback.onResponse(requestInfo);
		}
	}

}
