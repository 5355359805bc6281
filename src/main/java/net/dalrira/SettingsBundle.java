/*
 * Plain serializable holder of settings: an enabled flag, three text values and four untyped
 * lists, all public fields with no logic.
 */
package net.dalrira;

import java.util.ArrayList;

import java.io.Serializable;

public class SettingsBundle implements Serializable {

	public boolean enabled;
	public String mode;
	public String timeout;
	public String title;
	public ArrayList items;
	public ArrayList options;
	public ArrayList history;
	public ArrayList tags;


	public SettingsBundle() {
	}
}
