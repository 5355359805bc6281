/*
 * Keeps the photo screen in step with broadcasts. It redraws the photo list when an icon for a
 * shown photo finishes downloading. It stores a received photo list on either the viewed user or
 * the session user. It also records the V-authentication state and refreshes the photos.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.MemberLimitUtil;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class PhotoReceiver extends BroadcastReceiver {
	final PhotoActivity activity;

	PhotoReceiver(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			// Loading is hidden for every action before it is dispatched.
			activity.hideLoading();
			if (action.equals(NotifyActions.downloadIconSuccess)) {
				String path = intent.getStringExtra("path");
				String viewid = intent.getStringExtra("viewid");
				if (!StringUtils.isBlank(path)) {
					// Looks for the first photo whose address equals the download's viewid. One
					// match is enough to redraw the whole adapter, so the loop stops there.
					for (int i = 0; i < activity.photos.size(); i++) {
						if (!TextUtils.isEmpty(((ContactInfo3) activity.photos.get(i)).getAddress())) {
							if (((ContactInfo3) activity.photos.get(i)).getAddress().equals(viewid)) {
								activity.photoAdapter.notifyDataSetChanged();
								break;
							}
						}
					}
				}
			} else if (action.equals(NotifyActions.notifyGetUserPhotoList)) {
				// listLoaded and hideLoading run before the jid check, so a reply that is
				// then ignored still counts as loaded.
				activity.listLoaded = true;
				activity.hideLoading();
				String jid = intent.getStringExtra("jid");
				ArrayList<ContactInfo3> list = (ArrayList<ContactInfo3>) intent.getSerializableExtra("list");
				// A reply with an empty jid is ignored after being counted as loaded. A jid that
				// does not match the user whose photos are shown (the viewed user, or the session
				// user for one's own icons) returns early, so another user's list is never stored.
				if (!TextUtils.isEmpty(jid)) {
					if (!activity.isMyIcon) {
						if (!jid.equals(activity.user.getJid()))
							return;
						activity.user.setPhotoList(list);
						activity.user.setPhotosLoaded(true);
					} else {
						if (!jid.equals(App.Session.getJid()))
							return;
						App.Session.setPhotoList(list);
						App.Session.setPhotosLoaded(true);
						activity.orderChanged = true;
					}
					if (activity.isMyIcon) {
						activity.photoLimit = MemberLimitUtil.getSpeedLimit(App.Session);
					}
					activity.refreshPhotos();
					// photoCount changes only for a non-empty list. A null or empty list keeps the
					// previous count, which updatePhotoCount then shows.
					if (list != null) {
						if (list.size() > 0)
							activity.photoCount = list.size();
					}
					activity.updatePhotoCount();
				}
			} else if (action.equals(NotifyActions.actionNotifyVAuthenticationState)) {
				activity.hideLoading();
				// A missing state extra reads as 0.
				int state = intent.getIntExtra("state", 0);
				String vauthinfo = intent.getStringExtra("index");
				activity.vauthStatus = state;
				activity.refreshPhotos();
			}
		}
	}
}
