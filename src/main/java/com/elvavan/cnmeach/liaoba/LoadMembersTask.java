/*
 * In the background, gathers recent users, scenes and online users into the activity's giftItems
 * list. On completion it stores the online users as the activity's pendingUsers. doInBackground
 * and onPostExecute only cast their arguments and forward them to the two helpers.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.scene.SceneProvider;

import java.util.ArrayList;

/**
 * Loads the user lists in the background, collects them into the activity's item list
 * and hands the online users to the activity afterwards.
 */
class LoadMembersTask extends BackgroundTask {
    final ChatBarActivity activity;

    LoadMembersTask(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        return loadMembers((Void[]) arg0);
    }

    @Override
    protected void onPostExecute(Object arg0) {
        applyMembers((ArrayList) arg0);
    }

    protected ArrayList loadMembers(Void... arg0) {
        ArrayList users = new ArrayList();
        users.addAll(App.sessionStore.getOnlineUsers());
        // An exception while filling giftItems is caught and dropped. The online users list is
        // still returned, even if giftItems was only partly filled.
        try {
            activity.giftItems.addAll(App.sessionStore.getRecentUsers());
            activity.giftItems.addAll(SceneProvider.getInstance().getScenes(activity));
            // Online users are appended last, after the recent users and scenes.
            for (int i = 0; i < users.size(); i++) {
                activity.giftItems.add(users.get(i));
            }
        } catch (Exception e) {
        }
        return users;
    }

    protected void applyMembers(ArrayList members) {
        activity.pendingUsers = members;
    }
}
