/*
 * Background task started by PropsVersionThread. doInBackground stores the owner's item list in
 * the session store and returns null. onPostExecute then broadcasts ACTION_PROPS_LIST with no
 * extras.
 */
package net.calnovan;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.Actions;

class PropsSyncTask extends BackgroundTask {
    final PropsVersionThread owner;
    PropsSyncTask(PropsVersionThread owner) {
        this.owner = owner;
    }
    @Override
    protected Object doInBackground(Object[] params) {
        return syncProps((Void[])params);
    }
    @Override
    protected void onPostExecute(Object result) {
        // syncProps only returns null, so this cast cannot fail.
        onSyncDone((String)result);
    }
    protected String syncProps(Void... arg4) {
        App.sessionStore.storeItems(owner.items);
        return null;
    }
    protected void onSyncDone(String result) {
        Intent v0 = new Intent(Actions.ACTION_PROPS_LIST);
        owner.service.sendBroadcast(v0);
    }
}
