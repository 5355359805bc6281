/*
 * Parses the reply to inviting a user into an organization. A jid element in a result names the
 * invited user, and an error element gives a numeric code. endDocument passes both to
 * onInviteToOrg. parse clears both values before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class InviteToOrgParser extends IqParser implements IqElementHandler {

    private final String tag = "InvateUserToOrgParser";
    private final String errorTag = "error";
    private String jid;
    private int code;

    @Override
    public void parse(Command c, String d, NetCallback callback) {
        listener = callback;
        code = 0;
        jid = null;
        parseWith(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        // A missing or non-numeric code becomes 0, which cannot be told apart from success.
        if (tag.equals(errorTag)) code = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
    }

	@Override
    public void onSetText(String tag) {
    }

	@Override
    public void onGetText(String tag) {
    }

	@Override
    public void onResultText(String tag) {
        if ("jid".equals(tag)) {
            jid = readText();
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
            listener.onInviteToOrg(code, jid);
        }
    }

}
