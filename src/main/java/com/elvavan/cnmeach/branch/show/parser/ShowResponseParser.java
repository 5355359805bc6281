/*
 * Turns the XML responses of the show-room service into RequestInfo events for a ResultListener.
 * parse resets every field, creates only the container that the request's command fills, and
 * passes the XML to runParser with this object as the handler. The element callbacks then fill
 * whichever container is non-null, so the same element name, such as item or user, feeds a
 * different list depending on the command. The scalar fields value, extra, moneyType and amount
 * are shared slots that several elements overwrite, and the last one read wins. When the document
 * ends, notifyCallback picks an event type from the command and copies the collected fields into
 * the RequestInfo it delivers.
 */
package com.elvavan.cnmeach.branch.show.parser;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.branch.show.model.DanmuItem;
import com.elvavan.cnmeach.branch.show.model.ShowRoomState;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import java.util.ArrayList;

import net.dalrira.ContactInfo3;
import net.dalrira.GiftNotifyInfo;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import net.welvelix.parser.BaseIqParser;
import net.welvelix.parser.XmlHandler;

/**
 * All parse results live in instance fields between callbacks, and parse clears them at its start,
 * so one parse has to reach endDocument before the next parse call on the same instance begins.
 */
public class ShowResponseParser extends BaseIqParser implements XmlHandler
{
    /**
     * Copied from the request in parse; it chooses which container parse creates and which event
     * notifyCallback sends.
     */
    private String command;
    /**
     * Shared slot written from the text of type, curflowers, body, follow, uid, receiver,
     * starttime, msgid, anchor and count, and from attributes such as bonus amount, mydata rank,
     * dropuser uid and redpacket id; only the last write reaches the callback.
     */
    private String value;
    /**
     * Second shared slot, fed by action, giftid, minid, timelen, endtime, offset, mydata
     * givepoints and redpacket pic.
     */
    private String extra;
    /**
     * Filled from spend, reward or shot attributes. For reward the money type comes from the type
     * attribute rather than moneytype.
     */
    private String moneyType;
    private String amount;
    /**
     * Text of shotcount; msg-list sends it as the target jid.
     */
    private String shotCount;
    /**
     * desc of the support element with every space turned into a newline. parse resets it to null,
     * not to an empty string.
     */
    private String supportText;
    private String priceText;
    private String renamePrice;
    /**
     * Set from the more attribute of items; list events send it through the encrypted flag.
     */
    private boolean hasMore;
    /**
     * Set by the shower and vig elements; endElement reads both to choose which roomDetail list a
     * finished user joins.
     */
    private boolean inShowerList = false;
    private boolean inVigList = false;
    /**
     * True only when a picturn element outside room-info has moneytype exactly "gold".
     */
    private boolean goldPicTurn = false;
    /**
     * Each list below stays null unless parse creates it for the current command, and the element
     * handlers use that null test to decide whether to collect.
     */
    private ArrayList msgHistory;
    private ShowUser2 currentUser;
    private ArrayList giftList;
    private ArrayList roomGifts;
    private ArrayList userList;
    /**
     * Created anew by each photos element and appended to by p elements; endElement wraps it into
     * the room's anchor info.
     */
    private ArrayList photos;
    private ArrayList danmuHistory;
    /**
     * Filled in onSetText for room-refresh; roomInfo below is filled in onResultText for
     * room-info.
     */
    private ShowRoomState roomDetail;
    private ShowRoomState roomInfo;
    /**
     * Single message for new-msgs, filled in place rather than collected.
     */
    private ShowUser newMsg;
    /**
     * Holds the body and time of a tips element for system-tips.
     */
    private ShowUser systemTip;
    /**
     * Sender, receiver, gift and display data for gift-notify.
     */
    private GiftNotifyInfo giftNotify;

