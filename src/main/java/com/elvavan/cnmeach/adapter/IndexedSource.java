/*
 * Describes a source of titled entries with a type and a count, addressed by position.
 */
package com.elvavan.cnmeach.adapter;

public interface IndexedSource {
	public int getType();

	public int getCount();

	public String getTitle(int location);
}
