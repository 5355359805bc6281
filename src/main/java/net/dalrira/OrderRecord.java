/*
 * Describes one order in an HTTP result: id, product name, pay type, count and a PaymentChannel.
 * Unlike PurchaseResult and TextItem, its statusCode is a field separate from the inherited result
 * code, so setStatusCode leaves getResultCode unchanged.
 */
package net.dalrira;

public class OrderRecord extends HttpResultWrap {
    private String orderId;
    private String productName;
    private String payType;
    private int count;
    private PaymentChannel channel;

    public void setCount(int value) {
        count = value;
    }

    public int getCount() {
        return count;
    }

    public void setOrderId(String value) {
        orderId = value;
    }

    public void setProductName(String value) {
        productName = value;
    }

    public String getProductName() {
        return productName;
    }

    public void setPayType(String value) {
        payType = value;
    }

    public String getPayType() {
        return payType;
    }

    public void setChannel(PaymentChannel value) {
        channel = value;
    }

    public PaymentChannel getChannel() {
        return channel;
    }

	/**
	 * detail and result have getters but no setters in this class, so they read as null and 0.
	 */
	private String detail;
	private int statusCode;
	private int result;

	public String getOrderId() {
		return orderId;
	}

	public String getDetail() {
		return detail;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public int getResult() {
		return result;
	}
}
