package net.calnovan;

import android.app.Service;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.StringUtils;
import java.util.ArrayList;
import java.util.Vector;
import net.dalrira.AwardInfo2;
import net.dalrira.ChatUser;
import net.dalrira.CustomAppraise;
import net.dalrira.ExtendedProfile;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.PaymentChannel;
import net.dalrira.UserInfo2;
import net.dalrira.UserPrefs;

public class LooveeService extends Service implements LocationListener, GameEventListener {
    public static LooveeService instance;
	public static Tweet chatTask;
	public static XmppClient sessionManager = null;
	public static boolean	flagD=false;
	public static boolean flagE=false;
	private static boolean busy=false;
	public static int counterY=0;
	public static int lastStatus=0;
	public static Vector listeners = new Vector();
	public static int lastErrorCode = -1;

	public Organization chatRoom;

	String configVersion;
	private String splashVersion;
	private String resourceVersion;
	String noticeVersion;
	private String forbiddenWordVersion;
	private String extraVersion;
	ArrayList pendingMessages;
	boolean firstLogin;

	private final int  CMD_PORT;

	private final int MSG_PHOTO;

    private PaymentChannel paymentChannel;
	private ArrayList contactList;
    public final int serviceId;
	Handler handler;

	/**
	 * Applies a successful login. It stores the token only when non-empty and persists login info
	 * after the JID is set. It requests only the items whose version is non-null, then fetches
	 * roster, privacy list, offline messages and notices before announcing LOGIN_COMPLETED.
	 */
	private void onLoginSuccess(String configVersion, String splashVersion, String resourceVersion, String noticeVersion,
			ArrayList list, String jid, String token, int accountState, int versionCode,
			String forbiddenWordVersion, int eventCode) {
		App.loginTime = System.currentTimeMillis();
		App.accountState = accountState;
		if (versionCode < App.minVersionCode) {
			refreshStatus();
		}
		if (!TextUtils.isEmpty(token)) {
			App.currentAccount.setToken(token);
		}
		App.loginInfo.setJid(jid);
		App.setMyJid(jid);
		UserPrefs.saveLoginInfo(App.loginInfo);
		// A null version means no update for that item. A null config version falls back to
		// LoginConfigThread instead of a config request.
		if (configVersion != null) {
			this.configVersion = configVersion;
			sessionManager.requestConfig();
		} else {
			new LoginConfigThread(this).start();
		}
		if (noticeVersion != null) {
			this.noticeVersion = noticeVersion;
			sendBroadcast(new Intent(NotifyActions.NOTICE_UPDATED));
		}
		if (splashVersion != null) {
			this.splashVersion = splashVersion;
			// the screen size is sent as "widthxheight"
			sessionManager.requestSplash(this.splashVersion, App.screenWidth + "x" + App.screenHeight);
		}
		if (resourceVersion != null) {
			this.resourceVersion = resourceVersion;
			sessionManager.requestResources(this.resourceVersion);
		}
		if (forbiddenWordVersion != null) {
			this.forbiddenWordVersion = forbiddenWordVersion;
			IqSender.send(IqSender.buildRequest(null, NamespaceModuleMap.getInstance().getModule("jabber:iq:chat:forbiddenword"), "jabber:iq:chat:forbiddenword"));
		}
		if (list.size() > 0) {
			// Message 10086 is delayed 600000 ms (10 minutes) and posted only when list is
			// non-empty. list must not be null.
			handler.sendEmptyMessageDelayed(10086, 600000L);
		}
		if (App.isDebug()) {
			LogUtil.trace("\u5b8c\u6210\u767b\u5f55");
		}
		requestAfterLogin();
		if (!UserPrefs.isLoginReported()) {
			NetRequestUtil.reportLogin(App.currentAccount.getUsername(), App.currentAccount.getPassword());
		}
		if (!UserPrefs.isDeviceReported()) {
			NetRequestUtil.reportDevice(App.currentAccount.getUsername(), App.currentAccount.getPassword());
		}
		if (paymentChannel != null) {
			paymentChannel.setToken(token);
			paymentChannel.setJid(App.myUserInfo.getJid());
			// Cleared after use, so a pending payment channel receives the token and JID only
			// once.
			paymentChannel = null;
		}
		// Reset on every login so the guild square and chat room are entered again in the new
		// session.
		App.chatRoomEntered = false;
		App.guildSquareEntered = false;
		sessionManager.requestRoster();
		sessionManager.requestPrivacyList();
		sessionManager.requestOfflineMessages();
		sessionManager.requestNotices();
		sendBroadcast(new Intent(NotifyActions.LOGIN_COMPLETED));
		ServiceEvent event = new ServiceEvent();
		event.setType(XmppEventType.XMPP_CONNECTION_ESTABLISHED_EVENT);
		event.setCode(eventCode);
		c.a.a.c_2.a().c(event);
		NetRequestUtil.flushReports();
		// Replaced rather than merged, so repeated logins do not duplicate cached sessions.
		App.cachedSessions.clear();
		App.cachedSessions.addAll(App.sessionStore.getAllSessions());
	}

