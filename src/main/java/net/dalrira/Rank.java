package net.dalrira;

import java.io.Serializable;

public class Rank implements Serializable {



	public Rank() {
	}

	public Rank(int arg0) {
		// CTOR
	}
}
