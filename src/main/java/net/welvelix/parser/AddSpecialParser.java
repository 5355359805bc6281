/*
 * Parses an IQ reply to an add-special request. parse runs parseWith with this object as the
 * element handler. Result-type jid and bothver elements fill jid and bothVer, and an error element
 * sets code from its code attribute. endDocument then passes all three values to the callback's
 * onAddSpecial.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class AddSpecialParser extends IqParser implements IqElementHandler {

    private final String tag = "AddSpcialParser";
    private String code = "0";
    private String jid = "";
    private String bothVer = "";

    @Override
    public void parse(Command c, String d, NetCallback callback) {
        super.parse(c, d, callback);
        resultType = c.getAction();
        listener = callback;
        parseWith(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        // The code attribute is stored as text without parsing, so code keeps its initial "0"
        // unless an error element arrives.
        if (tag.equals("error")) code = getAttribute("code");
    }

	@Override
    public void onSetText(String tag) {
    }

	@Override
    public void onGetText(String tag) {
    }

	@Override
    public void onResultText(String tag) {
        if (tag.equals("jid")) {
            jid = readText();
        } else if (tag.equals("bothver")) {
            bothVer = readText();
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
        dispatchResult();
    }

	@Override
    protected void dispatchResult() {
        super.dispatchResult();
        if (listener != null) {
            listener.onAddSpecial(jid, bothVer, code);
        }
    }

}
