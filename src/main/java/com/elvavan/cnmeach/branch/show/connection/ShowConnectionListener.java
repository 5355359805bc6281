/*
 * Callbacks a ShowConnection sends on state change, login and disconnect.
 */
package com.elvavan.cnmeach.branch.show.connection;

public interface ShowConnectionListener {
	void onStateChanged(int state);

	void onConnected(String IP, String PORT);
	
	void onDisconnected();
}
