/*
 * Reads a ranking reply into the twelve FieldBundle slots and the caption of one PhotoSet, then
 * reports it as an XMPP_GET_MY_HOT_RANK_INFO RequestInfo. A rankall or rankarea element sets
 * whether the category elements that follow fill the overall slots (photo1 to photo6) or the area
 * slots (photo7 to photo12). Each category has a fixed slot pair: rich 1/7, goddness 2/8, glamour
 * 3/9, richtotal 4/10, glamourtotal 5/11 and goddnesstotal 6/12. The value goes into a different
 * FieldBundle field depending on the category, so receivers must know both the slot and the field.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.PhotoSet;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class RankParser extends BaseIqParser implements XmlHandler {
	
	private PhotoSet rankInfo;
	/**
	 * Starts false on each parse, so category elements that come before any rankall element fill
	 * the area slots.
	 */
	private boolean rankAll = false;
	
	@Override
	public void parse(Command data, String fulldata, ResultListener callback) {
		errorCode = 0;
		this.callback = callback;
		rankInfo = null;
		rankInfo = new PhotoSet();
		rankAll = false;
		runParser(data, fulldata, this);
	}
	
	@Override
	public void onErrorText(String error) {
		if (error.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}
	
	@Override
	public void onGetText(String get) {
	}
	
	@Override
	public void onSetText(String set) {
	}
	
	@Override
	public void onResultText(String result) {
		// exist is worked out again for every element. It is true for any rank other than the
		// literal "-1", so rank "-1" gives a slot with flag false.
		boolean exist = false;
		if ("rankall".equals(result)) {
			rankAll = true;
		} else if ("rankarea".equals(result)) {
			rankAll = false;
		} else if ("rich".equals(result)) {
			// For rich, consumgold goes into title. In every category, rank goes to summary, gap
			// to extra and trend to url.
			String glamourval = readAttribute("consumgold");
			String rank = readAttribute("rank");
			if (!rank.equals("-1")) {
				exist = true;
			}
			String trend = readAttribute("trend");
			String gap = readAttribute("gap");
			
			if (rankAll) {
				// A new FieldBundle is made each time, so a repeated category element in the same
				// section replaces the earlier slot content.
				rankInfo.photo1 = new FieldBundle();
				rankInfo.photo1.title = glamourval;
				rankInfo.photo1.extra = gap;
				rankInfo.photo1.summary = rank;
				rankInfo.photo1.url = trend;
				rankInfo.photo1.flag = exist;
			} else {
				rankInfo.photo7 = new FieldBundle();
				rankInfo.photo7.title = glamourval;
				rankInfo.photo7.extra = gap;
				rankInfo.photo7.summary = rank;
				rankInfo.photo7.url = trend;
				rankInfo.photo7.flag = exist;
			}
		} else if ("goddness".equals(result)) {
			// Goddess points are stored in subtitle, not title.
			String goddesspoint = readAttribute("points");
			String rank = readAttribute("rank");
			if (!rank.equals("-1")) {
				exist = true;
			}
			String trend = readAttribute("trend");
			String gap = readAttribute("gap");
			
			if (rankAll) {
				rankInfo.photo2 = new FieldBundle();
				rankInfo.photo2.subtitle = goddesspoint;
				rankInfo.photo2.summary = rank;
				rankInfo.photo2.extra = gap;
				rankInfo.photo2.url = trend;
				rankInfo.photo2.flag = exist;
			} else {
				rankInfo.photo8 = new FieldBundle();
				rankInfo.photo8.subtitle = goddesspoint;
				rankInfo.photo8.summary = rank;
				rankInfo.photo8.extra = gap;
				rankInfo.photo8.url = trend;
				rankInfo.photo8.flag = exist;
			}
		} else if ("goddnesstotal".equals(result)) {
			String goddesspoint = readAttribute("points");
			String rank = readAttribute("rank");
			if (!rank.equals("-1")) {
				exist = true;
			}
			String trend = readAttribute("trend");
			String gap = readAttribute("gap");
			if (rankAll) {
				rankInfo.photo6 = new FieldBundle();
				rankInfo.photo6.subtitle = goddesspoint;
				rankInfo.photo6.summary = rank;
				rankInfo.photo6.flag = exist;
				rankInfo.photo6.extra = gap;
				rankInfo.photo6.url = trend;
			} else {
				rankInfo.photo12 = new FieldBundle();
				rankInfo.photo12.subtitle = goddesspoint;
				rankInfo.photo12.summary = rank;
				rankInfo.photo12.flag = exist;
				rankInfo.photo12.extra = gap;
				rankInfo.photo12.url = trend;
			}
		}  else if ("glamour".equals(result)) {
			// Glamour values are stored in tag.
			String glamourval = readAttribute("glamourval");
			String rank = readAttribute("rank");
			if (!rank.equals("-1")) {
				exist = true;
			}
			String trend = readAttribute("trend");
			String gap = readAttribute("gap");
			
			if (rankAll) {
				rankInfo.photo3 = new FieldBundle();
				rankInfo.photo3.tag = glamourval;
				rankInfo.photo3.summary = rank;
				rankInfo.photo3.flag = exist;
				rankInfo.photo3.extra = gap;
				rankInfo.photo3.url = trend;
			} else {
				rankInfo.photo9 = new FieldBundle();
				rankInfo.photo9.tag = glamourval;
				rankInfo.photo9.summary = rank;
				rankInfo.photo9.flag = exist;
				rankInfo.photo9.extra = gap;
				rankInfo.photo9.url = trend;
			}
		} else if ("glamourtotal".equals(result)) {
			String glamourval = readAttribute("glamourval");
			String rank = readAttribute("rank");
			if (!rank.equals("-1")) {
				exist = true;
			}
			String trend = readAttribute("trend");
			String gap = readAttribute("gap");
			
			if (rankAll) {
				rankInfo.photo5 = new FieldBundle();
				rankInfo.photo5.tag = glamourval;
				rankInfo.photo5.summary = rank;
				rankInfo.photo5.flag = exist;
				rankInfo.photo5.extra = gap;
				rankInfo.photo5.url = trend;
			} else {
				rankInfo.photo11 = new FieldBundle();
				rankInfo.photo11.tag = glamourval;
				rankInfo.photo11.summary = rank;
				rankInfo.photo11.flag = exist;
				rankInfo.photo11.extra = gap;
				rankInfo.photo11.url = trend;
			}
		} else if ("richtotal".equals(result)) {
			// richtotal reads the glamourval attribute, not consumgold as rich does, and stores it
			// in tag.
			String xiaofei = readAttribute("glamourval");
			String rank = readAttribute("rank");
			if (!rank.equals("-1")) {
				exist = true;
			}
			String trend = readAttribute("trend");
			String gap = readAttribute("gap");
			
			if (rankAll) {
				rankInfo.photo4 = new FieldBundle();
				rankInfo.photo4.tag = xiaofei;
				rankInfo.photo4.summary = rank;
				rankInfo.photo4.flag = exist;
				rankInfo.photo4.extra = gap;
				rankInfo.photo4.url = trend;
			} else {
				rankInfo.photo10 = new FieldBundle();
				rankInfo.photo10.tag = xiaofei;
				rankInfo.photo10.summary = rank;
				rankInfo.photo10.flag = exist;
				rankInfo.photo10.extra = gap;
				rankInfo.photo10.url = trend;
			}
		} else if ("myarea".equals(result)) {
			// The area comes from the myarea element's text and is stored as the PhotoSet caption.
			String area = readText();
			rankInfo.caption = area;
		}
		
	}
	
	@Override
	public void endElement(String result) {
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
		// No super.notifyCallback call is made here, so only the callback receives the result. A
		// null callback drops it.
		if (callback != null) {
			RequestInfo info = new RequestInfo(
					EventType.XMPP_GET_MY_HOT_RANK_INFO);
			info.setFlags(errorCode);
			info.setPayload(rankInfo);
			callback.onResponse(info);
		}
	}
}
