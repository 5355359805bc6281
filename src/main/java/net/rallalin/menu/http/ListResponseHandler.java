/*
 * Holds in url the body that HttpManager gave it, and routes that body through
 * ProtocolRouter.dispatch by the namespace it is handed.
 */
package net.rallalin.menu.http;

class ListResponseHandler implements ResponseHandler {
	final HttpManager manager;
	final String url;

	ListResponseHandler(HttpManager mgr, String url) {
		this.manager = mgr;
		this.url = url;
	}

	public void handle(String xml) {
		manager.protocolRouter.dispatch(this.url, xml, manager.listener);
	}
}
