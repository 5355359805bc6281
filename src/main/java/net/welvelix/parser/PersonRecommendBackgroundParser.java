/*
 * Builds a list of SettingItem entries, one for each "item" element in a result reply, from that
 * element's attributes. Error elements are ignored, so any reply yields a list, possibly empty.
 * endDocument calls notifyCallback, which sends the list as the payload of a
 * PERSION_TUIJIAN_BACKGROUND RequestInfo.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.SettingItem;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class PersonRecommendBackgroundParser extends BaseIqParser implements XmlHandler {

	private String parserName = "PersonRecommedBackgroundIQParser";
	private ArrayList<SettingItem> items;
	private SettingItem item;

	@Override
	public void parse(Command command, String xml, ResultListener resultListener) {
		this.callback = resultListener;

		item = null;
		// New list per parse; with no item elements the callback gets an empty list, not null.
		items = new ArrayList<SettingItem>();

		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String eventType) {

	}

	@Override
	public void onSetText(String eventType) {

	}

	@Override
	public void onGetText(String eventType) {

	}

	@Override
	public void onResultText(String eventType) {
		if ("item".equals(eventType)) {
			// A new SettingItem per element keeps entries distinct; items are appended in the
			// order the elements arrive.
			item = new SettingItem();

			// Attribute and setter names differ: fileid goes to title and largefileid goes to url.
			String url = readAttribute("fileid");
			item.setTitle(url);

			String thumb = readAttribute("largefileid");
			item.setUrl(thumb);

			int count = NumberParser.parseIntOrDefault(readAttribute("yinbi"), 0);
			item.setCount(count);

			String state = readAttribute("purchased");

			// Missing or empty "purchased" gives false, "0" gives false, and any other value, e.g.
			// "1" or "yes", gives true.
			boolean purchased = false;
			if (!TextUtils.isEmpty(state)) {
				if (!state.equals("0"))
					purchased = true;
			}
			item.setSelected(purchased);

			String ready = readAttribute("new");

			// Same rule for "new": only a non-empty value other than "0" makes the item ready.
			boolean isReady = false;
			if (!TextUtils.isEmpty(ready)) {
				if (!ready.equals("0"))
					isReady = true;
			}
			item.setReady(isReady);

			String name = readAttribute("name");
			item.setNote(name);

			// The "id" attribute is stored as the version, with 0 passed as the default.
			int version = NumberParser.parseIntOrDefault(readAttribute("id"), 0);
			item.setVersion(version);

			items.add(item);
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
			RequestInfo result = new RequestInfo(EventType.PERSION_TUIJIAN_BACKGROUND);
			result.setPayload(items);
			callback.onResponse(result);
		}
	}

}
