/*
 * Reads the stored "apprentice" count in the background and passes the Integer, unchanged, to
 * BackgroundTask's own onPostExecute.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

class RemoteDataTask extends BackgroundTask {
    final MyLeftMenu menu;

    RemoteDataTask(MyLeftMenu menu) { this.menu = menu; }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchApprenticeCount((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onApprenticeCountLoaded((Integer) result);
    }

    protected Integer fetchApprenticeCount(String... params) {
        // The params are ignored. The count comes only from App.sessionStore.
        return App.sessionStore.getNumber("apprentice");
    }

    protected void onApprenticeCountLoaded(Integer count) {
        super.onPostExecute(count);
    }
}
