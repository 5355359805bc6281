/*
 * Single-method contract for parsing a command and its string data, reporting to a ResultListener.
 */
package net.welvelix.parser;

import net.calnovan.Command;
import net.calnovan.ResultListener;

public interface ChunkHandler {

	void parse(Command c, String d, ResultListener callback);

}
