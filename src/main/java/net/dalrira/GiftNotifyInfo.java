/*
 * A gift notice stored as public fields: sender and receiver uid, nick and avatar, the gift's id,
 * name, file and animation, a description, and a play count kept as text.
 */
package net.dalrira;

import java.io.Serializable;

public class GiftNotifyInfo implements Serializable {

	public String senderUid;
	public String senderNick;
	public String senderAvatar;
	public String receiverUid;
	public String receiverNick;
	public String receiverAvatar;
	public String giftId;
	public String giftName;
	public String giftFile;
	public String animation;
	public String desc;
	public String playCount;


	public GiftNotifyInfo() {
	}
}
