/*
 * Receives parsed roster data from RosterLoader; the callback only checks whether extra1 is empty
 * and reads the key given at construction, changing no state.
 */
package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.RosterLoader;

import java.util.ArrayList;

class ListResultCallback implements RosterLoader.RosterListener {
    final LooveeService cls;
    @Override
    public void onRosterParsed(ArrayList categories, ArrayList friends, String groupName, String groupType, String extra1, String extra2) {
        if (TextUtils.isEmpty(extra1)) {
            String value = key;
        }
    }
    ListResultCallback(LooveeService service, final String key) {
        this.cls = service;
        this.key = key;
    }
    final String key;
}
