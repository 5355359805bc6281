// Stand-in for the helper that signs an Alipay order.
package alipay;

/**
 * Stand-in for the helper that signs an Alipay order; the same signing as SignUtils.
 */
public final class OrderSigner {
    private OrderSigner() {
    }

    public static String sign(String content, String privateKey) {
        return SignUtils.sign(content, privateKey);
    }
}
