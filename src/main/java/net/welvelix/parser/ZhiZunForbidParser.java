/*
 * Parses the reply to a forbid request. It collects an error code and the jid text from the result
 * part, and sends them in a ZHI_ZUN_FORBIT_USER RequestInfo at document end. parse resets code to
 * 0 and jid to null before running the parser with this object as the handler, so a reply without
 * a jid element reports null.
 */
package net.welvelix.parser;

public class ZhiZunForbidParser extends BaseIqParser implements XmlHandler {
	private int code;
	private String jid;

	private final String parserName = "ZhiZunForbidParser";
	private final String errorTag = "error";

	public ZhiZunForbidParser() {
	}

	@Override
    public void parse(net.calnovan.Command command, String xmlString,
                      net.calnovan.ResultListener ul) {
        this.callback = ul;
        code = 0;
        jid = null;

        this.runParser(command, xmlString, this);
    }

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = readAttribute("code");
			// 0 is the fallback, so an unreadable code cannot be told apart from success.
			code = com.elvavan.cnmeach.newpack.util.NumberParser
					.parseIntOrDefault(codeStr, 0);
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
		if ("jid".equals(elementName)) {
			// The jid text is kept exactly as read.
			jid = readText();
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
	
	@Override
	protected void notifyCallback() {
        super.notifyCallback();
        if (this.callback != null) {
            net.calnovan.RequestInfo requestInfo = new net.calnovan.RequestInfo(
                    net.calnovan.EventType.ZHI_ZUN_FORBIT_USER);
            // The error code goes in flags and the jid in the request id.
            requestInfo.setFlags(code);
            requestInfo.setRequestId(jid);
            this.callback.onResponse(requestInfo);
        }
    }
}
