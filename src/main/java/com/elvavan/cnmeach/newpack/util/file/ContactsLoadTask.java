/*
 * Runs a contact read as a BackgroundTask. doInBackground fills one list through the owning
 * loader's SIM and system readers. onPostExecute hands the result to deliverContacts, where a null
 * list stands for a failed read.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.app.Activity;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class ContactsLoadTask extends BackgroundTask {
    private Activity activity;
    private ContactsCallback callback;
    final ContactsLoader owner;

    public ContactsLoadTask(ContactsLoader owner, Activity activity, ContactsCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A null list goes to onLoadFailed. A non-null list, even an empty one, goes to
     * onContactsLoaded. Without a callback the result is dropped.
     */
    protected void deliverContacts(ArrayList contacts) {
        super.onPostExecute(contacts);
        if (callback != null) {
            if (contacts != null) {
                callback.onContactsLoaded(contacts);
            } else {
                callback.onLoadFailed();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return queryContacts((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverContacts((ArrayList) result);
    }

    protected ArrayList queryContacts(Void... params) {
        ArrayList contacts;

        contacts = new ArrayList();
        try {
            // SIM and older-provider entries are read first, so a later system contact equal to
            // one of them is skipped by the loader's contains check.
            owner.readSimContacts(activity, contacts);
            owner.readSystemContacts(activity, contacts);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception discards the partial results, so the callback sees a failure instead
            // of half a list.
            contacts = null;
        }

        return contacts;
    }

}
