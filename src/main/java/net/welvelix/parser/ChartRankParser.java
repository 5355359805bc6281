/*
 * Parses a paged ranking list from an IQ result. Each item element becomes a SelectorItem built
 * from its attributes, and the items element's more attribute tells whether further pages exist. A
 * clrank element's text is kept as a separate string. parse resets all state, including a fresh
 * list, before running the parser with this object as handler; endDocument hands the error code,
 * list, more flag and clrank to onListLoadedWithFlag.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.SelectorItem;
import net.calnovan.Command;
import net.calnovan.ResultListener;

public class ChartRankParser extends BaseIqParser implements IqElementHandler {

    private boolean more;
    private String clrank;
    private ArrayList items;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        errorCode = 0;
        this.callback = callback;

        // The old list is cleared before it is replaced, so a list already delivered to a callback
        // is emptied when this parser runs again.
        if (items != null) {
            items.clear();
            items = null;
        }
        more = false;
        clrank = null;
        items = new ArrayList();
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
        if (tag.equals("item")) {
            SelectorItem item = new SelectorItem();
            item.setSex(readAttribute("sex"));
            item.setJid(readAttribute("jid"));
            item.setNick(readAttribute("nick"));
            item.setAvatar(readAttribute("avatar"));
            // The winjindou attribute goes into the label and rank goes into count; every numeric
            // attribute that is missing or not a number becomes 0.
            item.setLabel(readAttribute("winjindou"));
            item.setCount(NumberParser.parseIntOrDefault(readAttribute("rank"), 0));
            item.setFamLevel(NumberParser.parseIntOrDefault(readAttribute("famouslevel"), 0));
            item.setVauth(NumberParser.parseIntOrDefault(readAttribute("vauthed"), 0));
            item.setVip(NumberParser.parseIntOrDefault(readAttribute("viplevel"), 0));
            item.setMeiliLevel(NumberParser.parseIntOrDefault(readAttribute("meililevel"), 0));
            item.setAreaMeiliLevel(NumberParser.parseIntOrDefault(readAttribute("areameililevel"), 0));
            item.setNvshenLevel(NumberParser.parseIntOrDefault(readAttribute("nvshenlevel"), 0));
            item.setAreaNvshenLevel(NumberParser.parseIntOrDefault(readAttribute("areanvshenlevel"), 0));
            items.add(item);
        } else if (tag.equals("clrank")) {
            this.clrank = readText();
        } else if (tag.equals("items")) {
            // Only the exact string "true" sets more, and once set it stays true for the rest of
            // this parse.
            if ("true".equals(readAttribute("more"))) more = true;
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
            callback.onListLoadedWithFlag(errorCode, items, more, clrank);
        }
    }

}
