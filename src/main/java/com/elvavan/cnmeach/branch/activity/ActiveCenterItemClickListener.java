/*
 * Handles a tap on an activity-center list row. The row position indexes the activity's
 * activityItems, and that KeyValuePair entry supplies the id logged as an ENTER_ACTIVITY event,
 * then the title and URL opened through WebViewLauncher.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.KeyValuePair;

class ActiveCenterItemClickListener implements AdapterView.OnItemClickListener {
  final ActiveCenterActivity activity;

  ActiveCenterItemClickListener(ActiveCenterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, final int pos,
                          long id) {
    // The event is logged before the page opens. Each read calls get(pos) again, so pos must be a
    // valid index into activityItems.
    EventTracker.onEvent(this.activity,"ENTER_ACTIVITY",new String[]{"ID"},
      new String[]{((KeyValuePair)this.activity.activityItems.get(pos)).getId()});
    WebViewLauncher.getInstance().openTitledUrl(this.activity, ((KeyValuePair)this.activity.activityItems
                                                                     .get(pos)).getTitle(), ((KeyValuePair)this.activity.activityItems
                                                                                                                  .get(pos)).getUrl(), false);
  }
}
