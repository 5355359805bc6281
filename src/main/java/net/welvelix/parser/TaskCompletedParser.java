/*
 * Reports only the error code of a response. It records the code attribute of an error element and
 * sends it as the flags of a TASK_COMPLETED_NOTIFY RequestInfo when the document ends. Resetting
 * errorCode in parse keeps an earlier failure from carrying into the next result.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class TaskCompletedParser extends BaseIqParser implements XmlHandler {

	@Override
	public void parse(Command p, String data, ResultListener l) {
		errorCode = 0;
		callback = l;
		super.runParser(p, data, this);
		
	}
	

	@Override
	public void onErrorText(String tag) {
		if(tag.equals("error")){
			// A code that cannot be parsed becomes 0. That is the same value reported when no
			// error element appears at all.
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
	protected void notifyCallback() {
		super.notifyCallback();
		if(this.callback!=null){
			RequestInfo info = new RequestInfo(EventType.TASK_COMPLETED_NOTIFY);
			info.setFlags(errorCode);
			callback.onResponse(info);
		}
	}

}
