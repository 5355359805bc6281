/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The wallet's bills and points: the gold and silver bills (jabber:iq:moblove:moneyhistory and
 * jindouhistory, kept by every paid request and by a recharge; read by <type> all / consume /
 * charge / award within an <index start end/>, deleted whole by :delete through the generic
 * store), and the points transfer (jabber:iq:bank:points:transfer: <uid> <points>; 600 no such
 * user, 601 fewer than the 2000 points a transfer moves at least, 602 not enough points); a
 * transfer and the test call creditPoints keep an entry of the points history (pointshistory,
 * read and cleared through the generic store; its type, were it given, is read as a number).
 * The backpack (jabber:iq:moblove:bag:*): its cells are the records of bag:props (gifts bought
 * into it by /Charge/bag.action, props put in by the test call putInBag), listed as
 * PackageListParser reads them within BAG_CELLS cells and the cells bought; bag:effective uses one unit of a
 * cell (a prop comes into force for 30 days among the user's props, jabber:props:mine). bag:cellprice offers
 * the next purchase (<buynum>, and each <item buynum cellnum costgold money_type/> as ParseGetPackagePrice
 * reads them); bag:addcells, paid as Catalog prices it, adds CELLS_PER_BUY cells (counted in BAG_BOUGHT) and
 * answers the bag's size as ExpansionPackageParser reads it. A prop's price (jabber:props:query, as
 * parseBuyProps reads it) is its catalogue price in gold for the 30 days a purchase gives.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Wallet {

    static final String JINDOU = "jabber:iq:moblove:jindouhistory";
    static final String POINTS = "jabber:iq:moblove:pointshistory";
    static final String TRANSFER = "jabber:iq:bank:points:transfer";
    /** The fewest points one transfer moves. */
    static final int MIN_TRANSFER = 2000;
    static final String BAG = "jabber:iq:moblove:bag:props";
    static final String MY_PROPS = "jabber:props:mine";
    /** The cells of a backpack. */
    static final int BAG_CELLS = 20;
    /** The cells one bag:addcells adds. */
    static final int CELLS_PER_BUY = 5;
    static final String ADD_CELLS = "jabber:iq:moblove:bag:addcells";
    static final String BAG_BOUGHT = "jabber:iq:moblove:bag:cells";

    private final StandInServer server;
    private final State state;

    Wallet(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** The wallet's requests; null for any other. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        boolean get = "get".equals(iq.attr("type"));
        if (get && (ns.equals(Iqs.MONEY) || ns.equals(JINDOU))) {
            return bill(me, iq, q, ns);
        }
        if (ns.equals(TRANSFER)) {
            return transfer(me, iq, q, ns);
        }
        if (ns.equals(BAG + ":request")) {
            return bag(me, iq, ns);
        }
        if (ns.equals("jabber:iq:moblove:bag:effective")) {
            return useCell(me, iq, q, ns);
        }
        if (ns.equals("jabber:iq:moblove:bag:cellprice")) {
            return cellPrice(me, iq, ns);
        }
        if (ns.equals(ADD_CELLS)) {
            return addCells(me, iq, ns);
        }
        if (ns.equals("jabber:props:query")) {
            return propPrice(iq, q, ns);
        }
        return null;
    }

    /** The price of a prop of the catalogue, for the 30 days that propsbuy.action gives (duration in seconds). */
    private Xml.Element propPrice(Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element prop = Catalog.find("props", q.childText("props"));
        if (prop != null) {
            r.child("query").add(new Xml.Element("props").attr("id", prop.attr("props")).attr("props", prop.attr("props"))
                    .attr("propsname", prop.attr("propname")).attr("duration", 30 * 86400).attr("gold", prop.attr("gold"))
                    .attr("jindou", prop.attr("jindou")).attr("moneytype", "gold"));
        }
        return r;
    }

    /** The purchases of cells a user has made. */
    private int bought(State.Account me) {
        List<Xml.Element> rec = state.records(me.username, BAG_BOUGHT);
        return rec.isEmpty() ? 0 : Integer.parseInt(rec.get(0).attr("count"));
    }

    /** The next purchase of cells and its price. */
    private Xml.Element cellPrice(State.Account me, Xml.Element iq, String ns) {
        int next = bought(me) + 1;
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").addText("buynum", next).add(new Xml.Element("item").attr("buynum", next).attr("cellnum", CELLS_PER_BUY)
                .attr("costgold", Catalog.PAID.get(ADD_CELLS)[2]).attr("money_type", "gold"));
        return r;
    }

    /** A paid purchase of cells: the bag grows by CELLS_PER_BUY. */
    private Xml.Element addCells(State.Account me, Xml.Element iq, String ns) {
        state.addRecord(me.username, BAG_BOUGHT, new Xml.Element("item").attr("id", "cells").attr("count", bought(me) + 1));
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").add(new Xml.Element("baginfo").attr("maxcell", BAG_CELLS + CELLS_PER_BUY * bought(me))
                .attr("usecell", state.records(me.username, BAG).size()));
        return r;
    }

    private Xml.Element bag(State.Account me, Xml.Element iq, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        List<Xml.Element> cells = state.records(me.username, BAG);
        rq.add(new Xml.Element("baginfo").attr("maxcell", BAG_CELLS + CELLS_PER_BUY * bought(me)).attr("usecell", cells.size()));
        for (Xml.Element c : cells) {
            rq.add(new Xml.Element("item").attr("cell_id", c.attr("id")).attr("props_id", c.attr("propid"))
                    .attr("item_type", c.attr("kind") == null ? "gift" : c.attr("kind"))
                    .attr("props_num", c.attr("count")).attr("propsname_label", c.attr("name"))
                    .attr("propsname", c.attr("propid")).attr("props", c.attr("propid")).attr("fileid", c.attr("url"))
                    .attr("effective", "false").attr("forever", "false").attr("is_over", "false"));
        }
        return r;
    }

    /** Uses one unit of a cell: a prop comes into force; the cell goes when its last unit does. */
    private Xml.Element useCell(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        String cell = Iqs.nz(q.childText("cell"));
        Xml.Element used = null;
        synchronized (state) {
            State.Family f = state.family(me.username, BAG, false);
            for (Xml.Element c : f == null ? new ArrayList<Xml.Element>() : f.records) {
                if (cell.equals(c.attr("id"))) {
                    used = c.copy();
                    int left = Integer.parseInt(c.attr("count")) - 1;
                    c.attr("count", left);
                    if (left <= 0) {
                        f.records.remove(c);
                    }
                    break;
                }
            }
        }
        if (used == null) {
            return Iqs.error(iq, ns, -2); // UsePackagePropsParser: the prop is no more
        }
        if ("prop".equals(used.attr("kind"))) {
            long now = System.currentTimeMillis() / 1000;
            state.addRecord(me.username, MY_PROPS, new Xml.Element("props").attr("props", used.attr("propid"))
                    .attr("propsname", used.attr("name")).attr("starttime", now).attr("endtime", now + 30 * 86400)
                    .attr("duration", 30).attr("effective", "1"));
        }
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").addText("type", Iqs.nz(q.childText("type"))).addText("cell", cell);
        return r;
    }

    /** The test call putInBag: a prop of the catalogue lands in a new cell (as a prize does); its cell id. */
    String putInBag(State.Account a, String propId) {
        Xml.Element prop = Catalog.find("props", propId);
        String cell = "b" + state.nextId();
        state.addRecord(a.username, BAG, new Xml.Element("item").attr("id", cell).attr("propid", propId)
                .attr("name", prop.attr("propname")).attr("count", 1).attr("url", prop.attr("fileid")).attr("kind", "prop"));
        return cell;
    }

    /** A bill of one kind, the newest first, the records of the type asked for. */
    private Xml.Element bill(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        String type = Iqs.nz(q.childText("type"));
        String amount = ns.equals(JINDOU) ? "jindou" : "gold";
        List<Xml.Element> items = new ArrayList<Xml.Element>();
        for (Xml.Element rec : state.records(me.username, ns)) {
            boolean spent = Iqs.nz(rec.attr(amount)).startsWith("-");
            String kind = spent ? "consume" : Iqs.nz(rec.attr("type"));
            if (type.isEmpty() || type.equals("all") || type.equals(kind)) {
                items.add(0, rec);
            }
        }
        Xml.Element r = Iqs.reply(iq, ns);
        Iqs.page(q, items, r.child("query"));
        return r;
    }

    private Xml.Element transfer(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        State.Account to = state.find(q.childText("uid"));
        long points;
        try {
            points = Long.parseLong(Iqs.nz(q.childText("points")).trim());
        } catch (NumberFormatException e) {
            points = 0;
        }
        if (to == null || to == me) {
            return Iqs.error(iq, ns, 600);
        }
        if (points < MIN_TRANSFER) {
            return Iqs.error(iq, ns, 601);
        }
        long now = System.currentTimeMillis() / 1000;
        synchronized (state) {
            if (me.points < points) {
                return Iqs.error(iq, ns, 602);
            }
            me.points -= points;
            to.points += points;
        }
        state.addRecord(me.username, POINTS, new Xml.Element("item").attr("points", "-" + points)
                .attr("desc", to.username).attr("date", now));
        state.addRecord(to.username, POINTS, new Xml.Element("item").attr("points", points)
                .attr("desc", me.username).attr("date", now));
        server.iqs.goldChanged(me);
        server.iqs.goldChanged(to);
        Xml.Element r = Iqs.reply(iq, ns);
        r.child("query").addText("uid", to.username).addText("points", points);
        return r;
    }

    /** A paid recharge (the test call credit): the gold and silver land in their bills. */
    void recharged(State.Account a, long gold, long jindou) {
        long now = System.currentTimeMillis() / 1000;
        if (gold > 0) {
            state.addRecord(a.username, Iqs.MONEY, new Xml.Element("item").attr("gold", gold)
                    .attr("desc", "recharge").attr("type", "charge").attr("date", now));
        }
        if (jindou > 0) {
            state.addRecord(a.username, JINDOU, new Xml.Element("item").attr("jindou", jindou)
                    .attr("desc", "recharge").attr("type", "charge").attr("date", now));
        }
    }

    /** The test call creditPoints: points as received gifts earn them, an entry of the points history. */
    void creditPoints(State.Account a, long points) {
        synchronized (state) {
            a.points += points;
        }
        state.addRecord(a.username, POINTS, new Xml.Element("item").attr("points", points)
                .attr("date", System.currentTimeMillis() / 1000));
        server.iqs.goldChanged(a);
    }
}
