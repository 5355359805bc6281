/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Who gave whom gifts: each gift that lands with a user (Iqs.received, after /Charge/giftsend.action
 * has taken its price) adds its worth to what its sender gave that user. The received-gifts ranking
 * (jabber:iq:moblove:ranking:recvgifts, asked with the user's jid and an index range) lists a user's
 * senders, the most given first, each with its giftgold, then <items more>, and in <my> the user's
 * own place among all users by the worth of the gifts received and that worth, as
 * GiftSenderRankParser reads them.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Gifts {

    static final String RANKING = "jabber:iq:moblove:ranking:recvgifts";

    private final StandInServer server;
    private final State state;
    /** receiver's user name -> sender's user name -> worth of the sender's gifts to the receiver */
    private final Map<String, Map<String, Long>> given = new HashMap<String, Map<String, Long>>();

    Gifts(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** Counts a delivered gift to its sender's account with the receiver. */
    void received(State.Account from, State.Account to, Xml.Element gift, int count) {
        long worth = (long) Catalog.price(gift, 0) * count;
        synchronized (given) {
            Map<String, Long> senders = given.get(to.username);
            if (senders == null) {
                senders = new LinkedHashMap<String, Long>();
                given.put(to.username, senders);
            }
            Long before = senders.get(from.username);
            senders.put(from.username, (before == null ? 0 : before) + worth);
        }
    }

    /** The worth of the gifts one user gave another. */
    long given(State.Account from, State.Account to) {
        synchronized (given) {
            Map<String, Long> senders = given.get(to.username);
            Long worth = senders == null ? null : senders.get(from.username);
            return worth == null ? 0 : worth;
        }
    }

    /**
     * A gift as a user sends it from the gift screen: paid from the sender's money, kept for the
     * receiver. False when the money does not reach.
     */
    boolean give(State.Account from, State.Account to, Xml.Element gift, int count) {
        if (!state.pay(from, (long) Catalog.price(gift, from.vip()) * count, Catalog.inJindou(gift))) {
            return false;
        }
        server.iqs.received(from, to, gift, count);
        server.iqs.goldChanged(from);
        return true;
    }

    /** The answer to a gift request, or null when another part does the work. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        if (!ns.equals(RANKING)) {
            return null;
        }
        State.Account of = q.field("jid") == null || q.field("jid").isEmpty() ? me : state.find(q.field("jid"));
        if (of == null) {
            return Iqs.error(iq, ns, 404);
        }
        List<Map.Entry<String, Long>> senders;
        long worth = 0;
        int place = 1;
        synchronized (given) {
            Map<String, Long> mine = given.get(of.username);
            senders = new ArrayList<Map.Entry<String, Long>>(
                    mine == null ? Collections.<String, Long>emptyMap().entrySet() : mine.entrySet());
            worth = total(of.username);
            for (String other : given.keySet()) {
                place += total(other) > worth ? 1 : 0;
            }
        }
        Collections.sort(senders, (x, y) -> Long.compare(y.getValue(), x.getValue()));
        int start = 0;
        int end = Integer.MAX_VALUE;
        Xml.Element index = q.child("index");
        if (index != null) {
            start = Math.max(0, Integer.parseInt(Iqs.nz(index.attr("start")).isEmpty() ? "0" : index.attr("start")));
            end = index.attr("end") == null ? end : Integer.parseInt(index.attr("end"));
        }
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        for (int i = start; i <= end && i < senders.size(); i++) {
            State.Account sender = state.find(senders.get(i).getKey());
            if (sender != null) {
                Xml.Element it = new Xml.Element("item").attr("giftgold", senders.get(i).getValue());
                state.describe(sender, it);
                rq.add(it);
            }
        }
        rq.add(new Xml.Element("items").attr("more", end + 1 < senders.size() ? "true" : "false"));
        rq.add(new Xml.Element("my").attr("nick", of.nick).attr("avatar", Iqs.nz(of.avatar))
                .attr("rank", place).attr("giftgold", worth));
        return r;
    }

    private long total(String receiver) {
        long sum = 0;
        Map<String, Long> senders = given.get(receiver);
        if (senders != null) {
            for (Long v : senders.values()) {
                sum += v;
            }
        }
        return sum;
    }
}
