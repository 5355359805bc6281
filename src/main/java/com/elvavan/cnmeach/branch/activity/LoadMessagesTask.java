package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class LoadMessagesTask extends BackgroundTask {
    final OrgMessageActivity this$0;

    LoadMessagesTask(OrgMessageActivity orgMessageActivity) {
        this.this$0 = orgMessageActivity;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return loadMessages((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((ArrayList) result);
    }

    /**
     * Runs off the main thread. noticeCount advances by the count fetched, so two pages of 20 leave it
     * at 40. allNotices is appended here as well.
     */
    protected ArrayList loadMessages(String... arg0) {
        ArrayList temp = App.sessionStore.loadMessages("orgmsg", this.this$0.noticeCount);
        OrgMessageActivity orgMessageActivity = this.this$0;
        orgMessageActivity.noticeCount += temp.size();
        this.this$0.allNotices.addAll(temp);
        return temp;
    }

    protected void onLoaded(ArrayList result) {
        super.onPostExecute(result);
        if (result != null && result.size() > 0) {
            // Fetched batches go to the top of visibleNotices. The empty view and refresh state update
            // even when nothing was loaded.
            this.this$0.visibleNotices.addAll(0, result);
            if (this.this$0.noticeAdapter != null) {
                this.this$0.noticeAdapter.notifyDataSetChanged();
            }
        }
        this.this$0.onNoticesChanged();
        this.this$0.pullRefreshList.onRefreshComplete();
    }
}
