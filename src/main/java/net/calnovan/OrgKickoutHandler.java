package net.calnovan;

import net.welvelix.parser.OrganizationKickoutParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrgKickoutHandler extends OrganizationKickoutParser{

	final IqPacketRouter router;
	
	OrgKickoutHandler(IqPacketRouter router){
		this.router = router;
	}
}
