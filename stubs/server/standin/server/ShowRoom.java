/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * The live-show room socket (ShowConnection): no stream header; <auth xmlns='join-room'> with the
 * login token, room id and jid, answered with <success> and the room's details or <failed code/>;
 * then iq stanzas whose query xmlns is a bare command (send-msgs, msg-list, room-ping, ...), each
 * answered with a result echoing the request. Messages sent to the room reach every member, the
 * sender too, as a new-msgs push. <terminate/> ends the connection.
 */
package standin.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShowRoom {

    static final String ROOMS = "jabber:moblove:showinfo";

    /** room id -> connections in it */
    private static final Map<String, List<ShowRoom>> MEMBERS = new HashMap<String, List<ShowRoom>>();

    private final StandInServer server;
    private final Socket socket;
    private final OutputStream out;
    private String room;
    private State.Account user;

    ShowRoom(StandInServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    void run(Xml.Reader reader, Xml.Element auth) {
        try {
            if (!join(auth)) {
                return;
            }
            Xml.Element e;
            while ((e = reader.next()) != null && !e.name.equals("terminate")) {
                if (e.name.equals("iq") && !"result".equals(e.attr("type"))) {
                    iq(e);
                }
            }
        } catch (IOException ignored) {
            // gone
        } finally {
            synchronized (MEMBERS) {
                if (room != null && MEMBERS.get(room) != null) {
                    MEMBERS.get(room).remove(this);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed
            }
        }
    }

    private boolean join(Xml.Element auth) {
        State state = server.state;
        String token = auth.childText("token");
        String id = auth.childText("room");
        State.Account who = state.find(auth.childText("jid"));
        Xml.Element rec = null;
        for (Xml.Element r : state.records("*", ROOMS)) {
            if (r.attr("id").equals(id)) {
                rec = r;
            }
        }
        synchronized (state) {
            if (who == null || token == null || !token.equals(who.token)) {
                send("<failed code='401'/>");
                return false;
            }
        }
        if (rec == null) {
            send("<failed code='404'/>");
            return false;
        }
        room = id;
        user = who;
        int online;
        synchronized (MEMBERS) {
            List<ShowRoom> list = MEMBERS.get(id);
            if (list == null) {
                list = new ArrayList<ShowRoom>();
                MEMBERS.put(id, list);
            }
            list.add(this);
            online = list.size();
        }
        Xml.Element s = new Xml.Element("success").addText("id", id).addText("name", rec.attr("anchornick"))
                .addText("anchor", rec.attr("anchor")).addText("online", online).addText("level", rec.attr("roomlevel"))
                .addText("person", online).addText("shot", "0").addText("picturn", "false")
                .addText("roomname", rec.attr("name")).addText("supports", "0").addText("fans", "0")
                .addText("follow", "false").add(new Xml.Element("photos"));
        send(s.toString());
        return true;
    }

    private void iq(Xml.Element iq) {
        Xml.Element q = iq.child("query");
        String ns = q == null ? "" : Iqs.nz(q.attr("xmlns"));
        Xml.Element r = Iqs.reply(iq, ns);
        if (q != null) {
            for (Xml.Element c : q.children) {
                r.child("query").add(c.copy());
            }
        }
        send(r.toString());
        if (ns.equals("send-msgs") && q != null) {
            Xml.Element push = new Xml.Element("iq").attr("type", "set").attr("id", "r" + server.state.nextId());
            Xml.Element pq = new Xml.Element("query").attr("xmlns", "new-msgs");
            for (Xml.Element c : q.children) {
                Xml.Element m = c.copy();
                if (m.name.equals("msg")) {
                    // the room's message: its id, sender and time, as every member (the sender too) shows it
                    m.attr("id", String.valueOf(server.state.nextId())).attr("sender", user.jid())
                            .attr("avatar", user.avatar).attr("dateline", System.currentTimeMillis() / 1000);
                }
                pq.add(m);
            }
            String text = push.add(pq).toString();
            List<ShowRoom> members;
            synchronized (MEMBERS) {
                members = new ArrayList<ShowRoom>(MEMBERS.get(room));
            }
            for (ShowRoom o : members) {
                o.send(text);
            }
        }
    }

    private void send(String xml) {
        synchronized (out) {
            try {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
                out.flush();
                server.trace("show " + room + " <- " + xml);
            } catch (IOException ignored) {
                // the reader loop ends on its own
            }
        }
    }
}
