package net.dalrira;

import java.io.Serializable;

public class SearchOption implements Serializable {



	public SearchOption() {
	}
}
