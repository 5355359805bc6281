/*
 * Serializable data holder with public fields and an empty constructor; it holds no logic.
 */
package com.elvavan.cnmeach.branch.show.model;

import java.io.Serializable;

public class DanmuItem implements Serializable {

	public long time;
	public int scale;
	public String id;
	public String body;
	public String sender;


	public DanmuItem() {
	}
}
