/*
 * Parses the reply to placing a stake in a horse match into one RoundBase. The matchid, myhorse
 * and stake texts fill the round code, max players and end time. Each horse element adds a
 * ProgressSnapshot entry, and a wallet element fills the winner fields. parse makes a fresh
 * RoundBase per run, and endDocument returns it in a RequestInfo tagged
 * XMPP_HORSE_MATCH_TAKE_STAKIN_EVENT with the error code as flags.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.ProgressSnapshot;
import net.dalrira.RoundBase;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class HorseMatchParser extends BaseIqParser implements IqElementHandler {

    private RoundBase stakeInfo;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        errorCode = 0;
        this.callback = callback;
        stakeInfo = null;
        stakeInfo = new RoundBase();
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
            stakeInfo.setRoundCode(readText());
        } else if (tag.equals("myhorse")) {
            // myhorse defaults to 1 when missing or not numeric; stake defaults to 0.
            stakeInfo.setMaxPlayers(NumberParser.parseIntOrDefault(readText(), 1));
        } else if (tag.equals("stake")) {
            stakeInfo.setEndTime(NumberParser.parseLongOrDefault(readText(), 0));
        } else if (tag.equals("horse")) {
            ProgressSnapshot item = new ProgressSnapshot();
            // Horse attributes map to general field names: no into name, payval into ratio
            // (default 1.0F), and users into timestamp (default 1).
            item.setName(readAttribute("no"));
            item.setRatio(NumberParser.parseFloatOrDefault(readAttribute("payval"), 1.0F));
            item.setTimestamp(NumberParser.parseLongOrDefault(readAttribute("users"), 1));
            stakeInfo.getEntries().add(item);
        } else if (tag.equals("wallet")) {
            // The wallet's jindou and gold values are stored as strings in the winner avatar and
            // winner name fields.
            stakeInfo.setWinnerAvatar(readAttribute("jindou"));
            stakeInfo.setWinnerName(readAttribute("gold"));
            LogUtil.trace("我有多少钱" + stakeInfo.getWinnerAvatar());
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
            RequestInfo result = new RequestInfo(EventType.XMPP_HORSE_MATCH_TAKE_STAKIN_EVENT);
            result.setFlags(errorCode);
            result.setPayload(stakeInfo);
            callback.onResponse(result);
        }
    }

}
