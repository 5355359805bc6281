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
 *
 * The lists of other users, of the sex asked for (sex or gender: female, male, all), paged by their index:
 * nearby (search:nearby), those whose phones reported a place (the LbsServlet's lat and lng) within the
 * days asked (time), nearest first from the asker's, each with its distance in metres (NearbyParser); online
 * (search:users:online), those online now as <user> with the count online (LookListParser); the advanced
 * search (search:advanced), those of the age from-to (0-0: any), within the distance in km (0: any),
 * verified (vauthed 1) and online (online 1) asked for; the recommendations: the newest users first
 * (recmmend:latest), those who share the asker's interests, most shared first (recmmend:interest,
 * home:interest), and those online now to date (appointment:recommend, with their photo).
 */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class People {

    static final String BLACKLIST = "jabber:iq:moblove:blacklist";
    /** Reports of users, kept per reporter (jabber:iq:accusation:charge). */
    static final String REPORT = "jabber:iq:accusation:charge";
    /** A praise of a user; the praised user's praises are the family praise:list:snd. */
    static final String PRAISE = "jabber:moblove:praise";
    /** Online-status subscription: packages bought (subscribe:buy) give places, each subscribed user takes one. */
    static final String SUBSCRIBE = "jabber:moblove:subscribe";
    /** Where a user's phone last was: one record, its lat, lng and the time of the report. */
    static final String LOCATION = "lbs:location";
    static final String NEARBY = "jabber:iq:search:nearby";
    static final String ONLINE = "jabber:search:users:online";
    static final String ADVANCED = "jabber:iq:search:advanced";
    /** The lists of other users computed here. */
    static final Set<String> LISTS = new HashSet<String>(Arrays.asList(NEARBY, ONLINE, ADVANCED,
            "jabber:iq:recmmend:latest", "jabber:iq:recmmend:interest", "jabber:moblove:home:interest",
            "jabber:iq:appointment:recommend"));

    private final State state;

    People(StandInServer server) {
        this.state = server.state;
    }

    /** The answer to a people request, or null when the generic store does the work. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        if (LISTS.contains(ns)) {
            return users(me, iq, q, ns);
        }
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

    /** A list of other users (see above), from where and who they are and what the request asks. */
    private Xml.Element users(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        double[] here = location(me);
        String sex = Iqs.nz(q.childText(ns.equals(ONLINE) ? "gender" : "sex"));
        Xml.Element age = q.child("age");
        int from = Iqs.num(age == null ? null : age.attr("from"), 0);
        int to = Iqs.num(age == null ? null : age.attr("to"), 0);
        long km = Iqs.num(q.childText("distance"), 0);
        long days = Iqs.num(q.childText("time"), 0);
        List<State.Account> all;
        synchronized (state) {
            all = new ArrayList<State.Account>(state.accounts.values());
        }
        if (ns.endsWith(":latest")) {
            Collections.reverse(all);
        }
        long now = System.currentTimeMillis() / 1000;
        final Map<Xml.Element, Long> order = new HashMap<Xml.Element, Long>();
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        int online = 0;
        for (State.Account a : all) {
            Xml.Element u = new Xml.Element(ns.equals(ONLINE) ? "user" : "item");
            state.describe(a, u);
            boolean on = "true".equals(u.attr("online"));
            online += on ? 1 : 0;
            double[] there = location(a);
            Long metres = here == null || there == null ? null : metres(here, there);
            int years = Integer.parseInt(u.attr("age"));
            boolean kept;
            if (ns.equals(NEARBY)) {
                kept = metres != null && (days == 0 || there[2] >= now - days * 86400);
            } else if (ns.equals(ONLINE) || ns.endsWith(":recommend")) {
                kept = on;
            } else if (ns.equals(ADVANCED)) {
                kept = (to == 0 || years >= from && years <= to) && (km == 0 || metres != null && metres <= km * 1000)
                        && (!"1".equals(q.childText("vauthed")) || "1".equals(u.attr("vauthed")))
                        && (!"1".equals(q.childText("online")) || on);
            } else {
                kept = !ns.endsWith("interest") || shared(me, a) > 0;
            }
            if (a == me || !kept || sex.equals("female") && !female(a) || sex.equals("male") && female(a)) {
                continue;
            }
            // the nearby parser reads the VIP level as viplev, the appointment's reader the photo
            u.attr("distance", metres).attr("viplev", u.attr("viplevel")).attr("photo", u.attr("avatar"));
            order.put(u, ns.equals(NEARBY) ? metres : ns.endsWith("interest") ? -shared(me, a) : 0L);
            items.add(u);
        }
        Collections.sort(items, (x, y) -> Long.compare(order.get(x), order.get(y)));
        Xml.Element r = Iqs.reply(iq, ns);
        Iqs.page(q, items, r.child("query"));
        if (ns.equals(ONLINE)) {
            r.child("query").addText("onlinenum", online);
        }
        return r;
    }

    /** Keeps where a user's phone is (its location report), with the time of the report. */
    void locate(State.Account a, double lat, double lng) {
        List<Xml.Element> f = new ArrayList<Xml.Element>();
        f.add(new Xml.Element("at").attr("lat", lat).attr("lng", lng).attr("time", System.currentTimeMillis() / 1000));
        state.merge(a.username, LOCATION, f);
    }

    /** Where the user's phone last was: latitude, longitude and the time of the report; null if it never said. */
    private double[] location(State.Account a) {
        List<Xml.Element> rec = state.records(a.username, LOCATION);
        Xml.Element at = rec.isEmpty() ? null : rec.get(0).child("at");
        return at == null ? null : new double[] { Double.parseDouble(at.attr("lat")), Double.parseDouble(at.attr("lng")),
                Double.parseDouble(at.attr("time")) };
    }

    /** The distance between two places on the earth, in metres. */
    private static long metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    /** The interests (their ids, in the card) that two users share. */
    private long shared(State.Account a, State.Account b) {
        Set<String> mine = interests(a);
        mine.retainAll(interests(b));
        return mine.size();
    }

    private Set<String> interests(State.Account a) {
        Set<String> ids = new HashSet<String>();
        List<Xml.Element> card = state.records(a.username, Iqs.VCARD);
        Xml.Element list = card.isEmpty() ? null : card.get(0).child("interests");
        for (Xml.Element i : list == null ? new ArrayList<Xml.Element>() : list.children) {
            ids.add(i.attr("id"));
        }
        return ids;
    }

    static boolean female(State.Account a) {
        return "1".equals(a.sex) || "female".equals(a.sex);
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
