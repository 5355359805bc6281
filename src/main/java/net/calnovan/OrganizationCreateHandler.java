package net.calnovan;

import net.welvelix.parser.OrganizationCreateParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationCreateHandler extends OrganizationCreateParser{

	final IqPacketRouter router;
	
	OrganizationCreateHandler(IqPacketRouter router){
		this.router = router;
	}
}
