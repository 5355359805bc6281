/*
 * Counts serializable progress: a name with a count and a total, stored as given with no check
 * that count stays within total.
 */
package net.dalrira;

import java.io.Serializable;

public class ProgressRecord implements Serializable {

	private String name;
	private int count;
	private int total;
	
	
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	
	
}
