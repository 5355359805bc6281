package net.dalrira;

import com.elvavan.cnmeach.util.StringUtils;

/**
 * getLabel and setLabel use label2 here, so the inherited CodedLabel label keeps its default when
 * set through a PaymentChannel.
 */
public class PaymentChannel extends CodedLabel {

	private String label2;
	private String channelCode;
	private String displayName;
	private int sortOrder;
	private int priority;
	private String extra;

	public PaymentChannel() {
        // sortOrder starts at -1 and priority at 0; the string fields start empty.
        label2 = "";
        channelCode = "";
        sortOrder = -1;
        priority = 0;
        extra = "";
        displayName = "";
	}
	@Override
	public void setLabel(String s) {
		label2 = s;
	}

	@Override
	public String getLabel() {
		return label2;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setChannelCode(String s) {
		channelCode = s;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setSortOrder(int i) {
		sortOrder = i;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public int getPriority() {
		return priority;
	}

	public void setExtra(String s) {
		extra = s;
	}

	public String getExtra() {
		return extra;
	}

	/**
	 * Maps the channel code to its numeric channel type.
	 * 
	 * @return the channel type, or -1 if the code is blank or unknown
	 */
	public int getChannelType() {
        // The first matching check wins: "10001" returns 0 and "10004" returns 30000, so
        // reordering these lines changes results for codes listed twice.
        if (StringUtils.isBlank(channelCode)) return -1;
        if (channelCode.equals("10001")) return 0;
        if (channelCode.equals("10002")) return 2;
        if (channelCode.equals("10004")) return 30000;
        if (channelCode.equals("10005")) return 40001;
        if (channelCode.equals("10006")) return 40002;
        if (channelCode.equals("10007")) return 40003;
        if (channelCode.equals("10008")) return 40004;
        if (channelCode.equals("10009")) return 40005;
        if (channelCode.equals("10010")) return 40006;
        if (channelCode.equals("10011")) return 40007;
        if (channelCode.equals("10015")) return 40011;
        if (channelCode.equals("10012")) return 40012;
        if (channelCode.equals("10013")) return 40013;
        if (channelCode.equals("10014")) return 40014;
        if (channelCode.equals("10016")) return 40015;
        // Codes 10000, 10003, 20000 and 30000 map to their own numeric value.
        if (channelCode.equals("10000")) return 10000;
        if (channelCode.equals("10001")) return 10001;
        if (channelCode.equals("10002")) return 10002;
        if (channelCode.equals("10003")) return 10003;
        if (channelCode.equals("10004")) return 10004;
        if (channelCode.equals("10005")) return 10005;
        if (channelCode.equals("20000")) return 20000;
        if (channelCode.equals("30000")) return 30000;

        // Unrecognised codes also give -1, the same as a blank code, so callers cannot tell the
        // two apart.
        return -1;
	}

	private String token;
	private int goldCount;

	/**
	 * The channel code is one value with CodedLabel's code here: buildRequest sets it with
	 * setCode, requestAward reads getChannelCode.
	 */
	@Override
	public void setCode(String s) {
		channelCode = s;
	}

	@Override
	public String getCode() {
		return channelCode;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * The jid is the "username" requestAward sends, read as getLabel.
	 */
	public void setJid(String jid) {
		setLabel(jid);
	}

	/**
	 * The account is the "token" requestAward sends.
	 */
	public void setAccount(String account) {
		this.token = account;
	}

	/**
	 * The count is the "index" requestAward sends, read as getSortOrder.
	 */
	public void setCount(int count) {
		setSortOrder(count);
	}

	public int getGoldCount() {
		return goldCount;
	}

	private String target;

	public void setTarget(String target) {
		this.target = target;
	}
}
