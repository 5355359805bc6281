/*
 * Subclasses LookCityLocationIqParser unchanged, adding only a final IqPacketRouter fixed at
 * construction.
 */
package net.calnovan;

import net.welvelix.parser.LookCityLocationIqParser;

class LocationAreaHandler extends LookCityLocationIqParser{

	final IqPacketRouter router;
	
	LocationAreaHandler(IqPacketRouter router){
		this.router = router;
	}
}
