package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.util.NameIndexUtil;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.AwardInfo2;
import net.dalrira.CustomAppraise;
import net.dalrira.SelectionState;
import net.dalrira.ShopItem2;
import net.dalrira.UserInfo;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads server replies from the XmlReader and passes each decoded result to the shared listener.
 * Every parse method pulls tokens until its closing element and then makes exactly one listener
 * callback.
 */
public class ResponseParser extends Thread {

    /**
     * Static, so one listener serves every instance. It must be set before any parse method
     * reaches its closing element, or the callback dereferences null.
     */
    private static ConnectionListener2 listener = null;
    private XmlReader parser;
    private String downFrom = "";
    private String text = "";
    private final String key;
    private String username;

    /**
     * Collects the vavatar reply fields and reports them once the first token named iq arrives.
     * Fields that never appear keep their defaults: status -1 and empty strings.
     */
    private void parseVavatarStatus() throws IOException {

        int status = -1;
        String url = "";
        String smallurl = "";
        String index = "";
        String vavatar = "";

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            // Tokens without a name carry nothing these checks can match, so they are skipped.
            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("status")) {
                String temps = readBodyText();
                // Only an all-digit body reaches parseInt. An empty or non-numeric status leaves
                // -1.
                if (temps != null && temps.length() > 0
                        && temps.matches("\\d*")) {
                    status = Integer.parseInt(temps);
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("smallurl")) {
                smallurl = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("url")) {
                url = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("vavatar")) {
                // The attribute is read while the parser still sits on the vavatar start tag,
                // before its body is read.
                index = parser.getAttribute("index");
                vavatar = readBodyText();
                // The global current vavatar is updated as soon as the element is read, ahead of
                // the callback. Only this method does that; parseQueryResult does not.
                App.currentVavatar = vavatar;
            }

            // This matches the name regardless of event type, so the method returns at the first
            // iq token it meets. It must be entered after the opening iq tag has been consumed.
            if (xmlName.equals("iq")) {
                listener.onVavatarResult(status, smallurl, url, vavatar, index);
                return;
            }
        }
    }

    /**
     * Reads the same fields as parseVavatarStatus and reports through the same callback. It ends
     * on a token named query instead of iq and leaves App.currentVavatar unchanged.
     */
    private void parseQueryResult() throws IOException {

        int status = -1;
        String url = "";
        String smallurl = "";
        String index = "";
        String vavatar = "";

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("status")) {
                String temps = readBodyText();
                if (temps != null && temps.length() > 0
                        && temps.matches("\\d*")) {
                    status = Integer.parseInt(temps);
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("smallurl")) {
                smallurl = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("url")) {
                url = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("vavatar")) {
                index = parser.getAttribute("index");
                vavatar = readBodyText();
            }

            // Like the iq check elsewhere, any token named query ends the loop, whether start or
            // end tag.
            if (xmlName.equals("query")) {
                listener.onVavatarResult(status, smallurl, url, vavatar, index);
                return;
            }
        }
    }

    /**
     * Builds the shop item list from item and item2 elements with their text lines, stores the
     * list version, and reports all items at the closing iq.
     */
    private void parseShopItems() throws IOException {
        ArrayList<ShopItem2> items = new ArrayList<ShopItem2>();
        ArrayList<String> detailTexts = new ArrayList<String>();
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            // item and item2 are parsed identically.
            if ((parser.getEventType() == XmlPullParser.START_TAG && xmlName.equals("item"))
                    || (parser.getEventType() == XmlPullParser.START_TAG && xmlName.equals("item2"))) {
                String itemId = parser.getAttribute("id");
                String itemName = parser.getAttribute("name");
                String gold = parser.getAttribute("gold");
                String img = parser.getAttribute("img");
                String type = parser.getAttribute("type");

                String orggold = parser.getAttribute("orggold");
                String jd = parser.getAttribute("jd");
                String orgjd = parser.getAttribute("orgjd");
                String freecnt = parser.getAttribute("freecnt");
                String orguse = parser.getAttribute("orguse");
                String moneytype = parser.getAttribute("moneytype");

                long jdl = 0;
                long orgjdl = 0;
                // jd and orgjd stay 0 when missing or empty. A non-empty value that is not a valid
                // long throws NumberFormatException out of this method.
                if (!StringUtils.isEmpty(jd)) {
                    jdl = Long.parseLong(jd);
                }
                if (!StringUtils.isEmpty(orgjd)) {
                    orgjdl = Long.parseLong(orgjd);
                }

                ShopItem2 item = new ShopItem2(itemId, itemName, gold, img, type);
                item.setOrgGold(orggold);
                item.setJd(jdl);
                item.setOrgJd(orgjdl);
                item.setOrgUse(BoolStringUtils.isTrue(orguse));

                // Only the exact lowercase value "gold" sets the gold-money flag; any other value
                // leaves it at its default.
                if(!TextUtils.isEmpty(moneytype) && "gold".equals(moneytype)){
                    item.setGoldMoney(true);
                }

                // A missing or unparsable freecnt gives a free count of 0.
                item.setFreeCount(NumberParser.parseIntOrDefault(freecnt, 0));

                // read the item's text lines up to its closing tag
                loop:while (true) {
                    parser.nextToken();
                    xmlName = parser.getName();

                    if (xmlName == null)
                        continue;
                    if (parser.getEventType() == XmlPullParser.START_TAG
                            && xmlName.equals("text")) {
                        detailTexts.add(readBodyText());
                    }

                    // Any token named item or item2 ends the text loop. Normally that is this
                    // item's own closing tag, so later text elements belong to the next item.
                    if (xmlName.equals("item") || xmlName.equals("item2")) {
                        break loop;
                    }
                }

                if (item != null) {
                    item.setTexts(detailTexts);
                    items.add(item);
                    // A fresh list per item keeps each item's texts separate, because the previous
                    // list is now held by that item.
                    detailTexts = new ArrayList<String>();
                }
            }
            // for version of shop items
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("version")) {
                // The shop version is stored under "magic_version". commit writes synchronously on
                // this thread before parsing continues.
                App.preferences.edit().putString("magic_version",
                        readBodyText()).commit();
            }

            // The list is delivered even when no item elements were present.
            if (xmlName.equals("iq")) {
                listener.onShopItems(items);
                return;
            }
        }
    }

    private void parseSid() throws IOException {
        String sid = "";

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sid")) {
                sid = readBodyText();
            }
            if (xmlName.equals("iq")) {
                listener.onSid(sid);
                return;
            }
        }
    }

    /**
     * Collects appraisal entries, the last award summary and the more flag, then reports them with
     * the caller's init value.
     */
    private void parseAwardItems(boolean init) throws IOException {
        boolean more = false;
        ArrayList<CustomAppraise> list = new ArrayList<CustomAppraise>();
        AwardInfo2 awardInfo = null;
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            if (parser.getEventType() == XmlPullParser.START_TAG
                && xmlName.equals("more")){
                // Only the exact body "true" sets more; anything else leaves it false.
                if (readBodyText().equals("true")){
                    more = true;
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("award")) {
                // Each award element replaces the previous one, so only the last is kept. It stays
                // null when the reply has none.
                awardInfo = new AwardInfo2();
                awardInfo.setCount(parser.getAttribute("count"));
                awardInfo.setNeedCount(parser.getAttribute("needcount"));
                awardInfo.setRewarding(parser.getAttribute("rewarding"));
                awardInfo.setRewarded(parser.getAttribute("rewarded"));

            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("item")) {
                CustomAppraise appraise = new CustomAppraise();
                appraise.setSid(parser.getAttribute("sid"));
                appraise.setName(parser.getAttribute("name"));
                appraise.setCount(parser.getAttribute("count"));
                appraise.setJid(parser.getAttribute("jid"));
                appraise.setAvatar(parser.getAttribute("avatar"));
                appraise.setHallOfFame(parser.getAttribute("halloffame"));
                appraise.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                // time is in seconds and Date needs milliseconds, e.g. "1500" becomes 1,500,000
                // ms. Without the attribute, no time is set. A non-numeric value throws
                // NumberFormatException.
                if (parser.getAttribute("time") != null){
                    appraise.setTime(new Date(Long.parseLong(parser.getAttribute("time")) * 1000L));
                }
                list.add(appraise);
            }
            if (xmlName.equals("iq")) {
                listener.onAppraiseList(init, list, awardInfo, more);
                return;
            }
        }
    }

    /**
     * Turns each known task element into a SelectionState tagged with a fixed type number and
     * reports the list at the closing iq.
     */
    private void parseTaskAwards() throws IOException {
        ArrayList<SelectionState> list = new ArrayList<SelectionState>();
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;
            // A new state is created for every named token but is added only when a tag below
            // matches, so no two entries share one object.
            SelectionState state = new SelectionState();

            // The type numbers do not follow the order of the tags here; for example, logindraw is
            // 12 and uploadavatar is 11. Keep each tag's number unchanged when moving or adding
            // branches.
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("appointment")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    // Without a finished attribute the state keeps its default. Any value other
                    // than exactly "true" means false.
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(0);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("finishvcard")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(1);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sinafriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(2);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sinashare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(3);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("tengxunfriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(4);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("qzoneshare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(5);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("facebookfriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(6);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("facebookshare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(7);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("twitterfriend")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(8);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("twittershare")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(9);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("login")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(10);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("praiseaward")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(14);
                list.add(state);
            }


            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("meachisgood")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(15);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("voiceintroduce")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(13);
                list.add(state);
            }


            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("logindraw")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(12);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("uploadavatar")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(11);
                list.add(state);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("datingaward")) {
                state.setGold(parser.getAttribute("gold"));
                String tmp = parser.getAttribute("finished");
                if(tmp != null) {
                    state.setFinished(tmp.equals("true"));
                }
                state.setType(16);
                list.add(state);
            }

            // Tags not listed above are ignored, and the list may be empty.
            if (xmlName.equals("iq")) {
                listener.onTaskAwards(list);
                return;
            }
        }
    }


    /**
     * Reports jid, number and bothver. Missing elements give a null jid and "0" for the other two.
     * The first callback argument is always 0.
     */
    private void parseJidNumber() throws IOException {
        String jid = null;
        String number = "0";
        String bothver = "0";
        while (true) {

            parser.nextToken();
            String xmlName = parser.getName();
            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("jid")) {
                jid = readBodyText();
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("number")) {
                number = readBodyText();
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("bothver")) {
                bothver = readBodyText();
            }
            if (xmlName.equals("iq")) {
                listener.onJidNumber(0, jid, number, bothver);
                return;
            }
        }
    }


    /**
     * Builds a user list from item attributes for the time-list callback.
     */
    private void parseFriendList2() throws IOException {
        ArrayList<UserInfo> dataList = new ArrayList<UserInfo>();
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("item")) {
                UserInfo user = new UserInfo();
                user.setJid(parser.getAttribute("jid"));
                user.setNick(parser.getAttribute("nick"));
                user.setSex(parser.getAttribute("sex"));
                user.setAge(parser.getAttribute("age"));
                user.setSignature(parser.getAttribute("sig"));
                user.setAvatar(parser.getAttribute("avatar"));
                user.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));

                String vipLevel = parser.getAttribute("viplevel");

                // Only an all-digit viplevel is applied. isBlank rules out the empty string that
                // "\\d*" would also match.
                if (!StringUtils.isBlank(vipLevel)
                        && vipLevel.matches("\\d*")) {
                    user.setVipLevel(Integer.parseInt(vipLevel));
                }

                user.setTime(parser.getAttribute("time"));
                dataList.add(user);
            }

            if (xmlName.equals("iq")) {
                listener.onUserTimeList(dataList);
                return;
            }
        }
    }


    /**
     * Builds the friend list with index letters, plus version, count and the more flag from
     * sibling elements.
     */
    private void parseFriendListWithCount() throws IOException {
        ArrayList<UserInfo> dataList = new ArrayList<UserInfo>();
        String version = "0";
        String count = "0";
        boolean more = false;

        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("item")) {
                UserInfo user = new UserInfo();
                user.setJid(parser.getAttribute("jid"));
                String nickTmp = parser.getAttribute("nick");
                user.setNick(nickTmp);

                // The index letter is derived from the nick exactly as received, including when
                // the attribute is missing.
                String indexLetter = NameIndexUtil.getIndexLetter(nickTmp);
                user.setIndexLetter(indexLetter);

                user.setSex(parser.getAttribute("sex"));
                user.setAge(parser.getAttribute("age"));
                user.setSignature(parser.getAttribute("sig"));
                user.setAvatar(parser.getAttribute("avatar"));
                user.shen = parser.getAttribute("shen");

                int auth = NumberParser.parseIntOrDefault(parser.getAttribute("vauthed"), 0);
                user.setVauthed(auth);

                user.setIsFriend(parser.getAttribute("isfriend"));

                user.setIsSpecial(parser.getAttribute("isspecial"));

                // Subscription is set to "to" only when subscribed is exactly "1"; otherwise it is
                // left as the user object has it.
                if (!StringUtils.isBlank(parser
                        .getAttribute("subscribed"))
                        && parser.getAttribute("subscribed").equals("1")) {
                    user.setSubscription("to");
                }

                user.setSubEndTime(parser.getAttribute("subendtime"));
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));

                // Only the exact value "0" marks a user as non-VIP. A missing vip attribute counts
                // as VIP.
                if (("0").equals(parser.getAttribute("vip"))) {
                    user.setVip(false);
                } else {
                    user.setVip(true);
                }

                user.setHallOfFame(parser.getAttribute("halloffame"));
                user.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));

                String vipLevel = parser.getAttribute("viplevel");

                if (!StringUtils.isBlank(vipLevel)
                        && vipLevel.matches("\\d*")) {
                    user.setVipLevel(Integer.parseInt(vipLevel));
                }

                String isonline = parser.getAttribute("online");

                // Only the exact value "true" marks the user online; anything else leaves the
                // default.
                if (isonline != null && isonline.equals("true")) {
                    user.setOnline(true);
                }

                String statusvaule = parser.getAttribute("status");
                // A non-numeric status is printed and skipped. The user is still added, with the
                // default status.
                if (statusvaule != null && !statusvaule.equals("")) {
                    try {
                        user.setStatus(Integer.parseInt(statusvaule));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                dataList.add(user);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("version")) {
                version = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("count")) {
                count = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("more")) {
                more = BoolStringUtils.isTrue(readBodyText());
            }

            // version and count are passed as "0" when their elements are absent.
            if (xmlName.equals("iq")) {
                listener.onFriendList(dataList, version, more, count);
                return;
            }
        }
    }


    /**
     * Unlike the list parsers, this reads each field from a child element's body text rather than
     * from attributes.
     */
    private void parseSingleFriend() throws IOException {
        UserInfo user = new UserInfo();
        // When no isfriend element arrives, the string "false" is passed to the listener as the
        // friend status.
        String status = "false";
        String bothver = "0";
        int number = 0;
        while (true) {
            parser.nextToken();
            String xmlName = parser.getName();

            if (xmlName == null)
                continue;

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("jid")) {
                user.setJid(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("bothver")) {
                bothver = readBodyText();
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("nick")) {
                user.setNick(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sig")) {
                user.setSignature(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("age")) {
                user.setAge(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("avatar")) {
                user.setAvatar(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("sex")) {
                user.setSex(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("vauthed")) {
                user.setVauthed(NumberParser.parseIntOrDefault(readBodyText(), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("viplevel")) {
                user.setVipLevel(NumberParser.parseIntOrDefault(readBodyText(), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("halloffame")) {
                user.setHallOfFame(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("famouslevel")) {
                user.setFamousLevel(NumberParser.parseIntOrDefault(parser.getAttribute("famouslevel"), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("shen")) {
                user.shen = readBodyText();
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("isfriend")) {
                status = readBodyText();
                user.setIsFriend(status);
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("subscribed")) {
                // Subscription changes only when the body is exactly "1".
                if (readBodyText().equals("1")) {
                    user.setSubscription("to");
                }
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("subendtime")) {
                user.setSubEndTime(readBodyText());
            }

            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("starlevel")) {
                user.setStarLevel(NumberParser.parseIntOrDefault(readBodyText(), 0));
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("hotdegree")) {
                user.setHotDegree(readBodyText());
            }
            if (parser.getEventType() == XmlPullParser.START_TAG
                    && xmlName.equals("number")) {
                // A missing or unparsable number gives 0.
                number = NumberParser.parseIntOrDefault(readBodyText(), 0);
            }

            if (xmlName.equals("iq")) {
                // The first callback argument is always 0.
                listener.onFriendInfo(0, status, user, number, bothver);
                return;
            }
        }
    }

}
