package net.calnovan;

import net.welvelix.parser.NearbyPeopleParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class NearbyPeopleHandler extends NearbyPeopleParser{

	final IqPacketRouter router;
	
	NearbyPeopleHandler(IqPacketRouter router){
		this.router = router;
	}
}
