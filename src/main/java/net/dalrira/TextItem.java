/*
 * Holds a label and a text in an HTTP result, both empty strings by default, with the status code
 * stored as the inherited result code.
 */
package net.dalrira;

public class TextItem extends HttpResultWrap {

	private String label = "";
	private String text = "";

	public void setText(String s) {
		this.text = s;
	}

	public String getText() {
		return this.text;
	}

	public void setLabel(String s) {
		label = s;
	}

	public void setStatusCode(int statusCode) {
		setResultCode(statusCode);
	}

	public int getStatusCode() {
		return getResultCode();
	}
}
