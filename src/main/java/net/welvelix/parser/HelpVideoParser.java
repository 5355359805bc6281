/*
 * Parses a help-video reply. A media element in a result supplies the thumbnail and video URL, and
 * an error element supplies a numeric code. endDocument returns these in a RequestInfo tagged
 * GET_HELP_VIDEO. parse clears all three values first, so each reply stands alone.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * HelpVideoParser
 * <p/>
 * This class parse xml of help video.
 */
public class HelpVideoParser extends BaseIqParser implements IqElementHandler {

    private final String errorTag = "error";
    private int code;
    private String thumb;
    private String url;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        thumb = null;
        url = null;
        code = 0;
        this.callback = callback;
        runParser(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        if (tag.equals(errorTag)) code = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
    }

	@Override
    public void onSetText(String tag) {
    }

	@Override
    public void onGetText(String tag) {
    }

	@Override
    public void onResultText(String tag) {
        // If several media elements arrive, the last one's attributes win.
        if ("media".equals(tag)) {
            thumb = readAttribute("thumb");
            url = readAttribute("url");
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
        notifyCallback();
    }

	@Override
    protected void notifyCallback() {
        super.notifyCallback();
        if (callback != null) {
            RequestInfo result = new RequestInfo(EventType.GET_HELP_VIDEO);
            // The thumbnail travels in requestId and the URL in requestType; code stays 0 when no
            // error element appeared.
            result.setFlags(code);
            result.setRequestId(thumb);
            result.setRequestType(url);
            callback.onResponse(result);
        }
    }

}
