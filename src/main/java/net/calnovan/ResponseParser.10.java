package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.ChargeRequest;
import net.dalrira.ChatUser;
import net.dalrira.ContactInfo;
import net.dalrira.FileEntry;
import net.dalrira.GoldExchangeRecord;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.dalrira.UserProfileInfo;

/**
 * Parses iq responses from the XmlReader and hands the results to listener. Because listener is
 * static, every instance reports to the same callback, and replacing it affects them all.
 */
public class ResponseParser extends Thread {

    private static NetCallback listener = null;
    private XmlReader parser;
    private String text = "";
    private String channel2 = "";
    private final String serverName2;

    /**
     * Reads special items until the iq ends and reports them in order of appearance.
     */
    private void parseSpecialItems() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    UserProfileInfo item = new UserProfileInfo();
                    String type = this.parser.getAttribute("type");
                    String expiredTime = this.parser.getAttribute("expiredtime");
                    String effectTime = this.parser.getAttribute("effectime");
                    String people = this.parser.getAttribute("people");
                    // Expiry time is carried in url, effect time in extra and people in icon, so
                    // readers must take them from those fields.
                    item.setUrl(expiredTime);
                    item.setExtra(effectTime);
                    item.setIcon(people);
                    // A missing or unrecognised type leaves the item's type as this method found
                    // it.
                    if (type != null) {
                        if (type.equals("vip")) {
                            item.setType(UserProfileInfo.TYPE_VIP);
                            item.setUrl(expiredTime);
                        } else if (type.equals("kickout")) {
                            item.setType(UserProfileInfo.TYPE_KICKOUT);
                        } else if (type.equals("advertise")) {
                            item.setType(UserProfileInfo.TYPE_ADVERTISE);
                        } else if (type.equals("subscribe")) {
                            item.setType(UserProfileInfo.TYPE_SUBSCRIBE);
                        }
                    }
                    items.add(item);
                } else if (name.equals("iq")) {
                    // Any token named iq ends the loop, whatever its event type, and nothing else
                    // does. The method must therefore be entered after the opening iq has been
                    // consumed.
                    listener.onSpecialItems(items);
                    return;
                }
            }
        }
    }

    /**
     * Reads privacy switches and reports all five together when the iq ends.
     */
    private void parsePrivacySettings() throws IOException {
        // Every setting starts visible.
        boolean photo = true;
        boolean distance = true;
        boolean strangerPhoto = true;
        boolean newVoice = true;
        boolean visit = true;

        while (true) {
            String type;
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("photo")) {
                    type = this.readBodyText();
                    // Only the exact text "hide" turns a setting off. A missing element, a null
                    // body or any other value keeps it visible.
                    if ("hide".equals(type)) {
                        photo = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("distance")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        distance = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("strangerphoto")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        strangerPhoto = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("newvoice")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        newVoice = false;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("visit")) {
                    type = this.readBodyText();
                    if ("hide".equals(type)) {
                        visit = false;
                    }
                    continue;
                }
                if (name.equals("iq")) {
                    listener.onPrivacySettings(photo, distance, strangerPhoto, newVoice, visit);
                    return;
                }
            }
        }
    }

    /**
     * Reads the settings response. Any value not present keeps the default declared here, while
     * the App fields are updated element by element as they arrive.
     */
    private void parseSettings() throws IOException {
        String token = null;
        ArrayList<ChatUser> appointments = new ArrayList<ChatUser>();
        String undisturbedStatus = "0";
        int timeLen = 1200;

        int curFlowers = 0;
        int loginInfo = 0;
        String forbiddenVersion = null;

        String propsVersion = null;
        String giftVersion = null;
        String chatsenceVersion = null;

        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();

            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("giftversion")) {
                    giftVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("chatsencesversion")) {
                    chatsenceVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("propsversion")) {
                    propsVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("forbiddenversion")) {
                    forbiddenVersion = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("appads")) {
                    // A body of "1" enables App.flagBq, and any other body, including none,
                    // disables it. Without the element the flag keeps its previous value.
                    String bq = this.readBodyText();
                    if ("1".equals(bq)) {
                        App.flagBq = true;
                    } else {
                        App.flagBq = false;
                    }
                    continue;

                }
                if (this.parser.getEventType() == 2
                        && name.equals("token")) {
                    token = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("timelen")) {
                    // An unparsable timelen falls back to App.cacheSeconds, not to the 1200 that
                    // applies when the element is absent.
                    timeLen = NumberParser.parseIntOrDefault(this.readBodyText(), App.cacheSeconds);
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("appointments")) {
                    appointments = parseAppointments();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("undisturbed")) {
                    String temp = this.readBodyText();
                    if (temp != null) {
                        if (temp.equals("true")) {
                        } else {
                        }
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("undisturbedstatus")) {
                    undisturbedStatus = this.readBodyText();
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("parseLoginInfo")) {
                    String curExp = this.readBodyText();
                    loginInfo = NumberParser.parseIntOrDefault(curExp, 0);
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("plazas")) {
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("online")) {
                    // These App fields are written as soon as the element is read, before
                    // onSettings runs. They become null when an attribute is missing.
                    App.appTextK = parser.getAttribute("male");
                    App.appTextL = parser.getAttribute("female");
                    continue;
                }

                if (this.parser.getEventType() == 2
                        && name.equals("chatlimit")) {
                    // Defaults apply per attribute: minimum level 2, maximum level 5, minimum
                    // experience 100, switch on.
                    App.intervalBr = NumberParser.parseIntOrDefault(parser.getAttribute("minlev"), 2);
                    App.intervalBs = NumberParser.parseIntOrDefault(parser.getAttribute("maxlev"), 5);
                    App.limitBt = NumberParser.parseIntOrDefault(parser.getAttribute("minexp"), 100);
                    App.flagBu2 = BoolStringUtils.parseFlag(parser.getAttribute("onoff"), true);
                    continue;
                }
                if (this.parser.getEventType() == 2 && name.equals("setpwd")) {
                    String oketext = this.readBodyText();
                    App.flagBm = true;
                    // Only a body of exactly "0" clears App.flagBm; anything else sets it.
                    if ("0".equals(oketext)) {
                        App.flagBm = false;
                    } else {
                        App.flagBm = true;
                    }
                    continue;
                }
                if (this.parser.getEventType() == 2
                        && name.equals("curflowers")) {
                    String curExp = this.readBodyText();
                    curFlowers = NumberParser.parseIntOrDefault(curExp, 0);
                    continue;
                }
                if (name.equals("iq")) {
                    // channel2 comes from this instance's field, not from the response.
                    listener.onSettings(giftVersion,
                            chatsenceVersion, channel2,
                            propsVersion, appointments,
                            undisturbedStatus, token, timeLen, loginInfo, forbiddenVersion,
                            curFlowers);
                    return;
                }
            }

        }
    }

    /*
     * 得到所有约会信息
	 */
    private void parseAppointments2() throws IOException {
        // Users are split by state and delivered as three lists once the iq ends.
        ArrayList<ChatUser> others = new ArrayList<ChatUser>();
        ArrayList<ChatUser> readyUsers = new ArrayList<ChatUser>();
        ArrayList<ChatUser> activeUsers = new ArrayList<ChatUser>();
        // 没有 count 属性的条目沿用上一条的数值
        int count = 0;

        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    ChatUser user = new ChatUser();
                    user.setJid(parser.getAttribute("jid"));
                    user.setId(parser.getAttribute("id"));
                    user.setAvatar(parser.getAttribute("avatar"));
                    user.setNick(parser.getAttribute("nick"));
                    if (parser.getAttribute("time") != null) {
                        try {
                            // A malformed time is logged and left unset, and the user is still
                            // kept.
                            user.setTime(Long.parseLong(parser.getAttribute("time")));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    String appointting = parser.getAttribute("appointting");
                    if (appointting != null && appointting.equals("true")) {
                        user.setAppointting(true);
                    }
                    String isSpecific = parser.getAttribute("isspecific");
                    if (isSpecific != null && isSpecific.equals("true")) {
                        user.setSpecific(true);
                    }

                    user.setDuration(parser.getAttribute("duration"));
                    user.setPlace(parser.getAttribute("place"));

                    String countText = parser.getAttribute("count");
                    if (countText != null && countText.length() > 0) {
                        count = Integer.parseInt(countText);
                    }
                    user.setCount(count);
                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        // vip counts only for "1" and online only for "true". Missing attributes
                        // leave the defaults.
                        user.setVip(vip.equals("1"));
                    }
                    String online = parser.getAttribute("online");
                    if (online != null) {
                        user.setOnline(online.equals("true"));
                    }
                    String status = parser.getAttribute("status");
                    if (status != null && status.length() > 0) {
                        int statusInt = 0;
                        try {
                            // A malformed status is logged and left unset in the same way.
                            statusInt = Integer.parseInt(status);
                            user.setStatus(statusInt);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    String scene = parser.getAttribute("scene");
                    if (scene != null && scene.length() > 0) {
                        user.setScene(scene);
                    }

                    String deskNo = parser.getAttribute("deskno");
                    if (deskNo != null && deskNo.length() > 0) {
                        user.setDeskNo(deskNo);
                    }

                    String meiliLevel = parser.getAttribute("meililevel");
                    int meiliLevelInt = NumberParser.parseIntOrDefault(meiliLevel, 0);
                    user.setMeiliLevel(meiliLevelInt);

                    String hunterLevel = parser.getAttribute("nvshenlevel");
                    int hunterLevelInt = NumberParser.parseIntOrDefault(hunterLevel, 0);
                    user.setNvshenLevel(hunterLevelInt);

                    String areaMeiliLevel = parser.getAttribute("areameililevel");
                    int areaMeiliLevelInt = NumberParser.parseIntOrDefault(areaMeiliLevel, 0);
                    user.setAreaMeiliLevel(areaMeiliLevelInt);

                    String areaHunterLevel = parser.getAttribute("areanvshenlevel");
                    int areaHunterLevelInt = NumberParser.parseIntOrDefault(areaHunterLevel, 0);
                    user.setAreaNvshenLevel(areaHunterLevelInt);
                    user.setSex(parser.getAttribute("sex"));

                    // A user that is both ready and active goes only to the ready list.
                    if (user.isReady()) {
                        readyUsers.add(user);
                    } else if (user.isActive()) {
                        activeUsers.add(user);
                    } else {
                        others.add(user);
                    }

                } else if (name.equals("iq")) {
                    listener.onAppointments(others, readyUsers, activeUsers);
                    return;
                }

            }
        }
    }

    /*
     * 得到约会的时间和地点列表
	 */
    private void parseSchedule() throws IOException {
        ArrayList<ChatUser> spotList = new ArrayList<ChatUser>();
        String jid = "";
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    ChatUser spot = new ChatUser();
                    String time = parser.getAttribute("time");
                    if (time != null) {
                        spot.setTime(Long.parseLong(time));
                    }
                    spot.setDuration(parser.getAttribute("duration"));
                    spot.setPlace(parser.getAttribute("place"));
                    spotList.add(spot);
                } else if (this.parser.getEventType() == 2
                        && name.equals("jid")) {
                    // The jid comes from its own element and may appear before or after the items.
                    jid = this.readBodyText();
                } else if (name.equals("iq")) {
                    listener.onSchedule(jid, spotList);
                    return;
                }
            }
        }
    }

    /**
     * Reads one user's profile together with their photo entries.
     */
    private void parseUserList() throws IOException {
        String jid = "";
        // A single UserInfo2 is shared by every user element, so its profile fields end up holding
        // the last user's values. Each element still adds its own ContactInfo to the photo list.
        UserInfo2 global = new UserInfo2();
        ArrayList<ContactInfo> users = new ArrayList<ContactInfo>();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("jid")) {
                    jid = this.readBodyText();
                } else if (this.parser.getEventType() == 2
                        && name.equals("user")) {
                    ContactInfo contact = new ContactInfo();
                    global.setJid(parser.getAttribute("jid"));
                    global.setAvatar(parser.getAttribute("avatar"));
                    global.setSignature(parser.getAttribute("sig"));
                    global.setNick(parser.getAttribute("nick"));
                    global.setSex(parser.getAttribute("sex"));
                    String vauthed = parser.getAttribute("vauthed");
                    if (vauthed != null) {
                        // An unparsable vauthed becomes -1, while a missing one leaves the field
                        // unchanged.
                        global.setVauthed(NumberParser.parseIntOrDefault(vauthed, -1));
                    }
                    if (parser.getAttribute("avatar") != null) {
                        contact.setAvatar(parser.getAttribute("avatar"));
                    }
                    if (parser.getAttribute("photo") != null) {
                        contact.setPhoto(parser.getAttribute("photo"));
                    }

                    global.setBirthday(parser.getAttribute("birthday"));
                    // Any vip value other than "0", including a missing attribute, counts as VIP.
                    if ("0".equals(parser.getAttribute("vip"))) {
                        global.setVip(false);
                    } else {
                        global.setVip(true);
                    }
                    global.setHallOfFame(parser.getAttribute("halloffame"));
                    int starLevel = NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0);
                    global.setStarLevel(starLevel);
                    String viplevel = parser.getAttribute("viplevel");
                    // Only all-digit values are accepted. Blank or other text leaves the VIP level
                    // unchanged.
                    if (!StringUtils.isBlank(viplevel) && viplevel.matches("\\d*")) {
                        global.setVipLevel(Integer.parseInt(viplevel));
                    }
                    users.add(contact);
                } else if (name.equals("iq")) {
                    global.setPhotos(users);
                    listener.onUserList(jid, 0, global);
                    return;
                }
            }
        }
    }

    private void parseAppointmentDetail() throws IOException {
        ChatUser user = new ChatUser();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2
                        && name.equals("appointment")) {
                    // Each appointment element replaces the user, so only the last one is
                    // reported. If there is none, an empty ChatUser is delivered.
                    user = new ChatUser();
                    user.setScene(parser.getAttribute("scene"));

                    user.setJid(parser.getAttribute("jid"));
                    user.setSex(parser.getAttribute("sex"));
                    user.setNick(parser.getAttribute("nick"));
                    user.setAvatar(parser.getAttribute("avatar"));

                    String distance = parser.getAttribute("distance");
                    if (!StringUtils.isBlank(distance)) {
                        // A distance of "-1" is passed on as "-1m" without conversion. A blank or
                        // missing distance leaves the field unset.
                        if (distance.equals("-1")) {
                            user.setDistance("-1m");
                        } else {
                            DecimalFormat df = new DecimalFormat("0.0");
                            // Metres are shown as kilometres with one decimal, so 1234 becomes
                            // "1.2km". Small values such as 30 round to "0.0" and are shown as
                            // "0.1km" instead, so a real distance never reads as zero.
                            distance = df.format(Float.parseFloat(distance) / 1000.0);
                            if (distance.equals("0.0"))
                                distance = "0.1";
                            user.setDistance(distance + "km");
                        }
                    }
                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }
                    user.setPopularity(parser.getAttribute("popularity"));


                    String status = parser.getAttribute("status");
                    if (status != null && !status.equals("")) {
                        user.setStatus(Integer.parseInt(status));
                    }

                    String brother = parser.getAttribute("brother");
                    int brotherint = NumberParser.parseIntOrDefault(brother, 0);
                    user.setBrother(brotherint);

                    String vauthed = parser.getAttribute("vauthed");
                    if (vauthed != null) {
                        user.setVauthed(vauthed);
                    }
                    String viplevel = parser.getAttribute("viplevel");
                    if (viplevel != null) {
                        user.setVipLevel(viplevel);
                    }
                    String starlevel = parser.getAttribute("starlevel");
                    int starLevelint = NumberParser.parseIntOrDefault(starlevel, 0);
                    user.setStarLevel(starLevelint);
                    String isfast = parser.getAttribute("isfast");
                    if (!TextUtils.isEmpty(isfast) && isfast.equals("true")) {
                        user.setFast(true);
                        user.setFastFlag(1);
                    }
                    String isFriend = parser.getAttribute("isfriend");
                    if (isFriend != null) {
                        user.setIsFriend(isFriend);
                    }

                    String halloffame = parser.getAttribute("halloffame");
                    if (halloffame != null) {
                        user.setHallOfFame(halloffame);
                    }
                    String meiliLevel = parser.getAttribute("meililevel");
                    int meiliLevelInt = NumberParser.parseIntOrDefault(meiliLevel, 0);
                    user.setMeiliLevel(meiliLevelInt);

                    String hunterLevel = parser.getAttribute("nvshenlevel");
                    int hunterLevelInt = NumberParser.parseIntOrDefault(hunterLevel, 0);
                    user.setNvshenLevel(hunterLevelInt);

                    String areaMeiliLevel = parser.getAttribute("areameililevel");
                    int areaMeiliLevelInt = NumberParser.parseIntOrDefault(areaMeiliLevel, 0);
                    user.setAreaMeiliLevel(areaMeiliLevelInt);

                    String areaHunterLevel = parser.getAttribute("areanvshenlevel");
                    int areaHunterLevelInt = NumberParser.parseIntOrDefault(areaHunterLevel, 0);
                    user.setAreaNvshenLevel(areaHunterLevelInt);
                    user.setOrgName(this.parser.getAttribute("orgname"));

                } else if (name.equals("iq")) {
                    // Both callbacks receive the same user object, and the detail callback runs
                    // first.
                    listener.onAppointmentDetail(true, user, 0);
                    listener.onAppointment(0, 0, user);
                    return;
                }
            }
        }
    }

    /**
     * Reads the gift catalogue with its kind list and version.
     */
    private void parseGiftList() throws IOException {
        ArrayList<ShopItem> gifts = new ArrayList<ShopItem>();
        ArrayList<FileEntry> kinds = new ArrayList<FileEntry>();
        String version = "";
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    ShopItem gift = new ShopItem();
                    gift.setId(parser.getAttribute("id"));
                    gift.setUrl2(parser.getAttribute("url2"));
                    gift.setName(parser.getAttribute("name"));
                    gift.setPrice(parser.getAttribute("price"));
                    gift.setVip1Price(parser.getAttribute("vip1rice"));
                    gift.setVip2Price(parser.getAttribute("vip2price"));
                    gift.setVip3Price(parser.getAttribute("vip3price"));
                    gift.setType(parser.getAttribute("type"));
                    gift.setExchangeCount(parser.getAttribute("exchangecount"));
                    gift.setPrecious(parser.getAttribute("precious"));
                    gift.setPoints(parser.getAttribute("points"));
                    gift.setKind(parser.getAttribute("kind"));
                    // timer, limit, mingren and hot are true only for exactly "true".
                    gift.setTimer("true".equals(parser.getAttribute("timer")));
                    gift.setLimit("true".equals(parser.getAttribute("limit")));
                    gift.setIndex(parser.getAttribute("index"));
                    gift.setSale(parser.getAttribute("sale"));
                    gift.setMingren("true".equals(parser.getAttribute("mingren")));
                    gift.setHot("true".equals(parser.getAttribute("hot")));
                    gift.setMoneyType(parser.getAttribute("moneytype"));
                    String customize = parser.getAttribute("customize");
                    // customize, mar and is_discount are true only for exactly "1".
                    if (!TextUtils.isEmpty(customize) && "1".equals(customize)) {
                        gift.setCustomize(true);
                    }

                    String mar = parser.getAttribute("mar");
                    if (!TextUtils.isEmpty(mar) && "1".equals(mar)) {
                        gift.setMar(true);
                    }

                    String isDiscount = parser.getAttribute("is_discount");
                    if (!TextUtils.isEmpty(isDiscount) && "1".equals(isDiscount)) {
                        gift.setDiscounted(true);
                    }
                    gift.setDiscount(parser.getAttribute("discount"));

                    // A missing or unparsable discount end defaults to the current time in
                    // seconds.
                    gift.setDiscountEnd(NumberParser.parseLongOrDefault(parser.getAttribute("discount_end"), System.currentTimeMillis() / 1000));
                    // The sort index parses the same index attribute as an int, defaulting to 0.
                    gift.setSortIndex(NumberParser.parseIntOrDefault(parser.getAttribute("index"), 0));
                    gift.setBackPic(parser.getAttribute("backpic"));
                    gift.setIsBuy(parser.getAttribute("is_buy"));

                    // Reads the desc and desc2 children and stops at the first other named token,
                    // normally the end of the item. The outer checks below do not re-examine that
                    // token, because they still test the outer name, which is "item".
                    do {
                        this.parser.nextToken();
                        String name2 = this.parser.getName();
                        if (name2 != null) {
                            if (this.parser.getEventType() == 2
                                    && name2.equals("desc")) {
                                gift.setDesc(this.readBodyText());
                            } else if (this.parser.getEventType() == 2
                                    && name2.equals("desc2")) {
                                gift.setDesc2(this.readBodyText());
                            } else {
                                break;
                            }
                        }
                    } while (true);
                    gifts.add(gift);
                }

                // This is a separate if, not an else, so it also runs right after an item has been
                // read. With name still "item", none of these branches match.
                if (this.parser.getEventType() == 2 && name.equals("kinds")) {
                    // Collects kind entries until a token named kinds appears, which ends the
                    // block whatever its event type.
                    do {
                        this.parser.nextToken();
                        String name2 = this.parser.getName();
                        if (name2 != null) {
                            if (this.parser.getEventType() == 2
                                    && name2.equals("kind")) {
                                FileEntry emotion = new FileEntry();
                                emotion.setId(parser.getAttribute("id"));
                                emotion.setDesc(parser.getAttribute("desc"));
                                emotion.setPic2(parser.getAttribute("pic2"));
                                emotion.setPic3(parser.getAttribute("pic3"));
                                kinds.add(emotion);
                            } else if (name2.equals("kinds")) {
                                break;
                            }
                        }
                    } while (true);
                } else if (this.parser.getEventType() == 2
                        && name.equals("query")) {
                    // If the query has no version attribute, version becomes null and replaces the
                    // empty default.
                    version = parser.getAttribute("version");
                }
                else if (name.equals("iq")) {
                    listener.onGiftList(kinds, gifts, version);
                    return;
                }
            }
        }
    }

    /**
     * Reads recharge packages and the current gold and jindou balances.
     */
    private void parseGoldItems() throws IOException {
        ArrayList<UserProfileInfo> userProfileInfos = new ArrayList<UserProfileInfo>();
        String gold = "";
        String jindou = "";
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    UserProfileInfo item = new UserProfileInfo();
                    // Every item in this response is a recharge entry.
                    item.setType(UserProfileInfo.TYPE_RECHARGE);
                    item.setGold(parser.getAttribute("gold"));
                    item.setRmb(parser.getAttribute("rmb"));
                    item.setId(parser.getAttribute("id"));
                    userProfileInfos.add(item);
                } else if (this.parser.getEventType() == 2
                        && name.equals("gold")) {
                    gold = this.readBodyText();
                    // A null body yields "0", whereas an absent element leaves the empty default.
                    if (gold == null) {
                        gold = "0";
                    }
                } else if (this.parser.getEventType() == 2
                        && name.equals("jindou")) {
                    jindou = this.readBodyText();
                    if (jindou == null) {
                        jindou = "0";
                    }
                } else if (name.equals("iq")) {
                    listener.onGoldItems(userProfileInfos, gold, jindou);
                    return;
                }
            }
        }
    }

    /**
     * Reads an order id and gold amount. A missing element leaves that field unset on the request.
     */
    private void parseOrder() throws IOException {
        ChargeRequest request = new ChargeRequest();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("orderid")) {
                    request.setOrderId(this.readBodyText());
                } else if (this.parser.getEventType() == 2
                        && name.equals("gold")) {
                    request.setGold(this.readBodyText());
                } else if (name.equals("iq")) {
                    listener.onOrder(request);
                    return;
                }
            }
        }
    }

    /**
     * Reads gold or jindou history records, depending on the query namespace.
     */
    private void parseJindouHistory() throws IOException {
        ArrayList<GoldExchangeRecord> records = new ArrayList<GoldExchangeRecord>();
        int type = 0;
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("item")) {
                    GoldExchangeRecord record = new GoldExchangeRecord();
                    // Each item is read as gold or jindou depending on the query namespace seen so
                    // far. The query element must therefore come before the items; any items that
                    // precede it are taken as gold.
                    if (type == 0) {
                        record.setAmount(parser.getAttribute("gold"));
                        record.setJindou(false);
                    } else {
                        record.setAmount(parser.getAttribute("jindou"));
                        record.setJindou(true);
                    }

                    record.setDesc(parser.getAttribute("desc"));
                    record.setType(parser.getAttribute("type"));
                    if (parser.getAttribute("date") != null) {
                        // The date attribute is in seconds and is scaled to milliseconds for Date;
                        // for example, 60 becomes 60000.
                        record.setDate(new Date(Long.parseLong(parser.getAttribute("date")) * 1000));
                    }
                    records.add(record);
                } else if (this.parser.getEventType() == 2
                        && name.equals("query")) {
                    String ns = this.parser.getAttribute("xmlns");
                    if (ns != null && ns.equals("jabber:iq:moblove:jindouhistory"))
                        type = 1;
                } else if (this.parser.getEventType() == 2
                        && name.equals("index")) {
                    String start = parser.getAttribute("start");
                    String end = parser.getAttribute("end");
                } else if (name.equals("iq")) {
                    listener.onGoldHistory(records);
                    return;
                }
            }
        }
    }

    /**
     * Reads the result of sending a gift; the listener always receives code 0.
     */
    private void parseGiftSend() throws IOException {
        ShopItem gift = new ShopItem();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("jid")) {
                    gift.setJid(this.readBodyText());
                } else if (this.parser.getEventType() == 2
                        && name.equals("giftid")) {
                    gift.setId(this.readBodyText());
                } else if (this.parser.getEventType() == 2
                        && name.equals("cost")) {
                    gift.setCost(this.readBodyText());
                } else if (name.equals("iq")) {
                    listener.onGiftSent(0, gift);
                    return;
                }
            }
        }
    }

    /**
     * Reads a gift list, and received decides which callback gets it.
     */
    private void parseGifts(boolean received) throws IOException {
        ShopItem gift = new ShopItem();
        ArrayList<ShopItem> gifts = new ArrayList<ShopItem>();
        while (true) {
            this.parser.nextToken();
            String name = this.parser.getName();
            if (name != null) {
                if (this.parser.getEventType() == 2 && name.equals("gift")) {
                    gift = new ShopItem();
                    gift.setId(parser.getAttribute("id"));
                    gift.setUrl2(parser.getAttribute("url2"));
                    gift.setName(parser.getAttribute("name"));
                    gift.setCount(parser.getAttribute("count"));
                    gift.setSumCount(parser.getAttribute("sumcount"));
                    gift.setSender(parser.getAttribute("sender"));
                    gift.setType(parser.getAttribute("type"));
                    // customize is true only for exactly "1".
                    gift.setCustomize("1".equals(parser.getAttribute("customize")));

                    gifts.add(gift);
                } else if (name.equals("iq")) {
                    if (received)
                        listener.onReceivedGifts(gifts);
                    else
                        listener.onSentGifts(gifts);
                    return;
                }
            }
        }
    }

}