	private void broadcastRefresh() {
		Intent intent = new Intent(NotifyActions.REFRESH_STATE);
		sendBroadcast(intent);
		
	}

	private void applyLocationInfo(ExtendedProfile retObj) {
		if (retObj != null) {

			if (!StringUtils.isBlank(retObj.getDownloadServer())) {
				App.imageServerConfig.setDownloadServer(retObj.getDownloadServer());
			}
			if (!StringUtils.isBlank(retObj.getUploadServer())) {
				App.imageServerConfig.setUploadServer(retObj.getUploadServer());
			}
		}

	}

	private void onUserInfoResult(int action, UserInfo2 retObj) {
		Intent intentResult = new Intent();
		if(retObj!=null){
			// Blank appraise names are filled from appraiseMap first, then appraiseMap2. They may
			// still end up null when neither map has the id.
			for (CustomAppraise customAppraise : (ArrayList<CustomAppraise>) retObj.getCustomAppraises()){
				if(StringUtils.isBlank(customAppraise.getName())){
					String appraiseName = (String) App.appraiseMap.get(customAppraise.getId());
					if(appraiseName==null){
						appraiseName=(String) App.appraiseMap2.get(customAppraise.getId());
					}
					customAppraise.setName(appraiseName);
				}
			}
		}
		switch (action) {
		case 0:
			if (retObj!=null) {
				ArrayList vList=null;
				// The loaded album is carried over to the replacing UserInfo2, because retObj
				// arrives without it. The loaded flag is copied either way.
				boolean paramBk=App.myUserInfo.isAlbumLoaded();
				if (paramBk) {
                    vList=App.myUserInfo.getAlbum();
				}
				App.myUserInfo=retObj;
				App.myUserInfo.setAlbumLoaded(paramBk);
				if (vList!=null) {
					App.myUserInfo.setAlbum(vList);
					vList.clear();
				}
				if (App.myUserInfo.getGender().equals("male")) {
					App.isMale = true;
				} else {
					App.isMale = false;
				}

				App.myUserInfo.setGuildInfo(retObj.getGuildInfo());
				// 登陆会广
				if (retObj.getGuildInfo()!=null && (chatRoom==null)) {
					chatRoom=retObj.getGuildInfo().getOrganization();
					if (App.guildSquareEntered==false) {
						sessionManager.enterGuildSquare();
                        if (App.isDebug())
                            LogUtil.trace("\u5f00\u59cb\u767b\u9646\u5e2e\u4f1a\u5e7f\u573a");
					}
				}
				handler.sendEmptyMessage(1861);
				// firstLogin is cleared only in broadcastUserAction case 2. Initial data and
				// MY_INFO_LOADED follow only after that has run.
				if (!firstLogin) {
					sessionManager.requestInitialData();

					intentResult.setAction(NotifyActions.MY_INFO_LOADED);
					sendBroadcast(intentResult);
				}
				// getLevelInfo() must be non-null for action 0.
				applyUserLevel(retObj.getLevelInfo().getLevel());
				App.updateUserState();
				sendBroadcast(new Intent(NotifyActions.MY_INFO_UPDATED));
				handler.sendEmptyMessage(40);

			}
			break;

		case 1:
			if (retObj!=null) {
				// Location becomes "province city", e.g. "A" and "B" give "A B". It is set only
				// when the province is non-empty.
				if (retObj.getProvince().length()>0) {
					retObj.setLocation(retObj.getProvince() + " " + retObj.getCity());
				}
				intentResult.setAction(NotifyActions.PROFILE_UPDATED);
				intentResult.putExtra("user", retObj);
				sendBroadcast(intentResult);
			}
			break;

		case 2:
			broadcastUserAction(2, retObj);
			break;

		case 3:
			broadcastUserAction(3, retObj);
			break;

		default:
			break;
		}
	}

