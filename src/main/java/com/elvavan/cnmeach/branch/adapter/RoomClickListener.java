/*
 * Click handler bound to one room cell: it copies the room's nick, jid, id, type and mode into a
 * new UserInfo2, enters the room via ShowRoomManager, then has the adapter record it as recent. A
 * null room does nothing.
 */
package com.elvavan.cnmeach.branch.adapter;

import android.view.View;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;

import net.dalrira.RoomInfo2;
import net.dalrira.UserInfo2;

class RoomClickListener implements View.OnClickListener {
	final RoomGridAdapter adapter;
	final RoomInfo2 room;

	RoomClickListener(RoomGridAdapter adapter, RoomInfo2 room) {
		this.adapter = adapter;
		this.room = room;
	}

	@Override
    public void onClick(View v) {
		if (this.room != null) {
			UserInfo2 info = new UserInfo2();
			info.setNick(this.room.nick);
			info.setJid(this.room.jid);
			info.roomId = this.room.roomId;
			info.roomType = this.room.roomType;
			info.roomMode = this.room.roomMode;
			ShowRoomManager.getInstance().enterRoom(info);
			this.adapter.openRoom(this.room);
		}
	}
}
