package com.elvavan.cnmeach;

/**
 * A kick from a chat room, shown once on the next screen start (BaseActivity.onStart): who kicked
 * the user and whether the kick privilege is on.
 */
public class KickNotice {
    private String operatorName;
    private String kickPrivilege;

    public String getOperatorName() {
        return operatorName;
    }

    public String getKickPrivilege() {
        return kickPrivilege;
    }
}
