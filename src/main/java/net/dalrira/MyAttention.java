/*
 * A serializable type with no state; its constructor does nothing.
 */
package net.dalrira;

import java.io.Serializable;

public class MyAttention implements Serializable {



	public MyAttention() {
	}
}
