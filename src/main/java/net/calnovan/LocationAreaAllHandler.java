/*
 * Subclasses LookLocationAllIqParser unchanged, adding only a final IqPacketRouter fixed at
 * construction.
 */
package net.calnovan;

import net.welvelix.parser.LookLocationAllIqParser;

class LocationAreaAllHandler extends LookLocationAllIqParser{

	final IqPacketRouter router;
	
	LocationAreaAllHandler(IqPacketRouter router){
		this.router = router;
	}
}
