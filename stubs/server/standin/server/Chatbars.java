/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The chat-bar service (iqs to chatbar.DOMAIN, namespaces chatbar:*): bars that users create,
 * enter and leave, their messages (each sent message reaches every member, the sender too, as a
 * chatbar:msg:new push), members, visit history, the owner's kick, reports, and red packets paid
 * from the sender's balance and grabbed by the members. Every reply is type='result' (or the
 * numeric error), and so are the pushes: the client's chat-bar readers read result stanzas only.
 */
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Chatbars {

    /** The bar tags the service offers: id, name, colour. */
    static final String[][] TAGS = { { "1", "聊天", "#ff7f50" }, { "2", "交友", "#ff69b4" }, { "3", "情感", "#9370db" },
            { "4", "游戏", "#3cb371" }, { "5", "音乐", "#1e90ff" } };
    static final int MAX_MEMBERS = 100;

    static final class Packet {
        String id;
        String sender;
        String type;
        int left;
        long money;
        final List<String> grabbed = new ArrayList<String>();
    }

    static final class Bar {
        String id;
        String owner;
        String topic;
        String tagId;
        String notice;
        long hot;
        final List<String> members = new ArrayList<String>();
        final List<Xml.Element> msgs = new ArrayList<Xml.Element>();
        final List<Packet> packets = new ArrayList<Packet>();
        final List<Xml.Element> reports = new ArrayList<Xml.Element>();
    }

    private final StandInServer server;
    private final State state;
    private final Map<String, Bar> bars = new LinkedHashMap<String, Bar>();
    /** user name -> ids of the bars entered, the latest first */
    private final Map<String, List<String>> visits = new LinkedHashMap<String, List<String>>();
    private final Random random = new Random();

    Chatbars(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    synchronized Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        String barId = q.field("barid");
        Bar bar = barId == null ? null : bars.get(barId);
        if (ns.equals("chatbar:create")) {
            if (own(me) != null) {
                return Iqs.error(iq, ns, 409); // one bar per user
            }
            String topic = Iqs.nz(q.field("topic")).trim();
            if (topic.isEmpty()) {
                return Iqs.error(iq, ns, 400);
            }
            Bar b = new Bar();
            b.id = String.valueOf(state.nextId());
            b.owner = me.username;
            b.topic = topic;
            b.tagId = tag(q.field("tagid")) == null ? "1" : q.field("tagid");
            b.notice = Iqs.nz(q.field("noticetext"));
            bars.put(b.id, b);
            rq.addText("barid", b.id);
            server.log(me.username + " created chat bar " + b.id + " (" + b.topic + ")");
        } else if (ns.equals("chatbar:modify")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            if (!bar.owner.equals(me.username)) {
                return Iqs.error(iq, ns, 403);
            }
            if (!Iqs.nz(q.field("topic")).trim().isEmpty()) {
                bar.topic = q.field("topic").trim();
            }
            if (tag(q.field("tagid")) != null) {
                bar.tagId = q.field("tagid");
            }
            bar.notice = Iqs.nz(q.field("noticetext"));
        } else if (ns.equals("chatbar:barinfo")) {
            Bar mine = own(me);
            if (mine == null) {
                return Iqs.error(iq, ns, 404);
            }
            rq.add(item(mine)).addText("member", mine.members.size());
        } else if (ns.equals("chatbar:onlinebar:list") || ns.equals("chatbar:recommend:bar:list")) {
            String tag = Iqs.nz(q.field("tag_id"));
            List<Xml.Element> items = new ArrayList<Xml.Element>();
            for (Bar b : bars.values()) {
                if (tag.isEmpty() || tag.equals("0") || tag.equals(b.tagId)) {
                    items.add(item(b));
                }
            }
            Xml.Element page = q.child("page");
            int start = page == null ? 1 : Math.max(1, Iqs.num(page.attr("start"), 1));
            int count = page == null ? items.size() : Iqs.num(page.attr("count"), items.size());
            if (count <= 0) {
                count = items.size();
            }
            for (int i = start - 1; i < Math.min(items.size(), start - 1 + count); i++) {
                rq.add(items.get(i));
            }
        } else if (ns.equals("chatbar:visit:history")) {
            List<String> mine = visits.get(me.username);
            if (mine != null) {
                for (String id : mine) {
                    if (bars.containsKey(id)) {
                        rq.add(item(bars.get(id)));
                    }
                }
            }
        } else if (ns.equals("chatbar:taglist")) {
            for (String[] t : TAGS) {
                rq.add(new Xml.Element("item").attr("tag_id", t[0]).attr("tag_name", t[1]).attr("tag_color", t[2])
                        .attr("status", "0"));
            }
        } else if (ns.equals("chatbar:abs")) {
            // the service has no advertisements to show
        } else if (ns.equals("chatbar:shake")) {
            List<Bar> open = new ArrayList<Bar>();
            for (Bar b : bars.values()) {
                if (!b.members.contains(me.username) && b.members.size() < MAX_MEMBERS) {
                    open.add(b);
                }
            }
            if (!open.isEmpty()) {
                rq.add(item(open.get(random.nextInt(open.size()))));
            }
        } else if (ns.equals("chatbar:enter")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            if (!bar.members.contains(me.username)) {
                if (bar.members.size() >= MAX_MEMBERS) {
                    return Iqs.error(iq, ns, 101);
                }
                leaveAll(me, "quit");
                bar.members.add(me.username);
                bar.hot++;
                Xml.Element user = new Xml.Element("user").attr("username", me.username);
                state.describe(me, user);
                push(bar, "chatbar:user:enter:notify", me.username, user);
            }
            List<String> mine = visits.get(me.username);
            if (mine == null) {
                mine = new ArrayList<String>();
                visits.put(me.username, mine);
            }
            mine.remove(bar.id);
            mine.add(0, bar.id);
            rq.addText("barid", bar.id).addText("topic", bar.topic).addText("tag_id", bar.tagId)
                    .addText("persons", bar.members.size()).addText("notic", bar.notice)
                    .addText("creator", jid(bar.owner)).addText("avatar", avatar(bar.owner));
        } else if (ns.equals("chatbar:quit")) {
            if (bar == null || !bar.members.contains(me.username)) {
                return Iqs.error(iq, ns, 404);
            }
            leave(bar, me.username, "quit");
        } else if (ns.equals("chatbar:user:kick")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            if (!bar.owner.equals(me.username)) {
                return Iqs.error(iq, ns, 403); // only the owner puts members out
            }
            String who = State.local(Iqs.nz(q.field("username")));
            if (!bar.members.contains(who) || who.equals(me.username)) {
                return Iqs.error(iq, ns, 404);
            }
            leave(bar, who, "kick");
        } else if (ns.equals("chatbar:member:list")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            Xml.Element members = new Xml.Element("members").attr("more", "false");
            for (String u : bar.members) {
                State.Account a = state.find(u);
                if (a != null) {
                    Xml.Element m = new Xml.Element("member").attr("username", u);
                    state.describe(a, m);
                    members.add(m);
                }
            }
            rq.add(members);
        } else if (ns.equals("chatbar:msg:send")) {
            Xml.Element msg = q.child("msg");
            bar = msg == null ? null : bars.get(msg.attr("barid"));
            if (bar == null || !bar.members.contains(me.username)) {
                return Iqs.error(iq, ns, 404);
            }
            String type = Iqs.nz(msg.attr("type"));
            String body = Iqs.nz(msg.attr("body"));
            if (type.equals("tool_dice")) {
                body = String.valueOf(1 + random.nextInt(6)); // the service throws the dice
            } else if (type.equals("tool_guss")) {
                body = String.valueOf(1 + random.nextInt(3));
            }
            Xml.Element m = message(bar, me, type.isEmpty() ? "text" : type, body);
            m.attr("fileid", Iqs.nz(msg.attr("fileid"))).attr("len", Iqs.nz(msg.attr("len")))
                    .attr("atusers", Iqs.nz(q.field("atusers")));
            post(bar, m);
        } else if (ns.equals("chatbar:msg:list")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            Xml.Element page = q.child("page");
            int start = page == null ? 0 : Math.max(0, Iqs.num(page.attr("start"), 0));
            int count = page == null ? 20 : Iqs.num(page.attr("count"), 20);
            int n = bar.msgs.size();
            int end = Math.min(n, start + count);
            for (int i = start; i < end; i++) {
                rq.add(bar.msgs.get(n - 1 - i).copy()); // the newest first
            }
            rq.addText("offset", end < n ? String.valueOf(end) : "-1");
        } else if (ns.equals("chatbar:skill:list")) {
            // no skills on offer
        } else if (ns.equals("chatbar:report")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            bar.reports.add(new Xml.Element("report").attr("by", me.username).attr("reason", Iqs.nz(q.field("reason")))
                    .attr("type", Iqs.nz(q.field("type"))));
        } else if (ns.equals("chatbar:share:msg")) {
            if (bar == null) {
                return Iqs.error(iq, ns, 404);
            }
            rq.addText("barid", bar.id).addText("tag_id", bar.tagId).addText("msg", bar.topic).addText("url", "");
        } else if (ns.equals("chatbar:redpacket:send")) {
            return sendPacket(me, iq, q, ns, r);
        } else if (ns.equals("chatbar:redpacket:grab") || ns.equals("chatbar:packet:auto:grab")) {
            return grab(me, iq, q, ns, r, bar);
        } else {
            return null;
        }
        return r;
    }

    private Xml.Element sendPacket(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Bar bar = bars.get(Iqs.nz(q.field("barid")));
        int count = Iqs.num(q.field("count"), 0);
        long amount = Iqs.num(q.field("amount"), 0);
        boolean jindou = "jindou".equals(q.field("type"));
        if (bar == null || !bar.members.contains(me.username) || count <= 0 || amount < count) {
            return Iqs.error(iq, ns, 404);
        }
        if (!state.pay(me, amount, jindou)) {
            return Iqs.error(iq, ns, 101); // not enough money: the client offers the wallet
        }
        server.iqs.goldChanged(me);
        Xml.Element m = message(bar, me, "redpacket", Iqs.nz(q.field("text")));
        Packet p = new Packet();
        p.id = m.attr("msg_id"); // the packet is known by its message's id
        p.sender = me.username;
        p.type = jindou ? "jindou" : "gold";
        p.left = count;
        p.money = amount;
        bar.packets.add(p);
        state.addRecord(me.username, jindou ? "jabber:iq:moblove:jindouhistory" : Iqs.MONEY, new Xml.Element("item")
                .attr(p.type, "-" + amount).attr("desc", ns).attr("type", "redpacket")
                .attr("date", System.currentTimeMillis() / 1000));
        post(bar, m);
        r.child("query").add(new Xml.Element("cost").attr("type", p.type).attr("amount", amount));
        return r;
    }

    private Xml.Element grab(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r, Bar bar) {
        String id = q.field("packetid");
        Packet p = null;
        Bar in = null;
        for (Bar b : bar != null ? java.util.Collections.singletonList(bar) : bars.values()) {
            for (Packet x : b.packets) {
                if ((id == null || id.isEmpty() ? x.left > 0 && !x.grabbed.contains(me.username) : x.id.equals(id))) {
                    p = x;
                    in = b;
                }
            }
        }
        if (p == null || !in.members.contains(me.username)) {
            return Iqs.error(iq, ns, 404);
        }
        if (p.left <= 0 || p.grabbed.contains(me.username)) {
            return Iqs.error(iq, ns, 102); // empty, or already grabbed
        }
        long money = p.left == 1 ? p.money : 1 + random.nextInt((int) Math.max(1, 2 * p.money / p.left - 1));
        money = Math.min(money, p.money - (p.left - 1));
        p.left--;
        p.money -= money;
        p.grabbed.add(me.username);
        synchronized (state) {
            if (p.type.equals("jindou")) {
                me.jindou += money;
            } else {
                me.gold += money;
            }
        }
        server.iqs.goldChanged(me);
        Xml.Element rq = r.child("query");
        State.Account sender = state.find(p.sender);
        rq.add(new Xml.Element("reward").attr("packetid", p.id).attr("moneytype", p.type).attr("money", money));
        rq.addText("msgid", p.id).addText("barid", in.id).addText("body", money).addText("sender", jid(p.sender))
                .addText("sendnick", sender == null ? "" : sender.nick).addText("sendavatar", avatar(p.sender));
        return r;
    }

    /** A message of a member, as the list and the push carry it. */
    private Xml.Element message(Bar bar, State.Account from, String type, String body) {
        Xml.Element m = new Xml.Element("msg").attr("msg_id", String.valueOf(state.nextId())).attr("bar_id", bar.id)
                .attr("sender", from.jid());
        synchronized (state) {
            m.attr("nick", from.nick).attr("sendnick", from.nick).attr("viplevel", from.vip()).attr("avatar", from.avatar)
                    .attr("sex", from.sex);
        }
        return m.attr("famouslevel", "0").attr("famous", "0").attr("vauthed", "0").attr("type", type).attr("body", body)
                .attr("fileid", "").attr("atusers", "").attr("file_size", "").attr("len", "").attr("thumb", "")
                .attr("top", "").attr("is_system", "0").attr("dateline", System.currentTimeMillis() / 1000)
                .attr("age", "0");
    }

    /** Keeps a message and hands it to every member. */
    private void post(Bar bar, Xml.Element m) {
        bar.msgs.add(m);
        push(bar, "chatbar:msg:new", null, m.copy());
    }

    private void push(Bar bar, String ns, String except, Xml.Element... children) {
        for (String u : new ArrayList<String>(bar.members)) {
            if (u.equals(except)) {
                continue;
            }
            Xml.Element push = new Xml.Element("iq").attr("type", "result").attr("id", "cb" + state.nextId())
                    .attr("from", "chatbar." + State.DOMAIN).attr("to", jid(u));
            Xml.Element pq = new Xml.Element("query").attr("xmlns", ns);
            for (Xml.Element c : children) {
                pq.add(c.copy());
            }
            state.deliver(u, push.add(pq), false);
        }
    }

    private void leave(Bar bar, String username, String type) {
        Xml.Element[] notice = { new Xml.Element("username"), new Xml.Element("barid"), new Xml.Element("type") };
        notice[0].text = username;
        notice[1].text = bar.id;
        notice[2].text = type;
        push(bar, "chatbar:user:quit:notify", null, notice); // the one who leaves hears it too
        bar.members.remove(username);
    }

    private void leaveAll(State.Account me, String type) {
        for (Bar b : bars.values()) {
            if (b.members.contains(me.username)) {
                leave(b, me.username, type);
            }
        }
    }

    private Bar own(State.Account me) {
        for (Bar b : bars.values()) {
            if (b.owner.equals(me.username)) {
                return b;
            }
        }
        return null;
    }

    private Xml.Element item(Bar b) {
        State.Account owner = state.find(b.owner);
        String[] tag = tag(b.tagId);
        Xml.Element e = new Xml.Element("bar_item").attr("bar_id", b.id).attr("creator", jid(b.owner))
                .attr("topic", b.topic).attr("tag_id", b.tagId).attr("tag_name", tag == null ? "" : tag[1]).attr("logo", "")
                .attr("hot", b.hot).attr("notice_text", b.notice).attr("is_system", "0").attr("max_members", MAX_MEMBERS)
                .attr("max_member", MAX_MEMBERS).attr("is_online", b.members.isEmpty() ? "0" : "1")
                .attr("famous", "0").attr("vauthed", "0");
        synchronized (state) {
            if (owner != null) {
                e.attr("nick", owner.nick).attr("avatar", owner.avatar).attr("Logo", "").attr("barsex", owner.sex)
                        .attr("vip", owner.vip()).attr("viplevel", owner.vip());
            }
        }
        return e;
    }

    private String jid(String username) {
        State.Account a = state.find(username);
        return a == null ? username : a.jid();
    }

    private String avatar(String username) {
        State.Account a = state.find(username);
        synchronized (state) {
            return a == null ? "" : a.avatar;
        }
    }

    private static String[] tag(String id) {
        for (String[] t : TAGS) {
            if (t[0].equals(id)) {
                return t;
            }
        }
        return null;
    }

    // ---- test-only look-ups (StandInServer) ------------------------------------------------------

    /** Each bar as XML: its fields, members, messages and packets. */
    synchronized List<String> describe() {
        List<String> out = new ArrayList<String>();
        for (Bar b : bars.values()) {
            Xml.Element e = item(b).attr("owner", b.owner);
            for (String u : b.members) {
                e.add(new Xml.Element("member").attr("username", u));
            }
            for (Xml.Element m : b.msgs) {
                e.add(m.copy());
            }
            for (Packet p : b.packets) {
                e.add(new Xml.Element("packet").attr("id", p.id).attr("sender", p.sender).attr("type", p.type)
                        .attr("left", p.left).attr("money", p.money).attr("grabbed", p.grabbed.toString()));
            }
            for (Xml.Element rep : b.reports) {
                e.add(rep.copy());
            }
            out.add(e.toString());
        }
        return out;
    }
}
