package net.dalrira;

import java.io.Serializable;

public class MediaServerInfo implements Serializable {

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
