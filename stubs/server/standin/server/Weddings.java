/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Weddings: after an agreed proposal (Iqs.propose/proposal, state 2 on both sides' records) either side
 * arranges the wedding (marriage:wedding:info, then marriage:wedding:submit): an oath, a day and one of the
 * day's time slots (SLOT_HOURS long; a slot of today that has ended is expired; a slot taken by another wedding is
 * refused, 103) and the guests, at most the free invitations and those bought (marriage:invitation:buy, paid as
 * Catalog prices it, kept in BOUGHT; 104 beyond them). The arranged wedding is
 * kept in the shared family WEDDINGS (its id is the proposal's marryid), both proposal records move to
 * state 6, and each guest is told by a marriage message. While its slot lasts the wedding is on: its hall
 * (wedding.mk: join, livemsg:send, exit) takes the couple and the guests; a message said in the hall is
 * kept and reaches everyone there (a jabber:moblove:wedding:livemsg push, which is how the sayer's own
 * screen shows it too). When both sides have said yes in the hall (wedding:confirm) they are married (state
 * 5): their marriage home (marriage:lovezone) counts the days since, and keeps the love messages they post
 * (lovezone:dynamic:send, listed newest first by lovezone:dynamic:list). A user's card carries his
 * marriage (<marry id status lover applicant/>), which the user centre and the card readers take.
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Weddings {

    static final String WEDDINGS = "marriage:wedding";
    static final String LIVE = "wedding:livemsg:";
    /** The invitations bought for a marriage (record id: its marryid). */
    static final String BOUGHT = "marriage:invitations";
    /** Invitations each wedding has for free. */
    static final int FREE_INVITATIONS = 10;
    /** The time slots of a day: secid i+1 runs from SLOT_HOURS*i to SLOT_HOURS*(i+1) o'clock. */
    static final int SLOT_HOURS = 4;

    private final State state;
    /** Wedding id -> users now in its hall. */
    private final Map<String, Set<String>> halls = new HashMap<String, Set<String>>();

    Weddings(StandInServer server) {
        this.state = server.state;
    }

    /** The answer to a wedding request, or null when it is none of these. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        if (ns.equals("jabber:moblove:marriage:wedding:info")) {
            return info(me, iq, q, ns);
        }
        if (ns.equals("jabber:moblove:marriage:wedding:submit")) {
            return submit(me, iq, q, ns);
        }
        if (ns.equals("jabber:moblove:marriage:data")) {
            return data(me, iq, q, ns);
        }
        if (ns.equals("jabber:moblove:marriage:invitation:datail")) {
            return invitation(iq, q, ns);
        }
        if (ns.equals("jabber:moblove:marriage:invitation:buy")) {
            return buyInvitations(me, iq, q, ns);
        }
        if (ns.equals("jabber:moblove:wedding:join") || ns.equals("jabber:moblove:wedding:exit")) {
            return hall(me, iq, q, ns);
        }
        if (ns.equals("jabber:moblove:wedding:livemsg:send")) {
            return say(me, iq, q, ns);
        }
        if (ns.equals("jabber:moblove:wedding:confirm")) {
            return confirm(me, iq, q, ns);
        }
        if (ns.equals(WeddingGifts.PRICES) || ns.equals(WeddingGifts.SEND) || ns.startsWith(WeddingGifts.RAIN)
                || ns.startsWith("jabber:moblove:wedding:greet:")) {
            Xml.Element w = wedding(Iqs.nz(q.childText("marryid")));
            return new WeddingGifts(state, halls).handle(me, iq, q, ns, w, w == null ? "" : actor(w, me));
        }
        if (ns.startsWith("jabber:moblove:marriage:lovezone")) {
            return loveZone(me, iq, q, ns);
        }
        return null;
    }

    /** A user's marriage on his card: the proposal's id and state (1 asked, 2 agreed, 6 arranged, 5 married). */
    void marry(State.Account a, Xml.Element card) {
        List<Xml.Element> p = state.records(a.username, Iqs.PROPOSALS);
        if (card != null && !p.isEmpty()) {
            Xml.Element rec = p.get(p.size() - 1);
            State.Account other = state.find(rec.attr("proposer").equals(a.jid()) ? rec.attr("partner") : rec.attr("proposer"));
            card.add(new Xml.Element("marry").attr("id", rec.attr("id")).attr("status", rec.attr("state"))
                    .attr("lover", other.jid()).attr("avatar", Iqs.nz(other.avatar)).attr("applicant", rec.attr("proposer")));
        }
    }

    /** The married couple a user belongs to (its wedding record, state 5), or null. */
    private Xml.Element marriageOf(State.Account me) {
        for (Xml.Element w : state.records("*", WEDDINGS)) {
            if ("5".equals(w.attr("state")) && (me.jid().equals(w.attr("proposer")) || me.jid().equals(w.attr("partner")))) {
                return w;
            }
        }
        return null;
    }

    /** Each side says yes in the hall; when both have, they are married. */
    private Xml.Element confirm(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element w = wedding(Iqs.nz(q.childText("marryid")));
        if (w == null || !(me.jid().equals(w.attr("proposer")) || me.jid().equals(w.attr("partner")))) {
            return Iqs.error(iq, ns, 101); // only the couple
        }
        if (!on(w)) {
            return Iqs.error(iq, ns, 102);
        }
        w.attr(me.jid().equals(w.attr("proposer")) ? "proposeryes" : "partneryes", "true");
        if (w.attr("proposeryes") != null && w.attr("partneryes") != null) {
            w.attr("state", "5").attr("since", System.currentTimeMillis());
            for (String side : new String[] {w.attr("proposer"), w.attr("partner")}) {
                State.Account a = state.find(side);
                for (Xml.Element rec : state.records(a.username, Iqs.PROPOSALS)) {
                    if (rec.attr("id").equals(w.attr("id"))) {
                        state.addRecord(a.username, Iqs.PROPOSALS, rec.attr("state", "5"));
                    }
                }
            }
        }
        state.addRecord("*", WEDDINGS, w);
        return Iqs.reply(iq, ns);
    }

    /** A marriage home: the couple, the days since the wedding, the love messages. */
    private Xml.Element loveZone(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element w = ns.endsWith(":lovezone") ? wedding(Iqs.nz(q.childText("marryid"))) : marriageOf(me);
        if (w == null || !"5".equals(w.attr("state"))) {
            return Iqs.error(iq, ns, 101); // no marriage
        }
        String family = "marriage:lovezone:" + w.attr("id");
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        if (ns.endsWith(":send")) {
            Xml.Element data = q.child("data");
            state.addRecord("*", family, new Xml.Element("item").attr("id", state.nextId()).attr("sender", me.jid())
                    .attr("text", data == null ? "" : Iqs.nz(data.attr("text"))).attr("pic", data == null ? "" : Iqs.nz(data.attr("pic")))
                    .attr("past", System.currentTimeMillis()).attr("avatar", Iqs.nz(me.avatar)));
            return r;
        }
        State.Account[] couple = couple(w);
        long days = (System.currentTimeMillis() - Long.parseLong(w.attr("since"))) / 86400000L + 1;
        rq.add(side("husband", couple[0])).add(side("wife", couple[1]));
        rq.addText("days", days);
        List<Xml.Element> items = state.records("*", family);
        java.util.Collections.reverse(items);
        Xml.Element dynamic = new Xml.Element("dynamic").attr("count", items.size()).attr("more", "false");
        for (Xml.Element it : items) {
            it.attr("summary", it.attr("text")).attr("sendby", it.attr("sender"));
            dynamic.add(it);
        }
        if (ns.endsWith(":lovezone")) {
            rq.addText("marryid", w.attr("id"));
            rq.add(new Xml.Element("level").attr("digital", "1").attr("desc", ""));
        }
        rq.add(dynamic);
        return r;
    }

    /** The proposal record between me and the named user, or null. */
    private Xml.Element proposalWith(State.Account me, State.Account other) {
        for (Xml.Element p : state.records(me.username, Iqs.PROPOSALS)) {
            if (other != null && (p.attr("partner").equals(other.jid()) || p.attr("proposer").equals(other.jid()))) {
                return p;
            }
        }
        return null;
    }

    private Xml.Element wedding(String id) {
        for (Xml.Element w : state.records("*", WEDDINGS)) {
            if (w.attr("id").equals(id)) {
                return w;
            }
        }
        return null;
    }

    /** Start of a slot in milliseconds, or -1 for a date that does not parse. */
    static long slotStart(String date, int secid) {
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            return day.getTime() + (secid - 1) * SLOT_HOURS * 3600000L;
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    /** Whether a wedding's slot is going on now. */
    static boolean on(Xml.Element w) {
        long start = slotStart(w.attr("date"), Integer.parseInt(w.attr("timeid")));
        long now = System.currentTimeMillis();
        return start >= 0 && now >= start && now < start + SLOT_HOURS * 3600000L;
    }

    /** The invitations a marriage has: the free ones and those bought. */
    private int invitations(String marryId) {
        int n = FREE_INVITATIONS;
        for (Xml.Element b : state.records("*", BOUGHT)) {
            n += b.attr("id").equals(marryId) ? Integer.parseInt(b.attr("count")) : 0;
        }
        return n;
    }

    /** Paid invitations for one's marriage: its invitations grow; the answer tells how many are left. */
    private Xml.Element buyInvitations(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        String id = Iqs.nz(q.childText("marryid"));
        Xml.Element item = Catalog.find("invitation", q.childText("invitationid"));
        if (proposal(me, id) == null || item == null) {
            return Iqs.error(iq, ns, 101); // no such wedding
        }
        state.addRecord("*", BOUGHT, new Xml.Element("item").attr("id", id)
                .attr("count", invitations(id) - FREE_INVITATIONS + Integer.parseInt(item.attr("amount"))));
        Xml.Element w = wedding(id);
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").addText("leftcount", invitations(id) - (w == null ? 0 : w.children.size()));
        return r;
    }

    /** One's proposal record of the given id, or null. */
    private Xml.Element proposal(State.Account me, String id) {
        Xml.Element p = null;
        for (Xml.Element rec : state.records(me.username, Iqs.PROPOSALS)) {
            p = rec.attr("id").equals(id) ? rec : p;
        }
        return p;
    }

    /** What the arranging screen needs: the invitations, the partner, one's date, the taken days, the slots. */
    private Xml.Element info(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        State.Account other = state.find(q.childText("withuser"));
        Xml.Element p = proposalWith(me, other);
        if (p == null) {
            return Iqs.error(iq, ns, 101); // no marriage
        }
        if (!p.attr("state").equals("2") && !p.attr("state").equals("6")) {
            return Iqs.error(iq, ns, 102); // not agreed
        }
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        Xml.Element mine = wedding(p.attr("id"));
        int sent = mine == null ? 0 : mine.children.size();
        rq.addText("marryid", p.attr("id"));
        rq.add(new Xml.Element("invitation").attr("left", invitations(p.attr("id")) - sent).attr("sent", sent));
        Xml.Element with = new Xml.Element("withuser");
        with.attr("jid", other.jid()).attr("nick", other.nick).attr("avatar", Iqs.nz(other.avatar));
        rq.add(with);
        if (mine != null) {
            rq.add(new Xml.Element("mydate").attr("date", mine.attr("date")).attr("timeid", mine.attr("timeid")).attr("style", "0"));
        }
        Map<String, StringBuilder> taken = new HashMap<String, StringBuilder>();
        for (Xml.Element w : state.records("*", WEDDINGS)) {
            long day = slotStart(w.attr("date"), 1) / 1000;
            StringBuilder ids = taken.get(String.valueOf(day));
            taken.put(String.valueOf(day), ids == null ? new StringBuilder(w.attr("timeid")) : ids.append(',').append(w.attr("timeid")));
        }
        Xml.Element invalid = new Xml.Element("invalid");
        for (Map.Entry<String, StringBuilder> e : taken.entrySet()) {
            invalid.add(new Xml.Element("item").attr("date", e.getKey()).attr("timeids", e.getValue()));
        }
        rq.add(invalid);
        Xml.Element section = new Xml.Element("section");
        Calendar c = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        for (int i = 1; i <= 24 / SLOT_HOURS; i++) {
            long end = slotStart(today, i) + SLOT_HOURS * 3600000L;
            section.add(new Xml.Element("time").attr("secid", i)
                    .attr("desc", String.format("%02d:00-%02d:00", (i - 1) * SLOT_HOURS, i * SLOT_HOURS))
                    .attr("style", "all").attr("expired", end <= System.currentTimeMillis() ? "true" : "false"));
        }
        rq.add(section);
        return r;
    }

    /** A wedding arranged: the day and slot, the oath, the guests (each told by a marriage message). */
    private Xml.Element submit(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        String id = Iqs.nz(q.childText("marryid"));
        Xml.Element p = proposal(me, id);
        if (p == null) {
            return Iqs.error(iq, ns, 101); // to propose again
        }
        if (!p.attr("state").equals("2")) {
            return Iqs.error(iq, ns, 102); // not at the arranging stage
        }
        String date = Iqs.nz(q.childText("date"));
        int timeid;
        try {
            timeid = Integer.parseInt(Iqs.nz(q.childText("timeid")).trim());
        } catch (NumberFormatException e) {
            timeid = 0;
        }
        if (slotStart(date, timeid) < 0 || timeid < 1 || timeid > 24 / SLOT_HOURS) {
            return Iqs.error(iq, ns, 999);
        }
        for (Xml.Element w : state.records("*", WEDDINGS)) {
            if (w.attr("date").equals(date) && w.attr("timeid").equals(String.valueOf(timeid))) {
                return Iqs.error(iq, ns, 103); // the slot is booked
            }
        }
        Xml.Element to = q.child("to");
        List<Xml.Element> guests = to == null ? new java.util.ArrayList<Xml.Element>() : to.children;
        if (guests.size() > invitations(id)) {
            return Iqs.error(iq, ns, 104); // more guests than invitations
        }
        Xml.Element swear = q.child("swear");
        Xml.Element w = new Xml.Element("wedding").attr("id", id).attr("proposer", p.attr("proposer"))
                .attr("partner", p.attr("partner")).attr("date", date).attr("timeid", timeid)
                .attr("oath", swear == null ? "" : Iqs.nz(swear.attr("text")));
        for (Xml.Element g : guests) {
            State.Account guest = state.find(g.text);
            if (guest != null) {
                w.add(new Xml.Element("guest").attr("jid", guest.jid()));
            }
        }
        state.addRecord("*", WEDDINGS, w);
        for (String side : new String[] {p.attr("proposer"), p.attr("partner")}) {
            State.Account a = state.find(side);
            for (Xml.Element rec : state.records(a.username, Iqs.PROPOSALS)) {
                if (rec.attr("id").equals(id)) {
                    state.addRecord(a.username, Iqs.PROPOSALS, rec.attr("state", "6"));
                }
            }
        }
        for (Xml.Element g : w.children) {
            State.Account guest = state.find(g.attr("jid"));
            Xml.Element m = new Xml.Element("message").attr("type", "marrige").attr("from", "marriage." + State.DOMAIN)
                    .attr("to", guest.jid()).attr("id", "m" + state.nextId())
                    .addText("body", me.nick + " invites you to the wedding on " + date).addText("marryid", id);
            Xml.Element link = new Xml.Element("button").attr("href", "app://marriage?type=invitation&marryid=" + id);
            link.text = "See the invitation"; // the message's link, as the client follows it
            m.add(link);
            state.deliver(guest.username, m, true);
        }
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").addText("date", date);
        return r;
    }

    /** A wedding as its couple and guests see it: the two sides, its state and day, whether it is on. */
    private Xml.Element data(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element w = wedding(Iqs.nz(q.childText("marryid")));
        if (w == null) {
            return Iqs.error(iq, ns, 102); // no such wedding
        }
        State.Account proposer = state.find(w.attr("proposer"));
        State.Account partner = state.find(w.attr("partner"));
        State.Account[] couple = couple(w);
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        rq.add(side("husband", couple[0])).add(side("wife", couple[1]));
        rq.addText("marryid", w.attr("id")).addText("state", "6").addText("weddate", w.attr("date"))
                .addText("enter", on(w) ? "true" : "false")
                .addText("invited", invited(w, me) ? "true" : "false")
                .addText("applicant", proposer.jid()).addText("destuser", partner.jid());
        return r;
    }

    /** A wedding's invitation as its guests see it: the couple, its text (who marries, when) and whether it is on. */
    private Xml.Element invitation(Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element w = wedding(Iqs.nz(q.childText("marryid")));
        if (w == null) {
            return Iqs.error(iq, ns, 101); // no such wedding
        }
        State.Account proposer = state.find(w.attr("proposer"));
        State.Account partner = state.find(w.attr("partner"));
        State.Account[] couple = couple(w);
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").add(side("husband", couple[0])).add(side("wife", couple[1]))
                .addText("wedstyle", "101").addText("date", w.attr("date")).addText("place", "wedding." + State.DOMAIN)
                .addText("content", proposer.nick + " and " + partner.nick + " marry on " + w.attr("date"))
                .addText("privilege", "").addText("enter", on(w) ? "true" : "false");
        return r;
    }

    private static boolean invited(Xml.Element w, State.Account a) {
        for (Xml.Element g : w.children) {
            if (g.attr("jid").equals(a.jid())) {
                return true;
            }
        }
        return false;
    }

    private static Xml.Element side(String name, State.Account a) {
        return new Xml.Element(name).attr("jid", a.jid()).attr("nick", a.nick).attr("avatar", Iqs.nz(a.avatar));
    }

    /** Joining (the couple and the guests, while the wedding is on) or leaving a wedding's hall. */
    private Xml.Element hall(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element w = wedding(Iqs.nz(q.childText("marryid")));
        if (w == null) {
            return Iqs.error(iq, ns, 101); // no such wedding
        }
        Xml.Element r = Iqs.reply(iq, ns);
        if (ns.endsWith(":exit")) {
            synchronized (halls) {
                Set<String> in = halls.get(w.attr("id"));
                if (in != null) {
                    in.remove(me.username);
                }
            }
            return r;
        }
        if (!on(w)) {
            return Iqs.error(iq, ns, 102); // not on now
        }
        String actor = actor(w, me);
        int count;
        synchronized (halls) {
            Set<String> in = halls.get(w.attr("id"));
            if (in == null) {
                in = new LinkedHashSet<String>();
                halls.put(w.attr("id"), in);
            }
            in.add(me.username);
            count = in.size();
        }
        State.Account[] couple = couple(w);
        Xml.Element rq = r.child("query");
        rq.add(new Xml.Element("wedding").attr("marryid", w.attr("id")));
        rq.add(side("bridegroom", couple[0]).attr("sweartext", w.attr("oath")));
        rq.add(side("bride", couple[1]).attr("sweartext", w.attr("oath")));
        rq.addText("myactor", actor).addText("step", "1").addText("guests", count);
        return r;
    }

    /** One's part at a wedding: bridegroom, bride or guest. */
    private String actor(Xml.Element w, State.Account me) {
        State.Account[] couple = couple(w);
        return me == couple[0] ? "bridegroom" : me == couple[1] ? "bride" : "guest";
    }

    /** A message said in a hall: kept, and pushed to everyone else there. */
    private Xml.Element say(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element msg = q.child("msg");
        Xml.Element w = msg == null ? null : wedding(Iqs.nz(msg.childText("marryid")));
        if (w == null) {
            return Iqs.error(iq, ns, 101);
        }
        Set<String> others;
        synchronized (halls) {
            Set<String> in = halls.get(w.attr("id"));
            if (in == null || !in.contains(me.username)) {
                return Iqs.error(iq, ns, 102); // not in the hall
            }
            others = new LinkedHashSet<String>(in);
        }
        String actor = actor(w, me);
        Xml.Element said = new Xml.Element("msg").attr("id", state.nextId()).attr("fromjid", me.jid()).attr("nick", me.nick)
                .attr("actor", actor).attr("type", Iqs.nz(msg.attr("type"))).attr("time", System.currentTimeMillis() / 1000)
                .addText("body", Iqs.nz(msg.childText("body")));
        state.addRecord("*", LIVE + w.attr("id"), said);
        for (String u : others) {
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "w" + state.nextId())
                    .attr("from", "wedding." + State.DOMAIN).attr("to", u + "@" + State.DOMAIN);
            push.add(new Xml.Element("query").attr("xmlns", "jabber:moblove:wedding:livemsg").add(said.copy()));
            state.deliver(u, push, false);
        }
        return Iqs.reply(iq, ns);
    }

    /** A wedding's or marriage's couple: the groom, then the bride. The proposer is the groom unless he is not a
     *  man and his partner is. */
    private State.Account[] couple(Xml.Element w) {
        State.Account proposer = state.find(w.attr("proposer"));
        State.Account partner = state.find(w.attr("partner"));
        boolean groomProposed = "male".equals(proposer.sex) || !"male".equals(partner.sex);
        return groomProposed ? new State.Account[] {proposer, partner} : new State.Account[] {partner, proposer};
    }
}
