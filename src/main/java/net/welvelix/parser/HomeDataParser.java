/*
 * Parses the home-page reply into one ResponseBundle. Section tags (ads, nearby, newfam,
 * recommend, vauth, orgrecm) set a flag at their start and clear it in endElement. Each item
 * element goes, by the first flag found in that order, to a list in the bundle or to the
 * organization record. broad, room, member and product elements are handled wherever they appear.
 * endDocument attaches the organization record and sends the bundle in a RequestInfo tagged
 * GET_HOME_DATA.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.AdInfo;
import net.dalrira.OrganizationItem;
import net.dalrira.PointsGood;
import net.dalrira.ResponseBundle;
import net.dalrira.RoomInfo2;
import net.dalrira.Triple;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * HomeDataParser
 * <p/>
 * This class parse xml of home page data.
 */
public class HomeDataParser extends BaseIqParser implements IqElementHandler {

    private final String errorTag = "error";
    /**
     * Each flag is true between the start and end tags of its section; if two were true at once,
     * item routing would follow the order of its if-chain.
     */
    private boolean inRecommend = false;
    private boolean inPointShop = false;
    private boolean inOrgRecm = false;
    private boolean inNewFam = false;
    private boolean inNearby = false;
    private boolean inAds = false;
    private boolean inVauth = false;
    /**
     * Bundle handed to the callback. Its list fields collect the items of each section under names
     * unlike their content; for example, nearby users go into tasks.
     */
    private ResponseBundle broadcast;
    /**
     * Organization recommendation record: orgrecm items overwrite its fields and member elements
     * add to its members list. It joins the bundle only in endDocument.
     */
    private OrganizationItem orgInfo;

    @Override
    public void parse(Command c, String d, ResultListener callback) {
        // All flags are reset and new bundle and organization objects are made on each run, so
        // nothing from a previous reply carries into this one.
        broadcast = null;
        inAds = false;
        inNearby = false;
        inNewFam = false;
        inOrgRecm = false;
        inPointShop = false;
        inRecommend = false;
        inVauth = false;
        errorCode = 0;
        broadcast = new ResponseBundle();
        orgInfo = new OrganizationItem();
        this.callback = callback;
        runParser(c, d, this);
    }

	@Override
    public void onErrorText(String tag) {
        if (tag.equals(errorTag)) errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
    }

	@Override
    public void onSetText(String tag) {
    }

	@Override
    public void onGetText(String tag) {
    }

