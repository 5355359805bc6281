/*
 * Handles package broadcasts. When the removed package is this app itself, it collects the device
 * id and the Wi-Fi MAC address and hands them, with the package name, to a background report
 * thread. Any other non-null action deletes everything under App.apksDir. The two static getters
 * return empty strings when a system service or its value is unavailable.
 */
package net.calnovan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.util.FileUtils;

import java.io.File;

public class AppUpdataReceiver extends BroadcastReceiver{

	String uninstallUrl = ServerSetting.url("http://test.api.sample.example/count/uninstall/index");
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action != null){
			if(action.equals(Intent.ACTION_PACKAGE_REMOVED)){
				Uri data = intent.getData();
				// Assumes the intent carries data. For a package broadcast the scheme-specific
				// part is the package name, which is compared against this app's own.
				String schemeSpecificPart = data.getSchemeSpecificPart();
				if(schemeSpecificPart.equals(context.getPackageName())){
					String imei = getImei(context);
					String mac = getMacAddress3(context);
					String packageName = context.getPackageName();
					
					reportUninstall(imei, mac, packageName);
				}

			}else{
				//清除apk缓存
				File apkFile = new File(App.apksDir);
				if(apkFile != null){
					FileUtils.deleteAll(apkFile);
				}
			}
		}
	}
	
	private void reportUninstall(String imei, String mac ,String pkg ){
		// The network report runs on a new thread rather than inside onReceive.
		new UninstallReportThread(this, pkg, imei, mac).start();
	}
	
	
	public static String getImei(Context context) {

		String imei = null;
		TelephonyManager telephonyManager = SystemServiceUtil.getTelephonyManager(context);
		if (telephonyManager != null) {
			imei = telephonyManager.getDeviceId();
		}
		// Both a missing TelephonyManager and a null or empty device id yield an empty string.
		imei = TextUtils.isEmpty(imei) ? "" : imei;
		return imei;
	}
	
	
	public static String getMacAddress3(Context context) {
		WifiManager wifiMgr = SystemServiceUtil.getWifiManager(context);
		WifiInfo wi = wifiMgr != null ? wifiMgr.getConnectionInfo() : null;
		return wi != null ? wi.getMacAddress() : "";
	}
}
