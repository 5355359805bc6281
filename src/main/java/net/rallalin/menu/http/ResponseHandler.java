/*
 * Receives the namespace that QueryParser reads from the xmlns attribute of a query element.
 */
package net.rallalin.menu.http;

public interface ResponseHandler {
	public void handle(String xml);
}
