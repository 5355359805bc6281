/*
 * A Serializable type with no state and only a default constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class PropInfo implements Serializable {



	public PropInfo() {
	}
}
