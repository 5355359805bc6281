/*
 * Result wrapper built on BaseResponse. It carries an error message, a result code, a success
 * flag, a raw extras map and a public untyped payload.
 */
package net.dalrira;

import java.util.Map;

public class ApiResult extends BaseResponse {

    /**
     * Raw Map, so its keys and values are unchecked Objects. getExtras returns this same map
     * instance rather than a copy.
     */
    private Map extras;

    public Object payload;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }


    public String getResultCode() {
        return this.resultCode;
    }

    /**
     * Reads the success field, which its initializer below sets to true.
     */
    public boolean isSuccess() {
        return this.success;
    }

    private String errorMessage;
    private String resultCode;
    private boolean success=true;

    public Map getExtras() {
        return this.extras;
    }
    public void setExtras(Map extras) {
        this.extras = extras;
    }
}
