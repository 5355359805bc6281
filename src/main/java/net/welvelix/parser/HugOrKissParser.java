/*
 * Parses the reply to a hug or kiss action. The result elements user and type give the other party
 * and the kind of action, and an error element gives a numeric code. endDocument passes code, user
 * and type to onHugOrKiss. parse resets all three before each run.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public class HugOrKissParser extends IqParser implements IqElementHandler {

    private final String tag = "HugOrKissParse";
    private final String errorTag = "error";
    private String type;
    private String user;
    private int code;

    @Override
    public void parse(Command c, String d, NetCallback callback) {
        listener = callback;
        code = 0;
        user = null;
        type = null;
        parseWith(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        // A missing or non-numeric code becomes 0, the same value as no error.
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
        if (tag.equals("user")) {
            user = readText();
        } else if (tag.equals("type")) {
            type = readText();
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
        // Runs the superclass dispatch first, then calls the listener only when one was given.
        super.dispatchResult();
        if (listener != null) {
            listener.onHugOrKiss(code, user, type);
        }
    }

}
