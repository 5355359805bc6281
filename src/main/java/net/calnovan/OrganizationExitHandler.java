package net.calnovan;

import net.welvelix.parser.OrganizationExitParser;

/**
 * Parser subclass that keeps its constructing IqPacketRouter in a final field.
 */
class OrganizationExitHandler extends OrganizationExitParser{

	final IqPacketRouter router;
	
	OrganizationExitHandler(IqPacketRouter router){
		this.router = router;
	}
}
