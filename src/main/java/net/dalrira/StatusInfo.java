/*
 * Empty serializable type with only a no-argument constructor and no fields.
 */
package net.dalrira;

import java.io.Serializable;

public class StatusInfo implements Serializable {



	public StatusInfo() {
	}
}
