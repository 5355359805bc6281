/*
 * Receives the outcome of a contact load: the list on success, or a failure signal.
 */
package com.elvavan.cnmeach.newpack.util.file;

import java.util.ArrayList;

public interface ContactsCallback {
    void onContactsLoaded(ArrayList contacts);
    void onLoadFailed();
}
