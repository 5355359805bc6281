/*
 * A serializable type with no fields, only a no-argument constructor declared.
 */
package com.elvavan.cnmeach.newpack.model;

import java.io.Serializable;

public class ModelManager implements Serializable {



	public ModelManager() {
	}
}
