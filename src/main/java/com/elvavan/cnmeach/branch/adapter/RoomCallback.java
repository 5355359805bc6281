/*
 * Task callback used when a room is opened: run records the given RoomInfo2 in App.sessionStore's
 * recent rooms, while prepare and complete do nothing and return null.
 */
package com.elvavan.cnmeach.branch.adapter;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.TaskCallback;

import net.dalrira.RoomInfo2;

class RoomCallback implements TaskCallback {
	final RoomGridAdapter adapter;

	RoomCallback(RoomGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
    public Object run(Object input) {
		RoomInfo2 room = (RoomInfo2) input;
		App.sessionStore.addRecentRoom(room);
		return null;
	}

	@Override
    public Object complete(Object result) {
		return null;
	}

	@Override
    public Object prepare() {
		return null;
	}
}
