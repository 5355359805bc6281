package net.dalrira;

import java.io.Serializable;

/** A dialog record as the service's dialog-done handlers read it: MessageRecord (req is its sequence). */
public interface InternalMessage extends Serializable {

	UserInfo2 getChatUser();

	int getReq();

	int getRetries();
}
