/*
 * An empty serializable type that carries no fields, only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class Bouquet implements Serializable {



	public Bouquet() {
	}
}
