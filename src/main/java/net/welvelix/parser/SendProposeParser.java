/*
 * Parses the reply to sending a proposal. parse clears the code and creates an empty UserInfo. The
 * marryid and withuser texts are stored in that UserInfo, and the error element's code attribute
 * is kept. endDocument sends the UserInfo and the code to the callback through notifyCache under
 * REUQEST_JIEHUN.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.UserInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class SendProposeParser extends BaseIqParser implements XmlHandler{

	private final String parserName = "SendProposeParse";
	private final String errorKey = "error";
	private int resultCode;
	private UserInfo proposal;

	@Override
	public void parse(Command command, String data,
			ResultListener callback) {
		this.callback = callback;
		this.resultCode = 0;
		this.proposal = null;
		// A new UserInfo is made on each run, so the payload is never null even without result
		// elements.
		this.proposal = new UserInfo();
		this.runParser(command, data, this);
	}

	@Override
	public void onSetText(String name) {
		
	}

	@Override
	public void onGetText(String name) {
		
	}

	@Override
	public void onResultText(String name) {
		
		if(name.equals("marryid")){
			String jiehunId = this.readText();
			// marryid goes into the hometown field and withuser into the note field; readers of
			// the payload must look there.
			this.proposal.setHometown(jiehunId);
		}else if(name.equals("withuser")){
			String jiehunNick = this.readText();
			this.proposal.setNote(jiehunNick);
		}
		
	}

	@Override
	public void onErrorText(String name) {
		if(name.equals(errorKey)){
			int errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
			this.resultCode = errorCode;
		}
	}

	@Override
	public void endElement(String name) {
		
	}

	@Override
	public void startDocument() {
		
	}

	@Override
	public void endDocument() {
		this.notifyCache();
	}

	protected void notifyCache() {
		super.notifyCache();
	
		if (callback != null) {
			RequestInfo reqInfo = new RequestInfo(EventType.REUQEST_JIEHUN);
			// The error code travels in the sequence slot, not the flags, and is 0 when the code
			// is absent or non-numeric.
			reqInfo.setSequence(this.resultCode);
			reqInfo.setPayload(this.proposal);
			callback.onResponse(reqInfo);
		}
	}

}
