/*
 * Worker thread that applies one fetched batch of Tweet objects to LooveeService's secondary state
 * and tells the newest page through onOtherTweetsLoaded. A reset at otherOrgPlazaLastId -1 zeroes
 * heartbeatCount and activeSessions, clears listeners, and drops chatRoomHolder and roomHolder
 * before loading. Unlike the primary and alt threads, it saves nothing to App.sessionStore.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.Tweet;

import java.util.ArrayList;

/**
 * Applies a batch of secondary tweets. An otherOrgPlazaLastId of -1 means a first load, which
 * clears doneList and the counters. Any other value means the batch is appended.
 */
class SecondaryListUpdateThread extends Thread {
    final LooveeService service;
    final ArrayList items;

    SecondaryListUpdateThread(LooveeService service, ArrayList items) {
        this.service = service;
        this.items = items;
    }

    @Override
    public void run() {
        ArrayList items = this.items;
        // This gate uses index 1, like the alt thread: indexBe and counterBf reset only when
        // indexBe is 1 and counterBf equals the batch size.
        if (App.indexBe == 1 && App.counterBf == items.size()) {
            App.indexBe = -1;
            App.counterBf = 0;
        }

        if (LooveeService.otherOrgPlazaLastId == -1) {
            LooveeService.heartbeatCount = 0;
            LooveeService.activeSessions = 0;
            LooveeService.heartbeatCount = 0;
            LooveeService.listeners.clear();
            LooveeService.chatRoomHolder = null;
            LooveeService.roomHolder = null;
            if (items != null) {
                // Each item goes to addToListeners with false, from the last index to the first.
                for(int index = items.size() - 1; index >= 0; --index) {
                    // Topmost items are passed on but skipped for the cursor.
                    // otherOrgPlazaLastId ends at the smallest non-topmost id, or stays -1 if
                    // there is none.
                    if (!((Tweet)items.get(index)).getTopmost().equals("1")) {
                        int id = (int)((Tweet)items.get(index)).getId();
                        if (LooveeService.otherOrgPlazaLastId == -1) {
                            LooveeService.otherOrgPlazaLastId = id;
                        } else if (LooveeService.otherOrgPlazaLastId > id) {
                            LooveeService.otherOrgPlazaLastId = id;
                        }
                    }

                    this.service.addToListeners((Tweet)items.get(index), false);
                }
            }

            // Only the last entry of listenerList is notified; -1 with a final true marks a full
            // load.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onOtherTweetsLoaded(this.items, -1, true, true);
            }
        } else if (items != null && items.size() > 0) {
            // On append the cursor becomes the first item's id, topmost or not; ids 55 and 50
            // leave it at 55.
            LooveeService.otherOrgPlazaLastId = (int)((Tweet)items.get(0)).getId();

            for(int index = items.size() - 1; index >= 0; --index) {
                this.service.addToListeners((Tweet)items.get(index), false);
            }

            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onOtherTweetsLoaded(this.items, items.size(), true, false);
            }
        } else if (LooveeService.listenerList.size() > 0) {
            // Reached for an empty batch with the cursor already set; it passes 0 with false,
            // false.
            ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
            page.onOtherTweetsLoaded(this.items, items.size(), false, false);
        }

    }
}
