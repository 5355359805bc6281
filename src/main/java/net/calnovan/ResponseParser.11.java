package net.calnovan;

import android.text.TextUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.ChatUser;
import net.dalrira.Draft;
import net.dalrira.ShareForm;
import net.dalrira.ShopItem;
import net.dalrira.UserProfileInfo;
import net.dalrira.UserInfo2;

/**
 * Every parse method below uses the same loop. It pulls tokens from parser and skips any token
 * without a name. It stops at the first tag named "iq", whatever its event type, then passes what
 * it collected to the static listener. Call these methods only after the opening iq tag has been
 * consumed; otherwise they return at once with empty results.
 */
public class ResponseParser extends Thread {

    /**
     * This is static, so every ResponseParser instance reports to the same listener.
     */
    private static ConnectionListener2 listener = null;
    private XmlReader parser;
    private String text = "";

    /**
     * Each gift tag replaces item, so only the last gift in the response reaches the listener.
     * With no gift tag, a blank ShopItem is reported.
     */
    private void parseGiftResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2
                        && tag.equals("gift")) {
                    item = new ShopItem();
                    item.setTitle(parser.getAttribute("id"));
                    item.setExtraUrl(parser.getAttribute("gold"));
                    item.setThumbnailUrl(parser.getAttribute("day"));
                    item.setCurrencyType(parser.getAttribute("exchangecount"));
                    item.setPrice(parser.getAttribute("type"));
                    item.setRemark(parser.getAttribute("points"));
                } else if (tag.equals("iq")) {
                    // The first argument is always 0 here; the other shop callbacks below do the
                    // same.
                    listener.onGiftInfo(0, item);
                    break;
                }
            }
        }
    }

    /**
     * If several result tags arrive, later ones overwrite the earlier attributes on the same item.
     */
    private void parseGoldResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("result")) {
                    item.setName(parser.getAttribute("gold"));
                    item.setPrice(parser.getAttribute("type"));
                } else if (tag.equals("iq")) {
                    listener.onShopResult(0, item);
                    break;
                }
            }
        }
    }

    /**
     * Same shape as parseGoldResult, but it reads function and day instead of gold. It reports
     * through the same onShopResult callback.
     */
    private void parseFunctionResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("result")) {
                    item.setPreviewUrl(parser.getAttribute("function"));
                    item.setTag(parser.getAttribute("day"));
                    item.setPrice(parser.getAttribute("type"));
                } else if (tag.equals("iq")) {
                    listener.onShopResult(0, item);
                    break;
                }
            }
        }
    }

    /**
     * Only the type attribute is kept. The other ShopItem fields stay at their defaults.
     */
    private void parseTypeResult() throws IOException {
        ShopItem item = new ShopItem();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("result")) {
                    item.setPrice(parser.getAttribute("type"));
                } else if (tag.equals("iq")) {
                    listener.onShopResult(0, item);
                    break;
                }
            }
        }
    }

    /**
     * Items are kept in document order. leftTime and openfree stay "" when the state or opencount
     * tags are missing.
     */
    private void parseShopItemList() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        String leftTime = "";
        String openfree = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_SHOP);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    // With several state tags, the last one wins.
                    leftTime = parser.getAttribute("expiredtime");
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onShopItemList(items, leftTime, openfree);
                    break;
                }
            }
        }
    }

    /**
     * The item type is set before any tag is read, so it is present even when the response has no
     * cost or expiredtime.
     */
    private void parseShopItemCost() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_SHOP);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onShopItemCost(0, pi);
                    break;
                }
            }
        }
    }

    /**
     * Unlike parseShopItemCost, this leaves the item type at its default. It still reports through
     * onShopItemCost.
     */
    private void parseShopItemDetail() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onShopItemCost(0, pi);
                    break;
                }
            }
        }
    }

    /**
     * Same as parseShopItemList except for the item type, the extra viprice attribute and the VIP
     * callback.
     */
    private void parseVipShopItemList() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        String leftTime = "";
        String openfree = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_VIP_SHOP);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    // viprice is stored via setEmail. parseItemsWithVipState and
                    // parseDatingItemList use the same slot.
                    p.setEmail(parser.getAttribute("viprice"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    leftTime = parser.getAttribute("expiredtime");
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onVipShopItemList(items, leftTime, openfree);
                    break;
                }
            }
        }
    }

    /**
     * Same as parseShopItemCost but tagged with the VIP shop type and sent to the VIP callback.
     */
    private void parseVipShopItem() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_VIP_SHOP);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onVipShopItemCost(0, pi);
                    break;
                }
            }
        }
    }

    /**
     * Only the body of the last jid tag is kept. With none, an empty ChatUser is reported.
     */
    private void parseJid() throws IOException {
        ChatUser u = new ChatUser();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {
                    u.setHost(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onJidResult(0, u);
                    break;
                }
            }
        }
    }

    /**
     * Unlike the shop lists, every state tag adds its own entry, so several validity periods can
     * be reported.
     */
    private void parseItemsWithVipState() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        ArrayList<UserProfileInfo> states = new ArrayList<UserProfileInfo>();
        // vip starts false and only a body of exactly "1" sets it. Once set, a later isvip tag
        // cannot clear it.
        boolean vip = false;
        String openfree = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_VIP_STATE);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setEmail(parser.getAttribute("viprice"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    UserProfileInfo state = new UserProfileInfo();
                    state.setExtra(parser.getAttribute("effectime"));
                    state.setUrl(parser.getAttribute("expiredtime"));
                    state.setPhone(parser.getAttribute("buytime"));
                    states.add(state);
                } else if (parser.getEventType() == 2 && tag.equals("isvip")) {
                    if (readBodyText().equals("1")) {
                        vip = true;
                    }
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    // items and states are separate lists, and nothing pairs them by index.
                    listener.onVipStateItemList(items, states, vip, openfree);
                    break;
                }
            }
        }
    }

    /**
     * effectime is stored via setExtra and expiredtime via setUrl, matching the state entries in
     * parseItemsWithVipState.
     */
    private void parseEffectiveItem() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_VIP_STATE);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("effectime")) {
                    pi.setExtra(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("expiredtime")) {
                    pi.setUrl(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onEffectiveItem(pi);
                    break;
                }
            }
        }
    }

    /**
     * Each user tag adds one entry in document order. An empty list is still reported when no user
     * tag arrives.
     */
    private void parseUserList2() throws IOException {

        ArrayList<ChatUser> users = new ArrayList<ChatUser>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("user")) {
                    ChatUser user = new ChatUser();
                    user.setHost(parser.getAttribute("jid"));
                    user.setSchool(parser.getAttribute("sex"));
                    user.setSource(parser.getAttribute("nick"));
                    user.setGroup(parser.getAttribute("avatar"));

                    // Each flag is touched only when its attribute is present. An absent attribute
                    // keeps the ChatUser default, and any value other than "1" sets false.
                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }

                    String available = parser.getAttribute("available");
                    if (available != null) {
                        user.setAvailable(available.equals("1"));
                    }

                    String busy = parser.getAttribute("busy");
                    if (busy != null) {
                        user.setBusy(busy.equals("1"));
                    }

                    String undisturbed = parser.getAttribute("undisturbed");
                    if (undisturbed != null) {
                        user.setUndisturbed(undisturbed.equals("1"));
                    }
                    user.setRegion(parser.getAttribute("scene"));
                    user.setCity(parser.getAttribute("desk"));
                    users.add(user);
                } else if (tag.equals("iq")) {
                    listener.onUserList(users);
                    break;
                }
            }
        }
    }

    /**
     * items holds the purchasable entries and list holds the users nested in state. day and people
     * come from the last state tag and stay "" without one.
     */
    private void parseDatingItemList() throws IOException {
        ArrayList<UserProfileInfo> items = new ArrayList<UserProfileInfo>();
        ArrayList<UserProfileInfo> list = new ArrayList<UserProfileInfo>();
        String day = "";
        String people = "";
        String openfree = "";
        // The label lets the nested loop for state go straight back to reading the outer response.
        outer: while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserProfileInfo p = new UserProfileInfo();
                    p.setItemType(UserProfileInfo.ITEM_TYPE_DATING);
                    p.setTitle(parser.getAttribute("id"));
                    p.setSubtitle(parser.getAttribute("price"));
                    p.setIcon(parser.getAttribute("people"));
                    p.setEmail(parser.getAttribute("viprice"));
                    p.setSummary(parser.getAttribute("day"));
                    p.setReason(parser.getAttribute("description"));
                    items.add(p);
                } else if (parser.getEventType() == 2 && tag.equals("state")) {
                    day = parser.getAttribute("day");
                    people = parser.getAttribute("people");
                    // read the users inside <state> until its closing tag
                    while (true) {
                        parser.nextToken();
                        tag = parser.getName();
                        if (tag != null) {
                            if (parser.getEventType() == 2
                                    && tag.equals("user")) {
                                UserProfileInfo p = new UserProfileInfo();
                                p.setRemark(parser.getAttribute("nick"));
                                p.setCode(parser.getAttribute("jid"));
                                p.setUrl(parser.getAttribute("expiredtime"));
                                p.setNote(parser.getAttribute("small_pic"));
                                list.add(p);
                            } else if (tag.equals("state")) {
                                // Inside state, the next tag named state of any event type ends
                                // the nested loop, and a user tag outside state is ignored by the
                                // outer loop.
                                continue outer;
                            }
                        }
                    }
                } else if (parser.getEventType() == 2 && tag.equals("opencount")) {
                    openfree = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onDatingItemList(items, people, day, list, openfree);
                    break;
                }
            }
        }
    }

    /**
     * cost, day and people are read from element bodies here rather than attributes as in
     * parseDatingItemList. A missing tag leaves its field at the default.
     */
    private void parseDatingItem() throws IOException {
        UserProfileInfo pi = new UserProfileInfo();
        pi.setItemType(UserProfileInfo.ITEM_TYPE_DATING);
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("cost")) {
                    pi.setSubtitle(readBodyText());
                } else if (parser.getEventType() == 2 && tag.equals("day")) {
                    pi.setSummary(readBodyText());
                } else if (parser.getEventType() == 2 && tag.equals("people")) {
                    pi.setIcon(readBodyText());
                } else if (tag.equals("iq")) {
                    listener.onDatingItemCost(0, pi);
                    break;
                }
            }
        }
    }

    /**
     * Both values default to "" so the listener gets a non-null string when a tag is missing.
     */
    private void parseJidAndPeople() throws IOException {
        String jid = "", people = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {
                    jid = readBodyText();
                } else if (parser.getEventType() == 2 && tag.equals("people")) {
                    people = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onJidAndPeople(0, jid, people);
                    break;
                }
            }
        }
    }

    /**
     * The second argument to the listener is always "".
     */
    private void parseFriendList() throws IOException {
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserInfo2 u = new UserInfo2();
                    u.setSubscription(parser.getAttribute("subscription"));
                    u.setJid(parser.getAttribute("name"));
                    u.setNick(parser.getAttribute("jid"));
                    users.add(u);
                } else if (tag.equals("iq")) {
                    listener.onFriendList(users, "");
                    break;
                }
            }
        }
    }

    private void parseFriendDetails() throws IOException {
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("item")) {
                    UserInfo2 u = new UserInfo2();
                    u.setJid(parser.getAttribute("jid"));
                    u.setNick(parser.getAttribute("nick"));
                    u.setAvatar(parser.getAttribute("avatar"));
                    u.setBirthday(parser.getAttribute("birthday"));
                    u.setSignature(parser.getAttribute("sig"));
                    u.setSex(parser.getAttribute("sex"));
                    users.add(u);
                } else if (tag.equals("iq")) {
                    listener.onFriendDetails(users);
                    break;
                }
            }
        }
    }

    private void parseJidOnly() throws IOException {
        String jid = "";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {
                    jid = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onJid(0, jid);
                    break;
                }
            }
        }
    }

    /**
     * gold1 holds whichever of gold or giftid was read last, so its meaning depends on tag order.
     * All three stay null when their tags are missing.
     */
    private void parseGoldGiftId() throws IOException {
        String gold = null;
        String giftid = null;
        String gold1 = null;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("gold")) {
                    gold = readBodyText();
                    gold1 = gold;
                } else if (parser.getEventType() == 2 && tag.equals("giftid")) {
                    giftid = readBodyText();
                    gold1 = giftid;
                } else if (tag.equals("iq")) {
                    listener.onGoldGift(gold, giftid, gold1);
                    break;
                }
            }
        }
    }

    private void parseBackgroundList() throws IOException {
        ArrayList<Draft> drafts = new ArrayList<Draft>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("bg")) {
                    Draft d = new Draft();
                    d.setAudio(parser.getAttribute("audio"));
                    d.setImage(parser.getAttribute("image"));
                    d.setName(parser.getAttribute("name"));
                    drafts.add(d);
                } else if (tag.equals("iq")) {
                    listener.onBackgroundList(drafts);
                    break;
                }
            }
        }
    }

    /**
     * A description tag starts a fresh ShareForm. Any onlinecount or datingcount read before it is
     * lost, so those counts only survive when description comes first. The starlevel users are
     * collected separately and attached at the end, so their position does not matter.
     */
    private void parseSceneDescription() throws IOException {
        ShareForm sf = new ShareForm();

        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("description")) {
                    sf = new ShareForm();
                    sf.setDescription(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("onlinecount")) {
                    sf.setOnlineCount(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("datingcount")) {
                    sf.setDatingCount(readBodyText());
                } else if (parser.getEventType() == 2
                        && tag.equals("starlevel")) {
                    UserInfo2 s = new UserInfo2();
                    s.setJid(parser.getAttribute("jid"));
                    s.setAvatar(parser.getAttribute("avatar"));
                    users.add(s);
                } else if (tag.equals("iq")) {
                    sf.setStarUsers(users);
                    listener.onSceneDescription(sf);
                    break;
                }
            }
        }
    }

    /**
     * A total tag becomes an ordinary list entry with the same fields as a scene, in document
     * order.
     */
    private void parseSceneList() throws IOException {
        ArrayList<ShareForm> sf = new ArrayList<ShareForm>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("scene")) {
                    ShareForm s = new ShareForm();
                    s.setId(parser.getAttribute("id"));
                    s.setDatingCount(parser.getAttribute("datingcount"));
                    s.setOnlineCount(parser.getAttribute("onlinecount"));
                    sf.add(s);
                } else if (parser.getEventType() == 2 && tag.equals("total")) {
                    ShareForm s = new ShareForm();
                    s.setId(parser.getAttribute("id"));
                    s.setDatingCount(parser.getAttribute("datingcount"));
                    s.setOnlineCount(parser.getAttribute("onlinecount"));
                    sf.add(s);
                } else if (tag.equals("iq")) {
                    listener.onSceneList(sf);
                    break;
                }
            }
        }
    }

    private void parseUserSearch() throws IOException {
        ArrayList<ChatUser> users = new ArrayList<ChatUser>();
        // total defaults to "0" when the response has no total tag.
        String total = "0";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("user")) {
                    ChatUser user = new ChatUser();
                    user.setIndex(parser.getAttribute("index"));
                    user.setHost(parser.getAttribute("jid"));
                    user.setCity(parser.getAttribute("desk"));
                    user.setGroup(parser.getAttribute("avatar"));
                    user.setSchool(parser.getAttribute("sex"));
                    user.setSource(parser.getAttribute("nick"));
                    user.setRegion(parser.getAttribute("scene"));

                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }
                    String busy = parser.getAttribute("busy");
                    if (busy != null) {
                        user.setBusy(busy.equals("1"));
                    }
                    String undisturbed = parser.getAttribute("undisturbed");
                    if (undisturbed != null) {
                        user.setUndisturbed(undisturbed.equals("1"));
                    }
                    // Here available feeds setOnline, whereas parseUserList2 feeds it to
                    // setAvailable.
                    String away = parser.getAttribute("available");
                    if (away != null) {
                        user.setOnline(away.equals("1"));
                    }
                    user.setMode(parser.getAttribute("partneravatar"));
                    user.setGiftA(parser.getAttribute("partnerjid"));
                    user.setGiftB(parser.getAttribute("partnernick"));
                    users.add(user);
                } else if (parser.getEventType() == 2 && tag.equals("total")) {
                    total = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onUserSearch(users, total);
                    break;
                }
            }
        }
    }

    /**
     * Each appointment tag replaces user, so only the last one is reported. Without any, a blank
     * ChatUser is passed.
     */
    private void parseAppointment() throws IOException {
        ChatUser user = new ChatUser();

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("appointment")) {
                    user = new ChatUser();
                    user.setRegion(parser.getAttribute("scene"));
                    user.setHost(parser.getAttribute("jid"));
                    user.setSchool(parser.getAttribute("sex"));
                    user.setSource(parser.getAttribute("nick"));
                    user.setGroup(parser.getAttribute("avatar"));

                    String distance = parser.getAttribute("distance");
                    // A blank distance leaves the job field unset, and "-1" is passed through as
                    // "-1m". For example "1234" gives 1.234, formatted as "1.2km", and "40" gives
                    // 0.04, which formats as "0.0" and is then raised to "0.1km". A distance of 0
                    // therefore shows as 0.1km too. A non-numeric value throws
                    // NumberFormatException out of this method.
                    if (!StringUtils.isBlank(distance)) {
                        if (distance.equals("-1")) {
                            user.setJob("-1m");
                        } else {
                            // distance comes in metres, shown in km with one decimal
                            String km = new DecimalFormat("0.0").format(Float.parseFloat(distance) / 1000.0);
                            if (km.equals("0.0")) {
                                km = "0.1";
                            }
                            user.setJob(km + "km");
                        }
                    }

                    String vip = parser.getAttribute("vip");
                    if (vip != null) {
                        user.setVip(vip.equals("1"));
                    }

                    user.setBio(parser.getAttribute("popularity"));
                    String status = parser.getAttribute("status");
                    // A null or empty status keeps the default. Any other non-integer throws
                    // NumberFormatException.
                    if (status != null && !status.equals("")) {
                        user.setStatus(Integer.parseInt(status));
                    }
                    String vauthed = parser.getAttribute("vauthed");
                    if (vauthed != null) {
                        user.setSecret(vauthed);
                    }
                    String vlevel = parser.getAttribute("viplevel");
                    if (vlevel != null) {
                        user.setToken(vlevel);
                    }
                    // Each of these counters is given 0 as the fallback value for its attribute.
                    user.setBrother(NumberParser.parseIntOrDefault(parser.getAttribute("brother"), 0));
                    user.setBubbleId(parser.getAttribute("isfriend"));
                    String isfast = parser.getAttribute("isfast");
                    // Only the literal "true" marks the user as fast. Any other value leaves
                    // locked, speed and fast type untouched.
                    if (!TextUtils.isEmpty(isfast)) {
                        if (isfast.equals("true")) {
                            user.setLocked(true);
                            user.setSpeed("fast");
                            user.setFastType(1);
                        }
                    }
                    String halloffame = parser.getAttribute("halloffame");
                    if (halloffame != null) {
                        user.setAvatar(halloffame);
                    }
                    user.setCharmLevel(NumberParser.parseIntOrDefault(parser.getAttribute("meililevel"), 0));
                    user.setGoddessLevel(NumberParser.parseIntOrDefault(parser.getAttribute("nvshenlevel"), 0));
                    user.setAreaCharmLevel(NumberParser.parseIntOrDefault(parser.getAttribute("areameililevel"), 0));
                    user.setAreaGoddessLevel(NumberParser.parseIntOrDefault(parser.getAttribute("areanvshenlevel"), 0));
                    user.setSpeedName(parser.getAttribute("orgname"));
                    user.setStarLevel(NumberParser.parseIntOrDefault(parser.getAttribute("starlevel"), 0));
                    String favour = parser.getAttribute("favour");
                    // Only the literal "false" clears favour, and any other non-empty value sets
                    // it. A null or empty attribute leaves it at the default.
                    if(!TextUtils.isEmpty(favour)){
                        if("false".equals(favour)){
                            user.setFavour(false);
                        }else{
                            user.setFavour(true);
                        }
                    }
                } else if (tag.equals("iq")) {
                    // Both leading arguments are always 0 here.
                    listener.onAppointment(0, 0, user);
                    break;
                }
            }
        }
    }

    private void parseUndisturbed() throws IOException {
        // count stays "0" when no undisturbed tag is present.
        String count = "0";
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("undisturbed")) {
                    count = readBodyText();
                } else if (tag.equals("iq")) {
                    listener.onUndisturbed(count);
                    break;
                }
            }
        }
    }

    private void parseJidUser() throws IOException {
        // to stays null when no jid tag arrives, so the listener must accept null.
        ChatUser to = null;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag != null) {
                if (parser.getEventType() == 2 && tag.equals("jid")) {

                    String target = readBodyText();
                    if (target != null) {
                        to = new ChatUser();
                        to.setHost(target);
                    }
                } else if (tag.equals("iq")) {
                    listener.onJidUser(to);
                    break;
                }
            }
        }
    }

}
