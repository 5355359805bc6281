/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * What one user keeps about another: follows (jabber:iq:moblove:favorites, with the followed
 * user's fans in favorites:collecting:history), special attention and note names on a follow,
 * the blacklist (jabber:iq:moblove:blacklist), reports of users (one per reported user) and
 * praises (kept in the praised user's praise list), and the paid online-status subscription: a
 * package (subscribe:buy, paid through Catalog) gives places; subscribing to a user takes one
 * (409 without a package, 408 when all are taken). A follow of a user who follows back makes
 * friends ("isfriend"). A profile card that one user reads of another carries these relations
 * (<favorite notename special>true</favorite>, <inblacklist>, <blackme>), as UserBaseInfoParser
 * reads them. The encounter page's partners (dating:get:multipartner) are other users that
 * neither side has blacklisted.
 */
package standin.server;

import java.util.List;

final class People {

    static final String BLACKLIST = "jabber:iq:moblove:blacklist";
    /** Reports of users, kept per reporter (jabber:iq:accusation:charge). */
    static final String REPORT = "jabber:iq:accusation:charge";
    /** A praise of a user; the praised user's praises are the family praise:list:snd. */
    static final String PRAISE = "jabber:moblove:praise";
    /** Online-status subscription: packages bought (subscribe:buy) give places, each subscribed user takes one. */
    static final String SUBSCRIBE = "jabber:moblove:subscribe";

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
        if (ns.equals(SUBSCRIBE + ":buy")) {
            // paid already (Catalog): the package's places are added to the user's
            Xml.Element pack = Catalog.find("subscribe", q.any("id"));
            int places = slots(me) + Integer.parseInt(pack.attr("count"));
            places(me, places);
            Xml.Element r = Iqs.reply(iq, ns);
            r.child("query").addText("places", places);
            return r;
        }
        if (ns.equals(SUBSCRIBE) || ns.equals("jabber:moblove:unsubscribe")) {
            if (other == null) {
                return Iqs.error(iq, ns, 404);
            }
            Xml.Element r = Iqs.reply(iq, ns);
            if (ns.equals(SUBSCRIBE)) {
                int used = state.records(me.username, SUBSCRIBE + ":people").size();
                if (slots(me) == 0) {
                    return Iqs.error(iq, ns, 409); // no package: the subscription is not open
                }
                if (used >= slots(me)) {
                    return Iqs.error(iq, ns, 408); // every place taken
                }
                state.addRecord(me.username, SUBSCRIBE + ":people", new Xml.Element("item").attr("jid", other.jid()));
                r.child("query").addText("people", slots(me) - used - 1);
            } else {
                state.removeRecords(me.username, SUBSCRIBE + ":people", other.jid());
            }
            r.child("query").addText("jid", other.jid());
            return r;
        }
        if (ns.equals("jabber:iq:dating:get:multipartner")) {
            // encounter: up to count other users, none that either side has blacklisted
            int count = 10;
            try {
                count = Integer.parseInt(Iqs.nz(q.field("count")));
            } catch (NumberFormatException e) {
                // ten
            }
            Xml.Element r = Iqs.reply(iq, ns);
            List<State.Account> all;
            synchronized (state) {
                all = new java.util.ArrayList<State.Account>(state.accounts.values());
            }
            for (State.Account a : all) {
                if (a != me && count > 0 && !listed(me, a) && !listed(a, me)) {
                    Xml.Element partner = new Xml.Element("partner");
                    state.describe(a, partner);
                    synchronized (state) {
                        partner.attr("photo", a.avatar).attr("city", "");
                    }
                    r.child("query").add(partner);
                    count--;
                }
            }
            return r;
        }
        if (ns.equals(PRAISE + ":list:snd:delete")) {
            // the user removes one praise (by its sid) from the own list
            String sid = Iqs.nz(q.field("sid"));
            synchronized (state) {
                State.Family f = state.family(me.username, PRAISE + ":list:snd", false);
                for (java.util.Iterator<Xml.Element> it = f == null ? null : f.records.iterator(); it != null && it.hasNext();) {
                    if (sid.equals(it.next().attr("sid"))) {
                        it.remove();
                    }
                }
            }
            Xml.Element r = Iqs.reply(iq, ns);
            r.child("query").addText("sid", sid);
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

    /** Sets the places of a user's subscription packages (the test call StandInServer.subscriptionPlaces). */
    void places(State.Account a, int places) {
        Xml.Element field = new Xml.Element("places");
        field.text = String.valueOf(places);
        List<Xml.Element> f = new java.util.ArrayList<Xml.Element>();
        f.add(field);
        state.merge(a.username, SUBSCRIBE + ":package", f);
    }

    /** The places of the user's subscription packages. */
    private int slots(State.Account a) {
        List<Xml.Element> pack = state.records(a.username, SUBSCRIBE + ":package");
        return pack.isEmpty() || pack.get(0).childText("places") == null ? 0 : Integer.parseInt(pack.get(0).childText("places"));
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
