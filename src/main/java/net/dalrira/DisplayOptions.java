/*
 * Public fields for a screen's display settings (counts, title, mode, flags, URL, message, format,
 * size and path) plus two gesture values and a gameOver flag.
 */
package net.dalrira;

import java.io.Serializable;

public class DisplayOptions implements Serializable {

	public int retryCount;
	public int sendCount;
	public String title;
	public int mode;
	public boolean enabled;
	public boolean closed;
	public String url;
	public String message;
	public String format;
	public int myGesture;
	public int robberGesture;
	public boolean gameOver;
	public int height;
	public String path;
	public int width;


	public DisplayOptions() {
	}
}
