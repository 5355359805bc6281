/*
 * Click listener that sets the static PlazaFragment.plazaType from the activity's contacts and
 * then refreshes the activity's data. If any contact link contains type=org, the type becomes 1;
 * otherwise it becomes 0. When the type changes, the matching App loaded flag is cleared so that
 * list loads again.
 */
package com.elvavan.cnmeach.liaoba;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import net.dalrira.ContactEntry;

import java.util.ArrayList;

class OrgCheckClickListener implements android.view.View.OnClickListener {

    final ChatBarActivity activity;

    OrgCheckClickListener(ChatBarActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        // rid stays empty unless a matching link is found, and an empty rid leads to the type-0
        // branch below.
        String rid = "";
        if (activity.contactProvider != null) {
            ArrayList<ContactEntry> containerData = activity.contactProvider
                    .getContacts();
            if (containerData.size() > 0) {
                for (ContactEntry contactEntry : containerData) {
                    String text = contactEntry.getLink();
                    // The first link that contains type=org ends the scan. For example, with links
                    // a and b?type=org, rid is set on the second link.
                    if (text.contains("type=org")) {
                        rid = "type=org";
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(rid) && rid.contains("type=org")) {
                // The flags are cleared only when the type actually changes, so repeated clicks
                // with the same contacts do not force a reload.
                if (PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    App.orgListLoaded = false;
                }
            } else {
                if (PlazaFragment.plazaType != 0) {
                    PlazaFragment.plazaType = 0;
                    App.normalListLoaded = false;
                }
            }
            activity.refreshData();// 刷新数据
        } else {
            // When there is no contact provider, the plaza type falls back to 0.
            if (PlazaFragment.plazaType != 0) {
                PlazaFragment.plazaType = 0;
                App.normalListLoaded = false;
            }
            activity.refreshData();// 刷新数据
        }
    }

}
