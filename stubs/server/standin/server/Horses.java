/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code:
 * the horse races of an organization (horsematch.mk; RacetrackActivity with HorseMatchStateParser,
 * HorseStatusParser, HorseMatchParser, HorseMatchRecordParser and ChartRankParser).
 *
 * A match is opened for an organization (StandInServer.openHorseMatch, as the server's schedule does)
 * and announced on that organization's plaza with a horsematch link. It takes bets until its start,
 * runs RUN seconds, then finishes in a random order; each bet on the winner is paid its stake times
 * the odds (in silver, jindou). The odds are those of a pool: the stakes of all the match's bets, less
 * a tenth, over the stakes on the horse. A bet is the member's one bet of the match (101 for a second),
 * within the limits DOWN..UP, paid as State.pay pays silver (102 when it can't be paid); only members
 * of the match's organization bet (104), and only while it takes bets (103).
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Horses {

    static final String NS = "jabber:moblove:horsematch";
    static final String BETS = "horsematch:bets";
    /** The bet limits (the status subscription's downlimit and uplimit). */
    static final int DOWN = 100;
    static final int UP = 100000;
    /** How long a race runs, in seconds. */
    static final int RUN = 20;

    private static final class Match {
        String id;
        String org;
        long start;
        /** user -> { horse, stake } */
        final Map<String, long[]> bets = new LinkedHashMap<String, long[]>();
        /** The finishing order (horse numbers), once run. */
        int[] order;
        /** user -> silver won */
        final Map<String, Long> won = new LinkedHashMap<String, Long>();
    }

    private final StandInServer server;
    private final State state;
    private final Map<String, Match> matches = new LinkedHashMap<String, Match>();

    Horses(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** Opens a match of the organization that takes bets for the given seconds; announces it on its plaza. */
    String open(String orgId, int bettingSeconds) {
        Match m = new Match();
        m.id = String.valueOf(state.nextId());
        m.org = orgId;
        m.start = now() + bettingSeconds;
        synchronized (this) {
            matches.put(m.id, m);
        }
        Xml.Element t = new Xml.Element("item").attr("id", state.nextId()).attr("username", "")
                .attr("nick", "").attr("avatar", "").attr("sex", "").attr("vip", "0").attr("vauthed", "0")
                .attr("time", now()).attr("color", "").attr("color2", "").attr("topmost", "0").attr("type", "1")
                .attr("body", "<a href='app://horsematch?matchid=" + m.id + "&org_id=" + orgId + "'>Horse race "
                        + m.id + ": place your bets</a>");
        state.addRecord("*", "plaza:org:" + orgId, t);
        server.log("horse match " + m.id + " opened for organization " + orgId);
        return m.id;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String orgOf(State state, State.Account a) {
        List<Xml.Element> mine = state.records(a.username, "org:mine");
        return mine.isEmpty() ? null : mine.get(0).attr("id");
    }

    /** The match named, else the organization's latest. */
    private synchronized Match find(String matchId, String orgId) {
        if (matchId != null && matches.containsKey(matchId)) {
            return matches.get(matchId);
        }
        Match latest = null;
        for (Match m : matches.values()) {
            if (orgId != null && orgId.equals(m.org)) {
                latest = m;
            }
        }
        return latest;
    }

    /** 1 taking bets, 2 running, 3 finished (then run and paid, once). */
    private int status(Match m) {
        long t = now();
        if (t < m.start) {
            return 1;
        }
        if (t < m.start + RUN) {
            return 2;
        }
        settle(m);
        return 3;
    }

    private void settle(Match m) {
        List<String[]> paid = new ArrayList<String[]>();
        synchronized (this) {
            if (m.order != null) {
                return;
            }
            List<Integer> order = new ArrayList<Integer>();
            for (int h = 1; h <= 3; h++) {
                order.add(h);
            }
            Collections.shuffle(order, state.random);
            m.order = new int[] { order.get(0), order.get(1), order.get(2) };
            double odds = odds(m, m.order[0]);
            for (Map.Entry<String, long[]> b : m.bets.entrySet()) {
                long win = b.getValue()[0] == m.order[0] ? (long) (b.getValue()[1] * odds) : 0;
                m.won.put(b.getKey(), win);
                paid.add(new String[] { b.getKey(), String.valueOf(win) });
            }
        }
        for (String[] p : paid) {
            State.Account a = state.find(p[0]);
            long win = Long.parseLong(p[1]);
            if (win > 0) {
                synchronized (state) {
                    a.jindou += win;
                }
                state.addRecord(a.username, "jabber:iq:moblove:jindouhistory", new Xml.Element("item")
                        .attr("jindou", "+" + win).attr("desc", NS).attr("type", "horsematch").attr("date", now()));
                server.iqs.goldChanged(a);
            }
        }
        server.log("horse match " + m.id + " run: horse " + m.order[0] + " won");
    }

    /** The pool's odds of a horse: the stakes less a tenth over the stakes on it (3.0 while none). */
    private synchronized double odds(Match m, int horse) {
        long total = 0;
        long on = 0;
        for (long[] b : m.bets.values()) {
            total += b[1];
            on += b[0] == horse ? b[1] : 0;
        }
        return on == 0 ? 3.0 : Math.max(1.1, Math.round(total * 9.0 / on) / 10.0);
    }

    /** Horses won by a horse number in the organization's finished matches. */
    private synchronized int wins(String org, int horse) {
        int n = 0;
        for (Match m : matches.values()) {
            n += org.equals(m.org) && m.order != null && m.order[0] == horse ? 1 : 0;
        }
        return n;
    }

    /** The user's best win so far, in silver. */
    private synchronized long best(String user) {
        long best = 0;
        for (Match m : matches.values()) {
            Long w = m.won.get(user);
            best = Math.max(best, w == null ? 0 : w);
        }
        return best;
    }

    private void horses(Match m, Xml.Element into) {
        synchronized (this) {
            for (int h = 1; h <= 3; h++) {
                int users = 0;
                for (long[] b : m.bets.values()) {
                    users += b[0] == h ? 1 : 0;
                }
                into.add(new Xml.Element("horse").attr("no", h).attr("payval", odds(m, h)).attr("users", users)
                        .attr("wincnt", wins(m.org, h)));
            }
        }
    }

    private void wallet(State.Account me, Xml.Element into) {
        synchronized (state) {
            into.add(new Xml.Element("wallet").attr("gold", me.gold).attr("jindou", me.jindou));
        }
    }

    /** Answers a horsematch request; null when the namespace is not one of these. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        if (ns.equals(NS + ":status")) {
            Match m = find(q.childText("matchid"), q.childText("orgid"));
            if (m == null) {
                return Iqs.error(iq, ns, 404);
            }
            int status = status(m);
            long[] bet;
            Long won;
            synchronized (this) {
                bet = m.bets.get(me.username);
                won = m.won.get(me.username);
            }
            rq.addText("matchid", m.id).addText("status", status)
                    .addText("lefttime", status == 1 ? m.start - now() : status == 2 ? m.start + RUN - now() : 0)
                    .addText("nexttime", status == 1 ? m.start : m.start + RUN)
                    .addText("myhorse", bet == null ? -1 : bet[0]).addText("stake", bet == null ? 0 : bet[1])
                    .addText("high", best(me.username));
            horses(m, rq);
            if (status == 3) {
                rq.add(new Xml.Element("r").attr("n1", m.order[0]).attr("n2", m.order[1]).attr("n3", m.order[2]));
                rq.add(new Xml.Element("result").attr("code", won != null && won > 0 ? 1 : 0)
                        .attr("jindou", won == null ? 0 : won));
            }
            wallet(me, rq);
            return r;
        }
        if (ns.equals(NS + ":status:sub")) {
            Match m = find(q.childText("matchid"), null);
            rq.addText("matchid", m == null ? "" : m.id).addText("downlimit", DOWN).addText("uplimit", UP);
            return r;
        }
        if (ns.equals(NS + ":status:unsub")) {
            return r;
        }
        if (ns.equals(NS + ":stakein")) {
            return stake(me, iq, q, r);
        }
        if (ns.equals(NS + ":record")) {
            List<Xml.Element> mine = state.records(me.username, BETS);
            Xml.Element records = new Xml.Element("records").attr("more", "false");
            for (int i = mine.size() - 1; i >= 0; i--) {
                Xml.Element b = mine.get(i);
                Match m = find(b.attr("matchid"), null);
                if (m == null || status(m) != 3) {
                    continue;
                }
                Long won;
                synchronized (this) {
                    won = m.won.get(me.username);
                }
                records.add(new Xml.Element("item").attr("matchid", m.id).attr("time", m.start + RUN)
                        .attr("winhorse", m.order[0]).attr("selhorse", b.attr("horse"))
                        .attr("result", won != null && won > 0 ? 1 : 0).attr("jindou", won == null ? 0 : won));
            }
            rq.add(records);
            return r;
        }
        if (ns.equals(NS + ":rank")) {
            Map<String, Long> total = new LinkedHashMap<String, Long>();
            synchronized (this) {
                for (Match m : matches.values()) {
                    for (Map.Entry<String, Long> w : m.won.entrySet()) {
                        total.merge(w.getKey(), w.getValue(), Long::sum);
                    }
                }
            }
            List<Map.Entry<String, Long>> board = new ArrayList<Map.Entry<String, Long>>(total.entrySet());
            board.removeIf(e -> e.getValue() <= 0);
            board.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            Xml.Element items = new Xml.Element("items").attr("more", "false");
            for (int i = 0; i < board.size(); i++) {
                State.Account a = state.find(board.get(i).getKey());
                synchronized (state) {
                    items.add(new Xml.Element("item").attr("jid", a.jid()).attr("nick", a.nick).attr("avatar", a.avatar)
                            .attr("sex", a.sex).attr("winjindou", board.get(i).getValue()).attr("rank", i + 1)
                            .attr("viplevel", a.vip()));
                }
                if (a == me) {
                    rq.addText("clrank", String.valueOf(i + 1));
                }
            }
            rq.add(items);
            return r;
        }
        return null;
    }

    private Xml.Element stake(State.Account me, Xml.Element iq, Xml.Element q, Xml.Element r) {
        String ns = q.attr("xmlns");
        Match m = find(q.childText("matchid"), null);
        if (m == null || status(m) != 1) {
            return Iqs.error(iq, ns, 103);
        }
        if (!m.org.equals(orgOf(state, me))) {
            return Iqs.error(iq, ns, 104);
        }
        int horse = (int) Plaza.parse(q.childText("myhorse"), 0);
        long amount = Plaza.parse(q.childText("stake"), 0);
        if (horse < 1 || horse > 3 || amount < DOWN || amount > UP) {
            return Iqs.error(iq, ns, 103);
        }
        synchronized (this) {
            if (m.bets.containsKey(me.username)) {
                return Iqs.error(iq, ns, 101);
            }
            if (!state.pay(me, amount, true)) {
                return Iqs.error(iq, ns, 102);
            }
            m.bets.put(me.username, new long[] { horse, amount });
        }
        state.addRecord(me.username, BETS, new Xml.Element("item").attr("matchid", m.id).attr("horse", horse)
                .attr("stake", amount));
        state.addRecord(me.username, "jabber:iq:moblove:jindouhistory", new Xml.Element("item")
                .attr("jindou", "-" + amount).attr("desc", NS).attr("type", "stakein").attr("date", now()));
        Xml.Element rq = r.child("query");
        rq.addText("matchid", m.id).addText("myhorse", horse).addText("stake", amount);
        horses(m, rq);
        wallet(me, rq);
        server.log(me.username + " staked " + amount + " on horse " + horse + " in match " + m.id);
        server.iqs.goldChanged(me);
        return r;
    }
}
