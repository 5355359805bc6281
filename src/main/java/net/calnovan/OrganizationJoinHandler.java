package net.calnovan;

import net.welvelix.parser.OrganizationJoinParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationJoinHandler extends OrganizationJoinParser{

	final IqPacketRouter router;
	
	OrganizationJoinHandler(IqPacketRouter router){
		this.router = router;
	}
}
