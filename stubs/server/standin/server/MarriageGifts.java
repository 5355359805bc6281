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
            Iqs.count(state.family("*", FAMILY + marryId, true), from, gift, count);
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
