/*
 * Plain holder of one zone room's data; every field is public and read or written directly, with
 * nothing derived or checked.
 */
package net.dalrira;

import java.io.Serializable;

public class ZoneRoom implements Serializable {

	public String id;
	public String anchor;
	public String anchorNick;
	public boolean anchorOnline;
	public String roomLevel;
	public String avatar;
	public String online;
	public String tag;
	public String host;
	public String port;
	public boolean anchorLive;
	public int vip;
	public int famousLevel;
	public String supports;
	public String roomName;


	public ZoneRoom() {
	}
}
