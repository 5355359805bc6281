/*
 * A serializable value holder with six public string fields and one boolean flag, all read and
 * written directly with no accessors.
 */
package net.welvelix.parser;

import java.io.Serializable;

public class FieldBundle implements Serializable {

	public String title;
	public String summary;
	public String url;
	public String subtitle;
	public String tag;
	public String extra;
	public boolean flag;

}
