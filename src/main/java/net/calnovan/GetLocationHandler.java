/*
 * LookMyLocationIqParser subclass holding a final reference to the given IqPacketRouter.
 */
package net.calnovan;

import net.welvelix.parser.LookMyLocationIqParser;

class GetLocationHandler extends LookMyLocationIqParser{

	final IqPacketRouter router;
	
	GetLocationHandler(IqPacketRouter router){
		this.router = router;
	}
}
