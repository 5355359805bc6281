/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * What one user keeps about another: follows (jabber:iq:moblove:favorites, with the followed
 * user's fans in favorites:collecting:history), special attention and note names on a follow,
 * the blacklist (jabber:iq:moblove:blacklist), reports of users (one per reported user) and
 * praises (kept in the praised user's praise list). A follow of a user who follows back makes
 * friends ("isfriend"). A profile card that one user reads of another carries these relations
 * (<favorite notename special>true</favorite>, <inblacklist>, <blackme>), as UserBaseInfoParser
 * reads them.
 */
package standin.server;

import java.util.List;

final class People {

    static final String BLACKLIST = "jabber:iq:moblove:blacklist";
    /** Reports of users, kept per reporter (jabber:iq:accusation:charge). */
    static final String REPORT = "jabber:iq:accusation:charge";
    /** A praise of a user; the praised user's praises are the family praise:list:snd. */
    static final String PRAISE = "jabber:moblove:praise";

    private final State state;

    People(StandInServer server) {
        this.state = server.state;
    }

    /** The answer to a people request, or null when the generic store does the work. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        String jid = q.field("jid");
        State.Account other = state.find(jid);
        if (ns.equals(Iqs.FAVORITES + ":add") && other == null) {
            return Iqs.error(iq, ns, 404); // a follow names a user
        }
        if (ns.equals(Iqs.FAVORITES + ":add:special") || ns.equals(Iqs.FAVORITES + ":del:special")
                || ns.equals(Iqs.FAVORITES + ":notename")) {
            Xml.Element follow = other == null ? null : follow(me, other);
            if (follow == null) {
                return Iqs.error(iq, ns, 404); // only a followed user
            }
            if (ns.endsWith(":notename")) {
                follow.attr("notename", Iqs.nz(q.field("notename")));
            } else {
                follow.attr("special", ns.contains(":add:") ? "1" : "0");
            }
            state.addRecord(me.username, Iqs.FAVORITES, follow);
            Xml.Element r = Iqs.reply(iq, ns);
            r.child("query").addText("jid", other.jid()).addText("bothver", String.valueOf(state.nextId()));
            return r;
        }
        if (ns.equals(REPORT)) {
            if (other == null) {
                return Iqs.error(iq, ns, 404);
            }
            for (Xml.Element e : state.records(me.username, REPORT)) {
                if (other.username.equals(State.local(State.key(e)))) {
                    return Iqs.error(iq, ns, 101); // one report of a user is enough
                }
            }
            Xml.Element rec = new Xml.Element("item").attr("time", System.currentTimeMillis() / 1000);
            for (Xml.Element c : q.children) {
                rec.add(c.copy());
            }
            state.addRecord(me.username, REPORT, rec);
            Xml.Element r = Iqs.reply(iq, ns);
            r.child("query").addText("jid", other.jid());
            return r;
        }
        if (ns.equals(PRAISE)) {
            if (other == null || other == me) {
                return Iqs.error(iq, ns, 404);
            }
            if (listed(other, me)) {
                return Iqs.error(iq, ns, 403); // blacklisted by the praised user
            }
            // the praised user's list of praises (praise:list:snd), newest last
            Xml.Element praise = new Xml.Element("item").attr("sid", String.valueOf(state.nextId()))
                    .attr("jid", me.jid()).attr("name", Iqs.nz(q.field("name"))).attr("id", Iqs.nz(q.field("id")))
                    .attr("time", System.currentTimeMillis() / 1000);
            state.addRecord(other.username, PRAISE + ":list:snd", praise);
            Xml.Element r = Iqs.reply(iq, ns);
            r.child("query").addText("jid", other.jid());
            return r;
        }
        if (ns.equals(BLACKLIST + ":add") && other == null) {
            return Iqs.error(iq, ns, 404);
        }
        return null;
    }

    /** Adds to a reply of favorites:add whether the two are now friends (each follows the other). */
    void followed(State.Account me, Xml.Element rq) {
        State.Account other = state.find(rq.childText("jid"));
        if (other != null) {
            rq.addText("isfriend", follow(other, me) != null ? "true" : "false");
        }
    }

    /** The relations of the reader to the user of a card. */
    void relations(State.Account me, State.Account other, Xml.Element card) {
        Xml.Element follow = follow(me, other);
        Xml.Element fav = new Xml.Element("favorite");
        fav.text = follow != null ? "true" : "false";
        if (follow != null) {
            fav.attr("notename", Iqs.nz(follow.attr("notename"))).attr("special", Iqs.nz(follow.attr("special")));
        }
        card.add(fav);
        card.addText("inblacklist", listed(me, other) ? "true" : "false");
        card.addText("blackme", listed(other, me) ? "true" : "false");
    }

    /** The record of a's follow of b, or null. */
    private Xml.Element follow(State.Account a, State.Account b) {
        for (Xml.Element f : state.records(a.username, Iqs.FAVORITES)) {
            if (b.username.equals(State.local(State.key(f)))) {
                return f;
            }
        }
        return null;
    }

    private boolean listed(State.Account a, State.Account b) {
        List<Xml.Element> list = state.records(a.username, BLACKLIST);
        for (Xml.Element e : list) {
            if (b.username.equals(State.local(State.key(e)))) {
                return true;
            }
        }
        return false;
    }
}
