/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Marriage gifts: a gift sent from a couple's marriage home goes by /Charge/giftsend.action (paid and
 * delivered to the groom or bride picked, as any gift) with the marriage id in its marryid header; a
 * married couple's marriage (Weddings, state 5) keeps it too (family marriage:gifts:<marryid>, one
 * record per gift, its count summed). The couple's received gifts are asked by gift:selflist with a
 * <marryid> (id getusergifts): answered with the marriage's gifts as parseGifts reads them
 * (gift @id @name @url2 @type @customize @count @sumcount @sender).
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class MarriageGifts {

    static final String FAMILY = "marriage:gifts:";

    private final State state;

    MarriageGifts(StandInServer server) {
        this.state = server.state;
    }

    /** A paid gift that carried a married couple's marriage id is kept with their marriage. */
    void given(String marryId, State.Account from, Xml.Element gift, int count) {
        if (marryId == null || marryId.isEmpty() || !married(marryId)) {
            return;
        }
        synchronized (state) {
            State.Family f = state.family("*", FAMILY + marryId, true);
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
    }

    /** The gift list asked with a marriage id: that marriage's gifts; null for any other request. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        String marryId = q.childText("marryid");
        if (!ns.equals(Iqs.GIFTS) || marryId == null || marryId.trim().isEmpty()) {
            return null;
        }
        if (!married(marryId.trim())) {
            return Iqs.error(iq, ns, 101); // no such marriage
        }
        Xml.Element r = Iqs.reply(iq, ns);
        List<Xml.Element> items = new ArrayList<Xml.Element>(state.records("*", FAMILY + marryId.trim()));
        Iqs.page(q, items, r.child("query"));
        return r;
    }

    private boolean married(String marryId) {
        for (Xml.Element w : state.records("*", Weddings.WEDDINGS)) {
            if (w.attr("id").equals(marryId) && "5".equals(w.attr("state"))) {
                return true;
            }
        }
        return false;
    }
}
