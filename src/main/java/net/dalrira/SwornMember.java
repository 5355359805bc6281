package net.dalrira;

import java.io.Serializable;

/**
 * A member of a sworn group as the invitation screen reads it: a FriendRequest of the sworn detail
 * (its jid, its agree state as the reason, its nick).
 */
public abstract class SwornMember implements Serializable {

	public abstract String getReason();

	public abstract String getUserId();

	public abstract String getNickName();
}
