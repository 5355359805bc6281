/*
 * Turns one response document into a BE_USE_SKILL RequestInfo and hands it to the ResultListener.
 * parse clears the four result fields and runs the parser with this object as the handler.
 * onErrorText and onResultText fill the fields as elements arrive, and endDocument sends the
 * result. All parse state lives in instance fields, so an instance can be reused, but only for one
 * document at a time.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class BeUseSkillParser extends BaseIqParser implements XmlHandler {
	private int code;
	private String skid;
	private String touser;
	private String duration;
	
	private final String errorTag = "error";

	public BeUseSkillParser(){
		
	}
	
	@Override
	public void parse(Command command, String xmlString, ResultListener callback) {
        super.parse(command, xmlString, callback);
        this.callback = callback;
        // Cleared before each run so that values from an earlier document cannot leak into this
        // result.
        code = 0;
        skid = null;
        touser = null;
        duration = null;
        this.runParser(command, xmlString, this);
    }

    @Override
    public void onErrorText(String elementName) {
        if (errorTag.equals(elementName)) {
            String codeStr = this.readAttribute("code");
            // 0 is the fallback passed to parseIntOrDefault, so an unreadable code reads the same
            // as no error.
            code = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
        }
    }

    @Override
    public void onSetText(String elementName) {

    }

    @Override
    public void onGetText(String elementName) {

    }

    @Override
    public void onResultText(String elementName) {
        if ("skid".equals(elementName)) {
        	skid = readText();
        } else if ("touser".equals(elementName)){
        	touser = readText();
        } else if ("duration".equals(elementName)){
        	duration = readText();
        }
    }

    @Override
    public void endElement(String elementName) {

    }

    @Override
    public void startDocument() {

    }

    @Override
    public void endDocument() {
        // Reporting waits for the end of the document, so the callback sees every field that the
        // document supplied.
        this.notifyCallback();
    }

    @Override
    protected void notifyCallback() {
    	super.notifyCallback();
    	if (this.callback != null) {
    		RequestInfo requestInfo = new RequestInfo(
                    EventType.BE_USE_SKILL);
            // RequestInfo slots are reused: code goes in flags, skid in request id, touser in
            // request type, and duration in target jid. Receivers must read them from these slots.
            requestInfo.setFlags(code);
            requestInfo.setRequestId(skid);
            requestInfo.setRequestType(touser);
            requestInfo.setTargetJid(duration);
            this.callback.onResponse(requestInfo);
        }
    }
}
