/*
 * An empty serializable type with no state and a single no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class CategoryItemPlaceholder implements Serializable {



	public CategoryItemPlaceholder() {
	}
}
