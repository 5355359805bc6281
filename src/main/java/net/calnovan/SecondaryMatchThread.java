/*
 * Worker thread that takes a tweet id as text and, if it matches a held alt tweet, returns that
 * tweet to bufferQueue. The tweet's topmost mark is cleared, the queue is rebuilt in sorted order,
 * and the newest page's alt list is refreshed. backgroundClient is checked first, and chatTask
 * only when backgroundClient is null.
 */
package net.calnovan;

import java.util.Vector;

class SecondaryMatchThread extends Thread {
    final LooveeService service;
    final String idText;

    SecondaryMatchThread(LooveeService service, String idText) {
        this.service = service;
        this.idText = idText;
    }

    @Override
    public void run() {
        int matchedTail = 0;
        if (this.idText != null) {
            // Non-numeric text makes Long.parseLong throw NumberFormatException, so the page is
            // never told.
            long id = Long.parseLong(this.idText);
            // While backgroundClient is set, chatTask is not examined, even when
            // backgroundClient's id differs.
            if (LooveeService.backgroundClient != null) {
                if (LooveeService.backgroundClient.getId() == id) {
                    // A tweet already in bufferQueue is not re-added, but the holder is still
                    // cleared afterwards.
                    if (!LooveeService.bufferQueue.contains(LooveeService.backgroundClient)) {
                        LooveeService.backgroundClient.setTopmost("0");
                        LooveeService.bufferQueue.add(LooveeService.backgroundClient);
                        // sortVector is applied to a copy, and the copy then replaces
                        // bufferQueue's contents.
                        Vector copy = new Vector();
                        this.service.appendVector(copy, LooveeService.bufferQueue);
                        this.service.sortVector(copy);
                        LooveeService.bufferQueue.clear();
                        this.service.appendVector(LooveeService.bufferQueue, copy);
                        if (LooveeService.listenerList.size() > 0) {
                            ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).refreshAltList();
                        }
                    }

                    // A matching holder is released in every case.
                    LooveeService.backgroundClient = null;
                }
            } else if (LooveeService.chatTask != null && LooveeService.chatTask.getId() == id) {
                // For example, with backgroundClient null, chatTask id 7 and idText "7", the tweet
                // is added if absent and released, and the page receives 1.
                if (!LooveeService.bufferQueue.contains(LooveeService.chatTask)) {
                    LooveeService.chatTask.setTopmost("0");
                    LooveeService.bufferQueue.add(LooveeService.chatTask);
                    Vector copy = new Vector();
                    this.service.appendVector(copy, LooveeService.bufferQueue);
                    this.service.sortVector(copy);
                    LooveeService.bufferQueue.clear();
                    this.service.appendVector(LooveeService.bufferQueue, copy);
                    if (LooveeService.listenerList.size() > 0) {
                        ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).refreshAltList();
                    }
                }

                LooveeService.chatTask = null;
                matchedTail = 1;
            }

            // Every parsed id reports to the page: 1 only for a chatTask match, and 0 for a
            // backgroundClient match or no match.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onAltTopmostRestored(matchedTail);
            }
        }

    }
}
