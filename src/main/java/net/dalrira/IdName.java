/*
 * SceneItem subclass with its own id and name; its getName overrides SceneItem's, so the inherited
 * getNoticeText returns this name.
 */
package net.dalrira;

import java.io.Serializable;

public class IdName extends SceneItem implements Serializable{

	private int id;
	private String name;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
