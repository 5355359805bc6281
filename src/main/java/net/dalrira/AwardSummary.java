/*
 * An empty serializable type with no state and only a no-argument constructor.
 */
package net.dalrira;

import java.io.Serializable;

public class AwardSummary implements Serializable {



	public AwardSummary() {
	}
}
