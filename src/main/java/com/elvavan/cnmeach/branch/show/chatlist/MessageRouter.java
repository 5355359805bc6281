package com.elvavan.cnmeach.branch.show.chatlist;

import java.util.HashMap;

/**
 * 消息路由表，根据消息中的cmd值决定通信渠道
 */
public class MessageRouter {

	/**
	 * Lazily created without locking; the public constructor still allows separate instances, each
	 * with its own table.
	 */
	private static MessageRouter instance;

	public static MessageRouter getInstance() {
		if (instance == null) {
			instance = new MessageRouter();
		}
		return instance;
	}

	private HashMap routeTable;

	/**
	 * 根据cmd获取通信渠道
	 * 
	 * @param cmd
	 *            消息的cmd值
	 * @return 通信渠道，未注册时为null
	 */
	public String getNamespace(String cmd) {
		// An unregistered cmd, or null, returns null.
		return (String) routeTable.get(cmd);
	}

	public MessageRouter() {
		initTable();
	}

	/**
	 * 构造路由表
	 */
	private void initTable() {
		// Every registered cmd maps to "showroom"; a new cmd must be added in registerRoutes or
		// getNamespace returns null for it.
		routeTable = new HashMap();
		// The table is filled once, in the constructor, and nothing shown here changes it
		// afterwards.
		registerRoutes();
	}

	/**
	 * 映射路由表
	 */
	private void registerRoutes() {
		// 赞
		routeTable.put("praise", "showroom");
		// 关注
		routeTable.put("change-follow", "showroom");
		// 打赏
		routeTable.put("slip-tip", "showroom");
		// 进入房间
		routeTable.put("user-join", "showroom");

		// 发送文字消息
		routeTable.put("send-msgs", "showroom");
		// 文字消息推送
		routeTable.put("new-msgs", "showroom");
		// 初始化消息列表
		routeTable.put("msg-list", "showroom");

		// 用户发送语音或图片
		routeTable.put("send-shot", "showroom");
		// 房间图集推送
		routeTable.put("new-shot", "showroom");
		// 初始化图集
		routeTable.put("shot-history", "showroom");

		// 申请主播
		routeTable.put("apply-shower", "showroom");
		// 同意上下麦
		routeTable.put("apply-shower-list", "showroom");
		// 设为房主、副房主
		routeTable.put("set-shower", "showroom");

		// 刷新房间主播图片
		routeTable.put("room-refresh", "showroom");
		// 送出红包
		routeTable.put("send-bonus-rain", "showroom");
		// 下发红包
		routeTable.put("down-bonus-rain", "showroom");
		// 抢红包
		routeTable.put("grab-bonus-rain", "showroom");
		// 礼物列表
		routeTable.put("gift-list", "showroom");
		// 送出礼物
		routeTable.put("send-gift", "showroom");
		// 修改房间信息
		routeTable.put("modify-room", "showroom");
		// 用户举报
		routeTable.put("accuse", "showroom");
		// 配置
		routeTable.put("config-value", "showroom");
		// VIG
		routeTable.put("vig-list", "showroom");
		// 踢人
		routeTable.put("kick-user", "showroom");
		// 刷新房间在线用户列表
		routeTable.put("room-users", "showroom");
		// 支付用户购买私密图片观看次数
		routeTable.put("buy-pic-turn", "showroom");
		// 当前上麦
		routeTable.put("current-showers", "showroom");
		// 当前礼物
		routeTable.put("room-gifts-list", "showroom");
		// 获取房间信息
		routeTable.put("room-info", "showroom");
		// 获取用户状态
		routeTable.put("room-ping", "showroom");
		// 重命名房间
		routeTable.put("rename-room", "showroom");
		// 删除房间消息
		routeTable.put("delete-msg", "showroom");
	}
}
