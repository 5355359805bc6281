package net.calnovan;

import net.welvelix.parser.SpecialAddParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class SpecialAddHandler extends SpecialAddParser{

	final IqPacketRouter router;
	
	SpecialAddHandler(IqPacketRouter router){
		this.router = router;
	}
}
