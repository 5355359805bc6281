/*
 * A serializable type with no fields, only a public no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class JoinWeddingInfo implements Serializable {



	public JoinWeddingInfo() {
	}
}
