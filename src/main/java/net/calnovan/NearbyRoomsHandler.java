package net.calnovan;

import net.welvelix.parser.NearbyRoomsParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class NearbyRoomsHandler extends NearbyRoomsParser{

	final IqPacketRouter router;
	
	NearbyRoomsHandler(IqPacketRouter router){
		this.router = router;
	}
}