	private void broadcastUserAction(int action, UserInfo2 retObj) {
		Intent intentResult=null;;
		switch (action) {

		case 2:{
			intentResult = new Intent(NotifyActions.SIMPLE_PROFILE_UPDATED);

			App.myUserInfo.setNickname(retObj.getNickname());
			App.myUserInfo.setAvatar(retObj.getAvatar());
			App.myUserInfo.setBirthday(retObj.getBirthday());

			App.myUserInfo.setHeight(retObj.getHeight());
			App.myUserInfo.setWeight(retObj.getWeight());
			App.myUserInfo.setEducation(retObj.getEducation());
			App.myUserInfo.setAvatar(retObj.getPhoto());
			App.myUserInfo.setOccupation(retObj.getOccupation());
			App.myUserInfo.getInterests().setBooks(retObj.getInterests().getBooks());
			App.myUserInfo.getInterests().setMusic(retObj.getInterests().getMusic());
			App.myUserInfo.getInterests().setMovies(retObj.getInterests().getMovies());
			App.myUserInfo.getInterests().setMovies(retObj.getInterests().getTravel());
			App.myUserInfo.setSignature(retObj.getSignature());

			App.myUserInfo.setConstellation(retObj.getConstellation());
			App.myUserInfo.setProvince(retObj.getProvince());
			App.myUserInfo.setCity(retObj.getCity());
			
            App.myUserInfo.setHometownProvince(retObj.getHometownProvince());
            App.myUserInfo.setHometownCity(retObj.getHometownCity());
            App.myUserInfo.setBloodType(retObj.getBloodType());

            App.myUserInfo.setMaritalStatus(retObj.getMaritalStatus());
            
            App.myUserInfo.setNickname(retObj.getNickname());
            firstLogin=false;
            App.myUserInfo.setSynced(true);
            UserPrefs.saveUserInfo(App.myUserInfo);
            
    		App.myUserInfo.voiceUrl = retObj.voiceUrl;
    		App.myUserInfo.voiceLength = retObj.voiceLength;
    		App.myUserInfo.setTagline(retObj.getTagline());

		}
			break;

		case 3:
			intentResult = new Intent(NotifyActions.USER_PROFILE_LOADED);
			intentResult.putExtra("user", retObj);	
			break;

		default:
			break;
		}
		// Only called with 2 or 3 in this class, so intentResult is always set here.
		sendBroadcast(intentResult);
	}

	private void onProfileSaved(boolean result) {
		App.myUserInfo.setSynced(true);
		UserPrefs.saveUserInfo(App.myUserInfo);
		sendBroadcast(new Intent(NotifyActions.PROFILE_SAVED));
	}
	
	public void resetOnlineStatus(String paramContacts) {
		setOnlineStatus("0");
	}

	public void broadcastPraiseList(ArrayList praiseList){
		Intent intent = new Intent(NotifyActions.PRAISE_LIST);
		intent.putExtra("praise_list", praiseList);
		sendBroadcast(intent);
	}


	public void broadcastPraiseResult(int code){
		Intent intentResult = new Intent();
		// Only 404 and 408 report failure, with the code attached. 0 and every other code are
		// treated as success.
		switch (code) {

			case 0:
			{
				intentResult.setAction(NotifyActions.PRAISE_SUCCESS);

				break;
			}

			case 404:
			{
				intentResult.setAction(NotifyActions.PRAISE_FAILED);
				intentResult.putExtra("code",code);
				break;
			}

			case 408:
			{
				intentResult.setAction(NotifyActions.PRAISE_FAILED);
				intentResult.putExtra("code",code);
				break;
			}
			default:
			{
				intentResult.setAction(NotifyActions.PRAISE_SUCCESS);

				break;
			}
		}

		this.sendBroadcast(intentResult);
	}

