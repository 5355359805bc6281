package net.dalrira;

import java.io.Serializable;

public class SettingsBundle implements Serializable {

	public boolean enabled;
	public String mode;
	public String timeout;
	public String title;
	public String items;
	public String options;
	public String history;
	public String tags;


	public SettingsBundle() {
	}
}
