/*
 * Notice categories; TYPE_SYSTEM changes which notices FriendNoticeClickListener lets open a
 * profile.
 */
package com.elvavan.cnmeach.branch.adapter;

public enum NoticeType {
	TYPE_NORMAL, TYPE_ORG, TYPE_SYSTEM
}
