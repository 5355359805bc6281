/*
 * A serializable type with no fields and only an empty constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class HeartbeatPlaceholder implements Serializable {



	public HeartbeatPlaceholder() {
	}
}
