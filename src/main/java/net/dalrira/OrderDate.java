/*
 * A serializable type with no fields and an empty constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class OrderDate implements Serializable {



	public OrderDate() {
	}
}
