package net.calnovan;

import net.welvelix.parser.LookMyLocationIqParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class LookMyLocationIqHandler extends LookMyLocationIqParser{

	final IqPacketRouter router;
	
	LookMyLocationIqHandler(IqPacketRouter router){
		this.router = router;
	}
}
