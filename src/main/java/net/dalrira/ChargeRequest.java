/*
 * Holds a charge order for serialization. The caller sets the order id, pay type, product, return
 * and notify urls, sign, remark, amount, card number and password, type, money, gold and unicom
 * flag. Only the order id, pay type, amount, card number and card type can be read back.
 */
package net.dalrira;

import java.io.Serializable;

public class ChargeRequest implements Serializable {

	private String orderId;
	private int payType;
	private String productId;
	private String returnUrl;
	private String sign;
	private String remark;
	private String amount;
	private String cardNo;
	private int type;
	private String cardType;
	private String unicomFlag;
	private String money;
	private String cardPwd;
	private String notifyUrl;
	private String gold;

	public ChargeRequest() {
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * cardType has a getter but no setter, so it is null unless deserialization fills it.
	 */
	public String getCardType() {
		return cardType;
	}

	public void setUnicomFlag(String unicomFlag) {
		this.unicomFlag = unicomFlag;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setCardPwd(String cardPwd) {
		this.cardPwd = cardPwd;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}
	/**
	 * Marks a China Unicom card order ("true").
	 */
	public void reserved(String unicomFlag) {
		// setUnicomFlag writes this same field, so whichever of the two calls runs last decides
		// the flag.
		this.unicomFlag = unicomFlag;
	}
}
