/*
 * Scans a response for query elements and passes the xmlns attribute of each one to its
 * ResponseHandler, which routes the whole body to a parser.
 */
package net.rallalin.menu.http;

import net.dorroria.XmlHandler;

public class QueryParser extends BaseParser implements XmlHandler {
	private final String queryTag = "query";
	private String namespace;
	private ResponseHandler responseHandler;

	public QueryParser(ResponseHandler handler) {
		this.responseHandler = handler;
	}

	public void parse(String xml, DataCallback callback) {
		this.startParse(xml, this);
	}

	public void endDocument() {

	}

	public void endElement(String name) {

	}

	public void startDocument() {
	}

	public void startElement(String name) {
		if (queryTag.equals(name)) {
			this.namespace = this.readAttribute("xmlns");
			// Called while this scan is still in progress, so the routed parser runs to its end
			// before this scan moves past the query tag.
			responseHandler.handle(namespace);
		}
	}
}
