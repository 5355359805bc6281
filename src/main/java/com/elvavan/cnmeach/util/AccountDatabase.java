/*
 * Keeps one signed-in user's data in SQLite. A small account database records which account was
 * last used. switchAccount records the account, closes the previous per-account file and opens
 * that account's own file (the name plus ".db", or the default file when the name is blank). Most
 * public methods are thin aliases over a few synchronized primitives on one generic table: put,
 * get, has, list and count, addressed by kind and key, with objects Java-serialized into a blob. A
 * second table maps keys to integer counters. The per-account database must be opened before any
 * store call, since every primitive uses it.
 */
package com.elvavan.cnmeach.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvavan.cnmeach.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import com.elvavan.cnmeach.newpack.model.Tweet;

import net.dalrira.AccountInfo;
import net.dalrira.AccountStore;
import net.dalrira.ActivityNotice;
import net.dalrira.ChargeRequest;
import net.dalrira.ChatContact;
import net.dalrira.ChatFace;
import net.dalrira.ChatMessage;
import net.dalrira.ChatScene2;
import net.dalrira.UserInfo2;
import net.dalrira.Contact;
import net.dalrira.FlowerBall;
import net.dalrira.Group;
import net.dalrira.Message2;
import net.dalrira.Organization;
import net.dalrira.Profile;
import net.dalrira.ProfileDetail;
import net.dalrira.ResultGroup;
import net.dalrira.RoomInfo2;
import net.dalrira.SearchCondition;
import net.dalrira.ShopItem;
import net.dalrira.SkillInfo;
import net.dalrira.ThrowBall;
import net.dalrira.WalletInfo;

/**
 * The account databases. A small shared database (AccountDatabaseHelper) remembers the last
 * signed-in account; each account then has its own database (MoloveDatabaseHelper, named after the
 * account, or molove.db before any account exists) that holds its conversations, messages, gifts,
 * props, contacts and settings.
 *
 * Records are kept in the store table: a kind ("session", "message", ...), a key unique within the
 * kind, the owner it belongs to (a conversation, a category), a time, a flag (unread, state) and
 * the serialized object. Named counters live in loovee_mylove_new_count_table.
 */
public class AccountDatabase {

    /** Current schema version of the per-account database (onUpgrade migrates 0..10). */
    private static final int VERSION = 11;
    /**
     * ACCOUNT_DB holds only the last account name, and DEFAULT_DB is the per-account file used
     * when no name is given. STORE and COUNTS are the table names inside each per-account file.
     */
    private static final String ACCOUNT_DB = "loovee_account.db";
    private static final String DEFAULT_DB = "molove.db";
    private static final String STORE = "loovee_core_store";
    private static final String COUNTS = "loovee_mylove_new_count_table";

    /** Set by MoloveDatabaseHelper.onUpgrade while tables are migrated. */
    public boolean isUpgrading;
    /** The account name the database file was renamed to by a migration, if any. */
    public String accountName;

    /**
     * Cleared at the start of each open and set through onUpgradeFinished while the helper creates
     * or migrates the file.
     */
    private boolean upgraded;
    private SQLiteDatabase accountDb;
    /**
     * Null until the first open; replaced by every open.
     */
    private SQLiteDatabase db;

    public AccountDatabase() {
        // Opens only the small account database, at version 1; no per-account file is opened here.
        accountDb = new AccountDatabaseHelper(this, App.appContext, ACCOUNT_DB, 1).getWritableDatabase();
    }

    // ---- opening --------------------------------------------------------------------------------

