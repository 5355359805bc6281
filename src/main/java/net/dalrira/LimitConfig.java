/*
 * Holds paging limits in public fields: offset 0, page size 100 and maximum count 100000 by
 * default.
 */
package net.dalrira;

import java.io.Serializable;

public class LimitConfig implements Serializable {
	public int offset = 0;
	public int pageSize = 100;
	public int maxCount = 100000;
}
