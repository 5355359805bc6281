/*
 * Holds a serializable code and label pair, both empty strings by default; subclasses such as
 * LabeledLink override the label accessors.
 */
package net.dalrira;

import java.io.Serializable;

public class CodedLabel implements Serializable {
	private String code = "";
	private String label = "";

	public String getCode() {
		return code;
	}

	public void setCode(String s) {
		code = s;
	}

	public void setLabel(String s) {
		label = s;
	}

	public String getLabel() {
		return label;
	}
}