    // Resets the parse state and prepares the containers the given command fills.
    @Override
    public void parse(Command request, String xml, ResultListener listener)
    {
        // Cleared so that a response without an error element reports 0 in the delivered flags.
        this.errorCode = 0;
        this.callback = listener;
        this.command = request.getValue();
        this.moneyType = "";
        this.amount = "";
        this.value = "";
        this.extra = "";
        this.shotCount = "";
        this.hasMore = false;
        this.roomDetail = null;
        this.currentUser = null;
        this.roomInfo = null;
        this.roomGifts = null;
        this.newMsg = null;
        this.systemTip = null;
        this.giftNotify = null;
        this.supportText = null;
        this.msgHistory = null;
        this.giftList = null;
        this.danmuHistory = null;
        this.userList = null;
        this.inShowerList = false;
        this.inVigList = false;
        this.goldPicTurn = false;
        this.priceText = "";
        this.renamePrice = "";
        // Exactly one container is created at most. For vig-list, for example, only userList is
        // non-null, so an item element becomes a ShowUser2 and the DanmuItem and ShopItem branches
        // skip it.
        if (this.command.equals("user-join")) {
            this.currentUser = new ShowUser2();
        } else if (this.command.equals("msg-list")) {
            this.msgHistory = new ArrayList();
        } else if (this.command.equals("new-msgs")) {
            this.newMsg = new ShowUser();
        } else if (this.command.equals("system-tips")) {
            this.systemTip = new ShowUser();
        } else if (this.command.equals("apply-shower-list")) {
            this.userList = new ArrayList();
        } else if (this.command.equals("room-refresh")) {
            // The three refreshable fields are set to null explicitly, so after parsing a null in
            // any of them means no matching element arrived.
            this.roomDetail = new ShowRoomState();
            ShowRoomState state = this.roomDetail;
            this.roomDetail.supports = null;
            state.onlineCount = null;
            state.level = null;
        } else if (this.command.equals("gift-list")) {
            this.giftList = new ArrayList();
        } else if (this.command.equals("shot-history")) {
            this.danmuHistory = new ArrayList();
        } else if (this.command.equals("vig-list")) {
            this.userList = new ArrayList();
        } else if (this.command.equals("room-users")) {
            this.userList = new ArrayList();
        } else if (this.command.equals("shower-switch")) {
            this.userList = new ArrayList();
        } else if (this.command.equals("user-join-room")) {
            this.currentUser = new ShowUser2();
        } else if (this.command.equals("current-showers")) {
            this.userList = new ArrayList();
        } else if (this.command.equals("room-gifts-list")) {
            this.roomGifts = new ArrayList();
        } else if (this.command.equals("room-info")) {
            this.roomInfo = new ShowRoomState();
        } else if (this.command.equals("gift-notify")) {
            this.giftNotify = new GiftNotifyInfo();
        }
        // Parsing is handed to the base class with this object as the handler; the callbacks below
        // and endDocument run from there.
        runParser(request, xml, this);
    }

    @Override
    public void onErrorText(String name)
    {
        // The code attribute falls back to 0 through NumberParser, and the result becomes the
        // flags of the RequestInfo.
        if (name.equals("error")) {
            this.errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
        }
    }

    /**
     * Elements routed here leave no trace in the delivered event.
     */
    @Override
    public void onGetText(String name)
    {
    }

