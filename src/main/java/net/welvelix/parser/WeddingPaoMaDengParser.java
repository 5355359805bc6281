/*
 * Parses a reply that carries an anims text and an error code, and sends them in a
 * WEDDING_PAOMADENG_SERVER RequestInfo at document end. parse clears code to 0 and anims to an
 * empty string, then runs the parser with this object as the handler.
 */
package net.welvelix.parser;

public class WeddingPaoMaDengParser extends BaseIqParser implements XmlHandler {
	private String anims;
	private int code;

	private final String parserName = "WeddingPaoMaDengParser";
	private final String errorTag = "error";

	public WeddingPaoMaDengParser() {

	}

	@Override
    public void parse(net.calnovan.Command command, String xmlString,
                      net.calnovan.ResultListener ul) {
        this.callback = ul;
        code = 0;
        // Starts as an empty string, so the receiver gets empty text rather than null when no
        // anims element is read.
        anims = new String();
        this.runParser(command, xmlString, this);
    }

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = readAttribute("code");
			// An unreadable code falls back to 0, the same as no error.
			code = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
		}
	}

	@Override
	public void onSetText(String elementName) {
		if ("anims".equals(elementName)) {
			// Only an anims element handled through onSetText is read, and its text is kept
			// unchanged.
			anims = readText();
		}

	}

	@Override
	public void onGetText(String elementName) {

	}

	@Override
	public void onResultText(String elementName) {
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
					net.calnovan.EventType.WEDDING_PAOMADENG_SERVER);
			// The error code is sent as the sequence and the anims text as the request id.
			requestInfo.setSequence(code);
			requestInfo.setRequestId(anims);
			this.callback.onResponse(requestInfo);
		}
	}
}
