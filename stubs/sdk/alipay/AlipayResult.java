// Stand-in for the helper that reads an Alipay payment result string (see PayResult).
package alipay;

/**
 * Stand-in for the helper that reads an Alipay payment result string (see PayResult); resultStatus
 * and status both hold its resultStatus.
 */
public class AlipayResult {
    public String resultStatus;
    public String status;

    public AlipayResult(String rawResult) {
        resultStatus = new PayResult(rawResult).getResultStatus();
        status = resultStatus;
    }
}
