/*
 * Turns a protect price reply into an error code and a list of PageResult price entries for
 * onProtectPriceList. parse resets the state and runs parseWith with this object as the handler.
 * Each item element becomes one entry built from its attributes. text elements add to one shared
 * list that every entry carries as its records. endDocument dispatches the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.PageResult;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ParseProtectPriceList extends IqParser implements XmlHandler {

	private final String label = "ParseProtectPriceList";
	
	private int resultCode;
	private ArrayList items;
	/**
	 * One list shared by every entry. Each entry's records show all text elements in the reply,
	 * whether they come before or after that item.
	 */
	private ArrayList texts;
	private final String errorTag = "error";

	public ParseProtectPriceList() {
	}

	@Override
	public void parse(Command cmd, String xml, NetCallback caller) {
		this.listener = caller;
		this.resultCode = 0;
		this.items = null;
		this.texts = null;
		this.items = new ArrayList();
		this.texts = new ArrayList();
		this.parseWith(cmd, xml, this);
	}

	@Override
	public void onErrorText(String localName) {
		if (localName.equals(errorTag)) {
			String code = this.getAttribute("code");
			resultCode = NumberParser.parseIntOrDefault(code, 0);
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
		if (qName.equals("item")) {
			PageResult result = new PageResult();
			result.setOrderNo(this.getAttribute("id"));
			String moneytype=this.getAttribute("moneytype");
			// Maps the money type to a status: exactly "gold" gives 0, anything else gives 1.
			if(moneytype.equals("gold")){
				result.setStatus(0);
			} else {
				result.setStatus(1);
			}
			// total, average and duration go to NumberParser as longs into the start, end and
			// update time slots. save becomes count with 0 as the fallback argument.
			result.setStartTime(NumberParser.parseLongOrDefault(this
					.getAttribute("total"), 0));
			result.setEndTime(NumberParser.parseLongOrDefault(this
					.getAttribute("average"), 0));
			result.setUpdateTime(NumberParser.parseLongOrDefault(this
					.getAttribute("duration"), 0));
			result.setCount(NumberParser.parseIntOrDefault(this
					.getAttribute("save"), 0));
			result.setIcon(this.getAttribute("pic"));
            // The list itself is attached, not a copy, so later text elements still show up in
            // this entry.
            result.setRecords(texts);
			items.add(result);
		} else if(qName.equals("text")){
			this.texts.add(this.readText());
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
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onProtectPriceList(resultCode,items);
		}
	}
}
