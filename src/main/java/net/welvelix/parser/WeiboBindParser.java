/*
 * Parses the reply to a bind request and reports only its error code, as the sequence of a
 * WEIBO_BIND RequestInfo, when the document ends. parse calls the base parse, sets the callback,
 * and clears weiboId and code before running the parser with this object as the handler.
 */
package net.welvelix.parser;

public class WeiboBindParser extends BaseIqParser implements XmlHandler {

	private String weiboId = null;
	private int code = 0;

	public WeiboBindParser() {
		super();
	}

	@Override
    public void parse(net.calnovan.Command command, String xmlString,
                      net.calnovan.ResultListener ul) {
        super.parse(command, xmlString, ul);
        this.callback = ul;
        weiboId = null;
        // Reset every time so that a reused instance reports 0 for a reply with no error element.
        code = 0;

        this.runParser(command, xmlString, this);
    }

	@Override
	public void onErrorText(String elementName) {
		if ("error".equals(elementName)) {
			String cod = this.readAttribute("code");
			// Integer.parseInt throws NumberFormatException if the code attribute is not a decimal
			// integer.
			code = Integer.parseInt(cod);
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
			net.calnovan.RequestInfo ri = new net.calnovan.RequestInfo(net.calnovan.EventType.WEIBO_BIND);
			// The sequence slot carries the code, and 0 means no error element was read.
			ri.setSequence(code);
			this.callback.onResponse(ri);
		}
	}
}
