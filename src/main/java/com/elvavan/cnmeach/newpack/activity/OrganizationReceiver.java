/*
 * Listens for broadcasts on the organization manager screen. Each broadcast first hides the
 * loading indicator and cancels progressHelper. A dissolve broadcast shows an exit or relieve
 * toast, then closes this screen and any open detail screen. An upload-success broadcast files the
 * new logo under its server file ids and sends the organization edit. A kickout broadcast closes
 * both screens, but only for the organization being shown.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.FileCopyUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import java.io.File;
import java.io.IOException;

class OrganizationReceiver extends BroadcastReceiver {

	final OrganizationManagerActivity activity;
	
	OrganizationReceiver(OrganizationManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This runs before the action is checked, so any broadcast this receiver gets ends the
		// loading state.
		activity.hideLoading();
		String action = intent.getAction();
		if (activity.progressHelper != null) {
			activity.progressHelper.cancel();
		}
		if (action.equals(NotifyActions.notifyOrganizationDissolve)) {
			String id = intent.getStringExtra("id");
			// An empty id gives the exit-success toast, and any other id gives the relieve tip.
			if(StringUtils.isEmpty(id)){
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.string_organization_exit_success));
			} else {
				ToastUtil.getInstance().showCenterToast(
						activity.getString(R.string.string_organization_relieve_tip));
			}
			activity.finish();
			if(OrganizationDetailActivity.instance!=null) {
				OrganizationDetailActivity.instance.finish();
			}
		} else if(action.equals(NotifyActions.uploadPictureSuccess)) {
			String lFileid = intent.getStringExtra("lFileid");
			String sFileid = intent.getStringExtra("sFileid");
			// When no logo is pending, the upload result is ignored here.
			if(activity.pendingLogo==null) {
				return;
			}
			String realL = "";
			String realS = "";
			int idx = lFileid.indexOf("fileid=");
			if(idx>=0) {
				int realIdx = idx+"fileid=".length();
				realL = lFileid.substring(realIdx);
			}
			realL = App.getFileId(lFileid);
			realS = App.getFileId(sFileid);
			// The local file is renamed to the large file id inside icons2Dir. It is then copied
			// under the small file id, so both sizes are cached locally.
			File temp = new File(activity.pendingLogo.getLocalPath());
			temp.renameTo(new File(App.icons2Dir + "/" + realL));
			File icon = new File(App.icons2Dir + "/" + realL);
			activity.pendingLogo.setLargeFileId(lFileid);
			activity.pendingLogo.setSmallFileId(sFileid);
			// A failed copy is only printed, and the edit below is still sent.
			try {
				FileCopyUtil.copyFileChannel(icon, new File(App.icons2Dir + "/" + realS));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The edit is sent with the full lFileid and sFileid strings as they arrived, not the
			// ids taken out of them.
			activity.sendOrganizationEdit(null, lFileid, sFileid);
		} else if(action.equals(NotifyActions.notifyOrganizationKickoutByOther)) {
			String id = intent.getStringExtra("id");
			// An empty id, a null currentId, or an id for another organization leaves the screen
			// open.
			if(!StringUtils.isEmpty(id)) {
				if(activity.currentId==null) {
					
				} else {
					if(id.equals(activity.currentId)) {
						ToastUtil.getInstance().showCenterToast(
								activity.getString(R.string.string_organization_kickout_by_other));
						if(OrganizationDetailActivity.instance!=null) {
							OrganizationDetailActivity.instance.finish();
						}
						activity.finish();
					}
				}
			}
		}
	}

}
