// Stand-in for the vendor's native helper library (LooveeLibManager), which hands out the keys the app's requests use.
package com.loovee;

/**
 * Stand-in for the vendor's native helper library (LooveeLibManager), which hands out the keys the
 * app's requests use. Both are values the run sets, so that the stand-in server checks the same:
 * getSignKey() is the system property loovee.signKey (the key appended when a request is signed),
 * getExplevel() is loovee.appKey (the key that CipherUtil encryption and the XMPP client use).
 * The defaults are neutral development values, not product keys.
 */
public class LooveeLibManager {
    private static final LooveeLibManager INSTANCE = new LooveeLibManager();

    public static LooveeLibManager getInstance() {
        return INSTANCE;
    }

    public String getSignKey() {
        return System.getProperty("loovee.signKey", "dev-sign-key");
    }

    public String getExplevel() {
        return System.getProperty("loovee.appKey", "dev-app-key-0000");
    }
}
