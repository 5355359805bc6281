package net.calnovan;

import net.welvelix.parser.OrganizationSearchParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationSearchHandler extends OrganizationSearchParser{

	final IqPacketRouter router;
	
	OrganizationSearchHandler(IqPacketRouter router){
		this.router = router;
	}
}
