/*
 * Enters the show room for a tapped recent-visit row, building a UserInfo2 from the room's fields
 * because enterRoom takes a user.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.branch.show.ShowRoomManager;

import net.dalrira.RoomInfo2;
import net.dalrira.UserInfo2;

class RecentRoomItemClickListener implements AdapterView.OnItemClickListener {
    final RecentVisitRoomActivity this$0;

    RecentRoomItemClickListener(RecentVisitRoomActivity recentVisitRoomActivity) {
        this.this$0 = recentVisitRoomActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int index, long arg3) {
        // The bounds check skips taps on positions beyond rooms, such as extra rows that have no
        // room behind them.
        if (this.this$0.rooms.size() > index) {
            RoomInfo2 room = (RoomInfo2) this.this$0.rooms.get(index);
            if (room != null) {
                // Only the nickname, avatar, room id, host type and host flag are filled in. Every
                // other user field keeps its default.
                UserInfo2 user = new UserInfo2();
                user.setNickname(room.roomName);
                user.setAvatar(room.roomAvatar);
                user.roomId = room.roomId;
                user.hostType = room.roomType;
                user.hostFlag = room.roomFlag;
                ShowRoomManager.getInstance().enterRoom(user);
            }
        }
    }
}
