package net.calnovan;

import net.welvelix.parser.OrganizationsSignedParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationsSignedHandler extends OrganizationsSignedParser{

	final IqPacketRouter router;
	
	OrganizationsSignedHandler(IqPacketRouter router){
		this.router = router;
	}
}
