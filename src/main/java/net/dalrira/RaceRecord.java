/*
 * Has no fields or methods beyond its no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class RaceRecord implements Serializable {



	public RaceRecord() {
	}
}