	public void onChatMessage(String from,String owner,String message,String customDateTime)
	{
		Intent intent10076 = new Intent(NotifyActions.CHAT_MESSAGE);
		intent10076.putExtra("nick", from);
		intent10076.putExtra("id", owner);
		sendBroadcast(intent10076);
		MessageRecord msg10076 = new MessageRecord();
		msg10076.setFrom(from);
		// Looks up appraiseMap2 before appraiseMap, the reverse of the order used for appraise
		// lists.
		String  name=(String) App.appraiseMap2.get(owner);
		if(name==null){
			name=(String) App.appraiseMap.get(owner);
		}
		msg10076.setName(name);
		msg10076.setContent(message);
		msg10076.setDateTime(customDateTime);
		msg10076.setType(2);

		processMessage(msg10076);

		// customDateTime doubles as a delay here. A non-numeric value leaves delay at -1, and zero
		// or negative values also skip the follow-up. A positive value schedules
		// postDelayedRequest 30000 ms (30 s) later.
		int delay = -1;
		if (customDateTime != null) {
			try {
				delay = Integer.parseInt(customDateTime);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if(delay>0){
				postDelayedRequest(customDateTime, null, 30000);
			}
		}
	}

	public void broadcastPraiseListResult(boolean isMyPraiseList, ArrayList list, AwardInfo2 award, boolean more) {
		for (CustomAppraise customAppraise : (ArrayList<CustomAppraise>) list) {
			if (StringUtils.isBlank(customAppraise.getName())) {
				String appraiseName = (String) App.appraiseMap.get(customAppraise.getId());
				if (appraiseName == null) {
					appraiseName = (String) App.appraiseMap2.get(customAppraise.getId());
				}
				// Placeholder used when neither map knows the id, so a blank name never stays
				// null.
				if (appraiseName == null) {
					appraiseName = "[null,\u6b63\u5728\u4fee\u6539]";
				}
				customAppraise.setName(appraiseName);
			}
		}
		Intent intent = new Intent(NotifyActions.PRAISE_LIST_RESULT);
		intent.putExtra("isMyPraiseList", isMyPraiseList);
		intent.putExtra("list", list);
		intent.putExtra("award", award);
		intent.putExtra("more", more);
		sendBroadcast(intent);
	}

	public void broadcastSessionId(String sid) {
		Intent intent = new Intent(NotifyActions.SESSION_ID);
		intent.putExtra("sid", sid);
		sendBroadcast(intent);
	}

    private void onAddContactResult(String id, int resultCode, UserInfo2 retObj) {
		Intent intentResult = new Intent();
		if (resultCode == 0) {
			// retObj must be non-null on success. Its JID is appended to contactList.
			contactList.add(new ChatUser(retObj.getJid()));
			intentResult.setAction(NotifyActions.ADD_CONTACT_SUCCESS);
		} else {
			intentResult.setAction(NotifyActions.ADD_CONTACT_FAILED);
			intentResult.putExtra("code", resultCode);
			// Message 6 carries the failure code in arg1.
			Message m = handler.obtainMessage(6);
			m.arg1 = resultCode;
			handler.sendMessage(m);
		}
		sendBroadcast(intentResult);
		
	}

	/**
	 * Removes the most recently appended contact. On an empty list the exception is logged and the
	 * revert broadcast is still sent.
	 */
	public void rollbackLastContact(boolean result) {
		try {
			contactList.remove(contactList.size() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sendBroadcast(new Intent(NotifyActions.ADD_CONTACT_REVERTED));
	}

	public void onContactAccepted(String jid) {
		App.addFriend(new ChatUser(jid));
		// Removing pending 12 messages first leaves at most one queued.
		handler.removeMessages(12);
		handler.sendEmptyMessage(12);
		sendBroadcast(new Intent(NotifyActions.CONTACT_ACCEPTED));
		// drop the pending type-1 record that came from this contact
		if (pendingMessages.size() > 0) {
			int index = 0;
			String bareJid = jid;
			while (true) {
				if (index >= pendingMessages.size()) {
					index = -1;
					break;
				}
				MessageRecord record = (MessageRecord) pendingMessages.get(index);
				if (record.getType() == 1) {
					ChatUser sender = record.getSender();
					if (bareJid.indexOf("/") != -1) {
						bareJid = bareJid.substring(0, bareJid.indexOf("/"));
					}
					if (sender != null && sender.getBareJid().equals(bareJid)) {
						break;
					}
				}
				index++;
			}
			if (index != -1 && pendingMessages.size() > index) {
				try {
					pendingMessages.remove(index);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			}
			return;
		}
	}
		
		private void broadcastResult(boolean result) {
			Intent intentResult = new Intent(NotifyActions.OPERATION_RESULT);
			intentResult.putExtra("result", result);
			sendBroadcast(intentResult);

		}
	
		private void onConnectionError(boolean isMuc, ChatUser pTarget, int errorCode) {
			// busy is set for every error, MUC or not. Only a non-MUC 404 posts message 17.
			busy=true;
			if (!isMuc) {
				switch (errorCode) {

				case 404:
					handler.sendEmptyMessage(17);
	
					break;
	
				default:
					break;
				}
			}
		}
	
		private void broadcastMessageState(String type, String messageId, String state) {
			Intent intentResult = new Intent(NotifyActions.MESSAGE_STATE);
			intentResult.putExtra("id", messageId);
			intentResult.putExtra("msg_state", state);
			sendBroadcast(intentResult);

			// The local store always gets state 3, whatever state string was broadcast.
			App.sessionStore.setMessageState(messageId, 3);
		}
}
