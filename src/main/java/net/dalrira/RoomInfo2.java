/*
 * A room listing record with only public fields and no methods; callers read and write each field
 * directly. Most values, including room id, level, online count and port, are strings, while
 * vipLevel, vip and famouslevel are ints and anchorOnline is a boolean.
 */
package net.dalrira;

import java.io.Serializable;

public class RoomInfo2 implements Serializable {

	public String avatar;
	public String level;
	public String supportValue;
	public String online;
	public String roomName;
	public String roomId;
	public String roomType;
	public String nick;
	public String displayName;
	public int vipLevel;
	public String nickFlag;
	public String roomAvatar;
	public String roomFlag;
	public String jid;
	public String roomMode;
	public String id;
	public String anchor;
	public String anchorNick;
	public boolean anchorOnline;
	public String roomLevel;
	public String tag;
	public String host;
	public String port;
	public int vip;
	public int famouslevel;
	public String supports;
	public String largeAvatar;
	public String shot;
	public String gift;


	public RoomInfo2() {
	}
}
