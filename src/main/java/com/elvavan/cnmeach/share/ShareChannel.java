/*
 * Serializable pair of a display label and the channel number that getShareChannels assigns.
 */
package com.elvavan.cnmeach.share;

import java.io.Serializable;

/**
 * 分享渠道
 * 
 */
public class ShareChannel implements Serializable {

	public String label = "";
	public int channelId = -1;

	public ShareChannel(String label, int channelId) {
		super();
		this.label = label;
		this.channelId = channelId;
	}

}