	@Override
    public void onResultText(String tag) {
        if ("broad".equals(tag)) {
            // The broadcast's nick and content become the title and message of the bundle itself.
            broadcast.title = readAttribute("nick");
            broadcast.message = readAttribute("content");
        } else if ("ads".equals(tag)) {
            inAds = true;
        } else if ("nearby".equals(tag)) {
            inNearby = true;
        } else if ("newfam".equals(tag)) {
            inNewFam = true;
        } else if ("orgrecm".equals(tag)) {
            inOrgRecm = true;
        } else if ("pointshop".equals(tag)) {
            inPointShop = true;
        } else if ("recommend".equals(tag)) {
            inRecommend = true;
        } else if ("vauth".equals(tag)) {
            inVauth = true;
        } else if ("room".equals(tag)) {
            // A room element fills a RoomInfo2 kept in the bundle's wallet field, so a later room
            // replaces an earlier one. anchoronline is true only for the text "true" in any letter
            // case, as Boolean.parseBoolean reads it.
            RoomInfo2 room = new RoomInfo2();
            room.id = readAttribute("id");
            room.anchor = readAttribute("anchor");
            room.anchorNick = readAttribute("anchornick");
            room.anchorOnline = Boolean.parseBoolean(readAttribute("anchoronline"));
            room.roomLevel = readAttribute("roomlevel");
            room.avatar = readAttribute("avatar");
            room.online = readAttribute("online");
            room.tag = readAttribute("tag");
            room.host = readAttribute("host");
            room.port = readAttribute("port");
            room.vip = NumberParser.parseIntOrDefault(readAttribute("vip"), 0);
            room.famouslevel = NumberParser.parseIntOrDefault(readAttribute("famouslevel"), 0);
            room.supports = readAttribute("supports");
            room.largeAvatar = readAttribute("largeavatar");
            room.roomName = readAttribute("roomname");
            room.shot = readAttribute("shot");
            room.gift = readAttribute("gift");
            broadcast.wallet = room;
        } else if ("item".equals(tag)) {
            // Item routing: ads items go to items, nearby to tasks, newfam to events, recommend to
            // banners, vauth to gifts, and orgrecm to orgInfo. An item outside all of these
            // sections is ignored.
            if (inAds) {
                AdInfo ad = new AdInfo();
                ad.setImageId(readAttribute("pic"));
                ad.setUrl(readAttribute("link"));
                ad.setTitle(readAttribute("inner"));
                broadcast.items.add(ad);
            } else if (inNearby) {
                UserInfo2 user = new UserInfo2();
                user.setJid(readAttribute("jid"));
                user.setSex(readAttribute("sex"));
                user.setNick(readAttribute("nick"));
                user.setAvatar(readAttribute("avatar"));
                user.setDistance(readAttribute("distance"));
                broadcast.tasks.add(user);
            } else if (inNewFam) {
                UserInfo2 user = new UserInfo2();
                user.setJid(readAttribute("jid"));
                user.setSex(readAttribute("sex"));
                user.setNick(readAttribute("nick"));
                user.setAvatar(readAttribute("avatar"));
                broadcast.events.add(user);
            } else if (inRecommend) {
                UserInfo2 user = new UserInfo2();
                user.setJid(readAttribute("jid"));
                user.setSex(readAttribute("sex"));
                user.setNick(readAttribute("nick"));
                user.setAvatar(readAttribute("avatar"));
                user.shen = readAttribute("shen");
                user.setSig(readAttribute("sig"));
                // vip, famlevel and vauth fall back to 0 when missing or not numeric.
                user.setVip(NumberParser.parseIntOrDefault(readAttribute("vip"), 0));
                user.setFamLevel(NumberParser.parseIntOrDefault(readAttribute("famlevel"), 0));
                user.setVauth(NumberParser.parseIntOrDefault(readAttribute("vauth"), 0));
                user.getSaddleInfo().setSaddle(readAttribute("saddle"));
                broadcast.banners.add(user);
            } else if (inVauth) {
                UserInfo2 user = new UserInfo2();
                user.setJid(readAttribute("jid"));
                user.setSex(readAttribute("sex"));
                user.setNick(readAttribute("nick"));
                user.setAvatar(readAttribute("avatar"));
                broadcast.gifts.add(user);
            } else if (inOrgRecm) {
                // Every orgrecm item overwrites the same orgInfo, so with several items the last
                // one wins. curmember is stored in summary and maxmember in honor.
                orgInfo.setId(readAttribute("orgid"));
                orgInfo.setName(readAttribute("name"));
                orgInfo.setLogo(readAttribute("logo"));
                orgInfo.summary = readAttribute("curmember");
                orgInfo.honor = readAttribute("maxmember");
            }
        } else if ("member".equals(tag)) {
            // Member elements join orgInfo's members whether or not they sit inside orgrecm. The
            // attribute read for the third value is the capitalized name Top.
            Triple member = new Triple();
            member.first = readAttribute("avatar");
            member.second = readAttribute("gp");
            member.third = readAttribute("Top");
            orgInfo.members.add(member);
        } else if ("product".equals(tag)) {
            // Products are added to the bundle's rankings list whatever the section flags say.
            PointsGood ranking = new PointsGood();
            ranking.giftName = readAttribute("name");
            ranking.setGiftRedirect(readAttribute("url"));
            ranking.setGiftPicUrl(readAttribute("pic"));
            // Points fall back to 0 when missing or malformed, like the other numeric fields.
            ranking.setGiftPoints(NumberParser.parseIntOrDefault(readAttribute("points"), 0));
            broadcast.rankings.add(ranking);
        }
    }

	@Override
    public void endElement(String tag) {
        // Only section end tags clear flags; all other end tags are ignored here.
        if ("ads".equals(tag)) {
            inAds = false;
        } else if ("nearby".equals(tag)) {
            inNearby = false;
        } else if ("newfam".equals(tag)) {
            inNewFam = false;
        } else if ("orgrecm".equals(tag)) {
            inOrgRecm = false;
        } else if ("pointshop".equals(tag)) {
            inPointShop = false;
        } else if ("recommend".equals(tag)) {
            inRecommend = false;
        } else if ("vauth".equals(tag)) {
            inVauth = false;
        }
    }

	@Override
    public void startDocument() {
    }

	@Override
    public void endDocument() {
        // Attaching here means the bundle carries an organization record whether or not an orgrecm
        // section arrived.
        broadcast.profile = orgInfo;
        notifyCallback();
    }

	@Override
    protected void notifyCallback() {
        super.notifyCallback();
        if (callback != null) {
            RequestInfo result = new RequestInfo(EventType.GET_HOME_DATA);
            // flags carries the error code (0 without an error element) and payload carries the
            // bundle.
            result.setFlags(errorCode);
            result.setPayload(broadcast);
            callback.onResponse(result);
        }
    }

}
