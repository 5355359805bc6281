package net.calnovan;

import net.welvelix.parser.ProfileTraitsParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class ProfileTraitsHandler extends ProfileTraitsParser{

	final IqPacketRouter router;
	
	ProfileTraitsHandler(IqPacketRouter router){
		this.router = router;
	}
}
