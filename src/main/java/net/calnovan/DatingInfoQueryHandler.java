/*
 * ProfileTraitsParser subclass keeping the IqPacketRouter given at construction, never reassigned.
 */
package net.calnovan;

import net.welvelix.parser.ProfileTraitsParser;

class DatingInfoQueryHandler extends ProfileTraitsParser{

	final IqPacketRouter router;
	
	DatingInfoQueryHandler(IqPacketRouter router){
		this.router = router;
	}
}
