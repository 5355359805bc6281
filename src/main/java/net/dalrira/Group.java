/*
 * A serializable type with no fields and only an empty constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class Group implements Serializable {



	public Group() {
	}
}
