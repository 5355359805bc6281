/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The data the stand-in ships: the catalogues the client lists (gifts, props, VIP and other
 * packages, chat scenes, recharge amounts) and the table of paid requests with the numeric error
 * code each client screen reads as "not enough money". Prices are in gold unless an item says
 * moneytype='jindou'.
 */
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    /** Catalogue name -> list of items (each an element with id and price attributes). */
    static final Map<String, List<Xml.Element>> LISTS = new HashMap<String, List<Xml.Element>>();

    /** Namespace of a catalogue request -> catalogue name and the element name its reader wants. */
    static final Map<String, String[]> LISTED_BY = new HashMap<String, String[]>();

    static {
        list("gifts", "item", "jabber:moblove:gift:list:newversion",
                "<item id='1' name='Rose' price='10' vip1rice='10' vip2price='9' vip3price='8' type='0' kind='1' index='1' points='10' exchangecount='0' precious='0' moneytype='gold' url2='gift1'/>"
                + "<item id='2' name='Chocolate' price='50' vip1rice='48' vip2price='45' vip3price='40' type='0' kind='1' index='2' points='50' exchangecount='0' precious='0' moneytype='gold' url2='gift2'/>"
                + "<item id='3' name='Teddy bear' price='200' vip1rice='190' vip2price='180' vip3price='170' type='0' kind='1' index='3' points='200' exchangecount='0' precious='1' moneytype='gold' url2='gift3'/>"
                + "<item id='4' name='Diamond ring' price='1000' vip1rice='950' vip2price='900' vip3price='850' type='1' kind='2' index='4' points='1000' exchangecount='0' precious='1' moneytype='gold' url2='gift4'/>"
                + "<item id='5' name='Lollipop' price='20' vip1rice='20' vip2price='20' vip3price='20' type='0' kind='1' index='5' points='2' exchangecount='0' precious='0' moneytype='jindou' url2='gift5'/>"
                // is_buy='gift': the mall sells it into the bag (bag.action) rather than sending it
                + "<item id='6' name='Gift box' price='30' vip1rice='30' vip2price='28' vip3price='25' type='0' kind='1' index='6' points='30' exchangecount='0' precious='0' moneytype='gold' url2='gift6' is_buy='gift'/>");
        list("marriagegifts", "item", "jabber:iq:marriage:gifts:list",
                "<item id='21' name='Wedding cake' price='300' moneytype='gold' url2='gift21'/>"
                + "<item id='22' name='Champagne' price='100' moneytype='gold' url2='gift22'/>");
        // online-status subscription packages: count = how many users one may subscribe to
        list("subscribe", "item", "jabber:moblove:subscribe:price:list",
                "<item id='s1' name='5 users' count='5' price='100' day='30'/>"
                + "<item id='s2' name='20 users' count='20' price='300' day='30'/>");
        list("vip", "item", "jabber:moblove:vip:price:list",
                "<item id='vip1' price='300' day='30' description='VIP 1 month'/>"
                + "<item id='vip3' price='800' day='90' description='VIP 3 months'/>"
                + "<item id='vip12' price='3000' day='365' description='VIP 1 year'/>");
        list("kickout", "item", "jabber:moblove:kickout:price:list",
                "<item id='kick1' price='100' viprice='80' day='30' description='Kick-out card'/>");
        list("advertise", "item", "jabber:moblove:advertise:price:list",
                "<item id='ad1' price='100' viprice='80' day='1' description='Advertise one day'/>");
        list("props", "items", "jabber:props:list",
                "<items type='1' typename='Effects' index='1'>"
                + "<item props='101' propname='Entrance effect' jindou='200' gold='200' level='1' fileid='prop101' desc='Shows when you enter' salecount='0'/>"
                + "<item props='102' propname='Chat bubble' jindou='100' gold='100' level='1' fileid='prop102' desc='Colourful chat bubble' salecount='0'/>"
                + "</items><items type='2' typename='Tools' index='2'>"
                + "<item props='201' propname='Luck heart' jindou='50' gold='50' level='0' fileid='prop201' desc='One more encounter' salecount='0'/>"
                // the VIP props the client names (VIP_VIP2 from the Me tab's VIP row, VIP_VIP3 from a chat bar), their
                // level the VIP level a purchase gives (PropsBuyPropActivity), their icons the file ids those screens name
                + "</items><items type='VIP' typename='VIP' index='3'>"
                + "<item props='VIP_VIP2' propname='VIP2' jindou='600' gold='600' level='2' fileid='8ff801a7-693b-4838-0097-733e2fdcaccb' desc='VIP2 privileges' salecount='0'/>"
                + "<item props='VIP_VIP3' propname='VIP3' jindou='1000' gold='1000' level='3' fileid='d7bbd9dc-7f44-4cc1-c693-5ee208c691d7' desc='VIP3 privileges' salecount='0'/>"
                + "</items>");
        list("scenes", "item", "moblove:chatsences:list",
                "<item id='1' name='Beach' desc='Sunny beach' smallpic='scene1s' smallrectpic='scene1r' largepic='scene1' music='' price='0' pricetype='0' identity='0'/>"
                + "<item id='2' name='Cafe' desc='Quiet cafe' smallpic='scene2s' smallrectpic='scene2r' largepic='scene2' music='' price='100' pricetype='2' identity='0'/>");
        list("charge", "item", "jabber:moblove:charge:amount:list",
                "<item chargeid='c6' gold='60' rmb='6' icon='' awarddesc=''/>"
                + "<item chargeid='c30' gold='300' rmb='30' icon='' awarddesc=''/>"
                + "<item chargeid='c98' gold='980' rmb='98' icon='' awarddesc=''/>");
        list("goldprice", "item", "jabber:iq:gold:price",
                "<item id='c6' gold='60' rmb='6'/><item id='c30' gold='300' rmb='30'/><item id='c98' gold='980' rmb='98'/>");
        list("goods", "item", "meach:gift:lists",
                "<item id='901' list='1' points='500' sales='3' pic='goods901'/><item id='902' list='1' points='1200' sales='1' pic='goods902'/>"
                + "<item id='903' list='1' points='2500' sales='0' pic='goods903'/>"
                + "<item id='911' list='2' points='300' sales='40' pic='goods911'/><item id='912' list='2' points='800' sales='25' pic='goods912'/>"
                + "<item id='913' list='2' points='150' sales='22' pic='goods913'/><item id='914' list='2' points='2000' sales='18' pic='goods914'/>"
                + "<item id='915' list='2' points='600' sales='12' pic='goods915'/><item id='916' list='2' points='450' sales='9' pic='goods916'/>");
        list("loveprotect", "item", "jabber:moblove:loveprotect:price",
                "<item id='lp1' level='1' price='500' total='500' average='17' duration='2592000' save='0' moneytype='gold' day='30'/>"
                + "<item id='lp2' level='2' price='1000' total='1000' average='33' duration='2592000' save='0' moneytype='gold' day='30'/>"
                + "<item id='lp3' level='3' price='2000' total='2000' average='67' duration='2592000' save='0' moneytype='gold' day='30'/>");
        list("marriageprops", "item", "jabber:moblove:marriage:props:list",
                "<item id='1' name='Classic' pic='style1' moneytype='gold' price='0' privilege='0' type='STYLE'/>"
                + "<item id='11' name='White dress' pic='dress1' moneytype='gold' price='100' privilege='0' type='DRESS'/>"
                + "<item id='21' name='Silver ring' pic='ring1' moneytype='gold' price='200' privilege='0' type='RING'/>"
                + "<item id='22' name='Diamond ring' pic='ring2' moneytype='gold' price='1000' privilege='0' type='RING'/>"
                + "<item id='31' name='Garden' pic='back1' moneytype='gold' price='0' privilege='0' type='BACKPIC'/>");
        // the recommended page backgrounds, priced in silver (yinbi)
        list("backgrounds", "item", "jabber:iq:vcard:recommend:backgrounds",
                "<item id='1' name='Starry sky' fileid='bg1' largefileid='bg1' yinbi='200' price='200' moneytype='jindou' new='1'/>"
                + "<item id='2' name='Sea' fileid='bg2' largefileid='bg2' yinbi='500' price='500' moneytype='jindou' new='0'/>");
        list("invitation", "item", "jabber:moblove:marriage:invitation:price",
                "<item id='1' amount='10' price='100'/>"); // InvitationInfoParser: a numeric id, the invitations it adds
    }

    /**
     * Paid requests: namespace -> { catalogue or "", element naming the item, fixed price, code
     * for "not enough money" }. Codes as the client screens read them: 405 for the packages and
     * gifts over XMPP (LooveeService broadcasts buy*Fail on 405), 101 for chat scenes
     * (ChatSceneActivity), 102 for the marriage/sworn purchases (HallMsgActivity,
     * SwornDetailsReceiver), 104 for wedding voice and forced divorce, 605 for plaza posts.
     */
    static final Map<String, Object[]> PAID = new HashMap<String, Object[]>();
    /** The running activities of the activity centre: id, name, description. */
    static final String[][] ACTIVITIES = {
        { "1", "Charm week", "Vote for the most charming user of the week" },
        { "2", "Daily login", "Log in every day for a growing reward" } };

    /** The gold one turn of the card game costs. */
    static final int TURNCARD_PRICE = 100;

    static {
        paid("jabber:moblove:vip:buy", "vip", "id", 0, 405);
        paid("jabber:moblove:subscribe:buy", "subscribe", "id", 0, 405);
        paid("jabber:moblove:kickout:buy", "kickout", "id", 0, 405);
        paid("jabber:moblove:advertise:buy", "advertise", "id", 0, 405);
        paid("moblove:chatsences:buy", "scenes", "sencesid", 0, 101);
        paid("jabber:iq:organizations:create", "", "", 1000, 405);
        paid("jabber:moblove:marriage:invitation:buy", "invitation", "invitationid", 0, 102);
        paid("jabber:moblove:intimate:envelope", "", "", 100, 102);
        paid("jabber:moblove:intimate:totem", "", "", 100, 102);
        paid("jabber:moblove:marriage:divorce", "", "", 500, 104);
        paid("jabber:moblove:wedding:greet:send", "", "", 10, 102);
        paid("jabber:moblove:loveprotect:enable", "loveprotect", "id", 500, 102); // ProtectReceiver2: 102 gold not enough
        paid("jabber:moblove:loveprotect:upgrade", "loveprotect", "id", 500, 102); // ProtectReceiver: 102 gold not enough
        paid("jabber:iq:dating:backgrounds:buy", "", "", 100, 405);
        paid("jabber:iq:chance:add:useprop", "props", "props", 50, 805);
        paid("jabber:iq:moblove:bag:addcells", "", "", 100, -2); // MyPackageActivity: -2 no money
        paid("jabber:moblove:saddle:upgrade", "", "", 500, 405);
        paid("moblove:saddle:addgas", "", "", 50, 101); // CarRankActivity: 101 no money
        paid("jabber:moblove:lottery:draw", "", "", 10, 405);
        paid("jabber:moblove:turncard:commit", "", "", TURNCARD_PRICE, 101); // ChooiceCardActivity: 101 no money
    }

    private static void list(String name, String element, String ns, String xml) {
        try {
            Xml.Element root = new Xml.Reader(new ByteArrayInputStream(
                    ("<c>" + xml + "</c>").getBytes(StandardCharsets.UTF_8))).next();
            LISTS.put(name, root.children);
            LISTED_BY.put(ns, new String[] { name, element });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void paid(String ns, String catalogue, String idField, int price, int code) {
        PAID.put(ns, new Object[] { catalogue, idField, price, code });
    }

    /** Finds a catalogue item by its id (or props) attribute, searching nested lists too. */
    static Xml.Element find(String catalogue, String id) {
        List<Xml.Element> items = LISTS.get(catalogue);
        if (items == null || id == null) {
            return null;
        }
        for (Xml.Element e : items) {
            if (id.equals(e.attr("id")) || id.equals(e.attr("props")) || id.equals(e.attr("chargeid"))) {
                return e;
            }
            for (Xml.Element c : e.children) {
                if (id.equals(c.attr("id")) || id.equals(c.attr("props"))) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Price of an item for a user of the given VIP level; gifts have VIP prices. */
    static int price(Xml.Element item, int vipLevel) {
        String p = null;
        if (vipLevel >= 1 && vipLevel <= 3) {
            p = item.attr(vipLevel == 1 ? "vip1rice" : "vip" + vipLevel + "price");
        }
        if (p == null) p = item.attr("price");
        if (p == null) p = item.attr("gold");
        if (p == null) p = item.attr("jindou");
        try {
            return p == null ? 0 : Integer.parseInt(p);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Attributes of catalogue items that name a picture file on the media server. */
    private static final String[] PICTURES = { "smallpic", "smallrectpic", "largepic", "url2", "fileid" };

    /**
     * The picture of a catalogue item (scene, gift, prop), as the media server serves it: a small
     * PNG; null for an id that no catalogue item names.
     */
    static byte[] picture(String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (List<Xml.Element> items : LISTS.values()) {
            for (Xml.Element e : items) {
                for (Xml.Element it : e.children.isEmpty() ? java.util.Collections.singletonList(e) : e.children) {
                    for (String a : PICTURES) {
                        if (id.equals(it.attr(a))) {
                            return java.util.Base64.getDecoder().decode(
                                    "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGNoWHAAK2IYWhIA03p4AStH0poAAAAASUVORK5CYII=");
                        }
                    }
                }
            }
        }
        return null;
    }

    static boolean inJindou(Xml.Element item) {
        return item != null && "jindou".equals(item.attr("moneytype"));
    }

    private Catalog() {
    }
}
