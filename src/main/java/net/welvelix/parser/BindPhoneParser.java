/*
 * Parses the reply to a bind-phone request. It collects the error code and the phone number that
 * the reply echoes, and sends both to the listener in a BIND_PHONE RequestInfo when the document
 * ends. parse resets both fields before running the parser, so each reply starts from code 0 and
 * an empty phone.
 */
package net.welvelix.parser;

public class BindPhoneParser extends BaseIqParser implements XmlHandler {
	private int code = 0;
	private String phone = ""; // 手机号码
	
	private String parserName = "BindPhoneIqParser";

	public BindPhoneParser() {
		super();
	}

	@Override
	public void parse(net.calnovan.Command command, String xmlString,
                      net.calnovan.ResultListener ul) {
        resultType = command.getAction();
        this.callback = ul;
        code = 0;
        // An empty string, not null, is what the receiver gets when the reply has no phone
        // element.
        phone = "";
        this.runParser(command, xmlString, this);
    }

	@Override
	public void onErrorText(String elementName) {
		if ("error".equals(elementName)) {
			String cod = this.readAttribute("code");
			// Integer.parseInt throws NumberFormatException if the code text is not a decimal
			// integer.
			code = Integer.parseInt(cod);
		}
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (this.callback != null) {
			net.calnovan.RequestInfo ri = new net.calnovan.RequestInfo(net.calnovan.EventType.BIND_PHONE);
			// The error code goes in the sequence slot and the phone text goes in the request id.
			ri.setSequence(code);
			ri.setRequestId(phone);
			this.callback.onResponse(ri);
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
		if("phone".equals(elementName)){
			phone = readText();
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
		this.notifyCallback();
	}
}
