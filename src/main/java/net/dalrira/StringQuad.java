/*
 * Serializable bundle of four public strings, declared in the order second, third, first, fourth.
 */
package net.dalrira;

import java.io.Serializable;

public class StringQuad implements Serializable {

	public String second;
	public String third;
	public String first;
	public String fourth;


	public StringQuad() {
	}
}
