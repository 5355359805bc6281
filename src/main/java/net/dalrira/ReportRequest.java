/*
 * Serializable request body that is filled only through setters: name, phone, remark and level,
 * then jid, nick, avatar and status.
 */
package net.dalrira;

import java.io.Serializable;

public class ReportRequest implements Serializable {

    /**
     * name, phone and remark start as empty strings rather than null, and level starts at -1. jid,
     * nick and avatar stay null and status stays 0 until set.
     */
    private String  name = "";
    private String  phone = "";
    private String  remark = "";
    private int level = -1;
    public void setName(String name) {
        this.name = name;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setLevel(int level) {
        this.level = level;
    }

	private String jid;
	private String nick;
	private String avatar;
	private int status;

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
