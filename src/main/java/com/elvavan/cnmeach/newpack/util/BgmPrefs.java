package com.elvavan.cnmeach.newpack.util;

import com.elvavan.cnmeach.App;

/**
 * The Class BgmPrefs.
 */
public class BgmPrefs {

	/**
	 * Checks if is plaza magic bgm.
	 *
	 * @return true, if is plaza magic bgm
	 */
	public static boolean isPlazaMagicBgm() {
		// Both switches default to on until set.
		return App.preferences.getBoolean("plaza_magic_bgm", true);
	}

	/**
	 * Sets the plaza magic bgm.
	 *
	 * @param isOpened the new plaza magic bgm
	 */
	public static void setPlazaMagicBgm(final boolean isOpened) {
		// commit writes synchronously and returns only once the value is stored.
		App.preferences.edit().putBoolean("plaza_magic_bgm", isOpened).commit();
	}
	
	/**
	 * Checks if is persona info bgm.
	 *
	 * @return true, if is persona info bgm
	 */
	public static boolean isPersonaInfoBgm() {
		return App.preferences.getBoolean("personainfo_bgm", true);
	}

	/**
	 * Sets the persona info bgm.
	 *
	 * @param isOpened the new persona info bgm
	 */
	public static void setPersonaInfoBgm(final boolean isOpened) {
		App.preferences.edit().putBoolean("personainfo_bgm", isOpened).commit();
	}
}
