/*
 * Process-wide wrapper around the loovee_push SharedPreferences file that stores reminder state.
 * It holds the first-open timestamp and its set flag, the recorded open day, two day-0 flags and
 * one login-reward flag per day. Callers use getInstance() and must call init(Context) before any
 * getter or setter, since each reads the preferences field that init assigns. Every setter writes
 * synchronously with commit().
 */
package com.elvavan.cnmeach.branch.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

import java.io.File;

public class PushPreferences {
	private static PushPreferences instance;

	private SharedPreferences preferences;
	private Context context;

	private File dataFile = null;
	private File backupFile = null;

	/**
	 * Creates the shared instance on first call; later calls return that same object.
	 */
	public static PushPreferences getInstance() {
		if (instance == null) {
			instance = new PushPreferences();
		}
		return instance;
	}

	/**
	 * Only the first call binds a context; later calls with other contexts change nothing.
	 */
	public void init(Context context) {
		if (this.context == null) {
			this.context = context;
			// MODE_MULTI_PROCESS is available from API 11. Older versions use MODE_PRIVATE.
			preferences = context.getSharedPreferences("loovee_push", Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
		}
	}

	public void setOpenDay(long stage) {
		preferences.edit().putLong("openday", stage).commit();
	}

	public long getOpenDay() {
		return preferences.getLong("openday", 0);
	}

	public long getOpenDayStamp() {
		// With no stamp saved this returns the current time, so daysSince gives 0 until a stamp is
		// stored.
		return preferences.getLong("openday_stamp", System.currentTimeMillis());
	}

	public void setOpenDayStamp(long stamp) {
		preferences.edit().putLong("openday_stamp", stamp).commit();
		LogUtil.trace("设置时间 "+stamp);
	}

	public void setLoginRewarded(boolean reward, long currentDay) {
		// One key per day: day 3 uses loginreward_3, and keys for earlier days stay in the file.
		preferences.edit().putBoolean("loginreward_"+currentDay, reward).commit();
	}

	public boolean isLoginRewarded(long currentDay) {
		return preferences.getBoolean("loginreward_"+currentDay, false);
	}
	public void setFirstStepDone(boolean reward) {
		preferences.edit().putBoolean("first_step_done", reward).commit();
	}

	public void setFirstShow(boolean reward) {
		preferences.edit().putBoolean("first_show", reward).commit();
	}
	public boolean isFirstShow() {
		return preferences.getBoolean("first_show", false);
	}
	public boolean isFirstStepDone() {
		return preferences.getBoolean("first_step_done", false);
	}

	/**
	 * 标记是否已记录首次打开时间
	 */
	public void setFirstOpenTimeSet(boolean reward) {
		preferences.edit().putBoolean("FirstOpenTimeSetted", reward).commit();
	}
	/**
	 * 是否已记录首次打开时间
	 */
	public boolean isFirstOpenTimeSet() {
		return preferences.getBoolean("FirstOpenTimeSetted", false);
	}

}
