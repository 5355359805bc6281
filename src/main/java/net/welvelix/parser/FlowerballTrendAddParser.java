/*
 * Parses the response to adding a flowerball trend and hands the created FlowerballTrendsItem to
 * NetCallback.onFlowerballTrendAdded. parse clears the previous trend, stores the command's action
 * as resultType and runs parseWith. An item tag on the set path builds the trend, and endDocument
 * dispatches it.
 */
package net.welvelix.parser;

import net.dalrira.FlowerballTrendsItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;
import com.elvavan.cnmeach.util.StringUtils;

public class FlowerballTrendAddParser extends IqParser implements XmlHandler {

	private final String parserName = "FlowerballTrendsAddParser";

	private FlowerballTrendsItem trend;
	
	@Override
	public void parse(Command parseWith, String data, NetCallback callback) {
		// Cleared first, so a response without an item tag reports null rather than a trend from
		// an earlier call.
		trend = null;
		super.parse(parseWith, data, callback);
		resultType = parseWith.getAction();
		listener = callback;

		parseWith(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		
	}

	@Override
	public void onSetText(String currentTag) {
		if (currentTag.equals("item")){
			String time = getAttribute("time");
			String desc = getAttribute("desc");
			// An empty or missing time becomes 0; otherwise the text is parsed as a long, so
			// "1500" gives 1500.
			long timeValue = (!StringUtils.isEmpty(time)) ? Long.parseLong(time) : 0;			
			trend = new FlowerballTrendsItem(timeValue, desc);		
		}		
	}

	@Override
	public void onGetText(String currentTag) {		
	}

	@Override
	public void onResultText(String currentTag) {		
	}

	@Override
	public void endElement(String namespace) {		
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

		if (listener != null)
			listener.onFlowerballTrendAdded(trend);
				
	}
}
