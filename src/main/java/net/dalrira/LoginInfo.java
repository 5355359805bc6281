/*
 * A serializable type with no fields and only an empty constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class LoginInfo implements Serializable {



	public LoginInfo() {
	}
}
