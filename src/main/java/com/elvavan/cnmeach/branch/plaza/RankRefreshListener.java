package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshNewCallback;

/**
 * Pull-to-refresh callbacks for the organization rank list. Messages are tagged with what = 223,
 * not arg1.
 */
class RankRefreshListener implements PullRefreshNewCallback{
	
	final RankFragment outer;

    RankRefreshListener(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
    		if (App.checkNetAndLogin()) {
    			outer.activity.showLoading();
    			Message message = outer.organizationHandler.obtainMessage();
    			message.what = 223;
    			outer.organizationHandler.sendMessage(message);
                    		}else{
                            			// When offline, stopLoading ends the spinner so the list
                            			// does not stay loading.
                            			outer.organizationRankList.stopLoading();
                            		}
		}

    		@Override
    		public void onRefresh(PullRefreshAndLoadMoreNewView view) {
    			if (App.checkNetAndLogin()) {
    				outer.activity.showLoading();
    				// Refresh resets only the window of the current organization type to 0..19.
    				// Type 0 uses the spare1 window, and any other value uses spare2.
    				if (outer.organizationFilterIndex == 0) {
    					outer.spareStart1 = 0;
    					outer.spareEnd1 = 19;
    				} else {
    					outer.spareStart2 = 0;
    					outer.spareEnd2 = 19;
    				}
    				Message message = outer.organizationHandler.obtainMessage();
    				message.what = 223;
    				outer.organizationHandler.sendMessage(message);
                    		} else {
    				outer.organizationRankList.stopLoading();
    			}
		}

	};
