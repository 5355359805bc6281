/*
 * A serializable feed type with no fields, only a no-argument constructor.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;

public class FeedInfo implements Serializable {



	public FeedInfo() {
	}
}
