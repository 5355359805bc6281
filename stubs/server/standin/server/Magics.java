/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Magic on the world plaza: a jabber:iq:plaza:publish that carries <magic id jid/> (the client's
 * PlazaSendActivity: a magic item cast on a user) costs the magic's price in gold (605 when the balance
 * does not cover it; 404 for a magic that does not exist or a post to an organization). The post is kept
 * with its <magic> (id, and the named user's jid, nick, avatar, sex) as the tweet list's items carry it,
 * and pushed to every user online as jabber:iq:plaza:newmessage in the form the client's
 * OrganizationsPlazaNewMessageParser reads (one element per field, group 1).
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Magics {

    /** The magic items 1 to 6 (congratulations, I love you, like, happy birthday, the bomb, blow up): gold. */
    static final int[] PRICES = { 0, 100, 100, 100, 100, 100, 100 };

    private Magics() {
    }

    static Xml.Element publish(StandInServer server, State.Account me, Xml.Element iq, Xml.Element q, Xml.Element r) {
        State state = server.state;
        String ns = q.attr("xmlns");
        Xml.Element magic = q.child("magic");
        int id = (int) Plaza.parse(magic.attr("id"), 0);
        State.Account to = state.find(magic.attr("jid"));
        if ("1".equals(q.childText("group")) || id < 1 || id >= PRICES.length) {
            return Iqs.error(iq, ns, 404);
        }
        if (!state.pay(me, PRICES[id], false)) {
            return Iqs.error(iq, ns, 605);
        }
        long now = System.currentTimeMillis() / 1000;
        Xml.Element t = new Xml.Element("item").attr("id", state.nextId());
        Xml.Element m = new Xml.Element("magic").attr("id", id);
        synchronized (state) {
            t.attr("username", me.jid()).attr("nick", me.nick).attr("avatar", me.avatar).attr("sex", me.sex)
                    .attr("vip", me.vip() > 0 ? "1" : "0").attr("vauthed", "0");
            if (to != null) {
                m.attr("jid", to.jid()).attr("nick", to.nick).attr("avatar", to.avatar).attr("sex", to.sex);
            }
        }
        t.attr("time", now).attr("color", "").attr("color2", "").attr("body", Iqs.nz(q.childText("body")))
                .attr("topmost", "0").attr("type", "0").add(m);
        state.addRecord("*", Plaza.WORLD, t);
        state.addRecord(me.username, Iqs.MONEY, new Xml.Element("item").attr("gold", "-" + PRICES[id])
                .attr("desc", ns).attr("type", "magic").attr("date", now));
        r.child("query").addText("id", t.attr("id")).addText("cost", PRICES[id]);
        List<String> online;
        synchronized (state) {
            online = new ArrayList<String>(state.online.keySet());
        }
        for (String user : online) {
            Xml.Element push = new Xml.Element("query").attr("xmlns", Plaza.NS + ":newmessage");
            for (String field : new String[] { "id", "nick", "avatar", "sex", "vauthed", "time", "body", "topmost", "type" }) {
                push.addText(field, t.attr(field));
            }
            push.addText("jid", t.attr("username")).addText("viplevel", t.attr("vip")).add(m.copy()).addText("group", "1");
            state.deliver(user, new Xml.Element("iq").attr("type", "set").attr("id", "n" + state.nextId())
                    .attr("from", "plaza." + State.DOMAIN).attr("to", state.find(user).jid()).add(push), false);
        }
        server.log(me.username + " cast magic " + id + " on " + (to == null ? "nobody" : to.username) + " in post " + t.attr("id"));
        server.iqs.goldChanged(me);
        return r;
    }
}
