/*
 * STAND-IN for the app's own backend (dispatcher, IM server, media server and HTTP services), which
 * cannot be had. Written from the client code alone (what the client writes
 * and what it reads back). It listens on 127.0.0.1 only, keeps all state in memory and
 * does the work from what the clients send.
 *
 * One port carries all three protocols, as the client's ServerSetting (duimian.server=HOST:PORT)
 * sends every address there; the first bytes of a connection tell them apart: an HTTP method word
 * is HTTP (Http), "<query" is the dispatcher, <auth xmlns='join-room'> a live-show room (ShowRoom),
 * anything else is an IM stream (XmppSession).
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=standin.server.StandInServer -Dexec.args="PORT"
 * In tests: StandInServer s = new StandInServer(); s.start(0); ... s.getPort(); ... s.stop();
 * The test-only methods at the end (credit, makeVip, ...) are Java calls, never wire requests:
 * nothing a client sends can add money or VIP time.
 */
package standin.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StandInServer {

    final State state = new State();
    final Iqs iqs = new Iqs(this);
    final Http http = new Http(this);
    final Plaza plaza = new Plaza(this);
    final Chatbars chatbars = new Chatbars(this);
    final People people = new People(this);
    final Sworn sworn = new Sworn(this);
    final Ranks ranks = new Ranks(this);
    final Gifts gifts = new Gifts(this);
    final Wallet wallet = new Wallet(this);
    final Weddings weddings = new Weddings(this);
    final MarriageGifts marriageGifts = new MarriageGifts(this);
    final Missions missions = new Missions(this);
    final Horses horses = new Horses(this);
    final Saddles saddles = new Saddles(this);
    private final Set<XmppSession> sessions = Collections.synchronizedSet(new HashSet<XmppSession>());
    private ServerSocket listener;
    private Thread acceptor;
    private volatile boolean verbose = Boolean.getBoolean("standin.trace");

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 5222;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("stand-in server listening on 127.0.0.1:" + server.getPort()
                + " (run the app with -Dduimian.server=127.0.0.1:" + server.getPort() + ")");
        server.acceptor.join(); // runs until the process is stopped
    }

    /** Listens on 127.0.0.1; port 0 picks a free one (see getPort). */
    public synchronized void start(int port) throws IOException {
        if (listener != null) {
            throw new IllegalStateException("already started");
        }
        listener = new ServerSocket();
        listener.setReuseAddress(true);
        listener.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        final ServerSocket ss = listener;
        acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!ss.isClosed()) {
                    try {
                        final Socket s = ss.accept();
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                connection(s);
                            }
                        }, "stand-in connection");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        }, "stand-in acceptor");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public synchronized int getPort() {
        return listener == null ? -1 : listener.getLocalPort();
    }

    /** "127.0.0.1:PORT", the value for the app's duimian.server property. */
    public String address() {
        return "127.0.0.1:" + getPort();
    }

    public synchronized void stop() {
        if (listener == null) {
            return;
        }
        try {
            listener.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        listener = null;
        List<XmppSession> open;
        synchronized (sessions) {
            open = new ArrayList<XmppSession>(sessions);
        }
        for (XmppSession s : open) {
            s.end();
        }
    }

    private void connection(Socket socket) {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            in.mark(16);
            int c;
            do {
                c = in.read();
            } while (c != -1 && c <= ' ');
            if (c == -1) {
                socket.close();
                return;
            }
            if (c != '<') {
                in.reset();
                try {
                    http.serve(socket, in);
                } finally {
                    socket.close();
                }
                return;
            }
            in.reset();
            Xml.Reader reader = new Xml.Reader(in);
            Xml.Element first = reader.next();
            if (first == null) {
                socket.close();
            } else if (first.name.equals("query") && first.attr("platform") != null) {
                dispatcher(socket, first);
            } else if (first.name.equals("auth") && "join-room".equals(first.attr("xmlns"))) {
                new ShowRoom(this, socket).run(reader, first);
            } else {
                XmppSession session = new XmppSession(this, socket, reader, first);
                sessions.add(session);
                session.run();
            }
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // gone
            }
        }
    }

    /** The dispatcher: every server the client asks for is this one. */
    private void dispatcher(Socket socket, Xml.Element query) throws IOException {
        String host = "127.0.0.1";
        String port = String.valueOf(getPort());
        String base = "http://" + host + ":" + port;
        Xml.Element d = new Xml.Element("dispatcher");
        Xml.Element version = new Xml.Element("version").attr("ver", query.attr("version")).attr("url", "")
                .attr("mustupdate", "0");
        version.text = Iqs.nz(query.attr("version"));
        d.add(version);
        d.add(new Xml.Element("imserver").attr("ip", host).attr("port", port).attr("httpport", port)
                .attr("domain", State.DOMAIN));
        d.add(new Xml.Element("mediaserver").attr("ip", host).attr("port", port).attr("serverip", host));
        String[][] urls = { { "extendcharge2", base }, { "pointmarket", base }, { "extendlbs", base },
                { "extendother", base }, { "task", base }, { "ranking", base }, { "httpgetroster", base + "/roster" },
                { "inithotusers", base } };
        for (String[] u : urls) {
            d.add(new Xml.Element(u[0]).attr("url", u[1]));
        }
        OutputStream out = socket.getOutputStream();
        out.write(d.toString().getBytes(StandardCharsets.UTF_8));
        out.flush();
        trace("dispatcher <- " + d);
        socket.close();
    }

    void forget(XmppSession s) {
        sessions.remove(s);
    }

    void log(String msg) {
        System.out.println("[stand-in] " + msg);
    }

    void trace(String msg) {
        if (verbose) {
            log(msg);
        }
    }

    // ---- test-only calls (Java, never reachable from the wire) ------------------------------------

    /** Prints every stanza and HTTP answer (also -Dstandin.trace=true). */
    public void setTrace(boolean on) {
        verbose = on;
    }

    /** Creates an account directly; returns its user name (the local part of its jid). */
    public String createAccount(String password, String nick, String sex) {
        State.Account a = state.create(password);
        synchronized (state) {
            a.nick = nick == null ? "" : nick;
            a.sex = sex == null ? "0" : sex;
        }
        return a.username;
    }

    /** Adds gold and jindou to an account (user name, jid, e-mail or phone) and tells its client. */
    public void credit(String user, long gold, long jindou) {
        State.Account a = require(user);
        synchronized (state) {
            a.gold += gold;
            a.jindou += jindou;
        }
        wallet.recharged(a, gold, jindou);
        iqs.goldChanged(a);
    }

    /**
     * A gift that one user sends another (user names, jids ...; a gift id of the catalogue), paid from the
     * sender's money as the gift screen's send is; false when the money does not reach.
     */
    public boolean giveGift(String from, String to, String giftId, int count) {
        return gifts.give(require(from), require(to), Catalog.find("gifts", giftId), count);
    }

    /** Adds points to an account (as received gifts earn them) and tells its client. */
    public void creditPoints(String user, long points) {
        wallet.creditPoints(require(user), points);
    }

    /** Puts a prop of the catalogue into an account's backpack (as a prize does); returns its cell id. */
    public String putInBag(String user, String propId) {
        return wallet.putInBag(require(user), propId);
    }

    public long points(String user) {
        synchronized (state) {
            return require(user).points;
        }
    }

    /** Makes an account VIP of the given level for the given number of days (0 days: no VIP). */
    public void makeVip(String user, int level, int days) {
        State.Account a = require(user);
        synchronized (state) {
            a.vipLevel = days > 0 ? level : 0;
            a.vipUntil = days > 0 ? System.currentTimeMillis() + days * 86400000L : 0;
        }
    }

    /** Gives an account an experience level (its card's <exp level=.../>, which the client reads at login). */
    public void setLevel(String user, int level) {
        state.merge(require(user).username, Iqs.VCARD, Collections.singletonList(
                new Xml.Element("exp").attr("level", level).attr("cur", "0").attr("next", "100")));
    }

    public long gold(String user) {
        synchronized (state) {
            return require(user).gold;
        }
    }

    public long jindou(String user) {
        synchronized (state) {
            return require(user).jindou;
        }
    }

    public int vipLevel(String user) {
        synchronized (state) {
            return require(user).vip();
        }
    }

    /** The user name an e-mail, phone or third-party key ("qq:TOKEN") belongs to, or null. */
    public String userOf(String login) {
        State.Account a = state.find(login);
        return a == null ? null : a.username;
    }

    public String nick(String user) {
        synchronized (state) {
            return require(user).nick;
        }
    }

    public String password(String user) {
        synchronized (state) {
            return require(user).password;
        }
    }

    /** Puts up a splash ad: the picture that the welcome screen shows for the given seconds. */
    public void setSplash(byte[] picture, int seconds) {
        synchronized (state) {
            state.media.put("splash", picture);
            state.splashSeconds = seconds;
        }
    }

    /** Gives an account a bound phone number (as if bound earlier). */
    public void setPhone(String user, String phone) {
        synchronized (state) {
            require(user).phone = phone;
        }
    }

    /** Puts an account's phone at a place (degrees), as its location report does. */
    public void locate(String user, double lat, double lng) {
        people.locate(require(user), lat, lng);
    }

    /** How many times the account has logged in. */
    public int logins(String user) {
        synchronized (state) {
            return require(user).logins;
        }
    }

    public boolean isOnline(String user) {
        return state.session(State.local(user)) != null;
    }

    /** The last SMS code sent to a phone number (what the user would read on the phone). */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The captcha text behind a Set-Cookie value the client got from /code/main/getcode. */
    public String captcha(String cookie) {
        synchronized (state) {
            return state.captchas.get(cookie == null ? null : cookie.split(";")[0].trim());
        }
    }

    /** Stored records of a user (or "*" for shared ones) in a namespace family, as XML strings. */
    public List<String> records(String user, String namespace) {
        List<String> out = new ArrayList<String>();
        String owner = user.equals("*") ? "*" : require(user).username;
        for (Xml.Element e : state.records(owner, Iqs.family(namespace))) {
            out.add(e.toString());
        }
        return out;
    }

    /** Stanzas kept for a user who is offline, as XML strings. */
    public List<String> keptFor(String user) {
        List<String> out = new ArrayList<String>();
        synchronized (state) {
            List<Xml.Element> q = state.offline.get(require(user).username);
            if (q != null) {
                for (Xml.Element e : q) {
                    out.add(e.toString());
                }
            }
        }
        return out;
    }

    /** Bytes uploaded under a media id (the Smallurl/fileid/url header value), or null. */
    public byte[] media(String id) {
        synchronized (state) {
            return state.media.get(id);
        }
    }

    /** Ends the IM stream of a user who is online (</stream:stream>, then the socket), as a server restart does. */
    public void endStream(String user) {
        XmppSession s = state.session(State.local(user));
        if (s != null) {
            s.end();
        }
    }

    /**
     * Routes one stanza (a message or an iq, as XML) as if the given user's client had sent it: 'from' set to
     * that user, delivered to its 'to' (a message is kept while the addressee is offline); a plaza request
     * (iq to plaza.mk) or chat-bar request (chatbar.mk) is served as that user's.
     */
    public void sendAs(String user, String xml) throws IOException {
        Xml.Element e = new Xml.Reader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).next();
        e.attrs.put("from", require(user).jid());
        Xml.Element q = e.child("query");
        if (e.name.equals("iq") && q != null && Iqs.nz(e.attr("to")).indexOf('@') < 0
                && Iqs.nz(q.attr("xmlns")).startsWith(Plaza.NS + ":")) {
            plaza.handle(require(user), e, q, q.attr("xmlns")); // a plaza request of that user; its answer is dropped
            return;
        }
        if (e.name.equals("iq") && q != null && Iqs.nz(q.attr("xmlns")).startsWith("chatbar:")) {
            chatbars.handle(require(user), e, q, q.attr("xmlns")); // a chat-bar request of that user; its answer is dropped
            return;
        }
        state.deliver(State.local(e.attr("to")), e, e.name.equals("message"));
    }

    /** Answers a free iq (as XML) as the service answers it for the given user's client; returns the answer. */
    public String askAs(String user, String xml) throws IOException {
        Xml.Element e = new Xml.Reader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).next();
        return iqs.askAs(require(user), e).toString();
    }

    /** The chat bars, each as XML with its members, messages, red packets and reports. */
    public List<String> chatbars() {
        return chatbars.describe();
    }

    /** Gives an account online-status subscription places, as a bought package does (0: none). */
    public void subscriptionPlaces(String user, int places) {
        people.places(require(user), places);
    }

    /** A red packet of the given gold comes down on the world plaza (as the server's events do); returns its id. */
    public String dropRedPacket(int gold) {
        return plaza.dropRedPacket(gold);
    }

    /** Opens a horse race of the organization, taking bets for the given seconds (as the server's schedule does); returns its id. */
    public String openHorseMatch(String orgId, int bettingSeconds) {
        return horses.open(orgId, bettingSeconds);
    }

    /** Forbids an account: its next login fails with account-forbiddened. */
    public void forbidAccount(String user, boolean forbidden) {
        synchronized (state) {
            require(user).forbidden = forbidden;
        }
    }

    /** Forbids a device id (the client's uniqueid): logins from it fail with deviceid-forbiddened. */
    public void forbidDevice(String deviceId) {
        synchronized (state) {
            state.forbiddenDevices.add(deviceId);
        }
    }

    private State.Account require(String user) {
        State.Account a = state.find(user);
        if (a == null) {
            throw new IllegalArgumentException("no account " + user);
        }
        return a;
    }
}
