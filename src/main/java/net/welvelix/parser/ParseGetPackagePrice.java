/*
 * Turns a package price reply into a list of RankInfo price rows, a buy count and an error code.
 * These are delivered to a ResultListener in a RequestInfo tagged GET_PACKAGE_PRICE. parse resets
 * the state and runs runParser with this object as the handler. Each item adds a row, a buynum
 * element sets the count, and endDocument sends everything.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import java.util.List;
import net.dalrira.RankInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ParseGetPackagePrice extends BaseIqParser implements
		XmlHandler {

	private List items;// List<RankInfo>
	/**
	 * -1 means no buynum element was seen.
	 */
	private int buyNum;
	/**
	 * Here the error code is the text of a code element, not an attribute of an error element as
	 * in the sibling parsers.
	 */
	private final String tagName = "code";

	public ParseGetPackagePrice() {
	}

	@Override
	public void parse(Command cmd, String xml, ResultListener caller) {
		items = null;
		this.buyNum = -1;
		items = new ArrayList();
		this.callback = caller;
		// errorCode is inherited; it is reset here so that a reused instance starts from 0.
		errorCode = 0;
		this.runParser(cmd, xml, this);
	}

	@Override
	public void onErrorText(String qName) {
		if (qName.equals(tagName)) {
			String code = this.readText();
			errorCode = NumberParser.parseIntOrDefault(code, 0);
		}
	}

	@Override
	public void onSetText(String qName) {
	}

	@Override
	public void onGetText(String qName) {
	}

	@Override
	public void onResultText(String qName) {
		if ("item".equals(qName)) {
			RankInfo info = new RankInfo();
			String type = this.readAttribute("buynum");
			String cellnum = this.readAttribute("cellnum");
			String price = this.readAttribute("costgold");
			// Item attributes go into RankInfo as follows: buynum into rank, cellnum into score,
			// costgold into count and money_type into label. For example, buynum="10" cellnum="2"
			// costgold="50" gives rank 10, score 2 and count 50.
			int temp = NumberParser.parseIntOrDefault(type, 0);
			info.setRank(temp);
			temp = NumberParser.parseIntOrDefault(cellnum, 0);
			info.setScore(temp);
			temp = NumberParser.parseIntOrDefault(price, 0);
			info.setCount(temp);
			info.setLabel(this.readAttribute("money_type"));
			items.add(info);
		} else if ("buynum".equals(qName)) {
			String temp = this.readText();
			// Unreadable text falls back to -1 here, the same value as "not seen".
			this.buyNum = NumberParser.parseIntOrDefault(temp, -1);
		} else if ("code".equals(qName)) {
			System.out.println("----------code"
					+ this.readAttribute("code"));
		}
	}

	@Override
	public void endElement(String qName) {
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
			RequestInfo info = new RequestInfo(
					EventType.GET_PACKAGE_PRICE);
			// The error code goes in flags and the buy count in sequence; the rows are the
			// payload.
			info.setFlags(errorCode);
			info.setSequence(this.buyNum);
			info.setPayload(items);
			callback.onResponse(info);
		}
	}
}
