/*
 * Saves a list of groups to App.sessionStore as a background task.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.Group;

import java.util.ArrayList;
import java.util.Iterator;

class SaveGroupsTask extends BackgroundTask {
    final BaseActivity activity;

    SaveGroupsTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return saveGroups((ArrayList[]) params);
    }

    /**
     * Only the first list is read, and any further ones are ignored. Each element must be a Group
     * or the cast throws, and an empty list saves nothing.
     */
    protected Void saveGroups(ArrayList[] arrayListArr) {
        Iterator it = arrayListArr[0].iterator();
        while (it.hasNext()) {
            App.sessionStore.saveGroup((Group) it.next());
        }
        return null;
    }

}
