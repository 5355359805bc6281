package net.calnovan;

import net.welvelix.parser.OrganizationRankParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationRankHandler extends OrganizationRankParser{

	final IqPacketRouter router;
	
	OrganizationRankHandler(IqPacketRouter router){
		this.router = router;
	}
}
