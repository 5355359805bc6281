/*
 * Serializable set of public fields for one show room's state, with no behavior of its own. The
 * raw ArrayList fields hold untyped elements that readers cast themselves. Java serialization
 * succeeds only if UserInfo2, EffectType and the list contents are serializable too. The
 * ranked-user screen reads chatViewId from this object when a detail update arrives.
 */
package com.elvavan.cnmeach.branch.show.model;

import com.elvavan.cnmeach.newpack.util.animation.EffectType;

import java.io.Serializable;
import java.util.ArrayList;

import net.dalrira.UserInfo2;

public class ShowRoomState implements Serializable {

	public ArrayList messages = new ArrayList();

	public ArrayList users = new ArrayList();

	public String roomId;

	public String showTitle;

	public String ownerNick;

	public String ownerAvatar;

	public String description;

	public String coverUrl;

	public EffectType showTheme;

	public String anchorName;

	public UserInfo2 gift;

	public boolean isLive;
	
	public String chatViewId;

	public String ticket;
	/**
	 * Defaults: the counters start as the string "0", selectedIndex and maxMessages as -1,
	 * pageSize as "200", both timeouts as "10000", maxUsers as "500" and retryCount as "3".
	 * Numeric values kept as strings have to be parsed before use.
	 */
	public String pageTitle = "";
	public String pageUrl = "";
	public int selectedIndex = -1;
	public String giftCount = "0";
	public String fansCount = "0";
	public String followCount = "0";
	public String likeCount = "0";
	public String shareCount = "0";
	public String rankCount = "0";
	public int pageIndex = 0;
	public String pageSize = "200";
	public boolean isRefreshing = false;
	public String connectTimeout = "10000";
	public String readTimeout = "10000";
	public int maxMessages = -1;
	public boolean isAdmin = false;
	public boolean isPrivate = false;
	public String vipLevel = "0";
	public String maxUsers = "500";
	public String retryCount = "3";
	public boolean isMuted = false;
	public boolean isGuest = false;
	public String sortOrder = "0";

	public String supports;
	public int updateType;
	public UserInfo2 anchorInfo;
	public UserInfo2 user;
	public String onlineCount;
	public String level;
	public String shotCount;
	public String tag;
	public String freeRedPacket;
	public String explain;
	public String balance;
	public String anchor;
	public int anchorStatus;
	public boolean existProtect;
	public String roomName;
	public boolean anchorLive;
	public UserInfo2 owner;
	public String iconUrl;
	public String gold;
	public int hongbaoCount;
	public String hongbaoAmount;
	public String support;
	public String bonusNeed;
	public String bonusMax;
	public boolean picTurn;
	public String name;
	public String fans;
	public String avatar;
	public EffectType homepage;
	public int freeFlowers;
	public String myVigRank;
	public String mySupports;
	public ArrayList vigUsers;
	public ArrayList showerUsers;
	public boolean followed;
}
