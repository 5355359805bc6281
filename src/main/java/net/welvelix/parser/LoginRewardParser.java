/*
 * Builds a LoginRewardInfo from the elements handled in onSetText and hands it, with an error
 * code, to onLoginReward when the document ends. parse resets the code and creates a new info
 * object before parseWith runs, so values come only from the current reply. Every numeric
 * attribute goes through parseIntOrDefault with a default of 0, so missing or malformed values
 * read as zero instead of failing. The result and get callbacks do nothing here.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.LoginRewardInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 登录奖励解析
 */
public class LoginRewardParser extends IqParser implements XmlHandler {
	
	/** parser name */
	private final String parserName = "LoginRewardParser";
	/** errorcode标签 */
	private final String errorTag39 = "error";
	/** parser里用到的全局变量  返回值code */
	private int code;
	/** parser里用到的 登录奖励数据 */
	private LoginRewardInfo loginReward;
	
	/** 
	 * parser 构造函数
	 */
	public LoginRewardParser() {
		super();
	}

	public void parse(Command cmd, String result, NetCallback listener) {
		this.listener = listener;
		this.code = 0;
		this.loginReward = null;
		this.loginReward = new LoginRewardInfo();
		parseWith(cmd, result, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag39)) {
			this.code = NumberParser.parseIntOrDefault(this.getAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String tag) {
		// Each tag fills its own group of fields. The jindou and glamour elements share the
		// attribute names base, grads and limit, and only the element name tells them apart.
		if (tag.equals("keeplogin")) {
			loginReward.setKeepLoginDays(NumberParser.parseIntOrDefault(getAttribute("days"), 0));
		} else if (tag.equals("jindou")) {
			loginReward.setJindouBase(NumberParser.parseIntOrDefault(getAttribute("base"), 0));
			loginReward.setJindouGrads(NumberParser.parseIntOrDefault(getAttribute("grads"), 0));
			loginReward.setJindouLimit(NumberParser.parseIntOrDefault(getAttribute("limit"), 0));
		} else if (tag.equals("glamour")) {
			loginReward.setGlamourBase(NumberParser.parseIntOrDefault(getAttribute("base"), 0));
			loginReward.setGlamourGrads(NumberParser.parseIntOrDefault(getAttribute("grads"), 0));
			loginReward.setGlamourLimit(NumberParser.parseIntOrDefault(getAttribute("limit"), 0));
		} else if (tag.equals("award")) {
			loginReward.setAwardJindou(NumberParser.parseIntOrDefault(getAttribute("jindou"), 0));
			loginReward.setAwardGlamour(NumberParser.parseIntOrDefault(getAttribute("glamour"), 0));
		} else if (tag.equals("addition")) {
			loginReward.setAdditionPercent(NumberParser.parseIntOrDefault(getAttribute("percent"), 0));
			// glamex is written straight to the public glamEx field rather than through a setter.
			loginReward.glamEx = NumberParser.parseIntOrDefault(getAttribute("glamex"), 0);
		}else if ("vip".equals(tag)) {
			int level = NumberParser.parseIntOrDefault(this.getAttribute("level"), 0);
			loginReward.setVipLevel(level);
			// Level 0 means not VIP, and a missing or non-numeric level also reads as 0. Any other
			// value, for example "3", sets vipLevel to 3 and vip to true.
			switch (level) {
			case 0:
				loginReward.setVip(false);
				break;

			default:
				loginReward.setVip(true);
				break;
			}
		} 
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
	
	}

	@Override
	public void endElement(String tag) {
	
	}

	@Override
	public void startDocument() {
	
	}

	@Override
	public void endDocument() {
		dispatchResult();
	}
	
	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			// The listener gets the code first, then the info object.
			listener.onLoginReward(code, loginReward);
		}
	}
}
