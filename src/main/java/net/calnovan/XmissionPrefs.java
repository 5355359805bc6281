/*
 * Static helpers that set, clear and read the "xmission_got" flag in the app's shared preferences.
 * Each write is committed at once.
 */
package net.calnovan;

import android.content.SharedPreferences;

import com.elvavan.cnmeach.App;

public class XmissionPrefs {
	public static void clearXmissionFlag(){
		// Writes are skipped when the preferences are not set up yet.
		if(App.preferences != null) {
			SharedPreferences.Editor editor = App.preferences.edit();
			editor.putBoolean("xmission_got", false);
			editor.commit();
		}
	}
	
	public static void setXmissionFlag(){
		if(App.preferences != null) {
			SharedPreferences.Editor editor = App.preferences.edit();
			editor.putBoolean("xmission_got", true);
			editor.commit();
		}
	}

	public static boolean isXmissionFlagSet() {
		// Returns false when the key has never been written.
		return App.preferences.getBoolean("xmission_got", false);
	}
}
