// Stand-in for the helper that reads an Alipay payment result string, resultStatus={..};memo={..};result={..}.
package alipay;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the helper that reads an Alipay payment result string,
 * resultStatus={..};memo={..};result={..}. getResultStatus() is the status ("9000" paid,
 * "8000" pending, anything else not paid; "" when absent).
 */
public class PayResult {
    private final Map<String, String> values = new HashMap<String, String>();

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            if (open > 0 && part.endsWith("}")) {
                values.put(part.substring(0, open).trim(), part.substring(open + 2, part.length() - 1));
            }
        }
    }

    public String getResultStatus() {
        String status = values.get("resultStatus");
        return status == null ? "" : status;
    }
}
