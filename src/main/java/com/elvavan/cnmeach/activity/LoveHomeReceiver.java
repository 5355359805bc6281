/*
 * Handles the love-home info result broadcast for LoveHomeActivity. On success it stores the
 * returned info and either rebuilds the views or appends the new messages. It then shows or hides
 * the load-more row according to hasMore. Error codes show a toast, and loading is hidden for any
 * broadcast received.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.LoveHomeInfo;
import net.dalrira.NotifyActions;

class LoveHomeReceiver extends BroadcastReceiver {
    final LoveHomeActivity activity;

    LoveHomeReceiver(LoveHomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onReceive(Context broadcastReceiver, Intent intent) {
    	String str = intent.getAction();
        activity.hideLoading();
    	if(NotifyActions.notifyLoveHomeInfoResult.equals(str)){
    		// A missing code extra defaults to 0 and is treated as success.
    		int code = intent.getIntExtra("code", 0);
    		if(code == 0){
    			LoveHomeInfo tmp = (LoveHomeInfo) intent.getSerializableExtra("homeInfo");
    			activity.loveInfo = tmp;
    			if(activity.loveInfo != null){
    				// With reloadPending set, the whole view is refreshed; otherwise only
    				// non-empty message lists are appended to loveMsgs.
    				if(activity.reloadPending)
    					activity.refreshViews();
    				else{
                        if (activity.loveInfo.getMessages() != null && activity.loveInfo.getMessages().size() > 0) {
                            activity.loveMsgs.addAll(activity.loveInfo.getMessages());
                            activity.adapter.notifyDataSetChanged();
                        }
    				}
    				if(activity.loveInfo.hasMore()){
    					activity.showView(activity.moreLayout);
    				}else{
    					activity.goneView(activity.moreLayout);
    				}
    			}
    		}else{
    			// Codes other than 101 and 999 are ignored without a message.
    			switch (code) {
				case 101:
					ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_no_marry_no_love_msg));
					break;
				case 999:
					ToastUtil.getInstance().showCustomCenterToast(activity.getString(R.string.string_other_error_toast));
				default:
					break;
				}
    		}
    	}
    }
}
