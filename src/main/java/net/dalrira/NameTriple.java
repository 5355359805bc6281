/*
 * Serializable holder of three strings that start as empty strings, so a fresh instance returns ""
 * until set; a setter given null stores null.
 */
package net.dalrira;

import java.io.Serializable;

public class NameTriple implements Serializable{

	private String first="";
	private String second="";
	private String third="";

	
	public NameTriple() {
	}

	

	public void setThird(String third) {
		this.third = third;
	}



	public String getThird() {
		return third;
	}



	public void setFirst(String first) {
		this.first = first;
	}


	public String getFirst() {
		return first;
	}


	public void setSecond(String second) {
		this.second = second;
	}


	public String getSecond() {
		return second;
	}


	

}
