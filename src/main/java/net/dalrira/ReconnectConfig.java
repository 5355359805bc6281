package net.dalrira;

import java.io.Serializable;

/**
 * The delays, as the server states them in seconds, between attempts to reconnect; null when the
 * server has stated none.
 */
public class ReconnectConfig implements Serializable {

	public String minDelay;
	public String maxDelay;
}
