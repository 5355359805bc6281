/*
 * Serializable type with no fields or behavior; its no-argument constructor is its only member.
 */
package net.dalrira;

import java.io.Serializable;

public class CsPlaceholder implements Serializable {



	public CsPlaceholder() {
	}
}
