/*
 * Loads the chat scene list off the main thread from the session store, showing a loading
 * indicator before the load starts and hiding it when the load ends.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.List;

class ChatSceneLoadTask extends BackgroundTask {

    final ChatSceneActivity chatActivity;

    ChatSceneLoadTask(ChatSceneActivity activity) {
        chatActivity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object doInBackground(Object[] args) {
        return loadScenes((Void[])args);
    }

    @Override
    protected void onPreExecute() {
        chatActivity.showLoading();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        showScenes((List)result);
    }

    protected List loadScenes(Void... args) {
        return App.sessionStore.getChatScenes();
    }

    /**
     * Runs on the main thread after loading. A null result keeps the current scenes; otherwise the
     * activity's list is refilled in place, as the same list object, and the adapter is told to
     * redraw.
     */
    protected void showScenes(List items) {
        chatActivity.hideLoading();
        if (items != null) {
            if (chatActivity.scenes != null) {
                chatActivity.scenes.clear();
            }
            chatActivity.scenes.addAll(items);
            chatActivity.sceneAdapter.notifyDataSetChanged();
        }
    }
}
