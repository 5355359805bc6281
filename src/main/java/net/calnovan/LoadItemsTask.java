/*
 * Background task that reads the cached tweets from App.sessionStore, adds each one to the
 * service's event queue, and hands the list to BackgroundTask's own onPostExecute.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.model.Tweet;

import java.util.ArrayList;

class LoadItemsTask extends BackgroundTask {
    final LooveeService service;

    LoadItemsTask(LooveeService service) {
        this.service = service;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The params are cast to String[] for loadItems, which does not read them.
        return this.loadItems((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.onPostExecuteList((ArrayList)result);
    }

    protected ArrayList loadItems(String... params) {
        ArrayList items = App.sessionStore.getCachedTweets();

        // Tweets are added in list order with false as the flag, unlike the single-item path in
        // ItemUpdateThread, which passes true.
        for(int index = 0; index < items.size(); ++index) {
            this.service.addToEventQueue((Tweet)items.get(index), false);
        }

        return items;
    }

    protected void onPostExecuteList(ArrayList items) {
        // Delegates to the BackgroundTask implementation with the loaded list as its result.
        super.onPostExecute(items);
    }
}
