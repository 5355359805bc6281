/*
 * Reads and writes Weibo credentials in the preferences file com_weibo_sdk_android. Two separate
 * key sets live there: saveToken and readToken use token, expiresTime and uid, while
 * saveCredentials and loadCredentials use access_token, expires_in and openid, so values written
 * by one pair are never read by the other.
 */
package sina;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class WeiboPrefs {
    public static void saveToken(Context context, com.sina.weibo.sdk.a.b_2 accessToken) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("com_weibo_sdk_android",Context.MODE_APPEND).edit();
        editor.putString("token", accessToken.c());
        editor.putLong("expiresTime", accessToken.d());
        editor.putString("uid", accessToken.b());
        // commit writes synchronously, blocking the caller until the file is stored.
        editor.commit();
    }

    public static void saveCredentials(Context context, String accessToken, String expiresIn, String openId) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences("com_weibo_sdk_android",Context.MODE_APPEND).edit();
        editor.putString("access_token", accessToken);
        editor.putString("expires_in", expiresIn);
        editor.putString("openid", openId);
        editor.commit();
    }

    public static Map loadCredentials(Context context) {
        Map hashMap = new HashMap();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("com_weibo_sdk_android",Context.MODE_APPEND);
        // Missing keys come back as empty strings, so the map always holds all three keys.
        hashMap.put("access_token", sharedPreferences.getString("access_token", ""));
        hashMap.put("expires_in", sharedPreferences.getString("expires_in", ""));
        hashMap.put("openid", sharedPreferences.getString("openid", ""));
        return hashMap;
    }

    public static com.sina.weibo.sdk.a.b_2 readToken(Context context) {
        // A fresh object is filled even when nothing was saved: token and uid default to empty
        // strings and expiresTime to 0.
        com.sina.weibo.sdk.a.b_2 accessToken = new com.sina.weibo.sdk.a.b_2();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("com_weibo_sdk_android",Context.MODE_APPEND);
        accessToken.b(sharedPreferences.getString("token", ""));
        accessToken.a(sharedPreferences.getLong("expiresTime", 0));
        accessToken.a(sharedPreferences.getString("uid", ""));
        return accessToken;
    }
}
