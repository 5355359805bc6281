/*
 * Single-method contract for parsing a command and its data, reporting to a NetCallback.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.NetCallback;

public interface PacketHandler {

	void parse(Command c, String d, NetCallback callback);

}
