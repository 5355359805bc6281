package net.calnovan;

import net.welvelix.parser.HallOfFameParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class HallOfFameHandler extends HallOfFameParser{

	final IqPacketRouter router;
	
	HallOfFameHandler(IqPacketRouter router){
		this.router = router;
	}
}
