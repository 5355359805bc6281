package net.calnovan;

import net.welvelix.parser.LookLocationAllIqParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class LookLocationAllIqHandler extends LookLocationAllIqParser{

	final IqPacketRouter router;
	
	LookLocationAllIqHandler(IqPacketRouter router){
		this.router = router;
	}
}
