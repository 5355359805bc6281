/*
 * Applies a user-center reply directly to the shared App.Session rather than building a payload.
 * parse resets the error code and runs the parser with this object as the handler. Each recognised
 * tag in onResultText overwrites the matching session value as it is read. endDocument then sends
 * an XMPP_GET_USER_CENTER response that carries only the event type and the error code as flags.
 * Because there is no payload, the new values are found on App.Session.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class UserCenterParser extends BaseIqParser implements
                                                         XmlHandler {
    @Override
    public void parse(Command command, String data, ResultListener callback) {
        // No fields hold parse results, so only the error code needs resetting before each run.
        errorCode = 0;
        this.callback = callback;
        runParser(command, data, this);
    }
    @Override
    public void onErrorText(String errorType) {
        if (errorType.equals("error")) {
            // A missing or non-numeric code becomes 0, the value parse starts with.
            errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),0);
        }
    }
    @Override
    public void onSetText(String tagName) {

    }
    @Override
    public void onGetText(String tagName) {

    }
    @Override
    public void onResultText(String tagName) {
        if(tagName.equals("nick")){
            App.Session.setNick(readText());
        }else if(tagName.equals("vauthed")){
            App.Session.setVauthed(NumberParser.parseIntOrDefault(readText(),0));
        }else if(tagName.equals("viplevel")){
            // The end attribute is the VIP expiry, parsed as a long with 0 when missing; the
            // element text is the level.
            String viplevelend = readAttribute("end");
            App.Session.setVipEndTime(NumberParser.parseLongOrDefault(viplevelend,0));
            String userviplevel = readText();
            App.Session.setVipLevel(NumberParser.parseIntOrDefault(userviplevel, 0));
        }else if(tagName.equals("meililevel")){
            String meililevel =readText();
            App.Session.setMeiliLevel(NumberParser.parseIntOrDefault(meililevel,0));
        }else if(tagName.equals("nvshenlevel")){
            int result = NumberParser.parseIntOrDefault(readText(),0);
            App.Session.setNvshenLevel(result);
        }else if(tagName.equals("gifts")){
            // Gift count and points are stored as raw text, with no numeric check.
            App.Session.setGiftCount(readText());
        }else if(tagName.equals("points")){
            App.Session.setPoints(readText());
        }else if(tagName.equals("famouslevel")){
            // Famous level falls back to -1, while the other levels here fall back to 0.
            App.Session.setFamousLevel(NumberParser.parseIntOrDefault(readText(),-1));
        }else if(tagName.equals("jiebai")){
            // Each jiebai element replaces the session's sworn info with a fresh SwornInfo that
            // holds only id and status.
            SwornInfo sworn = new SwornInfo();
            sworn.setId(readAttribute("id"));
            sworn.setStatus(readAttribute("status"));
            App.Session.getRelationInfo().setSwornInfo(sworn);
        }else if(tagName.equals("marry")){
            String id = readAttribute("id");
            String status = readAttribute("status");
            // The session marriage gets status (0 if missing), id, spouse and proposer, and its
            // other fields keep their earlier values.
            App.Session.getMarriageInfo().setStatus(NumberParser.parseIntOrDefault(status, 0));
            App.Session.getMarriageInfo().setMarryId(id);
            App.Session.getMarriageInfo().setSpouseJid(readAttribute("lover"));
            App.Session.getMarriageInfo().setProposerJid(readAttribute("applicant"));
        }else if(tagName.equals("honors")){
            String honor =readText();
            App.Session.setHonorCount(NumberParser.parseIntOrDefault(honor,0));
        }else if(tagName.equals("starlevel")){
            int starLev = NumberParser.parseIntOrDefault(readText(),0);
            App.Session.setStarLevel(starLev);
            // The star-shown flag is only set here, to "1", for a star level above 0; a level of 0
            // leaves it as it was.
            if(starLev>0){
                App.Session.setStarShown("1");
            }
        }else if(tagName.equals("photos")){
            String photos = readText();
            App.Session.setPhotoCount(NumberParser.parseIntOrDefault(photos, 0));
        }else if ("shen".equals(tagName)) {
            App.Session.getShenInfo().setType(readAttribute("type"));
            App.Session.getShenInfo().setLevel(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
            App.Session.getShenInfo().setGap(NumberParser.parseIntOrDefault(readAttribute("gap"), 0));
        }
    }
    @Override
    public void endElement(String tagName) {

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
        // The response is built even without a callback but is delivered only when one is set.
        RequestInfo response=new RequestInfo(EventType.XMPP_GET_USER_CENTER);
        response.setFlags(errorCode);
        if(callback!=null){
            callback.onResponse(response);
        }
    }
}
