/*
 * A serializable type with no fields and only a public no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class RankItem implements Serializable {



	public RankItem() {
	}
}
