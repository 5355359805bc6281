package net.calnovan;

import android.text.TextUtils;

import java.io.IOException;

/**
 * Builds XMPP IQ request stanzas for the wedding, marriage, organization, horse match, plaza and
 * charge services and writes each over connection. Each request method sends and returns without
 * waiting for or reading a reply.
 */
public class ResponseParser extends Thread {
    private XmlWriter connection;
    private static int counter = 0;
    private static NetCallback listener = null;
    private final String domain, serverName2, password;
    private String appKey2 = "", text = "", channel2 = "", fromJid = "", extraVersion = "";
    private int loginMode;
    public String content = "";
    private String channel = "";
    private String charmState = "";
    private String pendingRequest = "";
    private String alias = "";
    private boolean connected = false;

    /**
     * Each child of query is added only when its argument is non-empty, since TextUtils.isEmpty is
     * true for both null and "". With all three empty, the server gets a bare query with only its
     * namespace.
     */
    public void takeGiftRain(String gift, String rainId, String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:giftrain:take");

            if(!TextUtils.isEmpty(marryId)){
                builder.startTag("marryid");
                builder.text(marryId);
                builder.endTag();
            }

            if(!TextUtils.isEmpty(rainId)){
                builder.startTag("rainid");
                builder.text(rainId);
                builder.endTag();
            }

            // Here the gift goes out as a name attribute, whereas sendGift and resetCd send it as
            // element text.
            if(!TextUtils.isEmpty(gift)){
                builder.startTag("gift");
                builder.attribute("name", gift);
                builder.endTag();
            }

            // The first endTag closes query and the second closes iq. The counts must match the
            // startTag calls above, or the written XML is unbalanced.
            builder.endTag();
            builder.endTag();
            // Only IOException is caught. It is printed and the caller gets no signal that the
            // request was not sent. Any other exception, including one from a null connection,
            // reaches the caller.
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike takeGiftRain, marryid and gift are always written, with no emptiness check.
     */
    public void sendGift(String gift, String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:sendgift");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("gift");
            builder.text(gift);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The to element sits inside ring, and content becomes the text of to, not a separate element.
     */
    public void giveRing(String ring, String toId, String content){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:ring:give");
            builder.startTag("ring");
            builder.attribute("id",ring);
            builder.startTag("to");
            builder.attribute("jid",toId);
            builder.text(content);
            // Closes to, then ring on the next line. Dropping one would leave query and iq closed
            // at the wrong depth.
            builder.endTag();
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The from argument goes into msgid, and count goes as text. Children are written as marryid,
     * msgtype, msgid, count regardless of parameter order.
     */
    public void getLiveMessages(String from, String count, String marryId, String msgType){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:wedding:livemsg:list");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();

            builder.startTag("msgtype");
            builder.text(msgType);
            builder.endTag();

            builder.startTag("msgid");
            builder.text(from);
            builder.endTag();

            builder.startTag("count");
            builder.text(count);
            builder.endTag();

            builder.endTag();

            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getGiftPrice(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:wedding:gift:price");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Addressed to marriage.mk, not wedding.mk like the gift and live-message requests above.
     */
    public void getMarriageData(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:data");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent with type set under the marriage invitation namespace, carrying only marryid.
     */
    public void requestMarriageInvitation(String marryID){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:invitation:request");
            builder.startTag("marryid");
            builder.text(marryID);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method here that lets IOException escape, so callers must handle it. It is also the
     * only one that uses a fixed id and builds its address from domain.
     */
    public void getSelfGifts(String userId, String marriageId) throws IOException{
        XmlBuilder builder = new XmlBuilder();
        builder.startTag("iq");
        // The target host is derived, for example domain "example.org" gives "gift.example.org".
        // All other requests here use fixed hosts.
        builder.attribute("to", "gift."+domain);
        builder.attribute("type", "get");
        // The id alone tells the two kinds apart. A null userId asks for one's own gifts
        // ("getmygifts") and also omits jid below. The check is for null only, so "" gives
        // "getusergifts" with an empty jid element.
        if(userId == null){
            builder.attribute("id", "getmygifts");
        }else{
            builder.attribute("id", "getusergifts");
        }
        builder.startTag("query");
        builder.attribute("xmlns", "jabber:moblove:gift:selflist");
        if(userId != null) {
            builder.startTag("jid");
            builder.text(userId);
            builder.endTag();
        }
        // marryid is optional independently of userId. Both can be omitted, giving a query with no
        // children.
        if(marriageId != null) {
            builder.startTag("marryid");
            builder.text(marriageId);
            builder.endTag();
        }
        builder.endTag();
        builder.endTag();
        connection.write(builder.getXml());
    }

    /**
     * The answer value is passed through as text unchanged. No value set is enforced here.
     */
    public void respondDivorce(String marryId, String anwser){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:divorce:response");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("answer");
            builder.text(anwser);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent with type set, not get, carrying only marryid.
     */
    public void getTimeGlamour(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:timeglamour");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries only marryid. Who may cancel is decided by the server, not here.
     */
    public void cancelDivorce(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriage.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:marriage:divorce:cancel");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Goes to marriagegifts.mk under a jabber:iq namespace, as does getMarriageGiftRank below.
     */
    public void getMarriageGiftList(String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriagegifts.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:marriage:gifts:list");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only marryid and gift are written. giftname is sent as the text of gift.
     */
    public void resetCd(String giftname, boolean allMarriage, String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:cd:reset");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("gift");
            builder.text(giftname);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getMarriageGiftRank(String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "marriagegifts.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:marriage:gifts:rank");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes to wedding.mk with a namespace under moblove:marriage.
     */
    public void getFreeRainCount(String marryId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:marriage:rain:freecount");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * jid is omitted when fromUserId is null or empty, leaving an empty query.
     */
    public void inviteToOrganization(String fromUserId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "organizations.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:organizations:invite");
            if (!TextUtils.isEmpty(fromUserId)) {
                builder.startTag("jid");
                builder.text(fromUserId);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The query has no children; the target and namespace alone identify the request.
     */
    public void takeLoginAward() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "loginprocess.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:moblove:login:award:take");
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When non-empty, username is sent as the text of a marryid element. Otherwise the query is
     * left empty.
     */
    public void getAnimsgAll(String username) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:wedding:animsg:all");
            if (!TextUtils.isEmpty(username)) {
                builder.startTag("marryid");
                builder.text(username);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void getOrganizationRecommend() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "organizations.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:organizations:recommend");
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The email argument is sent as the search keyword. start and end are written as index
     * attributes exactly as given; no range check is made here.
     */
    public void searchOrganizations(String email, String start, String end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "organizations.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:organizations:search");
            builder.startTag("keyword");
            builder.text(email);
            builder.endTag();

            builder.startTag("index");
            builder.attribute("start", start);
            builder.attribute("end", end);
            builder.endTag();

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The query carries only the index range, under the kgerank namespace on orgrank.mk.
     */
    public void getOrgRankUsers(String start, String end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "orgrank.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:kgerank:users");

            builder.startTag("index");
            builder.attribute("start", start);
            builder.attribute("end", end);
            builder.endTag();
            // Closes query. The next endTag closes iq.
            builder.endTag();

            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes to orgrank.mk under the plaza songs namespace. start and count go as page attributes,
     * email as jid text, all always written.
     */
    public void getPlazaSongs(String email, String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "orgrank.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:plaza:songs:list");
            builder.startTag("jid");
            builder.text(email);
            builder.endTag();
            builder.startTag("page");
            builder.attribute("start", start);
            builder.attribute("count", count);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both children are optional and skipped when empty. riderId is sent as matchid, not under a
     * rider name.
     */
    public void getHorseMatchStatus(String orgId, String riderId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:status");

            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("orgid");
                builder.text(orgId);
                builder.endTag();
            }

            if (!TextUtils.isEmpty(riderId)) {
                builder.startTag("matchid");
                builder.text(riderId);
                builder.endTag();
            }

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * orgId is sent as matchid. If empty, the subscribe request carries no match.
     */
    public void subscribeHorseMatch(String orgId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:status:sub");
            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("matchid");
                builder.text(orgId);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors subscribeHorseMatch with the unsub namespace. orgId goes as matchid and is omitted
     * when empty.
     */
    public void unsubscribeHorseMatch(String orgId) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:status:unsub");
            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("matchid");
                builder.text(orgId);
                builder.endTag();
            }
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Elements are written as matchid, stake, myhorse, which differs from the parameter order.
     * Each is skipped when its argument is empty.
     */
    public void stakeHorse(String orgId, String horseId, String stakeHb) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:stakein");

            if (!TextUtils.isEmpty(orgId)) {
                builder.startTag("matchid");
                builder.text(orgId);
                builder.endTag();
            }

            if (!TextUtils.isEmpty(stakeHb)) {
                builder.startTag("stake");
                builder.text(stakeHb);
                builder.endTag();
            }

            if (!TextUtils.isEmpty(horseId)) {
                builder.startTag("myhorse");
                builder.text(horseId);
                builder.endTag();
            }

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Paging is by start and count attributes on page, passed as strings as given.
     */
    public void getHorseMatchRecord(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:record");
            builder.startTag("page");
            builder.attribute("start", start);
            builder.attribute("count", count);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same page layout as getHorseMatchRecord, under the rank namespace.
     */
    public void getHorseMatchRank(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "horsematch.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:moblove:horsematch:rank");
            builder.startTag("page");
            builder.attribute("start", start);
            builder.attribute("count", count);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The jid is always written, even when targetJid is empty.
     */
    public void forbidSpeak(String targetJid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "plaza.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns", "jabber:iq:plaza:speak:forbid");
            builder.startTag("jid");
            builder.text(targetJid);
            builder.endTag();

            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The greeting is sent as the text of content, after marryid.
     */
    public void sendGreeting(String marryId, String greeting) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "set");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:greet:send");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.startTag("content");
            builder.text(greeting);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses type get, while sendGreeting uses set, on the same wedding.mk host.
     */
    public void getGreetPrice(String marryId){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "wedding.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:wedding:greet:price");
            builder.startTag("marryid");
            builder.text(marryId);
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The platform is always the fixed text "android". There is no parameter to change it.
     */
    public void getChargeHome(){
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.startTag("iq");
            //generate a random id for XMPP IQ Packet
            String id = com.elvavan.cnmeach.newpack.util.RandomIdGenerator.getInstance().nextId(8);
            builder.attribute("id", id);
            builder.attribute("to", "goldprice.mk");
            builder.attribute("type", "get");
            builder.startTag("query");
            builder.attribute("xmlns","jabber:moblove:charge:home");
            builder.startTag("platform");
            builder.text("android");
            builder.endTag();
            builder.endTag();
            builder.endTag();
            connection.write(builder.getXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
