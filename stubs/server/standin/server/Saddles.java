/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code:
 * the user's car (saddle.mk; CarRankActivity with UpgradeCarParser, SetCarAddOilParser and
 * DuimianDataParser).
 *
 * A user's car is kept in the family SADDLE (its id, level and gas); a car that its owner names for the
 * first time is a level-1 car with a full tank. saddle:upgrade (<sadid>, <level>: the level asked for),
 * paid as Catalog prices it, raises the car one level (103 when the level asked is not the next one, 104
 * beyond MAX_LEVEL) and is answered with <saddle>, <level> and the next <upgrade nextlevel fee moneytype/>;
 * saddle:addgas, paid likewise, fills its tank. The mileage rank (moblove:saddle:rank:mileage, paged by
 * <page start count/>) lists the users' cars, the highest level first, and in <cur> the asker's car with its
 * next upgrade.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Saddles {

    static final String SADDLE = "saddle";
    static final String UPGRADE = "jabber:moblove:saddle:upgrade";
    static final String GAS = "moblove:saddle:addgas";
    static final int MAX_LEVEL = 10;

    private final State state;

    Saddles(StandInServer server) {
        this.state = server.state;
    }

    /** The answer to a car request, or null when it is none of these. */
    Xml.Element handle(State.Account me, Xml.Element iq, Xml.Element q, String ns) {
        Xml.Element r = Iqs.reply(iq, ns);
        Xml.Element rq = r.child("query");
        if (ns.equals(UPGRADE)) {
            if (Iqs.nz(q.childText("sadid")).isEmpty()) {
                return Iqs.error(iq, ns, 101); // no car named
            }
            Xml.Element car = car(me, q.childText("sadid"));
            int level = Integer.parseInt(car.attr("level"));
            if (level >= MAX_LEVEL) {
                return Iqs.error(iq, ns, 104);
            }
            if (!String.valueOf(level + 1).equals(Iqs.nz(q.childText("level")).trim())) {
                return Iqs.error(iq, ns, 103);
            }
            state.addRecord(me.username, SADDLE, car.attr("level", level + 1));
            rq.addText("saddle", car.attr("id")).addText("level", level + 1).add(next(car));
            return r;
        }
        if (ns.equals(GAS)) {
            List<Xml.Element> cars = state.records(me.username, SADDLE);
            if (cars.isEmpty()) {
                return Iqs.error(iq, ns, 103);
            }
            state.addRecord(me.username, SADDLE, cars.get(0).attr("gas", 100));
            return r;
        }
        if (ns.equals("moblove:saddle:rank:mileage")) {
            List<Xml.Element> items = new ArrayList<Xml.Element>();
            synchronized (state) {
                for (State.Account a : state.accounts.values()) {
                    List<Xml.Element> cars = state.records(a.username, SADDLE);
                    if (!cars.isEmpty()) {
                        Xml.Element it = new Xml.Element("item").attr("jid", a.jid()).attr("nick", a.nick).attr("avatar", a.avatar)
                                .attr("saddle", cars.get(0).attr("id")).attr("level", cars.get(0).attr("level")).attr("mileage", "0");
                        int at = 0;
                        while (at < items.size() && Integer.parseInt(items.get(at).attr("level")) >= Integer.parseInt(it.attr("level"))) {
                            at++;
                        }
                        items.add(at, it);
                    }
                }
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).attr("rank", i + 1);
            }
            Xml.Element list = new Xml.Element("items");
            Iqs.page(q, items, list);
            rq.add(list.attr("more", Iqs.nz(list.childText("more")).equals("true") ? "true" : "false"));
            List<Xml.Element> mine = state.records(me.username, SADDLE);
            if (!mine.isEmpty()) {
                Xml.Element car = mine.get(0);
                int rank = 1;
                for (Xml.Element it : items) {
                    rank = it.attr("jid").equals(me.jid()) ? Integer.parseInt(it.attr("rank")) : rank;
                }
                rq.add(new Xml.Element("cur").attr("rank", rank).attr("saddle", car.attr("id")).attr("sadid", car.attr("id"))
                        .attr("level", car.attr("level")).attr("mileage", "0").attr("leftgas", car.attr("gas"))).add(next(car));
            }
            return r;
        }
        return null;
    }

    /** One's car of the given id, kept from now on (a new one: level 1, a full tank). */
    private Xml.Element car(State.Account me, String id) {
        for (Xml.Element c : state.records(me.username, SADDLE)) {
            if (c.attr("id").equals(id)) {
                return c;
            }
        }
        Xml.Element c = new Xml.Element("item").attr("id", id).attr("level", 1).attr("gas", 100);
        state.removeRecords(me.username, SADDLE, null); // one car a user
        state.addRecord(me.username, SADDLE, c);
        return c.copy();
    }

    /** A car's next upgrade: its level and price. */
    private static Xml.Element next(Xml.Element car) {
        return new Xml.Element("upgrade").attr("nextlevel", Math.min(MAX_LEVEL, Integer.parseInt(car.attr("level")) + 1))
                .attr("fee", Catalog.PAID.get(UPGRADE)[2]).attr("moneytype", "gold");
    }
}
