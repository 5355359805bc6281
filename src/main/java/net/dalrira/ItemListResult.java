/*
 * Carries an item list in an HTTP result, empty by default; setItems replaces the list object
 * itself.
 */
package net.dalrira;

import java.util.ArrayList;

public class ItemListResult extends HttpResultWrap {

	private ArrayList items = new ArrayList();

	public void setItems(ArrayList _items) {
		items =_items;
	}

	public ArrayList getItems() {
		return items;
	}
}
