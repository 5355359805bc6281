/*
 * Worker thread that takes a tweet id as text and, if it matches a held primary tweet, returns
 * that tweet to the ordinary eventQueue. The tweet's topmost mark is cleared, the queue is rebuilt
 * in sorted order, and the newest page is refreshed. currentHolder is checked first, and
 * groupHolder only when currentHolder is null.
 */
package net.calnovan;

import java.util.Vector;

class PrimaryMatchThread extends Thread {
    final LooveeService service;
    final String idText;

    PrimaryMatchThread(LooveeService service, String idText) {
        this.service = service;
        this.idText = idText;
    }

    @Override
    public void run() {
        int matchedAlt = 0;
        if (this.idText != null) {
            // Long.parseLong throws NumberFormatException for text that is not a decimal long, so
            // no page is told in that case.
            long id = Long.parseLong(this.idText);
            // While currentHolder is set, groupHolder is never checked, even when currentHolder's
            // id does not match.
            if (LooveeService.currentHolder != null) {
                if (LooveeService.currentHolder.getId() == id) {
                    // A tweet already in the queue is not added twice, but it is still released
                    // below.
                    if (!LooveeService.eventQueue.contains(LooveeService.currentHolder)) {
                        LooveeService.currentHolder.setTopmost("0");
                        LooveeService.eventQueue.add(LooveeService.currentHolder);
                        // The queue is copied, sortVector is applied to the copy, and the copy is
                        // written back, so eventQueue's contents are replaced rather than sorted
                        // in place.
                        Vector copy = new Vector();
                        this.service.appendVector(copy, LooveeService.eventQueue);
                        this.service.sortVector(copy);
                        LooveeService.eventQueue.clear();
                        this.service.appendVector(LooveeService.eventQueue, copy);
                        if (LooveeService.listenerList.size() > 0) {
                            ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).refreshPrimaryList();
                        }
                    }

                    // A matched holder is always cleared, whether or not it was added.
                    LooveeService.currentHolder = null;
                }
            } else if (LooveeService.groupHolder != null && LooveeService.groupHolder.getId() == id) {
                // For example, with currentHolder null, groupHolder id 42 and idText "42", the
                // tweet is added if absent and then released, and the page receives 1.
                if (!LooveeService.eventQueue.contains(LooveeService.groupHolder)) {
                    LooveeService.groupHolder.setTopmost("0");
                    LooveeService.eventQueue.add(LooveeService.groupHolder);
                    Vector copy = new Vector();
                    this.service.appendVector(copy, LooveeService.eventQueue);
                    this.service.sortVector(copy);
                    LooveeService.eventQueue.clear();
                    this.service.appendVector(LooveeService.eventQueue, copy);
                    if (LooveeService.listenerList.size() > 0) {
                        ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).refreshPrimaryList();
                    }
                }

                LooveeService.groupHolder = null;
                matchedAlt = 1;
            }

            // Every parsed id reaches the page: 1 only for a groupHolder match, and 0 for a
            // currentHolder match or no match.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onPrimaryTopmostRestored(matchedAlt);
            }
        }

    }
}
