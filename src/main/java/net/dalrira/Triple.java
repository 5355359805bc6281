/*
 * Serializable bundle of three public strings named first, second and third.
 */
package net.dalrira;

import java.io.Serializable;

public class Triple implements Serializable {

	public String first;
	public String second;
	public String third;


	public Triple() {
	}
}
