/*
 * Worker thread that applies one Tweet to either the alt side (enqueueTweet) or the secondary side
 * (addToListeners), chosen by the secondary flag. The int result sets a LooveeService flag and
 * decides whether the newest page hears of the change. An alt result of 0 also saves the tweet
 * through App.sessionStore.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.Tweet;

class FlaggedItemThread extends Thread {
    final LooveeService service;
    final Tweet item;
    final boolean secondary;

    FlaggedItemThread(LooveeService service, Tweet item, boolean secondary) {
        this.service = service;
        this.item = item;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        boolean added = true;
        Tweet item = this.item;
        // -1 is kept when item is null, so a null tweet changes no flag and reaches no page.
        int result = -1;
        if (this.item != null) {
            if (!this.secondary) {
                result = this.service.enqueueTweet(this.item, true);
                // A result of 1 clears activeFlag and 0 sets it; any other value leaves the flag
                // as it was.
                if (result == 1) {
                    LooveeService.activeFlag = false;
                } else if (result == 0) {
                    LooveeService.activeFlag = true;
                }
            } else {
                result = this.service.addToListeners(this.item, true);
                if (result == 1) {
                    LooveeService.stateFlag = false;
                } else if (result == 0) {
                    LooveeService.stateFlag = true;
                }
            }
        }

        // Any non-negative result notifies the page. Only 1 reports added as true, so a result of
        // 2 would notify with added false and leave the flags unchanged.
        if (result >= 0 && LooveeService.listenerList.size() > 0) {
            ActivityPage page = (ActivityPage)LooveeService.listenerList.get(LooveeService.listenerList.size() - 1);
            if (!this.secondary) {
                Tweet current = this.item;
                if (result != 1) {
                    added = false;
                }

                page.onAltTweetUpdated(current, added);
            } else {
                Tweet current = this.item;
                if (result != 1) {
                    added = false;
                }

                page.onSecondaryTweetUpdated(current, added);
            }
        }

        // Saving applies only to the alt side and only for result 0, the same case that reports
        // added as false.
        if (!this.secondary && result == 0) {
            App.sessionStore.saveAltTweet(item);
        }

    }
}
