// Stand-in for the Tencent QQ SDK's UiError.
package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK's UiError: code, message and detail of a failed call.
 */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
