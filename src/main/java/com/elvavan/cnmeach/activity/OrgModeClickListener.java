/*
 * Opens the plaza, setting PlazaFragment.plazaType to 1 when any button link from contactSource
 * contains "type=org", and to 0 otherwise, including when contactSource is null. A change of type
 * clears the matching loaded flag, App.orgPlazaLoaded for 1 and App.plazaLoaded for 0, so that
 * plaza reloads. An unchanged type keeps its loaded data.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import net.dalrira.ContactEntry;

import java.util.ArrayList;

class OrgModeClickListener implements View.OnClickListener {
    final ChatMain chatMain;
    
    OrgModeClickListener(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	@Override
	public void onClick(View v) {
		if (chatMain.contactSource != null) {
			ArrayList<ContactEntry> chatEntries = chatMain.contactSource.getButtonList();
			String accounttype = "";
			if (chatEntries.size() > 0) {
				for (ContactEntry entry : chatEntries) {
					// The first matching link ends the scan.
					if (entry.getLink().contains("type=org")) {
						accounttype = "type=org";
						break;
					}
				}
			}
			if (!TextUtils.isEmpty(accounttype)
					&& accounttype.contains("type=org")) {
				if (PlazaFragment.plazaType != 1) {
					PlazaFragment.plazaType = 1;
					App.orgPlazaLoaded = false;
				}
				chatMain.openPlaza();
			} else {
				if (PlazaFragment.plazaType != 0) {
					PlazaFragment.plazaType = 0;
					App.plazaLoaded = false;
				}
				chatMain.openPlaza();
			}
		} else {
			if (PlazaFragment.plazaType != 0) {
				PlazaFragment.plazaType = 0;
				App.plazaLoaded = false;
			}
			chatMain.openPlaza();
		}
	}
}
