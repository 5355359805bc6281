/*
 * Empty serializable type with no fields, only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class TrendsSummary implements Serializable {



	public TrendsSummary() {
	}
}
