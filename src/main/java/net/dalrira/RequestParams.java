package net.dalrira;

import java.io.Serializable;

/**
 * requestCode defaults to 101 and pageSize to 6. startIndex and endIndex start at 0. verified is
 * reachable only through its accessor pair, and it defaults to false.
 */
public class RequestParams implements Serializable {

    public String channel;
    public String deviceId;
    public String imei;

    public String deviceModel;
    public String appVersion;
    public String osVersion;
    public String screenSize;
    public String language;

    public boolean vip;
    public int pageIndex;

    public String userId;
    public String nickname;
    public String city;
    public String province;
    public String district;
    public String token;

    public boolean loggedIn;

    private boolean verified;

    public int requestCode=101;


    public int pageSize = 6;
    public int startIndex = 0;
    public int endIndex = 0;


    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
