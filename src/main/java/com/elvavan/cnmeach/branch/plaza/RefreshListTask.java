/*
 * Unless the owner is already loading, refreshes the tweet list. For plaza types 0 and 1 it copies
 * a LooveeService queue into a new Vector as the adapter's items and rebinds the sweet list items.
 * For any other type it calls refreshOrgTweets.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.view.PlazaSweetListItem;

import java.util.Vector;

import net.calnovan.LooveeService;

class RefreshListTask implements Runnable {
    final PlazaFragment owner;

    RefreshListTask(PlazaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // While isLoading is set the whole refresh is skipped, leaving the current items on
        // screen.
        if (!owner.isLoading) {

            if (PlazaFragment.plazaType == 0) {
                Vector vec = new Vector();
                PlazaFragment.copyListToVector(owner, vec, LooveeService.eventQueue);
                owner.tweetAdapter.setItems(vec);

                if (LooveeService.instance != null) {
                    if (LooveeService.instance.groupList != null) {
                        // Item i of owner.sweetItems is bound to entry i of groupList, so
                        // sweetItems needs at least as many entries. For example, three groupList
                        // entries read sweetItems 0 to 2.
                        for (int i = 0; i < LooveeService.instance.groupList.size(); i++) {
                            PlazaSweetListItem item = (PlazaSweetListItem) owner.sweetItems.get(i);
                            item.bind(owner.activity, (Tweet) LooveeService.instance.groupList.get(i));
                        }
                    }
                }
                // The redraw comes after setItems and all binding, so the list is drawn once with
                // everything updated.
                owner.tweetAdapter.notifyDataSetChanged();
            } else {
                if (PlazaFragment.plazaType == 1) {
                    Vector vec = new Vector();
                    // Type 1 reads bufferQueue and blackList in place of eventQueue and groupList,
                    // with the same rebinding rule.
                    PlazaFragment.copyListToVector(owner, vec, LooveeService.bufferQueue);
                    owner.tweetAdapter.setItems(vec);

                    if (LooveeService.instance != null) {
                        if (LooveeService.instance.blackList != null) {
                            for (int i = 0; i < LooveeService.instance.blackList.size(); i++) {
                                PlazaSweetListItem item = (PlazaSweetListItem) owner.sweetItems.get(i);
                                item.bind(owner.activity, (Tweet) LooveeService.instance.blackList.get(i));
                            }
                        }
                    }

                    owner.tweetAdapter.notifyDataSetChanged();
                } else {
                    owner.refreshOrgTweets();
                }
            }
        }
    }
}
