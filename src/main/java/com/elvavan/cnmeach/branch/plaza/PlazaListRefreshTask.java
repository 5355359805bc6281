/*
 * Redraws the plaza tweet list after a load, choosing its data source by PlazaFragment.plazaType.
 * For type 0 it copies LooveeService.eventQueue, and for type 1 LooveeService.bufferQueue, into a
 * new Vector for tweetAdapter. It then shows and scrolls the list, or shows the empty-state text
 * when the queue is empty. Any other type is handed off to loadTweets. The fragment's isLoading
 * flag is cleared as the last step, so the scroll choice reads the flag as it stood before this
 * run.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.duimianduixiang.R;

import java.util.Vector;

import net.calnovan.LooveeService;

class PlazaListRefreshTask implements Runnable {
    final PlazaFragment plaza;
    /**
     * fromUser and fromCache gate the redraw. Type 0 redraws only when fromUser is true and
     * fromCache is false; type 1 redraws only when both are true.
     */
    final boolean fromUser;
    final boolean fromCache;
    /**
     * List position to restore; any value above 0 takes priority over every other scroll choice.
     */
    final int selectPosition;

    PlazaListRefreshTask(PlazaFragment fragment, boolean isFromUser, boolean isFromCache, int position) {
        plaza = fragment;
        fromUser = isFromUser;
        fromCache = isFromCache;
        selectPosition = position;
    }

    @Override
    public void run() {
        // The title, general UI and pull-to-refresh state are updated for every plaza type,
        // including when no branch below redraws the list.
        plaza.updateTitle();

        plaza.refreshUi();
        plaza.refreshListView.stopRefresh();

        if (PlazaFragment.plazaType == 0) {
            // Any other flag combination leaves the list as it was.
            if (fromUser && !fromCache) {
                if (LooveeService.eventQueue.size() > 0) {
                    plaza.showDataLayout.setVisibility(View.VISIBLE);
                    plaza.refreshListView.setVisibility(View.VISIBLE);
                    plaza.listView.setVisibility(View.VISIBLE);
                    plaza.otherLayout.setVisibility(View.GONE);
                    // A new Vector is filled from the queue through addAllToVector and set on the
                    // adapter before it is notified.
                    Vector arr = new Vector();
                    plaza.addAllToVector(arr, LooveeService.eventQueue);
                    plaza.tweetAdapter.setItems(arr);
                    if (plaza.isPlazaVisible) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    } else if (plaza.tweetAdapter != null) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    }
                    plaza.refreshListView.requestFocus();
                    // Scroll choice, in order: a saved position above 0 is restored 25 pixels from
                    // the top; otherwise, while loading, the list jumps to the index equal to the
                    // queue size; otherwise, if the queue holds more than loadMoreThreshold items,
                    // it jumps to that threshold. For example, with 40 queued items, no saved
                    // position, not loading and a threshold of 20, the list is set to row 20. If
                    // no case applies, the position is left unchanged.
                    if (selectPosition > 0) {
                        plaza.listView.setSelectionFromTop(selectPosition, 25);
                    } else if (plaza.isLoading) {
                        plaza.listView.setSelection(LooveeService.eventQueue.size());
                    } else if (PlazaFragment.loadMoreThreshold < LooveeService.eventQueue
                            .size()) {
                        plaza.listView.setSelection(PlazaFragment.loadMoreThreshold);
                    }
                    plaza.toBottomButton.setVisibility(View.VISIBLE);
                } else {
                    // In the empty case, the list views and progress bar are hidden and
                    // otherLayout is shown with the no-data text.
                    plaza.showDataLayout.setVisibility(View.GONE);

                    if (plaza.isPlazaVisible) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    } else if (plaza.tweetAdapter != null) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    }
                    plaza.refreshListView.setVisibility(View.GONE);
                    plaza.listView.setVisibility(View.GONE);
                    plaza.otherLayout.setVisibility(View.VISIBLE);
                    plaza.progressBar.setVisibility(View.GONE);
                    plaza.noDataText.setVisibility(View.VISIBLE);
                    plaza.toBottomButton.setVisibility(View.GONE);

                    int nodata = R.string.string_plaza_nodate;

                    // plazaReqType 1 and 3 have their own empty texts. Any other value uses the
                    // generic one.
                    if (LooveeService.plazaReqType == 1) {
                        nodata = R.string.string_plaza_system_nodate;
                    } else if (LooveeService.plazaReqType == 3) {
                        nodata = R.string.string_plaza_my_tweet_nodate;
                    }

                    plaza.noDataText.setText(plaza.activity.getString(nodata));
                }
            }
        } else if (PlazaFragment.plazaType == 1) {

            // The type 1 list is redrawn only while the service instance exists, has a chatRoom,
            // is in that room, and the call came from the user with fromCache true.
            if (LooveeService.instance != null && LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isInRoom() && fromUser && fromCache) {
                if (LooveeService.bufferQueue.size() > 0) {
                    plaza.showDataLayout.setVisibility(View.VISIBLE);
                    plaza.refreshListView.setVisibility(View.VISIBLE);
                    plaza.listView.setVisibility(View.VISIBLE);
                    plaza.otherLayout.setVisibility(View.GONE);
                    Vector arr = new Vector();
                    plaza.addAllToVector(arr, LooveeService.bufferQueue);
                    plaza.tweetAdapter.setItems(arr);
                    if (plaza.isPlazaVisible) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    } else if (plaza.tweetAdapter != null) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    }
                    plaza.refreshListView.requestFocus();
                    if (selectPosition > 0) {
                        plaza.listView.setSelectionFromTop(selectPosition, 25);
                    } else if (plaza.isLoading) {
                        plaza.listView.setSelection(LooveeService.bufferQueue
                                .size());
                    } else if (PlazaFragment.loadMoreThreshold < LooveeService.bufferQueue
                            .size()) {
                        plaza.listView.setSelection(PlazaFragment.loadMoreThreshold);
                    }
                    plaza.toBottomButton.setVisibility(View.VISIBLE);
                } else {
                    plaza.showDataLayout.setVisibility(View.GONE);

                    if (plaza.isPlazaVisible) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    } else if (plaza.tweetAdapter != null) {
                        plaza.tweetAdapter.notifyDataSetChanged();
                    }
                    plaza.refreshListView.setVisibility(View.GONE);
                    plaza.listView.setVisibility(View.GONE);
                    plaza.otherLayout.setVisibility(View.VISIBLE);
                    plaza.progressBar.setVisibility(View.GONE);
                    plaza.noDataText.setVisibility(View.VISIBLE);
                    // Type 1 always uses this one empty-state text, with no plazaReqType choice.
                    plaza.noDataText.setText(plaza.activity.getString(R.string.string_plaza_org_no_data));
                    plaza.toBottomButton.setVisibility(View.GONE);
                }
            }
        } else {
            // Types other than 0 and 1 skip the inline redraw and pass the position and both flags
            // to loadTweets.
            plaza.loadTweets(selectPosition, fromUser, fromCache);
        }
        // Cleared even when no branch redrew the list, so a later run never sees a leftover
        // loading flag from this one.
        plaza.isLoading = false;
    }
}
