/*
 * A NearbyParser subclass that only stores the given IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.NearbyParser;

class NearbyRoomsHandler extends NearbyParser{

	final IqPacketRouter router;
	
	NearbyRoomsHandler(IqPacketRouter router){
		this.router = router;
	}
}
