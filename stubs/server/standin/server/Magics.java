/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Magic on the world plaza, for Plaza's publish: a post that carries <magic id jid/> (the client's
 * PlazaSendActivity: a magic item cast on a user) costs the magic's price in gold (404 for a magic that
 * does not exist or a post to an organization). The post is kept with its <magic> (id, and the named
 * user's jid, nick, avatar, sex) as the tweet list's items carry it, and pushed to every user online as
 * jabber:iq:plaza:newmessage in the form the client's OrganizationsPlazaNewMessageParser reads (one
 * element per field, group 1).
 */
package standin.server;

final class Magics {

    /** The magic items 1 to 6 (congratulations, I love you, like, happy birthday, the bomb, blow up): gold. */
    static final int[] PRICES = { 0, 100, 100, 100, 100, 100, 100 };

    private Magics() {
    }

    /** The magic's price, or -1 where there is no such magic. */
    static int price(Xml.Element magic) {
        int id = (int) Plaza.parse(magic.attr("id"), 0);
        return id < 1 || id >= PRICES.length ? -1 : PRICES[id];
    }

    /** The post's <magic>: its id and the user it is cast on. */
    static Xml.Element item(State state, Xml.Element magic) {
        State.Account to = state.find(magic.attr("jid"));
        Xml.Element m = new Xml.Element("magic").attr("id", (int) Plaza.parse(magic.attr("id"), 0));
        synchronized (state) {
            if (to != null) {
                m.attr("jid", to.jid()).attr("nick", to.nick).attr("avatar", to.avatar).attr("sex", to.sex);
            }
        }
        return m;
    }

    /** The new post as the client's new-message parser reads one with a magic. */
    static Xml.Element newMessage(Xml.Element t) {
        Xml.Element push = new Xml.Element("query").attr("xmlns", Plaza.NS + ":newmessage");
        for (String field : new String[] { "id", "nick", "avatar", "sex", "vauthed", "time", "body", "topmost", "type" }) {
            push.addText(field, t.attr(field));
        }
        return push.addText("jid", t.attr("username")).addText("viplevel", t.attr("vip")).add(t.child("magic").copy())
                .addText("group", "1");
    }
}
