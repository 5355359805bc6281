/*
 * An empty Serializable type with only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class Prop implements Serializable {



	public Prop() {
	}
}
