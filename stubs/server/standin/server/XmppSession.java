/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * One IM connection: the stream header the client's reader expects (ending in a quote and '>',
 * with id='...'), register / third-party look-up / phone checks before auth, the encrypted PLAIN
 * auth, <success> or <failure> with the reason words the client searches for, a second login of
 * the same user kicking the first with conflict, messages routed with 'from' added (kept with a
 * <delay stamp/> for users who are offline), user-addressed iq relayed, every other iq answered by
 * Iqs, and </stream:stream> closed.
 */
package standin.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class XmppSession implements Runnable {

    /** After this many wrong passwords in a row the answer is retryfailed. */
    static final int MAX_FAILURES = 5;

    final StandInServer server;
    final State state;
    private final Socket socket;
    private final Xml.Reader reader;
    private final OutputStream out;
    private final Xml.Element first;
    final String sid;
    volatile State.Account account;
    private String device = "";
    private volatile boolean closed;

    XmppSession(StandInServer server, Socket socket, Xml.Reader reader, Xml.Element first) throws IOException {
        this.server = server;
        this.state = server.state;
        this.socket = socket;
        this.reader = reader;
        this.first = first;
        this.out = socket.getOutputStream();
        this.sid = "s" + state.nextId();
    }

    @Override
    public void run() {
        try {
            Xml.Element e = first;
            while (e != null && !closed) {
                if (e == Xml.STREAM_END) {
                    send("</stream:stream>");
                    break;
                }
                handle(e);
                e = closed ? null : reader.next();
            }
        } catch (IOException ignored) {
            // the client went away
        } catch (RuntimeException ex) {
            server.log("session " + sid + ": " + ex);
        } finally {
            close();
        }
    }

    private void handle(Xml.Element e) {
        if (e.open) {
            if (e.attr("deviceid") != null) {
                device = e.attr("deviceid");
            }
            send("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='"
                    + sid + "' from='" + State.DOMAIN + "' version='1.0'>");
        } else if (e.name.equals("auth")) {
            auth(e);
        } else if (e.name.equals("message")) {
            message(e);
        } else if (e.name.equals("iq")) {
            iq(e);
        }
        // presence and anything else: nothing to answer
    }

    private void auth(Xml.Element e) {
        String[] parts = null;
        try {
            String plain = Crypto.decrypt(e.childText("verify"));
            parts = plain.split("\0", -1);
        } catch (Exception ex) {
            // not our cipher: bad-protocol below
        }
        if (parts == null || parts.length < 3) {
            fail("bad-protocol");
            return;
        }
        try {
            String unique = e.childText("uniqueid");
            if (unique != null && !unique.isEmpty()) {
                device = Crypto.decrypt(unique);
            }
        } catch (Exception ex) {
            // the device id is optional
        }
        State.Account a = state.find(parts[1]);
        String reason = null;
        synchronized (state) {
            if (!device.isEmpty() && state.forbiddenDevices.contains(device)) {
                reason = "deviceid-forbiddened";
            } else if (a == null) {
                reason = "not-authorized";
            } else if (a.failures >= MAX_FAILURES) {
                reason = "retryfailed";
            } else if (!a.password.equals(parts[2])) {
                a.failures++;
                reason = a.failures >= MAX_FAILURES ? "retryfailed" : "not-authorized";
            } else if (a.forbidden) {
                reason = "account-forbiddened";
            } else {
                a.failures = 0;
                a.logins++;
            }
        }
        if (reason != null) {
            fail(reason);
            return;
        }
        XmppSession old;
        synchronized (state) {
            old = state.online.put(a.username, this);
            account = a;
        }
        if (old != null && old != this) {
            old.kick();
        }
        send("<success><jid>" + a.jid() + "</jid><giftversion>1</giftversion><chatsencesversion>1</chatsencesversion>"
                + "<skillversion>1</skillversion><propsversion>1</propsversion><undisturbed>false</undisturbed>"
                + "<compressed>false</compressed></success>");
        List<Xml.Element> kept = state.takeOffline(a.username);
        for (Xml.Element m : kept) {
            send(m.toString());
        }
        server.iqs.memberOnLogin(a);
        server.log(a.username + " logged in (" + sid + "), " + kept.size() + " kept stanzas delivered");
    }

    private void fail(String reason) {
        send("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><" + reason + "/></failure>");
    }

    /** A newer login of the same user: the client tears down when the sid is its own. */
    void kick() {
        send("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/><sid>" + sid
                + "</sid></stream:error></stream:stream>");
        close();
    }

    /** Ends the stream as a server going away does: the closing tag, then the socket. */
    void end() {
        send("</stream:stream>");
        close();
    }

    private void message(Xml.Element e) {
        State.Account me = account;
        String to = e.attr("to");
        if (me == null || to == null || to.indexOf('@') < 0) {
            return; // before auth, or addressed to a service (assistant.mk ...)
        }
        Xml.Element copy = e.copy();
        copy.attrs.put("from", me.jid());
        String target = State.local(to);
        if (state.session(target) == null) {
            copy.add(new Xml.Element("delay").attr("stamp", stamp(new Date())));
        }
        state.deliver(target, copy, true);
    }

    static String stamp(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    private void iq(Xml.Element e) {
        String to = e.attr("to");
        State.Account me = account;
        if (me != null && to != null && to.indexOf('@') > 0) {
            String target = State.local(to);
            if (!target.equals(me.username) && state.find(target) != null) {
                Xml.Element copy = e.copy();
                copy.attrs.put("from", me.jid());
                state.deliver(target, copy, false); // typing state, replies between clients
                return;
            }
        }
        String type = e.attr("type");
        if ("result".equals(type) || "error".equals(type)) {
            return; // a client's answer to one of our pushes
        }
        Xml.Element reply = server.iqs.handle(this, e);
        if (reply != null) {
            send(reply.toString());
        }
    }

    void send(String xml) {
        synchronized (out) {
            if (closed) {
                return;
            }
            try {
                out.write(xml.getBytes(StandardCharsets.UTF_8));
                out.flush();
                server.trace(sid + " <- " + xml);
            } catch (IOException ex) {
                closed = true;
            }
        }
    }

    void close() {
        synchronized (state) {
            State.Account a = account;
            if (a != null && state.online.get(a.username) == this) {
                state.online.remove(a.username);
            }
        }
        closed = true;
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.forget(this);
    }
}
