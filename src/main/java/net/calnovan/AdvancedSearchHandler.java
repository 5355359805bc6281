/*
 * NearbyPeopleParser subclass that holds the IqPacketRouter it is built with.
 */
package net.calnovan;

import net.welvelix.parser.NearbyPeopleParser;

class AdvancedSearchHandler extends NearbyPeopleParser{

	final IqPacketRouter router;
	
	AdvancedSearchHandler(IqPacketRouter router){
		this.router = router;
	}
}
