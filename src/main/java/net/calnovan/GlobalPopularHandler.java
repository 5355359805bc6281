package net.calnovan;

import net.welvelix.parser.GlobalPopularParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class GlobalPopularHandler extends GlobalPopularParser{

	final IqPacketRouter router;
	
	GlobalPopularHandler(IqPacketRouter router){
		this.router = router;
	}
}