    /**
     * The account recorded by the last sign-in, or null when there is none.
     */
    public String getLastUsername() {
        // moveToLast picks the newest row. setCurrentUser keeps at most one row anyway.
        Cursor c = accountDb.rawQuery("SELECT _jid FROM loovee_molove_my_private_account", null);
        try {
            return c.moveToLast() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /**
     * Records the account that later starts open (getLastUsername).
     */
    public void setCurrentUser(String username) {
        // Everything is deleted first so the table holds at most one account. A blank name leaves
        // it empty, so getLastUsername then returns null.
        accountDb.delete("loovee_molove_my_private_account", null, null);
        if (!StringUtils.isBlank(username)) {
            ContentValues v = new ContentValues();
            v.put("_jid", username);
            accountDb.insert("loovee_molove_my_private_account", null, v);
        }
    }

    public void openDefaultDatabase() {
        open(DEFAULT_DB);
    }

    public void openDatabase(String username) {
        // Example: user "user1" opens the file "user1.db".
        open(username + ".db");
    }

    /**
     * Opens (creating or upgrading it) the database of the account and makes it current.
     */
    public synchronized void switchAccount(String username) {
        // The name is recorded before the database is opened, so a later start finds this account
        // even if opening fails.
        setCurrentUser(username);
        if (StringUtils.isBlank(username)) {
            openDefaultDatabase();
        } else {
            openDatabase(username);
        }
    }

    private synchronized void open(String name) {
        // The previous account's database is closed first, so only one per-account database is
        // open through this object.
        if (db != null && db.isOpen()) {
            db.close();
        }
        // Reset before the helper runs, because its creation or upgrade callbacks may call
        // onUpgradeFinished from inside getWritableDatabase.
        upgraded = false;
        try {
            db = new MoloveDatabaseHelper(this, App.appContext, name, VERSION).getWritableDatabase();
        } catch (RuntimeException e) {
            // A failed upgrade is rolled back whole: the database is used as it was, and the
            // upgrade is tried again at the next open.
            e.printStackTrace();
            db = SQLiteDatabase.openOrCreateDatabase(App.appContext.getDatabasePath(name), null);
        }
        // Cleared on both paths, including the fallback where the helper threw partway through an
        // upgrade.
        isUpgrading = false;
        // The store table is created here rather than by a helper, so every open has it, including
        // the default file and the fallback path. UNIQUE on kind and key is what lets put replace
        // an existing record.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + STORE + " (_kind TEXT, _key TEXT, _owner TEXT,"
                + " _time INTEGER, _flag INTEGER, _data BLOB, UNIQUE(_kind, _key))");
    }

    /**
     * True when the database was created or migrated by the last open.
     */
    public boolean isUpgraded() {
        return upgraded;
    }

    void onUpgradeFinished() {
        upgraded = true;
    }

    /**
     * The column names of a table, in table order (empty when there is no such table).
     */
    ArrayList<String> getColumnNames(SQLiteDatabase database, String table) {
        ArrayList<String> names = new ArrayList<String>();
        Cursor c = null;
        try {
            c = database.rawQuery("PRAGMA table_info(" + table + ")", null);
            int index = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(index));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return names;
    }

    // ---- the store --------------------------------------------------------------------------------

    private static byte[] toBytes(Object o) {
        // Uses standard Java serialization, so everything reachable from the object must be
        // Serializable. A failure returns null, which is stored as a null blob, and such a record
        // then reads back as null.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(o);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object fromBytes(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            // readObject needs the stored class to still be loadable and compatible; otherwise the
            // exception is caught and null is returned.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    synchronized void put(String kind, String key, String owner, long time, int flag, Serializable o) {
        // A null key stores nothing, so objects without an id are silently not kept.
        if (key == null) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("_kind", kind);
        v.put("_key", key);
        v.put("_owner", owner);
        v.put("_time", time);
        v.put("_flag", flag);
        v.put("_data", toBytes(o));
        // CONFLICT_REPLACE removes the old row with the same kind and key and inserts the new one,
        // so time, owner and flag are all replaced. This is why saveSession reads the old flag
        // first.
        db.insertWithOnConflict(STORE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    synchronized Object get(String kind, String key) {
        if (key == null) {
            return null;
        }
        Cursor c = db.query(STORE, new String[]{"_data"}, "_kind=? AND _key=?", new String[]{kind, key},
                null, null, null);
        try {
            // The unique constraint allows at most one matching row.
            return c.moveToFirst() ? fromBytes(c.getBlob(0)) : null;
        } finally {
            c.close();
        }
    }

    synchronized boolean has(String kind, String key) {
        if (key == null) {
            return false;
        }
        return count("_kind=? AND _key=?", new String[]{kind, key}) > 0;
    }

    /**
     * Records of the kind (of one owner when owner is not null), newest first; limit 0 for all.
     */
    synchronized ArrayList list(String kind, String owner, int limit) {
        ArrayList result = new ArrayList();
        // A null owner means any owner.
        String where = owner == null ? "_kind=?" : "_kind=? AND _owner=?";
        String[] args = owner == null ? new String[]{kind} : new String[]{kind, owner};
        // Sorted newest first by time. The limit is applied in SQL before deserializing, so rows
        // that fail to deserialize still count toward it and the result can be shorter. Example:
        // limit 20 passes "20", and limit 0 passes no limit.
        Cursor c = db.query(STORE, new String[]{"_data"}, where, args, null, null, "_time DESC",
                limit > 0 ? String.valueOf(limit) : null);
        try {
            while (c.moveToNext()) {
                Object o = fromBytes(c.getBlob(0));
                if (o != null) {
                    result.add(o);
                }
            }
        } finally {
            c.close();
        }
        return result;
    }

    synchronized int count(String where, String[] args) {
        // where is a fragment with ? placeholders, and args bind to them in order.
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + STORE + " WHERE " + where, args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    synchronized int countKind(String kind, String owner) {
        return owner == null ? count("_kind=?", new String[]{kind})
                : count("_kind=? AND _owner=?", new String[]{kind, owner});
    }

    /**
     * Records of the kind whose flag is set (unread), of one owner when owner is not null.
     */
    synchronized int countFlagged(String kind, String owner) {
        // Any nonzero flag counts, not just 1.
        return owner == null ? count("_kind=? AND _flag<>0", new String[]{kind})
                : count("_kind=? AND _owner=? AND _flag<>0", new String[]{kind, owner});
    }

    synchronized void setFlag(String kind, String key, int flag) {
        ContentValues v = new ContentValues();
        v.put("_flag", flag);
        // When no record matches, nothing is changed and nothing is added.
        db.update(STORE, v, "_kind=? AND _key=?", new String[]{kind, key});
    }

    synchronized void setFlagForOwner(String kind, String owner, int flag) {
        ContentValues v = new ContentValues();
        v.put("_flag", flag);
        if (owner == null) {
            db.update(STORE, v, "_kind=?", new String[]{kind});
        } else {
            db.update(STORE, v, "_kind=? AND _owner=?", new String[]{kind, owner});
        }
    }

    synchronized int getFlag(String kind, String key) {
        Cursor c = db.query(STORE, new String[]{"_flag"}, "_kind=? AND _key=?", new String[]{kind, key},
                null, null, null);
        try {
            // A missing record reads as flag 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    synchronized int remove(String kind, String key) {
        // Returns the number of rows deleted, 0 or 1 given the unique key.
        return db.delete(STORE, "_kind=? AND _key=?", new String[]{kind, key});
    }

    synchronized void removeKind(String kind, String owner) {
        if (owner == null) {
            db.delete(STORE, "_kind=?", new String[]{kind});
        } else {
            db.delete(STORE, "_kind=? AND _owner=?", new String[]{kind, owner});
        }
    }

    synchronized int readCount(String key) {
        // A key with no row reads as 0.
        Cursor c = db.query(COUNTS, new String[]{"_count"}, "_key=?", new String[]{key}, null, null, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    synchronized void writeCount(String key, int count) {
        // Deleting first keeps writeCount from adding a second row for the same key.
        db.delete(COUNTS, "_key=?", new String[]{key});
        ContentValues v = new ContentValues();
        v.put("_key", key);
        v.put("_count", count);
        db.insert(COUNTS, null, v);
    }

    private String readSetting(String key) {
        Object o = get("setting", key);
        // Settings are stored as serialized strings under kind "setting". A missing setting, or
        // one saved as null, reads back as null.
        return o == null ? null : o.toString();
    }

    private void writeSetting(String key, String value) {
        // Owner is null, so settings never appear in owner-filtered queries.
        put("setting", key, null, System.currentTimeMillis(), 0, value);
    }

    // ---- account ------------------------------------------------------------------------------

    /**
     * The stored account; an empty one (no username) when none was saved.
     */
    public AccountInfo getAccountInfo() {
        Object o = get("account", "account");
        // instanceof also covers a missing record and one of another type; both give a fresh
        // AccountInfo.
        return o instanceof AccountInfo ? (AccountInfo) o : new AccountInfo();
    }

    public void saveAccount(AccountInfo info) {
        put("account", "account", null, System.currentTimeMillis(), 0, info);
    }

    /**
     * The stored server and location configuration; an empty one (blank server host) when none was
     * saved.
     */
    public AccountStore getAccountStore() {
        Object o = get("account", "store");
        return o instanceof AccountStore ? (AccountStore) o : new AccountStore();
    }

    public void saveAccountStore(AccountStore store) {
        put("account", "store", null, System.currentTimeMillis(), 0, store);
    }

    public void saveAccount(AccountStore store) {
        saveAccountStore(store);
    }

    public void save(AccountStore store) {
        saveAccountStore(store);
    }

    public boolean isUserLogoff() {
        // Stored as the text "true" or "false"; a missing setting reads as false.
        return "true".equals(readSetting("logoff"));
    }

    public void setUserLogoff(boolean logoff) {
        writeSetting("logoff", String.valueOf(logoff));
    }

    public String getBindArea() {
        String area = readSetting("bind_area");
        // Returns an empty string rather than null when nothing is stored.
        return area == null ? "" : area;
    }

    public void setBindArea(String area) {
        writeSetting("bind_area", area);
    }

    // ---- conversations (App.taskQueue) ------------------------------------------------------------

    public UserInfo2 getSession(String host) {
        Object o = get("session", host);
        return o instanceof UserInfo2 ? (UserInfo2) o : null;
    }

    public void saveSession(UserInfo2 user) {
        if (user == null || user.getHost() == null) {
            return;
        }
        // The current flag is fetched first because put replaces the whole row; without it, saving
        // a session would reset its unread flag to 0. The time is set to now, which moves the
        // session to the top of getAllSessions.
        put("session", user.getHost(), null, System.currentTimeMillis(), getFlag("session", user.getHost()), user);
    }

    public void updateSession(UserInfo2 user) {
        saveSession(user);
    }

    public void updateSessionText(String host, String text) {
        UserInfo2 user = getSession(host);
        if (user != null) {
            user.setBadge(text);
            saveSession(user);
        }
    }

    public void updateSessionLevel(String host, int level) {
        UserInfo2 user = getSession(host);
        if (user != null) {
            user.setRankLevel(level);
            saveSession(user);
        }
    }

    public void updateSessionTime(String host, Date date) {
        UserInfo2 user = getSession(host);
        if (user != null) {
            // Keeps the stored user object and flag but moves its sort time. A null date means
            // now.
            put("session", host, null, date == null ? System.currentTimeMillis() : date.getTime(),
                    getFlag("session", host), user);
        }
    }

    public void setSessionUnread(String host, boolean unread) {
        // Flag 1 means unread and 0 means read.
        setFlag("session", host, unread ? 1 : 0);
    }

    /**
     * Every stored conversation, most recently active first.
     */
    public ArrayList getAllSessions() {
        return list("session", null, 0);
    }

    public ChatScene2 getChatScene(String id) {
        Object o = get("scene", id);
        return o instanceof ChatScene2 ? (ChatScene2) o : null;
    }

    // ---- unread counts ------------------------------------------------------------------------------

    /**
     * Unread items of a conversation (a JID) or of a category ("praise", "plaza", "visit",
     * "orgmsg", "tips", "task", "hall", ...): unread stored messages plus the unread count the server
     * reported for it.
     */
    public int getUnreadCount(String key) {
        // Sums three sources for the same key: flagged chat messages and flagged system messages
        // whose owner is the key, plus the counter stored under the key. Example: 2 unread
        // messages, 0 notices and a counter of 5 give 7.
        return countFlagged("message", key) + countFlagged("system", key) + readCount(key);
    }

    public int getInviteUnreadCount() {
        return getUnreadCount("invite");
    }

    public int getGroupUnreadCount() {
        return getUnreadCount("group");
    }

    /**
     * Unread chat messages from one conversation.
     */
    public int getUnreadMessageCount(String host) {
        return countFlagged("message", host);
    }

    /**
     * Unread notices (system messages) over all conversations.
     */
    public int getUnreadNoticeCount() {
        return countFlagged("system", null);
    }

    /**
     * Messages of one conversation still being sent (status 1, the state whose icon the chat lists
     * show while a message is on its way); delivered (3) and failed (2) ones are not counted.
     */
    public int countPendingMessages(String owner) {
        if (owner == null) {
            // A null owner returns 0 instead of counting every conversation.
            return 0;
        }
        int pending = 0;
        // Loads and deserializes every message of the conversation, so the cost grows with its
        // history.
        ArrayList messages = list("message", owner, 0);
        for (int i = 0; i < messages.size(); i++) {
            Object o = messages.get(i);
            if (o instanceof Message2 && ((Message2) o).getStatus() == 1) {
                pending++;
            }
        }
        return pending;
    }

    /**
     * Unread notices (system messages) from one conversation.
     */
    public int getUnreadNoticeCount(String host) {
        return countFlagged("system", host);
    }

    // ---- keys ---------------------------------------------------------------------------------------

    private static String key(Message2 m) {
        if (m == null) {
            return null;
        }
        // The id is preferred and the msgId used as a fallback. A null result makes put skip the
        // message.
        return !StringUtils.isBlank(m.getId()) ? m.getId() : m.getMsgId();
    }

    /** The conversation or category a message belongs to. */
    private static String owner(Message2 m) {
        // Category wins, so category messages are grouped under the category whatever their
        // sender; otherwise jid, then from.
        if (!StringUtils.isBlank(m.getCategory())) {
            return m.getCategory();
        }
        return !StringUtils.isBlank(m.getJid()) ? m.getJid() : m.getFrom();
    }

    private static long time(Message2 m) {
        // Uses the date, then the time, then now.
        Date d = m.getDate() != null ? m.getDate() : m.getTime();
        return d != null ? d.getTime() : System.currentTimeMillis();
    }

    private void putMessage(String kind, Message2 m) {
        // Unread is stored as flag 1 and read as 0, which is what countFlagged counts.
        put(kind, key(m), owner(m), time(m), m.isRead() ? 0 : 1, m);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private void putAll(String kind, ArrayList items, KeyOf keyOf) {
        if (items == null) {
            return;
        }
        // One base time; item i is stored at t - i.
        long t = now();
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            // Items that are not Serializable are skipped, and their index is not reused.
            if (o instanceof Serializable) {
                // Later items get older times, so list() returns them in the given order.
                put(kind, keyOf.key(o, i), null, t - i, 0, (Serializable) o);
            }
        }
    }

    private interface KeyOf {
        String key(Object o, int index);
    }

    private static final KeyOf BY_INDEX = new KeyOf() {
        public String key(Object o, int index) {
            // Keys are "0", "1" and so on. Callers clear the kind first, so a shorter new list
            // leaves no stale entries from a longer old one.
            return String.valueOf(index);
        }
    };

    private static final KeyOf GIFT_KEY = new KeyOf() {
        public String key(Object o, int index) {
            // Keyed by the gift id, falling back to the list index when the id is null.
            return o instanceof ShopItem && ((ShopItem) o).getId() != null ? ((ShopItem) o).getId() : String.valueOf(index);
        }
    };

    private static final KeyOf PROP_KEY = new KeyOf() {
        public String key(Object o, int index) {
            // by the prop's id (getBankCardNo), as findProp is asked
            return o instanceof WalletInfo && ((WalletInfo) o).getBankCardNo() != null ? ((WalletInfo) o).getBankCardNo() : String.valueOf(index);
        }
    };

    private static final KeyOf USER_KEY = new KeyOf() {
        public String key(Object o, int index) {
            // Keyed by jid, falling back to the list index when the jid is null.
            return o instanceof UserInfo2 && ((UserInfo2) o).getJid() != null ? ((UserInfo2) o).getJid() : String.valueOf(index);
        }
    };

    private static boolean flag(String value) {
        // Only the exact text "true" counts; null and anything else are false.
        return "true".equals(value);
    }

    // ---- chat and system messages ------------------------------------------------------------------

    public void saveMessage(Message2 m) {
        putMessage("message", m);
    }

    public void saveChatMessage(Message2 m) {
        putMessage("message", m);
    }

    public void addChatbarMessage(Message2 m) {
        putMessage("message", m);
    }

    public void saveSystemMessage(Message2 m) {
        putMessage("system", m);
    }

    public void saveFollowMessage(Message2 m) {
        putMessage("system", m);
    }

    public void saveActivityMessage(Message2 m) {
        putMessage("activity", m);
    }

    public Message2 getMessageById(String id) {
        // Chat messages are checked first, then system messages.
        Object o = get("message", id);
        if (o == null) {
            o = get("system", id);
        }
        return o instanceof Message2 ? (Message2) o : null;
    }

    public Message2 findMessage(String id) {
        return getMessageById(id);
    }

    public boolean hasSystemMessage(String id) {
        return has("system", id);
    }

    public void deleteMessage(String id) {
        // The id may belong to any of the three kinds, so all are tried.
        remove("message", id);
        remove("system", id);
        remove("leave", id);
    }

    public void removeMessage(String id) {
        deleteMessage(id);
    }

    public void deleteTipsItemMessage(Message2 m) {
        deleteMessage(key(m));
    }

    /** Every message of one conversation or category. */
    public void deleteAllMessages(String owner) {
        removeKind("message", owner);
        removeKind("system", owner);
    }

    public void clearMessages(String owner) {
        deleteAllMessages(owner);
    }

    public void deleteAllMessages() {
        removeKind("message", null);
        removeKind("system", null);
    }

    public void clearMessageCache() {
        deleteAllMessages();
    }

    /** Messages of a conversation or category, newest first, at most count (0 for all). */
    public ArrayList loadMessages(String owner, int count) {
        // Falls through to the next kind only when the previous one is empty, so a conversation
        // with chat messages never returns its system messages here.
        ArrayList list = list("message", owner, count);
        if (list.isEmpty()) {
            list = list("system", owner, count);
        }
        if (list.isEmpty()) { // a category's leave messages (the hall's)
            list = list("leave", owner, count);
        }
        return list;
    }

    public ArrayList getMessages(String owner, int count) {
        return loadMessages(owner, count);
    }

    public ArrayList queryMessages(String owner, int count) {
        return loadMessages(owner, count);
    }

    public ArrayList loadList(String owner, int count) {
        return loadMessages(owner, count);
    }

    public ArrayList getNotices(String category, int count) {
        return list("system", category, count);
    }

    public ArrayList getSystemNotices(int count) {
        return list("system", null, count);
    }

    public int getSystemNoticeTotal() {
        return countKind("system", null);
    }

    public int getSystemCount() {
        return countFlagged("system", null);
    }

    public ArrayList loadSecretaryMessages(int count) {
        // Owner "assistant.mk" is the fixed owner of the assistant's messages.
        return list("message", "assistant.mk", count);
    }

    public int getSecretaryMessageCount() {
        return countFlagged("message", "assistant.mk");
    }

    public ArrayList getOfflineMessages() {
        ArrayList list = new ArrayList();
        Cursor c = null;
        synchronized (this) {
            // Holds the lock on this object for the whole read, as the synchronized primitives do.
            c = db.query(STORE, new String[]{"_data"}, "_kind=? AND _flag<>0", new String[]{"message"}, null, null, "_time DESC");
            try {
                while (c.moveToNext()) {
                    Object o = fromBytes(c.getBlob(0));
                    if (o != null) {
                        list.add(o);
                    }
                }
            } finally {
                c.close();
            }
        }
        return list;
    }

    public int getMessageCount(String owner) {
        return countKind("message", owner);
    }

    public int getMessageCount() {
        return countKind("message", null);
    }

    public int getUnreadChatCount() {
        return countFlagged("message", null);
    }

    public String getMessageType(String id) {
        Message2 m = getMessageById(id);
        // The type is returned as text, or null when no message has the id.
        return m == null ? null : String.valueOf(m.getType());
    }

    public String getMsgType(String id) {
        return getMessageType(id);
    }

    public String getMessageCategory(String id) {
        Object m = getMessageById(id);
        if (m == null) { // a category's leave message (the hall's)
            m = get("leave", id);
        }
        return m instanceof Message2 ? ((Message2) m).getCategory() : null;
    }

    public String getCategory(String id) {
        return getMessageCategory(id);
    }

    public String getModuleOf(String id) {
        return getMessageCategory(id);
    }

    public Message2 getLastMessageWithoutBlocked() {
        ArrayList list = list("message", null, 0);
        for (int i = 0; i < list.size(); i++) {
            Message2 m = (Message2) list.get(i);
            // Reads one setting per message, newest first, so the first message whose sender is
            // not marked "black" is the latest such message.
            if (!"black".equals(readSetting("blacklist_" + m.getJid()))) {
                return m;
            }
        }
        return null;
    }

    public Message2 findSceneFile(String fileId) {
        ArrayList list = list("message", null, 0);
        for (int i = 0; i < list.size(); i++) {
            Message2 m = (Message2) list.get(i);
            // Linear scan over every stored chat message, newest first.
            if (fileId != null && fileId.equals(m.getFileId())) {
                return m;
            }
        }
        return null;
    }

    public ChatMessage getMessageByFileId(String fileId) {
        Object o = get("chatmessage", fileId);
        return o instanceof ChatMessage ? (ChatMessage) o : null;
    }

    public void updateMessage(ChatMessage m) {
        // Keyed by file id, the same key getMessageByFileId reads.
        put("chatmessage", m.getFileId(), null, now(), 0, m);
    }

    public void setMessageState(String id, int state) {
        // The state is kept in the flag column, the same column that unread counts read.
        setFlag("message", id, state);
    }

    public void updateMessageState(String id, int state) {
        setMessageState(id, state);
    }

    public void markMessageRead(String id) {
        // Both kinds are cleared since the id may be either.
        setFlag("message", id, 0);
        setFlag("system", id, 0);
    }

    public void markMessagesRead(String owner) {
        clearUnread(owner);
    }

    public void markSessionRead(String owner) {
        clearUnread(owner);
    }

    public void markTypeRead(String category) {
        clearUnread(category);
    }

    public void markAllRead(String owner) {
        clearUnread(owner);
    }

    public void markSystemNoticesRead() {
        // A null owner clears the flag for every owner.
        setFlagForOwner("system", null, 0);
    }

    public void markActivityNoticesRead() {
        setFlagForOwner("activity", null, 0);
    }

    /** Marks everything unread of a conversation or category as read. */
    public void clearUnread(String owner) {
        setFlagForOwner("message", owner, 0);
        setFlagForOwner("system", owner, 0);
        // The counter is reset too, so getUnreadCount for this owner drops to 0.
        writeCount(owner, 0);
    }

    public void resetCategory(String category) {
        clearUnread(category);
    }

    public void clearCategory(String category) {
        deleteAllMessages(category);
    }

    // ---- leave messages -----------------------------------------------------------------------------

    public void saveLeaveMessage(Message2 m) {
        putMessage("leave", m);
    }

    public boolean containsLeaveMessage(String id) {
        return has("leave", id);
    }

    public void deleteLeaveMessages() {
        removeKind("leave", null);
    }

    public int getUnreadLeaveMessageCount() {
        return countFlagged("leave", null);
    }

    // ---- activity notices -------------------------------------------------------------------------

    public void saveActivityNotice(ActivityNotice notice) {
        // Keyed by hashCode as decimal text and stored unread (flag 1).
        put("activitynotice", String.valueOf(notice.hashCode()), null, now(), 1, notice);
    }

    public boolean hasActivityNotice(String id) {
        return has("activitynotice", id);
    }

    public ArrayList getActivityNotices(int count) {
        return list("activitynotice", null, count);
    }

    public boolean deleteNotice(String id) {
        // True when either kind had a record with this id.
        return remove("activitynotice", id) + remove("system", id) > 0;
    }

    // ---- counters -----------------------------------------------------------------------------------

    public int getCount(String key) {
        return readCount(key);
    }

    public Integer getNumber(String key) {
        return Integer.valueOf(readCount(key));
    }

    public Integer countByType(String key) {
        return Integer.valueOf(readCount(key));
    }

    public int getTypedCount(String key) {
        return readCount(key);
    }

    public int getStoredCount(String key) {
        return readCount(key);
    }

    public void setCount(String key, int count) {
        writeCount(key, count);
    }

    public void putCount(String key, int count) {
        writeCount(key, count);
    }

    public int getBaseCount() {
        return readCount("base");
    }

    public int getTaskCount() {
        return readCount("task");
    }

    public int getVisitCount() {
        return readCount("visit");
    }

    public int getNewFriendRequestCount() {
        return readCount("friend_request");
    }

    public int getBallCount() {
        // Counts stored ball records, not a counter-table entry.
        return countKind("ball", null);
    }

    public int getChatCount() {
        return countKind("session", null);
    }

    public int getLocalVersion() {
        return readCount("local_version");
    }

    public int getMallVersion() {
        return readCount("mall_version");
    }

    public void setCelebrityCounts(int zhiZun, int superStar, int celebrity, int medal) {
        // Four fixed keys, in the order getRankInfo returns them.
        writeCount("celebrity_zhizun", zhiZun);
        writeCount("celebrity_super", superStar);
        writeCount("celebrity_mingren", celebrity);
        writeCount("celebrity_medal", medal);
    }

    public int[] getRankInfo() {
        // Array order is zhizun, super, mingren, medal; missing entries read as 0.
        return new int[]{readCount("celebrity_zhizun"), readCount("celebrity_super"),
                readCount("celebrity_mingren"), readCount("celebrity_medal")};
    }

    public void clearCelebrityCounts() {
        setCelebrityCounts(0, 0, 0, 0);
    }

    public void setMyFavoriteCount(String count) {
        // Text such as " 12 " becomes 12; null or non-numeric text becomes 0.
        writeCount("my_favorite", parse(count));
    }

    public int getMyFavoriteCount() {
        return readCount("my_favorite");
    }

    public void setFavoriteToMeCount(String count) {
        writeCount("favorite_to_me", parse(count));
    }

    public int getToFavoriteCount() {
        return readCount("favorite_to_me");
    }

    public int getFavoriteCount() {
        return countKind("favorite", null);
    }

    private static int parse(String s) {
        try {
            // null becomes the empty string, which throws and yields 0.
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- settings and flags ----------------------------------------------------------------------

    public void saveLogoffState(boolean logoff) {
        setUserLogoff(logoff);
    }

    public void setLogoffFlag(boolean logoff) {
        setUserLogoff(logoff);
    }

    public void saveLogoffFlag(boolean logoff) {
        setUserLogoff(logoff);
    }

    public void setLogoff(boolean logoff) {
        setUserLogoff(logoff);
    }

    public boolean isNightMode(String jid) {
        // One setting per jid; missing means off.
        return flag(readSetting("night_" + jid));
    }

    public void setNightMode(String jid, boolean on) {
        writeSetting("night_" + jid, String.valueOf(on));
    }

    public boolean isInteractionBgEnabled(String jid) {
        // Defaults to enabled: only an explicit "false" disables it, and a missing setting counts
        // as enabled.
        return !"false".equals(readSetting("interaction_bg_" + jid));
    }

    public boolean hasInteractionBgSetting(String jid) {
        return readSetting("interaction_bg_" + jid) != null;
    }

    public void setInteractionBgEnabled(String jid, boolean on) {
        writeSetting("interaction_bg_" + jid, String.valueOf(on));
    }

    public Boolean queryFlag(String name) {
        return Boolean.valueOf(flag(readSetting("flag_" + name)));
    }

    public boolean loadTopFlag() {
        return flag(readSetting("flag_top"));
    }

    public void saveShakeState() {
        // Records the current time as text.
        writeSetting("shake", String.valueOf(now()));
    }

    public void clearShakeRecords() {
        removeKind("shake", null);
    }

    public void clearUnreadShakes() {
        writeCount("shake", 0);
    }

    public void clearShakeCounter() {
        writeCount("shake", 0);
    }

    public boolean isDownloaded(String fileId) {
        return has("download", fileId);
    }

    public void markMediaLoaded(String fileId) {
        // A presence marker whose value is the id itself; isDownloaded only checks that it exists.
        put("download", fileId, null, now(), 0, fileId);
    }

    public boolean isMediaRead(String fileId) {
        return has("mediaread", fileId);
    }

    public void saveFilePath(String fileId, String path) {
        put("filepath", fileId, null, now(), 0, path);
    }

    public void setSyncFields(String name, String value) {
        writeSetting("sync_" + name, value);
    }

    public boolean hasPendingChanges() {
        return countKind("pending", null) > 0;
    }

    public void savePendingList(ArrayList<String> ids) {
        removeKind("pending", null);
        // Replaces the whole list, keyed by position.
        putAll("pending", ids, BY_INDEX);
    }

    public ArrayList getPendingList() {
        return list("pending", null, 0);
    }

    public ArrayList getPendingTasks() {
        return list("pendingtask", null, 0);
    }

    public void syncData() {
        // Only clears the pending list.
        removeKind("pending", null);
    }

    public void flush() {
        synchronized (this) {
            // rawQuery does not run until the cursor is read, so moveToFirst is what actually
            // executes the checkpoint.
            Cursor c = db.rawQuery("PRAGMA wal_checkpoint", null);
            try {
                c.moveToFirst();
            } finally {
                c.close();
            }
        }
    }

    // ---- gifts and shop items --------------------------------------------------------------------

    public void saveGift(ShopItem item) {
        // The category is stored as the owner and the id as the key; a null id stores nothing.
        put("gift", item.getId(), item.getCategory(), now(), 0, item);
    }

    public void updateGift(ShopItem item) {
        saveGift(item);
    }

    public ShopItem getShopItem(String id) {
        Object o = get("gift", id);
        return o instanceof ShopItem ? (ShopItem) o : null;
    }

    public ShopItem getGift(String id) {
        return getShopItem(id);
    }

    public ShopItem findGift(String id) {
        return getShopItem(id);
    }

    public ShopItem findShopItem(String id) {
        return getShopItem(id);
    }

    public ShopItem findItem(String id) {
        return getShopItem(id);
    }

    public ShopItem getGiftById(String id) {
        return getShopItem(id);
    }

    public void storeGifts(ArrayList items) {
        putAll("gift", items, GIFT_KEY);
    }

    public void storeGiftList(ArrayList items) {
        storeGifts(items);
    }

    public void setGifts(ArrayList items) {
        // Clears every stored gift before storing the new list.
        removeKind("gift", null);
        storeGifts(items);
    }

    public void storeItems(ArrayList items) {
        storeGifts(items);
    }

    public void removeItem(String id) {
        remove("gift", id);
    }

    public ArrayList getGifts() {
        return list("gift", null, 0);
    }

    public ArrayList getAllGifts() {
        return getGifts();
    }

    public ArrayList getGiftList() {
        return getGifts();
    }

    public ArrayList getGiftData() {
        return getGifts();
    }

    public int getGiftCount() {
        return countKind("gift", null);
    }

    /** The gifts of a category (the kind the gift list gives each gift, kept as its level). */
    public ArrayList getGiftsByCategory(String category) {
        ArrayList result = new ArrayList();
        ArrayList all = getGifts();
        for (int i = 0; i < all.size(); i++) {
            ShopItem item = (ShopItem) all.get(i);
            // Compares the level field, not the stored owner.
            if (category != null && category.equals(item.getLevel())) {
                result.add(item);
            }
        }
        return result;
    }

    public ArrayList getGiftsBySection(String section) {
        ArrayList result = new ArrayList();
        ArrayList all = getGifts();
        for (int i = 0; i < all.size(); i++) {
            ShopItem item = (ShopItem) all.get(i);
            if (section != null && section.equals(item.getSubCategory())) {
                result.add(item);
            }
        }
        return result;
    }

    private static final java.util.Comparator BY_PRICE = new java.util.Comparator() {
        // Parsed names that are not numbers count as 0. Example: "100" against "20" gives 80, so
        // 100 sorts after 20.
        public int compare(Object a, Object b) {
            // a gift's price is kept in its name (ShopItemListParser, parseGiftList)
            return parse(((ShopItem) a).getName()) - parse(((ShopItem) b).getName());
        }
    };

    private static final java.util.Comparator BY_SELL = new java.util.Comparator() {
        public int compare(Object a, Object b) {
            // Subtraction gives ascending sort order.
            return ((ShopItem) a).getSortOrder() - ((ShopItem) b).getSortOrder();
        }
    };

    private static ArrayList sorted(ArrayList list, java.util.Comparator order, boolean descending) {
        // Sorts in place. The lists come fresh from list(), so stored data is unchanged.
        // Descending is the ascending result reversed, which also reverses the order of equal
        // items.
        java.util.Collections.sort(list, order);
        if (descending) {
            java.util.Collections.reverse(list);
        }
        return list;
    }

    public ArrayList getGiftsOrderByPrice(boolean descending) {
        return sorted(getGifts(), BY_PRICE, descending);
    }

    public ArrayList getAllGiftsOrderByPrice(boolean descending) {
        return getGiftsOrderByPrice(descending);
    }

    public ArrayList getGiftsOrderBySell() {
        return sorted(getGifts(), BY_SELL, false);
    }

    public ArrayList getAllGiftsOrderBySell() {
        return getGiftsOrderBySell();
    }

    public ArrayList getGiftsByCategoryOrderByPrice(String category, boolean descending) {
        return sorted(getGiftsByCategory(category), BY_PRICE, descending);
    }

    public ArrayList getGiftsBySectionOrderByPrice(String section, boolean descending) {
        return sorted(getGiftsBySection(section), BY_PRICE, descending);
    }

    public ArrayList getGiftsByCategoryOrderBySell(String category) {
        return sorted(getGiftsByCategory(category), BY_SELL, false);
    }

    public ArrayList getGiftsBySectionOrderBySell(String section) {
        return sorted(getGiftsBySection(section), BY_SELL, false);
    }

    public void setGiftCategories(ArrayList categories) {
        removeKind("giftcategory", null);
        putAll("giftcategory", categories, BY_INDEX);
    }

    public ArrayList getGiftCategories() {
        return list("giftcategory", null, 0);
    }

    // ---- props (wallet items) ----------------------------------------------------------------------

    public void storeProps(ArrayList props) {
        putAll("prop", props, PROP_KEY);
    }

    public WalletInfo findProp(String key) {
        Object o = get("prop", key);
        return o instanceof WalletInfo ? (WalletInfo) o : null;
    }

    public WalletInfo findWalletInfo(String key) {
        return findProp(key);
    }

    public WalletInfo getPropById(String key) {
        return findProp(key);
    }

    /** The prop of a category (type) with the given name, or the first of the category. */
    public WalletInfo getProp(String type, String name) {
        // Scans every stored prop in stored order. With a null name the first prop of the type is
        // returned; with a name that matches nothing, null is returned. Example: type "A" and name
        // null give the first "A" prop.
        ArrayList all = list("prop", null, 0);
        WalletInfo first = null;
        for (int i = 0; i < all.size(); i++) {
            WalletInfo w = (WalletInfo) all.get(i);
            if (type != null && type.equals(w.getType())) {
                if (name == null || name.equals(w.getName())) {
                    return w;
                }
                if (first == null) {
                    first = w;
                }
            }
        }
        return name == null ? first : null;
    }

    public WalletInfo findPropByCategoryAndName(String type, String name) {
        return getProp(type, name);
    }

    public WalletInfo findPropByCategory(String type) {
        return getProp(type, null);
    }

    public ArrayList getMallProps() {
        return getPropTypeGroups();
    }

    public ArrayList getMallCategories() {
        return list("giftcategory", null, 0);
    }

    /** The stored props by their group (type), in the order they came, each group named by its type name. */
    public ArrayList getPropTypeGroups() {
        ArrayList groups = new ArrayList();
        // The map finds a type's group, and the list keeps the groups in first-seen order.
        java.util.HashMap<String, ResultGroup> byType = new java.util.HashMap<String, ResultGroup>();
        for (Object o : list("prop", null, 0)) {
            WalletInfo w = (WalletInfo) o;
            ResultGroup g = byType.get(w.getType());
            if (g == null) {
                g = new ResultGroup();
                g.setType(w.getType());
                g.setTitle(w.getTypeName());
                g.setSubtitle(w.getTypeName());
                // Title and subtitle are both set to the type name.
                g.setItems(new ArrayList());
                byType.put(w.getType(), g);
                groups.add(g);
            }
            g.getItems().add(w);
        }
        return groups;
    }

    // ---- users: friends, favorites, fans, blacklist ---------------------------------------------------

    private void putUser(String kind, UserInfo2 user) {
        if (user != null) {
            // Keyed by jid; a null user or null jid stores nothing.
            put(kind, user.getJid(), null, now(), 0, user);
        }
    }

    private UserInfo2 getUser(String kind, String jid) {
        Object o = get(kind, jid);
        return o instanceof UserInfo2 ? (UserInfo2) o : null;
    }

    public void saveUser(UserInfo2 user) {
        putUser("user", user);
    }

    public void updateUser(UserInfo2 user) {
        putUser("user", user);
    }

    public void updateUserInfo(UserInfo2 user) {
        putUser("user", user);
    }

    public void updateContact(UserInfo2 user) {
        putUser("user", user);
    }

    public UserInfo2 findUserInfo(String jid) {
        return getUser("user", jid);
    }

    public UserInfo2 findUser(String jid) {
        return getUser("user", jid);
    }

    public boolean hasUserRecord(String jid) {
        return has("user", jid);
    }

    public void saveUsers(ArrayList users) {
        putAll("user", users, USER_KEY);
    }

    public ArrayList updateUsers(ArrayList users) {
        saveUsers(users);
        return users;
    }

    public ArrayList getAllUsers() {
        return list("user", null, 0);
    }

    public ArrayList getUserList() {
        return getAllUsers();
    }

    public ArrayList getUsers(int count) {
        return list("user", null, count);
    }

    public int getUserCount() {
        return countKind("user", null);
    }

    public void clearUserCache() {
        removeKind("user", null);
    }

    public void updateNickname(String jid, String nick) {
        writeSetting("nick_" + jid, nick);
    }

    public void updateSignature(String jid, String signature) {
        writeSetting("signature_" + jid, signature);
    }

    public void updateAvatar(String jid, String avatar) {
        writeSetting("avatar_" + jid, avatar);
    }

    public String findRemark(String jid) {
        return readSetting("remark_" + jid);
    }

    public void saveFriend(UserInfo2 user) {
        putUser("friend", user);
    }

    public void addFriend(UserInfo2 user) {
        putUser("friend", user);
    }

    public void updateFriend(UserInfo2 user) {
        putUser("friend", user);
    }

    public UserInfo2 findFriend(String jid) {
        Object o = get("friend", jid);
        return o instanceof UserInfo2 ? (UserInfo2) o : null;
    }

    public UserInfo2 getFriend(String jid) {
        return getUser("friend", jid);
    }

    public void markFriend(String jid) {
        // Copies the cached user record into the friend kind; nothing happens when the user is not
        // cached.
        UserInfo2 user = findUser(jid);
        if (user != null) {
            saveFriend(user);
        }
    }

    public ArrayList getFriendList() {
        return list("friend", null, 0);
    }

    public ArrayList getFriends(int count) {
        return list("friend", null, count);
    }

    public ArrayList getFriendList(int count) {
        return getFriends(count);
    }

    public ArrayList getFriendPage(int count) {
        return getFriends(count);
    }

    public int getFriendCount() {
        return countKind("friend", null);
    }

    public int getFriendTotal() {
        return getFriendCount();
    }

    /** Friends of one gender ("0" female, "1" male as UserInfo2.getGender gives it), at most count. */
    public ArrayList getFriendListByGender(int count, String gender) {
        ArrayList result = new ArrayList();
        ArrayList all = getFriendList();
        // A count of 0 or less means no limit; otherwise the loop stops once count users match. A
        // null gender matches everyone.
        for (int i = 0; i < all.size() && (count <= 0 || result.size() < count); i++) {
            UserInfo2 u = (UserInfo2) all.get(i);
            if (gender == null || gender.equals(u.getGender())) {
                result.add(u);
            }
        }
        return result;
    }

    public int getFriendCountByGender(String gender) {
        return getFriendListByGender(0, gender).size();
    }

    public ArrayList getContacts() {
        return list("contact", null, 0);
    }

    public void saveContact(Contact contact) {
        // Keyed by hashCode as decimal text.
        put("contact", String.valueOf(contact.hashCode()), null, now(), 0, contact);
    }

    /** A chat scene of the list that the server sent, kept by its id for getChatScene. */
    public void saveContact(ChatScene2 scene) {
        // This overload stores under kind "scene" with the scene id, the same key getChatScene
        // reads.
        put("scene", scene.getId(), null, now(), 0, scene);
    }

    public void saveContact(String jid) {
        put("contactjid", jid, null, now(), 0, jid);
    }

    /** Stores an organization the user opened (by its id), replacing an earlier copy. */
    public void saveOrganization(Organization organization) {
        if (organization != null) {
            put("organization", organization.getId(), null, now(), 0, organization);
        }
    }

    public ChatContact findContact(String jid) {
        Object o = get("chatcontact", jid);
        return o instanceof ChatContact ? (ChatContact) o : null;
    }

    public void saveFavoriteUser(UserInfo2 user) {
        putUser("favorite", user);
    }

    public void refreshFavorite(String jid) {
        UserInfo2 user = findUser(jid);
        if (user != null) {
            putUser("favorite", user);
        }
    }

    public void removeFavorite(String jid) {
        remove("favorite", jid);
    }

    public void removeFavoriteToMe(String jid) {
        remove("tofavorite", jid);
    }

    public void refreshFavorites() {
        removeKind("favorite", null);
    }

    public ArrayList getFavoriteChats() {
        return list("favorite", null, 0);
    }

    /** My favorites whose nick or id contains the text. */
    public ArrayList searchFavorites(String text) {
        return search("favorite", text);
    }

    public ArrayList searchToFavorites(String text) {
        return search("tofavorite", text);
    }

    private ArrayList search(String kind, String text) {
        ArrayList result = new ArrayList();
        ArrayList all = list(kind, null, 0);
        for (int i = 0; i < all.size(); i++) {
            UserInfo2 u = (UserInfo2) all.get(i);
            // A null text matches all. The match is a case-sensitive substring test on name or
            // jid.
            if (text == null || (u.getName() != null && u.getName().contains(text))
                    || (u.getJid() != null && u.getJid().contains(text))) {
                result.add(u);
            }
        }
        return result;
    }

    public UserInfo2 findFollower(String jid) {
        return getUser("tofavorite", jid);
    }

    /**
     * A stored contact's blacklist flags: blackMe (the contact blacklisted the user, "blackme")
     * and black (the user blacklisted the contact, "inblacklist").
     */
    public void updateBlacklist(String jid, boolean blackMe, boolean black) {
        UserInfo2 user = findUser(jid);
        if (user != null) {
            user.loaded = blackMe;
            user.dirty = black;
            updateUser(user);
        }
        // The separate blacklist setting is what getLastMessageWithoutBlocked reads. Clearing it
        // stores a null value, which reads back as null.
        writeSetting("blacklist_" + jid, black ? "black" : null);
    }

    public void updateRelation(String jid, int relation) {
        writeSetting("relation_" + jid, String.valueOf(relation));
    }

    /** Stores a contact's relation (as the server names it) and whether it is blacklisted. */
    public void updateRelation(String jid, String relationType, boolean blacklisted) {
        writeSetting("relation_" + jid, relationType);
        writeSetting("blacklist_" + jid, blacklisted ? "black" : null);
    }

    public void setUserSubscription(String jid, String subscription) {
        writeSetting("subscription_" + jid, subscription);
    }

    public void setRosterSubscription(String jid, String subscription) {
        writeSetting("subscription_" + jid, subscription);
    }

    public void removeVisit(String jid) {
        remove("visit", jid);
    }

    public void removeUser(long id) {
        // The numeric id is used as text for the key.
        remove("user", String.valueOf(id));
    }

    public ArrayList getRecentUsers() {
        return list("recentuser", null, 0);
    }

    public ArrayList getOnlineUsers() {
        return list("online", null, 0);
    }

    // ---- conversations ------------------------------------------------------------------------------

    public UserInfo2 findSession(String host) {
        return getSession(host);
    }

    public void updateChatUser(UserInfo2 user, boolean unread) {
        saveSession(user);
        // The session is saved first, because saveSession keeps the old flag; the flag is set
        // afterwards.
        setSessionUnread(user.getHost(), unread);
    }

    public void updateChatUser(String host) {
        UserInfo2 user = getSession(host);
        if (user != null) {
            saveSession(user);
        }
    }

    public void updateSessionFlag(String host, boolean unread) {
        setSessionUnread(host, unread);
    }

    public void updateConversation(String host, boolean unread) {
        setSessionUnread(host, unread);
    }

    public void updateChatThread(String host, boolean unread) {
        setSessionUnread(host, unread);
    }

    public void refreshSession(boolean unread) {
        // Sets the flag of every stored session at once.
        setFlagForOwner("session", null, unread ? 1 : 0);
    }

    public ArrayList getRecentChats() {
        return getAllSessions();
    }

    public ArrayList loadRecent() {
        return getAllSessions();
    }

    public void deleteAllChatUsers() {
        removeKind("session", null);
    }

    public void clearChatData() {
        deleteAllChatUsers();
        deleteAllMessages();
    }

    public void clearChatCache() {
        clearChatData();
    }

    public void clearCache(String owner) {
        deleteAllMessages(owner);
    }

    public void clearAll(String owner) {
        deleteAllMessages(owner);
        // The owner is also used as the session's host key.
        remove("session", owner);
    }

    public void saveConversation(String host, String text, String time) {
        recordChat(host, text, time);
    }

    /** Remembers the last text sent from one user to another. */
    public void recordChat(String from, String text, String to) {
        // Key is "from->to" with the sender as owner, so a newer text between the same pair
        // replaces the older one.
        put("chatrecord", from + "->" + to, from, now(), 0, text);
    }

    public void addRecord(String jid, String type, String text) {
        // The key includes the current milliseconds, so each call adds a record; two calls in the
        // same millisecond overwrite one another. The owner "jid/type" is what countRecords
        // counts.
        put("record", jid + "/" + type + "/" + now(), jid + "/" + type, now(), 0, text);
    }

    public int countRecords(String jid, String type) {
        return countKind("record", jid + "/" + type);
    }

    public void saveChatBarId(String barId) {
        writeSetting("chatbar_first_in_" + barId, "true");
    }

    public void requestChatBarHistory(String barId, int count) {
        writeSetting("chatbar_history_" + barId, String.valueOf(count));
    }

    public void sendString(String text) {
        // Keyed by the current time and stored flagged (1).
        put("retry", String.valueOf(now()), null, now(), 1, text);
    }

    public void openUserData(String username) {
        switchAccount(username);
    }

    // ---- scenes, skills, faces, words ------------------------------------------------------------

    public void saveSetting(ChatScene2 scene, String jid) {
        // Stores the scene with the jid as owner.
        put("scene", scene.getId(), jid, now(), 0, scene);
    }

    public java.util.List getChatScenes() {
        return list("scene", null, 0);
    }

    public ChatScene2 findScene(String id) {
        return getChatScene(id);
    }

    public void addDatingScene(ChatScene2 scene) {
        put("datingscene", scene.getId(), null, now(), 0, scene);
    }

    public boolean hasDatingScene(String id) {
        return has("datingscene", id);
    }

    public void markDatingSceneBought(String id) {
        addBoughtScene(id);
    }

    /** A bought scene: recorded, and the kept scene of the list shows it as bought. */
    public void addBoughtScene(String id) {
        // The marker is stored first; then the kept scene, if any, is marked purchased and saved
        // back.
        put("boughtscene", id, null, now(), 0, id);
        ChatScene2 scene = getChatScene(id);
        if (scene != null) {
            scene.setPurchased(1);
            saveContact(scene);
        }
    }

    public boolean isSceneEnabled(String id) {
        return has("boughtscene", id);
    }

    public void addSkill(SkillInfo skill) {
        // Keyed by skill name, so a skill with the same name replaces the earlier one.
        put("skill", skill.getName(), null, now(), 0, skill);
    }

    public java.util.List<SkillInfo> getSkillList() {
        return list("skill", null, 0);
    }

    public void clearSkills() {
        removeKind("skill", null);
    }

    public void addChatFace(ChatFace face) {
        put("chatface", face.getName(), null, now(), 0, face);
    }

    public ChatFace findChatFace(String name) {
        Object o = get("chatface", name);
        return o instanceof ChatFace ? (ChatFace) o : null;
    }

    /** The chat faces that come with the app. */
    public ArrayList getDefaultFaces() {
        return list("defaultface", null, 0);
    }

    /** The chat faces the server offered and that were stored by addChatFace. */
    public ArrayList getServerFaces() {
        return list("chatface", null, 0);
    }

    /** The stored gift with this title, or null. */
    public ShopItem findEntry(String title) {
        ArrayList all = getGifts();
        for (int i = 0; i < all.size(); i++) {
            ShopItem item = (ShopItem) all.get(i);
            // Linear scan over every gift for an exact title match.
            if (title != null && title.equals(item.getTitle())) {
                return item;
            }
        }
        return null;
    }

    public void addCommonSentence(SearchCondition sentence) {
        put("commonsentence", sentence.getKeyword(), null, now(), 0, sentence);
    }

    public boolean containsCommonSentence(String text) {
        return has("commonsentence", text);
    }

    public ArrayList getCommonWords() {
        return list("commonsentence", null, 0);
    }

    public void addFrequentWord(long id) {
        // Stored as a boxed Long under its own decimal text.
        put("frequentword", String.valueOf(id), null, now(), 0, Long.valueOf(id));
    }

    public void saveForbiddenWords(ArrayList words) {
        removeKind("forbidden", null);
        putAll("forbidden", words, BY_INDEX);
    }

    // ---- balls, tweets, lists and caches ------------------------------------------------------------

    public void saveThrowBall(ThrowBall ball) {
        put("throwball", ball.getId(), null, now(), 0, ball);
    }

    public void updateThrowBall(ThrowBall ball) {
        saveThrowBall(ball);
    }

    public void updateBallTime(String id, String jid, long time) {
        Object o = get("throwball", id);
        if (o instanceof ThrowBall) {
            // Keeps the stored ball object but replaces its time and owner.
            put("throwball", id, jid, time, 0, (ThrowBall) o);
        }
    }

    public void saveFlowerBall(FlowerBall ball) {
        // Keyed by hashCode, with the ball's jid as owner.
        put("ball", String.valueOf(ball.hashCode()), ball.getJid(), now(), 0, ball);
    }

    public void saveBall(FlowerBall ball) {
        saveFlowerBall(ball);
    }

    public void savePrimaryTweets(ArrayList tweets) {
        // Replaces the whole cached tweet list.
        removeKind("tweet", null);
        putAll("tweet", tweets, BY_INDEX);
    }

    public ArrayList getCachedTweets() {
        return list("tweet", null, 0);
    }

    public void saveAltTweets(ArrayList tweets) {
        removeKind("alttweet", null);
        putAll("alttweet", tweets, BY_INDEX);
    }

    public void saveAltTweet(Tweet tweet) {
        // Adds or replaces one tweet by id without clearing the others.
        put("alttweet", String.valueOf(tweet.getId()), null, now(), 0, tweet);
    }

    public ArrayList loadDynamics() {
        return list("alttweet", null, 0);
    }

    public void saveRankList(ArrayList list) {
        removeKind("rank", null);
        putAll("rank", list, BY_INDEX);
    }

    public void clearRankList() {
        removeKind("rank", null);
    }

    public void saveLookList(ArrayList list) {
        removeKind("look", null);
        putAll("look", list, BY_INDEX);
    }

    public void clearLookList() {
        removeKind("look", null);
    }

    public void saveLookTopList(ArrayList list) {
        removeKind("looktop", null);
        putAll("looktop", list, BY_INDEX);
    }

    public void clearLookTopList() {
        removeKind("looktop", null);
    }

    public ArrayList readAllFaxianCache() {
        return list("look", null, 0);
    }

    public ArrayList readBannerCache() {
        return list("banner", null, 0);
    }

    public void saveHallOfFameGroups(ArrayList groups) {
        removeKind("halloffame", null);
        putAll("halloffame", groups, BY_INDEX);
    }

    public ArrayList loadHallOfFameGroups() {
        return list("halloffame", null, 0);
    }

    public void clearHallOfFameGroups() {
        removeKind("halloffame", null);
    }

    public void saveGroup(Group group) {
        put("group", String.valueOf(group.hashCode()), null, now(), 0, group);
    }

    public void clearIdList() {
        removeKind("pending", null);
    }

    public void addRecentRoom(RoomInfo2 room) {
        put("recentroom", String.valueOf(room.hashCode()), null, now(), 0, room);
    }

    public ArrayList getRecentVisitOrgs() {
        return list("recentorg", null, 0);
    }

    public void saveProfile(Profile profile) {
        put("profile", String.valueOf(profile.hashCode()), null, now(), 0, profile);
    }

    public ProfileDetail getProfileDetail(String jid) {
        Object o = get("profiledetail", jid);
        return o instanceof ProfileDetail ? (ProfileDetail) o : null;
    }

    public void updateEvaluation(ProfileDetail detail) {
        put("profiledetail", String.valueOf(detail.hashCode()), null, now(), 0, detail);
    }

    // ---- charges (recharge orders) -------------------------------------------------------------------

    public void submit(ChargeRequest request) {
        addChargeRequest(request);
    }

    public void saveChargeRequest(ChargeRequest request) {
        addChargeRequest(request);
    }

    /** An order that still has to be confirmed with the server. */
    public void addChargeRequest(ChargeRequest request) {
        // Keyed by hashCode and stored flagged (1) as pending.
        put("charge", String.valueOf(request.hashCode()), null, now(), 1, request);
    }

    public ArrayList getPendingCharges() {
        return list("charge", null, 0);
    }

    public void saveOrderId(String orderId) {
        // Stored flagged (1) until markPaid clears the flag; the record itself is kept.
        put("order", orderId, null, now(), 1, orderId);
    }

    public void markPaid(String orderId) {
        setFlag("order", orderId, 0);
    }
}
