package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.ChatScene2;

import java.util.ArrayList;
import java.util.Iterator;

class SaveContactsTask extends BackgroundTask {
    final BaseActivity activity;

    SaveContactsTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveContacts((ArrayList[]) params);
    }

    /**
     * Only the first list is read; any further lists are ignored. Each element must be a ChatScene2
     * or the cast throws. An empty list saves nothing.
     */
    protected Void saveContacts(ArrayList[] arrayListArr) {
        Iterator it = arrayListArr[0].iterator();
        while (it.hasNext()) {
            App.sessionStore.saveContact((ChatScene2) it.next());
        }
        return null;
    }

}
