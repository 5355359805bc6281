/*
 * Completion handler for a Qiniu upload. It logs the key, response info and JSON body. When a body
 * exists, it passes the last path segment of the body's "key" field to the service together with
 * the message info.
 */
package net.calnovan;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import net.dalrira.Message2;

import org.json.JSONObject;

class QiniuUploadCallback implements UpCompletionHandler {
    final LooveeService service;
    final Message2 uploadInfo;
    QiniuUploadCallback(LooveeService service, final Message2 uploadInfo) {
        this.service = service;
        this.uploadInfo = uploadInfo;
    }
    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        Log.i("qiniu \u8fd4\u56de key", key + ",\r\n  info zz" + info + ",\r\n  res zz" + res);
        if (res != null) {
            {
                try {
                    String keyValue = res.getString("key");
                    // keep only the last path segment of the returned key
                    String[] arg1 = keyValue.split("/");
                    // For example, "voice/a1.amr" becomes "a1.amr"; a key with no slash is kept
                    // whole.
                    if (arg1 != null && arg1.length > 0) {
                        keyValue = arg1[arg1.length - 1];
                    }
                    service.handleMessageFileId(uploadInfo, keyValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