    /**
     * One else-if chain keyed on the element name, so only the first branch with a matching name
     * runs for each element.
     */
    @Override
    public void onResultText(String name)
    {
        if ("type".equals(name)) {
            this.value = readText();
        } else if ("curflowers".equals(name)) {
            this.value = readText();
        } else if ("body".equals(name)) {
            this.value = readText();
        } else if ("follow".equals(name)) {
            this.value = readText();
        } else if ("action".equals(name)) {
            this.extra = readText();
        } else if ("uid".equals(name)) {
            this.value = readText();
        } else if ("spend".equals(name)) {
            // spend and reward both feed moneyType and amount; send-shot, send-gift and the
            // bonus-rain events read them back as request id and request type.
            this.moneyType = readAttribute("moneytype");
            this.amount = readAttribute("amount");
        } else if ("reward".equals(name)) {
            this.moneyType = readAttribute("type");
            this.amount = readAttribute("amount");
        } else if ("receiver".equals(name)) {
            this.value = readText();
        } else if ("giftid".equals(name)) {
            this.extra = readText();
        } else if ("shot".equals(name)) {
            this.moneyType = readAttribute("moneytype");
            this.amount = readAttribute("price");
            // Besides the price attributes, the text is stored as the shot count when a room-info
            // parse is active.
            if (this.roomInfo != null) {
                this.roomInfo.shotCount = readText();
            }
        } else if ("bonus".equals(name)) {
            this.value = readAttribute("amount");
        } else if ("support".equals(name)) {
            // Example: a desc of "a b c" becomes "a\nb\nc"; config-value later sends it as the
            // request type.
            this.supportText = readAttribute("desc");
            this.supportText = this.supportText.replace(" ", "\n");
            if (this.roomInfo != null) {
                this.roomInfo.support = readText();
            }
        } else if ("minid".equals(name)) {
            this.extra = readText();
        } else if ("shotcount".equals(name)) {
            this.shotCount = readText();
        } else if ("timelen".equals(name)) {
            this.extra = readText();
        } else if ("anchorbonus".equals(name)) {
            // Only room-info keeps the need and max attributes; other commands drop this element.
            if (this.roomInfo != null)
            {
                this.roomInfo.bonusNeed = readAttribute("need");
                this.roomInfo.bonusMax = readAttribute("max");
            }
        } else if ("msg".equals(name)) {
            // Collected only for msg-list; every msg element adds a new ShowUser.
            if (this.msgHistory != null)
            {
                ShowUser message = new ShowUser();
                message.id = readAttribute("id");
                message.userId = message.id;
                message.type = readAttribute("type");
                message.nickname = readAttribute("fileid");
                message.duration = readAttribute("len");
                message.role = readAttribute("system");
                message.sender = readAttribute("sender");
                // The part before the first "@" of the sender; for "1001@host" level becomes
                // "1001", and a sender with no "@" is kept whole.
                message.level = message.sender == null ? null : message.sender.split("@")[0];
                message.avatar = readAttribute("avatar");
                // Uses the time attribute here, while onSetText reads dateline. A missing or
                // unparsable value falls back to the current epoch seconds, and joinTime copies
                // the result.
                message.time = NumberParser.parseLongOrDefault(readAttribute("time"), System.currentTimeMillis() / 1000L);
                message.joinTime = message.time;
                message.city = readAttribute("body");
                // The thumb attribute passes through App.getImageUrl before it is stored.
                message.url = App.getImageUrl(readAttribute("thumb"));
                this.msgHistory.add(message);
            }
        } else if ("user".equals(name)) {
            // Builds a minimal user with uid, nick and avatar for whichever list command created
            // userList.
            if (this.userList != null)
            {
                ShowUser2 user = new ShowUser2();
                user.uid = readAttribute("uid");
                user.nick = readAttribute("nick");
                user.avatar = readAttribute("avatar");
                this.userList.add(user);
            }
        } else if ("gift".equals(name)) {
            // Only gift-list creates giftList, so gift elements in other responses are ignored
            // here.
            if (this.giftList != null)
            {
                ShopItem gift = new ShopItem();
                gift.setTitle(readAttribute("id"));
                gift.setIconUrl(readAttribute("name"));
                gift.setCode(readAttribute("moneytype"));
                gift.setName(readAttribute("price"));
                gift.setItemId(readAttribute("fileid"));
                gift.setRemark(readAttribute("points"));
                this.giftList.add(gift);
            }
        } else if ("item".equals(name)) {
            // These three checks are not chained, but parse creates at most one of danmuHistory,
            // userList and roomGifts, so each item yields at most one object.
            if (this.danmuHistory != null)
            {
                DanmuItem danmu = new DanmuItem();
                danmu.id = readAttribute("id");
                danmu.body = readAttribute("body");
                // Time falls back to the current epoch seconds and scale to 0 when the attribute
                // is missing or not a number.
                danmu.time = NumberParser.parseLongOrDefault(readAttribute("time"), System.currentTimeMillis() / 1000L);
                danmu.scale = NumberParser.parseIntOrDefault(readAttribute("scale"), 0);
                danmu.sender = readAttribute("sender");
                this.danmuHistory.add(danmu);
            }
            if (this.userList != null)
            {
                ShowUser2 user = new ShowUser2();
                user.nick = readAttribute("nick");
                user.uid = readAttribute("uid");
                user.jid = readAttribute("jid");
                user.sex = readAttribute("sex");
                user.setSex(readAttribute("sex"));
                user.avatar = readAttribute("avatar");
                user.givePoints = readAttribute("givepoints");
                // Each level field passes through parseIntOrDefault with 0 as the fallback, so a
                // missing attribute reads as level 0.
                user.setVipLevel(NumberParser.parseIntOrDefault(readAttribute("viplevel"), 0));
                user.setMeiliLevel(NumberParser.parseIntOrDefault(readAttribute("meililevel"), 0));
                user.setAreaMeiliLevel(NumberParser.parseIntOrDefault(readAttribute("areameililevel"), 0));
                user.nvshenLevel = readAttribute("nvshenlevel");
                user.setAreaNvshenLevel(NumberParser.parseIntOrDefault(readAttribute("areanvshenlevel"), 0));
                user.setVauthed(NumberParser.parseIntOrDefault(readAttribute("vauthed"), 0));
                user.setFamousLevel(NumberParser.parseIntOrDefault(readAttribute("famouslevel"), 0));
                // A missing isshower attribute counts as false.
                user.isShower = BoolStringUtils.parseFlag(readAttribute("isshower"), false);
                this.userList.add(user);
            }
            // Only room-gifts-list fills roomGifts; besides the ShopItem fields, it keeps the url
            // and url2 attributes in gifUrl and lottieUrl.
            if (this.roomGifts != null) {
                ShopItem gift = new ShopItem();
                gift.setTitle(readAttribute("id"));
                gift.gifUrl = readAttribute("url");
                gift.lottieUrl = readAttribute("url2");
                gift.setIconUrl(readAttribute("name"));
                gift.setName(readAttribute("price"));
                gift.setRemark(readAttribute("points"));
                gift.featured = false;
                // The comparison is exact and case-sensitive; "Gold" or a missing attribute leaves
                // featured false.
                if ("gold".equals(readAttribute("moneytype"))) {
                    gift.featured = true;
                }
                this.roomGifts.add(gift);
            }
        } else if ("starttime".equals(name)) {
            this.value = readText();
        } else if ("endtime".equals(name)) {
            this.extra = readText();
        } else if ("items".equals(name)) {
            // The more attribute decides whether the list event reports further pages.
            this.hasMore = BoolStringUtils.isTrue(readAttribute("more"));
        } else if ("offset".equals(name)) {
            this.extra = readText();
        } else if ("mydata".equals(name)) {
            // rank goes to value and givepoints to extra; vig-list sends them as request id and
            // request type.
            this.value = readAttribute("rank");
            this.extra = readAttribute("givepoints");
        } else if ("picturn".equals(name)) {
            // Under room-info the text becomes the picTurn flag. Otherwise the price and the gold
            // flag are kept for the config-value event.
            if (this.roomInfo != null) {
                this.roomInfo.picTurn = BoolStringUtils.parseFlag(readText(), false);
            } else {
                if ("gold".equals(readAttribute("moneytype"))) {
                    this.goldPicTurn = true;
                }
                this.priceText = readAttribute("price");
            }
        }
        else if ("msgid".equals(name)) {
            this.value = readText();
        }
        else if ("id".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.roomId = readText();
        }
        else if ("name".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.name = readText();
        }
        else if ("tag".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.tag = readText();
        }
        else if ("anchor".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.anchor = readText();
        }
        else if ("online".equals(name)) {
            // anchorStatus falls back to -1 when the text is not a number, which keeps it apart
            // from a real 0.
            if (this.roomInfo != null)
                this.roomInfo.anchorStatus = NumberParser.parseIntOrDefault(readText(), -1);
        }
        else if ("photos".equals(name))
            this.photos = new ArrayList();
        else if ("p".equals(name))
        {
            // Each p becomes a ContactInfo3 whose address and city both hold the element text.
            ContactInfo3 photo = new ContactInfo3();
            photo.setAddress(readText());
            photo.setCity(photo.getAddress());
            this.photos.add(photo);
        }
        else if ("level".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.level = readText();
        }
        else if ("person".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.onlineCount = readText();
        }
        else if ("shot".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.shotCount = readText();
        }
        else if ("praise".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.supports = readText();
        }
        else if ("fans".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.fans = readText();
        }
        else if ("avatar".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.avatar = readText();
        }
        else if ("homepage".equals(name)) {
            // The raw text is converted through UiHelper before it is stored.
            if (this.roomInfo != null)
                this.roomInfo.homepage = UiHelper.toHomepageEffectType(readText());
        }
        else if ("freeredpacket".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.freeRedPacket = readText();
        }
        else if ("existprotect".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.existProtect = false;
            if ("true".equals(readText()))
                this.roomInfo.existProtect = true;
        }
        else if ("freeflower".equals(name)) {
            // freeFlowers falls back to 0 when the text is not a number.
            if (this.roomInfo != null)
                this.roomInfo.freeFlowers = NumberParser.parseIntOrDefault(readText(), 0);
        }
        else if ("curflowers".equals(name)) {
            this.value = readText();
        }
        else if ("supports".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.supports = readText();
        }
        else if ("renameroom".equals(name))
        {
            // Kept regardless of command; config-value sends it as the token.
            this.renamePrice = readAttribute("price");
        }
        else if ("roomname".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.roomName = readText();
        }
        else if ("anchorlive".equals(name)) {
            // Any nonzero integer means live. "2" gives true, while "0" or non-numeric text gives
            // false through the 0 fallback.
            if (this.roomInfo != null)
                this.roomInfo.anchorLive = NumberParser.parseIntOrDefault(readText(), 0) != 0;
        }
        else if ("gifts".equals(name)) {
            if (this.roomInfo != null)
                this.roomInfo.giftCount = readText();
        }
    }

