/*
 * Part of the stand-in for the app's own backend (see StandInServer). Written from the client code.
 *
 * Everything the stand-in remembers, in memory: accounts (with balance and VIP state), who is
 * online, messages kept for offline users, the generic per-user records of the iq store, uploaded
 * media, SMS and captcha codes. One lock (this object) guards it all.
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class State {

    static final String DOMAIN = "mk";

    static final class Account {
        final String username;
        String password;
        String email = "";
        String phone = "";
        String third = "";
        String nick = "";
        String sex = "0";
        String birthday = "";
        String avatar = "";
        long gold;
        long jindou;
        long points;
        /** Gold spent, for the rich board. */
        long spent;
        int vipLevel;
        long vipUntil;
        boolean forbidden;
        int failures;
        int logins;
        String token = "";
        String inviteCode;

        Account(String username, String password) {
            this.username = username;
            this.password = password;
        }

        String jid() {
            return username + "@" + DOMAIN;
        }

        int vip() {
            return vipUntil != 0 && vipUntil < System.currentTimeMillis() ? 0 : vipLevel;
        }
    }

    /** The records one user keeps under one namespace family. */
    static final class Family {
        boolean single;
        final List<Xml.Element> records = new ArrayList<Xml.Element>();
    }

    final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    final Map<String, XmppSession> online = new HashMap<String, XmppSession>();
    final Map<String, List<Xml.Element>> offline = new HashMap<String, List<Xml.Element>>();
    /** owner (user name, or "*" for records everyone shares) -> family -> records */
    final Map<String, Map<String, Family>> store = new HashMap<String, Map<String, Family>>();
    final Map<String, byte[]> media = new HashMap<String, byte[]>();
    /** How long the splash ad (media "splash") stays up, in seconds. */
    int splashSeconds;
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<String, String> captchas = new HashMap<String, String>();
    final Set<String> forbiddenDevices = new HashSet<String>();
    final Random random = new Random();
    private int nextId = 100000;

    synchronized int nextId() {
        return ++nextId;
    }

    synchronized Account create(String password) {
        Account a = new Account(String.valueOf(nextId()), password);
        a.inviteCode = "I" + a.username;
        accounts.put(a.username, a);
        return a;
    }

    /** The account named by a user name, jid, e-mail or phone number; null if none. */
    synchronized Account find(String who) {
        if (who == null || who.isEmpty()) {
            return null;
        }
        String local = local(who);
        Account a = accounts.get(local);
        if (a != null) {
            return a;
        }
        // a phone number comes with or without the '+' before its country code
        String number = who.startsWith("+") ? who.substring(1) : who;
        for (Account b : accounts.values()) {
            if (who.equalsIgnoreCase(b.email) || number.equals(b.phone) || who.equals(b.third)) {
                return b;
            }
        }
        return null;
    }

    static String local(String jid) {
        if (jid == null) {
            return null;
        }
        int slash = jid.indexOf('/');
        String bare = slash < 0 ? jid : jid.substring(0, slash);
        int at = bare.indexOf('@');
        return at < 0 ? bare : bare.substring(0, at);
    }

    synchronized Family family(String owner, String family, boolean create) {
        Map<String, Family> m = store.get(owner);
        if (m == null) {
            if (!create) {
                return null;
            }
            m = new HashMap<String, Family>();
            store.put(owner, m);
        }
        Family f = m.get(family);
        if (f == null && create) {
            f = new Family();
            m.put(family, f);
        }
        return f;
    }

    /** Copies of the records, safe to use outside the lock. */
    synchronized List<Xml.Element> records(String owner, String family) {
        List<Xml.Element> out = new ArrayList<Xml.Element>();
        Family f = family(owner, family, false);
        if (f != null) {
            for (Xml.Element e : f.records) {
                out.add(e.copy());
            }
        }
        return out;
    }

    /** Adds a list record, replacing one with the same key (jid, id, ...). */
    synchronized void addRecord(String owner, String family, Xml.Element record) {
        Family f = family(owner, family, true);
        String key = key(record);
        if (key != null) {
            removeRecords(owner, family, key);
        }
        f.records.add(record);
    }

    /** Removes the records whose key equals the given one; a null key removes all. */
    synchronized int removeRecords(String owner, String family, String key) {
        Family f = family(owner, family, false);
        if (f == null) {
            return 0;
        }
        int n = 0;
        for (Iterator<Xml.Element> it = f.records.iterator(); it.hasNext();) {
            Xml.Element e = it.next();
            if (key == null || key.equals(key(e)) || key.equals(local(key(e)))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** Merges fields into the single record of a family (settings, profile edits). */
    synchronized Xml.Element merge(String owner, String family, List<Xml.Element> fields) {
        Family f = family(owner, family, true);
        f.single = true;
        if (f.records.isEmpty()) {
            f.records.add(new Xml.Element("record"));
        }
        Xml.Element r = f.records.get(0);
        for (Xml.Element field : fields) {
            Xml.Element old = r.child(field.name);
            if (old != null) {
                r.children.set(r.children.indexOf(old), field.copy());
            } else {
                r.children.add(field.copy());
            }
        }
        return r.copy();
    }

    static final String[] KEYS = { "jid", "id", "giftid", "props", "sencesid", "username", "orgid", "name" };

    static String key(Xml.Element record) {
        for (String k : KEYS) {
            String v = record.field(k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** Deducts a price if the balance allows; false (nothing changed) when it does not. */
    synchronized boolean pay(Account a, long price, boolean jindou) {
        if (price <= 0) {
            return true;
        }
        if (jindou) {
            if (a.jindou >= price) {
                a.jindou -= price;
                return true;
            }
            // ten jindou make one gold, as the client's ScoreCalculator counts them
            long needGold = (price - a.jindou + 9) / 10;
            if (a.gold < needGold) {
                return false;
            }
            a.gold -= needGold;
            a.spent += needGold;
            a.jindou = a.jindou + needGold * 10 - price;
            return true;
        }
        if (a.gold < price) {
            return false;
        }
        a.gold -= price;
        a.spent += price;
        return true;
    }

    synchronized String newCode(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    synchronized String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    synchronized XmppSession session(String username) {
        return online.get(username);
    }

    /** Delivers a stanza to a user now, or keeps it for the next login when asked to. */
    void deliver(String username, Xml.Element stanza, boolean keepIfOffline) {
        XmppSession s;
        synchronized (this) {
            s = online.get(username);
            if (s == null) {
                if (keepIfOffline && accounts.containsKey(username)) {
                    List<Xml.Element> q = offline.get(username);
                    if (q == null) {
                        q = new ArrayList<Xml.Element>();
                        offline.put(username, q);
                    }
                    q.add(stanza);
                }
                return;
            }
        }
        s.send(stanza.toString());
    }

    synchronized List<Xml.Element> takeOffline(String username) {
        List<Xml.Element> q = offline.remove(username);
        return q == null ? new ArrayList<Xml.Element>() : q;
    }

    /** The public face of a user as list readers take it (attributes of an item/user element). */
    synchronized void describe(Account a, Xml.Element into) {
        put(into, "jid", a.jid());
        put(into, "nick", a.nick);
        put(into, "sex", a.sex);
        put(into, "avatar", a.avatar);
        put(into, "age", String.valueOf(age(a.birthday)));
        put(into, "birthday", a.birthday);
        put(into, "vip", a.vip() > 0 ? "1" : "0");
        put(into, "viplevel", String.valueOf(a.vip()));
        put(into, "vauthed", "0");
        put(into, "starlevel", "0");
        put(into, "famouslevel", "0");
        put(into, "online", online.containsKey(a.username) ? "true" : "false");
        Family vcard = family(a.username, "jabber:iq:moblove:vcard", false);
        if (vcard != null && !vcard.records.isEmpty()) {
            String sig = vcard.records.get(0).childText("sig");
            put(into, "sig", sig);
        }
    }

    private static void put(Xml.Element e, String k, String v) {
        if (v != null && !e.attrs.containsKey(k)) {
            e.attrs.put(k, v);
        }
    }

    static int age(String birthday) {
        if (birthday == null || birthday.length() < 4) {
            return 0;
        }
        try {
            int year = Integer.parseInt(birthday.substring(0, 4));
            return Math.max(0, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - year);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
