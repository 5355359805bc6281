// Stand-in for the Sina Weibo SDK's User model (obfuscated com.sina.weibo.sdk.d.a.a).
package com.sina.weibo.sdk.d.a;

import org.json.JSONObject;

/**
 * Stand-in for the Sina Weibo SDK's User model (obfuscated com.sina.weibo.sdk.d.a.a): a (id),
 * c (screen name), n (gender "m"/"f"), B (large avatar URL), plus the accessToken that the
 * users/show stand-in (com.sina.weibo.sdk.d.c_2) returns with the profile.
 */
public class a_2 {
    public String a;
    public String c;
    public String n;
    public String B;
    public String accessToken;

    /** parse: null for text that is not a JSON object. */
    public static a_2 a(String json) {
        try {
            JSONObject object = new JSONObject(json);
            a_2 user = new a_2();
            user.a = object.optString("id", "");
            user.c = object.optString("screen_name", "");
            user.n = object.optString("gender", "");
            user.B = object.optString("avatar_large", "");
            user.accessToken = object.optString("access_token", "");
            return user;
        } catch (Exception e) {
            return null;
        }
    }
}
