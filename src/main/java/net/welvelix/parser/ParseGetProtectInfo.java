/*
 * Turns a protect-info reply into an error code, a PageResult summary and a RoomConfig for
 * onGetProtectInfo. parse resets all three and runs parseWith with this object as the handler.
 * Result callbacks fill the summary from text elements and the RoomConfig from a stone element's
 * attributes. They also collect text elements, and the end of a desc element attaches those texts
 * to the summary. endDocument dispatches the result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.PageResult;
import net.dalrira.RoomConfig;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ParseGetProtectInfo extends IqParser implements XmlHandler {

	private final String label = "ParseGetProtectInfo";

	private int resultCode;
	private PageResult protectInfo;
	private final String errorTag = "error";
	private RoomConfig stone;
	/**
	 * Collects text elements. It reaches the summary only when a desc element closes, so texts in
	 * a reply without desc are not delivered.
	 */
	private ArrayList texts;

	public ParseGetProtectInfo() {
	}

	@Override
	public void parse(Command cmd, String xml, NetCallback caller) {
		this.listener = caller;
		this.resultCode = 0;
		this.protectInfo = null;
		this.texts = null;
		this.stone = null;
		this.protectInfo = new PageResult();
		this.texts = new ArrayList();
		this.stone = new RoomConfig();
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
		if (qName.equals("jid")) {
			// Elements are mapped by position: jid into name, protector into description, level
			// into type, days into rank and rank into level.
			this.protectInfo.setName(this.readText());
		} else if (qName.equals("protector")) {
			this.protectInfo.setDescription(this.readText());
		} else if (qName.equals("level")) {
			this.protectInfo.setType(NumberParser.parseIntOrDefault(this
					.readText(), 0));
		} else if (qName.equals("days")) {
			this.protectInfo.setRank(NumberParser.parseIntOrDefault(this
					.readText(), 0));
		} else if (qName.equals("rank")) {
			this.protectInfo.setLevel(NumberParser.parseIntOrDefault(this
					.readText(), 0));
		} else if (qName.equals("text")) {
			this.texts.add(this.readText());
		} else if (qName.equals("stone")) {
			// The stone's id goes into title and needdays into hp.
			this.stone.setTitle(this.getAttribute("id"));
			this.stone.setHp(NumberParser.parseIntOrDefault(this
					.getAttribute("needdays"), 0));
			String flag = this.getAttribute("married");
			// Only the exact string "true" sets ready; any other value clears it.
			if (flag.equals("true")) {
				this.stone.setReady(true);
			} else {
				this.stone.setReady(false);
			}
		}
	}

	@Override
	public void endElement(String qName) {
		if (qName.equals("desc")) {
			// The list itself is attached, not a copy, so texts read after desc closes would also
			// appear in the records.
			this.protectInfo.setRecords(this.texts);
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
		if (listener != null) {
			listener.onGetProtectInfo(this.resultCode,
					this.protectInfo, this.stone);
		}
	}
}
