/*
 * Parses one page of the interested list. Each item element becomes an OnlineUser filled from its
 * attributes, and the items element's more attribute marks whether further pages exist. parse
 * resets the flag, code and list, then runs the parser with this object as handler. endDocument
 * returns the list in a RequestInfo tagged GET_INTERESTED_LIST.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.OnlineUser;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * InterestedListParser
 * <p/>
 * This class parse xml of interested list.
 */
public class InterestedListParser extends BaseIqParser implements IqElementHandler {

    private final String errorTag = "error";
    private boolean more = false;
    private int code;
    private ArrayList list;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        more = false;
        code = 0;
        // A new list is made on each run, so a list handed to an earlier callback is not changed
        // by later parses.
        list = new ArrayList();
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
        if ("item".equals(tag)) {
            OnlineUser user = new OnlineUser();
            user.setJid(readAttribute("jid"));
            user.setNick(readAttribute("nick"));
            user.setSex(readAttribute("sex"));
            user.setAvatar(readAttribute("avatar"));
            // All user attributes here go to OnlineUser as raw strings, including vauth, viplevel
            // and famlevel; none of them is parsed into a number.
            user.setVauth(readAttribute("vauth"));
            user.setAge(readAttribute("age"));
            user.setShen(readAttribute("shen"));
            user.setZodiac(readAttribute("zodiac"));
            user.setVipLevel(readAttribute("viplevel"));
            System.out.println(readAttribute("nick") + readAttribute("viplevel"));
            user.setFamLevel(readAttribute("famlevel"));
            user.getSaddleInfo().setSaddle(readAttribute("saddle"));
            user.getSaddleInfo().setSdlev(readAttribute("sdlev"));
            list.add(user);
        } else if ("items".equals(tag)) {
            // Only the exact string "true" sets more.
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
            RequestInfo result = new RequestInfo(EventType.GET_INTERESTED_LIST);
            result.setFlags(code);
            result.setPayload(list);
            // The more flag travels in the encrypted field, the list in payload, and the error
            // code in flags.
            result.setEncrypted(more);
            callback.onResponse(result);
        }
    }

}
