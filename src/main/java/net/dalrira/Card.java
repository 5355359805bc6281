/*
 * An empty serializable type that has no fields, only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class Card implements Serializable {



	public Card() {
	}
}
