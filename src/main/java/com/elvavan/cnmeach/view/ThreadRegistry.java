/*
 * Exposes the weakly held keys of its private map as an iterator, which DecodeManager.cancelAll
 * walks.
 */
package com.elvavan.cnmeach.view;

import java.util.Iterator;
import java.util.WeakHashMap;

public class ThreadRegistry implements Iterable {
	private final WeakHashMap threads = new WeakHashMap();

	@Override
	public Iterator iterator() {
		return threads.keySet().iterator();
	}
}
