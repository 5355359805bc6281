package net.dalrira;

import java.io.Serializable;

/**
 * Declares no fields, so an instance carries no data of its own.
 */
public class PagedListInfo implements Serializable {



	public PagedListInfo() {
	}
}
