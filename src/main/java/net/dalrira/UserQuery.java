/*
 * Serializable type with no fields, so its instances carry no data beyond their class.
 */
package net.dalrira;

import java.io.Serializable;

public class UserQuery implements Serializable {



	public UserQuery() {
	}
}
