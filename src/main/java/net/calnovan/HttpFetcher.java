/*
 * Performs two blocking HTTP fetches through HttpClient.openConnection, reads the whole response
 * body into one string and hands a parsed result to a callback on the calling thread. Pet info is
 * the "data" string of a fastjson response whose code is 1. Cover ad info is a map of fixed fields
 * parsed with org.json. Both methods call their callback even after a caught exception, passing
 * null, so callers must treat null as failure.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.file.HttpClient;
import com.elvavan.cnmeach.newpack.util.file.PhoneUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.dalrira.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpFetcher {

    /**
     * The username goes into the request-properties map, not into the URL, and its value is not
     * encoded here.
     */
    public static void fetchPetInfo(final PetCallback callback, final String username) {
        String resultPetInfo = null;
        HttpURLConnection conn = null;
        try {
            String postUrl = AppConfig.petUrl;


            HashMap<String, String> requestProperty = new HashMap<String, String>();

            requestProperty.put("username", username);

            LogUtil.trace("请求萌宠界面的链接是：" + postUrl);
            conn = HttpClient.openConnection(postUrl, requestProperty);

            BufferedReader reader = null;

            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String strJSONData = "";
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without their line breaks, which the JSON parse does not need.
                strJSONData += line;
            }
            if (App.isDebugLog()) {
                LogUtil.trace("下发下来的json数据是: " + strJSONData);
            }

            reader.close();
            conn.disconnect();
            com.alibaba.fastjson.JSONObject info = com.alibaba.fastjson.JSON.parseObject(strJSONData);
            int code = info.getIntValue("code");

            // A code other than 1 leaves resultPetInfo null, the same value that a network failure
            // produces.
            if (1 == code) {
                resultPetInfo = info.getString("data");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If openConnection threw, conn is still null here. This call then throws a
                // NullPointerException, which the inner catch swallows. On success it is the
                // second disconnect.
                conn.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs on whichever thread called this method and is not posted anywhere else.
        callback.onGrabSuccess(resultPetInfo);
    }

    /**
     * 请求广告封面信息，解析后通过回调返回
     */
    public static void fetchAdInfo(final MapCallback callback) {
        Map adInfoMap = null;
        HttpURLConnection conn = null;
        try {

            // Every query value is URL-encoded as UTF-8. A null language or device id would make
            // URLEncoder.encode throw, ending in a null result.
            String os = URLEncoder.encode("android", "UTF-8");
            String lan = URLEncoder.encode(App.getLanguage(), "UTF-8");
            String width = URLEncoder.encode(App.screenWidth + "", "UTF-8");
            String height = URLEncoder.encode(App.screenHeight + "", "UTF-8");
            String imei = URLEncoder.encode(PhoneUtil.getDeviceId(App.appContext), "UTF-8");

            // substring(1) strips the leading "V", so the version sent is "1.0.1".
            String version = URLEncoder.encode("V1.0.1".substring(1), "UTF-8");

            // The params string starts with "?" and is appended directly, so welcomeUrl is
            // expected to carry no query string of its own.
            String params = String.format("?os=%s&lan=%s&width=%s&height=%s&imei=%s&version=%s", os, lan, width, height, imei, version);
            String postUrl = AppConfig.welcomeUrl + params;


            // The map is empty because every input for this request travels in the URL.
            HashMap<String, String> requestProperty = new HashMap<String, String>();


            LogUtil.trace("请求广告封面的链接是：" + postUrl);
            conn = HttpClient.openConnection(postUrl, requestProperty);

            BufferedReader reader = null;

            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String strJSONData = "";
            String line;
            while ((line = reader.readLine()) != null) {
                strJSONData += line;
            }
            if (App.isDebugLog()) {
                LogUtil.trace("下发下来的json数据是: " + strJSONData);
            }

            reader.close();
            conn.disconnect();
            // Parse failures are absorbed by parseAdInfo, so a non-null map can still be empty or
            // partial.
            adInfoMap = parseAdInfo(strJSONData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                conn.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Null means an exception occurred before parsing finished. A map means a body was
        // received.
        callback.onResult(adInfoMap);
    }


    /**
     * Copies ten fields as strings in a fixed order. getString throws on the first missing key, so
     * the map keeps only the fields read before it. Example: a body lacking "link" yields only id,
     * os, version and users.
     */
    private static Map parseAdInfo(String data) {
        Map adInfoMap = new HashMap();
        try {
            JSONObject jsb = new JSONObject(data);
            adInfoMap.put("id", jsb.getString("id"));
            adInfoMap.put("os", jsb.getString("os"));
            adInfoMap.put("version", jsb.getString("version"));
            adInfoMap.put("users", jsb.getString("users"));
            adInfoMap.put("link", jsb.getString("link"));
            adInfoMap.put("start_time", jsb.getString("start_time"));
            adInfoMap.put("end_time", jsb.getString("end_time"));
            adInfoMap.put("left_time", jsb.getString("left_time"));
            adInfoMap.put("shows", jsb.getString("shows"));
            adInfoMap.put("photos", jsb.getString("photos"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adInfoMap;
    }

}
