/*
 * The three invite channels that InviteParser.parseSource can select.
 */
package net.dalrira;

public enum InviteType {
	INVITE_TYPE_WECHAT,
	INVITE_TYPE_MICRO_BLOG,
	INVITE_TYPE_NOTE;
}
