/*
 * Parses a blacklist notice that arrives as an IQ set. parse resets its state and runs the parser
 * with this object as handler. Set-type elements supply the sender jid and whether the notice type
 * is add. endDocument packs both, with the error code, into a RequestInfo tagged
 * XMPP_IN_BLACKLIST_NOTICE for the ResultListener.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * BlacklistNoticeParser This class parses xml of blacklist notices
 */
public class BlacklistNoticeParser extends BaseIqParser implements IqElementHandler {

    private String fromJid;
    private boolean isAdd = false;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        // Resetting errorCode, fromJid and isAdd before each run means an instance that parses
        // several notices never reports an earlier notice's values.
        errorCode = 0;
        this.callback = callback;
        fromJid = null;
        isAdd = false;
        runParser(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        if (tag.equals("error")) errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
    }

	@Override
    public void onSetText(String tag) {
        if (tag.equals("fromjid")) {
            fromJid = readText();
        } else if ("type".equals(tag)) {
            String type = readText();
            // Only the exact text "add" sets the flag; any other type, such as a missing value,
            // leaves isAdd false.
            if ("add".equals(type)) {
                isAdd = true;
            }
        }
    }

	@Override
    public void onGetText(String tag) {
    }

	@Override
    public void onResultText(String tag) {
    }

	@Override
    public void endElement(String tag) {
    }

	@Override
    public void startDocument() {
    }

	@Override
    public void endDocument() {
        notifyCallback();
    }

	@Override
    protected void notifyCallback() {
        super.notifyCallback();
        if (callback != null) {
            RequestInfo result = new RequestInfo(EventType.XMPP_IN_BLACKLIST_NOTICE);
            // RequestInfo carries this result under generic names: flags holds the error code,
            // requestId the sender jid, and encrypted the add flag.
            result.setFlags(errorCode);
            result.setRequestId(fromJid);
            result.setEncrypted(isAdd);
            callback.onResponse(result);
        }
    }
}
