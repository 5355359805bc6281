package net.calnovan;

import net.welvelix.parser.GlobalGlamourParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class GlobalGlamourHandler extends GlobalGlamourParser{

	final IqPacketRouter router;
	
	GlobalGlamourHandler(IqPacketRouter router){
		this.router = router;
	}
}
