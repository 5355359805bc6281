/*
 * Groups an untyped ArrayList of items under a title; both are only read here and start null.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class PropGroup implements Serializable {

	private String title;
	private ArrayList items;

	public PropGroup() {
	}

	public String getTitle() {
		return title;
	}

	public ArrayList getItems() {
		return items;
	}
}
