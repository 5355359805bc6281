/*
 * Refills the plaza list when a single tweet arrives, copying the queue for the current plazaType
 * into a new Vector for tweetAdapter. Type 0 reads eventQueue, type 1 bufferQueue and type 2
 * listeners; any other type does nothing. While the fragment is sending, the list jumps to the
 * index equal to that queue's size. Otherwise the to-bottom button gets the square_button_down_new
 * image instead of scrolling.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.duimianduixiang.R;

import java.util.Vector;

import net.calnovan.LooveeService;

class PlazaListUpdateTask implements Runnable {
    final PlazaFragment plaza;
    /**
     * The arrived tweet is only tested for null. The list contents come from the LooveeService
     * queues, not from this field.
     */
    final Tweet item;

    PlazaListUpdateTask(PlazaFragment fragment, Tweet tweet) {
        plaza = fragment;
        item = tweet;
    }

    @Override
    public void run() {
        Vector arr = null;
        // The whole refill is skipped while a full load is running or when no tweet was given.
        if ((item != null) && (!plaza.isLoading)) {
            if (PlazaFragment.plazaType == 0) {
                arr = new Vector();
                plaza.addAllToVector(arr, LooveeService.eventQueue);
                plaza.tweetAdapter.setItems(arr);
                plaza.tweetAdapter.notifyDataSetChanged();
                if (plaza.isSending) {
                    plaza.listView.setSelection(LooveeService.eventQueue.size());
                } else {
                    plaza.toBottomButton.setImageResource(R.drawable.square_button_down_new);
                }
            } else if (PlazaFragment.plazaType == 1) {
                arr = new Vector();
                plaza.addAllToVector(arr, LooveeService.bufferQueue);
                plaza.tweetAdapter.setItems(arr);
                plaza.tweetAdapter.notifyDataSetChanged();
                if (plaza.isSending) {
                    plaza.listView.setSelection(LooveeService.bufferQueue
                            .size());
                } else {
                    plaza.toBottomButton.setImageResource(R.drawable.square_button_down_new);
                }
            } else if (PlazaFragment.plazaType == 2) {
                arr = new Vector();
                plaza.addAllToVector(arr, LooveeService.listeners);
                plaza.tweetAdapter.setItems(arr);
                plaza.tweetAdapter.notifyDataSetChanged();
                if (plaza.isSending) {
                    plaza.listView.setSelection(LooveeService.listeners.size());
                } else {
                    plaza.toBottomButton.setImageResource(R.drawable.square_button_down_new);
                }
            }
        }
    }
}
