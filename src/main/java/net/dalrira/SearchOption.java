package net.dalrira;

import java.io.Serializable;

/**
 * A GiftInfo subtype that adds no fields or methods of its own.
 */
public class SearchOption extends GiftInfo implements Serializable {



	public SearchOption() {
	}
}
