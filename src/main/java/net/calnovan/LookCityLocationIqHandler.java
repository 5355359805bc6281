package net.calnovan;

import net.welvelix.parser.LookCityLocationIqParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class LookCityLocationIqHandler extends LookCityLocationIqParser{

	final IqPacketRouter router;
	
	LookCityLocationIqHandler(IqPacketRouter router){
		this.router = router;
	}
}
