/*
 * Pages through the mutual-follow list. requestNextPage asks the controller for a range, and the
 * result comes back on the EventBus as XMPP_CHECK_MY_XIANGHU. handleXianghuCheck then stores the
 * users, fetches any missing user info, and either asks for the next range or ends paging and
 * posts XMPP_UI_REFRESH_XIANGHU. The requesting flag blocks overlapping requestNextPage calls
 * until paging ends, fails or resetRequesting is called. A favorites check whose version differs
 * from the stored one saves the new version and restarts paging. The instance registers itself on
 * the EventBus when constructed.
 */
package com.elvavan.cnmeach.branch.xianghu;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import net.dalrira.UserPrefs;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class XianghuManager {
	private static XianghuManager instance;
	/**
	 * Requests use start and start + 19 as bounds, for example 0 and 19.
	 */
	private final int pageSize = 10 * 2 - 1;
	private int rangeStart;
	private ArrayList loadedUsers = new ArrayList();
	private boolean requesting = false;

	public XianghuManager() {
		EventBus.getDefault().register(this);
	}
	
	public static XianghuManager getInstance() {
		if (instance == null) {
			instance = new XianghuManager();
		}
		return instance;
	}
	
	public void resetRequesting() {
		requesting = false;
	}

	public synchronized void requestNextPage() {
		if (requesting) {
			LogUtil.trace("正在请求");
			return;
		}
		if (App.checkNetAndLogin() && LooveeService.controller != null) {
			// Cleared so that later range starts count only the users collected in this run.
			loadedUsers.clear();
			LooveeService.controller.checkXianghu(rangeStart, rangeStart  + pageSize);
			LogUtil.trace("请求相互关注区间 " + rangeStart + " - " + (rangeStart  + pageSize));
			
			// Set only after a request is actually sent; when offline or without a controller the
			// call changes nothing.
			requesting = true;
		}
	}
	
	public void requestFavoriteCheck() {
		if (LooveeService.controller != null) {
			int version = App.sessionStore.getLocalVersion();
			LooveeService.controller.checkFriends(App.favoriteFormyVersion, version);
		}
	}

	/**
	 * Leaves requesting and loadedUsers untouched, so it continues a run that requestNextPage
	 * started.
	 */
	public void requestRange(int start) {
		if (App.checkNetAndLogin() && LooveeService.controller != null) {
			LooveeService.controller.checkXianghu(start, start + pageSize);
			LogUtil.trace("请求相互关注区间 " + start + " - " + (start + pageSize));
		}
	}
	
	public synchronized void requestUserInfos(ArrayList jids) {
		if (LooveeService.controller != null) {
			LooveeService.controller.getMassUserInfo(jids);
		}
	}
	
	/**
	 * Called with each posted RequestInfo; handler types other than the three listed are ignored.
	 */
	public void onEvent(RequestInfo info){
		switch (info.getHandler()) {
		case XMPP_CHECK_MY_XIANGHU:
			handleXianghuCheck(info);
			break;
		case XMPP_GET_MASS_USER_INFO:
			handleMassUserInfo(info);
			break;
		case XMPP_CHECK_FRIENDS_RESULT:
			handleFavoriteResult(info);
			break;
		}
	}
	
	private void handleFavoriteResult(RequestInfo info) {
		int flag = info.getFlags();
		if (flag == 0) {
			String id = info.getRequestId();
			int sequence = info.getSequence();
			
			int version = App.sessionStore.getLocalVersion();
			
			// Paging restarts when either the server id or the local version differs from what is
			// stored.
			if (!id.equals(App.favoriteFormyVersion) || sequence != version) {
				App.favoriteFormyVersion = id;
				App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteFormyVersion).commit();
				requestNextPage();
			}
		}
	}

	private void handleMassUserInfo(RequestInfo info) {
		int flag = info.getFlags();
		if(flag == 0){
			ArrayList models = (ArrayList) info.getPayload();
			if(models != null && models.size() > 0){
				App.sessionStore.updateUsers(models);
				LogUtil.trace("得到批量用户数据");
			}
		}
	}
	
	private void handleXianghuCheck(RequestInfo info) {
		int flag = info.getFlags();
		if(flag == 0){
			// The result's isEncrypted flag is read as whether more ranges remain.
			boolean hasMore = info.isEncrypted();
			ArrayList models = (ArrayList) info.getPayload();
			
			String id = info.getRequestId();
			String type = info.getRequestType();
			
			//增加同步字段
			if( !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)){
				App.sessionStore.setSyncFields(id, type);
			}
			
			if (models != null && models.size() > 0) {
				loadedUsers.addAll(models);
				
				ArrayList missingInfoJids = App.sessionStore.updateUsers(models);
				if (missingInfoJids.size() > 0) {
					LogUtil.trace("请求没有数据的东西");
					//有未找到的用户请求
					requestUserInfos(missingInfoJids);
				}
			}
			
			LogUtil.trace("还有没有 " + hasMore);
			
			//当加载完毕的时候这个不需要再执行
			if (hasMore) {
				// The next range starts at the count collected so far; after pages of 19 and 12
				// users it starts at 31.
				requestRange(loadedUsers.size());
			} else {
				// Paging is over, so requestNextPage is accepted again.
				requesting = false;
				LogUtil.trace("通知界面請求數據");
				//标记已经请求过好友数据
				UserPrefs.setCheckUserFriends(true);
				EventBus.getDefault().post(new RequestInfo(EventType.XMPP_UI_REFRESH_XIANGHU));
			}
		}else{
			// Any nonzero flag ends the run, so a failed page does not leave requesting stuck.
			requesting = false;
		}
	}
}