    /**
     * Same name-keyed chain as onResultText, but it feeds currentUser, newMsg, systemTip,
     * giftNotify and roomDetail.
     */
    @Override
    public void onSetText(String name)
    {
        ShowUser message;
        if ("type".equals(name))
        {
            this.value = readText();
        }
        else if ("dropuser".equals(name))
        {
            // For kick-user and similar commands, the uid attribute rather than the text is taken.
            this.value = readAttribute("uid");
        }
        else if ("uid".equals(name))
        {
            this.value = readText();
        }
        else if ("anchor".equals(name))
        {
            this.value = readText();
        }
        else if ("body".equals(name))
        {
            this.value = readText();
        }
        else if ("msgid".equals(name))
        {
            this.value = readText();
        }
        else if ("redpacket".equals(name))
        {
            // The red packet id goes to value and its pic attribute to extra.
            this.value = readAttribute("id");
            this.extra = readAttribute("pic");
        }
        else if ("user".equals(name))
        {
            // For user-join and user-join-room the single currentUser is filled. The goddess level
            // here comes from the shen attribute, whereas item elements use nvshenlevel.
            if (this.currentUser != null)
            {
                this.currentUser.uid = readAttribute("uid");
                this.currentUser.vip = NumberParser.parseIntOrDefault(readAttribute("vip"), 0);
                this.currentUser.famous = NumberParser.parseIntOrDefault(readAttribute("famous"), 0);
                this.currentUser.avatar = readAttribute("avatar");
                this.currentUser.nick = readAttribute("nick");
                this.currentUser.setVipLevel(NumberParser.parseIntOrDefault(readAttribute("viplevel"), 0));
                this.currentUser.setMeiliLevel(NumberParser.parseIntOrDefault(readAttribute("meililevel"), 0));
                this.currentUser.setAreaMeiliLevel(NumberParser.parseIntOrDefault(readAttribute("areameililevel"), 0));
                this.currentUser.nvshenLevel = readAttribute("shen");
                this.currentUser.setAreaNvshenLevel(NumberParser.parseIntOrDefault(readAttribute("areanvshenlevel"), 0));
                this.currentUser.setVauthed(NumberParser.parseIntOrDefault(readAttribute("vauthed"), 0));
                this.currentUser.setFamousLevel(NumberParser.parseIntOrDefault(readAttribute("famouslevel"), 0));
                this.currentUser.isShower = BoolStringUtils.parseFlag(readAttribute("isshower"), false);
            }
            // For list commands, each user element adds a separate ShowUser2 carrying only the
            // basic attributes.
            if (this.userList != null) {
                ShowUser2 user = new ShowUser2();
                user.uid = readAttribute("uid");
                user.vip = NumberParser.parseIntOrDefault(readAttribute("vip"), 0);
                user.famous = NumberParser.parseIntOrDefault(readAttribute("famous"), 0);
                user.avatar = readAttribute("avatar");
                user.nick = readAttribute("nick");
                this.userList.add(user);
            }
        }
        else if ("tip".equals(name))
        {
            if (this.currentUser != null)
            {
                this.currentUser.tip = readText();
            }
        }
        else if ("effect".equals(name))
        {
            // animation comes from ani and effectText from desc; display elements write the same
            // two fields from other attributes.
            if (this.currentUser != null)
            {
                this.currentUser.animation = readAttribute("ani");
                this.currentUser.effectText = readAttribute("desc");
            }
        } else if ("msg".equals(name)) {
            // Same mapping as the msg branch of onResultText, except that the time is taken from
            // dateline.
            if (this.msgHistory != null)
            {
                message = new ShowUser();
                message.id = readAttribute("id");
                message.userId = message.id;
                message.type = readAttribute("type");
                message.nickname = readAttribute("fileid");
                message.duration = readAttribute("len");
                message.role = readAttribute("system");
                message.sender = readAttribute("sender");
                message.level = message.sender == null ? null : message.sender.split("@")[0];
                message.avatar = readAttribute("avatar");
                message.time = NumberParser.parseLongOrDefault(readAttribute("dateline"), System.currentTimeMillis() / 1000L);
                message.joinTime = message.time;
                message.city = readAttribute("body");
                message.url = App.getImageUrl(readAttribute("thumb"));
                this.msgHistory.add(message);
            }
            // new-msgs keeps a single object, so when several msg elements arrive, the last one's
            // attributes overwrite the earlier ones.
            if (this.newMsg != null)
            {
                this.newMsg.id = readAttribute("id");
                this.newMsg.userId = this.newMsg.id;
                this.newMsg.type = readAttribute("type");
                this.newMsg.nickname = readAttribute("fileid");
                this.newMsg.duration = readAttribute("len");
                this.newMsg.role = readAttribute("system");
                this.newMsg.sender = readAttribute("sender");
                this.newMsg.level = this.newMsg.sender == null ? null : this.newMsg.sender.split("@")[0];
                this.newMsg.avatar = readAttribute("avatar");
                this.newMsg.time = NumberParser.parseLongOrDefault(readAttribute("dateline"), System.currentTimeMillis() / 1000L);
                this.newMsg.joinTime = this.newMsg.time;
                this.newMsg.city = readAttribute("body");
                this.newMsg.url = App.getImageUrl(readAttribute("thumb"));
            }
        }
        else if ("shower".equals(name))
        {
            // inShowerList stays true until a vig element appears, which clears it and switches
            // collection to the vig list.
            this.inShowerList = true;
        }
        else if ("vig".equals(name))
        {
            this.inShowerList = false;
            this.inVigList = true;
        }
        else if ("user".equals(name))
        {
            this.currentUser = new ShowUser2();
            this.currentUser.avatar = readAttribute("avatar");
            this.currentUser.uid = readAttribute("uid");
            this.currentUser.score = readAttribute("score");
            this.currentUser.nick = readAttribute("nick");
            this.currentUser.showing = BoolStringUtils.isOne(readAttribute("showing"));
        }
        else if ("online".equals(name)) {
            // updateType records which of online (1), supports (2), anchorstatus (3) or level (4)
            // came last. A refresh carrying online and then level ends with 4.
            if (this.roomDetail != null)
            {
                this.roomDetail.updateType = 1;
                this.roomDetail.onlineCount = readText();
            }
        }
        else if ("supports".equals(name)) {
            if (this.roomDetail != null)
            {
                this.roomDetail.updateType = 2;
                this.roomDetail.supports = readText();
            }
        }
        else if ("level".equals(name)) {
            if (this.roomDetail != null)
            {
                this.roomDetail.updateType = 4;
                this.roomDetail.level = readText();
            }
        }
        else if ("anchorstatus".equals(name)) {
            if (this.roomDetail != null)
            {
                this.roomDetail.updateType = 3;
                // Non-numeric text falls back to -1, as in the room-info branch.
                this.roomDetail.anchorStatus = NumberParser.parseIntOrDefault(readText(), -1);
            }
        }
        else if ("sender".equals(name))
        {
            // currentUser and giftNotify are created by different commands, so at most one of the
            // two blocks runs; the receiver and gift branches below follow the same rule.
            if (this.currentUser != null)
            {
                this.currentUser.senderUid = readAttribute("uid");
                this.currentUser.senderNick = readAttribute("nick");
                this.currentUser.senderAvatar = readAttribute("avatar");
            }
            if (this.giftNotify != null)
            {
                this.giftNotify.senderUid = readAttribute("uid");
                this.giftNotify.senderNick = readAttribute("nick");
                this.giftNotify.senderAvatar = readAttribute("avatar");
            }
        }
        else if ("receiver".equals(name))
        {
            if (this.currentUser != null)
            {
                this.currentUser.receiverUid = readAttribute("uid");
                this.currentUser.receiverNick = readAttribute("nick");
                this.currentUser.receiverAvatar = readAttribute("avatar");
            }
            if (this.giftNotify != null)
            {
                this.giftNotify.receiverUid = readAttribute("uid");
                this.giftNotify.receiverNick = readAttribute("nick");
                this.giftNotify.receiverAvatar = readAttribute("avatar");
            }
        }
        else if ("gift".equals(name))
        {
            if (this.currentUser != null)
            {
                this.currentUser.giftId = readAttribute("id");
                this.currentUser.giftName = readAttribute("name");
                this.currentUser.giftFile = readAttribute("giftfile");
            }
            if (this.giftNotify != null)
            {
                this.giftNotify.giftId = readAttribute("id");
                this.giftNotify.giftName = readAttribute("name");
                this.giftNotify.giftFile = readAttribute("giftfile");
            }
        }
        else if ("display".equals(name))
        {
            // currentUser takes msgtext as its effect text, while giftNotify takes desc and the
            // playcnt repeat count instead.
            if (this.currentUser != null)
            {
                this.currentUser.effectText = readAttribute("msgtext");
                this.currentUser.animation = readAttribute("ani");
            }
            if (this.giftNotify != null)
            {
                this.giftNotify.animation = readAttribute("ani");
                this.giftNotify.desc = readAttribute("desc");
                this.giftNotify.playCount = readAttribute("playcnt");
            }
        }
        else if ("count".equals(name))
        {
            // Sent as the payload or request id by whichever command reads value.
            this.value = readText();
        }
        else if ("myvigrank".equals(name))
        {
            if (this.roomDetail != null)
            {
                this.roomDetail.myVigRank = readText();
            }
        }
        else if ("mysupports".equals(name))
        {
            if (this.roomDetail != null)
            {
                this.roomDetail.mySupports = readText();
            }
        }
        else if ("roomname".equals(name))
        {
            if (this.roomDetail != null)
            {
                this.roomDetail.roomName = readText();
            }
        }
        else if ("tips".equals(name))
        {
            // The body attribute is stored in the city field; the time falls back to the current
            // epoch seconds, and joinTime mirrors it.
            if (this.systemTip != null)
            {
                this.systemTip.city = readAttribute("body");
                this.systemTip.time = NumberParser.parseLongOrDefault(readAttribute("time"), System.currentTimeMillis() / 1000L);
                this.systemTip.joinTime = this.systemTip.time;
            }
        }
        else if ("anchorlive".equals(name))
        {
            // Nonzero text means live, as in the room-info branch.
            if (this.roomDetail != null)
            {
                this.roomDetail.anchorLive = NumberParser.parseIntOrDefault(readText(), 0) != 0;
            }
        }
        else if ("shotcount".equals(name))
        {
            if (this.roomDetail != null)
            {
                this.roomDetail.shotCount = readText();
            }
        }
        else if ("giftcount".equals(name) && this.roomDetail != null)
            this.roomDetail.giftCount = readText();
    }

