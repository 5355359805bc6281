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
 * WeddingSendGiftForGuestParser reads them. The couple's sweets and red packets rain on the hall
 * (wedding:giftrain: <marryid>, <gift name/>): paid by the bride or the groom (101 for anyone else, 102
 * when the gold does not reach), kept with RAIN_PARTS parts of its worth (family wedding:rain:<marryid>:
 * a red packet's in gold, sweets' in silver), answered with its cost and rain id, and told to everyone in
 * the hall (a giftrain push, <rainid>, <gift name from nick/>, as WeddingSendGiftForHusbandWifeParser reads
 * them); each one in the hall takes one part of a rain (wedding:giftrain:take, the rain named or else the
 * latest of the gift named that has a part for him; 101 when none has), answered with <gift>, <jindou>,
 * <gold>, <tips>. A greeting (wedding:greet:send: <marryid>, <content>), paid as Catalog prices it (its
 * price answers wedding:greet:price), is kept (wedding:greet:<marryid>) and told to everyone in the hall
 * (a wedding:greet:new push, <fromnick>, <content>); its giver is answered with <spend> and <moneytype>.
 */
package standin.server;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class WeddingGifts {

    static final String PRICES = "jabber:moblove:wedding:gift:price";
    static final String SEND = "jabber:moblove:wedding:sendgift";
    static final String GIFTS = "wedding:gifts:";
    static final String RAIN = "jabber:moblove:wedding:giftrain";
    static final String TAKE = RAIN + ":take";
    static final String GREET = "jabber:moblove:wedding:greet:send";
    static final String GREET_PRICE = "jabber:moblove:wedding:greet:price";
    /** The parts a rain falls in. */
    static final int RAIN_PARTS = 5;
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
        if (ns.equals(GREET_PRICE)) {
            r.child("query").addText("price", Catalog.PAID.get(GREET)[2]).addText("moneytype", "gold");
            return r;
        }
        String name = Iqs.nz(q.childText("gift")).trim();
        String price = price(name);
        Set<String> in;
        synchronized (halls) {
            in = w == null || halls.get(w.attr("id")) == null ? null : new LinkedHashSet<String>(halls.get(w.attr("id")));
        }
        if (ns.equals(GREET)) {
            return w == null ? Iqs.error(iq, ns, 101) : greet(me, q, r, w, in);
        }
        if (ns.equals(TAKE)) {
            return take(me, iq, q, ns, r, w, in);
        }
        if (ns.equals(RAIN)) {
            return in == null || !in.contains(me.username) ? Iqs.error(iq, ns, 999)
                    : rain(me, iq, ns, r, w, in, q.child("gift") == null ? "" : Iqs.nz(q.child("gift").attr("name")), actor);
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

    /** The couple's sweets or red packet: paid, kept in parts, told to the hall. */
    private Xml.Element rain(State.Account me, Xml.Element iq, String ns, Xml.Element r, Xml.Element w, Set<String> in,
            String name, String actor) {
        String price = price(name);
        if (actor.equals("guest") || !name.equals("sweet") && !name.equals("redpacket")) {
            return Iqs.error(iq, ns, 101);
        }
        if (!state.pay(me, Long.parseLong(price), false)) {
            return Iqs.error(iq, ns, 102);
        }
        boolean gold = name.equals("redpacket");
        String id = "r" + state.nextId();
        state.addRecord("*", "wedding:rain:" + w.attr("id"), new Xml.Element("rain").attr("id", id).attr("gift", name)
                .attr("from", me.jid()).attr("kind", gold ? "gold" : "jindou").attr("parts", RAIN_PARTS)
                .attr("each", Long.parseLong(price) * (gold ? 1 : 10) / RAIN_PARTS));
        for (String u : in) {
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "w" + state.nextId())
                    .attr("from", "wedding." + State.DOMAIN).attr("to", u + "@" + State.DOMAIN);
            push.add(new Xml.Element("query").attr("xmlns", RAIN).addText("rainid", id)
                    .add(new Xml.Element("gift").attr("name", name).attr("from", me.jid()).attr("nick", me.nick)));
            state.deliver(u, push, false);
        }
        r.child("query").add(new Xml.Element("spend").attr("gold", price).attr("jindou", "0")).addText("rainid", id);
        return r;
    }

    /** One part of a rain for one in the hall, once. */
    private Xml.Element take(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r, Xml.Element w,
            Set<String> in) {
        if (w == null || in == null || !in.contains(me.username)) {
            return Iqs.error(iq, ns, 999);
        }
        String id = Iqs.nz(q.childText("rainid"));
        String name = q.child("gift") == null ? "" : Iqs.nz(q.child("gift").attr("name"));
        Xml.Element found = null;
        synchronized (state) {
            for (Xml.Element rain : state.family("*", "wedding:rain:" + w.attr("id"), true).records) {
                boolean taken = false;
                for (Xml.Element t : rain.children) {
                    taken |= t.attr("jid").equals(me.jid());
                }
                if ((id.isEmpty() ? rain.attr("gift").equals(name) : rain.attr("id").equals(id)) && !taken
                        && rain.children.size() < Integer.parseInt(rain.attr("parts"))) {
                    found = rain;
                }
            }
            if (found == null) {
                return Iqs.error(iq, ns, 101); // nothing left for him
            }
            found.add(new Xml.Element("taker").attr("jid", me.jid()));
            long each = Long.parseLong(found.attr("each"));
            if (found.attr("kind").equals("gold")) {
                me.gold += each;
            } else {
                me.jindou += each;
            }
        }
        boolean gold = found.attr("kind").equals("gold");
        r.child("query").addText("gift", found.attr("gift")).addText("jindou", gold ? "0" : found.attr("each"))
                .addText("gold", gold ? found.attr("each") : "0")
                .addText("tips", found.children.size() + "/" + found.attr("parts"));
        return r;
    }

    /** A paid greeting: kept and told to the hall. */
    private Xml.Element greet(State.Account me, Xml.Element q, Xml.Element r, Xml.Element w, Set<String> in) {
        String content = Iqs.nz(q.childText("content"));
        state.addRecord("*", "wedding:greet:" + w.attr("id"), new Xml.Element("greet").attr("from", me.jid())
                .attr("nick", me.nick).attr("content", content).attr("time", System.currentTimeMillis() / 1000));
        for (String u : in == null ? new LinkedHashSet<String>() : in) {
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "w" + state.nextId())
                    .attr("from", "wedding." + State.DOMAIN).attr("to", u + "@" + State.DOMAIN);
            push.add(new Xml.Element("query").attr("xmlns", "jabber:moblove:wedding:greet:new").addText("fromnick", me.nick)
                    .addText("content", content));
            state.deliver(u, push, false);
        }
        r.child("query").addText("spend", Catalog.PAID.get(GREET)[2]).addText("moneytype", "gold");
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
