/*
 * Worker thread that applies one fetched batch of Tweet objects to LooveeService's primary state,
 * then tells the newest page through onPrimaryTweetsLoaded. When plazaLastId is -1 the run clears
 * eventQueue, the three new-tweet counters, groupHolder and currentHolder before loading;
 * otherwise it appends. A non-empty first load is also saved through
 * App.sessionStore.savePrimaryTweets.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.Tweet;

import java.util.ArrayList;

/**
 * Applies a batch of primary tweets. A plazaLastId of -1 means a first load, which resets state
 * and rebuilds. Any other value means the batch is appended.
 */
class PrimaryListUpdateThread extends Thread {
    final LooveeService service;
    final ArrayList items;

    PrimaryListUpdateThread(LooveeService service, ArrayList items) {
        this.service = service;
        this.items = items;
    }

    @Override
    public void run() {
        ArrayList items = this.items;
        // App.indexBe and App.counterBf reset to -1 and 0 only when indexBe is 0 and counterBf
        // equals this batch's size, for example counterBf 15 with a 15-item batch.
        if (App.indexBe == 0 && App.counterBf == items.size()) {
            App.indexBe = -1;
            App.counterBf = 0;
        }

        // The cursor is captured before the branches change it, so the save at the end still knows
        // this run started from -1.
        int previousRoomId = LooveeService.plazaLastId;
        if (LooveeService.plazaLastId == -1) {
            LooveeService.eventQueue.clear();
            LooveeService.newSystemTweets = 0;
            LooveeService.newUserTweets = 0;
            LooveeService.newMyTweets = 0;
            LooveeService.groupHolder = null;
            LooveeService.currentHolder = null;
            if (items != null) {
                // The batch is walked from its last item to its first, and each item goes to
                // addToEventQueue with false.
                for(int index = items.size() - 1; index >= 0; --index) {
                    // Topmost items ("1") still go to access$4500 but are left out of the cursor.
                    // For example, ids 90, 85 and 80 leave plazaLastId at 80. If every item is
                    // topmost, it stays -1.
                    if (!((Tweet)items.get(index)).getTopmost().equals("1")) {
                        int id = (int)((Tweet)items.get(index)).getId();
                        if (LooveeService.plazaLastId == -1) {
                            LooveeService.plazaLastId = id;
                        } else if (LooveeService.plazaLastId > id) {
                            LooveeService.plazaLastId = id;
                        }
                    }

                    this.service.addToEventQueue((Tweet)items.get(index), false);
                }
            }

            // Only the last entry of listenerList is notified; -1 with a final true marks a full
            // load.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onPrimaryTweetsLoaded(this.items, -1, true, true);
            }
        } else if (items != null && items.size() > 0) {
            // On append the cursor becomes the first item's id, even if that item is topmost; ids
            // 70 and 60 leave plazaLastId at 70.
            LooveeService.plazaLastId = (int)((Tweet)items.get(0)).getId();

            for(int index = items.size() - 1; index >= 0; --index) {
                this.service.addToEventQueue((Tweet)items.get(index), false);
            }

            // An append passes the batch size with true, false. An empty batch with a set cursor
            // falls to the last branch, which passes 0 with false, false.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onPrimaryTweetsLoaded(this.items, items.size(), true, false);
            }
        } else if (LooveeService.listenerList.size() > 0) {
            ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).onPrimaryTweetsLoaded(this.items, items.size(), false, false);
        }

        // Only a first load with at least one item is saved; appends and empty resets store
        // nothing.
        if (previousRoomId == -1 && items != null && items.size() > 0) {
            App.sessionStore.savePrimaryTweets(items);
        }

    }
}
