/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Gifts in a wedding hall (wedding.mk, asked by Weddings): the price list (wedding:gift:price, as
 * GiftInfoParser reads it: <hostgift> the couple's items, <guestgift> the guests', each <item name price
 * moneytype plazaprice cd/>) and a gift given in the hall (wedding:sendgift: <marryid>, <gift>name</gift>).
 * A gift is paid in gold from the giver's money (101 when it does not reach), only by someone in the
 * hall (999 otherwise), the bouquet only by the bride (102); it is kept (family wedding:gifts:<marryid>)
 * and the giver is answered with what it cost (<spend gold jindou/>), while everyone in the hall, the
 * giver too, is told of it (a wedding:sendgift push, <gift name from nick avatar/>), as
 * WeddingSendGiftForGuestParser reads them.
 */
package standin.server;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class WeddingGifts {

    static final String PRICES = "jabber:moblove:wedding:gift:price";
    static final String SEND = "jabber:moblove:wedding:sendgift";
    static final String GIFTS = "wedding:gifts:";
    /** name, gold price: the couple's gifts, then the guests'. */
    private static final String[][] HOST = {{"sweet", "100"}, {"redpacket", "200"}, {"wantgift", "50"}, {"bouquet", "50"}};
    private static final String[][] GUEST = {{"flower", "10"}, {"balloon", "20"}, {"kiss", "30"}};

    private final State state;
    private final Map<String, Set<String>> halls;

    WeddingGifts(State state, Map<String, Set<String>> halls) {
        this.state = state;
        this.halls = halls;
    }

    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element w, String actor) {
        Xml.Element r = Iqs.reply(iq, ns);
        if (ns.equals(PRICES)) {
            r.child("query").add(list("hostgift", HOST)).add(list("guestgift", GUEST));
            return r;
        }
        String name = Iqs.nz(q.childText("gift")).trim();
        String price = price(name);
        Set<String> in;
        synchronized (halls) {
            in = w == null || halls.get(w.attr("id")) == null ? null : new LinkedHashSet<String>(halls.get(w.attr("id")));
        }
        if (in == null || !in.contains(me.username) || price == null) {
            return Iqs.error(iq, ns, 999);
        }
        if (name.equals("bouquet") && !actor.equals("bride")) {
            return Iqs.error(iq, ns, 102);
        }
        if (!state.pay(me, Long.parseLong(price), false)) {
            return Iqs.error(iq, ns, 101);
        }
        Xml.Element gift = new Xml.Element("gift").attr("name", name).attr("from", me.jid()).attr("nick", me.nick)
                .attr("avatar", Iqs.nz(me.avatar)).attr("gold", price);
        state.addRecord("*", GIFTS + w.attr("id"), gift);
        for (String u : in) {
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "w" + state.nextId())
                    .attr("from", "wedding." + State.DOMAIN).attr("to", u + "@" + State.DOMAIN);
            push.add(new Xml.Element("query").attr("xmlns", SEND).add(gift.copy()));
            state.deliver(u, push, false);
        }
        r.child("query").add(new Xml.Element("spend").attr("gold", price).attr("jindou", "0")).addText("gift", name);
        return r;
    }

    private static Xml.Element list(String section, String[][] gifts) {
        Xml.Element s = new Xml.Element(section);
        for (String[] g : gifts) {
            s.add(new Xml.Element("item").attr("name", g[0]).attr("price", g[1]).attr("moneytype", "gold")
                    .attr("plazaprice", g[1]).attr("cd", "0"));
        }
        return s;
    }

    private static String price(String name) {
        for (String[][] list : new String[][][] {HOST, GUEST}) {
            for (String[] g : list) {
                if (g[0].equals(name)) {
                    return g[1];
                }
            }
        }
        return null;
    }
}
