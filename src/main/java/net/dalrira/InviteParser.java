/*
 * Turns an invite source string into an InviteType, with setSource storing the string and then
 * calling parseSource.
 */
package net.dalrira;

public class InviteParser {
	final RoomTask owner;

	public InviteParser(RoomTask owner) {
		this.owner = owner;
	}

	private String source;
	private String channel;
	private InviteType inviteType;

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setSource(String source) {
		this.source = source;
		parseSource(source);
	}

	/**
	 * Only "wechat", "microblog" and "note" change inviteType; any other value, null included,
	 * leaves it as it was, which on a new instance is null.
	 */
	public void parseSource(String source) {
		if ("wechat".equals(source)) {
			this.inviteType = InviteType.INVITE_TYPE_WECHAT;
		}else if ("microblog".equals(source)) {
			this.inviteType = InviteType.INVITE_TYPE_MICRO_BLOG;
		}else if ("note".equals(source)) {
			this.inviteType = InviteType.INVITE_TYPE_NOTE;
		}
	}
}
