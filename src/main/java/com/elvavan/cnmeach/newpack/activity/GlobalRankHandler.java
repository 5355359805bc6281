/*
 * Handles GlobalRankActivity messages by their arg1 code. Code 222 shows an uploaded image's path
 * in meiliFirstImage. Code 223 requests the total "meili" ranking for activity.areaName over the
 * window from meiliStart to meiliEnd.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

import net.dalrira.RankData;

class GlobalRankHandler extends Handler {
	final GlobalRankActivity activity;
	
	GlobalRankHandler(GlobalRankActivity rankActivity) {
		activity=rankActivity;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch(message.arg1) {
		case 222:
			// For code 222, obj must be an ImageUploadResult; any other object fails the cast.
			ImageUploadResult result = (ImageUploadResult)message.obj;
			activity.showRankImage(activity.meiliFirstImage, result.path);
			break;
		case 223:
			// Requests nothing when App.checkNetwork() is false. Area mode broadcasts the range; otherwise
			// sendRankRequest is called with type 1.
			if(App.checkNetwork()) {
				RankData rankData = new RankData();
				rankData.setArea(activity.areaName);
				rankData.setType("total");
				rankData.setRanking("meili");
				if(activity.showAreaMode) {
					activity.sendRankDataBroadcast(rankData, String.valueOf(activity.meiliStart), String.valueOf(activity.meiliEnd));
				} else {
					activity.sendRankRequest(1, String.valueOf(activity.meiliStart), String.valueOf(activity.meiliEnd));
				}
			}
			break;
		default:
			break;
		}
	}
}
