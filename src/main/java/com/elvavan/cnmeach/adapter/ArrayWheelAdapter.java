package com.elvavan.cnmeach.adapter;

/**
 * Adapter over an array of items.
 */
public class ArrayWheelAdapter implements IndexedSource {
	// items
	private Object items[];
	// current index
	private int currentIndex;

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 * @param currentIndex
	 *            the current index
	 */
	public ArrayWheelAdapter(Object items[], int currentIndex) {
		this.items = items;
		this.currentIndex = currentIndex;
	}

	/**
	 * Constructor
	 * 
	 * @param items
	 *            the items
	 */
	public ArrayWheelAdapter(Object items[]) {
		this(items, -1);
	}

	/**
	 * An out-of-range index returns null instead of throwing. A null element would still throw in
	 * toString.
	 */
	@Override
	public String getTitle(int index) {
		if (index >= 0 && index < items.length) {
			return items[index].toString();
		}
		return null;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	/**
	 * Returns the index given at construction, -1 by default.
	 */
	@Override
	public int getType() {
		return currentIndex;
	}

}
