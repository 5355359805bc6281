/*
 * Worker thread that adds one Tweet to the primary event queue through addToEventQueue, records
 * the outcome in LooveeService.flagE, and tells the newest page.
 */
package net.calnovan;

import com.elvavan.cnmeach.newpack.model.Tweet;

class ItemUpdateThread extends Thread {
    final LooveeService service;
    final Tweet item;

    ItemUpdateThread(LooveeService service, Tweet item) {
        this.service = service;
        this.item = item;
    }

    @Override
    public void run() {
        boolean added = true;
        Tweet item = this.item;
        int result = -1;
        if (item != null) {
            result = this.service.addToEventQueue(this.item, true);
            if (result == 1) {
                // Result 1 clears flagE and 0 sets it; other values leave it alone.
                LooveeService.flagE = false;
            } else if (result == 0) {
                LooveeService.flagE = true;
            }

            // trim the cached list once it grows too large
            if (LooveeService.eventQueue.size() >= 160) {
                LooveeService.clearRemainTweet();
            }
        }

        // Only a non-negative result notifies, and added is true only for result 1.
        if (result >= 0 && LooveeService.listenerList.size() > 0) {
            ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
            Tweet current = this.item;
            if (result != 1) {
                added = false;
            }

            page.onPrimaryTweetUpdated(current, added);
        }

        // checkSystemTweet runs on every path, including a null item or a negative result.
        this.service.checkSystemTweet(item);
    }
}
