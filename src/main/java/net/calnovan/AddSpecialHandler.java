package net.calnovan;

import net.welvelix.parser.AddSpecialParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class AddSpecialHandler extends AddSpecialParser{

	final IqPacketRouter router;
	
	AddSpecialHandler(IqPacketRouter router){
		this.router = router;
	}
}
