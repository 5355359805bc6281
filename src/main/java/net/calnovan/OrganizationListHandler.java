package net.calnovan;

import net.welvelix.parser.OrganizationListParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationListHandler extends OrganizationListParser{

	final IqPacketRouter router;
	
	OrganizationListHandler(IqPacketRouter router){
		this.router = router;
	}
}
