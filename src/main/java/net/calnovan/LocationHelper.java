package net.calnovan;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import net.dalrira.ChargeRequest;

/**
 * Posts a card recharge order (LooveeService.submitYeepayOrder) to the payment gateway's command
 * URL on its own thread. The answer is not read here: whether the order was paid is learnt from
 * the order status query (LooveeService.dispatchRequest), never from this post.
 */
class LocationHelper {

    void postRequest(final ChargeRequest request, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String body = "orderid=" + encode(request.getOrderId())
                            + "&amount=" + encode(request.getAmount())
                            + "&cardno=" + encode(request.getCardNo())
                            + "&cardtype=" + encode(request.getCardType())
                            + "&paytype=" + request.getPayType();
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("content-type", "application/x-www-form-urlencoded");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    conn.getResponseCode();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, "yeepay post").start();
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
