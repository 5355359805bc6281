/*
 * Turns a home-achievement reply into one UserInfo2 holding the user's gifts, honors and praise
 * entries, and hands it to the callback. parse resets the fields and calls runParser with this
 * object as the XmlHandler. onResultText then fills the profile and three lists, and the inHonors
 * and inPraise flags decide which list an item element belongs to. endElement attaches each list
 * to the profile when its wrapper closes. endDocument sends one GET_USER_HOME_ACHIEVEMENT response
 * that carries the error code as flags and the profile as payload.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.CustomAppraise;
import net.dalrira.MedalItem;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;

public class HomeAchievementParser extends BaseIqParser implements XmlHandler {
    private UserInfo2 profile;
    private ArrayList giftList;
    private ArrayList honorList;
    ArrayList praiseList;
    /**
     * Set by an honors start tag and cleared by its end tag; while it is set, item elements become
     * MedalItem entries.
     */
    private boolean inHonors;
    private boolean inPraise;
    private final String ERROR_TAG = "error";
    @Override
    public void parse(Command command, String data, ResultListener callback) {
        // Parsing state lives in fields, so everything is cleared and new containers are built
        // before each run; one instance handles one reply at a time.
        profile = null;
        giftList = null;
        honorList = null;
        praiseList = null;
        inHonors = false;
        inPraise = false;
        errorCode = 0;
        profile = new UserInfo2();
        giftList = new ArrayList();
        honorList = new ArrayList();
        praiseList = new ArrayList();
        this.callback = callback;
        runParser(command, data, this);
    }
    @Override
    public void onErrorText(String errorType) {
        if (errorType.equals(ERROR_TAG)) {
            // A missing or non-numeric code becomes 0, the same value parse starts with.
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
        if ("jid".equals(tagName)) {
            profile.setJid(readText());
        } else if ("gifts".equals(tagName)) {
            profile.setGiftCount(readAttribute("count"));
        } else if ("gift".equals(tagName)) {
            // Gift attributes land in ShopItem setters of other names: name as icon URL, id as
            // title, type as price, url2 as item id and count as sound URL.
            ShopItem gift = new ShopItem();
            gift.setIconUrl(readAttribute("name"));
            gift.setTitle(readAttribute("id"));
            gift.setPrice(readAttribute("type"));
            gift.setItemId(readAttribute("url2"));
            gift.setSoundUrl(readAttribute("count"));
            giftList.add(gift);
        } else if ("honors".equals(tagName)) {
            String count = readAttribute("count");
            // The honor count is overwritten only when the attribute is present and non-empty;
            // otherwise the profile keeps its current value.
            if (!StringUtils.isEmpty(count)) {
                profile.setHonorCount(NumberParser.parseIntOrDefault(count, 0));
            }
            inHonors = true;
        } else if ("item".equals(tagName)) {
            // Honors are checked first, so an item inside both open wrappers counts as a medal.
            if (inHonors) {
                String fileId = readAttribute("fileid");
                String _extra = readAttribute("light");
                // MedalItem takes the light attribute first and the file id second.
                MedalItem medal = new MedalItem(_extra, fileId);
                honorList.add(medal);
            } else if (inPraise) {
                CustomAppraise appraise = new CustomAppraise();
                appraise.setHallOfFame(readAttribute("halloffame"));
                appraise.setDateline(NumberParser.parseLongOrDefault(readAttribute("dateline"),0));
                // The praise text is the element's text content, while hall-of-fame and dateline
                // come from attributes; a missing or bad dateline becomes 0.
                appraise.setText(readText());
                praiseList.add(appraise);
            }
        } else if ("praise".equals(tagName)) {
            profile.setPraiseCount(readAttribute("count"));
            inPraise = true;
        }
    }
    @Override
    public void endElement(String tagName) {
        if ("honors".equals(tagName)) {
            // A list reaches the profile only when its wrapper closes; if a reply has no closing
            // honors tag, the profile's honors are left untouched.
            profile.setHonors(honorList);
            inHonors = false;
        } else if ("praise".equals(tagName)) {
            profile.setPraiseList(praiseList);
            inPraise = false;
        } else if ("gifts".equals(tagName)) {
            profile.setGifts(giftList);
        }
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
        // The base-class step runs first, and a response is built only when a callback was given.
        super.notifyCallback();
        if (callback != null) {
            RequestInfo response = new RequestInfo(EventType.GET_USER_HOME_ACHIEVEMENT);
            response.setFlags(errorCode);
            response.setPayload(profile);
            callback.onResponse(response);
        }
    }
}
