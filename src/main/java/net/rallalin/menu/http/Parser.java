/*
 * Implemented by each ProtocolRouter entry: parse a body and report to the callback.
 */
package net.rallalin.menu.http;

public interface Parser {
	public void parse(String xml, DataCallback callback);
}
