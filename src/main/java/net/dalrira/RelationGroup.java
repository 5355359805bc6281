/*
 * An empty Serializable type with a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class RelationGroup implements Serializable {



	public RelationGroup() {
	}
}
