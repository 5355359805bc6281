/*
 * Parses the reply to a proposal answer. parse clears the state and creates an empty UserInfo.
 * onResultText stores the applicant and marryid texts in that UserInfo and sets accepted from the
 * answer text, and onErrorText keeps the error code. endDocument hands all three values to the
 * callback through notifyCache.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.UserInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ResponseProposeParser extends BaseIqParser implements XmlHandler{

	private final String parserName = "ResponseProposeParse";
	private final String errorKey = "error";
	private int resultCode;
	private UserInfo proposal;
	private boolean accepted;
	
	@Override
	public void parse(Command command, String data,
			ResultListener callback) {
		this.callback = callback;
		this.resultCode = 0;
		this.proposal = null;
		// A fresh UserInfo is made on each run, so the payload is never null, even when no fields
		// arrive.
		this.proposal = new UserInfo();
		this.accepted = false;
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
		if(name.equals("applicant")){
			String applicant = this.readText();
			// The applicant text goes into the website field and marryid into the hometown field;
			// readers of the payload must look there.
			this.proposal.setWebsite(applicant);
		}else if(name.equals("answer")){
			String answer = this.readText();
			// Only the exact text agree counts as acceptance; any other text, including a
			// different letter case, leaves accepted false.
			if(answer.equals("agree")){
				this.accepted = true;
			}else{
				this.accepted = false;
			}
		}else if(name.equals("marryid")){
			String marryid = this.readText();
			this.proposal.setHometown(marryid);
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
			RequestInfo reqInfo = new RequestInfo(EventType.RESPONSE_QIUHUN);
			// The error code goes in the sequence slot and the acceptance in the encrypted flag,
			// so consumers of RESPONSE_QIUHUN must read them from those slots.
			reqInfo.setSequence(this.resultCode);
			reqInfo.setEncrypted(this.accepted);
			reqInfo.setPayload(this.proposal);
			callback.onResponse(reqInfo);
		}
	}

}
