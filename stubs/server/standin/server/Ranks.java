/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code:
 * the hall of fame, the organization boards and the K-song (voice) boards.
 *
 * Hall of fame (honors.mk): a user's glory is the glamour of the medal levels lit (Honors: 10 for each level's
 * number, so lighting levels 1 and 2 of a medal gives 30). Every user with glory is in the hall, on the first
 * line from 100, the second from 30, the third below; hall:of:fame:list:level answers the three lines (read
 * by HallOfFameForGroupParser, with the glory the asker lacks for the next line), hall:of:fame:list the users,
 * the best man and the best woman first (HallOfFameParser).
 *
 * Organization boards (orgrank.mk): glory (the week points that the members' sign-ins earn), activity (the
 * members signed in today) and flowers (the flowers given to the voices on its plaza), best first, with the
 * asker's organization's place (OrganizationWeiWang/Active/HotRankParser).
 *
 * K-song: a song is a voice post on an organization's plaza (Plaza); its score is its praises and flowers.
 * plaza:songs:list answers a user's songs of the last seven days, plaza:songs:history the older ones, with the
 * user, the organization and the K-song rank (KgePersonalDetailsParser, KgeHistoryParser); kgerank:users ranks
 * the singers by the score of all their songs, with the asker's place (KgeDetailsParser), as does the rank tab's K-song
 * board (rankingnew:list, maintype kge).
 *
 * User boards (board): the goddesses (women) and glamour by the points that the gifts they received earned,
 * the rich by the gold they spent, the newcomers newest first; the rank tab's boards (rankingnew:list, maintype
 * nvshen, meili, fuhao, xinren), HTTP /ranking (ranking=the same) and the older ranking:popular (the goddesses),
 * :rich, :glamour and :rookie2 (RankActivity's readSearchResults, each user with boardItem's measures).
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Ranks {

    static final String HALL = "jabber:iq:moblove:hall:of:fame:list";
    static final String ORGRANK = "jabber:iq:organizations:orgrank:";
    static final String SONGS = "jabber:iq:plaza:songs:";
    static final String KGERANK = "jabber:iq:kgerank:users";
    static final String RANKING = "jabber:iq:moblove:ranking:";
    static final int WEEK = 7 * 86400;
    /** The glory that the first and the second line of the hall take. */
    private static final int[] LINES = { 100, 30 };

    private final State state;

    Ranks(StandInServer server) {
        this.state = server.state;
    }

    /** The answer to a rank request, or null when it is none of these. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        if (ns.equals(HALL + ":level")) {
            hallLines(me, q, rq);
        } else if (ns.equals(HALL)) {
            hallList(q, rq);
        } else if (ns.startsWith(ORGRANK)) {
            orgBoard(me, q, ns.substring(ORGRANK.length()), rq);
        } else if (ns.equals(SONGS + "list") || ns.equals(SONGS + "history")) {
            State.Account who = state.find(q.childText("jid"));
            songs(who == null ? me : who, q, ns.endsWith("list"), rq);
        } else if (ns.equals(KGERANK)) {
            kgeBoard(me, q, rq);
        } else if (boardOf(ns) != null) {
            List<Xml.Element> items = new ArrayList<Xml.Element>();
            for (State.Account a : board(boardOf(ns))) {
                items.add(boardItem(a));
            }
            Iqs.page(q, items, rq);
        } else {
            return null;
        }
        return r;
    }

    // ---- user boards -------------------------------------------------------------------------------

    /** The rank tab's name of an older board (ranking:popular, :rich, :glamour, :rookie2), or null. */
    private static String boardOf(String ns) {
        String[][] names = { { "popular", "nvshen" }, { "rich", "fuhao" }, { "glamour", "meili" }, { "rookie2", "xinren" } };
        for (String[] n : names) {
            if (ns.equals(RANKING + n[0])) {
                return n[1];
            }
        }
        return null;
    }

    /** The users of a board (nvshen, meili, fuhao or xinren), best first. */
    List<State.Account> board(final String board) {
        List<State.Account> users = new ArrayList<State.Account>();
        synchronized (state) {
            for (State.Account a : state.accounts.values()) {
                if (!board.equals("nvshen") || People.female(a)) {
                    users.add(a);
                }
            }
        }
        if (board.equals("xinren")) {
            Collections.reverse(users);
        } else {
            Collections.sort(users, new Comparator<State.Account>() {
                @Override
                public int compare(State.Account x, State.Account y) {
                    return board.equals("fuhao") ? Long.compare(y.spent, x.spent) : Long.compare(y.points, x.points);
                }
            });
        }
        return users;
    }

    /** A user on a board with its measures, as readSearchResults and /ranking's reader take them. */
    Xml.Element boardItem(State.Account a) {
        Xml.Element it = new Xml.Element("item").attr("gettedpoints", a.points).attr("popularity", a.points)
                .attr("glamour", a.points).attr("gavegifts", 0).attr("gavepoints", 0).attr("gettedgifts", 0)
                .attr("totalcost", a.spent);
        state.describe(a, it);
        return it;
    }

    // ---- hall of fame ------------------------------------------------------------------------------

    /** The glamour of the medal levels the user has lit. */
    int glory(State.Account a) {
        int glory = 0;
        for (Xml.Element e : state.records(a.username, "honors")) {
            int lit = Integer.parseInt(Iqs.nz(e.attr("level")).isEmpty() ? "0" : e.attr("level"));
            glory += 5 * lit * (lit + 1);
        }
        return glory;
    }

    /** The line of the hall for that glory: 1, 2 or 3 (0: not in the hall). */
    static int line(int glory) {
        return glory >= LINES[0] ? 1 : glory >= LINES[1] ? 2 : glory > 0 ? 3 : 0;
    }

    /** The users in the hall, most glory first. */
    private List<State.Account> famous() {
        final Map<State.Account, Integer> glory = new LinkedHashMap<State.Account, Integer>();
        List<State.Account> all;
        synchronized (state) {
            all = new ArrayList<State.Account>(state.accounts.values());
        }
        for (State.Account a : all) {
            int g = glory(a);
            if (g > 0) {
                glory.put(a, g);
            }
        }
        return byScore(glory);
    }

    private Xml.Element member(State.Account a, int index) {
        int g = glory(a);
        Xml.Element it = new Xml.Element("item").attr("desc", "").attr("photo", a.avatar).attr("glory", g)
                .attr("famouslevel", line(g)).attr("index", index).attr("golden", line(g) == 1 ? "1" : "0");
        state.describe(a, it);
        return it;
    }

    private void hallLines(State.Account me, Xml.Element q, Xml.Element rq) {
        List<State.Account> users = famous();
        Xml.Element groups = new Xml.Element("groups");
        String[] names = { "First line", "Second line", "Third line" };
        for (int line = 1; line <= 3; line++) {
            Xml.Element group = new Xml.Element("group").attr("name", names[line - 1]).attr("level", line);
            for (State.Account a : users) {
                if (line(glory(a)) == line) {
                    group.add(member(a, group.children.size()));
                }
            }
            groups.add(group.attr("count", group.children.size()));
        }
        int mine = glory(me);
        int next = line(mine) == 1 ? mine : line(mine) == 2 ? LINES[0] : line(mine) == 3 ? LINES[1] : 1;
        rq.add(groups).addText("lack", next - mine).addText("more", "false");
    }

    private void hallList(Xml.Element q, Xml.Element rq) {
        List<State.Account> users = famous();
        State.Account man = null;
        State.Account woman = null;
        for (State.Account a : users) {
            boolean female = "1".equals(a.sex) || "female".equals(a.sex);
            man = man == null && !female ? a : man;
            woman = woman == null && female ? a : woman;
        }
        List<State.Account> ordered = new ArrayList<State.Account>();
        for (State.Account a : new State.Account[] { man, woman }) {
            if (a != null) {
                ordered.add(a);
            }
        }
        for (State.Account a : users) {
            if (!ordered.contains(a)) {
                ordered.add(a);
            }
        }
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (State.Account a : ordered) {
            items.add(member(a, items.size()));
        }
        Iqs.page(q, items, rq);
        rq.addText("total", items.size());
    }

    // ---- organization boards ---------------------------------------------------------------------

    private static int num(String s) {
        try {
            return Integer.parseInt(Iqs.nz(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The measure of an organization on a board. */
    private int measure(Xml.Element org, String board) {
        String id = org.attr("id");
        if (board.equals("glory")) {
            return num(org.attr("weekgp"));
        }
        if (board.equals("active")) {
            long today = System.currentTimeMillis() / 86400000L;
            int signed = 0;
            for (Xml.Element m : state.records("org:members:" + id, "members")) {
                State.Account a = state.find(m.attr("jid"));
                for (Xml.Element s : a == null ? new ArrayList<Xml.Element>() : state.records(a.username, "org:sign")) {
                    signed += String.valueOf(today).equals(s.attr("day")) ? 1 : 0;
                }
            }
            return signed;
        }
        int flowers = 0;
        for (Xml.Element t : state.records("*", "plaza:org:" + id)) {
            flowers += t.child("voice") == null ? 0 : num(t.child("voice").attr("flowers"));
        }
        return flowers;
    }

    private void orgBoard(State.Account me, Xml.Element q, final String board, Xml.Element rq) {
        List<Xml.Element> orgs = new ArrayList<Xml.Element>(state.records("*", Iqs.ORGS));
        final Map<String, Integer> measure = new LinkedHashMap<String, Integer>();
        for (Xml.Element o : orgs) {
            measure.put(o.attr("id"), measure(o, board));
        }
        Collections.sort(orgs, new Comparator<Xml.Element>() {
            @Override
            public int compare(Xml.Element x, Xml.Element y) {
                return measure.get(y.attr("id")) - measure.get(x.attr("id"));
            }
        });
        List<Xml.Element> mine = state.records(me.username, "org:mine");
        String myOrg = mine.isEmpty() ? null : mine.get(0).attr("id");
        int myPlace = -1;
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (Xml.Element o : orgs) {
            int place = items.size() + 1;
            myPlace = o.attr("id").equals(myOrg) ? place : myPlace;
            int m = measure.get(o.attr("id"));
            items.add(new Xml.Element("item").attr("id", o.attr("id")).attr("logo", o.attr("logo")).attr("name", o.attr("name"))
                    .attr("namecolor", o.attr("namecolor")).attr("weekgp", o.attr("weekgp")).attr("level", o.attr("level"))
                    .attr("curnum", state.records("org:members:" + o.attr("id"), "members").size())
                    .attr("maxnum", o.attr("maxnum")).attr("rank", place).attr("topvoice", "0")
                    .attr("activep", board.equals("active") ? m : 0).attr("flowers", board.equals("flowers") ? m : 0));
        }
        Xml.Element page = new Xml.Element("page");
        Iqs.page(q, items, page);
        for (Xml.Element c : page.children) {
            if (c.name.equals("item")) {
                rq.add(c);
            }
        }
        // the board's end (the parsers hand the rows over at <more>), then the asker's organization
        rq.addText("more", "true".equals(page.childText("more")) ? "true" : "false");
        int gap = myPlace > 1 ? measure.get(orgs.get(myPlace - 2).attr("id")) - measure.get(myOrg) : 0;
        rq.add(new Xml.Element("my").attr("orgrank", myPlace).attr("gap", gap));
    }

    // ---- K-song ----------------------------------------------------------------------------------

    /** The user's organization's id, or null. */
    private String orgOf(State.Account a) {
        List<Xml.Element> mine = state.records(a.username, "org:mine");
        return mine.isEmpty() ? null : mine.get(0).attr("id");
    }

    private static int score(Xml.Element song) {
        Xml.Element v = song.child("voice");
        return num(v.attr("praisecount")) + num(v.attr("flowers"));
    }

    /** The user's songs: voice posts on the plazas of the organizations, newest first. */
    private List<Xml.Element> songsOf(State.Account a) {
        List<Xml.Element> songs = new ArrayList<Xml.Element>();
        for (Xml.Element o : state.records("*", Iqs.ORGS)) {
            for (Xml.Element t : state.records("*", "plaza:org:" + o.attr("id"))) {
                if (t.child("voice") != null && a.jid().equals(t.attr("username"))) {
                    songs.add(0, t);
                }
            }
        }
        return songs;
    }

    private int kgeScore(State.Account a) {
        int score = 0;
        for (Xml.Element s : songsOf(a)) {
            score += score(s);
        }
        return score;
    }

    /** The singers, best score first. */
    private List<State.Account> singers() {
        final Map<State.Account, Integer> score = new LinkedHashMap<State.Account, Integer>();
        List<State.Account> all;
        synchronized (state) {
            all = new ArrayList<State.Account>(state.accounts.values());
        }
        for (State.Account a : all) {
            if (!songsOf(a).isEmpty()) {
                score.put(a, kgeScore(a));
            }
        }
        return byScore(score);
    }

    /** The K-song place of a singer ("-1" past the first hundred, "" for one who has not sung). */
    private String place(State.Account a) {
        int i = singers().indexOf(a);
        return i < 0 ? "" : i < 100 ? String.valueOf(i + 1) : "-1";
    }

    private Xml.Element singer(String name, State.Account a) {
        Xml.Element e = new Xml.Element(name).attr("score", kgeScore(a)).attr("rank", place(a));
        String org = orgOf(a);
        for (Xml.Element o : state.records("*", Iqs.ORGS)) {
            if (o.attr("id").equals(org)) {
                e.attr("orgid", org).attr("orgname", o.attr("name"));
            }
        }
        state.describe(a, e);
        return e;
    }

    /** Adds to into the items of the page the query asks for (Iqs.page); tells whether more follow ("true" or "false"). */
    private static String pageItems(Xml.Element q, List<Xml.Element> items, Xml.Element into) {
        Xml.Element list = new Xml.Element("items");
        Iqs.page(q, items, list);
        for (Xml.Element c : list.children) {
            if (c.name.equals("item")) {
                into.add(c);
            }
        }
        return "true".equals(list.childText("more")) ? "true" : "false";
    }

    private void songs(State.Account who, Xml.Element q, boolean current, Xml.Element rq) {
        Xml.Element user = new Xml.Element("user").attr("kgesig", "");
        state.describe(who, user);
        rq.add(user);
        String org = orgOf(who);
        for (Xml.Element o : state.records("*", Iqs.ORGS)) {
            if (o.attr("id").equals(org)) {
                rq.add(new Xml.Element("org").attr("id", org).attr("name", o.attr("name")));
            }
        }
        rq.add(new Xml.Element("kge").attr("rank", place(who)).attr("score", kgeScore(who)));
        long weekAgo = System.currentTimeMillis() / 1000 - WEEK;
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (Xml.Element t : songsOf(who)) {
            if (current == num(t.attr("time")) > weekAgo) {
                Xml.Element v = t.child("voice");
                items.add(new Xml.Element("item").attr("songid", t.attr("id")).attr("len", v.attr("len")).attr("url", v.text)
                        .attr("praise", num(v.attr("praisecount"))).attr("flowers", num(v.attr("flowers"))).attr("bubble", ""));
            }
        }
        Xml.Element out = new Xml.Element("items");
        out.attr("more", pageItems(q, items, out));
        rq.add(out);
    }

    private void kgeBoard(State.Account me, Xml.Element q, Xml.Element rq) {
        List<State.Account> users = singers();
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (State.Account a : users) {
            items.add(singer("item", a));
        }
        Xml.Element out = new Xml.Element("items");
        out.attr("more", pageItems(q, items, out));
        rq.add(out);
        rq.add(users.contains(me) ? singer("mine", me) : new Xml.Element("mine"));
    }

    /** The rank tab's K-song board (rankingnew:list, maintype kge; RankDataParser): the singers with their praises and flowers. */
    Xml.Element kgeWeek(State.Account me, Xml.Element q, Xml.Element r) {
        Xml.Element rq = r.child("query");
        rq.addText("maintype", "kge").addText("area", Iqs.nz(q.childText("area"))).addText("scope", Iqs.nz(q.childText("scope")));
        List<State.Account> users = singers();
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (State.Account a : users) {
            int praise = 0;
            int flowers = 0;
            for (Xml.Element s : songsOf(a)) {
                praise += num(s.child("voice").attr("praisecount"));
                flowers += num(s.child("voice").attr("flowers"));
            }
            Xml.Element it = new Xml.Element("item").attr("rank", items.size() + 1).attr("praise", praise).attr("flowers", flowers);
            state.describe(a, it);
            items.add(it);
        }
        String more = pageItems(q, items, rq);
        rq.add(new Xml.Element("items").attr("more", more));
        rq.add(new Xml.Element("my").attr("rank", users.indexOf(me) + 1).attr("gap", "0"));
        return r;
    }

    /** The accounts of a score map, highest score first. */
    private static List<State.Account> byScore(final Map<State.Account, Integer> score) {
        List<State.Account> users = new ArrayList<State.Account>(score.keySet());
        Collections.sort(users, new Comparator<State.Account>() {
            @Override
            public int compare(State.Account x, State.Account y) {
                return score.get(y) - score.get(x);
            }
        });
        return users;
    }
}
