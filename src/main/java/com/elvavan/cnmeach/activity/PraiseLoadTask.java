package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.Message2;

import java.util.ArrayList;

class PraiseLoadTask extends BackgroundTask {
    final EvaluateActivity activity;

    PraiseLoadTask(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadPraises((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onPraisesLoaded((ArrayList) result);
    }

    protected ArrayList<Message2> loadPraises(String... params) {
        ArrayList<Message2> list = App.sessionStore.loadMessages("praise", this.activity.itemCount);
        // itemCount advances by the rows loaded, e.g. 20 rows at offset 40 moves it to 60;
        // loadMessages must not return null here.
        this.activity.itemCount += list.size();
        this.activity.noticeList.addAll(list);
        return list;
    }

    protected void onPraisesLoaded(ArrayList<Message2> list) {
        super.onPostExecute(list);
        if (list != null && list.size() > 0) {
            // New rows go to the top of messages, keeping their loaded order.
            this.activity.messages.addAll(0, list);
            if (this.activity.adapter != null) {
                this.activity.adapter.notifyDataSetChanged();
            }
            if (list.size() < 20) {
            }
        }
        // Refresh completion and flushSession run even when nothing was loaded.
        this.activity.refreshListView.onRefreshComplete();
        this.activity.flushSession();
    }
}
