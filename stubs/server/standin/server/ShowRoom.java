/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The live-show room socket (ShowConnection): no stream header; <auth xmlns='join-room'> with the
 * login token, room id and jid, answered with <success> and the room's details or <failed code/>;
 * then iq stanzas whose query xmlns is a bare command (send-msgs, msg-list, room-ping, ...), as
 * ShowResponseParser reads their answers. Messages sent to the room are kept under the room's id
 * and reach every member, the sender too, as a new-msgs push; msg-list pages them back (text or
 * media, older than the message id given as offset). send-gift pays a gift of the catalogue to its
 * receiver (405 without the money) and shows it to every member (gift-notify); buy-pic-turn opens
 * the room's photo wall for PIC_TURN_PRICE yuanbao (jindou; 101 without them); send-bonus-rain
 * drops RAIN_PRICE of the money its type names (405 without it) in RAIN_PARTS parts, announced to
 * every member (down-bonus-rain), and grab-bonus-rain hands each user one part of what is left,
 * once. room-users lists who is in the room; kick-user (the anchor's) takes a user out of it and
 * tells them (kick-user-notify). The other commands are answered with a result echoing the
 * request. <terminate/> ends the connection.
 */
package standin.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShowRoom {

    static final String ROOMS = "jabber:moblove:showinfo";
    /** The messages sent to a room and its bonus rains, kept under the room's id. */
    static final String MSGS = ROOMS + ":msgs";
    static final String RAINS = ROOMS + ":rains";
    /** What opening the photo wall costs, in yuanbao: the price and money the client shows by default. */
    static final int PIC_TURN_PRICE = 200;
    /** What one bonus rain drops, and the parts it falls in. */
    static final int RAIN_PRICE = 100;
    static final int RAIN_PARTS = 10;

    /** room id -> connections in it */
    private static final Map<String, List<ShowRoom>> MEMBERS = new HashMap<String, List<ShowRoom>>();

    private final StandInServer server;
    private final Socket socket;
    private final OutputStream out;
    private String room;
    private String anchor;
    private State.Account user;

    ShowRoom(StandInServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    void run(Xml.Reader reader, Xml.Element auth) {
        try {
            if (!join(auth)) {
                return;
            }
            Xml.Element e;
            while ((e = reader.next()) != null && !e.name.equals("terminate")) {
                if (e.name.equals("iq") && !"result".equals(e.attr("type"))) {
                    iq(e);
                }
            }
        } catch (IOException ignored) {
            // gone
        } finally {
            synchronized (MEMBERS) {
                if (room != null && MEMBERS.get(room) != null) {
                    MEMBERS.get(room).remove(this);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed
            }
        }
    }

    private boolean join(Xml.Element auth) {
        State state = server.state;
        String token = auth.childText("token");
        String id = auth.childText("room");
        State.Account who = state.find(auth.childText("jid"));
        Xml.Element rec = null;
        for (Xml.Element r : state.records("*", ROOMS)) {
            if (r.attr("id").equals(id)) {
                rec = r;
            }
        }
        synchronized (state) {
            if (who == null || token == null || !token.equals(who.token)) {
                send("<failed code='401'/>");
                return false;
            }
        }
        if (rec == null) {
            send("<failed code='404'/>");
            return false;
        }
        room = id;
        anchor = rec.attr("anchor");
        user = who;
        int online;
        synchronized (MEMBERS) {
            List<ShowRoom> list = MEMBERS.get(id);
            if (list == null) {
                list = new ArrayList<ShowRoom>();
                MEMBERS.put(id, list);
            }
            list.add(this);
            online = list.size();
        }
        Xml.Element s = new Xml.Element("success").addText("id", id).addText("name", rec.attr("anchornick"))
                .addText("anchor", rec.attr("anchor")).addText("online", online).addText("level", rec.attr("roomlevel"))
                .addText("person", online).addText("shot", "0").addText("picturn", "true".equals(rec.attr("picturn")))
                .addText("roomname", rec.attr("name")).addText("supports", "0").addText("fans", "0")
                .addText("follow", "false").add(new Xml.Element("photos"));
        send(s.toString());
        return true;
    }

    private void iq(Xml.Element iq) {
        Xml.Element q = iq.child("query");
        String ns = q == null ? "" : Iqs.nz(q.attr("xmlns"));
        Xml.Element r = q == null ? null : answer(iq, q, ns);
        if (r == null) {
            r = Iqs.reply(iq, ns);
            if (q != null) {
                for (Xml.Element c : q.children) {
                    r.child("query").add(c.copy());
                }
            }
        }
        send(r.toString());
        if (ns.equals("send-msgs") && q != null) {
            Xml.Element pq = new Xml.Element("query").attr("xmlns", "new-msgs");
            for (Xml.Element c : q.children) {
                Xml.Element m = c.copy();
                if (m.name.equals("msg")) {
                    // the room's message: its id, sender and time, as every member (the sender too) shows it
                    m.attr("id", String.valueOf(server.state.nextId())).attr("sender", user.jid())
                            .attr("avatar", user.avatar).attr("dateline", System.currentTimeMillis() / 1000);
                    server.state.addRecord(room, MSGS, m.copy());
                }
                pq.add(m);
            }
            toRoom(pq);
        }
    }

    /** The commands answered from the room's state; null for those answered by echoing the request. */
    private Xml.Element answer(Xml.Element iq, Xml.Element q, String ns) {
        if (ns.equals("send-gift")) {
            return sendGift(iq, q.child("gift"), ns);
        }
        if (ns.equals("buy-pic-turn")) {
            return buyPicTurn(iq, ns);
        }
        if (ns.equals("send-bonus-rain")) {
            return sendBonusRain(iq, q, ns);
        }
        if (ns.equals("grab-bonus-rain")) {
            return grabBonusRain(iq, Iqs.nz(q.childText("rainid")), ns);
        }
        if (ns.equals("msg-list")) {
            return msgList(iq, q, ns);
        }
        if (ns.equals("room-users")) {
            return roomUsers(iq, q.child("page"), ns);
        }
        if (ns.equals("kick-user")) {
            return kickUser(iq, server.state.find(q.childText("uid")), ns);
        }
        return null;
    }

    /** A gift to the anchor (or a guest): paid as the gift screen pays it, and seen landing by the whole room. */
    private Xml.Element sendGift(Xml.Element iq, Xml.Element g, String ns) {
        Xml.Element gift = g == null ? null : Catalog.find("gifts", g.attr("id"));
        State.Account to = g == null ? null : server.state.find(g.attr("to"));
        if (gift == null || to == null) {
            return Iqs.error(iq, ns, 404);
        }
        int count = Math.max(1, Iqs.num(g.attr("count"), 1));
        long price = (long) Catalog.price(gift, user.vip()) * count;
        if (!server.gifts.give(user, to, gift, count)) {
            return Iqs.error(iq, ns, 405); // LooveeShowTimeActivity: not enough money
        }
        toRoom(new Xml.Element("query").attr("xmlns", "gift-notify")
                .add(new Xml.Element("sender").attr("uid", user.username).attr("nick", user.nick).attr("avatar", user.avatar))
                .add(new Xml.Element("receiver").attr("uid", to.username).attr("nick", to.nick).attr("avatar", to.avatar))
                .add(new Xml.Element("gift").attr("id", gift.attr("id")).attr("name", gift.attr("name"))
                        .attr("giftfile", gift.attr("url2")))
                .add(new Xml.Element("display").attr("playcnt", count)));
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").add(new Xml.Element("spend").attr("moneytype", Catalog.inJindou(gift) ? "jindou" : "gold")
                .attr("amount", price)).addText("receiver", to.jid()).addText("giftid", gift.attr("id"));
        return r;
    }

    /** Opens the room's photo wall (its picturn from then on), paid in yuanbao. */
    private Xml.Element buyPicTurn(Xml.Element iq, String ns) {
        State state = server.state;
        synchronized (state) {
            if (!state.pay(user, PIC_TURN_PRICE, true)) {
                return Iqs.error(iq, ns, 101); // ShowSetPhotosWallActivity's first refusal
            }
            for (Xml.Element r : state.family("*", ROOMS, true).records) {
                if (r.attr("id").equals(room)) {
                    r.attr("picturn", "true");
                }
            }
        }
        server.iqs.goldChanged(user);
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").add(new Xml.Element("spend").attr("moneytype", "jindou").attr("amount", PIC_TURN_PRICE));
        return r;
    }

    /** Drops a rain of gold or jindou (its type) on the room: kept, in parts, and announced to every member. */
    private Xml.Element sendBonusRain(Xml.Element iq, Xml.Element q, String ns) {
        String type = "jindou".equals(q.childText("type")) ? "jindou" : "gold";
        int count = Math.max(1, Iqs.num(q.childText("count"), 1));
        long amount = (long) RAIN_PRICE * count;
        if (!server.state.pay(user, amount, type.equals("jindou"))) {
            return Iqs.error(iq, ns, 405); // LooveeShowTimeActivity: not enough money
        }
        server.iqs.goldChanged(user);
        String id = String.valueOf(server.state.nextId());
        server.state.addRecord(room, RAINS, new Xml.Element("rain").attr("id", id).attr("moneytype", type)
                .attr("left", amount).attr("parts", RAIN_PARTS * count).attr("grabbed", ""));
        // the members grab it by the pic they read (ShowResponseParser hands it on as the request id)
        toRoom(new Xml.Element("query").attr("xmlns", "down-bonus-rain")
                .add(new Xml.Element("redpacket").attr("id", id).attr("pic", id)));
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").add(new Xml.Element("spend").attr("moneytype", type).attr("amount", amount));
        return r;
    }

    /** One part of what is left of a rain, once for each user; 404 when none is left for the user. */
    private Xml.Element grabBonusRain(Xml.Element iq, String id, String ns) {
        State state = server.state;
        String type = null;
        long part = 0;
        synchronized (state) {
            State.Family f = state.family(room, RAINS, false);
            for (Xml.Element rain : f == null ? new ArrayList<Xml.Element>() : f.records) {
                int parts = Integer.parseInt(rain.attr("parts"));
                String grabbed = rain.attr("grabbed");
                if (rain.attr("id").equals(id) && parts > 0 && !(grabbed + ",").contains("," + user.username + ",")) {
                    long left = Long.parseLong(rain.attr("left"));
                    part = left / parts;
                    type = rain.attr("moneytype");
                    rain.attr("left", left - part).attr("parts", parts - 1).attr("grabbed", grabbed + "," + user.username);
                    if (type.equals("jindou")) {
                        user.jindou += part;
                    } else {
                        user.gold += part;
                    }
                }
            }
        }
        if (type == null) {
            return Iqs.error(iq, ns, 404);
        }
        server.iqs.goldChanged(user);
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").add(new Xml.Element("reward").attr("type", type).attr("amount", part));
        return r;
    }

    /**
     * A page of the room's messages of one kind (text, or media: voice and pictures), the newest
     * count of those older than the message whose id is the offset (all, for any other offset),
     * oldest first; the next offset is the oldest one's id.
     */
    private Xml.Element msgList(Xml.Element iq, Xml.Element q, String ns) {
        String type = Iqs.nz(q.childText("type"));
        Xml.Element page = q.child("page");
        String before = page == null ? "" : Iqs.nz(page.attr("offset"));
        int count = page == null ? 20 : Iqs.num(page.attr("count"), 20);
        List<Xml.Element> older = new ArrayList<Xml.Element>();
        for (Xml.Element m : server.state.records(room, MSGS)) {
            if (m.attr("id").equals(before)) {
                break;
            }
            if (type.equals("text") == "text".equals(m.attr("type"))) {
                older.add(m.attr("time", m.attr("dateline")));
            }
        }
        List<Xml.Element> shown = older.subList(Math.max(0, older.size() - count), older.size());
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query").addText("type", type);
        for (Xml.Element m : shown) {
            rq.add(m);
        }
        rq.addText("offset", shown.isEmpty() ? before : shown.get(0).attr("id"));
        return r;
    }

    /** Who is in the room, each once, in the order they came, a page of them from the offset. */
    private Xml.Element roomUsers(Xml.Element iq, Xml.Element page, String ns) {
        List<State.Account> in = new ArrayList<State.Account>();
        for (ShowRoom o : members()) {
            if (!in.contains(o.user)) {
                in.add(o.user);
            }
        }
        int from = page == null ? 0 : Math.max(0, Iqs.num(page.attr("offset"), 0));
        int to = page == null ? in.size() : Math.min(in.size(), from + Iqs.num(page.attr("count"), 20));
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        for (int i = from; i < to; i++) {
            State.Account a = in.get(i);
            Xml.Element it = new Xml.Element("item").attr("uid", a.username).attr("isshower", a.jid().equals(anchor));
            server.state.describe(a, it);
            rq.add(it);
        }
        rq.add(new Xml.Element("items").attr("more", to < in.size()));
        return r;
    }

    /** The anchor takes a user out of the room; the user's client hears it and leaves. */
    private Xml.Element kickUser(Xml.Element iq, State.Account who, String ns) {
        if (!user.jid().equals(anchor)) {
            return Iqs.error(iq, ns, 403); // LooveeShowTimeActivity: no right to
        }
        if (who == null) {
            return Iqs.error(iq, ns, 404);
        }
        List<ShowRoom> out = new ArrayList<ShowRoom>();
        synchronized (MEMBERS) {
            for (ShowRoom o : MEMBERS.get(room)) {
                if (o.user == who) {
                    out.add(o);
                }
            }
            MEMBERS.get(room).removeAll(out);
        }
        String notify = new Xml.Element("iq").attr("type", "set").attr("id", "r" + server.state.nextId())
                .add(new Xml.Element("query").attr("xmlns", "kick-user-notify").addText("uid", who.username)).toString();
        for (ShowRoom o : out) {
            o.send(notify);
        }
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").addText("uid", who.username);
        return r;
    }

    /** Pushes a command to every member of the room, the sender too. */
    private void toRoom(Xml.Element query) {
        String text = new Xml.Element("iq").attr("type", "set").attr("id", "r" + server.state.nextId()).add(query).toString();
        for (ShowRoom o : members()) {
            o.send(text);
        }
    }

    private List<ShowRoom> members() {
        synchronized (MEMBERS) {
            return new ArrayList<ShowRoom>(MEMBERS.get(room));
        }
    }

    private void send(String xml) {
        synchronized (out) {
            try {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
                out.flush();
                server.trace("show " + room + " <- " + xml);
            } catch (IOException ignored) {
                // the reader loop ends on its own
            }
        }
    }
}
