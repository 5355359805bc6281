/*
 * Worker thread that applies one fetched batch of Tweet objects to LooveeService's static alt
 * state, then tells the newest page through onOtherTweetsLoaded. The cursor orgPlazaLastId picks
 * the path: at -1 the run resets the counters, bufferQueue, chatTask and backgroundClient before
 * loading, otherwise it appends. A caller that wants a full reload therefore sets the cursor to -1
 * before starting the thread. A non-empty batch is also saved through App.sessionStore after a
 * first load.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.Tweet;

import java.util.ArrayList;

/**
 * Applies a batch of alt tweets. An orgPlazaLastId of -1 means a first load, which clears
 * listenerList and the counters. Any other value means the batch is appended.
 */
class AltListUpdateThread extends Thread {
    final LooveeService service;
    final ArrayList items;

    AltListUpdateThread(LooveeService service, ArrayList items) {
        this.service = service;
        this.items = items;
    }

    @Override
    public void run() {
        ArrayList items = this.items;
        // App.indexBe and App.counterBf are reset to -1 and 0 only when indexBe is 1 and counterBf
        // equals this batch's size, for example counterBf 20 with a 20-item batch.
        if (App.indexBe == 1 && App.counterBf == items.size()) {
            App.indexBe = -1;
            App.counterBf = 0;
        }

        // The cursor is captured before either branch changes it, so the save at the end can still
        // tell that this run began as a first load.
        int previousIndex = LooveeService.orgPlazaLastId;
        if (LooveeService.orgPlazaLastId == -1) {
            LooveeService.newOrgSystemTweets = 0;
            LooveeService.newOrgUserTweets = 0;
            LooveeService.newOrgMyTweets = 0;
            LooveeService.bufferQueue.clear();
            LooveeService.chatTask = null;
            LooveeService.backgroundClient = null;
            if (items != null) {
                // Items go to enqueueTweet from the last index back to the first, with false as
                // the second argument.
                for(int index = items.size() - 1; index >= 0; --index) {
                    // Topmost items reach access$13100 but are skipped for the cursor. For
                    // example, non-topmost ids 50 and 40 give orgPlazaLastId 40.
                    if (!((Tweet)items.get(index)).getTopmost().equals("1")) {
                        int id = (int)((Tweet)items.get(index)).getId();
                        if (LooveeService.orgPlazaLastId == -1) {
                            LooveeService.orgPlazaLastId = id;
                        } else if (LooveeService.orgPlazaLastId > id) {
                            LooveeService.orgPlazaLastId = id;
                        }
                    }

                    this.service.enqueueTweet((Tweet)items.get(index), false);
                }
            }

            // Only the last entry of listenerList is notified; a count of -1 with a final true
            // marks a full load.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onOtherTweetsLoaded(this.items, -1, true, true);
            }
        } else if (items != null && items.size() > 0) {
            // On append the cursor becomes the id of the batch's first item, topmost or not; a
            // batch with ids 30 and 20 leaves orgPlazaLastId at 30.
            LooveeService.orgPlazaLastId = (int)((Tweet)items.get(0)).getId();

            for(int index = items.size() - 1; index >= 0; --index) {
                this.service.enqueueTweet((Tweet)items.get(index), false);
            }

            // An append passes the batch size with true, false. An empty batch with a cursor
            // already set falls to the last branch, which passes 0 with false, false.
            if (LooveeService.listenerList.size() > 0) {
                ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
                page.onOtherTweetsLoaded(this.items, items.size(), true, false);
            }
        } else if (LooveeService.listenerList.size() > 0) {
            ((ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1)).onOtherTweetsLoaded(this.items, items.size(), false, false);
        }

        // Only a first load that received at least one item is saved. An empty reset or any append
        // stores nothing.
        if (previousIndex == -1 && items != null && items.size() > 0) {
            App.sessionStore.saveAltTweets(items);
        }

    }
}
