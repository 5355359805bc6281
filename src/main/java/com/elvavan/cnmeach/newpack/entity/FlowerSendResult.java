/*
 * A serializable result holder with no fields, only a no-argument constructor.
 */
package com.elvavan.cnmeach.newpack.entity;

import java.io.Serializable;

public class FlowerSendResult implements Serializable {



	public FlowerSendResult() {
	}
}
