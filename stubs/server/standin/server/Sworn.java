/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Sworn brotherhood (intimate.mk, jabber:moblove:intimate:*) and the ceremony hall's lists. Intimate friends
 * are the users one guards or is guarded by (the love guard); their hot degree is the days the guard has
 * lasted, and a friend may be invited only from HOT_DEGREE on (the condition, intimate:restrict). A user in
 * no sworn group invites intimate friends (intimate:invite): a group is made with him as its owner and each
 * invitee waiting (member state 0); the group shows on its members' cards (<jiebai>) and in its detail
 * (intimate:detail, the owner first among the fellows); an invitee agrees (1) or refuses (2) (intimate:reply)
 * and the owner hears of it (intimate:replynotify); when every invitee has agreed the group is sworn (status
 * 6; the rite of the temple, which gives the fellows their seniority titles, is not served) and the hall
 * records it. A fellow of a sworn group may, paid as Catalog prices it, take the group's register
 * (intimate:totem, <intimate id/>: kept on the group, answered with <intimate id totempic/> as JinLanPuParser
 * reads it) or send it a red envelope (intimate:envelope: its price shared among the other fellows in gold,
 * each told by an envelope push, <intimate id/>, <bonus got/>, <type>, <value>, as SwornRedPacketParser reads
 * it); 101 outside a sworn group. The hall lists the sworn groups (intimate:list, with their number) and their
 * records (intimate:record), the couples whose proposal was agreed as its current weddings
 * (marriage:curweddings, status 6: not yet held) and as its marriage rank (marriage:rank, with the asker's own
 * rank, -1 when unmarried).
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Sworn {

    static final String NS = "jabber:moblove:intimate:";
    static final String GROUPS = "intimate:group";
    static final String RECORDS = "intimate:record";
    static final int HOT_DEGREE = 1;

    private final StandInServer server;
    private final State state;

    Sworn(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    static boolean serves(String ns) {
        return ns.startsWith(NS) || ns.equals("jabber:moblove:marriage:curweddings") || ns.equals("jabber:moblove:marriage:rank");
    }

    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        String verb = ns.substring(ns.lastIndexOf(':') + 1);
        if (ns.startsWith("jabber:moblove:marriage:")) {
            return weddings(me, q, verb, r);
        }
        if (verb.equals("restrict")) {
            rq.add(new Xml.Element("condition").attr("exp", "0").attr("hotdegree", HOT_DEGREE));
            return r;
        }
        if (verb.equals("toots")) {
            List<Xml.Element> friends = new ArrayList<Xml.Element>();
            for (State.Account a : state.accounts.values()) {
                int hot = hotDegree(me, a);
                if (hot > 0) {
                    Xml.Element it = new Xml.Element("item").attr("username", a.jid()).attr("hotdegree", hot);
                    state.describe(a, it);
                    friends.add(it);
                }
            }
            Xml.Element items = new Xml.Element("items");
            Iqs.page(q, friends, items);
            items.attr("more", items.childText("more"));
            rq.add(items);
            Xml.Element g = groupOf(me);
            if (g != null) {
                rq.add(new Xml.Element("jiebai").attr("id", g.attr("id")).attr("name", g.attr("name"))
                        .attr("status", g.attr("status")).attr("ismejoin", "1"));
            }
            return r;
        }
        if (verb.equals("invite")) {
            Xml.Element users = q.child("users");
            if (users == null || users.children.isEmpty()) {
                return Iqs.error(iq, ns, 601); // nobody chosen
            }
            if (groupOf(me) != null) {
                return Iqs.error(iq, ns, 503);
            }
            Xml.Element g = new Xml.Element("item").attr("id", String.valueOf(state.nextId())).attr("owner", me.jid())
                    .attr("name", "").attr("status", "0").attr("since", System.currentTimeMillis() / 1000);
            boolean refused = false;
            for (Xml.Element u : users.children) {
                State.Account a = state.find(u.attr("jid"));
                int status = a == null || a == me ? 101 : hotDegree(me, a) < HOT_DEGREE ? 102 : groupOf(a) != null ? 103 : 0;
                refused |= status != 0;
                Xml.Element m = new Xml.Element("member").attr("jid", a == null ? u.attr("jid") : a.jid()).attr("state", "0");
                g.add(m.attr("status", status));
            }
            if (refused) { // 602: the members, each with its reason
                Xml.Element err = Iqs.error(iq, ns, 602);
                for (Xml.Element m : g.children) {
                    err.child("query").add(new Xml.Element("user").attr("username1", m.attr("jid")).attr("status", m.attr("status")));
                }
                return err;
            }
            state.addRecord("*", GROUPS, g);
            for (Xml.Element m : g.children) { // each one invited is told by a hall message linking to the invitation
                Xml.Element told = new Xml.Element("message").attr("type", "userintimate").attr("from", "intimate." + State.DOMAIN)
                        .attr("to", m.attr("jid")).attr("id", "i" + state.nextId())
                        .addText("body", me.nick + " invites you to swear brotherhood");
                Xml.Element link = new Xml.Element("button").attr("href", "app://intireply?intimate=" + g.attr("id"));
                link.text = "See the invitation";
                state.deliver(State.local(m.attr("jid")), told.add(link), true);
            }
            rq.add(new Xml.Element("intimate").attr("id", g.attr("id")));
            return r;
        }
        if (verb.equals("reply")) {
            Xml.Element answer = q.child("answer");
            Xml.Element g = answer == null ? null : group(answer.attr("intimate"));
            Xml.Element mine = null;
            for (Xml.Element m : g == null ? new ArrayList<Xml.Element>() : g.children) {
                mine = me.jid().equals(m.attr("jid")) ? m : mine;
            }
            if (mine == null) {
                return Iqs.error(iq, ns, 101); // no such invitation
            }
            if (!"0".equals(mine.attr("state"))) {
                return Iqs.error(iq, ns, 102); // answered already
            }
            boolean agree = "agree".equals(answer.attr("action"));
            mine.attr("state", agree ? "1" : "2");
            boolean all = true;
            for (Xml.Element m : g.children) {
                all &= "1".equals(m.attr("state"));
            }
            if (all) {
                StringBuilder nicks = new StringBuilder(state.find(g.attr("owner")).nick);
                for (Xml.Element m : g.children) {
                    nicks.append(',').append(state.find(m.attr("jid")).nick);
                }
                g.attr("status", "6").attr("since", System.currentTimeMillis() / 1000).attr("desc", nicks + " swore brotherhood");
                state.addRecord("*", RECORDS, new Xml.Element("item").attr("id", g.attr("id")).attr("nicks", nicks)
                        .attr("desc", nicks + " swore brotherhood").attr("dateline", g.attr("since")));
            }
            state.addRecord("*", GROUPS, g);
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "s" + state.nextId())
                    .attr("from", iq.attr("to")).attr("to", g.attr("owner")); // the owner hears of the answer
            push.add(new Xml.Element("query").attr("xmlns", NS + "replynotify").add(new Xml.Element("user")
                    .attr("username", me.jid()).attr("nick", me.nick).attr("reply", agree ? "agree" : "reject")));
            state.deliver(State.local(g.attr("owner")), push, true);
            rq.add(new Xml.Element("answer").attr("intimate", g.attr("id")).attr("action", agree ? "agree" : "reject"));
            return r;
        }
        if (verb.equals("detail")) {
            Xml.Element asked = q.child("intimate");
            Xml.Element g = asked == null ? null : group(asked.attr("id"));
            if (g == null) {
                return Iqs.error(iq, ns, 101); // no such group
            }
            rq.add(new Xml.Element("intimate").attr("id", g.attr("id")).attr("state", g.attr("status")).attr("name", g.attr("name"))
                    .attr("level", "1").attr("levelname", "1").attr("tache", "0").attr("uptache", "100")
                    .attr("launch", g.attr("owner")).attr("isaddnew", "0").attr("ismodinfo", "0"));
            List<Xml.Element> fellows = new ArrayList<Xml.Element>();
            fellows.add(new Xml.Element("member").attr("jid", g.attr("owner")).attr("state", "1"));
            fellows.addAll(g.children);
            for (int i = 0; i < fellows.size(); i++) {
                Xml.Element m = fellows.get(i);
                Xml.Element f = new Xml.Element("fellow").attr("username", m.attr("jid"))
                        .attr("rank", i + 1).attr("agreestate", m.attr("state")).attr("isjoin", m.attr("state"));
                state.describe(state.find(m.attr("jid")), f);
                rq.add(f);
            }
            return r;
        }
        if (verb.equals("list")) {
            List<Xml.Element> sworn = new ArrayList<Xml.Element>();
            for (Xml.Element g : state.records("*", GROUPS)) {
                if (!"6".equals(g.attr("status"))) {
                    continue;
                }
                Xml.Element it = new Xml.Element("item").attr("id", g.attr("id")).attr("name", g.attr("name"))
                        .attr("level", "1").attr("levelname", "1").attr("tache", "0").attr("uptache", "100")
                        .attr("dateline", g.attr("since")).attr("desc", g.attr("desc"));
                List<String> jids = new ArrayList<String>();
                jids.add(g.attr("owner"));
                for (Xml.Element m : g.children) {
                    jids.add(m.attr("jid"));
                }
                for (int i = 0; i < jids.size(); i++) {
                    Xml.Element f = new Xml.Element("fellow").attr("username", jids.get(i)).attr("rank", i + 1);
                    state.describe(state.find(jids.get(i)), f);
                    it.add(f);
                }
                sworn.add(it);
            }
            Xml.Element items = new Xml.Element("items");
            Iqs.page(q, sworn, items);
            rq.add(items.attr("more", items.childText("more"))).addText("number", sworn.size());
            return r;
        }
        if (verb.equals("totem") || verb.equals("envelope")) {
            Xml.Element asked = q.child("intimate");
            Xml.Element g = groupOf(me);
            if (asked == null || g == null || !g.attr("id").equals(asked.attr("id")) || !"6".equals(g.attr("status"))) {
                return Iqs.error(iq, ns, 101); // no such sworn group of his
            }
            if (verb.equals("totem")) {
                state.addRecord("*", GROUPS, g.attr("totempic", "totem" + g.attr("id")).attr("totemby", me.jid()));
                rq.add(new Xml.Element("intimate").attr("id", g.attr("id")).attr("totempic", g.attr("totempic")));
                return r;
            }
            List<State.Account> others = new ArrayList<State.Account>();
            for (String jid : fellows(g)) {
                if (!jid.equals(me.jid())) {
                    others.add(state.find(jid));
                }
            }
            long each = ((Integer) Catalog.PAID.get(ns)[2]) / Math.max(1, others.size());
            for (State.Account a : others) {
                synchronized (state) {
                    a.gold += each;
                }
                Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "s" + state.nextId())
                        .attr("from", iq.attr("to")).attr("to", a.jid());
                push.add(new Xml.Element("query").attr("xmlns", ns).add(new Xml.Element("intimate").attr("id", g.attr("id")))
                        .add(new Xml.Element("bonus").attr("got", "yes")).addText("type", "gold").addText("value", each));
                state.deliver(a.username, push, true);
                server.iqs.goldChanged(a);
            }
            rq.add(new Xml.Element("intimate").attr("id", g.attr("id")));
            return r;
        }
        if (verb.equals("record")) {
            Xml.Element items = new Xml.Element("items");
            Iqs.page(q, state.records("*", RECORDS), items);
            rq.add(items.attr("more", items.childText("more")));
            return r;
        }
        return null;
    }

    /**
     * A user's card names his sworn group (<jiebai>, with its fellows), if he has one: its status, and whether he
     * is in it yet (ismejoin: the owner and those who agreed).
     */
    void card(State.Account a, Xml.Element vcard) {
        Xml.Element g = groupOf(a);
        if (g == null) {
            return;
        }
        boolean in = g.attr("owner").equals(a.jid());
        Xml.Element j = new Xml.Element("jiebai").attr("id", g.attr("id")).attr("name", g.attr("name")).attr("status", g.attr("status"));
        for (Xml.Element m : g.children) {
            in |= m.attr("jid").equals(a.jid()) && "1".equals(m.attr("state"));
            j.add(new Xml.Element("fellow").attr("avatar", state.find(m.attr("jid")).avatar).attr("isjoin", m.attr("state")));
        }
        vcard.add(j.attr("ismejoin", in ? "1" : "0"));
    }

    /** The current weddings and the marriage rank: the couples whose proposal was agreed. */
    private Xml.Element weddings(State.Account me, Xml.Element q, String verb, Xml.Element r) {
        List<Xml.Element> couples = new ArrayList<Xml.Element>();
        List<String> seen = new ArrayList<String>();
        int myRank = -1;
        for (State.Account a : state.accounts.values()) {
            for (Xml.Element p : state.records(a.username, Iqs.PROPOSALS)) {
                if (!"2".equals(p.attr("state")) || seen.contains(p.attr("id"))) {
                    continue;
                }
                seen.add(p.attr("id"));
                State.Account x = state.find(p.attr("proposer"));
                State.Account y = state.find(p.attr("partner"));
                State.Account hus = "female".equals(x.sex) || "2".equals(x.sex) ? y : x;
                State.Account wife = hus == x ? y : x;
                Xml.Element it = new Xml.Element("item").attr("id", p.attr("id")).attr("husjid", hus.jid()).attr("husnick", hus.nick)
                        .attr("husavatar", hus.avatar).attr("wifejid", wife.jid()).attr("wifenick", wife.nick)
                        .attr("wifeavatar", wife.avatar);
                if (verb.equals("rank")) {
                    it.attr("rank", couples.size() + 1).attr("days", "1");
                    myRank = me == hus || me == wife ? couples.size() + 1 : myRank;
                } else {
                    it.attr("status", "6").attr("invited", me == hus || me == wife ? "true" : "false")
                            .attr("applicant", x.jid()).attr("destuser", y.jid());
                }
                couples.add(it);
            }
        }
        Xml.Element rq = r.child("query");
        Xml.Element items = new Xml.Element("items");
        Iqs.page(q, couples, items);
        if (verb.equals("rank")) {
            rq.add(items.attr("more", items.childText("more"))).add(new Xml.Element("my").attr("rank", myRank));
        } else {
            rq.add(items);
        }
        return r;
    }

    /** The days the longer guard between the two has lasted; 0 when neither guards the other. */
    private int hotDegree(State.Account me, State.Account other) {
        int days = 0;
        for (Xml.Element rec : state.records(me.username, Iqs.PROTECTS)) {
            if (other != me && other == state.find(rec.attr("jid"))) {
                days = Math.max(days, (int) Iqs.guardDays(rec));
            }
        }
        for (Xml.Element rec : state.records(me.username, Iqs.PROTECTORS)) {
            if (other != me && other == state.find(rec.attr("jid"))) {
                days = Math.max(days, (int) Iqs.guardDays(rec));
            }
        }
        return days;
    }

    /** A group's fellows: its owner and those who agreed. */
    private static List<String> fellows(Xml.Element g) {
        List<String> jids = new ArrayList<String>();
        jids.add(g.attr("owner"));
        for (Xml.Element m : g.children) {
            if ("1".equals(m.attr("state"))) {
                jids.add(m.attr("jid"));
            }
        }
        return jids;
    }

    private Xml.Element group(String id) {
        for (Xml.Element g : state.records("*", GROUPS)) {
            if (g.attr("id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    /** The group a user owns or has agreed to (or is still asked to) join; none once he refused. */
    Xml.Element groupOf(State.Account a) {
        for (Xml.Element g : state.records("*", GROUPS)) {
            if (g.attr("owner").equals(a.jid())) {
                return g;
            }
            for (Xml.Element m : g.children) {
                if (m.attr("jid").equals(a.jid()) && !"2".equals(m.attr("state"))) {
                    return g;
                }
            }
        }
        return null;
    }
}
