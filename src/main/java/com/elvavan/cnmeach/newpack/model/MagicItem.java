/*
 * Serializable record of seven strings (id, jid, nick, desc, sex, avatar, extra), filled either
 * all at once by the full constructor or piecemeal through the few setters.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;

public class MagicItem implements Serializable {
    private String id;
    private String jid;
    private String nick;
    private String desc;
    private String sex;
    private String avatar;
    private String extra;

    /**
     * Leaves every field null; afterwards only id, nick and avatar can be set.
     */
    public MagicItem() {
    }

    public MagicItem(String id, String jid, String nick, String desc,
            String sex, String avatar, String extra) {
        super();

        this.id = id;
        this.jid = jid;
        this.nick = nick;
        this.desc = desc;
        this.sex = sex;
        this.avatar = avatar;
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJid() {
        return jid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * desc and extra have no getter, so in this class toString is the only method that exposes
     * them.
     */
    @Override
    public String toString() {
        return "MagicItem [id=" + id + ", jid=" + jid + ", nick=" + nick
                + ", desc=" + desc + ", sex=" + sex + ", avatar=" + avatar
                + extra + "]";
    }

}
