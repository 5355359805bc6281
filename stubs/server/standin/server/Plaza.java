/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The plaza (public feed): posts of the world plaza and of each organization's plaza, kept as the
 * shared records of one family per plaza, oldest first. jabber:iq:plaza:publish takes the price of
 * the kind of post (the client's PlazaPriceList prices: normal, colour, top, colour and top, voice;
 * organization posts are free for members) from the balance (605 when it does not cover it, 611
 * for a post to an organization the user is not in), stores the post and pushes it to every user
 * online as jabber:iq:plaza:newmessage (world plaza). jabber:iq:plaza:tweetlist pages the posts
 * (lastid: older than that id) with the reqtype filters of the client's plaza menu. The price list
 * is answered to jabber:iq:plaza:price:list and pushed (price:list:notify) after a login.
 * Flowers on voice posts: the bundles of the flower price list (pushed after a login as
 * jabber:iq:plaza:voice:favor:pricelist) are sold for gold; jabber:iq:plaza:voice:favor takes the
 * bundle's price (405 when the balance does not cover it, 404 for a post or bundle that does not
 * exist), adds the flowers to the post's voice and to the sender's row of the post's senders list,
 * which jabber:iq:plaza:voice:favor:userlist answers.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Plaza {

    static final String NS = "jabber:iq:plaza";
    static final String WORLD = "plaza:world";
    static final String[][] PRICES = { { "normal", "20" }, { "color", "100" }, { "topmost", "500" },
            { "colorandtop", "600" }, { "voice", "5000" } };
    /** The flower bundles: flowers, gold. */
    static final int[][] FLOWERS = { { 1, 10 }, { 9, 80 }, { 99, 800 } };

    private final StandInServer server;
    private final State state;

    Plaza(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    static int price(String kind) {
        for (String[] p : PRICES) {
            if (p[0].equals(kind)) {
                return Integer.parseInt(p[1]);
            }
        }
        return 0;
    }

    /** The price list as the client's readers take it (children normal, color, ...). */
    static Xml.Element priceList(Xml.Element into) {
        for (String[] p : PRICES) {
            into.addText(p[0], p[1]);
        }
        return into;
    }

    /** Pushes the price list to a user who has just logged in. */
    void pushPrices(State.Account a) {
        Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "p" + state.nextId())
                .attr("from", "plaza." + State.DOMAIN).attr("to", a.jid());
        push.add(priceList(new Xml.Element("query").attr("xmlns", NS + ":price:list:notify")));
        state.deliver(a.username, push, false);
        Xml.Element flowers = new Xml.Element("query").attr("xmlns", NS + ":voice:favor:pricelist");
        for (int[] b : FLOWERS) {
            flowers.add(new Xml.Element("item").attr("flowers", b[0]).attr("freecount", "0").attr("gold", b[1])
                    .attr("jindou", "0"));
        }
        state.deliver(a.username, new Xml.Element("iq").attr("type", "set").attr("id", "p" + state.nextId())
                .attr("from", "plaza." + State.DOMAIN).attr("to", a.jid()).add(flowers), false);
    }

    /** Red packets on the world plaza: id -> gold left; who has grabbed each. */
    private final java.util.Map<String, Integer> packets = new java.util.HashMap<String, Integer>();
    private final java.util.Set<String> grabbed = new java.util.HashSet<String>();

    /** A red packet of the given gold comes down on the world plaza, pushed to every user online. */
    String dropRedPacket(int gold) {
        String id = "rp" + state.nextId();
        synchronized (packets) {
            packets.put(id, gold);
        }
        List<String> online;
        synchronized (state) {
            online = new ArrayList<String>(state.online.keySet());
        }
        for (String user : online) {
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "e" + state.nextId())
                    .attr("from", "plaza." + State.DOMAIN).attr("to", state.find(user).jid());
            push.add(new Xml.Element("query").attr("xmlns", NS + ":2013event")
                    .add(new Xml.Element("redpacket").attr("id", id).attr("seconds", "30").attr("raining", "1")
                            .attr("gold", gold).attr("pic", "").attr("dir", "up"))
                    .addText("group", "0"));
            state.deliver(user, push, false);
        }
        return id;
    }

    /** One grab per user and packet: a tenth of the packet (at least 1 gold) while it lasts. */
    private Xml.Element grab(State.Account me, Xml.Element q, Xml.Element r) {
        String id = Iqs.nz(q.childText("id"));
        int got = 0;
        synchronized (packets) {
            Integer left = packets.get(id);
            if (left != null && left > 0 && grabbed.add(id + " " + me.username)) {
                got = Math.min(left, Math.max(1, left / 10));
                packets.put(id, left - got);
            }
        }
        if (got > 0) {
            synchronized (state) {
                me.gold += got;
            }
            server.iqs.goldChanged(me);
        }
        r.child("query").addText("id", id).addText("gold", got).addText("jindou", "0");
        return r;
    }

    /** Answers a plaza request of the given user; null when the namespace is not one of the plaza's. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        if (ns.equals(NS + ":price:list")) {
            priceList(rq);
            return r;
        }
        if (ns.equals(NS + ":login") || ns.equals(NS + ":exit")) {
            if (q.childText("group") != null) {
                rq.addText("group", q.childText("group"));
            }
            return r;
        }
        if (ns.equals(NS + ":tweetlist")) {
            return list(me, q, r);
        }
        if (ns.equals(NS + ":publish")) {
            return publish(me, iq, q, r);
        }
        if (ns.equals("jabber:iq:redpacket:grab")) {
            return grab(me, q, r);
        }
        if (ns.equals(NS + ":voice:favor")) {
            return favor(me, iq, q, r);
        }
        if (ns.equals(NS + ":voice:favor:userlist")) {
            rq.addText("msgid", Iqs.nz(q.childText("msgid"))).addText("orgid", Iqs.nz(q.childText("orgid")));
            for (Xml.Element sender : state.records("*", "plaza:flowers:" + q.childText("msgid"))) {
                rq.add(sender);
            }
            return r;
        }
        if (ns.equals(NS + ":voice:praise") || ns.equals(NS + ":voice:listen")) {
            Xml.Element voice = voiceOf(q.childText("msgid"), q.childText("orgid"));
            if (voice == null) {
                return Iqs.error(iq, ns, 404);
            }
            String counter = ns.endsWith("praise") ? "praisecount" : "playcount";
            synchronized (state) {
                voice.attr(counter, parse(voice.attr(counter), 0) + 1);
            }
            rq.addText("msgid", q.childText("msgid")).addText("orgid", Iqs.nz(q.childText("orgid")));
            return r;
        }
        return null;
    }

    /** Flowers for a voice post: the bundle's gold is paid, the post and the sender's row count them. */
    private Xml.Element favor(State.Account me, Xml.Element iq, Xml.Element q, Xml.Element r) {
        String ns = q.attr("xmlns");
        String msgId = Iqs.nz(q.childText("msgid"));
        int flowers = (int) parse(q.childText("flowers"), 0);
        int price = -1;
        for (int[] b : FLOWERS) {
            price = b[0] == flowers ? b[1] : price;
        }
        Xml.Element voice = voiceOf(msgId, q.childText("orgid"));
        if (voice == null || price < 0) {
            return Iqs.error(iq, ns, 404);
        }
        if (!state.pay(me, price, false)) {
            return Iqs.error(iq, ns, 405);
        }
        long now = System.currentTimeMillis() / 1000;
        String family = "plaza:flowers:" + msgId;
        synchronized (state) {
            voice.attr("flowers", parse(voice.attr("flowers"), 0) + flowers);
            int before = 0;
            for (Xml.Element s : state.records("*", family)) {
                before += me.jid().equals(s.attr("jid")) ? (int) parse(s.attr("flowers"), 0) : 0;
            }
            state.addRecord("*", family, new Xml.Element("item").attr("jid", me.jid()).attr("nick", me.nick)
                    .attr("avatar", me.avatar).attr("flowers", before + flowers).attr("dateline", now));
        }
        state.addRecord(me.username, Iqs.MONEY, new Xml.Element("item").attr("gold", "-" + price).attr("desc", ns)
                .attr("type", "flowers").attr("date", now));
        r.child("query").addText("msgid", msgId).addText("orgid", Iqs.nz(q.childText("orgid")))
                .addText("flowers", flowers).addText("gold", price).addText("jindou", "0").addText("freecount", "0");
        server.log(me.username + " sent " + flowers + " flowers to post " + msgId);
        server.iqs.goldChanged(me);
        return r;
    }

    /** The stored voice element of a post (world plaza, or the organization's), to count on; null if none. */
    private Xml.Element voiceOf(String msgId, String orgId) {
        synchronized (state) {
            State.Family f = state.family("*", orgId == null || orgId.isEmpty() || orgId.equals("0") ? WORLD
                    : "plaza:org:" + orgId, false);
            for (Xml.Element t : f == null ? new ArrayList<Xml.Element>() : f.records) {
                if (t.attr("id").equals(msgId)) {
                    return t.child("voice");
                }
            }
        }
        return null;
    }

    /** The organization a user is a member of, or null. */
    private String orgOf(State.Account a) {
        List<Xml.Element> mine = state.records(a.username, "org:mine");
        return mine.isEmpty() ? null : mine.get(0).attr("id");
    }

    private Xml.Element list(State.Account me, Xml.Element q, Xml.Element r) {
        Xml.Element rq = r.child("query");
        boolean org = "1".equals(q.childText("group"));
        String orgId = Iqs.nz(q.childText("orgid"));
        if (org && orgId.isEmpty()) {
            orgId = Iqs.nz(orgOf(me));
        }
        long lastId = parse(q.childText("lastid"), -1);
        int count = (int) parse(q.childText("count"), 80);
        String reqType = Iqs.nz(q.childText("reqtype"));
        List<Xml.Element> picked = new ArrayList<Xml.Element>();
        for (Xml.Element t : state.records("*", org ? "plaza:org:" + orgId : WORLD)) {
            long id = parse(t.attr("id"), 0);
            if (lastId > 0 && id >= lastId) {
                continue;
            }
            boolean mine = me.jid().equals(t.attr("username"));
            if (reqType.equals("1") && "0".equals(t.attr("type")) || reqType.equals("4") && !"0".equals(t.attr("type"))
                    || reqType.equals("3") && !mine || reqType.equals("10") && t.child("voice") == null) {
                continue;
            }
            picked.add(t);
        }
        if (org) { // ahead of the items: the client marks each item with the group read before it
            rq.addText("group", "1");
            rq.addText("orgid", orgId);
        }
        for (int i = Math.max(0, picked.size() - count); i < picked.size(); i++) {
            rq.add(picked.get(i));
        }
        return r;
    }

    private Xml.Element publish(State.Account me, Xml.Element iq, Xml.Element q, Xml.Element r) {
        String ns = q.attr("xmlns");
        boolean org = "1".equals(q.childText("group"));
        String orgId = null;
        if (org) {
            orgId = orgOf(me);
            if (orgId == null || q.childText("orgid") != null && !q.childText("orgid").equals(orgId)) {
                return Iqs.error(iq, ns, 611);
            }
        }
        boolean top = "1".equals(q.childText("top"));
        String colorName = Iqs.nz(q.childText("color"));
        boolean color = !colorName.isEmpty() && !colorName.equals("white");
        Xml.Element voice = q.child("voice");
        Xml.Element magic = q.child("magic"); // a magic cast on a user (Magics.java)
        if (magic != null && (org || Magics.price(magic) < 0)) {
            return Iqs.error(iq, ns, 404);
        }
        int price = 0;
        if (magic != null) {
            price = Magics.price(magic);
        } else if (!org) {
            price = voice != null ? price("voice") : top && color ? price("colorandtop") : top ? price("topmost")
                    : color ? price("color") : price("normal");
        }
        if (!state.pay(me, price, false)) {
            return Iqs.error(iq, ns, 605);
        }
        long now = System.currentTimeMillis() / 1000;
        Xml.Element t = new Xml.Element("item").attr("id", state.nextId());
        synchronized (state) {
            t.attr("username", me.jid()).attr("nick", me.nick).attr("avatar", me.avatar).attr("sex", me.sex)
                    .attr("vip", me.vip() > 0 ? "1" : "0").attr("vauthed", "0");
        }
        t.attr("time", now).attr("color", hex(colorName)).attr("color2", hex(colorName))
                .attr("body", Iqs.nz(q.childText("body"))).attr("topmost", top ? "1" : "0").attr("type", "0");
        if (voice != null) {
            t.add(new Xml.Element("voice").attr("len", Iqs.nz(voice.attr("len"))).attr("flowers", "0")
                    .attr("playcount", "0").attr("praisecount", "0"));
            t.child("voice").text = voice.text;
        }
        if (magic != null) {
            t.add(Magics.item(state, magic));
        }
        Xml.Element game = q.child("game");
        if (game != null) {
            t.add(game.copy());
        }
        Xml.Element ask = q.child("ask");
        if (ask != null) {
            State.Account defenser = state.find(ask.attr("defenser"));
            t.add(new Xml.Element("truewords").attr("q", Iqs.nz(ask.attr("q"))).attr("attacker", me.jid())
                    .attr("attackernick", me.nick).attr("defenser", defenser == null ? Iqs.nz(ask.attr("defenser")) : defenser.jid())
                    .attr("defensernick", defenser == null ? "" : defenser.nick));
        }
        if (org) { // the poster's place in the organization (idcard: 1 chairman, 2 deputy, 3 member) and its name
            for (Xml.Element m : state.records("org:members:" + orgId, "members")) {
                if (me.jid().equals(m.attr("jid"))) {
                    String rank = Iqs.nz(m.attr("rank"));
                    t.attr("idcard", rank).attr("identify", rank.equals("1") ? "Chairman" : rank.equals("2") ? "Deputy" : "Member");
                }
            }
        }
        state.addRecord("*", org ? "plaza:org:" + orgId : WORLD, t);
        if (price > 0) {
            state.addRecord(me.username, Iqs.MONEY, new Xml.Element("item").attr("gold", "-" + price)
                    .attr("desc", ns).attr("type", magic != null ? "magic" : "publish").attr("date", now));
        }
        r.child("query").addText("id", t.attr("id")).addText("cost", price);
        if (org) {
            r.child("query").addText("group", "1");
        } else {
            List<String> online;
            synchronized (state) {
                online = new ArrayList<String>(state.online.keySet());
            }
            for (String user : online) {
                State.Account a = state.find(user);
                Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "n" + state.nextId())
                        .attr("from", "plaza." + State.DOMAIN).attr("to", a.jid());
                push.add(magic != null ? Magics.newMessage(t) : new Xml.Element("query").attr("xmlns", NS + ":newmessage").add(t.copy()));
                state.deliver(user, push, false);
            }
        }
        server.log(me.username + " posted " + t.attr("id") + " to the " + (org ? "organization " + orgId : "world") + " plaza");
        if (price > 0) {
            server.iqs.goldChanged(me);
        }
        return r;
    }

    /** The colour names of the client's send screen as the hex values its list items parse. */
    static String hex(String name) {
        String[][] table = { { "red", "ff3b3b" }, { "orange", "ff9000" }, { "yellow", "f5c400" }, { "green", "3cb371" },
                { "blue", "3b8bff" }, { "purple", "a050e0" }, { "violte", "a050e0" }, { "pink", "ff6fa8" } };
        for (String[] c : table) {
            if (c[0].equals(name)) {
                return c[1];
            }
        }
        return "";
    }

    static long parse(String s, long dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
