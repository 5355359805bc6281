package net.calnovan;

import net.welvelix.parser.OrganizationKickParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationKickHandler extends OrganizationKickParser{

	final IqPacketRouter router;
	
	OrganizationKickHandler(IqPacketRouter router){
		this.router = router;
	}
}
