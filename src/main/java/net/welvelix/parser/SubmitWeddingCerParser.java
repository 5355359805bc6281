/*
 * Reads an error code and the text of a date element from a response. When the document ends, it
 * reports them as a COMMIT_WEDDING_BUZHI RequestInfo. parse clears both values before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SubmitWeddingCerParser extends BaseIqParser implements XmlHandler{
	private String date;
	
	private final String parserName = "SubmitWeddingCerParse";
	private final String errorElement = "error";

	@Override
	public void parse(Command p, String data, ResultListener l) {
		callback = l;
		resultCode = 0;
		date = null;
		super.runParser(p, data, this);
	}
	
	/**
	 * Kept apart from the inherited errorCode. Only this field is reported.
	 */
	private int resultCode;

	@Override
	public void onErrorText(String tag) {
		if(tag.equals(errorElement)){
			resultCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
		if(tag.equals("date")){
			// If several date elements appear, the last one wins.
			date = readText();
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
	protected void notifyCallback() {
		super.notifyCallback();
		if(callback != null){
			RequestInfo info = new RequestInfo(EventType.COMMIT_WEDDING_BUZHI);
			// The code goes into sequence rather than flags. The payload is the date string, which
			// is null when no date element appeared.
			info.setSequence(resultCode);
			info.setPayload(date);
			callback.onResponse(info);
		}
		
	}

}
