/*
 * Reads a wedding glamour reply, keeping an error code and the glamour value, and sends both in a
 * WEDDING_MEILI RequestInfo when the document ends. parse resets both numbers to 0 before running
 * the parser with this object as the handler, so missing elements report 0.
 */
package net.welvelix.parser;

public class WeddingMeiLiParser extends BaseIqParser implements XmlHandler {
	private int meiLiCode;
	private int glamour;

	private final String parserName = "WeddingMeiLiParse";
	private final String errorTag = "error";

	public WeddingMeiLiParser() {
	}

	@Override
    public void parse(net.calnovan.Command command, String xmlString,
                      net.calnovan.ResultListener ul) {
        this.callback = ul;
        meiLiCode = 0;
        glamour = 0;
        this.runParser(command, xmlString, this);
    }

	@Override
	public void onErrorText(String elementName) {
		if (elementName.equals(errorTag)) {
			String codeStr = readAttribute("code");
			// 0 is the fallback, so an unreadable code looks like no error.
			meiLiCode = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(codeStr, 0);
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
		if ("glamour".equals(elementName)) {
			String meiliStr = readText();
			// Glamour text is parsed as an int, with 0 as the default for unreadable text.
			glamour = com.elvavan.cnmeach.newpack.util.NumberParser.parseIntOrDefault(meiliStr, 0);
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
					net.calnovan.EventType.WEDDING_MEILI); 
			// The error code is sent as the sequence and the glamour value as the state.
			requestInfo.setSequence(meiLiCode);
			requestInfo.setState(glamour);
			this.callback.onResponse(requestInfo);
		}
	}
}