    /**
     * Runs at the close of each element; only user and photos matter here.
     */
    @Override
    public void endElement(String name)
    {
        if (name.equals("user"))
        {
            // The vig flag is tested first, so once a vig element has been seen, every later
            // closing user goes to vigUsers. The object added is whatever currentUser holds at
            // that moment.
            if (this.inVigList)
            {
                if (this.roomDetail != null)
                    this.roomDetail.vigUsers.add(this.currentUser);
            }
            else if (this.inShowerList)
            {
                if (this.roomDetail != null)
                    this.roomDetail.showerUsers.add(this.currentUser);
            }
            else if (name.equals("vig"))
                this.inVigList = false;
            else if (name.equals("shower")) {
                this.inShowerList = false;
            }
        }
        else
        {
            // Any element other than user or photos ends here without effect.
            if (!"photos".equals(name))
                return;
            // The room id is copied from roomInfo when photos closes, so it is set only if the id
            // element came earlier in the document.
            UserInfo2 anchorInfo = new UserInfo2();
            anchorInfo.setPhotos(this.photos);
            anchorInfo.roomId = this.roomInfo.roomId;
            this.roomInfo.anchorInfo = anchorInfo;
        }
    }

    @Override
    public void startDocument()
    {
    }

    /**
     * The callback fires once per parsed document, after all element handlers have run.
     */
    @Override
    public void endDocument()
    {
        notifyCallback();
    }

