/*
 * Worker thread that takes a tweet id as text and, if it matches a held secondary tweet, returns
 * that tweet to LooveeService.listeners. The tweet's topmost mark is cleared, the list is rebuilt
 * in sorted order, and the newest page's secondary list is refreshed. roomHolder is checked first,
 * and chatRoomHolder only when roomHolder is null.
 */
package net.calnovan;

import java.util.Vector;

class TertiaryMatchThread extends Thread {
    final LooveeService service;
    final String idText;

    TertiaryMatchThread(LooveeService service, String idText) {
        this.service = service;
        this.idText = idText;
    }

    @Override
    public void run() {
        int matchedAlt = 0;
        if (this.idText != null) {
            // Long.parseLong throws NumberFormatException on non-numeric text, in which case no
            // page is told.
            long id = Long.parseLong(this.idText);
            // While roomHolder is set, chatRoomHolder is not examined, even if roomHolder's id
            // does not match.
            if (LooveeService.roomHolder != null) {
                if (LooveeService.roomHolder.getId() == id) {
                    // A tweet already present is not added twice, but the holder is still cleared
                    // below.
                    if (!LooveeService.listeners.contains(LooveeService.roomHolder)) {
                        LooveeService.roomHolder.setTopmost("0");
                        LooveeService.listeners.add(LooveeService.roomHolder);
                        // sortVector is applied to a copy, and the copy replaces the list's
                        // contents.
                        Vector copy = new Vector();
                        this.service.appendVector(copy, LooveeService.listeners);
                        this.service.sortVector(copy);
                        LooveeService.listeners.clear();
                        this.service.appendVector(LooveeService.listeners, copy);
                        if (LooveeService.listenerList.size() > 0) {
                            ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).refreshSecondaryList();
                        }
                    }

                    // A matched holder is released in every case.
                    LooveeService.roomHolder = null;
                }
            } else if (LooveeService.chatRoomHolder != null && LooveeService.chatRoomHolder.getId() == id) {
                // For example, with roomHolder null, chatRoomHolder id 9 and idText "9", the tweet
                // is added if absent and released, and the page receives 1.
                if (!LooveeService.listeners.contains(LooveeService.chatRoomHolder)) {
                    LooveeService.chatRoomHolder.setTopmost("0");
                    LooveeService.listeners.add(LooveeService.chatRoomHolder);
                    Vector copy = new Vector();
                    this.service.appendVector(copy, LooveeService.listeners);
                    this.service.sortVector(copy);
                    LooveeService.listeners.clear();
                    this.service.appendVector(LooveeService.listeners, copy);
                    if (LooveeService.listenerList.size() > 0) {
                        ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).refreshSecondaryList();
                    }
                }

                LooveeService.chatRoomHolder = null;
                matchedAlt = 1;
            }

            // Each parsed id reports to the page: 1 only for a chatRoomHolder match, and 0 for a
            // roomHolder match or no match.
            if (LooveeService.listenerList.size() > 0) {
                ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).onSecondaryTopmostRestored(matchedAlt);
            }
        }

    }
}
