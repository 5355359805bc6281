/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code:
 * the medal list (jabber:iq:moblove:honors:list, read by MedalListParser) and the lighting of a
 * medal's next level (jabber:iq:moblove:honors:item:light, read by ActiveMedalIqParser).
 *
 * Each medal measures one thing the server knows of the user (being registered, glamour points from
 * received gifts, VIP level); a level can be lit once that measure reaches the level's exp and the
 * level below it is lit. The lit level of each medal is kept per user under "honors".
 */
package standin.server;

final class Honors {

    static final String LIST = "jabber:iq:moblove:honors:list";
    static final String LIGHT = "jabber:iq:moblove:honors:item:light";
    private static final String LIT = "honors";

    /** id, name, what it measures, then the exp of each level. */
    private static final Object[][] MEDALS = {
            { "1", "Newcomer", "registered", new int[] { 1 } },
            { "2", "Glamour", "points", new int[] { 100, 1000 } },
            { "3", "Noble", "vip", new int[] { 1, 3 } } };

    private final State state;

    Honors(State state) {
        this.state = state;
    }

    private long measure(State.Account a, String what) {
        synchronized (state) {
            if (what.equals("points")) {
                return a.points;
            }
            if (what.equals("vip")) {
                return a.vip();
            }
            return 1;
        }
    }

    private int litLevel(State.Account a, String id) {
        for (Xml.Element e : state.records(a.username, LIT)) {
            if (id.equals(e.attr("id"))) {
                return Integer.parseInt(e.attr("level"));
            }
        }
        return 0;
    }

    private static Object[] medal(String id) {
        for (Object[] m : MEDALS) {
            if (m[0].equals(id)) {
                return m;
            }
        }
        return null;
    }

    private Xml.Element level(State.Account a, Object[] m, int lv) {
        int[] exp = (int[]) m[3];
        int lit = litLevel(a, (String) m[0]);
        boolean can = lv == lit + 1 && measure(a, (String) m[2]) >= exp[lv - 1];
        return new Xml.Element("level").attr("lv", lv).attr("desc", m[1] + " " + lv).attr("exp", exp[lv - 1])
                .attr("fileid", "medal" + m[0] + "_" + lv).attr("glamour", 10 * lv).attr("lighten", lv <= lit ? "1" : "0")
                .attr("canlight", can ? "1" : "0");
    }

    /** The medals of the user the query names (the asker if none), with this user's progress. */
    void list(State.Account a, Xml.Element rq) {
        for (Object[] m : MEDALS) {
            int[] exp = (int[]) m[3];
            int lit = litLevel(a, (String) m[0]);
            boolean can = lit < exp.length && measure(a, (String) m[2]) >= exp[lit];
            Xml.Element item = new Xml.Element("item").attr("id", m[0]).attr("name", m[1]).attr("desc", m[1])
                    .attr("fileid", "medal" + m[0]).attr("fileid2", "medal" + m[0] + "b")
                    .attr("curfileid", lit > 0 ? "medal" + m[0] + "_" + lit : "").attr("exp", exp[Math.min(lit, exp.length - 1)])
                    .attr("glamour", 10 * lit).attr("lighten", lit > 0 ? "1" : "0").attr("canlight", can && lit == 0 ? "1" : "0")
                    .attr("canupgrade", can && lit > 0 ? "1" : "0").attr("curlevel", Math.max(lit, 1)).attr("type", "0")
                    .attr("process", measure(a, (String) m[2]));
            for (int lv = 1; lv <= exp.length; lv++) {
                item.add(level(a, m, lv));
            }
            rq.add(item);
        }
    }

    /** Lights the asked level of a medal; false when the user has not reached it. */
    boolean light(State.Account a, Xml.Element q, Xml.Element rq) {
        Object[] m = medal(q.childText("id"));
        int lv;
        try {
            lv = Integer.parseInt(Iqs.nz(q.childText("level")));
        } catch (NumberFormatException e) {
            return false;
        }
        int[] exp = m == null ? new int[0] : (int[]) m[3];
        if (m == null || lv < 1 || lv > exp.length || !"1".equals(level(a, m, lv).attr("canlight"))) {
            return false;
        }
        state.addRecord(a.username, LIT, new Xml.Element("item").attr("id", m[0]).attr("level", lv));
        rq.addText("id", m[0]).addText("level", lv);
        if (lv < exp.length) {
            Xml.Element next = new Xml.Element("nextlevel");
            next.attrs.putAll(level(a, m, lv + 1).attrs);
            rq.add(next);
        }
        return true;
    }
}
