/*
 * Adds a media server's ip and port, both kept as strings and set separately, to the fields it
 * inherits from Tweet.
 */
package net.dalrira;

import com.elvavan.cnmeach.newpack.model.Tweet;

import java.io.Serializable;

public class MediaServerInfo extends Tweet implements Serializable {

	private String ip;
	private String port;

	public MediaServerInfo() {
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
