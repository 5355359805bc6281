/*
 * Collects a page of flowerball trends and a has-more flag, and reports them via
 * NetCallback.onFlowerballTrendsReceived. parse resets the flag, creates a new list and stores the
 * action as resultType before parseWith runs. Each item tag on the result path adds a trend and a
 * more tag can set the flag. endDocument dispatches both.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.FlowerballTrendsItem;
import net.calnovan.Command;
import net.calnovan.NetCallback;
import com.elvavan.cnmeach.util.StringUtils;

public class FlowerballTrendGetParser extends IqParser implements XmlHandler {

	private final String parserName = "FlowerballTrendsGetParser";

	private ArrayList trends;
	private boolean more;
	
	public FlowerballTrendGetParser(){
		more = false;
	}
	
	@Override
	public void parse(Command parseWith, String data, NetCallback callback) {
		super.parse(parseWith, data, callback);
		resultType = parseWith.getAction();
		listener = callback;

		more = false;
		// A new list on each call keeps trends from a previous response out of this result.
		trends = new ArrayList();
		
		parseWith(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		
	}

	@Override
	public void onSetText(String currentTag) {
		
	}

	@Override
	public void onGetText(String currentTag) {		
	}

	@Override
	public void onResultText(String currentTag) {
		if (currentTag.equals("item")){
			String time = getAttribute("time");
			String desc = getAttribute("desc");
			// An empty or missing time gives 0; other text is parsed as a long.
			long timeValue = (!StringUtils.isEmpty(time)) ? Long.parseLong(time) : 0;			
			FlowerballTrendsItem itemAttr = new FlowerballTrendsItem(timeValue, desc);
			
			if(trends != null)
				trends.add(itemAttr);
		}else if(currentTag.equals("more")){
			String tempMore = readText();					
			// The comparison ignores case, so "TRUE" and "true" both set the flag. Any other value
			// leaves it false, as reset in parse.
			if(!StringUtils.isEmpty(tempMore) && tempMore.equalsIgnoreCase("true")){
				more = true;		//是否还有更多的数据
			}			
		}		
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
			listener.onFlowerballTrendsReceived(trends, more);
				
	}
}
