/*
 * Parses a forbidden-word response that comes in one of two shapes and reports it through the
 * ResultListener. parse clears errorCode, the word list and the version, and runParser then drives
 * the handler. Word tags on the result path append their text, a version tag on the set path
 * records a version, and endDocument calls notifyCallback. A response that carries a version is
 * sent as an update event with that version; otherwise the word list is sent.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

/**
 * Parses forbidden words/phrases in chat conversation.
 */
public class ForbiddenWordParser extends BaseIqParser implements XmlHandler {
    /**
     * Words in document order, with duplicates kept.
     */
    private ArrayList words;
    private String version;

    @Override
    public void parse(Command parseWith, String data, ResultListener callback) {
        errorCode = 0;
        this.callback = callback;

        words = null;
        words = new ArrayList();
        // version must start as null on each call, because notifyCallback treats a non-null value
        // as the signal to send the update event.
        version = null;

        runParser(parseWith, data, this);
    }

    @Override
    public void onErrorText(String currentTag) {
        if (currentTag.equals("error"))
            errorCode = NumberParser.parseIntOrDefault(
                    readAttribute("code"), 0);
    }

    @Override
    public void onSetText(String currentTag) {
        if ("version".equals(currentTag))
            version = readText();
    }

    @Override
    public void onGetText(String currentTag) {
    }

    @Override
    public void onResultText(String currentTag) {
        if (currentTag.equals("word")) {
            String word = readText();
            words.add(word);
        }
    }

    @Override
    public void endElement(String namespace) {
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
            RequestInfo r = new RequestInfo(EventType.XMPP_FORBIDDEN_WORD);
            r.setFlags(errorCode);

            // With a version, the handler becomes XMPP_FORBIDDEN_WORD_UPDATE, the version goes in
            // requestId and no payload is set, so any collected words are not delivered. Without a
            // version, the words list is the payload.
            if (version != null) {
                r.setHandler(EventType.XMPP_FORBIDDEN_WORD_UPDATE);
                r.setRequestId(version);
            } else {
                r.setPayload(words);
            }

            callback.onResponse(r);
        }
    }

}