    /**
     * Builds one RequestInfo per response. The command selects the event type, and the shared
     * fields are mapped onto the generic request id, request type, target jid, payload, sequence
     * and flag slots, whose meaning depends on the command.
     */
    @Override
    protected void notifyCallback()
    {
        // The base-class notification runs first; the listener is then reached only when parse
        // received a non-null one.
        super.notifyCallback();
        if (this.callback != null)
        {
            RequestInfo info = new RequestInfo();
            // The error code from onErrorText travels as the flags, whatever the command.
            info.setFlags(this.errorCode);
            if ("change-follow".equals(this.command))
            {
                info.setHandler(EventType.SHOW_FOLLOW_RESULT);
                info.setPayload((Object) this.value);
            }
            else if ("praise".equals(this.command))
            {
                info.setHandler(EventType.SHOW_PRAISE_RESULT);
                // value parsed as an integer with 0 as the fallback becomes the sequence, for
                // example "37" from a curflowers text gives 37.
                info.setSequence(NumberParser.parseIntOrDefault(this.value, 0));
            }
            else if ("slip-tip".equals(this.command))
            {
                info.setHandler(EventType.SHOW_SLIP_TIP);
                info.setPayload((Object) this.value);
            }
            else if ("send-msgs".equals(this.command))
            {
                info.setHandler(EventType.SHOW_SEND_MSG);
                info.setPayload((Object) this.value);
            }
            else if ("apply-shower".equals(this.command))
            {
                info.setHandler(EventType.SHOW_APPLY_SHOWER);
            }
            else if ("set-shower".equals(this.command))
            {
                info.setHandler(EventType.SET_APPLY_SHOWER);
                // value holds the last uid-like text, and extra holds the action text.
                info.setRequestId(this.value);
                info.setRequestType(this.extra);
            }
            else if ("send-shot".equals(this.command))
            {
                info.setHandler(EventType.SHOW_SEND_SHOT);
                // Money type and amount from spend or shot go into the request slots, and the
                // receiver text goes into the target jid.
                info.setRequestId(this.moneyType);
                info.setRequestType(this.amount);
                info.setTargetJid(this.value);
            }
            else if ("send-bonus-rain".equals(this.command))
            {
                info.setHandler(EventType.SHOW_SEND_BONUS_RAIN);
                info.setRequestId(this.moneyType);
                info.setRequestType(this.amount);
            }
            else if ("down-bonus-rain".equals(this.command))
            {
                // value here is the amount attribute of bonus, and extra is the last of giftid,
                // minid, timelen and similar texts.
                info.setHandler(EventType.SHOW_NEW_BONUS_RAIN);
                info.setPayload((Object) this.value);
                info.setRequestId(this.extra);
            }
            else if ("grab-bonus-rain".equals(this.command))
            {
                info.setHandler(EventType.SHOW_GRAB_BONUS_RAIN);
                info.setRequestId(this.moneyType);
                info.setRequestType(this.amount);
            }
            else if ("send-gift".equals(this.command))
            {
                // As for send-shot, plus the gift id text in the payload.
                info.setHandler(EventType.SHOW_SEND_GIFT);
                info.setRequestId(this.moneyType);
                info.setRequestType(this.amount);
                info.setTargetJid(this.value);
                info.setPayload((Object) this.extra);
            }
            else if ("modify-room".equals(this.command))
            {
                info.setHandler(EventType.SHOW_MODIFY_ROOM);
            }
            else if ("buy-pic-turn".equals(this.command))
            {
                info.setHandler(EventType.SHOW_OPEN_PHOTOS);
            }
            else if ("room-gifts-list".equals(this.command))
            {
                // The list holds the ShopItems built from item elements, with featured marking
                // gold-priced gifts.
                info.setHandler(EventType.SHOW_GIFT_lIST);
                info.setPayload(this.roomGifts);
            }
            else if ("accuse".equals(this.command))
            {
                info.setHandler(EventType.SHOW_REPORT_USER);
            }
            else if ("config-value".equals(this.command))
            {
                // Packs every price setting into one event. amount becomes the sequence with 200
                // passed as the fallback, the gold picturn flag travels as encrypted, the picturn
                // price as the source jid and the rename price as the token.
                info.setHandler(EventType.SHOW_CONFIG_VALUE);
                info.setRequestId(this.moneyType);
                info.setTargetJid(this.value);
                info.setPayload((Object) this.extra);
                info.setRequestType(this.supportText);
                info.setSequence(NumberParser.parseIntOrDefault(this.amount, 200));
                info.setEncrypted(this.goldPicTurn);
                info.setSourceJid(this.priceText);
                info.setToken(this.renamePrice);
            }
            else if (this.command.equals("user-join"))
            {
                info.setHandler(EventType.SHOW_USER_JOIN);
                info.setPayload(this.currentUser);
            }
            else if (this.command.equals("msg-list"))
            {
                // value, extra and shotCount travel as request id, request type and target jid
                // next to the message list.
                info.setHandler(EventType.SHOW_MSG_HISTORY);
                info.setRequestId(this.value);
                info.setRequestType(this.extra);
                info.setTargetJid(this.shotCount);
                info.setPayload(this.msgHistory);
            }
            else if (this.command.equals("new-msgs"))
            {
                info.setHandler(EventType.SHOW_NEW_MSG);
                info.setPayload(this.newMsg);
            }
            else if (this.command.equals("apply-shower-list"))
            {
                info.setHandler(EventType.SHOW_APPLY_SHOWER_LIST);
                info.setPayload(this.userList);
            }
            else if (this.command.equals("room-refresh"))
            {
                info.setHandler(EventType.SHOW_UPDATE_DETAIL);
                // Fields of the state that are still null tell the receiver which parts the
                // refresh carried; updateType names the last one.
                info.setPayload(this.roomDetail);
            }
            else if (this.command.equals("new-shot"))
            {
                info.setHandler(EventType.SHOW_NEW_SHOT);
                info.setPayload((Object) this.value);
            }
            else if (this.command.equals("gift-list"))
            {
                info.setHandler(EventType.SHOW_GIFT_LIST);
                info.setPayload(this.giftList);
            }
            else if (this.command.equals("shot-history"))
            {
                // The encrypted slot carries hasMore here rather than any encryption state.
                info.setHandler(EventType.SHOW_DANMU_HISTORY);
                info.setPayload(this.danmuHistory);
                info.setRequestId(this.value);
                info.setEncrypted(this.hasMore);
                info.setRequestType(this.extra);
            }
            else if (this.command.equals("vig-list"))
            {
                info.setHandler(EventType.SHOW_VIG_LIST);
                info.setPayload(this.userList);
                info.setEncrypted(this.hasMore);
                info.setRequestId(this.value);
                info.setRequestType(this.extra);
            }
            else if (this.command.equals("room-ping"))
            {
                info.setHandler(EventType.SHOW_PING_RESPONSE);
            }
            else if (this.command.equals("room-users"))
            {
                info.setHandler(EventType.SHOW_ONLINE_USERS);
                info.setPayload(this.userList);
                // hasMore again rides in the encrypted slot to signal further pages of online
                // users.
                info.setEncrypted(this.hasMore);
            }
            else if (this.command.equals("kick-user"))
            {
                info.setHandler(EventType.SHOW_KICK_USER);
                info.setRequestId(this.value);
            }
            else if (this.command.equals("shower-switch"))
            {
                info.setHandler(EventType.SHOW_SHOWER_SWITCH);
                info.setPayload(this.userList);
                info.setRequestId(this.value);
            }
            else if (this.command.equals("kick-user-notify"))
            {
                info.setHandler(EventType.SHOW_KICK_OUT_NOTIFY);
                info.setRequestId(this.value);
            }
            else if (this.command.equals("user-join-room"))
            {
                info.setHandler(EventType.SHOW_USER_JOIN_ROOM);
                info.setPayload(this.currentUser);
            }
            else if (this.command.equals("user-quit-room"))
            {
                info.setHandler(EventType.SHOW_USER_QUIT_ROOM);
                info.setRequestId(this.value);
            }
            else if (this.command.equals("current-showers"))
            {
                // Shares its event type with shower-switch; enabled set to true is what tells the
                // two apart.
                info.setHandler(EventType.SHOW_SHOWER_SWITCH);
                info.setPayload(this.userList);
                info.enabled = true;
            }
            else if (this.command.equals("room-info"))
            {
                info.setHandler(EventType.SHOW_ROOM_INFO);
                // anchorInfo exists already only if a photos element closed during the parse;
                // otherwise an empty one is created so the anchor can be stored.
                if (this.roomInfo.anchorInfo == null)
                {
                    UserInfo2 anchorInfo = new UserInfo2();
                    this.roomInfo.anchorInfo = anchorInfo;
                }
                this.roomInfo.anchorInfo.setAnchor(this.roomInfo.anchor);
                // followed comes from the last text written to value (for example the follow
                // element) and is false when it does not read as a flag.
                this.roomInfo.followed = BoolStringUtils.parseFlag(this.value, false);
                info.setPayload(this.roomInfo);
            }
            else if (this.command.equals("got-free-red-packet"))
            {
                info.setHandler(EventType.SHOW_FREE_RED_PACKET);
                info.setRequestId(this.value);
            }
            else if ("gift-notify".equals(this.command))
            {
                info.setHandler(EventType.NOTICE_RECEIVE_SHOW_GIFT_NOTIFY);
                info.setPayload(this.giftNotify);
            }
            else if (this.command.equals("marquee-text"))
            {
                info.setHandler(EventType.NOTICE_SHOW_PAO_MA_DENG);
                info.setRequestId(this.value);
            }
            else if (this.command.equals("jabber:moblove:showinfo:freeflower:add"))
            {
                info.setHandler(EventType.SHOW_ADD_ROSE_RESULT);
                // The text of curflowers, stored in value, becomes the sequence with 0 as the
                // fallback.
                info.setSequence(NumberParser.parseIntOrDefault(this.value, 0));
            }
            else if (this.command.equals("rename-room"))
            {
                info.setHandler(EventType.SHOW_RENAME_ROOM);
            }
            else if (this.command.equals("system-tips"))
            {
                info.setHandler(EventType.SHOW_SYSTEM_MSG);
                info.setPayload(this.systemTip);
            }
            else if (this.command.equals("delete-msg"))
                info.setHandler(EventType.SHOW_DELETE_MSG);
            // Called for every command, including those matched by no branch above; for those,
            // this method sets only the flags on the RequestInfo.
            this.callback.onResponse(info);
        }
    }
}
