package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.IdGenerator;
import com.elvavan.duimianduixiang.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.dalrira.ActivityInfoItem;
import net.dalrira.AddressInfo;
import net.dalrira.GiftInfo;
import net.dalrira.KeyValueEntry;
import net.dalrira.PhotoItem;
import net.dalrira.UserInfo2;

/**
 * Builds client iq stanzas and writes each as one string through connection. Every method follows
 * the same shape: an iq addressed to a service name prefixed to domain, type get or set, an id,
 * and one query carrying an xmlns; each openTag is matched by exactly one closeTag so the string
 * ends balanced.
 */
public class ResponseParser extends Thread {
    private XmlWriter connection;
    private AddressInfo account2;
    private String extraVersion = "";
    private final String appKey = LooveeService.getExplevel();
    public String serverName = null;
    private final String domain;
    private final String serverName2;
    private String username;


    /**
     * The device width is taken from account2.getNote and the height from account2.getZip.
     */
    private void requestGiftVersion() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getgiftversion");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:list:newversion");
        xml.openTag("device");
        xml.addAttribute("platform", "android");
        xml.addAttribute("width", account2.getNote());
        xml.addAttribute("height", account2.getZip());
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void giveGift(String jid, String giftId, boolean isPrivate)
            throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "givegift");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:give");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.openTag("giftid");
        xml.appendText(giftId);
        xml.closeTag();
        xml.openTag("notice");
        // isPrivate is written as the text "true" or "false".
        xml.appendText("" + isPrivate);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * A null jid asks for the caller's own gifts, with id getmygifts and no jid element; any other
     * jid asks for that user's gifts, with id getusergifts.
     */
    public void requestGiftList(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "get");
        if (jid == null) {
            xml.addAttribute("id", "getmygifts");
        } else {
            xml.addAttribute("id", "getusergifts");
        }
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:selflist");
        if (jid != null) {
            xml.openTag("jid");
            xml.appendText(jid);
            xml.closeTag();
        }
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * count is passed through as a string and written as an attribute without any check.
     */
    private void checkExchangeRate(String giftId, String count)
            throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "giftinfo." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkexchangerate");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:infor");
        xml.openTag("gift");
        xml.addAttribute("id", giftId);
        xml.addAttribute("count", count);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * type 0 trades gifts for gold, 1 uses them and 2 exchanges them for an object; each picks its
     * own iq id and gift type attribute. Only type 2 reads ai, for the name, phone and address
     * elements, so ai is not touched for types 0 and 1.
     */
    private void consumeGift(int type, String giftId, String count,
                             ActivityInfoItem ai) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        String attribute = "";
        xml.openTag("iq");
        xml.addAttribute("to", "giftinfo." + domain);
        xml.addAttribute("type", "set");
        switch (type) {
            case 0:
                xml.addAttribute("id", "exchangforgold");
                attribute = "gold";
                break;
            case 1:
                xml.addAttribute("id", "usegift");
                attribute = "use";
                break;
            case 2:
                xml.addAttribute("id", "exchangeforobject");
                attribute = "exchange";
                break;
        }

        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:consume");
        xml.openTag("gift");
        xml.addAttribute("id", giftId);
        xml.addAttribute("count", count);
        xml.addAttribute("type", attribute);
        xml.closeTag();
        if (type == 2) {
            xml.openTag("name");
             xml.appendText(ai.getName());
            xml.closeTag();
            xml.openTag("phone");
             xml.appendText(ai.getPhone());
            xml.closeTag();

            xml.openTag("address");
             xml.appendText(ai.getAddress());
            xml.closeTag();
        }
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestGiftLimit(String giftId) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "gift." + domain);
        xml.addAttribute("type", "get");
        // This is the only request here with a generated id; all other requests use a fixed id
        // string, so two outstanding requests of the same kind carry the same id.
        xml.addAttribute("id", IdGenerator.getInstance().nextId(8));
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:gift:limit");
        xml.openTag("giftid");
        xml.appendText(giftId);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestGoldPrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "goldprice." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "goldprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:gold:price");
        xml.openTag("appname");
        // The app name is read from the string resources at send time, so it follows the device
        // locale.
        xml.appendText(App.appContext.getString(R.string.app_name));
        xml.closeTag();
        xml.openTag("os");
        xml.appendText("android");
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestFreeGold() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "goldfree." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "goldfree");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:free:for:gold");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * payway 3 takes the googlecharge path; every other value, including ones never listed, falls
     * to the default productorder path, because the default label matches whatever case 3 does
     * not, even though it is written first.
     */
    private void uploadOrder(int payway, String orderCode, String orderid)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        switch (payway) {
            default:
                xml.addAttribute("to", "productorder." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "uploadorder");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:moblove:yibao:order");
                xml.openTag("order");
                xml.appendText(orderCode);
                xml.closeTag();
                xml.openTag("productid");
                xml.appendText(orderid);
                xml.closeTag();
                break;
            case 3:
                xml.addAttribute("to", "googlecharge." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "googlecharge");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:moblove:google:charge");
                // The two values are joined with a comma before encryption: orderCode "A1" and
                // orderid "P9" give "A1,P9", and only the encrypted string is sent, inside verify.
                String origString = orderCode + "," + orderid;
                xml.openTag("verify");
                // appKey is the value taken from LooveeService.getExplevel() when this object is
                // built, and it is the key passed to Crypto.encrypt; the crypto exceptions in the
                // throws clause can only come from this branch.
                String encryptedString = Crypto.encrypt(origString, appKey);
                xml.appendText(encryptedString);
                xml.closeTag();
                break;
        }
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * The parameter names do not match what is sent: start becomes the text of the type element,
     * while period and pageno become the start and end attributes of index.
     */
    private void requestConsumeRecord(boolean isJd, String start, int period,
                                      int pageno) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "moneyhistory." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getconsumrecord");
        xml.openTag("query");
        // false selects money history and true selects jindou history, the same mapping
        // deleteConsumeRecord uses with its test written the other way round.
        if (!isJd) {
            xml.addAttribute("xmlns",
                    "jabber:iq:moblove:moneyhistory");
        } else {
            xml.addAttribute("xmlns",
                    "jabber:iq:moblove:jindouhistory");
        }

        xml.openTag("type");
        xml.appendText(start);
        xml.closeTag();
        xml.openTag("index");
        xml.addAttribute("start", "" + period);
        xml.addAttribute("end", "" + pageno);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * Deletes the whole history of one kind; no range or record id is sent.
     */
    private void deleteConsumeRecord(boolean isJd) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "moneyhistory." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "deleteconsumrecord");
        xml.openTag("query");
        if (isJd) {
            xml.addAttribute("xmlns", "jabber:iq:moblove:jindouhistory:delete");
        } else {
            xml.addAttribute("xmlns", "jabber:iq:moblove:moneyhistory:delete");
        }

        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestVipPrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vip." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkvipprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:vip:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void buyVip(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vip." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buyvip");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:vip:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestKickPrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "kickout." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkkickprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:kickout:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void buyKick(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "kickout." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buykick");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:kickout:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void kickSomeone(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "kickout." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "kicksomeone");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:kickout:kick");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestAdvertisePrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "advertise." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checkdvertiseprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:advertise:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void buyAdvertise(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "advertise." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buyadvertise");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:advertise:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestAdvertisePeople() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "advertise." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getadvertisepeople");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:advertise:get");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestSubscribePrice() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "checksubscribeprice");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe:price:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void buyPresence(String id) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buypresence");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe:buy");
        xml.openTag("item");
        xml.addAttribute("id", id);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * Unlike buyPresence, which names a price item, this request names the person by jid.
     */
    private void buyPresenceForPerson(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "buypresencepeople");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void unsubscribe(String jid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "unsubscribe");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:unsubscribe");
        xml.openTag("jid");
        xml.appendText(jid);
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestSubRecommendList() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "subscribe." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getSubRecommendList");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:moblove:subscribe:recommend:list");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * Four request kinds depending on the flags: isShare with isTwitter creates a twitter friend
     * from username and password; isShare alone sends a weiboreward request with an empty query
     * and never reads giftinfo; isTwitter alone posts a twitter message; neither posts a facebook
     * message built from the access token and the post fields.
     */
    private void shareToSocial(boolean isShare, boolean isTwitter,
                               GiftInfo giftinfo) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        if (isShare) {
            if (isTwitter) {
                xml.addAttribute("to", "twitter." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "twitterfriend");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:twitter:create:friend");
                xml.openTag("username");
                xml.appendText(giftinfo.getUsername());
                xml.closeTag();
                xml.openTag("password");
                xml.appendText(giftinfo.getPassword());
                xml.closeTag();
            } else {
                xml.addAttribute("to", "weiboreward." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "facebookfriend");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:weibo:facebook:friend");
            }
        } else {
            if (isTwitter) {
                xml.addAttribute("to", "twitter." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "twittershare");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:twitter:send:message");
                xml.openTag("username");
                xml.appendText(giftinfo.getUsername());
                xml.closeTag();
                xml.openTag("password");
                xml.appendText(giftinfo.getPassword());
                xml.closeTag();
                xml.openTag("picture");
                xml.appendText(giftinfo.getPicture());
                xml.closeTag();
                xml.openTag("message");
                xml.appendText(giftinfo.getMessage());
                xml.closeTag();
            } else {
                xml.addAttribute("to", "facebook." + domain);
                xml.addAttribute("type", "set");
                xml.addAttribute("id", "facebookshare");
                xml.openTag("query");
                xml.addAttribute("xmlns", "jabber:sns:facebook:message");
                xml.openTag("accesstoken");
                xml.appendText(giftinfo.getAccessToken());
                xml.closeTag();
                xml.openTag("message");
                xml.appendText(giftinfo.getMessage());
                xml.closeTag();
                xml.openTag("link");
                xml.appendText(giftinfo.getLink());
                xml.closeTag();
                xml.openTag("picture");
                xml.appendText(giftinfo.getPicture());
                xml.closeTag();
                xml.openTag("name");
                xml.appendText(giftinfo.getName());
                xml.closeTag();
                xml.openTag("caption");
                xml.appendText(giftinfo.getCaption());
                xml.closeTag();
                xml.openTag("description");
                xml.appendText(giftinfo.getDescription());
                xml.closeTag();
            }
        }
        // Every branch above opens exactly one query inside iq, so these two calls close the
        // stanza whichever branch ran.
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestCommonHelper() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "meachhelper." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getcommon");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:helper:common");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void requestStrikeHelper() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "meachhelper." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", "getstrike");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:helper:strike");
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    private void modifyVcard(UserInfo2 a) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vcard." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "modifymyinfo");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
        xml.openTag("vcard");
        xml.openTag("nick");
        xml.appendText(a.getNick());
        xml.closeTag();
        xml.openTag("province");
         xml.appendText(a.getProvince());
        xml.closeTag();
        xml.openTag("city");
         xml.appendText(a.getCity());
        xml.closeTag();
        xml.openTag("height");
        xml.appendText(a.getHeight());
        xml.closeTag();
        xml.openTag("weight");
        xml.appendText(a.getWeight());
        xml.closeTag();
        xml.openTag("marriystatus");
        xml.appendText(a.getMarriageStatus());
        xml.closeTag();
        xml.openTag("sex");
        xml.appendText(a.getSex());
        xml.closeTag();
        xml.openTag("phone");
         xml.appendText(a.getPhone());
        xml.closeTag();
        xml.openTag("birthday");
        xml.appendText(a.getBirthday());
        xml.closeTag();
        xml.openTag("sig");
        xml.appendText(a.getSignature());
        xml.closeTag();
        xml.openTag("background");
        xml.appendText(a.getBackground());
        xml.closeTag();
        // When hasPhotos is false no photos element is sent at all; when it is true but getPhotos
        // is null, an empty photos element is still sent.
        if (a.hasPhotos()) {
            xml.openTag("photos");
            if (a.getPhotos() != null) {
                for (int i = 0; i < a.getPhotos().size(); i++) {
                    // Entries with an empty address are skipped, but index stays the list
                    // position, so indices can have gaps: if entry 1 is empty, photos 0 and 2 are
                    // sent with index 0 and 2.
                    if (((PhotoItem) a.getPhotos().get(i)).getAddress().length() != 0) {
                        xml.openTag("photo");
                        xml.addAttribute("index", "" + (i));
                        // small_pic is filled from getAddress and large_pic from getCity of the
                        // PhotoItem.
                        xml.addAttribute("small_pic", ((PhotoItem) a.getPhotos().get(i))
                                .getAddress());
                        xml.addAttribute("large_pic", ((PhotoItem) a.getPhotos().get(i))
                                .getCity());
                        xml.closeTag();
                    }
                }
            }

            xml.closeTag();
        }
        // interests is always sent, and it is empty when getInterests is null, unlike profession,
        // which is left out when null.
        xml.openTag("interests");
        if (a.getInterests() != null) {
            for (KeyValueEntry interest : (ArrayList<KeyValueEntry>) a.getInterests()) {
                xml.openTag("item");
                xml.addAttribute("id", interest.getKey());
                xml.closeTag();
            }
        }
        xml.closeTag();
        xml.openTag("position");
        xml.appendText(a.getPosition());
        xml.closeTag();
        if (a.getProfession() != null) {
            xml.openTag("profession");
            // The profession id attribute comes from getName and its name attribute from getPhone.
            xml.addAttribute("id", a.getProfession().getName());
            xml.addAttribute("name", a.getProfession().getPhone());
            xml.closeTag();
        }
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * field picks which vcard part is sent: 0 birthday, 1 marriystatus, 2 nick, 3 position with
     * profession, 4 sig, 5 interests, 6 background, 7 province with city, 8 height, 9 weight.
     * Every case opens and closes its own tags, so the three closeTag calls after the switch
     * always close vcard, query and iq.
     */
    private void modifyVcardField(UserInfo2 a, int field) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "vcard." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "modifymyinfo");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:vcard:edit");
        xml.openTag("vcard");
        switch (field) {
            case 0:
                xml.openTag("birthday");
                xml.appendText(a.getBirthday());
                xml.closeTag();
                break;
            case 1:
                xml.openTag("marriystatus");
                xml.appendText(a.getMarriageStatus());
                xml.closeTag();
                break;
            case 2:
                xml.openTag("nick");
                xml.appendText(a.getNick());
                xml.closeTag();
                break;
            case 3:
                xml.openTag("position");
                xml.appendText(a.getPosition());
                xml.closeTag();
                if (a.getProfession() != null) {
                    xml.openTag("profession");
                    xml.addAttribute("id", a.getProfession().getName());
                    xml.addAttribute("name", a.getProfession().getPhone());
                    xml.closeTag();
                }
                break;
            case 4:
                xml.openTag("sig");
                xml.appendText(a.getSignature());
                xml.closeTag();
                break;
            case 5:
                xml.openTag("interests");
                if (a.getInterests() != null) {
                    for (KeyValueEntry interest : (ArrayList<KeyValueEntry>) a.getInterests()) {
                        xml.openTag("item");
                        xml.addAttribute("id", interest.getKey());
                        xml.closeTag();
                    }
                }
                xml.closeTag();
                break;
            case 6:
                xml.openTag("background");
                xml.appendText(a.getBackground());
                xml.closeTag();
                break;
            case 7:
                xml.openTag("province");
                xml.appendText(a.getProvince());
                xml.closeTag();
                xml.openTag("city");
                xml.appendText(a.getCity());
                xml.closeTag();
                break;
            case 8:
                xml.openTag("height");
                xml.appendText(a.getHeight());
                xml.closeTag();
                break;
            case 9:
                xml.openTag("weight");
                xml.appendText(a.getWeight());
                xml.closeTag();
                break;
            // Returning here drops the half-built stanza before anything reaches connection.
            default:
                // unknown field: nothing is sent
                return;
        }

        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }

    /**
     * Sends the jid and note name held in a; both are written as element text.
     */
    private void setNoteName(UserInfo2 a) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "favorites." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", "setnotename");
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:moblove:favorites:notename");
        xml.openTag("jid");
        xml.appendText(a.getJid());
        xml.closeTag();
        xml.openTag("notename");
        xml.appendText(a.getNoteName());
        xml.closeTag();
        xml.closeTag();
        xml.closeTag();

        connection.write(xml.toString());
    }
}
