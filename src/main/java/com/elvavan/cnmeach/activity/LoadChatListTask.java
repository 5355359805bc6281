/*
 * Background task that reads recent chats from App.sessionStore. Within doInBackground it also
 * appends favorite chats, then scenes, then the same recent chats to chatMain.mergedItems.
 * onPostExecute stores the recent list as chatMain.recentItems.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.scene.SceneProvider;

import java.util.ArrayList;

class LoadChatListTask extends BackgroundTask {
    final ChatMain chatMain;

    LoadChatListTask(ChatMain chatMain) {
        this.chatMain = chatMain;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadChatList((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object results) {
        setChatList((ArrayList) results);
    }

    protected ArrayList loadChatList(Void... params) {
        ArrayList ret = new ArrayList();
        ret.addAll(App.sessionStore.getRecentChats());
        // An exception while filling mergedItems is swallowed, leaving whatever was appended
        // before it. The recent list is still returned.
        try {
            // mergedItems is appended to, not cleared, so running the task twice adds every entry
            // again.
            chatMain.mergedItems.addAll(App.sessionStore.getFavoriteChats());
            chatMain.mergedItems.addAll(SceneProvider.getInstance().getScenes(chatMain));
            for (int i = 0; i < ret.size(); i++) {
                chatMain.mergedItems.add(ret.get(i));
            }
        } catch (Exception e) {
        }
        return ret;
    }

    protected void setChatList(ArrayList result) {
        chatMain.recentItems = result;
    }
}
