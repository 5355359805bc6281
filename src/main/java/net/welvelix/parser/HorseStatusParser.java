/*
 * Parses a horse-match status reply into a LimitConfig. The matchid text goes to offset, downlimit
 * to pageSize and uplimit to maxCount. endDocument returns the object in a RequestInfo tagged
 * XMPP_GET_HORSE_STATUS with the error code as flags. A new LimitConfig is made on every parse.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.LimitConfig;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class HorseStatusParser extends BaseIqParser implements IqElementHandler {

    private LimitConfig matchInfo;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        errorCode = 0;
        this.callback = callback;
        matchInfo = null;
        matchInfo = new LimitConfig();
        runParser(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        if (tag.equals("error")) errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
    }

	@Override
    public void onSetText(String tag) {
    }

	@Override
    public void onGetText(String tag) {
    }

	@Override
    public void onResultText(String tag) {
        if (tag.equals("matchid")) {
            // Defaults for missing or non-integer text are 0 for matchid, 100 for downlimit and
            // 100000 for uplimit. An element that is not sent leaves the field as LimitConfig
            // starts it.
            matchInfo.offset = NumberParser.parseIntOrDefault(readText(), 0);
        } else if (tag.equals("downlimit")) {
            matchInfo.pageSize = NumberParser.parseIntOrDefault(readText(), 100);
        } else if (tag.equals("uplimit")) {
            matchInfo.maxCount = NumberParser.parseIntOrDefault(readText(), 100000);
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
            RequestInfo result = new RequestInfo(EventType.XMPP_GET_HORSE_STATUS);
            result.setFlags(errorCode);
            result.setPayload(matchInfo);
            callback.onResponse(result);
        }
    }

}
