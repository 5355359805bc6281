package net.dalrira;

import java.io.Serializable;

/**
 * A Serializable type with no fields, only a default constructor.
 */
public class ServerNotice implements Serializable {



	public ServerNotice() {
	}
}
