package net.calnovan;

import net.welvelix.parser.LifeTraceParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class LifeTraceHandler extends LifeTraceParser{

	final IqPacketRouter router;
	
	LifeTraceHandler(IqPacketRouter router){
		this.router = router;
	}
}
