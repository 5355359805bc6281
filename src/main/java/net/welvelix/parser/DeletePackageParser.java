/*
 * Turns a delete-package response into a DELETE_PACKAGE_PROPS event whose flags hold the error
 * code. Only the error path is read: the text of a code tag becomes errorCode and every other
 * callback ignores its tag. endDocument then calls notifyCallback to deliver the result.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

/**
 * Parses delete package response
 */

public class DeletePackageParser extends BaseIqParser implements XmlHandler {

    private final String codeKey = "code";

    @Override
    public void parse(Command parseWith, String data, ResultListener callback) {
        this.callback = callback;
        // Reset on each call, so a reused parser reports 0 unless this response carries its own
        // code.
        errorCode = 0;

        runParser(parseWith, data, this);
    }

    @Override
    public void onErrorText(String currentTag) {
        // Here the code comes from the text of a code tag, not from a code attribute on an error
        // tag as in several sibling parsers. Text that cannot be parsed gives 0.
        if (currentTag.equals(codeKey))
            errorCode = NumberParser.parseIntOrDefault(readText(), 0);
    }

    @Override
    public void onSetText(String currentTag) {
    }

    @Override
    public void onGetText(String currentTag) {
    }

    @Override
    public void onResultText(String currentTag) {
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
            RequestInfo r = new RequestInfo(EventType.DELETE_PACKAGE_PROPS);
            r.setFlags(errorCode);
            callback.onResponse(r);
        }
    }

}
