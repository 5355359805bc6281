/*
 * Callbacks for show-room events: the room closing, position moves, message inserts, adds and
 * removals, and full refreshes.
 */
package com.elvavan.cnmeach.branch.show;

import com.elvavan.cnmeach.branch.show.model.ShowUser;

public interface ShowListener {
    void onRoomClosed();

    void onPositionChanged(int fromPosition, int toPosition);

    void onMessageInserted(int position, int count, ShowUser message);

    void onMessageAdded(ShowUser showMesg);

    void onMessageRemoved(ShowUser showMesg);

    void onRefresh();
}
