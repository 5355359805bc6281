/*
 * Fills a RangeConfig describing an organisation box from a result reply. It records key counts,
 * costs, which currency applies, and a list of ResultGroup prizes taken from item elements. The
 * error code and the filled object go out as an XMPP_GET_ORG_BOX_INFO RequestInfo, after
 * endDocument copies the collected items into it.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.RangeConfig;
import net.dalrira.ResultGroup;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 公会宝箱信息解析
 * 
 * 
 */
public class OrgBoxInfoParser extends BaseIqParser implements XmlHandler {
	private RangeConfig boxInfo;
	private ArrayList items;

	public OrgBoxInfoParser() {
	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		errorCode = 0;
		boxInfo = new RangeConfig();
		if (items != null) {
			items.clear();
			items = null;
		}
		items = new ArrayList();
		this.callback = listener;
		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {
		// useGold follows the last of the jindou, gold, silverkey or goldkey elements seen, so
		// element order decides the currency. For example, jindou followed by goldkey gives true.
		if (tag.equals("jindou")) {
			boxInfo.useGold = false;
		} else if (tag.equals("gold")) {
			boxInfo.useGold = true;
		} else if (tag.equals("silverkey")) {
			boxInfo.silverKey = readText();
			boxInfo.useGold = false;
		} else if (tag.equals("goldkey")) {
			boxInfo.goldKey = readText();
			boxInfo.useGold = true;
		} else if (tag.equals("costjindou")) {
			boxInfo.costJindou = readText();
		} else if (tag.equals("costgold")) {
			boxInfo.costGold = readText();
		} else if (tag.equals("item")) {
			ResultGroup group = new ResultGroup();
			// The ResultGroup fields are reused: title holds props and subtitle holds propsname.
			group.setTitle(readAttribute("props"));
			group.setSubtitle(readAttribute("propsname"));
			group.fileId = readAttribute("fileid");
			items.add(group);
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
		// Copying into a new list means boxInfo keeps its prizes even when the next parse clears
		// items.
		boxInfo.items = new ArrayList();
		boxInfo.items.addAll(items);
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (null != callback) {
			RequestInfo info = new RequestInfo(EventType.XMPP_GET_ORG_BOX_INFO);
			info.setFlags(errorCode);
			info.setPayload(boxInfo);
			callback.onResponse(info);
		}
	}
}
