/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Answers every iq addressed to the service: type='result' with the same id and the request's
 * <query xmlns=...>, or type='error' with the numeric <error code='N'/> (also as <code>N</code>,
 * which some client parsers read). One generic store does most of the work: a set stores records
 * per user and namespace family (the namespace less a trailing verb such as add/del/edit/list/get),
 * a get returns that family's records, paged when the request carries index/page bounds. The
 * special cases are what the client needs beyond that: account creation and look-up before auth,
 * login settings, the profile card (the home card with the gifts received), the linked families (favorites -> fans, vcard edit -> vcard,
 * organization create -> organization lists, gift give -> receiver's gifts + gift:receive push),
 * the catalogues of Catalog, user lists, and paid requests answered by the stored balance.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Iqs {

    static final Set<String> LIST_VERBS = new HashSet<String>(Arrays.asList(
            "list", "get", "getall", "query", "search", "history", "info", "infor", "detail", "datail", "request"));
    static final Set<String> ADD_VERBS = new HashSet<String>(Arrays.asList(
            "add", "send", "create", "invite", "join", "apply", "give", "buy", "commit", "record"));
    static final Set<String> DEL_VERBS = new HashSet<String>(Arrays.asList(
            "del", "delete", "remove", "clear", "cancel", "quit", "exit", "unsub", "dissolve"));
    static final Set<String> EDIT_VERBS = new HashSet<String>(Arrays.asList(
            "edit", "modify", "set", "update", "setting"));

    /**
     * Get namespaces answered with the users they name or whose nick holds the keyword (search, several cards);
     * People computes nearby, online, the advanced search and the recommendations, Ranks the boards.
     */
    static final Set<String> USER_LISTS = new HashSet<String>(Arrays.asList(
            "jabber:iq:moblove:vcard:search", "jabber:iq:moblove:vcard:multi", "jabber:iq:moblove:userinfo:mass"));

    /** Sets that also reach the user they name, as a push of the same namespace from the sender. */
    static final Set<String> FORWARD = new HashSet<String>(Arrays.asList(
            "jabber:moblove:appointment:invite", "jabber:iq:master:apprentice:request",
            "jabber:iq:master:apprentice:complete", "jabber:iq:master:apprentice:fire"));

    static final String VCARD = "jabber:iq:moblove:vcard";
    static final String FAVORITES = "jabber:iq:moblove:favorites";
    static final String FANS = "jabber:iq:moblove:favorites:collecting:history";
    static final String GIFTS = "jabber:moblove:gift:selflist";
    static final String ORGS = "jabber:iq:organizations";
    static final String MONEY = "jabber:iq:moblove:moneyhistory";
    static final String NOVICE_ORG = "1000";
    /** The prices of opening a gold and a silver treasure box without a key. */
    static final int BOX_GOLD = 100;
    static final int BOX_JINDOU = 1000;
    /** The gold a flower ball costs for each user it falls to. */
    static final int BALL_PRICE = 10;
    /** The level a user needs to found an organization. */
    static final int ORG_LEVEL = 5;

    private final StandInServer server;
    private final State state;

    Iqs(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** Family of a namespace: less one trailing verb. */
    static String family(String ns) {
        int colon = ns.lastIndexOf(':');
        if (colon > 0) {
            String verb = ns.substring(colon + 1);
            if (LIST_VERBS.contains(verb) || ADD_VERBS.contains(verb) || DEL_VERBS.contains(verb)
                    || EDIT_VERBS.contains(verb)) {
                return ns.substring(0, colon);
            }
        }
        return ns;
    }

    static String verb(String ns) {
        return ns.substring(ns.lastIndexOf(':') + 1);
    }

    Xml.Element handle(XmppSession s, Xml.Element iq) {
        Xml.Element q = null;
        for (Xml.Element c : iq.children) {
            if (c.attr("xmlns") != null) {
                q = c;
                break;
            }
        }
        String ns = q == null ? "" : q.attr("xmlns");
        if ("urn:xmpp:ping".equals(ns) || "c2s_ping".equals(iq.attr("id"))) {
            return reply(iq, null);
        }
        if (q == null) {
            return reply(iq, null);
        }
        if (ns.equals("jabber:iq:register")) {
            return register(iq, q);
        }
        if (ns.equals("jabber:iq:login:thirdpart")) {
            return thirdPart(iq, q);
        }
        if (ns.startsWith("jabber:iq:registercheck:")) {
            return phone(iq, q, ns, s.account);
        }
        State.Account me = s.account;
        if (me == null) {
            return error(iq, ns, 401);
        }
        boolean get = "get".equals(iq.attr("type"));
        Object[] paid = Catalog.PAID.get(ns);
        Xml.Element cost = null;
        if (paid != null) { // a purchase whatever its type (the bag's cells are bought by a get)
            String named = q.childText("jid");
            if (named != null && !named.isEmpty() && state.find(named) == null) {
                return error(iq, ns, 404); // checked before any money moves
            }
            cost = charge(me, q, paid);
            if (cost == null) {
                return error(iq, ns, (Integer) paid[3]);
            }
        }
        Xml.Element r = ns.startsWith(Plaza.NS + ":") || ns.equals("jabber:iq:redpacket:grab")
                ? server.plaza.handle(me, iq, q, ns) : null;
        r = r != null ? r : ns.startsWith("chatbar:") ? server.chatbars.handle(me, iq, q, ns) : null;
        r = r != null ? r : ns.startsWith(Horses.NS + ":") ? server.horses.handle(me, iq, q, ns) : null;
        r = r != null ? r : ns.contains("saddle:") ? server.saddles.handle(me, iq, q, ns) : null;
        r = r != null ? r : server.people.handle(me, iq, q, ns);
        r = r != null ? r : server.ranks.handle(me, iq, q, ns);
        r = r != null ? r : server.gifts.handle(me, iq, q, ns);
        r = r != null ? r : server.wallet.handle(me, iq, q, ns);
        r = r != null ? r : server.weddings.handle(me, iq, q, ns);
        r = r != null ? r : server.marriageGifts.handle(me, iq, q, ns);
        r = r != null ? r : special(s, me, iq, q, ns, get, cost);
        if (r == null) {
            r = generic(me, iq, q, ns, get);
        }
        if (cost != null) {
            Xml.Element rq = r.child("query");
            if (rq != null && rq.child("cost") == null) {
                rq.addText("cost", cost.attr("price"));
            }
            s.send(r.toString()); // the answer first, then the new balance
            goldChanged(me);
            return null;
        }
        return r;
    }

    /** The test call StandInServer.askAs: a free request of a user's, answered as handle answers it. */
    Xml.Element askAs(State.Account me, Xml.Element iq) {
        Xml.Element q = iq.children.get(0);
        boolean get = "get".equals(iq.attr("type"));
        Xml.Element r = server.weddings.handle(me, iq, q, q.attr("xmlns"));
        r = r != null ? r : special(null, me, iq, q, q.attr("xmlns"), get, null);
        return r != null ? r : generic(me, iq, q, q.attr("xmlns"), get);
    }

    // ---- replies ---------------------------------------------------------------------------------

    static Xml.Element reply(Xml.Element iq, String ns) {
        Xml.Element r = new Xml.Element("iq").attr("type", "result").attr("id", iq.attr("id"));
        if (iq.attr("to") != null) {
            r.attr("from", iq.attr("to"));
        }
        if (ns != null) {
            r.add(new Xml.Element("query").attr("xmlns", ns));
        }
        return r;
    }

    /**
     * Error replies carry only the numeric code, as the code attribute of an error element and
     * again as a code element; the stanza errors of RFC 6120 also require a type attribute and a
     * defined condition element inside the error, and this stub adds neither.
     */
    static Xml.Element error(Xml.Element iq, String ns, int code) {
        Xml.Element r = new Xml.Element("iq").attr("type", "error").attr("id", iq.attr("id"));
        r.add(new Xml.Element("query").attr("xmlns", ns));
        r.add(new Xml.Element("error").attr("code", code));
        r.addText("code", code);
        return r;
    }

    // ---- before auth: accounts ------------------------------------------------------------------

    private static String[] thirdKey(Xml.Element q) {
        for (String t : new String[] { "qq", "weixin", "sina", "facebook", "twitter" }) {
            Xml.Element e = q.child(t);
            if (e != null) {
                String id = e.attr("unionid") != null && !e.attr("unionid").isEmpty() ? e.attr("unionid") : e.attr("accesstoken");
                return new String[] { t, t + ":" + id };
            }
        }
        return null;
    }

    private static Xml.Element account(State.Account a) {
        String login = !a.email.isEmpty() ? a.email : !a.phone.isEmpty() ? a.phone : a.username;
        return new Xml.Element("account").attr("uid", Crypto.encrypt(a.username))
                .attr("password", Crypto.encrypt(a.password)).attr("cususername", Crypto.encrypt(login));
    }

    private Xml.Element register(Xml.Element iq, Xml.Element q) {
        String[] third = thirdKey(q);
        String email = Crypto.open(q.childText("email"));
        String phone = Crypto.open(q.childText("phone"));
        String password = Crypto.open(q.childText("password"));
        Xml.Element r = reply(iq, "jabber:iq:register");
        synchronized (state) {
            State.Account existing = third != null ? state.find(third[1])
                    : !phone.isEmpty() ? state.find(phone) : !email.isEmpty() ? state.find(email) : null;
            if (existing != null && third != null) {
                r.child("query").add(account(existing)); // this third-party identity already has an account
                return r;
            }
            if (existing != null) {
                Xml.Element err = error(iq, "jabber:iq:register", 409);
                err.add(new Xml.Element("account").attr("username", existing.username).attr("nick", existing.nick));
                return err;
            }
            if (!phone.isEmpty()) {
                String code = Crypto.open(q.childText("verifycode"));
                if (!code.equals(state.smsCodes.get(phone))) {
                    return error(iq, "jabber:iq:register", 403);
                }
                state.smsCodes.remove(phone);
            }
            State.Account a = state.create(password.isEmpty() ? state.newCode(8) : password);
            a.email = email;
            a.phone = phone;
            a.third = third == null ? "" : third[1];
            a.nick = nz(q.childText("nick"));
            a.sex = q.childText("sex") == null || q.childText("sex").isEmpty() ? "0" : q.childText("sex");
            a.birthday = nz(q.childText("birthday"));
            a.avatar = nz(q.childText("smallavatar"));
            List<Xml.Element> card = new ArrayList<Xml.Element>();
            if (!nz(q.childText("largeavatar")).isEmpty()) {
                card.add(new Xml.Element("avatar").attr("picindex", "0").attr("large_avatar", q.childText("largeavatar"))
                        .attr("small_avatar", a.avatar));
                state.merge(a.username, VCARD, card);
            }
            r.child("query").add(account(a));
            server.log("registered " + a.username + (third != null ? " via " + third[0] : ""));
        }
        return r;
    }

    private Xml.Element thirdPart(Xml.Element iq, Xml.Element q) {
        String[] third = thirdKey(q);
        Xml.Element r = reply(iq, "jabber:iq:login:thirdpart");
        State.Account a = third == null ? null : state.find(third[1]);
        if (a != null) {
            r.child("query").add(account(a));
        }
        return r; // no account: the client goes on to register this identity
    }

    /** jabber:iq:registercheck:* : phone look-up, SMS codes (sent by the log, kept for tests), binding, reset. */
    private Xml.Element phone(Xml.Element iq, Xml.Element q, String ns, State.Account me) {
        String verb = ns.substring("jabber:iq:registercheck:".length());
        String phone = Crypto.open(q.childText("phone"));
        String code = Crypto.open(q.childText("verifycode"));
        Xml.Element r = reply(iq, ns);
        Xml.Element rq = r.child("query");
        synchronized (state) {
            State.Account owner = phone.isEmpty() ? null : state.find(phone);
            if (verb.equals("phone")) {
                rq.addText("exist", owner != null ? "yes" : "no");
            } else if (verb.equals("createverifycode") || verb.equals("createpasswdverifycode")) {
                if (phone.isEmpty() || (verb.equals("createpasswdverifycode") && owner == null)) {
                    return error(iq, ns, 404);
                }
                String sms = state.newCode(6);
                state.smsCodes.put(phone, sms);
                server.log("SMS to " + phone + ": verification code " + sms);
                rq.addText("created", "true");
            } else {
                if (!code.equals(state.smsCodes.get(phone))) {
                    return error(iq, ns, 403);
                }
                if (verb.equals("bindphone")) {
                    if (me == null) {
                        return error(iq, ns, 401);
                    }
                    if (owner != null && owner != me) {
                        return error(iq, ns, 409);
                    }
                    me.phone = phone;
                    state.smsCodes.remove(phone);
                    rq.addText("phone", phone);
                } else if (verb.equals("phoneresetpasswd")) {
                    if (owner == null) {
                        return error(iq, ns, 404);
                    }
                    owner.password = Crypto.open(q.childText("newpasswd"));
                    owner.failures = 0;
                    state.smsCodes.remove(phone);
                }
            }
        }
        return r;
    }

    // ---- paid requests ----------------------------------------------------------------------------

    /** Takes the price from the balance; null when the balance does not cover it. */
    private Xml.Element charge(State.Account me, Xml.Element q, Object[] paid) {
        String catalogue = (String) paid[0];
        Xml.Element item = catalogue.isEmpty() ? null : Catalog.find(catalogue, q.any((String) paid[1]));
        if (!catalogue.isEmpty() && item == null && (Integer) paid[2] == 0) {
            return null; // an item the catalogue does not hold is never free
        }
        int price = item != null ? Catalog.price(item, me.vip()) : (Integer) paid[2];
        int count = 1;
        try {
            count = Math.max(1, Integer.parseInt(nz(q.field("count"))));
        } catch (NumberFormatException ignored) {
            // one
        }
        boolean jindou = Catalog.inJindou(item);
        if (!state.pay(me, (long) price * count, jindou)) {
            return null;
        }
        Xml.Element record = new Xml.Element("item").attr(jindou ? "jindou" : "gold", "-" + price * count)
                .attr("desc", item != null && item.attr("name") != null ? item.attr("name") : q.attr("xmlns"))
                .attr("type", verb(q.attr("xmlns"))).attr("date", System.currentTimeMillis() / 1000);
        state.addRecord(me.username, jindou ? "jabber:iq:moblove:jindouhistory" : MONEY, record);
        return new Xml.Element("cost").attr("price", price * count).attr("item", item == null ? null : item.toString());
    }

    /** Pushes the balance to the user's client (jabber:moblove:gold:change). */
    void goldChanged(State.Account a) {
        Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "g" + state.nextId())
                .attr("from", State.DOMAIN).attr("to", a.jid());
        Xml.Element q = new Xml.Element("query").attr("xmlns", "jabber:moblove:gold:change");
        synchronized (state) {
            q.addText("points", a.points).addText("gold", a.gold).addText("jindou", a.jindou);
        }
        state.deliver(a.username, push.add(q), false);
    }

    // ---- special cases -----------------------------------------------------------------------------

    private Xml.Element special(XmppSession s, State.Account me, Xml.Element iq, Xml.Element q, String ns,
            boolean get, Xml.Element cost) {
        if (Sworn.serves(ns)) {
            return server.sworn.handle(me, iq, q, ns);
        }
        Xml.Element r = reply(iq, ns);
        Xml.Element rq = r.child("query");
        String[] listed = Catalog.LISTED_BY.get(ns);
        if (listed != null && get) {
            rq.attr("version", "1");
            for (Xml.Element item : Catalog.LISTS.get(listed[0])) {
                Xml.Element copy = item.copy();
                if (q.childText("level") != null && copy.attr("level") != null && !copy.attr("level").equals(q.childText("level"))) {
                    continue; // a catalogue by level (love protect): the level asked for
                }
                if (ns.equals("jabber:iq:vcard:recommend:backgrounds")) {
                    copy.attr("purchased", containsKey(state.records(me.username, BACKGROUNDS), copy.attr("id")) ? "1" : "0");
                }
                if (ns.equals("moblove:chatsences:list")) {
                    boolean have = "0".equals(copy.attr("price"))
                            || !state.records(me.username, "moblove:chatsences").isEmpty()
                            && containsKey(state.records(me.username, "moblove:chatsences"), copy.attr("id"));
                    copy.attr("have", have ? "1" : "0");
                }
                rq.add(copy);
            }
            if (ns.equals("jabber:moblove:gift:list:newversion")) {
                rq.add(new Xml.Element("kinds").add(new Xml.Element("kind").attr("id", "1").attr("desc", "Everyday gifts"))
                        .add(new Xml.Element("kind").attr("id", "2").attr("desc", "Precious gifts"))); // the gift categories
            }
            if (ns.equals("jabber:moblove:vip:price:list")) {
                synchronized (state) {
                    rq.add(new Xml.Element("state").attr("expiredtime", me.vipUntil / 1000));
                }
                rq.addText("opencount", "0");
            }
            if (ns.equals("jabber:iq:gold:price")) {
                synchronized (state) {
                    rq.addText("gold", me.gold).addText("jindou", me.jindou); // the balance beside the prices
                }
            }
            return r;
        }
        if (ns.equals("jabber:moblove:google:charge") && !"uploadorder".equals(iq.attr("id"))) {
            return error(iq, ns, 402); // store purchases are never confirmed: recharge stays unpaid
        }
        if (ns.equals("jabber:iq:login:process")) {
            synchronized (state) {
                if (me.token.isEmpty()) {
                    me.token = state.newToken();
                }
                rq.addText("giftversion", "1").addText("chatsencesversion", "1").addText("propsversion", "1")
                        .addText("forbiddenversion", "1").addText("token", me.token).addText("timelen", "1200")
                        .addText("undisturbedstatus", "0").addText("setpwd", "1").addText("curflowers", "0");
            }
            server.plaza.pushPrices(me); // the plaza prices come with the login settings
            return r;
        }
        if (ns.equals(VCARD) || ns.equals("jabber:iq:moblove:vcard:extend") || ns.equals("jabber:iq:moblove:selfcenter")
                || ns.equals("jabber:iq:moblove:minivcard") || ns.equals("jabber:iq:moblove:vcard:home")) {
            State.Account who = state.find(q.field("jid"));
            if (q.field("jid") != null && !q.field("jid").isEmpty() && who == null) {
                return error(iq, ns, 404);
            }
            rq.add(vcard(who == null ? me : who, who != null && who != me));
            if (ns.equals("jabber:iq:moblove:vcard:home")) {
                // the home card lists the gifts received (those of gift:selflist), as the home page shows them
                Xml.Element gifts = new Xml.Element("gifts");
                int received = 0;
                for (Xml.Element g : state.records((who == null ? me : who).username, GIFTS)) {
                    received += Integer.parseInt(g.attr("count"));
                    gifts.add(g);
                }
                rq.child("vcard").add(gifts.attr("count", received));
            }
            server.weddings.marry(who == null ? me : who, rq.child("vcard"));
            if (who != null && who != me) {
                server.people.relations(me, who, rq.child("vcard"));
            }
            return r;
        }
        if (ns.equals("jabber:iq:moblove:vcard:photos")) {
            State.Account who = state.find(q.field("jid"));
            Xml.Element photos = vcard(who == null ? me : who, true).child("photos");
            rq.addText("jid", (who == null ? me : who).jid());
            if (photos != null) {
                rq.children.addAll(photos.children);
            }
            return r;
        }
        if (ns.equals("jabber:iq:moblove:vcard:edit") && q.child("vcard") != null) {
            List<Xml.Element> fields = q.child("vcard").children;
            synchronized (state) {
                for (Xml.Element f : fields) {
                    if (f.name.equals("nick")) me.nick = f.text;
                    if (f.name.equals("sex")) me.sex = f.text;
                    if (f.name.equals("birthday")) me.birthday = f.text;
                    if (f.name.equals("avatar") && f.attr("small_avatar") != null) me.avatar = f.attr("small_avatar");
                }
            }
            state.merge(me.username, VCARD, fields);
            rq.add(q.child("vcard").copy());
            return r;
        }
        if (ns.equals("jabber:iq:vrecognize:status")) {
            // a committed photo pair waits for the staff's review (2) until they decide
            List<Xml.Element> asked = state.records(me.username, "jabber:iq:vrecognize");
            rq.addText("status", asked.isEmpty() ? "0" : "2");
            if (!asked.isEmpty()) {
                rq.children.addAll(asked.get(asked.size() - 1).children);
            }
            return r;
        }
        if (ns.equals("jabber:iq:moblove:voiceanalyze:newurl")) {
            // the voice signature: the uploaded clip is measured first (its analysis goes out as a
            // result with save=false, which the client keeps as the intro's stats), then it becomes
            // the voice intro of the user's card (the result with the save flag asked for)
            String url = nz(q.childText("url"));
            byte[] clip;
            synchronized (state) {
                clip = state.media.get(url);
            }
            if (clip == null) {
                return error(iq, ns, 404);
            }
            int secs = clip.length / 1600; // without a length, from the size (AMR: ~1600 bytes a second)
            try {
                secs = Integer.parseInt(q.childText("len").trim());
            } catch (RuntimeException e) {
                // keeps the size's estimate
            }
            secs = Math.max(1, secs);
            long loud = 0;
            Set<Byte> kinds = new HashSet<Byte>();
            for (byte b : clip) {
                loud += Math.abs(b);
                kinds.add(b);
            }
            int vol = (int) (loud * 100 / (128L * clip.length));
            int timbre = kinds.size() * 100 / 256;
            int freq = Math.min(100, clip.length / secs / 20);
            int tone = Math.min(100, secs * 100 / 60);
            int score = Math.max(1, Math.min(100, 40 + Math.min(30, secs * 3) + (vol + timbre) * 30 / 200));
            Xml.Element scored = reply(iq, ns);
            scored.child("query").addText("url", url).addText("save", "false").addText("score", score)
                    .addText("vol", vol).addText("timbre", timbre).addText("freq", freq).addText("tone", tone);
            state.deliver(me.username, scored, false);
            List<Xml.Element> intro = new ArrayList<Xml.Element>();
            intro.add(new Xml.Element("voiceintro").attr("url", url).attr("newurl", url).attr("len", nz(q.childText("len"))));
            state.merge(me.username, VCARD, intro);
            rq.addText("url", url).addText("save", nz(q.childText("save")));
            return r;
        }
        if (ns.equals(Honors.LIST)) {
            State.Account who = state.find(q.childText("jid"));
            new Honors(state).list(who == null ? me : who, rq);
            return r;
        }
        if (ns.equals(Honors.LIGHT)) {
            return new Honors(state).light(me, q, rq) ? r : error(iq, ns, 601);
        }
        if (ns.equals("jabber:moblove:gift:userpoints")) {
            synchronized (state) {
                rq.addText("points", me.points).addText("gold", me.gold).addText("jindou", me.jindou);
            }
            return r;
        }
        if (ns.equals("jabber:moblove:privileges:state")) {
            synchronized (state) {
                if (me.vip() > 0) {
                    rq.add(new Xml.Element("item").attr("type", "vip").attr("expiredtime", me.vipUntil / 1000));
                }
            }
            for (Xml.Element p : state.records(me.username, "jabber:moblove:privileges")) {
                rq.add(p);
            }
            return r;
        }
        if (ns.equals("jabber:loovee:invite")) {
            rq.addText("invite", me.inviteCode).addText("jindou", "0");
            return r;
        }
        if (ns.equals("jabber:iq:email:bind")) {
            // the e-mail becomes a login of the account, with the password given beside it
            String email = Crypto.open(q.childText("email"));
            String password = Crypto.open(q.childText("password"));
            synchronized (state) {
                State.Account other = state.find(email);
                if (email.isEmpty() || other != null && other != me) {
                    return error(iq, ns, 802);
                }
                if (password.length() < 6) {
                    return error(iq, ns, 803);
                }
                me.email = email;
                me.password = password;
            }
            return r;
        }
        if (ns.equals("jabber:moblove:custom:register")) {
            Xml.Element acc = q.child("customaccount");
            String name = acc == null ? "" : Crypto.open(acc.attr("username"));
            synchronized (state) {
                State.Account other = state.find(name);
                if (name.isEmpty() || other != null && other != me) {
                    return error(iq, ns, 409);
                }
                me.email = name;
                me.password = Crypto.open(acc.attr("password"));
            }
            return r;
        }
        if (ns.equals("jabber:moblove:custom:changepassword")) {
            // <oripassword> for an account with a password; a third-party account sends <thirdpart/> instead
            String old = Crypto.open(q.field("oripassword"));
            String neu = Crypto.open(q.field("password"));
            synchronized (state) {
                if (neu.isEmpty() || q.child("thirdpart") == null && !old.equals(me.password)) {
                    return error(iq, ns, 401);
                }
                me.password = neu;
            }
            return r;
        }
        if (USER_LISTS.contains(ns)) {
            String keyword = nz(q.field("keyword")).toLowerCase();
            Set<String> asked = new HashSet<String>();
            for (Xml.Element c : q.children) {
                String jid = c.name.equals("jid") ? c.text : c.attr("jid");
                if (jid != null && !jid.isEmpty()) {
                    asked.add(State.local(jid));
                }
            }
            List<Xml.Element> users = new ArrayList<Xml.Element>();
            synchronized (state) {
                for (State.Account a : state.accounts.values()) {
                    if (asked.isEmpty() ? a != me && (keyword.isEmpty() || a.nick.toLowerCase().contains(keyword)
                            || a.username.equals(keyword)) : asked.contains(a.username)) {
                        Xml.Element u = new Xml.Element("item").attr("points", a.points);
                        state.describe(a, u);
                        users.add(u);
                    }
                }
            }
            page(q, users, rq);
            return r;
        }
        if (ns.equals("jabber:moblove:gift:give")) {
            return giveGift(me, iq, q, r);
        }
        if (ns.equals("jabber:iq:moblove:rankingnew:list")) {
            return rankingNew(me, q, r);
        }
        if (ns.equals("jabber:iq:organzations:recruit:home")) { // recruiting: the organizations, the newcomers' one
            Xml.Element recommend = new Xml.Element("recommend");
            for (Xml.Element o : state.records("*", ORGS)) {
                recommend.add(new Xml.Element("item").attr("orgid", o.attr("id")).attr("name", o.attr("name"))
                        .attr("logo", o.attr("logo")));
            }
            rq.add(new Xml.Element("neworg").add(new Xml.Element("item").attr("orgid", NOVICE_ORG)
                    .attr("name", "Novices").attr("logo", ""))).add(recommend);
            return r;
        }
        if (ns.equals("jabber:iq:flowerball:query") || ns.equals("jabber:iq:flowerball:throw")) {
            return flowerBall(me, iq, q, ns, r);
        }
        if (ns.startsWith("jabber:moblove:orgbox:")) {
            return orgBox(me, iq, q, ns, r);
        }
        if (ns.equals("jabber:moblove:turncard:join")) {
            rq.addText("spend", Catalog.TURNCARD_PRICE);
            return r;
        }
        if (ns.equals("jabber:moblove:turncard:commit") && cost != null) { // paid: eight silver prizes dealt, one won
            List<Integer> prizes = new ArrayList<Integer>(Arrays.asList(10, 20, 50, 80, 100, 150, 200, 500));
            java.util.Collections.shuffle(prizes, state.random);
            int pick = 1;
            try {
                pick = Math.max(1, Math.min(8, Integer.parseInt(nz(q.field("selcard")).trim())));
            } catch (NumberFormatException ignored) {
                // the first card
            }
            synchronized (state) {
                me.jindou += prizes.get(pick - 1);
            }
            rq.add(new Xml.Element("final").attr("selcard", pick).attr("reward", prizes.get(pick - 1)));
            for (int i = 1; i <= 8; i++) {
                rq.add(new Xml.Element("card").attr("no", i).attr("reward", prizes.get(i - 1)));
            }
            return r;
        }
        if (ns.equals(ORGS + ":edit")) {
            return editOrg(me, iq, q, ns, r);
        }
        if (ns.equals(ORGS + ":signed")) {
            return signOrg(me, iq, ns, r);
        }
        if (ns.equals(ORGS + ":forbid:speak")) {
            return forbidSpeak(me, iq, q, ns, r);
        }
        if (ns.startsWith(ORGS + ":") && organization(me, q, ns, get, rq)) {
            return r;
        }
        if (ns.equals(ShowRoom.ROOMS + ":create")) {
            String id = String.valueOf(state.nextId());
            state.addRecord("*", ShowRoom.ROOMS, new Xml.Element("room").attr("id", id).attr("host", "127.0.0.1")
                    .attr("port", server.getPort()).attr("anchor", me.jid()).attr("anchornick", me.nick)
                    .attr("anchoronline", "1").attr("roomlevel", "1").attr("online", "0").attr("name", nz(q.field("name"))));
            rq.add(new Xml.Element("show").attr("host", "127.0.0.1").attr("port", server.getPort()).attr("roomid", id)
                    .attr("myrank", "0"));
            return r;
        }
        if (ns.equals(ShowRoom.ROOMS + ":home")) {
            for (Xml.Element room : state.records("*", ShowRoom.ROOMS)) {
                rq.add(room);
            }
            return r;
        }
        if (ns.equals("jabber:moblove:vip:buy") && cost != null) {
            Xml.Element item = Catalog.find("vip", q.any("id"));
            int days = item == null ? 30 : Integer.parseInt(item.attr("day"));
            synchronized (state) {
                long from = Math.max(System.currentTimeMillis(), me.vipUntil);
                me.vipUntil = from + days * 86400000L;
                me.vipLevel = Math.max(1, me.vipLevel);
                rq.addText("cost", cost.attr("price")).addText("expiredtime", me.vipUntil / 1000);
            }
            return r;
        }
        if ((ns.equals("jabber:moblove:kickout:buy") || ns.equals("jabber:moblove:advertise:buy")) && cost != null) {
            Xml.Element item = Catalog.find(ns.contains("kickout") ? "kickout" : "advertise", q.any("id"));
            long now = System.currentTimeMillis() / 1000;
            long until = now + 86400L * (item == null ? 1 : Integer.parseInt(item.attr("day")));
            state.addRecord(me.username, "jabber:moblove:privileges", new Xml.Element("item")
                    .attr("type", ns.contains("kickout") ? "kickout" : "advertise").attr("id", ns)
                    .attr("effectime", now).attr("expiredtime", until));
            rq.addText("cost", cost.attr("price")).addText("effectime", now).addText("expiredtime", until);
            return r;
        }
        if (ns.equals("jabber:moblove:lottery:draw") && cost != null) { // paid: a gift of the catalogue won into the bag
            List<Xml.Element> gifts = Catalog.LISTS.get("gifts");
            Xml.Element gift = gifts.get(state.random.nextInt(gifts.size()));
            state.addRecord(me.username, Wallet.BAG, new Xml.Element("item").attr("id", "b" + state.nextId())
                    .attr("propid", gift.attr("id")).attr("name", gift.attr("name")).attr("count", 1).attr("url", gift.attr("url2")));
            synchronized (state) {
                rq.addText("gold", me.gold).addText("giftid", gift.attr("id"));
            }
            return r;
        }
        if (ns.equals("jabber:iq:vcard:backgrounds:buy")) {
            return buyBackground(me, iq, q, ns, r);
        }
        if (ns.startsWith("jabber:moblove:loveprotect:")) {
            return loveProtect(me, iq, q, ns, r, cost);
        }
        if (ns.equals("jabber:moblove:marriage:stone:make") || ns.equals("jabber:moblove:marriage:stone:info")) {
            return stone(me, iq, q, ns, r);
        }
        if (ns.equals("jabber:moblove:marriage:request:send")) {
            return propose(me, iq, q, ns, r);
        }
        if (ns.equals("jabber:moblove:marriage:request:info") || ns.equals("jabber:moblove:marriage:response")) {
            return proposal(me, iq, q, ns, r);
        }
        if (ns.equals("jabber:iq:master:apprentice:request") || ns.equals("jabber:iq:master:apprentice:request:list")
                || ns.equals("jabber:iq:master:apprentice:status")) {
            return master(me, iq, q, ns, r);
        }
        return null;
    }

    static final String BACKGROUNDS = "jabber:iq:vcard:backgrounds";

    /**
     * A recommended page background bought in silver (802 no such background, 801 bought before, 822 the
     * silver does not reach): kept among the user's and made his card's background.
     */
    private Xml.Element buyBackground(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Xml.Element bg = Catalog.find("backgrounds", q.childText("id"));
        if (bg == null) {
            return error(iq, ns, 802);
        }
        if (containsKey(state.records(me.username, BACKGROUNDS), bg.attr("id"))) {
            return error(iq, ns, 801);
        }
        if (!state.pay(me, Catalog.price(bg, 0), true)) {
            return error(iq, ns, 822);
        }
        state.addRecord(me.username, BACKGROUNDS, new Xml.Element("item").attr("id", bg.attr("id")));
        List<Xml.Element> card = new ArrayList<Xml.Element>();
        card.add(new Xml.Element("background"));
        card.get(0).text = bg.attr("fileid");
        state.merge(me.username, VCARD, card);
        synchronized (state) {
            r.child("query").addText("id", bg.attr("id")).addText("yinbi", me.jindou);
        }
        goldChanged(me);
        return r;
    }

    static final String PROPOSALS = "marriage:proposal";

    /**
     * A proposal: to a user of the other sex whom the proposer guards (their intimacy), with a ring; the props
     * chosen are paid in gold; both sides keep the proposal and the one asked hears of it.
     */
    private Xml.Element propose(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        State.Account other = state.find(q.childText("withuser"));
        if (other == null) {
            return error(iq, ns, 998);
        }
        if (other == me) {
            return error(iq, ns, 101);
        }
        if (other.sex.equals(me.sex)) {
            return error(iq, ns, 102);
        }
        if (!state.records(me.username, PROPOSALS).isEmpty()) {
            return error(iq, ns, 111); // one proposal at a time
        }
        if (!state.records(other.username, PROPOSALS).isEmpty()) {
            return error(iq, ns, 105);
        }
        boolean guards = false;
        for (Xml.Element rec : state.records(me.username, PROTECTS)) {
            guards |= other == state.find(rec.attr("jid"));
        }
        if (!guards) {
            return error(iq, ns, 112); // not intimate enough
        }
        Xml.Element prop = q.child("prop");
        Xml.Element ring = prop == null ? null : Catalog.find("marriageprops", prop.childText("ring"));
        if (ring == null) {
            return error(iq, ns, 998); // no proposal without a ring
        }
        long price = 0;
        for (Xml.Element c : prop.children) {
            Xml.Element item = Catalog.find("marriageprops", c.text);
            price += item == null ? 0 : Catalog.price(item, 0);
        }
        if (!state.pay(me, price, false)) {
            return error(iq, ns, 108);
        }
        String id = String.valueOf(state.nextId());
        Xml.Element rec = new Xml.Element("item").attr("id", id).attr("proposer", me.jid()).attr("partner", other.jid())
                .attr("ring", ring.attr("id")).attr("state", "1");
        state.addRecord(me.username, PROPOSALS, rec);
        state.addRecord(other.username, PROPOSALS, rec.copy());
        Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "f" + state.nextId())
                .attr("from", iq.attr("to")).attr("to", other.jid());
        Xml.Element pq = new Xml.Element("query").attr("xmlns", ns).addText("marryid", id).addText("withuser", me.jid());
        state.deliver(other.username, push.add(pq), true);
        goldChanged(me);
        r.child("query").addText("marryid", id).addText("withuser", other.nick);
        return r;
    }

    /**
     * A proposal looked at (by either side: applicant and touser name it) or answered by the one asked: agreed
     * (state 2) or refused (state 3) on both sides' records; the proposer hears of the answer by a marriage message.
     */
    private Xml.Element proposal(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Xml.Element rq = r.child("query");
        State.Account applicant = state.find(q.childText("applicant"));
        State.Account to = ns.endsWith(":info") ? state.find(q.childText("touser")) : me;
        Xml.Element rec = null;
        for (Xml.Element p : applicant == null ? new ArrayList<Xml.Element>() : state.records(applicant.username, PROPOSALS)) {
            if (to != null && (p.attr("partner").equals(to.jid()) || p.attr("proposer").equals(to.jid()))) {
                rec = p;
            }
        }
        if (rec == null) {
            return error(iq, ns, 102); // no such wedding
        }
        State.Account proposer = state.find(rec.attr("proposer"));
        State.Account partner = state.find(rec.attr("partner"));
        if (ns.endsWith(":info")) {
            Xml.Element a = new Xml.Element("applicant");
            state.describe(proposer, a);
            Xml.Element t = new Xml.Element("touser");
            state.describe(partner, t);
            Xml.Element ring = new Xml.Element("ring").attr("pic", rec.attr("ring"));
            ring.text = rec.attr("ring");
            rq.add(a).add(t).add(ring).addText("state", rec.attr("state")).addText("marryid", rec.attr("id"));
            return r;
        }
        if (me != partner) {
            return error(iq, ns, 999); // only the one asked answers
        }
        if (!rec.attr("state").equals("1")) {
            return error(iq, ns, 101); // answered already
        }
        boolean agree = "agree".equals(q.childText("answer"));
        for (State.Account side : new State.Account[] {proposer, partner}) {
            for (Xml.Element p : state.records(side.username, PROPOSALS)) {
                if (p.attr("id").equals(rec.attr("id"))) {
                    state.addRecord(side.username, PROPOSALS, p.attr("state", agree ? "2" : "3"));
                }
            }
        }
        Xml.Element m = new Xml.Element("message").attr("type", "marrige").attr("from", "marriage." + State.DOMAIN)
                .attr("to", proposer.jid()).attr("id", "m" + state.nextId())
                .addText("body", me.nick + (agree ? " agree" : " refuse")).addText("marryid", rec.attr("id"));
        state.deliver(proposer.username, m, true);
        rq.addText("applicant", proposer.jid()).addText("answer", agree ? "agree" : "refuse").addText("marryid", rec.attr("id"));
        return r;
    }

    static final String BEGS = "master:begs";
    static final String MASTER = "master:of";
    static final String APPRENTICES = "master:apprentices";

    /**
     * Master and apprentice: a user without a master asks another to be his master (a user who has no master
     * himself); the master agrees or refuses; a user with apprentices is a master (status 3), one with a master
     * an apprentice (status 1), anyone else learns alone (status 0); the status tells the user's level and the level
     * an apprentice graduates at.
     */
    private Xml.Element master(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Xml.Element rq = r.child("query");
        if (ns.endsWith(":status")) {
            List<Xml.Element> master = state.records(me.username, MASTER);
            List<Xml.Element> apprentices = state.records(me.username, APPRENTICES);
            rq.addText("apprentice", !master.isEmpty() ? 1 : !apprentices.isEmpty() ? 3 : 0);
            if (!master.isEmpty()) {
                State.Account m = state.find(master.get(0).attr("jid"));
                Xml.Element me2 = new Xml.Element("master").attr("jid", m.jid());
                me2.text = m.nick;
                rq.add(me2);
            }
            List<Xml.Element> card = state.records(me.username, VCARD);
            Xml.Element exp = card.isEmpty() ? null : card.get(0).child("exp");
            String lv = exp == null || exp.attr("level") == null ? "0" : exp.attr("level"); // the user's level, as his card has it
            Xml.Element level = new Xml.Element("level").attr("current", lv).attr("target", "10");
            level.text = lv;
            rq.add(level);
            rq.addText("notice", "false"); // the graduation notice
            Xml.Element list = new Xml.Element("apprenticelist").attr("count", apprentices.size());
            for (Xml.Element rec : apprentices) {
                Xml.Element it = new Xml.Element("item").attr("status", "1");
                state.describe(state.find(rec.attr("jid")), it);
                list.add(it);
            }
            rq.add(list);
            return r;
        }
        if (ns.endsWith(":list")) {
            List<Xml.Element> begs = new ArrayList<Xml.Element>();
            for (Xml.Element rec : state.records(me.username, BEGS)) {
                Xml.Element it = new Xml.Element("apprentice").attr("comment", rec.attr("comment"));
                state.describe(state.find(rec.attr("jid")), it);
                begs.add(it);
            }
            page(q, begs, rq);
            return r;
        }
        String operate = nz(q.childText("operate"));
        State.Account other = state.find(q.childText("jid"));
        rq.addText("operate", operate).addText("jid", nz(q.childText("jid")));
        if (operate.equals("request")) {
            if (other == null || other == me) {
                return error(iq, ns, 817);
            }
            if (!state.records(me.username, MASTER).isEmpty()) {
                return error(iq, ns, 813); // already has a master
            }
            if (!state.records(me.username, APPRENTICES).isEmpty()) {
                return error(iq, ns, 820); // a master is no apprentice
            }
            if (!state.records(other.username, MASTER).isEmpty()) {
                return error(iq, ns, 817); // an apprentice takes no apprentices
            }
            state.addRecord(other.username, BEGS, new Xml.Element("item").attr("jid", me.jid()).attr("comment", nz(q.childText("comment"))));
        } else if (other == null) { // refusing all
            state.removeRecords(me.username, BEGS, null);
        } else {
            if (state.removeRecords(me.username, BEGS, other.jid()) == 0) {
                return error(iq, ns, 404);
            }
            if (operate.equals("agree")) {
                if (!state.records(other.username, MASTER).isEmpty()) {
                    return error(iq, ns, 813);
                }
                state.addRecord(other.username, MASTER, new Xml.Element("item").attr("jid", me.jid()));
                state.addRecord(me.username, APPRENTICES, new Xml.Element("item").attr("jid", other.jid()));
            }
        }
        if (other != null && other != me) { // the other side hears of it
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "f" + state.nextId())
                    .attr("from", iq.attr("to")).attr("to", other.jid());
            Xml.Element pq = new Xml.Element("query").attr("xmlns", ns).addText("operate", operate).addText("jid", me.jid());
            Xml.Element from = new Xml.Element("user");
            state.describe(me, from);
            pq.add(from);
            if (q.childText("comment") != null) {
                pq.addText("comment", q.childText("comment"));
            }
            state.deliver(other.username, push.add(pq), true);
        }
        return r;
    }

    static final String STONES = "marriage:stone";
    /** The days a sincerity stone takes to make. */
    static final int STONE_DAYS = 30;

    /**
     * Sincerity stones: made by a protector for the user guarded (one per pair), then looked at by id: made in
     * STONE_DAYS days, with the intimacy the maker's gifts to the user have made.
     */
    private Xml.Element stone(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Xml.Element rq = r.child("query");
        if (ns.endsWith(":make")) {
            State.Account other = state.find(q.childText("user"));
            boolean guards = false;
            for (Xml.Element rec : state.records(me.username, PROTECTS)) {
                guards |= other != null && other == state.find(rec.attr("jid"));
            }
            if (!guards) {
                return error(iq, ns, 102); // only a guard may make a stone for the one guarded
            }
            for (Xml.Element s : state.records("*", STONES)) {
                if (s.attr("maker").equals(me.jid()) && s.attr("user").equals(other.jid())) {
                    return error(iq, ns, 101); // one stone per pair
                }
            }
            String id = String.valueOf(state.nextId());
            state.addRecord("*", STONES, new Xml.Element("item").attr("id", id).attr("maker", me.jid())
                    .attr("user", other.jid()).attr("level", nz(q.childText("stone"))).attr("since", System.currentTimeMillis() / 1000));
            rq.addText("stoneid", id).add(new Xml.Element("user").attr("jid", other.jid()).attr("nick", other.nick));
            rq.addText("everyday", "0").addText("neck", "0").addText("kiss", "0").addText("sweet", "0").addText("magic", "0");
            return r;
        }
        for (Xml.Element s : state.records("*", STONES)) {
            if (s.attr("id").equals(q.childText("stoneid"))) {
                State.Account maker = state.find(s.attr("maker"));
                State.Account other = state.find(s.attr("user"));
                State.Account partner = me == other ? maker : other;
                // the days it has been made, those left of its 30, the intimacy made: the worth of the maker's gifts to the user
                long spend = (System.currentTimeMillis() / 1000 - Long.parseLong(s.attr("since"))) / 86400;
                long left = Math.max(0, STONE_DAYS - spend);
                rq.add(new Xml.Element("stone").attr("level", s.attr("level")).attr("user", partner.jid())
                        .attr("status", left > 0 ? "1" : "2").attr("sex", partner.sex)); // 1: being made, 2: made
                rq.add(new Xml.Element("detail").attr("yesterday", "0").attr("today", "0").attr("spend", spend)
                        .attr("total", server.gifts.given(maker, other)).attr("left", left).attr("usernick", partner.nick)
                        .attr("useravatar", partner.avatar).attr("enough", "false"));
                rq.addText("everyday", "0").addText("neck", "0").addText("kiss", "0").addText("sweet", "0").addText("magic", "0");
                return r;
            }
        }
        return error(iq, ns, 404);
    }

    static final String PROTECTS = "loveprotect:out";
    static final String PROTECTORS = "loveprotect:in";

    /**
     * Love protect: a paid protection of one user by another, listed both ways (with the owner's days in all, his
     * place by them and his gap to the first), raised to a higher level by a paid upgrade.
     */
    private Xml.Element loveProtect(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r, Xml.Element cost) {
        Xml.Element rq = r.child("query");
        State.Account other = state.find(q.childText("jid"));
        if (ns.endsWith(":enable") && cost != null) {
            if (other == null || other == me) {
                return error(iq, ns, other == null ? 101 : 104);
            }
            Xml.Element item = Catalog.find("loveprotect", q.any("id"));
            String level = item == null ? "1" : item.attr("level");
            long now = System.currentTimeMillis() / 1000;
            state.addRecord(me.username, PROTECTS, new Xml.Element("item").attr("jid", other.jid()).attr("level", level).attr("since", now));
            state.addRecord(other.username, PROTECTORS, new Xml.Element("item").attr("jid", me.jid()).attr("level", level).attr("since", now));
            return r;
        }
        if (ns.endsWith(":upgrade") && cost != null) { // a guard of one's raised to the level of the item bought
            Xml.Element item = Catalog.find("loveprotect", q.any("id"));
            Xml.Element mine = null;
            for (Xml.Element rec : state.records(me.username, PROTECTS)) {
                mine = other != null && other == state.find(rec.attr("jid")) ? rec : mine;
            }
            if (mine == null) {
                return error(iq, ns, 101); // no guard to upgrade
            }
            if (item == null || Integer.parseInt(item.attr("level")) <= Integer.parseInt(mine.attr("level"))) {
                return error(iq, ns, 103);
            }
            state.addRecord(me.username, PROTECTS, mine.attr("level", item.attr("level")));
            for (Xml.Element rec : state.records(other.username, PROTECTORS)) {
                if (me == state.find(rec.attr("jid"))) {
                    state.addRecord(other.username, PROTECTORS, rec.attr("level", item.attr("level")));
                }
            }
            rq.addText("newlevel", item.attr("level"));
            return r;
        }
        if (ns.endsWith(":list:out") || ns.endsWith(":list:in")) {
            boolean out = ns.endsWith(":out");
            State.Account owner = out || other == null ? me : other;
            boolean mine = false;
            for (Xml.Element rec : state.records(owner.username, out ? PROTECTS : PROTECTORS)) {
                State.Account a = state.find(rec.attr("jid"));
                if (a == null) {
                    continue;
                }
                mine |= a == me;
                Xml.Element it = new Xml.Element("item").attr("username", a.username); // this module names users by user name
                state.describe(a, it);
                long days = guardDays(rec);
                rq.add(new Xml.Element("protect").attr("level", rec.attr("level")).add(it.attr("days", days)));
            }
            // the owner's days of guarding (or being guarded) in all, his place among all users by them, his gap to the first
            long total = guardDays(owner, out ? PROTECTS : PROTECTORS);
            long first = total;
            int rank = 1;
            synchronized (state) {
                for (State.Account a : new ArrayList<State.Account>(state.accounts.values())) {
                    long theirs = guardDays(a, out ? PROTECTS : PROTECTORS);
                    rank += theirs > total ? 1 : 0;
                    first = Math.max(first, theirs);
                }
            }
            Xml.Element extend = new Xml.Element("extend").attr("totaldays", total).attr("rank", rank).attr("gap", first - total);
            if (!out) {
                extend.attr("mineprotect", mine ? "true" : "false");
            }
            rq.add(extend);
            return r;
        }
        State.Account protector = state.find(q.childText("protector"));
        if ((ns.endsWith(":info") || ns.endsWith(":dissolve")) && other != null && protector != null) {
            Xml.Element found = null;
            for (Xml.Element rec : state.records(other.username, PROTECTORS)) {
                if (protector == state.find(rec.attr("jid"))) {
                    found = rec;
                }
            }
            if (found == null) {
                return error(iq, ns, 404);
            }
            if (ns.endsWith(":dissolve")) {
                if (me != other && me != protector) {
                    return error(iq, ns, 403);
                }
                state.removeRecords(other.username, PROTECTORS, protector.jid());
                state.removeRecords(protector.username, PROTECTS, other.jid());
                return r;
            }
            long days = guardDays(found);
            int rank = 1; // the guard's place among the user's guards, the longest first
            for (Xml.Element rec : state.records(other.username, PROTECTORS)) {
                rank += Long.parseLong(rec.attr("since")) < Long.parseLong(found.attr("since")) ? 1 : 0;
            }
            rq.addText("jid", other.username).addText("protector", protector.username).addText("level", found.attr("level"))
                    .addText("days", days).addText("rank", rank);
            String stoneId = "0"; // no stone yet
            for (Xml.Element st : state.records("*", STONES)) {
                if (st.attr("maker").equals(protector.jid()) && st.attr("user").equals(other.jid())) {
                    stoneId = st.attr("id");
                }
            }
            boolean married = false; // the two are married (the proposal's state 5)
            for (Xml.Element p : state.records(protector.username, PROPOSALS)) {
                married |= "5".equals(p.attr("state")) && (p.attr("proposer").equals(other.jid()) || p.attr("partner").equals(other.jid()));
            }
            rq.add(new Xml.Element("stone").attr("id", stoneId).attr("needdays", STONE_DAYS).attr("married", married ? "true" : "false"));
            return r;
        }
        return null;
    }

    /** The days of all of a user's guards of one side (PROTECTS or PROTECTORS). */
    private long guardDays(State.Account a, String side) {
        long days = 0;
        for (Xml.Element rec : state.records(a.username, side)) {
            days += guardDays(rec);
        }
        return days;
    }

    /** The days a guard has stood, the day it began counting as one. */
    static long guardDays(Xml.Element rec) {
        return (System.currentTimeMillis() / 1000 - Long.parseLong(rec.attr("since"))) / 86400 + 1;
    }

    private static boolean containsKey(List<Xml.Element> records, String key) {
        for (Xml.Element e : records) {
            if (key != null && key.equals(State.key(e))) {
                return true;
            }
        }
        return false;
    }

    /** The profile card parseVCard reads, from the account and the user's own vcard edits. */
    Xml.Element vcard(State.Account a, boolean other) {
        Xml.Element v = new Xml.Element("vcard");
        List<Xml.Element> edits = state.records(a.username, VCARD);
        synchronized (state) {
            v.addText("jid", a.jid()).addText("nick", a.nick).addText("sex", a.sex).addText("birthday", a.birthday);
            // every card names a place, empty until the user sets one (the client reads both)
            v.addText("province", "").addText("city", "");
            if (!other) {
                v.addText("gold", a.gold).addText("jindou", a.jindou).addText("points", a.points);
                v.addText("email", a.email).addText("phone", a.phone);
            }
            v.addText("vip", a.vip() > 0 ? "1" : "0").addText("viplevel", a.vip());
            v.addText("online", state.online.containsKey(a.username) ? "true" : "false");
            v.addText("regtype", a.third.isEmpty() ? (a.phone.isEmpty() ? "email" : "phone") : a.third.split(":")[0]);
        }
        if (!edits.isEmpty()) {
            for (Xml.Element f : edits.get(0).children) {
                Xml.Element old = v.child(f.name);
                if (old != null) {
                    v.children.set(v.children.indexOf(old), f);
                } else {
                    v.add(f);
                }
            }
        }
        Xml.Element photos = v.child("photos");
        if (photos != null) {
            photos.attr("count", photos.children.size());
        }
        server.sworn.card(a, v);
        return v;
    }

    /**
     * The client's word of a gift that /Charge/giftsend.action has already paid and delivered (it sends this
     * only after that answered 200): nothing is charged or stored again.
     */
    private Xml.Element giveGift(State.Account me, Xml.Element iq, Xml.Element q, Xml.Element r) {
        State.Account to = state.find(q.field("jid"));
        Xml.Element gift = Catalog.find("gifts", q.field("giftid"));
        if (to == null || gift == null) {
            return error(iq, q.attr("xmlns"), 404);
        }
        r.child("query").addText("jid", to.jid()).addText("giftid", gift.attr("id"))
                .addText("cost", Catalog.price(gift, me.vip()));
        return r;
    }

    /** A paid gift lands in the receiver's gift list and is pushed to the receiver. */
    void received(State.Account from, State.Account to, Xml.Element gift, int count) {
        int points = 0;
        try {
            points = Integer.parseInt(nz(gift.attr("points")));
        } catch (NumberFormatException ignored) {
            // no points
        }
        synchronized (state) {
            to.points += (long) points * count;
            count(state.family(to.username, GIFTS, true), from, gift, count);
        }
        server.gifts.received(from, to, gift, count);
        Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "g" + state.nextId())
                .attr("from", "gift." + State.DOMAIN).attr("to", to.jid());
        push.add(new Xml.Element("query").attr("xmlns", "jabber:moblove:gift:receive").add(new Xml.Element("gift")
                .attr("nick", from.nick).attr("id", gift.attr("id")).attr("jid", from.jid()).attr("name", gift.attr("name"))
                .attr("url", gift.attr("url2")).attr("type", gift.attr("type")).attr("exchangecount", "0")
                .attr("gold", gift.attr("price")).attr("earnpoints", points * count).attr("customize", "0")));
        state.deliver(to.username, push, false);
        goldChanged(to);
    }

    /** A rank board (Ranks.board: nvshen, meili, fuhao, xinren); the caller's own place in "my". */
    private Xml.Element rankingNew(final State.Account me, Xml.Element q, Xml.Element r) {
        final String type = nz(q.childText("maintype"));
        if (type.equals("kge")) {
            return server.ranks.kgeWeek(me, q, r); // the singers (Ranks)
        }
        List<State.Account> users = server.ranks.board(type);
        Xml.Element rq = r.child("query");
        rq.addText("maintype", type).addText("area", nz(q.childText("area"))).addText("scope", nz(q.childText("scope")));
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (int i = 0; i < users.size(); i++) {
            State.Account a = users.get(i);
            Xml.Element it = new Xml.Element("item").attr("rank", i + 1).attr("gotpoints", a.points)
                    .attr("glamour", a.points).attr("popularity", a.points).attr("totalcost", a.spent);
            state.describe(a, it);
            items.add(it);
        }
        Xml.Element list = new Xml.Element("items");
        page(q, items, list);
        list.attr("more", nz(list.childText("more")).equals("true") ? "true" : "false");
        for (Xml.Element c : list.children) {
            if (c.name.equals("item")) {
                rq.add(c);
            }
        }
        rq.add(new Xml.Element("items").attr("more", list.attr("more")));
        rq.add(new Xml.Element("my").attr("rank", users.indexOf(me) + 1).attr("gap", "0"));
        return r;
    }

    /** Organizations: shared records ("*"), membership per user. False = leave it to the store. */
    private boolean organization(State.Account me, Xml.Element q, String ns, boolean get, Xml.Element rq) {
        String verb = ns.substring(ORGS.length() + 1);
        String myOrg = null;
        List<Xml.Element> mine = state.records(me.username, "org:mine");
        if (!mine.isEmpty()) {
            myOrg = mine.get(0).attr("id");
        }
        String id = q.field("id") != null ? q.field("id") : q.field("orgid");
        if (verb.equals("create")) {
            String newId = String.valueOf(state.nextId());
            state.addRecord("*", ORGS, new Xml.Element("item").attr("id", newId).attr("name", nz(q.field("name")))
                    .attr("logo", nz(q.field("logo"))).attr("largelogo", nz(q.field("largelogo")))
                    .attr("join", nz(q.field("join"))).attr("namecolor", "").attr("weekgp", "0").attr("level", "1")
                    .attr("leveltitle", "").attr("curnum", "1").attr("maxnum", "50").attr("creator", me.jid())
                    .attr("bznick", me.nick));
            joinOrg(me, newId, "1");
            joined(me, findOrg(newId), "1");
            rq.addText("id", newId).addText("name", nz(q.field("name")));
            return true;
        }
        if (verb.equals("join")) {
            if (id == null || findOrg(id) == null) {
                return false;
            }
            String join = nz(findOrg(id).attr("join"));
            if (join.equals("验证") || join.equalsIgnoreCase("verify")) {
                state.addRecord("org:requests:" + id, "requests", new Xml.Element("item").attr("jid", me.jid()));
            } else {
                joinOrg(me, id, "3");
                rq.add(new Xml.Element("passed"));
                joined(me, findOrg(id), "3");
            }
            rq.addText("id", id);
            return true;
        }
        if (verb.equals("exit") || verb.equals("dissolve")) {
            if (myOrg != null) {
                state.removeRecords("org:members:" + myOrg, "members", me.jid());
                state.removeRecords(me.username, "org:mine", null);
                if (verb.equals("dissolve")) {
                    state.removeRecords("*", ORGS, myOrg);
                }
            }
            return true;
        }
        if (verb.equals("recommend")) {
            synchronized (state) {
                if (findOrg(NOVICE_ORG) == null) { // the standing organization for newcomers (level 3 or below)
                    state.addRecord("*", ORGS, new Xml.Element("item").attr("id", NOVICE_ORG).attr("name", "Novices")
                            .attr("logo", "").attr("largelogo", "").attr("join", "direct").attr("namecolor", "")
                            .attr("weekgp", "0").attr("level", "1").attr("leveltitle", "").attr("curnum", "0")
                            .attr("maxnum", "5000").attr("creator", "").attr("bznick", ""));
                }
            }
            rq.add(new Xml.Element("newitem").attr("id", NOVICE_ORG).attr("name", "Novices").attr("logo", ""));
        }
        if (verb.equals("getall") || verb.equals("search") || verb.equals("recommend")) {
            Xml.Element own = myOrg == null ? null : findOrg(myOrg);
            if (own != null && verb.equals("getall")) {
                String rank = "3";
                for (Xml.Element m : state.records("org:members:" + myOrg, "members")) {
                    rank = me.jid().equals(m.attr("jid")) ? m.attr("rank") : rank;
                }
                rq.add(new Xml.Element("myorg").addText("id", own.attr("id")).addText("name", own.attr("name"))
                        .addText("logo", own.attr("logo")).addText("rank", rank).addText("open", own.attr("join")));
            }
            String keyword = nz(q.field("keyword")).toLowerCase();
            List<Xml.Element> items = new ArrayList<Xml.Element>();
            for (Xml.Element o : state.records("*", ORGS)) {
                if (keyword.isEmpty() || o.attr("name").toLowerCase().contains(keyword) || o.attr("id").equals(keyword)) {
                    o.attr("curnum", state.records("org:members:" + o.attr("id"), "members").size());
                    items.add(o);
                }
            }
            page(q, items, rq);
            return true;
        }
        if (verb.equals("specific:query")) {
            Xml.Element o = findOrg(id == null ? myOrg : id);
            if (o == null) {
                return false;
            }
            for (java.util.Map.Entry<String, String> a : o.attrs.entrySet()) {
                rq.addText(a.getKey(), a.getValue());
            }
            // the asker's role in it (1 chairman, 2 deputy, 3 member, 0 none) and its members
            String role = "0";
            Xml.Element members = new Xml.Element("members").attr("max", o.attr("maxnum"));
            for (Xml.Element m : state.records("org:members:" + o.attr("id"), "members")) {
                State.Account a = state.find(m.attr("jid"));
                if (a == me) {
                    role = m.attr("rank");
                }
                members.add(new Xml.Element("item").attr("jid", m.attr("jid")).attr("level", m.attr("rank"))
                        .attr("nick", a == null ? "" : a.nick).attr("avatar", a == null ? "" : a.avatar));
            }
            rq.addText("myorg", role).add(members.attr("cur", members.children.size()));
            return true;
        }
        if (verb.equals("members:list")) {
            String org = id == null ? myOrg : id;
            List<Xml.Element> members = new ArrayList<Xml.Element>();
            for (Xml.Element m : state.records("org:members:" + org, "members")) {
                State.Account a = state.find(m.attr("jid"));
                if (a != null) {
                    state.describe(a, m);
                }
                members.add(m);
            }
            page(q, members, rq);
            return true;
        }
        return false;
    }

    /**
     * The organization's treasure boxes, gold and silver: info tells the keys the user holds ("orgbox:keys"), the
     * price and the prizes (the gift catalogue); open uses a key or pays the price (825 gold / 826 silver short,
     * 823/824 no key) and gives one prize, kept among the user's box prizes ("orgbox:prizes").
     */
    private Xml.Element orgBox(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Xml.Element rq = r.child("query");
        boolean gold = !"jindou".equals(q.field("type"));
        String keyKind = gold ? "goldkey" : "silverkey";
        int keys = 0;
        for (Xml.Element k : state.records(me.username, "orgbox:keys")) {
            keys += keyKind.equals(k.attr("id")) ? Integer.parseInt(k.attr("count")) : 0;
        }
        List<Xml.Element> prizes = Catalog.LISTS.get("gifts");
        if (ns.endsWith(":info")) {
            rq.add(new Xml.Element(gold ? "gold" : "jindou")).addText(keyKind, keys)
                    .addText(gold ? "costgold" : "costjindou", gold ? BOX_GOLD : BOX_JINDOU);
            for (Xml.Element p : prizes) {
                rq.add(new Xml.Element("item").attr("props", p.attr("id")).attr("propsname", p.attr("name"))
                        .attr("fileid", p.attr("url2")));
            }
            return r;
        }
        if (!ns.endsWith(":open")) {
            return r; // exit: nothing kept
        }
        synchronized (state) {
            if ("use".equals(q.field("key"))) {
                if (keys <= 0) {
                    return error(iq, ns, gold ? 823 : 824);
                }
                state.addRecord(me.username, "orgbox:keys", new Xml.Element("item").attr("id", keyKind).attr("count", keys - 1));
            } else if (gold ? me.gold < BOX_GOLD : me.jindou < BOX_JINDOU) {
                return error(iq, ns, gold ? 825 : 826);
            } else {
                state.pay(me, gold ? BOX_GOLD : BOX_JINDOU, !gold);
            }
        }
        Xml.Element p = prizes.get(state.random.nextInt(prizes.size()));
        Xml.Element prize = new Xml.Element("item").attr("props", p.attr("id")).attr("propsname", p.attr("name"))
                .attr("fileid", p.attr("url2"));
        state.addRecord(me.username, "orgbox:prizes", prize.copy().attr("id", "p" + state.nextId()));
        rq.add(prize);
        goldChanged(me);
        return r;
    }

    /**
     * The flower ball: it falls to as many other users as it names, at BALL_PRICE gold each (405 when the gold
     * does not cover it), carrying its text and the silver (jindou) it offers (821 when that is not there); the
     * query prices it, the throw pays for it and drops it (a flowerballfall message, kept for one offline).
     */
    private Xml.Element flowerBall(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        Xml.Element rq = r.child("query");
        int number = 1;
        int jindou = 0;
        try {
            number = Math.max(1, Integer.parseInt(nz(q.childText("number")).trim()));
        } catch (NumberFormatException ignored) {
            // one receiver
        }
        try {
            jindou = Math.max(0, Integer.parseInt(nz(q.childText("jindou")).trim()));
        } catch (NumberFormatException ignored) {
            // no silver
        }
        int cost = number * BALL_PRICE;
        if (ns.endsWith(":query")) {
            rq.addText("cost", cost).addText("exp", number).addText("glamour", "0").addText("freeline", "0");
            return r;
        }
        synchronized (state) {
            if (me.gold < cost) {
                return error(iq, ns, 405);
            }
            if (me.jindou < jindou) {
                return error(iq, ns, 821);
            }
            state.pay(me, cost, false);
            state.pay(me, jindou, true);
        }
        String ballId = "b" + state.nextId();
        List<State.Account> to = new ArrayList<State.Account>();
        synchronized (state) {
            for (State.Account a : state.accounts.values()) {
                if (a != me && to.size() < number) {
                    to.add(a);
                }
            }
        }
        Xml.Element ball = new Xml.Element("item").attr("id", ballId).attr("jid", me.jid()).attr("jindou", jindou)
                .attr("text", nz(q.childText("text")));
        for (State.Account a : to) {
            ball.add(new Xml.Element("to").attr("jid", a.jid()));
            Xml.Element m = new Xml.Element("message").attr("type", "flowerballfall").attr("from", "flowerball." + State.DOMAIN)
                    .attr("to", a.jid()).attr("id", "m" + state.nextId()).addText("body", nz(q.childText("text")))
                    .addText("ballid", ballId).addText("seconds", "60");
            state.deliver(a.username, m, true);
        }
        state.addRecord("*", "flowerball", ball);
        synchronized (state) {
            rq.addText("cost", cost).addText("jindou", me.jindou).addText("ballid", ballId);
        }
        goldChanged(me);
        return r;
    }

    /** The chairman's (1) or a deputy's (2) change of the organization's name, logos, signature, settings. */
    private Xml.Element editOrg(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        List<Xml.Element> mine = state.records(me.username, "org:mine");
        Xml.Element org = mine.isEmpty() ? null : findOrg(mine.get(0).attr("id"));
        if (org == null) {
            return error(iq, ns, 801);
        }
        String rank = "3";
        for (Xml.Element m : state.records("org:members:" + org.attr("id"), "members")) {
            rank = me.jid().equals(m.attr("jid")) ? m.attr("rank") : rank;
        }
        if (!rank.equals("1") && !rank.equals("2")) {
            return error(iq, ns, 802);
        }
        synchronized (state) {
            for (Xml.Element c : q.children) {
                org.attr(c.name.equals("open") ? "join" : c.name, c.text);
            }
            state.addRecord("*", ORGS, org); // in place of the old one (same id)
        }
        return r;
    }

    /**
     * The daily sign-in of a member: 801 outside an organization, 802 when already signed today; otherwise the
     * day is kept, the run of days counted (broken when yesterday was missed) and the reward given: glory to the
     * organization's week points.
     */
    private Xml.Element signOrg(State.Account me, Xml.Element iq, String ns, Xml.Element r) {
        List<Xml.Element> mine = state.records(me.username, "org:mine");
        if (mine.isEmpty() || findOrg(mine.get(0).attr("id")) == null) {
            return error(iq, ns, 801);
        }
        long today = System.currentTimeMillis() / 86400000L;
        List<Xml.Element> signs = state.records(me.username, "org:sign");
        Xml.Element last = signs.isEmpty() ? null : signs.get(0);
        long lastDay = last == null ? -1 : Long.parseLong(last.attr("day"));
        if (lastDay == today) {
            Xml.Element e = error(iq, ns, 802);
            e.child("query").addText("leftchance", "0");
            return e;
        }
        int run = lastDay == today - 1 ? Integer.parseInt(last.attr("run")) + 1 : 1;
        int glory = 10;
        synchronized (state) {
            Xml.Element org = findOrg(mine.get(0).attr("id"));
            org.attr("weekgp", Integer.parseInt(nz(org.attr("weekgp")).isEmpty() ? "0" : org.attr("weekgp")) + glory);
            state.addRecord("*", ORGS, org); // in place of the old one (same id)
        }
        state.removeRecords(me.username, "org:sign", null);
        state.addRecord(me.username, "org:sign", new Xml.Element("item").attr("day", today).attr("run", run));
        r.child("query").addText("glory", glory).addText("continuation", run).addText("leftchance", "0")
                .addText("broken", lastDay >= 0 && run == 1 ? "1" : "0");
        return r;
    }

    /**
     * The chairman (1) or a deputy (2) silences a member on the organization's plaza: 101 when the asker may not,
     * 102 when the user is no member; the member keeps the organization among its silencings ("org:forbidden").
     */
    private Xml.Element forbidSpeak(State.Account me, Xml.Element iq, Xml.Element q, String ns, Xml.Element r) {
        List<Xml.Element> mine = state.records(me.username, "org:mine");
        String org = mine.isEmpty() ? "" : mine.get(0).attr("id");
        String jid = nz(q.childText("jid"));
        String myRank = "0";
        boolean member = false;
        for (Xml.Element m : state.records("org:members:" + org, "members")) {
            myRank = me.jid().equals(m.attr("jid")) ? m.attr("rank") : myRank;
            member |= m.attr("jid").equals(jid) || m.attr("jid").equals(jid + "@" + State.DOMAIN);
        }
        if (!myRank.equals("1") && !myRank.equals("2")) {
            return error(iq, ns, 101);
        }
        if (!member) {
            return error(iq, ns, 102);
        }
        state.addRecord(state.find(jid).username, "org:forbidden", new Xml.Element("item").attr("id", org));
        r.child("query").addText("jid", jid);
        return r;
    }

    /** Tells a new member's client its organization (jabber:iq:organizations:join:success). */
    private void joined(State.Account a, Xml.Element org, String rank) {
        Xml.Element q = new Xml.Element("query").attr("xmlns", ORGS + ":join:success").addText("id", org.attr("id"))
                .addText("logo", org.attr("logo")).addText("rank", rank).addText("title", "").addText("weekgp", org.attr("weekgp"));
        Xml.Element name = new Xml.Element("name").attr("color", org.attr("namecolor"));
        name.text = org.attr("name");
        q.add(name);
        state.deliver(a.username, new Xml.Element("iq").attr("type", "set").attr("id", "o" + state.nextId())
                .attr("from", "organizations." + State.DOMAIN).attr("to", a.jid()).add(q), false);
    }

    /**
     * At each login the client is told what founding an organization takes (level, price in gold and in silver;
     * the gold price is the one Catalog charges) and how many join requests wait; a member is told its
     * organization, as at the join.
     */
    void memberOnLogin(State.Account a) {
        int price = (Integer) Catalog.PAID.get(ORGS + ":create")[2];
        Xml.Element info = new Xml.Element("query").attr("xmlns", ORGS + ":infor").addText("explevel", ORG_LEVEL)
                .addText("normalprice", price).addText("normalpricejd", price * 10).addText("lastavatar", "");
        List<Xml.Element> own = state.records(a.username, "org:mine");
        info.addText("reqcnt", own.isEmpty() ? 0 : state.records("org:requests:" + own.get(0).attr("id"), "requests").size());
        state.deliver(a.username, new Xml.Element("iq").attr("type", "set").attr("id", "o" + state.nextId())
                .attr("from", "organizations." + State.DOMAIN).attr("to", a.jid()).add(info), false);
        List<Xml.Element> mine = state.records(a.username, "org:mine");
        Xml.Element org = mine.isEmpty() ? null : findOrg(mine.get(0).attr("id"));
        if (org != null) {
            String rank = "3";
            for (Xml.Element m : state.records("org:members:" + org.attr("id"), "members")) {
                rank = a.jid().equals(m.attr("jid")) ? m.attr("rank") : rank;
            }
            joined(a, org, rank);
        }
    }

    private Xml.Element findOrg(String id) {
        for (Xml.Element o : state.records("*", ORGS)) {
            if (o.attr("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    private void joinOrg(State.Account me, String id, String rank) {
        state.removeRecords(me.username, "org:mine", null);
        state.addRecord(me.username, "org:mine", new Xml.Element("item").attr("id", id));
        state.addRecord("org:members:" + id, "members", new Xml.Element("item").attr("jid", me.jid()).attr("rank", rank));
    }

    // ---- the generic store ---------------------------------------------------------------------------

    private Xml.Element generic(State.Account me, Xml.Element iq, Xml.Element q, String ns, boolean get) {
        Xml.Element r = reply(iq, ns);
        Xml.Element rq = r.child("query");
        String family = family(ns);
        String verb = verb(ns);
        if (get) {
            State.Account who = state.find(q.field("jid"));
            if (who == null) {
                who = state.find(q.field("username"));
            }
            String owner = who == null ? me.username : who.username;
            State.Family f;
            synchronized (state) {
                f = state.family(owner, family, false);
            }
            List<Xml.Element> records = state.records(owner, family);
            if (f != null && f.single) {
                for (Xml.Element field : records.get(0).children) {
                    rq.add(field);
                }
                return r;
            }
            List<Xml.Element> items = new ArrayList<Xml.Element>();
            for (Xml.Element rec : records) {
                items.add(item(rec, family.equals(GIFTS) ? "gift" : "item"));
            }
            page(q, items, rq);
            return r;
        }
        if (DEL_VERBS.contains(verb)) {
            String key = State.key(q);
            state.removeRecords(me.username, family, key);
            if (family.equals(FAVORITES) && key != null) {
                state.removeRecords(State.local(key), FANS, me.jid());
            }
        } else if (ADD_VERBS.contains(verb) || family.equals(FAVORITES) && !ns.equals(family)) {
            Xml.Element rec = new Xml.Element("item");
            for (java.util.Map.Entry<String, String> a : q.attrs.entrySet()) {
                if (!a.getKey().equals("xmlns")) {
                    rec.attr(a.getKey(), a.getValue());
                }
            }
            for (Xml.Element c : q.children) {
                rec.add(c.copy());
            }
            rec.attr("time", System.currentTimeMillis() / 1000);
            state.addRecord(me.username, family, rec);
            if (family.equals(FAVORITES) && State.key(rec) != null) {
                State.Account target = state.find(State.key(rec));
                if (target != null) {
                    Xml.Element fan = new Xml.Element("item").attr("jid", me.jid()).attr("time", System.currentTimeMillis() / 1000);
                    state.addRecord(target.username, FANS, fan);
                }
            }
        } else {
            state.merge(me.username, family, q.children);
        }
        // echo the request, with the profile of a user it names, as the set readers expect
        for (Xml.Element c : q.children) {
            rq.add(c.copy());
        }
        State.Account named = state.find(q.childText("jid"));
        if (named != null) {
            Xml.Element face = new Xml.Element("u");
            state.describe(named, face);
            for (java.util.Map.Entry<String, String> a : face.attrs.entrySet()) {
                if (rq.child(a.getKey()) == null) {
                    rq.addText(a.getKey(), a.getValue());
                }
            }
            rq.addText("number", state.records(me.username, family).size());
            Xml.Element user = new Xml.Element("user");
            state.describe(named, user);
            rq.add(user);
            if (FORWARD.contains(ns) && named != me) {
                Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "f" + state.nextId())
                        .attr("from", iq.attr("to")).attr("to", named.jid());
                Xml.Element pq = new Xml.Element("query").attr("xmlns", ns);
                Xml.Element from = new Xml.Element("user");
                state.describe(me, from);
                pq.add(from).addText("jid", me.jid());
                for (Xml.Element c : q.children) {
                    if (!c.name.equals("jid")) {
                        pq.add(c.copy());
                    }
                }
                state.deliver(named.username, push.add(pq), true);
            }
            if (ns.equals(FAVORITES + ":add")) {
                server.people.followed(me, rq);
            }
        }
        return r;
    }

    /** A stored record as a list element: its simple fields become attributes, users described. */
    private Xml.Element item(Xml.Element rec, String name) {
        if (!rec.name.equals("item") && !rec.name.equals("record")) {
            return rec;
        }
        Xml.Element it = new Xml.Element(name);
        it.attrs.putAll(rec.attrs);
        for (Xml.Element c : rec.children) {
            if (c.children.isEmpty() && c.attrs.isEmpty()) {
                it.attrs.put(c.name, c.text);
            } else {
                it.add(c);
            }
        }
        State.Account a = state.find(it.attr("jid"));
        if (a != null) {
            state.describe(a, it);
        }
        return it;
    }

    /** Applies index@start/@end, page@start/@count, start/end or page/count bounds, if any. */
    /** Counts a gift in a list of received gifts (one row a gift, its count and its last sender). */
    static void count(State.Family f, State.Account from, Xml.Element gift, int count) {
        Xml.Element rec = null;
        for (Xml.Element e : f.records) {
            if (gift.attr("id").equals(e.attr("id"))) {
                rec = e;
            }
        }
        if (rec == null) {
            rec = new Xml.Element("gift").attr("id", gift.attr("id")).attr("name", gift.attr("name"))
                    .attr("url2", gift.attr("url2")).attr("type", gift.attr("type")).attr("customize", "0")
                    .attr("count", "0").attr("sumcount", "0");
            f.records.add(rec);
        }
        rec.attr("count", Integer.parseInt(rec.attr("count")) + count);
        rec.attr("sumcount", Integer.parseInt(rec.attr("sumcount")) + count);
        rec.attr("sender", from.jid());
    }

    static void page(Xml.Element q, List<Xml.Element> items, Xml.Element into) {
        int start = 0;
        int end = Integer.MAX_VALUE;
        boolean paged = false;
        try {
            Xml.Element index = q.child("index");
            Xml.Element page = q.child("page");
            if (index != null && index.attr("start") != null) {
                start = Integer.parseInt(index.attr("start"));
                end = index.attr("end") != null ? Integer.parseInt(index.attr("end")) + 1 : end;
                paged = true;
            } else if (page != null && page.attr("start") != null) {
                start = Integer.parseInt(page.attr("start"));
                end = start + Integer.parseInt(page.attr("count"));
                paged = true;
            } else if (q.childText("start") != null) {
                start = Integer.parseInt(q.childText("start"));
                end = q.childText("end") != null ? Integer.parseInt(q.childText("end")) + 1 : end;
                paged = true;
            } else if (page != null && !page.text.isEmpty() && q.childText("count") != null) {
                int size = Integer.parseInt(q.childText("count"));
                start = Math.max(0, Integer.parseInt(page.text) - 1) * size;
                end = start + size;
                paged = true;
            }
        } catch (NumberFormatException e) {
            start = 0;
            end = Integer.MAX_VALUE;
        }
        start = Math.max(0, start);
        for (int i = start; i < Math.min(end, items.size()); i++) {
            into.add(items.get(i));
        }
        if (paged) {
            into.addText("count", items.size());
            into.addText("more", end < items.size() ? "true" : "false");
        }
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A number the request carries, or dflt where it carries none. */
    static int num(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
