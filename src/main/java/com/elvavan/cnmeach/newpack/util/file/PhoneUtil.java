/*
 * Reads the device identifier from the telephony service, giving an empty string in place of a
 * missing one. It also opens the SMS app with a prefilled message.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class PhoneUtil {
    public static String getDeviceId(Context context) {
        TelephonyManager tm = SystemServiceUtil.getTelephonyManager(context);
        String deviceId = null;
        if (tm != null) {
            deviceId = tm.getDeviceId();
        }
        // Covers both a null service and a null or empty id, so callers get a non-null string.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        return deviceId;
    }

    public static void sendSms(Context context, String phoneNumber, String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
        // The message goes in the sms_body extra of a view intent whose sms: Uri is built from the
        // number.
        intent.putExtra("sms_body", message);
        context.startActivity(intent);
    }
}
